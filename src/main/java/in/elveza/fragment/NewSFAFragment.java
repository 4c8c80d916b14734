/*
 * Runs the sales-team home screen. It reads the user's SFA screen permissions and data-entry
 * voucher rights, then shows or hides the entries, check-in, follow-up and user-management cards,
 * up to three quick-create buttons and a main create button. Each create button carries a
 * voucher-type tag, and checkBtnTagAndRedirect turns that tag into the matching create screen.
 * Check-in and check-out start a LocationManager lookup whose result arrives in
 * onGetLocationSuccess or onGetLocationFailed and opens CheckInCheckOutBottomSheet. The check-in
 * button's text is shared state that tells later steps whether the next action is a check-in or a
 * check-out, and fields such as dataEntryType and updateType must be set before logEvent reads
 * them.
 */
package in.elveza.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;

import in.elveza.R;
import in.elveza.activity.AddFollowUpActivity;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.ContactUsActivity;
import in.elveza.activity.CreateInventoryVoucherActivity;
import in.elveza.activity.CreateInvoiceActivity;
import in.elveza.activity.CreateJournalEntryActivity;
import in.elveza.activity.CreateLedgerActivity;
import in.elveza.activity.CreateOrderActivity;
import in.elveza.activity.CreateQuotationActivity;
import in.elveza.activity.CreateStockItemActivity;
import in.elveza.activity.CreateTransactionActivity;
import in.elveza.activity.EntryListActivity;
import in.elveza.activity.EntryVoucherTypeSelectActivity;
import in.elveza.activity.FollowUpListActivity;
import in.elveza.activity.MainActivity;
import in.elveza.activity.PunchInOutUserListActivity;
import in.elveza.activity.PurchaseActivity;
import in.elveza.activity.UserListActivity;
import in.elveza.analytics.Analytics;
import in.elveza.databinding.FragmentNewSfaBinding;
import in.elveza.enums.AllowedFeatures;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Role;
import in.elveza.pojo.UserRole;
import in.elveza.receiver.LocationReceiver;
import in.elveza.subscriptionsheet.ui.SubscriptionDetailsBottomSheetFragment;
import in.elveza.utils.DeeplinkUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtentionKt;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ElveZaHeaderDescriptionView;
import in.elveza.view.LocationManager;
import in.elveza.view.welcomewizard.Onboardings;
import in.elveza.view.welcomewizard.WelcomeWizardActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the listener for the subscription sheet, for location lookups and for the check-in
 * sheet, and receives their callbacks through the overridden methods below.
 */
public class NewSFAFragment extends FragmentBase implements SubscriptionDetailsBottomSheetFragment.Listener, LocationReceiver.OnGetLocation, CheckInCheckOutBottomSheet.Listener {

    /**
     * Delay in milliseconds that the benefit layout stays on screen before the welcome wizard
     * starts.
     */
    private static final long SPLASH_DISPLAY_LENGTH = 1000L;
    /**
     * These three labels are matched exactly, with List.contains, against the permitted SFA screen
     * list to decide which cards show.
     */
    public static final String MY_ENTRIES = "My Entries";
    public static final String FOLLOW_UPS = "Follow Ups";
    public static final String PUNCH_REPORT = "Sales Team Check In Report";
    private FragmentNewSfaBinding binding;
    private boolean userManagementPermission;
    public Bus bus;
    private List<String> finalSfaPermittedList;
    /**
     * Final and reused: setView clears and refills it on every call, so a second call after the
     * wizard does not append duplicates.
     */
    private final List<String> voucherPermission = new ArrayList<>();
    private CompanyObject currentCompany;
    private boolean punchInPermitted;
    private boolean followUpPermitted;
    private boolean myEntriesPermitted;
    private LocationManager locationManager;
    /**
     * Set when a location lookup asks to be repeated; onResume then runs the lookup once more and
     * clears it.
     */
    private boolean isSettingChange = false;
    /**
     * Static, so it holds the value from the most recent getInstance call and is shared by every
     * instance; logEvent sends it as ReferralScreen.
     */
    private static String referralScreen;
    /**
     * Last fix and address from onGetLocationSuccess, reused by the check-in button as long as the
     * fix is not a mock location.
     */
    private Location location;
    private String locationAddress;
    /**
     * "Punch In" or "Punch Out", chosen from the check-in button's text when the sheet opens; null
     * until the first sheet.
     */
    private String punchInOutType;
    /**
     * Set just before an "UpgradeSubBottomSheet" event so that logEvent can attach it as Type.
     */
    private String updateType;
    private String userType;
    /**
     * Tag of the last create button tapped; logEvent maps it to an analytics Type.
     */
    private String dataEntryType;

