/*
 * Carries GST details as an untyped string-keyed map, with no validation of its values here.
 */
package `in`.elveza.paymentgst.domain

data class GstRequest(
    val gstDetails: Map<String, Any>,
)
