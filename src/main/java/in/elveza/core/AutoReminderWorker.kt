/*
 * Runs as a background WorkManager job that turns off reminder settings for the current company's
 * creditor ledgers, then sets that company's creditor filter flag in local config. doWork first
 * injects the repository. It reads the names of customers in the Sundry Creditors group from
 * Realm, fetches all ledger reminder settings, and sets every setting of active creditor ledgers
 * to INACTIVE before saving. The flag is written when there are no creditors, when no active
 * ledger matches, or after a successful save. If the fetch or save emits no SUCCESS state, the
 * flag stays unset, yet the worker still returns success.
 */
package `in`.elveza.core

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.norritro.androidcore.config.LocalConfig

import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.ar_settings_flow.data.model.LedgerSettings
import `in`.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository
import `in`.elveza.ar_settings_flow.data.use_case.GetAllLedgerReminderSettingsUseCase
import `in`.elveza.ar_settings_flow.data.use_case.SaveARSettingsUseCase
import `in`.elveza.dao.CustomerDao
import `in`.elveza.enums.Status
import `in`.elveza.framework.Injector
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.utils.RealmUtils
import `in`.elveza.utils.extensions.getTheActiveLedgers

import javax.inject.Inject

class AutoReminderWorker(private val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var repo: ARSettingsFlowRepository
    override suspend fun doWork(): Result {
        // Must run before the lazy use cases are first read, because they are built from the
        // injected repo.
        Injector.getComponent().inject(this@AutoReminderWorker)
        val creditorList = mutableListOf<String>()
        // With no current company, nothing is done and the job reports failure.
        val company = CompanyObject.getCurrCompany(context)
            ?: return Result.failure()
        val realm = RealmUtils.getCurrentRealm()
        try {
            val creditorType = listOf("Sundry Creditors")
            CustomerDao.getByGroupList(realm, creditorType)?.forEach {
                // Null or empty names are skipped so they cannot match a ledger.
                if (!it?.name.isNullOrEmpty()) {
                    creditorList.add(it?.name!!)
                }
            }
        } finally {
            // Closes the Realm even if the query throws; the names have already been copied out as
            // plain strings.
            RealmUtils.close(realm)
        }
        if (creditorList.isNotEmpty()) {
            // Handles each emitted state; only SUCCESS states act, and other statuses are ignored.
            getAllLedgerReminderSettingsUseCase(company.companyId, true).collect {
                if (it.status == Status.SUCCESS) {
                    val data = it.data?.details.orEmpty()
                    val activeLedgers = data.getTheActiveLedgers()
                    // Deactivate every reminder setting of the active creditor ledgers
                    val updatedLedgers = activeLedgers.filter { ledger ->
                        ledger.name in creditorList
                    }.map { ledger ->
                        ledger.copy(settings = ledger.settings.map { settings ->
                            settings.copy(status = LedgerSettings.Status.INACTIVE)
                        })
                    }
                    if (updatedLedgers.isNotEmpty()) {
                        updateLedgerSettings(updatedLedgers, company, data)
                    } else {
                        setCreditorFilter(company.companyId)
                    }
                }
            }
        } else {
            setCreditorFilter(company.companyId)
        }
        return Result.success()
    }

    private suspend fun updateLedgerSettings(
        updatedLedgers: List<LedgerReminderDetail>, company: CompanyObject,
        data: List<LedgerReminderDetail>
    ) {
        // Sends both the full settings list and the changed ledgers.
        saveARSettingsUseCase.invoke(
            company.companyId, false, false,
            data, updatedLedgers
        ).collect {
            if (it.status == Status.SUCCESS) {
                company.companyId?.let { setCreditorFilter(it) }
            }
        }
    }

    /**
     * Built on first use, by which time repo has been injected.
     */
    private val getAllLedgerReminderSettingsUseCase by lazy {
        GetAllLedgerReminderSettingsUseCase(repo)
    }

    private val saveARSettingsUseCase by lazy {
        SaveARSettingsUseCase(repo)
    }

    private fun setCreditorFilter(companyId: String) {
        LocalConfig.putBooleanValue(
            context,
            companyId + "_is_creditor_filter_checked",
            true
        )
    }
}
