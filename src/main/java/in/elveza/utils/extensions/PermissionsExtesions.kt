/*
 * Support the runtime-permission flow of a FragmentActivity. One function narrows a list to the
 * permissions still to request, another checks whether a rationale is due for every one of them,
 * and a third shows a dialog that can open the app's settings page. The dialog reports through the
 * listener whether it closed without the positive choice.
 */
package `in`.elveza.utils.extensions

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import `in`.elveza.R
import `in`.elveza.interfaces.PermissionDialogListener

fun FragmentActivity.requiredPermissions(permissions: Array<String>): Array<String> {
    return permissions.filter {
        // On Android 13 (TIRAMISU) and later, storage read and write permissions are never
        // returned, so they are not requested there.
        if ((it == Manifest.permission.WRITE_EXTERNAL_STORAGE || it == Manifest.permission.READ_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return@filter false
        }
        return@filter ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }.toTypedArray()
}

/**
 * Returns true only if every permission wants a rationale; an empty array gives true.
 */
fun FragmentActivity.shouldShowRational(permissions: Array<String>): Boolean {
    permissions.forEach {
        if (!shouldShowRequestPermissionRationale(it)) {
            return false
        }
    }
    return true
}

fun FragmentActivity.showRationalDialog(
    title: String,
    message: String,
    positiveBtnText: String,
    negativeBtnText: String,
    listener: PermissionDialogListener?
) {
    // Starts true so that a dismissal by back press or an outside tap is reported as cancelled;
    // only the positive button clears it before the dismiss listener runs.
    var isCancelled = true
    AlertDialog.Builder(
        this, R.style.AlertDialogTheme
    ).setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveBtnText) { _, _ ->
            isCancelled = false
            Toast.makeText(
                this,
                "Please enable The permission manually",
                Toast.LENGTH_SHORT
            ).show();
            val intent = Intent();
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
            // The package URI points the settings screen at this app's own details page, where the
            // user can grant the permission.
            val uri = Uri.fromParts("package", packageName, null);
            intent.data = uri;
            startActivity(intent);
        }
        .setNegativeButton(negativeBtnText) { _, _ ->
            isCancelled = true
        }
        .setOnDismissListener{
            listener?.onRationalDialogCancelled(isCancelled)
        }
        .show()
}
