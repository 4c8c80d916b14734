/*
 * Starts five SDK setups and tracks them through one shared latch of count five, each setup
 * counting it down once. initializeSdksIfNeeded launches three IO coroutines, and one of them
 * switches to the main thread for one setup, flagging this with needMainThread. A watcher
 * coroutine started when the object loads awaits the latch and then sets areSdksInitialized.
 * waitForSdkInitializationToComplete makes callers wait for that flag.
 */
package `in`.elveza.framework

import android.os.Looper
import android.util.Log
import com.google.android.gms.security.ProviderInstaller
import com.userexperior.UserExperior
import com.zoho.salesiqembed.ZohoSalesIQ
import `in`.elveza.analytics.Analytics
import `in`.elveza.core.Constants
import `in`.elveza.service.TicketService
import `in`.elveza.utils.FlipperInitializer
import `in`.elveza.utils.RealmUtils
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object SdkInitializationHelper {

    /**
     * Must match the countDown calls: Realm, the main-thread setup and three in the last coroutine
     * make five.
     */
    private const val SDK_COUNT = 5

    /**
     * Set under the lock before launching and cleared by the watcher, so a repeat call during
     * setup does nothing.
     */
    @Volatile
    private var isInitializationInProgress = false

    @Volatile
    internal var areSdksInitialized = false

    @Volatile
    internal var needMainThread = false

    // Counted down once per SDK as it finishes initializing
    internal val sdksYetToBeInitializedCount = CountDownLatch(SDK_COUNT)

    /**
     * Runs once, when the object is first used, holding an IO thread until all five countdowns
     * land.
     */
    init {
        GlobalScope.launch(Dispatchers.IO) {
            sdksYetToBeInitializedCount.await()
            areSdksInitialized = true
            isInitializationInProgress = false
            Log.d("SdkInitializationHelper", "SDKs initialization completed")
        }
    }

    @Synchronized
    fun initializeSdksIfNeeded(application: ElveZaApplication) {
        // After a finished run the count is zero, not five, so setup never starts again.
        if (!isInitializationInProgress && sdksYetToBeInitializedCount.count.toInt() == SDK_COUNT) {
            isInitializationInProgress = true
            initializeSdks(application)
        }
    }

    private fun initializeSdks(application: ElveZaApplication) {
        GlobalScope.launch(Dispatchers.IO) {
            RealmUtils.init(application)
            sdksYetToBeInitializedCount.countDown()
        }
        GlobalScope.launch(Dispatchers.IO) {
            // A failed provider install is only logged, so the main-thread setup still runs.
            try {
                ProviderInstaller.installIfNeeded(application)
            } catch (exception: Exception) {
                Analytics.logException(exception)
            }
            // Lets a main-thread caller of waitForSdkInitializationToComplete run the main-thread
            // setup itself.
            needMainThread = true
            initializeSdksOnMainThread(application)
            needMainThread = false
        }
        GlobalScope.launch(Dispatchers.IO) {
            UserExperior.startRecording(application, "YOUR_USEREXPERIOR_APP_ID")
            sdksYetToBeInitializedCount.countDown()

            TicketService.init(application)
            sdksYetToBeInitializedCount.countDown()

            FlipperInitializer.initFlipperPlugins(application)
            sdksYetToBeInitializedCount.countDown()
        }
    }


    internal suspend fun initializeSdksOnMainThread(application: ElveZaApplication) {
        // Once the latch reaches zero the setup is skipped.
        if (sdksYetToBeInitializedCount.count > 0) {
            withContext(Dispatchers.Main.immediate) {
                ZohoSalesIQ.init(
                    application,
                    Constants.ZOHO_SALES_IQ_APP_ID,
                    Constants.ZOHO_SALES_IQ_ACCESS_ID
                )
                needMainThread = false
                sdksYetToBeInitializedCount.countDown()
            }
        }
    }

    fun waitForSdkInitializationToComplete() {
        if (!areSdksInitialized) {
            Log.d("SdkInitializationHelper", "SDKs initialization not yet completed")
            // Compares thread ids to tell whether the caller is on the main thread.
            if (Thread.currentThread().id == Looper.getMainLooper().thread.id) {
                GlobalScope.launch(Dispatchers.Main.immediate) {
                    while (!areSdksInitialized) {
                        if (needMainThread) {
                            initializeSdksOnMainThread(ElveZaApplication.getInstance())
                        }
                    }
                }
            } else {
                // Off the main thread the caller stays here until the watcher sets the flag.
                runBlocking {
                    while (!areSdksInitialized) {}
                }
            }
        }
    }
}
