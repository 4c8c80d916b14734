/*
 * Loads, shapes and saves auto-reminder settings for ledgers. It combines paged server calls,
 * locally stored customer contacts and plain list transforms that build mode, frequency, preview
 * and stepper items for the UI. Every public method returns a Flow built with resourceFlow, which
 * emits a Resource success or error. Each network call first resolves the same credentials (token,
 * user id, device id and subscription id) through the internal helpers at the end of the class.
 * Several overrides hand off to emitter functions that receive this repository. Sibling
 * non-override functions compute the same kind of result directly.
 */
package `in`.elveza.ar_settings_flow.data.repository.impl

import android.content.Context

import com.norritro.androidcore.config.LocalConfig

import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.ar_settings_flow.data.api.ARSettingsFlowApi
import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.ARFrequency.Period
import `in`.elveza.ar_settings_flow.data.model.ARLedgerFilter
import `in`.elveza.ar_settings_flow.data.model.ARStep
import `in`.elveza.ar_settings_flow.data.model.FrequencyAdapterItem
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.ar_settings_flow.data.model.LedgerResponse
import `in`.elveza.ar_settings_flow.data.model.LedgerSettings
import `in`.elveza.ar_settings_flow.data.model.ModeAdapterItem
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ar_settings_flow.data.model.PreviewAdapterItem
import `in`.elveza.ar_settings_flow.data.model.SaveSettingsResponse
import `in`.elveza.ar_settings_flow.data.model.network.NetworkARFrequency
import `in`.elveza.ar_settings_flow.data.model.network.NetworkAutoReminderDetail
import `in`.elveza.ar_settings_flow.data.model.network.NetworkLedgerReminderDetail
import `in`.elveza.ar_settings_flow.data.model.network.NetworkAutoReminderTimeRequest
import `in`.elveza.ar_settings_flow.data.model.network.NetworkLedgerResponse
import `in`.elveza.ar_settings_flow.data.model.network.parse
import `in`.elveza.ar_settings_flow.data.model.network.toNetwork
import `in`.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository
import `in`.elveza.dao.CustomerDao
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.CustomerAndAmount
import `in`.elveza.pojo.Registration
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.pojo.User
import `in`.elveza.pojo.realm.CustomerContact
import `in`.elveza.utils.RealmUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.getFormattedMonthDays
import `in`.elveza.utils.extensions.getFormattedWeekDays
import `in`.elveza.utils.extensions.getLedgerSettingsMap
import `in`.elveza.utils.extensions.resourceFlow
import `in`.elveza.utils.extensions.split
import `in`.elveza.view.ar_steppers_view.ARStepperViewItem
import `in`.elveza.wallet.data.ModeCost

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import java.net.UnknownHostException

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * Holds the Context, used for resources, config and local storage, and the API used for every
 * server call. Both are internal, so same-module code that is given this repository can read them.
 */
