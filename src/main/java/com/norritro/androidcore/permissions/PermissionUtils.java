/*
 * Wraps Android runtime permission checks so callers get an immediate callback when a permission
 * is already held, and otherwise start the system request, sometimes preceded by an explanatory
 * dialog. checkPermission is the entry point and hands any ungranted permission to
 * requestPermission. requestPermission chooses between the rationale dialog and the direct system
 * prompt. Results of a system prompt arrive in the activity's permission-result callback under the
 * request code passed in here, not in the listener. The only state kept across calls is a
 * LocalConfig flag that limits the location rationale to one showing.
 */
package com.norritro.androidcore.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norritro.androidcore.R;
import com.norritro.androidcore.config.LocalConfig;

public class PermissionUtils {
    /**
     * LocalConfig key, set to true once the location rationale dialog has been shown. The shown
     * code never clears it, so later location requests skip the dialog.
     */
    public static final String IS_LOCATION_PERMISSION_RATIONALE_SHOWN = "is_location_permission_rationale_shown";

    /**
     * Request codes come back with the listener call or the activity's permission result, letting
     * one activity tell several requests apart.
     */
    public static final int REQUEST_PHONE = 0;
    public static final int REQUEST_STORAGE = 1;
    public static final int REQUEST_LOCATION = 2;
    public static final int REQUEST_READ_SMS = 3;


    public static final String CALL_PHONE = Manifest.permission.CALL_PHONE;
    public static final String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Location here means fine location, and requestPermission compares against this value to
     * apply the one-time rationale rule.
     */
    public static final String ACCESS_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String READ_SMS = Manifest.permission.READ_SMS;

    public interface OnPermissionAvailable {
        void onPermissionAvailable(boolean isAvailable, int requestCode);
    }


    /**
     * The listener is only ever called with true, and only when the permission is already granted.
     * When it is not granted, no callback happens here, and the outcome must be read from the
     * permission result for requestCode.
     */
    public static void checkPermission(OnPermissionAvailable listener, Activity activity, String permission, int requestCode, String rationale) {

        boolean available = true;

        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            available = false;
            requestPermission(activity, permission, requestCode, rationale);
        }
        if (available)
            listener.onPermissionAvailable(true, requestCode);
    }


    private static void requestPermission(final Activity activity, final String permission, final int requestCode, String rationale) {
        // True when the user denied before without choosing not to be asked again. In that case
        // the rationale is shown first (only once for location), and the system prompt then runs from the OK button.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {

            // For location the dialog is offered only until the flag is stored; later calls go
            // straight to the system prompt.
            if (permission.equalsIgnoreCase(ACCESS_LOCATION)) {
                if (!LocalConfig.getBooleanValue(activity, IS_LOCATION_PERMISSION_RATIONALE_SHOWN, false)) {

                    // A dialog is not shown on a finishing activity. In that case nothing is
                    // requested and the flag stays unset, so the dialog is tried again on the next
                    // call.
                    if (!activity.isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(rationale);
                        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(activity,
                                        new String[]{permission},
                                        requestCode);
                            }
                        });
                        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel only closes the dialog, so no system prompt appears and
                                // no permission result is delivered for this request.
                                dialog.cancel();
                            }
                        });
                        builder.create().show();
                        // The flag is stored right after show(), before the user taps either
                        // button, so cancelling still counts as shown.
                        LocalConfig.putBooleanValue(activity, IS_LOCATION_PERMISSION_RATIONALE_SHOWN, true);
                    }
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                }
            } else {
                if (!activity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(rationale);
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{permission},
                                    requestCode);
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                    builder.create().show();
                }
            }
        } else {
            // No rationale is needed here: either this is a first request, or the user chose not
            // to be asked again, in which case Android may deny without showing a prompt.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }


    /**
     * Skips the rationale logic and the listener, and always goes straight to the system prompt.
     */
    public static void requestPermissionDirectly(Activity activity, String permission,
                                                 int requestCode) {
        ActivityCompat
                .requestPermissions(activity, new String[]{permission},
                        requestCode);
    }

    /**
     * Read-only check with no dialog and no request, usable from any Context.
     */
    public static boolean checkPermissionOnly(Context context, String permission) {
        boolean available = true;

        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            available = false;
        }

        return available;
    }


}
