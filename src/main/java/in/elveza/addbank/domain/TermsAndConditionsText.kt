/*
 * Text plus its type string, which TextType.fromTypeText can map.
 */
package `in`.elveza.addbank.domain

import java.io.Serializable

data class TermsAndConditionsText(val data: String, val type: String) : Serializable
