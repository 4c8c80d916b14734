/*
 * Supplies ERP launch data to the UI and sends an "Invalid token" reply into the base view model's
 * failure handling. getERPLaunchData collects its use case's flow in viewModelScope and posts each
 * Resource to erpLaunchDataResponse. refreshERPLaunchData collects its flow only to check each
 * message. Both collections end when viewModelScope is cancelled.
 */
package `in`.elveza.main_activity.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.erp_launch.data.model.ERPLaunchData
import `in`.elveza.erp_launch.data.use_case.GetERPLaunchDataUseCase
import `in`.elveza.erp_launch.data.use_case.RefreshERPLaunchDataUseCase
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MainViewModel constructor(
    private val refreshERPLaunchDataUseCase: RefreshERPLaunchDataUseCase,
    private val getERPLaunchDataUseCase: GetERPLaunchDataUseCase
) : BaseFragmentVM() {

    private val TAG = MainViewModel::class.java.simpleName

    private val _erpLaunchDataResponse = MutableLiveData<Resource<ERPLaunchData>>()
    val erpLaunchDataResponse: LiveData<Resource<ERPLaunchData>>
        get() = _erpLaunchDataResponse

    fun refreshERPLaunchData(routeName: String?) {
        // Refresh emissions are never posted to erpLaunchDataResponse; only their message is
        // checked.
        refreshERPLaunchDataUseCase.invoke(routeName).onEach { response ->
            handleApiError(response.message)
        }.launchIn(viewModelScope)
    }

    fun getERPLaunchData() {
        getERPLaunchDataUseCase.invoke().onEach { response ->
            _erpLaunchDataResponse.postValue(response)
            handleApiError(response.message)
        }.launchIn(viewModelScope)
    }

    private fun handleApiError(message: String?) {
        // The match ignores case, and a null message never matches, so no failure is raised for
        // it.
        if ("Invalid token".equals(message, ignoreCase = true)) {
            handleFailure(Failure.ServerError("Invalid token", 401))
        }
    }
}
