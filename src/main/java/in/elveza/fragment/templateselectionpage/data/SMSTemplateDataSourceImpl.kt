/*
 * Wraps the service's callback request for SMS templates in a suspending call that resumes with
 * either the list or a server failure.
 */
package `in`.elveza.fragment.templateselectionpage.data

import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.impl.ElveZaServicev2
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SMSTemplateDataSourceImpl(private val service: ElveZaServicev2): SMSTemplateDataSource {
    override suspend fun getAvailableSMSTemplates(): Either<out Failure, out List<SMSTemplate>> = suspendCoroutine {continuation->
        service.getAvailableSMSTemplates(object : ElveZaServicev2.GenericResponseCallback<List<SMSTemplate>> {
            override fun onSuccess(list: List<SMSTemplate>?) {
                // A null list becomes an empty one, so Right never holds null.
                continuation.resume(Either.Right(list ?: emptyList()))
            }

            override fun onFailure(message : String, code : Int){
                // Errors resume as Left with the message and code; nothing is thrown.
                continuation.resume(Either.Left(Failure.ServerError(message, code)))
            }
        })
    }
}
