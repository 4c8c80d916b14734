package `in`.elveza.dataentry.data

/**
 * A closed range from min to max; a data class, so equal ranges are the same map key.
 */
data class MinMaxObject(val min: Double, val max: Double)
