package `in`.elveza.utils

import `in`.elveza.R

/**
 * Get top report endpoint
 */
val DeeplinkUtils.TOP_REPORT_ENDPOINT by lazy { DeeplinkUtils.context.getString(R.string.top_report_endpoint) }
