/*
 * Pairs ledger names, which may be null, with an optional wallet banner.
 */
package `in`.elveza.ledger_contacts.data.model

import `in`.elveza.wallet.data.WalletBanner

data class GetMissingContactsResponse (
    val ledgers: List<String>?,
    val banner: WalletBanner?
)
