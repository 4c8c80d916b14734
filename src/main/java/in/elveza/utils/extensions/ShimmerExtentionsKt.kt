/*
 * Shows and starts, or hides and stops, a shimmer layout from one flag.
 */
package `in`.elveza.utils.extensions

import com.facebook.shimmer.ShimmerFrameLayout

fun ShimmerFrameLayout.manageVisibility(show: Boolean) {

    if (show) {
        visible()
        startShimmer()
    } else {
        gone()
        stopShimmer()
    }
}
