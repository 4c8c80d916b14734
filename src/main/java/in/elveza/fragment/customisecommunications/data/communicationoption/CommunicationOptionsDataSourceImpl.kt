/*
 * Builds the communication options from string and drawable resources and picks which set to offer
 * based on the subscription type. The list is always wrapped in Either.Right, so this source never
 * reports a Failure.
 */
package `in`.elveza.fragment.customisecommunications.data.communicationoption

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import `in`.elveza.R
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.utils.Utils

/**
 * The default Context is the application instance, so strings and drawables resolve against
 * app-level resources rather than an Activity.
 */
class CommunicationOptionsDataSourceImpl(
    val context: Context = ElveZaApplication.getInstance()
) : CommunicationOptionsDataSource {
    override suspend fun getCommunicationOptions(): Either<Failure, List<CommunicationOption>> {
        // International subscriptions get only Email. All others get SMS, Email and WhatsApp in
        // that order, so list positions are fixed within each case.
        val isInternationalSubscription = Utils.isInternationalSubscription(context)
        val communicationOptions = if (isInternationalSubscription) {
            val emailOption = CommunicationOption.Email(
                context.getString(R.string.email),
                ResourcesCompat.getDrawable(context.resources, R.drawable.ic_email_new, null)
            )
            listOf(emailOption)
        } else {
            val smsOption = CommunicationOption.SMS(
                context.getString(R.string.sms),
                ResourcesCompat.getDrawable(context.resources, R.drawable.ic_sms_new, null)
            )

            val emailOption = CommunicationOption.Email(
                context.getString(R.string.email),
                ResourcesCompat.getDrawable(context.resources, R.drawable.ic_email_new, null)
            )

            val waOption = CommunicationOption.WhatsApp(
                context.getString(R.string.whatsapp),
                ResourcesCompat.getDrawable(context.resources, R.drawable.ic_whatsapp_new, null)
            )

            listOf(smsOption, emailOption, waOption)
        }
        return Either.Right(communicationOptions)
    }
}
