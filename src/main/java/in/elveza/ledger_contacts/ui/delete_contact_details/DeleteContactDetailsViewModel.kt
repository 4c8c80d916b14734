/*
 * Backs a screen that lists WhatsApp, SMS and email contact details for deletion, grouped under a
 * TALLY header and a BA header. getDeleteContactDetailsItem loads the screen state from the
 * repository, copies its three lists into master snapshots and posts a flattened display list.
 * updateCardState and deleteContact send the current state back to the repository, and their
 * handlers replace it with the returned state and rebuild the display list. deleteContact also
 * compares the new lists with the snapshots to post isDataUpdated, so the initial load should
 * succeed before the other calls run against the default state. logEvent sends analytics
 * independently of this state.
 */
package `in`.elveza.ledger_contacts.ui.delete_contact_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import `in`.elveza.analytics.Analytics
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.enums.Status
import `in`.elveza.ledger_contacts.data.model.DeleteContactDetailsItem
import `in`.elveza.ledger_contacts.data.model.DeleteContactDetailsScreenState
import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.ledger_contacts.data.model.UpdateContactDetailsScreenState
import `in`.elveza.ledger_contacts.data.repository.contract.ManageContactsRepository
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * isNationalUser is passed to the repository both when loading the delete state and when building
 * the update-screen state.
 */
