/*
 * Converts dp or sp values into whole pixels using the display metrics of the given context.
 */
package `in`.elveza.utils

import android.content.Context
import android.util.TypedValue

object OtpUtils {
    fun getPixels(context: Context, value: Float): Int {
        return pixelValue(context, value, TypedValue.COMPLEX_UNIT_DIP)
    }

    fun getPixelsSp(context: Context, value: Float): Int {
        return pixelValue(context, value, TypedValue.COMPLEX_UNIT_SP)
    }

    private fun pixelValue(context: Context, value: Float, unit: Int): Int {
        // toInt truncates toward zero, so 1.3dp at density 1.5 gives 1.95 and prints as 1 pixel.
        return TypedValue.applyDimension(unit, value, context.resources.displayMetrics).toInt()
    }
}
