// Stand-in for com.zoho.deskportalsdk.android.util.DeskUtil (Zoho Desk portal SDK, vendor repository; not served):
// the SDK's helpers: theme, locale and clipboard settings for its screens, the accounts user being signed in,
// connectivity, sizes, dates, attachment icons and logging.
package com.zoho.deskportalsdk.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.zoho.deskportalsdk.DeskConfig;
import com.zoho.deskportalsdk.android.model.DeskLocalAttachment;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DeskUtil {
    private static final String TAG = "ZohoDeskPortalSDK";
    private static DeskUtil instance;
    private static DeskConfig config;

    private final Context context;
    private int themeResource;
    private String accountsUser;

    private DeskUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DeskUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DeskUtil(context);
        }
        return instance;
    }

    /** The settings given to ZohoDeskPortalSDK.initDesk. */
    public void setConfig(DeskConfig deskConfig) {
        config = deskConfig;
    }

    public void setThemeResource(int themeResource) {
        this.themeResource = themeResource;
    }

    /** Applies the theme set through ZohoDeskPortalSDK.setThemeResource, if any. */
    public void checkAndSetTheme(Activity activity) {
        if (themeResource != 0) {
            activity.setTheme(themeResource);
        }
    }

    /** The locale the SDK screens use: the configured one, else the device's. */
    public Locale getLocale() {
        if (config != null && config.getLocale() != null) {
            return config.getLocale();
        }
        return Locale.getDefault();
    }

    public boolean isClipboardDisabled() {
        return config != null && config.isClipboardDisabled();
    }

    /** The user the accounts sign-in is for (null once removed). */
    public void setAccountsUser(String accountsUser) {
        this.accountsUser = accountsUser;
    }

    public String getAccountsUser() {
        return accountsUser;
    }

    public boolean isAccountsUserSet() {
        return !TextUtils.isEmpty(accountsUser);
    }

    public static boolean showPoweredBy() {
        return config == null || config.isShowPoweredBy();
    }

    /** Logs an SDK message; null and empty messages are skipped. */
    public static void checkAndLogMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            Log.i(TAG, message);
        }
    }

    public static boolean isDarkTheme(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isConnectedToNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Bytes as text: 512 gives "512 B", 1536 gives "1.5 KB", 20971520 gives "20 MB". */
    public static String readableFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int group = (int) (Math.log10(size) / Math.log10(1024));
        if (group >= units.length) {
            group = units.length - 1;
        }
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** An icon for the file by its extension: pictures, audio and video, anything else. */
    public static int getAttachmentResource(String fileName) {
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.US);
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        switch (extension) {
            case "png":
            case "jpg":
            case "jpeg":
            case "gif":
            case "bmp":
            case "webp":
                return android.R.drawable.ic_menu_gallery;
            case "mp3":
            case "wav":
            case "m4a":
            case "mp4":
            case "3gp":
            case "mkv":
            case "mov":
                return android.R.drawable.ic_media_play;
            default:
                return android.R.drawable.ic_menu_save;
        }
    }

    /** The colour the theme gives attr, else the colour resource defaultColor. */
    public static int getThemeColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return ContextCompat.getColor(context, defaultColor);
    }

    /** Reads an ISO-8601 UTC time ("2024-01-31T10:15:00.000Z"); null when it can't be read. */
    public Date getDisplayTime(String isoTime) {
        if (isoTime == null) {
            return null;
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return iso.parse(isoTime);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date and time in the SDK's locale, e.g. "31 Jan 2024 03:45 PM"; "" for null. */
    public String getFullDisplayDate(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("dd MMM yyyy hh:mm a", getLocale()).format(date);
    }

    /** Name and size of the picture the camera wrote to uri; null when it can't be read. */
    public DeskLocalAttachment getFileDataFrmFileCam(Uri uri) {
        String[] projection = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            long size = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
            if (size <= 0) {
                return null;
            }
            DeskLocalAttachment attachment = new DeskLocalAttachment();
            attachment.setDataUri(uri);
            attachment.setName(cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            attachment.setSize(size);
            attachment.setMimeType(context.getContentResolver().getType(uri));
            return attachment;
        } catch (Exception e) {
            return null;
        }
    }
}
