/*
 * Lists three decimal display modes for amounts, each with a numeric code and a text equal to its
 * name, and looks modes up by either one.
 */
package `in`.elveza.core

enum class AmountInDecimalMode(val code: Int, val text: String) {
    DISPLAY_DECIMAL_FORCEFULLY(1001, "DISPLAY_DECIMAL_FORCEFULLY"),
    DISPLAY_DECIMAL_IF_APPLICABLE_VALUE(1002, "DISPLAY_DECIMAL_IF_APPLICABLE_VALUE"),
    NEVER_SHOW_DECIMAL_VALUE(1003, "NEVER_SHOW_DECIMAL_VALUE");

    override fun toString() = text

    companion object {
        /**
         * Scans values() in order; an unknown code gives null rather than throwing.
         */
        fun getModeForCode(code: Int): AmountInDecimalMode? {
            AmountInDecimalMode.values().forEach {
                if (code == it.code) return it
            }
            return null
        }

        /**
         * Matching is exact and case-sensitive; a null text returns null.
         */
        fun getModeForText(text: String?): AmountInDecimalMode? {
            AmountInDecimalMode.values().forEach {
                if (text == it.text) return it
            }
            return null
        }
    }
}
