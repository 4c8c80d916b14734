/*
 * Carries the saved company, an optional message, and whether the company needs updating.
 */
package `in`.elveza.ar_settings_flow.data.model

import `in`.elveza.pojo.CompanyObject

data class SaveSettingsResponse(val company: CompanyObject, val msg:String?,val shouldUpdateCompany:Boolean)
