/*
 * Holds a numeric version code alongside an optional version name.
 */
package `in`.elveza.pojo

data class VersionInfo(val code: Int, val name: String?)
