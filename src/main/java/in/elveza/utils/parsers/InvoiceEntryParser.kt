/*
 * Turns invoice entries from the server model into the Room database model. One parse fills a
 * freshly constructed Room entity field by field and returns it. The list parse maps each element
 * through it and drops nulls. Room properties not assigned here keep whatever value the Room
 * constructor gives them.
 */
package `in`.elveza.utils.parsers

import `in`.elveza.pojo.data_entry.InvoiceEntry
import `in`.elveza.pojo.room.InvoiceEntry as RoomInvoiceEntry

/**
 * Extension  method for Server Model
 * to parse it to DB Model
 */
fun InvoiceEntry.parse(): RoomInvoiceEntry = RoomInvoiceEntry().also {
    it._id = _id
    it.userId = userId
    it.userName = userName
    it.userEmail = userEmail
    it.companyId = companyId
    it.isDeleted = isDeleted
    it.createdAt = createdAt
    it.updatedAt = updatedAt
    it.serverUpdatedAt = serverUpdatedAt
    it.tallyUpdatedAt = tallyUpdatedAt
    it.tallyErrorMessage = tallyErrorMessage
    it.tallyMasterId = tallyMasterId
    it.status = status
    it.date = date
    it.partyId = partyId
    it.partyMasterId = partyMasterId
    it.partyAddress = partyAddress
    it.partyGstNo = partyGstNo
    it.customId = customId
    it.type = type
    it.customType = customType
    it.total = total
    // Unlike the inventory voucher parser, invoices also carry isMailSent and, further down,
    // posDetails.
    it.isMailSent = isMailSent
    // items, charges and the detail objects below are passed across whole, with no per-element
    // conversion in this parser.
    it.items = items
    it.charges = charges
    it.entryLocation = entryLocation
    it.isOptional = isOptional
    it.narration = narration
    it.accountLedgerName = accountLedgerName
    it.ewayBillDetail = ewayBillDetail
    it.dispatchDetail = dispatchDetail
    it.orderDetail = orderDetail
    it.buyerDetail = buyerDetail
    it.consigneeDetail = consigneeDetail
    it.costCenterName = costCenterName
    it.referenceNumber = referenceNumber
    it.posDetails = posDetails
}

/**
 * Extension  method for List of Server Model
 * to parse it to DB Model
 */
fun List<InvoiceEntry?>.parse(): List<RoomInvoiceEntry> =
        this.mapNotNull { it?.parse() }
