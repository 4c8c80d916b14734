/*
 * Shows the Reports tab: a list of report entries whose visibility depends on the user's role and
 * report permission list, each opening its own activity when tapped. onCreateView resolves the
 * current company, works out admin and demo status, builds the view models, then runs setView,
 * setListeners, setObservers and finally any deeplink redirect, which reuses the same open methods
 * and so the same checks. Several entries show "Calculating..." until a per-company boolean in
 * LocalConfig is set, and the bus handlers rerun setView to refresh them. An experiment-gated
 * bottom message bar leads into two chained bottom sheets, throttled by a stored dismiss time.
 */
package in.elveza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.activity.AutoShareHistoryActivity;
import in.elveza.activity.BalanceSheetActivity;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.ContactUsActivity;
import in.elveza.activity.DebugDataOptionsActivity;
import in.elveza.activity.ExpensesActivity;
import in.elveza.activity.ItemLastSaleActivity;
import in.elveza.activity.LedgerListActivity;
import in.elveza.activity.MainActivity;
import in.elveza.activity.PendingOrderSelectionActivity;
import in.elveza.activity.ProfitAndLossActivity;
import in.elveza.activity.ProfitAndLossActivityOld;
import in.elveza.activity.PurchaseActivity;
import in.elveza.activity.TopReportActivity;
import in.elveza.ar_reports.ui.ARReportsActivity;
import in.elveza.async.OrderPendingCalculation;
import in.elveza.core.AbExperimentViewModel;
import in.elveza.customer_last_sale.CustomerLastSaleActivity;
import in.elveza.dao.LedgerClosingDao;
import in.elveza.databinding.FragmentReportListBinding;
import in.elveza.daybook.ui.DayBookActivity;
import in.elveza.enums.Status;
import in.elveza.erp_launch.data.model.ERPLaunchData;
import in.elveza.erp_launch.ui.download_erp_desktop.DownloadERPDesktopBottomSheet;
import in.elveza.erp_launch.ui.now_on_desktop.NowOnDesktopBottomSheet;
import in.elveza.fragment.autoshare.data.InvoiceAutoShareFeatureRepository;
import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.ElveZaDebug;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Role;
import in.elveza.pojo.UserRole;
import in.elveza.reports.ui.ReportsViewModel;
import in.elveza.subscriptionsheet.ui.SubscriptionDetailsBottomSheetFragment;
import in.elveza.utils.DeeplinkUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.ActivityExtentionKt;
import in.elveza.utils.extensions.FragmentExtensionsKt;
import in.elveza.view.ElveZaBottomMessageBarCompact;
import in.elveza.view.ElveZaHeaderDescriptionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Also serves as the listener for the subscription details sheet; of its three callbacks only
 * upgradeBuyNow does anything.
 */
public class ReportListFragment extends FragmentBase implements SubscriptionDetailsBottomSheetFragment.Listener {
    /**
     * All three injected fields are filled by the Injector call in onCreateView, so they are null
     * before that point.
     */
    @Inject
    public Bus bus;

    /**
     * Builds ReportsViewModel only; AbExperimentViewModel is obtained with the default factory
     * instead.
     */
    @Inject
    public CustomViewModelFactory factory;

    /**
     * Supplies the observable enabled state that alone decides whether the auto-share history
     * entry is visible.
     */
    @Inject
    public InvoiceAutoShareFeatureRepository invoiceAutoShareFeatureRepository;

    /**
     * Also used as the fragment manager tag for both bottom sheets shown from the message bar.
     */
    private final String TAG = ReportListFragment.class.getSimpleName();
    private AbExperimentViewModel abExperimentViewModel;
    private FragmentReportListBinding binding;
    private ReportsViewModel viewModel;
    /**
     * Null only when no company is selected, in which case onCreateView returns before setView and
     * every permission flag below stays false.
     */
    private CompanyObject currentCompany;
    /**
     * Cached by setView and checked again by openDebugSyncTimeScreen.
     */
    private boolean debugOnOffSetting;
    /**
     * isAdmin gates auto reminders; isAdminOrDemo is the same check widened to true for demo
     * companies and gates expenses, profit and loss, and balance sheet.
     */
    private boolean isAdmin, isAdminOrDemo;
    /**
     * Filled by setView from the permitted list and read again by the matching open method, so a
     * deeplink or a click is checked as well as the tab's visibility.
     */
    private boolean topFiveReportPermitted;
    private boolean inactiveCustomerPermitted;
    private boolean inactiveItemsPermitted;
    private boolean ledgerReportPermitted;
    private boolean dayBookPermitted;
    private boolean pendingSalesOrderPermitted;
    private boolean pendingPurchaseOrderPermitted;

