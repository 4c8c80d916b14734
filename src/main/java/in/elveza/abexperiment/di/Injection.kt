/*
 * Holds a global registry of factories keyed by class and optional name; single and factory fill
 * it, and inject resolves lazily on first read, so registration must come first.
 */
package `in`.elveza.abexperiment.di

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

@PublishedApi
internal val injectionFactories: MutableMap<Pair<KClass<*>, String?>, () -> Any> =
    mutableMapOf()

inline fun <reified T : Any> inject(named: String? = null): ReadOnlyProperty<Any, T> = object : ReadOnlyProperty<Any, T> {
    private val value: T by lazy {
        // An unregistered key throws NoSuchElementException; each delegate caches its first
        // result.
        injectionFactories.getValue(T::class to named).invoke() as T
    }

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): T =
        value
}

// Creates the instance once and registers a factory that always returns it
inline fun <reified T : Any> single(named: String? = null, block: () -> T) {
    block().let { injectionFactories[T::class to named] = { it } }
}

inline fun <reified T : Any> factory(named: String? = null, noinline block: () -> T) {
    // The block runs on every lookup, so each injecting delegate gets its own instance.
    injectionFactories[T::class to named] = block
}
