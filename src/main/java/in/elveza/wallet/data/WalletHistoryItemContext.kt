/*
 * Carries the details of a wallet history entry, which Jackson reads from JSON and which can cross
 * Android components as a Parcelable or be Java-serialized. writeToParcel writes the four strings
 * in declaration order, and CREATOR reads them back in that same order.
 */
package `in`.elveza.wallet.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

data class WalletHistoryItemContext (
    @param:JsonProperty("type") @get:JsonProperty("type") val type: String? = null,
    @param:JsonProperty("details") @get:JsonProperty("details") val details: String? = null,
    @param:JsonProperty("companyName") @get:JsonProperty("companyName") val companyName: String? = null,
    @param:JsonProperty("autoReminderJobId") @get:JsonProperty("autoReminderJobId") val autoReminderJobId: String? = null,

) : Parcelable, Serializable {

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel; swapping two writes would, for example, put
     * details into type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(details)
        dest.writeString(companyName)
        dest.writeString(autoReminderJobId)
    }

    /**
     * Named CREATOR so Kotlin exposes the static field that Android looks up to rebuild the
     * object.
     */
    companion object CREATOR : Parcelable.Creator<WalletHistoryItemContext> {
        override fun createFromParcel(parcel: Parcel): WalletHistoryItemContext {
            // Reads positionally, and null strings come back as null.
            return WalletHistoryItemContext(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<WalletHistoryItemContext?> {
            return arrayOfNulls(size)
        }
    }
}
