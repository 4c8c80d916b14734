package com.norritro.androidcore.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import javax.inject.Inject;

/**
 * Holds the application and package details injected for building a User-Agent. The fields are
 * filled by UserAgentProvider_MembersInjector, which writes them directly, so they stay visible
 * to this package.
 */
public class UserAgentProvider {
    @Inject
    protected ApplicationInfo appInfo;
    @Inject
    protected Context context;
    @Inject
    protected PackageInfo info;
    @Inject
    protected ClassLoader classLoader;
}
