/*
 * JSON filter for the purchase history request, limited to a createdAt condition.
 */
package `in`.elveza.wallet.domain

import com.fasterxml.jackson.annotation.JsonProperty
import `in`.elveza.request.PaymentFilter

class WalletPurchaseHistoryFilter(
    @JsonProperty("createdAt")
    var createdAt: PaymentFilter? = null) {

}
