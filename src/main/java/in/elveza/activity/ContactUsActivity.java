/*
 * Builds a help screen with FAQ entries that open ticket-service categories, call and chat
 * actions, a my-tickets entry and a partner-assistance section whose form depends on whether a
 * partner is known. onCreate injects dependencies, binds the layout, and reads the referral screen
 * and an optional redirect extra. It then takes the partner from local storage or fetches it by
 * the user's partner code. setPartnerView runs once the partner question is settled, either at
 * once or from the fetch callbacks. Every analytics event rebuilds the shared analyticsAttributes
 * map through setAnalyticsAttributes just before logging it. The activity also sends issue reports
 * from the bottom sheet through the service, and it counts quick taps on the scroll area to toggle
 * a debug setting.
 */
package in.elveza.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.databinding.ActivityContactUsBinding;
import in.elveza.fragment.CreateTicketBottomSheetFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.notification.TicketResponse;
import in.elveza.pojo.ElveZaDebug;
import in.elveza.pojo.GetPartnerResponse;
import in.elveza.pojo.Partner;
import in.elveza.pojo.ReportIssueFeature;
import in.elveza.pojo.User;
import in.elveza.service.TicketService;
import in.elveza.utils.DeeplinkUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ElveZaHeaderDescriptionView;
import in.elveza.view.ReportIssueView;
import in.elveza.view.SuccessfulTicketRegisterDialog;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ContactUsActivity extends ActivityBase implements ElveZaServicev2.GetPartnerCallback, ElveZaServicev2.ReportIssueFeatureCallback, CreateTicketBottomSheetFragment.CreateTicketBottomSheetListener, View.OnTouchListener {

    /**
     * The four ids are kept as strings and parsed with Long.parseLong only when a FAQ entry is
     * tapped; the result is passed as the department id to TicketService.startSubCategory.
     */
    private static final String DATA_SECURITY = "175107000017430714";
    private static final String HOW_TO_SETUP = "175107000016231021";
    private static final String NEED_HELP_PURCHASING = "175107000018603330";
    private static final String FAQS = "175107000016265045";
    @Inject
    public ElveZaServicev2 elveZaServicev2;
    private ActivityContactUsBinding binding;
    private String referralScreen;
    private User user;
    private Partner partner;
    /**
     * This one map is cleared and refilled before each logEvent, so it holds only the attributes
     * of the most recent event.
     */
    private final Map<String, Object> analyticsAttributes = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * These are the tap-gesture state for onTouch: noOfTouch counts consecutive quick taps,
     * lastTimeTouchMs is when the last counted tap ended, and touchDownMs is when the current
     * press began.
     */
    private int noOfTouch = 0;
    private long lastTimeTouchMs = 0;
    private long touchDownMs = 0;
    /**
     * This is set at the end of onCreate and is reported as TimeTriggered only by the back-press
     * event.
     */
    private long timeFirstTriggered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);
        Toolbar toolbar = binding.toolbarContactUs.toolbar;
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The action bar title is blanked, and the toolbar itself then gets the "Help" title.
            supportActionBar.setTitle("");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Help");
        Intent intent = getIntent();
        if (intent != null) {
            referralScreen = intent.getStringExtra("ReferralScreen");
            if (intent.hasExtra("redirectToScreen")) {
                String redirectTo = intent.getStringExtra("redirectToScreen");
                // The endpoint is matched case-insensitively; on a match the support number is
                // dialled at once, before the rest of the screen is set up.
                if (Utils.isNotEmpty(redirectTo) && DeeplinkUtils.INSTANCE.getCONTACT_SUPPORT_ENDPOINT().equalsIgnoreCase(redirectTo)) {
                    callUs();
                }
            }
        }
        partner = Partner.getCurrentPartner(context);
        user = User.getCurrentUser(context);
        // There are three cases: a stored partner, a user with a partner code (fetch first), or
        // neither. Only the fetch case defers setPartnerView to successGetPartner or
        // failureGetPartner.
        if (partner == null) {
            if (user != null) {
                String partnerCode = "";
                if (Utils.isNotEmpty(user.partnerCode)) {
                    partnerCode = user.partnerCode;
                }
                if (Utils.isNotEmpty(partnerCode)) {
                    elveZaServicev2.getPartner(user.partnerCode, this);
                } else {
                    setPartnerView();
                }
            } else {
                setPartnerView();
            }
        } else {
            setPartnerView();
        }
        // setView does not depend on the partner, so it runs even while a partner fetch is still
        // pending.
        setView();
        timeFirstTriggered = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume records the current time and, if present, the referral screen.
        setAnalyticsAttributes(false, true, false, "");
    }

    private void setView() {

        // The FAQ list starts expanded.
        showFaqLayout(true);

        // The scroll area's touch listener is the debug-mode tap detector in onTouch.
        binding.scrollableLayout.setOnTouchListener(this);
        binding.dataSecurityLayout.setOnClickListener(v -> showDataSecurityActivity());
        binding.setupElveZaLayout.setOnClickListener(v -> showSetupElveZa());
        binding.helpPurchasingLayout.setOnClickListener(v -> showHelpPurchasingElveZa());
        binding.otherLayout.setOnClickListener(v -> showOtherActivity());
        binding.partnerPhoneView.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) v -> {
            // The partner can still be null here while the fetch is pending or after it failed; a
            // tap then does nothing.
            if (partner != null) {
                setAnalyticsAttributes(false, false, false, "");
                Analytics.logEvent("callPartner", analyticsAttributes);
                Utils.callPhoneNumber(this, partner.phone);
            }
        });
        binding.callCustomerSupport.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) v -> {
            setAnalyticsAttributes(false, false, false, "");
            Analytics.logEvent("callCustomerSupportPartner", analyticsAttributes);
            callUs();
        });
        binding.chatWithCustomerSupport.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) v -> {
            setAnalyticsAttributes(false, false, false, "");
            Analytics.logEvent("contactUsChat", analyticsAttributes);
            // Chat starts only for a signed-in user; the analytics event is logged either way.
            if (user != null) {
                Utils.startZohoChat(user);
            }
        });
        binding.myTicketLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> showMyTicketActivity());

    }

    /**
     * addTimeExit chooses between the current time and the creation time for TimeTriggered.
     * showPreviousScreen adds ReferralScreen, and addType with a non-empty type adds Type.
     */
    private void setAnalyticsAttributes(final boolean addTimeExit, final boolean showPreviousScreen, final boolean addType, final String type) {
        final long currentTime = System.currentTimeMillis();
        // Clearing stops keys from an earlier event leaking in, such as a Type left over from a
        // FAQ tap.
        analyticsAttributes.clear();
        if (addType && Utils.isNotEmpty(type)) {
            analyticsAttributes.put("Type", type);
        }
        if (!addTimeExit) {
            analyticsAttributes.put("TimeTriggered", currentTime);
        } else {

            analyticsAttributes.put("TimeTriggered", timeFirstTriggered);

        }
        if (showPreviousScreen) {
            if (Utils.isNotEmpty(referralScreen)) {
                analyticsAttributes.put("ReferralScreen", referralScreen);
            }
        }
        // When a user exists, UserId and Email are always present, as empty strings if missing.
        // For example, a Data Security tap logs Type = the layout's text, TimeTriggered = now,
        // UserId and Email.
        if (user != null) {
            String userId = "";
            String emailId = "";
            if (Utils.isNotEmpty(user.id)) {
                userId = user.id;
            }
            if (Utils.isNotEmpty(user.email)) {
                emailId = user.email;
            }
            analyticsAttributes.put("UserId", userId);
            analyticsAttributes.put("Email", emailId);
        }
    }

    private void showFaqLayout(final boolean shouldShow) {

        int visibility = shouldShow ? View.VISIBLE : View.GONE;

        // Expanded shows the expand icon and collapsed shows the right arrow, the same pairing
        // used by the partner section.
        Drawable faq_drawable = shouldShow ? getDrawable(R.drawable.ic_expand) : getDrawable(R.drawable.ic_arrow_right);

        binding.layoutFaqs.setVisibility(visibility);

        binding.faqLayout.setEndDrawable(faq_drawable);

        // The listener is registered again on every toggle, replacing the earlier one. The next
        // state is the opposite of layoutFaqs' current visibility.
        binding.faqLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            setAnalyticsAttributes(false, false, false, "");
            Analytics.logEvent("contactUsFAQ", analyticsAttributes);
            showFaqLayout(!ViewExtensionsKt.isVisible(binding.layoutFaqs));
        });
    }

    private void showMyTicketActivity() {
        setAnalyticsAttributes(false, false, false, "");
        Analytics.logEvent("contactUsMyTicket", analyticsAttributes);

        // The ticket list opens only after authentication succeeds.
        TicketService.authenticate(context, new TicketService.OnTicketServiceAuthCallback() {
            @Override
            public void success() {
                TicketService.startMyTicketActivity(ContactUsActivity.this);
            }

            @Override
            public void failure() {
                // On failure, the toast is posted to the UI thread because the callback thread is
                // not known. The report-issue sheet is shown only while the activity is still
                // running.
                if (Utils.isActivityRunning(ContactUsActivity.this)) {
                    runOnUiThread(() -> Toast.makeText(ContactUsActivity.this.context, "Failed to open the help system. Please email us at " + Constants.HELP_EMAIL_ID + " so that we can assist you.", Toast.LENGTH_SHORT).show());
                    ReportIssueView.newInstance(R.color.primary).show(getSupportFragmentManager().beginTransaction(), ContactUsActivity.class.getName());
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and every item, home or not, is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    private void callUs() {
        Utils.callPhoneNumber(this, context.getResources().getString(R.string.elveza_phone_no));
    }

    private void startTicketService(long departmentId, String departmentName) {
        TicketService.startSubCategory(this, departmentId, departmentName);
    }

    @Override
    public void successGetPartner(GetPartnerResponse wrapper) {
        // A missing response or partner leaves the field as it was; a found partner is also saved
        // with putCurrentPartner.
        if (wrapper != null && wrapper.partner != null) {
            partner = wrapper.partner;
            Partner.putCurrentPartner(context, partner);
        }
        setPartnerView();
    }

    private void showDataSecurityActivity() {
        setAnalyticsAttributes(false, false, true, binding.dataSecurityLayout.getText().toString());
        Analytics.logEvent("faqClicked", analyticsAttributes);

        startTicketService(Long.parseLong(DATA_SECURITY), "Data Security");
    }

    private void showSetupElveZa() {
        setAnalyticsAttributes(false, false, true, binding.setupElveZaLayout.getText().toString());
        Analytics.logEvent("faqClicked", analyticsAttributes);
        startTicketService(Long.parseLong(HOW_TO_SETUP), "How to Set Up Biz Analyst");
    }

    private void showHelpPurchasingElveZa() {
        setAnalyticsAttributes(false, false, true, binding.helpPurchasingLayout.getText().toString());
        Analytics.logEvent("faqClicked", analyticsAttributes);
        startTicketService(Long.parseLong(NEED_HELP_PURCHASING), "Need Help Purchasing Biz Analyst");
    }

    private void showOtherActivity() {
        setAnalyticsAttributes(false, false, true, "See all questions");
        Analytics.logEvent("faqAll", analyticsAttributes);
        startTicketService(Long.parseLong(FAQS), "FAQ");
    }

    @Override
    public void failureGetPartner(String error) {
        partner = null;
        setPartnerView();
    }

    private void setPartnerView() {
        // With a partner, callForAssistance becomes an expand/collapse toggle for the partner
        // section.
        if (partner != null) {
            binding.callForAssistance.setTitle("Call for Assistance");
            binding.callForAssistance.setStartDrawable(getDrawable(R.drawable.ic_call_for_assitance));

            binding.callForAssistance.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
                boolean isVisible = ViewExtensionsKt.isVisible(binding.layoutPartnerAssistance);
                // The icon is chosen from the visibility before toggling: if the section is
                // visible, it collapses and shows the right arrow; if not, it expands and shows
                // the expand icon.
                Drawable drawable = getDrawable(isVisible ? R.drawable.ic_arrow_right : R.drawable.ic_expand);
                if (isVisible) {
                    ViewExtensionsKt.gone(binding.layoutPartnerAssistance);
                } else {
                    ViewExtensionsKt.visible(binding.layoutPartnerAssistance);
                }
                binding.callForAssistance.setEndDrawable(drawable);
            });

        } else {
            // Without a partner, the same row dials support directly and the partner section stays
            // hidden.
            binding.callForAssistance.setTitle("Call Customer Support");
            binding.callForAssistance.setStartDrawable(getDrawable(R.drawable.round_support_agent_24));
            binding.callForAssistance.setEndDrawable(getDrawable(R.drawable.ic_arrow_right));
            binding.callForAssistance.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
                setAnalyticsAttributes(false, false, false, "");
                Analytics.logEvent("callCustomerSupport", analyticsAttributes);
                callUs();
            });
            ViewExtensionsKt.gone(binding.layoutPartnerAssistance);
            // The my-tickets entry is hidden only when there is no partner and no user.
            if (user == null) {
                ViewExtensionsKt.gone(binding.myTicketLayout);
            }
        }
    }

    @Override
    public void sendMessage(String message) {
        // This reads the current user again instead of the field, and does nothing when no user is
        // stored.
        User user = User.getCurrentUser(context);
        if (user != null) {
            ReportIssueFeature reportIssueFeature = new ReportIssueFeature();
            reportIssueFeature.userId = user.id;
            reportIssueFeature.message = message;
            reportIssueFeature.userName = user.userName;
            reportIssueFeature.email = user.email;
            reportIssueFeature.subject = "issue";
            reportIssueFeature.phone = user.phone;
            reportIssueFeature.countryCode = user.countryCode;
            // Both subject and type are sent as "issue".
            reportIssueFeature.type = "issue";

            elveZaServicev2.reportIssueFeature(reportIssueFeature, this);
        }
    }

    @Override
    public void successReportIssueFeature(TicketResponse wrapper) {
        // A response with no description counts as failure and shows the error toast.
        if (wrapper == null || wrapper.description == null) {
            Toast.makeText(context, "There was some error reporting issue, please try again after some time", Toast.LENGTH_LONG).show();
        } else {
            // The success dialog is shown only while the activity is running, since the callback
            // can arrive after it has closed.
            if (Utils.isActivityRunning(this)) {
                new SuccessfulTicketRegisterDialog(this, wrapper.description).show();
            }
        }
    }

    @Override
    public void failureReportFeatureIssue(String error) {
        Toast.makeText(context, error, Toast.LENGTH_LONG).show();
    }

    // A triple tap on the scrollable layout toggles debug mode.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownMs = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacksAndMessages(null);
                // A press held longer than the tap timeout is not a tap, so it resets the count.
                if ((System.currentTimeMillis() - touchDownMs) > ViewConfiguration.getTapTimeout()) {
                    noOfTouch = 0;
                    lastTimeTouchMs = 0;
                } else {
                    // A quick tap that ends within the double-tap timeout of the previous one
                    // extends the run; otherwise the run restarts at 1.
                    if ((noOfTouch > 0) && (System.currentTimeMillis() - lastTimeTouchMs) < ViewConfiguration.getDoubleTapTimeout()) {
                        noOfTouch += 1;
                    } else {
                        noOfTouch = 1;
                    }
                    lastTimeTouchMs = System.currentTimeMillis();
                    // Only the third tap toggles; a fourth and fifth quick tap make 4 and 5 with
                    // no toggle, until a slow gap resets the count. For example, three quick taps
                    // switch the saved setting from false to true and show "Debug Mode true".
                    if (noOfTouch == 3) {
                        boolean isDebugSettingEnable = ElveZaDebug.isSettingsEnabled(context, "debug_on_off_setting");
                        LocalConfig.putBooleanValue(context, "debug_on_off_setting", !isDebugSettingEnable);
                        Toast.makeText(getApplicationContext(), "Debug Mode " + !isDebugSettingEnable, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
        // The method returns false so the scroll view still gets the event and scrolling keeps
        // working.
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This is the exit event: TimeTriggered is the creation time from onCreate, and
        // ReferralScreen is included when present.
        setAnalyticsAttributes(true, true, false, "");
        Analytics.logEvent("ContactUs", analyticsAttributes);
    }
}
