/*
 * Jackson-mapped shape of the ledger-contacts response: party details under "ledgersContact" and
 * optional banners, both defaulting to null.
 */
package `in`.elveza.ledger_contacts.data.model.network

import com.fasterxml.jackson.annotation.JsonProperty
import `in`.elveza.wallet.data.WalletBanner

data class NetworkGetLedgerContactsResponse(
    @JsonProperty(value = "ledgersContact")
    val contacts: List<NetworkPartyDetail>? = null,
    @JsonProperty(value = "banners")
    val banners: List<WalletBanner>? = null
)
