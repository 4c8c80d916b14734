/*
 * Obtains a SaveUserIdUseCase for a delegated property from injectionFactories by class and
 * optional name, deferring creation until first read.
 */
package `in`.elveza.abexperiment

import `in`.elveza.abexperiment.di.injectionFactories
import `in`.elveza.abexperiment.domain.SaveUserIdUseCase
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class SaveUserIdUseCaseInjector(private val named: String? = null) :
    ReadOnlyProperty<Any, SaveUserIdUseCase> {

    /**
     * The map is read at first access rather than at construction, so the injector can be built
     * before registration.
     */
    private val lazyValue: kotlin.Lazy<SaveUserIdUseCase> = kotlin.lazy { injectionFactories.getValue(SaveUserIdUseCase::class to named).invoke() as SaveUserIdUseCase }

    private fun getValue(): SaveUserIdUseCase = lazyValue.value

    override fun getValue(thisRef: Any, property: KProperty<*>): SaveUserIdUseCase {
        return getValue()
    }
}
