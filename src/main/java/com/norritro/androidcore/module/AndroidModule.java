/*
 * Supplies Android platform objects to an object graph, all taken from the one Application passed
 * to the constructor. Methods without parameters read the stored application directly. The others
 * receive a Context, which the graph can fill from provideAppContext, so their results come from
 * the application context. No method is scoped, so each request calls the method again, and the
 * object returned depends on what the platform hands back. providePackageInfo turns a missing
 * package into an unchecked exception.
 */
package com.norritro.androidcore.module;

import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.inputmethod.InputMethodManager;

import dagger.Module;
import dagger.Provides;

@Module
public class AndroidModule {

    /**
     * Held for the module's lifetime and read by every provider; the constructor does not check
     * it, so a null here fails on first use rather than at construction.
     */
    private Application application;

    public AndroidModule(Application application){
        this.application = application;
    }

    @Provides
    public Context provideAppContext(){
        return application.getApplicationContext();
    }

    @Provides
    public SharedPreferences provideDefaultSharedPreferences(){
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    public PackageInfo providePackageInfo() {
        try {
            // Flags of 0 ask for the basic package record with no extra sections; the checked
            // lookup exception is rethrown wrapped, so the provider signature stays free of it.
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Provides
    public InputMethodManager provideInputMethodManager(){
        return (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Provides
    public ApplicationInfo provideApplicationInfo(Context context) {
        return context.getApplicationInfo();
    }

    @Provides
    public AccountManager provideAccountManager(Context context) {
        return AccountManager.get(context);
    }

    @Provides
    public ClassLoader provideClassLoader(Context context) {
        return context.getClassLoader();
    }

    @Provides
    public NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Provides
    public AlarmManager provideAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
