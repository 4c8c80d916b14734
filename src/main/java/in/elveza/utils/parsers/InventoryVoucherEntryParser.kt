/*
 * Turns inventory voucher entries from the server model into the Room database model. The
 * single-entry parse creates a Room entity with its no-argument constructor, assigns the listed
 * server fields onto it inside also, and returns that entity. The list parse runs it on each
 * element and skips null elements, so an empty or all-null list yields an empty list.
 */
package `in`.elveza.utils.parsers

import `in`.elveza.pojo.data_entry.InventoryVoucherEntry
import `in`.elveza.pojo.room.InventoryVoucherEntry as RoomInventoryVoucherEntry

/**
 * Extension  method for Server Model
 * to parse it to DB Model
 */
fun InventoryVoucherEntry.parse(): RoomInventoryVoucherEntry = RoomInventoryVoucherEntry().also {
    // The Room entity takes the server record's own _id rather than getting a new one.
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
    // Nested values such as items and charges are assigned as they are, with no per-element
    // conversion here.
    it.items = items
    it.charges = charges
    it.entryLocation = entryLocation
    it.isOptional = isOptional
    it.narration = narration
    it.costCenterName = costCenterName
    it.accountLedgerName = accountLedgerName
    it.ewayBillDetail = ewayBillDetail
    it.dispatchDetail = dispatchDetail
    it.orderDetail = orderDetail
    it.buyerDetail = buyerDetail
    it.consigneeDetail = consigneeDetail
    it.referenceNumber = referenceNumber
}

/**
 * Extension  method for List of Server Model
 * to parse it to DB Model
 */
fun List<InventoryVoucherEntry?>.parse(): List<RoomInventoryVoucherEntry> =
        this.mapNotNull { it?.parse() }
