package `in`.elveza.utils

import `in`.elveza.R

/**
 * Get verify email endpoint
 */
val DeeplinkUtils.VERIFY_EMAIL_ENDPOINT by lazy { DeeplinkUtils.context.getString(R.string.verify_email_endpoint) }
