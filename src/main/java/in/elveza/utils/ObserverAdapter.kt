package `in`.elveza.utils

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData [Observer]; two adapters are equal when they wrap the same function.
 */
class ObserverAdapter<T>(
    private val function: (T?) -> Unit
) : Observer<T>, FunctionAdapter {

    /**
     * Equal when both wrap the same function, so a new adapter can remove an observer that was
     * registered earlier.
     */
    override fun equals(other: Any?) = when (other) {
        is Observer<*> -> other is FunctionAdapter && functionDelegate == other.functionDelegate
        else -> false
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the same function that equals compares.
     */
    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(value: T) = function.invoke(value)
}
