/*
 * Declares how the list of selectable communication options is loaded, returning either a Failure
 * or the options.
 */
package `in`.elveza.fragment.customisecommunications.data.communicationoption

import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either

interface CommunicationOptionsDataSource {
    suspend fun getCommunicationOptions(): Either<Failure, List<CommunicationOption>>
}
