/*
 * Looks up A/B experiments on the IO dispatcher and publishes whether each one is on as LiveData
 * for observers. Each check method launches a coroutine in viewModelScope, fetches an experiment
 * by id synchronously from the shared AbExperimentClient, and treats a non-null result as enabled.
 * postValue hands the result to the main thread. The three flags are independent, and a flag holds
 * no value until its check has finished.
 */
package `in`.elveza.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import `in`.elveza.abexperiment.AbExperimentClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AbExperimentViewModel : ViewModel() {


    private val _isABExperimentEnabled = MutableLiveData<Boolean>()
    val isABExperimentEnabled: LiveData<Boolean>
        get() = _isABExperimentEnabled

    private val _isReferNEarnABExperimentEnabled = MutableLiveData<Boolean>()
    val isReferNEarnABExperimentEnabled: LiveData<Boolean> get() = _isReferNEarnABExperimentEnabled

    private val _isERPBetaLaunchABExperimentEnabled = MutableLiveData<Boolean>()
    val isERPBetaLaunchABExperimentEnabled: LiveData<Boolean> get() = _isERPBetaLaunchABExperimentEnabled

    /**
     * Every id shares this one flag, so checking two ids leaves whichever result is posted last.
     */
    fun checkABExperimentEnabled(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val experimentConfig = AbExperimentClient.getInstance().getAbExperimentByIdSync(id)
            val isExperimentEnabled = experimentConfig != null
            _isABExperimentEnabled.postValue(isExperimentEnabled)
        }
    }

    fun checkReferNEarnABExperimentEnabled() {
        viewModelScope.launch(Dispatchers.IO) {
            val experimentConfig =
                AbExperimentClient.getInstance()
                    .getAbExperimentByIdSync("REFER_N_EARN")
            val isExperimentEnabled = experimentConfig != null
            _isReferNEarnABExperimentEnabled.postValue(isExperimentEnabled)
        }
    }

    fun checkERPBetaLaunchABExperimentEnabled() {
        viewModelScope.launch(Dispatchers.IO) {
            val experimentConfig =
                AbExperimentClient.getInstance()
                    .getAbExperimentByIdSync("SHOW_ERP_DESKTOP_CTA")
            val isERPBetaLaunchExperiment = experimentConfig != null
            _isERPBetaLaunchABExperimentEnabled.postValue(isERPBetaLaunchExperiment)
        }
    }
}
