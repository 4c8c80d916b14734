/*
 * Keeps the auto-reminder screens' shared selection state in a process-wide singleton and builds
 * the data those screens show. Setters replace the contents of long-lived collections in place,
 * and getters return those same mutable instances, so a caller that holds one sees later setter or
 * clear calls. getAutoReminderOutstanding reads Sundry Debtors customers and their outstandings
 * from the current Realm and totals their bills into a name-sorted map.
 * getAutoReminderJobDetailUpdatedData folds per-channel job results into one list with header
 * rows, and sortData reorders the caller's own lists in place. The other methods save company
 * settings through the service, query invalid contacts and post a notification that opens a
 * downloaded CSV report.
 */
package `in`.elveza.presenters

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import `in`.elveza.R
import `in`.elveza.ar_reports.data.model.ARJobLedgerDetail
import `in`.elveza.ar_reports.data.model.AutoReminderJob
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.dao.CustomerDao
import `in`.elveza.dao.GroupDao
import `in`.elveza.dao.OutstandingDao
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.AutoReminderJobLedgerDetailData
import `in`.elveza.pojo.AutoReminderSettings
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.CompanySetting
import `in`.elveza.pojo.CustomerAndAmount
import `in`.elveza.pojo.DayRange
import `in`.elveza.pojo.Frequency
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.Resource.Companion.success
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.utils.AvgPaymentDaysComparator
import `in`.elveza.utils.NotificationUtils
import `in`.elveza.utils.RealmUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.resourceFlow
import org.joda.time.DateTime
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TreeMap

/**
 * Because this is an object, every field below lasts for the whole process and is shared by all
 * callers, so state set on one screen stays until a setter or clear method replaces it.
 */
object AutoReminderPresenter {

    /**
     * Ledgers the user has picked; filled only through setSelectedList and emptied by clearData.
     */
    private val selectedList: MutableList<LedgerReminderDetail> = arrayListOf()
    /**
     * Full ledger list that selections come from; replaced only by setOriginalList and emptied by
     * clearData.
     */
    private val ledgerReminderDetails: MutableList<LedgerReminderDetail> = arrayListOf()
    private val ledgerNames: MutableList<String> = arrayListOf()
    /**
     * linkedMapOf keeps the iteration order of the map passed to setSelectedLedger.
     */
    private val selectedLedgerDetail: MutableMap<String, Int> = linkedMapOf()
    /**
     * Only setAutoReminderJob changes this; clearData leaves it untouched.
     */
    private var job: AutoReminderJob? = null
    /**
     * Replaced wholesale by setDetailMap and emptied only by clearDetailMap, not by clearData.
     */
    private val detailMap: HashMap<String, LedgerReminderDetail> = HashMap()

    /**
     * Stays null until setSelectedFrequency is called, and clearData does not reset it.
     */
    private var selectedFrequency: Frequency? = null

    /**
     * Returns the backing list itself, not a copy.
     */
    fun getSelectedList() = selectedList

    fun getLedgerReminderList() = ledgerReminderDetails

    fun getLedgerNames() = ledgerNames

    /**
     * Clears first, so a null list or a list holding only nulls leaves the selection empty; null
     * elements are dropped, so [a, null, b] stores two items.
     */
    fun setSelectedList(list: List<LedgerReminderDetail>?) {
        selectedList.clear()
        val newList = list?.filterNotNull()
        if (!newList.isNullOrEmpty()) {
            selectedList.addAll(newList)
        }
    }

    /**
     * Same clear-then-add rule as setSelectedList, with nulls dropped, applied to the full ledger
     * list.
     */
    fun setOriginalList(list: List<LedgerReminderDetail>?) {
        ledgerReminderDetails.clear()
        val newList = list?.filterNotNull()
        if (!newList.isNullOrEmpty()) {
            ledgerReminderDetails.addAll(newList)
        }
    }

    /**
     * Same replacement rule for names; a null list empties it.
     */
    fun setLedgerNames(list: List<String>?) {
        ledgerNames.clear()
        val newList = list?.filterNotNull()
        if (!newList.isNullOrEmpty()) {
            ledgerNames.addAll(newList)
        }
    }

