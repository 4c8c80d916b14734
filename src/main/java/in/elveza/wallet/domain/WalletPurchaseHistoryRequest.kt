/*
 * Body of the purchase history POST; paging uses a nextPage string, which is null by default, with
 * limit defaulting to 20.
 */
package `in`.elveza.wallet.domain

import com.fasterxml.jackson.annotation.JsonProperty

class WalletPurchaseHistoryRequest(
    @JsonProperty("where")
    var where: WalletPurchaseHistoryFilter? = null,
    @JsonProperty("limit")
    var limit: Int = 20,
    @JsonProperty("nextPage")
    var nextPage: String? = null) {

}
