/*
 * Maps a MIME-style type string to HTML, PLAIN or UNKNOWN.
 */
package `in`.elveza.addbank.domain

enum class TextType(val type: String) {
    HTML("text/html"),
    PLAIN("text/plain"),
    UNKNOWN("unknown");

    companion object {
        fun fromTypeText(type: String): TextType {
            // Only an exact match counts, so "text/html; charset=utf-8" gives UNKNOWN.
            return values().firstOrNull { type == it.type } ?: UNKNOWN
        }
    }
}
