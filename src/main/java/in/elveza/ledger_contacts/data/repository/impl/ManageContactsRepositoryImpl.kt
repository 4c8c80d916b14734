package `in`.elveza.ledger_contacts.data.repository.impl

import android.content.Context
import com.norritro.androidcore.config.LocalConfig
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ledger_contacts.data.api.ManageContactsApi
import `in`.elveza.ledger_contacts.data.model.AddContactSheetData
import `in`.elveza.ledger_contacts.data.model.ContactDetailsItem
import `in`.elveza.ledger_contacts.data.model.DeleteContactDetailsItem
import `in`.elveza.ledger_contacts.data.model.DeleteContactDetailsScreenState
import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.ledger_contacts.data.model.PartyDetail
import `in`.elveza.ledger_contacts.data.model.UpdateContactDetailsScreenState
import `in`.elveza.ledger_contacts.data.repository.contract.ManageContactsRepository
import `in`.elveza.ledger_contacts.ui.add_contact_sheet.AddContactSheetFragment
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Registration
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.User
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.resourceFlow
import retrofit2.Response

class ManageContactsRepositoryImpl(
    internal val context: Context,
    internal val api: ManageContactsApi,
) : ManageContactsRepository {
    override fun getLedgerContacts(
        name: String,
        companyId: String,
        partyUserGroupIds: List<String>,
        fetchFromNetwork: Boolean
    ) = resourceFlow {
        emitLedgerContacts(name, this@ManageContactsRepositoryImpl, companyId, fetchFromNetwork, partyUserGroupIds)
    }

    override fun searchLedger(query: String, partyDetails: List<PartyDetail>) =
        resourceFlow {
            searchLedger(query, partyDetails)
        }
    override fun getContactDetailsItems(
        isNationalUser: Boolean,
        detail: PartyDetail
    ) = resourceFlow {
        getContactDetailsItems(this, detail, isNationalUser)
    }

    override fun updateWhatsAppCardState(
        currentState: UpdateContactDetailsScreenState,
        enabled: Boolean
    ) = resourceFlow {
        updateWhatsAppCardState(currentState, enabled)
    }

    override fun updateSmsCardState(
        currentState: UpdateContactDetailsScreenState,
        enabled: Boolean
    ) = resourceFlow {
        updateSmsCardState(currentState, enabled)
    }

    override fun updateEmailCardState(
        currentState: UpdateContactDetailsScreenState,
        enabled: Boolean
    ) = resourceFlow {
        updateEmailCardState(currentState, enabled)
    }

    override fun updateWhatsAppContactItemState(
        currentState: UpdateContactDetailsScreenState,
        item: ContactDetailsItem,
        enabled: Boolean
    ) = resourceFlow {
        val list = currentState.whatsappList.toMutableList()
        // The item must equal an entry in the list, including its contact's status. An item that
        // no longer matches leaves the state unchanged.
        val index = list.indexOf(item)
        if (index == -1) {
            emit(Resource.success(currentState))
            return@resourceFlow
        }
        val oldItem = list[index]
        // Inserting at index and then removing the first element equal to oldItem replaces the
        // entry in place. indexOf found the first equal element, so no earlier duplicate can be
        // removed by mistake. A null contact leaves the item unchanged.
        list.add(index, oldItem.copy(contact = oldItem.contact?.copy(status = if (enabled) LedgerContact.Status.ACTIVE else LedgerContact.Status.INACTIVE)))
        list.remove(oldItem)

        emit(Resource.success(currentState.copy(whatsappList = list)))
    }

    override fun updateSmsContactItemState(
        currentState: UpdateContactDetailsScreenState,
        item: ContactDetailsItem,
        enabled: Boolean
    ) = resourceFlow {
        val list = currentState.smsList.toMutableList()
        val index = list.indexOf(item)
        if (index == -1) {
            emit(Resource.success(currentState))
            return@resourceFlow
        }
        val oldItem = list[index]

        list.add(index, oldItem.copy(contact = oldItem.contact?.copy(status = if (enabled) LedgerContact.Status.ACTIVE else LedgerContact.Status.INACTIVE)))
        list.remove(oldItem)
        emit(Resource.success(currentState.copy(smsList = list)))
    }

    override fun updateEmailContactItemState(
        currentState: UpdateContactDetailsScreenState,
        item: ContactDetailsItem,
        enabled: Boolean
    ) = resourceFlow {
        val list = currentState.emailList.toMutableList()
        val index = list.indexOf(item)
        if (index == -1) {
            emit(Resource.success(currentState))
            return@resourceFlow
        }
        val oldItem = list[index]

        list.add(index, oldItem.copy(contact = oldItem.contact?.copy(status = if (enabled) LedgerContact.Status.ACTIVE else LedgerContact.Status.INACTIVE)))
        list.remove(oldItem)
        emit(Resource.success(currentState.copy(emailList = list)))
    }

    override fun updateLedgerContacts(
        companyId: String,
        partyName: String,
        mobileContacts: List<LedgerContact?>,
        whatsAppContacts: List<LedgerContact?>,
        emailContacts: List<LedgerContact?>
    ) = resourceFlow {
        updateLedgerContacts(companyId, this@ManageContactsRepositoryImpl, whatsAppContacts.filterNotNull(), mobileContacts.filterNotNull(), emailContacts.filterNotNull(), partyName)
    }

    override fun getAddContactBottomSheetData(
        type: AddContactSheetFragment.Type,
        headerTitle: String,
        contactDetailsItems: List<ContactDetailsItem>
    ) = resourceFlow {
        getAddContactBottomSheetData(this, headerTitle, type, contactDetailsItems)
    }

    override fun addContact(
        isNationalUser: Boolean,
        currentState: UpdateContactDetailsScreenState,
        type: AddContactSheetFragment.Type,
        contact: LedgerContact
    ) = resourceFlow {
        var state: UpdateContactDetailsScreenState = currentState
        if (type == AddContactSheetFragment.Type.EMAIL) {
            val list = replaceOrAddContactDetailItem(
                reminder = ModeOfReminder.EMAIL,
                items = currentState.emailList,
                contact = contact
            )
            val count = list.filter { it.contact?.status != LedgerContact.Status.DELETED }.size
            state = state.copy(
                emailList = list,
                emailHeader = ContactDetailsItem(
                    ModeOfReminder.EMAIL,
                    if (count > 0) ContactDetailsItem.Type.HEADER else ContactDetailsItem.Type.EMPTY_HEADER,
                    currentState.emailHeader.isExpanded,
                    count,
                    null
                )
            )
        } else if (isNationalUser) {
            var smsList: List<ContactDetailsItem> = state.smsList

            // Only MOBILE_SMS touches the SMS list. A MOBILE_WHATSAPP add leaves it as it was.
            if (type == AddContactSheetFragment.Type.MOBILE_SMS) {
                smsList = replaceOrAddContactDetailItem(
                    reminder = ModeOfReminder.SMS,
                    items = currentState.smsList,
                    contact = contact
                )
            }
            // Every mobile type adds or updates the number in the WhatsApp list. For MOBILE_SMS,
            // makeActive is false, so a new number joins WhatsApp as INACTIVE when another
            // non-deleted WhatsApp contact exists.
            val whatsappList = replaceOrAddContactDetailItem(
                reminder = ModeOfReminder.WHATS_APP,
                items = currentState.whatsappList,
                contact = contact,
                makeActive = type == AddContactSheetFragment.Type.MOBILE_WHATSAPP
            )

            val smsCount = smsList.filter { it.contact?.status != LedgerContact.Status.DELETED }.size
            val whatsappCount = whatsappList.filter { it.contact?.status != LedgerContact.Status.DELETED }.size
            state = currentState.copy(
                smsList = smsList,
                whatsappList = whatsappList,
                smsHeader = ContactDetailsItem(
                    ModeOfReminder.SMS,
                    if (smsCount > 0) ContactDetailsItem.Type.HEADER else ContactDetailsItem.Type.EMPTY_HEADER,
                    currentState.smsHeader!!.isExpanded,
                    smsCount,
                    null
                ),
                whatsappHeader = ContactDetailsItem(
                    ModeOfReminder.WHATS_APP,
                    if (whatsappCount > 0) ContactDetailsItem.Type.HEADER else ContactDetailsItem.Type.EMPTY_HEADER,
                    currentState.whatsappHeader!!.isExpanded,
                    whatsappCount,
                    null
                )
            )
        }
        emit(Resource.success(state))
    }

    override fun getUpdatedContactDetailsScreenState(
        isNationalUser: Boolean,
        state: DeleteContactDetailsScreenState
    ) = resourceFlow {
        emitUpdatedContactDetailsScreenState(state, isNationalUser)
    }

    override fun getDeleteContactDetailsItem(
        isNationalUser: Boolean,
        state: UpdateContactDetailsScreenState
    ) = resourceFlow {
        getDeleteContactDetailsItem(this, isNationalUser, state)
    }

    override fun updateDeleteContactCardState(
        currentState: DeleteContactDetailsScreenState,
        source: LedgerContact.Source,
        enabled: Boolean
    ) = resourceFlow {
        updateDeleteContactCardState(source, currentState, enabled)
    }

    override fun deleteContact(
        currentState: DeleteContactDetailsScreenState,
        item: DeleteContactDetailsItem
    ) = resourceFlow {
        deleteContact(this, item, currentState)
    }

    /**
     * Read from LocalConfig under "user_token". Null or empty means the user is not signed in for
     * these calls.
     */
    internal fun getUserToken(): String? = LocalConfig.getStringValue(context, "user_token")

    internal fun getUserId(user: User?): String? = user?.id?.trim()

    internal fun getSubscriptionId(companyObject: CompanyObject?): String? = companyObject?.subscriptionId?.trim()

    internal fun getDeviceId(subscriptionId: String?): String? {
        // A subscription-specific registration is used when a subscription id is given, otherwise
        // the global one.
        val deviceId =
            if (subscriptionId.isNullOrEmpty())
                Registration.getRegistrationFromConfig(context)?.deviceId?.trim()
            else
                Registration.getRegistrationFromConfigInSubscription(
                    context,
                    subscriptionId
                )?.deviceId?.trim()

        // A blank or missing registration device id falls back to the id stored in LocalConfig.
        return deviceId?.takeIf { it.isNotEmpty() }
            ?: LocalConfig.getDeviceId(context)?.trim()
    }

    // Updates the status of a matching contact in place, or appends it; a new contact starts
    // inactive unless makeActive is set or the list holds no non-deleted contacts.
    private fun replaceOrAddContactDetailItem(makeActive: Boolean = true, reminder: ModeOfReminder, items: List<ContactDetailsItem>, contact: LedgerContact): List<ContactDetailsItem> {
        val list = items.toMutableList()
        val oldItem = list.firstOrNull { it.contact?.isContactSame(contact) == true }
        if(oldItem == null) {
            list.add(ContactDetailsItem(reminder, ContactDetailsItem.Type.CONTACT, false, 0, contact.copy(status = if(makeActive) LedgerContact.Status.ACTIVE else if(list.any { it.contact?.status != LedgerContact.Status.DELETED }) LedgerContact.Status.INACTIVE else LedgerContact.Status.ACTIVE)))
        } else {
            val index = list.indexOf(oldItem)
            // A matched contact is never downgraded from ACTIVE. An INACTIVE or DELETED match
            // becomes ACTIVE only when makeActive is set, and INACTIVE otherwise.
            val updatedItem = list[index].copy(contact = list[index].contact?.copy(status = if(makeActive || oldItem.contact?.status == LedgerContact.Status.ACTIVE) LedgerContact.Status.ACTIVE else LedgerContact.Status.INACTIVE))

            list.add(index, updatedItem)
            list.remove(oldItem)
        }
        return  list
    }

    internal fun replaceDeleteContactDetailsItem(items: List<DeleteContactDetailsItem>, item: DeleteContactDetailsItem): List<DeleteContactDetailsItem> {
        val list = items.toMutableList()
        val index = list.indexOf(item)

        // Requires item to be present in items. Otherwise indexOf returns -1 and add(-1, …) throws
        // IndexOutOfBoundsException. The marked copy is inserted before the original, and
        // remove(item) then drops the original, so the position is kept.
        list.add(index, item.copy(contact = item.contact?.copy(status = LedgerContact.Status.DELETED)))
        list.remove(item)
        return  list
    }

    internal fun <T> handleErrorResponse(response: Response<T>?): Pair<Int, String> {
        // A null response is reported as 500. A 401 gets a fixed message, and other codes use the
        // parsed error body with a generic fallback.
        val code = response?.code() ?: 500
        val message =
            if (code == 401)
                "Invalid token"
            else
                Utils.formatErrorMessage(response?.errorBody(), "Failed to connect to server. Please try again.")

        return Pair(code, message)
    }
}
