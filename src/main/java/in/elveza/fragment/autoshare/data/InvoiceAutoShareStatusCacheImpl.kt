/*
 * Backs the status cache with InvoiceAutoShareStatusDao. Lookups pass straight through, and
 * inserts turn each history entry into a status row.
 */
package `in`.elveza.fragment.autoshare.data

import `in`.elveza.dao.InvoiceAutoShareStatusDao
import `in`.elveza.pojo.AutoShareHistory
import `in`.elveza.pojo.room.InvoiceAutoShareStatus

class InvoiceAutoShareStatusCacheImpl(private val invoiceAutoShareStatusDao: InvoiceAutoShareStatusDao) :
    InvoiceAutoShareStatusCache {

    override fun getAutoShareStatusForInvoice(invoiceId: String): InvoiceAutoShareStatus? {
        return invoiceAutoShareStatusDao.getAutoShareStatusForInvoice(invoiceId)
    }

    override fun insertAutoShareStatusForInvoice(autoShareHistoryList: List<AutoShareHistory>) {
        // Keeps only invoiceId, status and updatedAt from each entry. All rows go to the DAO in
        // one insert call, and an empty list is passed on as an empty batch.
        return invoiceAutoShareStatusDao.insert(autoShareHistoryList.map {
            InvoiceAutoShareStatus(it.invoiceId, it.status, it.updatedAt)
        })
    }
}
