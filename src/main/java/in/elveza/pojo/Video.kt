/*
 * Holds an optional video URL, which is null when none is given.
 */
package `in`.elveza.pojo

data class Video(val url: String? = null)
