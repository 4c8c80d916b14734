/*
 * ScreenData variant holding only the terms and conditions text.
 */
package `in`.elveza.addbank.domain

data class StartUsingPaymentsScreenData(
    val terms: TermsAndConditionsText
) : ScreenData()
