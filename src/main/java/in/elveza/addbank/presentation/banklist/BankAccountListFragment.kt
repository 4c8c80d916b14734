/*
 * Shows the user's bank accounts in a list and turns taps on them into ViewModel calls, bottom
 * sheets and the add-account screen. Once the view exists, the fragment observes the ViewModel's
 * LiveData streams. It uses them to drive the progress bar, feed the adapter and open sheets.
 * Callbacks from the adapter, the info sheet and the confirmation sheet flow back into the
 * ViewModel. Adding an account runs in a separate activity started for a result, and success is
 * reported back to the ViewModel. Setting an unverified account as primary passes through a
 * confirmation sheet, then a verification status sheet that is later found again by its tag.
 */
package `in`.elveza.addbank.presentation.banklist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.elveza.R
import `in`.elveza.addbank.di.PaymentViewModelFactory
import `in`.elveza.addbank.domain.BankAccountDetails
import `in`.elveza.addbank.domain.BankAccountDetailsRequest
import `in`.elveza.addbank.domain.PaymentRequest
import `in`.elveza.addbank.presentation.AddBankAccountStatusBottomSheet
import `in`.elveza.addbank.presentation.PaymentBankActivity
import `in`.elveza.addbank.presentation.bankaccountconfirmation.BankAccountOperationConfirmationBottomSheet
import `in`.elveza.addbank.presentation.bankaccountconfirmation.ConfirmOperation
import `in`.elveza.addbank.presentation.bankaccountinfo.BankAccountInfoBottomSheet
import `in`.elveza.addbank.presentation.common.PaymentBaseFullScreenFragment
import `in`.elveza.databinding.FragmentBankAccountListBinding
import `in`.elveza.enums.Status
import `in`.elveza.fragment.templateselectionpage.presenter.RecyclerViewMarginItemDecoration
import `in`.elveza.framework.Injector
import `in`.elveza.refactor.utils.checkForNetworkAndMakeCall
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.utils.extensions.finishActivityIfNoNetwork
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.logScreenViewEvent
import javax.inject.Inject

/**
 * Acts as the listener for three sources: list rows, the account info sheet and the
 * delete/set-primary confirmation sheet.
 */
