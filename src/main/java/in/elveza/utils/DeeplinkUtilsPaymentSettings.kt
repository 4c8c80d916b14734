package `in`.elveza.utils

import `in`.elveza.R

/**
 * Payment settings
 */
val DeeplinkUtils.PAYMENT_SETTINGS: String by lazy { DeeplinkUtils.context.getString(R.string.payment_settings) }
