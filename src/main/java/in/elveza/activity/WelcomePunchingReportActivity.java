/*
 * Shows a three-page introduction wizard for punch-in location and time tracking on a white
 * background, with optional portrait lock on older devices. Apart from its texts, images, header
 * color and preference key, it matches the data entry wizard in structure.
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

public class WelcomePunchingReportActivity extends WelcomeActivity {

    /**
     * The base onCreate runs before the optional orientation request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lock the screen orientation to portrait
        if (Build.VERSION.SDK_INT < 26) {
            // The portrait request is made only when the API level is below 26.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected WelcomeConfiguration configuration() {
        // Stores true under show_punching_report_welcome_wizard each time the base class asks for
        // the configuration.
        LocalConfig.putBooleanValue(getApplicationContext(), "show_punching_report_welcome_wizard", true);
        // Builds three pages with colorPrimary headers and a shared gray description color. Swipe
        // to dismiss, a previous button and a fade-out exit are turned on.
        return new WelcomeConfiguration.Builder(this)
                .defaultBackgroundColor(new BackgroundColor(Color.WHITE))
                .page(new BasicPage(R.drawable.ic_punching_report_intro, "Location and time tracking", "Punch in when you reach the Customer's location & out when you leave")
                        .descriptionColor(getResources().getColor(R.color.dark_gray_secondary))
                        .headerColor(getResources().getColor(R.color.colorPrimary)))
                .page(new BasicPage(R.drawable.ic_punching_report_detail, "Timeline Report", "View the timeline report for punch details of each customer")
                        .descriptionColor(getResources().getColor(R.color.dark_gray_secondary))
                        .headerColor(getResources().getColor(R.color.colorPrimary)))
                .page(new BasicPage(R.drawable.ic_punching_report_location, "Geo Tracking", "View the map report for punched in locations")
                        .descriptionColor(getResources().getColor(R.color.dark_gray_secondary))
                        .headerColor(getResources().getColor(R.color.colorPrimary)))
                .swipeToDismiss(true)
                .showPrevButton(true)
                .exitAnimation(android.R.anim.fade_out)
                .build();
    }
}
