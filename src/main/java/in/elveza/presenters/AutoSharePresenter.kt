/*
 * Forwards auto-share setting and party-detail requests to ElveZaServicev2, and merges local
 * customer contacts with party details from the server into one contact list per ledger. The
 * merged list is built with its count of ledgers that have no contact and is returned as LiveData.
 * A separate in-memory list holds the ledgers with invalid contacts, sorted by name, for other
 * screens to read.
 */
package `in`.elveza.presenters

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.LedgerContact
import `in`.elveza.pojo.PartyDetail
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.ServerContact
import `in`.elveza.pojo.UpdateContactDetailsItem
import `in`.elveza.pojo.realm.CustomerContact
import `in`.elveza.pojo.request.UpdatePartyDetailsRequest
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.resourceFlow

import java.util.Locale

object AutoSharePresenter {

    /**
     * The status string is what gets sent to the service when the setting is updated.
     */
    enum class AutoShareStatus(val status: String) { ENABLE("enable"), DISABLE("disable")}

    fun getInvoiceAutoShareSetting(company: CompanyObject,
        service: ElveZaServicev2,
        callback: ElveZaServicev2.AutoShareSettingCallback
    ) {
        service.getAutoShareSetting(company, callback)
    }

    fun getPartyDetail(company: CompanyObject,
       service: ElveZaServicev2,
       callback: ElveZaServicev2.GetPartyDetailCallback
    ) {
        service.getPartyDetails(company, callback)
    }

    fun updateAutoShareSetting(
        company: CompanyObject,
        status: AutoShareStatus,
        service: ElveZaServicev2,
        callback: ElveZaServicev2.UpdateAutoShareSettingCallback
    ) {
        service.updateAutoShareSetting(company, status.status, callback)
    }

    /**
     * Only updateInvalidContactLedgers fills this list, and invalidContactLedgers reads it back.
     */
    private val invalidContactLedgerList: ArrayList<UpdateContactDetailsItem> = ArrayList()

    /**
     * Emits a pair of (number of ledgers with no contact, one item per local ledger). Only ledgers
     * in customerContactMaps appear; server entries with no matching local name are dropped. If
     * customerContactMaps is empty, it emits (0, empty list) whatever the server sent.
     */
    fun getMergedLedgerContactList(partyDetailsFromServer: List<PartyDetail>?, customerContactMaps: Map<String, CustomerContact>
    ): LiveData<Resource<Pair<Int, List<UpdateContactDetailsItem>>>> {
        return resourceFlow {
            val updateContactDetailsItemList = ArrayList<UpdateContactDetailsItem>()
            var invalidContactCount = 0
            if(customerContactMaps.isNotEmpty()) {
                // Server details are keyed by ledger name; entries without a name are skipped, and
                // a later entry with the same name replaces an earlier one.
                val serverMapContact = LinkedHashMap<String, PartyDetail>()
                partyDetailsFromServer?.forEach {
                    it.ledgerName?.let { ledgerName ->
                        serverMapContact[ledgerName] = it
                    }
                }
                for ((name, value) in customerContactMaps) {
                    val localMobile = value.mobile
                    val localPhone = value.phone

                    val contactList = serverMapContact[name]?.mobileContact

                    // The set removes duplicates between the mobile and phone fields, but it does
                    // not keep their order.
                    val phoneContactList = hashSetOf<String>()
                    if(!localMobile.isNullOrEmpty()) {
                        val mobileNumbers = Utils.getPhoneOrMobileNumberList(localMobile)
                        if (!mobileNumbers.isNullOrEmpty()) {
                            phoneContactList.addAll(mobileNumbers)
                        }
                    }
                    if(!localPhone.isNullOrEmpty()) {
                        val phoneNumbers = Utils.getPhoneOrMobileNumberList(localPhone)
                        if (!phoneNumbers.isNullOrEmpty()) {
                            phoneContactList.addAll(phoneNumbers)
                        }
                    }
                    val phoneContactListResult = arrayListOf<LedgerContact>()

                    if (phoneContactList.isNotEmpty()) {
                        //Contact from local db
                        phoneContactListResult.addAll(phoneContactList.map { phone ->
                            LedgerContact().apply {
                                countryCode = ""
                                dialCode = ""
                                this.phone = phone
                                isTallyContact = true
                            }
                        })
                    }
                    val finalContactList = arrayListOf<LedgerContact>()
                    finalContactList.addAll(phoneContactListResult)
                    // Server contacts are appended after the local ones and are not checked
                    // against them, so the same number can appear twice.
                    if (contactList != null) {
                        //Contact from server
                        finalContactList.addAll(contactList)
                    }
                    // Example: ledger A has 2 local numbers and 1 server contact, giving 3
                    // contacts; ledger B has none, so the count becomes 1 and B is still listed
                    // with an empty list.
                    if (finalContactList.isEmpty()) {
                        invalidContactCount++
                    }
                    updateContactDetailsItemList.add(UpdateContactDetailsItem(name, finalContactList))
                }
            }
            emit(Resource.success(Pair(invalidContactCount, updateContactDetailsItemList)))
        }.asLiveData()
    }

    val invalidContactLedgers: List<UpdateContactDetailsItem>
        get() = invalidContactLedgerList

    /**
     * Calling with null, or with no argument, empties the list.
     */
    fun updateInvalidContactLedgers(updateContactDetailsItems: List<UpdateContactDetailsItem>? = null) {
        invalidContactLedgerList.clear()
        invalidContactLedgerList.addAll(updateContactDetailsItems
            ?.filterNotNull()
            ?.sortedBy { it.name.lowercase(Locale.getDefault()) } ?: arrayListOf()
        )
    }

    fun updatePartyDetails(
        ledgerName: String, contacts: List<ServerContact>,service: ElveZaServicev2,
        callback: ElveZaServicev2.UpdatePartyDetailsCallback
    ) {
        val updatePartyDetailsRequest =  UpdatePartyDetailsRequest()
        updatePartyDetailsRequest.ledgerName = ledgerName
        // Contacts whose contact value is null are left out of the request.
        updatePartyDetailsRequest.mobileContact = contacts.mapNotNull { serverContact -> serverContact.contact }
        // The service takes a list of requests, but this call always sends exactly one ledger.
        service.updatePartyDetails(listOf(updatePartyDetailsRequest), callback)
    }
}
