/*
 * Names a frequency setting, holds optional SMS, email and WhatsApp ARFrequency values, and passes
 * them through a Parcel. equals treats names that differ only in case as equal, and hashCode
 * hashes the lowercased name so that equal objects hash alike. Writing and reading a Parcel both
 * use the order name, then for each channel an int flag and, if the flag is set, that channel's
 * fields.
 */
package `in`.elveza.pojo

import android.os.Parcel
import android.os.Parcelable
import `in`.elveza.ar_settings_flow.data.model.ARFrequency

data class Frequency(
    val name: String,
    val smsFrequency: ARFrequency?
    , val emailFrequency: ARFrequency?
    , val whatsAppFrequency: ARFrequency?
): Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as Frequency
        // Case is ignored, so the names "Weekly" and "weekly" match when all three channels are
        // also equal.
        if (!name.equals(other.name, ignoreCase = true)) {
            return false
        }
        if(smsFrequency != other.smsFrequency) {
            return false
        }
        if(emailFrequency != other.emailFrequency) {
            return false
        }
        if(whatsAppFrequency != other.whatsAppFrequency) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // name is compared ignoring case in equals, so hash it case-insensitively too
        var result = name.lowercase().hashCode()
        result = 31 * result + (smsFrequency?.hashCode() ?: 0)
        result = 31 * result + (emailFrequency?.hashCode() ?: 0)
        result = 31 * result + (whatsAppFrequency?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // Each channel writes 0 for null, or 1 followed by its own fields; for example, with only
        // email set the output is 0, then 1 plus the email fields, then 0.
        if (smsFrequency == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            smsFrequency.writeToParcel(out, flags)
        }

        if (emailFrequency == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            emailFrequency.writeToParcel(out, flags)
        }

        if (whatsAppFrequency == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            whatsAppFrequency.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Frequency> = object : Parcelable.Creator<Frequency> {
            // Reads in the same order it was written; the name is asserted non-null, so a parcel
            // without one throws.
            override fun createFromParcel(source: Parcel): Frequency = Frequency(
                source.readString()!!,
                if (source.readInt() == 0) null else ARFrequency.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else ARFrequency.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else ARFrequency.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<Frequency?> = arrayOfNulls(size)
        }
    }
}
