package `in`.elveza.pojo

import `in`.elveza.pojo.realm.Voucher

/**
 * Container for a balance and the vouchers list
 */
data class LedgerReportVouchersResponse(val balance: Double, val vouchers: List<Voucher>)
