package `in`.elveza.reports.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.erp_launch.data.model.ERPLaunchData
import `in`.elveza.erp_launch.data.use_case.GetERPLaunchDataUseCase
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * State of the reports tab: the stored desktop (ERP) launch data behind its promotion bar.
 */
class ReportsViewModel(
    private val getERPLaunchDataUseCase: GetERPLaunchDataUseCase
) : BaseFragmentVM() {

    private val _erpLaunchDataResponse = MutableLiveData<Resource<ERPLaunchData>>()
    val erpLaunchDataResponse: LiveData<Resource<ERPLaunchData>>
        get() = _erpLaunchDataResponse

    fun getERPLaunchData() {
        getERPLaunchDataUseCase().onEach { response ->
            _erpLaunchDataResponse.postValue(response)
            // An expired session reported by the request ends the session as elsewhere.
            if ("Invalid token".equals(response.message, ignoreCase = true)) {
                handleFailure(Failure.ServerError("Invalid token", 401))
            }
        }.launchIn(viewModelScope)
    }
}
