/*
 * Pairs each payment collection status with a lowercase key and a display label.
 */
package `in`.elveza.enums

enum class PaymentCollectionStatus(val key: String, val displayValue: String) {
    ALL("ALL", "ALL"),
    CREATED("created", "Created"),
    FAILED("failed", "Failed"),
    PAID("paid", "Paid"),
    PARTIAL_PAID("partial_paid", "Partial Paid"),
    PENDING("pending", "Pending");

    companion object {
        /**
         * Returns every key except ALL, in declaration order: created, failed, paid, partial_paid,
         * pending.
         */
        fun getStatus() = PaymentCollectionStatus.values().map { it.key }.toMutableList().filter { !it.equals("ALL",true) }
    }
}
