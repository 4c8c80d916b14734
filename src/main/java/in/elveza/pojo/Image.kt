package `in`.elveza.pojo

/**
 * url defaults to null, so callers must handle a missing image address.
 */
data class Image(
    val url: String? = null)
