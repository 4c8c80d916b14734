/*
 * Holds app version details from the server: version name, blog and store URLs, a type, and a
 * nested bundle with the version codes. The getters expose those codes and fall back to -1 when
 * they are missing. Parcelable support writes the strings and then the bundle, and CREATOR reads
 * them back in the same order.
 */
package `in`.elveza.pojo.reseponse

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class AppVersionResponse(
    @JsonProperty("version")
    val versionName: String?,
    @JsonProperty("blogUrl")
    val blogUrl: String?,
    @JsonProperty("url")
    val storeUrl: String?,
    @JsonProperty("type")
    val type: String?,
    @JsonProperty("androidAppBundle")
    val bundle: AppBundleResponse?
) : Parcelable {
    /**
     * Gives -1 when either bundle or its versionCode is null, so callers always get an Int.
     */
    fun getVersionCode(): Int = bundle?.versionCode ?: -1
    fun getMinRequiredVersionCode(): Int = bundle?.minRequiredVersionCode ?: -1

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel: four strings, then the bundle
     * presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(versionName)
        parcel.writeString(blogUrl)
        parcel.writeString(storeUrl)
        parcel.writeString(type)
        if (bundle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The bundle is written inline with no type header, so the reader must call
            // AppBundleResponse.CREATOR directly.
            bundle.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppVersionResponse> {
            override fun createFromParcel(parcel: Parcel) = AppVersionResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AppBundleResponse.CREATOR.createFromParcel(
                    parcel
                )
            )

            override fun newArray(size: Int): Array<AppVersionResponse?> = arrayOfNulls(size)
        }
    }
}
