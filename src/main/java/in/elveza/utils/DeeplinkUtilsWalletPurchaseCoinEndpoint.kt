package `in`.elveza.utils

import `in`.elveza.R

/**
 * Get wallet purchase coin endpoint
 */
val DeeplinkUtils.WALLET_PURCHASE_COIN_ENDPOINT: String by lazy { DeeplinkUtils.context.getString(R.string.wallet_purchase_coin_endpoint) }
