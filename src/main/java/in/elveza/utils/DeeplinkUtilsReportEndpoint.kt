package `in`.elveza.utils

import `in`.elveza.R

/**
 * Report endpoint
 */
val DeeplinkUtils.REPORT_ENDPOINT by lazy { DeeplinkUtils.context.getString(R.string.report_endpoint) }
