/*
 * Contract for a local per-invoice auto-share status store filled from fetched history. A lookup
 * returns null when no status is stored.
 */
package `in`.elveza.fragment.autoshare.data

import `in`.elveza.pojo.AutoShareHistory
import `in`.elveza.pojo.room.InvoiceAutoShareStatus

interface InvoiceAutoShareStatusCache {

    fun getAutoShareStatusForInvoice(invoiceId: String): InvoiceAutoShareStatus?

    fun insertAutoShareStatusForInvoice(autoShareHistoryList: List<AutoShareHistory>)
}
