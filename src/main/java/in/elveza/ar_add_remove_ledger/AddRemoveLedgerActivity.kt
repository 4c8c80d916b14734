/*
 * Lets the user either remove ledgers from the current company's auto-reminder settings or add
 * outstanding receivable ledgers to them, with the mode chosen by a boolean intent extra. onCreate
 * reads the company, the selected frequency and the ledger lists from AutoReminderPresenter, then
 * builds one of two adapters whose selections are toggled by clicks, select-all, cancel and
 * search. Adding sends the selection to viewModel.getUpdatedLedgerDetails and passes a non-empty
 * success result on to saveARSettings. Removing marks the settings inactive after a confirmation
 * sheet and calls saveARSettings directly. A successful save ends in saveAndFinish, which stores
 * the returned company and finishes or shows a success sheet.
 */
package `in`.elveza.ar_add_remove_ledger

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.norritro.androidcore.util.NetworkUtils
import com.norritro.androidcore.util.UIUtils
import `in`.elveza.R
import `in`.elveza.activity.ChangeCompanyActivity
import `in`.elveza.activity.ContactUsActivity
import `in`.elveza.adapter.OutstandingAdapter
import `in`.elveza.adapter.RemindedListAdapter
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.ar_settings_flow.data.model.LedgerSettings
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ar_settings_flow.data.model.SaveSettingsResponse
import `in`.elveza.databinding.ActivityAddRemoveLedgerBinding
import `in`.elveza.enums.Status
import `in`.elveza.fragment.ConfirmationBottomSheetFragment
import `in`.elveza.fragment.RemindersSuccessBottomSheet
import `in`.elveza.fragment.common.CustomViewModelFactory
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.Injector
import `in`.elveza.interfaces.AddDeleteConfirmationListener
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.CustomerAndAmount
import `in`.elveza.pojo.DayRange
import `in`.elveza.pojo.Frequency
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.presenters.AutoReminderPresenter
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.showToast
import `in`.elveza.utils.extensions.toLedgerReminderDetails
import `in`.elveza.utils.extensions.visible
import java.util.Locale
import javax.inject.Inject

/**
 * Implements the success sheet listener, so onDismiss finishes this screen, and the query
 * listener, so typing in the toolbar search filters whichever list is shown.
 */
