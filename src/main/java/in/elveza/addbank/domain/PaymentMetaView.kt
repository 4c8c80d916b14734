/*
 * Resolves a meta tag string to a fixed view, giving UNKNOWN for null or unmatched tags.
 */
package `in`.elveza.addbank.domain

enum class PaymentMetaView(val metaTag: String) {
    INVOICE("invoice"),
    BILLS_PAYMENT_V3("bills_payment_V3"),
    BILLS_PAYMENT_V4("bills_payment_V4"),
    UNKNOWN("unknown");

    companion object {
        fun fromMetaTag(metaTag: String?): PaymentMetaView {
            if (metaTag == null) return UNKNOWN
            // Matching is exact and case-sensitive, so "bills_payment_v3" gives UNKNOWN.
            return values().firstOrNull { metaTag == it.metaTag } ?: UNKNOWN
        }
    }
}
