/*
 * Kotlin shorthands for setting and testing a view's visibility and for attaching a click listener
 * that drops rapid repeat clicks.
 */
package `in`.elveza.utils.extensions

import android.view.View

import `in`.elveza.utils.DebouncedOnClickListener

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.isGone(): Boolean = visibility == View.GONE

/**
 * Clicks closer together than DebouncedOnClickListener's default period are ignored.
 */
fun View.setDebouncedOnClickListener(onClick: (View) -> Unit) {
    setOnClickListener(object : DebouncedOnClickListener() {
        override fun onDebouncedClick(clickedView: View?) {
            // A null clicked view falls back to the view the listener was set on.
            onClick(clickedView ?: this@setDebouncedOnClickListener)
        }
    })
}
