/*
 * Defines on-device storage for the current company: saving a CompanyObject, and reading back
 * either the whole object or only its id.
 */
package `in`.elveza.fragment.customisecommunications.data.company

import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.pojo.CompanyObject

interface LocalCompanyDataSource {
    suspend fun saveCompanyObject(companyObject: CompanyObject)
    suspend fun getCompanyObject(): Either<Failure, CompanyObject>
    suspend fun getCompanyId(): Either<Failure, String>
}
