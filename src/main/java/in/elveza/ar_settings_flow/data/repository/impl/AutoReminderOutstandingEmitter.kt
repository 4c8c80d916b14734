/*
 * Builds a list of customer totals and emits it once as a success Resource. Outstanding records
 * are indexed by party id, then each customer under the Sundry Debtors group is joined to its
 * record. Customers with no record are listed without bill amounts, while those with a record are
 * listed only when at least one bill passes the day-range or custom-date filter. Totals sit in a
 * map sorted by name, and any selected party ids are moved ahead of the rest. The Realm opened at
 * the start is closed in the finally block on every exit.
 */
package `in`.elveza.ar_settings_flow.data.repository.impl

import `in`.elveza.ar_settings_flow.data.model.ARLedgerFilter
import `in`.elveza.dao.CustomerDao
import `in`.elveza.dao.GroupDao
import `in`.elveza.dao.OutstandingDao
import `in`.elveza.pojo.CustomerAndAmount
import `in`.elveza.pojo.DayRange
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.pojo.realm.Customer
import `in`.elveza.pojo.realm.Outstanding
import `in`.elveza.utils.RealmUtils

import java.util.TreeMap

import kotlinx.coroutines.flow.FlowCollector

import org.joda.time.DateTime

internal suspend fun FlowCollector<Resource<List<CustomerAndAmount>>>.emitAutoReminderOutstanding(
    filter: ARLedgerFilter,
    request: SearchRequest,
    selectedPartyIds: List<String>?,
    repo: ARSettingsFlowRepositoryImpl,
) {
    val realm = RealmUtils.getCurrentRealm()
    try {
        val filterLabel = filter.dayRange
        val milliSeconds = filter.customDate

        // TreeMap orders keys by natural String order, so the emitted list is sorted by customer
        // name, with uppercase letters before lowercase.
        val customers = TreeMap<String, CustomerAndAmount>()
        // key = partyId, value= Outstanding object
        val custIdVsOutstanding: MutableMap<String, Outstanding> = LinkedHashMap()
        // Fetch outstanding, make a map <partyId, Outstanding>
        val outstandings = OutstandingDao.getAllByPartySubStAndType(realm, request)
        if (null != outstandings) {
            val list = ArrayList<Outstanding>()
            for (outstanding in outstandings) {
                if (outstanding != null) {
                    list.add(outstanding)
                }
            }
            for (outstanding in list) {
                // If two outstanding records share a party id, the later one overwrites the
                // earlier one, so only one record per party is used.
                custIdVsOutstanding[outstanding.partyId] = outstanding
            }
        }

        // Fetch sundry debtor group names
        val catMap = GroupDao.getGroupsByParentList(realm, listOf("Sundry Debtors"))
        // Get customers with parentGroup is Sundry Debtors
        val sdCustomers = CustomerDao.getByGroupList(realm, listOf("Sundry Debtors"))

        if (null != sdCustomers) {
            val list = ArrayList<Customer>()
            for (customer in sdCustomers) {
                if (customer != null) {
                    list.add(customer)
                }
            }
            for (customer in list) {
                // Customers without a name are skipped, because the name is both the lookup key
                // into custIdVsOutstanding and the key in customers.
                val customerName = customer.name ?: continue
                // This writes into the caller's request on every iteration, so after the loop
                // request.partyId holds the value for the last customer processed.
                request.partyId = customer.getName(request.useNoiseLessFields)
                val contact = customer.contact
                val outstanding = custIdVsOutstanding[customerName]
                val email = contact?.email
                if (null == outstanding) { // no bills against the current customer
                    // add customer to the customers list (Entry<partyId, CustomerAndAmount>)
                    val customerAndAmount = CustomerAndAmount()
                    customerAndAmount.customerName = customer.name
                    // In this branch additionalStr1 carries the email, whereas the branch below
                    // puts the parent group there and moves the email to additionalStr2.
                    customerAndAmount.additionalStr1 = email
                    customerAndAmount.additionalValue = customer.performance
                    customerAndAmount.isSundryDebtor =
                        catMap.contains(customer.parentGroup)
                    customerAndAmount.creditPeriodMs = customer.creditPeriodMs
                    customerAndAmount.creditLimit = customer.creditLimit
                    customerAndAmount.performance = customer.performance
                    customers[customerName] = customerAndAmount
                } else {
                    // get amount, update customers list
                    val parentGroup = outstanding.parentGroup
                    // This object is put into customers only inside the bill loop when a bill
                    // qualifies, so a customer whose record has no bills, or whose bills all fail
                    // the filter, is left out of the result.
                    val customerAndAmount = CustomerAndAmount()
                    customerAndAmount.noiseLessName = outstanding.noiseLessPartyId
                    customerAndAmount.customerName = outstanding.partyId
                    customerAndAmount.additionalStr1 = parentGroup
                    customerAndAmount.additionalStr2 = email
                    customerAndAmount.additionalValue = customer.performance
                    customerAndAmount.isSundryDebtor =
                        catMap.contains(customer.parentGroup)
                    customerAndAmount.creditPeriodMs = customer.creditPeriodMs
                    customerAndAmount.creditLimit = customer.creditLimit
                    customerAndAmount.performance = customer.performance
                    val bills = outstanding.bills
                    if (bills != null && !bills.isEmpty()) {
                        val currentDate: DateTime = DateTime().withTimeAtStartOfDay()
                        for (bill in bills) {
                            // dayRange is the bucket for this bill's own due days. It only decides
                            // whether the amount also goes into subAdditionalValue; it does not
                            // decide whether the bill is counted.
                            val dayRange =
                                DayRange.getByValue(bill.getDueDays(repo.context).toInt())
                            // "On Account" bills are skipped unless the filter is RANGE_ALL.
                            val isAllRange = DayRange.RANGE_ALL.filterLabel.equals(
                                filterLabel.filterLabel, ignoreCase = true
                            )
                            if (!isAllRange && "On Account".equals(bill.customId, ignoreCase = true)) {
                                continue
                            }
                            val amount = bill.amount
                            val calculationDate = DateTime(
                                bill.getCalculationOption(repo.context)
                            ).withTimeAtStartOfDay()
                            // rangeDate is the calculation date shifted by the filter's start in
                            // days. For example, with start 30, a bill calculated 31 days ago has
                            // a rangeDate of yesterday and counts in the ranged branch. A bill
                            // calculated 30 days ago has a rangeDate of today and does not count,
                            // because that comparison is strict.
                            val rangeDate = calculationDate.plusDays(filterLabel.start)
                            if (DayRange.RANGE_CUSTOM.filterLabel.equals(
                                    filterLabel.filterLabel, ignoreCase = true
                                )
                            ) { // overdue for particular date
                                // In custom mode the reference is the chosen date in milliseconds
                                // and the comparison is inclusive. A custom date at the very start
                                // of rangeDate's day therefore includes the bill, and the filter's
                                // end is not used.
                                if (milliSeconds >= rangeDate.millis) {
                                    customerAndAmount.value += amount
                                    customers[outstanding.partyId] = customerAndAmount
                                    if (!"On Account".equals(
                                            bill.customId, ignoreCase = true
                                        ) && dayRange != DayRange.RANGE_NOT_DUE
                                    ) {
                                        customerAndAmount.subAdditionalValue += bill.amount
                                    }
                                }
                            } else { // per date filter range specified case
                                // Both checks below compare against the start of today, so the
                                // time of day does not change which bills count.
                                val todaysDate = currentDate.millis
                                val dueDateUptoDays =
                                    calculationDate.plusDays(filterLabel.end).millis
                                val isSpecificFilter =
                                    DayRange.RANGE_DUE_ONLY.filterLabel.equals(
                                        filterLabel.filterLabel, ignoreCase = true
                                    )
                                            || DayRange.RANGE_DUE_TODAY.filterLabel.equals(
                                        filterLabel.filterLabel, ignoreCase = true
                                    )
                                            || DayRange.RANGE_NOT_DUE.filterLabel.equals(
                                        filterLabel.filterLabel, ignoreCase = true
                                    )
                                // The three specific filters need today to fall after rangeDate
                                // and no later than the calculation date plus end. For example,
                                // start 0 and end 15 take bills calculated 1 to 15 days ago. Every
                                // other filter only needs today to be after rangeDate, with no
                                // upper bound.
                                if (isSpecificFilter) {
                                    // if it is due 'only'/'Due today'/'Not due', add to the list
                                    if (todaysDate > rangeDate.millis && todaysDate <= dueDateUptoDays) {
                                        customerAndAmount.value += amount
                                        if (dayRange != DayRange.RANGE_NOT_DUE) {
                                            customerAndAmount.subAdditionalValue +=
                                                bill.amount
                                        }
                                        // The same object is stored under the party id each time,
                                        // so later qualifying bills keep adding to one entry.
                                        customers[outstanding.partyId] =
                                            customerAndAmount
                                    }
                                } else if (todaysDate > rangeDate.millis) {
                                    customerAndAmount.value += amount
                                    if (dayRange != DayRange.RANGE_NOT_DUE) {
                                        customerAndAmount.subAdditionalValue += bill.amount
                                    }
                                    customers[outstanding.partyId] = customerAndAmount
                                }
                            }
                        }
                    }
                }
            }
        }

        // If the customer present in the list of selected customers, then it should be at the top of list.
        if (selectedPartyIds.isNullOrEmpty()) {
            // create a list and return
            emit(Resource.success(customers.values.toList()))
            return
        }

        // The two lists split customers into selected and unselected. Each list keeps the
        // alphabetical order of the sorted keys.
        val bookMarkedCustomers = ArrayList<CustomerAndAmount>()
        val bookMarkedTempCustomers = ArrayList<CustomerAndAmount>()
        val filteredCustomers = ArrayList<CustomerAndAmount>()

        // Membership is an exact, case-sensitive match on the name key. For keys A, B and C with
        // selectedPartyIds [C], the emitted order is C, A, B.
        for (name in customers.keys) {
            val cus = customers[name]
            if (cus != null) {
                if (selectedPartyIds.contains(name)) { // selected, add to the 1st list
                    bookMarkedCustomers.add(cus)
                } else {
                    bookMarkedTempCustomers.add(cus) // add to the 2nd list
                }
            }
        }

        // create a new list of customers
        filteredCustomers.addAll(bookMarkedCustomers) // add 1st section values
        filteredCustomers.addAll(bookMarkedTempCustomers) // add 2nd section values
        emit(Resource.success(filteredCustomers))
    } finally {
        // A failure is not caught here: it goes on to resourceFlow, which logs it and emits an
        // error to the collector.
        RealmUtils.close(realm)
    }
}
