/*
 * Immutable record that pairs a merchant's account identifiers with its GST registration details.
 */
package `in`.elveza.paymentgst.domain

import java.io.Serializable

/**
 * Every field is a non-null String, and Serializable lets MerchantGstResponse serialize it too.
 */
data class GstMerchant(
    val merchantId: String,
    val userId: String,
    val merchantAccountDetailId: String,
    val status: String,
    val version: String,
    val companyId: String,
    val gstStatus: String,
    val gstNumber: String,
    val gstAddress: String,
    val gstBusinessName: String
): Serializable
