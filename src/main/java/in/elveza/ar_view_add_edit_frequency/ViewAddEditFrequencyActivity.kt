/*
 * Lets the user view and change the auto-reminder frequencies for SMS, email and WhatsApp on
 * ledgers chosen earlier, then saves them through the view model. onCreate loads the master and
 * selected ledger lists from AutoReminderPresenter and copies the first selected ledger's settings
 * into ledgerSettings, a working list that the recycler rows and the edit bottom sheet read and
 * replace. Saving calls getUpdatedLedgerDetails; its success triggers saveARSettings, whose
 * success in turn requests the ledgers with missing contacts, and that answer picks a warning or
 * success sheet. Deleting sets the view model's delete flag and saves all settings inactive, which
 * finishes the screen instead. Flags kept in the view model carry state between these steps, and
 * AutoReminderPresenter data is cleared on every normal exit.
 */
package `in`.elveza.ar_view_add_edit_frequency

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.norritro.androidcore.util.NetworkUtils
import com.norritro.androidcore.util.UIUtils
import `in`.elveza.R
import `in`.elveza.activity.ChangeCompanyActivity
import `in`.elveza.activity.ContactUsActivity
import `in`.elveza.adapter.ViewAddEditFrequencyAdapter
import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.ar_settings_flow.data.model.LedgerSettings
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ar_settings_flow.ui.success_sheet.ARSettingsFlowSuccessSheetFragment
import `in`.elveza.ar_settings_flow.ui.warning_sheet.ARSettingsFlowWarningSheetFragment
import `in`.elveza.databinding.ActivityViewAddEditFrequencyBinding
import `in`.elveza.enums.Status
import `in`.elveza.fragment.ConfirmationBottomSheetFragment
import `in`.elveza.fragment.EditRecurringFrequencyBottomSheetFragment
import `in`.elveza.fragment.common.CustomViewModelFactory
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.Injector
import `in`.elveza.interfaces.AddDeleteConfirmationListener
import `in`.elveza.interfaces.AddEditFrequencyListener
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.ViewAddEditFrequencyItem
import `in`.elveza.presenters.AutoReminderPresenter
import `in`.elveza.refactor.core.presentation.NavigationActivity
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.showToast
import `in`.elveza.utils.extensions.visible
import `in`.elveza.wallet.data.WalletBanner
import `in`.elveza.wallet.presentation.WalletWebViewActivity
import javax.inject.Inject

class ViewAddEditFrequencyActivity : ActivityBase() {
    companion object {
        /**
         * Put into the result intent as true only after a delete has been saved successfully.
         */
        const val KEY_IS_DELETE_FREQUENCY = "key_is_delete-frequency"
        /**
         * Read in onCreate and defaults to true when the extra is absent.
         */
        const val KEY_IS_LEDGER_MODE = "key_is_edger_mode"
    }
    /**
     * Assigned in onCreate before any other method touches the views.
     */
    private lateinit var binding: ActivityViewAddEditFrequencyBinding
    /**
     * Created in setupRecyclerView, so setAdapterData reaches it through a safe call.
     */
    private var adapter: ViewAddEditFrequencyAdapter? = null
    /**
     * A null company ends onCreate early; after a successful save it is replaced by the company
     * returned in the response.
     */
    private var company: CompanyObject? = null
    /**
     * Becomes true after any edit from the bottom sheet, which makes back press ask for
     * confirmation; only the confirmation sheet's exit resets it.
     */
    private var isUpdate = false
    @Inject
    lateinit var factory: CustomViewModelFactory

    /**
     * Request codes that onActivityResult uses to tell the contacts screen result apart from the
     * coin purchase result.
     */
    private val UPDATE_LEDGERS = 96
    private val PURCHASE_COIN = 97
    private val MSG_UPDATING_SETTINGS = "Updating settings, Please wait..."
    private val TAG = ViewAddEditFrequencyActivity::class.java.simpleName

