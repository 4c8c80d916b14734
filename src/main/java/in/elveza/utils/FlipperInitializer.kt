/*
 * Supplies empty Flipper hooks: the plugin and Realm setup calls do nothing, and the interceptor
 * stays null unless something assigns it.
 */
package `in`.elveza.utils

import android.content.Context

import io.realm.RealmConfiguration

import okhttp3.Interceptor

/**
 * No-op Flipper hooks.
 */

object FlipperInitializer {

    fun initFlipperPlugins(context: Context) {
        // Do nothing
    }

    var interceptor: Interceptor? = null

    fun addRealmPlugin(config: RealmConfiguration, context: Context) {
    }
}
