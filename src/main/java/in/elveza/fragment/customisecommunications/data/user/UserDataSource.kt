package `in`.elveza.fragment.customisecommunications.data.user

import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either

/**
 * The signed-in user kept on the device.
 */
interface UserDataSource {
    /**
     * Left when no user is signed in.
     */
    suspend fun getUserId(): Either<Failure, String>
}
