/*
 * Styling helpers for views. They resolve color resources inside a bottom sheet, tint images and
 * style text. They also switch a ConstraintLayout's GradientDrawable background between an active
 * look and an inactive look. The active look is a 1dp stroke in the caller's color over the screen
 * background color, and the inactive look is a black_light stroke over white.
 */
package `in`.elveza.utils.helpers

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.R
import `in`.elveza.utils.Utils

/**
 * This will return the color integer for the given color resource id.
 */
fun BottomSheetDialogFragment.getColorForRes(colorRes: Int): Int = ResourcesCompat.getColor(resources, colorRes, null)

/**
 * ColorStateList.valueOf applies the same tint in every view state.
 */
fun applyTint(imageview: ImageView, color: Int) {
    ImageViewCompat.setImageTintList(imageview, ColorStateList.valueOf(color))
}

/**
 * Does nothing unless the background is a GradientDrawable. The 1dp stroke width is converted to
 * pixels for the layout's context.
 */
fun BottomSheetDialogFragment.activateParent(constraintLayout: ConstraintLayout, color: Int) {
    (constraintLayout.background as? GradientDrawable)?.run {
        setStroke(Utils.dpToPx(constraintLayout.context, 1), color)
        setColor(getColorForRes(R.color.screen_background))
    }
}

fun BottomSheetDialogFragment.deactivateParent(constraintLayout: ConstraintLayout) {
    (constraintLayout.background as? GradientDrawable)?.run {
        setStroke(Utils.dpToPx(constraintLayout.context, 1), getColorForRes(R.color.black_light))
        setColor(getColorForRes(R.color.white))
    }
}

/**
 * The appearance is applied first, so the explicit color then overrides any text color the
 * appearance sets.
 */
fun TextView.applyStyle(color: Int, textAppearance: Int) {
    TextViewCompat.setTextAppearance(this, textAppearance)
    setTextColor(color)
}
