/*
 * Carries a user state string and a list of per-slot winning banners; the list defaults to empty.
 */
package `in`.elveza.pojo

data class BannerResponse(
    val userState: String? = null,
    val slotDetails: List<CREWinningBanner>? = emptyList()
)
