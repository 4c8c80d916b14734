/*
 * Wraps a single balance number mapped from the JSON key "value" and parcels it as one double, so
 * the object is written and restored with a single writeDouble and readDouble pair.
 */
package `in`.elveza.wallet.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class WalletCoinBalance(
    @JsonProperty("value")
    val value: Double = 0.0
) : Parcelable {
    /**
     * Reads back the one double that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletCoinBalance> =
            object : Parcelable.Creator<WalletCoinBalance> {
                override fun createFromParcel(parcel: Parcel): WalletCoinBalance {
                    return WalletCoinBalance(parcel)
                }

                override fun newArray(size: Int): Array<WalletCoinBalance?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
