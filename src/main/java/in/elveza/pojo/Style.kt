/*
 * Wraps one optional text value, which defaults to null.
 */
package `in`.elveza.pojo

data class Style(
    val text: String? = null
)
