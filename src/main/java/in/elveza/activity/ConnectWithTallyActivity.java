/*
 * Onboarding screen that waits for the user's first Tally company to reach the server. onCreate
 * records the ids of the non-demo companies already stored on the device in knownCompanyIds, and
 * onResume arms polling. Each poll either calls getCompanies, whose callbacks compare the result
 * with that record and schedule the next poll, or shows an offline message and schedules the next
 * poll. The flags isPolling and isRouted gate the main-thread handler, so no poll runs while
 * paused or after the screen has left. Both exits clear the task and finish.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.norritro.androidcore.util.NetworkUtils;
import com.squareup.otto.Bus;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.databinding.ActivityNewConnectToTallyBinding;
import in.elveza.framework.BaseActivity;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.User;
import in.elveza.utils.Utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Tells the user how to connect Tally: install the desktop connector on the computer that runs
 * Tally, sign in there with the same e-mail and add the companies. While the screen is in front it
 * asks the server for the user's companies every {@link #POLL_INTERVAL_MILLIS}; as soon as a
 * company shows up that is neither the demo one nor among the companies the user already had, the
 * first data is on its way and company selection opens. "Explore demo company" (also asked for with the extra key_actionable =
 * {@link Actionable#START_COMPANY_DOWNLOAD}) starts the demo company download instead.
 * Back returns to the sign-up question this screen was opened from.
 */
public class ConnectWithTallyActivity extends BaseActivity implements ElveZaServicev2.GetCompaniesCallback {

    /**
     * What the caller wants done at once instead of showing the instructions.
     */
    public enum Actionable {
        /**
         * Matched case-insensitively against the key_actionable extra through toString(), so the
         * extra must hold this constant's name.
         */
        START_COMPANY_DOWNLOAD
    }

    /**
     * Preferred key for the referring screen; onCreate falls back to "ReferralScreen" when it is
     * empty.
     */
    private static final String KEY_REFERRAL_SCREEN = "key_referral_screen";
    private static final String KEY_ACTIONABLE = "key_actionable";
    private static final String DESKTOP_APP_DOWNLOAD_URL = "https://desktop-app.example/download.html";
    /**
     * 30 000 ms, so 30 s, counted from the end of one poll's response or offline check, not from
     * when the request was sent.
     */
    private static final long POLL_INTERVAL_MILLIS = 30_000L;

    @Inject
    public ElveZaServicev2 service;

    @Inject
    public Bus bus;

