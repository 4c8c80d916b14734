/*
 * Carries a JSON-mapped list of history items and a has_more flag, false when omitted.
 */
package `in`.elveza.wallet.data

import com.fasterxml.jackson.annotation.JsonProperty

data class WalletHistory(
    @JsonProperty("items")
    val items: List<WalletHistoryItem>? = null,
    @JsonProperty("has_more")
    val has_more: Boolean = false
)
