/*
 * Describes how a banner looks through an optional background image, background color and icon,
 * each defaulting to null.
 */
package `in`.elveza.pojo

data class BannerStyle(
    val bgImage: String? = null,
    val bgColor: String? = null,
    val icon: String? = null
)
