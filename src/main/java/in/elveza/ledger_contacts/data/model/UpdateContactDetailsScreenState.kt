/*
 * Holds the contact-detail sections shown per reminder mode (WhatsApp, SMS, email), each made of
 * an optional or defaulted header, a list of items and a footer, and flattens them to and from an
 * Android Parcel by hand. writeToParcel and createFromParcel must agree field by field: nullable
 * items get a 0/1 presence int before them, and lists get a size int before their items.
 */
package `in`.elveza.ledger_contacts.data.model

import android.os.Parcel
import android.os.Parcelable
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import kotlinx.parcelize.parcelableCreator

/**
 * The email header and footer are non-null, defaulting to an EMAIL item of type EMPTY_HEADER and
 * ADD_CONTACT. The WhatsApp and SMS headers and footers default to null.
 */
data class UpdateContactDetailsScreenState(
        val whatsappHeader: ContactDetailsItem? = null,
        val smsHeader: ContactDetailsItem? = null,
        val emailHeader: ContactDetailsItem = ContactDetailsItem(
            mode = ModeOfReminder.EMAIL,
            type = ContactDetailsItem.Type.EMPTY_HEADER
        ),
        val whatsappList : List<ContactDetailsItem> = mutableListOf(),
        val smsList: List<ContactDetailsItem> = mutableListOf(),
        val emailList: List<ContactDetailsItem> = mutableListOf(),
        val whatsappFooter: ContactDetailsItem? = null,
        val smsFooter: ContactDetailsItem? = null,
        val emailFooter: ContactDetailsItem = ContactDetailsItem(
            mode = ModeOfReminder.EMAIL,
            type = ContactDetailsItem.Type.ADD_CONTACT
        )
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateContactDetailsScreenState> =
            object : Parcelable.Creator<UpdateContactDetailsScreenState> {
                override fun createFromParcel(parcel: Parcel): UpdateContactDetailsScreenState {
                    // Named arguments are evaluated in written order, so the reads follow
                    // writeToParcel exactly. For example, a null WhatsApp header and a present SMS
                    // header read 0, then 1 and an item. Reordering any line shifts every later
                    // read.
                    return UpdateContactDetailsScreenState(
                        whatsappHeader = if(parcel.readInt() == 0) null else parcelableCreator<ContactDetailsItem>().createFromParcel(parcel),
                        smsHeader = if(parcel.readInt() == 0) null else parcelableCreator<ContactDetailsItem>().createFromParcel(parcel),
                        emailHeader = parcelableCreator<ContactDetailsItem>().createFromParcel(parcel),
                        whatsappList = MutableList(parcel.readInt()) { _ -> parcelableCreator<ContactDetailsItem>().createFromParcel(parcel) },
                        smsList = MutableList(parcel.readInt()) { _ -> parcelableCreator<ContactDetailsItem>().createFromParcel(parcel) },
                        emailList = MutableList(parcel.readInt()) { _ -> parcelableCreator<ContactDetailsItem>().createFromParcel(parcel) },
                        whatsappFooter = if(parcel.readInt() == 0) null else parcelableCreator<ContactDetailsItem>().createFromParcel(parcel),
                        smsFooter = if(parcel.readInt() == 0) null else parcelableCreator<ContactDetailsItem>().createFromParcel(parcel),
                        emailFooter = parcelableCreator<ContactDetailsItem>().createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<UpdateContactDetailsScreenState?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag of 0 means no item bytes follow, matching the null branch in
        // createFromParcel.
        out.writeInt(if(whatsappHeader == null) 0 else 1)
        whatsappHeader?.writeToParcel(out, flags)
        out.writeInt(if(smsHeader == null) 0 else 1)
        smsHeader?.writeToParcel(out, flags)
        // No flag is written, because the email header is never null and is read back directly.
        emailHeader.writeToParcel(out, flags)

        // The size is written before the items, so the reader knows how many to read.
        out.writeInt(whatsappList.size)
        whatsappList.forEach {
            it.writeToParcel(out, flags)
        }

        out.writeInt(smsList.size)
        smsList.forEach {
            it.writeToParcel(out, flags)
        }

        out.writeInt(emailList.size)
        emailList.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(if(whatsappFooter == null) 0 else 1)
        whatsappFooter?.writeToParcel(out, flags)
        out.writeInt(if(smsFooter == null) 0 else 1)
        smsFooter?.writeToParcel(out, flags)
        // The email footer is last and has no flag, mirroring the final read in createFromParcel.
        emailFooter.writeToParcel(out, flags)
    }
}
