package `in`.elveza.utils.parsers

import `in`.elveza.pojo.data_entry.JournalVoucherEntry
import `in`.elveza.pojo.room.JournalVoucherEntry as RoomJournalVoucherEntry

/**
 * Extension  method for Server Model
 * to parse it to DB Model
 */
fun JournalVoucherEntry.parse(): RoomJournalVoucherEntry = RoomJournalVoucherEntry().also {
    it._id = _id
    it.userId = userId
    it.userName = userName
    it.userEmail = userEmail
    it.companyId = companyId
    it.createdAt = createdAt
    it.updatedAt = updatedAt
    it.serverUpdatedAt = serverUpdatedAt
    it.tallyUpdatedAt = tallyUpdatedAt
    it.tallyErrorMessage = tallyErrorMessage
    it.tallyMasterId = tallyMasterId
    it.status = status
    it.customId = customId
    it.type = type
    it.customType = customType
    it.date = date
    it.desc = desc
    it.narration = narration
    it.isOptional = isOptional
    // Party id and amount come from the first element of parties. An empty list throws
    // IndexOutOfBoundsException, and an element of another type throws ClassCastException.
    it.partyId = parties[0]?.partyId
    // The !! throws NullPointerException when the first party or its amount is null. The list
    // parse then stops with that exception instead of skipping the voucher.
    it.amount = parties[0]?.amount!!
    it.parties = parties
    it.entryLocation = entryLocation
}

/**
 * Extension  method for List of Server Model
 * to parse it to DB Model
 */
fun List<JournalVoucherEntry?>.parse(): List<RoomJournalVoucherEntry> =
        this.mapNotNull { it?.parse() }
