/*
 * Lets a user edit a party's WhatsApp, SMS and email contacts. Everything flows through one held
 * screen state. Each repository flow (load, section toggle, item toggle, add contact) emits a new
 * state, which replaces the held one and is flattened into a list of headers, items and footers
 * posted to contactDetailsItems. The first successful load also copies the three lists into master
 * lists, and isDataUpdated compares later lists against them. Saving and analytics read the held
 * state directly, so they reflect whatever the last successful emission or updateCurrentState left
 * there.
 */
package `in`.elveza.ledger_contacts.ui.update_contact_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.analytics.Analytics
import `in`.elveza.enums.Status
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.ledger_contacts.data.model.AddContactSheetData
import `in`.elveza.ledger_contacts.data.model.ContactDetailsItem
import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.ledger_contacts.data.model.PartyDetail
import `in`.elveza.ledger_contacts.data.model.UpdateContactDetailsScreenState
import `in`.elveza.ledger_contacts.data.repository.contract.ManageContactsRepository
import `in`.elveza.ledger_contacts.ui.add_contact_sheet.AddContactSheetFragment
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * isNationalUser decides whether the WhatsApp and SMS sections are built into the display list,
 * and it is passed to the repository when loading and adding contacts.
 */
class UpdateContactDetailsViewModel(
    private val repository: ManageContactsRepository, val isNationalUser: Boolean
) : BaseFragmentVM() {
    private val TAG = UpdateContactDetailsViewModel::class.simpleName?.trim()

    /**
     * These master lists form the baseline for isDataUpdated. Only a successful load in
     * handleUpdateContactDetailsScreenState refills them; toggles, adds and updateCurrentState
     * leave them untouched.
     */
    private val _masterWhatsAppList = mutableListOf<ContactDetailsItem>()
    private val _masterSmsList = mutableListOf<ContactDetailsItem>()
    private val _masterEmailList = mutableListOf<ContactDetailsItem>()

    /**
     * Holds the flattened display list wrapped in a Resource, so observers also receive the
     * loading and error states of the initial load.
     */
    private val _contactDetailsItems = MutableLiveData<Resource<List<ContactDetailsItem>>>()
    val contactDetailsItems: LiveData<Resource<List<ContactDetailsItem>>> = _contactDetailsItems

    /**
     * This starts as false and is reposted only after item changes, added contacts and
     * updateCurrentState. Section toggles and loads never post it.
     */
    private val _isDataUpdated = MutableLiveData(false)
    val isDataUpdated: LiveData<Boolean> = _isDataUpdated

    /**
     * The last save result. resetSavePartyDetailsResponse posts null here, so observers must
     * accept a null value.
     */
    private val _savePartyDetails = MutableLiveData<Resource<Boolean>>()
    val savePartyDetails: LiveData<Resource<Boolean>> = _savePartyDetails

    /**
     * The current screen state. Each repository call receives it as input, and each successful
     * emission replaces it wholesale rather than merging.
     */
    private var _updateContactDetailsScreenState = UpdateContactDetailsScreenState()

    // accepts the contact details of the party
    fun getContactDetailsItems(detail: PartyDetail) {
        // Every call launches a new collector in viewModelScope that runs until the flow completes
        // or the scope is cancelled, so repeated calls collect in parallel.
        repository.getContactDetailsItems(
            isNationalUser, detail
        ).onEach { resource ->
            handleUpdateContactDetailsScreenState(resource)
        }.launchIn(viewModelScope)
    }

    /**
     * A section-level toggle only rebuilds the display list through handleUpdateCardStateResource;
     * isDataUpdated keeps its previous value.
     */
    fun updateWhatsAppCardState(checked: Boolean) {
        repository.updateWhatsAppCardState(_updateContactDetailsScreenState, checked).onEach { resource ->
            handleUpdateCardStateResource(resource)
        }.launchIn(viewModelScope)
    }

    fun updateSmsCardState(checked: Boolean) {
        repository.updateSmsCardState(_updateContactDetailsScreenState, checked).onEach { resource ->
            handleUpdateCardStateResource(resource)
        }.launchIn(viewModelScope)
    }

    fun updateEmailCardState(checked: Boolean) {
        repository.updateEmailCardState(_updateContactDetailsScreenState, checked).onEach { resource ->
            handleUpdateCardStateResource(resource)
        }.launchIn(viewModelScope)
    }

    /**
     * An item-level toggle goes through handleUpdateItemStateResource, which also recomputes
     * isDataUpdated against the master lists.
     */
    fun updateWhatsAppContactItemState(item: ContactDetailsItem, checked: Boolean) {
        repository.updateWhatsAppContactItemState(_updateContactDetailsScreenState, item, checked).onEach { resource ->
            handleUpdateItemStateResource(resource)
        }.launchIn(viewModelScope)
    }

    fun updateSmsContactItemState(item: ContactDetailsItem, checked: Boolean) {
        repository.updateSmsContactItemState(_updateContactDetailsScreenState, item, checked).onEach { resource ->
            handleUpdateItemStateResource(resource)
        }.launchIn(viewModelScope)
    }

    fun updateEmailContactItemState(item: ContactDetailsItem, checked: Boolean) {
        repository.updateEmailContactItemState(_updateContactDetailsScreenState, item, checked).onEach { resource ->
            handleUpdateItemStateResource(resource)
        }.launchIn(viewModelScope)
    }

    /**
     * Both arguments are asserted with !!, so a null one throws NullPointerException before the
     * repository is called. Items without a contact are dropped by mapNotNull. Deleted-status
     * contacts are still sent, unlike in the display list, and the lists are passed in the order
     * SMS, WhatsApp, email.
     */
    fun savePartyDetails(partyGuid: String?, ledgerName: String?) {
        repository.updateLedgerContacts(
            partyGuid!!, ledgerName!!,
            _updateContactDetailsScreenState.smsList.mapNotNull { it.contact },
            _updateContactDetailsScreenState.whatsappList.mapNotNull { it.contact },
            _updateContactDetailsScreenState.emailList.mapNotNull { it.contact }
        ).onEach { resource ->
            _savePartyDetails.postValue(resource)
        }.launchIn(viewModelScope)
    }

    fun resetSavePartyDetailsResponse() {
        _savePartyDetails.postValue(null)
    }

    /**
     * Each call returns a new LiveData that collects only while observed. A null search becomes
     * the empty string, and the current WhatsApp list is passed so the repository can take
     * existing entries into account.
     */
    fun getAddContactBottomSheetDataForWhatsApp(searchText: String?): LiveData<Resource<AddContactSheetData>> {
        return repository.getAddContactBottomSheetData(
            AddContactSheetFragment.Type.MOBILE_WHATSAPP,
            searchText.orEmpty(),
            _updateContactDetailsScreenState.whatsappList
        ).asLiveData()
    }

    fun getAddContactBottomSheetDataForSms(searchText: String?): LiveData<Resource<AddContactSheetData>> {
        return repository.getAddContactBottomSheetData(
            AddContactSheetFragment.Type.MOBILE_SMS,
            searchText.orEmpty(),
            _updateContactDetailsScreenState.smsList
        ).asLiveData()
    }

    fun getAddContactBottomSheetDataForEmail(searchText: String?): LiveData<Resource<AddContactSheetData>> {
        return repository.getAddContactBottomSheetData(
            AddContactSheetFragment.Type.EMAIL,
            searchText.orEmpty(),
            _updateContactDetailsScreenState.emailList
        ).asLiveData()
    }


    /**
     * An added contact is handled like an item toggle, so both the display list and isDataUpdated
     * refresh.
     */
    fun addContact(type: AddContactSheetFragment.Type, contact: LedgerContact) {
        repository.addContact(isNationalUser, _updateContactDetailsScreenState, type, contact).onEach { resource ->
            handleUpdateItemStateResource(resource)
        }.launchIn(viewModelScope)
    }

    /**
     * Callers edit this copy and hand it back through updateCurrentState; nothing here is changed
     * until they do.
     */
    fun getCurrentState() = _updateContactDetailsScreenState.copy()

    /**
     * Replaces the state without going through the repository, then rebuilds the display list and
     * isDataUpdated. The master baseline is kept, so changes made this way still count as updates.
     */
    fun updateCurrentState(newState: UpdateContactDetailsScreenState) {
        _updateContactDetailsScreenState = newState
        val whatsAppList = _updateContactDetailsScreenState.whatsappList
        val smsList = _updateContactDetailsScreenState.smsList
        val emailList = _updateContactDetailsScreenState.emailList
        val currentDisplayList = getUpdatedDisplayList(whatsAppList, smsList, emailList)
        _contactDetailsItems.postValue(Resource.success(currentDisplayList))
        val isDataUpdated = isDataUpdated(whatsAppList, smsList, emailList)
        _isDataUpdated.postValue(isDataUpdated)
    }

    /**
     * Only a message equal to "Invalid token", ignoring case, becomes a 401 ServerError passed to
     * the base handleFailure. Any other message, including null, is ignored.
     */
    fun handleUpdateError(exceptionMessage: String?) {
        if ("Invalid token".equals(exceptionMessage, ignoreCase = true)) {
            handleFailure(Failure.ServerError("Invalid token", HttpURLConnection.HTTP_UNAUTHORIZED))
        }
    }

    /**
     * Loading posts a loading Resource. Success installs the state and resets the baseline. Error
     * posts the message, falling back to a generic text, and other statuses are ignored.
     * _isDataUpdated is not posted here.
     */
    private fun handleUpdateContactDetailsScreenState(resource: Resource<UpdateContactDetailsScreenState>) {
        when (resource.status) {
            Status.LOADING -> {
                _contactDetailsItems.postValue(Resource.loading())
            }
            Status.SUCCESS -> {
                // A success emission is assumed to carry data; a null data value throws here.
                _updateContactDetailsScreenState = resource.data!!
                // Copying into owned lists with clear and addAll keeps the baseline independent of
                // the list objects carried by later states.
                _masterWhatsAppList.clear()
                _masterWhatsAppList.addAll(_updateContactDetailsScreenState.whatsappList)
                _masterSmsList.clear()
                _masterSmsList.addAll(_updateContactDetailsScreenState.smsList)
                _masterEmailList.clear()
                _masterEmailList.addAll(_updateContactDetailsScreenState.emailList)
                //Displays initial state for all sections.
                val currentDisplayList = getUpdatedDisplayList(_masterWhatsAppList, _masterSmsList, _masterEmailList)
                _contactDetailsItems.postValue(Resource.success(currentDisplayList))
            }
            Status.ERROR -> {
                _contactDetailsItems.postValue(Resource.error(resource.message ?: "Something went wrong"))
            }
            else -> {}
        }
    }

    /**
     * Only success changes anything, so a loading or failed toggle leaves the held state and
     * display list as they were.
     */
    private fun handleUpdateCardStateResource(resource: Resource<UpdateContactDetailsScreenState>) {
        when (resource.status) {
            Status.SUCCESS -> {
                _updateContactDetailsScreenState = resource.data!!
                val currentDisplayList = getUpdatedDisplayList(
                    _updateContactDetailsScreenState.whatsappList,
                    _updateContactDetailsScreenState.smsList,
                    _updateContactDetailsScreenState.emailList
                )
                _contactDetailsItems.postValue(Resource.success(currentDisplayList))
            }
            else -> {}
        }
    }

    private fun handleUpdateItemStateResource(resource: Resource<UpdateContactDetailsScreenState>) {
        when (resource.status) {
            Status.SUCCESS -> {
                _updateContactDetailsScreenState = resource.data!!
                val permittedWhatsAppList = _updateContactDetailsScreenState.whatsappList
                val permittedSmsList = _updateContactDetailsScreenState.smsList
                val permittedEmailList = _updateContactDetailsScreenState.emailList
                val currentDisplayList = getUpdatedDisplayList(permittedWhatsAppList, permittedSmsList, permittedEmailList)
                _contactDetailsItems.postValue(Resource.success(currentDisplayList))
                val isDataUpdated = isDataUpdated(permittedWhatsAppList, permittedSmsList, permittedEmailList)
                _isDataUpdated.postValue(isDataUpdated)
            }
            else -> {}
        }
    }

    /**
     * Example for a national user: WhatsApp has two items, one DELETED, and its header is
     * expanded; the SMS header is collapsed; the email header is expanded with one active email.
     * The result is WhatsApp header, the active WhatsApp item, WhatsApp footer, SMS header, SMS
     * footer, email header, the email item, email footer, giving eight entries. For other users
     * only the email header, items and footer are added.
     */
    private fun getUpdatedDisplayList(
        whatsAppList: List<ContactDetailsItem>, smsList: List<ContactDetailsItem>, emailList: List<ContactDetailsItem>
    ): List<ContactDetailsItem> {
        val currentDisplayList = mutableListOf<ContactDetailsItem>()
        if (isNationalUser) {
            // The WhatsApp section is left out entirely when no non-deleted item remains, while
            // the SMS and email headers and footers are always added. Items whose contact is null
            // pass this filter, because null is not DELETED.
            val deletedNotIncludedWhatsAppList = whatsAppList.filter { it.contact?.status != LedgerContact.Status.DELETED }
            if (deletedNotIncludedWhatsAppList.isNotEmpty()) {
                // The WhatsApp and SMS headers and footers are dereferenced with !!, so for
                // national users they must be present in the held state.
                currentDisplayList.add(_updateContactDetailsScreenState.whatsappHeader!!)
                if (_updateContactDetailsScreenState.whatsappHeader!!.isExpanded) {
                    currentDisplayList.addAll(deletedNotIncludedWhatsAppList)
                }
                currentDisplayList.add(_updateContactDetailsScreenState.whatsappFooter!!)
            }
            currentDisplayList.add(_updateContactDetailsScreenState.smsHeader!!)
            if (_updateContactDetailsScreenState.smsHeader!!.isExpanded) {
                val deletedNotIncludedSmsList = smsList.filter { it.contact?.status != LedgerContact.Status.DELETED }
                currentDisplayList.addAll(deletedNotIncludedSmsList)
            }
            currentDisplayList.add(_updateContactDetailsScreenState.smsFooter!!)
        }
        currentDisplayList.add(_updateContactDetailsScreenState.emailHeader)
        if (_updateContactDetailsScreenState.emailHeader.isExpanded) {
            val deletedNotIncludedEmailList = emailList.filter { it.contact?.status != LedgerContact.Status.DELETED }
            currentDisplayList.addAll(deletedNotIncludedEmailList)
        }
        currentDisplayList.add(_updateContactDetailsScreenState.emailFooter)
        return currentDisplayList
    }

    private fun isDataUpdated(
        permittedWhatsAppList: List<ContactDetailsItem>,
        permittedSmsList: List<ContactDetailsItem>,
        permittedEmailList: List<ContactDetailsItem>
    ): Boolean {
        // List != compares size and element-wise equals in order, so a reordered list also counts
        // as updated.
        val whatsAppUpdated = _masterWhatsAppList != permittedWhatsAppList
        val smsUpdated = _masterSmsList != permittedSmsList
        val emailUpdated = _masterEmailList != permittedEmailList
        return whatsAppUpdated || smsUpdated || emailUpdated
    }

    fun logEvent(
        referralScreen: String?, currentScreen: String, eventName: String, ledgerName: String?, type: String?, contact: LedgerContact?
    ) {
        // With no referral screen, nothing is logged.
        if (referralScreen.isNullOrBlank()) return
        // The event is built on the IO dispatcher, and it reads the held state from that thread.
        viewModelScope.launch(Dispatchers.IO) {
            val props = HashMap<String, Any?>()
            props["ReferralScreen"] = referralScreen
            props["CurrentScreen"] = currentScreen
            if (!ledgerName.isNullOrEmpty()) {
                props["LedgerName"] = ledgerName
            }
            if (!type.isNullOrEmpty()) {
                props["Type"] = type
            }
            contact?.let { ledgerContact ->
                val contactValue = StringBuilder()
                // For type "Email", ignoring case, the contact is the email. Otherwise it is the
                // dial code, a hyphen, then the phone, so dial code 91 and phone 12345 give
                // "91-12345"; without a dial code it is just the phone.
                if ("Email".equals(type, ignoreCase = true)) {
                    contactValue.append(ledgerContact.email)
                } else {
                    ledgerContact.dialCode?.let { dialCode ->
                        contactValue.append(dialCode).append("-")
                    }
                    contactValue.append(ledgerContact.phone)
                }
                props["Contact"] = contactValue.toString().trim()
            }
            // Only a Submit event, ignoring case, adds the ACTIVE contacts of each section as
            // comma-separated strings, formatted like the Contact value. Each key is added only
            // when its string is non-empty after trimming.
            if ("Submit".equals(eventName, ignoreCase = true)) {
                val smsList = _updateContactDetailsScreenState.smsList.mapNotNull { it.contact }
                    .filter { contact -> contact.status == LedgerContact.Status.ACTIVE }
                    .joinToString(", ") { ledgerContact ->
                        StringBuilder().apply {
                            ledgerContact.dialCode?.let { append(it).append("-") }
                            append(ledgerContact.phone)
                        }.toString().trim()
                    }.trim()
                if (smsList.isNotEmpty()) {
                    props["EnabledMobileNumbers"] = smsList
                }
                val whatsappList =
                    _updateContactDetailsScreenState.whatsappList.mapNotNull { it.contact }
                        .filter { contact -> contact.status == LedgerContact.Status.ACTIVE }
                        .joinToString(", ") { ledgerContact ->
                            StringBuilder().apply {
                                ledgerContact.dialCode?.let { append(it).append("-") }
                                append(ledgerContact.phone)
                            }.toString().trim()
                        }.trim()
                if (whatsappList.isNotEmpty()) {
                    props["EnabledWhatsapps"] = whatsappList
                }
                val emailList = _updateContactDetailsScreenState.emailList.mapNotNull { it.contact }
                    .filter { contact -> contact.status == LedgerContact.Status.ACTIVE }
                    .joinToString(", ") { ledgerContact -> ledgerContact.email?.trim() ?: "" }
                    .trim()
                if (emailList.isNotEmpty()) {
                    props["EnabledEmails"] = emailList
                }
            }
            // Every event that passes the referral check is logged under the given name, whatever
            // properties were collected.
            Analytics.logEvent(eventName, props)
        }
    }
}
