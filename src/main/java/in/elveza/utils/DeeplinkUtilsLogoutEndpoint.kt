package `in`.elveza.utils

import `in`.elveza.R

/**
 * Endpoint for logout
 */
val DeeplinkUtils.LOGOUT_ENDPOINT by lazy { DeeplinkUtils.context.getString(R.string.logout_endpoint) }
