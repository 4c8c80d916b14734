/*
 * Sends a name and a LedgerReminderDetail through a Parcel. writeToParcel writes the name and then
 * the detail's own fields inline, and the Parcel constructor reads them back in that order.
 */
package `in`.elveza.pojo

import android.os.Parcel
import android.os.Parcelable
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import kotlinx.parcelize.parcelableCreator

data class UpdateLedgerItem(val name: String, val detail: LedgerReminderDetail) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcelableCreator<LedgerReminderDetail>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The detail goes in without a class name or null marker, so the reader must rebuild it
        // with the detail's creator at exactly this position.
        detail.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateLedgerItem> {
        override fun createFromParcel(parcel: Parcel): UpdateLedgerItem {
            return UpdateLedgerItem(parcel)
        }

        override fun newArray(size: Int): Array<UpdateLedgerItem?> {
            return arrayOfNulls(size)
        }
    }

}
