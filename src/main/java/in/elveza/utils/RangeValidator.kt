/*
 * Date validator for the Material date picker that accepts only dates at or after the fixed cutoff
 * now. The cutoff is written to and read back from a Parcel, so the constraint survives the picker
 * being recreated.
 */
package `in`.elveza.utils

import android.os.Parcel
import android.os.Parcelable

import com.google.android.material.datepicker.CalendarConstraints

class RangeValidator(private val now: Long) :
    CalendarConstraints.DateValidator {
    /**
     * Reads the single long that writeToParcel writes, so the two must stay in step.
     */
    constructor(parcel: Parcel) : this(parcel.readLong())

    override fun isValid(l: Long): Boolean {
        // The check is inclusive, so a date equal to now is accepted.
        return l >= now
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeLong(now)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RangeValidator> {
        override fun createFromParcel(parcel: Parcel): RangeValidator {
            return RangeValidator(parcel)
        }

        override fun newArray(size: Int): Array<RangeValidator?> {
            return arrayOfNulls(size)
        }
    }


}
