/*
 * Contract for objects that react to a Failure; BaseFragmentVM implements it by posting error
 * events.
 */
package `in`.elveza.refactor.core.presentation

import `in`.elveza.fragment.core.exception.Failure

interface ErrorHandler {
    fun handleFailure(failure: Failure)
}
