/*
 * Declares the data operations behind the reminder settings flow. These cover loading groups,
 * ledger reminder settings and outstanding amounts, building the mode, frequency, preview and
 * stepper lists, updating the reminder time and saving the settings. Every method returns a Flow
 * of Resource, so results arrive by collecting the flow. Several methods take the current list and
 * emit a new one, so the caller keeps that list between calls.
 */
package `in`.elveza.ar_settings_flow.data.repository.contract

import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.ARLedgerFilter
import `in`.elveza.ar_settings_flow.data.model.ARStep
import `in`.elveza.ar_settings_flow.data.model.FrequencyAdapterItem
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.ar_settings_flow.data.model.LedgerResponse
import `in`.elveza.ar_settings_flow.data.model.ModeAdapterItem
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ar_settings_flow.data.model.PreviewAdapterItem
import `in`.elveza.ar_settings_flow.data.model.SaveSettingsResponse
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.CustomerAndAmount
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.view.ar_steppers_view.ARStepperViewItem
import `in`.elveza.wallet.data.ModeCost
import kotlinx.coroutines.flow.Flow

interface ARSettingsFlowRepository {

    fun getGroupList(): Flow<Resource<List<String>>>

    fun getAllLedgerReminderSettings(
        companyId: String,
        isDataRequired: Boolean,
        customQuery: String,
    ): Flow<Resource<LedgerResponse>>

    fun getAutoReminderOutstanding(
        searchRequest: SearchRequest,
        filterBy: ARLedgerFilter,
        newGroups: List<String>
    ): Flow<Resource<List<CustomerAndAmount>>>

    fun updateTime(companyId: String, reminderTime: Long): Flow<Resource<CompanyObject>>

    fun getFrequencyPreview(
        frequencyList: List<ARFrequency>,
    ): Flow<Resource<List<PreviewAdapterItem>>>

    /**
     * Takes the current frequency items and the edited frequency, and emits the resulting list for
     * the caller to show in place of its own.
     */
    fun editFrequency(
        frequencyItems: List<FrequencyAdapterItem>,
        item: ARFrequency,
    ): Flow<Resource<List<FrequencyAdapterItem>>>

    /**
     * Combines the chosen modes and frequencies with the full ledger detail list of one company.
     */
    fun getUpdatedLedgerDetails(
        companyId: String,
        allLedgerDetails: List<LedgerReminderDetail>,
        selectedModes: List<ModeOfReminder>,
        selectedFrequencies: List<ARFrequency>,
    ): Flow<Resource<List<LedgerReminderDetail>>>

    /**
     * Sales and purchase ledgers go in as separate lists, beside the company-level and global
     * enable flags.
     */
    fun saveARSettings(
        companyId: String,
        isAutoReminderEnabled: Boolean,
        isARGlobalEnable: Boolean,
        automaticSales: List<LedgerReminderDetail>,
        automaticPurchases: List<LedgerReminderDetail>,
    ): Flow<Resource<SaveSettingsResponse>>

    /**
     * Values in modeCost are nullable, so a mode may have no cost attached.
     */
    fun getModes(mode: ModeOfReminder, modeCost: Map<ModeOfReminder, ModeCost?>): Flow<Resource<List<ModeAdapterItem>>>

    fun toggleModeSelection(
        modeItems: List<ModeAdapterItem>,
        itemType: ModeOfReminder,
        isSelected: Boolean,
    ): Flow<Resource<List<ModeAdapterItem>>>

    /**
     * reminderFrequencies is nullable, so a caller with no earlier frequencies can pass null.
     */
    fun getFrequenciesForModes(
        selectedModes: List<ModeOfReminder>,
        reminderFrequencies: List<ARFrequency>?,
    ): Flow<Resource<List<FrequencyAdapterItem>>>

    /**
     * Emits the stepper items for currentStep, built from the items the caller already holds.
     */
    fun updateCurrentStep(currentSteps: List<ARStepperViewItem>, currentStep: ARStep): Flow<Resource<List<ARStepperViewItem>>>
}
