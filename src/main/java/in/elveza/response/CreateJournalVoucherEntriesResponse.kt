/*
 * Jackson-mapped reply that carries a message and journal voucher entries.
 */
package `in`.elveza.response

import com.fasterxml.jackson.annotation.JsonProperty
import `in`.elveza.pojo.room.JournalVoucherEntry

/**
 * The entries list defaults to empty when it is omitted.
 */
data class CreateJournalVoucherEntriesResponse(
    @JsonProperty("message") val message: String,
    @JsonProperty("entries") val entries: List<JournalVoucherEntry> = emptyList()
)
