/*
 * Holds eleven integer counts for ledgers, vouchers and related records, each defaulting to 0, and
 * passes them through an Android Parcel. writeToParcel writes the counts as plain ints in
 * declaration order. The Parcel constructor, reached through CREATOR, reads eleven ints back by
 * position into the primary constructor.
 */
package `in`.elveza.pojo

import android.os.Parcel
import android.os.Parcelable

data class VoucherCount(
    var ledgerCount: Int = 0,
    var inventoryCount: Int = 0,
    var invoiceCount: Int = 0,
    var transactionCount: Int = 0,
    var journalCount: Int = 0,
    var inventoryVouchersCount: Int = 0,
    var stockJournalCount: Int = 0,
    var physicalStockCount: Int = 0,
    var orderCount: Int = 0,
    var materialCount: Int = 0,
    var payrollCount: Int = 0,
) : Parcelable {
    /**
     * Arguments are matched only by position, so adding, removing or reordering a field must
     * change writeToParcel and this list together, or counts land in the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ledgerCount)
        parcel.writeInt(inventoryCount)
        parcel.writeInt(invoiceCount)
        parcel.writeInt(transactionCount)
        parcel.writeInt(journalCount)
        parcel.writeInt(inventoryVouchersCount)
        parcel.writeInt(stockJournalCount)
        parcel.writeInt(physicalStockCount)
        parcel.writeInt(orderCount)
        parcel.writeInt(materialCount)
        parcel.writeInt(payrollCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherCount> {
        override fun createFromParcel(parcel: Parcel): VoucherCount {
            return VoucherCount(parcel)
        }

        override fun newArray(size: Int): Array<VoucherCount?> {
            return arrayOfNulls(size)
        }
    }

}
