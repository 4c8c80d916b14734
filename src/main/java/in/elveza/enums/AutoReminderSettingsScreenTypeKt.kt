/*
 * Turns a screen type into a screen ready to show, made of a title, a description and a fragment.
 * The fragment is built with the company packed into a Bundle, and the WhatsApp fragment also gets
 * the user. The caller's listener goes to every fragment factory, but the SMS template fragment is
 * built with its no-argument constructor and gets no listener. Types with no screen here give
 * null, so callers must check the result before they use it.
 */
package `in`.elveza.enums

import android.os.Bundle
import `in`.elveza.fragment.AdditionalSettingFragment
import `in`.elveza.fragment.BankDetailFragment
import `in`.elveza.fragment.EmailMessageSettingFragment
import `in`.elveza.fragment.SMSSettingsFragment
import `in`.elveza.fragment.WhatsAppMessageSettingFragment
import `in`.elveza.fragment.templateselectionpage.presenter.SMSTemplateSelectionFragment
import `in`.elveza.framework.FragmentBase
import `in`.elveza.interfaces.ChildFragmentActionListener
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.User

/**
 * Each setting type and SMS template selection returns from inside its own branch. The three
 * new-frequency types return null at once, and the three old-frequency types reach the null at the
 * end through the else branch.
 */
fun AutoReminderSettingsScreenType.getAutoReminderCommunicationSettingsScreen(company: CompanyObject?, User:User?,listener: ChildFragmentActionListener): AutoReminderSettingsScreen? {
    var title = "";
    var description:String? = "";
    val type: AutoReminderSettingsScreenType
    var fragment: FragmentBase
    when (this) {
        // New-frequency types have no screen here and give null straight away.
        AutoReminderSettingsScreenType.FREQUENCY_SMS_NEW -> return null
        AutoReminderSettingsScreenType.FREQUENCY_EMAIL_NEW -> return null
        AutoReminderSettingsScreenType.FREQUENCY_WHATSAPP_NEW -> return null
        AutoReminderSettingsScreenType.SETTING_SMS -> {
            title = "SMS Message Settings"
            type = AutoReminderSettingsScreenType.SETTING_SMS
            description = "You can use the default message or customize what your SMS will say";
            fragment = SMSSettingsFragment.newInstance(Bundle().apply {
                // The Bundle key differs between branches: key_company_object here, company for
                // email and bank, and key_company for WhatsApp and additional settings. The
                // company may be null and is stored as it is.
                putParcelable("key_company_object", company)
            },listener)
            return AutoReminderSettingsScreen(title,description,type,fragment)
        }
        AutoReminderSettingsScreenType.SETTING_EMAIL -> {
            title = "Email Message Settings"
            type = AutoReminderSettingsScreenType.SETTING_EMAIL
            description = "You can use the default message or customize what your Email will say";
            fragment= EmailMessageSettingFragment.newInstance(Bundle().apply {
                putParcelable("company", company)
            },listener)
                return AutoReminderSettingsScreen(title,description,type,fragment)
        }
        AutoReminderSettingsScreenType.SETTING_WHATSAPP -> {
            title = "WhatsApp Message Settings"
            type = AutoReminderSettingsScreenType.SETTING_WHATSAPP
            description = "Add / Update WhatsApp Number"
            fragment= WhatsAppMessageSettingFragment.newInstance(Bundle().apply {
                putParcelable("key_company",company)
                // Only the WhatsApp screen also gets the user, which may be null just like the
                // company.
                putParcelable("key_user",User)
            },listener)
                return AutoReminderSettingsScreen(title,description,type,fragment)
        }
        AutoReminderSettingsScreenType.SETTING_DEFAULT_BANK -> {
            title = "Default Bank Account Details"
            type = AutoReminderSettingsScreenType.SETTING_DEFAULT_BANK
            description = "Select the default bank account details you wish to share with your Auto Reminders"
            fragment= BankDetailFragment.newInstance(Bundle().apply {
                putParcelable("company",company)
            },listener)
                return AutoReminderSettingsScreen(title,description,type,fragment)
        }
        AutoReminderSettingsScreenType.SETTING_ADDITIONAL -> {
            title = "Additional Settings"
            type = AutoReminderSettingsScreenType.SETTING_ADDITIONAL
            description = "Decide when the reminders are not to be sent based on total outstanding amount and most recent payment details"
            fragment= AdditionalSettingFragment.newInstance(Bundle().apply {
                putParcelable("key_company",company)
            },listener)
            return AutoReminderSettingsScreen(title,description,type,fragment)
        }
        AutoReminderSettingsScreenType.SMS_TEMPLATE_SELECTION -> {
            title = "SMS Template"
            type = AutoReminderSettingsScreenType.SMS_TEMPLATE_SELECTION
            description = "Select the template of your SMS shared with your customers"
            // Unlike the other branches, this fragment gets neither a Bundle nor the listener, so
            // no company or user is passed to it here.
            fragment = SMSTemplateSelectionFragment()
            return AutoReminderSettingsScreen(title,description,type,fragment)
        }
        else -> {}
    }
    return null
}
