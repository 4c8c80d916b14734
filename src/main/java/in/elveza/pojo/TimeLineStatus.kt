/*
 * Describes one timeline entry: a title, an optional subtitle, colors, a status drawable, and the
 * separator's look and visibility.
 */
package `in`.elveza.pojo

import android.graphics.drawable.Drawable

data class TimeLineStatus(
    val statusDrawable: Drawable?,
    val separatorDrawable: Drawable?,
    val separatorColor: Int?,
    val title: String,
    val titleTextColor: Int? = null,
    val subTitle: String?,
    val showSeparator: Boolean
)
