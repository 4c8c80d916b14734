/*
 * Immutable values the auto-share status widget shows: icon, title, message and their colour ints,
 * plus a call-to-action hidden by default.
 */
package `in`.elveza.fragment.autoshare.presenter.iasstatuswidget

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

data class InvoiceAutoShareStatusWidgetViewData(
    val icon: Drawable?,
    val title: String,
    val message: String,
    @ColorInt
    val titleColor: Int,
    @ColorInt
    val messageColor: Int,
    val ctaText: String? = null,
    val showActionCTA: Boolean = false,
    val showCTAImage: Boolean = false
)
