package `in`.elveza.fragment.customisecommunications.data

import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.fragment.customisecommunications.data.communicationoption.CommunicationOption
import `in`.elveza.fragment.customisecommunications.data.communicationoption.CommunicationOptionsDataSource

/**
 * The ways a reminder can be sent (SMS, e-mail, WhatsApp) offered on the customise-communication
 * screen.
 */
class CommunicationOptionsRepository(
    private val communicationOptionsDataSource: CommunicationOptionsDataSource
) {
    suspend fun getCommunicationOptions(): Either<Failure, List<CommunicationOption>> =
        communicationOptionsDataSource.getCommunicationOptions()
}
