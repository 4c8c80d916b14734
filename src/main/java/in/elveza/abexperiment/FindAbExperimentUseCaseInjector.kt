/*
 * Backs a FindAbExperimentUseCase property with a lazily resolved instance taken from
 * injectionFactories under the key of its class and optional name.
 */
package `in`.elveza.abexperiment

import `in`.elveza.abexperiment.di.injectionFactories
import `in`.elveza.abexperiment.domain.FindAbExperimentUseCase
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class FindAbExperimentUseCaseInjector(private val named: String? = null) :
    ReadOnlyProperty<Any, FindAbExperimentUseCase> {

    private val lazyValue: kotlin.Lazy<FindAbExperimentUseCase> = kotlin.lazy { injectionFactories.getValue(FindAbExperimentUseCase::class to named).invoke() as FindAbExperimentUseCase }

    private fun getValue(): FindAbExperimentUseCase = lazyValue.value

    /**
     * The owning object and the property are ignored, so every property using this injector
     * instance reads the same cached use case.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): FindAbExperimentUseCase {
        return getValue()
    }
}
