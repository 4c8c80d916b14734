/*
 * Builds a party's outstanding-bill view and closing balance from Realm data, delivering each as a
 * Resource inside LiveData. getOutstanding looks up a party's outstanding record through the async
 * Realm helper. getResults then filters that record's bills by a day range, totals them, tracks
 * the oldest dated bill, adds signed amounts into per-due-day buckets and sorts the kept bills.
 * getClosingBalance works separately on a frozen Realm: it starts from the customer's opening
 * amount and adds or subtracts invoices, POS invoices, transactions, payrolls and journals. For
 * payables the totals and the final balance are sign-flipped.
 */
package `in`.elveza.presenters

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import `in`.elveza.async.IRealmAsyncExecutionHelper
import `in`.elveza.dao.InvoiceDao
import `in`.elveza.dao.JournalDao
import `in`.elveza.dao.OutstandingDao
import `in`.elveza.dao.PayrollDao
import `in`.elveza.dao.TransactionDao
import `in`.elveza.pojo.DayRange
import `in`.elveza.pojo.OutstandingDetailResult
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.pojo.realm.Bill
import `in`.elveza.pojo.realm.Customer
import `in`.elveza.pojo.realm.Outstanding
import `in`.elveza.utils.extensions.resourceFlow
import io.realm.Realm
import org.joda.time.DateTime
import org.joda.time.Days
import java.util.Collections
import java.util.HashMap
import kotlin.math.max

object OutstandingDetailPresenter {
    private val TAG = OutstandingDetailPresenter::class.java.simpleName

    fun getOutstanding(
        partyName: String?,
        useNoiseLessFields: Boolean,
        endDate: Long,
        realmAsyncExecutionHelper: IRealmAsyncExecutionHelper
    ): LiveData<Resource<Outstanding?>> {
        // postValue lets the value be set from whichever thread runRealmCodeBlock runs the block
        // on.
        val liveData = MutableLiveData<Resource<Outstanding?>>()
        realmAsyncExecutionHelper.runRealmCodeBlock { realm ->
            val searchRequest = SearchRequest().also {
                it.partyId = partyName
                it.useNoiseLessFields = useNoiseLessFields
                it.endDate = endDate
            }
            // A lookup that finds nothing is posted as a successful null, not as an error.
            val outstanding = OutstandingDao.getAllBySearchRequest(realm, searchRequest)?.copy()
            liveData.postValue(Resource.success(outstanding))
        }
        return liveData
    }

