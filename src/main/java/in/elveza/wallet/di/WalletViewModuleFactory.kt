/*
 * ViewModel factory that builds WalletHistoryVM from a wallet repository and an AR reports
 * repository. Each creation wraps them in new GetCoinsUseCase and GetAutoReminderJobByIdUseCase
 * instances; every other ViewModel class goes to AndroidViewModelFactory's own creation.
 */
package `in`.elveza.wallet.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import `in`.elveza.ar_reports.data.repository.contract.ARReportsRepository
import `in`.elveza.ar_reports.data.use_case.GetAutoReminderJobByIdUseCase
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.wallet.data.use_case.GetCoinsUseCase
import `in`.elveza.wallet.domain.repository.contract.WalletRepository
import `in`.elveza.wallet.presentation.WalletHistoryVM

class WalletViewModuleFactory(private val repository: WalletRepository, private val arReportsRepository: ARReportsRepository, application: ElveZaApplication) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom matches WalletHistoryVM and its supertypes, so the unchecked cast
            // to T below holds for this branch.
            WalletHistoryVM::class.java.isAssignableFrom(modelClass) -> WalletHistoryVM(
                repository = repository,
                getCoinsUseCase = GetCoinsUseCase(repository),
                getAutoReminderJobByIdUseCase = GetAutoReminderJobByIdUseCase(arReportsRepository)
            )

            else -> super.create(modelClass)
        } as T
    }
}
