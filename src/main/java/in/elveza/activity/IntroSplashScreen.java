package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.analytics.VlogUtil;
import in.elveza.databinding.ActivityIntroSplashBinding;
import in.elveza.framework.BaseActivity;
import in.elveza.framework.Injector;
import in.elveza.utils.Utils;

import javax.inject.Inject;

/**
 * First-run intro: what the app does with the user's Tally data, and a "Get started" button. Get
 * started marks the intro as seen ("is_guide_shown") and opens LoginSignUpActivity with the extras
 * and data this screen was started with, so a deep link survives the intro.
 */
public class IntroSplashScreen extends BaseActivity {

    @Inject
    public VlogUtil vlogUtil;

    private ActivityIntroSplashBinding binding;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro_splash);
        Injector.getComponent().inject(this);

        Analytics.logEvent("IntroScreen");

        binding.btnGetStarted.setOnClickListener(v -> onGetStarted());
        binding.txtBtnPrivacyPolicy.setOnClickListener(v ->
                Utils.openUrl(this, "https://www.company.example/privacy.html"));
        binding.vlogBtn.setOnClickListener(v -> vlogUtil.toggleSafely());
    }

    private void onGetStarted() {
        Analytics.logEvent("GetStarted");
        LocalConfig.putBooleanValue(context, "is_guide_shown", true);

        Intent intent = new Intent(this, LoginSignUpActivity.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null && !extras.isEmpty()) {
            intent.putExtras(extras);
        }
        intent.setData(getIntent().getData());
        startActivity(intent);
        finish();
    }

    @Override
    public String getCurrentScreen() {
        return "IntroScreen";
    }
}
