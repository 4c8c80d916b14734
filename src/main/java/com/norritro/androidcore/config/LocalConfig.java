/*
 * Stores typed values (string, float, long, int, boolean, string set) in an encrypted preferences
 * file and moves any same-named entry over from the app's plain default preferences. Every getter
 * checks the encrypted store first, then falls back to the plain store, copies a value it finds
 * there into the encrypted store and deletes the plain copy only after that copy commits. Every
 * setter writes the encrypted store first and then drops any plain copy. Both stores are opened
 * once and cached in static fields shared by all calls. When the encrypted store cannot be opened,
 * setters do nothing and getters return the caller's default, even if the plain store holds the
 * key.
 */
package com.norritro.androidcore.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;
import androidx.security.crypto.MasterKeys;

import com.norritro.androidcore.util.Ln;

import java.util.Set;

/**
 * Key/value storage backed by encrypted shared preferences. Values still found in the
 * plain default preferences are moved into the encrypted store when read or written.
 */
public class LocalConfig {
    /**
     * Cached default preferences, set from the first context passed in and reused for every later
     * call whatever context is given.
     */
    private static volatile SharedPreferences SHARED_PREFERENCE_INSTANCE;
    /**
     * Cached encrypted store; it stays null while creation fails, so each call retries creation
     * until one succeeds.
     */
    private static volatile SharedPreferences ENCRYPTED_SHARED_PREFERENCE_INSTANCE;

    public static void putStringValue(Context context, String key, String value) {
        if (context == null || key == null) {
            // A null context or key is ignored silently and nothing is written.
            return;
        }

        SharedPreferences encryptedPrefs = getEncryptedSharedPreferences(context);
        if (encryptedPrefs == null) {
            return;
        }

        // commit() is synchronous and reports success, so the plain copy is dropped only once the
        // encrypted value is stored; if the commit fails, the old plain value survives and the
        // getter still finds it.
        if (!encryptedPrefs.edit().putString(key, value).commit()) {
            return;
        }

        SharedPreferences sharedPrefs = getSharedPreferences(context);
        // Removal is asynchronous via apply(). The encrypted store already holds the value, so a
        // lost removal only leaves a stale plain copy, which getters never reach because they
        // check the encrypted store first.
        if (sharedPrefs.contains(key)) {
            sharedPrefs.edit().remove(key).apply();
        }
    }

    public static String getStringValue(Context context, String key) {
        // Both a missing key and an encrypted store that cannot be opened yield null.
        return getStringValue(context, key, null);
    }

    public static String getStringValue(Context context, String key, String defaultValue) {
        if (context == null || key == null) {
            return defaultValue;
        }

        SharedPreferences encryptedPrefs = getEncryptedSharedPreferences(context);
        if (encryptedPrefs == null) {
            return defaultValue;
        }
        // A hit here returns without touching the plain store, so an older plain copy of the same
        // key stays but is shadowed. A key stored under another type makes the typed getter throw
        // ClassCastException.
        if (encryptedPrefs.contains(key)) {
            return encryptedPrefs.getString(key, defaultValue);
        }

        SharedPreferences sharedPrefs = getSharedPreferences(context);
        if (!sharedPrefs.contains(key)) {
            return defaultValue;
        }

        // Migration: a plain "token" entry found here, for example, is copied to the encrypted
        // store and then removed from the plain one, so the next call returns from the check
        // above.
        String value = sharedPrefs.getString(key, defaultValue);
        if (!encryptedPrefs.edit().putString(key, value).commit()) {
            // If the copy fails, the value is still returned and the plain entry is kept, so a
            // later read retries the migration.
            return value;
        }

        sharedPrefs.edit().remove(key).apply();
        return value;
    }

    public static void putFloatValue(Context context, String key, float value) {
        if (context == null || key == null) {
            return;
        }

        SharedPreferences encryptedPrefs = getEncryptedSharedPreferences(context);
        if (encryptedPrefs == null) {
            return;
        }

        if (!encryptedPrefs.edit().putFloat(key, value).commit()) {
            return;
        }

        SharedPreferences sharedPrefs = getSharedPreferences(context);
        if (sharedPrefs.contains(key)) {
            sharedPrefs.edit().remove(key).apply();
        }
    }

    public static float getFloatValue(Context context, String key) {
        // Float.MIN_VALUE is the smallest positive float (about 1.4e-45), not a negative sentinel,
        // so a stored value equal to it cannot be told apart from a missing key.
        return getFloatValue(context, key, Float.MIN_VALUE);
    }

