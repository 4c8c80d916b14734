/*
 * Pairs a slot string with an optional BannerWithCampaignDetail; both default to null.
 */
package `in`.elveza.pojo

data class CREWinningBanner(
    val slot: String? = null,
    val banner:BannerWithCampaignDetail? = null
)
