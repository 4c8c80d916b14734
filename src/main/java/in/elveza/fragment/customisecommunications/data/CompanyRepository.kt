package `in`.elveza.fragment.customisecommunications.data

import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.fragment.customisecommunications.data.company.LocalCompanyDataSource
import `in`.elveza.fragment.customisecommunications.data.company.RemoteCompanyDataSource
import `in`.elveza.fragment.customisecommunications.data.user.UserDataSource
import `in`.elveza.pojo.CompanyObject

/**
 * The current company: read from the device, or fetched again from the server for the signed-in
 * user and stored on the device as the current company.
 */
class CompanyRepository(
    private val localCompanyDataSource: LocalCompanyDataSource,
    private val remoteCompanyDataSource: RemoteCompanyDataSource,
    private val localUserDataSource: UserDataSource
) {

    suspend fun getCompanyObject(): Either<Failure, CompanyObject> =
        localCompanyDataSource.getCompanyObject()

    /**
     * After a success the local copy is the server's, so [getCompanyObject] returns it.
     */
    suspend fun fetchCompanyObjectAndCacheIt(): Either<Failure, CompanyObject> {
        val localCompany = when (val local = localCompanyDataSource.getCompanyObject()) {
            is Either.Left -> return local
            is Either.Right -> local.b
        }
        val userId = when (val user = localUserDataSource.getUserId()) {
            is Either.Left -> return user
            is Either.Right -> user.b
        }
        val remote = remoteCompanyDataSource.getCompanyObject(localCompany, userId)
        if (remote is Either.Right) {
            localCompanyDataSource.saveCompanyObject(remote.b)
        }
        return remote
    }
}
