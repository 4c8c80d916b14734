package `in`.elveza.utils.parsers

import `in`.elveza.pojo.data_entry.LedgerEntry
import `in`.elveza.pojo.room.LedgerEntry as RoomLedgerEntry

/**
 * Extension  method for Server Model
 * to parse it to DB Model
 */
fun LedgerEntry.parse(): RoomLedgerEntry = RoomLedgerEntry().also {
    // Only the fields assigned below are carried over. Every other room field keeps its
    // constructor default.
    it._id = _id
    it.name = name
    it.parentGroup = parentGroup
    it.serverUpdatedAt = serverUpdatedAt
    it.tallyUpdatedAt = tallyUpdatedAt
    it.companyId = companyId
    it.userId = userId
    it.userName = userName
    it.userEmail = userEmail
    it.isDeleted = isDeleted
    it.updatedAt = updatedAt
    it.createdAt = createdAt
    it.contactDetails = contactDetails
    it.creditPeriod = creditPeriod
    it.creditLimit = creditLimit
    it.creditLimitType = creditLimitType
    it.cstNumber = cstNumber
    it.gstIn = gstIn
    it.status = status
    it.tallyErrorMessage = tallyErrorMessage
    it.tallyMasterId = tallyMasterId
    it.vatTinNumber = vatTinNumber
    it.panNumber = panNumber
    it.priceLevel = priceLevel
    it.isBillwiseOn = isBillwiseOn
}

/**
 * Extension  method for List of Server Model
 * to parse it to DB Model
 */
fun List<LedgerEntry?>.parse(): List<RoomLedgerEntry> =
        this.mapNotNull { it?.parse() }
