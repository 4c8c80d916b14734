/*
 * Lets a property declared with by obtain a GetAbExperimentByIdUseCase from the shared
 * injectionFactories map, keyed by its class plus an optional name.
 */
package `in`.elveza.abexperiment

import `in`.elveza.abexperiment.di.injectionFactories
import `in`.elveza.abexperiment.domain.GetAbExperimentByIdUseCase
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class AbExperimentByIdUseCaseInjector(private val named: String? = null) :
    ReadOnlyProperty<Any, GetAbExperimentByIdUseCase> {

    /**
     * The value is built on first read and then reused. kotlin.lazy synchronizes by default, so a
     * factory call that succeeds runs only once.
     */
    private val lazyValue: kotlin.Lazy<GetAbExperimentByIdUseCase> = kotlin.lazy { injectionFactories.getValue(GetAbExperimentByIdUseCase::class to named).invoke() as GetAbExperimentByIdUseCase }

    private fun getValue(): GetAbExperimentByIdUseCase = lazyValue.value

    override fun getValue(thisRef: Any, property: KProperty<*>): GetAbExperimentByIdUseCase {
        return getValue()
    }
}
