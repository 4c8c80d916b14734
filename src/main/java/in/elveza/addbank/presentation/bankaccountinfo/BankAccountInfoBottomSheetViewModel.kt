/*
 * Holds one bank account as LiveData and derives from it the item view data that the info sheet's
 * layout shows.
 */
package `in`.elveza.addbank.presentation.bankaccountinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import `in`.elveza.addbank.domain.BankAccountDetails
import `in`.elveza.addbank.domain.PaymentRepository
import `in`.elveza.addbank.presentation.banklist.BankAccountItemViewData
import `in`.elveza.refactor.core.presentation.BaseFragmentVM

class BankAccountInfoBottomSheetViewModel(private val paymentRepository: PaymentRepository) : BaseFragmentVM() {

    private val _bankAccountDetails = MutableLiveData<BankAccountDetails>()
    val bankAccountDetails: LiveData<BankAccountDetails> = _bankAccountDetails

    /**
     * A MediatorLiveData listens to its sources only while it has active observers, so this value
     * is computed only while something observes it.
     */
    private val _bankAccountViewData = MediatorLiveData<BankAccountItemViewData>()
    val bankAccountViewData: LiveData<BankAccountItemViewData> = _bankAccountViewData

    init {
        _bankAccountViewData.addSource(bankAccountDetails) {
            // The fifth argument is always false and the last is the negation of isVerified, so an
            // unverified account passes true.
            _bankAccountViewData.value = BankAccountItemViewData(it.logoUrl, it.beneficiaryName, it.accountNumber, it.ifscCode, false, it.isPrimary, !it.isVerified)
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun init(bankAccountDetails: BankAccountDetails) {
        _bankAccountDetails.value = bankAccountDetails
    }
}