    fun getResults(
        context: Context,
        outstanding: Outstanding?,
        range: DayRange,
        isPayable: Boolean,
        selectedCustomDate: Long,
        dueDaysToDueAmountMap: Map<DayRange, Double>?,
        oldestBill: Bill?,
        sortType: Int
    ): LiveData<Resource<OutstandingDetailResult>> {
        return resourceFlow {
            val billsList = ArrayList<Bill>()

            var total = 0.0
            var totalOutside = 0.0
            // Seeded with the caller's oldest bill, so a bill replaces it only if it is dated
            // earlier.
            var localOldestBill = oldestBill
            val dueDaysToDueAmountResultMap = HashMap<DayRange, Double>()
            // The caller's map is copied rather than mutated, and only keys already present get
            // updated later, so the caller decides which buckets exist.
            if (dueDaysToDueAmountMap.isNullOrEmpty().not()) {
                dueDaysToDueAmountResultMap.putAll(dueDaysToDueAmountMap!!)
            }
            val rangeType = range.filterLabel?.trim()
            val rangeAll = DayRange.RANGE_ALL.filterLabel?.trim().orEmpty()
            val rangeDueOnly = DayRange.RANGE_DUE_ONLY.filterLabel?.trim().orEmpty()
            val rangeDueToday = DayRange.RANGE_DUE_TODAY.filterLabel?.trim().orEmpty()
            val rangeNotDue = DayRange.RANGE_NOT_DUE.filterLabel?.trim().orEmpty()
            val rangeCustom = DayRange.RANGE_CUSTOM.filterLabel?.trim().orEmpty()

            val rangeStart = range.start
            val rangeEnd = range.end
            val startDateMillis = DateTime().withTimeAtStartOfDay().millis
            // Despite its name this is a DateTime at the start of tomorrow, so a bill dated today
            // is 1 day old and one dated yesterday is 2.
            val endDateMillis = DateTime().plusDays(1).withTime(0, 0, 0, 0)
            outstanding?.bills?.filterNotNull()?.forEach { bill ->
                val billId = bill.customId

                // "On Account" bills are only considered for the "all" range
                if (!rangeAll.equals(rangeType, ignoreCase = true) && "On Account".equals(billId, ignoreCase = true)) return@forEach

                val billDate = bill.getCalculationOption(context)

                // Range start is the bill's calculation date at midnight plus range.start days; a
                // bill on 1 March with start 30 gives 31 March midnight.
                val billRangeStartDateMillis = DateTime(billDate)
                    .withTimeAtStartOfDay()
                    .plusDays(rangeStart)
                    .millis
                val amount = bill.amount
                // Payables are negated, so their totals and bucket amounts come out negative.
                val due = if (isPayable) 0 - amount else amount

                // Classifies the bill by its age in days; used below only to decide whether it
                // counts towards totalOutside.
                val selectedRange = DayRange.getByValue(
                    Days.daysBetween(
                        DateTime(billDate).withTime(0, 0, 0, 0),
                        endDateMillis
                    ).days
                )
                val isInRange =
                    if (rangeCustom.equals(rangeType, ignoreCase = true)) {
                        // Custom range includes the bill once the chosen date reaches its range
                        // start.
                        selectedCustomDate >= billRangeStartDateMillis //selected custom date is on or after the bill's range start
                    } else {
                        if (rangeDueOnly.equals(rangeType, ignoreCase = true) ||
                            rangeDueToday.equals(rangeType, ignoreCase = true) ||
                            rangeNotDue.equals(rangeType, ignoreCase = true)
                        ) {
                            // For due-only, due-today and not-due the bill is in range when its
                            // range start is strictly before today's midnight and today's midnight
                            // is not past its range end; with start 0 and end 30, a bill from 10
                            // days ago is in, one from today is not.
                            val billRangeEndDateMillis = DateTime(billDate)
                                .withTimeAtStartOfDay()
                                .plusDays(rangeEnd)
                                .millis
                            //bill in range
                            !(billRangeStartDateMillis + 1 > startDateMillis
                                || startDateMillis > billRangeEndDateMillis)
                        } else {
                            // All other ranges, "all" included, only need today's midnight to be
                            // strictly after the bill's range start.
                            startDateMillis > billRangeStartDateMillis //today is > than bill's from date ie today is after bill_from date
                        }
                    }

                if (isInRange) {
                    // Every in-range bill adds to the total, but only bills with a non-zero due
                    // are listed.
                    total += due
                    if (due != 0.0) {
                        bill.let {
                            billsList.add(it.copy())
                        }
                    }

                    // Adds the unsigned amount, so totalOutside keeps its sign even for payables.
                    if (DayRange.RANGE_NOT_DUE != selectedRange) {
                        totalOutside += amount
                    }
                }

                // The oldest-bill check runs for every bill reaching this point, whether in range
                // or not; dates below 1 are skipped.
                val billDateMillis = bill.date
                if (billDateMillis >= 1 && billDateMillis < (localOldestBill?.date
                        ?: Long.MAX_VALUE)
                ) {
                    localOldestBill = bill
                }

                // Bucket totals also ignore isInRange; only "On Account" bills are left out of
                // them.
                if (!"On Account".equals(billId, ignoreCase = true)) {
                    val dayRangeForDueDay =
                        DayRange.getByValueForGraph(bill.getDueDays(context).toInt())
                    if (dayRangeForDueDay != null) {
                        val amountForDueDay = dueDaysToDueAmountResultMap[dayRangeForDueDay]
                        if (amountForDueDay != null) {
                            val updatedAmount = amountForDueDay + due
                            dueDaysToDueAmountResultMap[dayRangeForDueDay] = updatedAmount
                        }
                    }
                }
            }

            // Even sortType means ascending. 0–1 sort by due days, 2–3 by amount, 4 and above by
            // name; for payables the amount direction is reversed, so sortType 2 sorts by amount
            // descending.
            val isAscending = sortType % 2 == 0
            val comparator = when {
                sortType < 2 -> Bill.DueDaysComparator(context, isAscending)
                sortType < 4 -> Bill.BillAmountComparator(
                    if (isPayable) isAscending.not() else isAscending
                )

                else -> Bill.BillNameComparator(isAscending)
            }
            Collections.sort(billsList, comparator)

            // The oldest bill is copied like the listed bills.
            val result = OutstandingDetailResult(
                billsList,
                total,
                totalOutside,
                localOldestBill?.copy(),
                dueDaysToDueAmountResultMap
            )
            emit(Resource.success(result))
        }
            .asLiveData()
    }

