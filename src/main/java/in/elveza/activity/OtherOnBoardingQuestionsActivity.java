/*
 * After the toolbar is set up, onCreate adds the first question fragment only on a fresh start and
 * passes itself as the fragment's listener. The last page calls updateUser, which reads the three
 * answers from LocalConfig, checks that none is empty and that the network is up, then calls the
 * service with this activity as callback. Success stores the returned user, writes the setting and
 * finishes; failure shows a message and keeps the screen open for another try. Home and back both
 * go through onCancelOnBoarding.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.R;
import in.elveza.core.Constants;
import in.elveza.databinding.ActivityOtherOnboardingQuestionsBinding;
import in.elveza.fragment.OnBoardOtherQuestionsFragment;
import in.elveza.framework.BaseActivity;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.User;
import in.elveza.utils.Utils;

import javax.inject.Inject;

/**
 * Profile questions for a user who already answered the Tally question at sign-up: line of
 * business, company size and role, one page each (OnBoardOtherQuestionsFragment). The answers are
 * kept in LocalConfig by the pages; submit sends them with the user to the server, marks the
 * onboarding setting "UPDATED" and closes. Leaving early records the skip time.
 */
public class OtherOnBoardingQuestionsActivity extends BaseActivity implements
        OnBoardOtherQuestionsFragment.Listener, ElveZaServicev2.UpdateUserCallback {

    /**
     * Intent extra naming the screen that opened onboarding; it is passed on to the fragment.
     */
    private static final String KEY_REFERRAL_SCREEN = "key_referral_screen";

    @Inject
    public ElveZaServicev2 service;

    private ActivityOtherOnboardingQuestionsBinding binding;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_other_onboarding_questions);
        Injector.getComponent().inject(this);

        Toolbar toolbar = binding.toolbarOtherTallyQuestion.toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        binding.toolbarOtherTallyQuestion.title.setText("Tell us about your business");

        // After recreation the fragment manager restores the existing fragment, so a second one is
        // not added.
        if (savedInstanceState == null) {
            String referralScreen = getIntent().getStringExtra(KEY_REFERRAL_SCREEN);
            // A missing or empty extra falls back to this screen's own name.
            if (!Utils.isNotEmpty(referralScreen)) {
                referralScreen = getCurrentScreen();
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, OnBoardOtherQuestionsFragment.newInstance(referralScreen, this))
                    .commit();
        }
    }

    /**
     * Called by the last page's submit. Sends the stored answers once all three are given.
     */
    public void updateUser() {
        User user = User.getCurrentUser(context);
        // Without a current user the screen closes with neither a skip time nor the completed
        // setting recorded.
        if (user == null) {
            finish();
            return;
        }
        user.lineOfBusiness = LocalConfig.getStringValue(context, "line_of_business_question");
        user.companySize = LocalConfig.getStringValue(context, "company_size_question");
        user.companyRole = LocalConfig.getStringValue(context, "role_question");
        // The answers are only set on the in-memory user so far; if any is empty nothing is stored
        // or sent.
        if (!Utils.isNotEmpty(user.lineOfBusiness) || !Utils.isNotEmpty(user.companySize)
                || !Utils.isNotEmpty(user.companyRole)) {
            Toast.makeText(context, "Please answer all the questions", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NetworkUtils.isNetworkConnected(context)) {
            Toast.makeText(context, getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        CompanyObject company = CompanyObject.getCurrCompany(context);
        // Both callbacks hide the progress bar, so it stays visible until the request ends.
        binding.bizProgressBar.show();
        service.updateUser(company != null ? company.realmGet$subscriptionId() : null, user, this);
    }

    @Override
    public void successUpdateUser(final User user) {
        binding.bizProgressBar.hide();
        // A null user in the response still completes onboarding; the stored user is left as it
        // was.
        if (user != null) {
            User.putCurrentUser(context, user);
        }
        // Written only on success; a failed request leaves the setting unchanged.
        LocalConfig.putStringValue(context, Constants.ON_BOARDING_SETTING, "UPDATED");
        onCompleteOnBoarding();
    }

    @Override
    public void failureUpdateUser(final String err, final int errorCode) {
        binding.bizProgressBar.hide();
        // Shows the server's message when there is one, else a generic one.
        Toast.makeText(context, Utils.isNotEmpty(err) ? err : "Something went wrong", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelOnBoarding() {
        // Stores the skip moment in milliseconds since the epoch.
        LocalConfig.putLongValue(context, Constants.ON_BOARDING_SETTING_SKIPPED, System.currentTimeMillis());
        finish();
    }

    @Override
    public void onCompleteOnBoarding() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onCancelOnBoarding();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        onCancelOnBoarding();
    }

    @Override
    public String getCurrentScreen() {
        return "OtherOnBoardingQuestions";
    }
}
