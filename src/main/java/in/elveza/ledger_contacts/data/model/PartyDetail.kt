/*
 * Holds one party's company id, name, version, and its mobile, WhatsApp and email contact lists,
 * and writes them to an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order, because a Parcel carries no field names.
 */
package `in`.elveza.ledger_contacts.data.model

import `in`.elveza.ledger_contacts.data.repository.impl.Contact
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PartyDetail @JvmOverloads constructor(
    val companyId: String,
    val name: String,
    val version: Int = 0,
    val mobileContacts: List<LedgerContact> = emptyList(),
    val whatsappContacts: List<LedgerContact> = emptyList(),
    val emails: List<LedgerContact> = emptyList(),
    val hasEmailContacts: Boolean = false,
    val hasMobileContacts: Boolean = false,
    val hasWhatsAppContacts: Boolean = false,
    val ledgerGstin: String? = null,
    val contacts: Contact? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written as its size, then each LedgerContact inline. For example, two mobile
     * contacts give the int 2 followed by both contacts' data, with no null marker per item.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(companyId)
        dest.writeString(name)
        dest.writeInt(version)
        dest.writeInt(mobileContacts.size)
        mobileContacts.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(whatsappContacts.size)
        whatsappContacts.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(emails.size)
        emails.forEach { it.writeToParcel(dest, flags) }
        // Booleans are stored as ints: 1 for true and 0 for false.
        dest.writeInt(if (hasEmailContacts) 1 else 0)
        dest.writeInt(if (hasMobileContacts) 1 else 0)
        dest.writeInt(if (hasWhatsAppContacts) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PartyDetail> {
        override fun createFromParcel(parcel: Parcel): PartyDetail {
            // A null string here throws, so companyId and name must have been written as non-null
            // strings.
            val companyId = parcel.readString()!!
            val name = parcel.readString()!!
            val version = parcel.readInt()
            val mobCount = parcel.readInt()
            // The count just read sizes the list and says how many LedgerContact records come
            // before the next count. A count of 0 gives an empty list.
            val mobileContacts = ArrayList<LedgerContact>(mobCount)
            repeat(mobCount) { mobileContacts.add(parcelableCreator<LedgerContact>().createFromParcel(parcel)) }
            val waCount = parcel.readInt()
            val whatsappContacts = ArrayList<LedgerContact>(waCount)
            repeat(waCount) { whatsappContacts.add(parcelableCreator<LedgerContact>().createFromParcel(parcel)) }
            val emailCount = parcel.readInt()
            val emails = ArrayList<LedgerContact>(emailCount)
            repeat(emailCount) { emails.add(parcelableCreator<LedgerContact>().createFromParcel(parcel)) }
            // Any nonzero int reads back as true.
            val hasEmailContacts = parcel.readInt() != 0
            val hasMobileContacts = parcel.readInt() != 0
            val hasWhatsAppContacts = parcel.readInt() != 0
            // Arguments are passed by position, so ledgerGstin and contacts take their default of
            // null.
            return PartyDetail(
                companyId,
                name,
                version,
                mobileContacts,
                whatsappContacts,
                emails,
                hasEmailContacts,
                hasMobileContacts,
                hasWhatsAppContacts,
            )
        }

        /**
         * The array starts with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<PartyDetail?> {
            return arrayOfNulls(size)
        }
    }
}
