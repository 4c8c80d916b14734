/*
 * Gives a ScheduleSyncUseCase to a delegated property, fetched from injectionFactories by class
 * and optional name and cached after the first read.
 */
package `in`.elveza.abexperiment

import `in`.elveza.abexperiment.di.injectionFactories
import `in`.elveza.abexperiment.domain.ScheduleSyncUseCase
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ScheduleSyncUseCaseInjector(private val named: String? = null) : ReadOnlyProperty<Any, ScheduleSyncUseCase> {
    /**
     * Synchronized lazy lets concurrent first reads share one successful factory call and one
     * instance.
     */
    private val lazyValue: kotlin.Lazy<ScheduleSyncUseCase> = kotlin.lazy { injectionFactories.getValue(ScheduleSyncUseCase::class to named).invoke() as ScheduleSyncUseCase }
    private fun getValue(): ScheduleSyncUseCase = lazyValue.value
    override fun getValue(thisRef: Any, property: KProperty<*>): ScheduleSyncUseCase {
        return getValue()
    }
}
