package `in`.elveza.utils

import `in`.elveza.R

/**
 * Endpoint for setup auto reminder
 */
val DeeplinkUtils.SETUP_AUTO_REMINDER_ENDPOINT by lazy { DeeplinkUtils.context.getString(R.string.setup_autoreminder_endpoint) }
