/*
 * Maps each reward kind to a string key, and getKey lists all four keys in declaration order.
 */
package `in`.elveza.enums

enum class RewardsType(val key: String) {
    SUBSCRIPTION_EXTENSION("subscriptionExtention"),
    DIGITAL_VOUCHER("digitalVoucher"),
    DELIVERABLE_ITEM("deliverableItem"),
    ADDITIONAL_USERS("additionalUsers");

    companion object {
        fun getKey() = RewardsType.values().map { it.key }
    }
}
