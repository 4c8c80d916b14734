/*
 * Shows a five-page introduction wizard for the data entry feature on a white background, with
 * optional portrait lock on older devices. configuration() is called by the WelcomeActivity base
 * class to get the page list. Before building the pages, it also stores true under a local
 * preference key.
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

public class WelcomeDataEntryActivity extends WelcomeActivity {

    /**
     * The base onCreate must run first, so the wizard is set up before the orientation request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lock the screen orientation to portrait
        if (Build.VERSION.SDK_INT < 26) {
            // The portrait request is made only when the API level is below 26. From API 26 up,
            // the orientation is left as it was.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected WelcomeConfiguration configuration() {
        // Writes true to show_data_entry_welcome_wizard each time the configuration is built,
        // before any page is shown.
        LocalConfig.putBooleanValue(getApplicationContext(), "show_data_entry_welcome_wizard", true);
        // Every page uses the same secondary gray for its description and colorDataEntry for its
        // header. The first page has an empty description. The wizard can be dismissed by swiping,
        // offers a previous button, and fades out on exit.
        return new WelcomeConfiguration.Builder(this)
                .defaultBackgroundColor(new BackgroundColor(Color.WHITE))
                .page(new BasicPage(R.drawable.ic_welcome_data_entry_intro, "Introducing Data Entry", "")
                        .descriptionColor(getResources().getColor(R.color.dark_gray_secondary))
                        .headerColor(getResources().getColor(R.color.colorDataEntry)))
                .page(new BasicPage(R.drawable.ic_welcome_data_entry_form, "Create & Share instantly", "Create Sales & Purchase Orders, Receipts & Payments & share them via Whatsapp, Email, etc.")
                        .descriptionColor(getResources().getColor(R.color.dark_gray_secondary))
                        .headerColor(getResources().getColor(R.color.colorDataEntry)))
                .page(new BasicPage(R.drawable.ic_data_entry_ledger_entry, "Create Ledger", "Create a new party's ledger entry instantly this gets synced to your Tally")
                        .descriptionColor(getResources().getColor(R.color.dark_gray_secondary))
                        .headerColor(getResources().getColor(R.color.colorDataEntry)))
                .page(new BasicPage(R.drawable.ic_welcome_data_entry_tally, "Auto sync with Tally", "Entries created from mobile will be automatically inserted into Tally.")
                        .descriptionColor(getResources().getColor(R.color.dark_gray_secondary))
                        .headerColor(getResources().getColor(R.color.colorDataEntry)))
                .page(new BasicPage(R.drawable.ic_welcome_data_entry_time_saver, "Save Time & Reduce Error", "Avoid duplication of entry creation thus saving time and reducing manual errors.")
                        .descriptionColor(getResources().getColor(R.color.dark_gray_secondary))
                        .headerColor(getResources().getColor(R.color.colorDataEntry)))
                .swipeToDismiss(true)
                .showPrevButton(true)
                .exitAnimation(android.R.anim.fade_out)
                .build();
    }
}
