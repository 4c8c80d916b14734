package `in`.elveza.utils

import `in`.elveza.R

/**
 * Get Profit & loss report endpoint
 */
val DeeplinkUtils.PROFIT_LOSS_ENDPOINT by lazy { DeeplinkUtils.context.getString(R.string.profit_loss_endpoint) }
