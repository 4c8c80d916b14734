/*
 * Carries three optional PosDetail entries for cash, cheque and card, and writes them into a
 * Parcel so the whole response can pass between Android components.
 */
package `in`.elveza.pojo

import android.os.Parcel
import android.os.Parcelable
import `in`.elveza.pojo.data_entry.PosDetail

data class PosDetailsResponse(val cash: PosDetail?, val cheque: PosDetail?, val card: PosDetail?): Parcelable {
    companion object CREATOR : Parcelable.Creator<PosDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): PosDetailsResponse =
            PosDetailsResponse(parcel)

        override fun newArray(size: Int): Array<PosDetailsResponse?> = arrayOfNulls(size)
    }

    /**
     * Reads the fields in the same cash, cheque, card order that writeToParcel writes them;
     * changing one order without the other would swap the values.
     */
    private constructor(parcel: Parcel) : this(
        cash = parcel.readParcelable(PosDetailsResponse::class.java.classLoader),
        cheque = parcel.readParcelable(PosDetailsResponse::class.java.classLoader),
        card = parcel.readParcelable(PosDetailsResponse::class.java.classLoader)
    )

    override fun describeContents(): Int = 0

    /**
     * writeParcelable records a null marker for a null detail, so any of the three may be absent.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(cash, flags)
        dest.writeParcelable(cheque, flags)
        dest.writeParcelable(card, flags)
    }
}
