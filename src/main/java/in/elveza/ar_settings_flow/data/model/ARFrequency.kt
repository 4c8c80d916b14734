/*
 * Describes one reminder schedule as a mode, a period and period-specific details, and writes it
 * to Android Parcels by hand. equals and hashCode compare only the details that the period uses.
 * writeToParcel and Creator.createFromParcel must keep the same field order and null-flag
 * encoding.
 */
package `in`.elveza.ar_settings_flow.data.model

import android.os.Parcel
import android.os.Parcelable

data class ARFrequency(
    val mode: ModeOfReminder,
    val period: Period,
    val days: List<String>?,
    val noOfDaysCycleAfterDueDate: Int?,
    val frequencyOfWeek: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ARFrequency> = Creator()
    }

    class Creator : Parcelable.Creator<ARFrequency> {
        override fun createFromParcel(parcel: Parcel): ARFrequency {
            return ARFrequency(
                mode = ModeOfReminder.valueOf(parcel.readString()!!),
                period = Period.valueOf(parcel.readString()!!),
                days = parcel.createStringArrayList(),
                noOfDaysCycleAfterDueDate = if (parcel.readInt() == 0) null else parcel.readInt(),
                frequencyOfWeek = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ARFrequency?> {
            return arrayOfNulls(size)
        }
    }

    enum class Period(val value: String) {
        ON_BILL_DUE("onbilldue"),
        DAILY("daily"),
        WEEKLY("weekly"),
        MONTHLY("monthly")
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ARFrequency

        if (mode != other.mode) return false
        if (period != other.period) return false

        // For example, two WEEKLY values with equal days and frequencyOfWeek are equal even if
        // their noOfDaysCycleAfterDueDate differs, because WEEKLY ignores that field.
        return when (period) {
            Period.DAILY -> true
            Period.WEEKLY -> days == other.days && frequencyOfWeek == other.frequencyOfWeek
            Period.MONTHLY -> days == other.days
            Period.ON_BILL_DUE -> noOfDaysCycleAfterDueDate == other.noOfDaysCycleAfterDueDate
        }
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + period.hashCode()
        // Mixes in only the fields that equals checks for this period, so equal objects keep equal
        // hash codes.
        result = 31 * result + when (period) {
            Period.DAILY -> 0
            Period.WEEKLY -> 31 * (days?.hashCode() ?: 0) + (frequencyOfWeek ?: 0)
            Period.MONTHLY -> days?.hashCode() ?: 0
            Period.ON_BILL_DUE -> noOfDaysCycleAfterDueDate ?: 0
        }
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode.name)
        parcel.writeString(period.name)
        parcel.writeStringList(days)
        if (noOfDaysCycleAfterDueDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(noOfDaysCycleAfterDueDate)
        }
        if (frequencyOfWeek == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(frequencyOfWeek)
        }
    }
}
