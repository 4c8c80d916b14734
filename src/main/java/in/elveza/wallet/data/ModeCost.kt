/*
 * Carries the coin cost of one reminder mode, a mode count and a list of country strings, and
 * moves between Android components as a Parcelable; the parcel constructor must read fields in the
 * same order writeToParcel writes them.
 */
package `in`.elveza.wallet.data

import android.os.Parcel
import android.os.Parcelable
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder

data class ModeCost(
    val mode: ModeOfReminder,
    val coins: Double,
    val modeCount: Int,
    val countries: List<String>
) : Parcelable {
    /**
     * Throws if the stored name matches no ModeOfReminder constant, or if the string or list read
     * back is null.
     */
    constructor(parcel: Parcel) : this(
        ModeOfReminder.valueOf(parcel.readString()!!),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.createStringArrayList()!!,

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored by name, so reading back does not depend on the order of the enum constants.
        parcel.writeString(mode.name)
        parcel.writeDouble(coins)
        parcel.writeInt(modeCount)
        parcel.writeStringList(countries)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModeCost> = object : Parcelable.Creator<ModeCost> {
            override fun createFromParcel(parcel: Parcel) = ModeCost(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ModeCost>(size)
        }
    }
}
