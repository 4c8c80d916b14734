/*
 * Serves as the delegate for GenerateAnonymousIdIfNotUseCase. It looks up the factory under its
 * class and optional name in injectionFactories, calls it on first read, and returns the cached
 * result on later reads.
 */
package `in`.elveza.abexperiment

import `in`.elveza.abexperiment.di.injectionFactories
import `in`.elveza.abexperiment.domain.GenerateAnonymousIdIfNotUseCase
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class GenerateAnonymousIdUseCaseInjector(private val named: String? = null) :
    ReadOnlyProperty<Any, GenerateAnonymousIdIfNotUseCase> {

    /**
     * If the factory throws, lazy stores nothing and the next read tries again.
     */
    private val lazyValue: kotlin.Lazy<GenerateAnonymousIdIfNotUseCase> = kotlin.lazy { injectionFactories.getValue(GenerateAnonymousIdIfNotUseCase::class to named).invoke() as GenerateAnonymousIdIfNotUseCase }

    private fun getValue(): GenerateAnonymousIdIfNotUseCase = lazyValue.value

    override fun getValue(thisRef: Any, property: KProperty<*>): GenerateAnonymousIdIfNotUseCase {
        return getValue()
    }
}
