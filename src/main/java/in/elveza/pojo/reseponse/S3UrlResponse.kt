/*
 * Holds a put URL and a get URL; both default to null, so either may be left out.
 */
package `in`.elveza.pojo.reseponse

data class S3UrlResponse(
    val s3PutObjectUrl: String? = null,
    val s3GetObjectUrl: String? = null
)
