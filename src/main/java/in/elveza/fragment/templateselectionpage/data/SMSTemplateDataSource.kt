package `in`.elveza.fragment.templateselectionpage.data

import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either

/**
 * Remote source of templates: a Left carries the failure, a Right the list.
 */
interface SMSTemplateDataSource {
    /**
     * This method calls server to fetch SMS template list on server.
     * @return Either<out Failure, out List<SMSTemplate>>
     */
    suspend fun getAvailableSMSTemplates(): Either<out Failure, out List<SMSTemplate>>
}