    fun setSelectedFrequency(frequency: Frequency) {
        selectedFrequency = frequency
    }

    fun getSelectedFrequency() = selectedFrequency

    /**
     * Emits one success Resource holding a TreeMap, so entries iterate in case-sensitive String
     * order, with uppercase names before lowercase ones. Only customers under Sundry Debtors are
     * read. request is mutated: its partyId is overwritten for each customer and keeps the last
     * customer's value after the flow ends.
     */
    fun getAutoReminderOutstanding(context: Context, request: SearchRequest, range: DayRange, customDate: Long): LiveData<Resource<TreeMap<String, CustomerAndAmount>>> =
        resourceFlow {
            //Get the current realm
            val realm = RealmUtils.getCurrentRealm()
            // The Realm is opened before try and closed in finally, so it is released after emit
            // returns and also when a query throws.
            try {
                //This is a TreeMap
                val values = TreeMap<String, CustomerAndAmount>()
                //Get the sundry debtors groups
                val debtorGroups = GroupDao.getGroupsByParentList(realm, listOf("Sundry Debtors"))
                //Get the customers with parent group as Sundry Debtors
                val customers    = CustomerDao.getByGroupList(realm, listOf("Sundry Debtors"))
                //Null check for customers
                customers?.filterNotNull()?.forEach {
                    //Return if customer name is null
                    val key = it.name ?: return@forEach
                    //Set the party Id as noisless customer name and customer name
                    request.partyId = it.getName(request.useNoiseLessFields)
                    //Get the contact
                    val contact = it.contact
                    //Get the outstandings
                    val outstanding = OutstandingDao.getAllBySearchRequest(realm, request)
                    //No outstanding found for this customer
                    if (outstanding == null) {
                        //Render an outstanding
                        val sampleOutstandingValue = CustomerAndAmount()
                        sampleOutstandingValue.customerName           = it.name     /*customer name */
                        // In this branch additionalStr1 holds the email. The branch with
                        // outstandings puts the parent group in additionalStr1 and the email in
                        // additionalStr2, so readers of the map get two shapes.
                        sampleOutstandingValue.additionalStr1         = contact?.email /* customer email */
                        sampleOutstandingValue.additionalValue        = it.performance
                        // True only when the customer's parentGroup is among the groups GroupDao
                        // returns under Sundry Debtors.
                        sampleOutstandingValue.isSundryDebtor         = debtorGroups.contains(it.parentGroup)
                        sampleOutstandingValue.creditPeriodMs         = it.creditPeriodMs
                        sampleOutstandingValue.creditLimit            = it.creditLimit
                        sampleOutstandingValue.performance            = it.performance

                        // A customer with no outstanding always gets an entry, keyed by its own
                        // name and with no bill amounts added, whatever range is chosen. The
                        // branch below keys its entry by outstanding.partyId instead.
                        values        [key] = sampleOutstandingValue
                    }
                    //Outstandings present and add them to customer and amount array.
                    else  {
                        // This entry is put into values only once a bill passes the range test, so
                        // a customer whose bills all fall outside the range is absent from the
                        // map.
                        val customerAndAmount = CustomerAndAmount()
                        //Set the noisless Id
                        customerAndAmount.noiseLessName             = outstanding.noiseLessPartyId
                        //Set the customer name
                        customerAndAmount.customerName              = outstanding.partyId
                        //Customer creation grouping
                        customerAndAmount.additionalStr1            = outstanding.parentGroup
                        //Csutomer email
                        customerAndAmount.additionalStr2         = contact?.email
                        //Customer performance
                        customerAndAmount.additionalValue            = it.performance
                        //Identify customer belongs to Sundry Debtors
                        customerAndAmount.isSundryDebtor            = debtorGroups.contains(it.parentGroup)
                        //Payment days
                        customerAndAmount.creditPeriodMs            = it.creditPeriodMs
                        //Credit Limit
                        customerAndAmount.creditLimit               = it.creditLimit
                        //Customer performance
                        customerAndAmount.performance               = it.performance
                        //Check bills are not null
                        outstanding.bills.let {billsList ->
                            //Check for the billsList
                            if (billsList.isNullOrEmpty()) {
                                // With no bills the entry is never stored, so this customer does
                                // not appear in the result.
                                return@let
                            }
                            //Get the current DateTime intance
                            val currentDateTime = DateTime().withTimeAtStartOfDay()
                            //Iterate through bill
                            billsList.forEach { bill ->
                                //Get the daysRange for the bill
                                val dueDays = DayRange.getByValue(bill.getDueDays(context).toInt())
                                //Only set advance payment if user filter will be ALL range.
                                if (DayRange.RANGE_ALL.filterLabel.equals(range.filterLabel, true) || "On Account".equals(bill.customId, true).not()) {
                                    //Get the bill due amount
                                    val dueAmount = bill.amount
                                    //Get the dueDate
                                    val dueDate = DateTime(bill.getCalculationOption(context))
                                        .withTimeAtStartOfDay().plusDays(range.start)

                                    // A bill reaches this point only when the range is ALL or its
                                    // customId is not "On Account" (compared ignoring case), so On
                                    // Account amounts count only under ALL. dueDate is the bill's
                                    // calculation date at start of day plus range.start days. For
                                    // a custom range the bill counts when customDate is at or
                                    // after dueDate. Example: with range.start 0 and a bill dated
                                    // day D, a customDate at the start of D already includes it.
                                    if (DayRange.RANGE_CUSTOM.filterLabel.equals(range.filterLabel, true)) {
                                        //Check for due date is on / after custom selected date
                                        if (customDate >= dueDate.millis) {
                                            //Add the due amount
                                            customerAndAmount.value += dueAmount
                                            //Add the customer and amount to the original list
                                            values[outstanding.partyId] = customerAndAmount
                                            //additional value to show the not due bills
                                            if ("On Account".equals(bill.customId, true).not() && dueDays != DayRange.RANGE_NOT_DUE) {
                                                // subAdditionalValue leaves out On Account bills and
                                                // bills whose DayRange from getDueDays is
                                                // RANGE_NOT_DUE, so value minus subAdditionalValue
                                                // is the amount from those bills.
                                                customerAndAmount.subAdditionalValue += bill.amount
                                            }
                                        }
                                    } else {
                                        //Get the overdue date
                                        val overDueDt = currentDateTime.millis
                                        //Get the dueDate end
                                        val dueDateEnd = DateTime(bill.getCalculationOption(context))
                                            .withTimeAtStartOfDay().plusDays(range.end)

                                        // For these three ranges a bill counts when today's start
                                        // of day is after dueDate and no later than dueDateEnd.
                                        // Example: range.start 30, range.end 60, bill dated day D:
                                        // on day D+30 it is out because the test is strict, from
                                        // D+31 to D+60 it is in, and on D+61 it is out.
                                        if (DayRange.RANGE_DUE_ONLY.filterLabel.equals(range.filterLabel, true) ||
                                            DayRange.RANGE_DUE_TODAY.filterLabel.equals(range.filterLabel, true) ||
                                            DayRange.RANGE_NOT_DUE.filterLabel.equals(range.filterLabel, true)) {
                                            //Bill falls no specific date range condition
                                            if (overDueDt > dueDate.millis && overDueDt <= dueDateEnd.millis) {
                                                //Add the dueamount
                                                customerAndAmount.value += dueAmount
                                                //Additional amount to denote the no due amout were included.
                                                if (dueDays != DayRange.RANGE_NOT_DUE) {
                                                    customerAndAmount.subAdditionalValue += bill.amount
                                                }
                                                // Add the customer and amount in the original list
                                                values[outstanding.partyId] = customerAndAmount
                                            }
                                        } else {
                                            //Bill included in this range age
                                            if (overDueDt > dueDate.millis) {
                                                //Add the due amount
                                                customerAndAmount.value += dueAmount
                                                //Additional amount to denote the no due amout were included.
                                                if (dueDays != DayRange.RANGE_NOT_DUE) {
                                                    // Every other range, ALL included, has no upper
                                                    // bound: any bill whose shifted due date is before
                                                    // today's start counts. Under ALL, On Account bills
                                                    // also reach this line, and they are added to
                                                    // subAdditionalValue unless their DayRange is
                                                    // RANGE_NOT_DUE.
                                                    customerAndAmount.subAdditionalValue += bill.amount
                                                }
                                                // Add the customer and amount in the original list
                                                values[outstanding.partyId] = customerAndAmount
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Emits once, after every customer has been processed; this block emits nothing on
                // error, so an exception leaves it after finally has closed the Realm.
                emit(success(values))
            }
            finally {
                RealmUtils.close(realm)
            }
        }.asLiveData()

    /**
     * Mutates the passed company in place. It creates an empty CompanySetting when none exists,
     * overwrites only autoReminderSettings, then sends the whole company through
     * service.updateCompany; the outcome arrives through callback.
     */
    fun updateCompany(company: CompanyObject, autoReminderSettings: AutoReminderSettings, service: ElveZaServicev2, callback: ElveZaServicev2.UpdateCompanyCallback) {
        if (company.companySettings == null) {
            company.companySettings = CompanySetting()
        }
        company.companySettings?.autoReminderSettings = autoReminderSettings
        service.updateCompany(company, callback)
    }

    /**
     * Passes straight through to the service; a null company is forwarded as is.
     */
    fun getRecentInvalidContacts(company: CompanyObject?, lastFetchTimestamp: Long, service: ElveZaServicev2, callback: ElveZaServicev2.GetRecentInvalidContactsCallback) =
            service.getRecentInvalidContacts(company, lastFetchTimestamp, callback)

    /**
     * Replaces the map rather than merging, so keys missing from the new map are dropped.
     */
    fun setSelectedLedger(selectedLedgerList: Map<String, Int>) {
        selectedLedgerDetail.clear()
        selectedLedgerDetail.putAll(selectedLedgerList)
    }

    /**
     * Posts a notification whose tap opens file as CSV through a content URI. The authority
     * packageName + ".provider" must match a FileProvider the app declares, and file must lie in a
     * path that provider exposes, or getUriForFile throws IllegalArgumentException.
     */
    fun showFileDownloadNotification(context: Context, file: File) {
        //Here file is already download and can be opened from file provider
        val uri         = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        //Get the intent to watch the file
        val intent      = Intent()
        intent.action   = Intent.ACTION_VIEW
        // Without this read grant, the app that handles the view intent could not open the content
        // URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, "text/csv")
        //Show the downloaded notification
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // The builder gets this id in its constructor, and it is set again once the channel is
        // registered.
        val channelId                 = "in.elveza.android"
        //Create the unique request id from the current time
        val dateFormat     : SimpleDateFormat = SimpleDateFormat("ddHHmssS", Locale.ENGLISH)
        // The pattern writes day, hour, minute, second and millisecond digits in a row, and the
        // modulo keeps the result within Int. Example: day 05, hour 14, minute 7, second 09 and
        // 123 ms format to 0514709123, which parses to 514709123 and passes through the modulo
        // unchanged. The same number is both the PendingIntent request code and the notification
        // id, so calls that produce different numbers get separate notifications and intents.
        val uniqueRequestId: Int              = (dateFormat.format(Date()).toLong() % Int.MAX_VALUE).toInt()
        //Get the pending intent for the notification
        val resultPendingIntent: PendingIntent = PendingIntent.getActivity(context, uniqueRequestId, intent, Utils.getOneShotFlags())
        //Initiate the Builder
        val mBuilder = NotificationCompat.Builder(context,channelId)
        //Get the channel based on sdk version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Creating the notification channel
            val channel = NotificationUtils.createNotificationChannel()
            // Channel registration is skipped when the helper returns null, but the builder still
            // carries channelId from its constructor.
            if (null != channel) {
                mBuilder.setChannelId(channelId)
                //Notification channel
                notificationManagerCompat.createNotificationChannel(channel)
            }
        }

        //Create the notification
        mBuilder
                .setContentTitle("Auto Reminder Report")
                .setStyle(NotificationCompat.BigTextStyle()
                        .bigText("Your report has been successfully downloaded. Click here to view."))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentText("Your report has been successfully downloaded. Click here to view.")
                .setColor(ContextCompat.getColor(context, R.color.primary))
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(resultPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)

        //Show notification
        notificationManagerCompat.notify(uniqueRequestId, mBuilder.build())
    }

    //Auto reminder sections
    fun getAutoReminderJobDetailUpdatedData(emailList: List<ARJobLedgerDetail>,
                                            smsList: List<ARJobLedgerDetail>,
                                            whatsAppList: List<ARJobLedgerDetail>,
                                            notSentList: List<ARJobLedgerDetail>, query: String? = null)
            : LiveData<Resource<AutoReminderJobLedgerDetailData>> =
            resourceFlow {
                //Filtered list containers
                val smsLedgerDetails: ArrayList<ARJobLedgerDetail> = ArrayList()
                val emailLedgerDetails: ArrayList<ARJobLedgerDetail> = ArrayList()
                val whatsAppLedgerDetails: ArrayList<ARJobLedgerDetail> = ArrayList()
                val notSentLedgerDetails: ArrayList<ARJobLedgerDetail> = ArrayList()
                // Search Query
                if (query.isNullOrEmpty().not()) {
                    // query is known to be non-empty here; let only narrows its type. Each list,
                    // including not-sent, keeps items whose name contains query, ignoring case.
                    query?.let {
                        // Add filtered items to the list
                        smsLedgerDetails.addAll(smsList.filter { it.name.contains(query, true) })
                        emailLedgerDetails.addAll(emailList.filter { it.name.contains(query, true) })
                        whatsAppLedgerDetails.addAll(whatsAppList.filter { it.name.contains(query, true) })
                        notSentLedgerDetails.addAll(notSentList.filter { it.name.contains(query, true) })
                    }
                } else {
                    // With no query, every item is copied into the working lists unchanged.
                    emailLedgerDetails.addAll(emailList)
                    smsLedgerDetails.addAll(smsList)
                    whatsAppLedgerDetails.addAll(whatsAppList)
                    notSentLedgerDetails.addAll(notSentList)
                }
                // LinkedHashMap keeps groups in the order their names first appear: email items
                // first, then SMS, then WhatsApp.
                val uniqueLedgerDetailsMap: LinkedHashMap<String, MutableList<ARJobLedgerDetail>> = linkedMapOf()
                val failedList: ArrayList<ARJobLedgerDetail> = arrayListOf()
                val partialSuccessList: ArrayList<ARJobLedgerDetail> = arrayListOf()
                val successList: ArrayList<ARJobLedgerDetail> = arrayListOf()
                val data = arrayListOf<ARJobLedgerDetail>()

                // Only the three delivery channels feed the success and failure grouping; not-sent
                // items are handled separately below.
                val leads = arrayListOf<ARJobLedgerDetail>()
                leads.addAll(emailLedgerDetails)
                leads.addAll(smsLedgerDetails)
                leads.addAll(whatsAppLedgerDetails)

                //Contact name is unique
                leads.forEach {
                    //Name
                    val name = it.name.trim()
                    //Empty not allowed
                    if (name.isNotEmpty()) {
                        // Items are grouped by trimmed name, so "A " and "A" share one group;
                        // names that are blank after trimming are skipped.
                        val list = uniqueLedgerDetailsMap[name]?.toMutableList() ?: mutableListOf()
                        list.add(it)
                        uniqueLedgerDetailsMap[name] = list.toMutableList()
                    }
                }
                // For each group only FAILED and SUCCESS are counted. Any other status counts
                // toward neither, so the group ends up in partial success.
                uniqueLedgerDetailsMap.keys.forEach { key ->
                    var success = 0
                    var failure = 0
                    // A linked set keeps each mode once, in first-seen order.
                    val modes = linkedSetOf<ModeOfReminder>()
                    uniqueLedgerDetailsMap[key]?.apply {
                        forEach { ledger ->
                            when (ledger.status) {
                                ARJobLedgerDetail.Status.FAILED -> failure += 1
                                ARJobLedgerDetail.Status.SUCCESS -> success += 1
                                else -> {
                                    //Do nothing now
                                }
                            }
                            //Add only selected detail
                            ledger.mode?.let { mode -> modes.add(mode) }
                        }
                    }

                    //Add success if all success
                    val ledgerDetails = uniqueLedgerDetailsMap[key].orEmpty()
                    // Each group is shown as its first item copied with the collected modes, so
                    // every field except modes, status and message included, comes from that first
                    // item.
                    val ledger = ledgerDetails.firstOrNull()?.copy(modes = modes.toList())
                    if (ledger != null) {
                        // Example: a name with an email SUCCESS and an SMS FAILED has success 1,
                        // failure 1 and size 2, so it goes to partialSuccessList; with both
                        // SUCCESS it goes to successList.
                        if (success == ledgerDetails.size) {
                            successList.add(ledger)
                        } else {
                            //Add failed
                            if (failure == ledgerDetails.size) {
                                failedList.add(ledger)
                            }//It is partial success
                            else {
                                partialSuccessList.add(ledger)
                            }
                        }
                    }
                }

                //Show failed records -- if any
                if (failedList.size > 0) {
                    //Failed ledger list
                    data.add(ARJobLedgerDetail("Failed", count = failedList.size, header = true))
                    //Sort by name in ascending order
                    if (failedList.size > 1) {
                        // Sections appear in the order failed, partial success, success. Each has
                        // a header row whose count is its item count, and items are sorted by name
                        // lowercased in the device locale, so the order ignores case.
                        failedList.sortBy {
                            it.name.lowercase(Locale.getDefault())
                        }
                    }
                    data.addAll(failedList)
                }

                //Show partial success records -- if any
                if (partialSuccessList.size > 0) {
                    //Partial success list
                    data.add(ARJobLedgerDetail("Partial Success", count = partialSuccessList.size, header = true))
                    //Sort by name in ascending order
                    if (partialSuccessList.size > 1) {
                        partialSuccessList.sortBy {
                            it.name.lowercase(Locale.getDefault())
                        }
                    }
                    data.addAll(partialSuccessList)
                }

                //Success list
                if (successList.size > 0) {
                    // Success header is added last of the three, even when earlier sections are
                    // empty.
                    data.add(ARJobLedgerDetail("Success", count = successList.size, header = true))
                    //Sort by name in ascending order
                    if (successList.size > 1) {
                        successList.sortBy {
                            it.name.lowercase(Locale.getDefault())
                        }
                    }
                    //Success ledger list
                    data.addAll(successList)
                }

                //Not sent ledgers grouped by reason
                val noBills = linkedMapOf<String, ARJobLedgerDetail>()
                // Not-sent items are keyed by their untrimmed name, unlike the grouping above, so
                // names that differ only by spaces stay separate.
                val addSettingReject = linkedMapOf<String, ARJobLedgerDetail>()

                //Validating notSent data
                notSentLedgerDetails.forEach {
                    //Customer name
                    val name = it.name
                    //Validation
                    if (name.isNotEmpty()) {
                        // Only ADD_SETTING_REJECT and NO_BILLS_FOUND are kept; other statuses are
                        // left out of both the list and the counts.
                        when (it.status) {
                            ARJobLedgerDetail.Status.ADD_SETTING_REJECT -> {
                                var ledger = addSettingReject[name]
                                // The first item for a name is stored as is. A repeat replaces it
                                // with a copy of the stored item whose message is cleared, so a
                                // name seen twice keeps the first item's other fields but no
                                // message.
                                ledger = ledger?.copy(message = null) ?: it
                                addSettingReject[name] = ledger
                            }
                            ARJobLedgerDetail.Status.NO_BILLS_FOUND -> {
                                var ledger = noBills[name]
                                ledger = ledger?.copy(message = null) ?: it
                                noBills[name] = ledger
                            }
                            else -> {
                                //Come out as of now we had supported only two cases
                            }
                        }
                    }
                }

                // A name found in both maps is counted twice and listed twice, once for each
                // reason; setting rejects come before no-bills items.
                if ((noBills.size + addSettingReject.size) > 0) {
                    data.add(ARJobLedgerDetail("Communication not sent", count = (noBills.size + addSettingReject.size), header = true))
                    //Add the addSettingReject users
                    data.addAll(addSettingReject.values)
                    //Add the ledgers without bills
                    data.addAll(noBills.values)
                }

                // The four counts equal the header counts, so data holds their sum plus one row
                // for each non-empty section header.
                emit(success(AutoReminderJobLedgerDetailData(
                        data, failedList.size,
                        partialSuccessList.size,
                        successList.size, noBills.size + addSettingReject.size)))
            }.asLiveData()

    fun getSelectedLedgers() = selectedLedgerDetail

    /**
     * Accepts null, which clears the stored job.
     */
    fun setAutoReminderJob(job: AutoReminderJob?) {
        this.job = job
    }

    fun getAutoReminderJob() = job

    /**
     * Sorts the caller's lists in place; the emitted Boolean is only a signal. isNotSet picks
     * notRemindedList, otherwise selectedLedgerFilterDetails is sorted. False is emitted only when
     * both lists are null; an unknown sortBy or a null chosen list still emits true, with nothing
     * reordered.
     */
    fun sortData(isNotSet: Boolean, notRemindedList: MutableList<CustomerAndAmount>?, selectedLedgerFilterDetails: MutableList<LedgerReminderDetail>?, sortBy: String): LiveData<Resource<Boolean>> {
        return resourceFlow {

            //Shortcut for setting empty trigger back to caller
            if (notRemindedList == null && selectedLedgerFilterDetails == null) {
                emit(success(false))
                return@resourceFlow
            }

            // Keys are matched exactly and case-sensitively: "name", "amount" or
            // "avg_payment_days".
            when (sortBy) {
                "name" -> {
                    if (isNotSet) {
                        notRemindedList?.run {
                            if (size > 1) {
                                sortBy {
                                    // Ascending by name lowercased in the device locale, so the
                                    // order ignores case.
                                    it.customerName.lowercase(Locale.getDefault())
                                }
                            }
                        }
                    } else {
                        selectedLedgerFilterDetails?.run {
                            if (size > 1) {
                                sortBy {
                                    it.name.lowercase(Locale.getDefault())
                                }
                            }
                        }
                    }
                }

                "amount" -> {
                    if (isNotSet) {
                        notRemindedList?.run {
                            if (size > 1) {
                                // Largest amount first; sortByDescending is stable, so equal
                                // values keep their relative order.
                                sortByDescending { it.value }
                            }
                        }
                    } else {
                        selectedLedgerFilterDetails?.run {
                            if (size > 1) {
                                sortByDescending { it.totalAmount }
                            }
                        }
                    }
                }

                "avg_payment_days" -> {
                    if (isNotSet) {
                        // Two comparators are used: the nested CustomerAndAmount one for customers
                        // and the imported AvgPaymentDaysComparator for ledger details, both built
                        // with true.
                        notRemindedList?.let { Collections.sort(it, CustomerAndAmount.AvgPaymentDaysComparator(true)) }
                    } else {
                        selectedLedgerFilterDetails?.let { Collections.sort(it, AvgPaymentDaysComparator(true)) }
                    }
                }
            }
            emit(success(true))
        }.asLiveData()
    }

    /**
     * Clears the four collections but leaves job, selectedFrequency and detailMap as they are;
     * clearDetailMap empties the map.
     */
    fun clearData() {
        selectedList.clear()
        ledgerReminderDetails.clear()
        ledgerNames.clear()
        selectedLedgerDetail.clear()
    }

    /**
     * Replaces the contents of the same HashMap that getDetailMap returns; a HashMap has no
     * defined iteration order.
     */
    fun setDetailMap(detail: Map<String, LedgerReminderDetail>) {
        detailMap.clear()
        detailMap.putAll(detail)
    }

    fun getDetailMap() = detailMap

    fun clearDetailMap() {
        detailMap.clear()
    }
}
