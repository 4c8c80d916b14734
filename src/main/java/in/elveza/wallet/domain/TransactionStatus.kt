/*
 * Transaction filter choices, each with a capitalised label for display.
 */
package `in`.elveza.wallet.domain

enum class TransactionStatus(val displayName: String) {
    ALL("All"),
    CREDIT("Credit"),
    DEBIT("Debit");

    companion object {
        /**
         * Matches on the enum name, ignoring case, not on displayName: "credit" gives CREDIT, and
         * an unknown text gives null.
         */
        fun getStatusForText(text: String): TransactionStatus? {
            values().forEach {
                if (it.name.equals(text, true))
                    return it
            }
            return null
        }
    }

}