    fun getClosingBalance(
        frozenRealm: Realm,
        customer: Customer?,
        isPayable: Boolean,
        useNoiseLessFields: Boolean
    ): LiveData<Resource<Double>> {
        return resourceFlow {
            // The frozen check comes first, so nothing is emitted for a live Realm; a null
            // customer gives 0.0.
            if (frozenRealm.isFrozen.not()) {
                throw Exception("Need to pass frozen realm")
            } else if (customer == null) {
                emit(Resource.success(0.0))
                return@resourceFlow
            }
            // A customer without a usable name gets its opening amount emitted as is, without the
            // payable sign flip applied at the end.
            var balance = customer.openingAmount
            val customerName = customer.getName(useNoiseLessFields)?.trim()
            if (customerName.isNullOrEmpty()) {
                emit(Resource.success(balance))
                return@resourceFlow
            }

            val maxInvoiceDate = InvoiceDao.getMaximumValueOfField(frozenRealm, "date")
            val maxTransactionDate = TransactionDao.getMaximumValueOfField(frozenRealm, "date")
            val maxJournalDate = JournalDao.getMaximumValueOfField(frozenRealm, "date")

            // The search covers dates from 0 to one past the latest invoice, transaction or
            // journal date; with maxima 100, 250 and 180 the end is 251.
            val searchRequest = SearchRequest().also {
                it.partyId = customerName
                it.useNoiseLessFields = useNoiseLessFields
                it.startDate = 0
                it.endDate = max(
                    maxInvoiceDate.toLong(),
                    max(maxTransactionDate.toLong(), maxJournalDate.toLong())
                ).plus(1)
            }

            val invoices =
                InvoiceDao.getByTypePartyIdChargeIdAndCustomType(frozenRealm, searchRequest)
            invoices?.filterNotNull()?.forEach { invoice ->
                var invoiceAmount = 0.0
                var isAdditionalLedger = false
                var isCharge = false
                // If the customer is the invoice's party the full total counts. Otherwise matching
                // charges are summed and negated, and only when no charge matched are matching
                // additional ledgers subtracted.
                if (customerName.equals(
                        invoice.getPartyId(useNoiseLessFields),
                        ignoreCase = true
                    )
                ) {
                    invoiceAmount = invoice.total
                } else {
                    invoice.charges?.filterNotNull()?.apply {
                        if (isEmpty().not()) {
                            forEach {
                                if (customerName.equals(
                                        it.getChargeId(useNoiseLessFields),
                                        ignoreCase = true
                                    )
                                ) {
                                    invoiceAmount += it.amount
                                    isCharge = true
                                }
                            }
                            invoiceAmount *= -1
                        }
                    }

                    if (isCharge.not()) {
                        val addLedgerMap =
                            invoice.getAdditionalLedgers(frozenRealm, useNoiseLessFields)
                        addLedgerMap?.keys?.forEach { key ->
                            if (customerName.equals(key, ignoreCase = true)) {
                                isAdditionalLedger = true
                                invoiceAmount -= addLedgerMap[key] ?: 0.0
                            }
                        }
                    }
                }

                // Additional-ledger amounts and all non-Purchase invoices add; a Purchase invoice
                // with the customer as party or charge subtracts, so a Purchase total of 500
                // lowers the balance by 500.
                if (isAdditionalLedger || "Purchase".equals(invoice.type, ignoreCase = true).not()) {
                    balance += invoiceAmount
                } else {
                    balance -= invoiceAmount
                }
            }

            val posInvoices =
                InvoiceDao.getPosInvoiceByTypePartyIdAndCustomType(frozenRealm, searchRequest)
            posInvoices?.filterNotNull()?.forEach { invoice ->
                var posInvoiceAmount = 0.0
                // Only POS detail lines naming the customer count; Purchase subtracts their sum,
                // any other type adds it.
                invoice.posInvoiceDetails?.filterNotNull()?.forEach {
                    if (customerName.equals(
                            it.getName(useNoiseLessFields),
                            ignoreCase = true
                        )
                    ) {
                        posInvoiceAmount += it.amount
                    }
                }

                if ("Purchase".equals(invoice.type, ignoreCase = true)) {
                    balance -= posInvoiceAmount
                } else {
                    balance += posInvoiceAmount
                }
            }

            // The sort settings stay on the shared request, so the payroll and journal queries
            // below also get them.
            searchRequest.isAscending = false
            searchRequest.sortBy = "date"
            val transactions =
                TransactionDao.getTransactionsByCustomTypeAndParty(frozenRealm, searchRequest)
            transactions?.filterNotNull()?.forEach { transaction ->
                if ("Receipt".equals(transaction.type, ignoreCase = true)) {
                    balance -= transaction.total
                } else {
                    balance += transaction.total
                }
            }

            val payrolls = PayrollDao.getPayrollsByPayHeadName(frozenRealm, searchRequest)
            payrolls?.filterNotNull()?.forEach { payroll ->
                if (customerName.equals(
                        payroll.getPartyId(useNoiseLessFields),
                        ignoreCase = true
                    )
                ) {
                    balance -= payroll.total
                } else {
                    var amountFromPayroll = 0.0
                    payroll.payList?.filterNotNull()
                        ?.flatMap {
                            it.employees
                        }
                        ?.filterNotNull()
                        ?.flatMap {
                            it.payHeads
                        }
                        ?.filterNotNull()
                        ?.forEach {
                            if (customerName.equals(
                                    it.getName(useNoiseLessFields),
                                    ignoreCase = true
                                )
                            ) {
                                amountFromPayroll += it.amount
                            }
                        }

                    balance += amountFromPayroll
                }
            }

            val journals = JournalDao.getJournalsByPartyId(frozenRealm, searchRequest)
            journals?.filterNotNull()?.forEach {
                // Each journal's share for this name comes from its own getTotal.
                balance += it.getTotal(customerName, useNoiseLessFields)
            }

            // Payable balances are negated, so 300 owed to the party is returned as -300.
            val returnBalance = if (isPayable) 0 - balance else balance
            emit(Resource.success(returnBalance))
        }
            .asLiveData()
    }
}
