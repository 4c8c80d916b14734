/*
 * Maps the invoiceUrl JSON key to a non-null string, with a default when the key is absent.
 */
package `in`.elveza.wallet.data

import com.fasterxml.jackson.annotation.JsonProperty

data class WalletPurchaseHistoryInvoice (

    @JsonProperty("invoiceUrl") @get:JsonProperty("invoiceUrl") val invoiceUrl: String = "",

)
