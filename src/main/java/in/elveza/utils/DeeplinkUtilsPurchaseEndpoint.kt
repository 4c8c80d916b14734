package `in`.elveza.utils

import `in`.elveza.R

/**
 * Get purchase endpoint
 */
val DeeplinkUtils.PURCHASE_ENDPOINT by lazy { DeeplinkUtils.context.getString(R.string.purchase_endpoint) }
