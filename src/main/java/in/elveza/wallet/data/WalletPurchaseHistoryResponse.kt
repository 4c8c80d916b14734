/*
 * Holds one page of history items; nextPage is untyped and defaults to null.
 */
package `in`.elveza.wallet.data

import com.fasterxml.jackson.annotation.JsonProperty

data class WalletPurchaseHistoryResponse(
    @JsonProperty("history") val history: List<WalletPurchaseHistoryItem>,
    @JsonProperty("nextPage") val nextPage: Any? = null
)