    /**
     * Returns a fragment with no arguments, so any redirectToScreen value read in onCreateView has
     * to be put on it by the caller.
     */
    public static NewSFAFragment getInstance(String referralScreenFrom) {
        referralScreen = referralScreenFrom;
        return new NewSFAFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the bus reaches this fragment only while it is
        // resumed.
        bus.register(this);
        // Repeats a lookup that asked for a retry (see callLocationManager) when the fragment
        // resumes, and clears the flag so it runs once.
        if (isSettingChange) {
            callLocationManager();
            isSettingChange = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs first so that injected fields such as bus are set before onResume uses
        // them.
        Injector.getComponent().inject(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_sfa, container, false);
        setHasOptionsMenu(true);
        MainActivity activity = (MainActivity) requireActivity();
        activity.manageToolbar(true, 0.0, "", false);
        currentCompany = CompanyObject.getCurrCompany(context);
        // Without a company the user sees a toast and is sent to ChangeCompanyActivity, but
        // execution carries on here, so later steps see a null currentCompany and skip company
        // work wherever they check for it.
        if (currentCompany == null) {
            if (getActivity() != null) {
                ActivityExtentionKt.showToast(getActivity(), context.getString(R.string.please_select_company), false);
            }
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
        }

        // Only when the flag is false, which is also its default: the benefit layout shows for
        // SPLASH_DISPLAY_LENGTH and then the SFA welcome wizard starts.
        if (!LocalConfig.getBooleanValue(context, "show_sfa_welcome_wizard", false)) {
            ViewExtensionsKt.visible(binding.benefitLayout);
            welcomeScreen();
        }
        userType = Utils.getUserType(context, currentCompany);

        logEvent("Screenview");

        // setView must run before the redirect below, because the open methods read the permission
        // flags it sets.
        finalSfaPermittedList = UserRole.getScreenPermittedList(context, Role.ROLE_SFA);
        setView(finalSfaPermittedList);

        // Deep-link redirect: endpoint names compare case-insensitively, an unknown value opens
        // nothing, and each open method still applies its permission and subscription checks.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String redirectTo = bundle.getString("redirectToScreen");
            if (Utils.isNotEmpty(redirectTo)) {
                if (DeeplinkUtils.INSTANCE.getDATA_ENTRY_ENDPOINT().equalsIgnoreCase(redirectTo)) {
                    openEntriesScreen();
                } else if (DeeplinkUtils.INSTANCE.getFOLLOW_UP_ENDPOINT().equalsIgnoreCase(redirectTo)) {
                    openFollowUpScreen();
                } else if (DeeplinkUtils.INSTANCE.getCHECK_IN_ENDPOINT().equalsIgnoreCase(redirectTo)) {
                    openCheckInReport();
                }
            }
        }

        return binding.getRoot();
    }

    private void welcomeScreen() {
        // A Handler built without a looper uses the calling thread's looper, here the main thread,
        // so the delayed body may touch views.
        new Handler().postDelayed(() -> {
            ViewExtensionsKt.gone(binding.benefitLayout);
            showSetupWizard();
        }, SPLASH_DISPLAY_LENGTH);
    }

    private void showSetupWizard() {
        FragmentActivity activity = getActivity();
        // The wizard is skipped when the fragment has no activity after the delay or
        // Utils.isActivityRunning rejects it.
        if (activity != null && Utils.isActivityRunning(activity)) {
            // Request code 666 links this launch to the check in onActivityResult.
            startActivityForResult(WelcomeWizardActivity.getIntent(activity, Onboardings.Type.SFA), 666);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the wizard returns RESULT_OK, the SFA permissions are read again and the whole
        // screen is rebuilt; any other result leaves the screen as onCreateView built it.
        if(requestCode == 666 && resultCode == Activity.RESULT_OK) {
            finalSfaPermittedList = UserRole.getScreenPermittedList(context, Role.ROLE_SFA);
            setView(finalSfaPermittedList);
        }
    }

    /**
     * A null list means no SFA access and shows only the no-permission message. Otherwise the
     * steps run in a fixed order: refill voucher rights, lay out the create buttons, set card
     * visibility, apply subscription locks (which may hide buttons laid out earlier), attach
     * listeners and restore check-in state.
     */
    private void setView(List<String> permittedList) {
        if (permittedList == null) {
            binding.noResult.show();
            binding.noResult.setMessageText(context.getString(R.string.sorry_no_permission_to_view));
            ViewExtensionsKt.gone(binding.sfaReportListLayout);
        } else {
            binding.noResult.hide();
            ViewExtensionsKt.visible(binding.sfaReportListLayout);

            // An empty but non-null list is replaced by UserRole.getSFAElement() before the card
            // checks below.
            if (permittedList.size() == 0) {
                permittedList = UserRole.getSFAElement();
            }

            // Cleared first because setView runs again after the wizard, and the list would
            // otherwise grow on each call.
            if (Utils.isNotEmpty(voucherPermission)) {
                voucherPermission.clear();
            }

            List<String> permissionVouchers = UserRole.getDataEntryVoucherTypesListPermitted(context);
            if (Utils.isNotEmpty(permissionVouchers)) {
                voucherPermission.addAll(permissionVouchers);
            }
            // Must follow the refill above, since it builds its candidate list from
            // voucherPermission.
            checkVoucherPermissionAndShowCTA();

            myEntriesPermitted = permittedList.contains(MY_ENTRIES);
            showHideTab(binding.cardAllEntries, myEntriesPermitted);

            punchInPermitted = permittedList.contains(PUNCH_REPORT);
            showHideTab(binding.cardCheckIn, punchInPermitted);

            followUpPermitted = permittedList.contains(FOLLOW_UPS);
            showHideTab(binding.cardFollowUp, followUpPermitted);

            // Recomputed only when there is a company; without one it keeps its previous value,
            // which is false on the first run. A demo company always gets the card.
            if (currentCompany != null) {
                userManagementPermission = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, currentCompany.realmGet$companyId()) || currentCompany.realmGet$isDemo();
            }
            showHideTab(binding.cardUserManagement, userManagementPermission);

            // These calls come after checkVoucherPermissionAndShowCTA because a locked data-entry
            // feature hides the quick-action and create-button layouts that it has just shown.
            setActiveStatus(binding.bizAllEntriesReport, AllowedFeatures.DATA_ENTRY);
            setActiveStatus(binding.bizCheckInReport, AllowedFeatures.CHECK_IN_CHECK_OUT);
            setActiveStatus(binding.bizFollowUpReport, AllowedFeatures.FOLLOWUPS);

            setListeners();

            // Sets the check-in button's label, which later decides between check-in and
            // check-out.
            checkCheckInReport();
        }
    }

