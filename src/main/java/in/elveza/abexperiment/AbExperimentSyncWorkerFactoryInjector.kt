/*
 * Resolves an AbExperimentSyncWorkerFactory for a delegated property from injectionFactories,
 * using the class and the optional name as the key, and caches it per injector.
 */
package `in`.elveza.abexperiment

import `in`.elveza.abexperiment.di.injectionFactories
import `in`.elveza.abexperiment.worker.AbExperimentSyncWorkerFactory
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class AbExperimentSyncWorkerFactoryInjector(private val named: String? = null) :
    ReadOnlyProperty<Any, AbExperimentSyncWorkerFactory> {

    /**
     * Map.getValue throws NoSuchElementException when nothing is registered for the pair, so
     * registration must happen before the first read.
     */
    private val lazyValue: kotlin.Lazy<AbExperimentSyncWorkerFactory> = kotlin.lazy { injectionFactories.getValue(AbExperimentSyncWorkerFactory::class to named).invoke() as AbExperimentSyncWorkerFactory }

    private fun getValue(): AbExperimentSyncWorkerFactory = lazyValue.value

    override fun getValue(thisRef: Any, property: KProperty<*>): AbExperimentSyncWorkerFactory {
        return getValue()
    }
}
