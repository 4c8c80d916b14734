/*
 * Acts as a delegate that fetches a ClearDataUseCase from injectionFactories on first access and
 * hands back the same object after that.
 */
package `in`.elveza.abexperiment

import `in`.elveza.abexperiment.di.injectionFactories
import `in`.elveza.abexperiment.domain.ClearDataUseCase
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ClearDataUseCaseInjector(private val named: String? = null) :
    ReadOnlyProperty<Any, ClearDataUseCase> {

    /**
     * With named left null, the key is the pair of ClearDataUseCase::class and null.
     */
    private val lazyValue: kotlin.Lazy<ClearDataUseCase> = kotlin.lazy { injectionFactories.getValue(ClearDataUseCase::class to named).invoke() as ClearDataUseCase }

    private fun getValue(): ClearDataUseCase = lazyValue.value

    override fun getValue(thisRef: Any, property: KProperty<*>): ClearDataUseCase {
        return getValue()
    }
}
