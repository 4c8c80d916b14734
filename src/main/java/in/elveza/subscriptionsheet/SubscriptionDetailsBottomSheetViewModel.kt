/*
 * Serves subscription plans to a bottom sheet: getSubscriptionPlans collects the repository Flow
 * in viewModelScope and posts each Resource to a private MutableLiveData, which is exposed
 * read-only as subscriptionPlans.
 */
package `in`.elveza.subscriptionsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.subscriptionsheet.data.models.PlanDetail
import `in`.elveza.subscriptionsheet.data.repository.contract.SubscriptionDetailsRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SubscriptionDetailsBottomSheetViewModel(
    private val repository: SubscriptionDetailsRepository
) : BaseFragmentVM() {

    private val TAG = SubscriptionDetailsBottomSheetViewModel::class.java.simpleName

    private val _subscriptionPlans = MutableLiveData<Resource<List<PlanDetail>>>()
    val subscriptionPlans get() = _subscriptionPlans as LiveData<Resource<List<PlanDetail>>>

    /**
     * Each call launches another collector that runs until its Flow ends or the scope is cleared,
     * so repeated calls may post overlapping results.
     */
    fun getSubscriptionPlans(trigger: String) {
        repository.getPlanDetails(trigger)
            .onEach { _subscriptionPlans.postValue(it) }
            .launchIn(viewModelScope)
    }
}
