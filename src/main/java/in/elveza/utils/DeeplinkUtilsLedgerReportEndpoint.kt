package `in`.elveza.utils

import `in`.elveza.R

/**
 * Get Ledger report endpoint
 */
val DeeplinkUtils.LEDGER_REPORT_ENDPOINT by lazy { DeeplinkUtils.context.getString(R.string.ledger_report_endpoint) }
