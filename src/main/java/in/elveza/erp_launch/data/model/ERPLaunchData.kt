/*
 * Carries parsed launch settings between Android components as a Parcelable. Parcel stores no
 * field names, so writeToParcel and Creator must use the same field order and types.
 */
package `in`.elveza.erp_launch.data.model

import android.os.Parcel
import android.os.Parcelable

data class ERPLaunchData(
    val isInBeta: Boolean,
    val outstandingScreenMessage: String,
    val reportsScreenMessage: String,
    val nowOnDesktopSheetCTA: String,
    val downloadLink: String,
    val coolDownPeriodInDays: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as an int: true is written as 1, and any non-zero value reads back
        // as true.
        parcel.writeInt(if (isInBeta) 1 else 0)
        parcel.writeString(outstandingScreenMessage)
        parcel.writeString(reportsScreenMessage)
        parcel.writeString(nowOnDesktopSheetCTA)
        parcel.writeString(downloadLink)
        parcel.writeInt(coolDownPeriodInDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ERPLaunchData> {
        /**
         * Reads in exactly the write order; each !! throws only if a string slot holds null, which
         * writeToParcel never writes because every field is non-null.
         */
        override fun createFromParcel(parcel: Parcel): ERPLaunchData {
            return ERPLaunchData(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ERPLaunchData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ERPLaunchData> = Creator()
    }
}
