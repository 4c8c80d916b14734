package `in`.elveza.utils

import `in`.elveza.R

/**
 * Get payable endpoint
 */
val DeeplinkUtils.PAYABLE_ENDPOINT by lazy { DeeplinkUtils.context.getString(R.string.payable_endpoint) }