class DeleteContactDetailsViewModel(
    private val repository: ManageContactsRepository,
    private val isNationalUser: Boolean,
) : BaseFragmentVM() {

    private val TAG = DeleteContactDetailsViewModel::class.simpleName?.trim()

    /**
     * The three master lists are snapshots of the last successful load. They are refreshed only in
     * handleDeleteContactDetailsScreenState, never on card toggles or deletes, so they stay the
     * baseline that isDataUpdated compares against.
     */
    private val _masterWhatsAppList: MutableList<DeleteContactDetailsItem> = mutableListOf()
    private val _masterSmsList: MutableList<DeleteContactDetailsItem> = mutableListOf()
    private val _masterEmailList: MutableList<DeleteContactDetailsItem> = mutableListOf()

    /**
     * Every handler uses postValue, so the display list can be updated from whatever thread the
     * repository flows emit on.
     */
    private val _deleteContactDetailsItems = MutableLiveData<Resource<List<DeleteContactDetailsItem>>>()
    val deleteContactDetailsItems: LiveData<Resource<List<DeleteContactDetailsItem>>> = _deleteContactDetailsItems

    private val _isDataUpdated = MutableLiveData(false)
    val isDataUpdated: LiveData<Boolean> = _isDataUpdated

    /**
     * Holds the latest screen state returned by any of the three repository flows. It starts as a
     * default instance until the first successful emission.
     */
    private var _deleteContactDetailsScreenState = DeleteContactDetailsScreenState()

    fun getDeleteContactDetailsItem(state: UpdateContactDetailsScreenState) {
        // Each call starts a new collection in viewModelScope without cancelling earlier ones, so
        // with repeated calls the last SUCCESS to arrive decides the posted list.
        repository.getDeleteContactDetailsItem(isNationalUser, state).onEach(::handleDeleteContactDetailsScreenState)
            .launchIn(viewModelScope)
    }

    fun updateCardState(source: LedgerContact.Source, state: Boolean) {
        // The current state is handed over, and the resulting state replaces it only on SUCCESS.
        // Loading and error emissions from this flow are ignored.
        repository.updateDeleteContactCardState(_deleteContactDetailsScreenState, source, state)
            .onEach(::handleUpdateCardStateResource).launchIn(viewModelScope)
    }

    fun deleteContact(item: DeleteContactDetailsItem) {
        // The returned state's lists drive both the refreshed display list and the isDataUpdated
        // flag.
        repository.deleteContact(_deleteContactDetailsScreenState, item).onEach(::handleUpdateItemStateResource)
            .launchIn(viewModelScope)
    }

    /**
     * Returns a new LiveData on every call, built from the state held at that moment. The
     * repository flow is collected only while the LiveData has an active observer.
     */
    fun updateUpdateContactDetailsState(): LiveData<Resource<UpdateContactDetailsScreenState>> =
        repository.getUpdatedContactDetailsScreenState(isNationalUser, _deleteContactDetailsScreenState)
            .asLiveData()

    fun logEvent(
        referralScreen: String?,
        currentScreen: String,
        eventName: String,
        ledgerName: String?,
        mode: String?,
        contact: LedgerContact?,
    ) {
        // Without a referral screen no event is logged at all, even if the other arguments are
        // set.
        if (referralScreen.isNullOrEmpty()) {
            return
        }

        // The parameter map is built and logged on the IO dispatcher, off the caller's thread.
        viewModelScope.launch(Dispatchers.IO) {
            hashMapOf<String, Any>().apply {
                this["ReferralScreen"] = referralScreen
                this["CurrentScreen"] = currentScreen

                if (ledgerName.isNullOrEmpty().not()) {
                    this["LedgerName"] = ledgerName!!
                }

                var type: String? = null
                // WhatsApp and SMS both map to "MobileNumber", and matching ignores case. A mode
                // that matches none of the three leaves type null, so no Type key is added.
                when {
                    ModeOfReminder.EMAIL.value.equals(mode, ignoreCase = true) -> {
                        type = "Email"
                    }

                    ModeOfReminder.WHATS_APP.value.equals(mode, ignoreCase = true) -> {
                        type = "MobileNumber"
                    }

                    ModeOfReminder.SMS.value.equals(mode, ignoreCase = true) -> {
                        type = "MobileNumber"
                    }
                }

                if (type.isNullOrEmpty().not()) {
                    this["Type"] = type!!
                }

                if (contact != null) {
                    val sb = StringBuilder()
                    // For an Email type the contact's email is used. Any other type, including
                    // null, takes the phone path: a dial code D and phone P give "D-P", and with
                    // no dial code just P.
                    if ("Email".equals(type, ignoreCase = true)) {
                        sb.append(contact.email)
                    } else {
                        contact.dialCode?.let {
                            sb.append(it)
                            sb.append("-")
                        }
                        sb.append(contact.phone)
                    }

                    this["Contact"] = sb.toString().trim()
                }
            }.also {
                Analytics.logEvent(eventName, it)
            }
        }
    }

    /**
     * Handles emit state from DeleteContactDetailsScreenState's resource. It will update the values for
     * - whatsapp list
     * - sms list
     * - email list
     * - tally header card
     * - ba header card
     * and it will post the resource to _deleteContactDetailsItems
     * */
    private fun handleDeleteContactDetailsScreenState(resource: Resource<DeleteContactDetailsScreenState>) {
        // LOADING and ERROR are forwarded to the display LiveData. Any other status posts nothing.
        when (resource.status) {
            Status.LOADING -> {
                _deleteContactDetailsItems.postValue(Resource.loading())
            }

            Status.SUCCESS -> {
                _deleteContactDetailsScreenState = resource.data!!
                // Clearing before addAll replaces the snapshot rather than appending, so each
                // successful load becomes the new baseline.
                _masterWhatsAppList.clear()
                _masterWhatsAppList.addAll(_deleteContactDetailsScreenState.whatsappList)
                _masterSmsList.clear()
                _masterSmsList.addAll(_deleteContactDetailsScreenState.smsList)
                _masterEmailList.clear()
                _masterEmailList.addAll(_deleteContactDetailsScreenState.emailList)

                val list = getUpdatedDisplayList(
                    _masterWhatsAppList, _masterSmsList, _masterEmailList
                )
                _deleteContactDetailsItems.postValue(Resource.success(list))
            }

            Status.ERROR -> {
                // A generic message is used when the error resource carries none.
                _deleteContactDetailsItems.postValue(Resource.error(resource.message ?: "Something went wrong"))
            }

            else -> {}
        }
    }

    /**
     * Handles emit state from DeleteContactDetailsScreenState's resource to update the values for
     * - tally header card
     * - ba header card.
     * and it will post the resource to _deleteContactDetailsItems
     * */
    private fun handleUpdateCardStateResource(resource: Resource<DeleteContactDetailsScreenState>) {
        // Only SUCCESS is handled, so a failed or loading card toggle leaves the shown list and
        // state unchanged. The master snapshots are not touched.
        if (resource.status == Status.SUCCESS) {
            _deleteContactDetailsScreenState = resource.data!!
            val list = getUpdatedDisplayList(
                whatsappList = _deleteContactDetailsScreenState.whatsappList,
                smsList = _deleteContactDetailsScreenState.smsList,
                emailList = _deleteContactDetailsScreenState.emailList
            )
            _deleteContactDetailsItems.postValue(Resource.success(list))
        }
    }

    /**
     * Handles emit state from DeleteContactDetailsScreenState's resource to update the values for
     * - whatsapp list
     * - sms list
     * - email list
     * - tally header card
     * - ba header card.
     * and it will post the resource to _deleteContactDetailsItems
     * */
    private fun handleUpdateItemStateResource(resource: Resource<DeleteContactDetailsScreenState>) {
        if (resource.status == Status.SUCCESS) {
            _deleteContactDetailsScreenState = resource.data!!

            val list = getUpdatedDisplayList(
                whatsappList = _deleteContactDetailsScreenState.whatsappList,
                smsList = _deleteContactDetailsScreenState.smsList,
                emailList = _deleteContactDetailsScreenState.emailList
            )
            _deleteContactDetailsItems.postValue(Resource.success(list))

            // List inequality compares size and elements in order using each item's equals. The
            // flag is true if any of the three lists differs from the snapshot taken at load time.
            val isDataUpdated = isDataUpdated(
                whatsappList = _deleteContactDetailsScreenState.whatsappList,
                smsList = _deleteContactDetailsScreenState.smsList,
                emailList = _deleteContactDetailsScreenState.emailList
            )
            _isDataUpdated.postValue(isDataUpdated)
        }
    }

    /**
     * Will give you the list of [DeleteContactDetailsItem] which can be directly used for Main List.
     * It will separate the TALLY and BA contact and also create headers and footer for them.
     * it will remove duplicate contacts from the list
     * */
    private fun getUpdatedDisplayList(
        whatsappList: List<DeleteContactDetailsItem>,
        smsList: List<DeleteContactDetailsItem>,
        emailList: List<DeleteContactDetailsItem>,
    ): List<DeleteContactDetailsItem> {

        // Items whose contact has DELETED status, and items with a null contact, are dropped. Each
        // remaining item goes to the TALLY group if its source is TALLY and to the BA group
        // otherwise. Within a group, an item is added only if no item already in it passes
        // isContactSame. Because SMS is scanned before WhatsApp and email, a TALLY contact present
        // in both SMS and WhatsApp keeps only its SMS item.
        val displayList = mutableListOf<DeleteContactDetailsItem>()
        // mutableSetOf keeps insertion order, so display order follows the SMS, WhatsApp, email
        // scan order. Duplicates are found by the isContactSame scan, not by set membership.
        val tallyContactItemList = mutableSetOf<DeleteContactDetailsItem>()
        val baContactItemList = mutableSetOf<DeleteContactDetailsItem>()

        smsList.filter { it.contact?.status != LedgerContact.Status.DELETED }.forEach { item ->
            item.contact?.let {
                if (item.source == LedgerContact.Source.TALLY) {
                    if (tallyContactItemList.find { itemInTallyContactList ->
                            itemInTallyContactList.contact?.isContactSame(
                                it
                            ) ?: false
                        } == null) {
                        tallyContactItemList.add(item)
                    }
                } else {
                    if (baContactItemList.find { itemInBaContactList ->
                            itemInBaContactList.contact?.isContactSame(
                                it
                            ) ?: false
                        } == null) {
                        baContactItemList.add(item)
                    }
                }
            }
        }

        // Same grouping and duplicate check as the SMS pass, applied after it, so it only adds
        // contacts not yet seen in that group.
        whatsappList.filter { it.contact?.status != LedgerContact.Status.DELETED }.forEach { item ->
            item.contact?.let {
                if (item.source == LedgerContact.Source.TALLY) {
                    if (tallyContactItemList.find { itemInTallyContactList ->
                            itemInTallyContactList.contact?.isContactSame(
                                it
                            ) ?: false
                        } == null) {
                        tallyContactItemList.add(item)
                    }
                } else {
                    if (baContactItemList.find { itemInBaContactList ->
                            itemInBaContactList.contact?.isContactSame(
                                it
                            ) ?: false
                        } == null) {
                        baContactItemList.add(item)
                    }
                }
            }
        }

        // The email pass runs last, so it adds only contacts that no SMS or WhatsApp item in the
        // same group matched.
        emailList.filter { it.contact?.status != LedgerContact.Status.DELETED }.forEach { item ->
            item.contact?.let {
                if (item.source == LedgerContact.Source.TALLY) {
                    if (tallyContactItemList.find { itemInTallyContactList ->
                            itemInTallyContactList.contact?.isContactSame(
                                it
                            ) ?: false
                        } == null) {
                        tallyContactItemList.add(item)
                    }
                } else {
                    if (baContactItemList.find { itemInBaContactList ->
                            itemInBaContactList.contact?.isContactSame(
                                it
                            ) ?: false
                        } == null) {
                        baContactItemList.add(item)
                    }
                }
            }
        }

        // A header appears whenever its group has at least one item, but the items follow only
        // when the header's isExpanded is true. A collapsed group shows just its header.
        if (tallyContactItemList.isNotEmpty()) {
            displayList.add(_deleteContactDetailsScreenState.tallyContactsHeader)
            val tallyContactItems = _deleteContactDetailsScreenState.tallyContactsHeader
            if (tallyContactItems.isExpanded) {
                displayList.addAll(tallyContactItemList)
            }
        }

        // The BA group always comes after the TALLY group in the display list.
        if (baContactItemList.isNotEmpty()) {
            displayList.add(_deleteContactDetailsScreenState.baContactsHeader)
            if (_deleteContactDetailsScreenState.baContactsHeader.isExpanded) {
                displayList.addAll(baContactItemList)
            }
        }

        // A single separator closes the list only when something was shown. Empty or fully deleted
        // input yields an empty list with no separator. The separator's mode and source are fixed
        // values.
        if (displayList.isNotEmpty()) {
            displayList.add(
                DeleteContactDetailsItem(
                    mode = ModeOfReminder.SMS,
                    source = LedgerContact.Source.TALLY,
                    type = DeleteContactDetailsItem.Type.SEPARATOR
                )
            )
        }

        return displayList
    }

    /**
     * Will Verify if there is any changes in the List
     * */
    private fun isDataUpdated(
        whatsappList: List<DeleteContactDetailsItem>,
        smsList: List<DeleteContactDetailsItem>,
        emailList: List<DeleteContactDetailsItem>,
    ): Boolean = _masterWhatsAppList != whatsappList || _masterSmsList != smsList || _masterEmailList != emailList
}
