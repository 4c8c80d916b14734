package `in`.elveza.utils

import `in`.elveza.R

/**
 * Secured Multi user endpoint
 */
val DeeplinkUtils.SECURED_MULTI_USER_ENDPOINT by lazy { DeeplinkUtils.context.getString(R.string.secured_multi_user_endpoint) }
