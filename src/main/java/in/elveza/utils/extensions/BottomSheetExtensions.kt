/*
 * Wraps BottomSheetBehavior state checks and changes. Each change is requested only when the sheet
 * is not already in the target state. hide also requires the behavior to be hideable and otherwise
 * does nothing.
 */
package `in`.elveza.utils.extensions

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Extensions for {@link BottomSheetBehavior}
 */

fun <T : View?> BottomSheetBehavior<T>.expand() {
    if (!isExpanded()) state = BottomSheetBehavior.STATE_EXPANDED
}

fun <T : View?> BottomSheetBehavior<T>.hide() {
    if (!isHidden() && isHideable)
        state = BottomSheetBehavior.STATE_HIDDEN
}

fun <T : View?> BottomSheetBehavior<T>.collapse() {
    if (!isCollapsed) state = BottomSheetBehavior.STATE_COLLAPSED
}

fun <T : View?> BottomSheetBehavior<T>.isExpanded() = state == BottomSheetBehavior.STATE_EXPANDED

fun <T : View?> BottomSheetBehavior<T>.isHidden() = state == BottomSheetBehavior.STATE_HIDDEN

val <T : View?> BottomSheetBehavior<T>.isCollapsed: Boolean
    get() = state == BottomSheetBehavior.STATE_COLLAPSED
