/*
 * Builds ledger report data for one party: each function runs invoice, transaction, payroll and
 * journal queries for a date range and adjusts a running balance that starts at the caller's
 * closing balance. Every matched record is frozen, added to one list, then sorted by date, and the
 * final balance plus the list are emitted once as a success Resource turned into LiveData.
 * getAccountVouchers opens and closes its own Realm, while getVouchers reads from a frozen Realm
 * owned by the caller.
 */
package `in`.elveza.presenters

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import `in`.elveza.dao.InvoiceDao
import `in`.elveza.dao.JournalDao
import `in`.elveza.dao.PayrollDao
import `in`.elveza.dao.TransactionDao
import `in`.elveza.pojo.LedgerReportVouchersResponse
import `in`.elveza.pojo.realm.Voucher
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.utils.RealmUtils
import `in`.elveza.utils.VoucherComparator
import `in`.elveza.utils.extensions.resourceFlow
import io.realm.Realm
import io.realm.RealmModel
import java.util.Collections

object LedgerReportPresenter {
    /**
     * Sums only the account lines whose id matches the request's partyId, so a voucher's other
     * ledgers never move the balance.
     */
    fun getAccountVouchers(oldRequest: SearchRequest, startDate: Long, endDate: Long, isBankAccountGroup: Boolean, isPurchaseAccountGroup: Boolean, closingBalance: Double): LiveData<Resource<LedgerReportVouchersResponse>> = resourceFlow {
        // Works on copy() of the request, so the date range and the sort settings set further down
        // go to that copy.
        val searchRequest = oldRequest.copy().apply {
            this.startDate = startDate
            this.endDate = endDate
        }
        // The Realm is opened here and closed in the finally block, so it is released even when a
        // DAO call throws before the emit.
        val realm = RealmUtils.getCurrentRealm()
        var balance = closingBalance
        val partyId = searchRequest.partyId
        val useNoiseLessFields = searchRequest.useNoiseLessFields
        val rawVouchers = mutableListOf<RealmModel>()
        try {
            // Sales and Purchases
            InvoiceDao.getByTypePartyIdChargeIdAndCustomType(realm, searchRequest)?.filterNotNull()?.forEach { invoice ->
                var total = 0.0
                // Example: lines of 100 and 50 for the party give total 150; for a Purchase,
                // balance 1000 becomes 850.
                invoice.accounts?.filterNotNull()?.forEach { account ->
                    if (account.getId(useNoiseLessFields).equals(partyId, ignoreCase = true)) {
                        total += account.amount
                    }
                }

                if ("Purchase".equals(invoice.type, ignoreCase = true)) {
                    balance -= total
                } else {
                    balance += total
                }

                rawVouchers.add(invoice.freeze())
            }
            // Transactions
            searchRequest.isAscending = false
            searchRequest.sortBy = "date"
            TransactionDao.getListOfTransactionsByAccountsId(realm, searchRequest)?.filterNotNull()?.forEach { transaction ->
                var total = 0.0
                transaction.accounts?.filterNotNull()?.forEach { account ->
                    if (account.getId(useNoiseLessFields).equals(partyId, ignoreCase = true)) {
                        total += account.amount
                    }
                }

                val voucherType = transaction.type
                // A Receipt lowers the balance only outside a bank group, and a Payment only
                // inside one; any other type is still listed but leaves the balance unchanged.
                if (("Receipt".equals(voucherType, ignoreCase = true) && !isBankAccountGroup)
                    || "Payment".equals(voucherType, ignoreCase = true) && isBankAccountGroup
                ) {
                    balance -= total
                }
                rawVouchers.add(transaction.freeze())
            }
            // Payrolls
            PayrollDao.getPayrollsByPayHeadNameByAccountsId(realm, searchRequest)?.filterNotNull()?.forEach { payroll ->
                // Only the amounts booked against this ledger count, not the payroll total
                var total = 0.0
                payroll.accounts?.filterNotNull()?.forEach { account ->
                    if (account.getId(useNoiseLessFields).equals(partyId, ignoreCase = true)) {
                        total += account.amount
                    }
                }
                balance += total
                rawVouchers.add(payroll.freeze())
            }
            // Journals
            JournalDao.getJournalsByPartyIdByAccounts(realm, searchRequest)?.filterNotNull()?.forEach { journal ->
                var total = 0.0
                journal.accounts?.filterNotNull()?.forEach { account ->
                    if (account.getId(useNoiseLessFields).equals(partyId, ignoreCase = true)) {
                        // For a purchase group the matched amounts are negated, so a journal line
                        // of 200 lowers the balance by 200 instead of raising it.
                        if (isPurchaseAccountGroup) {
                            total -= account.amount
                        } else {
                            total += account.amount
                        }
                    }
                }
                balance += total
                rawVouchers.add(journal.freeze())
            }
            // Combining total vouchers
            Collections.sort(rawVouchers, VoucherComparator.DateComparator()) // Only sort by date
            emit(Resource.success(LedgerReportVouchersResponse(balance, rawVouchers as List<Voucher>)))
        } finally {
            // Each added voucher was frozen before this close, rather than being the live object
            // of this Realm.
            RealmUtils.close(realm)
        }
    }.asLiveData()

