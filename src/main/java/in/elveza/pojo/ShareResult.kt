/*
 * Holds a shared file together with its name and a print flag.
 */
package `in`.elveza.pojo

import java.io.File

data class ShareResult(
    val file: File,
    val isPrint: Boolean,
    val fileName: String
)
