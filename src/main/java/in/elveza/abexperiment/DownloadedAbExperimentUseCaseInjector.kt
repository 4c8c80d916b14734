/*
 * Provides GetDownloadedAbExperimentUseCase to a delegated property. The factory registered for
 * the class and optional name is called on first read.
 */
package `in`.elveza.abexperiment

import `in`.elveza.abexperiment.di.injectionFactories
import `in`.elveza.abexperiment.domain.GetDownloadedAbExperimentUseCase
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class DownloadedAbExperimentUseCaseInjector(private val named: String? = null) :
    ReadOnlyProperty<Any, GetDownloadedAbExperimentUseCase> {

    /**
     * The cast throws ClassCastException if the factory registered under this key returns some
     * other type.
     */
    private val lazyValue: kotlin.Lazy<GetDownloadedAbExperimentUseCase> = kotlin.lazy { injectionFactories.getValue(GetDownloadedAbExperimentUseCase::class to named).invoke() as GetDownloadedAbExperimentUseCase }

    private fun getValue(): GetDownloadedAbExperimentUseCase = lazyValue.value

    override fun getValue(thisRef: Any, property: KProperty<*>): GetDownloadedAbExperimentUseCase {
        return getValue()
    }
}