    /**
     * The factory is read only on first access, so injection in onCreate must run before any use
     * of viewModel.
     */
    private val viewModel: ViewAddEditFrequencyViewModel by viewModels { factory }

    /**
     * Full reminder list from the presenter; it is sent whole with every save and handed back to
     * the presenter before the edit sheet opens.
     */
    private val masterList = mutableListOf<LedgerReminderDetail>()
    /**
     * Every selected ledger is sent on save and on delete, but the rows shown come only from the
     * first one's settings.
     */
    private val ledgers = mutableListOf<LedgerReminderDetail>()
    /**
     * Working copy of the first selected ledger's settings; edits replace entries here, and save
     * reads only the entries whose status is ACTIVE.
     */
    private val ledgerSettings = mutableListOf<LedgerSettings>()
    /**
     * Stays true until onCreate checks the subscription; false limits the rows to email only and
     * skips the wallet balance fetch.
     */
    private var isNationalUser = true
    // When true and a single ledger is selected, the toolbar shows that ledger's name
    private var isLedgerMode = true

    /**
     * Opens the manage-contacts screen with the ledgers lacking contacts and the chosen modes; its
     * result returns under UPDATE_LEDGERS to onActivityResult.
     */
    private fun redirectToContact(
        missingContactsLedgers: List<String>,
        selectedModes: List<String>
    ) {
        val data = Bundle().apply {
            putString("ReferralScreen", currentScreen)
            putStringArray("key_selected_ledgers", missingContactsLedgers.toTypedArray())
            putStringArray("key_selected_modes", selectedModes.toTypedArray())
        }

        this.startActivityForResult(NavigationActivity.getIntent(context, R.id.manageContactsFragment, data), UPDATE_LEDGERS)
    }

