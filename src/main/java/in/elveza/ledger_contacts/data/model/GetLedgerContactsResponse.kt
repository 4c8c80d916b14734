/*
 * Pairs the ledger contacts list with an optional wallet banner.
 */
package `in`.elveza.ledger_contacts.data.model

import `in`.elveza.wallet.data.WalletBanner

data class GetLedgerContactsResponse (
    val contacts: List<PartyDetail>,
    val banner: WalletBanner?
)
