/*
 * Lists the kinds of screen: old and new frequency screens for each of SMS, email and WhatsApp,
 * then the setting screens and SMS template selection.
 */
package `in`.elveza.enums

enum class AutoReminderSettingsScreenType {
    FREQUENCY_SMS_OLD,
    FREQUENCY_SMS_NEW,
    FREQUENCY_EMAIL_OLD,
    FREQUENCY_EMAIL_NEW,
    FREQUENCY_WHATSAPP_OLD,
    FREQUENCY_WHATSAPP_NEW,

    SETTING_SMS,
    SETTING_EMAIL,
    SETTING_WHATSAPP,
    SETTING_DEFAULT_BANK,
    SETTING_ADDITIONAL,
    SMS_TEMPLATE_SELECTION
}
