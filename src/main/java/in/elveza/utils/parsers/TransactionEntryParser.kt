/*
 * Turns transaction entries from the server model into the Room database model. The single parse
 * fills a new Room entity field by field, with bank fields and bill entries in place of items. The
 * list parse maps each element through it and skips nulls, so the output can be shorter than the
 * input.
 */
package `in`.elveza.utils.parsers

import `in`.elveza.pojo.data_entry.TransactionEntry
import `in`.elveza.pojo.room.TransactionEntry as RoomTransactionEntry

/**
 * Extension  method for Server Model
 * to parse it to DB Model
 */
fun TransactionEntry.parse(): RoomTransactionEntry = RoomTransactionEntry().also {
    it._id = _id
    it.createdAt = createdAt
    it.updatedAt = updatedAt
    it.date = date
    it.partyId = partyId
    it.partyMasterId = partyMasterId
    it.customId = customId
    it.type = type
    it.customType = customType
    it.isDeleted = isDeleted
    it.isMailSent = isMailSent
    it.total = total
    it.userId = userId
    it.userName = userName
    it.events = events
    // billEntries and events are assigned whole, with no per-element conversion in this parser.
    it.billEntries = billEntries
    it.companyId = companyId
    it.partyAddress = partyAddress
    it.status = status
    it.mode = mode
    it.bankName = bankName
    it.bankMasterId = bankMasterId
    it.dataVersion = dataVersion
    it.isOptional = isOptional
    it.serverUpdatedAt = serverUpdatedAt
    it.tallyUpdatedAt = tallyUpdatedAt
    it.tallyMasterId = tallyMasterId
    it.tallyInsertSuccess = tallyInsertSuccess
    it.tallyErrorMessage = tallyErrorMessage
    it.narration = narration
    // bankAllocation is copied as is, alongside mode, bankName and bankMasterId above.
    it.bankAllocation = bankAllocation
    it.entryLocation = entryLocation
    it.costCenterName = costCenterName
}

/**
 * Extension  method for List of Server Model
 * to parse it to DB Model
 */
fun List<TransactionEntry?>.parse(): List<RoomTransactionEntry> =
        this.mapNotNull { it?.parse() }
