package `in`.elveza.utils.extensions

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider

import `in`.elveza.analytics.Analytics

import java.io.File
import java.io.FileOutputStream

/**
 * Shows the message as a toast, long when isLongDuration is set; nothing for an empty message.
 */
@JvmOverloads
fun Activity.showToast(message: String?, isLongDuration: Boolean = false) {
    if (message.isNullOrEmpty()) return
    Toast.makeText(this, message, if (isLongDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

/**
 * The screen that opened this activity, from the "ReferralScreen" extra; null when not set.
 */
val Activity.referralScreen: String?
    get() = intent?.getStringExtra("ReferralScreen")

/**
 * Draws the view as it is shown into a PNG in the app's cache and opens the share sheet for it.
 */
fun Activity.createBitmapAndShare(view: View) {
    if (isFinishing || view.width <= 0 || view.height <= 0) return
    try {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        val directory = File(cacheDir, "shared_images").apply { mkdirs() }
        val file = File(directory, "share_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority is the app package name plus ".provider", as ShareUtils uses.
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, "Share via"))
    } catch (e: Exception) {
        Analytics.logException(e)
        showToast("Sorry, could not share this.", false)
    }
}
