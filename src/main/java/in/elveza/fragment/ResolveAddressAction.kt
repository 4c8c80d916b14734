/*
 * Looks up a party ledger by name on a Realm and stores it on the sheet. It also precomputes the
 * sheet's address string, with the pincode appended when absent; these are the same fields
 * PartyLedgerUpdateAction reads.
 */
package `in`.elveza.fragment

import `in`.elveza.R
import `in`.elveza.dao.CustomerDao
import `in`.elveza.pojo.SearchRequest
import io.realm.Realm

internal class ResolveAddressAction(private val checkInCustomerName: String, private val sheet: CheckInCheckOutBottomSheet) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        val searchRequest = SearchRequest()
        searchRequest.partyId = checkInCustomerName
        // A null result leaves partyLedger null and skips the address block, so sheet.address
        // keeps its previous value.
        sheet.partyLedger = CustomerDao.getByName(realm, searchRequest)
        sheet.partyLedger?.contact?.run {
            sheet.address = sheet.addAddressString(addressList)
            // Append the pincode only when the address doesn't already carry it
            if (!sheet.address.isNullOrEmpty() && !sheet.address!!.contains(sheet.getString(R.string.pincode_txt))) {
                pincode?.let {
                    if (it.isNotEmpty())
                        sheet.address = sheet.address + sheet.getString(R.string.pincode_txt) + ": " + it
                }
            }
        }
    }

}