class ARSettingsFlowRepositoryImpl(internal val context: Context, internal val api: ARSettingsFlowApi) :
    ARSettingsFlowRepository {
    override fun getAutoReminderOutstanding(
        request: SearchRequest,
        filter: ARLedgerFilter,
        groupNames: List<String>
    ): Flow<Resource<List<CustomerAndAmount>>> = resourceFlow {
        // Hands the filter, request and group names, together with this repository, to the shared
        // emitter.
        emitAutoReminderOutstanding(filter, request, groupNames, this@ARSettingsFlowRepositoryImpl)
    }

    /**
     * The JvmName gives this overload its own JVM signature. Otherwise it would clash with the
     * override, because List<String> and List<String>? erase to the same parameter type.
     */
    @JvmName("getAutoReminderOutstandingOfGroups")
    fun getAutoReminderOutstanding(
        request: SearchRequest,
        filter: ARLedgerFilter,
        groupNames: List<String>?
    ): Flow<Resource<List<CustomerAndAmount>>> = resourceFlow {
        emit(Resource.success(CustomerDao.getAutoReminderOutstanding(context, request, filter, groupNames)))
    }

    override fun getGroupList(): Flow<Resource<List<String>>> = resourceFlow {
        getGroupList()
    }

    fun getCustomerGroupList(): Flow<Resource<List<String>>> = resourceFlow {
        // Group names come straight from CustomerDao and are emitted as a single success.
        emit(Resource.success(CustomerDao.getGroupNames()))
    }

    /**
     * Reads every page of reminder settings and attaches local contact details to the customers
     * named in them. It then parses the combined pages into a LedgerResponse. A failure on any
     * page ends the flow with one error, and the pages already read are dropped.
     */
    override fun getAllLedgerReminderSettings(
        companyId: String,
        fetchAllSettings: Boolean,
        ledgerName: String
    ): Flow<Resource<LedgerResponse>> = resourceFlow {
        val token: String? = getUserToken()
        val currentUser: User? = User.getCurrentUser(context)
        val userId: String? = getUserId(currentUser)
        val company: CompanyObject? = CompanyObject.getCompanyByCompanyId(companyId)
        val subscriptionId: String? = getSubscriptionId(company)
        val trueDeviceId: String? = getDeviceId(subscriptionId)
        // Details pile up across pages. The effective mode and the recommendations are overwritten
        // on each page, so the values from the last page win.
        val nDetails = ArrayList<NetworkLedgerReminderDetail>()
        var nRecommendations: List<NetworkARFrequency>? = null
        // Offset sent with each request. Each page returns the next offset, and a missing value
        // resets it to 0.
        var lastSkippedCount = 0
        var hasMoreToLoad = true
        var nEffectiveMode: String? = null
        // Page size, passed as maxCount on every request.
        val limit = 3
        var response: Response<NetworkLedgerResponse>
        // Settings are loaded page by page until the server reports the last item
        while (hasMoreToLoad) {
            response = try {
                getLedgerReminderSettings(
                    token,
                    userId,
                    trueDeviceId,
                    subscriptionId,
                    companyId,
                    fetchAllSettings,
                    ledgerName,
                    lastSkippedCount,
                    limit
                )
            } catch (e: Exception) {
                // An unresolvable host gets the offline message. Any other thrown exception gets
                // the generic one.
                if (e is UnknownHostException) {
                    emit(Resource.error("Please connect to the internet"))
                } else {
                    emit(Resource.error("Something went wrong"))
                }
                // Returning from the resourceFlow block ends both the loop and the flow after the
                // single error.
                return@resourceFlow
            }
            if (!response.isSuccessful) {
                // handleErrorResponse supplies either the formatted server error text or "Invalid
                // token" for a 401.
                emit(Resource.error(handleErrorResponse(response).second))
                return@resourceFlow
            }
            val data: NetworkLedgerResponse = response.body() ?: run {
                emit(Resource.error("Something went wrong"))
                return@resourceFlow
            }
            // A null details list adds nothing, but paging still goes on.
            nDetails.addAll(data.details ?: listOf())
            nEffectiveMode = data.effectiveMode
            nRecommendations = data.recommendedFrequencies
            lastSkippedCount = data.lastSkippedCount ?: 0
            // Paging stops only once a page reports that its last item was received.
            hasMoreToLoad = data.lastItemReceived.not()
        }
        // Null details, null names and empty names are dropped. Duplicate names collapse into a
        // single set entry.
        val allowedCustomers = nDetails.mapNotNull { detail -> detail?.name?.takeIf { it.isNotEmpty() } }.toSet()
        val contactMap = LinkedHashMap<String, CustomerContact?>()
        // The customer realm is opened only when there is at least one name to match.
        if (allowedCustomers.isNotEmpty()) {
            val nCustRealm = RealmUtils.getRealm(companyId)
            try {
                // Customers are matched and keyed by trimmed name. Each
                // contact goes through deepCopy before the realm is closed. If this throws, the
                // exception is logged and contactMap stays empty, because putAll runs only after
                // the whole chain completes.
                CustomerDao.getAll(nCustRealm, context)?.filter { it?.name?.trim() in allowedCustomers }?.associate { it.name!!.trim() to it.contact?.deepCopy() }
                    ?.let { contactMap.putAll(it) }
            } catch (e: Exception) {
                Analytics.logException(e)
            } finally {
                // Runs in finally, so the realm is closed whether the lookup succeeds or throws.
                RealmUtils.close(nCustRealm)
            }
        }
        // True for non-international subscriptions. It is passed to parse along with a phone
        // number utility.
        val withoutInternational = Utils.isInternationalSubscription(context).not()
        val phoneUtilsInstance = PhoneNumberUtil.createInstance(context)
        // Builds one response from the combined pages and converts it using the contact map. Names
        // missing from the map simply have no entry.
        val dirtyResult =
            NetworkLedgerResponse(nDetails, nEffectiveMode, nRecommendations).parse(
                withoutInternational,
                companyId!!,
                contactMap,
                phoneUtilsInstance
            )
        emit(Resource.success(dirtyResult))
    }

    override fun getModes(
        mostEffectiveMode: ModeOfReminder,
        modeCoinMap: Map<ModeOfReminder, ModeCost?>
    ): Flow<Resource<List<ModeAdapterItem>>> = resourceFlow {
        // An international subscription gets only email, selected and marked most effective,
        // whatever mostEffectiveMode says.
        if (Utils.isInternationalSubscription(context)) {
            val modeOfReminder: ModeOfReminder = ModeOfReminder.EMAIL
            emit(
                Resource.success(
                    listOf(
                        ModeAdapterItem(
                            mode = modeOfReminder,
                            isSelected = true,
                            isMostEffective = true,
                            cost = modeCoinMap?.get(modeOfReminder)
                        )
                    )
                )
            )
        } else {
            // All three modes start out selected, and the most effective one moves to the front.
            // sortedByDescending is stable, so with SMS as most effective the order becomes SMS,
            // WhatsApp, Email. With none matching, the order stays WhatsApp, SMS, Email.
            emit(
                Resource.success(
                    listOf(
                        ModeAdapterItem(
                            mode = ModeOfReminder.WHATS_APP,
                            isSelected = true,
                            isMostEffective = ModeOfReminder.WHATS_APP == mostEffectiveMode,
                            cost = modeCoinMap?.get(ModeOfReminder.WHATS_APP)
                        ),
                        ModeAdapterItem(
                            mode = ModeOfReminder.SMS,
                            isSelected = true,
                            isMostEffective = ModeOfReminder.SMS == mostEffectiveMode,
                            cost = modeCoinMap?.get(ModeOfReminder.SMS)
                        ),
                        ModeAdapterItem(
                            mode = ModeOfReminder.EMAIL,
                            isSelected = true,
                            isMostEffective = ModeOfReminder.EMAIL == mostEffectiveMode,
                            cost = modeCoinMap?.get(ModeOfReminder.EMAIL)
                        )
                    ).sortedByDescending { it.isMostEffective }
                )
            )
        }
    }

    override fun toggleModeSelection(
        modes: List<ModeAdapterItem>,
        mode: ModeOfReminder,
        isSelected: Boolean
    ): Flow<Resource<List<ModeAdapterItem>>> = resourceFlow {
        // Only items with the given mode get the new flag, and every other item is returned as the
        // same instance. A mode that is not in the list leaves the list unchanged.
        emit(Resource.success(modes.map { item -> if (item.mode == mode) item.copy(isSelected = isSelected) else item }))
    }

    override fun getFrequenciesForModes(
        modes: List<ModeOfReminder>,
        recommendedFrequencies: List<ARFrequency>?
    ): Flow<Resource<List<FrequencyAdapterItem>>> = resourceFlow {
        // Hands the modes and the recommendations, together with this repository, to the shared
        // emitter.
        getFrequenciesForModes(modes, this@ARSettingsFlowRepositoryImpl, recommendedFrequencies)
    }

    fun getRecommendedFrequencies(
        modes: List<ModeOfReminder>,
        recommendedFrequencies: List<ARFrequency>?
    ): Flow<Resource<List<FrequencyAdapterItem>>> = resourceFlow {
        // With no modes there are no frequency items at all. Otherwise each recommended frequency
        // becomes an item flagged as recommended, in the order given. A null recommendation list
        // yields an empty list.
        val items = if (modes.isEmpty()) {
            listOf()
        } else {
            recommendedFrequencies.orEmpty().map { getFrequencyAdapterItem(true, it) }
        }
        emit(Resource.success(items))
    }

    override fun editFrequency(frequencies: List<FrequencyAdapterItem>, frequency: ARFrequency): Flow<Resource<List<FrequencyAdapterItem>>> =
        resourceFlow {
            emitEditedFrequencies(frequencies, this@ARSettingsFlowRepositoryImpl, frequency)
        }

    fun editFrequencyOfPeriod(frequencies: List<FrequencyAdapterItem>, frequency: ARFrequency): Flow<Resource<List<FrequencyAdapterItem>>> =
        resourceFlow {
            emit(
                Resource.success(
                    frequencies.map { item ->
                        if (item.frequency.period == frequency.period) {
                            // Every item with the same period as the new frequency is replaced,
                            // and each keeps its recommended flag. If two items share a period,
                            // both are replaced.
                            getFrequencyAdapterItem(item.isRecommended, frequency)
                        } else {
                            item
                        }
                    }
                )
            )
        }

    override fun getFrequencyPreview(frequencies: List<ARFrequency>): Flow<Resource<List<PreviewAdapterItem>>> = resourceFlow {
        getFrequencyPreview(frequencies, this@ARSettingsFlowRepositoryImpl)
    }

    fun getFrequencyPreviewWithTitles(frequencies: List<ARFrequency>): Flow<Resource<List<PreviewAdapterItem>>> = resourceFlow {
        emit(
            Resource.success(
                frequencies.mapIndexed { index, frequency ->
                    val shouldShowTitle: Boolean = index == 0 || frequencies[index].period != frequencies[index - 1].period
                    PreviewAdapterItem(
                        frequency = frequency,
                        shouldShowTitle = shouldShowTitle,
                        title = getFrequencyAdapterItem(false, frequency).title
                    )
                }
            )
        )
    }

    override fun getUpdatedLedgerDetails(
        salesLedgerName: String,
        ledgers: List<LedgerReminderDetail>,
        modes: List<ModeOfReminder>,
        frequencies: List<ARFrequency>
    ): Flow<Resource<List<LedgerReminderDetail>>> = resourceFlow {
        getUpdatedLedgerDetails(salesLedgerName, this@ARSettingsFlowRepositoryImpl, ledgers, modes, frequencies)
    }

    /**
     * The JvmName gives this overload its own JVM signature, since a nullable salesLedgerName
     * erases to the same String parameter as the override.
     */
    @JvmName("getUpdatedLedgerDetailsOfSalesLedger")
    fun getUpdatedLedgerDetails(
        salesLedgerName: String?,
        ledgers: List<LedgerReminderDetail>,
        modes: List<ModeOfReminder>,
        frequencies: List<ARFrequency>
    ): Flow<Resource<List<LedgerReminderDetail>>> = resourceFlow {
        // createMockLedgers applies the chosen modes and frequencies to the given ledgers, using
        // the context and the sales ledger name.
        emit(
            Resource.success(
                createMockLedgers(
                    context,
                    salesLedgerName,
                    ledgers,
                    modes,
                    frequencies
                )
            )
        )
    }

    /**
     * Turns the edited ledgers into one or more request bodies and sends them in parallel. The
     * company from the last successful save is then reported. A 401 on any call ends the flow with
     * an error. Other failures only add a partial-failure message, as long as at least one save
     * succeeded.
     */
    override fun saveARSettings(
        companyId: String,
        isFresh: Boolean,
        isSelectAll: Boolean,
        masterLedgers: List<LedgerReminderDetail>,
        ledgers: List<LedgerReminderDetail>
    ): Flow<Resource<SaveSettingsResponse>> = resourceFlow {
        val token: String? = getUserToken()
        val currentUser: User? = User.getCurrentUser(context)
        val userId: String? = getUserId(currentUser)
        val company: CompanyObject? = CompanyObject.getCompanyByCompanyId(companyId)
        val subscriptionId: String? = getSubscriptionId(company)
        val trueDeviceId: String? = getDeviceId(subscriptionId)
        // The master ledgers become a map from name to (settings, modes). This map separates modes
        // a ledger already had from newly added ones.
        val networkDetails: List<NetworkAutoReminderDetail> = getNetworkDetails(isSelectAll, ledgers, masterLedgers.getLedgerSettingsMap())
        // The parallel calls all write to this list, so additions are synchronized. The stored
        // index keeps the original request order.
        val assignedPositionsAndResponses = ArrayList<Pair<Int, Response<CompanyObject>>>()
        // coroutineScope waits for every launched call before the results are read. If one call
        // throws, the scope cancels the rest and the exception propagates out of this block.
        coroutineScope {
            networkDetails.forEachIndexed { index, networkAutoReminderDetail ->
                launch {
                    val responseForThisCall: Response<CompanyObject> =
                        api.saveARSettings(
                            token.orEmpty(),
                            userId.orEmpty(),
                            trueDeviceId.orEmpty(),
                            subscriptionId.orEmpty(),
                            "1",
                            "android",
                            companyId,
                            3,
                            !isSelectAll,
                            isSelectAll,
                            networkAutoReminderDetail
                        )
                    synchronized(assignedPositionsAndResponses) {
                        assignedPositionsAndResponses.add(index to responseForThisCall)
                    }
                }
            }
        }
        val savedCompanies = ArrayList<CompanyObject>()
        // Results are sorted by request index, so "last" below means the highest-numbered success.
        // For example, if requests 0 and 2 succeed and 1 fails with a 500, the result is the
        // company from request 2 plus the warning.
        for (assignedResponse in assignedPositionsAndResponses.sortedBy { it.first }) {
            val response = assignedResponse.second
            // A successful response with a null body is not counted as saved, so it also triggers
            // the partial-failure message.
            if (response.isSuccessful) {
                response.body()?.let { savedCompanies.add(it) }
                continue
            }
            val error = handleErrorResponse(response)
            // Only a 401 stops processing. Any other error is skipped.
            if (error.first == 401) {
                emit(Resource.error(error.second))
                return@resourceFlow
            }
        }
        if (savedCompanies.isNotEmpty()) {
            emit(
                Resource.success(
                    SaveSettingsResponse(
                        savedCompanies.last(),
                        if (savedCompanies.size != assignedPositionsAndResponses.size) "Failed to update some settings!" else null,
                        isFresh
                    )
                )
            )
        } else {
            emit(Resource.error("Something went wrong"))
        }
    }

    override fun updateCurrentStep(steps: List<ARStepperViewItem>, step: ARStep): Flow<Resource<List<ARStepperViewItem>>> = resourceFlow {
        emitUpdatedSteps(steps, step)
    }

    /**
     * Marks matching steps as selected in place, which changes the caller's items, and emits the
     * same list. No step is ever deselected.
     */
    fun selectCurrentStep(steps: List<ARStepperViewItem>, step: ARStep): Flow<Resource<List<ARStepperViewItem>>> = resourceFlow {
        steps.forEach { item ->
            if (item.step == step) {
                item.isSelected = true
            }
        }
        emit(Resource.success(steps))
    }

    override fun updateTime(companyId: String, time: Long): Flow<Resource<CompanyObject>> = resourceFlow {
        val subscriptionId: String? = getSubscriptionId(CompanyObject.getCompanyByCompanyId(companyId))
        // Credentials are resolved the same way as for the other calls, with each null replaced by
        // an empty string.
        val response: Response<CompanyObject> = api.updateTime(
            getUserToken().orEmpty(),
            getUserId(User.getCurrentUser(context)).orEmpty(),
            getDeviceId(subscriptionId).orEmpty(),
            subscriptionId.orEmpty(),
            "1",
            "android",
            companyId,
            1,
            NetworkAutoReminderTimeRequest(time)
        )
        val body = response.body()
        // Success needs both a 2xx status and a non-null body. A 2xx response with an empty body
        // is therefore reported as an error.
        if (response.isSuccessful && body != null) {
            emit(Resource.success(body))
        } else {
            emit(Resource.error(handleErrorResponse(response).second))
        }
    }

    /**
     * Replaces every null argument with an empty string before calling the API. The "1" and
     * "android" values are passed as fixed arguments.
     */
    private suspend fun getLedgerReminderSettings(
        token: String?,
        userId: String?,
        trueDeviceId: String?,
        subscriptionId: String?,
        companyId: String?,
        fetchAllSettings: Boolean,
        ledgerName: String?,
        lastSkippedCount: Int,
        maxCount: Int
    ): Response<NetworkLedgerResponse> = api.getAllLedgerReminderSettings(
        token.orEmpty(),
        userId.orEmpty(),
        trueDeviceId.orEmpty(),
        subscriptionId.orEmpty(),
        "1",
        "android",
        companyId.orEmpty(),
        fetchAllSettings,
        ledgerName.orEmpty(),
        lastSkippedCount,
        maxCount
    )

    /**
     * Builds display text from the period of the frequency. The Boolean argument becomes
     * isRecommended. Each missing description becomes an empty string.
     */
    internal fun getFrequencyAdapterItem(shouldShowTitle: Boolean, frequency: ARFrequency): FrequencyAdapterItem = when (frequency.period) {
        Period.ON_BILL_DUE -> {
            // For example, a noOfDaysCycleAfterDueDate of 7 gives the description "Remind every 7
            // days until paid".
            FrequencyAdapterItem(
                title = context.resources.getString(R.string.label_on_bill_due_date),
                description = frequency.noOfDaysCycleAfterDueDate?.let {
                    "Remind every $it days until paid"
                } ?: "",
                frequency = frequency,
                isRecommended = shouldShowTitle
            )
        }

        Period.DAILY -> {
            FrequencyAdapterItem(
                title = context.resources.getString(R.string.label_every_day), description = "", frequency = frequency, isRecommended = shouldShowTitle
            )
        }

        // A frequencyOfWeek that is null or 1 gets the weekly title, and any other value gets the
        // alternate-week title. Blank formatted days give no description.
        Period.WEEKLY -> {
            FrequencyAdapterItem(
                title = if ((frequency.frequencyOfWeek ?: 1) == 1) context.resources.getString(R.string.label_weekly)
                else context.resources.getString(R.string.label_alternate_week),
                description = frequency.days?.getFormattedWeekDays()?.trim()?.takeIf { days -> days.isNotEmpty() }?.let { "On $it" } ?: "",
                frequency = frequency,
                isRecommended = shouldShowTitle
            )
        }

        Period.MONTHLY -> {
            FrequencyAdapterItem(
                title = context.resources.getString(R.string.label_monthly),
                description = frequency.days?.getFormattedMonthDays()?.trim()?.takeIf { days -> days.isNotEmpty() }?.let { "On $it" } ?: "",
                frequency = frequency,
                isRecommended = shouldShowTitle
            )
        }
    }

    /**
     * Builds the request bodies. originalList maps each ledger name to the settings and modes it
     * already had, and decides which settings count as new.
     */
    private fun getNetworkDetails(
        isAllSelected: Boolean, currentList: List<LedgerReminderDetail>, originalList: Map<String, Pair<List<LedgerSettings>, List<ModeOfReminder>>>
    ): List<NetworkAutoReminderDetail> = when {
        isAllSelected -> {
            // One setting per mode, taken from the first ledger
            val modeSettings = LinkedHashMap<ModeOfReminder?, LedgerSettings>()
            // Ledgers that are unknown, or that carry any mode not already set for them, end up as
            // newLedgers.
            val excludedLedgers = LinkedHashSet<String>()
            if (currentList.isNotEmpty()) {
                // Only the first setting seen for each mode in the first ledger is kept, and later
                // duplicates are ignored.
                currentList[0].settings.forEach { ledgerSetting ->
                    if (!modeSettings.containsKey(ledgerSetting.mode)) modeSettings[ledgerSetting.mode] = ledgerSetting
                }
            }
            currentList.forEach { eachLedger ->
                if (originalList.containsKey(eachLedger.name)) {
                    val alreadySetModes = originalList[eachLedger.name]?.second
                    eachLedger.settings.forEach { ledgerSetting ->
                        if (alreadySetModes?.contains(ledgerSetting.mode) != true) excludedLedgers.add(eachLedger.name)
                    }
                } else {
                    excludedLedgers.add(eachLedger.name)
                }
            }
            // Select-all always yields exactly one request body, even when currentList is empty.
            listOf(
                NetworkAutoReminderDetail(
                    newLedgers = excludedLedgers.toList(),
                    settings = modeSettings.values.toList().toNetwork()
                )
            )
        }

        else -> {
            // Ledgers are sent in chunks of 166 per request
            currentList.split(166).map { ledgers ->
                val setFrequencyModes = mutableListOf<LedgerSettings>()
                // Settings for modes a ledger already had go into the first list. New-mode
                // settings of known ledgers have their ledgerName blanked. Every setting of an
                // unknown ledger is kept unchanged.
                val customSetSettings = mutableListOf<LedgerSettings>()
                // Each chunk becomes one request. For example, 400 ledgers give bodies for 166,
                // 166 and 68 ledgers.
                ledgers?.forEach { eachLedger ->
                    if (originalList.containsKey(eachLedger.name)) {
                        val alreadySetModes = originalList[eachLedger.name]?.second
                        eachLedger.settings.forEach {
                            if (alreadySetModes?.contains(it.mode) == true) setFrequencyModes.add(it)
                            else customSetSettings.add(it.copy(ledgerName = ""))
                        }
                    } else {
                        customSetSettings.addAll(eachLedger.settings)
                    }
                }
                // The constructor arguments are positional, so swapping the two lists would swap
                // the already-set settings with the new ones.
                NetworkAutoReminderDetail(setFrequencyModes.toNetwork(), customSetSettings.toNetwork())
            }
        }
    }

    internal fun getUserToken(): String? = LocalConfig.getStringValue(context, "user_token")

    internal fun getUserId(currentUser: User?): String? = currentUser?.id?.trim()

    internal fun getSubscriptionId(company: CompanyObject?): String? = company?.subscriptionId?.trim()

    /**
     * Uses the subscription-specific registration when a subscription id is present, and the
     * default registration otherwise.
     */
    internal fun getDeviceId(subscriptionId: String?): String? {
        val registration = if (subscriptionId.isNullOrEmpty()) Registration.getRegistrationFromConfig(context)
        else Registration.getRegistrationFromConfigInSubscription(context, subscriptionId)
        val deviceId: String? = registration?.deviceId?.trim()
        // A device id that is missing or blank after trimming falls back to the locally stored
        // device id.
        return if (deviceId.isNullOrEmpty()) LocalConfig.getDeviceId(context)?.trim() else deviceId
    }

    /**
     * A null response is treated as code 500. A 401 always maps to "Invalid token". Any other code
     * formats the error body, with the connection message passed as the fallback.
     */
    internal fun <T> handleErrorResponse(response: Response<T>?): Pair<Int, String> {
        val code = response?.code() ?: 500
        val message = if (code != 401) {
            Utils.formatErrorMessage(response?.errorBody(), "Failed to connect to server. Please try again.")
        } else {
            "Invalid token"
        }
        return Pair(code, message)
    }
}