    /**
     * Order matters: injection, layout binding and the company check come first, then the lists
     * are loaded, and the view setup runs only when every list has data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getComponent().inject(this)
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_view_add_edit_frequency)
        this.company = CompanyObject.getCurrCompany(context)
        // Without a current company the user is sent to the company chooser and onCreate returns
        // before the lists or the view model are used.
        if (this.company == null) {
            showToast("Company not found!")
            UIUtils.resetToActivity(context, ChangeCompanyActivity::class.java)
            onBackPressed()
            return
        }

        intent?.let {
            this.isLedgerMode = it.getBooleanExtra(KEY_IS_LEDGER_MODE, true)
        }

        // The presenter supplies both lists; the selected list decides which ledgers a save or
        // delete covers.
        this.masterList.addAll(AutoReminderPresenter.getLedgerReminderList())
        this.ledgers.addAll(AutoReminderPresenter.getSelectedList())

        if (this.ledgerSettings.isNotEmpty()) {
            this.ledgerSettings.clear()
        }

        // Only the first ledger's settings are copied, entry by entry, so the working list holds
        // its own objects rather than those in ledgers[0].settings.
        if (this.ledgers.isNotEmpty()) {
            this.ledgers[0].settings.forEach {
                this.ledgerSettings.add(it.copy())
            }
        }

        // If any of the three lists is empty the screen closes with a toast; for example, a
        // selected ledger with no settings at all exits here.
        if (this.masterList.isNotEmpty() &&
            this.ledgers.isNotEmpty() && this.ledgerSettings.isNotEmpty()) {
            // National users get the wallet banner and coin purchase flow
            this.isNationalUser = !Utils.isInternationalSubscription(context)
            // The view model is told whether the wallet banner applies, and the balance is fetched
            // only for national users.
            this.viewModel.updateIsWalletBannerRequired(this.isNationalUser)
            if (isNationalUser) {
                this.viewModel.fetchWalletBalance()
            }

            // setupRecyclerView must run before setAdapterData, because the adapter it creates is
            // what receives the rows.
            setupToolbar()
            setupRecyclerView()
            setAdapterData()
            setClickListener()
            setObservers()
        } else {
            showToast("No valid ledger found!")
            onBackPressed()
        }
    }

    /**
     * Example: in ledger mode with one ledger whose name is empty, the title is "Add/Edit
     * Reminder" and the subtitle is "Ledger"; with three ledgers it is "Edit Settings" and "3
     * Ledgers".
     */
    private fun setupToolbar() {
        binding.toolbarViewEditFrequency.toolbar.apply {
            setSupportActionBar(this)
            supportActionBar?.title = ""
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        val size = this.ledgers.size
        val subTitle: String
        val title: String
        if (this.isLedgerMode && this.ledgers.size == 1) {
            title = "Add/Edit Reminder"
            subTitle = this.ledgers[0].name.ifEmpty { "Ledger" }
        } else {
            title = "Edit Settings"
            subTitle = "$size Ledgers"
        }

        binding.toolbarViewEditFrequency.toolbar.apply {
            setTitle(title)
            setSubtitle(subTitle)
        }
    }

    /**
     * Each row action is sent to openEditFrequencyBottomSheet with the row's edit flag, mode and
     * current frequency.
     */
    private fun setupRecyclerView() {
        this.adapter = ViewAddEditFrequencyAdapter().apply {
            setListener(object : ViewAddEditFrequencyAdapter.Listener {
                override fun onAction(isUpdated: Boolean, mode: ModeOfReminder?, frequency: ARFrequency?) {
                    openEditFrequencyBottomSheet(isUpdated,mode, frequency)
                }
            })
        }
        this.binding.recyclerFrequencies.adapter = adapter
    }

    /**
     * Rebuilds all rows from ledgerSettings. Header rows carry a null mode with 0, and mode rows
     * carry 1; if two settings share a mode, the last one wins. Example for a national user with
     * SMS active, email inactive and no WhatsApp setting: ACTIVE header, SMS, INACTIVE header,
     * email, then a fresh WhatsApp row.
     */
    private fun setAdapterData() {
        var smsFrequency: ViewAddEditFrequencyItem? = null
        var emailFrequency: ViewAddEditFrequencyItem? = null
        var whatsAppFrequency: ViewAddEditFrequencyItem? = null

        for (setting in this.ledgerSettings) {
            when(setting.mode) {
                ModeOfReminder.EMAIL -> { emailFrequency = getFrequency(setting.mode, setting) }
                ModeOfReminder.SMS -> { smsFrequency = getFrequency(setting.mode, setting) }
                ModeOfReminder.WHATS_APP -> { whatsAppFrequency = getFrequency(setting.mode, setting) }
                else -> {}
            }
        }

        // Here "Inactive" means there is no setting at all for the mode, not a setting whose
        // status is INACTIVE.
        val isSMSInactive = smsFrequency == null
        val isSmsActive = !isSMSInactive && smsFrequency!!.status == LedgerSettings.Status.ACTIVE
        val isEmailInactive = emailFrequency == null
        val isEmailActive = !isEmailInactive && emailFrequency?.status == LedgerSettings.Status.ACTIVE
        val isWhatsAppInactive = whatsAppFrequency == null
        val isWhatsAppActive = !isWhatsAppInactive && whatsAppFrequency?.status == LedgerSettings.Status.ACTIVE

        val items = mutableListOf<ViewAddEditFrequencyItem>()
        if (this.isNationalUser) {
            // Active section first, then the inactive one
            if (isSmsActive || isEmailActive || isWhatsAppActive) {
                items.add(
                    ViewAddEditFrequencyItem(
                        null,
                        0,
                        LedgerSettings.Status.ACTIVE
                    )
                )
                if (isSmsActive) {
                    items.add(smsFrequency!!)
                }
                if (isEmailActive) {
                    items.add(emailFrequency!!)
                }
                if (isWhatsAppActive) {
                    items.add(whatsAppFrequency!!)
                }
            }

            // The inactive section appears whenever at least one mode is not active; a mode with
            // no setting gets a fresh blank row.
            if (!isSmsActive || !isEmailActive || !isWhatsAppActive) {
                items.add(
                    ViewAddEditFrequencyItem(
                        null,
                        0,
                        LedgerSettings.Status.INACTIVE
                    )
                )

                if (!isSmsActive) {
                    items.add(
                        if (isSMSInactive)
                            getFreshFrequencyItem(ModeOfReminder.SMS)
                        else smsFrequency!!
                    )
                }

                if (!isEmailActive) {
                    items.add(
                        if (isEmailInactive)
                            getFreshFrequencyItem(ModeOfReminder.EMAIL)
                        else emailFrequency!!
                    )
                }

                if (!isWhatsAppActive) {
                    items.add(
                        if (isWhatsAppInactive)
                            getFreshFrequencyItem(ModeOfReminder.WHATS_APP)
                        else whatsAppFrequency!!
                    )
                }
            }
        } else {
            // International users see email only, under an ACTIVE or INACTIVE header that matches
            // its status.
            if (!isEmailActive) {
                items.add(
                    ViewAddEditFrequencyItem(
                        null,
                        0,
                        LedgerSettings.Status.INACTIVE
                    )
                )

                items.add(
                    if (isEmailInactive)
                        getFreshFrequencyItem(ModeOfReminder.EMAIL)
                    else emailFrequency!!
                )
            } else {
                items.add(
                    ViewAddEditFrequencyItem(
                        null,
                        0,
                        LedgerSettings.Status.ACTIVE
                    )
                )

                items.add(emailFrequency!!)
            }
        }

        // The whole list is replaced on each call; updateSettings calls this after every edit.
        this.adapter?.updateData(items)
    }

    /**
     * A mode counts as selected only when it has an ACTIVE setting, so selectedModes and the
     * frequency list stay aligned in SMS, email, WhatsApp order. Example: SMS and WhatsApp active
     * gives [SMS, WHATS_APP] and their two frequencies.
     */
    private fun setClickListener() {
        binding.btnSave.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(this.context)) {
                val smsFrequency = this@ViewAddEditFrequencyActivity.ledgerSettings.find { it.mode == ModeOfReminder.SMS && it.status == LedgerSettings.Status.ACTIVE }?.frequency
                val emailFrequency = this@ViewAddEditFrequencyActivity.ledgerSettings.find { it.mode == ModeOfReminder.EMAIL && it.status == LedgerSettings.Status.ACTIVE }?.frequency
                val whatsAppFrequency = this@ViewAddEditFrequencyActivity.ledgerSettings.find { it.mode == ModeOfReminder.WHATS_APP && it.status == LedgerSettings.Status.ACTIVE }?.frequency

                val selectedModes = ArrayList<ModeOfReminder>().apply {
                    if (smsFrequency != null) add(ModeOfReminder.SMS)
                    if (emailFrequency != null) add(ModeOfReminder.EMAIL)
                    if (whatsAppFrequency != null) add(ModeOfReminder.WHATS_APP)
                }

                // Clearing the delete flag makes a successful save go on to the missing-contacts
                // check instead of finishing the screen.
                this.viewModel.updateDeleteCallFlag(false)
                // The result of this call arrives in the updatedLedgers observer.
                this.viewModel.getUpdatedLedgerDetails(
                    this.company?.companyId,
                    ledgers,
                    selectedModes,
                    listOf(smsFrequency,emailFrequency, whatsAppFrequency).mapNotNull { it }
                )
            } else {
                this.showToast(getString(R.string.please_connect_to_internet))
            }
        }
    }

    /**
     * Four observers form the save chain: wallet balance, updated ledgers, saved settings, then
     * missing contacts. Each one ignores null and resets its view-model state when a non-loading
     * status arrives, before acting on it.
     */
    private fun setObservers() {
        this.viewModel.walletCoin.observe(this) { response ->
            if (response == null) {
                return@observe
            }

            when(response.status) {
                Status.LOADING -> {
                    showProgressBar("Fetching Settings, please wait...")
                }
                else -> {
                    // Every non-loading status, errors included, stores the balance (possibly
                    // null) and hides the progress bar; a null balance is later shown as 0.0.
                    this.viewModel.resetWalletBalance()

                    val wallet = response.data?.wallet?.balance
                    this.viewModel.walletBalance = wallet?.value
                    binding.bizProgressBar.hide()
                }
            }
        }

        this.viewModel.updatedLedgers.observe(this) { response ->
            if (response == null) {
                return@observe
            }

            when(response.status) {
                Status.LOADING -> {
                    showProgressBar(MSG_UPDATING_SETTINGS)
                }
                Status.SUCCESS -> {
                    this.viewModel.resetUpdatedLedgersState()
                    val data = response.data
                    // A null or empty list of updated ledgers counts as a failure, the same as an
                    // ERROR status.
                    if (!data.isNullOrEmpty()) {
                        saveARSettings(data)
                    } else {
                        handleApiError()
                    }
                }
                Status.ERROR -> {
                    this.viewModel.resetUpdatedLedgersState()
                    handleApiError(response.message)
                }
                else -> {}
            }
        }

        this.viewModel.saveARSettingsResponse.observe(this) { response ->
            if (response == null) {
                return@observe
            }

            when(response.status) {
                Status.LOADING -> {
                    showProgressBar(MSG_UPDATING_SETTINGS)
                }
                Status.SUCCESS -> {
                    this.viewModel.resetARSettingsResponseState()
                    val data = response.data
                    if (data != null) {
                        // Disabling progress bar
                        binding.bizProgressBar.hide()

                        // The returned company replaces the current one both here and in the
                        // stored current company.
                        this.company = data.company
                        CompanyObject.setCurrentCompany(this.context, company)
                        if (this.viewModel.getDeleteCallFlag()) {
                            val diff = this.viewModel.ledgers
                            val size = diff.size
                            // Example: one ledger with an empty name gives "the ledger", and four
                            // ledgers give "4 Ledgers"; a non-empty server message is shown in its
                            // place.
                            val msg = if (size == 1) diff[0].name.ifEmpty { "the ledger" } else  "$size Ledgers"
                            val responseMsg = data.msg
                            if (responseMsg.isNullOrEmpty()) {
                                showToast("Auto Reminder setting disabled for $msg.")
                            } else {
                                showToast(responseMsg)
                            }

                            setResult(RESULT_OK, Intent().putExtra(KEY_IS_DELETE_FREQUENCY, true))
                            clearAndFinish()
                        } else {
                            // RESULT_OK is set before the missing-contacts check, so the caller
                            // gets OK whichever sheet the user ends on.
                            setResult(RESULT_OK)
                            getMissingContactState()
                        }
                    } else {
                        handleApiError()
                    }
                }
                Status.ERROR -> {
                    this.viewModel.resetARSettingsResponseState()
                    handleApiError(response.message)
                }
                else -> {}
            }
        }

        this.viewModel.missingContactsResponse.observe(this) { response ->
            if (response == null) {
                return@observe
            }

            when(response.status) {
                Status.LOADING -> {
                    showProgressBar(MSG_UPDATING_SETTINGS)
                }
                // Any other state handles wallet purchase and missing contacts
                else -> {
                    this.viewModel.resetMissingContactLedgersState()

                    val missingLedgersResponse = response.data
                    val missingLedgers = missingLedgersResponse?.ledgers ?: listOf()
                    this.viewModel.setMissingContactsLedgers(missingLedgers)
                    this.viewModel.balanceWarningBanner = missingLedgersResponse?.banner

                    val size = missingLedgers.size
                    // A banner being present is taken to mean the balance is too low for the coin
                    // purchase.
                    val didNotPurchaseCoin = this.viewModel.balanceWarningBanner != null
                    this.viewModel.updateDidNotUpdateContacts(size > 0)
                    this.viewModel.updateDidNotPurchaseCoin(didNotPurchaseCoin)

                    this.binding.bizProgressBar.hide()
                    // Example: two ledgers missing contacts and no banner opens the warning sheet
                    // with size 2.
                    handleWarningSuccessSheet(true, size, didNotPurchaseCoin)
                }
            }
        }
    }

    /**
     * The answer is handled by the missingContactsResponse observer.
     */
    private fun getMissingContactState() {
        this.viewModel.getMissingContactLedgers(company?.companyId)
    }

    /**
     * The warning sheet opens if any ledger lacks contacts or a balance banner exists; otherwise
     * the success sheet opens. After a return from the contacts screen the size is 0, so only a
     * banner can bring the warning back.
     */
    private fun handleWarningSuccessSheet(shouldPurchaseCoin: Boolean, size: Int, didNotPurchaseCoin: Boolean) {
        if (size > 0 || didNotPurchaseCoin) {
            showWarningSheet(shouldPurchaseCoin, size, this.viewModel.walletBalance ?: 0.0, this.viewModel.balanceWarningBanner, this.viewModel.missingContactsLedgers)
        } else {
            showSuccessSheet()
        }
    }

    /**
     * The coin purchase option is offered only when shouldPurchaseCoin is true and contacts are
     * not flagged as missing. ADD_CONTACTS opens the contacts screen, PURCHASE_COINS opens the
     * wallet, and any other action, null included, shows the success sheet.
     */
    private fun showWarningSheet(
        shouldPurchaseCoin: Boolean, size: Int, balance: Double, walletBanner: WalletBanner?,
        missingContactsLedgers: List<String>
    ) {
        ARSettingsFlowWarningSheetFragment.showDialog(
            size, balance, walletBanner, missingContactsLedgers.size, shouldPurchaseCoin && !viewModel.didNotUpdateContacts(),
            currentScreen, object : ARSettingsFlowWarningSheetFragment.Listener {
                override fun onAction(actionType: ARSettingsFlowWarningSheetFragment.ActionType?) {
                    when(actionType) {
                        ARSettingsFlowWarningSheetFragment.ActionType.ADD_CONTACTS -> {
                            redirectToContact(
                                this@ViewAddEditFrequencyActivity.viewModel.missingContactsLedgers,
                                this@ViewAddEditFrequencyActivity.viewModel.getSelectedModes()
                            )
                        }
                        ARSettingsFlowWarningSheetFragment.ActionType.PURCHASE_COINS -> {
                            redirectToCoinPurchaseFlow()
                        }
                        else -> {
                            showSuccessSheet()
                        }
                    }
                }
            }, this.supportFragmentManager, TAG
        )
    }

    /**
     * The warning type comes from two view-model flags: both set gives ALL, one set gives that
     * one's type, and none gives null. Pressing okay clears the presenter data and finishes.
     */
    private fun showSuccessSheet() {
        val didNotUpdateContacts = this.viewModel.didNotUpdateContacts()
        val didNotPurchaseCoin = this.viewModel.didNotPurchaseCoin()
        val warningType = if (didNotUpdateContacts && didNotPurchaseCoin) {
            ARSettingsFlowSuccessSheetFragment.WarningType.ALL
        } else if (didNotUpdateContacts) {
            ARSettingsFlowSuccessSheetFragment.WarningType.MISSING_CONTACT
        } else if (didNotPurchaseCoin) {
            ARSettingsFlowSuccessSheetFragment.WarningType.INSUFFICIENT_BALANCE
        } else {
            null
        }

        ARSettingsFlowSuccessSheetFragment.showDialog(
            warningType, this.currentScreen, object : ARSettingsFlowSuccessSheetFragment.Listener {
                override fun onOkay() {
                    clearAndFinish()
                }
            }, this.supportFragmentManager, TAG
        )
    }

    /**
     * The wallet result returns under PURCHASE_COIN to onActivityResult.
     */
    private fun redirectToCoinPurchaseFlow() {
        startActivityForResult(Intent(this.context, WalletWebViewActivity::class.java), PURCHASE_COIN)
    }
    private fun showProgressBar(message: String) {
        binding.bizProgressBar.apply {
            show()
            setMessage(message)
        }
    }

    /**
     * Stores the changed ledgers in the view model, then saves them with the full masterList; the
     * result reaches the saveARSettingsResponse observer.
     */
    private fun saveARSettings(data: List<LedgerReminderDetail>) {
        this.viewModel.updateLedgersList(data)

        // Save updated settings
        this.viewModel.saveARSettings(
            this.company?.companyId,
            false,
            false,
            masterList,
            data
        )
    }

    /**
     * Mode row marked 1 that carries the setting's own status and frequency.
     */
    private fun getFrequency(mode: ModeOfReminder, ledgerSettings: LedgerSettings): ViewAddEditFrequencyItem {
        return ViewAddEditFrequencyItem(
            mode, 1, ledgerSettings.status, ledgerSettings.frequency
        )
    }

    /**
     * Blank INACTIVE row with no frequency, for a mode that has no setting yet.
     */
    private fun getFreshFrequencyItem(mode: ModeOfReminder): ViewAddEditFrequencyItem {
        return ViewAddEditFrequencyItem(
            mode, 1, LedgerSettings.Status.INACTIVE
        )
    }

    /**
     * The master list goes to the presenter before the sheet opens. The type string chooses edit
     * or new, and the sheet's isUpdate flag maps to an ACTIVE or INACTIVE status.
     */
    private fun openEditFrequencyBottomSheet(isUpdated: Boolean, mode: ModeOfReminder?, frequency: ARFrequency?) {
        AutoReminderPresenter.setOriginalList(this.masterList)

        val type = if (isUpdated) "type_edit_frequency" else
            "type_new_frequency"

        val bundle = Bundle().apply {
            putString("type", type)
            putSerializable("mode", mode)
            putParcelable("key_selected_frequency", frequency)
        }
        EditRecurringFrequencyBottomSheetFragment.showDialog(bundle, TAG, this.supportFragmentManager, object: AddEditFrequencyListener {
            override fun onUpdateFrequency(isUpdate: Boolean, frequency: ARFrequency, mode: ModeOfReminder) {
                val status = if (isUpdate) LedgerSettings.Status.ACTIVE else LedgerSettings.Status.INACTIVE
                updateSettings(mode, frequency, status)
            }
        })
    }

    /**
     * A null mode is ignored. Otherwise the first setting with that mode is swapped for a copy
     * that has the new status and a frequency copied with the mode; if the mode has no setting, a
     * new one is appended using the company id and the first ledger's name.
     */
    private fun updateSettings(mode: ModeOfReminder?, frequency: ARFrequency?, status: LedgerSettings.Status) {
        val modeToUpdate = mode?: return

        binding.btnSave.visible()
        // Marks unsaved changes, so back press now asks for confirmation.
        isUpdate = true

        val objOfMode = this@ViewAddEditFrequencyActivity.ledgerSettings.find { modeToUpdate == it.mode }
        if (objOfMode != null) {
            val copiedObj = objOfMode.copy(
                status = status,
                frequency = frequency?.copy(modeToUpdate)
            )

            // Inserting at the index pushes the old entry one place down, and removing it leaves
            // the copy in the original position. Example: [SMS, EMAIL] edited on EMAIL becomes
            // [SMS, new EMAIL].
            val index = this.ledgerSettings.indexOf(objOfMode)
            this.ledgerSettings.add(index, copiedObj)
            this.ledgerSettings.remove(objOfMode)
        } else {
            // means no reminder is setup yet
            this.ledgerSettings.add(
                LedgerSettings(
                    this.company!!.companyId,
                    this.ledgers[0].name,
                    modeToUpdate,
                    status,
                    frequency?.copy(modeToUpdate)
                )
            )
        }

        this.setAdapterData()
    }

    /**
     * After confirmation and with a network connection, every setting of every selected ledger is
     * copied as INACTIVE with that ledger's name. Save then runs directly, without
     * getUpdatedLedgerDetails, and with the delete flag set so a successful save finishes the
     * screen.
     */
    private fun deleteReminder() {
        val entityName = this.ledgers.map { it.name }
        ConfirmationBottomSheetFragment.showDialog(
            "key_delete",
            ArrayList(entityName), false,
            this.supportFragmentManager,
            TAG, object : AddDeleteConfirmationListener {
                override fun onContinueAddLedger() {}

                override fun onDeleteRemove() {
                    if (NetworkUtils.isNetworkConnected(this@ViewAddEditFrequencyActivity.context)) {
                        val diff = this@ViewAddEditFrequencyActivity.ledgers.map {
                            val inactivateSettings = it.settings.map { ledgerSettings->
                                ledgerSettings.copy(ledgerName = it.name, status = LedgerSettings.Status.INACTIVE)
                            }
                            it.copy(settings = inactivateSettings)
                        }

                        this@ViewAddEditFrequencyActivity.viewModel.updateDeleteCallFlag(true)
                        this@ViewAddEditFrequencyActivity.saveARSettings(diff)
                    } else {
                        this@ViewAddEditFrequencyActivity.showToast(this@ViewAddEditFrequencyActivity.getString(R.string.please_connect_to_internet))
                    }
                }

                override fun cancel(type: String) {}
                override fun exit() {}
            }
        )
    }

    /**
     * Only exit acts: it clears isUpdate first, so onBackPressed takes the normal path instead of
     * opening this sheet again.
     */
    private fun openConfirmationBottomSheet() {
        ConfirmationBottomSheetFragment.showDialog("key_cancel_update", null, false,
            this.supportFragmentManager, TAG, object : AddDeleteConfirmationListener {
                override fun onContinueAddLedger() {}

                override fun onDeleteRemove() {}

                override fun cancel(type: String) {}

                override fun exit() {
                    isUpdate = false
                    onBackPressed()
                }
            })
    }

    /**
     * The help screen opens only if this activity is still running.
     */
    private fun intentToHelp() {
        if (Utils.isActivityRunning(this)) {
            startActivity(Intent(this.context, ContactUsActivity::class.java))
        }
    }

    /**
     * Hides the progress bar, shows a generic failure toast, and passes any server message to the
     * base class's unauthorised-access handling.
     */
    private fun handleApiError(message: String? = null) {
        binding.bizProgressBar.hide()
        showToast("Failed to update setting.")

        handleForUnauthorisedAccess(message)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_view_add_edit_frequency, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item, unknown ones included.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.menu_delete -> {
                deleteReminder()
            }
            R.id.menu_help -> {
                intentToHelp()
            }
        }

        return true
    }

    /**
     * Unsaved edits open the confirmation sheet; otherwise the presenter data is cleared before
     * leaving. The early exits in onCreate come through here while isUpdate is still false.
     */
    override fun onBackPressed() {
        if (isUpdate)
            openConfirmationBottomSheet()
        else {
            AutoReminderPresenter.clearData()
            super.onBackPressed()
        }
    }

    /**
     * A result other than OK sets the matching "did not" flag, and the sheet choice is made again
     * 300 ms later. After a coin purchase the call passes size 0 and no banner, so it always leads
     * to the success sheet, which shows INSUFFICIENT_BALANCE if the purchase was not completed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == UPDATE_LEDGERS) {
            this.viewModel.updateDidNotUpdateContacts(resultCode != RESULT_OK)
            // Re-check the final state after a short delay
            binding.root.postDelayed({
                handleWarningSuccessSheet(true, 0, this@ViewAddEditFrequencyActivity.viewModel.balanceWarningBanner != null)
            }, 300)
        } else if (requestCode == PURCHASE_COIN) {
            this.viewModel.updateDidNotPurchaseCoin(resultCode != RESULT_OK)
            binding.root.postDelayed({
                handleWarningSuccessSheet(false, 0,false)
            }, 300)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Clears the presenter data before finishing, the same as the plain back path.
     */
    private fun clearAndFinish() {
        AutoReminderPresenter.clearData()
        finish()
    }

    /**
     * Sent as ReferralScreen to the contacts screen and passed to both result sheets.
     */
    override fun getCurrentScreen(): String {
        return "AutoreminderAddEditFrequency"
    }


}
