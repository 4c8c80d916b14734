/*
 * Fetches a company from the server by turning ElveZaServicev2's callback API into a suspend
 * function. The coroutine stays suspended until a callback fires. It then resumes with Right on
 * success or Left(ServerError) on failure.
 */
package `in`.elveza.fragment.customisecommunications.data.company

import android.content.Context
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.CompanyObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RemoteCompanyDataSourceImpl(
        val context: Context = ElveZaApplication.getInstance(),
        val service: ElveZaServicev2
) : RemoteCompanyDataSource {
    /**
     * suspendCoroutine can be resumed only once, so the service must invoke exactly one callback,
     * exactly once. If neither callback fires, the caller stays suspended.
     */
    override suspend fun getCompanyObject(company: CompanyObject, updateTime: String) = suspendCoroutine<Either<Failure, CompanyObject>> { continuation ->
        service.getCompany(company, updateTime, object : ElveZaServicev2.GetCompanyCallback {
            override fun onGetCompanySuccess(companyObject: CompanyObject?) {
                continuation.resume(Either.Right(companyObject!!))
            }

            override fun onGetCompanyFailure(info: String?, errCode: Int) {
                // The server's message and error code pass into ServerError unchanged, so callers
                // can inspect them.
                continuation.resume(Either.Left(Failure.ServerError(info, errCode)))
            }
        })
    }
}
