/*
 * ScreenData variant in which the GST flag and merchant details may each be null.
 */
package `in`.elveza.addbank.domain

import `in`.elveza.paymentgst.domain.GstMerchant

data class StatUsingGstScreenData(
    val gstPresent: Boolean?,
    val gstDetails: GstMerchant?
) : ScreenData()
