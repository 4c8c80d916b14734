/*
 * Turns order entries from the server model into the Room database model. One parse builds a Room
 * entity through its no-argument constructor and copies the listed fields onto it. The list parse,
 * whose return type is inferred as a list of Room entities, maps each element through it and
 * leaves out nulls.
 */
package `in`.elveza.utils.parsers

import `in`.elveza.pojo.data_entry.OrderEntry
import `in`.elveza.pojo.room.OrderEntry as RoomOrderEntry

/**
 * Extension  method for Server Model
 * to parse it to DB Model
 */
fun OrderEntry.parse(): RoomOrderEntry = RoomOrderEntry().also {
    it._id = _id
    it.createdAt = createdAt
    it.updatedAt = updatedAt
    it.date = date
    it.dueOn = dueOn
    it.partyId = partyId
    it.partyMasterId = partyMasterId
    it.partyGstNo = partyGstNo
    it.customId = customId
    // Orders copy orderType, where the voucher, invoice and transaction parsers copy type.
    it.orderType = orderType
    it.customType = customType
    it.isDeleted = isDeleted
    it.isMailSent = isMailSent
    it.total = total
    it.userId = userId
    it.userName = userName
    it.items = items
    it.events = events
    it.companyId = companyId
    it.partyAddress = partyAddress
    it.status = status
    it.orderNo = orderNo
    it.charges = charges
    it.entryLocation = entryLocation
    // dataVersion and tallyInsertSuccess are passed through unchanged; nothing here checks or
    // changes them.
    it.dataVersion = dataVersion
    it.isOptional = isOptional
    it.serverUpdatedAt = serverUpdatedAt
    it.tallyUpdatedAt = tallyUpdatedAt
    it.tallyMasterId = tallyMasterId
    it.tallyInsertSuccess = tallyInsertSuccess
    it.tallyErrorMessage = tallyErrorMessage
    it.narration = narration
    it.accountLedgerName = accountLedgerName
    it.costCenterName = costCenterName
}

/**
 * Extension  method for List of Server Model
 * to parse it to DB Model
 */
fun List<OrderEntry?>.parse() = this.mapNotNull { it?.parse() }