    public static float getFloatValue(Context context, String key, float defaultValue) {
        if (context == null || key == null) {
            return defaultValue;
        }

        SharedPreferences encryptedPrefs = getEncryptedSharedPreferences(context);
        if (encryptedPrefs == null) {
            return defaultValue;
        }
        if (encryptedPrefs.contains(key)) {
            return encryptedPrefs.getFloat(key, defaultValue);
        }

        SharedPreferences sharedPrefs = getSharedPreferences(context);
        if (!sharedPrefs.contains(key)) {
            return defaultValue;
        }

        float value = sharedPrefs.getFloat(key, defaultValue);
        if (!encryptedPrefs.edit().putFloat(key, value).commit()) {
            return value;
        }

        sharedPrefs.edit().remove(key).apply();
        return value;
    }

    public static void putLongValue(Context context, String key, long value) {
        if (context == null || key == null) {
            return;
        }

        SharedPreferences encryptedPrefs = getEncryptedSharedPreferences(context);
        if (encryptedPrefs == null) {
            return;
        }

        if (!encryptedPrefs.edit().putLong(key, value).commit()) {
            return;
        }

        SharedPreferences sharedPrefs = getSharedPreferences(context);
        if (sharedPrefs.contains(key)) {
            sharedPrefs.edit().remove(key).apply();
        }
    }

    public static long getLongValue(Context context, String key) {
        // Long.MIN_VALUE is also the missing-key result, so a stored Long.MIN_VALUE reads the same
        // as absence.
        return getLongValue(context, key, Long.MIN_VALUE);
    }

    public static long getLongValue(Context context, String key, long defaultValue) {
        if (context == null || key == null) {
            return defaultValue;
        }

        SharedPreferences encryptedPrefs = getEncryptedSharedPreferences(context);
        if (encryptedPrefs == null) {
            return defaultValue;
        }
        if (encryptedPrefs.contains(key)) {
            return encryptedPrefs.getLong(key, defaultValue);
        }

        SharedPreferences sharedPrefs = getSharedPreferences(context);
        if (!sharedPrefs.contains(key)) {
            return defaultValue;
        }

        long value = sharedPrefs.getLong(key, defaultValue);
        if (!encryptedPrefs.edit().putLong(key, value).commit()) {
            return value;
        }

        sharedPrefs.edit().remove(key).apply();
        return value;
    }

    public static void putIntValue(Context context, String key, int value) {
        if (context == null || key == null) {
            return;
        }

        SharedPreferences encryptedPrefs = getEncryptedSharedPreferences(context);
        if (encryptedPrefs == null) {
            return;
        }

        if (!encryptedPrefs.edit().putInt(key, value).commit()) {
            return;
        }

        SharedPreferences sharedPrefs = getSharedPreferences(context);
        if (sharedPrefs.contains(key)) {
            sharedPrefs.edit().remove(key).apply();
        }
    }

    public static int getIntValue(Context context, String key) {
        // Integer.MIN_VALUE marks a missing key, so a stored Integer.MIN_VALUE reads the same as
        // absence.
        return getIntValue(context, key, Integer.MIN_VALUE);
    }

    public static int getIntValue(Context context, String key, int defaultValue) {
        if (context == null || key == null) {
            return defaultValue;
        }

        SharedPreferences encryptedPrefs = getEncryptedSharedPreferences(context);
        if (encryptedPrefs == null) {
            return defaultValue;
        }
        if (encryptedPrefs.contains(key)) {
            return encryptedPrefs.getInt(key, defaultValue);
        }

        SharedPreferences sharedPrefs = getSharedPreferences(context);
        if (!sharedPrefs.contains(key)) {
            return defaultValue;
        }

        int value = sharedPrefs.getInt(key, defaultValue);
        if (!encryptedPrefs.edit().putInt(key, value).commit()) {
            return value;
        }

        sharedPrefs.edit().remove(key).apply();
        return value;
    }

    public static void putBooleanValue(Context context, String key, boolean value) {
        if (context == null || key == null) {
            return;
        }

        SharedPreferences encryptedPrefs = getEncryptedSharedPreferences(context);
        if (encryptedPrefs == null) {
            return;
        }

        if (!encryptedPrefs.edit().putBoolean(key, value).commit()) {
            return;
        }

        SharedPreferences sharedPrefs = getSharedPreferences(context);
        if (sharedPrefs.contains(key)) {
            sharedPrefs.edit().remove(key).apply();
        }
    }

    public static boolean getBooleanValue(Context context, String key) {
        // Missing keys read as false, the same as a stored false; the three-argument overload lets
        // callers tell them apart.
        return getBooleanValue(context, key, false);
    }