    /**
     * Builds the candidate list from the permitted voucher types plus "Party" and "Item", then
     * fills the buttons. With several candidates each quick action takes the next type by priority
     * and the main button stays generic; with one candidate the main button itself names that
     * type.
     */
    private void checkVoucherPermissionAndShowCTA() {

        // Party and Item need both the role right and a subscription expiry later than the
        // company's current time; a null company switches both off.
        boolean isLedgerPermitted = UserRole.isLedgerEntryPermitted(context) && currentCompany != null && CompanyObject.getExpiry(context, currentCompany) > currentCompany.realmGet$currentTime();
        boolean isItemPermitted = UserRole.isStockItemEntryPermitted(context) && currentCompany != null && CompanyObject.getExpiry(context, currentCompany) > currentCompany.realmGet$currentTime();

        List<String> mainList = new ArrayList<>();
        if (Utils.isNotEmpty(voucherPermission)) {
            mainList.addAll(voucherPermission);
        }
        if (isLedgerPermitted)
            mainList.add("Party");
        if (isItemPermitted)
            mainList.add("Item");

        if (Utils.isNotEmpty(mainList)) {
            // Example: candidates [Receipt, Sales, Party] give quick actions Sales, Party,
            // Receipt, because each call skips the tags already collected in prioritizedVouchers.
            if (mainList.size() > 1) {
                ViewExtensionsKt.visible(binding.quickActionLayout);
                ViewExtensionsKt.visible(binding.txtQuickActions);
                List<String> prioritizedVouchers = new ArrayList<>();
                String btn1 = setBtnAsPerPermission(mainList, binding.quickAction1, null, prioritizedVouchers);
                if (Utils.isNotEmpty(btn1))
                    prioritizedVouchers.add(btn1);
                String btn2 = setBtnAsPerPermission(mainList, binding.quickAction2, null, prioritizedVouchers);
                if (Utils.isNotEmpty(btn2))
                    prioritizedVouchers.add(btn2);
                // The third quick action and its separator appear only with at least three
                // candidates; with exactly two both are hidden.
                if (mainList.size() > 2) {
                    ViewExtensionsKt.visible(binding.quickViewSeparator2);
                    ViewExtensionsKt.visible(binding.quickAction3);
                    String btn3 = setBtnAsPerPermission(mainList, binding.quickAction3, null, prioritizedVouchers);
                    if (Utils.isNotEmpty(btn3))
                        prioritizedVouchers.add(btn3);
                } else {
                    ViewExtensionsKt.gone(binding.quickViewSeparator2);
                    ViewExtensionsKt.gone(binding.quickAction3);
                }

                // With quick actions showing, the main button is generic: tag "DataEntry" falls
                // through in checkBtnTagAndRedirect to the voucher-type picker.
                ViewExtensionsKt.visible(binding.layoutAllEntryBtn);
                binding.btnCreateEntry.setText(context.getString(R.string.create_entry));
                binding.btnCreateEntry.setTag("DataEntry");
            } else {
                ViewExtensionsKt.gone(binding.quickActionLayout);
                ViewExtensionsKt.gone(binding.txtQuickActions);
                ViewExtensionsKt.visible(binding.layoutAllEntryBtn);
                String btn = setBtnAsPerPermission(mainList, null, binding.btnCreateEntry, new ArrayList<>());
                if (Utils.isNotEmpty(btn))
                    binding.btnCreateEntry.setTag(btn);
            }
        } else {
            // No candidates at all: the quick actions and the create button are all hidden.
            ViewExtensionsKt.gone(binding.quickActionLayout);
            ViewExtensionsKt.gone(binding.txtQuickActions);
            ViewExtensionsKt.gone(binding.layoutAllEntryBtn);
        }
    }