    fun getVouchers(
        frozenRealm: Realm, oldRequest: SearchRequest, startDate: Long, endDate: Long,
        isBankAccountGroup: Boolean, closingBalance: Double
    ): LiveData<Resource<LedgerReportVouchersResponse>> = resourceFlow {
        // The check runs before any query, so a live Realm fails at once with an Exception instead
        // of being read.
        if (!frozenRealm.isFrozen) {
            throw Exception("Need to pass frozen realm")
        }
        val searchRequest = oldRequest.copy().apply {
            this.startDate = startDate
            this.endDate = endDate
        }
        var balance = closingBalance
        val partyId = searchRequest.partyId
        val useNoiseLessFields = searchRequest.useNoiseLessFields
        val rawVouchers = mutableListOf<RealmModel>()
        // Sales and Purchases
        InvoiceDao.getByTypePartyIdChargeIdAndCustomType(frozenRealm, searchRequest)?.filterNotNull()?.forEach { invoice ->
            var total = 0.0
            // If the party is different from the invoice source party
            val isChargeInvoice = if (!invoice.getPartyId(useNoiseLessFields).equals(partyId, ignoreCase = true)) {
                // A charge match yields false, so the invoice is then signed by its Purchase type.
                // Example: a Purchase with a matched charge of 30 gives total -30, and balance -=
                // -30 adds 30.
                var isChargePresent = false
                //Charge Ledger
                invoice.charges?.filterNotNull()?.forEach { charge ->
                    if (charge.getChargeId(useNoiseLessFields).equals(partyId, ignoreCase = true)) {
                        // Party has to reduced from the total invoice
                        total -= charge.amount
                        isChargePresent = true
                    }
                }
                // If Additional ledger
                if (!isChargePresent) {
                    // Checked only when no charge matched; a match here yields true, so balance +=
                    // total and the amount is subtracted whatever the invoice type.
                    var isAdditionalLedgerPresent = false
                    val additionalLedgers = invoice.getAdditionalLedgers(frozenRealm, useNoiseLessFields)
                    additionalLedgers?.keys?.filterNotNull()?.forEach { additionalLedger ->
                        val additionalLedgerAmount = additionalLedgers[additionalLedger]
                        // Party has to reduced from the total invoice
                        if (additionalLedger.equals(partyId, ignoreCase = true)) {
                            isAdditionalLedgerPresent = true
                            // A missing map value counts as 0.0 but still marks the invoice as
                            // matched.
                            total -= additionalLedgerAmount ?: 0.0
                        }
                    }
                    isAdditionalLedgerPresent
                } else {
                    false
                }
            } else {
                // Normal sales or Purchase ledger
                total = invoice.total
                false
            }

            if ("Purchase".equals(invoice.type, ignoreCase = true) && !isChargeInvoice) {
                balance -= total
            } else {
                balance += total
            }

            rawVouchers.add(invoice.freeze())
        }
        // POS Invoices
        InvoiceDao.getPosInvoiceByTypePartyIdAndCustomType(frozenRealm, searchRequest)?.filterNotNull()?.forEach { invoice ->
            var total = 0.0
            // POS invoices are matched on the detail name rather than an id, summing only the
            // details that equal partyId.
            invoice.posInvoiceDetails?.filterNotNull()?.forEach { posInvoiceDetails ->
                if (posInvoiceDetails.getName(useNoiseLessFields).equals(partyId, ignoreCase = true)) {
                    total += posInvoiceDetails.amount
                }
            }
            if ("Purchase".equals(invoice.type, ignoreCase = true)) {
                balance -= total
            } else {
                balance += total
            }

            rawVouchers.add(invoice.freeze())
        }
        // Transactions
        searchRequest.isAscending = false
        searchRequest.sortBy = "date"
        // Bank groups query transactions by account, other groups by custom type and party; the
        // same split decides the sign below.
        val transactions = if (isBankAccountGroup) {
            TransactionDao.getTransactionsByAccount(frozenRealm, searchRequest)
        } else {
            TransactionDao.getTransactionsByCustomTypeAndParty(frozenRealm, searchRequest)
        }
        transactions?.filterNotNull()?.forEach { transaction ->
            val voucherType = transaction.type
            // Outside a bank group a Receipt lowers and a Payment raises the balance, inside one
            // the reverse; any other type is added. Example: a 500 Receipt in a bank group turns
            // 1000 into 1500.
            if ("Receipt".equals(voucherType, ignoreCase = true) && !isBankAccountGroup) {
                balance -= transaction.total
            } else if ("Payment".equals(voucherType, ignoreCase = true) && !isBankAccountGroup) {
                balance += transaction.total
            } else if ("Receipt".equals(voucherType, ignoreCase = true) && isBankAccountGroup) {
                balance += transaction.total
            } else if ("Payment".equals(voucherType, ignoreCase = true) && isBankAccountGroup) {
                balance -= transaction.total
            } else {
                balance += transaction.total
            }
            rawVouchers.add(transaction.freeze())
        }
        // Payrolls
        PayrollDao.getPayrollsByPayHeadName(frozenRealm, searchRequest)?.filterNotNull()?.forEach { payroll ->
            if (payroll.getPartyId(useNoiseLessFields).equals(partyId, ignoreCase = true)) {
                balance -= payroll.total
            } else {
                payroll.payList?.filterNotNull()?.flatMap {
                    it.employees
                }?.filterNotNull()?.flatMap {
                    it.payHeads
                }?.filterNotNull()?.forEach {
                    if (it.getName(useNoiseLessFields).equals(partyId, ignoreCase = true)) {
                        balance += it.amount
                    }
                }
            }
            rawVouchers.add(payroll.freeze())
        }
        // Journals
        JournalDao.getJournalsByPartyId(frozenRealm, searchRequest)?.filterNotNull()?.forEach { journal ->
            balance += journal.getTotal(partyId, useNoiseLessFields)
            rawVouchers.add(journal.freeze())
        }
        // Combining total vouchers
        Collections.sort(rawVouchers, VoucherComparator.DateComparator()) // Only sort by date
        // The final balance is emitted along with every listed voucher, including those that added
        // nothing to it.
        emit(Resource.success(LedgerReportVouchersResponse(balance, rawVouchers as List<Voucher>)))
    }.asLiveData()
}
