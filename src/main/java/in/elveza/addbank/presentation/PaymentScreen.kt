/*
 * Names payment screens by string, and getPaymentScreenFor scans every value for one whose
 * screenName equals the input, returning null for a null or unknown name.
 */
package `in`.elveza.addbank.presentation

enum class PaymentScreen(val screenName: String) {
    ADD_BANK("ADD_BANK"),
    BANK_LIST("BANK_LIST"),
    PAYMENT_MODE("PAYMENT_MODE");

    companion object {
        fun getPaymentScreenFor(screenName: String?): PaymentScreen? {
            if (screenName != null) {
                for (value in values()) {
                    if (screenName == value.screenName) {
                        return value
                    }
                }
            }
            return null
        }
    }
}
