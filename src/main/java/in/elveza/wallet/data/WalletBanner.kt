/*
 * Holds one banner's status, message and title, each mapped from the JSON key of the same name,
 * and lets it cross Android component boundaries as a Parcelable by writing the three strings in a
 * fixed order.
 */
package `in`.elveza.wallet.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class WalletBanner(
    @JsonProperty("status") val status: String? = null,
    @JsonProperty("message") val message: String? = null,
    @JsonProperty("title") val title: String? = null
) : Parcelable {
    /**
     * Reads status, message and title in exactly the order writeToParcel writes them; a null
     * written for any field reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(message)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletBanner> = object : Parcelable.Creator<WalletBanner> {
            override fun createFromParcel(parcel: Parcel): WalletBanner {
                return WalletBanner(parcel)
            }

            override fun newArray(size: Int): Array<WalletBanner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
