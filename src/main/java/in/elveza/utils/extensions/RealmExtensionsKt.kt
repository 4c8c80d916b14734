/*
 * Provides activity and fragment factories for a lifecycle-aware Realm async helper. Each factory
 * passes its owner, the chosen handler, the logout flag and the tag prefix straight into
 * LifeCycleAwareRealmAsyncExecutionHelper. When the caller supplies no handler, it installs one
 * that resets to ChangeCompanyActivity and finishes the current activity once the Realm instance
 * is null.
 */
@file:JvmName("RealmExtensionsKt")

package `in`.elveza.utils.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.norritro.androidcore.util.UIUtils

import `in`.elveza.activity.ChangeCompanyActivity
import `in`.elveza.async.IRealmAsyncExecutionHelper
import `in`.elveza.async.RealInitializationExceptionHandler

@JvmOverloads
fun FragmentActivity.realmAsyncExecutionHelper(
    logoutOnFailure: Boolean = false, tagPrefix: String? = null,
    realmInitializationExceptionHandler: RealInitializationExceptionHandler? = null
): IRealmAsyncExecutionHelper {
    // The caller's handler wins, and the anonymous fallback is built only when it is null.
    val socketExceptionHandler = realmInitializationExceptionHandler
            ?: object : RealInitializationExceptionHandler {

                override fun onRealmInstanceIsNull() {
                    handleWhenRealInstanceIsnull(this@realmAsyncExecutionHelper)
                }
            }

    return LifeCycleAwareRealmAsyncExecutionHelper(
        this,
        socketExceptionHandler,
        logoutOnFailure,
        tagPrefix
    )
}

@JvmOverloads
fun Fragment.realmAsyncExecutionHelper(
    logoutOnFailure: Boolean = false, tagPrefix: String? = null,
    realmInitializationExceptionHandler: RealInitializationExceptionHandler? = null
): IRealmAsyncExecutionHelper {
    val socketExceptionHandler = realmInitializationExceptionHandler
            ?: object : RealInitializationExceptionHandler {

                override fun onRealmInstanceIsNull() {
                    // A fragment that is not attached has a null activity, which is passed on as
                    // it is.
                    handleWhenRealInstanceIsnull(this@realmAsyncExecutionHelper.activity)
                }
            }

    return LifeCycleAwareRealmAsyncExecutionHelper(
        this,
        socketExceptionHandler,
        logoutOnFailure,
        tagPrefix
    )
}

private fun handleWhenRealInstanceIsnull(activity: FragmentActivity?) {
    UIUtils.resetToActivity(activity, ChangeCompanyActivity::class.java)
    // The safe call skips finish when the fragment had no activity.
    activity?.finish()
}
