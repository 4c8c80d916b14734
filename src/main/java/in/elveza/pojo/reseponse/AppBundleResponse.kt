/*
 * Holds the current and minimum required version codes, read by Jackson and passed between Android
 * components as a Parcelable.
 */
package `in`.elveza.pojo.reseponse

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class AppBundleResponse(
    @JsonProperty("versionCode")
    val versionCode: Int?,
    @JsonProperty("minRequiredVersionCode")
    val minRequiredVersionCode: Int?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Each nullable Int is written as a flag (0 for null, 1 for present), followed by the value
     * only when present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (versionCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(versionCode)
        }
        if (minRequiredVersionCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minRequiredVersionCode)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppBundleResponse> {
            // Arguments are evaluated left to right, so the reads follow the write order: each
            // flag, then its value only when the flag is nonzero.
            override fun createFromParcel(parcel: Parcel) = AppBundleResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<AppBundleResponse?> = arrayOfNulls(size)
        }

    }
}
