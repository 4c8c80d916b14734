/*
 * Holds the state for a bank-account picker: saved accounts load from the repository when the view
 * model is built, with a fallback list on failure, and each loaded list becomes unselected row
 * data. Selection is tracked by list position against bankAccountList, so select and unselect need
 * the list loaded first. Confirming emits the current selection, which may be null, as a one-shot
 * event.
 */
package `in`.elveza.addbank.presentation.banklist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.addbank.domain.BankAccountDetails
import `in`.elveza.addbank.domain.PaymentRepository
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.refactor.utils.livedata.LiveEvent
import kotlinx.coroutines.launch

open class BankAccountSelectionFragmentViewModel(
    private val paymentRepository: PaymentRepository,
) : BaseFragmentVM() {

    private val _bankAccountList = MutableLiveData<List<BankAccountDetails>>()
    val bankAccountList: LiveData<List<BankAccountDetails>> = _bankAccountList

    private val _bankAccountItemViewDataList = MediatorLiveData<List<BankAccountItemViewData>>()
    val bankAccountItemViewDataList: LiveData<List<BankAccountItemViewData>> = _bankAccountItemViewDataList

    val onContinueWithBankAccountSelection = LiveEvent<BankAccountDetails?>()
    val onAddBankAccountClicked = LiveEvent<Boolean>()

    private val _selectedBankAccount = MutableLiveData<BankAccountDetails?>()
    val selectedBankAccount: LiveData<BankAccountDetails?> = _selectedBankAccount

    init {
        // Every row is built with its selected flag false; the actual choice lives only in
        // _selectedBankAccount.
        _bankAccountItemViewDataList.addSource(bankAccountList) { list ->
            _bankAccountItemViewDataList.value = list.map { BankAccountItemViewData(it.logoUrl, it.beneficiaryName, it.accountNumber, it.ifscCode, false) }
        }
        fetchSavedBankAccounts()
    }

    private fun fetchSavedBankAccounts() {
        viewModelScope.launch {
            paymentRepository.getAllBankAccounts().foldForNoResult(
                {
                    // On failure, fall back to the valid Tally bank accounts
                    _bankAccountList.value = (paymentRepository.getValidTallyBankAccounts())
                },
                { list ->
                    _bankAccountList.value = (list)
                }
            )
        }
    }

    fun onBankAccountSelected(position: Int) {
        // Throws if the list has not loaded yet or the position is out of range, for example
        // position 2 on a two-account list.
        _selectedBankAccount.value = bankAccountList.value!![position]
    }

    fun onBankAccountUnSelected(position: Int) {
        // Clears only when that row is the current selection, compared by equals, so unselecting
        // another row keeps the choice.
        if (_selectedBankAccount.value == bankAccountList.value!![position])
            _selectedBankAccount.value = null
    }

    fun onConfirmBankAccountSelected() {
        // Emits null when nothing is selected, so observers must handle that case.
        onContinueWithBankAccountSelection.value = selectedBankAccount.value
    }

    fun onAddBankAccountClicked() {
        onAddBankAccountClicked.value = true
    }

}