    /**
     * Picks the first type, in the fixed order Sales, Sales Order, Party, Item, Receipt, Payment,
     * Quotation, Journal, Purchase, Delivery Note, Purchase Order, Receipt Note, that is in
     * permittedVouchers and not yet in priorityList. It writes the short "+" text and tag to
     * textView and the long label and tag to btn, whichever is non-null, and returns the tag so
     * the caller can exclude it next time.
     */
    private String setBtnAsPerPermission(List<String> permittedVouchers, TextView textView, MaterialButton btn, List<String> priorityList) {
        String text = "", tag = "DataEntry", mainBtnTxt = "";
        if (Utils.isNotEmpty(permittedVouchers)) {
            if (permittedVouchers.contains("Sales") && !priorityList.contains("Sales")) {
                text = context.getString(R.string.plus_sales_invoice);
                mainBtnTxt = context.getString(R.string.create_new_sale_invoice);
                tag = "Sales";
            } else if (permittedVouchers.contains("Sales Order") && !priorityList.contains("Sales Order")) {
                text = context.getString(R.string.plus_sales_order);
                mainBtnTxt = context.getString(R.string.create_new_sales_order);
                tag = "Sales Order";
            } else if (permittedVouchers.contains("Party") && !priorityList.contains("Party")) {
                text = context.getString(R.string.plus_party);
                mainBtnTxt = context.getString(R.string.create_new_party);
                tag = "Party";
            } else if (permittedVouchers.contains("Item") && !priorityList.contains("Item")) {
                text = context.getString(R.string.plus_item);
                mainBtnTxt = context.getString(R.string.create_new_item);
                tag = "Item";
            } else if (permittedVouchers.contains("Receipt") && !priorityList.contains("Receipt")) {
                text = context.getString(R.string.plus_receipt);
                mainBtnTxt = context.getString(R.string.create_new_receipt);
                tag = "Receipt";
            } else if (permittedVouchers.contains("Payment") && !priorityList.contains("Payment")) {
                text = context.getString(R.string.plus_payment);
                mainBtnTxt = context.getString(R.string.create_new_payment);
                tag = "Payment";
            } else if (permittedVouchers.contains("Quotation") && !priorityList.contains("Quotation")) {
                text = context.getString(R.string.plus_quotation);
                mainBtnTxt = context.getString(R.string.create_new_quotation);
                tag = "Quotation";
            } else if (permittedVouchers.contains("Journal") && !priorityList.contains("Journal")) {
                text = context.getString(R.string.plus_journal);
                mainBtnTxt = context.getString(R.string.create_new_journal);
                tag = "Journal";
            } else if (permittedVouchers.contains("Purchase") && !priorityList.contains("Purchase")) {
                text = context.getString(R.string.plus_purchase_invoice);
                mainBtnTxt = context.getString(R.string.create_new_purchase_invoice);
                tag = "Purchase";
            } else if (permittedVouchers.contains("Delivery Note") && !priorityList.contains("Delivery Note")) {
                text = context.getString(R.string.plus_delivery_note);
                mainBtnTxt = context.getString(R.string.create_new_delivery_note);
                tag = "Delivery Note";
            } else if (permittedVouchers.contains("Purchase Order") && !priorityList.contains("Purchase Order")) {
                text = context.getString(R.string.plus_purchase_order);
                mainBtnTxt = context.getString(R.string.create_new_purchase_order);
                tag = "Purchase Order";
            } else if (permittedVouchers.contains("Receipt Note") && !priorityList.contains("Receipt Note")) {
                text = context.getString(R.string.plus_receipt_note);
                mainBtnTxt = context.getString(R.string.create_new_receipt_note);
                tag = "Receipt Note";
            } else {
                // No listed type remains: text stays empty, so a quick-action view is left
                // untouched, while a main button gets the generic label and "DataEntry".
                mainBtnTxt = context.getString(R.string.create_entry);
                tag = "DataEntry";
            }
        } else {
            // Empty candidate list: tag keeps its default "DataEntry".
            mainBtnTxt = context.getString(R.string.create_entry);
        }

        if(Utils.isNotEmpty(text) && textView != null) {
            textView.setText(text);
            textView.setTag(tag);
            ViewExtensionsKt.visible(textView);
        }

        if (Utils.isNotEmpty(mainBtnTxt) && btn != null) {
            btn.setText(mainBtnTxt);
            btn.setTag(tag);
        }

        return tag;
    }