    private ActivityNewConnectToTallyBinding binding;
    private String referralScreen;
    private User user;
    /**
     * True only between onResume and stopPolling; pollCompanies and scheduleNextPoll check it, so
     * a response arriving after onPause does not queue another poll.
     */
    private boolean isPolling;
    /**
     * Set once when the screen leaves for company selection and never cleared, so onResume cannot
     * restart polling and a late response cannot route a second time.
     */
    private boolean isRouted;
    /**
     * Bound to the main looper, so delayed polls run on the UI thread and may touch the views.
     */
    private final Handler pollHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable kept in a field, so removeCallbacks can find and drop whatever postDelayed
     * queued.
     */
    private final Runnable pollRunnable = this::pollCompanies;
    /**
     * Baseline for detecting a new company: stored {A} with the server returning the demo company
     * and A keeps polling, while the server returning A and B routes.
     */
    private final Set<String> knownCompanyIds = new HashSet<>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_connect_to_tally);
        // Injection must finish before onResume, because the first poll uses service.
        Injector.getComponent().inject(this);

        Toolbar toolbar = binding.toolbarConnectWithTally.toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        binding.toolbarConnectWithTally.title.setText("Connect with Tally");

        referralScreen = getIntent().getStringExtra(KEY_REFERRAL_SCREEN);
        // Falls back to the "ReferralScreen" extra, the same key this screen puts in the intents
        // it sends.
        if (!Utils.isNotEmpty(referralScreen)) {
            referralScreen = getIntent().getStringExtra("ReferralScreen");
        }
        user = User.getCurrentUser(context);
        List<CompanyObject> knownCompanies = CompanyObject.getUserCompanyList(context);
        if (knownCompanies != null) {
            for (CompanyObject company : knownCompanies) {
                // Demo companies and null ids are left out, so only real companies make up the
                // baseline.
                if (company != null && !company.realmGet$isDemo() && company.realmGet$companyId() != null) {
                    knownCompanyIds.add(company.realmGet$companyId());
                }
            }
        }

        // If the demo download was asked for and started, the activity is already finishing, so
        // views and listeners are skipped and onResume will not poll because isRouted is set;
        // offline, the instructions show as usual.
        if (Actionable.START_COMPANY_DOWNLOAD.toString().equalsIgnoreCase(getIntent().getStringExtra(KEY_ACTIONABLE))
                && startDemoCompanyDownload()) {
            return;
        }

        setView();
        setClickListeners();
        logEvent("Screenview");
    }

    private void setView() {
        binding.connectTxt.setText("Connect ElveZa with Tally in 4 simple steps");
        binding.step1.setText("1");
        binding.step1Text.setText("On the computer where you run Tally, download the ElveZa desktop app from this link");
        binding.link.setText(DESKTOP_APP_DOWNLOAD_URL);
        binding.ctaCopyLink.setText("Copy link");
        binding.btnGetLink.setText("E-mail me the link");
        binding.step2.setText("2");
        // The address is appended in parentheses only when the user has a non-empty e-mail;
        // otherwise nothing is added.
        String email = user != null && Utils.isNotEmpty(user.email) ? " (" + user.email + ")" : "";
        binding.step2Text.setText("Install it and sign in with this account" + email);
        binding.step3.setText("3");
        binding.step3Text.setText("Add the companies you want on mobile. They need to be open in Tally.");
        binding.step4.setText("4");
        binding.step4Text.setText("Your data syncs on its own. This screen moves on as soon as the first data arrives.");
        binding.ctaExploreDemoCompany.setText("Explore demo company");
        binding.ctaCallSupportTeam.setText("Call support team");
        // Stays hidden until a poll fails with a message or the device is offline.
        binding.syncErrorMsg.setVisibility(View.GONE);
    }

    private void setClickListeners() {
        binding.ctaCopyLink.setOnClickListener(v -> {
            logEvent("CopyLink");
            Utils.copyToClipboard(context, DESKTOP_APP_DOWNLOAD_URL);
            Toast.makeText(context, "Link copied", Toast.LENGTH_SHORT).show();
        });
        binding.btnGetLink.setOnClickListener(v -> emailDownloadLink());
        binding.playVideoIcon.setOnClickListener(v -> playVideo());
        binding.videoLayout.setOnClickListener(v -> playVideo());
        binding.ctaExploreDemoCompany.setOnClickListener(v -> {
            logEvent("ExploreWithDemoData");
            startDemoCompanyDownload();
        });
        binding.ctaCallSupportTeam.setOnClickListener(v -> {
            logEvent("CallSupport");
            Utils.callPhoneNumber(this, getString(R.string.elveza_phone_no));
        });
    }

    /**
     * Asks the server to mail the download link and the steps to the user's e-mail address, so the
     * user can open them on the computer.
     */
    private void emailDownloadLink() {
        logEvent("SendLink");
        // The progress bar is hidden in both callbacks, so a failed request does not leave it
        // spinning.
        binding.bizProgressBar.show();
        service.sendDownloadLinkOnMail(new ElveZaServicev2.GenericResponseCallback<CommonResponse>() {
            @Override
            public void onSuccess(final CommonResponse response) {
                binding.bizProgressBar.hide();
                Toast.makeText(context, "We have e-mailed you the link", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(final String message, final int code) {
                binding.bizProgressBar.hide();
                // Shows the server's message when there is one, otherwise a generic text.
                Toast.makeText(context, Utils.isNotEmpty(message) ? message : "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void playVideo() {
        logEvent("WatchVideo");
        Utils.openUrl(this, getString(R.string.tally_connect_video_url));
    }

    /**
     * Company selection assigns the user to the demo company and downloads it. Offline nothing
     * starts and false is returned.
     */
    private boolean startDemoCompanyDownload() {
        // Offline, only a toast appears: the screen stays, and any running polling continues.
        if (!NetworkUtils.isNetworkConnected(context)) {
            Toast.makeText(context, getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show();
            return false;
        }
        // The flag is set before polling stops, so a getCompanies response already in flight sees
        // isRouted and does not route as well.
        isRouted = true;
        stopPolling();
        Intent intent = new Intent(context, ChangeCompanyActivity.class);
        intent.putExtra("isFromSignUp", true);
        intent.putExtra("ReferralScreen", getCurrentScreen());
        // NEW_TASK with CLEAR_TASK empties the back stack, so back from company selection cannot
        // return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isRouted && binding != null) {
            // Each resume polls at once instead of waiting a full interval.
            isPolling = true;
            pollCompanies();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Requests already sent still deliver their callbacks, but those callbacks no longer
        // reschedule because isPolling is now false.
        stopPolling();
    }

    private void stopPolling() {
        isPolling = false;
        pollHandler.removeCallbacks(pollRunnable);
    }

    private void pollCompanies() {
        // Covers a Runnable that was already dequeued when stopPolling ran, as well as a direct
        // call after routing.
        if (!isPolling || isRouted) {
            return;
        }
        if (NetworkUtils.isNetworkConnected(context)) {
            // Asynchronous: the next poll is queued only from successGetCompanies or
            // failureGetCompanies, so at most one request is pending at a time.
            service.getCompanies(this);
        } else {
            binding.syncErrorMsg.setText(getString(R.string.please_connect_to_internet));
            binding.syncErrorMsg.setVisibility(View.VISIBLE);
            // Offline, no request is made; the check is repeated after the interval.
            scheduleNextPoll();
        }
    }

    private void scheduleNextPoll() {
        // Removing first keeps at most one poll queued, even if several paths schedule.
        pollHandler.removeCallbacks(pollRunnable);
        if (isPolling && !isRouted) {
            pollHandler.postDelayed(pollRunnable, POLL_INTERVAL_MILLIS);
        }
    }

    @Override
    public void successGetCompanies(final List<CompanyObject> companies) {
        // A successful response clears any earlier error, even when nothing new has arrived.
        binding.syncErrorMsg.setVisibility(View.GONE);
        if (!isRouted && companies != null) {
            for (CompanyObject company : companies) {
                if (company != null && !company.realmGet$isDemo()
                        && !knownCompanyIds.contains(company.realmGet$companyId())) {
                    routeToCompanySelection();
                    return;
                }
            }
        }
        // Reached with a null list, with no new company, or after routing; scheduleNextPoll does
        // nothing in the last case.
        scheduleNextPoll();
    }

    @Override
    public void failureGetCompanies(final String err, final int errorCode) {
        // An empty error message leaves the previous text as it was, and polling goes on either
        // way.
        if (Utils.isNotEmpty(err)) {
            binding.syncErrorMsg.setText(err);
            binding.syncErrorMsg.setVisibility(View.VISIBLE);
        }
        scheduleNextPoll();
    }

    /**
     * A company of the user's own has reached the server: company selection picks it and starts
     * the download.
     */
    private void routeToCompanySelection() {
        isRouted = true;
        stopPolling();
        logEvent("CompanyConnected");
        Intent intent = new Intent(context, ChangeCompanyActivity.class);
        intent.putExtra("isFromLogin", true);
        intent.putExtra("ReferralScreen", getCurrentScreen());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Opened from the sign-up Tally answer screens (which closed themselves), back goes to that
     * answer screen again; from anywhere else it just closes.
     */
    private void navigateBack() {
        stopPolling();
        // Any referral name ending in "ExplorationModeSelection" is handed back to
        // LoginSignUpActivity through KEY_REDIRECT_TO so it can reopen that screen.
        if (referralScreen != null && referralScreen.endsWith("ExplorationModeSelection")) {
            Intent intent = new Intent(context, LoginSignUpActivity.class);
            intent.putExtra(LoginSignUpActivity.KEY_REDIRECT_TO, referralScreen);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The system back and the toolbar up button both go through navigateBack, so both stop
        // polling and may reopen sign-up.
        navigateBack();
    }

    @Override
    public void onDestroy() {
        // Stops again in case the activity is destroyed without onPause having stopped the
        // handler.
        stopPolling();
        super.onDestroy();
    }

    private void logEvent(final String eventName) {
        Map<String, Object> params = new HashMap<>();
        // ReferralScreen is added only when it is known, while CurrentScreen is always
        // "ConnectWithTally".
        if (Utils.isNotEmpty(referralScreen)) {
            params.put("ReferralScreen", referralScreen);
        }
        params.put("CurrentScreen", getCurrentScreen());
        Analytics.logEvent(eventName, params);
    }

    @Override
    public String getCurrentScreen() {
        return "ConnectWithTally";
    }
}
