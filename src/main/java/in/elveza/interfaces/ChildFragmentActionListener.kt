/*
 * Child screens of the auto-reminder settings flow call these to relabel or enable the continue
 * button, switch fragments, jump to another screen, or disable reminders.
 */
package `in`.elveza.interfaces

import `in`.elveza.enums.AutoReminderSettingsScreenType

interface ChildFragmentActionListener {
    fun updateButtonLabel(isLastScreen: Boolean)
    fun updateContinueButtonStatus(validContactInputs: Boolean)
    fun showAlternateFragment(shouldShow: Boolean)
    fun navigateToThisScreenFromCurrentScreen(screenType: AutoReminderSettingsScreenType)
    fun disableAutoReminder()
}
