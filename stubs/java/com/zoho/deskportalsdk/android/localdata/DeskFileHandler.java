// Stand-in for com.zoho.deskportalsdk.android.localdata.DeskFileHandler (Zoho Desk portal SDK, vendor repository;
// not served): the SDK's stored keys (the app keys initDesk stores, the portal key from the config answer, the
// signed-in user's details) in SharedPreferences, and its attachment files in the app's cache folder.
package com.zoho.deskportalsdk.android.localdata;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.deskportalsdk.android.model.DeskUserDetailsResponse;
import com.zoho.deskportalsdk.android.network.DeskConfigResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class DeskFileHandler {
    private static final String APP_KEYS = "deskAppKeys";
    private static final String DESK_KEYS = "deskKeys";
    private static final String USER_PREFS = "deskUser";
    private static final String KEY_PORTAL = "deskKey";
    private static DeskFileHandler instance;

    private final Context context;

    private DeskFileHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DeskFileHandler getInstance(Context context) {
        if (instance == null) {
            instance = new DeskFileHandler(context);
        }
        return instance;
    }

    /** The stored portal key, or null before a config answer was stored (or before the handler exists). */
    public static String getDeskKey() {
        DeskFileHandler handler = instance;
        if (handler == null) {
            return null;
        }
        return handler.context.getSharedPreferences(DESK_KEYS, Context.MODE_PRIVATE).getString(KEY_PORTAL, null);
    }

    public void setDeskKey(DeskConfigResponse configResponse) {
        context.getSharedPreferences(DESK_KEYS, Context.MODE_PRIVATE).edit()
                .putString(KEY_PORTAL, configResponse.getAppSecretId()).apply();
    }

    /** "deskAppKey", "deskAppPackageName" and "deskOrgId", as ZohoDeskPortalSDK.initDesk stores them. */
    public SharedPreferences getAppKeys() {
        return context.getSharedPreferences(APP_KEYS, Context.MODE_PRIVATE);
    }

    public void setUserPref(DeskUserDetailsResponse.UserDetails userDetails) {
        context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE).edit()
                .putString("email", userDetails.getEmail())
                .putString("name", userDetails.getName())
                .apply();
    }

    /** The signed-in user's email, or null. */
    public String getUserEmail() {
        return context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE).getString("email", null);
    }

    public void deleteUserPref() {
        context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /** Forgets the portal key, so the next request asks for the config again. */
    public void deleteKeys() {
        context.getSharedPreferences(DESK_KEYS, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /** File name of a downloaded attachment, e.g. "42_report.pdf". */
    public String getAttachmentFileName(String id, String name) {
        return id + "_" + name;
    }

    public String getAttachmentPath(String id, String name) {
        return new File(attachmentFolder(), getAttachmentFileName(id, name)).getAbsolutePath();
    }

    /** Writes body to the attachment folder under fileName; false when it could not be written. */
    public boolean writeFile(String fileName, ResponseBody body) {
        try (InputStream in = body.byteStream()) {
            return writeFile(fileName, in);
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the stream to the attachment folder under fileName; false when it could not be written. */
    public boolean writeFile(String fileName, InputStream in) {
        File target = new File(attachmentFolder(), fileName);
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            target.delete();
            return false;
        }
    }

    private File attachmentFolder() {
        File folder = new File(context.getCacheDir(), "desk_attachments");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }
}
