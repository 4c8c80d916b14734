// Stand-in for com.teldaro.internal.ui.views.BaseView (TeldaRo survey SDK, vendor repository; not served): a
// FrameLayout that inflates its subclass's layout into itself and then lets the subclass set up its views.
package com.teldaro.internal.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

abstract class BaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /** Layout inflated into this view; 0 means the subclass builds its views in setupViews. */
    abstract val rootLayoutToInflate: Int

    init {
        if (rootLayoutToInflate != 0) {
            LayoutInflater.from(context).inflate(rootLayoutToInflate, this, true)
        }
        @Suppress("LeakingThis")
        setupViews(context, attrs, defStyleAttr, defStyleRes)
    }

    abstract fun setupViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)

    /** The theme colour a survey uses when none is set. */
    fun defaultThemeColor(): String = DEFAULT_THEME_COLOR

    /** Lays the view out and draws it again after its content changed. */
    fun refresh() {
        requestLayout()
        invalidate()
    }

    companion object {
        const val DEFAULT_THEME_COLOR = "#1A73E8"
    }
}
