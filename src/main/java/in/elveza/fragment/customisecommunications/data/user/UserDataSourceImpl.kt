package `in`.elveza.fragment.customisecommunications.data.user

import android.content.Context
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.pojo.User

/**
 * Reads the signed-in user that sign-in stored in the app's preferences.
 */
class UserDataSourceImpl(private val context: Context) : UserDataSource {

    override suspend fun getUserId(): Either<Failure, String> {
        val userId = User.getCurrentUser(context)?.id
        return if (userId.isNullOrEmpty()) Either.Left(Failure.UnknownError) else Either.Right(userId)
    }
}
