/*
 * Reads and writes the current company through CompanyObject's static helpers. Any other code that
 * uses those helpers shares the same stored company.
 */
package `in`.elveza.fragment.customisecommunications.data.company

import android.content.Context
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.pojo.CompanyObject

class LocalCompanyDataSourceImpl(val context: Context = ElveZaApplication.getInstance()) : LocalCompanyDataSource {

    override suspend fun saveCompanyObject(companyObject: CompanyObject) {
        // Saving uses the application instance rather than the injected context, so writes always
        // go through the application Context.
        CompanyObject.setCurrentCompany(ElveZaApplication.getInstance(), companyObject)
    }

    override suspend fun getCompanyObject(): Either<Failure, CompanyObject> {
        // The helper's result is always wrapped as Right, so these reads never return Left.
        return Either.Right(CompanyObject.getCurrCompany(context))
    }

    override suspend fun getCompanyId(): Either<Failure, String> {
        return Either.Right(CompanyObject.getCurrCompanyId(context))
    }
}
