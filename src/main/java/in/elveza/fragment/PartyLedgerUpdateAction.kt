/*
 * Shows or hides the party-details card and enables saving, depending on whether the sheet holds a
 * party ledger. When the ledger has contact data, it builds an address line, appending the pincode
 * if the address lacks it. It then gathers the phone numbers, mobile and email into the sheet's
 * contact list and shows them joined by " | ".
 */
package `in`.elveza.fragment

import `in`.elveza.R
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible

internal class PartyLedgerUpdateAction(private val sheet: CheckInCheckOutBottomSheet) : () -> Unit {

    override fun invoke() {
        if (sheet.partyLedger != null) {
            sheet.binding.btnSaveChange.isEnabled = true
            sheet.binding.cardPartyDetails.visible()
            if (!sheet.partyLedger?.name.isNullOrEmpty()) {
                sheet.binding.txtLedgerName.text = sheet.partyLedger?.name
            }
            // Inside this block the contact is the receiver, so addressList, pincode, phone,
            // mobile and email are its fields.
            sheet.partyLedger?.contact?.run {
                sheet.address = sheet.addAddressString(addressList)
                if (!sheet.address.isNullOrEmpty()) {
                    // The check looks for the localized pincode label, so an address that already
                    // contains that label gets no second pincode. Here the separator is " : ".
                    if (!sheet.address!!.contains(sheet.getString(R.string.pincode_txt))) pincode?.let {
                        if (it.isNotEmpty())
                            sheet.address = sheet.address + sheet.getString(R.string.pincode_txt) + " : " + it
                    }
                    sheet.binding.txtAddress.text = sheet.address
                    sheet.binding.txtAddress.visible()
                }else sheet.binding.txtAddress.gone()

                if (!phone.isNullOrEmpty()) {
                    // A comma-separated phone such as "111, 222" adds two entries, "111" and "
                    // 222". The split keeps surrounding spaces and empty pieces.
                    if (phone!!.contains(",")) {
                        val contactNumbers = phone!!.split(",")
                        if (contactNumbers.isNotEmpty()) {
                            sheet.contactList.addAll(contactNumbers)
                        }
                    } else {
                        sheet.contactList.add(phone!!)
                    }
                }

                // Mobile is added only when it isn't a duplicate.
                if (!sheet.contactList.contains(mobile) && !mobile.isNullOrEmpty()) sheet.contactList.add(mobile!!)

                if (!email.isNullOrEmpty()) sheet.contactList.add(email!!)

                if (sheet.contactList.isNotEmpty()) {
                    val contacts = StringBuilder()
                    sheet.contactList.forEach { contact ->
                        contacts.append(contact).append(" | ")
                    }
                    // Example: contacts "a" and "b" give "a | b | ", which trims to "a | b |".
                    // Dropping the last character then leaves "a | b ".
                    var contactsDetail = contacts.toString().trim()
                    if (contactsDetail.isNotEmpty()) {
                        // Drop the trailing separator
                        if (contactsDetail.endsWith("|"))
                            contactsDetail = contactsDetail.substring(0, contactsDetail.length - 1)
                        sheet.binding.txtContactDetails.text = contactsDetail
                        sheet.binding.txtContactDetails.visible()
                    }
                }else sheet.binding.txtContactDetails.gone()
            }
        } else {
            sheet.binding.cardPartyDetails.gone()
            sheet.binding.btnSaveChange.isEnabled = false
        }
    }


}
