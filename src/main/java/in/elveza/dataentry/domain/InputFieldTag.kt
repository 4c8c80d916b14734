/*
 * Lists input field kinds, each paired with a fixed lowercase snake_case text.
 */
package `in`.elveza.dataentry.domain

enum class InputFieldTag(val tagText:String) {
    RATE("rate"),RATEWITHTAX("rate_with_tax"), AMOUNTWITHTAX("amount_with_tax"), DISCOUNT("discount"), QUANTITY("quantity")
}
