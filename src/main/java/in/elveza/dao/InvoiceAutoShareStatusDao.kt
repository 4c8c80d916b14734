/*
 * Stores and removes rows of auto_share_status, looked up by invoiceId.
 */
package `in`.elveza.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import `in`.elveza.pojo.room.InvoiceAutoShareStatus

@Dao
interface InvoiceAutoShareStatusDao {
    /**
     * Default abort strategy: inserting a row whose primary key exists throws.
     */
    @Insert
    fun insert(status: InvoiceAutoShareStatus)

    @Insert
    fun insert(statuses: List<InvoiceAutoShareStatus>)

    @Query("DELETE from auto_share_status where invoiceId=:invoiceID")
    fun deleteStatusForInvoice(invoiceID: String)

    /**
     * An empty id list deletes nothing.
     */
    @Query("DELETE from auto_share_status where invoiceId in (:invoiceIDs)")
    fun deleteStatusForInvoices(invoiceIDs: List<String>)

    /**
     * Returns null when the invoice has no row; if several rows share the invoiceId, Room returns
     * the first one read.
     */
    @Query("SELECT * from auto_share_status where invoiceId=:id")
    fun getAutoShareStatusForInvoice(id: String): InvoiceAutoShareStatus?
}
