/*
 * Runs the final preview step of an auto-reminder setup flow. It shows the counts of selected
 * ledgers and modes, the wallet coin balance and a per-frequency preview list, then on submit runs
 * a chain of calls on the activity-scoped parent view model. The chain fetches updated ledger
 * details, then saves the settings, then updates the company if the server asks for it, then sets
 * the activity result and fetches missing contacts. The missing-contacts result chooses between a
 * warning sheet and a success sheet. The warning sheet can open the contacts screen or coin
 * purchase, and onActivityResult records what the user did and runs that choice again.
 */
package `in`.elveza.ar_settings_flow.ui.preview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.norritro.androidcore.util.UIUtils
import `in`.elveza.R
import `in`.elveza.activity.ChangeCompanyActivity
import `in`.elveza.ar_settings_flow.data.model.ARFlowData
import `in`.elveza.ar_settings_flow.data.model.ARStep
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.ar_settings_flow.di.ARSettingsFlowViewModelFactory
import `in`.elveza.ar_settings_flow.ui.ar_settings_flow_parent.ARSettingsFlowViewModel
import `in`.elveza.ar_settings_flow.ui.success_sheet.ARSettingsFlowSuccessSheetFragment
import `in`.elveza.ar_settings_flow.ui.warning_sheet.ARSettingsFlowWarningSheetFragment
import `in`.elveza.databinding.FragmentPreviewBinding
import `in`.elveza.enums.Status
import `in`.elveza.framework.Injector
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.CompanySetting
import `in`.elveza.refactor.core.presentation.BaseFragment
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.refactor.core.presentation.NavigationActivity
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.getReferralScreen
import `in`.elveza.utils.extensions.setDebouncedOnClickListener
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.visible
import `in`.elveza.wallet.data.WalletBanner
import `in`.elveza.wallet.presentation.WalletWebViewActivity
import javax.inject.Inject

class PreviewFragment : BaseFragment<FragmentPreviewBinding>() {

    /**
     * Filled by Injector in onCreate; both view model delegates read it, so it must be injected
     * before either is first touched.
     */
    @Inject
    lateinit var factory: ARSettingsFlowViewModelFactory


