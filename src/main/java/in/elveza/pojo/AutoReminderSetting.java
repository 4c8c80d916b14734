/*
 * Describes one row of the auto reminder settings screen: title, subtitle, description, selected
 * time, a slug naming the option and a type number. getAllSettingOption builds the fixed list of
 * rows, filled only for admins and in a set order. Each call creates new row objects, so callers
 * may change them freely.
 */
package in.elveza.pojo;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class AutoReminderSetting {

    /**
     * getAllSettingOption uses this as the first row's subtitle.
     */
    public static String TURN_OFF_MESSAGE = "To disable reminders, turn 'Auto Reminder' off";
    public static String TURN_ON_MESSAGE = "To enable reminders, turn 'Auto Reminder' On.";
    public String title;
    public String subTitle, description;
    public long selectedTime;
    public AutoReminderSettingSlug slug;
    public int count = 0;
    public int type;

    /**
     * Identifies which option a row stands for, independent of its displayed title.
     */
    public enum AutoReminderSettingSlug {
        AUTO_REMINDER, MANAGE_CONTACTS, TIME_SELECTION, REMINDER_FREQUENCY, AUTO_REMINDER_REPORT, SMS_MESSAGE_SETTING, EMAIL_MESSAGE_SETTING, ADDITIONAL_SETTING, DEFAULT_BANK_ACCOUNT, CUSTOMISE_COMMUNICATION_SETTING
    }

    public boolean enable;

    /**
     * Returns an empty list when isAdmin is false; otherwise it returns eight rows in the order
     * added here. The types run 0, 1, 2, 3, then 4 for three rows and 5 for the last, so type does
     * not pick out a single row; slug does.
     */
    public static List<AutoReminderSetting> getAllSettingOption(final boolean isAdmin) {
        List<AutoReminderSetting> listOfSettings = new ArrayList<>();
        if (isAdmin) {
            AutoReminderSetting r = new AutoReminderSetting();
            r.title = "Auto Reminder";
            r.subTitle = TURN_OFF_MESSAGE;
            r.selectedTime = 0;
            r.description = "";
            r.slug = AutoReminderSettingSlug.AUTO_REMINDER;
            r.type = 0;
            listOfSettings.add(r);

            r = new AutoReminderSetting();
            r.title = "Manage Contacts";
            r.description = "";
            r.slug = AutoReminderSettingSlug.MANAGE_CONTACTS;
            r.type = 1;
            listOfSettings.add(r);

            r = new AutoReminderSetting();
            r.title = "Time";
            // Takes 11:00 in the default time zone as milliseconds since midnight: 11 × 3,600,000
            // = 39,600,000.
            r.selectedTime = new DateTime().withTime(11, 0, 0, 0).getMillisOfDay();
            r.subTitle = "All 'Auto Reminders' will be sent at this time";
            // For this row the description repeats the subtitle text.
            r.description = r.subTitle;

            r.slug = AutoReminderSettingSlug.TIME_SELECTION;
            r.type = 2;
            listOfSettings.add(r);

            r = new AutoReminderSetting();
            r.title = "Reminder Frequency";
            r.subTitle = "Set or Update Reminder Frequencies";
            // The zero in this text is a literal; it is not computed from the count field.
            r.description = "0 Customers Are Being Reminded";
            r.slug = AutoReminderSettingSlug.REMINDER_FREQUENCY;
            r.type = 3;
            listOfSettings.add(r);

            r = new AutoReminderSetting();
            r.title = "Auto Reminder Report";
            r.subTitle = "Check the report of sent reminders";
            r.description = "";
            r.slug = AutoReminderSettingSlug.AUTO_REMINDER_REPORT;
            r.type = 4;
            listOfSettings.add(r);

            r = new AutoReminderSetting();
            r.title = "Customise Communication";
            r.subTitle = "You can send your preferred message";
            r.description = "";
            r.slug = AutoReminderSettingSlug.CUSTOMISE_COMMUNICATION_SETTING;
            r.type = 4;
            listOfSettings.add(r);

            r = new AutoReminderSetting();
            r.title = "Additional Settings";
            r.subTitle = "Set base price, last payment counter";
            r.description = "";
            r.slug = AutoReminderSettingSlug.ADDITIONAL_SETTING;
            r.type = 4;
            listOfSettings.add(r);

            r = new AutoReminderSetting();
            r.title = "Default Bank Account";
            r.subTitle = "Select the default bank account details you wish to share";
            r.description = "";
            r.slug = AutoReminderSettingSlug.DEFAULT_BANK_ACCOUNT;
            r.type = 5;
            listOfSettings.add(r);
        }
        return listOfSettings;
    }

}
