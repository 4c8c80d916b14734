package in.elveza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.framework.Injector;
import in.elveza.pojo.Partner;
import in.elveza.receiver.ElveZaCampaignTrackingReceiver;
import in.elveza.utils.Utils;

import javax.inject.Inject;

/**
 * Launcher. Shows the app logo, and the partner's name when the stored partner has branding on,
 * then routes. A user who is signed in, or who has already seen the intro, goes to
 * LoginSignUpActivity, which resumes the stored sign-in or shows the e-mail screen; anyone else
 * sees the intro first. The launch intent's extras and data (deep link) travel on to the next
 * screen. Until sign-in is done, the Play install referrer is read so its utm values are in place
 * when the user signs in or signs up.
 */
public class SplashScreen extends AppCompatActivity {

    private static final long SPLASH_DELAY_MILLIS = 1000L;

    /**
     * The component's inject(SplashScreen) sets nothing, so onCreate falls back to the application
     * context.
     */
    @Inject
    Context context;

    @BindView(R.id.partner_name)
    TextView partnerNameView;

    @BindView(R.id.partner_header)
    TextView partnerHeaderView;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable routeRunnable = this::route;
    private Unbinder unbinder;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        if (context == null) {
            context = getApplicationContext();
        }
        setContentView(R.layout.activity_splash_screen);
        unbinder = ButterKnife.bind(this);

        showPartnerBranding();

        if (!LocalConfig.getBooleanValue(context, "is_signin_done", false)) {
            new ElveZaCampaignTrackingReceiver(context).getCampaignTrackingData();
        }

        handler.postDelayed(routeRunnable, SPLASH_DELAY_MILLIS);
    }

    private void showPartnerBranding() {
        Partner partner = Partner.getCurrentPartner(context);
        if (partner != null && partner.isBrandingEnabled() && Utils.isNotEmpty(partner.name)) {
            partnerHeaderView.setText("In association with");
            partnerNameView.setText(partner.name);
            partnerHeaderView.setVisibility(View.VISIBLE);
            partnerNameView.setVisibility(View.VISIBLE);
        } else {
            partnerHeaderView.setVisibility(View.GONE);
            partnerNameView.setVisibility(View.GONE);
        }
    }

    private void route() {
        if (isFinishing()) {
            return;
        }
        final boolean isSignInDone = LocalConfig.getBooleanValue(context, "is_signin_done", false);
        final boolean isIntroShown = LocalConfig.getBooleanValue(context, "is_guide_shown", false);
        final Class<?> target = (isSignInDone || isIntroShown) ? LoginSignUpActivity.class : IntroSplashScreen.class;

        final Intent next = new Intent(this, target);
        final Intent launchIntent = getIntent();
        if (launchIntent != null) {
            final Bundle extras = launchIntent.getExtras();
            if (extras != null && !extras.isEmpty()) {
                next.putExtras(extras);
            }
            next.setData(launchIntent.getData());
        }
        startActivity(next);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(routeRunnable);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
