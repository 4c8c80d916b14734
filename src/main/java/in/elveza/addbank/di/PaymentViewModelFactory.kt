/*
 * Creates the addbank ViewModels for a ViewModelProvider, giving each one the shared
 * PaymentRepository and also giving PaymentOnBoardingVM the Otto event bus. Classes not listed
 * here fall through to AndroidViewModelFactory, which builds them with the application or with a
 * no-argument constructor.
 */
package `in`.elveza.addbank.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.squareup.otto.Bus

import `in`.elveza.addbank.domain.PaymentRepository
import `in`.elveza.addbank.presentation.AddBankVM
import `in`.elveza.addbank.presentation.PaymentOnBoardingVM
import `in`.elveza.addbank.presentation.PaymentViewModel
import `in`.elveza.addbank.presentation.bankaccountconfirmation.BankAccountConfirmationFragmentViewModel
import `in`.elveza.addbank.presentation.bankaccountinfo.BankAccountInfoBottomSheetViewModel
import `in`.elveza.addbank.presentation.banklist.BankAccountListViewModel
import `in`.elveza.addbank.presentation.banklist.BankAccountSelectionFragmentViewModel
import `in`.elveza.framework.ElveZaApplication

class PaymentViewModelFactory(
    private val paymentRepository: PaymentRepository,
    application: ElveZaApplication,
    private val eventBus: Bus
) : ViewModelProvider.AndroidViewModelFactory(application) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tried in order, and the first one wins if its listed class equals
        // modelClass or is a supertype of it. The instance built is always that listed class, so
        // the unchecked cast to T holds only when modelClass is exactly that class. A request for
        // a subclass would surface as a ClassCastException at the caller.
        return when {
            PaymentViewModel::class.java.isAssignableFrom(modelClass) -> PaymentViewModel(
                paymentRepository
            ) as T
            PaymentOnBoardingVM::class.java.isAssignableFrom(modelClass) -> {
                PaymentOnBoardingVM(paymentRepository, eventBus) as T
            }
            AddBankVM::class.java.isAssignableFrom(modelClass) -> {
                AddBankVM(paymentRepository) as T
            }
            BankAccountSelectionFragmentViewModel::class.java.isAssignableFrom(modelClass) -> {
                BankAccountSelectionFragmentViewModel(paymentRepository) as T
            }
            BankAccountConfirmationFragmentViewModel::class.java.isAssignableFrom(modelClass) -> {
                // Built with no arguments, so this ViewModel gets neither the repository nor the
                // event bus.
                BankAccountConfirmationFragmentViewModel() as T
            }
            BankAccountListViewModel::class.java.isAssignableFrom(modelClass) -> {
                BankAccountListViewModel(paymentRepository) as T
            }
            BankAccountInfoBottomSheetViewModel::class.java.isAssignableFrom(modelClass) -> {
                BankAccountInfoBottomSheetViewModel(paymentRepository) as T
            }

            else -> super.create(modelClass)
        }
    }
}
