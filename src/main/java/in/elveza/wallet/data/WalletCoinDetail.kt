/*
 * Wraps an optional WalletCoinBalance and parcels it behind a presence flag, so a null balance
 * survives the round trip. WalletCoin writes this object inside its own parcel data, so the flag
 * and balance here must stay in step with what the constructor reads.
 */
package `in`.elveza.wallet.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class WalletCoinDetail(
    @JsonProperty("balance")
    val balance: WalletCoinBalance? = null
) : Parcelable {
    /**
     * A 0 flag yields a null balance; any other value means a balance follows and is read through
     * its CREATOR.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else WalletCoinBalance.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            // The flag comes before the balance so the reader knows whether to read a double next.
            parcel.writeInt(1)
            balance.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletCoinDetail> =
            object : Parcelable.Creator<WalletCoinDetail> {
                override fun createFromParcel(parcel: Parcel): WalletCoinDetail {
                    return WalletCoinDetail(parcel)
                }

                override fun newArray(size: Int): Array<WalletCoinDetail?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
