package `in`.elveza.utils

import `in`.elveza.R

/**
 * Get sales endpoint
 */
val DeeplinkUtils.SALES_ENDPOINT by lazy { DeeplinkUtils.context.getString(R.string.sales_endpoint) }
