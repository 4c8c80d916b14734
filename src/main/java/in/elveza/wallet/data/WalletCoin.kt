/*
 * Groups the wallet detail, a banner list and a list of mode costs from one JSON response, and
 * makes the whole tree Parcelable. Every nullable field is written as an int flag (0 for null, 1
 * for present), followed by its contents, and lists add their size after the flag. Nested objects
 * write themselves through their own writeToParcel and are rebuilt through their CREATOR, so the
 * reader must consume ints and objects in exactly the sequence the writer produced. Any change to
 * one side needs the same change on the other.
 */
package `in`.elveza.wallet.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import `in`.elveza.wallet.data.model.network.NetworkModeCost

data class WalletCoin(
    @JsonProperty("wallet")
    val wallet: WalletCoinDetail? = null,
    @JsonProperty("banner")
    val banner: List<WalletBanner>? = null,
    @JsonProperty("cost")
    val cost: List<NetworkModeCost?>? = null
) : Parcelable {
    /**
     * Each argument checks its flag first and reads the size only when the flag is 1, matching
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else WalletCoinDetail.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            WalletBanner.CREATOR.createFromParcel(parcel)
        },
        // each cost entry is preceded by a presence flag
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            if (parcel.readInt() == 0) null else NetworkModeCost.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    /**
     * Example: wallet null, banner of two items, and cost of [x, null] write 0, then 1, 2 and both
     * banners, then 1, 2, 1, x, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (wallet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wallet.writeToParcel(parcel, flags)
        }
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(banner.size)
            for (item in banner) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (cost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cost.size)
            for (item in cost) {
                // Null entries inside the cost list are kept as a 0 flag, so the list keeps its
                // length and positions after a round trip.
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletCoin> = object : Parcelable.Creator<WalletCoin> {
            override fun createFromParcel(parcel: Parcel): WalletCoin {
                return WalletCoin(parcel)
            }

            override fun newArray(size: Int): Array<WalletCoin?> {
                return arrayOfNulls(size)
            }
        }
    }
}
