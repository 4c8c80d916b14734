/*
 * Gives report screens a screen-view logger that always tags CtaType as IndividualReport, adding
 * Type only when given.
 */
package `in`.elveza.framework

import `in`.elveza.utils.extensions.logScreenViewEvent

open class ActivityReportBase : ActivityBase() {

    fun logScreenViewEvent(type: String? = null) {
        val map = mutableMapOf<String, String>()
        if (type != null) {
            map["Type"] = type
        }
        map["CtaType"] = "IndividualReport"
        logScreenViewEvent(map)
    }
}
