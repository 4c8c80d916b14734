/*
 * Models one auto-reminder job: its id, a time value, four nullable lists of ledger details
 * (email, SMS, WhatsApp and not sent), an optional status and an optional error message. It is
 * made Parcelable by hand, without a generated implementation. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, because a parcel has no
 * field names. Any field added, removed or reordered in one must be mirrored in the other, or
 * every later read is misaligned.
 */
package `in`.elveza.ar_reports.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import java.util.ArrayList

data class AutoReminderJob(
    val _id: String,
    val time: Long,
    val emailList: List<ARJobLedgerDetail>?,
    val smsList: List<ARJobLedgerDetail>?,
    val whatsAppList: List<ARJobLedgerDetail>?,
    val notSentList: List<ARJobLedgerDetail>?,
    val status: Status?,
    val errorMessage: String?
) : Parcelable {

    /**
     * Each status has a display string in value that differs from its constant name, for example
     * IN_PROGRESS and "In Progress". Only the name is written to a parcel.
     */
    enum class Status(val value: String) {
        ALL("ALL"),
        IN_PROGRESS("In Progress"),
        ACTIVE("Active"),
        SUCCESS("Success"),
        PARTIAL_SUCCESS("Partial Success"),
        FAILED("Failed"),
        COMMUNICATION_NOT_SENT("Communication not sent")
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Android
     * Parcelable contract looks up.
     */
    companion object CREATOR : Parcelable.Creator<AutoReminderJob> {
        override fun createFromParcel(parcel: Parcel): AutoReminderJob {
            // The id is always written by writeToParcel, but a parcel holding null here throws a
            // NullPointerException.
            val _id = parcel.readString()!!
            val time = parcel.readLong()
            // The leading int is a presence flag: 0 means the list was null, and anything else
            // means a size and that many items follow. Items were written with their own
            // writeToParcel and no class header, so they must be read back through
            // ARJobLedgerDetail's creator, not readParcelable.
            val emailList = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<ARJobLedgerDetail>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<ARJobLedgerDetail>().createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
            val smsList = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<ARJobLedgerDetail>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<ARJobLedgerDetail>().createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
            val whatsAppList = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<ARJobLedgerDetail>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<ARJobLedgerDetail>().createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
            val notSentList = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<ARJobLedgerDetail>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<ARJobLedgerDetail>().createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
            // Status.valueOf matches the constant name written by writeToParcel. An unknown name
            // throws IllegalArgumentException.
            val status = if (parcel.readInt() != 0) {
                Status.valueOf(parcel.readString()!!)
            } else {
                null
            }
            val errorMessage = parcel.readString()
            return AutoReminderJob(
                _id, time, emailList, smsList, whatsAppList, notSentList, status, errorMessage
            )
        }

        override fun newArray(size: Int): Array<AutoReminderJob?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(_id)
        out.writeLong(time)
        // For example, an emailList of two items writes 1, then 2, then each item's fields. A null
        // list writes only 0 and no size, and an empty list writes 1 and 0.
        if (emailList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(emailList.size)
            emailList.forEach { item -> item.writeToParcel(out, flags) }
        }
        if (smsList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(smsList.size)
            smsList.forEach { item -> item.writeToParcel(out, flags) }
        }
        if (whatsAppList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(whatsAppList.size)
            whatsAppList.forEach { item -> item.writeToParcel(out, flags) }
        }
        if (notSentList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(notSentList.size)
            notSentList.forEach { item -> item.writeToParcel(out, flags) }
        }
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum name is written rather than value, so that createFromParcel can rebuild the
            // constant with valueOf.
            out.writeString(status.name)
        }
        // writeString accepts null, so a missing error message needs no presence flag, unlike the
        // lists and status.
        out.writeString(errorMessage)
    }
}
