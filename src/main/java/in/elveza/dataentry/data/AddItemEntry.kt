/*
 * Holds an item entry's amounts, rates, discount and quantity; matchedKey and grossAmount default
 * to zero, and only amount can be reassigned.
 */
package `in`.elveza.dataentry.data

data class AddItemEntry(
    val amountWithGst: Double,
    var amount: Double,
    val rate: Double,
    val discount: Double,
    val rateWithGst: Double,
    val quantity: Double,
    val matchedKey: Double = 0.0,
    val discountedAmount: Double,
    val grossAmount: Double = 0.0
)
