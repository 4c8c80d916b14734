/*
 * Runs the payment-collection onboarding as a chain of bottom sheets. The view model returns a
 * list of screen codes. Each code is stored as pending in an insertion-ordered status map, with
 * its payload in a data map, and redirectToNextFlow shows the first pending one. Callbacks from
 * the start-payments, bank and GST sheets mark their step done and call redirectToNextFlow again,
 * so the chain moves forward one step at a time. When calculateOutStanding is set, onCreate also
 * loads the customer's outstanding bills into a PaymentCollection, and the COLLECT_NOW step opens
 * the amount sheet from it. Loader visibility and the hand-off of collection data go to the host
 * through PaymentCollectionListener.
 */
package `in`.elveza.addbank.presentation.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norritro.androidcore.util.NetworkUtils
import com.norritro.androidcore.util.UIUtils
import `in`.elveza.R
import `in`.elveza.addbank.di.PaymentViewModelFactory
import `in`.elveza.addbank.domain.BankAccountDetails
import `in`.elveza.addbank.domain.BankAccountDetailsRequest
import `in`.elveza.addbank.domain.CollectNowScreenData
import `in`.elveza.addbank.domain.OnBoardingScreen
import `in`.elveza.addbank.domain.PaymentRequest
import `in`.elveza.addbank.domain.PermissionDeniedData
import `in`.elveza.addbank.domain.ScreenData
import `in`.elveza.addbank.domain.StartUsingPaymentsScreenData
import `in`.elveza.addbank.domain.StatUsingGstScreenData
import `in`.elveza.addbank.presentation.AddBankAccountStatusBottomSheet
import `in`.elveza.addbank.presentation.BankInfoBottomSheet
import `in`.elveza.addbank.presentation.PaymentBankActivity
import `in`.elveza.addbank.presentation.PaymentOnBoardingVM
import `in`.elveza.addbank.presentation.PermissionDeniedBottomSheet
import `in`.elveza.addbank.presentation.banklist.BankAccountSelectionFragmentViewModel
import `in`.elveza.addbank.presentation.selectbankaccount.SelectBankAccountBottomSheet
import `in`.elveza.enums.GstScreenType
import `in`.elveza.enums.Status
import `in`.elveza.fragment.StartPaymentBottomSheetFragment
import `in`.elveza.fragment.payments.presenter.PaymentAmountBottomSheet
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.FragmentBase
import `in`.elveza.framework.Injector
import `in`.elveza.interfaces.GstScreenListener
import `in`.elveza.paymentgst.domain.GstMerchant
import `in`.elveza.paymentgst.presetntation.ConfirmGstBottomSheet
import `in`.elveza.paymentgst.presetntation.EnterGstManuallyBottomSheet
import `in`.elveza.paymentgst.presetntation.GstStatusBottomSheet
import `in`.elveza.paymentgst.presetntation.VerifyGstBottomSheet
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.DayRange
import `in`.elveza.pojo.MerchantPayment.MerchantPaymentBill
import `in`.elveza.pojo.payments.PaymentCollection
import `in`.elveza.pojo.realm.Bill
import `in`.elveza.pojo.realm.Customer
import `in`.elveza.pojo.realm.Outstanding
import `in`.elveza.presenters.OutstandingDetailPresenter
import `in`.elveza.presenters.PaymentPresenter
import `in`.elveza.refactor.utils.checkForNetworkAndMakeCall
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.utils.extensions.realmAsyncExecutionHelper
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.updateReferralScreen
import java.math.BigDecimal
import javax.inject.Inject

/**
 * currentScreen is returned by getCurrentScreen. activity supplies the company, the network check
 * and the referral screen. TAG tags the GST and permission sheets, and moveToNextScreen looks them
 * up by it. calculateOutStanding decides two things: whether onCreate loads outstanding data, and
 * whether COLLECT_NOW opens the amount sheet itself or hands off to the listener.
 */
