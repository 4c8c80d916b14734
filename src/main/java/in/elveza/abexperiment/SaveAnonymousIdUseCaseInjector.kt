/*
 * Turns the factory registered for SaveAnonymousIdUseCase and an optional name into a property
 * delegate that resolves when first read.
 */
package `in`.elveza.abexperiment

import `in`.elveza.abexperiment.di.injectionFactories
import `in`.elveza.abexperiment.domain.SaveAnonymousIdUseCase
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class SaveAnonymousIdUseCaseInjector(private val named: String? = null) :
    ReadOnlyProperty<Any, SaveAnonymousIdUseCase> {

    /**
     * Passing a name selects a different registration for the same class, while the default null
     * selects the entry keyed with null.
     */
    private val lazyValue: kotlin.Lazy<SaveAnonymousIdUseCase> = kotlin.lazy { injectionFactories.getValue(SaveAnonymousIdUseCase::class to named).invoke() as SaveAnonymousIdUseCase }

    private fun getValue(): SaveAnonymousIdUseCase = lazyValue.value

    override fun getValue(thisRef: Any, property: KProperty<*>): SaveAnonymousIdUseCase {
        return getValue()
    }
}
