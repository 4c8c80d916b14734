package `in`.elveza.utils

import `in`.elveza.R

/**
 * play store url
 */
val DeeplinkUtils.PLAY_STORE_URL by lazy { DeeplinkUtils.context.getString(R.string.play_store_url) }
