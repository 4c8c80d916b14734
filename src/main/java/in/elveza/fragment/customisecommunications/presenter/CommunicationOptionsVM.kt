/*
 * Loads the communication options and the company data from two repositories into LiveData for the
 * options screen. It shows a progress flag while each load runs. Loading starts when the ViewModel
 * is built: the options come first, then refreshState fetches the company object, and any failure
 * from either is passed to handleFailure. A user's selection is posted into a private LiveData,
 * which is exposed only as a Flow. onCompanyUpdated fetches the company again and then refreshes
 * it.
 */
package `in`.elveza.fragment.customisecommunications.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import `in`.elveza.fragment.core.framework.BaseViewModel
import `in`.elveza.fragment.customisecommunications.data.CommunicationOptionsRepository
import `in`.elveza.fragment.customisecommunications.data.CompanyRepository
import `in`.elveza.fragment.customisecommunications.data.communicationoption.CommunicationOption
import `in`.elveza.pojo.CompanyObject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * ViewModel for CommunicationOptions Screen
 */
class CommunicationOptionsVM(
    private val companyRepository: CompanyRepository, private val communicationOptionsRepository: CommunicationOptionsRepository
) : BaseViewModel() {

    private val _listOfCommunicationOptions: MutableLiveData<List<CommunicationOption>> = MutableLiveData()
    val listOfCommunicationOptions: LiveData<List<CommunicationOption>> = _listOfCommunicationOptions

    private val _companyObject: MutableLiveData<CompanyObject> = MutableLiveData()
    val companyObject: LiveData<CompanyObject> = _companyObject

    private val selectedCommunicationOption: MutableLiveData<CommunicationOption> = MutableLiveData()
    /**
     * asFlow hands each new collector the latest selection, if one is set, and then every later
     * one.
     */
    val selectedCommunicationFlow: Flow<CommunicationOption> = selectedCommunicationOption.asFlow()

    private val _showProgressBar: MutableLiveData<Boolean> = MutableLiveData()
    val showProgressBar: LiveData<Boolean> = _showProgressBar

    init {
        initializeState()
    }

    private fun initializeState() {
        // The flag is set before the coroutine starts, so it stays on through both loads.
        _showProgressBar.postValue(true)
        viewModelScope.launch {
            communicationOptionsRepository.getCommunicationOptions().fold(
                ::handleFailure,
                {
                    _listOfCommunicationOptions.postValue(it)
                })
            // This runs whether the options load succeeded or failed, so the company fetch always
            // follows the options fetch.
            refreshState()
            _showProgressBar.postValue(false)
        }
    }

    private suspend fun refreshState() {
        // awaitAll suspends until the single company fetch finishes, so a caller clears the
        // progress flag only afterwards.
        awaitAll(viewModelScope.async {
            companyRepository.getCompanyObject().fold(
                ::handleFailure,
                { _companyObject.postValue(it) }
            )
        })
    }

    fun onCommunicationOptionSelected(communicationOption: CommunicationOption) {
        selectedCommunicationOption.postValue(communicationOption)
    }

    fun onCompanyUpdated() {
        _showProgressBar.postValue(true)
        viewModelScope.launch {
            // The fetch finishes before refreshState reads the company object, and its result is
            // not checked here.
            companyRepository.fetchCompanyObjectAndCacheIt()
            refreshState()
            _showProgressBar.postValue(false)
        }
    }
}
