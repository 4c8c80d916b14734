/*
 * Contract for loading, editing and saving a ledger's contacts, where every operation returns a
 * Flow of Resource that callers collect. The two ledger methods take company and party
 * identifiers, while the rest take a screen state and one change and emit the resulting state.
 * getDeleteContactDetailsItem and getUpdatedContactDetailsScreenState convert between the update
 * and delete screen states.
 */
package `in`.elveza.ledger_contacts.data.repository.contract

import `in`.elveza.ledger_contacts.data.model.AddContactSheetData
import `in`.elveza.ledger_contacts.data.model.ContactDetailsItem
import `in`.elveza.ledger_contacts.data.model.DeleteContactDetailsItem
import `in`.elveza.ledger_contacts.data.model.DeleteContactDetailsScreenState
import `in`.elveza.ledger_contacts.data.model.GetLedgerContactsResponse
import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.ledger_contacts.data.model.PartyDetail
import `in`.elveza.ledger_contacts.data.model.UpdateContactDetailsScreenState
import `in`.elveza.ledger_contacts.ui.add_contact_sheet.AddContactSheetFragment
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.Flow

interface ManageContactsRepository {
    /**
     * The caller passes fetchFromNetwork with each request, alongside the party user group ids,
     * rather than the repository fixing the source.
     */
    fun getLedgerContacts(
        name: String,
        companyId: String,
        partyUserGroupIds: List<String>,
        fetchFromNetwork: Boolean
    ): Flow<Resource<GetLedgerContactsResponse>>

    /**
     * Each list may hold null elements, and the three lists are passed separately by channel; the
     * result is emitted as a Boolean.
     */
    fun updateLedgerContacts(
        companyId: String,
        partyName: String,
        mobileContacts: List<LedgerContact?>,
        whatsAppContacts: List<LedgerContact?>,
        emailContacts: List<LedgerContact?>
    ): Flow<Resource<Boolean>>

    fun getContactDetailsItems(
        showFullName: Boolean,
        partyDetail: PartyDetail
    ): Flow<Resource<UpdateContactDetailsScreenState>>

    /**
     * The data layer takes the type from AddContactSheetFragment, so the sheet's type enum is
     * shared across layers.
     */
    fun getAddContactBottomSheetData(
        type: AddContactSheetFragment.Type,
        headerTitle: String,
        contactDetailsItems: List<ContactDetailsItem>
    ): Flow<Resource<AddContactSheetData>>

    /**
     * Callers should pass the same showFullName they used to build screenState, since the emitted
     * state is derived from it.
     */
    fun addContact(
        showFullName: Boolean,
        screenState: UpdateContactDetailsScreenState,
        type: AddContactSheetFragment.Type,
        contact: LedgerContact
    ): Flow<Resource<UpdateContactDetailsScreenState>>

    /**
     * Works only on the delete screen state and takes no showFullName, so convert back with
     * getUpdatedContactDetailsScreenState.
     */
    fun deleteContact(screenState: DeleteContactDetailsScreenState, contact: DeleteContactDetailsItem): Flow<Resource<DeleteContactDetailsScreenState>>

    fun getUpdatedContactDetailsScreenState(
        showFullName: Boolean,
        screenState: DeleteContactDetailsScreenState
    ): Flow<Resource<UpdateContactDetailsScreenState>>

    fun getDeleteContactDetailsItem(showFullName: Boolean, screenState: UpdateContactDetailsScreenState): Flow<Resource<DeleteContactDetailsScreenState>>

    /**
     * Takes the candidate party list as input rather than identifiers.
     */
    fun searchLedger(query: String, partyDetails: List<PartyDetail>): Flow<Resource<List<PartyDetail>>>

    /**
     * Expansion methods come in pairs for each of email, SMS and WhatsApp: one for the whole card
     * and one for a single item.
     */
    fun updateEmailCardState(
        screenState: UpdateContactDetailsScreenState,
        expandEmailCard: Boolean
    ): Flow<Resource<UpdateContactDetailsScreenState>>

    fun updateEmailContactItemState(
        screenState: UpdateContactDetailsScreenState,
        item: ContactDetailsItem,
        isExpanded: Boolean,
    ): Flow<Resource<UpdateContactDetailsScreenState>>

    fun updateSmsCardState(
        screenState: UpdateContactDetailsScreenState,
        expandSmsCard: Boolean
    ): Flow<Resource<UpdateContactDetailsScreenState>>

    fun updateSmsContactItemState(
        screenState: UpdateContactDetailsScreenState,
        item: ContactDetailsItem,
        isExpanded: Boolean,
    ): Flow<Resource<UpdateContactDetailsScreenState>>

    fun updateWhatsAppCardState(
        screenState: UpdateContactDetailsScreenState,
        expandWhatsAppCard: Boolean
    ): Flow<Resource<UpdateContactDetailsScreenState>>

    fun updateWhatsAppContactItemState(
        screenState: UpdateContactDetailsScreenState,
        item: ContactDetailsItem,
        isExpanded: Boolean,
    ): Flow<Resource<UpdateContactDetailsScreenState>>

    /**
     * The delete screen uses one method keyed by LedgerContact.Source instead of a separate method
     * for each channel.
     */
    fun updateDeleteContactCardState(
        screenState: DeleteContactDetailsScreenState,
        source: LedgerContact.Source,
        expandCard: Boolean
    ): Flow<Resource<DeleteContactDetailsScreenState>>
}
