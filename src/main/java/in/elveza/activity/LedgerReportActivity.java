/*
 * Shows one party's ledger for a chosen date range and exports it as plain text, CSV or PDF.
 * onCreate resolves the company, the Realm and the party from the intent. setDateViewAndData then
 * writes the range into the shared SearchRequest. setClosingBalance loads the vouchers before the
 * range to carry the opening balance forward, and setVouchers loads the in-range vouchers and
 * their closing balance, after which updateAdapter computes running balances for the list. The
 * vouchers list holds what is shown, and originalVoucherList keeps the unfiltered set that search
 * filters from. Sharing goes from a category pick, through a storage-permission check, to a PDF
 * preview sheet whose callbacks rebuild ShareRequest objects from the same vouchers, balances and
 * share flags that onResume reloads.
 */
package in.elveza.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.LedgerReportAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.CustomerDao;
import in.elveza.databinding.ActivityLedgerReportBinding;
import in.elveza.fragment.AssetSharingBottomSheetFragment;
import in.elveza.fragment.AssetSharingMoreOptionsBottomSheetFragment;
import in.elveza.fragment.CustomBottomSheetDialogFragment;
import in.elveza.fragment.ShareCategoryBottomSheetFragment;
import in.elveza.fragment.autoshare.presenter.InvoiceItemDetailActivity;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.BankAccountDetails;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.LedgerReportVouchersResponse;
import in.elveza.pojo.PosInvoiceDetails;
import in.elveza.pojo.Resource;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.ShareCategory;
import in.elveza.pojo.realm.Account;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.JournalAccount;
import in.elveza.pojo.realm.Shipping;
import in.elveza.pojo.realm.StringItem;
import in.elveza.pojo.realm.Voucher;
import in.elveza.presenters.LedgerReportPresenter;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.utils.extensions.PermissionsExtesionsKt;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
import in.elveza.utils.helpers.ShareHelperKt;
import in.elveza.view.DateFilterView;
import in.elveza.view.DateSelectView;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

/**
 * Acts as the adapter's voucher-click listener, the search box's query listener, the date view's
 * selection listener and the share-category listener. Every one of these callbacks reads or
 * rewrites the same fields: request, vouchers, the two balances and the share flags.
 */
