/*
 * Enables auto-share only for subscription admins and reports this as LiveData.
 */
package `in`.elveza.fragment.autoshare.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import `in`.elveza.common.repositories.UserRoleRepository

class InvoiceAutoShareFeatureRepository(private val userRoleRepository: UserRoleRepository) {

    fun isEnabledForCurrentUser(): LiveData<Boolean> {
        return MediatorLiveData<Boolean>().apply {
            // Read once and posted asynchronously, so observers get it on the main thread and it
            // never updates afterwards.
            postValue(userRoleRepository.isCurrentUserSubscriptionAdmin())
        }
    }
}
