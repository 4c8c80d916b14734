package `in`.elveza.fragment.templateselectionpage.data

import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SMSTemplateRepository(
    private val smsTemplateDataSource: SMSTemplateDataSource,
    private val smsTemplateLocalDataSource: SMSTemplateLocalDataSource
) {

    /**
     * This method calls server to fetch list of SMS template available on server.
     * if list is already cached then data is returned from cache instead of calling server.
     * @return Either<out Failure, out List<SMSTemplate>>
     */

    suspend fun getAvailableSMSTemplates(): Either<out Failure, out List<SMSTemplate>> = withContext(Dispatchers.IO) {
        val list = smsTemplateLocalDataSource.getAvailableSMSTemplates()
        // An empty cache falls through to the server. A server that returns no templates is
        // therefore asked again on every call.
        if (Utils.isNotEmpty(list)){
            Either.Right(list)
        } else {
            // apply passes the server result back unchanged. Only a Right is cached, and a Left
            // leaves the cache as it was.
            smsTemplateDataSource.getAvailableSMSTemplates().apply {
                fold({ }, {
                    smsTemplateLocalDataSource.saveSMSTemplates(it)
                })
            }
        }
    }
}
