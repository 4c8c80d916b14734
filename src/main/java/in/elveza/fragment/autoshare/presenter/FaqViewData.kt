/*
 * Holds one FAQ question and answer, plus a mutable showAnswer flag that defaults to false.
 */
package `in`.elveza.fragment.autoshare.presenter

data class FaqViewData(
    val question: String,
    val answer: String,
    var showAnswer: Boolean = false,
)
