/*
 * Network model for what one reminder mode costs in coins, read from JSON through Jackson and made
 * Parcelable by hand. It writes the fields to the Parcel in a fixed order, and createFromParcel
 * reads them back in that same order, so any new field must be added at the same position in both
 * methods.
 */
package `in`.elveza.wallet.data.model.network

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class NetworkModeCost(
    @JsonProperty("countries")
    val countries: List<String>? = null,
    @JsonProperty("coins")
    val coins: Double? = null,
    @JsonProperty("mode")
    val mode: String? = null,
    @JsonProperty("modeCount")
    val modeCount: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(countries)
        // nullable values are prefixed with a presence flag
        if (coins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(coins)
        }
        parcel.writeString(mode)
        if (modeCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(modeCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NetworkModeCost> {
        /**
         * Reads a 0 flag as null; any other flag means a value follows, so the writer's 0/1 flags
         * round-trip even though the two checks are written differently.
         */
        override fun createFromParcel(parcel: Parcel): NetworkModeCost {
            return NetworkModeCost(
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<NetworkModeCost?> {
            return arrayOfNulls(size)
        }
    }
}
