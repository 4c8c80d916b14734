/*
 * Holds the state of the bank account list screen and turns user actions into repository calls.
 * One private account list is the source, and two mediators derive from it the row view data,
 * wrapped in a Resource, and whether any account is primary. Every new list therefore re-renders
 * the rows and the flag. Loading starts in init and again after an account is added. Deleting an
 * account or making one primary reports progress through its own Resource stream, and on success
 * replaces the list with the server reply merged with the Tally accounts.
 */
package `in`.elveza.addbank.presentation.banklist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.R
import `in`.elveza.addbank.domain.BankAccountDetails
import `in`.elveza.addbank.domain.BankAccountDetailsRequest
import `in`.elveza.addbank.domain.PaymentRepository
import `in`.elveza.addbank.domain.PaymentRequest
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.refactor.utils.livedata.LiveEvent
import kotlinx.coroutines.launch

/**
 * All network work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
class BankAccountListViewModel(private val paymentRepository: PaymentRepository) : BaseFragmentVM() {

    private val _allBankAccounts = MutableLiveData<List<BankAccountDetails>>()
    val allBankAccounts: LiveData<List<BankAccountDetails>> = _allBankAccounts

    /**
     * Maps each account to one row with isChecked false, branchName taken from ifscCode, and the
     * not-verified label shown when isVerified is false. Only success values come from here.
     * Loading and error are written directly by refreshBankAccountList, and the next list emission
     * overwrites them.
     */
    private val _bankAccountItemViewDataList = MediatorLiveData<Resource<List<BankAccountItemViewData>>>().apply {
        addSource(allBankAccounts) { serverBankAccounts ->
            value = Resource.success(serverBankAccounts.map { bankAccountDetails ->

                BankAccountItemViewData(
                        bankImageUrl = bankAccountDetails.logoUrl,
                        beneficiaryName = bankAccountDetails.beneficiaryName,
                        accountNumber = bankAccountDetails.accountNumber,
                        branchName = bankAccountDetails.ifscCode,
                        isChecked = false,
                        showPrimaryAccountLabel = bankAccountDetails.isPrimary,
                        showNotVerifiedLabel = bankAccountDetails.isVerified.not(),
                        R.dimen.layout_padding_full)
            })
        }
    }
    val bankAccountItemViewDataList: LiveData<Resource<List<BankAccountItemViewData>>> = _bankAccountItemViewDataList

    val openAddBankAccountFlow: LiveEvent<Boolean> = LiveEvent()
    val showBankAccountDetails: LiveEvent<BankAccountDetails> = LiveEvent()

    private val _setAccountAsPrimaryAPIResponse = MutableLiveData<Resource<BankAccountDetails>>()
    val setAccountAsPrimaryAPIResponse: LiveData<Resource<BankAccountDetails>> = _setAccountAsPrimaryAPIResponse

    private val _deleteAccountAPIResponse = MutableLiveData<Resource<BankAccountDetails>>()
    val deleteAccountAPIResponse: LiveData<Resource<BankAccountDetails>> = _deleteAccountAPIResponse

    /**
     * True when at least one account has isPrimary set. An empty list gives false.
     */
    private val _hasPrimaryAccount = MediatorLiveData<Boolean>().apply {
        addSource(allBankAccounts) {
            value = it.firstOrNull { bankAccountDetails ->
                bankAccountDetails.isPrimary
            } != null
        }
    }
    val hasPrimaryAccount: LiveData<Boolean> = _hasPrimaryAccount

    init {
        refreshBankAccountList()
    }

    /**
     * Publishes loading with no data, then fetches all accounts. A ServerError shows its own
     * message, or the default one when that message is null; any other failure shows the default.
     * On success only _allBankAccounts is set, and the mediator turns it into the success
     * Resource.
     */
    private fun refreshBankAccountList() {
        _bankAccountItemViewDataList.value = Resource.loading(data = null)
        viewModelScope.launch {
            paymentRepository.getAllBankAccounts().foldForNoResult({
                _bankAccountItemViewDataList.value = if (it is Failure.ServerError) {
                    Resource.error(msg = it.errorMessage ?: getDefaultErrorMessage())
                } else {
                    Resource.error(getDefaultErrorMessage())
                }
                handleFailure(it)

            }, { bankAccountDetailsList ->
                _allBankAccounts.value = bankAccountDetailsList
            })
        }
    }

    fun onBankAccountAddedSuccessfully() {
        refreshBankAccountList()
    }

    /**
     * Java callers may omit openFlow, which then defaults to false.
     */
    @JvmOverloads
    fun onAddBankAccountClicked(openFlow: Boolean = false) {
        openAddBankAccountFlow.value = openFlow
    }

    /**
     * Indexes the current account list, so the list must already be loaded and adapterPosition
     * must be in range. Row positions match because the rows are mapped from this list in the same
     * order.
     */
    fun onBankAccountClicked(adapterPosition: Int) {
        showBankAccountDetails.value = _allBankAccounts.value!![adapterPosition]
    }

    private fun getDefaultErrorMessage() =
            ElveZaApplication.getInstance().applicationContext.getString(R.string.default_error_msg)

    /**
     * Emits loading carrying the account so observers know which row is affected, then deletes it,
     * passing its primary flag along. Every failure reports defaultErrorMsg. On success the reply
     * list is merged with the Tally accounts before it replaces the shown list.
     */
    fun onDeleteConfirmed(bankAccountDetails: BankAccountDetails) {
        _deleteAccountAPIResponse.value = Resource.loading(bankAccountDetails)
        viewModelScope.launch {
            val paymentRequest = PaymentRequest(getBankAccountDetailsRequest(bankAccountDetails), bankAccountDetails.isPrimary)
            val resultEither = paymentRepository.deleteBank(paymentRequest)

            resultEither.foldForNoResult({
                _deleteAccountAPIResponse.value = Resource.error(defaultErrorMsg, bankAccountDetails)
                handleFailure(it)
            }, { bankAccountDetailsListFromServer ->
                _deleteAccountAPIResponse.value = Resource.success(bankAccountDetails)
                getTallyBankAccountsAndMergeWithServerList(bankAccountDetailsListFromServer)
            })
        }
    }

    /**
     * Follows the same flow as deletion, but the request always carries true as the primary flag
     * and goes through addUpdateBank. A ServerError shows its own message when present.
     */
    fun onSetPrimaryConfirmed(bankAccountDetails: BankAccountDetails) {
        _setAccountAsPrimaryAPIResponse.value = Resource.loading(bankAccountDetails)
        viewModelScope.launch {
            val paymentRequest = PaymentRequest(getBankAccountDetailsRequest(bankAccountDetails), true)
            val resultEither = paymentRepository.addUpdateBank(paymentRequest)
            resultEither.foldForNoResult({
                val errorMessage = if (it is Failure.ServerError) {
                    it.errorMessage ?: defaultErrorMsg
                } else {
                    defaultErrorMsg
                }
                _setAccountAsPrimaryAPIResponse.value = Resource.error(errorMessage, bankAccountDetails)
                handleFailure(it)
            }, { bankAccountDetailsListFromServer ->
                _setAccountAsPrimaryAPIResponse.value = Resource.success(bankAccountDetails)
                getTallyBankAccountsAndMergeWithServerList(bankAccountDetailsListFromServer)
            })
        }
    }

    private fun getBankAccountDetailsRequest(bankAccountDetails: BankAccountDetails) =
            BankAccountDetailsRequest(
                    ifscCode = bankAccountDetails.ifscCode,
                    accountNumber = bankAccountDetails.accountNumber,
                    beneficiaryName = bankAccountDetails.beneficiaryName)

    // Combines the server's accounts with the valid Tally accounts, dropping duplicates
    private fun getTallyBankAccountsAndMergeWithServerList(bankAccountDetailsListFromServer: List<BankAccountDetails>) {
        // Runs in a separate coroutine, so the success Resource is posted before the merged list
        // arrives.
        viewModelScope.launch {
            val tallyBankAccounts = paymentRepository.getValidTallyBankAccounts()
            _allBankAccounts.value =
                    paymentRepository.deDupeAndMergeBankAccounts(
                            tallyBankAccounts,
                            bankAccountDetailsListFromServer)
        }
    }
}
