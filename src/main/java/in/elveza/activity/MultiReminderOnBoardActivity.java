/*
 * Shows a three-page swipeable introduction to sending outstanding-payment reminders by email,
 * built by the welcome library from the configuration that configuration() returns. onCreate runs
 * the library's setup first and then, on older Android versions only, fixes the screen to
 * portrait. Building the configuration also records in LocalConfig that the reminder-mail wizard
 * flag is true, so the flag is set as soon as the library asks for the configuration, whether or
 * not the user reads the pages.
 */
package in.elveza.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.norritro.androidcore.config.LocalConfig;
import com.stephentuso.welcome.BackgroundColor;
import com.stephentuso.welcome.BasicPage;
import com.stephentuso.welcome.WelcomeActivity;
import com.stephentuso.welcome.WelcomeConfiguration;

import in.elveza.R;

public class MultiReminderOnBoardActivity extends WelcomeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced only below API level 26 (Android 8.0); from 26 on, the activity keeps
        // whatever orientation the system gives it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected WelcomeConfiguration configuration() {
        LocalConfig.putBooleanValue(getApplicationContext(), "show_send_reminder_mails_wizard", true);
        // All three pages share the white background and the same header and description colours;
        // swiping dismisses the screen, a previous button is shown, and leaving fades out.
        return new WelcomeConfiguration.Builder(this)
                .defaultBackgroundColor(new BackgroundColor(Color.WHITE))
                .page(new BasicPage(R.drawable.send_multiple_outstanding,
                        "Send Multiple Outstanding Reminders ",
                        "Select multiple customers and send them outstanding reminders by email.")
                        .descriptionColor(getResources().getColor(R.color.dark_gray_secondary))
                        .headerColor(getResources().getColor(R.color.colorDataEntry)))
                .page(new BasicPage(R.drawable.customer_receive_reminder_email,
                        "Customers Receive Reminder email",
                        "Your customers will receive detailed list of outstanding bills.")
                        .descriptionColor(getResources().getColor(R.color.dark_gray_secondary))
                        .headerColor(getResources().getColor(R.color.colorDataEntry)))
                .page(new BasicPage(R.drawable.follow_ups_have_never_been_easier,
                        "Followups have never been easier",
                        "Save time on payment follow up and automate your business.")
                        .descriptionColor(getResources().getColor(R.color.dark_gray_secondary))
                        .headerColor(getResources().getColor(R.color.colorDataEntry)))
                .swipeToDismiss(true)
                .showPrevButton(true)
                .exitAnimation(android.R.anim.fade_out)
                .build();
    }
}
