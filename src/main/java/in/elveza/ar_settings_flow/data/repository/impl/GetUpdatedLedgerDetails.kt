/*
 * Applies reminder modes and frequencies to ledgers through setARSettingsForLedgers. The flow
 * version needs a company id and emits a localized error when it is missing. createMockLedgers
 * instead passes the sales ledger name as the first argument, leaves its context unused and
 * returns the list directly.
 */
package `in`.elveza.ar_settings_flow.data.repository.impl

import android.content.Context
import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.pojo.Resource
import `in`.elveza.utils.extensions.setARSettingsForLedgers
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<LedgerReminderDetail>>>.getUpdatedLedgerDetails(
    companyId: String?,
    impl: ARSettingsFlowRepositoryImpl,
    ledgers: List<LedgerReminderDetail>,
    modes: List<ModeOfReminder>,
    frequencies: List<ARFrequency>
) {
    // Null and "" both end here. Nothing is applied, and only the error is emitted.
    if (companyId.isNullOrEmpty()) {
        emit(Resource.error(impl.context.resources.getString(R.string.company_not_found)))
        return
    }
    // The isNullOrEmpty check smart-casts companyId to a non-null String here.
    val updatedLedgerDetails = ledgers.setARSettingsForLedgers(companyId, modes, frequencies)
    emit(Resource.success(updatedLedgerDetails))
}

/**
 * The ledgers with the given modes and frequencies set for the sales ledger's company; an empty
 * name gives no ledgers.
 */
internal fun createMockLedgers(
    context: Context,
    salesLedgerName: String?,
    ledgers: List<LedgerReminderDetail>,
    modes: List<ModeOfReminder>,
    frequencies: List<ARFrequency>
): List<LedgerReminderDetail> = ledgers.setARSettingsForLedgers(salesLedgerName, modes, frequencies)
