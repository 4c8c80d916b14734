/*
 * Declares fetching a company from the server from the current company and an update-time string,
 * yielding a Failure or the fetched company.
 */
package `in`.elveza.fragment.customisecommunications.data.company

import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.pojo.CompanyObject

interface RemoteCompanyDataSource {
    suspend fun getCompanyObject(company: CompanyObject, updateTime: String): Either<Failure, CompanyObject>
}
