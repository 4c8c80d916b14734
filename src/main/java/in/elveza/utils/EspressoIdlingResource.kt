/*
 * Provides increment and decrement hooks whose bodies do nothing when called.
 */
package `in`.elveza.utils

object EspressoIdlingResource {
    @JvmStatic
    fun increment() {}
    @JvmStatic
    fun decrement() {}
}
