/*
 * Exposes the experiment library through one process-wide client, which init builds and
 * getInstance hands out. Each operation forwards to a use case held in a delegated property. A
 * property is not fetched from the factory registry until it is first read. Blocking variants wrap
 * the suspending lookups in runBlocking for callers outside coroutines.
 */
package `in`.elveza.abexperiment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner

import `in`.elveza.abexperiment.di.AbExperimentModule
import `in`.elveza.abexperiment.domain.ClearDataUseCase
import `in`.elveza.abexperiment.domain.FindAbExperimentUseCase
import `in`.elveza.abexperiment.domain.GenerateAnonymousIdIfNotUseCase
import `in`.elveza.abexperiment.domain.GetAbExperimentByIdUseCase
import `in`.elveza.abexperiment.domain.GetDownloadedAbExperimentUseCase
import `in`.elveza.abexperiment.domain.RemoveUserIdUseCase
import `in`.elveza.abexperiment.domain.SaveAnonymousIdUseCase
import `in`.elveza.abexperiment.domain.SaveUserIdUseCase
import `in`.elveza.abexperiment.domain.ScheduleSyncUseCase
import `in`.elveza.abexperiment.domain.model.AbExperiment
import `in`.elveza.abexperiment.worker.AbExperimentSyncWorkerFactory

import kotlinx.coroutines.runBlocking

/**
* This class is the entry point to ab experiment library
* Usage
* To get experiment:
* getExperimentSync(category = "android", type = "account_type", component = "home_button_text")
* OR
* getExperiment(category = "android", type = "account_type", component = "home_button_text")
*
* Since this class is a singleton, add a check that class is initialised
*/

class AbExperimentClient private constructor(context: Context, settings: AbExperimentSettings) {
    /**
     * Each property has its own injector, so its factory runs on the first read through this
     * client and the result is reused afterwards.
     */
    private val generateAnonymousIdUseCase: GenerateAnonymousIdIfNotUseCase by GenerateAnonymousIdUseCaseInjector()
    private val scheduleSyncUseCase: ScheduleSyncUseCase by ScheduleSyncUseCaseInjector()
    private val findAbExperimentUseCase: FindAbExperimentUseCase by FindAbExperimentUseCaseInjector()
    private val saveAnonymousIdUseCase: SaveAnonymousIdUseCase by SaveAnonymousIdUseCaseInjector()
    private val saveUserIdUseCase: SaveUserIdUseCase by SaveUserIdUseCaseInjector()
    private val clearDataUseCase: ClearDataUseCase by ClearDataUseCaseInjector()
    private val removeUserIdUseCase: RemoveUserIdUseCase by RemoveUserIdUseCaseInjector()
    private val getDownloadedAbExperimentUseCase: GetDownloadedAbExperimentUseCase by DownloadedAbExperimentUseCaseInjector()
    private val getAbExperimentByIdUseCase: GetAbExperimentByIdUseCase by AbExperimentByIdUseCaseInjector()
    private val _abExperimentSyncWorkerFactory: AbExperimentSyncWorkerFactory by AbExperimentSyncWorkerFactoryInjector()

    /**
     * Used to inject the object graph
     */
    init {
        // This runs before the next two steps because they read delegated properties, which
        // resolve through injectionFactories at that moment.
        AbExperimentModule(context, settings).inject()

        // Reading the property here resolves it immediately, and the use case is invoked on every
        // construction of the client.
        generateAnonymousIdIfNotAvailable()

        // scheduleSyncUseCase is resolved now and passed to an observer of the whole-process
        // lifecycle, not of a single screen.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleHandler(scheduleSyncUseCase))
    }

    companion object {
        /**
         * Marked volatile so that a client published by init is visible to getInstance, which
         * reads it without the lock.
         */
        @Volatile
        private var instance: AbExperimentClient? = null

        @JvmStatic
        fun init(settings: AbExperimentSettings, context: Context) {
            // Each call builds a new client and replaces the stored one. The lock keeps concurrent
            // calls from interleaving construction and assignment.
            synchronized(this) {
                instance = AbExperimentClient(context, settings)
            }
        }

        /**
         * Throws if init has not run yet, so callers must call init first.
         */
        @JvmStatic
        fun getInstance(): AbExperimentClient = instance
            ?: throw RuntimeException("AbExperiment is not initialised")
    }

    /**
     * This is a read-only view of the privately delegated factory, and the first access triggers
     * its lookup.
     */
    val abExperimentSyncWorkerFactory: AbExperimentSyncWorkerFactory
        get() {
            return _abExperimentSyncWorkerFactory
        }

    private fun generateAnonymousIdIfNotAvailable() {
        generateAnonymousIdUseCase()
    }

    fun setAnonymousId(anonymousId: String) {
        saveAnonymousIdUseCase(anonymousId)
    }

    fun setUserId(userId: String) {
        saveUserIdUseCase(userId)
    }

    suspend fun getExperiment(
        category: String,
        type: String,
        component: String
    ): AbExperiment? = findAbExperimentUseCase(category, type, component)

    /**
     * Blocking variant of [getExperiment]
     */
    @Throws(InterruptedException::class)
    fun getExperimentSync(
        category: String,
        type: String,
        component: String
    ): AbExperiment? = runBlocking {
        // runBlocking holds the calling thread until the lookup finishes. If that thread is
        // interrupted, it throws the InterruptedException declared for Java callers.
        findAbExperimentUseCase(category, type, component)
    }

    fun removeUserId() {
        removeUserIdUseCase()
    }

    fun getDownloadedAbExperiment(): LiveData<List<AbExperiment>> {
        return getDownloadedAbExperimentUseCase()
    }

    fun getAbExperimentByIdSync(experimentId: String): AbExperiment? {
        // This uses the same blocking pattern as getExperimentSync, holding the caller's thread
        // during the lookup by id.
        return runBlocking { getAbExperimentByIdUseCase(experimentId) }
    }

    fun clearABData() {
        clearDataUseCase()
    }
}
