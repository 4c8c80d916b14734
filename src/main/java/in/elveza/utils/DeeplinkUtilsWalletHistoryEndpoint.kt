package `in`.elveza.utils

import `in`.elveza.R

/**
 * Get wallet history endpoint
 */
val DeeplinkUtils.WALLET_HISTORY_ENDPOINT: String by lazy { DeeplinkUtils.context.getString(R.string.wallet_history_endpoint) }
