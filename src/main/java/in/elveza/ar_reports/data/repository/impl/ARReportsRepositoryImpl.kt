/*
 * Loads auto-reminder job reports from ARReportsApi in pages, builds the list of status filter
 * choices, filters jobs locally, fetches a single job by id, and exports jobs as a CSV file. The
 * private helpers rebuild credentials on every call from LocalConfig, the current User,
 * CompanyObject and Registration, and the request builders turn them into non-null strings. Each
 * public method returns a resourceFlow that emits one Resource. It is an error for a network
 * exception, a non-successful response (message from handleErrorResponse) or an unusable body, and
 * a success otherwise. The CSV export flattens the per-ledger contact-to-status maps built by
 * getDataMap into one row per contact slot.
 */
package `in`.elveza.ar_reports.data.repository.impl

import android.content.Context
import com.opencsv.CSVWriter
import com.norritro.androidcore.config.LocalConfig
import `in`.elveza.ar_reports.data.api.ARReportsApi
import `in`.elveza.ar_reports.data.model.ARJobData
import `in`.elveza.ar_reports.data.model.ARJobLedgerDetail
import `in`.elveza.ar_reports.data.model.AutoReminderJob
import `in`.elveza.ar_reports.data.model.AutoReminderJob.Status
import `in`.elveza.ar_reports.data.model.network.NetworkAutoReminderJobs
import `in`.elveza.ar_reports.data.model.network.parse
import `in`.elveza.ar_reports.data.repository.contract.ARReportsRepository
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Registration
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.User
import `in`.elveza.presenters.AutoReminderPresenter
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.resourceFlow
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import java.io.FileWriter
import java.net.UnknownHostException
import kotlin.math.max

