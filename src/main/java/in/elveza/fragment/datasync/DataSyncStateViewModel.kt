/*
 * Tracks the current sync details for a data-sync screen and decides when to surface a bottom
 * sheet about them. Details arrive through Otto bus events and are set on the main thread. A
 * mediator watches them and, on one worker thread, compares each status code with the last stored
 * code, posting automatic sheet data only on a change before storing the new code. Callers can
 * also request the sheet directly.
 */
package `in`.elveza.fragment.datasync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import `in`.elveza.core.DataManager
import `in`.elveza.fragment.core.framework.BaseViewModel
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.EventBusEvents
import `in`.elveza.pojo.realm.SyncDetail
import `in`.elveza.settingsmigration.SettingsMigrationManager
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import okhttp3.internal.closeQuietly
import java.util.concurrent.Executors

class DataSyncStateViewModel(
        private val settingsMigrationManager: SettingsMigrationManager,
        private val eventBus: Bus
): BaseViewModel() {

    private val _syncDetails = MutableLiveData<SyncDetail?>()

    val syncDetails: LiveData<SyncDetail?> = _syncDetails
    private val _showDataSyncBottomSheet = MediatorLiveData<SyncDetailsViewData?>()
    val showDataSyncBottomSheet: LiveData<SyncDetailsViewData?> = _showDataSyncBottomSheet
    /**
     * A single thread runs each read-compare-store sequence to completion in arrival order, so two
     * quick updates cannot both read the same stored code.
     */
    private val singleWorkerThreadDispatcher: ExecutorCoroutineDispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()

    init {
        eventBus.register(this)
        // Show the bottom sheet when the status code differs from the last stored one, then store the new one
        _showDataSyncBottomSheet.addSource(syncDetails) { syncDetails ->
            syncDetails?.let {
                viewModelScope.launch(singleWorkerThreadDispatcher) {
                    val lastSyncCode = settingsMigrationManager.getSetting(SettingsMigrationProperty.LAST_DATA_SYNC_STATUS_CODE)
                    // When no code is stored yet, nothing is shown and the code is only recorded.
                    // Example: stored "SUCCESS" then "FAILED" posts once; a second "FAILED" posts
                    // nothing.
                    lastSyncCode?.let { lastSyncStatusCode ->
                        if (it.statusCode != lastSyncStatusCode) {
                            _showDataSyncBottomSheet.postValue(SyncDetailsViewData(it, false))
                        }
                    }
                    settingsMigrationManager.updateSettingInSync(SettingsMigrationProperty.LAST_DATA_SYNC_STATUS_CODE, it.statusCode)
                }
            }
        }
    }

    fun onSyncDetailsUpdated(syncDetail: SyncDetail) {
        // LiveData.value must be set on the main thread; immediate sets it at once when already
        // there.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            _syncDetails.value = syncDetail
        }
    }

    fun showDataSyncBottomSheet() {
        // The true flag marks a requested sheet, which may carry null details if none have arrived
        // yet.
        _showDataSyncBottomSheet.postValue(SyncDetailsViewData(_syncDetails.value, true))
    }

    override fun onCleared() {
        eventBus.unregister(this)
        // Closing ends the single executor thread.
        singleWorkerThreadDispatcher.closeQuietly()
    }

    @Subscribe
    fun onDataManagerCallback(callback: DataManager.OnDataManagerCallback?) {
        callback?.syncDetail?.let { syncDetail ->
            onSyncDetailsUpdated(syncDetail)
        }
    }

    @Subscribe
    fun onCompanyUpdated(event: EventBusEvents.CurrentCompanyUpdatedEvent) {
        val currCompany = CompanyObject.getCurrCompany(ElveZaApplication.getInstance())
        currCompany?.syncDetails?.let { syncDetails ->
            onSyncDetailsUpdated(syncDetails)
        }
    }

    /**
     * True when no details exist yet or the status is "SUCCESS" in any case, so "success" gives
     * true and "FAILED" gives false.
     */
    fun hasNoSyncWarning(): Boolean = syncDetails.value?.let { "SUCCESS".equals(it.statusCode, ignoreCase = true) } ?: true
}
