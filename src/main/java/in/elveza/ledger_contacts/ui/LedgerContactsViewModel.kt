/*
 * Holds two values that screens share through LiveData: a flag asking for the master contact list
 * to be refreshed, and the latest contact-details screen state. They start as false and null.
 */
package `in`.elveza.ledger_contacts.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import `in`.elveza.ledger_contacts.data.model.UpdateContactDetailsScreenState
import `in`.elveza.refactor.core.presentation.BaseFragmentVM

class LedgerContactsViewModel : BaseFragmentVM() {
    private val TAG = LedgerContactsViewModel::class.simpleName?.trim()

    private val _shouldUpdateMasterList = MutableLiveData(false)
    val shouldUpdateMasterList: LiveData<Boolean> = _shouldUpdateMasterList

    private val _newUpdateContactDetailsState = MutableLiveData<UpdateContactDetailsScreenState?>(null)
    val newUpdateContactDetailsState: LiveData<UpdateContactDetailsScreenState?> = _newUpdateContactDetailsState

    /**
     * postValue hands the value to the main thread later, so it can be called from any thread.
     * Several quick posts may merge, and observers then see only the last one.
     */
    fun shouldUpdateMasterList(shouldUpdate: Boolean) {
        _shouldUpdateMasterList.postValue(shouldUpdate)
    }

    /**
     * Posting null clears the stored state.
     */
    fun updateUpdateContactDetailsScreenState(state: UpdateContactDetailsScreenState?) {
        _newUpdateContactDetailsState.postValue(state)
    }
}
