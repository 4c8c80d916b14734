/*
 * Converts reminder mode strings into ModeOfReminder constants by comparing each one with the
 * constants' value text, ignoring case.
 */
@file:JvmName("ModeOfReminderKt")

package `in`.elveza.ar_settings_flow.data.model

/**
 * Returns null for unmatched text; for example "SMS" gives SMS, but "text" gives null.
 */
fun String.getModeOfReminder(): ModeOfReminder? {
    return when {
        ModeOfReminder.WHATS_APP.value.equals(this, true)-> ModeOfReminder.WHATS_APP
        ModeOfReminder.SMS.value.equals(this, true)-> ModeOfReminder.SMS
        ModeOfReminder.EMAIL.value.equals(this, true)-> ModeOfReminder.EMAIL
        else -> null
    }
}

/**
 * Skips null and unmatched entries, so the result can be shorter than the input; duplicates are
 * kept in their order.
 */
fun List<String?>.getModeOfReminder():List<ModeOfReminder>{
    val listOfMode = mutableListOf<ModeOfReminder>()
    forEach {
        it?.getModeOfReminder()?.let {
            listOfMode.add(it)
        }
    }
    return listOfMode
}
