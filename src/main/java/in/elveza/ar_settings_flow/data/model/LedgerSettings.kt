/*
 * Holds one ledger's reminder settings for a company and lets them travel between Android
 * components as a Parcel. writeToParcel writes the fields in a fixed order and Creator reads them
 * back in exactly that order, so the two must always change together.
 */
package `in`.elveza.ar_settings_flow.data.model

import android.os.Parcel
import android.os.Parcelable

data class LedgerSettings(
    val companyId: String,
    val ledgerName: String,
    val mode:ModeOfReminder,
    val status:Status,
    val frequency: ARFrequency?
):Parcelable{
    /**
     * The parcel stores the constant's name, not its value string, and createFromParcel turns it
     * back into a constant with valueOf.
     */
    enum class Status(val value :String){
        ACTIVE("active"),
        INACTIVE("inactive")
    }
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(companyId)
            writeString(ledgerName)
            writeString(mode.name)
            writeString(status.name)
            // Presence flag precedes the optional frequency
            if (frequency != null) {
                writeInt(1)
                frequency.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
        }
    }

    class Creator : Parcelable.Creator<LedgerSettings>{

        override fun createFromParcel(parcel: Parcel): LedgerSettings {
            with(parcel) {
                // Reads in write order: two strings, then the mode and status names (valueOf
                // throws on an unknown name), then the presence flag, where 0 means no frequency
                // follows.
                return LedgerSettings(
                    readString()!!,
                    readString()!!,
                    ModeOfReminder.valueOf(readString()!!),
                    Status.valueOf(readString()!!),
                    if(readInt()==0)null else ARFrequency.CREATOR.createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<LedgerSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<LedgerSettings> = Creator();
    }
}
