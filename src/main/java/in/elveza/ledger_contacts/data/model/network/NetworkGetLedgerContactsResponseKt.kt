/*
 * Converts the network response into the domain response. Contacts become party details, with a
 * null list giving an empty one, and banners are cleaned and reduced to at most one.
 */
package `in`.elveza.ledger_contacts.data.model.network

import `in`.elveza.ledger_contacts.data.model.GetLedgerContactsResponse
import `in`.elveza.wallet.data.WalletBanner
import `in`.elveza.wallet.domain.BannerStatus

fun NetworkGetLedgerContactsResponse.parse(): GetLedgerContactsResponse {
    val walletBanners = banners?.mapNotNull {
        // A banner is dropped if its status, title or message is null or blank after trimming, and
        // kept banners carry the trimmed text.
        val status = it?.status?.trim()?.takeIf(String::isNotEmpty) ?: return@mapNotNull null
        val title = it.title?.trim()?.takeIf(String::isNotEmpty) ?: return@mapNotNull null
        val message = it.message?.trim()?.takeIf(String::isNotEmpty) ?: return@mapNotNull null
        WalletBanner(
            status = status,
            message = message,
            title = title
        )
    }
    return GetLedgerContactsResponse(
        contacts = contacts?.parse().orEmpty(),
        banner = walletBanners?.firstOrNull {
            // Picks the first kept banner whose status matches ERROR or WARNING ignoring case, so
            // a banner list of [info, warning, error] yields the warning and no match gives null.
            BannerStatus.ERROR.value.equals(
                it.status,
                true
            ) || BannerStatus.WARNING.value.equals(it.status, true)
        }
    )
}
