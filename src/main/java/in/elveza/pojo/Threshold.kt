/*
 * Holds nullable impression, click and dismissed counts, each defaulting to 0.
 */
package `in`.elveza.pojo

data class Threshold(
    val impression: Int? = 0,
    val click: Int? = 0,
    val dismissed: Int? = 0
)
