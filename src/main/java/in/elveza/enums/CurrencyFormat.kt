/*
 * Pairs each currency format with a numeric code and two accepted display labels, and parses a
 * label back into a format.
 */
package `in`.elveza.enums

enum class CurrencyFormat(val format: Int, val displayText: String,private val displayTextIOS: String)
{
    INDIAN_FORMAT(1,"Indian(Crores, Lakhs)","Indian (Crore, Lakh)"),
    INTERNATIONAL_FORMAT(2,"International(Billion, Million)","International (Billion, Million)");

    companion object {
        val DEFAULT_CURRENCY_FORMAT = INDIAN_FORMAT
        /**
         * Compares the text, ignoring case, with both labels of each format in turn. Null or
         * unmatched text, such as "Lakhs", falls back to the Indian format.
         */
        fun getCurrencyFormatFromText(text: String?): CurrencyFormat {
            return if(INDIAN_FORMAT.displayText.equals(text,true) || INDIAN_FORMAT.displayTextIOS.equals(text,true))
                INDIAN_FORMAT
            else if(INTERNATIONAL_FORMAT.displayText.equals(text,true) || INTERNATIONAL_FORMAT.displayTextIOS.equals(text,true))
                INTERNATIONAL_FORMAT
            else
                DEFAULT_CURRENCY_FORMAT
        }
    }
}
