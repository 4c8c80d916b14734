/*
 * Builds view models with a shared SubscriptionDetailsRepository, handing every other class to the
 * AndroidViewModelFactory parent, which holds the application.
 */
package `in`.elveza.subscriptionsheet.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.subscriptionsheet.SubscriptionDetailsBottomSheetViewModel
import `in`.elveza.subscriptionsheet.data.repository.contract.SubscriptionDetailsRepository

class SubscriptionDetailsViewModelFactory(
    private val repository: SubscriptionDetailsRepository,
    application: ElveZaApplication
) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // The check passes when the requested class is this view model or a subclass of it;
            // every other class falls through to the parent factory.
            SubscriptionDetailsBottomSheetViewModel::class.java.isAssignableFrom(modelClass) ->
                SubscriptionDetailsBottomSheetViewModel(repository) as T
            else -> super.create(modelClass)
        }
    }
}