class BankAccountListFragment :
    PaymentBaseFullScreenFragment<FragmentBankAccountListBinding>(),
    BankAccountListAdapter.ActionListener,
        BankAccountInfoBottomSheet.Callback,
        BankAccountOperationConfirmationBottomSheet.Callback {

    override fun getLayoutId(): Int = R.layout.fragment_bank_account_list

    @Inject
    lateinit var vmFactory: PaymentViewModelFactory

    /**
     * Created lazily because vmFactory is a lateinit filled by injection in onAttach; reading
     * viewModel before that throws.
     */
    val viewModel: BankAccountListViewModel by lazy {
        ViewModelProvider(this, vmFactory)[BankAccountListViewModel::class.java]
    }

    /**
     * Built when the fragment is constructed, with this fragment as its listener; rows are not
     * selectable, so the selection callbacks below stay empty.
     */
    private val bankAccountListAdapter = BankAccountListAdapter(isItemSelectable = false, showItemBorder = true, this)

    override fun getFragmentVM(): BankAccountListViewModel {
        return viewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must finish before onViewCreated first touches viewModel.
        Injector.getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finishActivityIfNoNetwork()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's bound expressions get the same ViewModel instance the observers below use.
        binding.setVm(getFragmentVM())
        setUpViews()
        observeForDataChanges()
        logScreenViewEvent()
    }

    override fun onItemItemUnSelected(position: Int) {
    }

    override fun onItemSelected(position: Int) {
    }

    override fun getCurrentScreen(): String = "BankAccountsDetails"

    private fun setUpViews() {
        binding.bankListRecyclerView.layoutManager = LinearLayoutManager(context)
        // getDimension returns pixels as a Float; toInt truncates, so 16.75 becomes 16.
        val margin = requireContext().resources.getDimension(R.dimen.layout_margin_full).toInt()
        // Bottom margin is zero, so the gap between rows comes only from each row's top margin.
        binding.bankListRecyclerView.addItemDecoration(
            RecyclerViewMarginItemDecoration(
                left = margin,
                top = margin,
                right = margin,
                bottom = 0
            )
        )
        binding.bankListRecyclerView.adapter = bankAccountListAdapter
    }

    private fun observeForDataChanges() {

        // Each emission starts a new add flow with an empty request; the emitted Boolean is passed
        // on as the merchant-account flag.
        viewModel.openAddBankAccountFlow.observe(viewLifecycleOwner) { isMerchantAccount ->
            logEvent("Add")
            launchAddBankFlow(PaymentRequest(BankAccountDetailsRequest.getEmptyBankAccountDetailsRequest(), isMerchantAccount))
        }

        viewModel.showBankAccountDetails.observe(viewLifecycleOwner) { bankAccountDetails ->
            logEvent("BankAccountSelected")
            BankAccountInfoBottomSheet.showDialog(bankAccountDetails, childFragmentManager, "", currentScreen)
        }

        // ERROR only hides the progress bar and shows nothing. SUCCESS with null data leaves the
        // list as it was.
        viewModel.bankAccountItemViewDataList.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.progressBar.hide()
                    resource.data?.let { bankAccountListAdapter.onDataUpdated(it) }
                }
                Status.ERROR -> {
                    binding.progressBar.hide()
                }
                Status.LOADING -> {
                    binding.progressBar.show(getString(R.string.fetching_bank_account_progress_message))
                }
                else -> {
                }
            }
        }

        // Only the progress bar reacts here; the adapter receives rows solely through the list
        // observer above.
        viewModel.deleteAccountAPIResponse.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.progressBar.hide()
                }
                Status.ERROR -> {
                    binding.progressBar.hide()
                }
                Status.LOADING -> {
                    binding.progressBar.show(getString(R.string.delete_bank_account_progress_message))
                }
                else -> {}
            }
        }

        // Null data or a verified account gives the plain progress bar. An unverified account
        // instead drives the verification status sheet: LOADING opens it as PROCESSING, and a
        // later SUCCESS or ERROR finds it by tag and updates it.
        viewModel.setAccountAsPrimaryAPIResponse.observe(viewLifecycleOwner) { resource ->
            val bankDetails = resource.data
            if(bankDetails == null || bankDetails.isVerified)
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.progressBar.hide()
                    }
                    Status.ERROR -> {
                        binding.progressBar.hide()
                    }
                    Status.LOADING -> {
                        binding.progressBar.show("Setting primary account..")
                    }
                    else -> {}
                }
            else{
                when (resource.status) {
                    Status.SUCCESS -> {
                        updateVerifyBankProgressDialog(AddBankAccountStatusBottomSheet.Status.SUCCESS)
                    }
                    Status.ERROR -> {
                        updateVerifyBankProgressDialog(AddBankAccountStatusBottomSheet.Status.FAILED, resource.message)
                    }
                    Status.LOADING -> {
                        // bankDetails is smart-cast to non-null here because the null case took
                        // the first branch.
                        showVerifyProgressDialog(bankDetails)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The default is null, but every caller in this class passes a request.
     */
    private fun launchAddBankFlow(paymentRequest: PaymentRequest? = null) {
        val addBankIntent =
            PaymentBankActivity.getIntentToAddBankScreen(context = requireContext(), request = paymentRequest)
        addBankIntent.addOrUpdateReferralScreen(currentScreen)
        // The request code is matched in onActivityResult to notice a successful add.
        startActivityForResult(addBankIntent, REQUEST_CODE_ADD_BANK_ACCOUNT)
    }

    private fun showVerifyProgressDialog(bankAccountDetails: BankAccountDetails) {
        AddBankAccountStatusBottomSheet.showDialog(
            AddBankAccountStatusBottomSheet.Status.PROCESSING,
            fm = childFragmentManager,
            tag = TAG_VERIFY_BANK_ACCOUNT_DIALOG,
            referralScreen = currentScreen,
            listener = object : AddBankAccountStatusBottomSheet.Listener {
                // Retry rebuilds a request from the account that failed verification and reopens
                // the add flow with the merchant flag set to true.
                override fun onRetry(bottomSheetDialog: AddBankAccountStatusBottomSheet) {
                    bottomSheetDialog.dismiss()
                    val bankAccountRequestModel = BankAccountDetailsRequest(
                        bankAccountDetails.ifscCode,
                        bankAccountDetails.accountNumber,
                        bankAccountDetails.beneficiaryName,
                        bankAccountDetails.merchantAccountDetailId)
                    launchAddBankFlow(PaymentRequest(bankAccountRequestModel, true))
                }

                override fun onDismiss(status: AddBankAccountStatusBottomSheet.Status?, bottomSheetDialog: AddBankAccountStatusBottomSheet) {
                    bottomSheetDialog.dismiss()
                }
            }
        )
    }

    /**
     * Looks the sheet up by the tag used in showVerifyProgressDialog. If LOADING was never shown
     * or the sheet is gone, the lookup yields null and the update is skipped.
     */
    private fun updateVerifyBankProgressDialog(processing: AddBankAccountStatusBottomSheet.Status, extraInfo: String? = null) {
        (childFragmentManager.findFragmentByTag(TAG_VERIFY_BANK_ACCOUNT_DIALOG) as AddBankAccountStatusBottomSheet?)?.updateStatus(processing, extraInfo)
    }

    override fun onItemClicked(position: Int) {
        viewModel.onBankAccountClicked(position)
    }

    override fun onAddBankAccountClicked() {
        viewModel.onAddBankAccountClicked()
    }

    /**
     * Only an OK result for this request code reaches the ViewModel; cancelled or foreign results
     * go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_ADD_BANK_ACCOUNT && resultCode == Activity.RESULT_OK) {
            viewModel.onBankAccountAddedSuccessfully()
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The info sheet is closed first, and the confirmation sheet opens under its own tag in the
     * child manager.
     */
    override fun onDeleteBankAccountClicked(bankAccountDetails: BankAccountDetails, dialog: DialogFragment) {
        dialog.dismiss()
        BankAccountOperationConfirmationBottomSheet.showDialog(
            operation = ConfirmOperation.DELETE,
            bankAccountDetails = bankAccountDetails,
            fm = childFragmentManager,
            tag = TAG_CONFIRM_DELETE_BANK_ACCOUNT,
            currentScreen
        )
    }

    override fun onSetPrimaryClicked(bankAccountDetails: BankAccountDetails, dialog: DialogFragment) {
        // Unverified accounts must be confirmed first. Verified ones skip confirmation and call
        // the ViewModel directly.
        if (!bankAccountDetails.isVerified) {
            dialog.dismiss()
            launchBankAccountOperationConfirmationBottomSheet(bankAccountDetails)
        } else {
            // The dialog is dismissed inside the block, so it stays open unless the block runs.
            checkForNetworkAndMakeCall(context) {
                dialog.dismiss()
                viewModel.onSetPrimaryConfirmed(bankAccountDetails)
            }
        }
    }

    private fun launchBankAccountOperationConfirmationBottomSheet(bankAccountDetails: BankAccountDetails) {
        val operation = ConfirmOperation.SET_PRIMARY
        BankAccountOperationConfirmationBottomSheet.showDialog(
            operation = operation,
            bankAccountDetails = bankAccountDetails,
            fm = childFragmentManager,
            tag = TAG_CONFIRM_SET_PRIMARY_BANK_ACCOUNT,
            currentScreen
        )
    }

    /**
     * The sheet's primary button means cancel for DELETE but confirm for SET_PRIMARY;
     * onSecondaryActionPerformed mirrors this.
     */
    override fun onPrimaryActionPerformed(
        operation: ConfirmOperation,
        bankAccountDetails: BankAccountDetails,
        dialogFragment: DialogFragment
    ) {
        when (operation) {
            ConfirmOperation.DELETE -> {
                dialogFragment.dismiss()
            }
            ConfirmOperation.SET_PRIMARY -> {
                checkForNetworkAndMakeCall(context) {
                    dialogFragment.dismiss()
                    viewModel.onSetPrimaryConfirmed(bankAccountDetails)
                }
            }
            else -> {}
        }
    }

    override fun onSecondaryActionPerformed(
        operation: ConfirmOperation,
        bankAccountDetails: BankAccountDetails,
        dialogFragment: DialogFragment
    ) {
        // For DELETE the secondary button is the confirming one, so the delete call goes through
        // the network check.
        when (operation) {
            ConfirmOperation.DELETE -> {
                checkForNetworkAndMakeCall(context) {
                    dialogFragment.dismiss()
                    viewModel.onDeleteConfirmed(bankAccountDetails)
                }
            }
            ConfirmOperation.SET_PRIMARY -> {
                dialogFragment.dismiss()
            }
            else -> {}
        }
    }

    override fun getCustomTag(): String {
        return "BankListFragment"
    }

    /**
     * The request code and the three tags are used only inside this fragment.
     */
    companion object {
        private const val REQUEST_CODE_ADD_BANK_ACCOUNT = 123
        private const val TAG_CONFIRM_DELETE_BANK_ACCOUNT = "TAG_CONFIRM_DELETE_BANK_ACCOUNT"
        private const val TAG_CONFIRM_SET_PRIMARY_BANK_ACCOUNT = "TAG_CONFIRM_SET_PRIMARY_BANK_ACCOUNT"
        /**
         * Shared by showVerifyProgressDialog and updateVerifyBankProgressDialog; the two must
         * match for updates to reach the sheet.
         */
        private const val TAG_VERIFY_BANK_ACCOUNT_DIALOG = "TAG_VERIFY_BANK_ACCOUNT_DIALOG"
    }

    /**
     * Read from resources each time it is called, so it needs an attached context.
     */
    override fun getScreenTitle(): String = getString(R.string.bank_list_screen_title)
}
