/*
 * Parcelable title with an optional description, with its Parcel code generated by @Parcelize.
 */
package `in`.elveza.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SectionItem(val title: String, val desc: String? = null) : Parcelable
