/*
 * Describes one selectable frequency choice with a title, subtitle, optional ARFrequency and
 * priority, and writes itself to a Parcel by hand. Equality and hashing ignore letter case in the
 * title and subtitle and leave out the mutable selected flag. Because of this, flipping selected
 * never changes how an instance compares or hashes.
 */
package `in`.elveza.pojo

import android.os.Parcel
import android.os.Parcelable
import `in`.elveza.ar_settings_flow.data.model.ARFrequency

data class RecurringFrequencyObject(
    val title: String,
    val subTitle: String,
    val frequency: ARFrequency?,
    var selected: Boolean = false,
    val priority: Int
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RecurringFrequencyObject
        return this.title.equals(other.title, ignoreCase = true)
                && this.subTitle.equals(other.subTitle, ignoreCase = true)
                && this.frequency == other.frequency
                && this.priority == other.priority
    }

    /**
     * Must agree with equals, so strings that are equal ignoring case need the same hash;
     * String.hashCode would not give that, hence the custom helper.
     */
    override fun hashCode(): Int {
        var result = caseInsensitiveHash(title)
        result = 31 * result + caseInsensitiveHash(subTitle)
        result = 31 * result + (frequency?.hashCode() ?: 0)
        result = 31 * result + priority
        return result
    }

    private fun caseInsensitiveHash(s: String): Int {
        var h = 0
        // Upper- then lower-casing each char maps case variants such as 'A' and 'a' to one char,
        // in line with equals(ignoreCase = true).
        for (c in s) h = 31 * h + Character.toLowerCase(Character.toUpperCase(c)).hashCode()
        return h
    }

    /**
     * The int flag tells whether an ARFrequency follows, and every field must be read in exactly
     * the order writeToParcel writes it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ARFrequency.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "RecurringFrequencyObject(title=$title, subTitle=$subTitle, frequency=$frequency, selected=$selected, priority=$priority)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        if (frequency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            frequency.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(priority)
    }

    companion object CREATOR : Parcelable.Creator<RecurringFrequencyObject> {
        override fun createFromParcel(parcel: Parcel): RecurringFrequencyObject {
            return RecurringFrequencyObject(parcel)
        }

        override fun newArray(size: Int): Array<RecurringFrequencyObject?> {
            return arrayOfNulls(size)
        }
    }
}
