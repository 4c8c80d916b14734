package `in`.elveza.utils

import `in`.elveza.R

/**
 * Get sfa endpoint
 */
val DeeplinkUtils.SFA_ENDPOINT by lazy { DeeplinkUtils.context.getString(R.string.sfa_endpoint) }
