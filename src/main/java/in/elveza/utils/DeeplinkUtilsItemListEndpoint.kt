package `in`.elveza.utils

import `in`.elveza.R

/**
 * Get item list endpoint
 */
val DeeplinkUtils.ITEM_LIST_ENDPOINT by lazy { DeeplinkUtils.context.getString(R.string.item_list_endpoint) }
