package `in`.elveza.fragment.core.helper

/**
 * The result of an operation: Left holds the failure, Right the value.
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val a: L) : Either<L, Nothing>()

    data class Right<out R>(val b: R) : Either<Nothing, R>()

    /**
     * Applies fnL to a Left's value or fnR to a Right's value and returns what it gives. Inline,
     * so the two functions may call suspending functions when fold runs in a coroutine.
     */
    inline fun <T> fold(fnL: (L) -> T, fnR: (R) -> T): T =
        when (this) {
            is Left -> fnL(a)
            is Right -> fnR(b)
        }

    /**
     * Runs failureHandler on a Left's value or successHandler on a Right's value, for callers
     * that only act on the outcome. Inline for the same reason as fold.
     */
    inline fun foldForNoResult(failureHandler: (L) -> Unit, successHandler: (R) -> Unit) {
        when (this) {
            is Left -> failureHandler(a)
            is Right -> successHandler(b)
        }
    }
}

/**
 * Transforms the value of a Right; a Left passes through unchanged.
 */
inline fun <T, L, R> Either<L, R>.map(fn: (R) -> T): Either<L, T> =
    when (this) {
        is Either.Left -> this
        is Either.Right -> Either.Right(fn(b))
    }
