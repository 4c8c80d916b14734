package `in`.elveza.utils

import `in`.elveza.R

/**
 * Payment collection now
 */
val DeeplinkUtils.PAYMENT_COLLECT_NOW: String by lazy { DeeplinkUtils.context.getString(R.string.payment_collect_now) }
