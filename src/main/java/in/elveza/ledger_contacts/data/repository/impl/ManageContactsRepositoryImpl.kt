/*
 * Serves the ledger contact screens. It loads a party's email and mobile contacts through
 * ManageContactsApi, saves them back the same way, and builds the screen states the UI renders
 * from them. The flow-returning methods wrap their work in resourceFlow and emit a Resource: HTTP
 * or body failures become Resource.error with a code, while a missing token throws
 * CustomException. Local operations take the current UpdateContactDetailsScreenState or
 * DeleteContactDetailsScreenState and emit an edited copy, copying lists before changing them. A
 * pass runs from a PartyDetail to header and item lists, through toggles and additions, to a
 * delete state that marks items DELETED, back to an active-only state, and then to
 * updateLedgerContact.
 */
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

/**
 * Holds only the Context, used to read the stored token and device registration, and the API for
 * the two network calls, so no state survives between calls.
 */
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
        // Passes the request values and this repository to emitLedgerContacts, called inside the
        // flow builder.
        emitLedgerContacts(name, this@ManageContactsRepositoryImpl, companyId, fetchFromNetwork, partyUserGroupIds)
    }

    /**
     * Both getLedgerContacts overloads erase to (String, String, List, boolean) on the JVM, so
     * this one needs its own JVM name.
     */
    @JvmName("getLedgerContactsByGstin")
    fun getLedgerContacts(
        companyId: String?,
        ledgerGstin: String?,
        includeLedgers: List<String>?,
        sortByLedger: Boolean
    ) = resourceFlow {
        // The token is only checked for presence here and is not passed to the API call.
        val userToken = getUserToken()

        // Used when the HTTP call succeeds but the body reports failure without a message of its
        // own.
        val errorMessage = "Failed to get contacts. Please try again."

        // Null and empty tokens both count as missing; code 1 keeps this case apart from the HTTP
        // codes used below.
        if (userToken.isNullOrEmpty())
            throw CustomException(message = "Failed to update contact as token is missing.", code = 1)

        // includeLedgers goes out as one comma-separated string, so ["L1", "L2"] becomes "L1,L2".
        // A null list stays null and an empty list becomes "".
        val response =
            api.getLedgerContact(
                companyId = companyId,
                ledgerGstin = ledgerGstin,
                includeLedgers = includeLedgers?.joinToString(separator = ","),
                sortByLedger = sortByLedger
            )

        // A null response or a status outside 200..299 goes to handleErrorResponse. A 2xx response
        // is then judged by its body's success flag.
        if (response?.isSuccessful == true) {

            val result = response.body()

            // A null body or success != true yields an error using the body's message and code,
            // falling back to the default text and 500.
            if (result?.success == true) {
                val data = result.data
                emit(Resource.success(data))
            } else emit(Resource.error(result?.message ?: errorMessage, result?.code ?: 500))
        } else {
            // handleErrorResponse returns (code, message), while Resource.error takes them in the
            // opposite order.
            val (code, message) = handleErrorResponse(response)
            emit(Resource.error(message, code))
        }
    }

    /**
     * Delegates to a searchLedger call made inside the resourceFlow block.
     */
    override fun searchLedger(query: String, partyDetails: List<PartyDetail>) =
        resourceFlow {
            searchLedger(query, partyDetails)
        }

    /**
     * String and String? erase to the same JVM type, so this overload would clash with the
     * interface method without the separate JVM name.
     */
    @JvmName("searchLedgerByNameOrGstin")
    fun searchLedger(searchText: String?, partyDetails: List<PartyDetail>) =
        resourceFlow {
            // A null or empty query returns the given list unchanged, with no filtering.
            if (searchText.isNullOrEmpty())
                emit(Resource.success(partyDetails))
            else {
                // Case-insensitive substring match on either the name or the GSTIN. A null field
                // never matches, so a query "TRAD" keeps a party named "trader one" and drops one
                // with no name or GSTIN.
                val detailsList = partyDetails.filter {
                    it.name?.lowercase()
                        ?.contains(searchText.lowercase()) == true
                                || it.ledgerGstin?.lowercase()
                        ?.contains(searchText.lowercase()) == true
                }
                emit(Resource.success(detailsList))
            }
        }

    override fun getContactDetailsItems(
        isNationalUser: Boolean,
        detail: PartyDetail
    ) = resourceFlow {
        getContactDetailsItems(this, detail, isNationalUser)
    }

    /**
     * Turns a PartyDetail into the update screen state. The email card always gets a header, while
     * the SMS and WhatsApp cards get headers only for national users whose party has contacts.
     */
    fun getContactSettingDetailsItems(
        isNationalUser: Boolean,
        detail: PartyDetail
    ) = resourceFlow {

        // The lists start empty, so a party without contacts yields empty lists rather than nulls.
        var emailList: List<ContactDetailsItem> = emptyList()
        var smsList: List<ContactDetailsItem> = emptyList()
        var whatsappList: List<ContactDetailsItem> = emptyList()

        // Defaults to an expanded EMPTY_HEADER with count 0. It stays that way when the contact
        // setting is null or has neither emails nor mobiles.
        var emailHeader = ContactDetailsItem(
            mode = ModeOfReminder.EMAIL,
            type = ContactDetailsItem.Type.EMPTY_HEADER,
            isExpanded = true,
            count = 0,
            contact = null
        )

        // These stay null unless the national branch below runs. The header toggles and addContact
        // check for that null.
        var smsHeader: ContactDetailsItem? = null
        var whatsappHeader: ContactDetailsItem? = null

        // Returning from let here skips all list building, so the defaults above are emitted.
        detail.contacts?.let { contactSetting ->
            if (contactSetting.Emails.isNullOrEmpty() && contactSetting.Mobiles.isNullOrEmpty()) return@let

            // Entries with a null or empty email are dropped, and a null Emails list gives no
            // items.
            val emailItems = contactSetting.Emails
                ?.filter { it.email?.isNotEmpty() == true }
                ?.map {
                    ContactDetailsItem(
                        mode = ModeOfReminder.EMAIL,
                        type = ContactDetailsItem.Type.CONTACT,
                        isExpanded = false,
                        count = 0,
                        contact = it
                    )
                } ?: listOf()
            emailList = emailList + emailItems
            // The count skips DELETED contacts. For example, three emails where one is blank and
            // one is DELETED give two items and count 1, so the header becomes HEADER with count
            // 1.
            val emailCount = emailItems.filter { it.contact?.status != LedgerContact.Status.DELETED }.size
            emailHeader = emailHeader.copy(
                type = if (emailCount > 0) ContactDetailsItem.Type.HEADER else ContactDetailsItem.Type.EMPTY_HEADER,
                count = emailCount
            )

            if (isNationalUser) {
                // Mobiles are not filtered for blank numbers the way emails are. Every item built
                // here carries the WHATS_APP mode.
                val mobileItems = contactSetting.Mobiles?.map {
                    ContactDetailsItem(
                        mode = ModeOfReminder.WHATS_APP,
                        type = ContactDetailsItem.Type.CONTACT,
                        isExpanded = false,
                        count = 0,
                        contact = it
                    )
                } ?: listOf()
                // The same items go into both lists, so the SMS and WhatsApp lists start identical
                // and get equal counts.
                smsList = smsList + mobileItems
                whatsappList = whatsappList + mobileItems

                val smsCount =   smsList.filter { it.contact?.status != LedgerContact.Status.DELETED }.size
                // Both mobile headers start expanded, whether or not they hold any contacts.
                smsHeader = ContactDetailsItem(
                    mode = ModeOfReminder.SMS,
                    type = if (smsCount > 0) ContactDetailsItem.Type.HEADER else ContactDetailsItem.Type.EMPTY_HEADER,
                    isExpanded = true,
                    count = smsCount,
                    contact = null
                )
                val whatsappCount = whatsappList.filter { it.contact?.status != LedgerContact.Status.DELETED }.size
                whatsappHeader = ContactDetailsItem(
                    mode = ModeOfReminder.WHATS_APP,
                    type = if (whatsappCount > 0) ContactDetailsItem.Type.HEADER else ContactDetailsItem.Type.EMPTY_HEADER,
                    isExpanded = true,
                    count = whatsappCount,
                    contact = null
                )
            }
        }

        val itemState = UpdateContactDetailsScreenState(
            emailHeader = emailHeader,
            whatsappHeader = whatsappHeader,
            smsHeader = smsHeader,
            emailList = emailList,
            smsList = smsList,
            whatsappList = whatsappList
        )
        emit(Resource.success(itemState))
    }

    override fun updateWhatsAppCardState(
        currentState: UpdateContactDetailsScreenState,
        enabled: Boolean
    ) = resourceFlow {
        updateWhatsAppCardState(currentState, enabled)
    }

    /**
     * Expands or collapses the WhatsApp card. A state without a WhatsApp header is emitted
     * unchanged.
     */
    fun updateWhatsAppHeaderState(
        currentState: UpdateContactDetailsScreenState,
        enabled: Boolean
    ) = resourceFlow {
        // The run block emits the state as it is and returns from the whole flow, so no copy is
        // made.
        val oldState = currentState.whatsappHeader ?: run {
            emit(Resource.success(currentState))
            return@resourceFlow
        }
        // Only isExpanded changes; the header's type and count are kept.
        val whatsappHeader = oldState.copy(isExpanded = enabled)
        emit(Resource.success(currentState.copy(whatsappHeader = whatsappHeader)))
    }

    override fun updateSmsCardState(
        currentState: UpdateContactDetailsScreenState,
        enabled: Boolean
    ) = resourceFlow {
        updateSmsCardState(currentState, enabled)
    }

    /**
     * Same as the WhatsApp header toggle, applied to the SMS header.
     */
    fun updateSmsHeaderState(
        currentState: UpdateContactDetailsScreenState,
        enabled: Boolean
    ) = resourceFlow {
        val oldState = currentState.smsHeader ?: run {
            emit(Resource.success(currentState))
            return@resourceFlow
        }
        val smsHeader = oldState.copy(isExpanded = enabled)
        emit(Resource.success(currentState.copy(smsHeader = smsHeader)))
    }

    override fun updateEmailCardState(
        currentState: UpdateContactDetailsScreenState,
        enabled: Boolean
    ) = resourceFlow {
        updateEmailCardState(currentState, enabled)
    }

    fun updateEmailHeaderState(
        currentState: UpdateContactDetailsScreenState,
        enabled: Boolean
    ) = resourceFlow {
        // The email header is non-null in this state type, so no early return is needed here.
        val oldState = currentState.emailHeader
        val emailHeader = oldState.copy(isExpanded = enabled)
        emit(Resource.success(currentState.copy(emailHeader = emailHeader)))
    }

    /**
     * Sets one WhatsApp contact to ACTIVE or INACTIVE and leaves the header count alone, because
     * neither status is DELETED.
     */
    override fun updateWhatsAppContactItemState(
        currentState: UpdateContactDetailsScreenState,
        item: ContactDetailsItem,
        enabled: Boolean
    ) = resourceFlow {
        val list = currentState.whatsappList.toMutableList()
        // The lookup uses equals, so the passed item must match the stored one field for field. A
        // stale copy with an older status is not found.
        val index = list.indexOf(item)
        // An item that is not in the list leaves the state unchanged.
        if (index == -1) {
            emit(Resource.success(currentState))
            return@resourceFlow
        }
        val oldItem = list[index]
        // The updated copy is inserted at index, which shifts the old item to index + 1. Removing
        // the first item equal to oldItem then leaves one item at the same position. If the status
        // already matched, both items are equal and the list ends up unchanged. An item with a
        // null contact keeps its null contact.
        list.add(index, oldItem.copy(contact = oldItem.contact?.copy(status = if (enabled) LedgerContact.Status.ACTIVE else LedgerContact.Status.INACTIVE)))
        list.remove(oldItem)

        emit(Resource.success(currentState.copy(whatsappList = list)))
    }

    /**
     * Same replace-in-place as the WhatsApp version, applied to the SMS list.
     */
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

    /**
     * Same replace-in-place as the WhatsApp version, applied to the email list.
     */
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
        // Null entries are dropped from each list before the contacts are sent on.
        updateLedgerContacts(companyId, this@ManageContactsRepositoryImpl, whatsAppContacts.filterNotNull(), mobileContacts.filterNotNull(), emailContacts.filterNotNull(), partyName)
    }

    /**
     * Lists of LedgerContact? and LedgerContact erase to the same JVM type, so this overload needs
     * its own JVM name.
     */
    @JvmName("updateLedgerContactsAsSmsAndWhatsAppData")
    fun updateLedgerContacts(
        companyId: String,
        ledgerName: String,
        mobileContacts: List<LedgerContact>,
        whatsappContacts: List<LedgerContact>,
        emails: List<LedgerContact>
    ) = resourceFlow {
        val userToken = getUserToken()

        val errorMessage = "Failed to disable reminder. Please try again."

        if (userToken.isNullOrEmpty())
            throw CustomException(message = "Failed to disable reminder as token is missing.", code = 1)

        // The SMS payload carries both the emails and the SMS mobiles, and the WhatsApp payload
        // carries only mobiles. The ledger name is sent as ledgerId.
        val response =
            api.updateLedgerContact(
                companyId = companyId,
                smsData = Contact(
                    Emails = emails,
                    Mobiles = mobileContacts
                ),
                whatsAppData = Contact(
                    Mobiles = whatsappContacts
                ),
                ledgerId = ledgerName
            )

        if (response?.isSuccessful == true) {

            val result = response.body()

            if (result?.success == true) {
                // Success carries only true and no data from the response body.
                emit(Resource.success(true))
            } else emit(Resource.error(result?.message ?: errorMessage, result?.code ?: 500))
        } else {
            val (code, message) = handleErrorResponse(response)
            emit(Resource.error(message, code))
        }
    }

    override fun getAddContactBottomSheetData(
        type: AddContactSheetFragment.Type,
        headerTitle: String,
        contactDetailsItems: List<ContactDetailsItem>
    ) = resourceFlow {
        getAddContactBottomSheetData(this, headerTitle, type, contactDetailsItems)
    }

    /**
     * Both overloads erase to (Type, String, List) on the JVM, so this one is renamed.
     */
    @JvmName("getAddContactBottomSheetDataForLedger")
    fun getAddContactBottomSheetData(
        type: AddContactSheetFragment.Type,
        ledgerName: String?,
        contacts: List<ContactDetailsItem>
    ) = resourceFlow {
        // A null ledger name becomes "". Items without a contact, such as header rows, are
        // dropped, so the sheet receives plain LedgerContacts.
        emit(
            Resource.success(
                AddContactSheetData(type = type, ledgerName = ledgerName.orEmpty(), contacts = contacts.mapNotNull { it.contact })
            )
        )
    }

    /**
     * Merges a contact from the add sheet into the update state. An email goes to the email list,
     * and a mobile number is handled only for national users. A mobile number for any other user
     * leaves the state unchanged.
     */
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
            // The count is taken after the merge and excludes DELETED contacts, so the header type
            // flips to HEADER once the first live contact is added.
            val count = list.filter { it.contact?.status != LedgerContact.Status.DELETED }.size
            // The header is rebuilt with the new count, keeping its current expanded flag.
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
            // The SMS list starts as it is, so a WhatsApp-only addition leaves it untouched.
            var smsList: List<ContactDetailsItem> = state.smsList

            if (type == AddContactSheetFragment.Type.MOBILE_SMS) {
                smsList = replaceOrAddContactDetailItem(
                    reminder = ModeOfReminder.SMS,
                    items = currentState.smsList,
                    contact = contact
                )
            }
            // The number always reaches the WhatsApp list, but is forced ACTIVE only for
            // MOBILE_WHATSAPP. For example, an SMS number added while WhatsApp already holds one
            // live number enters WhatsApp as INACTIVE, and enters as ACTIVE if that list has no
            // live contacts.
            val whatsappList = replaceOrAddContactDetailItem(
                reminder = ModeOfReminder.WHATS_APP,
                items = currentState.whatsappList,
                contact = contact,
                makeActive = type == AddContactSheetFragment.Type.MOBILE_WHATSAPP
            )

            val smsCount = smsList.filter { it.contact?.status != LedgerContact.Status.DELETED }.size
            val whatsappCount = whatsappList.filter { it.contact?.status != LedgerContact.Status.DELETED }.size
            // A missing mobile header is created expanded, because its null isExpanded falls back
            // to true.
            state = currentState.copy(
                smsList = smsList,
                whatsappList = whatsappList,
                smsHeader = ContactDetailsItem(
                    ModeOfReminder.SMS,
                    if (smsCount > 0) ContactDetailsItem.Type.HEADER else ContactDetailsItem.Type.EMPTY_HEADER,
                    currentState.smsHeader?.isExpanded ?: true,
                    smsCount,
                    null
                ),
                whatsappHeader = ContactDetailsItem(
                    ModeOfReminder.WHATS_APP,
                    if (whatsappCount > 0) ContactDetailsItem.Type.HEADER else ContactDetailsItem.Type.EMPTY_HEADER,
                    currentState.whatsappHeader?.isExpanded ?: true,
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

    /**
     * Turns a delete state back into an update state holding only the contacts not marked DELETED.
     */
    fun getActiveContactDetailsScreenState(
        isNationalUser: Boolean,
        state: DeleteContactDetailsScreenState
    ) = resourceFlow {

        // Items are rebuilt as collapsed CONTACT rows, so delete-screen fields such as selection
        // are dropped. Each count equals its list size because deleted items were already removed.
        val emailList = state.emailList
            .filter { it.contact?.status != LedgerContact.Status.DELETED }
            .map { ContactDetailsItem(ModeOfReminder.EMAIL, ContactDetailsItem.Type.CONTACT, false, 0, it.contact) }
        var itemState = UpdateContactDetailsScreenState(
            emailHeader = ContactDetailsItem(
                mode = ModeOfReminder.EMAIL,
                type = if (emailList.isNotEmpty()) ContactDetailsItem.Type.HEADER else ContactDetailsItem.Type.EMPTY_HEADER,
                isExpanded = true,
                count = emailList.size,
                contact = null
            ),
            whatsappHeader = null,
            smsHeader = null,
            emailList = emailList,
            smsList = emptyList(),
            whatsappList = emptyList()
        )
        // For other users the mobile headers stay null and the mobile lists stay empty.
        if (isNationalUser) {
            val smsList = state.smsList
                .filter { it.contact?.status != LedgerContact.Status.DELETED }
                .map { ContactDetailsItem(ModeOfReminder.SMS, ContactDetailsItem.Type.CONTACT, false, 0, it.contact) }
            val whatsappList = state.whatsappList
                .filter { it.contact?.status != LedgerContact.Status.DELETED }
                .map { ContactDetailsItem(ModeOfReminder.WHATS_APP, ContactDetailsItem.Type.CONTACT, false, 0, it.contact) }
            itemState = itemState.copy(
                smsHeader = ContactDetailsItem(
                    mode = ModeOfReminder.SMS,
                    type = if (smsList.isNotEmpty()) ContactDetailsItem.Type.HEADER else ContactDetailsItem.Type.EMPTY_HEADER,
                    isExpanded = true,
                    count = smsList.size,
                    contact = null
                ),
                whatsappHeader = ContactDetailsItem(
                    mode = ModeOfReminder.WHATS_APP,
                    type = if (whatsappList.isNotEmpty()) ContactDetailsItem.Type.HEADER else ContactDetailsItem.Type.EMPTY_HEADER,
                    isExpanded = true,
                    count = whatsappList.size,
                    contact = null
                ),
                smsList = smsList,
                whatsappList = whatsappList
            )
        }

        emit(Resource.success(itemState))
    }

    override fun getDeleteContactDetailsItem(
        isNationalUser: Boolean,
        state: UpdateContactDetailsScreenState
    ) = resourceFlow {
        getDeleteContactDetailsItem(this, isNationalUser, state)
    }

    /**
     * Builds the delete screen state from the update state, carrying every item over, DELETED ones
     * included.
     */
    fun getDeleteContactDetailsState(
        isNationalUser: Boolean,
        state: UpdateContactDetailsScreenState
    ) = resourceFlow {
        val response = DeleteContactDetailsScreenState(
            emailList = state.emailList.map {
                // When the contact or its source is null, the source falls back to BA.
                DeleteContactDetailsItem(mode = ModeOfReminder.EMAIL, source = it.contact?.source ?: LedgerContact.Source.BA, type = DeleteContactDetailsItem.Type.CONTACT, contact = it.contact)
            }
        )
        // For other users the SMS and WhatsApp lists keep whatever the
        // DeleteContactDetailsScreenState constructor gives them.
        val result = if(isNationalUser) response.copy(
            smsList = state.smsList.map {
                DeleteContactDetailsItem(mode = ModeOfReminder.SMS, source = it.contact?.source ?: LedgerContact.Source.BA, type = DeleteContactDetailsItem.Type.CONTACT, contact = it.contact)
            },
            whatsappList = state.whatsappList.map {
                DeleteContactDetailsItem(mode = ModeOfReminder.WHATS_APP, source = it.contact?.source ?: LedgerContact.Source.BA, type = DeleteContactDetailsItem.Type.CONTACT, contact = it.contact)
            }
        ) else response
        emit(Resource.success(result))
    }

    override fun updateDeleteContactCardState(
        currentState: DeleteContactDetailsScreenState,
        source: LedgerContact.Source,
        enabled: Boolean
    ) = resourceFlow {
        updateDeleteContactCardState(source, currentState, enabled)
    }

    /**
     * Selects or clears all items of a card. EMAIL affects only the email list, and any other mode
     * flips both the SMS and the WhatsApp list together.
     */
    fun selectDeleteContactCardItems(
        currentState: DeleteContactDetailsScreenState,
        source: ModeOfReminder,
        enabled: Boolean
    ) = resourceFlow {
        var state: DeleteContactDetailsScreenState = currentState
         if (source == ModeOfReminder.EMAIL) {
            state = state.copy(
                emailList = state.emailList.map {
                    it.copy(isSelected = enabled)
                }
            )
        } else {
             state = state.copy(
                 smsList = state.smsList.map {
                     it.copy(isSelected = enabled)
                 },
                 whatsappList = state.whatsappList.map {
                     it.copy(isSelected = enabled)
                 }
             )
        }
        emit(Resource.success(state))
    }

    override fun deleteContact(
        currentState: DeleteContactDetailsScreenState,
        item: DeleteContactDetailsItem
    ) = resourceFlow {
        deleteContact(this, item, currentState)
    }

    /**
     * Marks one contact DELETED in the delete state. Any non-email item is looked up in the SMS
     * list, whatever its mode.
     */
    fun deleteContactItem(
        currentState: DeleteContactDetailsScreenState,
        item: DeleteContactDetailsItem
    ) = resourceFlow {
        val list = if(item.mode == ModeOfReminder.EMAIL) {
            replaceDeleteContactDetailsItem(
                items = currentState.emailList,
                item = item
            )
        } else {
            replaceDeleteContactDetailsItem(
                items = currentState.smsList,
                item = item
            )
        }

        var state = if(item.mode == ModeOfReminder.EMAIL) currentState.copy(emailList = list) else currentState.copy(smsList = list)

        if(item.mode != ModeOfReminder.EMAIL) {
            // Every WhatsApp entry holding an equal contact is marked DELETED too, so a number
            // removed from SMS also disappears from WhatsApp. The match compares only the contact,
            // not mode, source or selection.
            val whatsappList = state.whatsappList.filter { it.contact == item.contact }
            var waList = state.whatsappList
            whatsappList.forEach {
                // waList is reassigned on each pass so every later replacement works on the list
                // already updated.
                waList = replaceDeleteContactDetailsItem(
                    items = waList,
                    item= it
                )
            }
            state = state.copy(whatsappList = waList)
        }
        emit(Resource.success(state))
    }

    /**
     * Returns the value stored under "user_token". The network methods treat null and empty alike
     * as missing.
     */
    internal fun getUserToken(): String? = LocalConfig.getStringValue(context, "user_token")

    internal fun getUserId(user: User?): String? = user?.id?.trim()

    internal fun getSubscriptionId(companyObject: CompanyObject?): String? = companyObject?.subscriptionId?.trim()

    /**
     * Looks up the device id in a fixed order. A null or empty subscription id uses the default
     * registration; otherwise the subscription-specific registration is read.
     */
    internal fun getDeviceId(subscriptionId: String?): String? {
        val deviceId =
            if (subscriptionId.isNullOrEmpty())
                Registration.getRegistrationFromConfig(context)?.deviceId?.trim()
            else
                Registration.getRegistrationFromConfigInSubscription(
                    context,
                    subscriptionId
                )?.deviceId?.trim()

        // A null id, or one that is empty after trimming, falls back to the id from LocalConfig,
        // which is trimmed as well.
        return deviceId?.takeIf { it.isNotEmpty() }
            ?: LocalConfig.getDeviceId(context)?.trim()
    }

    // Updates the status of a matching contact in place, or appends it; a new contact starts
    // inactive unless makeActive is set or the list holds no non-deleted contacts.
    private fun replaceOrAddContactDetailItem(makeActive: Boolean = true, reminder: ModeOfReminder, items: List<ContactDetailsItem>, contact: LedgerContact): List<ContactDetailsItem> {
        val list = items.toMutableList()
        // Matching uses isContactSame rather than equals, and only the first match is updated.
        val oldItem = list.firstOrNull { it.contact?.isContactSame(contact) == true }
        if(oldItem == null) {
            // The new contact is appended at the end as a collapsed CONTACT row. Its status is
            // decided before it is added, so it never counts itself as a live contact.
            list.add(ContactDetailsItem(reminder, ContactDetailsItem.Type.CONTACT, false, 0, contact.copy(status = if(makeActive) LedgerContact.Status.ACTIVE else if(list.any { it.contact?.status != LedgerContact.Status.DELETED }) LedgerContact.Status.INACTIVE else LedgerContact.Status.ACTIVE)))
        } else {
            val index = list.indexOf(oldItem)
            // The stored contact is kept and only its status changes; the incoming contact's other
            // fields are not copied. The status becomes ACTIVE if makeActive is set or the contact
            // was already ACTIVE. Otherwise it becomes INACTIVE, which also revives a DELETED
            // match as INACTIVE.
            val updatedItem = list[index].copy(contact = list[index].contact?.copy(status = if(makeActive || oldItem.contact?.status == LedgerContact.Status.ACTIVE) LedgerContact.Status.ACTIVE else LedgerContact.Status.INACTIVE))

            // Insert before remove keeps the item at its original position, just as in the
            // item-state updates.
            list.add(index, updatedItem)
            list.remove(oldItem)
        }
        return  list
    }

    /**
     * The item must already be in items: indexOf finds it by equality, and the copy marked DELETED
     * takes its place at that position.
     */
    internal fun replaceDeleteContactDetailsItem(items: List<DeleteContactDetailsItem>, item: DeleteContactDetailsItem): List<DeleteContactDetailsItem> {
        val list = items.toMutableList()
        val index = list.indexOf(item)

        list.add(index, item.copy(contact = item.contact?.copy(status = LedgerContact.Status.DELETED)))
        list.remove(item)
        return  list
    }

    internal fun <T> handleErrorResponse(response: Response<T>?): Pair<Int, String> {
        // A null response is reported as 500.
        val code = response?.code() ?: 500
        // A 401 always gets the fixed text and ignores the error body. Every other code passes the
        // error body and a fallback text to Utils.formatErrorMessage.
        val message =
            if (code == 401)
                "Invalid token"
            else
                Utils.formatErrorMessage(response?.errorBody(), "Failed to connect to server. Please try again.")

        return Pair(code, message)
    }
}
