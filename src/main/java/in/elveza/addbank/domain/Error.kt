/*
 * Serializable pair of an optional plain message and optional HTML text.
 */
package `in`.elveza.addbank.domain

import java.io.Serializable

data class Error(val message: String?, val html: String?) : Serializable
