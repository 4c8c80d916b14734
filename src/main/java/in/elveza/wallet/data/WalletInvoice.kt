/*
 * Wraps an invoice URL so it can pass between Android components as a Parcelable or be
 * Java-serialized; the one nullable string is written and read back in a single slot.
 */
package `in`.elveza.wallet.data

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class WalletInvoice(val url: String? = null) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<WalletInvoice> {
        /**
         * Reads the one string that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): WalletInvoice {
            return WalletInvoice(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WalletInvoice?> {
            return arrayOfNulls(size)
        }
    }
}
