/*
 * Recolours the search field's cursor. On Android Q and later, the cursor drawable is tinted
 * white. On older versions, the TextView's private mCursorDrawableRes field is set to 0 through
 * reflection, and any failure is printed and sent to Analytics.
 */
@file:JvmName("SearchViewExtensionsKt")

package `in`.elveza.utils.extensions

import android.os.Build
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat

import `in`.elveza.R
import `in`.elveza.analytics.Analytics

import java.lang.reflect.Field

// hack method to update the colour of the search cursor.
fun SearchView.updateCursorDrawable() {
    val txtView = findViewById<EditText>(R.id.search_src_text)
    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        txtView?.textCursorDrawable?.setTint(ContextCompat.getColor(context, R.color.white))
    } else {
        try {
            // getDeclaredField throws if the field is absent, and the catch reports this instead
            // of crashing.
            val mCursorDrawableRes: Field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            mCursorDrawableRes.isAccessible = true
            mCursorDrawableRes.set(txtView, 0)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Analytics.logException(ex)
        }
    }
}
