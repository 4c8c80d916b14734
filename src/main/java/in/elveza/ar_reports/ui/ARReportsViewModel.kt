/*
 * Holds the screen state for auto reminder reports: it loads jobs into an in-memory master list,
 * publishes the available status filters, narrows the list by status through the repository, and
 * exports the list currently shown. Loading must succeed before filtering, since filterData reads
 * the master list that only the success path fills. Ledger reminder settings are fetched
 * separately into their own LiveData.
 */
package `in`.elveza.ar_reports.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.ar_reports.data.model.AutoReminderJob
import `in`.elveza.ar_reports.data.repository.contract.ARReportsRepository
import `in`.elveza.ar_settings_flow.data.model.LedgerResponse
import `in`.elveza.ar_settings_flow.data.use_case.GetAllLedgerReminderSettingsUseCase
import `in`.elveza.enums.Status
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ARReportsViewModel(
    private val repository: ARReportsRepository,
    private val getAllLedgerReminderSettingsUseCase: GetAllLedgerReminderSettingsUseCase
) : BaseFragmentVM() {

    private val TAG = ARReportsViewModel::class.java.simpleName

    /**
     * Unfiltered jobs from the last successful load, replaced wholesale on each SUCCESS and handed
     * by reference to the repository's filter.
     */
    private val _masterList = arrayListOf<AutoReminderJob>()
    private val _arJobsResponse = MutableLiveData<Resource<List<AutoReminderJob>>>()
    val arJobsResponse: LiveData<Resource<List<AutoReminderJob>>> = _arJobsResponse

    private val _arJobFilters = MutableLiveData<List<AutoReminderJob.Status>>()
    val arJobFilters: LiveData<List<AutoReminderJob.Status>> = _arJobFilters

    private val _arReportDownloadStatus = MutableLiveData<String>()
    val arReportDownloadStatus: LiveData<String> = _arReportDownloadStatus
    private val _ledgerSettingsResponse = MutableLiveData<Resource<LedgerResponse>>()
    val ledgerSettingsResponse: LiveData<Resource<LedgerResponse>> = _ledgerSettingsResponse
    /**
     * Each call starts a new collection in viewModelScope; SUCCESS stores the jobs and posts the
     * filters but does not post to arJobsResponse, so the list reaches observers only after
     * filterData runs.
     */
    fun getAutoReminderJobs(companyId: String?, fromDate: Long, toDate: Long) {
        repository.getAutoReminderJobs(companyId = companyId, fromDate = fromDate, toDate = toDate)
            .onEach { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        _arJobsResponse.postValue(Resource.loading())
                    }

                    Status.SUCCESS -> {
                        resource.data?.let { arJobData ->
                            _masterList.clear()
                            _masterList.addAll(arJobData.list)
                            _arJobFilters.postValue(arJobData.filters)
                        }
                    }

                    Status.ERROR -> {
                        _arJobsResponse.postValue(
                            Resource.error(resource.message ?: "Something went wrong")
                        )
                    }

                    else -> {}
                }
            }.launchIn(viewModelScope)
    }

    fun filterData(selectedStatus: AutoReminderJob.Status) {
        repository.filterData(
            selectedStatus = selectedStatus,
            masterList = _masterList
        ).onEach { resource ->
            _arJobsResponse.postValue(resource)
        }.launchIn(viewModelScope)
    }

    fun downloadARReport(displayText: String) {
        // Exports whatever list arJobsResponse currently holds, which is the last filtered result;
        // the list is null when nothing has been posted yet or the last value carried no data.
        repository.downloadARReport(
            filteredList = _arJobsResponse.value?.data,
            displayText = displayText
        ).onEach { resource ->
            _arReportDownloadStatus.postValue(resource.data ?: resource.message)
        }.launchIn(viewModelScope)
    }

    /**
     * Posting null clears the stored status, so LiveData does not replay the previous download
     * result to the next observer.
     */
    fun resetARReportDownLoadStatus() {
        _arReportDownloadStatus.postValue(null)
    }

    fun getAllLedgerSettings(
        ledgerId: String?,
        forceRefresh: Boolean
    ) {
        getAllLedgerReminderSettingsUseCase.invoke(
            ledgerId,
            forceRefresh
        ).onEach { resource ->
            _ledgerSettingsResponse.postValue(resource)
        }.launchIn(viewModelScope)
    }
}
