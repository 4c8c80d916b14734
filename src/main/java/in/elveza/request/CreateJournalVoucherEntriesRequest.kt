/*
 * Pairs a company id with a list of journal voucher entries.
 */
package `in`.elveza.request

import `in`.elveza.pojo.room.JournalVoucherEntry

data class CreateJournalVoucherEntriesRequest(
    val companyId: String,
    val entries: List<JournalVoucherEntry>
)
