package `in`.elveza.utils

import `in`.elveza.R

/**
 * Party list endpoint
 */

val DeeplinkUtils.PARTY_LIST_ENDPOINT by lazy { DeeplinkUtils.context.getString(R.string.party_list_endpoint) }
