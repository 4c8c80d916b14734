/*
 * Carries two long timestamps and an optional VoucherCount through a Parcel. writeToParcel and
 * CREATOR must keep one field order: both longs, then an int flag, then the count's own fields
 * only when that flag is nonzero.
 */
package `in`.elveza.pojo

import android.os.Parcel
import android.os.Parcelable

data class FileSyncLog(
    val fileTimeInMillis: Long,
    val fileSyncTimeInDevice: Long,
    val voucherCount: VoucherCount?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(fileTimeInMillis)
        out.writeLong(fileSyncTimeInDevice)
        // Writing 0 for a null count lets the reader skip VoucherCount parsing and rebuild it as
        // null.
        if (voucherCount == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            voucherCount.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FileSyncLog> = object : Parcelable.Creator<FileSyncLog> {
            override fun createFromParcel(parcel: Parcel): FileSyncLog {
                return FileSyncLog(
                    parcel.readLong(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else VoucherCount.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<FileSyncLog?> {
                return arrayOfNulls(size)
            }
        }
    }
}