    private void setListeners() {
        // Tags are read at click time, so each button acts on whatever the latest setView call
        // gave it.
        binding.bizAllEntriesReport.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) v -> openEntriesScreen());

        binding.quickAction1.setOnClickListener(v -> {
            String type = v.getTag().toString().trim();
            // dataEntryType is set before logEvent because logEvent reads it to choose the Type
            // parameter.
            dataEntryType = type;
            logEvent("DataEntry");
            checkBtnTagAndRedirect(type);
        });

        binding.quickAction2.setOnClickListener(v -> {
            String type = v.getTag().toString().trim();
            dataEntryType = type;
            logEvent("DataEntry");
            checkBtnTagAndRedirect(type);
        });

        binding.quickAction3.setOnClickListener(v -> {
            String type = v.getTag().toString().trim();
            dataEntryType = type;
            logEvent("DataEntry");
            checkBtnTagAndRedirect(type);
        });

        binding.btnCreateEntry.setOnClickListener(v -> {
            String type = v.getTag().toString().trim();
            dataEntryType = type;
            // The main button logs "DataEntryButton" instead of "DataEntry", and logEvent applies
            // the same Type mapping to both.
            logEvent("DataEntryButton");
            checkBtnTagAndRedirect(type);
        });

        binding.bizCheckInReport.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) v -> openCheckInReport());
        // When the subscription sheet is shown the feature is locked, and the tap does nothing
        // else.
        binding.btnCheckIn.setOnClickListener(v -> {
            if (!Utils.showingSubscriptionDetailsSheet(context, getActivity(), -1L, AllowedFeatures.CHECK_IN_CHECK_OUT, this)) {
                String btnText = binding.btnCheckIn.getText().toString().trim();
                if (context.getString(R.string.btn_check_in_txt).equalsIgnoreCase(btnText))
                    logEvent("CheckIn");
                else
                    logEvent("CheckOut");

                // A location cached from an earlier lookup is reused unless it is a mock location.
                // Otherwise a new lookup starts, and its result arrives in onGetLocationSuccess or
                // onGetLocationFailed.
                if (location != null && Utils.isNotEmpty(locationAddress) && !Utils.isMockLocation(location))
                    openCheckInCheckOutBottomSheet(location, locationAddress);
                else if (Utils.isActivityRunning(getActivity()))
                    callLocationManager();
            }
        });

        binding.bizFollowUpReport.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) v -> openFollowUpScreen());
        binding.btnFollowUp.setOnClickListener(v -> {
            // Same subscription gate as check-in; when it passes, the follow-up editor opens in
            // its "SET FOLLOW UP" operation.
            if (!Utils.showingSubscriptionDetailsSheet(context, getActivity(), -1L, AllowedFeatures.FOLLOWUPS, this)) {
                logEvent("SetReminder");
                Intent intent = new Intent(context, AddFollowUpActivity.class);
                intent.putExtra("operation", "SET FOLLOW UP");
                startActivity(intent);
            }
        });

        binding.bizUserManagement.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) v -> openUserListScreen());
    }

    /**
     * Reads the last check-in customer name and time stored under keys prefixed with the company
     * id. A non-empty name is taken as an open check-in: the report card shows and the button
     * turns into a check-out with inverted colours; otherwise the card hides and the button offers
     * check-in.
     */
    private void checkCheckInReport() {
        if (currentCompany == null) {
            return;
        }

        String savedReport = LocalConfig.getStringValue(context, currentCompany.realmGet$companyId() + "_last_punch_in_customer_name");
        long savedTime = LocalConfig.getLongValue(context, currentCompany.realmGet$companyId() + "_last_punch_in_customer_time");

        if (Utils.isNotEmpty(savedReport)) {
            ViewExtensionsKt.visible(binding.checkoutLayout);

            StringBuilder checkInReport = new StringBuilder(savedReport);
            // A zero or missing time leaves only the name; otherwise the text reads "name | date,
            // TIME", with the time upper-cased.
            if (savedTime > 0) {
                checkInReport.append(" | ");
                checkInReport.append(Utils.formatDateTimeInDDMMMYYYYFormat(savedTime));
                checkInReport.append(", ");
                checkInReport.append(DateTimeUtils.formatTime12Hour(savedTime).toUpperCase());
            }

            String sfaCheckInReport = checkInReport.toString();
            if (Utils.isNotEmpty(sfaCheckInReport))
                binding.txtCheckInReport.setText(sfaCheckInReport);

            // The button label set here is what the click listener and
            // openCheckInCheckOutBottomSheet compare against the check-in string.
            binding.btnCheckIn.setText(R.string.btn_check_out_txt);
            binding.btnCheckIn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.primary)));
            binding.btnCheckIn.setTextColor(context.getResources().getColor(R.color.white));
            binding.layoutBtnCheckIn.setBackgroundColor(context.getResources().getColor(R.color.success_almost));
        } else {
            ViewExtensionsKt.gone(binding.checkoutLayout);
            binding.btnCheckIn.setText(R.string.btn_check_in_txt);
            binding.btnCheckIn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
            binding.btnCheckIn.setTextColor(context.getResources().getColor(R.color.primary));
            binding.layoutBtnCheckIn.setBackgroundColor(context.getResources().getColor(R.color.p_background));
        }
    }

    /**
     * Matching is case-insensitive. An empty type opens nothing. Any unrecognised type, including
     * "DataEntry", opens the voucher-type picker. Journal, Quotation, Party and Item get no "type"
     * extra.
     */
    private void checkBtnTagAndRedirect(String type) {
        if (Utils.isNotEmpty(type)) {
            Intent intent;
            if ("Sales".equalsIgnoreCase(type)) {
                intent = new Intent(context, CreateInvoiceActivity.class);
                intent.putExtra("type", "Sales");
            } else if ("Purchase".equalsIgnoreCase(type)) {
                intent = new Intent(context, CreateInvoiceActivity.class);
                intent.putExtra("type", "Purchase");
            } else if ("Sales Order".equalsIgnoreCase(type)) {
                intent = new Intent(context, CreateOrderActivity.class);
                intent.putExtra("type", "Sales Order");
            } else if ("Purchase Order".equalsIgnoreCase(type)) {
                intent = new Intent(context, CreateOrderActivity.class);
                intent.putExtra("type", "Purchase Order");
            } else if ("Receipt".equalsIgnoreCase(type)) {
                intent = new Intent(context, CreateTransactionActivity.class);
                intent.putExtra("type", "Receipt");
            } else if ("Payment".equalsIgnoreCase(type)) {
                intent = new Intent(context, CreateTransactionActivity.class);
                intent.putExtra("type", "Payment");
            } else if ("Delivery Note".equalsIgnoreCase(type)) {
                intent = new Intent(context, CreateInventoryVoucherActivity.class);
                intent.putExtra("type", "Delivery Note");
            } else if ("Receipt Note".equalsIgnoreCase(type)) {
                intent = new Intent(context, CreateInventoryVoucherActivity.class);
                intent.putExtra("type", "Receipt Note");
            } else if ("Journal".equalsIgnoreCase(type)) {
                intent = new Intent(context, CreateJournalEntryActivity.class);
            } else if ("Quotation".equalsIgnoreCase(type)) {
                intent = new Intent(context, CreateQuotationActivity.class);
            } else if ("Party".equalsIgnoreCase(type)) {
                intent = new Intent(context, CreateLedgerActivity.class);
            } else if ("Item".equalsIgnoreCase(type)) {
                intent = new Intent(context, CreateStockItemActivity.class);
            } else {
                intent = new Intent(context, EntryVoucherTypeSelectActivity.class);
            }

            // Every create screen gets the same "From" extra, whichever branch built the intent.
            intent.putExtra("From", "SfaFragment");
            startActivity(intent);
        }
    }

    /**
     * Shows the progress bar, creates the LocationManager once and reuses it, and passes this
     * fragment as the receiver of onGetLocationSuccess or onGetLocationFailed. When the callback
     * reports denied, it hides the progress and shows a toast; otherwise it marks isSettingChange
     * and retries at once.
     */
    public void callLocationManager() {
        if (!binding.bizProgressBar.isShown()) {
            binding.bizProgressBar.show();
        }
        if (locationManager == null) {
            locationManager = new LocationManager();
        }
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            locationManager.getLocation(activity, this, denied -> {
                if (denied) {
                    binding.bizProgressBar.hide();
                    if (activity != null) {
                        ActivityExtentionKt.showToast(activity, context.getString(R.string.location_permission_required), false);
                    }
                } else {
                    // The flag makes onResume run the lookup once more when the fragment comes
                    // back.
                    isSettingChange = true;
                    callLocationManager();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any result for the location request code retries the lookup without reading
        // grantResults, leaving LocationManager to work out the new permission state.
        switch (requestCode) {
            case LocationManager.REQUEST_CODE_LOCATION:
                callLocationManager();
                break;
        }
    }

    private void openEntriesScreen() {
        // When the card is not permitted, short-circuiting skips the subscription check, but both
        // that case and a shown subscription sheet log "UpgradeSubBottomSheet" with Type
        // "MyEntries"; only the remaining case opens the entry list.
        if (!myEntriesPermitted || Utils.showingSubscriptionDetailsSheet(context, getActivity(), -1L, AllowedFeatures.DATA_ENTRY, this)) {
            // updateType must be set before logEvent, which reads it for this event.
            updateType = "MyEntries";
            logEvent("UpgradeSubBottomSheet");
        } else {
            logEvent("MyEntries");
            Intent intent = new Intent(context, EntryListActivity.class);
            intent.putExtra("key_referral_screen", getCurrentScreen());
            startActivity(intent);
        }
    }

    private void openCheckInReport() {
        // Same two-stage gate as openEntriesScreen, with Type "CheckinReport" and the sales-team
        // check-in list as the target.
        if (!punchInPermitted || Utils.showingSubscriptionDetailsSheet(context, getActivity(), -1L, AllowedFeatures.CHECK_IN_CHECK_OUT, this)) {
            updateType = "CheckinReport";
            logEvent("UpgradeSubBottomSheet");
        } else {
            logEvent("CheckinReport");
            Intent intent = new Intent(context, PunchInOutUserListActivity.class);
            intent.putExtra("key_referral_screen", getCurrentScreen());
            startActivity(intent);
        }
    }

    private void openFollowUpScreen() {
        // Same gate again, with Type "FollowUpView"; the list opens in its "user_follow_list"
        // operation.
        if (!followUpPermitted || Utils.showingSubscriptionDetailsSheet(context, getActivity(), -1L, AllowedFeatures.FOLLOWUPS, this)) {
            updateType = "FollowUpView";
            logEvent("UpgradeSubBottomSheet");
        } else {
            logEvent("FollowUpView");
            Intent intent = new Intent(context, FollowUpListActivity.class);
            intent.putExtra("key_operation", "user_follow_list");
            intent.putExtra("key_referral_screen", getCurrentScreen());
            startActivity(intent);
        }
    }

    private void openUserListScreen() {
        // No gate here: visibility of the user-management card from setView is the only control.
        logEvent("UserManagement");
        Intent intent = new Intent(context, UserListActivity.class);
        intent.putExtra(UserListActivity.KEY_REFERRAL_SCREEN, getCurrentScreen());
        startActivity(intent);
    }

    private void setActiveStatus(ElveZaHeaderDescriptionView view, AllowedFeatures permission) {
        // A feature counts as locked when the subscription sheet would show for it. Locked cards
        // get a lock icon and grey colours, unlocked ones get an arrow and primary colours, and
        // each card's own action buttons are hidden or shown to match.
        boolean isLocked = SubscriptionDetailsBottomSheetFragment.Companion.shouldShow(context, permission);
        if (!isLocked) {
            view.showArrow(true);
            view.setStartIconColor(R.color.primary);
            view.setEndIconColor(R.color.primary);
            view.setHeaderTextColor(R.color.black_main);
            view.setDescriptionTextColor(R.color.black_main);
        } else {
            view.setEndDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_lock, null));
            view.setStartIconColor(R.color.light_grey);
            view.setEndIconColor(R.color.light_grey);
            view.setHeaderTextColor(R.color.black_support);
            view.setDescriptionTextColor(R.color.black_support);
        }

        // For entries, only a lock changes anything; unlocked, the layouts keep whatever
        // checkVoucherPermissionAndShowCTA decided.
        if(view == binding.bizAllEntriesReport) {
            if(isLocked) {
                ViewExtensionsKt.gone(binding.quickActionLayout);
                ViewExtensionsKt.gone(binding.layoutAllEntryBtn);
                ViewExtensionsKt.gone(binding.txtQuickActions);
            }
        } else if(view == binding.bizCheckInReport) {
            if(isLocked) {
                ViewExtensionsKt.gone(binding.layoutBtnCheckIn);
            } else {
                ViewExtensionsKt.visible(binding.layoutBtnCheckIn);
            }
        } else if(view == binding.bizFollowUpReport) {
            if(isLocked) {
                ViewExtensionsKt.gone(binding.layoutBtnFollowUp);
            } else {
                ViewExtensionsKt.visible(binding.layoutBtnFollowUp);
            }
        }
        view.setAlpha(1);
    }

    private void showHideTab(MaterialCardView cardView, boolean isVisible) {
        if (isVisible)
            ViewExtensionsKt.visible(cardView);
        else
            ViewExtensionsKt.gone(cardView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (item.getItemId() == R.id.menu_help) {
            logEvent("ContactUs");
            Intent intent = new Intent(context, ContactUsActivity.class);
            intent.putExtra("ReferralScreen", "SfaFragment");
            startActivity(intent);
        }
        // Returns true for every item, so no menu selection reaches other handlers.
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the help menu and takes over the host toolbar: it sets the "Sales Team" title,
        // hides the company header and shows the title layout.
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            inflater.inflate(R.menu.menu_help, menu);
            ((MainActivity) requireActivity()).setTitleAndSubTitle("Sales Team", "");
            if (activity != null) {
                ViewExtensionsKt.gone((ConstraintLayout) activity.findViewById(R.id.layout_parent_company_details));
                ViewExtensionsKt.visible((HorizontalScrollView) activity.findViewById(R.id.title_layout));
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void upgradeBuyNow(String attribute) {
        // Opens the purchase screen in a new task, passing on the attribute the subscription sheet
        // supplied.
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            Intent intent = new Intent(activity, PurchaseActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Attribute", attribute);
            startActivity(intent);
        }
    }

    @Override
    public void cancel() {
        // Intentionally empty
    }

    private String getCheckInOutString() {
       // Before any sheet has opened, punchInOutType is null, so the label is "Check-In".
       return "Punch Out".equalsIgnoreCase(punchInOutType) ? "Check-Out" : "Check-In";
    }
    @Override
    public void onGetLocationSuccess(Location location, String currentAddress) {
        if (binding.bizProgressBar.isShown()) {
            binding.bizProgressBar.hide();
        }
        // The fix is cached even when it is a mock; the click listener rejects a cached mock and
        // looks up again.
        this.location = location;
        locationAddress = currentAddress;
        if (Utils.isMockLocation(location)) {
            Utils.intentToMockLocationSetting(getActivity(),String.format(context.getString(R.string.you_have_mock_location), getCheckInOutString()));
        } else {
            if (location != null) {
                openCheckInCheckOutBottomSheet(location, currentAddress);
            } else if (getActivity() != null) {
                ActivityExtentionKt.showToast(getActivity(), context.getString(R.string.unable_to_fetch_location), false);
            }
        }
    }

    private void openCheckInCheckOutBottomSheet(Location location, String currentAddress){
        // The mode comes from the button's label; for example, once checkCheckInReport found a
        // saved name, the label is check-out and the sheet opens as "Punch Out".
        String btnText = binding.btnCheckIn.getText().toString().trim();
        if (context.getString(R.string.btn_check_in_txt).equalsIgnoreCase(btnText)) {
            punchInOutType = "Punch In";
        } else {
            punchInOutType = "Punch Out";
        }
        FragmentActivity activity = getActivity();
        if (activity != null && Utils.isActivityRunning(activity)) {
            CheckInCheckOutBottomSheet.showDialog(
                    punchInOutType,
                    location,
                    currentAddress,
                    this,
                    getCurrentScreen(),
                    activity.getSupportFragmentManager()
            );
        }
    }
    @Override
    public void onGetLocationFailed(int errorCode, String error ,int maxAttempt) {
        if (binding.bizProgressBar.isShown()) {
            binding.bizProgressBar.hide();
        }
        // 503 signals that there is no internet connection
        String errorMessage = 503 == errorCode ? "Please connect to internet for fetching Location" : context.getString(R.string.cannot_find_location);
        if (getActivity() != null) {
            ActivityExtentionKt.showToast(getActivity(), errorMessage, false);
        }
    }

    /**
     * Both callbacks re-read the saved check-in record, so the report card and the button label
     * follow the new state.
     */
    @Override
    public void checkedIn() {
        checkCheckInReport();
    }

    @Override
    public void checkedOut() {
        checkCheckInReport();
    }

    /**
     * Every event carries CurrentScreen plus ReferralScreen and UserType when they are not empty.
     * Create-button events add a Type mapped from dataEntryType, and "UpgradeSubBottomSheet" adds
     * updateType.
     */
    private void logEvent(String event) {
        HashMap<String, Object> map = new HashMap<>();
        if(Utils.isNotEmpty(referralScreen)) map.put("ReferralScreen", referralScreen);
        map.put("CurrentScreen", getCurrentScreen());
        if(Utils.isNotEmpty(userType)) map.put("UserType", userType);

        // Example: a tap on a quick action tagged "Party" logs "DataEntry" with Type "Ledger"; an
        // empty tag or the generic "DataEntry" tag gives "AllEntries".
        if("DataEntry".equalsIgnoreCase(event) || "DataEntryButton".equalsIgnoreCase(event)) {
            String type;
            if(Utils.isNotEmpty(dataEntryType)) {
                if("Sales".equalsIgnoreCase(dataEntryType)) {
                    type = "SalesInvoice";
                } else if("Purchase".equalsIgnoreCase(dataEntryType)) {
                    type = "PurchaseInvoice";
                } else if("Sales Order".equalsIgnoreCase(dataEntryType)) {
                    type = "SalesOrder";
                } else if("Purchase Order".equalsIgnoreCase(dataEntryType)) {
                    type = "PurchaseOrder";
                } else if("Receipt".equalsIgnoreCase(dataEntryType)) {
                    type = "Receipt";
                } else if("Payment".equalsIgnoreCase(dataEntryType)) {
                    type = "Payment";
                } else if("Delivery Note".equalsIgnoreCase(dataEntryType)) {
                    type = "DeliveryNote";
                } else if("Receipt Note".equalsIgnoreCase(dataEntryType)) {
                    type = "ReceiptNote";
                } else if("Journal".equalsIgnoreCase(dataEntryType)) {
                    type = "Journal";
                } else if("Quotation".equalsIgnoreCase(dataEntryType)) {
                    type = "Quotation";
                } else if("Party".equalsIgnoreCase(dataEntryType)) {
                    type = "Ledger";
                } else if("Item".equalsIgnoreCase(dataEntryType)) {
                    type = "StockItem";
                } else {
                    type = "AllEntries";
                }
            } else type = "AllEntries";

            if(Utils.isNotEmpty(type)) {
                map.put("Type", type);
            }
        } else if("UpgradeSubBottomSheet".equalsIgnoreCase(event)) {
            if(Utils.isNotEmpty(updateType)) {
                map.put("Type", updateType);
            }
        }

        Analytics.logEvent(event, map);
    }

    @Override
    public String getCurrentScreen() {
        return "SalesTeam";
    }

    @Override
    public void notifyOpen() {
        // Intentionally empty
    }
}