class PaymentCollectionFragment(
    private val currentScreen: String,
    private val activity: ActivityBase,
    private val TAG: String,
    private val customer: Customer,
    private val calculateOutStanding: Boolean
) : FragmentBase(), SelectBankAccountBottomSheet.Callback, GstScreenListener {
    /**
     * Stays null until getResults gets a non-null result. While it is null, startCollectPayment
     * does nothing, so reaching COLLECT_NOW before the outstanding data loads shows no sheet.
     */
    private var collectionData: PaymentCollection? = null

    /**
     * Host callbacks. collectPaymentData is used only when calculateOutStanding is false.
     * manageLoader brackets each load. onPaymentStatusUpdate fires when the shared payment status
     * turns true.
     */
    interface PaymentCollectionListener {
        fun collectPaymentData(refScreen: String)
        fun manageLoader(showLoader: Boolean)
        fun onPaymentStatusUpdate()
    }

    /**
     * Every call goes through ?., so loader updates and hand-offs made before setListener are
     * silently dropped.
     */
    private var listener: PaymentCollectionListener? = null

    /**
     * Taken from the activity-scoped provider, so every fragment of the same activity that uses
     * this factory shares its LiveData.
     */
    internal lateinit var onBoardingViewModel: PaymentOnBoardingVM

    // insertion order decides which pending screen is shown next
    private val screenStatusMap = mutableMapOf<String, Boolean>()
    /**
     * Keyed by the same screen codes as screenStatusMap and cleared and refilled together with it.
     * Values may be null, and each reader casts to its own nullable screen-data type.
     */
    private val screenDataMap = HashMap<String, ScreenData?>()

    /**
     * Injected at the start of onCreate. It must be set before init builds the ViewModelProvider.
     */
    @Inject
    lateinit var paymentViewModelFactory: PaymentViewModelFactory

    private lateinit var viewModelProvider: ViewModelProvider

    /**
     * Injection, then view-model setup and observers, then the optional outstanding load. Each
     * step depends on the one before it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getComponent().inject(this)
        init()

        if (calculateOutStanding) {
            calculateCustomerOutstandingData(customer, CompanyObject.getCurrCompany(activity))
        }
    }

    /**
     * The same provider is kept so that launchAddOrSelectBankFlow can fetch the bank-list view
     * model from the same activity scope.
     */
    private fun init() {
        viewModelProvider = ViewModelProvider(requireActivity(), paymentViewModelFactory)
        onBoardingViewModel = viewModelProvider.get(PaymentOnBoardingVM::class.java)
        observeDataChanges()
    }

    fun setListener(listener: PaymentCollectionListener) {
        this.listener = listener
    }

    private fun observeDataChanges() {
        // Only a true value notifies the host. False and null are ignored.
        PaymentPresenter.isPaymentStatusSuccess.observe(this) { status ->
            if (status == true) {
                listener?.onPaymentStatusUpdate()
            }
        }

        // pair.first is the referral screen and pair.second is the collection data, as posted by
        // startCollectPayment. Showing a dialog after the state is saved would make the fragment
        // commit throw, so the value is skipped in that case and the observer stays. After one
        // successful show, the observer removes itself, so this fragment instance opens the amount
        // sheet at most once.
        onBoardingViewModel.showCollectFlow.observe(this) { pair ->
            if (!childFragmentManager.isStateSaved) {
                val collectNowScreenData =
                    screenDataMap[OnBoardingScreen.ScreenType.COLLECT_NOW.value] as CollectNowScreenData?
                PaymentAmountBottomSheet.newInstance(pair.second, pair.first, collectNowScreenData)
                    .show(childFragmentManager, "Dialog")
                onBoardingViewModel.showCollectFlow.removeObservers(this@PaymentCollectionFragment)
            }

        }

        // Tied to this fragment's lifecycle, so the latest status reaches the status sheet when
        // this fragment is started again.
        onBoardingViewModel.setTallyAccountAsPrimaryAPIResponse.observe(this) { res ->
            when (res.status) {
                // Each status is forwarded to the status sheet. updateVerifyBankProgressDialog
                // does nothing if that sheet is not attached.
                Status.LOADING -> {
                    updateVerifyBankProgressDialog(
                        AddBankAccountStatusBottomSheet.Status.PROCESSING,
                        null
                    )
                }
                Status.SUCCESS -> {
                    updateVerifyBankProgressDialog(
                        AddBankAccountStatusBottomSheet.Status.SUCCESS,
                        null
                    )

                }
                Status.ERROR -> {
                    // The server message is passed as is and may be null.
                    updateVerifyBankProgressDialog(AddBankAccountStatusBottomSheet.Status.FAILED, res.message)

                }
                else -> {  }

            }
        }

    }

    /**
     * Each call attaches a new observer to the LiveData from getOnBoardingScreen. If that returns
     * null, nothing happens and the loader is never shown.
     */
    fun startPaymentCollectFlow(refScreen: String) {
        checkForNetworkAndMakeCall(activity) {
                 onBoardingViewModel.getOnBoardingScreen()?.observe(this@PaymentCollectionFragment) { response ->
                    response?.let {
                        when (response.status) {
                            Status.LOADING -> {
                                listener?.manageLoader(true)
                            }
                            Status.SUCCESS -> {
                                listener?.manageLoader(false)
                                // A fresh response resets all progress. For example, the codes
                                // [START_USING_PAYMENTS, UPDATE_BANK_ACCOUNT, COLLECT_NOW] give
                                // three false entries in that order, so the start-payments sheet
                                // is shown first. A repeated code overwrites its data but keeps
                                // its first position.
                                screenStatusMap.clear()
                                screenDataMap.clear()
                                response.data?.let { list ->
                                    if (list.isNotEmpty()) {
                                        for (res in list) {
                                            screenStatusMap[res.screenCode] = false
                                            screenDataMap[res.screenCode] = res.screenData
                                        }
                                        redirectToNextFlow(refScreen)
                                    }
                                }

                            }
                            Status.ERROR -> {
                                listener?.manageLoader(false)
                                // A toast appears only when the error carries a message.
                                response.message?.let { requireActivity().showShortToast(it) }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
    }

    /**
     * Takes the first entry that is still false. When every entry is true, it returns without
     * doing anything. Known screens are marked done only by their own callbacks. Unknown codes are
     * marked done here and skipped by recursion: {X:false, COLLECT_NOW:false} marks X true and
     * then handles COLLECT_NOW. This class never marks COLLECT_NOW or PERMISSION_ERROR as done, so
     * a later call shows them again.
     */
    fun redirectToNextFlow(refScreen: String) {
        val nextScreen = screenStatusMap.entries.firstOrNull { !it.value }?.key
        if (nextScreen != null) {
            when (nextScreen) {
                OnBoardingScreen.ScreenType.START_USING_PAYMENTS.value -> {
                    // The loader is turned off in the start-payments onUpdate callback or when the
                    // bank-list observer fires.
                    listener?.manageLoader(true)
                    startUsingPayment(refScreen)
                }
                OnBoardingScreen.ScreenType.UPDATE_BANK_ACCOUNT.value -> {
                    listener?.manageLoader(true)
                    launchAddOrSelectBankFlow(refScreen)

                }
                OnBoardingScreen.ScreenType.UPDATE_GST_INFO.value -> {
                    launchVerifyGstFlow(refScreen)
                }
                OnBoardingScreen.ScreenType.COLLECT_NOW.value -> {
                    // Without local outstanding data, the host builds the collection itself.
                    if (calculateOutStanding) {
                        startCollectPayment(refScreen)
                    } else {
                        listener?.collectPaymentData(refScreen)
                    }
                }
                OnBoardingScreen.ScreenType.PERMISSION_ERROR.value -> {
                    // If there is no payload for this code, nothing is shown and the flow stops
                    // here. Otherwise the first component of the error is passed to the sheet.
                    screenDataMap[OnBoardingScreen.ScreenType.PERMISSION_ERROR.value]?.let { data ->
                        PermissionDeniedBottomSheet.showDialog(
                            childFragmentManager,
                            TAG,
                            (data as PermissionDeniedData).error.component1()
                        )
                    }
                }
                else -> {
                    screenStatusMap[nextScreen] = true
                    redirectToNextFlow(refScreen)
                }
            }
        }
    }

    /**
     * Posting to showCollectFlow triggers the observer in observeDataChanges, and that observer
     * shows the amount sheet. Once that observer has removed itself, posting still updates the
     * value but opens nothing.
     */
    private fun startCollectPayment(refScreen: String) {
        collectionData?.let { data ->
            onBoardingViewModel.showCollectFlow.value = Pair(refScreen, data)
        }
    }

    /**
     * onUpdate always hides the loader. Only a successful activation stores the returned company
     * and marks the step done. On failure the step stays pending and the chain stops.
     */
    private fun startUsingPayment(refScreen: String) {
        StartPaymentBottomSheetFragment.showDialog(
            childFragmentManager,
            refScreen,
            screenDataMap[OnBoardingScreen.ScreenType.START_USING_PAYMENTS.value] as StartUsingPaymentsScreenData?,
            object : StartPaymentBottomSheetFragment.Listener {
                override fun onUpdate(
                    currentCompany: CompanyObject?,
                    isActivatedSuccessfully: Boolean,
                    referralScreen: String
                ) {
                    listener?.manageLoader(false)
                    if (isActivatedSuccessfully) {
                        // The company is stored before moving on, so the following steps see the
                        // activated company.
                        CompanyObject.setCurrentCompany(activity, currentCompany)
                        screenStatusMap[OnBoardingScreen.ScreenType.START_USING_PAYMENTS.value] = true
                        redirectToNextFlow(refScreen)
                    }
                }

            })
    }

    /**
     * Old observers are removed first so repeated entries don't stack. The observer removes itself
     * on its first value, so each entry opens one sheet. A non-empty list leads to account
     * selection. An empty or null list leads to the add-bank prompt.
     */
    private fun launchAddOrSelectBankFlow(refScreen: String) {
        val bankAccountLiveData =
            viewModelProvider.get(BankAccountSelectionFragmentViewModel::class.java).bankAccountList
        bankAccountLiveData.removeObservers(this)
        bankAccountLiveData.observe(
            this,
            { bankAccountList ->
                bankAccountLiveData.removeObservers(this@PaymentCollectionFragment)
                listener?.manageLoader(false)
                if (Utils.isNotEmpty(bankAccountList))
                    openBankSelectionBottomSheet(refScreen)
                else
                    showAddBankInfoBottomSheet(refScreen)
            })
    }

    /**
     * The verify sheet is shown when there is no payload or when gstPresent is false or null. Only
     * gstPresent == true shows the confirm sheet with the stored GST details. The step stays
     * pending until moveToNextScreen receives FINISH.
     */
    private fun launchVerifyGstFlow(refScreen: String) {
        val data =
            screenDataMap[OnBoardingScreen.ScreenType.UPDATE_GST_INFO.value] as StatUsingGstScreenData?
        when {
            data == null -> {
                VerifyGstBottomSheet.showDialog(
                    childFragmentManager,
                    TAG,
                    GstScreenType.VERIFICATION, refScreen
                )

            }
            data.gstPresent == true -> {
                ConfirmGstBottomSheet.showDialog(
                    childFragmentManager,
                    TAG,
                    data.gstDetails, refScreen
                )
            }
            else -> {
                VerifyGstBottomSheet.showDialog(
                    childFragmentManager,
                    TAG,
                    GstScreenType.VERIFICATION, refScreen
                )
            }
        }
    }

    /**
     * Shown under the fixed tag so that dismissSelectBankAccountBottomSheet can find it and close
     * it.
     */
    private fun openBankSelectionBottomSheet(refScreen: String) {
        SelectBankAccountBottomSheet.showDialog(
            childFragmentManager,
            TAG_SELECT_BANK_ACCOUNT_BOTTOM_SHEET, refScreen
        )

    }

    private fun showAddBankInfoBottomSheet(refScreen: String) {
        BankInfoBottomSheet.showDialog(
            BankInfoBottomSheet.Type.ADD_BANK,
            TAG,
            childFragmentManager,
            refScreen,
            object : BankInfoBottomSheet.Listener {
                // Ignored here. Only addBank continues the flow.
                override fun addNewBank(bottomSheetDialogFragment: BottomSheetDialogFragment) {
                    // do nothing
                }

                // The prompt is closed before the add-bank activity opens. The result comes back
                // through addBankReceiver with an empty request.
                override fun addBank(bottomSheetDialogFragment: BottomSheetDialogFragment) {
                    bottomSheetDialogFragment.dismiss()
                    launchAddBankActivityForResult(
                        PaymentRequest(
                            BankAccountDetailsRequest.getEmptyBankAccountDetailsRequest(),
                            true
                        ), refScreen
                    )
                }
            })
    }

    /**
     * registerForActivityResult has to run while the fragment is being initialised, which is why
     * this is a property initialiser. Only RESULT_OK advances. A cancel leaves the bank step
     * pending.
     */
    private val addBankReceiver: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // If the ReferralScreen extra is missing, an empty referral string is passed on.
                val refScreen = result.data?.getStringExtra("ReferralScreen") ?: ""
                onBankAddedOnServerSuccessfully(refScreen)
            }
        }

    /**
     * The referral screen goes into the intent before launch. After launch, the activity's own
     * referral screen is set to AddBankAccountDetails.
     */
    fun launchAddBankActivityForResult(request: PaymentRequest, referralScreen: String) {
        val addBankIntent =
            PaymentBankActivity.getIntentToAddBankScreen(requireContext(), request)
        addBankIntent.addOrUpdateReferralScreen(referralScreen)
        addBankReceiver.launch(addBankIntent)

        activity.updateReferralScreen("AddBankAccountDetails")
    }

    /**
     * The as? cast makes this a no-op when no sheet with that tag is attached or when the tagged
     * fragment has a different type.
     */
    private fun updateVerifyBankProgressDialog(
        status: AddBankAccountStatusBottomSheet.Status,
        errorMessage: String?
    ) {
        (childFragmentManager.findFragmentByTag(
            TAG_ADD_BANK_ACCOUNT_STATUS_BOTTOM_SHEET
        ) as? AddBankAccountStatusBottomSheet)?.updateStatus(status, errorMessage)
    }

    /**
     * Picks the next GST sheet from two things: the sheet currently under TAG and the event type.
     * Verify: CONFIRMATION leads to confirm, GST_VERIFIED_FAILED leads to status, FINISH completes
     * the step. Confirm: GST_VERIFIED leads to status, VERIFICATION leads to verify.
     * Enter-manually always leads to status. Status: FINISH completes the step,
     * GST_VERIFIED_FAILED leads to enter-manually. Any other combination just dismisses.
     */
    override fun moveToNextScreen(
        bottomSheet: BottomSheetDialogFragment,
        type: GstScreenType,
        msg: String?,
        data: GstMerchant?
    ) {
        // The lookup happens before the dismiss, so the result still names the sheet that raised
        // the event.
        val currentFragment = childFragmentManager.findFragmentByTag(TAG)
        UIUtils.hideKeyboard(activity)
        bottomSheet.dismiss()
        if (currentFragment is VerifyGstBottomSheet) {
            if (GstScreenType.CONFIRMATION == type) {
                ConfirmGstBottomSheet.showDialog(
                    childFragmentManager,
                    TAG,
                    data, "VerifyGSTNumber"
                )
            } else if (GstScreenType.GST_VERIFIED_FAILED == type) {
                GstStatusBottomSheet.showDialog(childFragmentManager, TAG, msg, type, "VerifyGSTNumber")
            } else if (GstScreenType.FINISH == type) {
                // Marking the step done before redirecting stops redirectToNextFlow from reopening
                // the GST flow.
                screenStatusMap[OnBoardingScreen.ScreenType.UPDATE_GST_INFO.value] = true
                redirectToNextFlow("NoGSTNumberVerification")
            }
        } else if (currentFragment is ConfirmGstBottomSheet) {

            if (GstScreenType.GST_VERIFIED == type) {
                GstStatusBottomSheet.showDialog(childFragmentManager, TAG, msg, type, "ConfirmGSTNumber")
            } else if (GstScreenType.VERIFICATION == type) {
                VerifyGstBottomSheet.showDialog(childFragmentManager, TAG, type, "ConfirmGSTNumber")

            }

        } else if (currentFragment is EnterGstManuallyBottomSheet) {
            // The type is passed through unchanged, so the status sheet shows whatever outcome
            // manual entry reported.
            GstStatusBottomSheet.showDialog(childFragmentManager, TAG, msg, type, "EnterGSTDetails")

        } else if (currentFragment is GstStatusBottomSheet) {
            if (GstScreenType.FINISH == type) {
                screenStatusMap[OnBoardingScreen.ScreenType.UPDATE_GST_INFO.value] = true
                redirectToNextFlow("GSTVerificationStatus")
            } else if (GstScreenType.GST_VERIFIED_FAILED == type) {
                EnterGstManuallyBottomSheet.showDialog(childFragmentManager, TAG, "GSTVerificationStatus")
            }
        }
    }

    /**
     * Closing a GST sheet this way leaves the GST step pending.
     */
    override fun onGstBottomSheetDismiss(bottomSheet: BottomSheetDialogFragment) {
        bottomSheet.dismiss()
    }

    /**
     * Works only with a network connection. The selection sheet closes, the primary-account
     * request starts, and a PROCESSING status sheet opens under the tag that the
     * setTallyAccountAsPrimaryAPIResponse observer updates.
     */
    override fun setPrimaryAccount(bankAccount: BankAccountDetails, referrerScreenName: String) {
        if (NetworkUtils.isNetworkConnected(activity)) {
            dismissSelectBankAccountBottomSheet()
            onBoardingViewModel.setTallyAccountAsPrimary(bankAccount)
            AddBankAccountStatusBottomSheet
                .showDialog(
                    AddBankAccountStatusBottomSheet.Status.PROCESSING,
                    childFragmentManager,
                    TAG_ADD_BANK_ACCOUNT_STATUS_BOTTOM_SHEET, referrerScreenName,
                    object : AddBankAccountStatusBottomSheet.Listener {
                        override fun onDismiss(
                            status: AddBankAccountStatusBottomSheet.Status?,
                            bottomSheet: AddBankAccountStatusBottomSheet,
                        ) {
                            bottomSheet.dismiss()
                            // Only SUCCESS advances the chain. Any other status just closes the
                            // sheet, leaving the bank step pending.
                            if (AddBankAccountStatusBottomSheet.Status.SUCCESS == status)
                                onBankAddedOnServerSuccessfully(referrerScreenName)
                        }

                        // Opens the add-bank activity prefilled with this account's IFSC, number,
                        // beneficiary and detail id, then sends the primary-account request again.
                        override fun onRetry(bottomSheet: AddBankAccountStatusBottomSheet) {
                            bottomSheet.dismiss()
                            val bankAccountDetailRequest = BankAccountDetailsRequest(
                                bankAccount.ifscCode,
                                bankAccount.accountNumber,
                                bankAccount.beneficiaryName,
                                bankAccount.merchantAccountDetailId
                            )
                            launchAddBankActivityForResult(
                                PaymentRequest(
                                    bankAccountDetailRequest,
                                    true
                                ), referrerScreenName
                            )
                            onBoardingViewModel.setTallyAccountAsPrimary(bankAccount)
                        }

                    }
                )

        } else {
            requireActivity().showShortToast(getString(R.string.please_connect_to_internet))
        }
    }

    /**
     * Reached from the add-bank activity result, from the status sheet's success, and from the
     * selection sheet's callback. In every case, the bank step is marked done and the chain
     * continues.
     */
    override fun onBankAddedOnServerSuccessfully(referrerScreenName: String) {
        dismissSelectBankAccountBottomSheet()
        screenStatusMap[OnBoardingScreen.ScreenType.UPDATE_BANK_ACCOUNT.value] = true
        redirectToNextFlow(referrerScreenName)

    }

    /**
     * Does nothing when the selection sheet is not attached.
     */
    private fun dismissSelectBankAccountBottomSheet() {
        (childFragmentManager.findFragmentByTag(
            TAG_SELECT_BANK_ACCOUNT_BOTTOM_SHEET
        ) as? SelectBankAccountBottomSheet)?.dismiss()
    }

    /**
     * The migration flag is false when there is no company. The same flag chooses the customer
     * name and is passed to the lookup.
     */
    private fun calculateCustomerOutstandingData(
        customer: Customer,
        mCurrentCompanyObject: CompanyObject?,
    ) {
        // Declared outside the observer so that the last loaded value survives emissions that
        // carry no data.
        var outstanding: Outstanding? = null
        val isMasterNameMigrationPerformed =
            null != mCurrentCompanyObject && mCurrentCompanyObject.masterNameMigrationPerformed
        val asyncExecutionHelper = realmAsyncExecutionHelper()
        var outstandingsResource = OutstandingDetailPresenter.getOutstanding(
            customer.getName(isMasterNameMigrationPerformed),
            isMasterNameMigrationPerformed,
            System.currentTimeMillis(), asyncExecutionHelper
        )
        // showing outstanding
        outstandingsResource.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    listener?.manageLoader(true)
                }

                Status.SUCCESS -> {
                    listener?.manageLoader(false)
                    // keeps the last loaded outstanding when an update carries no data
                    resource.data?.let { outstanding = it }
                    // Every successful emission starts a new getResults observation.
                    getResults(outstanding, customer)
                }

                Status.ERROR -> {
                    listener?.manageLoader(false)
                }

                else -> {
                }
            }
        }

    }

    /**
     * Computes the customer's bills across all day ranges and turns them into the
     * PaymentCollection used at COLLECT_NOW.
     */
    private fun getResults(outstanding: Outstanding?, customer: Customer) {
        var ranges: MutableMap<DayRange, Double> = LinkedHashMap()
        var billResults: List<Bill>? = null
        var list: MutableList<Bill> = ArrayList()

        // Each range from DayRange.getList(false) is seeded at 0.0 in insertion order before the
        // map goes to the presenter.
        for (range in DayRange.getList(false)) {
            ranges[range] = 0.0
        }

        val result = OutstandingDetailPresenter.getResults(
            activity, outstanding, DayRange.RANGE_ALL, false,
            System.currentTimeMillis(), ranges, null, 0
        )
        // overdue bills are calculated here
        result.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    listener?.manageLoader(true)
                }

                Status.SUCCESS -> {
                    listener?.manageLoader(false)
                    val res = resource.data
                    if (res != null) {
                        // Cleared on every emission so bills from earlier results don't pile up.
                        list.clear()
                        billResults = res.results
                        if (Utils.isNotEmpty(billResults)) {
                            list.addAll(billResults!!)
                        }

                        val total = res.total
                        val dueAmount = res.dueAmount
                        // Both amount and totalOutstanding take the total. outstanding takes the
                        // due amount. Every collection is single-select.
                        val paymentData = PaymentCollection()
                        paymentData.totalOutstanding = total
                        paymentData.outstanding = dueAmount
                        paymentData.customerId =
                            customer._id
                        paymentData.customerName = customer.name
                        paymentData.amount = total
                        paymentData.isMultiselect = false
                        paymentData.billList = ArrayList()
                        if (Utils.isNotEmpty(list)) {
                            for (bill in list) {
                                val merchantPaymentBill = MerchantPaymentBill()
                                // Dates of zero or less are left unset instead of being written as
                                // strings.
                                if (bill.date > 0) {
                                    merchantPaymentBill.date = bill.date.toString()
                                }
                                merchantPaymentBill.customId = bill.customId
                                // toPlainString avoids exponent notation. For example, 1.0E7
                                // becomes "10000000" and 1500.5 becomes "1500.5".
                                merchantPaymentBill.amount =
                                    BigDecimal.valueOf(bill.amount).toPlainString()
                                if (bill.dueDate > 0) {
                                    merchantPaymentBill.dueDate = bill.dueDate.toString()
                                }
                                merchantPaymentBill.dueDays =
                                    bill.getDueDays(context).toString()
                                paymentData.billList.add(merchantPaymentBill)
                            }
                        }
                        // Replaced on each successful result. COLLECT_NOW uses whatever value is
                        // current when it runs.
                        collectionData = paymentData
                    }
                }

                Status.ERROR -> {
                    listener?.manageLoader(false)

                }

                else -> {
                }
            }
        }
    }

    /**
     * PaymentPresenter.clear() runs after the fragment's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        PaymentPresenter.clear()
    }

    override fun getCurrentScreen(): String = currentScreen

    /**
     * These tags link each show call to the later findFragmentByTag lookup, so both sides must use
     * the same string.
     */
    companion object {
        const val TAG_SELECT_BANK_ACCOUNT_BOTTOM_SHEET = "SelectBankAccountBottomSheet"
        const val TAG_ADD_BANK_ACCOUNT_STATUS_BOTTOM_SHEET = "AddBankAccountStatusBottomSheet"
    }

}
