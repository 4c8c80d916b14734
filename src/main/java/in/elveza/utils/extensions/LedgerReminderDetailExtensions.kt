/*
 * Turns a ledger's list of LedgerSettings into reminder text, frequency objects, lookup maps and
 * rebuilt settings. getNextReminderMessage asks each non-inactive setting for its next time
 * through getMillisForPeriod and formats the earliest one. The filter helpers keep only ledgers
 * that hold an ACTIVE setting, and the map helpers key ledgers by name. setARSettingsForLedgers
 * copies ledgers and rebuilds their settings from the chosen modes and frequencies.
 * createFrequencyObject and getSelectedFrequency convert between those settings and frequency
 * objects.
 */
package `in`.elveza.utils.extensions

import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.ar_settings_flow.data.model.LedgerSettings
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.pojo.Frequency
import `in`.elveza.pojo.RecurringFrequencyObject
import `in`.elveza.utils.Utils
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Returns null when no setting yields a time. The date part comes from the earliest setting, but
 * the time after "@" is always formatted from timeMillis.
 */
fun LedgerReminderDetail.getNextReminderMessage(timeMillis: Long): String? {
    if (settings.isEmpty()) {
        return null
    }
    var minMillis: Long? = null
    var nearestSetting: LedgerSettings? = null
    for (setting in settings) {
        if (setting.status != LedgerSettings.Status.INACTIVE) {
            // A setting whose millis is null can still be kept if it is the first candidate, but
            // any later setting with a real time displaces it. A null that survives makes the
            // result null below.
            val millis = setting.getMillisForPeriod(timeMillis)
            // The first active setting is always taken, later ones only if they are sooner
            if (nearestSetting == null || (millis != null && (minMillis == null || minMillis > millis))) {
                minMillis = millis
                nearestSetting = setting
            }
        }
    }

    val nextMillis = minMillis
    return if (nearestSetting != null && nextMillis != null) {
        StringBuilder().apply {
            // getMillisForPeriod returns Long.MAX_VALUE for ON_BILL_DUE, so that text only shows
            // when no setting has a dated time. For example, an ON_BILL_DUE setting next to a
            // DAILY one shows the DAILY date.
            if (nextMillis != Long.MAX_VALUE) {
                append(Utils.getUpdatedNextReminderDate(DateTime(nextMillis).toString(DateTimeFormat.forPattern("dd MMM yy"))))
                append(" @ ")
                append(Utils.getFormattedStringForARTime(timeMillis))
            } else {
                append("On Bill Due Date")
            }
        }.toString()
    } else null
}

fun LedgerReminderDetail.getAnyActiveSetting(): LedgerSettings? {
    // Only ACTIVE counts here, unlike getNextReminderMessage, which accepts any status other than
    // INACTIVE.
    return settings.firstOrNull { it.status == LedgerSettings.Status.ACTIVE }
}

internal fun List<RecurringFrequencyObject>.getSelectedFrequency(
    settings: List<LedgerSettings>?,
    mode: ModeOfReminder
): RecurringFrequencyObject? {
    // Uses the frequency of the first setting in the given mode; with null settings, no such
    // setting or no frequency, nothing is matched.
    val frequency = settings?.firstOrNull { it.mode == mode }?.frequency ?: return null
    return this.firstOrNull {
        val settingsFrequency = it.frequency
        // A candidate needs the same period plus matching per-period details. For WEEKLY and
        // MONTHLY the candidate's days only have to contain the setting's days, so candidate days
        // [1, 15] match setting days [15], and null setting days match any candidate with non-null
        // days.
        settingsFrequency?.period == frequency.period && when (settingsFrequency?.period) {
            // A missing cycle on the setting is compared as 7.
            ARFrequency.Period.ON_BILL_DUE -> settingsFrequency.noOfDaysCycleAfterDueDate == (frequency.noOfDaysCycleAfterDueDate
                ?: 7)

            ARFrequency.Period.DAILY -> true
            ARFrequency.Period.WEEKLY -> settingsFrequency.days != null && settingsFrequency.days.containsAll(
                frequency.days ?: listOf()
            ) && settingsFrequency.frequencyOfWeek == frequency.frequencyOfWeek

            ARFrequency.Period.MONTHLY -> settingsFrequency.days != null && settingsFrequency.days.containsAll(
                frequency.days ?: listOf()
            )

            null -> false
        }
    }
}

