/*
 * JSON filter for the transaction history request, with optional date and transaction type
 * conditions.
 */
package `in`.elveza.wallet.domain

import com.fasterxml.jackson.annotation.JsonProperty
import `in`.elveza.request.PaymentFilter

class WalletHistoryFilter(
    @JsonProperty("createdAt")
    var createdAt: PaymentFilter? = null,
    @JsonProperty("transactionType")
    var transactionType: PaymentFilter? = null) {

}
