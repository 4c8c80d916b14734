/*
 * Holds a display label for a status, its raw value and its selection state.
 */
package `in`.elveza.pojo

data class Status(
    val displayStatus: String,
    val isSelected: Boolean,
    val value: String
) {
}