    public static boolean getBooleanValue(Context context, String key, boolean defaultValue) {
        if (context == null || key == null) {
            return defaultValue;
        }

        SharedPreferences encryptedPrefs = getEncryptedSharedPreferences(context);
        if (encryptedPrefs == null) {
            return defaultValue;
        }
        if (encryptedPrefs.contains(key)) {
            return encryptedPrefs.getBoolean(key, defaultValue);
        }

        SharedPreferences sharedPrefs = getSharedPreferences(context);
        if (!sharedPrefs.contains(key)) {
            return defaultValue;
        }

        boolean value = sharedPrefs.getBoolean(key, defaultValue);
        if (!encryptedPrefs.edit().putBoolean(key, value).commit()) {
            return value;
        }

        sharedPrefs.edit().remove(key).apply();
        return value;
    }

    public static void putStringSetValue(Context context, String key, Set<String> value) {
        if (context == null || key == null) {
            return;
        }

        SharedPreferences encryptedPrefs = getEncryptedSharedPreferences(context);
        if (encryptedPrefs == null) {
            return;
        }

        if (!encryptedPrefs.edit().putStringSet(key, value).commit()) {
            return;
        }

        SharedPreferences sharedPrefs = getSharedPreferences(context);
        if (sharedPrefs.contains(key)) {
            sharedPrefs.edit().remove(key).apply();
        }
    }

    public static Set<String> getStringSetValue(Context context, String key) {
        // Null is returned for a missing key and also when the encrypted store cannot be opened.
        return getStringSetValue(context, key, null);
    }

    public static Set<String> getStringSetValue(Context context, String key,
                                                Set<String> defaultValue) {
        if (context == null || key == null) {
            return defaultValue;
        }

        SharedPreferences encryptedPrefs = getEncryptedSharedPreferences(context);
        if (encryptedPrefs == null) {
            return defaultValue;
        }
        if (encryptedPrefs.contains(key)) {
            return encryptedPrefs.getStringSet(key, defaultValue);
        }

        SharedPreferences sharedPrefs = getSharedPreferences(context);
        if (!sharedPrefs.contains(key)) {
            return defaultValue;
        }

        Set<String> value = sharedPrefs.getStringSet(key, defaultValue);
        if (!encryptedPrefs.edit().putStringSet(key, value).commit()) {
            return value;
        }

        sharedPrefs.edit().remove(key).apply();
        return value;
    }

    public static void remove(Context context, String key) {
        if (context == null || key == null) {
            return;
        }
        // The plain entry is removed before the encrypted store is opened, so it is deleted even
        // when encrypted storage setup fails.
        SharedPreferences sharedPrefs = getSharedPreferences(context);
        sharedPrefs.edit().remove(key).apply();

        SharedPreferences encryptedPrefs = getEncryptedSharedPreferences(context);
        if (encryptedPrefs == null) {
            return;
        }
        encryptedPrefs.edit().remove(key).apply();
    }

    public static void removeAll(Context context) {
        if (context == null) return;
        SharedPreferences sharedPrefs = getSharedPreferences(context);
        // clear() empties the whole default preferences file, including keys never written through
        // this class.
        sharedPrefs.edit().clear().apply();
        SharedPreferences encryptedPrefs = getEncryptedSharedPreferences(context);
        if (encryptedPrefs == null) {
            return;
        }
        encryptedPrefs.edit().clear().apply();
    }

    public static String getDeviceId(final Context context) {
        // Reads the device's ANDROID_ID secure setting. Unlike the other methods there is no null
        // check, so a null context throws NullPointerException.
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    private static SharedPreferences getEncryptedSharedPreferences(Context context) {
        if (ENCRYPTED_SHARED_PREFERENCE_INSTANCE == null) {
            try {
                // Devices before M get only a key scheme; M and later get the full AES-256-GCM key
                // generation spec from MasterKeys.
                MasterKey.Builder builder = new MasterKey.Builder(context);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
                } else {
                    builder.setKeyGenParameterSpec(MasterKeys.AES256_GCM_SPEC);
                }
                MasterKey key = builder.build();
                // Keys are encrypted with deterministic AES-256-SIV, so a given key name maps to
                // the same stored entry and contains() works; values use AES-256-GCM. The file
                // name is the lowercased package name plus "_encrypted_pref".
                ENCRYPTED_SHARED_PREFERENCE_INSTANCE =
                        EncryptedSharedPreferences
                                .create(
                                        context,
                                        context.getPackageName().toLowerCase() + "_encrypted_pref",
                                        key,
                                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                                );
            } catch (Exception e) {
                // Any setup failure is logged and swallowed, leaving the cache null so callers
                // fall back to their defaults.
                Ln.e(e);
                e.printStackTrace();
            }
        }
        return ENCRYPTED_SHARED_PREFERENCE_INSTANCE;
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        if (SHARED_PREFERENCE_INSTANCE == null) {
            SHARED_PREFERENCE_INSTANCE = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return SHARED_PREFERENCE_INSTANCE;
    }
}