    /**
     * Compared with contains against the report permission list, so each must equal the list entry
     * exactly, including case.
     */
    public static String TOP_FIVE = "Top Report";
    public static String INACTIVE_CUSTOMERS = "Inactive Customers";
    public static String INACTIVE_ITEMS = "Inactive Items";
    public static String LEDGER_REPORT = "Ledger Report";
    public static String DAYBOOK = "Day Book";
    public static String PENDING_SALES_ORDER = "Pending Sales Order";
    public static String PENDING_PURCHASE_ORDER = "Pending Purchase Order";

    // ERP Beta A/B Testing
    private boolean isERPDesktopBetaABEnabled = false;
    /**
     * Last non-loading result from the view model; it may be null, and null keeps the message bar
     * hidden.
     */
    private ERPLaunchData erpLaunchData;

    /**
     * Sets no arguments, so the deeplink redirect in onCreateView only runs when a caller supplies
     * a bundle with a redirectToScreen value.
     */
    public static ReportListFragment getInstance() {
        return new ReportListFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Casting the host to MainActivity throws ClassCastException under any other activity; an
        // empty list is passed on every resume.
        super.onResume();
        ((MainActivity) requireActivity()).startDashboardSequence(new ArrayList<>());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated first so that the early return for a missing company still has a root view to
        // return.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_list, container, false);
        // Must come before the view model factory and the repository are used below, since both
        // are injected fields.
        Injector.getComponent().inject(this);
        this.setHasOptionsMenu(true);
        ((MainActivity) requireActivity()).manageToolbar(true, 0.0, "", false);
        currentCompany = CompanyObject.getCurrCompany(context);
        // With no company selected the user is sent to company selection and the rest of setup,
        // including listeners and observers, is skipped.
        if (currentCompany == null) {
            ActivityExtentionKt.showToast(requireActivity(), context.getString(R.string.select_company), true);
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            return binding.getRoot();
        }

        // Chained assignment gives both flags the admin result; a demo company then raises only
        // isAdminOrDemo to true.
        isAdminOrDemo = isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, currentCompany.realmGet$companyId());
        if (currentCompany.realmGet$isDemo()) {
            isAdminOrDemo = true;
        }

        // Both view models exist before setObservers, which observes LiveData from each.
        viewModel = new ViewModelProvider(this, factory).get(ReportsViewModel.class);
        this.abExperimentViewModel = new ViewModelProvider(this).get(AbExperimentViewModel.class);
        // Starts the experiment check whose result reaches the observer registered in
        // setObservers.
        abExperimentViewModel.checkERPBetaLaunchABExperimentEnabled();
        Map<String, Object> params = new HashMap<>();
        params.put("CtaType", "MainTab");
        FragmentExtensionsKt.logScreenViewEvent(this, params);

        // setView has to run before the redirect below, because the open methods read the
        // permission flags it sets.
        setView();
        setListeners();
        setObservers();

