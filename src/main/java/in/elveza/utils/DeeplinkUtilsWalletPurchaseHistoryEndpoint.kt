package `in`.elveza.utils

import `in`.elveza.R

/**
 * Get wallet purchase history endpoint
 */
val DeeplinkUtils.WALLET_PURCHASE_HISTORY_ENDPOINT: String by lazy { DeeplinkUtils.context.getString(R.string.wallet_purchase_history_endpoint) }