public class LedgerReportActivity extends ActivityBase implements
        LedgerReportAdapter.VoucherDetailClickListener,
        SearchView.OnQueryTextListener,
        DateSelectView.OnDateTimeSelected,
        ShareCategoryBottomSheetFragment.ShareCategoryListener {

    /**
     * Required extra. When it is missing, or no customer matches it, onCreate sends the user back
     * to the main screen and finishes.
     */
    public static final String KEY_PARTY_ID = "key_party_id";
    /**
     * Start and end are epoch millis. When both are 0 or absent, onCreate derives the range, and a
     * preset key, from the stored vouchers.
     */
    public static final String KEY_START_DATE = "key_start_date";
    public static final String KEY_END_DATE = "key_end_date";
    /**
     * Passed through to analytics events as the ReferralScreen parameter and to the more-options
     * share sheet.
     */
    public static final String KEY_REFERRAL_SCREEN = "key_referral_screen";

    /**
     * Filled by the Injector call in onCreate, so it is null before that call. setPdfFooter reads
     * the selected bank account through it.
     */
    @Inject
    public SettingsMigrationManager settingsMigrationManager;

    private ActivityLedgerReportBinding binding;
    private Customer customer;
    private LedgerReportAdapter adapter;
    /**
     * realm is the live Realm that onDestroy closes. readOnlyRealm is the frozen snapshot made
     * from it in onCreate, and it is what the adapter, the voucher presenter and the
     * additional-ledger lookups read.
     */
    private Realm realm, readOnlyRealm;
    /**
     * Single mutable query object shared by every load and export. Its partyId may be swapped to
     * the noise-less name, and its start and end dates change on each range selection.
     */
    private SearchRequest request;
    /**
     * Balance after the last voucher of the current range. It is set from the presenter response
     * in setVouchers and, before that response arrives, it equals the opening balance.
     */
    private double closingBalance;
    private CompanyObject companyObject;
    /**
     * Always 0 here. setClosingBalance runs its pre-range query only when the range starts after
     * this value, so any positive start date triggers it.
     */
    private long initialMinDate;
    /**
     * Balance at the start of the range. It is reset to fixedOpeningBalance on every range change
     * and then replaced by the pre-range query result.
     */
    private double openingBalance;
    private String key;
    /**
     * Export toggles loaded per company by updateShareSettings. They change the column sets of the
     * text, CSV and PDF outputs, and all of those builders must agree on them.
     */
    private boolean shouldAddNarration, shouldAddShipDocNumber, shouldAddShippedBy, shouldAddOpeningBal;
    /**
     * The customer's stored opening amount, captured once in onCreate. It is the starting point
     * for every recomputation of openingBalance.
     */
    private double fixedOpeningBalance;
    /**
     * Last category picked in the share sheet. Comparing it with R.string.detailed selects the
     * detailed PDF body, its subject and header wording, and disables email and share in the
     * preview sheet.
     */
    private String shareCategoryName;
    /**
     * Non-null only while the preview sheet is open: it is set when the sheet is shown and cleared
     * in onDismiss. onActivityResult refreshes the preview only while it is set.
     */
    private AssetSharingBottomSheetFragment shareSheet;
    /**
     * Request code for the share settings screen. redirectToShareSettings always uses this value
     * for any non -1 argument.
     */
    private final int CODE_SHARE_SETTINGS = 55;
    private final String TAG = LedgerReportActivity.class.getSimpleName();
    private String referralScreen;

    /**
     * Snapshot of the last full load. Search filters from it, so typing and clearing a query
     * restores the complete list.
     */
    private final List<Voucher> originalVoucherList = new ArrayList<>();
    /**
     * The vouchers currently displayed and exported. Both loads and the search filter clear and
     * refill it in place.
     */
    private final List<Voucher> vouchers = new ArrayList<>();
    /**
     * Group memberships computed in onCreate. The sales/purchase and purchase flags are evaluated
     * only when the party is not in a bank group, so isBankAccountGroup and
     * isSalesPurchaseAccountGroup are never both true.
     */
    private boolean isBankAccountGroup = false;
    private boolean isSalesPurchaseAccountGroup = false;
    private boolean isPurchaseAccountGroup = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout binding must exist before anything below touches toolbar, list or date views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ledger_report);

        // Injection happens after the content view is set, and before onResume reads
        // settingsMigrationManager indirectly through the PDF footer.
        Injector.getComponent().inject(this);

        setSupportActionBar(binding.toolbarLedgerReport.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // Both the current company and a Realm are needed. When either is missing, the user is
        // sent to the company chooser and the activity finishes without initialising any other
        // field.
        companyObject = CompanyObject.getCurrCompany(context);
        realm = RealmUtils.getCurrentRealm();
        if (companyObject == null || realm == null) {
            Toast.makeText(context, context.getString(R.string.company_not_found), Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
        } else {
            // Freezing gives an immutable snapshot of the live Realm. The adapter and the
            // presenter queries read from it while the live instance stays owned by this activity.
            readOnlyRealm = realm.freeze();
            key = Utils.getDateFilterKey(context);

            Intent intent = getIntent();
            String partyId = null;
            // Zero is the sentinel meaning "no range supplied". getLongExtra returns the same 0
            // default when the extra is absent.
            long startDate = 0;
            long endDate = 0;
            String presetKey = null;
            if (intent != null) {
                partyId = intent.getStringExtra(KEY_PARTY_ID);
                startDate = intent.getLongExtra(KEY_START_DATE, 0);
                endDate = intent.getLongExtra(KEY_END_DATE, 0);
                referralScreen = intent.getStringExtra(KEY_REFERRAL_SCREEN);
            }

            request = new SearchRequest();
            request.partyId = partyId;
            // The derived range is used only when both ends are 0. A single supplied end is kept
            // as is, and the other stays 0.
            if (startDate == 0 && endDate == 0) {
                // The first value is a preset key naming the derived range, and the second value
                // holds the start and end millis. The key is later preferred over one computed
                // from the dates.
                Pair<String, Pair<Long, Long>> pair =
                        TimeUtils.getStartAndEndDateOfVouchersIfAny(realm, context);
                startDate = pair.second.first;
                endDate = pair.second.second;
                presetKey = pair.first;
            }

            if (partyId == null) {
                UIUtils.resetToActivity(context, MainActivity.class);
                finish();
            } else {
                // Looks the party up by the partyId still in its raw form. The noise-less swap
                // below happens only after a match is found.
                customer = CustomerDao.getByName(realm, request);
                if (customer == null) {
                    UIUtils.resetToActivity(context, MainActivity.class);
                    finish();
                } else {
                    // When the company has done the master-name migration, every id comparison in
                    // this class switches to noise-less names. partyId is replaced too, so it
                    // compares equal with account, charge and POS ids read with the same flag.
                    request.useNoiseLessFields = companyObject.realmGet$masterNameMigrationPerformed();
                    if (request.useNoiseLessFields && Utils.isNotEmpty(customer.realmGet$noiseLessName())) {
                        request.partyId = customer.realmGet$noiseLessName();
                    }

                    // Bank-group parties skip the other two checks, so the sales/purchase and
                    // purchase flags stay false for them. The sign rules in getTotal and the
                    // running-balance methods branch on these three flags.
                    isBankAccountGroup = Customer.isFromGroupList(customer, realm, Customer.getAccountGroups());

                    if (!isBankAccountGroup) {
                        isSalesPurchaseAccountGroup = Customer.isFromGroupList(customer, realm, Customer.getSalesPurchaseAccountGroups());
                        isPurchaseAccountGroup = Customer.isFromGroupList(customer, realm, Customer.getPurchaseAccountGroups());
                    }

                    initialMinDate = 0;
                    openingBalance = customer.realmGet$openingAmount();
                    // Keeps the untouched stored opening amount, because openingBalance is
                    // overwritten by each pre-range query.
                    fixedOpeningBalance = openingBalance;

                    binding.toolbarLedgerReport.title.setText(customer.realmGet$name());

                    // The adapter must exist before setDateViewAndData starts loading, since the
                    // load callbacks end in updateAdapter, which calls adapter.setResult.
                    setAdapter();
                    // Uses the preset key from the derived range when there is one. Otherwise it
                    // asks TimeUtils for a key that matches the supplied dates.
                    setDateViewAndData(startDate, endDate,
                            presetKey == null ?
                                    TimeUtils.getKeyForStartAndEndDate(context, startDate, endDate) :
                                    presetKey);
                    setClickListeners();

                    // Records a screen view with the referral screen from the intent. No ledger
                    // name or type is attached.
                    logAssetSharingEvent(referralScreen, getCurrentScreen(), "Screenview", null, null);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading the flags on every resume applies changes made on the share settings screen as
        // soon as the user comes back.
        updateShareSettings();
        // Re-attached here because onPause detaches it, so date selections are only delivered
        // while the activity is in the foreground.
        binding.dateSelectView.setListener(this, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Two menu resources are inflated into the same menu. The search action comes from the
        // first one, and the item ids handled below come from both.
        inflater.inflate(R.menu.menu_ledger_report, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The search action view delivers query changes to this activity, which filters the list
        // on each keystroke.
        SearchView searchView = (SearchView) searchItem.getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);
        // Replaces the default close icon of the support SearchView, found by its framework id,
        // with the app's cross drawable.
        ImageView closeImage = searchView.findViewById(R.id.search_close_btn);
        closeImage.setImageResource(R.drawable.ic_cross);
        closeImage.setPadding(8, 8, 8, 8);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search...");
        inflater.inflate(R.menu.menu_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every branch returns true, and so does the fallback after the switch. Unmatched items
        // are therefore also reported as handled and never reach the superclass.
        switch (item.getItemId()) {
            case R.id.action_calendar:
                // Opens the date preset dialog starting from the current key.
                DateFilterView.openDateFilterDialog(key, this);
                return true;
            case R.id.menu_share:
                shareOptions();
                return true;
            case R.id.menu_info:
                // Both guards keep the info sheet from being shown while the activity is finishing
                // or after its state was saved, when a fragment transaction would throw.
                if(Utils.isActivityRunning(this)) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (!fragmentManager.isStateSaved()) {
                        CustomBottomSheetDialogFragment.getInstance(customer.realmGet$name())
                                .show(fragmentManager, "Dialog");
                    }
                }
                return true;
            case R.id.menu_setting:
                // -1 opens share settings without waiting for a result, so onActivityResult does
                // not refresh the preview afterwards.
                redirectToShareSettings(-1);
                return true;
            case android.R.id.home:
                finish();
                return true;
        }
        return true;
    }

    //share options
    private void shareOptions() {
        // The tap is logged before the guards, so it is recorded even when the sheet cannot be
        // shown.
        logAssetSharingEvent(referralScreen, getCurrentScreen(), "ShareIcon", customer.realmGet$name(), null);
        if(Utils.isActivityRunning(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                // Two categories, basic and detailed. Their names come from string resources, and
                // selectedShareCategory compares them against R.string.detailed to pick the report
                // style.
                List<ShareCategory> shareCategories = new ArrayList<>();
                shareCategories.add(ShareCategory.getShareCategory(
                        getString(R.string.basic),
                        "Share Ledger Report with a list of all vouchers",
                        R.drawable.ic_send_outstanding_report));
                shareCategories.add(ShareCategory.getShareCategory(
                        getString(R.string.detailed),
                        "Share detailed ledger report including the list of stock items per voucher",
                        R.drawable.ic_send_multiple_reports));
                ShareCategoryBottomSheetFragment sheetFragment = ShareCategoryBottomSheetFragment.getInstance(
                        "Share Ledger Report",
                        shareCategories,
                        "LedgerReport");
                sheetFragment.setShareCategoryListener(this);
                sheetFragment.show(fragmentManager, "shareDialog");
            }
        }
    }

    private void setClickListeners() {
        // Tapping the opening balance jumps to the first voucher, and tapping the closing balance
        // jumps to the last.
        binding.layoutParentOpeningBalance.setOnClickListener(view -> scrollToTop());

        binding.layoutParentClosingBalance.setOnClickListener(view -> scrollToBottom());
    }

    private void scrollToTop() {
        int totalDataSetSize = vouchers.size();
        // The size check avoids scrolling to position -1 when the list is empty, for example after
        // a search with no matches.
        if (totalDataSetSize > 0) {
            binding.recyclerEntries.scrollToPosition(0);
        }
    }

    private void scrollToBottom() {
        int totalDataSetSize = vouchers.size();
        if (totalDataSetSize > 0) {
            binding.recyclerEntries.scrollToPosition(totalDataSetSize - 1);
        }
    }

    /**
     * Builds the plain-text share body: a greeting and range, an optional opening balance, one
     * pipe-separated line per visible voucher, then the closing balance. The amount on each line
     * is the signed value from getTotal and is not split into debit and credit.
     */
    private String formatShareBillData() {
        StringBuilder setResult = new StringBuilder("Hello!" + "\n" + "\n" + customer.realmGet$name() + "'s " +
                "ledger report for the period " + Utils.formatStartAndEndDate(request.startDate, request.endDate)
                + "\n" + "\n");

        if (shouldAddOpeningBal) {
            setResult.append("Opening Balance: ");
            setResult.append(Utils.formatCommaSeperatedNumber(context, openingBalance)).append("\n").append("\n");
        }

        if (Utils.isNotEmpty(vouchers)) {
            for (Voucher voucher : vouchers) {
                setResult.append("Date").append(": ").append(DateTimeUtils.formatDateTimeInDDMMMFormat(voucher.getDate())).append(" | ").
                        append("Voucher type").append(": ").append(voucher.getCustomType());
                // The Name field appears only for bank or sales/purchase parties. It uses the raw
                // party name, not the noise-less one, because the text is for people to read.
                if (isBankAccountGroup || isSalesPurchaseAccountGroup) {
                    if (voucher.getPartyId(false) != null) {
                        setResult.append(" | ").append("Name").append(": ").append(voucher.getPartyId(false));
                    }
                }
                if (voucher.getCustomId() != null) {
                    setResult.append(" | ").append("Voucher no").append(": ").append(voucher.getCustomId());
                } else {
                    // The label is written even without a number, so every line keeps the same
                    // field order.
                    setResult.append(" | ").append("Voucher no").append(": ");
                }
                // With the narration, shipped-by and ship-doc settings, the label is written even
                // when the value is empty, so each enabled field appears on every line.
                if (shouldAddNarration) {
                    setResult.append(" | ").append("Narration").append(": ");
                    String narration = voucher.getNarration();
                    if (Utils.isNotEmpty(narration)) {
                        setResult.append(narration);
                    }
                }
                if (shouldAddShippedBy) {
                    setResult.append(" | ").append("Shipped By").append(": ");
                    Shipping shipping = voucher.getShippingDetails();
                    if (Utils.isNotEmpty(shipping) && Utils.isNotEmpty(shipping.realmGet$shippedBy()))
                        setResult.append(shipping.realmGet$shippedBy());
                }
                if (shouldAddShipDocNumber) {
                    setResult.append(" | ").append("Ship Doc No.").append(": ");
                    Shipping shipping = voucher.getShippingDetails();
                    if (Utils.isNotEmpty(shipping) && Utils.isNotEmpty(shipping.realmGet$shipDocumentNo())) {
                        setResult.append(shipping.realmGet$shipDocumentNo());
                    }
                }
                setResult.append(" | ").append("Amount").append(": ").append(Utils.formatCommaSeperatedNumber(context,
                        getTotal(voucher))).append("\n").append("\n");
            }
        }

        // Uses the same closing figure as the PDF and CSV outputs, so all formats agree when the
        // opening balance is hidden.
        double closingBal = calculateClosingBal();
        setResult.append("Closing Balance").append(": ").append(Utils.formatCommaSeperatedNumber(context, closingBal))
                .append("\n").append("\n");

        return setResult.toString();
    }

    /**
     * Closing balance as it should be reported. When the opening balance is hidden, it is
     * subtracted so the figure shows only this period's movement. Example: opening 1000 and
     * closing 1500 with the setting off give 500.
     */
    private double calculateClosingBal() {
        double closingBal = closingBalance;
        if (!shouldAddOpeningBal) {
            closingBal = closingBalance - openingBalance;
        }
        return closingBal;
    }

    //share
    private ShareRequest getTextShareRequest() {
        // Marks that a share happened before building the request. getShareRequest records the
        // same flag for the file formats.
        markLedgerReportShareSuccess();
        ShareRequest shareRequest = new ShareRequest();
        shareRequest.extraEmail = getExtraEmail();
        // The text share uses the customer's display name, while the CSV subject uses
        // request.partyId, which may hold the noise-less form.
        shareRequest.subject = customer.realmGet$name() + "'s ledger report for period " +
                Utils.formatStartAndEndDate(request.startDate, request.endDate);
        shareRequest.extraText = formatShareBillData();
        return shareRequest;
    }

    /**
     * Footer paragraph for both PDF bodies. It holds the company bank details when a bank account
     * is selected in settings, and the standard footer from ShareUtils otherwise.
     */
    private Paragraph setPdfFooter() {
        StringBuilder stringBuilder = new StringBuilder();
        BankAccountDetails bankAccountDetails = Utils.getSelectedBankAccountDetails(settingsMigrationManager);
        if (bankAccountDetails != null) {
            stringBuilder.append("\n");
            stringBuilder.append("Company's Bank Details");
            stringBuilder.append("\n");
            stringBuilder.append("Bank Name").append(" : ");
            // Labels are always written and values only when present, so a missing field leaves
            // the label followed by nothing.
            if (Utils.isNotEmpty(bankAccountDetails.getBankNameFallbackToLedgerName()))
                stringBuilder.append(bankAccountDetails.getBankNameFallbackToLedgerName());
            stringBuilder.append("\n");
            stringBuilder.append("A/c No.").append(" : ");
            if (Utils.isNotEmpty(bankAccountDetails.getAccountNumber()))
                stringBuilder.append(bankAccountDetails.getAccountNumber());
            stringBuilder.append("\n");
            stringBuilder.append("Branch & IFS Code").append(" : ");
            // Branch and IFSC share one line. With only an IFSC, the line reads " & " followed by
            // the code, and with only a branch, no separator is added.
            StringBuilder branchAndIFSC = new StringBuilder();
            if (Utils.isNotEmpty(bankAccountDetails.getBranchName()))
                branchAndIFSC.append(bankAccountDetails.getBranchName());
            if (Utils.isNotEmpty(bankAccountDetails.getIfscCode()))
                branchAndIFSC.append(" & ").append(bankAccountDetails.getIfscCode());
            stringBuilder.append(branchAndIFSC);
            stringBuilder.append("\n").append("\n");
            return new Paragraph(stringBuilder.toString(), ShareUtils.getTextFontSmall());
        } else {
            return ShareUtils.getSmallLabelPara(ShareUtils.getStdFooter(realm, context));
        }
    }

    /**
     * Builds the basic PDF table. Each voucher gives one row with date, type, number, optional
     * columns, debit, credit and running balance, and the table is framed by opening, total and
     * closing rows. PdfPTable fills cells row by row, so every row here must add exactly
     * noOfColumns cells in header order, or later cells shift into the wrong columns.
     */
    private PdfPTable setPdfBody() throws DocumentException {

        // Six fixed columns (Date, Vch Type, Vch No., Debit, Credit, Balance), plus one each for
        // narration, shipped by, ship doc number and the Name column. That gives 6 to 10 columns
        // in all.
        int noOfColumns = 6;
        if (shouldAddNarration) {
            noOfColumns++;
        }
        if (shouldAddShippedBy) {
            noOfColumns++;
        }
        if (shouldAddShipDocNumber) {
            noOfColumns++;
        }
        if (isBankAccountGroup || isSalesPurchaseAccountGroup) {
            noOfColumns++;
        }

        PdfPTable table = new PdfPTable(noOfColumns);
        table.setWidthPercentage(100);
        // The widths array length must equal the column count, or iText's setWidths throws
        // DocumentException. The final else branch covers the only remaining count, 10.
        if (noOfColumns == 6) {
            table.setWidths(new int[]{15, 15, 20, 15, 15, 20});
        } else if (noOfColumns == 7) {
            table.setWidths(new int[]{15, 15, 15, 14, 13, 13, 15});
        } else if (noOfColumns == 8) {
            table.setWidths(new int[]{10, 10, 15, 10, 15, 15, 15, 10});
        } else if (noOfColumns == 9) {
            table.setWidths(new int[]{8, 10, 13, 8, 8, 10, 14, 14, 14});
        } else {
            table.setWidths(new int[]{8, 10, 8, 12, 8, 8, 10, 12, 12, 12});
        }
        table.setPaddingTop(20);

        Font labelFont = ShareUtils.getLabelFont();
        String date = "Date";
        table.addCell(ShareUtils.addCell(new Phrase(date, labelFont), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
        labelFont = ShareUtils.getLabelFont();
        date = "Vch Type";
        table.addCell(ShareUtils.addCell(new Phrase(date, labelFont), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
        labelFont = ShareUtils.getLabelFont();
        String vchType = "Vch No.";
        table.addCell(ShareUtils.addCell(new Phrase(vchType, labelFont), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
        // Header order is Date, Vch Type, Vch No., optional Name, Narration, Shipped By and Ship
        // Doc No., then Debit, Credit and Balance. Data and summary rows follow the same order.
        if (isBankAccountGroup || isSalesPurchaseAccountGroup) {
            labelFont = ShareUtils.getLabelFont();
            String name = "Name";
            table.addCell(ShareUtils.addCell(new Phrase(name, labelFont), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
        }
        if (shouldAddNarration) {
            labelFont = ShareUtils.getLabelFont();
            String narration = "Narration";
            table.addCell(ShareUtils.addCell(new Phrase(narration, labelFont), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
        }
        if (shouldAddShippedBy) {
            labelFont = ShareUtils.getLabelFont();
            String shippedBy = "Shipped By";
            table.addCell(ShareUtils.addCell(new Phrase(shippedBy, labelFont), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
        }
        if (shouldAddShipDocNumber) {
            labelFont = ShareUtils.getLabelFont();
            String shippedDocNumber = "Ship Doc No.";
            table.addCell(ShareUtils.addCell(new Phrase(shippedDocNumber, labelFont), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
        }
        labelFont = ShareUtils.getLabelFont();
        String debit = "Debit";
        table.addCell(ShareUtils.addCell(new Phrase(debit, labelFont), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
        labelFont = ShareUtils.getLabelFont();
        String credit = "Credit";
        table.addCell(ShareUtils.addCell(new Phrase(credit, labelFont), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
        labelFont = ShareUtils.getLabelFont();
        String balance = "Balance";
        table.addCell(ShareUtils.addCell(new Phrase(balance, labelFont), 1, 1, 0f, 0f, 0f, 0f, 0, 0));

        // Opening row: a blank date, the label in the type column, a blank number, blanks for
        // every optional column, then the amount in Debit or Credit and a blank balance. That is 6
        // cells plus one per optional column, the same as the header.
        if (shouldAddOpeningBal) {
            table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
            labelFont = ShareUtils.getLabelFont();
            String openingBalance = "Opening Balance";
            table.addCell(ShareUtils.addCell(new Phrase(openingBalance, labelFont), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
            table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
            if (isBankAccountGroup || isSalesPurchaseAccountGroup) {
                table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
            }
            if (shouldAddNarration) {
                table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
            }
            if (shouldAddShippedBy) {
                table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
            }
            if (shouldAddShipDocNumber) {
                table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
            }
            // A zero or positive opening balance goes under Debit. A negative one goes under
            // Credit with its sign removed, so -250 prints as 250 in the Credit column.
            if (this.openingBalance >= 0) {
                String openingBalDr = Utils.formatCommaSeparatedDecimalNumber(context, this.openingBalance, false);
                Font normalFont = ShareUtils.getTextFontSmall();
                table.addCell(ShareUtils.addCell(new Phrase(openingBalDr, normalFont), 2, null, 10f, 0f, 0f, 5f, 0, 0));
                table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
            } else {
                table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
                String openingBalCr = Utils.formatCommaSeparatedDecimalNumber(context, this.openingBalance * -1, false);
                Font normalFont = ShareUtils.getTextFontSmall();
                table.addCell(ShareUtils.addCell(new Phrase(openingBalCr, normalFont), 2, null, 10f, 0f, 0f, 5f, 0, 0));
            }
            table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
        }

        // Running balances are keyed by voucher id and computed from the same visible list, with
        // the account-based rules for sales/purchase parties.
        Map<String, Double> arra;
        if (isSalesPurchaseAccountGroup) {
            arra = getAccountsRunningBalanceArray(vouchers);
        } else {
            arra = getRunningBalanceArray(vouchers);
        }

        // totalCredit accumulates negative amounts and is negated only when printed, so the sign
        // test below stays simple.
        double totalDebit = 0;
        double totalCredit = 0;
        if (Utils.isNotEmpty(vouchers)) {
            for (Voucher voucher : vouchers) {
                String date1 = DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getDate());
                Font normalFont = ShareUtils.getTextFontSmall();
                table.addCell(ShareUtils.addCell(new Phrase(date1, normalFont), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
                String vchType1 = voucher.getCustomType();
                normalFont = ShareUtils.getTextFontSmall();
                table.addCell(ShareUtils.addCell(new Phrase(vchType1, normalFont), 1, 1, 0f, 0f, 0f, 0f, 0, 0));

                // The number cell joins the custom id and, on a new line, the reference number.
                // Either part may be missing, leaving an empty cell when both are.
                String inkIdText = "";
                if (voucher.getCustomId() != null) {
                    inkIdText = inkIdText + (voucher.getCustomId());
                }
                if (voucher.getReferenceNumber() != null) {
                    inkIdText = inkIdText + ("\nRef #: " + voucher.getReferenceNumber());
                }
                normalFont = ShareUtils.getTextFontSmall();
                table.addCell(ShareUtils.addCell(new Phrase(inkIdText, normalFont), 1, 1, 0f, 0f, 0f, 0f, 0, 0));

                // Shows the raw party name, not the noise-less one, with a single space when the
                // voucher has none so the cell is never empty.
                if (isBankAccountGroup || isSalesPurchaseAccountGroup) {
                    String name1;
                    if (voucher.getPartyId(false) != null) {
                        name1 = voucher.getPartyId(false);
                    } else {
                        name1 = " ";
                    }
                    normalFont = ShareUtils.getTextFontSmall();
                    table.addCell(ShareUtils.addCell(new Phrase(name1, normalFont), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
                }

                if (shouldAddNarration) {
                    if (voucher.getNarration() != null && !voucher.getNarration().trim().isEmpty()) {
                        String narration = voucher.getNarration();
                        normalFont = ShareUtils.getTextFontSmall();
                        table.addCell(ShareUtils.addCell(new Phrase(narration, normalFont), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
                    } else {
                        normalFont = ShareUtils.getTextFontSmall();
                        table.addCell(ShareUtils.addCell(new Phrase(" ", normalFont), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
                    }
                }

                // These two cells are built without the small text font that the other data cells
                // use.
                if (shouldAddShippedBy) {
                    String shippedBy = " ";
                    if (voucher.getShippingDetails() != null && voucher.getShippingDetails().realmGet$shippedBy() != null)
                        shippedBy = voucher.getShippingDetails().realmGet$shippedBy();
                    table.addCell(ShareUtils.addCell(new Phrase(shippedBy), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
                }

                if (shouldAddShipDocNumber) {
                    String shippedDocNumber = " ";
                    if (voucher.getShippingDetails() != null && voucher.getShippingDetails().realmGet$shipDocumentNo() != null)
                        shippedDocNumber = voucher.getShippingDetails().realmGet$shipDocumentNo();
                    table.addCell(ShareUtils.addCell(new Phrase(shippedDocNumber), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
                }

                // The sign from getTotal picks the column: 0 or more goes under Debit, and a
                // negative amount goes under Credit as a positive number. Example: -300 adds -300
                // to totalCredit and prints 300 under Credit.
                double vchAmount = getTotal(voucher);
                if (vchAmount >= 0) {
                    totalDebit = totalDebit + vchAmount;
                    String dr = Utils.formatCommaSeparatedDecimalNumber(context, vchAmount, false);
                    normalFont = ShareUtils.getTextFontSmall();
                    table.addCell(ShareUtils.addCell(new Phrase(dr, normalFont), 2, 1, 10f, 0f, 0f, 0f, 0, 0));
                    table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
                } else {
                    totalCredit = totalCredit + vchAmount;
                    table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
                    String cr = Utils.formatCommaSeparatedDecimalNumber(context, vchAmount * -1, false);
                    normalFont = ShareUtils.getTextFontSmall();
                    table.addCell(ShareUtils.addCell(new Phrase(cr, normalFont), 2, 1, 10f, 0f, 0f, 0f, 0, 0));
                }

                // A voucher missing from the map shows a balance of 0 Dr. A negative running
                // balance prints as a positive number with " Cr", and 0 or more prints with " Dr".
                Double runningBalance = arra.get(voucher.getId());
                if (runningBalance == null) {
                    runningBalance = 0.0;
                }
                String desc = "";
                if (runningBalance < 0) {
                    desc = desc + Utils.formatCommaSeparatedDecimalNumber(context, runningBalance * -1, false);
                    desc = desc + " Cr";
                } else {
                    desc = desc + Utils.formatCommaSeparatedDecimalNumber(context, runningBalance, false);
                    desc = desc + " Dr";
                }
                // When the map is empty, a blank cell replaces the balance text, so the row still
                // has its full cell count.
                if (arra.size() > 0) {
                    normalFont = ShareUtils.getTextFontSmall();
                    table.addCell(ShareUtils.addCell(new Phrase(desc, normalFont), 2, 1, 10f, 0f, 0f, 0f, 0, 0));
                } else {
                    table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
                }
            }
        }

//        Total
        table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
        Font normalFont = ShareUtils.getTextFontSmall();
        String totalPdf = "Total";
        table.addCell(ShareUtils.addCell(new Phrase(totalPdf, normalFont), 1, 1, 10f, 0f, 0f, 0f, 0, 0));
        table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
        if (isBankAccountGroup || isSalesPurchaseAccountGroup) {
            table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
        }

        addBlankCellAsPerSetting(table);

        // When shown, the opening balance is folded into the totals on the side its sign belongs
        // to. Example: debits 800 and opening -200 give a credit total 200 larger.
        if (shouldAddOpeningBal) {
            if (openingBalance >= 0) {
                totalDebit = totalDebit + openingBalance;
            } else {
                totalCredit = totalCredit + openingBalance;
            }
            if (totalDebit < 0) {
                totalDebit = totalDebit * -1;
            }
        } else {
            totalDebit = totalDebit + 0;
        }
        String totalDr = Utils.formatCommaSeparatedDecimalNumber(context, totalDebit, false);
        normalFont = ShareUtils.getTextFontSmall();
        table.addCell(ShareUtils.addCell(new Phrase(totalDr, normalFont), 2, 1, 10f, 0f, 0f, 0f, 0, 0));
        // Negated so the credit total prints as a positive figure.
        String totalCr = Utils.formatCommaSeparatedDecimalNumber(context, totalCredit * -1, false);
        normalFont = ShareUtils.getTextFontSmall();
        table.addCell(ShareUtils.addCell(new Phrase(totalCr, normalFont), 2, 1, 10f, 0f, 0f, 0f, 0, 0));
        table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));

//        Closing balance
        table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
        normalFont = ShareUtils.getTextFontSmall();
        table.addCell(ShareUtils.addCell(new Phrase("Closing Balance", normalFont), 2, 1, 10f, 0f, 0f, 0f, 0, 0));
        table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
        if (isBankAccountGroup || isSalesPurchaseAccountGroup) {
            table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
        }

        addBlankCellAsPerSetting(table);

        double closingBal = calculateClosingBal();
        if (closingBal >= 0) {
            table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
            String closingBalDr = Utils.formatCommaSeparatedDecimalNumber(context, closingBal, false);
            normalFont = ShareUtils.getTextFontSmall();
            table.addCell(ShareUtils.addCell(new Phrase(closingBalDr, normalFont), 2, 1, 10f, 0f, 0f, 0f, 0, 0));
        } else {
            String closingBalCr = Utils.formatCommaSeparatedDecimalNumber(context, closingBal * -1, false);
            normalFont = ShareUtils.getTextFontSmall();
            table.addCell(ShareUtils.addCell(new Phrase(closingBalCr, normalFont), 2, 1, 10f, 0f, 0f, 0f, 0, 0));
            table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
        }
        table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));

        return table;
    }

    /**
     * Adds one blank cell for each enabled setting column (narration, shipped by, ship doc
     * number). The Name column blank is added separately by the callers, because that column
     * depends on the party group and not on settings.
     */
    private void addBlankCellAsPerSetting(PdfPTable table) {
        if (shouldAddNarration) {
            table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
        }
        if (shouldAddShippedBy) {
            table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
        }
        if (shouldAddShipDocNumber) {
            table.addCell(ShareUtils.addCell(new Phrase(" "), 1, 1, 0f, 0f, 0f, 0f, 0, 0));
        }
    }


    /**
     * Signed amount this voucher moves on the party's ledger: positive goes under Debit and
     * negative under Credit. Sales/purchase parties sum their own account entries. For other
     * parties, Sales and Purchase vouchers use POS lines, the voucher total, or matching charges
     * and additional ledgers, and every other type uses the voucher's own total for the party. A
     * final type-based flip then adjusts Payroll, Receipt and Payment.
     */
    private double getTotal(Voucher voucher) {
        double amount = 0;
        boolean addedToTotal = false;
        if (isSalesPurchaseAccountGroup) {
            if (Utils.isNotEmpty(voucher.getAccounts())) {
                for (Account account : voucher.getAccounts()) {
                    // Matching ignores case and uses the same noise-less setting as
                    // request.partyId, so both sides are in the same name form. Several matching
                    // entries in one voucher add up.
                    if (account.getId(request.useNoiseLessFields).equalsIgnoreCase(request.partyId)) {
                        amount = amount + account.realmGet$amount();
                    }
                }
            }

            // For sales/purchase parties, Purchase vouchers, and Journal vouchers of
            // purchase-group parties, are negated. Example: a matched account entry of 400 on a
            // Purchase becomes -400.
            if (("Purchase".equalsIgnoreCase(voucher.getType())) || (isPurchaseAccountGroup && "Journal".equalsIgnoreCase(voucher.getType()))) {
                amount = amount * -1;
            }

        } else {
            if ("Sales".equalsIgnoreCase(voucher.getType()) || "Purchase".equalsIgnoreCase(voucher.getType())) {
                // A POS invoice can list several parties. Only the lines whose name matches this
                // party are summed.
                if (voucher.isPosInvoice()) {
                    List<PosInvoiceDetails> posInvoiceDetails = voucher.getPosInvoiceDetails();
                    if (posInvoiceDetails != null) {
                        for (PosInvoiceDetails posInvoice : posInvoiceDetails) {
                            if (posInvoice.getName(request.useNoiseLessFields).equalsIgnoreCase(request.partyId)) {
                                amount = amount + posInvoice.realmGet$amount();
                            }
                        }
                    }
                } else if (request.partyId.equalsIgnoreCase(voucher.getPartyId(request.useNoiseLessFields))) {
                    amount = voucher.getTotal(voucher.getPartyId(request.useNoiseLessFields), request.useNoiseLessFields);
                } else {
                    // a matched charge doesn't skip the purchase sign flip; only additional ledgers do
                    boolean addedCharge = false;
                    // A party can appear on a Sales or Purchase voucher as a charge. Once a
                    // voucher has any charges, the summed matching amount is negated. Example: a
                    // Sales voucher with a matching charge of 100 gives -100, while a Purchase
                    // voucher gives -100 that the later Purchase flip turns back into 100.
                    if (voucher.getCharges() != null && voucher.getCharges().size() > 0) {
                        for (Charge charges : voucher.getCharges()) {
                            String chargeId = charges.getChargeId(request.useNoiseLessFields);
                            if (request.partyId.equalsIgnoreCase(chargeId)) {
                                amount = amount + charges.realmGet$amount();
                                addedCharge = true;
                            }

                        }
                        amount = amount * -1;
                    }
                    // Additional ledgers are checked only when no charge matched. Their matching
                    // values are subtracted, and addedToTotal then stops the Purchase flip below.
                    if (!addedCharge && voucher instanceof Invoice) {
                        Map<String, Double> additionalLedgers = ((Invoice) voucher).getAdditionalLedgers(readOnlyRealm, request.useNoiseLessFields);
                        if (additionalLedgers != null) {
                            Iterator it = additionalLedgers.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry<String, Double> additionalLedger = (Map.Entry<String, Double>) it.next();
                                if (additionalLedger.getKey().equalsIgnoreCase(request.partyId)) {
                                    amount = amount - additionalLedger.getValue();
                                    addedToTotal = true;
                                }
                            }
                        }
                    }
                }
                if (!addedToTotal && "Purchase".equalsIgnoreCase(voucher.getType())) {
                    amount = amount * -1;
                }
            } else {
                amount = voucher.getTotal(request.partyId, request.useNoiseLessFields);
            }
        }

        // Only one of these flips applies. Payroll is negated only when this party is the
        // voucher's own party, Receipt only for non-bank parties and Payment only for bank
        // parties. Example: a Receipt total of 500 for a customer becomes -500 and lands under
        // Credit.
        if ("Payroll".equalsIgnoreCase(voucher.getType()) && request.partyId.equalsIgnoreCase(voucher.getPartyId(request.useNoiseLessFields))) {
            amount = amount * -1;
        } else if ("Receipt".equalsIgnoreCase(voucher.getType()) && (!isBankAccountGroup)) {
            amount = amount * -1;
        } else if ("Payment".equalsIgnoreCase(voucher.getType()) && isBankAccountGroup) {
            amount = amount * -1;
        }
        return amount;
    }

    //set adapter
    private void setAdapter() {
        // Bank-style display is turned off for sales/purchase parties. The adapter receives both
        // name forms and the noise-less setting so it can match entries the same way this class
        // does.
        boolean isBankAccounting = isBankAccountGroup;
        if (isSalesPurchaseAccountGroup) {
            isBankAccounting = false;
        }
        adapter = new LedgerReportAdapter(readOnlyRealm, customer.realmGet$noiseLessName(), customer.realmGet$name(),
                isBankAccounting, isSalesPurchaseAccountGroup, isPurchaseAccountGroup, request.useNoiseLessFields, LedgerReportActivity.this);

        // The list uses a plain vertical layout. The click callbacks come back to
        // onVoucherDetailClick.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerEntries.setLayoutManager(linearLayoutManager);
        binding.recyclerEntries.setAdapter(adapter);
    }

    /**
     * Recomputes the opening balance for the current range, then loads the range itself. Both
     * balances first go back to the stored opening amount, so repeated range changes never build
     * on a previous result.
     */
    private void setClosingBalance() {
        closingBalance = openingBalance = fixedOpeningBalance;
        // With initialMinDate at 0, any range that starts after the epoch first sums everything
        // before it. The pre-range query ends 1 ms before the start, so vouchers timestamped
        // exactly at the start belong only to the range.
        if (initialMinDate < request.startDate) {
            long endDate = new DateTime(request.startDate).minusMillis(1).getMillis();
            LiveData<Resource<LedgerReportVouchersResponse>> resultListener;
            // The stored opening amount is passed as the seed, and the presenter returns the
            // balance after all pre-range vouchers.
            if (isSalesPurchaseAccountGroup) {
                resultListener = LedgerReportPresenter.INSTANCE.getAccountVouchers(request, initialMinDate,
                        endDate, isBankAccountGroup, isPurchaseAccountGroup, closingBalance);
            } else {
                resultListener = LedgerReportPresenter.INSTANCE.getVouchers(readOnlyRealm, request, initialMinDate,
                        endDate, isBankAccountGroup, closingBalance);
            }
            // Observed with this activity as the lifecycle owner, so updates stop once it is
            // destroyed. Only this first load shows the progress bar.
            resultListener.observe(this, resource -> {
                //noinspection ConstantConditions
                switch (resource.getStatus()) {
                    case LOADING:
                        binding.bizProgressBar.show();
                        break;
                    case SUCCESS:
                        // The pre-range result sets both balances. setVouchers then seeds its
                        // query with that balance, so the range's closing balance continues from
                        // it.
                        LedgerReportVouchersResponse data = (LedgerReportVouchersResponse) resource.getData();
                        if (data != null) {
                            openingBalance = data.getBalance();
                            closingBalance = openingBalance;
                            vouchers.clear();
                            vouchers.addAll(data.getVouchers());
                        }
                    // SUCCESS falls through into ERROR, so the range load starts either way. On an
                    // error, the opening stays at the stored amount.
                    case ERROR:
                        setVouchers();
                        break;
                }
            });
        } else {
            // A range starting at or before 0 has nothing before it, so the stored opening amount
            // is used directly.
            setVouchers();
        }
    }

    /**
     * Loads the vouchers inside the range. closingBalance holds the opening figure at this point
     * and is passed as the seed the presenter adds to.
     */
    private void setVouchers() {
        LiveData<Resource<LedgerReportVouchersResponse>> resultListener;
        if (isSalesPurchaseAccountGroup) {
            resultListener = LedgerReportPresenter.INSTANCE.getAccountVouchers(request, request.startDate, request.endDate,
                    isBankAccountGroup, isPurchaseAccountGroup, closingBalance);
        } else {
            resultListener = LedgerReportPresenter.INSTANCE.getVouchers(readOnlyRealm, request, request.startDate,
                    request.endDate, isBankAccountGroup, closingBalance);
        }

        resultListener.observe(this, resource -> {
            //noinspection ConstantConditions
            switch (resource.getStatus()) {
                case LOADING:
                    break;
                case SUCCESS:
                    LedgerReportVouchersResponse data = (LedgerReportVouchersResponse) resource.getData();
                    if (data != null) {
                        // The response balance becomes the closing balance, and the list is
                        // replaced with the range's vouchers.
                        closingBalance = data.getBalance();
                        vouchers.clear();
                        vouchers.addAll(data.getVouchers());
                    }
                // SUCCESS falls through here as well, so the list and the balance labels are
                // refreshed and the progress bar is hidden even after an error.
                case ERROR:
                    updateAdapter(true);
                    binding.bizProgressBar.hide();
                    break;
            }
        });
    }

    /**
     * Pushes the visible list and its running balances to the adapter and updates the two balance
     * labels. Only full loads pass true, which replaces the search snapshot. Search passes false,
     * so a filtered list never overwrites the full one.
     */
    private void updateAdapter(boolean isInitialSetup) {
        if (isInitialSetup) {
            originalVoucherList.clear();
            originalVoucherList.addAll(vouchers);
        }

        // Balances are recomputed from the visible list. After filtering, each balance therefore
        // accumulates only the matching vouchers, starting from the opening balance.
        Map<String, Double> arra;
        if (isSalesPurchaseAccountGroup) {
            arra = getAccountsRunningBalanceArray(vouchers);
        } else {
            arra = getRunningBalanceArray(vouchers);
        }
        adapter.setResult(vouchers, arra);
        binding.txtOpeningBalanceValue.setTextAmount(openingBalance);
        binding.txtClosingBalanceValue.setTextAmount(closingBalance);
    }

    /**
     * Running balance after each voucher, keyed by voucher id in list order. The first voucher
     * also adds the opening balance, so each value is a full ledger balance. Example: opening
     * 1000, a Sale of 200 for the voucher's party, then a non-bank Receipt of 300 give 1200 and
     * then 900. An empty list gives an empty map, and a repeated id keeps only its later balance.
     */
    private Map<String, Double> getRunningBalanceArray(List<Voucher> vouchers) {
        Map<String, Double> arra = new LinkedHashMap<>();
        double runningBalance = 0;
        boolean isInitial = true;
        for (Voucher voucher : vouchers) {
            double amount = 0;
            boolean addedToTotal = false;
            // The amount rules for Sales and Purchase follow getTotal's non-account branch: POS
            // lines, then the voucher's own party, then charges and additional ledgers.
            if ("Sales".equalsIgnoreCase(voucher.getType()) || "Purchase".equalsIgnoreCase(voucher.getType())) {
                if (voucher.isPosInvoice()) {
                    List<PosInvoiceDetails> posInvoiceDetails = voucher.getPosInvoiceDetails();
                    if (posInvoiceDetails != null) {
                        for (PosInvoiceDetails posInvoice : posInvoiceDetails) {
                            if (posInvoice.getName(request.useNoiseLessFields).equalsIgnoreCase(request.partyId)) {
                                amount = amount + posInvoice.realmGet$amount();
                            }
                        }
                    }
                } else if (request.partyId.equalsIgnoreCase(voucher.getPartyId(request.useNoiseLessFields))) {
                    amount = voucher.getTotal(voucher.getPartyId(request.useNoiseLessFields), request.useNoiseLessFields);
                } else {
                    // a matched charge doesn't skip the sign flips below; only additional ledgers do
                    boolean addedCharge = false;
                    if (voucher.getCharges() != null && voucher.getCharges().size() > 0) {
                        for (Charge charges : voucher.getCharges()) {
                            String chargeId = charges.getChargeId(request.useNoiseLessFields);
                            if (request.partyId.equalsIgnoreCase(chargeId)) {
                                amount = amount + charges.realmGet$amount();
                                addedCharge = true;
                            }
                        }
                        amount = amount * -1;
                    }
                    if (!addedCharge && voucher instanceof Invoice) {
                        Map<String, Double> additionalLedgers = ((Invoice) voucher).getAdditionalLedgers(readOnlyRealm, request.useNoiseLessFields);
                        if (additionalLedgers != null) {
                            Iterator it = additionalLedgers.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry<String, Double> additionalLedger = (Map.Entry<String, Double>) it.next();
                                if (additionalLedger.getKey().equalsIgnoreCase(request.partyId)) {
                                    amount = amount - additionalLedger.getValue();
                                    addedToTotal = true;
                                }
                            }
                        }
                    }
                }
            } else {
                amount = voucher.getTotal(request.partyId, request.useNoiseLessFields);
            }
            // Here addedToTotal skips all three flips, not only the Purchase one, and Payroll
            // vouchers get no flip in this method.
            if (!addedToTotal) {
                if ("Purchase".equalsIgnoreCase(voucher.getType())) {
                    amount = amount * -1;
                } else if ("Receipt".equalsIgnoreCase(voucher.getType()) && (!isBankAccountGroup)) {
                    amount = amount * -1;
                } else if ("Payment".equalsIgnoreCase(voucher.getType()) && isBankAccountGroup) {
                    amount = amount * -1;
                }
            }
            // The opening balance is added whether or not the opening-balance setting is on, so
            // displayed balances always start from it.
            if (isInitial) {
                isInitial = false;
                amount = amount + openingBalance;
            }
            runningBalance = runningBalance + amount;
            arra.put(voucher.getId(), runningBalance);
        }
        return arra;
    }

    /**
     * Account-based variant for sales/purchase parties. Each voucher contributes the sum of its
     * account entries matching the party, and the result is then signed by type and party group.
     * Example: opening 0, a matching Sales entry of 500 and then a Purchase entry of 200 give 500
     * and then 300.
     */
    private Map<String, Double> getAccountsRunningBalanceArray(List<Voucher> vouchers) {

        Map<String, Double> arra = new LinkedHashMap<>();
        double runningBalance = 0;
        boolean isInitial = true;
        for (Voucher voucher : vouchers) {
            double amount = 0;
            if (Utils.isNotEmpty(voucher.getAccounts())) {
                for (Account account : voucher.getAccounts()) {
                    if (account.getId(request.useNoiseLessFields).equalsIgnoreCase(request.partyId)) {
                        amount = amount + account.realmGet$amount();
                    }
                }
            }
            // The flips are exclusive by voucher type: Purchase always, Receipt for non-bank
            // parties, Payment for bank parties, and Journal for purchase-group parties.
            if ("Purchase".equalsIgnoreCase(voucher.getType())) {
                amount = amount * -1;
            } else if ("Receipt".equalsIgnoreCase(voucher.getType()) && (!isBankAccountGroup)) {
                amount = amount * -1;
            } else if ("Payment".equalsIgnoreCase(voucher.getType()) && isBankAccountGroup) {
                amount = amount * -1;
            } else if ("Journal".equalsIgnoreCase(voucher.getType()) && isPurchaseAccountGroup) {
                amount = amount * -1;
            }

            if (isInitial) {
                isInitial = false;
                amount = amount + openingBalance;
            }
            runningBalance = runningBalance + amount;
            arra.put(voucher.getId(), runningBalance);
        }
        return arra;
    }

    /**
     * Filters the full snapshot, not the visible list, so each query starts fresh. A null or blank
     * filter returns everything. Otherwise a voucher matches on a case-insensitive substring of
     * its number, type or party name, or on its total.
     */
    private List<Voucher> getFilteredList(String filter) {
        List<Voucher> filteredVouchers = new ArrayList<>();
        if (filter == null || filter.trim().length() == 0) {
            filteredVouchers.addAll(originalVoucherList);
        } else {
            for (Voucher voucher : originalVoucherList) {
                // The total is matched as the text of a double, so it is case-sensitive and
                // includes the decimal part. Example: a total of 1500 reads as "1500.0", so "1500"
                // and "500.0" both match. The filter is not trimmed before matching, so leading
                // spaces count.
                if ((voucher.getCustomId() != null && voucher.getCustomId().toLowerCase().contains(filter.toLowerCase()))
                        || (voucher.getCustomType() != null && voucher.getCustomType().toLowerCase().contains(filter.toLowerCase()))
                        || String.valueOf(voucher.getTotal(null, request.useNoiseLessFields)).contains(filter)
                        || (voucher.getPartyId(request.useNoiseLessFields) != null && (voucher.getPartyId(request.useNoiseLessFields).toLowerCase().contains(filter.toLowerCase())))) {
                    filteredVouchers.add(voucher);
                }
            }
        }
        return filteredVouchers;
    }

    /**
     * The new range must be in request before setClosingBalance runs, because both of its queries
     * read request.startDate and request.endDate. The key is kept so the calendar dialog reopens
     * on the same preset.
     */
    private void setDateViewAndData(long startDate, long endDate, String key) {
        this.key = key;
        binding.dateSelectView.setDateAndKey(startDate, endDate, key);
        request.startDate = startDate;
        request.endDate = endDate;
        setClosingBalance();
    }

    //share
    private void markLedgerReportShareSuccess() {
        // Records that the report has been shared at least once. The write is skipped when the
        // flag is already set.
        if (!LocalConfig.getBooleanValue(context, "ledger_report_share", false)) {
            LocalConfig.putBooleanValue(context, "ledger_report_share", true);
        }
    }


    /**
     * Builds a file share request. Only PDF and CSV are handled, and TEXT or any other format
     * returns null, because text goes through getTextShareRequest instead. The whole table or row
     * list is rebuilt from the current state on every call.
     */
    @Nullable
    private ShareRequest getShareRequest(AssetSharingBottomSheetFragment.Format format, boolean isShareToPrint) {

        if (format != AssetSharingBottomSheetFragment.Format.PDF && format != AssetSharingBottomSheetFragment.Format.CSV) {
            return null;
        }

        ShareRequest shareRequest = new ShareRequest();
        markLedgerReportShareSuccess();
        shareRequest.extraEmail = getExtraEmail();
        // No phone numbers are attached, since the target app is chosen in the share sheet.
        shareRequest.numbers = null;

        switch (format) {
            // CSV carries column names and string rows instead of PDF elements. Both come from the
            // same flags, so the header and every row have the same length.
            case CSV:
                shareRequest.subject = request.partyId + "'s ledger report for period " +
                        Utils.formatStartAndEndDate(request.startDate, request.endDate);
                shareRequest.extraText = getExtraText("CSV");
                shareRequest.fileName = getFileName("csv");
                shareRequest.fileHeader = getFileHeaderForCsv();
                shareRequest.columnNames = getColumnNames(shouldAddNarration, shouldAddShippedBy, shouldAddShipDocNumber);
                shareRequest.rows = getRows(shouldAddNarration, shouldAddShippedBy, shouldAddShipDocNumber);
                return shareRequest;

            case PDF:
                // Print requests reuse the PDF content and only set the print flag.
                if (isShareToPrint)
                    shareRequest.printFile = true;
                if (Utils.isNotEmpty(shareCategoryName) && getString(R.string.detailed).equalsIgnoreCase(shareCategoryName)) {
                    shareRequest.subject = customer.realmGet$name() + "'s detailed ledger report for period " +
                            Utils.formatStartAndEndDate(request.startDate, request.endDate);
                } else {
                    shareRequest.subject = customer.realmGet$name() + "'s ledger report for period " +
                            Utils.formatStartAndEndDate(request.startDate, request.endDate);
                }
                shareRequest.extraText = getExtraText("PDF");
                shareRequest.fileName = getFileName("pdf");
                shareRequest.fileHeader = getFileHeader();
                // getElements returns null when table building throws, so the request can carry
                // null elements.
                shareRequest.elements = getElements();
                return shareRequest;
        }
        return null;
    }

    /**
     * Header text for the CSV: the party's display name, or an empty string when there is none.
     */
    private String getFileHeaderForCsv() {
        if (customer != null) {
            String name = customer.realmGet$name();
            if (Utils.isNotEmpty(name)) {
                return name;
            }
        }

        return "";
    }


    /**
     * Pre-fills the recipient with the party's contact email when there is one. Otherwise it
     * returns null.
     */
    private String getExtraEmail() {
        if (customer != null && customer.realmGet$contact() != null && customer.realmGet$contact().realmGet$email() != null) {
            return customer.realmGet$contact().realmGet$email();
        } else {
            return null;
        }
    }

    /**
     * File name is the party name, else request.type, else "LedgerReport", followed by the range
     * end date and the extension. Example: a party named Party gives "Party-<end date>.pdf".
     */
    @NotNull
    private String getFileName(String extension) {
        String fileName = customer.realmGet$name();
        if (fileName == null) {
            if (Utils.isNotEmpty(request.type)) {
                fileName = request.type;
            } else {
                fileName = "LedgerReport";
            }
        }
        fileName = fileName + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate) + "." + extension;
        return fileName;
    }

    /**
     * Text block above the PDF table: company name, CIN and address, then the party name and
     * address, the report title, the range and today's date. When the current company can't be
     * resolved, it returns an empty string.
     */
    @Nullable
    private String getFileHeader() {
        StringBuilder builder = new StringBuilder();
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject != null) {
            // Re-reads the company from the live Realm so the mailing name, CIN and address list
            // are current. The mailing name is preferred over the plain name.
            companyObject = CompanyDao.getByCompanyId(realm, companyObject.realmGet$companyId());
            if (companyObject != null) {
                if (Utils.isNotEmpty(companyObject.realmGet$companyMailingName())) {
                    builder.append(companyObject.realmGet$companyMailingName()).append("\n");
                } else if (Utils.isNotEmpty(companyObject.realmGet$name())) {
                    builder.append(companyObject.realmGet$name()).append("\n");
                }

                if (Utils.isNotEmpty(companyObject.realmGet$corporateIdentityNo())) {
                    builder.append("CIN: ").append(companyObject.realmGet$corporateIdentityNo()).append("\n");
                }

                if (Utils.isNotEmpty(companyObject.realmGet$addressList())) {
                    for (StringItem addressLine : companyObject.realmGet$addressList()) {
                        // Blank company address lines are skipped. The party's address lines below
                        // are written as stored, without that check.
                        if (addressLine.realmGet$val() != null && !addressLine.realmGet$val().trim().isEmpty()) {
                            builder.append(addressLine.realmGet$val()).append("\n");
                        }
                    }
                }

                builder.append("\n");
                builder.append(customer.realmGet$name()).append("\n");

                if (customer != null && customer.realmGet$contact() != null && customer.realmGet$contact().realmGet$addressList() != null && customer.realmGet$contact().realmGet$addressList().size() > 0) {
                    for (StringItem addressLine : customer.realmGet$contact().realmGet$addressList()) {
                        builder.append(addressLine.realmGet$val()).append("\n");
                    }
                }

                // The detailed category is titled "Ledger Account" and the basic one "Ledger
                // Report". A null category name compares as not detailed.
                if (getString(R.string.detailed).equalsIgnoreCase(shareCategoryName)) {
                    builder.append("Ledger Account").append("\n");
                } else {
                    builder.append("Ledger Report").append("\n");
                }

                builder.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate))
                        .append(" - ")
                        .append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate)).append("\n");

                builder.append("Date: ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(DateTime.now().getMillis())).append("\n");


            }
        }

        return builder.toString();

    }

    /**
     * Returns the PDF body followed by the footer, choosing the detailed body when that category
     * was picked. Any exception, including DocumentException from table widths, is printed and
     * turned into a null result.
     */
    @Nullable
    private Element[] getElements() {
        try {
            List<Customer> customerList = CustomerDao.getByGroupList(realm, Customer.getSundryGroups());

            if (Utils.isNotEmpty(customerList)) {
                for (Customer customer : customerList) {
                    String name = customer.realmGet$name();
                    if (Utils.isNotEmpty(name) && name.equalsIgnoreCase(this.customer.realmGet$name())) {
                        if (getString(R.string.detailed).equalsIgnoreCase(shareCategoryName)) {
                            return new Element[]{setDetailedPdfBody(), setPdfFooter()};
                        }
                        return new Element[]{setPdfBody(), setPdfFooter()};
                    }
                }
            }

            if (getString(R.string.detailed).equalsIgnoreCase(shareCategoryName)) {
                return new Element[]{setDetailedPdfBody(), setPdfFooter()};
            }
            return new Element[]{setPdfBody(), setPdfFooter()};
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Builds the detailed PDF, nine columns wide. A party-level row for each voucher is followed
     * by indented rows for its other accounts, the stock items under them and its bills, and the
     * table ends with totals and the closing balance. Each helper writes one row using span
     * arguments matched to this header, so a new kind of row must fill the same nine widths.
     */
    private PdfPTable setDetailedPdfBody() throws DocumentException {

        int noOfColumns = 9;
        PdfPTable table = new PdfPTable(noOfColumns);
        table.setWidthPercentage(100);
        table.setWidths(new int[]{12, 15, 8, 13, 10, 10, 10, 11, 11});
        table.setPaddingTop(20);

//      Date
        table.addCell(ShareUtils.addCell(ShareUtils.getLabelPhrase("Date"), 1, 1, 0f, 0f, 0f, 0f, 0, 0));

//        Particulars
        Phrase particularsPhrase = new Phrase("Particulars", ShareUtils.getTextBoldFont());
        table.addCell(ShareUtils.addCell(particularsPhrase, 0, 1, 0f, 6f, 0f, 0f, 0, 4));

//        Vch Type
        table.addCell(ShareUtils.addCell(ShareUtils.getLabelPhrase("Vch Type"), 1, 1, 0f, 0f, 0f, 0f, 0, 0));

//        Vch No.
        table.addCell(ShareUtils.addCell(ShareUtils.getLabelPhrase("Vch No."), 1, 1, 0f, 0f, 0f, 0f, 0, 0));

//        Debit
        table.addCell(ShareUtils.addCell(ShareUtils.getLabelPhrase("Debit"), 1, 1, 0f, 0f, 0f, 0f, 0, 0));

//        Credit
        table.addCell(ShareUtils.addCell(ShareUtils.getLabelPhrase("Credit"), 1, 1, 0f, 0f, 0f, 0f, 0, 0));

//       Opening Balance
        if (shouldAddOpeningBal) {
            // Opening row dated at the range start: 0 or more goes in the debit value, and a
            // negative amount goes in the credit value as a positive number.
            if (openingBalance >= 0) {
                String particulars = getString(R.string.cr_tag) + "  " + "Opening Balance";
                addRowsToTables(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate), particulars, "", "", Utils.formatCommaSeparatedDecimalNumber(this.context, openingBalance, false), "");
            } else {
                String particulars = getString(R.string.dr_tag) + "  " + "Opening Balance";
                addRowsToTables(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate), particulars, "", "", "", Utils.formatCommaSeparatedDecimalNumber(this.context, openingBalance * -1.0, false));
            }
        }


//      Vouchers data
        double totalDebit = 0.0;
        double totalCredit = 0.0;
        if (Utils.isNotEmpty(vouchers)) {
            for (Voucher voucher : vouchers) {

                // Read per voucher from the company object captured in onCreate. It plays the same
                // role as request.useNoiseLessFields.
                boolean isNoiseLessApply = companyObject.realmGet$masterNameMigrationPerformed();
                String voucherType = voucher.getType();
                // Combines the voucher number with its reference on a new line, the same way as
                // the basic PDF.
                String invoiceId = "";
                if (voucher.getCustomId() != null) {
                    invoiceId = invoiceId + (voucher.getCustomId());
                }
                if (voucher.getReferenceNumber() != null) {
                    invoiceId = invoiceId + ("\nRef #: " + voucher.getReferenceNumber());
                }

                if (Utils.isNotEmpty(voucherType)) {
                    if ("Sales".equalsIgnoreCase(voucherType) || "Purchase".equalsIgnoreCase(voucherType)) {
                        String partyId = voucher.getPartyId(isNoiseLessApply);
                        List<Account> accounts = voucher.getAccounts();
                        List<Item> items = voucher.getItemsInOut();
                        List<Bill> bills = voucher.getBills();
                        if (Utils.isNotEmpty(accounts)) {
                            // Heading row for Sales and Purchase vouchers, written only when the
                            // voucher has account entries. For Sales, 0 or more goes under Debit
                            // and a negative total under Credit, and Purchase uses the opposite
                            // columns. The tag chosen here is reused for the account lines below.
                            double totalVoucherWithItems = voucher.getTotal(partyId, isNoiseLessApply);
                            String drCrTag = null;
                            if (totalVoucherWithItems >= 0) {
                                drCrTag = getString("Sales".equalsIgnoreCase(voucherType) ? R.string.cr_tag : R.string.dr_tag);
                                if ("Sales".equalsIgnoreCase(voucherType)) {
                                    addRowsToTables(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getDate()), drCrTag + "  " + "(as per details)", voucher.getCustomType(), invoiceId, Utils.formatCommaSeparatedDecimalNumber(this.context, totalVoucherWithItems, false), "");
                                } else {
                                    addRowsToTables(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getDate()), drCrTag + "  " + "(as per details)", voucher.getCustomType(), invoiceId, "", Utils.formatCommaSeparatedDecimalNumber(this.context, totalVoucherWithItems, false));
                                }
                            } else {
                                drCrTag = getString("Sales".equalsIgnoreCase(voucherType) ? R.string.dr_tag : R.string.cr_tag);
                                if ("Sales".equalsIgnoreCase(voucherType)) {
                                    addRowsToTables(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getDate()), drCrTag + "  " + "(as per details)", voucher.getCustomType(), invoiceId, "", Utils.formatCommaSeparatedDecimalNumber(this.context, totalVoucherWithItems * -1.0, false));
                                } else {
                                    addRowsToTables(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getDate()), drCrTag + "  " + "(as per details)", voucher.getCustomType(), invoiceId, Utils.formatCommaSeparatedDecimalNumber(this.context, totalVoucherWithItems * -1.0, false), "");
                                }
                            }

                            int accCount = 0;
                            for (Account account : accounts) {
                                String accName = account.getId(isNoiseLessApply);
                                // Every account other than the party itself gets an indented line,
                                // with its amount in the rate or amount slot by sign. accCount
                                // counts only these non-party accounts.
                                if (Utils.isNotEmpty(accName) && !accName.equalsIgnoreCase(customer.getName(isNoiseLessApply))) {
                                    double accountAmount = account.realmGet$amount();

                                    if (accountAmount >= 0) {
                                        addItemToTable(table, account.realmGet$id(), "", Utils.formatCommaSeparatedDecimalNumber(this.context, accountAmount, false) + " " + drCrTag, "", false);
                                    } else {
                                        addItemToTable(table, account.realmGet$id(), "", "", Utils.formatCommaSeparatedDecimalNumber(this.context, accountAmount * -1.0, false) + " " + drCrTag, false);
                                    }
                                    accCount++;
                                }
                                // Items are scanned for every account. An item that names accounts
                                // is printed under each matching account, and an item without
                                // accounts is printed only while accCount is exactly 1.
                                if (Utils.isNotEmpty(items)) {
                                    for (Item item : items) {
                                        String itemQuantity = Item.getQuantityUnit(this.context, item.realmGet$accQuantity(), item.realmGet$subQuantity(), item.realmGet$mainUnit(), true);
                                        String itemRate = Utils.formatCommaSeparatedDecimalNumber(this.context, item.realmGet$rate()) + " / " + item.realmGet$rateUnit();
                                        String itemAmount = Utils.formatCommaSeparatedDecimalNumber(this.context, item.realmGet$amount(), false);
                                        RealmList<Account> itemAccounts = item.realmGet$accounts();
                                        if (Utils.isNotEmpty(itemAccounts)) {
                                            for (Account itemAccount : itemAccounts) {
                                                String itemAccName = itemAccount.getId(isNoiseLessApply);
                                                if (Utils.isNotEmpty(accName) && Utils.isNotEmpty(itemAccName) && accName.equalsIgnoreCase(itemAccName)) {
                                                    addItemToTable(table, item.realmGet$id(), itemQuantity, itemRate, itemAmount, true);
                                                }
                                            }
                                        } else {
                                            if (accCount == 1) {
                                                addItemToTable(table, item.realmGet$id(), itemQuantity, itemRate, itemAmount, true);

                                            }
                                        }
                                    }
                                }

                            }
                        }

                        if (Utils.isNotEmpty(bills)) {
                            for (Bill bill : bills) {
                                long billDate = bill.realmGet$date();
                                long dueDate = bill.realmGet$dueDate();
                                String customId = "";
                                if (Utils.isNotEmpty(bill.realmGet$description())) {
                                    customId = bill.realmGet$description();
                                }
                                String invoiceId1 = "";
                                if (Utils.isNotEmpty(bill.realmGet$customId())) {
                                    invoiceId1 = bill.realmGet$customId();
                                }

                                // Bill particulars are the description and the bill number, with
                                // the voucher narration on a second line when the narration
                                // setting is on.
                                String particulars = shouldAddNarration ? customId + " " + invoiceId1 + " \n" + (Utils.isNotEmpty(voucher.getNarration()) ? voucher.getNarration() : "") : customId + " " + invoiceId1;
                                // Bill tag by sign and voucher type: for Sales, 0 or more is
                                // tagged as debit and negative as credit, and Purchase is the
                                // reverse.
                                String drCrTag = bill.realmGet$amount() >= 0 ? "Sales".equalsIgnoreCase(voucherType) ? getString(R.string.dr_tag) : getString(R.string.cr_tag) : "Sales".equalsIgnoreCase(voucherType) ? getString(R.string.cr_tag) : getString(R.string.dr_tag);

                                // Whole days from bill date to due date, modulo 365. Example: 30
                                // days apart prints "30 days", and 400 days apart prints "35
                                // days".
                                long billDays = ((dueDate - billDate) / (1000 * 60 * 60 * 24)) % 365;

                                addBillsToTable(table, particulars, billDays + " days", Utils.formatCommaSeparatedDecimalNumber(this.context, bill.realmGet$amount(), false) + "  " + drCrTag);

                            }
                        }
                    } else if ("Journal".equalsIgnoreCase(voucherType)) {
                        List<Account> accounts = voucher.getAccounts();
                        List<JournalAccount> journalAccounts = voucher.getParties();
                        List<Item> items = voucher.getItemsInOut();
                        String partyId = voucher.getPartyId(isNoiseLessApply);
                        // Journal headings use getTotal, so the party-specific signs and the
                        // purchase-group flip apply here.
                        double total = getTotal(voucher);
                        if (total >= 0) {
                            addRowsToTables(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getDate()), getString(R.string.cr_tag) + "  " + "(as per details)", voucher.getCustomType(), invoiceId, Utils.formatCommaSeparatedDecimalNumber(this.context, total, false), "");
                        } else {
                            addRowsToTables(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getDate()), getString(R.string.dr_tag) + "  " + "(as per details)", voucher.getCustomType(), invoiceId, "", Utils.formatCommaSeparatedDecimalNumber(this.context, total * -1.0, false));
                        }

                        if (Utils.isNotEmpty(accounts)) {
                            int accCount = 0;
                            for (Account account : accounts) {
                                String accName = account.getId(isNoiseLessApply);
                                if (Utils.isNotEmpty(accName) && !accName.equalsIgnoreCase(customer.getName(isNoiseLessApply))) {
                                    double accountAmount = account.realmGet$amount();
                                    if (accountAmount >= 0) {
                                        String drCrTag = getString(R.string.cr_tag);
                                        addItemToTable(table, account.realmGet$id(), "", Utils.formatCommaSeparatedDecimalNumber(this.context, accountAmount, false) + " " + drCrTag, "", false);
                                    } else {
                                        String drCrTag = getString(R.string.dr_tag);
                                        addItemToTable(table, account.realmGet$id(), "", "", Utils.formatCommaSeparatedDecimalNumber(this.context, accountAmount * -1.0, false) + " " + drCrTag, false);
                                    }
                                    accCount++;
                                }

                                if (Utils.isNotEmpty(items)) {
                                    for (Item item : items) {
                                        String itemQuantity = Item.getQuantityUnit(this.context, item.realmGet$accQuantity(), item.realmGet$subQuantity(), item.realmGet$mainUnit(), true);
                                        String itemRate = Utils.formatCommaSeparatedDecimalNumber(this.context, item.realmGet$rate()) + " / " + item.realmGet$rateUnit();
                                        String itemAmount = Utils.formatCommaSeparatedDecimalNumber(this.context, item.realmGet$amount(), false);
                                        RealmList<Account> itemAccounts = item.realmGet$accounts();
                                        if (Utils.isNotEmpty(itemAccounts)) {
                                            for (Account itemAccount : itemAccounts) {
                                                String itemAccName = itemAccount.getId(isNoiseLessApply);
                                                if (Utils.isNotEmpty(accName) && Utils.isNotEmpty(itemAccName) && accName.equalsIgnoreCase(itemAccName)) {
                                                    addItemToTable(table, item.realmGet$id(), itemQuantity, itemRate, itemAmount, true);
                                                }
                                            }
                                        } else {
                                            if (accCount == 1) {
                                                addItemToTable(table, item.realmGet$id(), itemQuantity, itemRate, itemAmount, true);
                                            }
                                        }
                                    }
                                }

                            }
                        }
                        if (Utils.isNotEmpty(journalAccounts)) {
                            for (JournalAccount journalAccount : journalAccounts) {
                                RealmList<Bill> journalBills = journalAccount.realmGet$bills();
                                if (Utils.isNotEmpty(journalBills)) {
                                    for (Bill bill : journalBills) {
                                        String customId = "";
                                        if (Utils.isNotEmpty(bill.realmGet$description())) {
                                            customId = bill.realmGet$description();
                                        }
                                        customId = shouldAddNarration ? customId + " \n" + (Utils.isNotEmpty(voucher.getNarration()) ? voucher.getNarration() : "") : customId;

                                        double amount = bill.realmGet$amount();

                                        // Journal bills are printed only when their party is the
                                        // voucher's party. They carry no due days and no tag.
                                        if (Utils.isNotEmpty(partyId) && partyId.equalsIgnoreCase(bill.realmGet$partyId())) {
                                            addBillsToTable(table, customId, "", Utils.formatCommaSeparatedDecimalNumber(this.context, amount, false));
                                        }
                                    }
                                }

                            }

                        }


                    } else if ("Receipt".equalsIgnoreCase(voucherType) || "Payment".equalsIgnoreCase(voucherType)) {
                        List<Account> accounts = voucher.getAccounts();
                        List<Bill> bills = voucher.getBills();
                        String partyId = voucher.getPartyId(isNoiseLessApply);

                        if (Utils.isNotEmpty(accounts)) {
                            for (Account account : accounts) {
                                // Receipt and Payment vouchers have no heading row. Each account
                                // other than the party gets its own dated row, compared here by
                                // raw id against the display name rather than in noise-less form.
                                if (Utils.isNotEmpty(account.realmGet$id()) && !account.realmGet$id().equalsIgnoreCase(customer.realmGet$name())) {
                                    double accountAmount = account.realmGet$amount();
                                    if (accountAmount >= 0) {
                                        String drCrTag = getString(R.string.cr_tag);
                                        addRowsToTables(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getDate()), drCrTag + "  " + account.realmGet$id(), voucher.getCustomType(), invoiceId, Utils.formatCommaSeparatedDecimalNumber(this.context, accountAmount, false), "");
                                    } else {
                                        String drCrTag = getString(R.string.dr_tag);
                                        addRowsToTables(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getDate()), drCrTag + "  " + account.realmGet$id(), voucher.getCustomType(), invoiceId, "", Utils.formatCommaSeparatedDecimalNumber(this.context, accountAmount * -1.0, false));
                                    }
                                }
                            }
                        }

                        if (Utils.isNotEmpty(bills)) {
                            for (Bill bill : bills) {
                                long billDate = bill.realmGet$date();
                                long dueDate = bill.realmGet$dueDate();
                                String customId = "";
                                if (Utils.isNotEmpty(bill.realmGet$description())) {
                                    customId = bill.realmGet$description();
                                }
                                String invoiceId1 = "";
                                if (Utils.isNotEmpty(bill.realmGet$customId())) {
                                    invoiceId1 = bill.realmGet$customId();
                                }

                                String particulars = shouldAddNarration ? customId + " " + invoiceId1 + " \n" + (Utils.isNotEmpty(voucher.getNarration()) ? voucher.getNarration() : "") : customId + " " + invoiceId1;
                                String drCrTag = bill.realmGet$amount() >= 0 ? getString(R.string.cr_tag) : getString(R.string.dr_tag);

                                long billDays = ((dueDate - billDate) / (1000 * 60 * 60 * 24)) % 365;
                                // Only bills belonging to the voucher's party are listed, with due
                                // days and a tag by sign.
                                if (Utils.isNotEmpty(partyId) && partyId.equalsIgnoreCase(bill.realmGet$partyId())) {
                                    addBillsToTable(table, particulars, billDays + " days", Utils.formatCommaSeparatedDecimalNumber(this.context, bill.realmGet$amount(), false) + " " + drCrTag);
                                }
                            }
                        }

                    } else if ("Payroll".equalsIgnoreCase(voucherType)) {
                        List<Account> accounts = voucher.getAccounts();
                        if (Utils.isNotEmpty(accounts)) {
                            for (Account account : accounts) {
                                if (Utils.isNotEmpty(account.realmGet$id()) && !account.realmGet$id().equalsIgnoreCase(customer.realmGet$name())) {
                                    double accountAmount = account.realmGet$amount();
                                    if (accountAmount >= 0) {
                                        String drCrTag = getString(R.string.cr_tag);
                                        addRowsToTables(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getDate()), drCrTag + "  " + account.realmGet$id(), voucher.getCustomType(), invoiceId, Utils.formatCommaSeparatedDecimalNumber(this.context, accountAmount, false), "");
                                    } else {
                                        String drCrTag = getString(R.string.dr_tag);
                                        addRowsToTables(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getDate()), drCrTag + "  " + account.realmGet$id(), voucher.getCustomType(), invoiceId, "", Utils.formatCommaSeparatedDecimalNumber(this.context, accountAmount * -1.0, false));
                                    }
                                }
                            }
                        }
                    }
                    // Totals use getTotal for every voucher with a type, whatever rows were
                    // printed above, so they match the basic PDF and the CSV.
                    double vchAmount = getTotal(voucher);
                    if (vchAmount >= 0) {
                        totalDebit = totalDebit + vchAmount;
                    } else {
                        totalCredit = totalCredit + vchAmount;
                    }
                }
            }
        } else {
            // An empty list gives one placeholder row. The totals and closing rows below are still
            // written.
            addRowsToTables(table, "", "No Vouchers Found", "", "", "", "");
        }

//      Totals
        if (shouldAddOpeningBal) {
            // The opening balance is folded in by sign when shown. A zero opening balance changes
            // nothing on either side.
            if (openingBalance > 0) {
                totalDebit += openingBalance;
            } else {
                totalCredit += openingBalance;
            }
        } else {
            totalDebit += 0;
        }


        if (totalDebit < 0) {
            totalDebit = totalDebit * -1;
        }
        // total
        table.addCell(ShareUtils.addCellWithBorderWidth(new Phrase("", ShareUtils.getTextBoldFont()), 0, 1, 0, 6, 0, 0, 0, 0, 0));
        table.addCell(ShareUtils.addCellWithBorderWidth(new Phrase("Total: ", ShareUtils.getTextBoldFont()), 0, 1, 0, 6, 0, 0, 0, 0, 0));
        table.addCell(ShareUtils.addCellWithBorderWidth(new Phrase("", ShareUtils.getTextBoldFont()), 0, 1, 0, 6, 0, 0, 0, 5, 0));
        table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(Utils.formatCommaSeparatedDecimalNumber(this.context, totalDebit, false)), 2, 1, 10, 0, 0, 5, 0, 0, 1));
        table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(Utils.formatCommaSeparatedDecimalNumber(this.context, totalCredit * -1.0, false)), 2, 1, 10, 0, 0, 5, 0, 0, 1));

        // The larger of the debit total and the positive credit total is printed in both final
        // columns. Example: debits 1500 and credits -900 print 1500 twice.
        double openingClosing = Math.max(totalDebit, totalCredit * -1.0);

        //  Closing balance
        double closingBal = calculateClosingBal();
        table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(""), 0, 1, 0, 0, 0, 0, 0, 0, 0));
        // Closing row: the tag and label, then the amount in one of the two value cells by sign,
        // with the other left blank.
        if (closingBal >= 0) {
            table.addCell(ShareUtils.addCellWithBorderWidth(new Phrase(getString(R.string.dr_tag) + "  " + "Closing Balance", ShareUtils.getTextBoldFont()), 0, 1, 0, 6, 0, 0, 0, 4, 0));
            table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(""), 0, 1, 0, 0, 0, 0, 0, 2, 0));
            table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(""), 2, 1, 10, 0, 0, 5, 0, 0, 0));
            table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(Utils.formatCommaSeparatedDecimalNumber(this.context, closingBal, false)), 2, 1, 10, 0, 0, 5, 0, 0, 0));

        } else {
            table.addCell(ShareUtils.addCellWithBorderWidth(new Phrase(getString(R.string.cr_tag) + "  " + "Closing Balance", ShareUtils.getTextBoldFont()), 0, 1, 0, 6, 0, 0, 0, 4, 0));
            table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(""), 0, 1, 0, 0, 0, 0, 0, 2, 0));
            table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(Utils.formatCommaSeparatedDecimalNumber(this.context, closingBal * -1.0, false)), 2, 1, 10, 0, 0, 5, 0, 0, 0));
            table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(""), 2, 1, 10, 0, 0, 5, 0, 0, 0));
        }


        // total & closing
        table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(""), 0, 1, 0, 6, 0, 0, 0, 7, 0));
        table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(Utils.formatCommaSeparatedDecimalNumber(this.context, openingClosing, false)), 2, 1, 10, 0, 0, 5, 0, 0, 1));
        table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(Utils.formatCommaSeparatedDecimalNumber(this.context, openingClosing, false)), 2, 1, 10, 0, 0, 5, 0, 0, 1));
        return table;

    }

    /**
     * One indented line under a voucher heading. Account lines (isItem false) put their amount in
     * the rate or amount slot and use the text font, while item lines show quantity, rate and
     * amount in the small font with different padding.
     */
    private void addItemToTable(PdfPTable table, String particulars, String itemQuantity, String itemRate, String itemAmount, boolean isItem) {
        table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(""), 1, 1, 0, 0, 0, 0, 0, 0, 0));
        if (!isItem) {
            table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getTextFontPhrase(particulars), 0, 1, 0, 12f, 0, 0, 0, 0, 0));
        } else {
            table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(particulars), 0, 1, 0, 18f, 0, 0, 0, 0, 0));
        }
        table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(itemQuantity), 0, 1, 0, 0, 0, 0, 0, 0, 0));
        if (!isItem) {
            table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getTextFontPhrase(itemRate), 2, 1, 0, 0, 0, 0, 0, 0, 0));
            table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getTextFontPhrase(itemAmount), 2, 1, 0, 0, 0, 0, 0, 0, 0));
        } else {
            table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(itemRate), 0, 1, 0, 0, 0, 0, 0, 0, 0));
            table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(itemAmount), 0, 1, 0, 0, 0, 0, 0, 0, 0));
        }
        table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(""), 1, 1, 0, 0, 0, 0, 0, 4, 0));
    }

    /**
     * Italic bill line with particulars, due days and amount, padded with blank cells to fill the
     * row.
     */
    private void addBillsToTable(PdfPTable table, String particulars, String dueDays, String totalAmount) {
        table.addCell(ShareUtils.addCellWithBorderWidth(new Phrase("", ShareUtils.getTextFontItalic()), 1, 1, 0, 0, 0, 0, 0, 0, 0));
        table.addCell(ShareUtils.addCellWithBorderWidth(new Phrase(particulars, ShareUtils.getTextFontItalic()), 0, 1, 0, 12f, 0, 0, 0, 0, 0));
        table.addCell(ShareUtils.addCellWithBorderWidth(new Phrase("", ShareUtils.getTextFontItalic()), 0, 1, 0, 0, 0, 0, 0, 0, 0));
        table.addCell(ShareUtils.addCellWithBorderWidth(new Phrase(dueDays, ShareUtils.getTextFontItalic()), 0, 1, 0, 0, 0, 0, 0, 0, 0));
        table.addCell(ShareUtils.addCellWithBorderWidth(new Phrase(totalAmount, ShareUtils.getTextFontItalic()), 0, 1, 0, 0, 0, 0, 0, 0, 0));
        table.addCell(ShareUtils.addCellWithBorderWidth(new Phrase("", ShareUtils.getTextFontItalic()), 1, 1, 0, 0, 0, 0, 0, 4, 0));
    }

    /**
     * Dated heading row with bold particulars, the voucher type and number, then the debit and
     * credit cells, either of which may be an empty string.
     */
    private void addRowsToTables(PdfPTable table, String date, String particulars, String voucherType, String invoiceId, String debitValue, String creditValue) {
        table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(date), 0, 1, 0, 0, 0, 0, 0, 0, 0));
        table.addCell(ShareUtils.addCellWithBorderWidth(new Phrase(particulars, ShareUtils.getTextBoldFont()), 0, 1, 0, 6, 0, 0, 0, 4, 0));
        table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(voucherType), 0, 1, 0, 0, 0, 0, 0, 0, 0));
        table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(invoiceId), 1, 1, 0, 0, 0, 0, 0, 0, 0));
        table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(debitValue), 2, 1, 10, 0, 0, 5, 0, 0, 0));
        table.addCell(ShareUtils.addCellWithBorderWidth(ShareUtils.getSmallFontPhrase(creditValue), 2, 1, 10, 0, 0, 5, 0, 0, 0));
    }

    /**
     * Body text for file shares. The argument names the attached format, for example "PDF".
     */
    private String getExtraText(String fileExtension) {
        return "Hello!\n" +
                "\n" +
                "Ledger report of " + customer.realmGet$name() + " for period " + Utils.formatStartAndEndDate(request.startDate, request.endDate) + ". " +
                "Please find the attached " + fileExtension + " for your reference. " +
                "If you have any queries regarding this account, please contact our office as soon as possible.";
    }

    /**
     * CSV header in the same column order getRows writes: Date, Voucher type, Voucher No., an
     * optional Name, the enabled setting columns, then Debit, Credit and Balance.
     */
    private String[] getColumnNames(boolean addNarration, boolean addShippedBy, boolean addShippedDocNumber) {
        List<String> columnNames = new ArrayList<>();
        columnNames.add("Date");
        columnNames.add("Voucher type");
        columnNames.add("Voucher No.");

        if (isBankAccountGroup || isSalesPurchaseAccountGroup) {
            columnNames.add("Name");
        }
        if (addNarration) {
            columnNames.add("Narration");
        }
        if (addShippedBy) {
            columnNames.add("Shipped By");
        }
        if (addShippedDocNumber) {
            columnNames.add("Ship Doc No.");
        }

        columnNames.add("Debit");
        columnNames.add("Credit");
        columnNames.add("Balance");
        return columnNames.toArray(new String[columnNames.size()]);
    }

    /**
     * CSV rows in the same shape as the basic PDF: an optional opening row, one row per visible
     * voucher, then a Total row and a Closing Balance row. Each row must have as many cells as
     * getColumnNames returns, which is why every optional column adds a blank cell in the summary
     * rows.
     */
    private ArrayList<String[]> getRows(boolean addNarration, boolean addShippedBy, boolean addShippedDocNumber) {

        ArrayList<String[]> arrayList = new ArrayList<>();
        double totalDebit = 0;
        double totalCredit = 0;

        if (shouldAddOpeningBal) {

            List<String> column = new ArrayList<>();
            column.add("");
            column.add("Opening Balance");
            if (isBankAccountGroup || isSalesPurchaseAccountGroup) {
                column.add("");
            }
            column.add("");
            if (addNarration) {
                column.add("");
            }
            if (addShippedBy) {
                column.add("");
            }
            if (addShippedDocNumber) {
                column.add("");
            }
            // A zero or positive opening balance fills Debit and a negative one fills Credit as a
            // positive number. The balance cell stays empty.
            if (openingBalance >= 0) {
                column.add(Utils.formatCommaSeparatedDecimalNumber(context, openingBalance, false));
                column.add("");
            } else {
                column.add("");
                column.add(Utils.formatCommaSeparatedDecimalNumber(context, openingBalance * -1, false));
            }
            column.add("");

            arrayList.add(column.toArray(new String[column.size()]));
        }

        Map<String, Double> arra;
        if (isSalesPurchaseAccountGroup) {
            arra = getAccountsRunningBalanceArray(vouchers);
        } else {
            arra = getRunningBalanceArray(vouchers);
        }

        if (Utils.isNotEmpty(vouchers)) {
            for (Voucher voucher : vouchers) {

                List<String> column = new ArrayList<>();
                column.add(DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getDate()));
                column.add(voucher.getCustomType());
                String invoiceId = "";
                if (voucher.getCustomId() != null) {
                    invoiceId = invoiceId + (voucher.getCustomId());
                }
                if (voucher.getReferenceNumber() != null) {
                    // Unlike the PDF, the reference is joined with a space, not a line break, so
                    // the cell stays on one CSV line.
                    invoiceId = invoiceId + (" Ref #: " + voucher.getReferenceNumber());
                }
                column.add(invoiceId);
                if (isBankAccountGroup || isSalesPurchaseAccountGroup) {
                    String accountName = voucher.getPartyId(false);
                    if (!Utils.isNotEmpty(accountName)) {
                        accountName = " ";
                    }
                    column.add(accountName);
                }
                if (addNarration) {
                    // The narration is added as returned, so a voucher without one gets whatever
                    // value getNarration yields.
                    column.add(voucher.getNarration());
                }
                if (addShippedBy) {
                    Shipping shipping = voucher.getShippingDetails();
                    // A voucher without shipping details gets an empty cell.
                    column.add((shipping != null) ? shipping.realmGet$shippedBy() : "");
                }
                if (addShippedDocNumber) {
                    Shipping shipping = voucher.getShippingDetails();
                    column.add((shipping != null) ? shipping.realmGet$shipDocumentNo() : "");
                }
                // Signed amount from getTotal, split into Debit or Credit as in the PDF. Example:
                // -120 gives an empty Debit and 120 under Credit.
                double vchAmount = getTotal(voucher);
                if (vchAmount >= 0) {
                    totalDebit += vchAmount;
                    column.add(Utils.formatCommaSeparatedDecimalNumber(context, vchAmount, false));
                    column.add("");
                } else {
                    totalCredit += vchAmount;
                    column.add("");
                    column.add(Utils.formatCommaSeparatedDecimalNumber(context, vchAmount * -1, false));
                }

                // Balances come from the same map as the list, with a Cr or Dr suffix by sign, and
                // a missing entry counts as 0.
                Double runningBalance = arra.get(voucher.getId());

                if (runningBalance == null) {
                    runningBalance = 0d;
                }
                String desc = "";
                if (runningBalance < 0) {
                    desc = desc + (Utils.formatCommaSeparatedDecimalNumber(context, runningBalance * -1, false));
                    desc = desc + (" Cr");
                } else {
                    desc = desc + (Utils.formatCommaSeparatedDecimalNumber(context, runningBalance, false));
                    desc = desc + (" Dr");
                }
                if (Utils.isNotEmpty(arra)) {
                    column.add(desc);
                } else {
                    column.add("");
                }
                arrayList.add(column.toArray(new String[column.size()]));
            }
        }

        List<String> column = new ArrayList<>();
        column.add("");
        column.add("Total");
        column.add("");
        if (isBankAccountGroup || isSalesPurchaseAccountGroup) {
            column.add("");
        }
        if (addNarration) {
            column.add("");
        }
        if (addShippedBy) {
            column.add("");
        }
        if (addShippedDocNumber) {
            column.add("");
        }
        // The opening balance is added to the debit side when it is positive and to the credit
        // side otherwise. Zero adds nothing.
        if (shouldAddOpeningBal && openingBalance > 0) {
            totalDebit += openingBalance;
        } else if (shouldAddOpeningBal) {
            totalCredit += openingBalance;
        }

        if (totalDebit < 0) {
            totalDebit = totalDebit * -1;
        }

        String totalDr = Utils.formatCommaSeparatedDecimalNumber(context, totalDebit, false);
        column.add(totalDr);
        String totalCr = Utils.formatCommaSeparatedDecimalNumber(context, totalCredit * -1, false);
        column.add(totalCr);
        column.add("");

        arrayList.add(column.toArray(new String[column.size()]));

        column = new ArrayList<>();
        column.add("");
        column.add("Closing Balance");
        if (isBankAccountGroup || isSalesPurchaseAccountGroup) {
            column.add("");
        }
        column.add("");
        if (addNarration) {
            column.add("");
        }
        if (addShippedBy) {
            column.add("");
        }
        if (addShippedDocNumber) {
            column.add("");
        }
        // Same closing figure as the other formats. When it is 0 or more it fills Debit, and when
        // negative it fills Credit as a positive number.
        double closingBal = calculateClosingBal();
        if (closingBal >= 0) {
            String closingBalDr = Utils.formatCommaSeparatedDecimalNumber(context, closingBal, false);
            column.add(closingBalDr);
            column.add("");
        } else {
            column.add("");
            String closingBalCr = Utils.formatCommaSeparatedDecimalNumber(context, closingBal * -1, false);
            column.add(closingBalCr);
        }

        column.add("");

        arrayList.add(column.toArray(new String[column.size()]));

        return arrayList;
    }

    /**
     * Ensures storage write access before building the preview PDF. From API 23 the permission is
     * checked at runtime. A denied permission either shows the rationale dialog or is requested
     * with code 1, and that result returns in onRequestPermissionsResult. Below API 23 it is
     * granted at install, so the PDF is built directly.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(Utils.isActivityRunning(this)) {
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                String[] deniedPermissions = PermissionsExtesionsKt.requiredPermissions(this, permissions);
                if (deniedPermissions.length == 0) {
                    createPDFAndPreview();
                } else if (PermissionsExtesionsKt.shouldShowRational(this, deniedPermissions)) {
                    if(Utils.isActivityRunning(this)) {
                        PermissionsExtesionsKt.showRationalDialog(this,
                                "Please grant permission",
                                getResources().getString(R.string.storage_permission_text),
                                "Settings",
                                "Cancel",
                                dialog -> AlerterExtensionsKt.showShortToast(context, "Storage permissions required to create pdf!"));
                    }
                } else {
                    // Request code 1 is the code that onRequestPermissionsResult checks.
                    requestPermissions(permissions, 1);
                }
            }
        } else {
            createPDFAndPreview();
        }
    }

    /**
     * Builds the PDF for preview and opens the share sheet on it. A null file shows an error toast
     * instead.
     */
    private void createPDFAndPreview() {
        File file = getPreviewFile();
        if (file != null) {
            showAssetSharingSheet(file.getAbsolutePath());
        } else {
            AlerterExtensionsKt.showShortToast(context, "Something went wrong!");
        }
    }

    private void showAssetSharingSheet(String path) {
        if(Utils.isActivityRunning(this)) {
            String type;
            boolean allowEmail;
            boolean allowShare;
            // The detailed report can only be previewed, printed or shared through the listed
            // options. Email and direct share are turned off, and the type string tells the sheet
            // which report it is showing.
            if(Utils.isNotEmpty(shareCategoryName) && getString(R.string.detailed).equalsIgnoreCase(shareCategoryName)){
                type = "ledger_detail_report";
                allowEmail = false;
                allowShare = false;
            } else{
                type = "ledger_report";
                allowEmail = true;
                allowShare = true;
            }
            shareSheet = AssetSharingBottomSheetFragment.Companion.showDialog(
                    companyObject.realmGet$companyId(),
                    companyObject.realmGet$subscriptionId(),
                    AssetSharingBottomSheetFragment.Type.LEDGER_REPORT,
                    null,
                    null,
                    null,
                    type,
                    path,
                    allowEmail,
                    allowShare,
                    new AssetSharingBottomSheetFragment.Listener() {
                        // Each format rebuilds its request from the current list and settings at
                        // tap time, so it reflects any search or settings change made since the
                        // preview.
                        @Override
                        public void shareWithApp(AssetSharingBottomSheetFragment.Format format, String packageName) {
                            switch (format) {
                                case PDF:
                                    ShareRequest shareRequest = getShareRequest(AssetSharingBottomSheetFragment.Format.PDF, false);
                                    if (shareRequest != null) {
                                        ShareHelperKt.sharePDF(context,LedgerReportActivity.this,shareRequest.subject,shareRequest.extraEmail, shareRequest.extraText, ShareHelperKt.createPdf(context, shareRequest), realm, packageName);
                                    }
                                    break;
                                case CSV:
                                    shareRequest = getShareRequest(AssetSharingBottomSheetFragment.Format.CSV, false);
                                    if (shareRequest != null) {
                                        ShareHelperKt.shareCsv(context,LedgerReportActivity.this,shareRequest.subject,shareRequest.extraEmail, shareRequest.extraText, ShareHelperKt.createCsv(context, shareRequest), realm, packageName);
                                    }
                                    break;
                                case TEXT:
                                    shareRequest = getTextShareRequest();
                                    ShareHelperKt.shareText(context,LedgerReportActivity.this, shareRequest, realm, packageName);
                                    break;
                            }
                        }

                        @Override
                        public void print() {
                            // Print uses the PDF request with the print flag set. A null request
                            // only shows a toast.
                            ShareRequest shareRequest = getShareRequest(AssetSharingBottomSheetFragment.Format.PDF, true);
                            if (shareRequest == null) {
                                AlerterExtensionsKt.showShortToast(context, "Failed to create the PDF");
                                return;
                            }
                            ShareHelperKt.sharePrint(context,LedgerReportActivity.this,shareRequest);
                        }

                        @Override
                        public void showMore(AssetSharingBottomSheetFragment.Format format, @NonNull String mode, @NonNull String invoiceId, @NonNull String packageName, @NonNull String type, @NonNull String companyId, @NonNull String subscriptionId) {
                            showMoreShareOptionsSheet(format, mode, invoiceId, packageName, type, companyId, subscriptionId);
                        }

                        @Override
                        public void customize() {
                            // Opens share settings for a result, so onActivityResult can rebuild
                            // the preview when the user returns.
                            redirectToShareSettings(CODE_SHARE_SETTINGS);
                        }

                        @Override
                        public void onDismiss() {
                            // Clearing the reference stops onActivityResult from updating a sheet
                            // that is gone.
                            shareSheet = null;
                        }
                    },
                    getSupportFragmentManager(),
                    TAG
            );
        }
    }


    /**
     * Secondary sheet with more target apps. The chosen format and package are dispatched like
     * shareWithApp, and the referral screen is passed along for its analytics.
     */
    private void showMoreShareOptionsSheet(AssetSharingBottomSheetFragment.Format format,
                                           String mode,
                                           String invoiceId,
                                           String packageName,
                                           String type,
                                           String compId,
                                           String subsId) {
        if(Utils.isActivityRunning(this)) {
            AssetSharingMoreOptionsBottomSheetFragment.Companion.showDialog(format,
                    mode,
                    invoiceId,
                    packageName,
                    referralScreen,
                    type,
                    compId,
                    subsId,
                    (format1, pName) -> {
                        switch (format1) {
                            case PDF:
                                ShareRequest shareRequest = getShareRequest(AssetSharingBottomSheetFragment.Format.PDF, false);
                                if (shareRequest != null) {
                                    ShareHelperKt.sharePDF(context,this, shareRequest.subject,shareRequest.extraEmail, shareRequest.extraText, ShareHelperKt.createPdf(context, shareRequest), realm,pName);
                                }
                                break;
                            case CSV:
                                shareRequest = getShareRequest(AssetSharingBottomSheetFragment.Format.CSV, false);
                                if (shareRequest != null) {
                                    ShareHelperKt.shareCsv(context,this, shareRequest.subject,shareRequest.extraEmail,shareRequest.extraText, ShareHelperKt.createCsv(context, shareRequest), realm,pName);
                                }
                                break;
                            case TEXT:
                                shareRequest = getTextShareRequest();
                                ShareHelperKt.shareText(context,this, shareRequest, realm,pName);
                                break;
                        }
                    },
                    getSupportFragmentManager(),
                    TAG
            );
        }
    }

    /**
     * Logs an analytics event that always carries the referral and current screens. The ledger
     * name and report type are added only when non-empty.
     */
    private void logAssetSharingEvent(String referralScreen,
                                      String screen,
                                      String eventNameConst,
                                      String name,
                                      String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ReferralScreen", referralScreen);
        params.put("CurrentScreen", screen);

        if (Utils.isNotEmpty(name)) {
            params.put("LedgerName", name);
        }

        if (Utils.isNotEmpty(type)) {
            params.put("Type", type);
        }

        Analytics.logEvent(eventNameConst, params);
    }



    /**
     * -1 opens settings without a result. Any other value starts it for a result, always using
     * CODE_SHARE_SETTINGS whatever value was passed.
     */
    private void redirectToShareSettings(int requestCode) {
        Intent intent = new Intent(context, LedgerReportShareSettingsActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent,getCurrentScreen());

        if (requestCode != -1) {
            startActivityForResult(intent, CODE_SHARE_SETTINGS);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Keys are prefixed with the company id, so each company keeps its own toggles. All default to
     * off except the opening balance, which defaults to on.
     */
    private void updateShareSettings() {
        shouldAddNarration = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_ledger_report_narration_setting", false);
        shouldAddShippedBy = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_ledger_ship_by_setting", false);
        shouldAddShipDocNumber = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_ledger_ship_doc_number_setting", false);
        shouldAddOpeningBal = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_ledger_report_opening_balance_setting", true);
    }

    /**
     * Builds a PDF file from the current state for the preview sheet. It returns null after a
     * toast when no request could be made, and otherwise returns whatever createPdf produces.
     */
    private File getPreviewFile() {
        ShareRequest shareRequest = getShareRequest(AssetSharingBottomSheetFragment.Format.PDF, false);
        if (shareRequest == null) {
            AlerterExtensionsKt.showShortToast(context, "Failed to create the PDF");
            return null;
        }
        return ShareHelperKt.createPdf(context, shareRequest);
    }


    //interface - LedgerReportAdapter
    @Override
    public void onVoucherDetailClick(@Nullable Voucher voucher) {
        // isValid rejects Realm objects that have been deleted or whose Realm is closed, before
        // their fields are read.
        if (voucher != null && voucher.isValid()) {
            String id = voucher.getId();
            String type = voucher.getType();
            if (Utils.isNotEmpty(id) && Utils.isNotEmpty(type)) {
                Intent intent = null;
                Bundle data = null;
                String referralScreen = null;
                // Opens a detail screen by voucher type, passing the id in the "id" extra. Only
                // invoices also get a referral screen, and unknown types open nothing.
                if ("Receipt".equalsIgnoreCase(type) || "Payment".equalsIgnoreCase(type)) {
                    intent = new Intent(context, TransactionBillDetailActivity.class);
                } else if ("Sales".equalsIgnoreCase(type) || "Purchase".equalsIgnoreCase(type)) {
                    intent = new Intent(context, InvoiceItemDetailActivity.class);
                    referralScreen = "LedgerReport";
                } else if ("Journal".equalsIgnoreCase(type)) {
                    intent = new Intent(context, JournalDetailActivity.class);
                } else if ("Payroll".equalsIgnoreCase(type)) {
                    intent = new Intent(context, PayrollPayDetailActivity.class);
                }

                if (intent != null) {
                    data = new Bundle();
                    data.putString("id", id);
                    if (Utils.isNotEmpty(referralScreen)) {
                        data.putString("referral_screen", referralScreen);
                    }
                    intent.putExtras(data);
                    startActivity(intent);
                }
            }
        }
    }

    //interface - SearchView.OnQueryTextListener
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView, since filtering already
        // happens on every change.
        return false;
    }

    //interface - SearchView.OnQueryTextListener
    @Override
    public boolean onQueryTextChange(String newText) {
        // Replaces the visible list with the matches and recomputes balances without touching the
        // full snapshot, so clearing the query restores everything.
        List<Voucher> vouchersDataResult = getFilteredList(newText);
        vouchers.clear();
        vouchers.addAll(vouchersDataResult);
        updateAdapter(false);
        return true;
    }

    //interface - DateSelectView.OnDateTimeSelected
    @Override
    public void onDateTimeSelected(long startDate, long endDate, String key) {
        // A new range resets both balances and reloads from scratch.
        setDateViewAndData(startDate, endDate, key);
    }

    //interface - ShareCategoryBottomSheetFragment.ShareCategoryListener
    @Override
    public void selectedShareCategory(ShareCategory shareCategory) {
        // The name is stored before the permission check, because the PDF builders read it to
        // choose the detailed or basic layout.
        shareCategoryName = shareCategory.categoryName;
        String eventName;
        String type;
        if (getString(R.string.detailed).equalsIgnoreCase(shareCategoryName)) {
            // A detailed report with no vouchers shows a toast and builds nothing. The basic
            // report goes ahead even when empty. The event is logged in both cases.
            if(Utils.isNotEmpty(vouchers)) {
                checkPermission();
            } else{
                Toast.makeText(context,"No Data To Display",Toast.LENGTH_SHORT).show();
            }

            eventName = "LedgerDetailReport";
            type = "ledger_detail_report";
        } else {
            checkPermission();
            eventName = "LedgerReport";
            type = "ledger_report";
        }
        logAssetSharingEvent("LedgerReport", "LedgerReportTypeSelection", eventName, null, type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only acts while the preview sheet is open. The flags are reloaded here, not left for
        // onResume, so the regenerated preview uses the new settings at once.
        if (requestCode == CODE_SHARE_SETTINGS && shareSheet != null) {
            updateShareSettings();
            File file = getPreviewFile();
            if (file != null) {
                shareSheet.updatePreviewPath(file.getAbsolutePath());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant re-runs the whole check, which builds the preview. A denial shows a toast and
        // stops.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkPermission();
            } else {
                AlerterExtensionsKt.showShortToast(context, "Storage permissions required to create pdf!");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches this activity as the date listener until onResume attaches it again.
        binding.dateSelectView.setListener(null, this);
    }

    @Override
    public void onDestroy() {
        // Closes the live Realm opened in onCreate before the superclass teardown.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @NotNull
    @Override
    public String getCurrentScreen() {
        // Screen name used in analytics events and in the referral extra sent to share settings.
        return "LedgerReport";
    }
}