        // The first endpoint that matches, ignoring case, wins. For example a top report endpoint
        // calls openTopReportScreen, which still shows a no-permission toast if
        // topFiveReportPermitted is false. An endpoint matching nothing does nothing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String endPoint = bundle.getString("redirectToScreen");
            if (Utils.isNotEmpty(endPoint)) {
                // Auto reminder, profit and loss, and balance sheet endpoints are role-checked
                // here in the condition; the other branches rely on the permission check inside
                // their open method.
                if (isAdmin && DeeplinkUtils.INSTANCE.getAUTO_REMINDER_REPORT_ENDPOINT().equalsIgnoreCase(endPoint)) {
                    openAutoReminderScreen();
                } else if (DeeplinkUtils.INSTANCE.getTOP_REPORT_ENDPOINT().equalsIgnoreCase(endPoint)) {
                    openTopReportScreen();
                } else if (DeeplinkUtils.INSTANCE.getINACTIVE_CUSTOMERS_ENDPOINT().equalsIgnoreCase(endPoint)) {
                    openInactiveCustomerScreen();
                } else if (DeeplinkUtils.INSTANCE.getINACTIVE_ITEMS_ENDPOINT().equalsIgnoreCase(endPoint)) {
                    openInactiveItemsScreen();
                } else if (DeeplinkUtils.INSTANCE.getLEDGER_REPORT_ENDPOINT().equalsIgnoreCase(endPoint)) {
                    openLedgerReportScreen();
                } else if (isAdminOrDemo && DeeplinkUtils.INSTANCE.getPROFIT_LOSS_ENDPOINT().equalsIgnoreCase(endPoint)) {
                    openProfitLossScreen();
                } else if (isAdminOrDemo && DeeplinkUtils.INSTANCE.getBALANCE_SHEET_ENDPOINT().equalsIgnoreCase(endPoint)) {
                    openBalanceSheetScreen();
                }
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        final FragmentActivity activity = getActivity();
        // Menu inflation and header changes happen only while the host activity is running; either
        // way the super call still runs.
        if (activity != null && Utils.isActivityRunning(activity)) {
            inflater.inflate(R.menu.menu_help, menu);
            ((MainActivity) requireActivity()).setTitleAndSubTitle("Reports", "");
            ((ConstraintLayout) activity.findViewById(R.id.layout_parent_company_details)).setVisibility(View.GONE);
            ((HorizontalScrollView) activity.findViewById(R.id.title_layout)).setVisibility(View.VISIBLE);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Returns true for every item, so a selection is consumed even when it matches neither
        // branch.
        if (item.getItemId() == android.R.id.home) {
            final ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (item.getItemId() == R.id.menu_help) {
            final Intent intent = new Intent(context, ContactUsActivity.class);
            intent.putExtra("ReferralScreen", "Report Fragment");
            startActivity(intent);
        }
        return true;
    }

    /**
     * Recomputes tab visibility, permission flags and Calculating subtexts from the permission
     * list and LocalConfig; called once from onCreateView and again from each bus handler.
     */
    private void setView() {
        List<String> accessControlledList = UserRole.getScreenPermittedList(context, Role.ROLE_REPORT);
        // A null list means no report access: the whole list layout is hidden, though the debug
        // tab below is still evaluated.
        if (accessControlledList == null) {
            binding.noResult.show();
            binding.noResult.setMessageText("Sorry you have no permission for this view");
            binding.reportListLayout.setVisibility(View.GONE);
        } else {
            binding.noResult.hide();
            binding.reportListLayout.setVisibility(View.VISIBLE);
            // An empty list counts as full access by substituting the complete report element
            // list, so an unrestricted user sees every permission-gated tab.
            if (accessControlledList.size() == 0)
                accessControlledList = UserRole.getReportElement();
            // Auto Reminders
            showHideTab(binding.bizAutoReminders, isAdmin);
            // Visibility of this entry follows the repository's emitted value, not the permission
            // list.
            invoiceAutoShareFeatureRepository.isEnabledForCurrentUser().observe(getViewLifecycleOwner(),
                    enabled -> showHideTab(binding.autoShareReports, enabled));

            topFiveReportPermitted = accessControlledList.contains(TOP_FIVE);
            showHideTab(binding.bizTopReport, topFiveReportPermitted);
            // Business Expenses
            showHideTab(binding.bizExpenses, isAdminOrDemo);

            // Inactive Customers
            inactiveCustomerPermitted = accessControlledList.contains(INACTIVE_CUSTOMERS);
            showHideTab(binding.bizInactiveCustomers, inactiveCustomerPermitted);
            // The key is the company id plus a fixed suffix; openInactiveCustomerScreen reads the
            // same key, so the two must change together.
            boolean isCustomerLastSaleCalculated = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_is_customer_last_sale_calculated_V2", false);
            binding.bizInactiveCustomers.showSubText(!isCustomerLastSaleCalculated ? "Calculating..." : "");

            // Inactive Items
            inactiveItemsPermitted = accessControlledList.contains(INACTIVE_ITEMS);
            showHideTab(binding.bizInactiveItems, inactiveItemsPermitted);
            // A company with dataVersion above 2 counts as calculated without the flag; for
            // example version 3 never shows Calculating..., while version 2 waits for the flag.
            boolean isItemLastSaleCalculated = currentCompany.realmGet$dataVersion() > 2 || LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_is_inventory_last_sale_calculated", false);
            binding.bizInactiveItems.showSubText(!isItemLastSaleCalculated ? "Calculating..." : "");

            // Ledger Report
            ledgerReportPermitted = accessControlledList.contains(LEDGER_REPORT);
            showHideTab(binding.bizLedgerReport, ledgerReportPermitted);

            // Day Book
            dayBookPermitted = accessControlledList.contains(DAYBOOK);
            showHideTab(binding.bizDayBook, dayBookPermitted);

            // Pending Sales Order
            pendingSalesOrderPermitted = accessControlledList.contains(PENDING_SALES_ORDER);
            showHideTab(binding.bizPendingSalesOrder, pendingSalesOrderPermitted);
            // The pending sales and purchase keys here must match the keys read in
            // openSalesOrderScreen and openPurchaseOrderScreen.
            boolean isSalesOrderCalculated = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_is_pending_sales_order_calculated_V10", false);
            binding.bizPendingSalesOrder.showSubText(!isSalesOrderCalculated ? "Calculating..." : "");

            // Pending Purchase Order
            pendingPurchaseOrderPermitted = accessControlledList.contains(PENDING_PURCHASE_ORDER);
            showHideTab(binding.bizPendingPurchaseOrder, pendingPurchaseOrderPermitted);
            boolean isPurchaseOrderCalculated = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_is_pending_purchase_order_calculated_V10", false);
            binding.bizPendingPurchaseOrder.showSubText(!isPurchaseOrderCalculated ? "Calculating..." : "");

            // Profit Loss
            showHideTab(binding.bizProfitLoss, isAdminOrDemo);

            // Balance Sheet
            showHideTab(binding.bizBalanceSheet, isAdminOrDemo);
        }

        // Evaluated outside both branches, so the debug tab follows the setting even for a user
        // with no report access.
        debugOnOffSetting = ElveZaDebug.isSettingsEnabled(context, "debug_on_off_setting");
        showHideTab(binding.bizDebugSyncTiming, debugOnOffSetting);
    }

    private void setObservers() {
        // Values equal to the cached flag are skipped. Since the flag starts false, an initial
        // false is ignored and only a change to true fetches launch data. A change back to false
        // only updates the flag, leaving the bar as it is until the next data response.
        abExperimentViewModel.isERPBetaLaunchABExperimentEnabled().observe(getViewLifecycleOwner(), enabled -> {
            if (isERPDesktopBetaABEnabled == enabled) return;

            isERPDesktopBetaABEnabled = enabled;
            if (enabled) viewModel.getERPLaunchData();
        });

        viewModel.getErpLaunchDataResponse().observe(getViewLifecycleOwner(), erpLaunchDataResource -> {
            // Loading states are ignored; any other status replaces erpLaunchData with the
            // resource's data, possibly null, and re-evaluates the bar.
            if (erpLaunchDataResource.getStatus() == Status.LOADING) return;

            this.erpLaunchData = erpLaunchDataResource.getData();
            handleERPBetaBottomBarVisibility();
        });
    }

    private void setListeners() {
        // Each lambda is cast to the view's own click listener type; every open method does its
        // own permission check when clicked.
        binding.bizAutoReminders.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> openAutoReminderScreen());
        binding.autoShareReports.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> openInvoiceAutoShareReportsScreen());
        binding.bizTopReport.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> openTopReportScreen());
        binding.bizExpenses.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> openExpensesScreen());
        binding.bizInactiveCustomers.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> openInactiveCustomerScreen());
        binding.bizInactiveItems.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> openInactiveItemsScreen());
        binding.bizLedgerReport.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> openLedgerReportScreen());
        binding.bizDayBook.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> openDayBookScreen());
        binding.bizPendingSalesOrder.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> openSalesOrderScreen());
        binding.bizPendingPurchaseOrder.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> openPurchaseOrderScreen());
        binding.bizProfitLoss.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> openProfitLossScreen());
        binding.bizBalanceSheet.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> openBalanceSheetScreen());
        binding.bizDebugSyncTiming.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> openDebugSyncTimeScreen());
        // Action hides the bar and opens the first sheet without recording a time; cancel stores
        // the dismiss time that handleERPBetaBottomBarVisibility compares against the cool-down.
        binding.bmbcDetailedReport.setListener(new ElveZaBottomMessageBarCompact.Listener() {
            @Override public void onAction() {
                binding.bmbcDetailedReport.hide();
                showERPNowOnDesktopBottomSheet();
            }

            @Override public void onCancel() {
                binding.bmbcDetailedReport.hide();
                LocalConfig.putLongValue(context, "erp_beta_bottom_message_bar_last_dismiss_time", System.currentTimeMillis());
            }
        });
    }

    /**
     * Shows the bar only when the experiment is on, launch data exists and the cool-down since the
     * last dismissal has passed; otherwise hides it.
     */
    private void handleERPBetaBottomBarVisibility() {
        if (!isERPDesktopBetaABEnabled || erpLaunchData == null) {
            binding.bmbcDetailedReport.hide();
            return;
        }

        long lastDismissTime = LocalConfig.getLongValue(context, "erp_beta_bottom_message_bar_last_dismiss_time", 0L);
        // With a 7-day cool-down the threshold is 7 × 86,400,000 = 604,800,000 ms, so a dismissal
        // 3 days ago keeps the bar hidden. The default 0 means never dismissed, making the
        // difference the whole current epoch time and the bar eligible.
        boolean isDismissCooledDown = (System.currentTimeMillis() - lastDismissTime) > (erpLaunchData.getCoolDownPeriodInDays() * DateUtils.DAY_IN_MILLIS);

        if (isDismissCooledDown) {
            binding.bmbcDetailedReport.setMessageText(erpLaunchData.getReportsScreenMessage());
            binding.bmbcDetailedReport.show();
        } else {
            binding.bmbcDetailedReport.hide();
        }
    }

    /**
     * Rechecks isAdmin so the click and deeplink paths share one gate; a non-admin gets no toast,
     * unlike the other gated entries.
     */
    private void openAutoReminderScreen() {
        if (isAdmin) {
            logClickEvent("AutoReminderReports");
            final Intent intent = new Intent(context, ARReportsActivity.class);
            intent.putExtra("key_referral_screen", getCurrentScreen());
            startActivity(intent);
        }
    }

    /**
     * No permission check here; the entry is only visible when the repository reports the feature
     * enabled.
     */
    private void openInvoiceAutoShareReportsScreen() {
        logClickEvent("InvoiceAutoShare");
        Intent intent = new Intent(getContext(), AutoShareHistoryActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
    }

    private void openTopReportScreen() {
        if (topFiveReportPermitted) {
            logClickEvent("TopReport");
            final Intent intent = new Intent(context, TopReportActivity.class);
            ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
            startActivity(intent);
        } else ActivityExtentionKt.showToast(requireActivity(), context.getString(R.string.no_permission_screen), true);
    }

    /**
     * No check here; the expenses entry is only visible when isAdminOrDemo is true.
     */
    private void openExpensesScreen() {
        logClickEvent("Expenses");
        final Intent intent = new Intent(context, ExpensesActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        intent.putExtra("type", "Expenses");
        startActivity(intent);
    }

    /**
     * Permission is checked first, then readiness; a missing company is treated as still
     * calculating.
     */
    private void openInactiveCustomerScreen() {
        if (!inactiveCustomerPermitted) {
            ActivityExtentionKt.showToast(requireActivity(), context.getString(R.string.no_permission_screen), true);
            return;
        }

        if (currentCompany == null || !LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_is_customer_last_sale_calculated_V2", false)) {
            ActivityExtentionKt.showToast(requireActivity(), context.getString(R.string.calculating), true);
            return;
        }

        logClickEvent("InactiveCustomers");
        final Intent intent = new Intent(context, CustomerLastSaleActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
    }

    private void openInactiveItemsScreen() {
        if (!inactiveItemsPermitted) {
            ActivityExtentionKt.showToast(requireActivity(), context.getString(R.string.no_permission_screen), true);
            return;
        }

        // Blocks only when a company exists, its dataVersion is 2 or less and the flag is unset;
        // dataVersion 3 or more opens at once, as does a null company.
        if (currentCompany != null && currentCompany.realmGet$dataVersion() <= 2 && !LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_is_inventory_last_sale_calculated", false)) {
            ActivityExtentionKt.showToast(requireActivity(), context.getString(R.string.calculating), true);
            return;
        }

        logClickEvent("InactiveItems");
        final Intent intent = new Intent(context, ItemLastSaleActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
    }

    private void openLedgerReportScreen() {
        if (ledgerReportPermitted) {
            logClickEvent("LedgerReport");
            final Intent intent = new Intent(context, LedgerListActivity.class);
            ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
            startActivity(intent);
        } else
            ActivityExtentionKt.showToast(requireActivity(), context.getString(R.string.no_permission_screen), true);
    }

    private void openDayBookScreen() {
        if (dayBookPermitted) {
            logClickEvent("DayBook");
            final Intent intent = new Intent(context, DayBookActivity.class);
            ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
            startActivity(intent);
        } else
            ActivityExtentionKt.showToast(requireActivity(), context.getString(R.string.no_permission_screen), true);
    }

    /**
     * Sales and purchase launch the same activity; the calculationType extra is the only
     * difference between the two intents.
     */
    private void openPurchaseOrderScreen() {
        if (!pendingPurchaseOrderPermitted) {
            ActivityExtentionKt.showToast(requireActivity(), context.getString(R.string.no_permission_screen), true);
            return;
        }

        if (currentCompany == null || !LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_is_pending_purchase_order_calculated_V10", false)) {
            ActivityExtentionKt.showToast(requireActivity(), context.getString(R.string.calculating), true);
            return;
        }

        logClickEvent("PendingPurchaseOrder");
        final Intent intent = new Intent(context, PendingOrderSelectionActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        Bundle bundle = new Bundle();
        bundle.putString("calculationType", OrderPendingCalculation.PENDING_PURCHASE_ORDER);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void openSalesOrderScreen() {
        if (!pendingSalesOrderPermitted) {
            ActivityExtentionKt.showToast(requireActivity(), context.getString(R.string.no_permission_screen), true);
            return;
        }

        if (currentCompany == null || !LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_is_pending_sales_order_calculated_V10", false)) {
            ActivityExtentionKt.showToast(requireActivity(), context.getString(R.string.calculating), true);
            return;
        }

        logClickEvent("PendingSalesOrder");
        final Intent intent = new Intent(context, PendingOrderSelectionActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        Bundle bundle = new Bundle();
        bundle.putString("calculationType", OrderPendingCalculation.PENDING_SALES_ORDER);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void openProfitLossScreen() {
        final Intent intent;
        // A positive column count from LedgerClosingDao picks ProfitAndLossActivity, otherwise
        // ProfitAndLossActivityOld; role gating lives with the callers.
        if(LedgerClosingDao.getColumnCount() > 0) {
            intent = new Intent(context, ProfitAndLossActivity.class);
        }else {
            intent = new Intent(context, ProfitAndLossActivityOld.class);
        }
        logClickEvent("ProfitAndLoss");
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
    }

    private void openBalanceSheetScreen() {
        // Same column count test, but a count of zero shows an update-desktop-app toast instead of
        // falling back to another activity.
        if(LedgerClosingDao.getColumnCount() > 0) {
            logClickEvent("BalanceSheet");
            final Intent intent = new Intent(context, BalanceSheetActivity.class);
            ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
            startActivity(intent);
        } else{
            ActivityExtentionKt.showToast(requireActivity(), context.getString(R.string.update_desktop_app), true);
        }
    }

    private void openDebugSyncTimeScreen() {
        // Rechecks the cached debug setting; the debug activity gets no referral screen extra.
        if (debugOnOffSetting)
            startActivity(new Intent(context, DebugDataOptionsActivity.class));
        else ActivityExtentionKt.showToast(requireActivity(), context.getString(R.string.no_permission_screen), true);
    }

    private void showERPNowOnDesktopBottomSheet() {
        final FragmentActivity activity = getActivity();
        // Both guards avoid showing a dialog on a stopped activity or after state is saved, where
        // the fragment transaction in show would throw IllegalStateException.
        if (!Utils.isActivityRunning(activity)) return;

        final FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.isStateSaved()) return;

        // The sheet's callback passes a deeplink string into showDownloadERPDesktopBottomSheet,
        // chaining the two sheets.
        NowOnDesktopBottomSheet.newInstance(erpLaunchData, this::showDownloadERPDesktopBottomSheet).show(manager, TAG);
    }

    private void showDownloadERPDesktopBottomSheet(final String deeplink) {
        final FragmentActivity activity = getActivity();
        if (!Utils.isActivityRunning(activity)) return;

        final FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.isStateSaved()) return;

        DialogFragment bottomSheet = DownloadERPDesktopBottomSheet.newInstance(deeplink);
        // Non-cancelable, so back presses and outside touches do not dismiss this sheet.
        bottomSheet.setCancelable(false);
        bottomSheet.show(manager, TAG);
    }

    private void showHideTab(final ElveZaHeaderDescriptionView tab, final boolean visible) {
        // GONE rather than INVISIBLE, so hidden tabs take no space in the list.
        if (visible)
            tab.setVisibility(View.VISIBLE);
        else
            tab.setVisibility(View.GONE);
    }

    /**
     * Each event type carries no data; its handler only reruns setView so flags and Calculating
     * subtexts are recomputed.
     */
    @Subscribe
    public void onInactiveCustomerRefreshed(OnInactiveCustomerRefreshed event) {
        setView();
    }

    @Subscribe
    public void onInactiveItemRefreshed(OnInactiveItemRefreshed event) {
        setView();
    }

    @Subscribe
    public void onPendingSalesOrderRefreshed(OnPendingSalesOrderRefreshed event) {
        setView();
    }

    @Subscribe
    public void onPendingPurchaseOrderRefreshed(OnPendingPurchaseOrderRefreshed event) {
        setView();
    }

    /**
     * Subscription sheet callbacks that need no action on this screen.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void notifyOpen() {
    }

    @Override
    public void upgradeBuyNow(String attribute) {
        final Intent intent = new Intent(context, PurchaseActivity.class);
        // Adds FLAG_ACTIVITY_NEW_TASK and forwards the attribute string unchanged as an extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("attribute", attribute);
        startActivity(intent);
    }

    public static class OnInactiveCustomerRefreshed {
    }

    public static class OnInactiveItemRefreshed {
    }

    public static class OnPendingSalesOrderRefreshed {
    }

    public static class OnPendingPurchaseOrderRefreshed {
    }

    /**
     * A null type just leaves out the Type key; every event carries CtaType IndividualReport,
     * unlike the MainTab value logged for the screen view.
     */
    private void logClickEvent(String type) {
        Map<String, Object> params = new HashMap<>();
        if (type != null) {
            params.put("Type", type);
        }
        params.put("CtaType", "IndividualReport");
        FragmentExtensionsKt.logEvent(this, "ReportSelected", params);
    }

    @Override
    public String getCurrentScreen() {
        return "Reports";
    }
}
