/*
 * Base for use cases. Subclasses implement execute, and callers invoke the object like a function,
 * which runs execute on the constructor's dispatcher (IO by default) and returns its Either.
 */
package `in`.elveza.refactor.core.domain

import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class CoroutineUseCase<in P, R: Any>(private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) {
    abstract suspend fun execute(parameters: P): Either<Failure, R>

    suspend operator fun invoke(parameters: P): Either<Failure, R> {
        return withContext(coroutineDispatcher) { execute(parameters) }
    }
}
