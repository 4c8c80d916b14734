package `in`.elveza.fragment.core.exception

/**
 * Why a call failed. A `when` over a Failure is exhaustive with these two cases.
 */
sealed class Failure {
    /**
     * The server answered with an error, or a call failed with a message; errorCode is the HTTP
     * status or the server's code, 0 when there is none.
     */
    data class ServerError(val errorMessage: String?, val errorCode: Int) : Failure()

    /**
     * The call failed without anything to tell the user, for example on an exception.
     */
    object UnknownError : Failure()
}
