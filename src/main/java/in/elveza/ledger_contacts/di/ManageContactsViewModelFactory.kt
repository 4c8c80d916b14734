/*
 * Builds the ledger-contacts view models for the ViewModelProvider. Each one it knows gets the
 * shared repository and, where needed, a flag saying whether SMS can be sent. Any other class goes
 * to the default Android factory.
 */
package `in`.elveza.ledger_contacts.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.ledger_contacts.data.repository.contract.ManageContactsRepository
import `in`.elveza.ledger_contacts.data.use_case.GetLedgerContactsUseCase
import `in`.elveza.ledger_contacts.ui.LedgerContactsViewModel
import `in`.elveza.ledger_contacts.ui.delete_contact_details.DeleteContactDetailsViewModel
import `in`.elveza.ledger_contacts.ui.manage_contacts.ManageContactsViewModel
import `in`.elveza.ledger_contacts.ui.update_contact_details.UpdateContactDetailsViewModel
import `in`.elveza.utils.Utils

class ManageContactsViewModelFactory(
    private val repository: ManageContactsRepository,
    private val application: ElveZaApplication
) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Computed on every create call: true only when Utils.isInternationalSubscription returns
        // false for the application context.
        val canSendSms = !Utils.isInternationalSubscription(application.applicationContext)

        // isAssignableFrom matches the class itself or any subclass of it, and the first matching
        // branch wins. The casts to T are unchecked.
        if (LedgerContactsViewModel::class.java.isAssignableFrom(modelClass)) {
            return LedgerContactsViewModel() as T
        } else if (ManageContactsViewModel::class.java.isAssignableFrom(modelClass)) {
            // The use case wraps the same repository instance that is also passed in directly.
            return ManageContactsViewModel(
                repository,
                GetLedgerContactsUseCase(repository),
                canSendSms,
            ) as T
        } else if (UpdateContactDetailsViewModel::class.java.isAssignableFrom(modelClass)) {
            return UpdateContactDetailsViewModel(repository, canSendSms) as T
        } else if (DeleteContactDetailsViewModel::class.java.isAssignableFrom(modelClass)) {
            return DeleteContactDetailsViewModel(repository, canSendSms) as T
        }
        // Unmatched classes fall back to AndroidViewModelFactory, which creates them by
        // reflection.
        return super.create(modelClass)
    }
}
