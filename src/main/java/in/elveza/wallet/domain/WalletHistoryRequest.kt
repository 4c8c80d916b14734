/*
 * Body of the transaction history POST: an optional filter plus paging values that default to
 * limit 10 and startAt 0.
 */
package `in`.elveza.wallet.domain

import com.fasterxml.jackson.annotation.JsonProperty

class WalletHistoryRequest(
    @JsonProperty("where")
    var where: WalletHistoryFilter? = null,
    @JsonProperty("limit")
    var limit: Int = 10,
    @JsonProperty("startAt")
    var startAt: Int = 0) {

}
