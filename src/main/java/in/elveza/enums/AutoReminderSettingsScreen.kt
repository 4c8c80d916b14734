/*
 * Bundles a title, an optional description, a screen type and the fragment to show into one value.
 */
package `in`.elveza.enums

import `in`.elveza.framework.FragmentBase

data class AutoReminderSettingsScreen(val title: String, val description: String?, val type: AutoReminderSettingsScreenType, val fragment: FragmentBase)
