/*
 * Holds one wallet purchase record mapped from JSON through Jackson's property names. Optional
 * text fields default to null, and amounts, coin counts, duration and timestamps default to zero,
 * so an item built with no arguments holds only nulls and zeros. Several items are grouped into
 * pages by the history response type.
 */
package `in`.elveza.wallet.data

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Java serialization of an item succeeds only if any non-null invoice is itself Serializable,
 * because the invoice is written as part of the item.
 */
data class WalletPurchaseHistoryItem(
    @JsonProperty("planId") val planId: String? = null,
    @JsonProperty("currency") val currency: String? = null,
    @JsonProperty("paymentGatewayOrderId") val paymentGatewayOrderId: String? = null,
    @JsonProperty("planFreeCoins") val planFreeCoins: Double = 0.0,
    @JsonProperty("companyId") val companyId: String? = null,
    @JsonProperty("subscriptionId") val subscriptionId: String? = null,
    @JsonProperty("companyName") val companyName: String? = null,
    @JsonProperty("status") val status: String? = null,
    @JsonProperty("planPaidCoins") val planPaidCoins: Double = 0.0,
    @JsonProperty("createdAt") val createdAt: Long = 0L,
    @JsonProperty("walletId") val walletId: String? = null,
    @JsonProperty("planDuration") val planDuration: Int = 0,
    @JsonProperty("planExpiryDateTime") val planExpiryDateTime: Long = 0L,
    @JsonProperty("amount") val amount: Double = 0.0,
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("heading") val heading: String? = null,
    @JsonProperty("planPurchaseHistoryId") val planPurchaseHistoryId: String? = null,
    @JsonProperty("invoice") val invoice: WalletInvoice? = null
) : Serializable
