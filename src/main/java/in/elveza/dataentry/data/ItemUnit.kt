/*
 * Mutable unit settings with conversion factors and a ratio; numeric fields default to 0.0 and
 * strings to null, so isAltUnitIsCompoundUnit alone must be passed.
 */
package `in`.elveza.dataentry.data

data class ItemUnit(
    var rateUnit: String? = null,
    var alternateMainUnit: String? = null,
    var alternateSubUnit: String? = null,
    var conversion: Double = 0.0,
    var alternateConversion: Double = 0.0,
    var ratio: Double = 0.0,
    var selectedMainUnit: String?=null,
    var isAltUnitIsCompoundUnit: Boolean
)
