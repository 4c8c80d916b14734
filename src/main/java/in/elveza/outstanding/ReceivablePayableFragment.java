/*
 * Shows one party-wise list of outstanding Receivable or Payable amounts. The list is built from
 * local Realm data and filtered by an ageing day range; it can be shown flat by ledger or rolled
 * up into a tree of ledger groups. onCreateView builds the SearchRequest, and onViewType starts a
 * PopulateOutstandingList task. That task's background setAdapterData fills displayList, chartMap
 * and the totals, and showView then hands the result to OutstandingAdapter. The isProcessRunning
 * field is shared with the background thread as an abort flag: clearing it ends the current pass
 * early, and onPostExecute then starts a fresh one. Other paths let the user select parties to
 * email reminders through the service, share the list as PDF, CSV or text, and keep the
 * invalid-contact bar in step with the ledger settings that the view model returns.
 */
package in.elveza.outstanding;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArraySet;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.InvoiceActivity;
import in.elveza.activity.PurchaseActivity;
import in.elveza.adapter.OutstandingAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.ar_settings_flow.data.model.LedgerReminderDetail;
import in.elveza.ar_settings_flow.data.model.LedgerResponse;
import in.elveza.ar_settings_flow.ui.ar_settings_flow_parent.ARSettingsFlowActivity;
import in.elveza.core.Constants;
import in.elveza.core.DataManager;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.GroupDao;
import in.elveza.dao.OutstandingDao;
import in.elveza.databinding.FragmentReceivablePayableBinding;
import in.elveza.enums.AllowedFeatures;
import in.elveza.enums.ViewType;
import in.elveza.fragment.AssetSharingBottomSheetFragment;
import in.elveza.fragment.AssetSharingMoreOptionsBottomSheetFragment;
import in.elveza.fragment.HowARWorksInfoBottomSheet;
import in.elveza.fragment.ManualReminderBottomSheet;
import in.elveza.fragment.RemindLaterBottomSheetFragment;
import in.elveza.fragment.RemindersBottomSheet;
import in.elveza.fragment.RemindersSuccessBottomSheet;
import in.elveza.fragment.ShareCategoryBottomSheetFragment;
import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.interfaces.OutstandingScrollListener;
import in.elveza.outstanding_details.OutstandingDetailActivity;
import in.elveza.pojo.AutoReminderSettings;
import in.elveza.pojo.BreadCrumb;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.DayRange;
import in.elveza.pojo.InvalidContact;
import in.elveza.pojo.OutstandingContact;
import in.elveza.pojo.OutstandingLedger;
import in.elveza.pojo.OutstandingReminderBill;
import in.elveza.pojo.Resource;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.ShareCategory;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.Outstanding;
import in.elveza.pojo.realm.OutstandingSetting;
import in.elveza.presenters.AutoReminderPresenter;
import in.elveza.refactor.core.presentation.NavigationActivity;
import in.elveza.request.OutstandingReminderRequest;
import in.elveza.subscriptionsheet.ui.SubscriptionDetailsBottomSheetFragment;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.utils.extensions.CustomerAndAmountExtensionsKt;
import in.elveza.utils.extensions.LedgerReminderDetailExtensionsKt;
import in.elveza.utils.extensions.PermissionsExtesionsKt;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.utils.helpers.ShareHelperKt;
import in.elveza.view.ElveZaBottomMessageBar;
import in.elveza.view.NewFeatureIntroDialogView;

