package `in`.elveza.utils

import `in`.elveza.R

/**
 * Get receivable endpoint
 */
val DeeplinkUtils.RECEIVABLE_ENDPOINT by lazy { DeeplinkUtils.context.getString(R.string.receivable_endpoint) }
