/*
 * Describes an action by its CallToActionType, target URL and optional Style, each defaulting to
 * null.
 */
package `in`.elveza.pojo

import `in`.elveza.enums.CallToActionType

data class CallToAction(
    val type: CallToActionType? = null,
    val url: String? = null,
    val style: Style? = null
)
