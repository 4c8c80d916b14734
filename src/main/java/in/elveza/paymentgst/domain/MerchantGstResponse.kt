/*
 * Wraps one GstMerchant, which must itself be Serializable for this response to serialize.
 */
package `in`.elveza.paymentgst.domain

import java.io.Serializable

data class MerchantGstResponse (
    val merchant: GstMerchant
): Serializable