    /**
     * Fragment-scoped; holds the preview list plus the missing-contact ledgers, balance banner and
     * did-not flags used by the sheets.
     */
    private val viewModel: PreviewViewModel by viewModels {
        factory
    }
    /**
     * Scoped to the activity, so it shares the flow data and API states with the other steps
     * hosted there.
     */
    private val parentViewModel: ARSettingsFlowViewModel by lazy {
        ViewModelProvider(requireActivity(), factory)[ARSettingsFlowViewModel::class.java]
    }
    /**
     * Request codes that let onActivityResult tell the contacts screen apart from the coin
     * purchase screen.
     */
    private val UPDATE_LEDGERS: Int = 1234
    private val PURCHASE_COIN: Int = 2345
    private var adapter: PreviewAdapter? = null
    /**
     * Empty until onCreate copies the parent's flow data; setupView reads this copy.
     */
    private var data: ARFlowData = ARFlowData()
    /**
     * Replaced later by the company returned from the save or update-company responses.
     */
    private var company: CompanyObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getComponent().inject(this)
        company = CompanyObject.getCurrCompany(context)
        // With no current company the user is sent to the company chooser and this activity
        // finishes; the return skips loading flow data.
        if (company == null) {
            showShortToast(getString(R.string.company_not_found))
            UIUtils.resetToActivity(context, ChangeCompanyActivity::class.java)
            requireActivity().finish()
            return
        }
        data = parentViewModel.getARFlowData()
        // The result arrives through previewData, which setObservers feeds to the adapter.
        viewModel.getFrequencyPreview(data.frequencies)
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_preview
    override fun getCurrentScreen(): String
        = "AutoreminderPreview"
    override fun getCustomTag(): String
        = "PreviewFragment"
    override fun getFragmentVM(): BaseFragmentVM
        = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentViewModel.updateCurrentStep(ARStep.PREVIEW)
        setupView(data)
        setupRecyclerView()
        setObservers()
        setClickListener()
        logEvent("Screenview")
    }

    @SuppressLint("SetTextI18n")
    private fun setupView(arFlowData: ARFlowData) {
        with(binding) {
            // Builds a plain English plural: 1 gives "1 Ledger", while 0 or 3 give "0 Ledgers" and
            // "3 Ledgers".
            val ledgerSize = arFlowData.ledgers.size
            txtLedgerCount.text = StringBuilder().apply {
                append(ledgerSize)
                append(" ")
                append("Ledger")
                if (ledgerSize != 1) append("s")
            }.toString().trim()

            val modeSize = arFlowData.modes.size
            txtModeCount.text = StringBuilder().apply {
                append(modeSize)
                append(" ")
                append("Mode")
                if (modeSize != 1) append("s")
            }.toString().trim()
            // The balance row is only made visible when a wallet balance exists; otherwise it
            // keeps its layout visibility.
            parentViewModel.getWalletBalance()?.let { coinBalance ->
                layoutParentCoinBalance.visible()
                txtCoinCount.text = Utils.formatDecimalNumberUpTo2(coinBalance)
                txtCoins.text = StringBuilder("coin").apply {
                    // Exact comparison with 1.0: a balance of 1.0 reads "coin", while 1.5 or 0.0
                    // read "coins".
                    if (coinBalance != 1.0) append("s")
                }.toString().trim()
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = PreviewAdapter()
        binding.recyclerPreview.adapter = adapter
    }

    /**
     * Bound to viewLifecycleOwner, so each observer stops when the view is destroyed and is added
     * again when the view is recreated.
     */
    fun setObservers() {
        viewModel.previewData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A null or empty preview shows a toast with no message instead of clearing
                    // the list.
                    if (it.data.isNullOrEmpty())
                        showShortToast()
                    else
                        adapter?.swapData(it.data)
                }
                Status.ERROR -> {
                    showShortToast(it.message)
                }
                else -> {}
            }
        }

        // First link of the submit chain; an empty ledger list counts as a failure, because there
        // is nothing to save.
        parentViewModel.updatedLedgers.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    // The parent state is reset before acting on it.
                    parentViewModel.resetUpdatedLedgersState()
                    if (it.data.isNullOrEmpty()) {
                        handleApiError()
                    } else {
                        saveARSettings(it.data)
                    }
                }
                Status.ERROR -> {
                    parentViewModel.resetUpdatedLedgersState()
                    handleApiError(it.message)
                }
                else -> {}
            }
        }

        // Second link: the saved company becomes the current company before deciding whether a
        // company update is still needed.
        parentViewModel.saveARSettingsResponse.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    parentViewModel.resetARSettingsResponseState()
                    val data = it.data
                    if (data != null) {
                        company = data.company
                        CompanyObject.setCurrentCompany(context, company)
                        // When the server flags it, the update-company call runs first, and its
                        // observer sets the result and fetches missing contacts.
                        if (data.shouldUpdateCompany) updateCompany(company!!)
                        else {
                            saveSuccessIntent()
                            getMissingContactState()
                        }
                    } else {
                        handleApiError()
                    }
                }
                Status.ERROR -> {
                    parentViewModel.resetARSettingsResponseState()
                    handleApiError(it.message)
                }
                else -> {}
            }
        }

        // Optional third link, reached only when the save response asks for a company update.
        parentViewModel.updateCompany.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    parentViewModel.resetUpdateCompanyState()
                    val data = it.data
                    if (data != null) {
                        company = data
                        CompanyObject.setCurrentCompany(context, company)
                        saveSuccessIntent()
                        getMissingContactState()
                    } else {
                        handleApiError()
                    }
                }
                Status.ERROR -> {
                    parentViewModel.resetUpdateCompanyState()
                    handleApiError(it.message)
                }
                else -> {}
            }
        }

        // Last link. Every status other than LOADING, ERROR included, is handled the same way, and
        // missing data counts as no missing ledgers and no banner, which leads to the success
        // sheet.
        parentViewModel.missingContactsResponse.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            when (it.status) {
                Status.LOADING -> showLoading()
                else -> {
                    parentViewModel.resetMissingContactsResponse()
                    val response = it.data
                    val ledgers = response?.ledgers ?: emptyList()
                    viewModel.setMissingContactsLedgers(ledgers)
                    viewModel.setBalanceWarningBanner(response?.banner)
                    val ledgerSize = ledgers.size
                    val banner = viewModel.balanceWarningBanner
                    // For example, 2 ledgers without contacts and no banner give a warning sheet
                    // with count 2 and the did-not-purchase flag false.
                    val shouldGoForAction = banner != null
                    val shouldAskForUpdateCompany = ledgerSize > 0
                    // Both flags start as if the user skipped the fix; onActivityResult overwrites
                    // them once the user returns from the contacts or purchase screen.
                    viewModel.updateDidNotUpdateContacts(shouldAskForUpdateCompany)
                    viewModel.updateDidNotPurchaseCoin(shouldGoForAction)
                    handleWarningSuccessSheet(false, ledgerSize, shouldGoForAction)
                }
            }
        }
    }

    /**
     * Debounced; logs the submit with the current flow data, then starts the chain with the
     * company id.
     */
    private fun setClickListener() {
        with(binding) {
            btnAction.setDebouncedOnClickListener {
                logEvent("Submit", parentViewModel.getARFlowData())
                parentViewModel.getUpdatedLedgerDetails(company?.companyId)
            }
        }
    }

    private fun saveARSettings(remindersDetails: List<LedgerReminderDetail>) {
        // True when the company has no auto-reminder settings yet, which marks a first setup
        // rather than an edit.
        val isSetup = CompanySetting.getAutoReminderSettings(company) == null
        parentViewModel.saveARSettings(company?.companyId, isSetup, remindersDetails)
    }

    private fun updateCompany(companyObject: CompanyObject) {
        parentViewModel.updateCompany(companyObject)
    }

    private fun getMissingContactState() {
        parentViewModel.getMissingContactsResponse(company?.companyId)
    }

    /**
     * Shows the warning sheet if any ledger lacks contacts or the balance is short, and the
     * success sheet otherwise.
     */
    private fun handleWarningSuccessSheet(
        isUpdateContactFlow: Boolean,
        missingUpdateContactLedgerCount: Int, isBalanceInsufficient: Boolean,
    ) {
        if (missingUpdateContactLedgerCount > 0 || isBalanceInsufficient) {
            // A missing wallet balance is passed to the sheet as 0.0.
            val currentBalance = parentViewModel.getWalletBalance() ?: 0.0
            val balanceWarningBanner = viewModel.balanceWarningBanner
            val selectedLedgersNames = parentViewModel.getARFlowData().ledgers.map { it.name }
            showWarningSheet(
                isUpdateContactFlow, missingUpdateContactLedgerCount, currentBalance,
                balanceWarningBanner, selectedLedgersNames
            )
        } else showSuccessSheet()
    }

    private fun showWarningSheet(
        isUpdateContactFlow: Boolean, missingUpdateContactLedgerCount: Int,
        currentBalance: Double, balanceWarningBanner: WalletBanner?,
        ledgerNames: List<String>,
    ) {
        // True only when returning from the contacts screen with the contacts flag cleared, that
        // is, after a RESULT_OK.
        val isMissingUpdateContact = isUpdateContactFlow && !viewModel.didNotUpdateContacts()
        ARSettingsFlowWarningSheetFragment.showDialog(
            missingContactCount = missingUpdateContactLedgerCount,
            coinBalance = currentBalance, balanceWarningBanner = balanceWarningBanner,
            selectedLedgerCount = ledgerNames.size,
            didUpdateContacts = isMissingUpdateContact, referralScreen = currentScreen,
            listener = object : ARSettingsFlowWarningSheetFragment.Listener {
                override fun onAction(type: ARSettingsFlowWarningSheetFragment.ActionType?) {
                    // Any other or null action, such as dismissing, goes straight to the success
                    // sheet.
                    when (type) {
                        ARSettingsFlowWarningSheetFragment.ActionType.ADD_CONTACTS -> {
                            val missingLedgers = viewModel.missingContactsLedgers
                            val modeNames = parentViewModel.getARFlowData().modes.map { it.name }
                            redirectToContact(missingLedgers, modeNames)
                        }
                        ARSettingsFlowWarningSheetFragment.ActionType.PURCHASE_COINS -> {
                            redirectToCoinPurchaseFlow()
                        }
                        else -> showSuccessSheet()
                    }

                }

            }, fm = childFragmentManager, tag = getCustomTag()
        )
    }

    private fun showSuccessSheet() {
        val didNotUpdateContacts = viewModel.didNotUpdateContacts()
        val didNotPurchaseCoin = viewModel.didNotPurchaseCoin()
        // Checked in order: both flags give ALL, then contacts alone, then balance alone, and no
        // flag gives null.
        ARSettingsFlowSuccessSheetFragment.showDialog(warningType = when {
            didNotUpdateContacts && didNotPurchaseCoin -> ARSettingsFlowSuccessSheetFragment.WarningType.ALL
            didNotUpdateContacts -> ARSettingsFlowSuccessSheetFragment.WarningType.MISSING_CONTACT
            didNotPurchaseCoin -> ARSettingsFlowSuccessSheetFragment.WarningType.INSUFFICIENT_BALANCE
            else -> null
        }, referralScreen = currentScreen, listener = object :
            ARSettingsFlowSuccessSheetFragment.Listener {
            override fun onOkay() {
                // Finishing delivers the result already set by saveSuccessIntent.
                requireActivity().finish()
            }
        }, fragManager = childFragmentManager, tag = getCustomTag())
    }

    private fun redirectToCoinPurchaseFlow() {
        startActivityForResult(
            Intent(context, WalletWebViewActivity::class.java),
            PURCHASE_COIN
        )
    }

    /**
     * Runs on the LOADING state of every chained call and disables the button, so submit cannot
     * start a second chain.
     */
    private fun showLoading() {
        with(binding.btnAction) {
            isEnabled = false
            showProgress {
                progressColor =
                    ResourcesCompat.getColor(resources, R.color.white, null)
                gravity = DrawableButton.GRAVITY_CENTER
                progressRadiusPx = 16
            }
        }
    }

    /**
     * Only the error path calls this; on success the button stays disabled until a sheet finishes
     * the activity.
     */
    private fun hideLoading() {
        with(binding.btnAction) {
            isEnabled = true
            hideProgress(resources.getString(R.string.btn_save_setup))
        }
    }

    private fun showShortToast(msg: String? = null) {
        context?.showShortToast(msg)
    }

    /**
     * The result is set before any sheet appears, so the caller receives the selected ledger names
     * whichever way the activity later finishes.
     */
    private fun saveSuccessIntent() {
        val selectedLedgerNames: ArrayList<String> = ArrayList<String>().apply {
            addAll(parentViewModel.getARFlowData().ledgers.map {
                it.name
            })
        }
        val intent = Intent().apply {
            putStringArrayListExtra(
                "key_selected_ledgers", selectedLedgerNames
            )
        }
        requireActivity().setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Shows the message, re-enables the button and passes the error to the parent view model.
     */
    private fun handleApiError(errorMsg: String? = null) {
        showShortToast(errorMsg)
        hideLoading()
        parentViewModel.handleApiError(errorMsg)
    }

    /**
     * Opens the manage-contacts destination, passing the ledgers missing contacts and the selected
     * mode names.
     */
    private fun redirectToContact(ledgers: List<String>, modeNames: List<String>) {
        val bundle = Bundle().apply {
            putString("ReferralScreen", currentScreen)
            putStringArray("key_selected_ledgers", ledgers.toTypedArray())
            putStringArray("key_selected_modes", modeNames.toTypedArray())
        }
        startActivityForResult(
            NavigationActivity.getIntent(context, R.id.manageContactsFragment, bundle),
            UPDATE_LEDGERS
        )
    }

    /**
     * Takes the referral screen from the hosting activity's intent data.
     */
    private fun logEvent(event: String, data: ARFlowData? = null) {
        viewModel.logEvent(
            requireContext(), referralScreen = activity?.getReferralScreen(),
            currentScreen, event, data
        )
    }

    /**
     * Each branch records whether the user finished the side task, then runs the sheet choice
     * again with a missing-contact count of 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            UPDATE_LEDGERS -> {
                // Any code other than RESULT_OK, such as a back press, counts as not updated. If
                // the banner is still set the warning sheet returns for the balance; otherwise the
                // success sheet shows.
                viewModel.updateDidNotUpdateContacts(resultCode != Activity.RESULT_OK)
                val balanceWarningBanner = viewModel.balanceWarningBanner
                handleWarningSuccessSheet(
                    isUpdateContactFlow = true,
                    missingUpdateContactLedgerCount = 0,
                    isBalanceInsufficient = balanceWarningBanner != null
                )
            }
            PURCHASE_COIN -> {
                // With a count of 0 and no balance shortfall passed in, this branch always reaches
                // the success sheet, whose warning type comes from the stored flags.
                viewModel.updateDidNotPurchaseCoin(resultCode != Activity.RESULT_OK)
                handleWarningSuccessSheet(
                    isUpdateContactFlow = false,
                    missingUpdateContactLedgerCount = 0,
                    isBalanceInsufficient = false
                )
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }

    }

}
