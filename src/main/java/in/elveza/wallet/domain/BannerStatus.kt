/*
 * Banner severity levels, each tied to a lowercase string value.
 */
package `in`.elveza.wallet.domain

enum class BannerStatus(val value: String) {
    WARNING("warning"),
    INFO("info"),
    ERROR("error"),
}