class ARReportsRepositoryImpl(
    private val context: Context,
    private val api: ARReportsApi
) : ARReportsRepository {

    override fun getAutoReminderJobs(
        companyId: String?,
        startDate: Long,
        endDate: Long
    ): Flow<Resource<ARJobData>> {
        return resourceFlow {
            val authToken = getUserToken()
            val userId = getUserId(User.getCurrentUser(context))
            val company = CompanyObject.getCompanyByCompanyId(companyId)
            val subscriptionId = getSubscriptionId(company)
            val deviceId = getDeviceId(subscriptionId)

            // Page size; the loop keeps requesting while each batch is exactly this long. With 45
            // jobs the requests use offsets 0, 20 and 40, get 20, 20 and 5 jobs, and stop after
            // the third.
            val size = 20
            // These flags stay true once set, so later batches are scanned only for statuses not
            // yet seen.
            var hasSuccess = false
            var hasPartial = false
            var hasFailed = false
            val jobs = ArrayList<AutoReminderJob>()
            // Fetch batches using the number of jobs already loaded as offset until a short batch arrives
            while (true) {
                // The offset is the count already collected. Any failure ends the flow with one
                // error, and jobs loaded in earlier batches are dropped.
                val response = try {
                    getARJobBatch(
                        authToken,
                        userId,
                        deviceId,
                        subscriptionId,
                        companyId,
                        startDate,
                        endDate,
                        jobs.size,
                        size
                    )
                } catch (e: UnknownHostException) {
                    emit(Resource.error("Please connect to the internet"))
                    return@resourceFlow
                } catch (e: Exception) {
                    emit(Resource.error("Something went wrong"))
                    return@resourceFlow
                }
                if (!response.isSuccessful) {
                    val errorMessage = handleErrorResponse(response).second
                    emit(Resource.error(errorMessage))
                    return@resourceFlow
                }
                // A null body skips parse through the safe call, so a missing body and a body that
                // parses to null take the same error path.
                val body = response.body().let { it?.parse() }
                if (body == null) {
                    emit(Resource.error("Something went wrong"))
                    return@resourceFlow
                }

                jobs.addAll(body)
                if (!hasSuccess) {
                    hasSuccess = body.any { it.status == Status.SUCCESS }
                }
                if (!hasPartial) {
                    hasPartial = body.any { it.status == Status.PARTIAL_SUCCESS }
                }
                if (!hasFailed) {
                    hasFailed = body.any { it.status == Status.FAILED }
                }

                // Any size other than the page size ends paging, including an empty batch when the
                // total is an exact multiple of 20.
                if (body.size != size) break
            }

            // Choices are ordered FAILED, PARTIAL_SUCCESS, SUCCESS, with ALL put first only when
            // at least one appears. Jobs with SUCCESS and FAILED give [ALL, FAILED, SUCCESS]; jobs
            // with none of these give an empty list.
            val statuses = ArrayList<Status>()
            if (hasFailed) statuses.add(Status.FAILED)
            if (hasPartial) statuses.add(Status.PARTIAL_SUCCESS)
            if (hasSuccess) statuses.add(Status.SUCCESS)
            if (statuses.isNotEmpty()) statuses.add(0, Status.ALL)

            emit(
                Resource.success(
                    ARJobData(
                        jobs,
                        statuses
                    )
                )
            )
        }
    }

    override fun filterData(
        selectedStatus: Status,
        masterList: List<AutoReminderJob>
    ): Flow<Resource<List<AutoReminderJob>>> {
        return resourceFlow {
            // ALL or an empty input returns the given list itself, unfiltered.
            val filteredList: List<AutoReminderJob> = if (selectedStatus == Status.ALL || masterList.isEmpty()) {
                masterList
            } else {
                masterList.filter { it.status == selectedStatus }
            }
            emit(Resource.success(filteredList))
        }
    }

    override fun downloadARReport(
        jobs: List<AutoReminderJob>?,
        displayText: String
    ): Flow<Resource<String>> = resourceFlow {
        // Nothing is written for a null or empty job list.
        if (jobs.isNullOrEmpty()) {
            emit(Resource.error("Something went wrong"))
        } else {
            val data = ArrayList<Array<String>>()
            val fileName = "AR_Report_$displayText.csv"
            val title = "Detail Report - $displayText"
            val headers = arrayOf(
                "Date", "Ledger Name",
                "Mobile", "Status",
                "Email", "Status",
                "WhatsApp", "Status"
            )
            val file = Utils.getFile(context, "ElveZa", fileName, true)
            for (job in jobs) {
                val smsList = job.smsList
                val emailList = job.emailList
                val whatsAppList = job.whatsAppList
                val errorMessage = job.errorMessage
                // Ledger names are merged in first-seen order across email, then SMS, then
                // WhatsApp, so each ledger gets one block of rows per job.
                val ledgerNames = LinkedHashSet<String>()
                val emailMap = LinkedHashMap<String, Map<String, ARJobLedgerDetail.Status>>()
                getDataMap(emailList, ModeOfReminder.EMAIL, errorMessage)?.also { emailData ->
                    ledgerNames.addAll(emailData.first)
                    emailMap.putAll(emailData.second)
                }
                val smsMap = LinkedHashMap<String, Map<String, ARJobLedgerDetail.Status>>()
                getDataMap(smsList, ModeOfReminder.SMS, errorMessage)?.also { smsData ->
                    ledgerNames.addAll(smsData.first)
                    smsMap.putAll(smsData.second)
                }
                val whatsAppMap = LinkedHashMap<String, Map<String, ARJobLedgerDetail.Status>>()
                getDataMap(whatsAppList, ModeOfReminder.WHATS_APP, errorMessage)?.also { waData ->
                    ledgerNames.addAll(waData.first)
                    whatsAppMap.putAll(waData.second)
                }
                if (ledgerNames.isNotEmpty()) {
                    for (name in ledgerNames) {
                        val emails = (emailMap[name] ?: emptyMap())
                        val sms = (smsMap[name] ?: emptyMap())
                        val wa = (whatsAppMap[name] ?: emptyMap())
                        // A ledger gets as many rows as its longest contact map, and shorter
                        // columns are padded with "N/A". For example, two SMS numbers and one
                        // email give two rows, and the second row's email columns are "N/A". A
                        // ledger absent from all three maps gets zero rows.
                        val count = max(emails.size, max(sms.size, wa.size))
                        for (index in 0 until count) {
                            // Column order SMS, Email, WhatsApp matches the headers. Keys and
                            // values are paired by index, which relies on the LinkedHashMap
                            // iteration order.
                            data.add(
                                arrayOf(
                                    Utils.getDayAndMonth(job.time),
                                    name,
                                    sms.keys.elementAtOrNull(index) ?: "N/A",
                                    sms.values.elementAtOrNull(index)?.value ?: "N/A",
                                    emails.keys.elementAtOrNull(index) ?: "N/A",
                                    emails.values.elementAtOrNull(index)?.value ?: "N/A",
                                    wa.keys.elementAtOrNull(index) ?: "N/A",
                                    wa.values.elementAtOrNull(index)?.value ?: "N/A"
                                )
                            )
                        }
                    }
                }
            }
            // An existing file is deleted before it is opened in append mode, so the output starts
            // from an empty file either way.
            val writer = if (file.exists() && !file.isDirectory) {
                file.delete()
                CSVWriter(FileWriter(file.absoluteFile, true))
            } else {
                CSVWriter(FileWriter(file.absoluteFile))
            }
            // The finally block closes the writer even if the notification or emit throws.
            try {
                if (title.isNotEmpty()) {
                    val titleArr = arrayOf(title)
                    writer.writeNext(titleArr)
                }
                writer.writeNext(headers)
                for (result in data) {
                    writer.writeNext(result)
                }
                AutoReminderPresenter.showFileDownloadNotification(context, file)
                emit(Resource.success("File saved successfully."))
            } finally {
                writer.close()
            }
        }
    }

    override fun getAutoReminderJobById(
        jobId: String?,
        companyId: String?
    ): Flow<Resource<AutoReminderJob>> {
        return resourceFlow {
            val company = CompanyObject.getCompanyByCompanyId(companyId)
            val subscriptionId = getSubscriptionId(company)
            // Credential lookups run inside the try, so their exceptions also become error
            // resources.
            val response = try {
                val authToken = getUserToken()
                val userId = getUserId(User.getCurrentUser(context))
                val deviceId = getDeviceId(subscriptionId)
                // Uses the same fixed version, platform and trailing numeric arguments as the
                // batch request.
                api.getAutoReminderJobById(
                    authToken.orEmpty(),
                    userId.orEmpty(),
                    deviceId.orEmpty(),
                    subscriptionId.orEmpty(),
                    "1",
                    "android",
                    companyId.orEmpty(),
                    jobId.orEmpty(),
                    3
                )
            } catch (e: UnknownHostException) {
                emit(Resource.error("Please connect to the internet"))
                return@resourceFlow
            } catch (e: Exception) {
                emit(Resource.error("Something went wrong"))
                return@resourceFlow
            }
            if (response.isSuccessful) {
                val body = response.body().let { it?.parse() }
                // Only the first parsed job is returned; a null or empty result is an error.
                if (body.isNullOrEmpty()) emit(Resource.error("Something went wrong"))
                else emit(Resource.success(body[0]))
            } else {
                emit(Resource.error(handleErrorResponse(response).second))
            }
        }
    }

    /**
     * Nullable credentials become empty strings. Exceptions are not caught here;
     * getAutoReminderJobs maps them to error resources.
     */
    private suspend fun getARJobBatch(
        authToken: String?,
        userId: String?,
        deviceId: String?,
        subscriptionId: String?,
        companyId: String?,
        startDate: Long,
        endDate: Long,
        offset: Int,
        size: Int
    ): Response<NetworkAutoReminderJobs> {
        return api.getAutoReminderJobs(
            authToken.orEmpty(),
            userId.orEmpty(),
            deviceId.orEmpty(),
            subscriptionId.orEmpty(),
            "1",
            "android",
            companyId.orEmpty(),
            startDate,
            endDate,
            offset,
            size,
            3
        )
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns the trimmed ledger names and,
     * for each ledger, an ordered map from contact (email for EMAIL mode, phone number for every
     * other mode, including null) to delivery status. Entries with a null status are skipped
     * entirely.
     */
    private fun getDataMap(
        jobLedgerDetails: List<ARJobLedgerDetail>?,
        modeOfReminder: ModeOfReminder?,
        error: String?
    ): Pair<Set<String>, Map<String, Map<String, ARJobLedgerDetail.Status>>>? {
        if (jobLedgerDetails.isNullOrEmpty()) {
            return null
        }
        val dataMap = LinkedHashMap<String, MutableMap<String, ARJobLedgerDetail.Status>>()
        val ledgerNames = LinkedHashSet<String>()
        val filteredList = jobLedgerDetails.filter { it.status != null }
        for (item in filteredList) {
            // Trimming merges names that differ only by surrounding spaces into one ledger.
            val ledgerName = item.name.trim()
            ledgerNames.add(ledgerName)
            // A fresh map is stored only once a key is written, so a ledger whose entries all lack
            // a contact can be in the name set but missing from the map.
            val dataSet: MutableMap<String, ARJobLedgerDetail.Status> = dataMap[ledgerName] ?: LinkedHashMap()

            val key = if (modeOfReminder == ModeOfReminder.EMAIL) {
                item.email
            } else {
                item.number
            }

            // A repeated contact within a ledger overwrites the earlier status. Entries without a
            // contact are kept under "-" only when the job has an error message; otherwise they
            // are dropped.
            if (!key.isNullOrEmpty()) {
                // The filter above has already removed entries whose status is null.
                dataSet[key] = item.status!!
                dataMap[ledgerName] = dataSet
            } else if (!error.isNullOrEmpty()) {
                dataSet["-"] = item.status!!
                dataMap[ledgerName] = dataSet
            }
        }
        return Pair(ledgerNames, dataMap)
    }

    private fun getUserToken(): String? {
        // May be null; the request builders send it as an empty string.
        return LocalConfig.getStringValue(context, "user_token")
    }

    private fun getUserId(user: User?): String? {
        return user?.id?.trim()
    }

    private fun getSubscriptionId(company: CompanyObject?): String? {
        return company?.subscriptionId?.trim()
    }

    /**
     * Uses the registration stored for the subscription when an id is given, else the default
     * registration. It falls back to LocalConfig's device id when the registration's id is null or
     * blank after trimming.
     */
    private fun getDeviceId(subscriptionId: String?): String? {
        val registration = if (!subscriptionId.isNullOrEmpty()) {
            Registration.getRegistrationFromConfigInSubscription(context, subscriptionId)
        } else {
            Registration.getRegistrationFromConfig(context)
        }
        val id = registration?.deviceId?.trim()
        return if (id.isNullOrEmpty()) {
            LocalConfig.getDeviceId(context)?.trim()
        } else {
            id
        }
    }

    /**
     * A null response is treated as code 500. A 401 gets a fixed message, and other codes get a
     * message formatted from the error body with a generic fallback. Callers use only the message.
     */
    private fun <T> handleErrorResponse(response: Response<T>?): Pair<Int, String> {
        val code = response?.code() ?: 500
        val errorMessage = if (code == 401) {
            "Invalid token"
        } else {
            Utils.formatErrorMessage(
                response?.errorBody(),
                "Failed to connect to server. Please try again."
            )
        }
        return Pair(code, errorMessage)
    }
}
