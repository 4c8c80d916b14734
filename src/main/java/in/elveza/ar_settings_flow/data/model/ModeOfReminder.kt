/*
 * Lists the three reminder channels, each paired with its lowercase string value.
 */
package `in`.elveza.ar_settings_flow.data.model

enum class ModeOfReminder (val value:String){
    WHATS_APP("whatsapp"),
    SMS("sms"),
    EMAIL("email");
}
