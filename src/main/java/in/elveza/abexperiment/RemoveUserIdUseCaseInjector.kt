/*
 * Supplies a RemoveUserIdUseCase to a by-delegated property, creating it through
 * injectionFactories on first read and reusing it afterwards.
 */
package `in`.elveza.abexperiment

import `in`.elveza.abexperiment.di.injectionFactories
import `in`.elveza.abexperiment.domain.RemoveUserIdUseCase
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class RemoveUserIdUseCaseInjector(private val named: String? = null) :
    ReadOnlyProperty<Any, RemoveUserIdUseCase> {

    /**
     * Separate injector instances keep separate caches, so each delegating property gets its own
     * factory call.
     */
    private val lazyValue: kotlin.Lazy<RemoveUserIdUseCase> = kotlin.lazy { injectionFactories.getValue(RemoveUserIdUseCase::class to named).invoke() as RemoveUserIdUseCase }

    private fun getValue(): RemoveUserIdUseCase = lazyValue.value

    override fun getValue(thisRef: Any, property: KProperty<*>): RemoveUserIdUseCase {
        return getValue()
    }
}
