package `in`.elveza.utils

import `in`.elveza.R

/**
 * Update GST
 */
val DeeplinkUtils.UPDATE_GST: String by lazy { DeeplinkUtils.context.getString(R.string.update_gst) }