class AddRemoveLedgerActivity : ActivityBase(), RemindersSuccessBottomSheet.Listener,
    SearchView.OnQueryTextListener {

    companion object {
        /**
         * Boolean extra: true opens remove mode; a missing or false value opens add mode.
         */
        const val KEY_REMOVE_LEDGER = "key_remove_ledger"
    }

    private val TAG = AddRemoveLedgerActivity::class.java.simpleName
    private lateinit var binding: ActivityAddRemoveLedgerBinding
    /**
     * Set once in onCreate; every click, search, back and save branch below picks its flow from
     * this flag.
     */
    private var isRemoveLedger: Boolean = false
    private var frequency: Frequency? = null
    private var company: CompanyObject? = null
    private var toolbar: Toolbar? = null
    private var removeLedgerAdapter: RemindedListAdapter? = null
    private var addLedgerAdapter: OutstandingAdapter? = null
    /**
     * removeLedgerData and addLedgerData keep the full, unfiltered lists while search hands
     * filtered copies to the adapters, so the selection lists keep items that the current filter
     * hides. All four lists start null and are created by the checkAndInitialize helpers.
     */
    private var removeLedgerData: MutableList<LedgerReminderDetail>? = null
    private var addLedgerData: MutableList<CustomerAndAmount>? = null
    private var selectedRemoveData: MutableList<LedgerReminderDetail>? = null
    private var selectedAddLedgerData: MutableList<CustomerAndAmount>? = null
    private var searchView: SearchView? = null
    /**
     * The delegate is lazy and reads the lateinit factory on first access, so injection in
     * onCreate has to happen before setObservers touches the view model.
     */
    private val viewModel by viewModels<AddRemoveLedgerViewModel> { factory }
    /**
     * Copy of the presenter's full reminder list; addReminder reuses existing settings from it by
     * ledger name, and saveARSettings sends it with every save.
     */
    private val masterLedgers: MutableList<LedgerReminderDetail> = mutableListOf()

    @Inject
    lateinit var factory: CustomViewModelFactory

    // ledgers sent for removal; their count is shown once the settings are saved
    private val ledgersToBeRemoved: MutableList<LedgerReminderDetail> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads factory, which is the case because setObservers runs last
        // in onCreate.
        Injector.getComponent().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_remove_ledger)
        company = CompanyObject.getCurrCompany(this)
        // Without a current company the app is sent back to company selection, and the shared
        // presenter data is cleared on the way out.
        if (company == null) {
            showToast("No company found")
            UIUtils.resetToActivity(context, ChangeCompanyActivity::class.java)
            clearAndFinish()
            return
        }
        frequency = AutoReminderPresenter.getSelectedFrequency()
        // A frequency is required because addReminder derives the reminder modes from it.
        if (frequency == null) {
            clearAndFinish()
            return
        }
        masterLedgers.addAll(AutoReminderPresenter.getLedgerReminderList())
        isRemoveLedger = intent?.getBooleanExtra(KEY_REMOVE_LEDGER, false) ?: false
        val ledgerList = AutoReminderPresenter.getSelectedList()
        // In remove mode the presenter's selected list holds the ledgers that can be removed. The
        // list is created first because the addAll below uses a safe call and would otherwise do
        // nothing on the null field.
        if (isRemoveLedger) {
            checkAndInitializeRemoveData()
            if (ledgerList.isEmpty()) {
                showToast("No Ledgers found")
                clearAndFinish()
                return
            }
            removeLedgerData?.addAll(ledgerList)
        }
        // The toolbar, listeners, recycler view and observers are set up only after every
        // early-exit check has passed.
        setupToolBar()
        setClickListener()
        setupRecyclerView()
        setObservers()
    }


    private fun setupToolBar() {
        toolbar = binding.toolbarAddRemoveLedgers.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        toolbar?.title =
            if (isRemoveLedger) getString(R.string.remove_ledger_title) else getString(R.string.add_ledger_title)
    }

    private fun setClickListener() {
        binding.btnSelectAll.setOnClickListener {
            if (isRemoveLedger) updateRemoveSelected(true) else updateAddSelected(true)
        }
        binding.btnCancel.setOnClickListener {
            if (isRemoveLedger) updateRemoveSelected(false) else updateAddSelected(false)
        }
        // Removal needs a confirmation first; the save itself is started from onDeleteRemove in
        // the confirmation sheet.
        binding.btnRemove.setOnClickListener {
            if (selectedRemoveData.isNullOrEmpty()) {
                showToast("Select Ledger to Remove")
                return@setOnClickListener
            }
            openConfirmationBottomSheet(
                selectedRemoveData?.map { it.name },
                "key_remove"
            )
        }

        // Adding starts without a confirmation, but only when a network connection is present.
        binding.btnAddLedgers.setOnClickListener {
            if (selectedAddLedgerData.isNullOrEmpty()) {
                showToast("Select Ledger to Add")
                return@setOnClickListener
            }
            if (NetworkUtils.isNetworkConnected(context)) {
                addReminder()
            } else {
                showToast(getString(R.string.please_connect_to_internet))
            }

        }
    }

    private fun setObservers() {
        // A SUCCESS with a non-empty list continues into saveARSettings, while null or empty data
        // is handled like an error. The state is reset before the result is used in both SUCCESS
        // and ERROR.
        viewModel.updatedLedgers.observe(this) { result ->
            when (result?.status) {
                Status.LOADING -> {
                    showLoading()
                }

                Status.SUCCESS -> {
                    viewModel.resetUpdatedLedgersState()
                    result.data?.takeIf { it.isNotEmpty() }?.let {
                        saveARSettings(it)
                    } ?: run {
                        handleApiError()
                    }
                }

                Status.ERROR -> {
                    viewModel.resetUpdatedLedgersState()
                    handleApiError(result.message)
                }

                else -> {}
            }
        }
        // LOADING keeps the same progress bar on screen, which is hidden only through
        // handleApiError.
        viewModel.saveARSettingsResponse.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let {
                        saveAndFinish(response = it)
                    } ?: run {
                        handleApiError()
                    }
                }

                Status.LOADING -> {
                    showLoading()
                }

                Status.ERROR -> {
                    handleApiError(resource.message)
                }

                else -> {}
            }
        }
    }

    /**
     * Replaces the selection rather than merging it, and select-all copies the full list, not the
     * filtered one. Example: with 10 ledgers and a search showing 2, select-all selects all 10.
     */
    private fun updateRemoveSelected(selectAll: Boolean) {
        checkAndInitializeSelectedRemoveData()
        selectedRemoveData?.clear()
        if (selectAll) selectedRemoveData?.addAll(requireNotNull(removeLedgerData))
        removeLedgerAdapter?.updateSelected(requireNotNull(selectedRemoveData))
        handleButtonState()
    }


    /**
     * Same rule for add mode: cancel empties the selection, and select-all takes every fetched
     * ledger, including those the search currently hides.
     */
    private fun updateAddSelected(selectAll: Boolean) {
        checkAndInitializeSelectedAddData()
        selectedAddLedgerData?.clear()
        if (selectAll) selectedAddLedgerData?.addAll(requireNotNull(addLedgerData))
        addLedgerAdapter?.updateSelection(requireNotNull(selectedAddLedgerData))
        handleButtonState()
    }

    private fun setupRecyclerView() {
        binding.ledgerList.layoutManager = LinearLayoutManager(context)
        if (isRemoveLedger) {
            initializeRemoveLedgerAdapterAndData()
        } else {
            initializeAddLedgerAdapterAndData()
        }

    }

    private fun showBottomButtonLayout() {
        binding.viewShadowBottomButton.visible()
        binding.layoutBottomButton.visible()
    }

    /**
     * The remove button stays disabled until at least one item is selected. The rows are sorted by
     * name, case-insensitively, in the default locale.
     */
    private fun initializeRemoveLedgerAdapterAndData() {
        showBottomButtonLayout()
        removeLedgerAdapter = RemindedListAdapter().also {
            it.updateMode(true)
        }
        binding.ledgerList.adapter = removeLedgerAdapter
        binding.btnRemove.visible()
        binding.btnRemove.isEnabled = false
        checkAndInitializeRemoveData()
        removeLedgerData?.sortBy { it.name.lowercase(Locale.getDefault()) }
        removeLedgerAdapter?.updateData(requireNotNull(removeLedgerData))
        removeLedgerAdapter?.setListener(object : RemindedListAdapter.Listener {
            // A click toggles the item, matched by equals: selected items are removed and others
            // are added. The adapter and the button state are then refreshed.
            override fun onItem(ledgerReminderDetail: LedgerReminderDetail) {
                checkAndInitializeSelectedRemoveData()
                selectedRemoveData?.let {
                    if (it.contains(ledgerReminderDetail)) {
                        it.remove(ledgerReminderDetail)
                    } else {
                        it.add(ledgerReminderDetail)
                    }
                    removeLedgerAdapter?.updateSelected(it)
                    handleButtonState()
                }
            }

            override fun onEdit(ledgerReminderDetail: LedgerReminderDetail) {
            }
        })
    }

    /**
     * The adapter starts empty; getAddLedgerData fills addLedgerData asynchronously and pushes it
     * to the adapter again.
     */
    private fun initializeAddLedgerAdapterAndData() {
        addLedgerAdapter = OutstandingAdapter()
        binding.ledgerList.adapter = addLedgerAdapter
        checkAndInitializeAddLedgerData()
        getAddLedgerData()
        addLedgerAdapter?.updateMode(true)
        addLedgerAdapter?.updateResult(
            "Ledger",
            addLedgerData,
            null,
            null,
            null
        )
        addLedgerAdapter?.setListener(object : OutstandingAdapter.Listener {
            override fun onCollectClicked(
                ledgers: CustomerAndAmount,
                ledgerReminderDetail: LedgerReminderDetail?
            ) {

            }

            override fun onItemClicked(
                ledgers: CustomerAndAmount,
                ledgerReminderDetail: LedgerReminderDetail?
            ) {
                // Only sundry debtor rows can be selected; clicks on other rows are ignored.
                if (!ledgers.isSundryDebtor) return
                checkAndInitializeSelectedAddData()
                selectedAddLedgerData?.let {
                    if (it.contains(ledgers)) {
                        it.remove(ledgers)
                    } else {
                        it.add(ledgers)
                    }
                    addLedgerAdapter?.updateSelection(it)
                    handleButtonState()
                }
            }

            override fun onItemLongClicked(ledgers: CustomerAndAmount) {

            }

            override fun onExpandClicked(position: Int, customerAndAmount: CustomerAndAmount) {

            }

        })
    }

    /**
     * A mode is added for each frequency that is set, and freq below keeps the same non-null
     * frequencies in the same order, so each position pairs a mode with its frequency. Example:
     * with sms null and email and WhatsApp set, this gives modes [EMAIL, WHATS_APP] and
     * frequencies [email, whatsApp].
     */
    private fun addReminder() {
        val modes = arrayListOf<ModeOfReminder>()
        val smsFrequency = frequency?.smsFrequency
        val emailFrequency = frequency?.emailFrequency
        val whatsAppFrequency = frequency?.whatsAppFrequency
        smsFrequency?.let { modes.add(ModeOfReminder.SMS) }
        emailFrequency?.let { modes.add(ModeOfReminder.EMAIL) }
        whatsAppFrequency?.let { modes.add(ModeOfReminder.WHATS_APP) }
        // Each selected ledger is converted with the company id. If masterLedgers holds a ledger
        // with the same name, its existing settings replace the converted ones; otherwise the
        // converted detail is kept as it is. company is non-null here because onCreate exits
        // without one.
        val reminderLedgers: ArrayList<LedgerReminderDetail>? =
            selectedAddLedgerData?.toLedgerReminderDetails(company!!.companyId)?.map {
                val settings = masterLedgers.find { ledger -> ledger.name == it.name }?.settings
                settings?.let { settings -> it.copy(settings = settings) } ?: it
            }
                ?.let { ArrayList(it) }
        // Nothing is sent when the conversion yields no ledgers.
        if (reminderLedgers.isNullOrEmpty()) {
            showShortToast(resources.getString(R.string.no_ledgers_found))
            return
        }

        val freq = listOfNotNull(smsFrequency, emailFrequency, whatsAppFrequency)
        viewModel.getUpdatedLedgerDetails(
            query = company?.companyId,
            ledgers = reminderLedgers,
            modes = modes,
            frequencies = freq
        )
    }


    /**
     * Private overload used for the successful exit: it reports RESULT_OK and finishes, without
     * clearing presenter data.
     */
    private fun setResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Requests receivable outstanding over the full day range as of now. LOADING emissions are
     * skipped; null data hides the list, the selection buttons and the bottom bar and shows the
     * no-result view.
     */
    private fun getAddLedgerData() {
        val request = SearchRequest().apply {
            useNoiseLessFields = company!!.masterNameMigrationPerformed
            type = "Receivable"
            isLedgerGroupSelected = false
        }
        val liveData = AutoReminderPresenter.getAutoReminderOutstanding(
            context, request, DayRange.RANGE_ALL,
            System.currentTimeMillis()
        )
        liveData.observe(this) {
            if (it.status == Status.LOADING) return@observe
            if (it.data == null) {
                binding.bamvNoResult.visible()
                binding.bamvNoResult.setMessageText("No Data found")
                binding.layoutBtnSelection.gone()
                binding.viewBtnSelection.gone()
                binding.ledgerList.gone()
                binding.viewShadowBottomButton.gone()
                binding.layoutBottomButton.gone()
            } else {
                checkAndInitializeAddLedgerData()
                // Ledgers already in the presenter's selected list are left out by customer name.
                // Example: selected names ["A"] and fetched A and B add only B.
                val selectedLedger = AutoReminderPresenter.getSelectedList()
                val names = selectedLedger.map { it.name }
                var data: Collection<CustomerAndAmount> = it.data?.values
                    ?: return@observe
                if (names.isNotEmpty())
                    data = data.filterNot { e -> names.contains(e.customerName) }
                addLedgerData?.addAll(data)
                addLedgerData?.sortBy { e -> e.customerName.lowercase(Locale.getDefault()) }

                addLedgerAdapter?.updateResult(
                    "Ledger",
                    addLedgerData,
                    null,
                    null,
                    null
                )
                // The add button appears here but stays disabled until handleButtonState sees a
                // selection.
                binding.btnAddLedgers.visible()
                binding.btnAddLedgers.isEnabled = false
                showBottomButtonLayout()
            }
        }
    }

    /**
     * Each action button is enabled only while its mode's selection is non-empty.
     */
    private fun handleButtonState() {
        if (isRemoveLedger) {
            binding.btnRemove.isEnabled = !selectedRemoveData.isNullOrEmpty()
            binding.btnRemove.visible()
        } else {
            binding.btnAddLedgers.isEnabled = !selectedAddLedgerData.isNullOrEmpty()
            binding.btnAddLedgers.visible()
        }
    }

    /**
     * Inflates the search menu and the help menu; the search view reports query changes back to
     * this activity.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val searchItem = menu?.findItem(R.id.action_search)
        searchView = searchItem?.actionView as SearchView?

        val closeButton = searchView?.findViewById<ImageView>(R.id.search_close_btn)
        closeButton?.setImageResource(R.drawable.ic_cross)
        closeButton?.setPadding(8, 8, 8, 8)
        searchView?.setOnQueryTextListener(this)
        searchView?.queryHint = "Customer name..."
        /* Menu item for app bar*/
        menuInflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // The up button goes through onBackPressed, so it gets the same confirmation for
            // unsaved add selections. Every item returns true.
            item.itemId == android.R.id.home -> onBackPressed()
            item.itemId == R.id.menu_help -> startActivity(
                Intent(
                    context,
                    ContactUsActivity::class.java
                )
            )
            else -> Unit
        }

        return true
    }

    private fun checkAndInitializeSelectedRemoveData() {
        if (selectedRemoveData == null) selectedRemoveData = mutableListOf()
    }

    private fun checkAndInitializeSelectedAddData() {
        if (selectedAddLedgerData == null)
            selectedAddLedgerData = mutableListOf()
    }

    private fun checkAndInitializeRemoveData() {
        if (removeLedgerData == null)
            removeLedgerData = mutableListOf()
    }

    private fun checkAndInitializeAddLedgerData() {
        if (addLedgerData == null)
            addLedgerData = mutableListOf()
    }

    /**
     * Clears the shared presenter state before finishing; used on failed setup checks and on back
     * navigation without a pending add selection.
     */
    private fun clearAndFinish() {
        AutoReminderPresenter.clearData()
        finish()
    }

    override fun onBackPressed() {
        // In add mode with a pending selection, a confirmation is shown with the selected names,
        // and the last argument is true when more than one ledger is selected. If the user cancels
        // it, cancel clears the selection and calls this again, which then takes the
        // clearAndFinish branch.
        if (!isRemoveLedger && !selectedAddLedgerData.isNullOrEmpty()) {
            openConfirmationBottomSheet(
                selectedAddLedgerData?.mapNotNull { it.customerName },
                "key_add_cancel",
                selectedAddLedgerData!!.size > 1
            )
        } else {
            clearAndFinish()
        }
    }

    private fun openConfirmationBottomSheet(
        ledgers: List<String>?,
        keyType: String,
        isAddReminderFlow: Boolean = false
    ) {
        ConfirmationBottomSheetFragment.showDialog(
            keyType,
            ArrayList(ledgers),
            isAddReminderFlow,
            supportFragmentManager,
            TAG, object : AddDeleteConfirmationListener {
                // Each selected ledger is copied with every setting set to INACTIVE and ledgerName
                // filled from the ledger. The copies are kept in ledgersToBeRemoved so
                // saveAndFinish can report the count. Nothing is sent when there is no network.
                override fun onDeleteRemove() {
                    //call save ar settings
                    if (NetworkUtils.isNetworkConnected(context)) {
                        ledgersToBeRemoved.clear()
                        ledgersToBeRemoved.addAll(selectedRemoveData!!.map { ledger ->
                            ledger.copy(settings = ArrayList(ledger.settings.map { ledgerSetting ->
                                ledgerSetting.copy(
                                    ledgerName = ledger.name,
                                    status = LedgerSettings.Status.INACTIVE
                                )
                            }
                            ))
                        })
                        saveARSettings(ledgersToBeRemoved)
                    } else {
                        showToast(getString(R.string.please_connect_to_internet))
                    }
                }

                override fun cancel(type: String) {
                    // Only the add-cancel key reacts, compared case-insensitively; cancelling the
                    // remove confirmation changes nothing here.
                    if ("key_add_cancel".equals(type, true)) {
                        selectedAddLedgerData?.clear()
                        onBackPressed()
                    }
                }

                override fun onContinueAddLedger() {
                }

                override fun exit() {}
            })
    }

    /**
     * Passes the number of ledgers added and the frequency name. This activity is the listener, so
     * dismissing the sheet reaches onDismiss and finishes.
     */
    private fun openReminderSuccessBottomSheet() {
        RemindersSuccessBottomSheet.showDialog(
            RemindersSuccessBottomSheet.Type.AR_ADD_LEDGERS_SUCCESS,
            company,
            selectedAddLedgerData?.size,
            frequency?.name,
            this,
            supportFragmentManager,
            TAG
        )
    }

    /**
     * Case-insensitive substring match on the name; a null or empty query restores the full list.
     * The selection is applied again after the data update so selected rows stay marked. Example:
     * "ab" matches "Abc Traders" and "Kabir".
     */
    private fun handleSearchForRemove(query: String?) {
        checkAndInitializeRemoveData()
        checkAndInitializeSelectedRemoveData()
        val list = mutableListOf<LedgerReminderDetail>()
        if (!query.isNullOrEmpty()) {
            removeLedgerData?.forEach {
                if (it.name.lowercase(Locale.getDefault())
                        .contains(query.lowercase(Locale.getDefault()))
                ) {
                    list.add(it)
                }
            }
        } else {
            list.addAll(requireNotNull(removeLedgerData))
        }
        removeLedgerAdapter?.updateData(list)
        removeLedgerAdapter?.updateSelected(requireNotNull(selectedRemoveData))
    }

    /**
     * Same filtering for add mode, on customerName, followed by restoring the selection on the
     * adapter.
     */
    private fun handleSearchForAddLedger(query: String?) {
        checkAndInitializeSelectedAddData()
        checkAndInitializeAddLedgerData()
        val list = mutableListOf<CustomerAndAmount>()
        if (!query.isNullOrEmpty()) {
            addLedgerData?.forEach {
                if (it.customerName.lowercase(Locale.getDefault())
                        .contains(query.lowercase(Locale.getDefault()))
                ) {
                    list.add(it)
                }
            }
        } else {
            list.addAll(requireNotNull(addLedgerData))
        }
        addLedgerAdapter?.updateResult(
            "Ledger",
            list,
            null,
            null,
            null
        )
        addLedgerAdapter?.updateSelection(selectedAddLedgerData)
    }

    override fun showFasterPaymentsSheet() {
    }

    /**
     * Clears the add selection and finishes with RESULT_OK. It is reached from the success sheet
     * and from saveAndFinish when the server sends a message.
     */
    override fun onDismiss() {
        selectedAddLedgerData?.clear()
        setResult()
    }

    /**
     * Filtering follows every keystroke; submitting the query does nothing more.
     */
    override fun onQueryTextChange(query: String?): Boolean {
        if (isRemoveLedger) handleSearchForRemove(query)
        else handleSearchForAddLedger(query)
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Used by both flows: for removal with the inactive copies, and for adding with the list
     * returned by getUpdatedLedgerDetails. Both flags are passed as false, and masterLedgers is
     * sent every time.
     */
    private fun saveARSettings(list: List<LedgerReminderDetail>) {
        viewModel.saveARSettings(
            id = company?.companyId,
            isReminderEnabled = false,
            isLedgerSettings = false,
            masterLedgers = masterLedgers,
            ledgers = list
        )
    }

    private fun showLoading() {
        binding.bizProgressBar.show()
        binding.bizProgressBar.setMessage("Updating settings, Please wait...")

    }

    private fun hideLoading() {
        binding.bizProgressBar.hide()
    }

    /**
     * The returned company becomes the current company before any message is shown.
     */
    private fun saveAndFinish(response: SaveSettingsResponse) {
        company = response.company
        CompanyObject.setCurrentCompany(context, company)
        val msg = response.msg

        if (isRemoveLedger) {
            val ledger = ledgersToBeRemoved.size
            // A server message takes priority over the fallback text. The fallback uses the plural
            // except for exactly one ledger: 1 gives "1 Ledger", while 0 or 3 give "0 Ledgers" or
            // "3 Ledgers".
            if (msg.isNullOrEmpty()) showToast("Auto Reminder setting remove for $ledger Ledger${if (ledger != 1) "s" else ""}")
            else showToast(msg)
            setResult()
        } else {
            // In add mode, an empty message opens the success sheet, and finishing waits for its
            // dismissal. A message is shown as a toast, and the screen finishes at once.
            if (msg.isNullOrEmpty()) openReminderSuccessBottomSheet()
            else {
                showToast(msg)
                onDismiss()
            }
        }


    }

    /**
     * The toast text is fixed and is shown in both flows. The server message goes only to
     * handleForUnauthorisedAccess.
     */
    private fun handleApiError(message: String? = null) {
        showShortToast("Failed to remove Auto reminder setting.")
        hideLoading()
        handleForUnauthorisedAccess(message)
    }
}
