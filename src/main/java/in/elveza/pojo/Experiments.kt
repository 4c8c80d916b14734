/*
 * Pairs an optional name with an optional variant, both defaulting to null.
 */
package `in`.elveza.pojo

data class  Experiments(val name: String? = null, val variant: String? = null)