internal fun LedgerReminderDetail.createFrequencyObject(): Frequency {
    // Settings without a frequency are dropped. The slot is chosen by the frequency's own mode,
    // and a later active frequency in the same mode overwrites an earlier one.
    val activeFrequencies = settings.filter { it.status == LedgerSettings.Status.ACTIVE }
        .mapNotNull { setting ->
            setting.frequency
        }

    var smsFrequency: ARFrequency? = null
    var emailFrequency: ARFrequency? = null
    var whatsAppFrequency: ARFrequency? = null

    activeFrequencies.forEach {
        when (it.mode) {
            ModeOfReminder.EMAIL -> {
                emailFrequency = ARFrequency(it.mode, it.period, it.days, it.noOfDaysCycleAfterDueDate, it.frequencyOfWeek)
            }

            ModeOfReminder.SMS -> {
                smsFrequency = ARFrequency(it.mode, it.period, it.days, it.noOfDaysCycleAfterDueDate, it.frequencyOfWeek)
            }

            ModeOfReminder.WHATS_APP -> {
                whatsAppFrequency = ARFrequency(it.mode, it.period, it.days, it.noOfDaysCycleAfterDueDate, it.frequencyOfWeek)
            }
        }
    }

    return Frequency("Default Frequency", smsFrequency, emailFrequency, whatsAppFrequency)
}

internal fun List<LedgerReminderDetail?>.getTheActiveLedgers(): List<LedgerReminderDetail> =
    this.mapNotNull {
        it?.getTheActiveLedgers()
    }

/**
 * Returns the ledger itself, not a copy, when it has at least one ACTIVE setting.
 */
internal fun LedgerReminderDetail.getTheActiveLedgers(): LedgerReminderDetail? =
    if (getAnyActiveSetting() == null) null else this

internal fun List<LedgerReminderDetail>.getLedgerSettingsMap(): Map<String, Pair<List<LedgerSettings>, List<ModeOfReminder>>> {
    return mutableMapOf<String, Pair<List<LedgerSettings>, List<ModeOfReminder>>>().apply {
        // Ledgers with empty settings are skipped through the labelled return, and a later ledger
        // with the same name replaces the earlier entry.
        this@getLedgerSettingsMap.forEach ledger@{ ledger ->
            val ledgerSettings = ledger.settings.ifEmpty { return@ledger }
            val modes = ledgerSettings.map { it.mode }.distinct()
            set(ledger.name, ledgerSettings to modes)
        }
    }
}

internal fun List<LedgerReminderDetail>.getReminderDetailsMap(): Map<String, LedgerReminderDetail> =
    mutableMapOf<String, LedgerReminderDetail>().apply {
        // Keyed by name, so the last ledger with a repeated name wins.
        this@getReminderDetailsMap.forEach {
            set(it.name, it)
        }
    }

internal fun List<LedgerReminderDetail?>.setARSettingsForLedgers(
    companyId: String?,
    modes: List<ModeOfReminder>,
    frequencies: List<ARFrequency>
): List<LedgerReminderDetail> = mapNotNull {
    // A null or empty companyId maps every entry to null, so the whole result is empty.
    if (companyId.isNullOrEmpty() || it == null) {
        null
    } else {
        // Settings are rebuilt on a copy of each ledger.
        it.copy().setARSettingsForLedgers(companyId, modes, frequencies)
    }
}

internal fun LedgerReminderDetail.setARSettingsForLedgers(
    companyId: String,
    modes: List<ModeOfReminder>,
    frequencies: List<ARFrequency>
): LedgerReminderDetail {
    val oldSettings = settings.map { it.copy() }

    val newSettings = mutableListOf<LedgerSettings>()
    // Each requested mode gets a new ACTIVE setting carrying the first frequency given for that
    // mode, or null if there is none. A mode listed twice yields two settings.
    modes.forEach {
        newSettings.add(
            LedgerSettings(
                companyId,
                name,
                it,
                LedgerSettings.Status.ACTIVE,
                frequency = frequencies.firstOrNull { frequency -> frequency.mode == it }
            )
        )
    }
    // Old settings in a requested mode are replaced, and the rest stay as INACTIVE copies. For
    // example, old SMS and EMAIL with modes [EMAIL, WHATS_APP] give active EMAIL and WHATS_APP
    // plus inactive SMS.
    oldSettings.forEach {
        if (!modes.contains(it.mode)) {
            newSettings.add(
                it.copy(status = LedgerSettings.Status.INACTIVE)
            )
        }
    }

    return this.copy(settings = newSettings)
}

/**
 * @param requireMobileAndWhatsApp Emails are always required.
 */
internal fun List<LedgerReminderDetail?>.getInvalidContactsLedgerNames(requireMobileAndWhatsApp: Boolean): List<String> {
    // Null ledgers are skipped, and valid ledgers return null and drop out, so only the names to
    // report remain.
    return mapNotNull {
        it?.getInvalidContactsLedgerNames(requireMobileAndWhatsApp)
    }
}

/**
 * @param requireMobileAndWhatsApp Emails are always required.
 */
internal fun LedgerReminderDetail.getInvalidContactsLedgerNames(requireMobileAndWhatsApp: Boolean): String? {
    // Email contacts are checked first, and mobile and WhatsApp contacts matter only when
    // requireMobileAndWhatsApp is true.
    return if (contacts.hasEmailContacts && (!requireMobileAndWhatsApp || (contacts.hasMobileContacts && contacts.hasWhatsAppContacts))) {
        null
    } else {
        name
    }
}
