/*
 * Keeps the available SMS templates plus two template choices: a draft selection and a saved one.
 * Each choice is a MediatorLiveData that recomputes whenever its id or the template list changes,
 * falling back to the first template when the id matches none. The list is fetched once, at
 * construction. initialise sets the saved id, initialiseTemplateSelection copies it into the
 * draft, and onTemplateSelectionConfirmed copies the draft back into the saved id.
 */
package `in`.elveza.fragment.templateselectionpage.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.enums.Status
import `in`.elveza.fragment.core.framework.BaseViewModel
import `in`.elveza.fragment.templateselectionpage.data.SMSTemplate
import `in`.elveza.fragment.templateselectionpage.data.SMSTemplateRepository
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.SMSSetting
import kotlinx.coroutines.launch

class SMSSettingsViewModel(private val smsTemplateRepository: SMSTemplateRepository) :
    BaseViewModel() {

    private var smsSetting: SMSSetting? = null
    private val _selectedTemplate: MediatorLiveData<SMSTemplate> = MediatorLiveData()
    val selectedTemplate: LiveData<SMSTemplate> = _selectedTemplate

    private val _smsTemplateList = MutableLiveData<Resource<List<SMSTemplate>>>()
    val smsTemplateList: LiveData<Resource<List<SMSTemplate>>> = _smsTemplateList

    private val selectedTemplateId = MutableLiveData<String>()

    private val _showProgressLoader: MediatorLiveData<Boolean> = MediatorLiveData()
    val showProgressLoader: LiveData<Boolean> = _showProgressLoader

    private val _savedTemplate: MediatorLiveData<SMSTemplate> = MediatorLiveData()
    val savedTemplate: LiveData<SMSTemplate> = _savedTemplate

    private val _savedTemplateId = MutableLiveData<String>()
    val savedTemplateId: LiveData<String> = _savedTemplateId

    init {
        // Observing both the id and the list lets the template resolve in either arrival order: an
        // id set before the list loads yields null, then resolves once the list arrives.
        _selectedTemplate.addSource(selectedTemplateId) {
            _selectedTemplate.value = getTemplateForIdOrGetDefaultTemplate(it)
        }

        _selectedTemplate.addSource(smsTemplateList) {
            _selectedTemplate.value = getTemplateForIdOrGetDefaultTemplate(selectedTemplateId.value)
        }

        _showProgressLoader.addSource(smsTemplateList) {
            // True only while loading, so both success and error hide the loader.
            _showProgressLoader.value = Status.LOADING == it.status
        }

        _savedTemplate.addSource(_savedTemplateId) {
            _savedTemplate.value = getTemplateForIdOrGetDefaultTemplate(it)
        }

        _savedTemplate.addSource(smsTemplateList) {
            _savedTemplate.value = getTemplateForIdOrGetDefaultTemplate(_savedTemplateId.value)
        }

        fetchAvailableSMSTemplates()
    }

    /**
     * Example: id "b" against templates [a, c] yields a, while a missing or empty list yields
     * null.
     */
    private fun getTemplateForIdOrGetDefaultTemplate(id: String?) =
        getTemplateForId(id) ?: smsTemplateList.value?.data?.firstOrNull()

    private fun getTemplateForId(id: String?) =
        smsTemplateList.value?.data?.firstOrNull { id == it.templateId }

    fun initialise(smsSettings: SMSSetting) {
        this.smsSetting = smsSettings
        this._savedTemplateId.value = smsSettings.templateId
    }

    fun initialiseTemplateSelection() {
        // postValue applies the change later on the main thread, so reading selectedTemplateId
        // right after this call still returns the old value.
        selectedTemplateId.postValue(_savedTemplateId.value)
    }

    private fun fetchAvailableSMSTemplates() {
        // Loading is posted before the launch so the loader shows during the repository call.
        _smsTemplateList.postValue(Resource.loading())
        viewModelScope.launch {
            smsTemplateRepository.getAvailableSMSTemplates().fold({ failure ->
                _smsTemplateList.postValue(Resource.error(getErrorMessage(failure), null))
                handleFailure(failure)
            }) { smsList ->
                _smsTemplateList.postValue(Resource.success(smsList))
            }
        }
    }


    fun updateSelectedTemplateId(templateId: String) {
        selectedTemplateId.postValue(templateId)
    }

    /**
     * Copies whichever draft id is currently set, which is null if no draft was ever set.
     */
    fun onTemplateSelectionConfirmed() =
        _savedTemplateId.postValue(selectedTemplateId.value)
}
