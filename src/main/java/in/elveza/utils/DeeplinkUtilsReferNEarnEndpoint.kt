package `in`.elveza.utils

import `in`.elveza.R

/**
 * Get refer and earn endpoint
 */
val DeeplinkUtils.REFER_N_EARN_ENDPOINT by lazy { DeeplinkUtils.context.getString(R.string.refer_and_earn_endpoint) }
