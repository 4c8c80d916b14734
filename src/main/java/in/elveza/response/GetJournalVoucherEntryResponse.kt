/*
 * Wraps a list of journal voucher entries, empty by default.
 */
package `in`.elveza.response

import `in`.elveza.pojo.room.JournalVoucherEntry

data class GetJournalVoucherEntryResponse(
    val entries: List<JournalVoucherEntry> = emptyList()
)
