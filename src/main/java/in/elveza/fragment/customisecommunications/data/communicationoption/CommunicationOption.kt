/*
 * Models the channels a user can pick for communications as a closed set. Each channel carries a
 * display name and an optional icon.
 */
package `in`.elveza.fragment.customisecommunications.data.communicationoption

import android.graphics.drawable.Drawable

sealed class CommunicationOption(val name: String, val icon: Drawable? = null) {
    object DEFAULT : CommunicationOption("", null)

    class SMS(name: String, icon: Drawable? = null) : CommunicationOption(name, icon)
    class Email(name: String, icon: Drawable? = null) : CommunicationOption(name, icon)
    class WhatsApp(name: String, icon: Drawable? = null) : CommunicationOption(name, icon)
}
