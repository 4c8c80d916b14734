/*
 * Groups Parcelable items under a header and a separate display header.
 */
package `in`.elveza.pojo

import android.os.Parcelable

data class Section<T : Parcelable>(val header: String, val displayHeader: String, val items: List<T>)
