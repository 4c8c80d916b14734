/*
 * Carries a name and an optional list of contacts through an Android Parcel. writeToParcel writes
 * the name, then a presence flag, then the size and each contact. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package `in`.elveza.pojo

import android.os.Parcel
import android.os.Parcelable

data class UpdateContactDetailsItem(val name: String, val contacts: List<LedgerContact>?) :
    Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them. The !! throws if the name read back
     * is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        readContacts(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Presence flag, then size and each contact
        if (contacts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contacts.size)
            for (contact in contacts) {
                parcel.writeParcelable(contact, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateContactDetailsItem> {
        override fun createFromParcel(parcel: Parcel): UpdateContactDetailsItem {
            return UpdateContactDetailsItem(parcel)
        }

        override fun newArray(size: Int): Array<UpdateContactDetailsItem?> {
            return arrayOfNulls(size)
        }

        private fun readContacts(parcel: Parcel): List<LedgerContact>? {
            // A flag of 0 means contacts was null, and any other value leads to reading a size and
            // then that many contacts; for example, flag 1 and size 2 reads two entries.
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<LedgerContact?>(size)
            for (i in 0 until size) {
                list.add(parcel.readParcelable<LedgerContact>(UpdateContactDetailsItem::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            return list as List<LedgerContact>
        }
    }

}