import io.realm.Realm;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class ReceivablePayableFragment extends FragmentBase implements OutstandingAdapter.Listener, SubscriptionDetailsBottomSheetFragment.Listener, ShareCategoryBottomSheetFragment.ShareCategoryListener, ManualReminderBottomSheet.Listener, RemindersSuccessBottomSheet.Listener {

    /**
     * Request code handed to the host through redirectToShareSettings. onActivityResult reruns
     * calculateAndShare for this code whatever the result code is, so the share resumes after the
     * user leaves the share-settings screen.
     */
    private static final int CODE_SHARE_SETTINGS = 55;
    /**
     * Request codes matched in onActivityResult. The auto-reminder settings flow uses the literal
     * 1001, and the permission request uses the literal 1.
     */
    private final static int OUTSTANDING_LEDGER_DETAIL = 1002;
    private final int OUTSTANDING_LEDGERS = 1003;

    public final static int SCHEDULER_SETTINGS = 1004;

    private final static int UPDATE_LEDGERS = 1234;

    public static final String KEY_VIEW_TYPE = "ViewType";
    public static final String KEY_TYPE = "KeyType";
    public static final String KEY_SUNDRY_DEBTOR = "sundry_debtor";
    public static final String KEY_END_DATE = "KeyEndDate";
    public static final String KEY_RANGE = "KeyRange";
    public static final String KEY_GROUP = "group";
    public static final String KEY_REDIRECT = "redirect";
    public static final String KEY_SOURCE = "source";
    private final String TAG = ReceivablePayableFragment.class.getSimpleName();

    @Inject
    public CustomViewModelFactory factory;

    @Inject
    public ElveZaServicev2 service;

    /**
     * Maps a ledger name to its reminder detail. It is filled only with ledgers that the extension
     * marks active, and only when auto reminders are enabled. It is passed to the adapter and used
     * to find ledgers with invalid contacts.
     */
    private final HashMap<String, LedgerReminderDetail> detailHashMap = new HashMap<>();
    /**
     * Holds every ledger reminder detail from the last successful settings response. It is cleared
     * and refilled on each SUCCESS, before detailHashMap is derived from it.
     */
    private final HashMap<String, LedgerReminderDetail> masterLedgerMap = new HashMap<>();

    /**
     * Ledger names found by showBottomMessage to lack valid contacts. They are sent to the
     * manage-contacts screen by updateLedgerContact.
     */
    private final List<String> invalidContactLedgers = new ArrayList<>();

    private FragmentReceivablePayableBinding binding;
    private ViewType viewType;
    private String type;
    private String selectedGroup;
    private long endDate;
    private String redirect;
    private boolean isSundryDebtor = true;
    /**
     * Rows currently shown. setAdapterData rebuilds it and sorts it, and filterByName clears and
     * refills it for search. Sharing and select-all read it when nothing is selected.
     */
    private List<CustomerAndAmount> displayList;
    /**
     * Per-bucket chart totals keyed by DayRange. A LinkedHashMap keeps the DayRange.getList order.
     * It is set to null when the request filters on a single party.
     */
    private Map<DayRange, Double> chartMap;
    private OutstandingAdapter adapter;
    private Realm realm;
    /**
     * The adapter's visible rows, including the children of expanded groups. showView resets it to
     * the top-level rows, and onExpandClicked inserts and removes child rows in it. The group-mode
     * PDF and CSV read it, so they export exactly what is expanded.
     */
    private List<CustomerAndAmount> customerAndAmountList;
    /**
     * The unfiltered top-level result of the last pass. filterByName searches it outside group
     * search.
     */
    private List<CustomerAndAmount> customerAndAmounts;
    /**
     * A flat list of every ledger group seen, each holding its rolled-up value and no children. A
     * group-mode search uses it so that nested groups can match by name.
     */
    private List<CustomerAndAmount> searchList;
    private SearchRequest request;
    private CompanyObject company;
    private String searchString;
    private double totalAmount;
    private String asOfDateText;
    /**
     * Set false when a pass starts and true when a pass ends with isProcessRunning still set.
     * showView pushes data to the adapter only when it is true.
     */
    private boolean isOutstandingComputed = false;
    private long asOfDate;
    private OutstandingScrollListener outstandingScrollListener;
    /**
     * Abort flag shared between the UI thread and setAdapterData. doInBackground sets it true.
     * Setting it false from the UI makes the running pass return at its next check, and
     * onPostExecute then starts a new pass with the latest range or view type.
     */
    private boolean isProcessRunning = false;
    private String source;
    private Listener listener;
    private DayRange range = DayRange.RANGE_ALL;
    private String sortBy = "name";
    private List<CustomerAndAmount> multiSelectList = new ArrayList<>();
    private OutstandingViewModel viewModel;
    private User user;
    private AutoReminderSettings autoReminderSettings;
    /**
     * Cut-off date in milliseconds, used only when range is RANGE_CUSTOM. Bills are counted when
     * this date is on or after their range start date.
     */
    private long customDate = System.currentTimeMillis();
    /**
     * Set by createBillListToShare when any bill is collected. setAdapterData reads it and clears
     * it when it builds the share footer.
     */
    private boolean isBillsAdded = false;
    /**
     * setAdapterData builds the share footer only when this is non-empty. onViewType,
     * updateCustomDate in group mode, and PopulateShareList.onPostExecute reset it to empty.
     */
    private String sharePrintAction = "";
    private String footerString;
    private boolean isSelectAll = false;
    private boolean isMultiSelect = false;
    /**
     * Running sum of the values of the selected parties. selectMultipleBills adds or subtracts one
     * party's value per toggle, and resetMultiSelect and handleSelectAllMenu return it to zero.
     */
    private Double multiSelectTotal = 0d;
    /**
     * Share column lists per output format for the current company. Only the PDF entry is used,
     * and it is sent as the reminder share columns.
     */
    private Map<String, List<String>> shareColumnMap = new HashMap<>();
    private boolean includeNonDueBills = false;
    private boolean showChart = false;
    private String customType = "Ledger";
    private boolean isSuperAdmin = false;
    private boolean hasInvalidContacts = false;
    private boolean shouldShowInvalidMessage = true;
    private boolean isFromFab = false;
    private boolean isCollapse = false;
    /**
     * Total shown in the toolbar. It is set to totalAmount after a pass, to the matched sum during
     * a search, and to multiSelectTotal while rows are selected.
     */
    private double displayTotal = 0.0;
    private boolean isReceivable;
    private String referralScreen = "Dashboard";
    private boolean isSharing = false;
    /**
     * The last outstanding task started. isPopulatingOutStanding checks it, and each new pass
     * replaces it.
     */
    private PopulateOutstandingList populateOutstandingListTask;
    private boolean isNationalUser = true;


    /**
     * Only the Bundle values come back when the framework re-creates this fragment. The scroll
     * listener, source and listener are plain fields, so they start null in a re-created instance.
     */
    public static ReceivablePayableFragment getInstance(String type, long endDate, ViewType viewType, final String source,
                                                        DayRange dayRange, final boolean isSundryDebter, final String group,
                                                        final String redirect, final Listener listener, final  OutstandingScrollListener outstandingScrollListener) {
        ReceivablePayableFragment fragment = new ReceivablePayableFragment();
        fragment.outstandingScrollListener = outstandingScrollListener;
        fragment.source = source;
        fragment.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, type);
        bundle.putLong(KEY_END_DATE, endDate);
        bundle.putSerializable(KEY_VIEW_TYPE, viewType);
        bundle.putParcelable(KEY_RANGE, dayRange);
        bundle.putBoolean(KEY_SUNDRY_DEBTOR, isSundryDebter);
        bundle.putString(KEY_GROUP, group);
        bundle.putString(KEY_REDIRECT, redirect);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing arguments fall back to "Receivable" and the current time. getBoolean
            // defaults to false, so a missing sundry-debtor flag overrides the field's initial
            // true. A missing range leaves RANGE_ALL.
            type = arguments.getString(KEY_TYPE, "Receivable");
            endDate = arguments.getLong(KEY_END_DATE, System.currentTimeMillis());
            redirect = arguments.getString(KEY_REDIRECT);
            viewType = (ViewType) arguments.getSerializable(KEY_VIEW_TYPE);
            isSundryDebtor = arguments.getBoolean(KEY_SUNDRY_DEBTOR);
            selectedGroup = arguments.getString(KEY_GROUP);
            DayRange dayRange = arguments.getParcelable(KEY_RANGE);
            if (dayRange != null) {
                range = dayRange;
            }
        }
    }

    /**
     * With isUpdate, only the company and reminder settings are reloaded and no filtering happens.
     * Otherwise the query is applied at once, or, while a pass runs, stored in searchString so
     * that showView applies it when the pass finishes.
     */
    public void updateSearch(final String searchString,final boolean isUpdate) {
        if(isUpdate){
            updateCompany();
        }else if (!isPopulatingOutStanding()) {
            setResultByPartyNameTypedInSearch(searchString, false);
        } else {
            this.searchString = searchString;
        }
    }

    /**
     * Acts only when the new label differs from the current one, or when the current range is
     * custom, because a custom range can come back with a new date. For example, going from All to
     * All does nothing, while Custom to Custom reloads. A running pass is aborted, and its
     * onPostExecute restarts with the new range.
     */
    public void updateDayRange(DayRange range){
        if(this.range != null) {
            String oldRange = this.range.filterLabel;
            if ((Utils.isNotEmpty(oldRange) && !oldRange.equalsIgnoreCase(range.filterLabel)) || oldRange.equalsIgnoreCase(DayRange.RANGE_CUSTOM.filterLabel)) {
                this.range = range;
                if (isPopulatingOutStanding()) {
                    isProcessRunning = false;
                } else {
                    startPopulateOutstanding();
                }
            }
        }
    }

    /**
     * Logs the sharing analytics event before entering the permission and bills-preference checks
     * in shareButton.
     */
    public void share() {
        logAssetSharingEvent();
        shareButton();
    }

    /**
     * isSharing tells PopulateShareList.onPostExecute to continue into checkPermission once bills
     * are gathered. That rerun of setAdapterData is needed only when ledger mode is on and the
     * company's show-bills preference is set, because only then does the PDF list individual
     * bills. Every other case goes straight to the permission check.
     */
    private void calculateAndShare() {
        isSharing = true;
        if (!request.isLedgerGroupSelected &&
                LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_show_outstanding_bills", false)) {
            new PopulateShareList().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        } else {
            checkPermission();
        }
    }

    /**
     * Works like updateDayRange but also stores the custom cut-off date. In group mode it clears
     * sharePrintAction so the rerun skips the share footer.
     */
    public void updateCustomDate(long customDate, DayRange range) {
        if(this.range != null) {
            String oldRange = this.range.filterLabel;
            if ((Utils.isNotEmpty(oldRange) && !oldRange.equalsIgnoreCase(range.filterLabel)) || oldRange.equalsIgnoreCase(DayRange.RANGE_CUSTOM.filterLabel)) {
                this.range = range;
                this.customDate = customDate;
                if (request.isLedgerGroupSelected) {
                    sharePrintAction = "";
                }
                if (isPopulatingOutStanding()) {
                    isProcessRunning = false;
                } else {
                    startPopulateOutstanding();
                }
            }
        }
    }

    /**
     * Group mode shares straight away. In ledger mode, a user with share permission sees the bills
     * intro dialog the first time for each company. The "shown" flag is saved before the dialog
     * opens, so it appears only once. The dialog's buttons come back through the Otto subscribers,
     * which store the choice and call calculateAndShare.
     */
    private void shareButton() {
        if (request.isLedgerGroupSelected) {
            calculateAndShare();
        } else {
            if (UserRole.isSharePermissible(context)) {
                if (LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_show_outstanding_bills_setting_dialog", false)) {
                    calculateAndShare();
                } else {
                    FragmentActivity activity = getActivity();
                    if (Utils.isActivityRunning(activity)) {
                        LocalConfig.putBooleanValue(context, company.realmGet$companyId() + "_show_outstanding_bills_setting_dialog", true);
                        String title = context.getResources().getString(R.string.share_bills_dialog_title);
                        String message = context.getResources().getString(R.string.share_bills_dialog_message);
                        String positiveText = context.getResources().getString(R.string.share_bills_dialog_positive_button_text);
                        String negativeText = context.getResources().getString(R.string.share_bills_dialog_negative_button_text);
                        NewFeatureIntroDialogView.openNewFeatureDialog(title, message, positiveText, negativeText, false, Objects.requireNonNull(activity));
                    }
                }
            } else {
                Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Stores the dialog choice as the company's show-bills preference. calculateAndShare,
     * getElements, getRows, getShareRequest and showAssetSharingSheet read that preference later.
     */
    private void onPositiveNegativeButtonClicked(boolean isSet) {
        LocalConfig.putBooleanValue(context, company.realmGet$companyId() + "_show_outstanding_bills", isSet);
        calculateAndShare();
    }

    /**
     * From Android M on, write storage is a runtime permission. When nothing is missing the PDF is
     * built at once. When a rationale is due, a dialog is shown whose callback only shows a toast,
     * and no request follows. Older versions build the PDF directly.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FragmentActivity activity = getActivity();
            if (Utils.isActivityRunning(activity)) {
                String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                String[] requiredPermissions = PermissionsExtesionsKt.requiredPermissions(activity, permissions);
                if (requiredPermissions.length == 0) {
                    createPDFAndPreview();
                } else {
                    boolean shouldShowRational = PermissionsExtesionsKt.shouldShowRational(activity, requiredPermissions);
                    if (shouldShowRational) {
                        if (Utils.isActivityRunning(activity)) {
                            PermissionsExtesionsKt.showRationalDialog(activity, "Please grant permission", context.getResources().getString(R.string.storage_permission_text), "Settings", "Cancel", (dialog) -> {
                                AlerterExtensionsKt.showShortToast(context, "Storage permissions required to create pdf!");
                            });
                        }
                    } else {
                        // Request code 1 is matched in onRequestPermissionsResult, which runs this
                        // method again on a grant to build the PDF.
                        requestPermissions(permissions, 1);
                    }
                }
            }
        } else {
            createPDFAndPreview();
        }
    }

    /**
     * Builds a PDF share request from the current selection or display list and writes the file.
     * It then opens the sharing sheet with that file's path for preview. A null request or a null
     * file ends with a toast.
     */
    private void createPDFAndPreview() {
        ShareRequest request = getShareRequest(AssetSharingBottomSheetFragment.Format.PDF, false);
        if (request == null) {
            AlerterExtensionsKt.showShortToast(context, "Failed to create the PDF");
            return;
        }
        File file = ShareHelperKt.createPdf(context, request);
        if (file != null) {
            showAssetSharingSheet(file.getAbsolutePath());
        } else {
            AlerterExtensionsKt.showShortToast(context, "Something went wrong!");
        }
    }

    /**
     * shouldHideBillsInfo is the inverse of the company's show-bills preference. Each listener
     * action rebuilds its request and file from the fragment's current state, so what is sent
     * reflects the data at the moment of the tap, not the file previewed.
     */
    private void showAssetSharingSheet(final String filePath) {
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            boolean shouldHideBillsInfo = !LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_show_outstanding_bills", false);
            AssetSharingBottomSheetFragment.showDialog(
                    company.realmGet$companyId(),
                    company.realmGet$subscriptionId(),
                    AssetSharingBottomSheetFragment.Type.OUTSTANDING,
                    null,
                    null,
                    null,
                    "outstanding_ledger_list",
                    filePath,
                    true,
                    shouldHideBillsInfo,
                    new AssetSharingBottomSheetFragment.Listener() {
                @Override
                public void shareWithApp(@NonNull AssetSharingBottomSheetFragment.Format selectedFormat, String packageName) {
                   // PDF and CSV each build a fresh request and file. TEXT uses the plain-text
                   // request. Any other format does nothing.
                   switch (selectedFormat) {
                       case PDF:
                           ShareRequest request = getShareRequest(AssetSharingBottomSheetFragment.Format.PDF, false);
                           if (request != null) {
                               ShareHelperKt.sharePDF(context, activity, request.subject, request.extraEmail, request.extraText, ShareHelperKt.createPdf(context, request), realm, packageName);
                           }
                           break;
                       case CSV:
                           request = getShareRequest(AssetSharingBottomSheetFragment.Format.CSV, false);
                           if (request != null) {
                               ShareHelperKt.shareCsv(context, activity, request.subject, request.extraEmail, request.extraText, ShareHelperKt.createCsv(context, request), realm, packageName);
                           }
                           break;
                       case TEXT:
                           ShareHelperKt.shareText(context, activity, getTextShareRequest(), realm, packageName);
                           break;
                       default:
                           break;
                   }
                }

                @Override
                public void print() {
                    // Same PDF request as sharing, but with printFile set so the helper prints it.
                    ShareRequest request = getShareRequest(AssetSharingBottomSheetFragment.Format.PDF, true);
                    if (request == null) {
                        AlerterExtensionsKt.showShortToast(context, "Failed to print PDF!");
                        return;
                    }
                    ShareHelperKt.sharePrint(context, activity, request);
                }

                @Override
                public void showMore(@NonNull AssetSharingBottomSheetFragment.Format selectedFormat, @NonNull String moduleName, String billEntityId, String ctaType, String fromSystem, String companyId, String subscriptionId) {
                    showMoreShareOptionsSheet(selectedFormat, moduleName, billEntityId, ctaType, fromSystem, companyId, subscriptionId);
                }

                @Override
                public void customize() {
                   // Sends the host to share settings under CODE_SHARE_SETTINGS. onActivityResult
                   // then reruns the share after a short delay.
                   if (listener != null) {
                       listener.redirectToShareSettings(CODE_SHARE_SETTINGS);
                   }
                }

                @Override
                public void onDismiss() {

                }
            }, activity.getSupportFragmentManager(), TAG);
        }
    }

    /**
     * Opens the extra-apps sheet. Its listener runs the same per-format share as
     * showAssetSharingSheet, and this fragment's referralScreen is passed for analytics.
     */
    private void showMoreShareOptionsSheet(@NonNull AssetSharingBottomSheetFragment.Format selectedFormat,
                                           @NonNull String moduleName,
                                           String billEntityId,
                                           String ctaType,
                                           String fromSystem,
                                           String companyId,
                                           String subscriptionId) {
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            AssetSharingMoreOptionsBottomSheetFragment.Listener listener = (format, packageName) -> {
                switch (format) {
                    case PDF:
                        ShareRequest request = getShareRequest(AssetSharingBottomSheetFragment.Format.PDF, false);
                        if (request != null) {
                            ShareHelperKt.sharePDF(context, activity, request.subject, request.extraEmail, request.extraText, ShareHelperKt.createPdf(context, request), realm, packageName);
                        }
                        break;
                    case CSV:
                        request = getShareRequest(AssetSharingBottomSheetFragment.Format.CSV, false);
                        if (request != null) {
                            ShareHelperKt.shareCsv(context, activity, request.subject, request.extraEmail, request.extraText, ShareHelperKt.createCsv(context, request), realm, packageName);
                        }
                        break;
                    case TEXT:
                        ShareHelperKt.shareText(context, activity, getTextShareRequest(), realm, packageName);
                        break;
                    default:
                        break;
                }
            };
            AssetSharingMoreOptionsBottomSheetFragment.Companion.showDialog(selectedFormat, moduleName, billEntityId, ctaType, referralScreen, fromSystem, companyId, subscriptionId, listener, activity.getSupportFragmentManager(), TAG);
        }
    }

    /**
     * Ignored with a toast while a pass is running. Picking the same key again does nothing. The
     * party filter is cleared so the reload covers every party and keeps chartMap, which
     * setAdapterData drops when partyId is set.
     */
    public void updateSortOptions(final String sortBy) {
        if (!isPopulatingOutStanding()) {
            if (!sortBy.equalsIgnoreCase(this.sortBy)) {
                this.sortBy = sortBy;
                request.partyId = null;
                startPopulateOutstanding();
            }
        } else {
            Toast.makeText(context, "Please wait while we load data.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses SERIAL_EXECUTOR so that passes, and PopulateShareList runs, never overlap and run in
     * the order they start.
     */
    private void startPopulateOutstanding() {
        populateOutstandingListTask = new PopulateOutstandingList();
        populateOutstandingListTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }


    /**
     * Runs on a background thread from both AsyncTasks. It opens its own Realm, resets the four
     * lists and the totals, and queries outstandings through the request. It sums each party's
     * bills that fall in the range and fills the chart buckets, then builds either a flat list or
     * a ledger-group tree and sorts it. Every exit, including the abort checks on
     * isProcessRunning, closes that Realm.
     */
    private void setAdapterData(DayRange inputRange) {
        Realm realm = RealmUtils.getCurrentRealm();
        this.customerAndAmountList = new ArrayList<>();
        this.customerAndAmounts = new ArrayList<>();
        this.displayList = new ArrayList<>();
        this.searchList = new ArrayList<>();
        // Both callers pass the range field itself, so this only changes it when it was null,
        // falling back to RANGE_ALL.
        if (range == null) {
            range = DayRange.RANGE_ALL;
        } else {
            range = inputRange;
        }
        // The group passed in the arguments narrows the DAO query for every pass.
        if (Utils.isNotEmpty(selectedGroup)) {
            this.request.selectedGroup = selectedGroup;
        }
        List<Outstanding> outstandings = OutstandingDao.getAllByPartySubStAndType(realm, request);
        // Each pass resets every graph bucket to zero. A new map is created only when the previous
        // pass nulled it for a party filter.
        if (chartMap == null) {
            chartMap = new LinkedHashMap<>();
        }
        for (DayRange dayRange : DayRange.getList(false)) {
            chartMap.put(dayRange, 0d);
        }

        totalAmount = 0.0;
        displayTotal = 0.0;
        // One TreeMap holds parties that received amounts, one holds group nodes being rolled up,
        // and one holds flat group entries for search. All are keyed by name.
        Map<String, CustomerAndAmount> partyNameTotalBillAmountMap = new TreeMap<>();
        Map<String, CustomerAndAmount> ledgersMap = new TreeMap<>();
        Map<String, CustomerAndAmount> ledgerSearchMap = new TreeMap<>();
        if (Utils.isNotEmpty(outstandings)) {
            // The child groups of "Sundry Debtors" decide isSundryDebtor. Only parties whose
            // parent group is among them can be selected for reminders.
            List<String> childGroups = GroupDao.getGroupsByParentList(realm, Collections.singletonList("Sundry Debtors"));
            for (Outstanding outstanding : outstandings) {
                // Abort check. Returning here skips the UI refresh, and onPostExecute starts a new
                // pass.
                if (!isProcessRunning) {
                    RealmUtils.close(realm, false);
                    return;
                }
                CustomerAndAmount customerAndAmount = new CustomerAndAmount();
                customerAndAmount.noiseLessName = outstanding.realmGet$noiseLessPartyId();
                customerAndAmount.customerName = outstanding.realmGet$partyId();
                String ledgerName = outstanding.realmGet$parentGroup();
                // A party with no parent group is filed under "Not Applicable", both in group mode
                // and in additionalStr1.
                if (!Utils.isNotEmpty(ledgerName)) {
                    ledgerName = "Not Applicable";
                }
                customerAndAmount.additionalStr1 = ledgerName;
                // Group mode keeps one zero-valued node per distinct parent group. The values are
                // added during the roll-up below, and a matching flat entry is kept for search.
                if (request.isLedgerGroupSelected) {
                    CustomerAndAmount parent = ledgersMap.get(ledgerName);
                    if (null == parent) {
                        parent = new CustomerAndAmount();
                        parent.noiseLessName = ledgerName;
                        parent.customerName = ledgerName;
                        parent.value = 0d;
                    }
                    ledgersMap.put(ledgerName, parent);
                    createSearchList(ledgerSearchMap, ledgerName);
                }
                // A throwaway request that shadows the field. Only partyId is set, to look up this
                // party's Customer.
                SearchRequest request = new SearchRequest();
                request.partyId = customerAndAmount.customerName;
                Customer customer = CustomerDao.getByName(realm, request);
                if (customer != null) {
                    // additionalStr2 holds the first contact email text. makeMultipleReminderPDF
                    // later skips any party whose value here is empty.
                    if (Utils.isNotEmpty(customer.realmGet$contact()) && Utils.isNotEmpty(customer.realmGet$contact().realmGet$email())) {
                        customerAndAmount.additionalStr2 = customer.realmGet$contact().realmGet$email();
                    }

                    // additionalValue is filled only for the average-payment-days sort. In group
                    // mode it is also summed into parents during the roll-up.
                    if (sortBy.equalsIgnoreCase("avg_payment_days")) {
                        customerAndAmount.additionalValue = customer.realmGet$performance();
                    }
                    customerAndAmount.isSundryDebtor = childGroups.contains(customer.realmGet$parentGroup());
                    customerAndAmount.creditPeriodMs = customer.realmGet$creditPeriodMs();
                    customerAndAmount.creditLimit = customer.realmGet$creditLimit();
                    customerAndAmount.performance = customer.realmGet$performance();
                }
                if ((outstanding.realmGet$bills().size() > 0)) {
                    DateTime today = new DateTime().withTimeAtStartOfDay();
                    for (Bill bill : outstanding.realmGet$bills()) {
                        if (!isProcessRunning) {
                            RealmUtils.close(realm, false);
                            return;
                        }
                        if (realm != null) {
                            // Detaching the bill lets it be kept in the party's share set and used
                            // after the Realm opened above is closed.
                            bill = realm.copyFromRealm(bill);
                        }
                        // This local range is the bill's own ageing bucket, found from its due
                        // days. It only decides whether the bill adds to the overdue sum. The
                        // field this.range is the user's filter.
                        DayRange range = DayRange.getByValue((int) bill.getDueDays(context));
                        // "On Account" bills are skipped under every filter except All.
                        if (!(DayRange.RANGE_ALL.filterLabel.equalsIgnoreCase(this.range.filterLabel)) && "On Account".equalsIgnoreCase(bill.realmGet$customId())) {
                            continue;
                        }
                        double balanceAmount = bill.realmGet$amount();
                        // Payable amounts have their sign flipped. CSV and PDF bill rows apply the
                        // same flip.
                        if("Payable".equalsIgnoreCase(type)){
                            balanceAmount = balanceAmount * -1;
                        }
                        // Window start is the bill's calculation date at midnight plus the range's
                        // start days. For example, a range starting at 30 places startDate 30 days
                        // after the bill date, and the bill counts once today is past that day.
                        DateTime startDate = new DateTime(bill.getCalculationOption(context)).withTimeAtStartOfDay().plusDays(this.range.start);
                        // A custom range counts a bill when customDate is on or after its start.
                        // "On Account" bills add to the totals but are neither charted nor listed
                        // for sharing.
                        if (DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(this.range.filterLabel)) {
                            if (customDate >= startDate.getMillis()) {
                                customerAndAmount.value += balanceAmount;
                                totalAmount += balanceAmount;
                                partyNameTotalBillAmountMap.put(outstanding.realmGet$partyId(), customerAndAmount);
                                if ("On Account".equalsIgnoreCase(bill.realmGet$customId())) {
                                    continue;
                                }
                                // subAdditionalValue collects only bills whose bucket is not
                                // RANGE_NOT_DUE, so it is the overdue part of value. Reminders use
                                // it when non-due bills are excluded.
                                if (range != null && range != DayRange.RANGE_NOT_DUE) {
                                    customerAndAmount.subAdditionalValue += bill.realmGet$amount();
                                }
                                addBill(bill, balanceAmount);
                                createBillListToShare(customerAndAmount, bill);
                            }
                        } else {
                            // Window end is the calculation date plus the range's end days. Only
                            // the non-custom filters use it.
                            DateTime endDate = new DateTime(bill.getCalculationOption(context)).withTimeAtStartOfDay().plusDays(this.range.end);
                            // The bounded filters (due only, due today, not due) need today in the
                            // window (start, end]. Every other filter only needs today past the
                            // start, so those ranges are open-ended.
                            if (DayRange.RANGE_DUE_ONLY.filterLabel.equalsIgnoreCase(this.range.filterLabel) || DayRange.RANGE_DUE_TODAY.filterLabel.equalsIgnoreCase(this.range.filterLabel) || DayRange.RANGE_NOT_DUE.filterLabel.equalsIgnoreCase(this.range.filterLabel)) {
                                if (today.getMillis() > startDate.getMillis() && today.getMillis() <= endDate.getMillis()) {
                                    customerAndAmount.value += balanceAmount;
                                    totalAmount += balanceAmount;
                                    if (range != null && range != DayRange.RANGE_NOT_DUE) {
                                        customerAndAmount.subAdditionalValue += bill.realmGet$amount();
                                    }
                                    partyNameTotalBillAmountMap.put(outstanding.realmGet$partyId(), customerAndAmount);
                                }
                            } else {
                                if (today.getMillis() > startDate.getMillis()) {
                                    customerAndAmount.value += balanceAmount;
                                    totalAmount += balanceAmount;
                                    if (range != null && range != DayRange.RANGE_NOT_DUE) {
                                        customerAndAmount.subAdditionalValue += bill.realmGet$amount();
                                    }
                                    partyNameTotalBillAmountMap.put(outstanding.realmGet$partyId(), customerAndAmount);
                                    createBillListToShare(customerAndAmount, bill);
                                }
                            }

                            // Charting and bill collection need today inside (start, end] and
                            // exclude "On Account" bills. For open-ended ranges, the branch above
                            // may already have called createBillListToShare for the same bill.
                            if (!("On Account".equalsIgnoreCase(bill.realmGet$customId()))) {
                                if (today.getMillis() > startDate.getMillis() && today.getMillis() <= endDate.getMillis()) {
                                    addBill(bill, balanceAmount);
                                    createBillListToShare(customerAndAmount, bill);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Before any search or selection, the toolbar total is the full sum of the pass.
        displayTotal = totalAmount;
        List<CustomerAndAmount> list;
        // Group mode first finds the deepest group level. Ledgers sit one level below it, and
        // values are then rolled up level by level to the top.
        if (request.isLedgerGroupSelected) {
            int level = 0;
            if(Utils.isNotEmpty(ledgersMap)&&Utils.isNotEmpty(ledgersMap.values())){
                for(CustomerAndAmount customerAndAmount:ledgersMap.values()) {
                    if (!isProcessRunning) {
                        RealmUtils.close(realm, false);
                        return;
                    }
                    // Each group's level comes from InvoiceActivity.getGroupLevel, and the largest
                    // one is kept in level. The matching search entry is marked as a group too.
                    int levelCount = InvoiceActivity.getGroupLevel(realm, customerAndAmount.customerName, false);
                    customerAndAmount.level = levelCount;
                    customerAndAmount.additionalStr2 = "Ledger Group";
                    if (levelCount > level) {
                        level = levelCount;
                    }
                    CustomerAndAmount customerAndAmount1 = ledgerSearchMap.get(customerAndAmount.customerName);
                    if (null != customerAndAmount1) {
                        customerAndAmount1.additionalStr2 = "Ledger Group";
                    }
                }
            }else{
                level = 0;
            }
            int groupForLedgerLevel = level + 1;
            // Each party with amounts is added under its name plus "_Ledger", one level below its
            // parent group. The suffix keeps a ledger and a group with the same name from
            // overwriting each other.
            if(Utils.isNotEmpty(partyNameTotalBillAmountMap)&&Utils.isNotEmpty(partyNameTotalBillAmountMap.values())) {
                for (CustomerAndAmount customerAndAmount : partyNameTotalBillAmountMap.values()) {
                    if (!isProcessRunning) {
                        RealmUtils.close(realm, false);
                        return;
                    }
                    String parentName = customerAndAmount.additionalStr1;
                    if (Utils.isNotEmpty(parentName)) {
                        CustomerAndAmount customerAndAmount1 = ledgersMap.get(parentName);
                        if (null != customerAndAmount1) {
                            customerAndAmount.level = customerAndAmount1.level + 1;
                            ledgersMap.put(getLedgerKey(customerAndAmount.customerName), customerAndAmount);
                        }
                    }
                }
            }
            // Works from the deepest level upward. Each node at the current level is added into
            // its parent at the level above; the parent is found, or created as a group. The
            // node's value and additionalValue are added to the parent, the node joins the
            // parent's childGroups, and the node leaves the map. For example, ledgers of 100 and
            // 50 under group G leave G with value 150 and two children.
            if (groupForLedgerLevel > 0) {
                while (groupForLedgerLevel > 0) {
                    if (!isProcessRunning) {
                        RealmUtils.close(realm, false);
                        return;
                    }
                    // Sorting each level before attaching it sets the order of childGroups, which
                    // is the order in which rows appear when a group is expanded.
                    list = (List<CustomerAndAmount>) InvoiceActivity.filterByLevel(ledgersMap.values(), groupForLedgerLevel);
                    if("name".equalsIgnoreCase(sortBy)){
                        Collections.sort(list, new CustomerAndAmount.CustomerNameComparator());
                    }else if("amount".equalsIgnoreCase(sortBy)){
                        Collections.sort(list, new CustomerAndAmount.ValueComparator(true));
                    }
                    for (CustomerAndAmount customerAndAmount : list) {
                        if (!isProcessRunning) {
                            RealmUtils.close(realm, false);
                            return;
                        }
                        // Level-0 nodes are roots and have no parent to attach to.
                        if (customerAndAmount.level == 0) {
                            continue;
                        }
                        String parentNameAsGroup;
                        // A group asks GroupDao for its parent. A ledger uses the parent group
                        // name stored in additionalStr1.
                        if ("Ledger Group".equalsIgnoreCase(customerAndAmount.additionalStr2)) {
                            parentNameAsGroup = GroupDao.getParentGroupName(realm, customerAndAmount.customerName);
                        } else {
                            parentNameAsGroup = customerAndAmount.additionalStr1;
                        }
                        if (null != parentNameAsGroup) {
                            Collection<CustomerAndAmount> filteredList = filterByGroupName(InvoiceActivity.filterByLevel(ledgersMap.values(), groupForLedgerLevel - 1), parentNameAsGroup);
                            CustomerAndAmount parentCustomerAndAmount = null;

                            if (Utils.isNotEmpty(filteredList)) {
                                List<CustomerAndAmount> collection = new ArrayList<>(filteredList);
                                parentCustomerAndAmount = collection.get(0);
                            }
                            // A missing parent is created as a group one level above its child.
                            // The next iteration of the while loop rolls it up further.
                            if (null == parentCustomerAndAmount) {
                                parentCustomerAndAmount = new CustomerAndAmount();
                                parentCustomerAndAmount.noiseLessName = parentNameAsGroup;
                                parentCustomerAndAmount.customerName = parentNameAsGroup;
                                parentCustomerAndAmount.additionalStr2 = "Ledger Group";
                                parentCustomerAndAmount.level = customerAndAmount.level - 1;
                            }
                            if (!Utils.isNotEmpty(parentCustomerAndAmount.childGroups)) {
                                parentCustomerAndAmount.childGroups = new ArrayList<>();
                            }
                            parentCustomerAndAmount.additionalValue += customerAndAmount.additionalValue;
                            parentCustomerAndAmount.value += customerAndAmount.value;
                            parentCustomerAndAmount.childGroups.add(customerAndAmount);

                            // Removal uses the same key rule as insertion: plain names for groups
                            // and the "_Ledger" suffix for ledgers. Otherwise a child would remain
                            // at the top as well as inside its parent.
                            ledgersMap.put(parentCustomerAndAmount.customerName, parentCustomerAndAmount);
                            if ("Ledger Group".equalsIgnoreCase(customerAndAmount.additionalStr2)) {
                                ledgersMap.remove(customerAndAmount.customerName);
                            } else {
                                ledgersMap.remove(getLedgerKey(customerAndAmount.customerName));
                            }
                            // The flat search entry takes the parent's running total but no
                            // children, so a search shows matching groups as single rows.
                            CustomerAndAmount cAndA = ledgerSearchMap.get(parentCustomerAndAmount.customerName);
                            if (null != cAndA) {
                                cAndA.childGroups = null;
                                cAndA.value = parentCustomerAndAmount.value;
                            }
                        }
                    }
                    groupForLedgerLevel--;
                }
            }
            // Only top-level nodes remain in ledgersMap, and they become the list. The flat group
            // entries feed searchList.
            customerAndAmounts = new ArrayList<>(ledgersMap.values());
            displayList.addAll(customerAndAmounts);
            searchList.addAll(new ArrayList<>(ledgerSearchMap.values()));
        } else {
            customerAndAmounts = new ArrayList<>(partyNameTotalBillAmountMap.values());
            displayList.addAll(customerAndAmounts);
        }
        // A sort key other than these three leaves the TreeMap order, which is by name.
        if ("name".equalsIgnoreCase(sortBy)) {
            Collections.sort(displayList, new CustomerAndAmount.CustomerNameComparator());
        } else if ("amount".equalsIgnoreCase(sortBy)) {
            Collections.sort(displayList, new CustomerAndAmount.ValueComparator(true));
        } else if ("avg_payment_days".equalsIgnoreCase(sortBy)) {
            Collections.sort(displayList, new CustomerAndAmount.AvgPaymentDaysComparator(true));
        }
        // The share footer is built only in ledger mode and only when sharePrintAction is set.
        // With no collected bills, a toast is posted to the UI thread instead, because this code
        // is off the main thread.
        if (Utils.isNotEmpty(sharePrintAction)) {
            if(!request.isLedgerGroupSelected){
                if (isBillsAdded) {
                    footerString = ShareUtils.getStdFooter(realm, context);
                    isBillsAdded = false;
                } else {
                    Runnable runnable = () -> Toast.makeText(context, "Sorry, no bills found to share", Toast.LENGTH_SHORT).show();
                    com.clevertap.android.sdk.Utils.runOnUiThread(runnable);
                }
            }
        }
        // A party-filtered request drops the chart for this result.
        if(this.request.partyId != null){
            chartMap = null;
        }
        // Bills were detached with copyFromRealm, so they stay usable after this Realm closes.
        RealmUtils.close(realm, false);
    }

    /**
     * The chart toggle is offered only outside multi-select and only for the All range. The
     * adapter is refreshed only when a pass has completed. Every row is then collapsed, so
     * customerAndAmountList starts again from the top-level rows.
     */
    private void showView() {
        boolean shouldShowBarChart = false;
        if (!isMultiSelect) {   //If we are in the multiselect mode no need to show everything
            if (range == null || DayRange.RANGE_ALL.filterLabel.equalsIgnoreCase(range.filterLabel)) {
                shouldShowBarChart = true;
            }
        }
        if (!shouldShowBarChart) {
            if (ViewExtensionsKt.isGone(binding.txtBtnSelectAll)) {
                ViewExtensionsKt.gone(binding.viewSeparatorSelectionOptions);
            }
            hideBarChart();
        }
        manageBarChartVisibility(shouldShowBarChart);
        if (isOutstandingComputed) {
            updateAdapterData(customType, displayList, detailHashMap, request.selectedGroup);
            customerAndAmountList.clear();
            for (CustomerAndAmount customerAndAmount : displayList) {
                if(customerAndAmount != null){
                    customerAndAmount.isExpanded = false;
                }
            }
            customerAndAmountList.addAll(displayList);
            handleNoDataView(displayList);
            // The subtitle uses customDate for a custom range, otherwise the last day-book sync
            // time and the range label.
            if (DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel)) {
                asOfDateText = String.format("%s | Custom", String.format("as of %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(customDate)));
            } else {
                asOfDateText = String.format("%s | %s", String.format("as of %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate)), range.filterLabel);
            }
            // A query that arrived while the pass ran is applied now, and the keyboard is closed.
            if (Utils.isNotEmpty(searchString)) {
                setResultByPartyNameTypedInSearch(searchString, true);
            }
            updateToolbar();
            updateSelectionButtonText();
            binding.bizProgressBar.hide();
        }
    }

    private void manageBarChartVisibility(boolean shouldShowBarChart) {
        if (listener != null) {
            listener.manageGraphToggleButton(shouldShowBarChart);
        }
    }

    private void handleNoDataView(List<CustomerAndAmount> list) {
        // An empty list shows a message built with the type in lower case, for example
        // "receivable", or a generic no-result text when type is empty.
        if (list.size() == 0) {
            String message;
            if (Utils.isNotEmpty(type)) {
                message = String.format(context.getString(R.string.no_type_due), type.toLowerCase());
            } else message = context.getString(R.string.no_result_found);
            binding.bamvNoResult.setMessageText(message);
            binding.bamvNoResult.show();
        } else {
            binding.bamvNoResult.hide();
        }
    }

    /**
     * Clears any pending query, because it is being applied now. Results go to the adapter with a
     * null type argument, and the graph toggle is offered only when something matched.
     */
    private void setResultByPartyNameTypedInSearch(String partyName, boolean shouldHideKeyboard) {
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            if (shouldHideKeyboard) {
                UIUtils.hideKeyboardImplicit(Objects.requireNonNull(activity));
            }
        }
        searchString = "";
        if (adapter != null) {
            List<CustomerAndAmount> data = filterByName(partyName);
            updateAdapterData(customType, data, detailHashMap, null);
            if (listener != null) {
                listener.manageGraphToggleButton(Utils.isNotEmpty(data));
            }
        }
    }

    /**
     * A group-mode search with a non-empty query looks in the flat searchList so nested groups can
     * match. Otherwise only top-level rows are searched. Matching is a case-insensitive substring
     * test: "tra" matches "Alpha Traders". An empty string matches every row. A null query leaves
     * displayList empty and sets displayTotal to totalAmount.
     */
    private List<CustomerAndAmount> filterByName(String partyName) {
        displayTotal = 0;
        displayList.clear();
        List<CustomerAndAmount> list;
        if (null != request.customType && request.customType.equalsIgnoreCase("Ledger Group") && Utils.isNotEmpty(partyName)) {
            list = searchList;
        } else {
            list = customerAndAmounts;
        }
        if (null != partyName) {
            if (Utils.isNotEmpty(list)) {
                for (CustomerAndAmount customerAndAmount : list) {
                    if (customerAndAmount.customerName.toLowerCase().contains(partyName.toLowerCase())) {
                        displayList.add(customerAndAmount);
                        displayTotal += customerAndAmount.value;
                    }
                }
            }
        } else {
            displayTotal = this.totalAmount;
        }
        // In multi-select, the toolbar keeps showing the selection total instead of the matched
        // sum.
        if (isMultiSelect) {
            displayTotal = multiSelectTotal;
            ViewExtensionsKt.visible(binding.txtBtnSelectAll);
            ViewExtensionsKt.visible(binding.txtBtnCancel);
        }
        // With no matches the selection buttons are hidden. Otherwise their label is refreshed.
        if (Utils.isNotEmpty(displayList)) {
            updateSelectionButtonText();
        } else {
            ViewExtensionsKt.gone(binding.txtBtnSelectAll);
            ViewExtensionsKt.gone(binding.txtBtnCancel);
        }
        if ("name".equalsIgnoreCase(sortBy)) {
            Collections.sort(displayList, new CustomerAndAmount.CustomerNameComparator());
        } else if ("amount".equalsIgnoreCase(sortBy)) {
            Collections.sort(displayList, new CustomerAndAmount.ValueComparator(true));
        } else if ("avg_payment_days".equalsIgnoreCase(sortBy)) {
            Collections.sort(displayList, new CustomerAndAmount.AvgPaymentDaysComparator(true));
        }
        return displayList;
    }

    /**
     * Only sundry debtors are checked, because selectMultipleBills never adds anyone else. If any
     * shown sundry debtor is unselected, the label reads "Select All". Outside multi-select, or
     * with nothing shown, the button is hidden.
     */
    private void updateSelectionButtonText() {
        boolean isSelectedAll = true;
        for (CustomerAndAmount customerAndAmount : displayList) {
            if (customerAndAmount.isSundryDebtor) {
                if(!multiSelectList.contains(customerAndAmount)){
                    isSelectedAll = false;
                    break;
                }
            }
        }
        String buttonName = null;
        if (isMultiSelect) {
            buttonName = isSelectedAll ? "Unselect All" : "Select All";
        }
        if ((Utils.isNotEmpty(displayList)) && (Utils.isNotEmpty(buttonName))) {
            ViewExtensionsKt.visible(binding.txtBtnSelectAll);
            binding.txtBtnSelectAll.setText(buttonName);
        } else {
            ViewExtensionsKt.gone(binding.txtBtnSelectAll);
        }
    }

    /**
     * Adds an empty entry for the name only when it is absent, so each group appears once in the
     * search map.
     */
    private void createSearchList(Map<String, CustomerAndAmount> partyNameTotalBillAmountMap, String customerName) {
        CustomerAndAmount customerAndAmount = partyNameTotalBillAmountMap.get(customerName);
        if (customerAndAmount == null) {
            customerAndAmount = new CustomerAndAmount();
            customerAndAmount.customerName = customerName;
            partyNameTotalBillAmountMap.put(customerName, customerAndAmount);
        }
    }

    /**
     * The bucket comes from getByValueForGraph, not getByValue, so chart buckets can differ from
     * the filter buckets. The amount is added to that bucket's running total: a bucket at 200 plus
     * a bill of 50 becomes 250. Nothing is added when chartMap is empty.
     */
    private void addBill(Bill bill, double balanceAmount) {
        DayRange range = DayRange.getByValueForGraph((int) bill.getDueDays(context));
        if (range != null && Utils.isNotEmpty(chartMap)) {
            Double totalAmount = chartMap.get(range);
            if (totalAmount != null) {
                balanceAmount = balanceAmount + totalAmount;
            }
            chartMap.put(range, balanceAmount);
        }
    }

    /**
     * The bill is added to the party's share set. The oldest bill is tracked by date, and bills
     * with a date of zero or less never become oldest.
     */
    private void createBillListToShare(CustomerAndAmount customerAndAmount, Bill bill) {
        if (!isBillsAdded) {
            isBillsAdded = true;
        }
        if (customerAndAmount.bills == null) {
            customerAndAmount.bills = new ArraySet<>();
        }
        customerAndAmount.bills.add(bill);
        long date = bill.realmGet$date();
        if (date > 0) {
            if (customerAndAmount.oldestBill == null || customerAndAmount.oldestBill.realmGet$date() > date) {
                customerAndAmount.oldestBill = bill;
            }
        }
    }

    /**
     * "Cash" becomes "Cash_Ledger". The same key is used for both insertion and removal in the
     * group roll-up.
     */
    private String getLedgerKey(String ledgerName) {
        return ledgerName + "_Ledger";
    }

    /**
     * Matches the name case-insensitively, and only against nodes marked "Ledger Group". This
     * keeps a ledger with the same name from being picked as a parent.
     */
    public Collection<CustomerAndAmount> filterByGroupName(Collection<CustomerAndAmount> collection, String name) {
        Collection<CustomerAndAmount> colFiltered = new ArrayList<>();
        for (CustomerAndAmount e : collection) {
            if (e.customerName.equalsIgnoreCase(name) && "Ledger Group".equalsIgnoreCase(e.additionalStr2)) {
                colFiltered.add(e);
            }
        }
        return colFiltered;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, because checkPermission asks for a single permission.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            checkPermission();
        }
    }

    /**
     * A non-empty selection takes precedence over the displayed rows, and the list is copied so
     * later changes don't alter the share. Only PDF and CSV build a request here; TEXT returns
     * null and has its own builder. Bills-mode ledger CSV gets no column header, because getRows
     * writes its own header rows for each party.
     */
    private ShareRequest getShareRequest(AssetSharingBottomSheetFragment.Format shareType, boolean isPrintAction) {
        if (shareType == AssetSharingBottomSheetFragment.Format.PDF ||
                shareType == AssetSharingBottomSheetFragment.Format.CSV) {
            ShareRequest request = new ShareRequest();
            double value;
            List<CustomerAndAmount> shareList;
            if (Utils.isNotEmpty(multiSelectList)) {
                value = this.multiSelectTotal;
                shareList = new ArrayList<>(this.multiSelectList);
            } else {
                value = this.displayTotal;
                shareList = new ArrayList<>(this.displayList);
            }
            request.extraText = headingStringShare(shareList, value);
            request.numbers = null;
            switch (shareType) {
                case PDF:
                    if (isPrintAction) {
                        request.printFile = true;
                    }
                    request.fileName = getFileName("pdf");
                    request.subject = "Outstanding " + type + " " + Constants.PDF;
                    request.elements = getElements(shareList, value);
                    return request;
                case CSV:
                    request.fileName = getFileName("csv");
                    request.subject = "Outstanding " + type + " " + Constants.CSV;
                    if (this.request.isLedgerGroupSelected ||
                            !LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_show_outstanding_bills", false)) {
                        request.columnNames = getColumnNames();
                    }
                    if (this.request.isLedgerGroupSelected) {
                            request.rows = getCSVTableData();
                    } else {
                        request.rows = getRows(shareList, value);
                    }
                    request.fileFooter = footerString;
                    return request;
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * The parameter is the file extension and shadows the field. With type "Receivable" and "pdf"
     * the result is the type, a dash, the as-of date and ".pdf".
     */
    private String getFileName(String type) {
        if (sharePrintAction != null) {
            return this.type + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate) + "." + type;
        }
        return null;
    }

    /**
     * Returns the heading, body table, total table and footer as four elements, in that order. The
     * body is the group tree, the bill table or the party table, depending on mode and the
     * show-bills preference. Null is returned when iText throws DocumentException.
     */
    private Element[] getElements(List<CustomerAndAmount> shareList, double value) {
        Element[] elements;
        try {
            Paragraph paragraph = ShareUtils.getSmallTextPara(headingStringShare(shareList, value));
            String footer = ShareUtils.getStdFooter(realm, context);
            Element table;
            if (request.isLedgerGroupSelected) {
                table = getTableData();
            } else {
                boolean shouldShowBills = LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_show_outstanding_bills", false);
                if (shouldShowBills) {
                    table = pdfBodyWithBills(shareList);
                } else {
                    table = pdfBodyWithoutBills(shareList);
                }
            }
            PdfPTable totalTable = getTotalTable(value);
            elements = new Element[]{paragraph, table, totalTable, ShareUtils.getSmallTextPara(footer)};
            return elements;
        } catch (DocumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the fragment's SearchRequest for the group and breadcrumbs. For example, three parties
     * totalling 1500 give "Total Customers: 3" and the formatted total. Each breadcrumb follows as
     * "subTitle: title".
     */
    private String headingStringShare(List<CustomerAndAmount> shareList, double value) {
        String headerText = "\nList of outstanding due.\n";
        headerText += "Total Customers: " + shareList.size() + "\n";
        headerText += "Total Amount: " + Utils.formatCommaSeparatedDecimalNumber(context, value, false) + "\n";
        if(Utils.isNotEmpty(request.selectedGroup)){
            headerText+= "\n"+"Group:"+" "+request.selectedGroup+"\n";
        }
        if(request.breadCrumbList!=null){
            for(BreadCrumb breadCrumb:request.breadCrumbList){
                headerText+= ""+breadCrumb.subTitle+":"+" "+breadCrumb.title+"\n";
            }
        }
        return headerText + "\n";
    }

    /**
     * Only a Receivable ledger list gets the third column for average payment days. Group lists
     * and payables have name and amount only.
     */
    public String[] getColumnNames() {
        if("Receivable".equalsIgnoreCase(type)) {
            if (!request.isLedgerGroupSelected) {
                return new String[]{"Party Name", "Total Amount", "Avg Payment Days (Credit Days)"};
            }
        }
        return new String[]{"Party Name", "Total Amount"};
    }

    /**
     * Exports the adapter's visible rows, so collapsed children are left out. Amounts are written
     * unsigned: -250 becomes 250.
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> rows = new ArrayList<>();

        if(Utils.isNotEmpty(customerAndAmountList)){
            for (CustomerAndAmount customerAndAmount : customerAndAmountList) {
                double amount = customerAndAmount.value;
                if(amount<0){
                     amount = amount*-1;
                 }
                String row[] = new String[]{customerAndAmount.customerName,
                        Utils.formatNonCommaSeparatedDecimalNumber(context, amount, false)};
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Bills mode writes a five-column block per party: a name row, a header row, one row per bill,
     * a subtotal row and a blank row. A grand-total row from value ends the file. Otherwise each
     * party is one row, with average payment days added for Receivable.
     */
    public ArrayList<String[]> getRows(List<CustomerAndAmount> shareList, double value) {
        String billHeaders[] = setStringList("Date", "Ref. No.", "Pending Amount", "Due on", "OverDue by days");
        String emptyStrings[] = setStringList(" ", " ", " ", " ", " ");
        ArrayList<String[]> rows = new ArrayList<>();

        if (!request.isLedgerGroupSelected && LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_show_outstanding_bills", false)) {
            for (CustomerAndAmount customerAndAmount : shareList) {
                rows.add(setStringList(" ", " ", customerAndAmount.customerName, " ", " "));
                rows.add(billHeaders);
                List<Bill> billList = new ArrayList<>(customerAndAmount.bills);
                if (Utils.isNotEmpty(billList)) {
                    Collections.sort(billList, new Bill.BillDateComparator(false));
                    double sum = 0d;
                    for (Bill bill : billList) {
                        String date = " ";
                        if (bill.realmGet$date() > 0) {
                            date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$date());
                        }
                        String dueDate = " ";
                        if (bill.realmGet$dueDate() > 0) {
                            dueDate = DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$dueDate());
                        }
                        // For "Purchase" the reference number is preferred, with customId as a
                        // fallback. Every other type uses customId.
                        String refNo = type.equalsIgnoreCase("Purchase") ? (bill.realmGet$refNo() != null ? bill.realmGet$refNo() : bill.realmGet$customId()) : bill.realmGet$customId();
                        double amount = type.equalsIgnoreCase("Payable") ? (bill.realmGet$amount() * -1) : bill.realmGet$amount();
                        sum = sum + amount;
                        String days = " ";
                        // "On Account" bills get a blank due date and blank days. Negative due
                        // days are also left blank.
                        if(!"On Account".equalsIgnoreCase(bill.realmGet$customId())) {
                            long dueLimitInDays = bill.getDueDays(context);
                            if (dueLimitInDays >= 0) {
                                days = String.valueOf(dueLimitInDays);
                            }
                        }else{
                            dueDate = " ";
                        }
                        rows.add(setStringList(date, refNo, Utils.formatNonCommaSeparatedDecimalNumber(context, amount, false), dueDate, days));
                    }
                    rows.add(setStringList(" ", " Total", Utils.formatNonCommaSeparatedDecimalNumber(context, sum, false), " ", " "));
                    rows.add(emptyStrings);
                }
            }
            rows.add(setStringList(" ", " Total", Utils.formatNonCommaSeparatedDecimalNumber(context, value, false), " ", " "));
            rows.add(emptyStrings);
        } else {
            for (CustomerAndAmount customerAndAmount : shareList) {
                double amount = customerAndAmount.value;
                String values[] = new String[]{customerAndAmount.customerName,
                        Utils.formatNonCommaSeparatedDecimalNumber(context, amount, false)};

                if("Receivable".equalsIgnoreCase(type)){
                    String days =  Customer.getAvgPaymentDays(customerAndAmount.customerName);

                    values = new String[]{customerAndAmount.customerName,
                            Utils.formatNonCommaSeparatedDecimalNumber(context, amount, false), days};
                }

                rows.add(values);
            }
        }
        return rows;
    }

    /**
     * Builds the two-column group PDF from the visible rows. Names are indented two spaces per
     * level, so level 2 gets four leading spaces. Levels above 1, level-1 groups with children,
     * level-1 leaves and level-0 roots each use their own border style. Amounts are written
     * unsigned. The header row repeats on each page.
     */
    private PdfPTable getTableData() {
        PdfPTable pdfPTable = new PdfPTable(2);
        pdfPTable.setWidthPercentage(100);
        PdfPCell pdfPCell = new PdfPCell(ShareUtils.getLabelPhrase("Party Name"));
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPTable.addCell(pdfPCell);

        pdfPCell = new PdfPCell(ShareUtils.getLabelPhrase("Total Amount"));
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPTable.addCell(pdfPCell);

        if(Utils.isNotEmpty(customerAndAmountList)){
            for (CustomerAndAmount customerAndAmount : customerAndAmountList) {
                String groupName = customerAndAmount.customerName;
                double amount = customerAndAmount.value;
                if(amount<0){
                    amount = amount*-1;
                }
                for (int i = customerAndAmount.level; i > 0; i--) {
                    groupName = "  " + groupName;
                }
                if(customerAndAmount.level>1){
                    ShareUtils.addPhrase(pdfPTable, groupName,0,0,1,0);
                    ShareUtils.addPhrase(pdfPTable, Utils.formatCommaSeparatedDecimalNumber(context, amount),0,0,1,0);
                }else if (customerAndAmount.level == 1) {
                    if (null != customerAndAmount.childGroups && customerAndAmount.childGroups.size() > 0) {
                        ShareUtils.addPhrase(pdfPTable, groupName, 1,0,0,0);
                        ShareUtils.addPhrase(pdfPTable, Utils.formatCommaSeparatedDecimalNumber(context, amount),1,0,0,0);
                    } else {
                        ShareUtils.addPhrase(pdfPTable, groupName);
                        ShareUtils.addPhrase(pdfPTable, Utils.formatCommaSeparatedDecimalNumber(context, amount));
                    }
                } else {
                    ShareUtils.addParentPhrase(pdfPTable, groupName);
                    ShareUtils.addParentPhrase(pdfPTable, Utils.formatCommaSeparatedDecimalNumber(context, amount));
                }
            }
            // Two cells with trimmed borders close the table's last row before the full-width
            // spacer.
            pdfPCell = ShareUtils.setNilBorder(new PdfPCell(), true, true, false, true);
            pdfPTable.addCell(pdfPCell);
            pdfPCell = ShareUtils.setNilBorder(new PdfPCell(), true, true, false, true);
            pdfPTable.addCell(pdfPCell);
        }
        pdfPTable.addCell(getEmptyCell(2));
        pdfPTable.setHeaderRows(1);
        return pdfPTable;
    }

    /**
     * Uses five columns with width ratio 15:20:35:15:15. Each party that has bills gets its name
     * centred in the middle column, a header row, one row per bill and a total row with the label
     * in column 2 and the amount in column 3, then a spacer. Parties without bills are skipped,
     * and an empty share list returns null.
     */
    private PdfPTable pdfBodyWithBills(List<CustomerAndAmount> shareList) throws DocumentException {
        PdfPTable billPdfPTable = new PdfPTable(5);
        billPdfPTable.setWidthPercentage(100);

        billPdfPTable.setWidths(new int[]{15, 20, 35, 15, 15});
        billPdfPTable.setPaddingTop(20);

        PdfPCell emptyCell = ShareUtils.addCell(" ", false, 1, null, 0, 0, 0, 5);
        emptyCell.setBorderWidthLeft(0);
        emptyCell.setBorderWidthRight(0);
        emptyCell.setBorderWidthBottom(0);
        emptyCell.setBorderWidthTop(0);
        if (Utils.isNotEmpty(shareList)) {
            for (CustomerAndAmount customerAndAmount : shareList) {
                List<Bill> billList = new ArrayList<>();
                if (Utils.isNotEmpty(customerAndAmount.bills)) {
                    billList = new ArrayList<>(customerAndAmount.bills);
                }
                if (Utils.isNotEmpty(billList)) {
                    PdfPCell cell = ShareUtils.addCell(ShareUtils.getBoldLargePhrase(customerAndAmount.customerName), 1, null, 0, 0, 0, 5, 0, 0);
                    cell.setBorderWidthLeft(0);
                    cell.setBorderWidthRight(0);
                    cell.setBorderWidthTop(0);
                    cell.setBorderWidthBottom(0);
                    billPdfPTable.addCell(emptyCell);
                    billPdfPTable.addCell(emptyCell);
                    billPdfPTable.addCell(cell);
                    billPdfPTable.addCell(emptyCell);
                    billPdfPTable.addCell(emptyCell);


                    PdfPCell billCell = ShareUtils.addCell(OutstandingSetting.SHARE_COLUMN_DATE, true, 1, 1, 0, 0, 0, 5);
                    billPdfPTable.addCell(billCell);
                    billCell = ShareUtils.addCell(OutstandingSetting.SHARE_COLUMN_REF_NO, true, 1, 1, 0, 0, 0, 0);
                    billPdfPTable.addCell(billCell);
                    billCell = ShareUtils.addCell(OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT, true, 1, 1, 0, 0, 0, 0);
                    billPdfPTable.addCell(billCell);
                    billCell = ShareUtils.addCell(OutstandingSetting.SHARE_COLUMN_DUE_ON, true, 1, 1, 0, 0, 0, 0);
                    billPdfPTable.addCell(billCell);
                    billCell = ShareUtils.addCell(OutstandingSetting.SHARE_COLUMN_OVER_DUE_BY_DAYS, true, 1, 1, 0, 0, 0, 0);
                    billPdfPTable.addCell(billCell);
                    double amount = 0d;
                    Collections.sort(billList, new Bill.BillDateComparator(false));
                    for (Bill bill : billList) {
                        if (bill.realmGet$date() > 0) {
                            billCell = ShareUtils.addCell(DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$date()), true, 1, null, 0, 0, 0, 5);
                            billPdfPTable.addCell(billCell);
                        } else {
                            billPdfPTable.addCell(ShareUtils.addCell(" ", false, 1, null, 0, 0, 0, 5));
                        }
                        String refNo = type.equalsIgnoreCase("Purchase") ? (bill.realmGet$refNo() != null ? bill.realmGet$refNo() : bill.realmGet$customId()) : bill.realmGet$customId();
                        if (refNo != null && (!refNo.trim().isEmpty())) {
                            billCell = ShareUtils.addCell(refNo, true, 1, null, 0, 0, 0, 5);
                            billPdfPTable.addCell(billCell);
                        } else {
                            billPdfPTable.addCell(ShareUtils.addCell(" ", false, 1, null, 0, 0, 0, 5));
                        }
                        // The bill-row sum follows the same sign flip for Payable as the list
                        // totals. The per-party total is this running sum, not the party's value.
                        double bamount = type.equalsIgnoreCase("Payable") ? (bill.realmGet$amount() * -1) : bill.realmGet$amount();
                        amount = amount + bamount;
                        billCell = ShareUtils.addCell(Utils.formatCommaSeparatedDecimalNumber(context, bamount, false), true, 1, null, 10, 0, 0, 5);
                        billPdfPTable.addCell(billCell);

                        if (bill.realmGet$dueDate() > 0) {
                            if (!("On Account".equalsIgnoreCase(bill.realmGet$customId()))) {
                                billCell = ShareUtils.addCell(DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$dueDate()), true, 1, null, 0, 0, 0, 5);
                                billPdfPTable.addCell(billCell);
                            } else {
                                billPdfPTable.addCell(ShareUtils.addCell(" ", false, 1, null, 0, 0, 0, 5));
                            }
                        } else {
                            billPdfPTable.addCell(ShareUtils.addCell(" ", false, 1, null, 0, 0, 0, 5));
                        }

                        String days = " ";
                        if(!"On Account".equalsIgnoreCase(bill.realmGet$customId())) {
                            long dueLimitInDays = bill.getDueDays(context);
                            if (dueLimitInDays >= 0) {
                                days = String.valueOf(dueLimitInDays);
                            }
                        }
                        billCell = ShareUtils.addCell(days, true, 1, null, 0, 0, 0, 5);

                        billPdfPTable.addCell(billCell);
                    }

                    cell = ShareUtils.addCell(ShareUtils.getBoldLargePhrase("Total"), 1, null, 0, 0, 0, 5, 0, 0);
                    PdfPCell amountCell = ShareUtils.addCell(ShareUtils.getBoldLargePhrase(
                            Utils.formatCommaSeparatedDecimalNumber(context, amount, false)), 1, null, 0, 0, 0, 5, 0, 0);

                    billCell = ShareUtils.addCell("", false, 1, null, 0, 0, 0, 5);
                    billPdfPTable.addCell(billCell);
                    billPdfPTable.addCell(cell);
                    billPdfPTable.addCell(amountCell);
                    billCell = ShareUtils.addCell("", false, 1, null, 0, 0, 0, 5);
                    billPdfPTable.addCell(billCell);
                    billCell = ShareUtils.addCell("", false, 1, null, 0, 0, 0, 5);
                    billPdfPTable.addCell(billCell);
                    billPdfPTable.addCell(getEmptyCell(5));
                }
            }
            return billPdfPTable;
        } else {
            return null;
        }
    }

    /**
     * Uses two columns, or three for Receivable. In the third column, performance above the credit
     * days is drawn in the secondary colour, performance within them in success_main, and plain
     * text is used when no credit period is set. For example, 45 against 30 credit days shows "45
     * (30)" in the secondary colour. Performance of zero or less leaves the cell blank.
     */
    private PdfPTable pdfBodyWithoutBills(List<CustomerAndAmount> shareList) throws DocumentException {
        PdfPTable pdfPTable = new PdfPTable(2);

        if("Receivable".equalsIgnoreCase(type)) {
            pdfPTable = new PdfPTable(3);
        }

        pdfPTable.setWidthPercentage(100);
        PdfPCell pdfPCell = new PdfPCell(ShareUtils.getLabelPhrase("Party Name"));
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPTable.addCell(pdfPCell);

        pdfPCell = new PdfPCell(ShareUtils.getLabelPhrase("Total Amount"));
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPTable.addCell(pdfPCell);

        if("Receivable".equalsIgnoreCase(type)){
            pdfPCell = new PdfPCell(ShareUtils.getLabelPhrase("Avg Payment Days (Credit Days)"));
            pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            pdfPTable.addCell(pdfPCell);
        }

        pdfPTable.setHeaderRows(1);

        // Formats average payment days with at most two fraction digits.
        DecimalFormat formatter = new DecimalFormat("##,##,###.##");

        for (CustomerAndAmount customerAndAmount : shareList) {
            if (customerAndAmount != null) {
                if (Utils.isNotEmpty(customerAndAmount.customerName)) {
                    pdfPCell = new PdfPCell(ShareUtils.getSmallFontPhrase(customerAndAmount.customerName));
                    pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                    pdfPTable.addCell(pdfPCell);
                } else {
                    pdfPTable.addCell(new PdfPCell(new Phrase("")));
                }

                pdfPCell = new PdfPCell(ShareUtils.getSmallFontPhrase((Utils.formatCommaSeparatedDecimalNumber(context, customerAndAmount.value, false))));
                pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                pdfPTable.addCell(pdfPCell);

                if("Receivable".equalsIgnoreCase(type)){
                    // Each row opens its own Realm for the customer lookup and closes it in
                    // finally, so the lookup does not depend on the fragment's Realm.
                    Realm realm1 = RealmUtils.getCurrentRealm();
                    if (realm1 != null) {
                        try {
                            SearchRequest request = new SearchRequest();
                            if (Utils.isNotEmpty(customerAndAmount.customerName)) {
                                request.partyId = customerAndAmount.customerName;
                            }
                            Customer customer = CustomerDao.getByName(realm1, request);
                            long creditLimit = 0;
                            if (customer != null) {
                                creditLimit = TimeUnit.MILLISECONDS.toDays(customer.realmGet$creditPeriodMs());
                                PdfPCell cell = null;
                                if(customer.realmGet$performance() > 0){
                                    if (creditLimit > 0 && customer.realmGet$performance() > creditLimit) {
                                        Font textFont = new Font(ShareUtils.getTextFont());
                                        textFont.setColor(new BaseColor(context.getResources().getColor(R.color.secondary)));
                                        cell = new PdfPCell(new Phrase(new Chunk(formatter.format(customer.realmGet$performance()) +
                                                " (" + creditLimit + ")", textFont)));
                                    } else if (creditLimit > 0) {
                                        Font textFont = new Font(ShareUtils.getTextFont());
                                        textFont.setColor(new BaseColor(context.getResources().getColor(R.color.success_main)));
                                        cell = new PdfPCell(new Phrase(new Chunk(formatter.format(customer.realmGet$performance()) +
                                                " (" + creditLimit + ")", textFont)));
                                    } else {
                                        cell = new PdfPCell(new Phrase(new Chunk(formatter.format(customer.realmGet$performance()) +
                                                " (" + creditLimit + ")")));
                                    }
                                }else{
                                    cell = new PdfPCell(new Phrase(""));
                                }
                                cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                                pdfPTable.addCell(cell);
                            }else {
                                pdfPTable.addCell(new PdfPCell(new Phrase("")));
                            }
                        }finally {
                            RealmUtils.close(realm1);
                        }
                    }
                }
            }
        }
        pdfPTable.addCell(getEmptyCell(2));
        if("Receivable".equalsIgnoreCase(type)){
            pdfPTable.addCell(getEmptyCell(3));
        }
        return pdfPTable;
    }

    /**
     * A total table at 40% width. Horizontal alignment 1 is iText's centre, so it sits centred
     * under the body table.
     */
    private PdfPTable getTotalTable(double value) throws DocumentException {
        PdfPTable totalPdfPTable = new PdfPTable(2);
        totalPdfPTable.setWidthPercentage(40);
        totalPdfPTable.setWidths(new int[]{50, 50});

        PdfPCell cell;

        totalPdfPTable.setPaddingTop(20);
        totalPdfPTable.setHorizontalAlignment(1);
        cell = ShareUtils.addCell(ShareUtils.getBoldLargePhrase("Total"), 1, null, 0, 0, 0, 5, 0, 0);
        totalPdfPTable.addCell(cell);

        cell = ShareUtils.addCell(ShareUtils.getBoldLargePhrase(Utils.formatCommaSeparatedDecimalNumber(context, value, false)), 1, null, 0, 0, 0, 5, 0, 0);
        totalPdfPTable.addCell(cell);
        return totalPdfPTable;
    }

    /**
     * Packs the five values, in order, into one CSV row for the bill layout.
     */
    private String[] setStringList(String date, String refNo, String amount, String dueDate, String days) {
        List<String> listString = new ArrayList<String>();
        listString.add(date);
        listString.add(refNo);
        listString.add(amount);
        listString.add(dueDate);
        listString.add(days);
        return listString.toArray(new String[listString.size()]);
    }

    /**
     * A blank cell with no borders spanning colSpan columns, used as vertical spacing.
     */
    public PdfPCell getEmptyCell(final int colSpan) {
        return ShareUtils.setNilBorder(ShareUtils.addCell(Phrase.getInstance(" "), 1,
                null, 0, 0, 0, 0, 0, colSpan), true, true, true, true);
    }

    /**
     * Only a PopulateOutstandingList in RUNNING state counts. PopulateShareList runs and pending
     * tasks do not.
     */
    private boolean isPopulatingOutStanding() {
        return populateOutstandingListTask != null
                && populateOutstandingListTask.getStatus() == AsyncTask.Status.RUNNING;
    }

    /**
     * Enters multi-select with the given row toggled. A launch from the reminders button hides
     * that button while selecting. The chart is hidden and the selection buttons are shown.
     */
    private void shareReminderMail(CustomerAndAmount customerAndAmount, boolean isFromFab) {
        if (adapter != null) {
            if (this.isFromFab != isFromFab) {
                this.isFromFab = isFromFab;
            }
            multipleSelectionModeOn(customerAndAmount);
            hideBarChart();
            if (isFromFab) {
                ViewExtensionsKt.gone(binding.efabReminders);
            }
            ViewExtensionsKt.visible(binding.txtBtnSelectAll);
            updateSelectionButtonText();
            manageBarChartVisibility(false);
            ViewExtensionsKt.visible(binding.txtBtnCancel);
            showSelectionButtons();
        }
    }

    private void showSelectionButtons() {
        ViewExtensionsKt.visible(binding.txtBtnSelectAll);
        ViewExtensionsKt.visible(binding.txtBtnCancel);
        ViewExtensionsKt.visible(binding.viewSeparatorSelectionOptions);
    }

    private void hideSelectionButtons() {
        ViewExtensionsKt.gone(binding.txtBtnSelectAll);
        ViewExtensionsKt.gone(binding.txtBtnCancel);
        ViewExtensionsKt.gone(binding.viewSeparatorSelectionOptions);
    }

    /**
     * The question is asked only when the not-due chart bucket is non-zero and the filter is not
     * Not Due. Otherwise the flag simply reflects whether any not-due amount exists. For example,
     * under the Not Due filter with a non-zero bucket, non-due bills are included without asking.
     */
    public void includeNonDueBillsDialog() {
        boolean isOption = chartMap.get(DayRange.RANGE_NOT_DUE) != null && chartMap.get(DayRange.RANGE_NOT_DUE) != 0;
        if (isOption && !(DayRange.RANGE_NOT_DUE.filterLabel.equalsIgnoreCase(range.filterLabel))) {
            new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
                    .setMessage("Do you want to include bills that are not due?")
                    .setPositiveButton("yes", (positiveDialog, which) -> {
                        includeNonDueBills = true;
                        makeMultipleReminderPDF();
                        positiveDialog.dismiss();
                    }).setNegativeButton("no", (negative, which1) -> {
                includeNonDueBills = false;
                makeMultipleReminderPDF();
                negative.dismiss();
            }).show();
        } else {
            includeNonDueBills = isOption;
            makeMultipleReminderPDF();
        }
    }

    /**
     * Builds one reminder per selected party that has an email in additionalStr2 and skips the
     * rest. If none remain, a toast is shown. The total is value when non-due bills are included,
     * otherwise the overdue part: for a value of 1000 of which 600 is overdue, 600 is sent.
     */
    private void makeMultipleReminderPDF() {
        binding.bizProgressBar.show();
        ViewExtensionsKt.gone(binding.viewSeparatorContinue);
        ViewExtensionsKt.gone(binding.btnContinue);
        binding.bizProgressBar.setMessage("Sending reminders ... Please wait");
        OutstandingReminderRequest multiRequest = new OutstandingReminderRequest();

        User user1 = User.getCurrentUser(context);
        if (user1 != null) {
            multiRequest.userId = user1.id;
        }

        multiRequest.companyId = company.realmGet$companyId();
        multiRequest.shareColumns = shareColumnMap.get(OutstandingSetting.PDF);

        boolean shouldAddEmailCC = LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_add_email_cc_on_reports", false);
        multiRequest.addEmailCc = shouldAddEmailCC;
        List<OutstandingLedger> ledgers = new ArrayList<>();
        for (CustomerAndAmount customerAndAmount : multiSelectList) {
            OutstandingLedger multipleReminderMails;

            if (!(Utils.isNotEmpty(customerAndAmount.additionalStr2))) {
                continue;
            }

            multipleReminderMails = new OutstandingLedger();
            multipleReminderMails.salutation = "Hello";
            multipleReminderMails.reminderMessage = bodyText(type, customerAndAmount.value, customerAndAmount.subAdditionalValue);
            multipleReminderMails.companyName = getCompanyInfoHeader();
            multipleReminderMails.email = getExtraEmail(customerAndAmount);
            multipleReminderMails.customerName = customerAndAmount.customerName;
            multipleReminderMails.customerContact = OutstandingContact.getPartyData(customerAndAmount, realm);
            multipleReminderMails.tableHeader = getAsOfDetails();
            multipleReminderMails.companyContact = OutstandingContact.getCompanyContact(realm, company);
            multipleReminderMails.bills = (OutstandingReminderBill.getOutstandingBills(context, company, customerAndAmount, includeNonDueBills, type, true));
            double amount = includeNonDueBills ? customerAndAmount.value : customerAndAmount.subAdditionalValue;
            multipleReminderMails.total = Utils.formatCommaSeparatedDecimalNumber(context, amount, false);
            ledgers.add(multipleReminderMails);
        }
        if (!(Utils.isNotEmpty(ledgers))) {
            Toast.makeText(context, getString(R.string.msg_contact_details_not_found), Toast.LENGTH_LONG).show();
            binding.bizProgressBar.hide();
            return;
        }
        multiRequest.outstandingReminders = ledgers;
        multiRequest.bankDetails = Utils.getBankDetail(context, company.realmGet$companyId());
        // On success, the result sheet is shown and multi-select is left. On failure, the
        // selection is kept, and the continue button comes back if the flow began from the
        // reminders button.
        service.sendMultipleReminders(
                company.realmGet$subscriptionId(),
                multiRequest,
                new ElveZaServicev2.ReminderMailCallback() {
                    @Override
                    public void onReminderMailSuccess(CommonResponse data) {
                        logMultipleReminderEvent(multiSelectList.size(), "Success");
                        showRemindersSuccessSheet();
                        showHeaderLayout();
                    }

                    @Override
                    public void onReminderMailError(String error, int statusCode) {
                        logMultipleReminderEvent(multiSelectList.size(), "Failure");
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        binding.bizProgressBar.hide();
                        if(isFromFab) {
                            ViewExtensionsKt.visible(binding.viewSeparatorContinue);
                            ViewExtensionsKt.visible(binding.btnContinue);
                        }
                    }
                });
    }

    private void showHeaderLayout() {
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            resetMultiSelect();
            updateAdapterData(customType, displayList, detailHashMap, type);
            binding.bizProgressBar.hide();
        }
    }

    private void logMultipleReminderEvent(int count, String status) {
        HashMap<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("Status", status);
        eventAttributes.put("count", count);
        Analytics.logEvent("SendMultipleReminder", eventAttributes);
    }

    /**
     * Prefers the stored mailing name, then the company name, and otherwise returns an empty
     * string.
     */
    private String getCompanyInfoHeader() {
        CompanyObject storedCompany = CompanyDao.getByCompanyId(realm, company.realmGet$companyId());
        String header = "";
        if (storedCompany != null) {
            if (storedCompany.realmGet$companyMailingName() != null)
                header = storedCompany.realmGet$companyMailingName();
            else if (storedCompany.realmGet$name() != null)
                header = storedCompany.realmGet$name();
        }
        return header;
    }

    /**
     * For a bucket filter, the ">" is removed from the label and " days" is added, so a label
     * ">90" would read "Greater than 90 days". The All and custom filters read "Before" the as-of
     * date, or the custom date for the custom filter.
     */
    private String getAsOfDetails() {
        long from = asOfDate;
        String asOfDate = DateTimeUtils.formatDateTimeInDDMMMYYFormat(from);

        if (DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel)) {
            asOfDate = DateTimeUtils.formatDateTimeInDDMMMYYFormat(customDate);
        }

        String asOfDetails = "";
        if (!(range.filterLabel.equalsIgnoreCase(DayRange.RANGE_CUSTOM.filterLabel)) && !(DayRange.RANGE_ALL.filterLabel.equalsIgnoreCase(range.filterLabel))) {
            asOfDetails = range.filterLabel;
            asOfDetails = asOfDetails.replace(">", "");
            asOfDetails = asOfDetails + " days";
            asOfDetails = String.format("Outstanding bills due : Greater than %s ", asOfDetails);
        } else {
            asOfDetails += String.format("Outstanding bills due : Before %s", asOfDate);
        }
        return asOfDetails;
    }

    /**
     * A comma-separated contact value is split and only the entries that pass isValidEmail are
     * kept, rejoined with commas. For example, three entries with one invalid yield the other two.
     * A single value is kept only if valid. With no valid address the result is null.
     */
    private String getExtraEmail(CustomerAndAmount customerAndAmount) {
        String extraEmail = null;
        if (customerAndAmount != null) {
            SearchRequest request = new SearchRequest();
            request.partyId = customerAndAmount.customerName;
            Customer customer = CustomerDao.getByName(realm, request);
            if (customer != null) {
                CustomerContact contact = customer.realmGet$contact();
                if (contact != null) {
                    String emailsListString = contact.realmGet$email();
                    if (Utils.isNotEmpty(emailsListString)) {
                        if (emailsListString.contains(",")) {
                            List<String> emailList = OutstandingContact.getEmailNumberList(emailsListString);
                            List<String> validEmails = new ArrayList<>();
                            for (String email : emailList) {
                                if (Utils.isValidEmail(email)) {
                                    validEmails.add(email);
                                }
                            }
                            if (Utils.isNotEmpty(validEmails))
                                extraEmail = String.join(",", validEmails);
                        } else {
                            if (Utils.isValidEmail(emailsListString)) {
                                extraEmail = emailsListString;
                            }
                        }
                    }
                }
            }
        }

        return extraEmail;
    }

    /**
     * The default template says "was overdue as of" for Receivable and "from our side" otherwise,
     * and adds the overdue figure when non-due bills are included and the figure is non-zero. A
     * custom message gets "(amount)" replaced by the overdue amount only when that amount is
     * non-zero. "(date)" is replaced by the as-of or custom date. An "Amount of" line is appended
     * in both cases.
     */
    private String bodyText(String type, double amount, double additional) {
        boolean isDefaultTemplate = LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_outstanding_message_setting", true);
        String date;
        if (isDefaultTemplate) {
            String body = "";
            String balanceMessage = "This is a reminder that your account balance of " + Utils.formatCommaSeparatedDecimalNumber(context, amount, false);
            if (includeNonDueBills && 0 != additional) {
                balanceMessage += " (overdue " + Utils.formatCommaSeparatedDecimalNumber(context, additional, false) + ")";
            }
            date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate);
            if (DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel)) {
                date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(customDate);
            }
            if ("Receivable".equalsIgnoreCase(type)) {
                body = balanceMessage + " was overdue as of " + date + ". Please find the list of outstanding bills for your reference.";
            } else {
                body = balanceMessage + " as of " + date + " from our side.";
            }
            body = body + " If you have any queries regarding this account, please contact our office as soon as possible.";
            return body;
        } else {
            String message = LocalConfig.getStringValue(context, company.realmGet$companyId() + "_outstanding_message");
            if (message != null && message.contains("(amount)") && (!(0 == additional))) {
                message = message.replace("(amount)", Utils.formatCommaSeparatedDecimalNumber(context, additional, false));
            }
            if (message != null && message.contains("(date)")) {
                date = DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel) ? DateTimeUtils.formatDateTimeInDDMMMYYFormat(customDate) : DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate);
                message = message.replace("(date)", date);
            }
            if (includeNonDueBills) {
                message += "Amount of " + Utils.formatCommaSeparatedDecimalNumber(context, amount, false);
                message += " (overdue " + Utils.formatCommaSeparatedDecimalNumber(context, additional, false) + ")";
            } else {
                message += "Amount of " + Utils.formatCommaSeparatedDecimalNumber(context, amount, false);
            }
            return message;
        }
    }

    /**
     * Finishes the host so that Back cannot return to a screen without a company.
     */
    private void intentToChangeCompanyScreen() {

        Intent intent = new Intent(requireActivity(), ChangeCompanyActivity.class);
        intent.putExtra("isFromLogin", false);
        startActivity(intent);
        requireActivity().finish();
    }

    /**
     * Returns true when Back was used to leave multi-select, so the host should not handle it.
     */
    public boolean onBackPressed() {
        return resetMultiSelect();
    }

    private void showShareReminderMail() {
        if (Utils.isNotEmpty(multiSelectList)) {
            showManualReminderBottomSheet(ManualReminderBottomSheet.Type.CONFIRMATION);
        } else {
            Toast.makeText(context, "please select at least one customer to share", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * For any selection size other than one, the subscription check may show its details sheet
     * instead, and then nothing else opens. The sheet is not shown after state is saved, since a
     * fragment transaction then would throw.
     */
    private void showManualReminderBottomSheet(ManualReminderBottomSheet.Type type) {
        FragmentActivity activity = getActivity();
        boolean showingConfig = (multiSelectList.size() != 1) && (Utils.showingSubscriptionDetailsSheet(context, activity, -1L, AllowedFeatures.MULTIPLE_REMINDERS, this));
        if (!showingConfig) {
            Objects.requireNonNull(activity);
            FragmentManager manager = activity.getSupportFragmentManager();
            if (!manager.isStateSaved()) {
                DialogFragment dialog = ManualReminderBottomSheet.Companion.newInstance(type, company, this);
                dialog.setCancelable(false);
                dialog.show(manager, TAG);
            }
        }
    }

    /**
     * Opens contact management preselected with the ledgers missing contacts. Its UPDATE_LEDGERS
     * result reloads the ledger settings.
     */
    private void updateLedgerContact() {
        Bundle bundle = new Bundle();
        bundle.putString("ReferralScreen", getCurrentScreen());
        bundle.putStringArray("key_selected_ledgers", invalidContactLedgers.toArray(new String[0]));
        Intent intent = NavigationActivity.getIntent(context, R.id.manageContactsFragment, bundle);
        startActivityForResult(intent, UPDATE_LEDGERS);
    }

    /**
     * Expanding inserts the direct children just after the row. Collapsing removes every following
     * row with a deeper level, which covers all descendants. For example, in [G(1), A(2), B(2),
     * H(1)], collapsing G at position 0 scans from index 1 to 3 and removes A and B.
     */
    @Override
    public void onExpandClicked(int position, CustomerAndAmount customerAndAmount) {
        int startIndex;
        boolean isUpdate = false;
        customerAndAmount.isExpanded = !customerAndAmount.isExpanded;
        if (customerAndAmount.isExpanded) {
            List<CustomerAndAmount> childGroups = customerAndAmount.childGroups;
            if (Utils.isNotEmpty(childGroups)) {
                startIndex = getIndex(position);
                for (CustomerAndAmount childGroup : childGroups) {
                    if (null != childGroup) {
                        childGroup.isExpanded = false;
                        if (!isUpdate) {
                            isUpdate = true;
                        }
                        customerAndAmountList.add(startIndex, childGroup);
                        startIndex++;
                    }
                }
            }
        } else {
            int length = customerAndAmountList.size();
            int level = customerAndAmount.level;
            startIndex = getIndex(position);
            if (startIndex > 0) {
                int lastIndex = startIndex;
                boolean isFurther = true;
                CustomerAndAmount ender;
                while (isFurther) {
                    if (lastIndex < length) {
                        ender = customerAndAmountList.get(lastIndex);
                        int enderLevel = (ender != null) ? ender.level : level + 1;
                        if (enderLevel > level) {
                            lastIndex++;
                            isFurther = true;
                        } else {
                            isFurther = false;
                        }
                    } else {
                        isFurther = false;
                    }
                }
                if (startIndex == lastIndex) {
                    ender = customerAndAmountList.get(startIndex);
                    isUpdate = customerAndAmountList.remove(ender);
                } else if (startIndex < lastIndex) {
                    List<CustomerAndAmount> collapseList = customerAndAmountList.subList(startIndex, lastIndex);
                    if (Utils.isNotEmpty(collapseList)) {
                        isUpdate = customerAndAmountList.removeAll(collapseList);
                    }
                }
            }
        }
        if (isUpdate) {
            updateAdapterData(customType, customerAndAmountList, detailHashMap, request.selectedGroup);
        }
    }

    /**
     * Returns the index after position, or 0 when the visible list is empty. Collapse does nothing
     * for 0.
     */
    private int getIndex(int position) {
        int size = 0;
        if (Utils.isNotEmpty(customerAndAmountList)) {
            size = position + 1;
        }
        return size;
    }

    /**
     * Outside multi-select, a group row opens a nested OutstandingActivity. It receives a copy of
     * the request narrowed to that group, plus a breadcrumb, so the heading in the child screen
     * lists the path. A ledger row opens its detail screen. In multi-select, a click in ledger
     * mode toggles the selection.
     */
    @Override
    public void onItemClicked(CustomerAndAmount customerAndAmount, LedgerReminderDetail detail) {
        if (!isMultiSelect) {
            SearchRequest searchRequest = new SearchRequest(request);
            if (searchRequest.breadCrumbList == null) {
                searchRequest.breadCrumbList = new ArrayList<>();
            }
            BreadCrumb breadCrumb = new BreadCrumb();
            breadCrumb.title = customerAndAmount.customerName;
            if ("Ledger Group".equalsIgnoreCase(customerAndAmount.additionalStr2)) {
                searchRequest.group = customerAndAmount.customerName;
                breadCrumb.subTitle = "Ledger Group";
                Intent intent = new Intent(context, OutstandingActivity.class);
                searchRequest.customType = customerAndAmount.customerName;
                searchRequest.selectedGroup = null;
                Bundle args = new Bundle();
                searchRequest.source = this.source;
                args.putParcelable("request", searchRequest);
                args.putParcelable("breadCrumb", breadCrumb);
                intent.putExtra("type", type);
                args.putParcelable("range", range);
                intent.putExtras(args);
                startActivityForResult(intent, OUTSTANDING_LEDGERS);
            } else {
                openOutstandingDetail(customerAndAmount, detail, false);
            }
        } else if (!this.request.isLedgerGroupSelected) {
            selectMultipleBills(customerAndAmount);
            setMultiSelectionView();
        }
    }

    @Override
    public void onItemLongClicked(CustomerAndAmount customerAndAmount) {
        enableMultiSelection(customerAndAmount,false);
    }

    /**
     * Passes the request's end date, the range, and the selected date only for a custom range. A
     * blank AutoReminderSettings is created when none is loaded so that the extra is never null.
     * openCollectNow asks the detail screen to open collection directly.
     */
    private void openOutstandingDetail(CustomerAndAmount customerAndAmount, final LedgerReminderDetail detail, final boolean openCollectNow) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, OutstandingDetailActivity.class);
        bundle.putLong("endDate", request.endDate);
        bundle.putParcelable("range", range);
        bundle.putString("key_referral_screen", getCurrentScreen());
        if ((range != null) && (DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel))) {
            bundle.putLong("selectedDate", customDate);
        }
        bundle.putDouble("value", customerAndAmount.value);
        bundle.putString("name", customerAndAmount.customerName);
        intent.putExtras(bundle);
        intent.putExtra("type", type);
        if (autoReminderSettings == null) {
            autoReminderSettings = new AutoReminderSettings();
        }
        intent.putExtra("reminder", autoReminderSettings);
        if (detail != null) {
            intent.putExtra("detail", detail);
        }
        intent.putExtra("key_open_collect_now", openCollectNow);
        startActivityForResult(intent, OUTSTANDING_LEDGER_DETAIL);
    }
    /**
     * Multi-select is allowed only in ledger mode and only when the adapter has rows.
     */
    private void enableMultiSelection(CustomerAndAmount customerAndAmount, boolean isFromFAB) {
        int length = 0;
        if (adapter != null) {
            length = adapter.getItemCount();
        }
        boolean shouldEnableMultiSelect = (length > 0 && !request.isLedgerGroupSelected);

        if (shouldEnableMultiSelect) {
            shareReminderMail(customerAndAmount, isFromFAB);
        }
    }


    /**
     * Shows or hides the chart inside the adapter and records the choice in showChart, which
     * shouldShowBarChart reads.
     */
    public void toggleBarchart(boolean isEnable) {
        if (isEnable) {
            showBarChart();
        } else {
            hideBarChart();
        }
    }

    private void showBarChart() {
        showChart = true;
        if (adapter != null) {
            adapter.updateChartState(chartMap, range, true);
        }
    }

    private void hideBarChart() {
        showChart = false;
        if (adapter != null) {
            adapter.updateChartState(chartMap, range, false);
        }
    }

    /**
     * Entering multi-select for the first time starts a fresh selection list, switches the adapter
     * mode and hides the invalid-contact bar. The given row is then toggled either way.
     */
    private void multipleSelectionModeOn(CustomerAndAmount customerAndAmount) {
        if (!isMultiSelect) {
            if (listener != null) {
                hideBarChart();
                listener.onMultiselectActivated(true);
            }
            if (adapter != null) {
                adapter.updateMode(true);
            }
            multiSelectList = new ArrayList<>();
            isMultiSelect = true;
            binding.bmbInvalidContacts.hideMessageBar();
            riseRemindersFab(false);
        }
        selectMultipleBills(customerAndAmount);
        setMultiSelectionView();
    }


    /**
     * Toggles the party and adds or subtracts its value. For example, a total of 500 becomes 300
     * when a party of 200 is unselected. Parties that are not sundry debtors are ignored, but the
     * buttons are still refreshed.
     */
    public void selectMultipleBills(CustomerAndAmount customerAndAmount) {
        if (null != customerAndAmount) {
            if (null == multiSelectList) {
                multiSelectList = new ArrayList<>();
            }
            if (customerAndAmount.isSundryDebtor) {
                double value = customerAndAmount.value;
                if (multiSelectList.contains(customerAndAmount)) {
                    this.multiSelectTotal = this.multiSelectTotal - value;
                    multiSelectList.remove(customerAndAmount);
                } else {
                    this.multiSelectTotal = this.multiSelectTotal + value;
                    multiSelectList.add(customerAndAmount);
                }
            }
            updateSelectionButtonText();
            handleContinueButton();
        }
    }

    /**
     * The continue button shows only for a selection started from the reminders button and only
     * when something is selected.
     */
    private void handleContinueButton() {
        if (isFromFab && Utils.isNotEmpty(multiSelectList)) {
            ViewExtensionsKt.visible(binding.viewSeparatorContinue);
            ViewExtensionsKt.visible(binding.btnContinue);
        } else {
            ViewExtensionsKt.gone(binding.viewSeparatorContinue);
            ViewExtensionsKt.gone(binding.btnContinue);
        }
    }


    /**
     * Each tap flips the mode and clears the selection. Select-all then re-adds every displayed
     * row, which works because the list starts empty, so nothing is toggled off. Unselect-all
     * leaves the selection empty and hides continue.
     */
    public void handleSelectAllMenu() {
        if (adapter != null) {
            isSelectAll = !isSelectAll;
            multiSelectTotal = 0d;
            multiSelectList = new ArrayList<>();
            if (isSelectAll) {
                if (Utils.isNotEmpty(displayList)) {
                    for (CustomerAndAmount customerAndAmount : displayList) {
                        selectMultipleBills(customerAndAmount);
                    }
                }
            } else {
                ViewExtensionsKt.gone(binding.viewSeparatorContinue);
                ViewExtensionsKt.gone(binding.btnContinue);
            }
            setMultiSelectionView();
            updateSelectionButtonText();
        }
    }

    /**
     * Passes the collapse state, total and subtitle to the scroll listener; the collapse flag is
     * given as both the first and last argument.
     */
    private void updateToolbar() {
        if (outstandingScrollListener != null) {
            outstandingScrollListener.manageToolbar(isCollapse, displayTotal, asOfDateText, isCollapse);
        }
    }

    /**
     * While selecting, the toolbar shows the selection total, and the adapter highlights the
     * selected rows.
     */
    public void setMultiSelectionView() {
        displayTotal = multiSelectTotal;
        updateToolbar();
        if (adapter != null) {
            adapter.updateSelection(multiSelectList);
        }
    }

    /**
     * Restores the normal view and totals. It returns false when multi-select was not active,
     * which lets onBackPressed fall through.
     */
    private boolean resetMultiSelect() {
        boolean hasResetDone = false;
        if (isMultiSelect) {
            if (listener != null) {
                listener.onMultiselectDeactivated();
            }
            hasResetDone = true;
            if (adapter != null) {
                adapter.updateMode(false);
                adapter.updateSelection(null);
            }
            isSelectAll = false;
            isMultiSelect = false;
            multiSelectList = new ArrayList<>();
            multiSelectTotal = 0d;
            updateSelectionButtonText();
            ViewExtensionsKt.gone(binding.txtBtnSelectAll);
            ViewExtensionsKt.gone(binding.txtBtnCancel);
            ViewExtensionsKt.gone(binding.viewSeparatorContinue);
            ViewExtensionsKt.gone(binding.btnContinue);
            if (isReceivable) {
                ViewExtensionsKt.visible(binding.efabReminders);
            }
            hideSelectionButtons();
            //Show the chart only if we have all the range
            if ((range != null) && (DayRange.RANGE_ALL.filterLabel.equalsIgnoreCase(range.filterLabel))) {
                manageBarChartVisibility(true);
            }
            displayTotal = totalAmount;
            updateToolbar();
        }
        return hasResetDone;
    }

    /**
     * Loads reminder settings only with a company id and a user id. The progress bar shown here is
     * hidden by showView once a pass is done.
     */
    private void getAutoReminderData() {
        if (company != null && Utils.isNotEmpty(company.realmGet$companyId())) {
            if (user != null && Utils.isNotEmpty(user.id)) {
                binding.bizProgressBar.show();
                getAutoReminderSettingDetails();
            }
        }
    }

    /**
     * Loads settings and ledger details once. Later refreshes call getAllLedgerSettings directly,
     * through updateLedgerSettings.
     */
    public void getAutoReminderSettingDetails() {
        if (this.autoReminderSettings == null) {
            this.autoReminderSettings = CompanySetting.getAutoReminderSettings(company);
            getAllLedgerSettings();
        }
    }

    private void getAllLedgerSettings() {
        viewModel.getAllLedgerSettings(company.realmGet$companyId(), true);
    }

    /**
     * The message is refreshed only when the invalid-contact state changes. Failures are ignored
     * and leave the current state.
     */
    private void getRecentInvalidContacts(long lastSyncTime) {
        AutoReminderPresenter.INSTANCE.getRecentInvalidContacts(company, lastSyncTime, service, new ElveZaServicev2.GetRecentInvalidContactsCallback() {
            @Override
            public void onGetRecentInvalidContactsSuccess(List<InvalidContact> invalidContacts) {
                boolean hasInvalidContacts = Utils.isNotEmpty(invalidContacts);
                if (ReceivablePayableFragment.this.hasInvalidContacts != hasInvalidContacts) {
                    ReceivablePayableFragment.this.hasInvalidContacts = hasInvalidContacts;
                    showBottomMessage();
                }
            }

            @Override
            public void onGetRecentInvalidContactsFailure(String errorMessage, int statusCode) {
            }
        });
    }

    /**
     * The adapter is created with the receivable and national flags, which are fixed for its life.
     * This fragment receives its row callbacks.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerLedgersGroups.setLayoutManager(layoutManager);
        adapter = new OutstandingAdapter(isReceivable,isNationalUser);
        adapter.setListener(this);
        binding.recyclerLedgersGroups.setAdapter(adapter);
    }

    /**
     * Asks the host to show the chart unless Utils.shouldHideChart says the list, chart data,
     * range or toggle state rule it out.
     */
    public void shouldShowBarChart() {
        if (listener != null) {
            listener.shouldShowBarchart(!Utils.shouldHideChart(!showChart, displayList, chartMap, range));
        }
    }

    /**
     * The bar is made visible but collapsed to height zero until showBottomMessage has text for
     * it. "Add now" opens contact management, and cancel offers the remind-later sheet.
     */
    private void setBottomMessageBarView() {
        ViewExtensionsKt.visible(binding.bmbInvalidContacts);
        binding.bmbInvalidContacts.hideMessageBar();
        riseRemindersFab(false);
        binding.bmbInvalidContacts.setListener(new ElveZaBottomMessageBar.Listener() {
            @Override
            public void onAction() {
                logAddNowEvent();
                updateLedgerContact();
            }

            @Override
            public void onCancel() {
                riseRemindersFab(false);
                Utils.logUpdateLedgerContactsDismissedEvent();
                showRemindLaterBottomSheet();
            }
        });
    }

    /**
     * "Never" saves the company flag that onCreateView reads. "Later" saves the current time, so
     * the next fetch waits at least a day.
     */
    private void showRemindLaterBottomSheet() {
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            FragmentManager manager = Objects.requireNonNull(activity).getSupportFragmentManager();
            if (!manager.isStateSaved()) {
                RemindLaterBottomSheetFragment.newInstance(new RemindLaterBottomSheetFragment.Listener() {
                    @Override
                    public void onNeverRemind() {
                        shouldShowInvalidMessage = false;
                        LocalConfig.putBooleanValue(context, company.realmGet$companyId() + "-never_show_invalid_contacts_message", true);
                    }

                    @Override
                    public void onRemindLater() {
                        LocalConfig.putLongValue(context, company.realmGet$companyId() + "-last_fetch_invalid_contacts", DateTime.now().getMillis());
                    }
                }).show(manager, TAG);
            }
        }
    }

    /**
     * The text share has a subject and body only. It builds its rows from the selection or the
     * visible list, in the same way as the file formats.
     */
    private ShareRequest getTextShareRequest() {
        ShareRequest request = new ShareRequest();
        request.extraText = formatShareBillData();
        request.subject = "Outstanding " + type;
        return request;
    }

    /**
     * One line per party with the formatted total, plus average payment days for Receivable,
     * followed by the overall total.
     */
    private String formatShareBillData() {
        StringBuilder builder = new StringBuilder();
        builder.append("Hello!").append("\n\n");
        builder.append("List of outstanding due.").append("\n\n");
        double value;
        List<CustomerAndAmount> shareList;
        if (Utils.isNotEmpty(multiSelectList)) {
            value = this.multiSelectTotal;
            shareList = new ArrayList<>(this.multiSelectList);
        } else {
            value = this.displayTotal;
            shareList = new ArrayList<>(this.displayList);
        }
        for (CustomerAndAmount customerAndAmount : shareList) {
            builder.append("Party Name: ").append(customerAndAmount.customerName).append(" | ");
            builder.append("Total Amount: ").append(Utils.formatCommaSeparatedDecimalNumber(context, customerAndAmount.value, false));
            if ("Receivable".equalsIgnoreCase(type)) {
                builder.append("| Avg Payment Days (Credit Days): ").append(Customer.getAvgPaymentDays(customerAndAmount.customerName));
            }
            builder.append("\n\n");
        }
        builder.append(" \n\nTotalAmount: ").append(Utils.formatCommaSeparatedDecimalNumber(context, value, false));
        return builder.toString();
    }

    /**
     * The scroll listener is removed before it is added, so repeated calls don't register it
     * twice. In multi-select, the reminders button refuses to continue with an empty selection.
     */
    private void setClickListeners() {
        binding.txtBtnSelectAll.setOnClickListener(v -> {
            handleSelectAllMenu();
        });
        binding.txtBtnCancel.setOnClickListener(v -> {
            resetMultiSelect();
        });
        binding.recyclerLedgersGroups.removeOnScrollListener(scrollListener);
        binding.recyclerLedgersGroups.addOnScrollListener(scrollListener);
        binding.btnContinue.setOnClickListener(v -> {
            showShareReminderMail();
        });
        binding.efabReminders.setOnClickListener(view -> {
            if (isMultiSelect) {
                if (!Utils.isNotEmpty(multiSelectList)) {
                    Toast.makeText(context, "please select at least one customer", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            showReminderOptionsSheet(null);
        });
    }

    /**
     * Uses a gap: the button extends when the first fully visible row is before 2 and shrinks
     * after 3, so rows 2 and 3 keep its state. NO_POSITION (-1) counts as near the top.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerLedgersGroups.getLayoutManager();
            if (layoutManager != null) {
                int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItem < 2) {
                    binding.efabReminders.extend();
                } else if (firstVisibleItem > 3) {
                    binding.efabReminders.shrink();
                }
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection must come before any use of factory or service. A missing company sends the
        // user to company selection and skips the rest of setup.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_receivable_payable, container,
                false);
        Injector.getComponent().inject(this);
        setHasOptionsMenu(true);
        company = CompanyObject.getCurrCompany(context);
        user = User.getCurrentUser(context);

        if (company == null || !Utils.isNotEmpty(company.realmGet$companyId())) {
            Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();
            intentToChangeCompanyScreen();
            return binding.getRoot();
        }
        isSuperAdmin = User.isSubscriptionAdmin(context, company.realmGet$subscriptionId(), company.realmGet$userEmail());
        isNationalUser = !Utils.isInternationalSubscription(context);

        if (realm == null) {
            realm = RealmUtils.getCurrentRealm();
        }

        if (company != null && Utils.isNotEmpty(company.realmGet$companyId())) {
            shareColumnMap = OutstandingSetting.getShareColumns(context, company.realmGet$companyId());
        }

        customerAndAmountList = new ArrayList<>();

        // The request is built before onViewType starts the first pass, because setAdapterData
        // reads it. partyIdList limits the query to the customers this user may see.
        if (request == null) {
            request = new SearchRequest();
        }
        if (Utils.isNotEmpty(selectedGroup)) {
            this.request.group = selectedGroup;
        }
        this.request.useNoiseLessFields = company.realmGet$masterNameMigrationPerformed();
        request.customType = "Ledger";
        if (null != type) {
            request.type = type;
        }
        request.partyIdList = UserRole.getCustomerListPermitted(realm, context);
        request.endDate = endDate;
        if (company != null && Utils.isNotEmpty(company.realmGet$companyId())) {
            asOfDate = DataManager.getDayBookLastSyncTime(context, company.realmGet$companyId());
        }
        // Initial subtitle with the last day-book sync time. showView rewrites it after each pass.
        asOfDateText = String.format("%s | %s", String.format("as of %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate)), range.filterLabel);

        updateToolbar();

        // Reminders, the reminders button and the invalid-contact bar apply only to Receivable for
        // sundry debtors. Group view hides them even then.
        isReceivable = ("Receivable".equalsIgnoreCase(type)) && isSundryDebtor;
        viewModel = new ViewModelProvider(this, factory).get(OutstandingViewModel.class);
        setupRecyclerView();

        if (isReceivable) {
            if (!ViewType.Group.equals(viewType)) {
                AutoReminderSettings settings = CompanySetting.getAutoReminderSettings(company);
                if (settings != null) {
                    getAutoReminderData();
                } else {
                    if (listener != null) {
                        listener.isInvalidContactBarVisible(false);
                    }
                }

                // With the never-remind flag unset, a zero stored time shows the bar at once as
                // though invalid contacts exist. A later time fetches only after a full day: 10
                // hours gives 36,000,000 ms, below 86,400,000, so the bar stays hidden.
                shouldShowInvalidMessage = !LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "-never_show_invalid_contacts_message", false);
                if (shouldShowInvalidMessage) {
                    long lastSyncTime = LocalConfig.getLongValue(context, company.realmGet$companyId() + "-last_fetch_invalid_contacts");
                    // A negative stored value is treated as zero and takes the first-time path.
                    lastSyncTime = Math.max(lastSyncTime, 0);
                    if (lastSyncTime == 0) {
                        setBottomMessageBarView();
                        hasInvalidContacts = true;
                        showBottomMessage();
                    } else {
                        long now = DateTime.now().getMillis();
                        long elapsedSinceLastFetch = now - lastSyncTime;
                        // refetch at most once a day
                        if (elapsedSinceLastFetch >= 86400000L) {
                            setBottomMessageBarView();
                            getRecentInvalidContacts(lastSyncTime);
                        } else {
                            if (listener != null) {
                                listener.isInvalidContactBarVisible(false);
                            }
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.isInvalidContactBarVisible(false);
                    }
                }
                // The deep link is used only once. Super admins get the reminder sheet opened with
                // type 1, and everyone else gets a toast.
                if (context.getString(R.string.setup_autoreminder_endpoint).equalsIgnoreCase(redirect)) {
                    redirect = null;
                    if (isSuperAdmin) {
                        showReminderOptionsSheet(1);
                    } else
                        Toast.makeText(context, "Sorry, you have no permission to set Auto Reminder.", Toast.LENGTH_LONG)
                                .show();
                }
            } else {
                ViewExtensionsKt.gone(binding.efabReminders);
                ViewExtensionsKt.gone(binding.txtBtnSelectAll);
            }
        } else {
            ViewExtensionsKt.gone(binding.efabReminders);
            ViewExtensionsKt.gone(binding.txtBtnSelectAll);
            if (listener != null) {
                listener.isInvalidContactBarVisible(false);
            }
        }

        // Collapses the host toolbar using the same 2 and 3 row limits as the reminders button,
        // and reports the state to the host.
        binding.recyclerLedgersGroups.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerLedgersGroups.getLayoutManager();
                if (layoutManager != null) {
                    int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (firstVisibleItem < 2) {
                        isCollapse = false;
                        updateToolbar();
                        if (listener != null) {
                            listener.onScroll(isCollapse);
                        }
                    } else if (firstVisibleItem > 3) {
                        isCollapse = true;
                        updateToolbar();
                        if (listener != null) {
                            listener.onScroll(isCollapse);
                        }
                    }
                }
            }
        });

        setClickListeners();
        setObservers();
        onViewType(viewType);
        if ("Notification".equalsIgnoreCase(source)) {
            Analytics.logEvent("BillsDueNotification");
        }
        return binding.getRoot();
    }

    /**
     * On success, both maps are rebuilt. detailHashMap keeps only active ledgers, and only when
     * auto reminders are enabled. The list and the bar are then refreshed. On error, an invalid
     * token triggers the unauthorized handling, the list is still shown, and the bar is hidden.
     */
    private void setObservers() {
        viewModel.getLedgerSettingsResponse().observe(getViewLifecycleOwner(), new Observer<Resource<LedgerResponse>>() {
            @Override
            public void onChanged(Resource<LedgerResponse> response) {

                switch (response.getStatus()) {
                    case SUCCESS:
                        masterLedgerMap.clear();
                        detailHashMap.clear();
                        LedgerResponse ledgerResponse = response.getData();
                        if (ledgerResponse != null) {
                            List<LedgerReminderDetail> detailList = ledgerResponse.getDetails();
                            if (Utils.isNotEmpty(detailList)) {
                                masterLedgerMap.putAll(LedgerReminderDetailExtensionsKt.getReminderDetailsMap(detailList));
                                if ((autoReminderSettings != null) && autoReminderSettings.realmGet$enabled()) {
                                    List<LedgerReminderDetail> temp = LedgerReminderDetailExtensionsKt.getTheActiveLedgers(new ArrayList<>(masterLedgerMap.values()));
                                    detailHashMap.putAll(LedgerReminderDetailExtensionsKt.getReminderDetailsMap(temp));
                                }
                            }
                        }
                        showView();
                        showBottomMessage();
                        break;
                    case ERROR:
                        handleApiError(response.getMessage());
                        showView();
                        if (listener != null) {
                            listener.isInvalidContactBarVisible(false);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the user lacks share permission, the host window is passed to Utils.secureWindow.
        if (!UserRole.isSharePermissible(context)) {
            Utils.secureWindow(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        // Closes the fragment's Realm, which share helpers, reminder building and company lookups
        // use while the fragment lives.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Reloads the current company and its reminder settings, for example after the detail or
     * settings screens return.
     */
    private void updateCompany() {
        this.company = CompanyObject.getCurrCompany(context);
        this.autoReminderSettings = CompanySetting.getAutoReminderSettings(this.company);
    }

    /**
     * The bar needs invalid contacts, no multi-select, super-admin rights and no never-remind
     * flag. Ledgers with invalid contacts are taken from detailHashMap, and the text is singular
     * for one ledger and counted for several. The bar is raised only when there is at least one.
     */
    private void showBottomMessage() {
        if (hasInvalidContacts && !isMultiSelect && isSuperAdmin && shouldShowInvalidMessage) {
            if (Utils.isNotEmpty(detailHashMap)) {
                List<LedgerReminderDetail> reminderDetailList = new ArrayList<>(detailHashMap.values());
                List<String> invalidContactLedger = LedgerReminderDetailExtensionsKt.getInvalidContactsLedgerNames(reminderDetailList,isNationalUser);
                int invalidCount = invalidContactLedger.size();
                invalidContactLedgers.clear();
                if (invalidCount > 0) {
                    invalidContactLedgers.addAll(invalidContactLedger);
                    Utils.logMissingContactsEvent();
                    String singularCountMsg;
                    StringBuilder msg = new StringBuilder();
                    if (invalidCount == 1) {
                        singularCountMsg = context.getResources().getString(R.string.label_contact_detail_missing);
                        msg.append(singularCountMsg);
                    } else {
                        msg.append(context.getResources().getString(R.string.label_contact_details_missing_for_count, invalidCount));
                    }
                    msg.append(". ").append(context.getResources().getString(R.string.label_add_missing_details_to_enable_ar)).append(".");
                    binding.bmbInvalidContacts.showMessageBar(msg.toString().trim());
                    riseRemindersFab(true);
                    if (listener != null) {
                        listener.isInvalidContactBarVisible(true);
                    }
                } else {
                    binding.bmbInvalidContacts.hideMessageBar();
                    riseRemindersFab(false);
                    if (listener != null) {
                        listener.isInvalidContactBarVisible(false);
                    }
                }
            } else {
                if (listener != null) {
                    listener.isInvalidContactBarVisible(false);
                }
            }
        } else {
            if (listener != null) {
                listener.isInvalidContactBarVisible(false);
            }
        }

    }

    /**
     * Builds a comma-separated list of the selected party names for analytics. "Null" strings
     * stand in when nothing is selected.
     */
    private void logEvent() {
        if (listener != null) {
            Map<String, Object> attributes = new HashMap<>();
            String selectedLedgerName = null;
            String selectedLedgerCount = "Null";
            if (Utils.isNotEmpty(multiSelectList)) {
                StringBuilder builder = new StringBuilder();
                selectedLedgerCount = String.valueOf(multiSelectList.size());
                if (Utils.isNotEmpty(multiSelectList)) {
                    boolean isFirst = false;
                    for (int id = 0; id < multiSelectList.size(); id++) {
                        CustomerAndAmount customerAndAmount = multiSelectList.get(id);
                        if (customerAndAmount != null) {
                            String name = customerAndAmount.customerName;
                            if (Utils.isNotEmpty(name)) {
                                if (isFirst) {
                                    builder.append(", ");
                                }
                                builder.append(name);
                                if (!isFirst) {
                                    isFirst = true;
                                }
                            }
                        }
                    }
                }
                selectedLedgerName = builder.toString();
            }
            attributes.put("LedgersCount", selectedLedgerCount);
            attributes.put("Selection", null != selectedLedgerName ? selectedLedgerName.trim() : "Null");
            attributes.put("CurrentScreen", getCurrentScreen());
            attributes.put("ReferralScreen", referralScreen);
            listener.logAnalyticsEvent("Reminders", attributes);
        }
    }

    /**
     * type is null for the normal sheet or 1 from the deep link. Choosing auto reminders shows the
     * how-it-works sheet up to three times while no settings exist, then goes straight to the
     * settings flow. For example, a stored count of 2 shows the sheet and becomes 3, and the next
     * time skips it. Choosing manual enters multi-select from the button, or moves on to
     * confirmation if already selecting.
     */
    private void showReminderOptionsSheet(Integer type) {
        logEvent();
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            RemindersBottomSheet.Listener listener = new RemindersBottomSheet.Listener() {
                @Override
                public void onContinue(boolean isAutoReminderSelected, String referralScreen) {
                    if (isAutoReminderSelected) {
                        int numberOfInfoSheetShowCount = LocalConfig.getIntValue(context, "how_ar_works_sheet_show_count", 0);
                        if (autoReminderSettings == null && numberOfInfoSheetShowCount < 3) {
                            LocalConfig.putIntValue(context, "how_ar_works_sheet_show_count", numberOfInfoSheetShowCount + 1);
                            showHowARWorksInfoSheet(referralScreen);
                        } else {
                            redirectToARSettingsFlow(referralScreen);
                        }
                    } else {
                        if (!isMultiSelect) {
                            enableMultiSelection(null, true);
                        } else {
                            showShareReminderMail();
                        }
                    }
                }

                @Override
                public void onCancel(String referralScreen) {
                    ReceivablePayableFragment.this.referralScreen = referralScreen;
                }
            };
            RemindersBottomSheet.Companion.showDialog(activity.getSupportFragmentManager(), getCurrentScreen(), type, TAG, listener);
        }
    }

    /**
     * The sheet cannot be dismissed by tapping outside. Cancelling it also leaves any multi-select
     * started for reminders.
     */
    private void showHowARWorksInfoSheet(String referralScreen) {
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            FragmentManager manager = Objects.requireNonNull(activity).getSupportFragmentManager();
            if (!manager.isStateSaved()) {
                DialogFragment dialog = HowARWorksInfoBottomSheet.newInstance(referralScreen, new HowARWorksInfoBottomSheet.Listener() {
                    @Override
                    public void onCancel(String referralScreen) {
                        if (isMultiSelect) {
                            resetMultiSelect();
                        }
                    }

                    @Override
                    public void onContinue(String referralScreen) {
                        redirectToARSettingsFlow(referralScreen);
                    }
                });
                dialog.setCancelable(false);
                dialog.show(manager, TAG);
            }
        }
    }

    /**
     * Only super admins may open the flow. The second put replaces the first under the same key,
     * so the flow receives the referralScreen passed in. In multi-select, the selected ledger
     * names are passed so the flow opens with them chosen.
     */
    private void redirectToARSettingsFlow(String referralScreen) {
        if (isSuperAdmin) {
            Bundle bundle = new Bundle();
            bundle.putString("ReferralScreen", getCurrentScreen());
            bundle.putString("ReferralScreen", referralScreen);

            if (isMultiSelect) {
                List<LedgerReminderDetail> list = CustomerAndAmountExtensionsKt.toLedgerReminderDetails(multiSelectList, company.realmGet$companyId());
                List<String> strings = new ArrayList<>();
                if (Utils.isNotEmpty(list)) {
                    for (LedgerReminderDetail ledgerReminderDetail : list) {
                        if (ledgerReminderDetail != null) {
                            String name = ledgerReminderDetail.getName();
                            if (Utils.isNotEmpty(name)) {
                                strings.add(name);
                            }
                        }
                    }
                }
                bundle.putStringArray("key_selected_ledgers", strings.toArray(new String[0]));
            }
            Intent intent = ARSettingsFlowActivity.getIntent(context, bundle);
            startActivityForResult(intent, 1001);
        } else
            Toast.makeText(context, "Sorry, you have no permission to set Auto Reminder.", Toast.LENGTH_LONG)
                    .show();
    }

    /**
     * Resizes the invalid-contact bar rather than moving the button. Height zero collapses the
     * bar, and wrap content shows it.
     */
    private void riseRemindersFab(boolean shouldRise) {
        ViewGroup.LayoutParams params = binding.bmbInvalidContacts.getLayoutParams();
        if (params == null) {
            return;
        }
        if (shouldRise) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = 0;
        }

        binding.bmbInvalidContacts.setLayoutParams(params);
    }

    /**
     * Shows the manual-success sheet for the company, with this fragment handling its callbacks.
     */
    private void showRemindersSuccessSheet() {
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            RemindersSuccessBottomSheet.Companion.showDialog(RemindersSuccessBottomSheet.Type.MANUAL_SUCCESS, company, null, null, this, Objects.requireNonNull(activity).getSupportFragmentManager(), TAG);
        }
    }

    /**
     * Switches between flat ledgers and the group tree. Group mode hides the reminders button and
     * leaves multi-select. A running pass is aborted so that its onPostExecute restarts with the
     * new mode; otherwise a pass starts now.
     */
    public void onViewType(final ViewType viewType) {
        if (viewType == ViewType.Ledgers) {
            request.customType = "Ledger";
        } else {
            request.customType = "Ledger Group";
        }
        customType = request.customType;
        if (viewType == ViewType.Group) {
            request.isLedgerGroupSelected = true;
            ViewExtensionsKt.gone(binding.efabReminders);
        } else {
            request.isLedgerGroupSelected = false;
            if (isReceivable) {
                ViewExtensionsKt.visible(binding.efabReminders);
            }
        }
        sharePrintAction = "";
        if (request.isLedgerGroupSelected) {
            resetMultiSelect();
        }
        if (isPopulatingOutStanding()) {
            isProcessRunning = false;
        } else {
            startPopulateOutstanding();
        }
    }

    /**
     * Refreshes the company, leaves multi-select and reloads ledger details. The observer then
     * redraws the list and the bar.
     */
    private void updateLedgerSettings() {
        updateCompany();
        resetMultiSelect();
        getAllLedgerSettings();
    }

    /**
     * The no-data view is updated even when the adapter is not set up yet.
     */
    private void updateAdapterData(final String customType, final List<CustomerAndAmount> mainList, final HashMap<String, LedgerReminderDetail> detailHashMap, final String type) {
        if (adapter != null) {
            adapter.updateResult(customType, mainList, detailHashMap, type, autoReminderSettings);
        }
        handleNoDataView(mainList);
    }

    private void logAssetSharingEvent() {
        HashMap<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("ReferralScreen", referralScreen);
        eventAttributes.put("CurrentScreen", getCurrentScreen());
        eventAttributes.put("Type", "outstanding_ledger_list");
        Analytics.logEvent("ShareLedgerList", eventAttributes);
    }

    private void logAddNowEvent() {
        HashMap<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("ReferralScreen", referralScreen);
        eventAttributes.put("CurrentScreen", getCurrentScreen());
        Analytics.logEvent("AddContactDetails", eventAttributes);
    }

    private void handleApiError(final String errorMsg) {
        // Only the exact "Invalid token" message, in any case, is treated as an expired session.
        // Other errors are ignored here.
        if ("Invalid token".equalsIgnoreCase(errorMsg)) {
            Utils.handleUnAuthorizedError(context);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CODE_SHARE_SETTINGS) {
            // The share continues after a 500 ms delay on the root view, whatever the result code.
            binding.getRoot().postDelayed(this::calculateAndShare, 500);
        } else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case OUTSTANDING_LEDGER_DETAIL:
                    // A returned detail that reports an update is stored at once under its name.
                    // The ledger settings are then reloaded, and the host is told.
                    LedgerReminderDetail detail = data.getParcelableExtra("ledger");
                        boolean isUpdated = data.getBooleanExtra("isUpdated", false);
                        if(isUpdated && detail!=null){
                            if(Utils.isNotEmpty(detail.getName())){
                                detailHashMap.put(detail.getName(), detail);
                                updateCompany();
                                getAllLedgerSettings();
                                if (listener != null) {
                                    listener.onUpdate(true);
                                }
                            }
                        }
                    break;
                case OUTSTANDING_LEDGERS:
                case SCHEDULER_SETTINGS:
                // The ledger list, scheduler and auto-reminder flows all just reload settings and
                // tell the host.
                case 1001:
                    updateLedgerSettings();
                    if (listener != null) {
                        listener.onUpdate(true);
                    }
                    break;
                case UPDATE_LEDGERS:
                    updateLedgerSettings();
                    if (listener != null) {
                        listener.onUpdate(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void selectedShareCategory(ShareCategory shareCategory) {
        // Choosing multiple reminders enters multi-select with the first displayed row selected.
        // Any other category goes to the normal share.
        if (context.getString(R.string.share_multiple_reminders).equalsIgnoreCase(shareCategory.categoryName)) {
            if (Utils.isNotEmpty(displayList)) {
                shareReminderMail(displayList.get(0), false);
            }
        } else {
            shareButton();
        }
    }

    @Override
    public void onSendReminderClicked(String analyticsAttribute) {
        // Sending from the confirmation sheet first decides whether non-due bills are included,
        // which may ask the user.
        includeNonDueBillsDialog();
    }

    @Override
    public void onSetReminderClicked(String analyticsAttribute) {
        redirectToARSettingsFlow(analyticsAttribute);
    }

    @Override
    public void onDismiss() {
        // Reloads ledger settings when the success sheet closes, so the list reflects any reminder
        // changes.
        updateLedgerSettings();
    }

    @Override
    public void showFasterPaymentsSheet() {
        // The faster-payments prompt appears only while auto reminders are missing or disabled.
        AutoReminderSettings settings = CompanySetting.getAutoReminderSettings(company);
        if (settings == null || !settings.realmGet$enabled()) {
            showManualReminderBottomSheet(ManualReminderBottomSheet.Type.FASTER_PAYMENTS);
        }
    }

    @Override
    public void upgradeBuyNow(String analyticsAttribute) {
        Intent intent = new Intent(context, PurchaseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("attribute", analyticsAttribute);
        startActivity(intent);
    }


    /**
     * Otto delivers the intro dialog's button events here. Positive turns on listing bills in
     * shares, and negative turns it off.
     */
    @Subscribe
    public void onPositiveButtonClicked(NewFeatureIntroDialogView.OnPositiveButtonClicked event) {
        onPositiveNegativeButtonClicked(true);
    }

    @Subscribe
    public void onNegativeButtonClicked(NewFeatureIntroDialogView.OnNegativeButtonClicked event) {
        onPositiveNegativeButtonClicked(false);
    }

    @Override
    public String getCurrentScreen() {
        return "Outstanding";
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onCollectClicked(@NonNull CustomerAndAmount customerAndAmount, final LedgerReminderDetail detail) {
        Map<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("LedgerName", customerAndAmount.customerName);
        eventAttributes.put("Amount", customerAndAmount.value);
        eventAttributes.put("CurrentScreen", getCurrentScreen());
        eventAttributes.put("ReferralScreen", referralScreen);
        Analytics.logEvent("CollectNow", eventAttributes);
        if (NetworkUtils.isNetworkConnected(context)) {
            openOutstandingDetail(customerAndAmount, detail,true);
        } else {
            AlerterExtensionsKt.showShortToast(context, context.getString(R.string.please_connect_to_internet));
        }
    }

    @Override
    public void notifyOpen() {

    }

    /**
     * Reruns setAdapterData only to collect the bills for a share. Its onPostExecute continues to
     * the permission check only while isSharing is set, then clears the share action and the
     * progress bar.
     */
    public class PopulateShareList extends AsyncTask<String, Void, String> {
        public PopulateShareList() {
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }

        @Override
        public String doInBackground(String... params) {
            // A negative thread priority runs this work ahead of default-priority threads, whose
            // level is 0.
            android.os.Process.setThreadPriority(-3);
            setAdapterData(range);
            return null;
        }

        @Override
        public void onPostExecute(String response) {
            if (isSharing) {
                isSharing = false;
                checkPermission();
            }
            if (listener != null) {
                // Back is blocked in onPreExecute and allowed again here, so the user cannot leave
                // while share data is gathered.
                listener.onDisableBack(false);
            }
            sharePrintAction = "";
            binding.bizProgressBar.hide();
        }

        @Override
        public void onPreExecute() {
            if (listener != null) {
                listener.onDisableBack(true);
            }
            binding.bizProgressBar.setMessage("Generating bills data...please wait");
            binding.bizProgressBar.show();
        }
    }

    public class PopulateOutstandingList extends AsyncTask<String, Void, String> {
        public PopulateOutstandingList() {
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }

        @Override
        public String doInBackground(String... params) {
            android.os.Process.setThreadPriority(-3);
            // Set at the start of the background work. A UI-side reset during the pass makes
            // setAdapterData stop early.
            isProcessRunning = true;
            setAdapterData(range);
            return null;
        }

        @Override
        public void onPostExecute(String response) {
            // A completed pass is shown. An aborted one starts another pass at once, so the newest
            // range, mode or sort is always applied in the end.
            if (isProcessRunning) {
                isOutstandingComputed = true;
                if (isMultiSelect) {
                    handleContinueButton();
                }
                showView();
            } else {
                startPopulateOutstanding();
            }
        }

        @Override
        public void onCancelled() {
        }

        /**
         * The progress message is set only when the bar is hidden, so a message already shown,
         * such as for reminders, is kept.
         */
        @Override
        public void onPreExecute() {
            isOutstandingComputed = false;
            ViewExtensionsKt.gone(binding.viewSeparatorContinue);
            ViewExtensionsKt.gone(binding.btnContinue);
            if (ViewExtensionsKt.isGone(binding.bizProgressBar)) {
                binding.bizProgressBar.setMessage("Updating info.please wait");
                binding.bizProgressBar.show();
            }
        }
    }

    /**
     * Callbacks to the host screen for the chart toggle, back blocking, the invalid-contact bar,
     * analytics, updates, toolbar collapse, multi-select state and share settings.
     */
    public interface Listener {
        void shouldShowBarchart(final boolean shouldShow);

        void manageGraphToggleButton(final boolean isVisible);

        void onDisableBack(final boolean isDisabled);

        void isInvalidContactBarVisible(boolean isInvalidVisible);

        void logAnalyticsEvent(final String event, final Map<String, Object> data);

        void onUpdate(final boolean isUpdated);

        void onScroll(final boolean isCollapse);

        void onMultiselectActivated(final boolean allowAllSelect);

        void onMultiselectDeactivated();

        void redirectToShareSettings(final int resultFrom);
    }
}
