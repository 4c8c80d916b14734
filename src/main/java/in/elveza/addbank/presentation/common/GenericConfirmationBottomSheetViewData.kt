/*
 * Holds the four texts of a confirmation sheet and writes them to a Parcel so that a sheet can
 * keep them in its arguments.
 */
package `in`.elveza.addbank.presentation.common

import android.os.Parcel
import android.os.Parcelable

data class GenericConfirmationBottomSheetViewData(
    val title: String,
    val message: String,
    val primaryCTAText: String,
    val secondaryCTAText: String
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes, so changing the order on one side alone
     * swaps the texts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(primaryCTAText)
        parcel.writeString(secondaryCTAText)
    }

    /**
     * Android unparceling looks up the Parcelable creator under the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<GenericConfirmationBottomSheetViewData> {
        override fun createFromParcel(parcel: Parcel): GenericConfirmationBottomSheetViewData =
            GenericConfirmationBottomSheetViewData(parcel)

        override fun newArray(size: Int): Array<GenericConfirmationBottomSheetViewData?> =
            arrayOfNulls(size)
    }

}
