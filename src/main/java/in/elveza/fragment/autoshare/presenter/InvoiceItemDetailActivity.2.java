package in.elveza.fragment.autoshare.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.ItemGodownBatchListActivity;
import in.elveza.async.CalculateInvoicesPaymentStatus;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.fragment.EInvoiceCancelledBottomSheetFragment;
import in.elveza.fragment.InvoiceAutoShareInfoBottomSheetFragment;
import in.elveza.fragment.autoshare.data.InvoiceAutoShareFeatureRepository;
import in.elveza.fragment.autoshare.presenter.autosharebottomsheet.InvoiceAutoShareBottomSheet;
import in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidget;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.PosInvoiceDetails;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.EwayBill;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.GstSlabRate;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.RateDetail;
import in.elveza.pojo.realm.StateWiseDetail;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.view.CustomTextView;
import in.elveza.view.GetPaymentLinkDialog;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Detail screen for one voucher, opened with its id in the extras. It closes itself when there is
 * no company or realm, when the invoice is missing, or when its voucher type is not permitted.
 */
public class InvoiceItemDetailActivity extends ActivityBase
        implements CustomizeInvoiceShareBottomSheet.CustomizeNowInterface,
        GetPaymentLinkDialog.PaymentCallBack,
        InvoiceAutoShareInfoBottomSheetFragment.ActionLayoutCallback,
        ImageUtils.OnFileDownload,
        InvoiceAutoShareBottomSheet.Callback,
        InvoiceAutoShareStatusWidget.ActionCallback,
        EInvoiceCancelledBottomSheetFragment.Listener {
    // Reference dates at or below this value are treated as unset
    private static final long REFERENCE_DATE_THRESHOLD = 1000000L;

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.party_name) public TextView companyName;
    @BindView(R.id.invoice_status) public TextView invoiceStatusView;
    @BindView(R.id.ic_status) public AppCompatImageView statusIcon;
    @BindView(R.id.invoice_bill_amount) public TextView invoiceAmount;
    @BindView(R.id.gross_total) public CustomTextView grossTotal;
    @BindView(R.id.date) public TextView date;
    @BindView(R.id.order_no) public TextView orderNoView;
    @BindView(R.id.order_no_list) public TextView orderNoList;
    @BindView(R.id.ship_document_no) public TextView shipDocumentNo;
    @BindView(R.id.net_amount) public CustomTextView netAmount;
    @BindView(R.id.item_layout) public LinearLayout itemsLayout;
    @BindView(R.id.payment_container) public RelativeLayout paymentContainer;
    @BindView(R.id.payment_layout) public LinearLayout posPaymentLayout;
    @BindView(R.id.vat_round_off_layout) public LinearLayout vatRoundOffLayout;
    @BindView(R.id.narration_container) public LinearLayout narrationLayout;
    @BindView(R.id.terms_container) public LinearLayout termsLayout;
    @BindView(R.id.shipping_container) public LinearLayout shippingLayout;
    @BindView(R.id.invoice_narration) public TextView invoiceNarration;
    @BindView(R.id.order_terms) public TextView orderTerms;
    @BindView(R.id.inv_due_date) public TextView invoiceDueDate;
    @BindView(R.id.due_date_layout) public TextView invoiceDueDateHeading;
    @BindView(R.id.due_date) public TextView dueDate;
    @BindView(R.id.due_date_container) public RelativeLayout dueDateContainer;
    @BindView(R.id.order_ref) public TextView orderRef;
    @BindView(R.id.lr_rr_no) public TextView lrRrNo;
    @BindView(R.id.motor_vehicle_no) public TextView motorVehicleNo;
    @BindView(R.id.bill_layout_container) public RelativeLayout billLayoutContainer;
    @BindView(R.id.status_layout) public RelativeLayout statusLayout;
    @BindView(R.id.net_amount_layout) public RelativeLayout netAmountLayout;
    @BindView(R.id.bill_no) public TextView billNoView;
    @BindView(R.id.eway_bill_layout) public LinearLayout ewayBillLayout;
    @BindView(R.id.reference_no) public TextView referenceNoView;
    @BindView(R.id.reference_date) public TextView referenceDateView;
    @BindView(R.id.refrence_layout) public RelativeLayout referenceNoLayout;
    @BindView(R.id.entered_by) public TextView enteredByView;
    @BindView(R.id.entered_by_name) public TextView enteredByNameView;
    @BindView(R.id.item_container) public LinearLayout itemContainer;
    @BindView(R.id.shipped_by) public TextView shippedBy;
    @BindView(R.id.final_destination) public TextView finalDestination;
    @BindView(R.id.lr_rr_date) public TextView lrRrDateView;
    @BindView(R.id.ship_document_no_container) public RelativeLayout shipDocumentNoContainer;
    @BindView(R.id.shipped_by_container) public RelativeLayout shippedByContainer;
    @BindView(R.id.final_destination_container) public RelativeLayout finalDestinationContainer;
    @BindView(R.id.order_ref_container) public RelativeLayout orderRefContainer;
    @BindView(R.id.order_terms_container) public RelativeLayout orderTermsContainer;
    @BindView(R.id.lr_rr_container) public RelativeLayout lrRrContainer;
    @BindView(R.id.lr_rr_date_container) public RelativeLayout lrRrDateContainer;
    @BindView(R.id.motor_vehicle_container) public RelativeLayout motorVehicleContainer;
    @BindView(R.id.refrence_date_layout) public RelativeLayout referenceDateLayout;
    @BindView(R.id.auto_share_status_container) public FrameLayout autoShareStatusContainer;

    public ElveZaServicev2 elveZaServiceV2;
    public InvoiceAutoShareFeatureRepository invoiceAutoShareFeatureRepository;

    private String packageNo;
    private Realm realm;
    private Invoice invoice;
    private Customer partyLedger;
    private List<Customer> gstLedgers = new ArrayList<>();
    private String orderNos;
    private boolean isGst = false;
    private CompanyObject currentCompany;
    private String marksNo;
    private String status;
    private boolean useNoiseLessFields = false;
    private Map<String, String> customerNameMap = new LinkedHashMap<>();
    private Map<String, String> inventoryNameMap = new LinkedHashMap<>();
    private String dueDateString;
    private String referralScreen;
    private boolean isCreditDebitNoteVoucher;

    /**
     * Builds the whole screen in one pass. Later blocks can override visibility set by earlier
     * ones, so keep the order of the sections.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_item_detail);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Extras: "id" for the invoice, "share" to open sharing on start, "status" for a
        // precomputed payment status, and "referral_screen" for the referral source.
        Bundle bundle = getIntent().getExtras();
        boolean shareOnOpen = false;
        String invoiceId = null;
        if (bundle != null) {
            invoiceId = bundle.getString("id");
            shareOnOpen = bundle.getBoolean("share", false);
            status = bundle.getString("status");
            referralScreen = bundle.getString("referral_screen");
        }
        if (referralScreen != null) {
            ActivityExtensionsKt.updateReferralScreen(this, referralScreen);
        }
        currentCompany = CompanyObject.getCurrCompany(context);
        realm = RealmUtils.getCurrentRealm();
        // Without a current company or an open realm, the user is sent to pick a company and this
        // screen closes.
        if (currentCompany != null && realm != null) {
            isInternational = Utils.isInternationalSubscription(context);
            if (currentCompany.realmGet$companySettings() != null) {
                // Signature download happens only when company settings exist; this activity
                // receives the file callback.
                ImageUtils.saveImage(context, currentCompany, null);
                ImageUtils.downloadSignatureFromS3(
                        elveZaServiceV2,
                        context,
                        currentCompany,
                        this);
            }
            // Selects noise-less ids and name maps for every lookup below. Party, items, charges
            // and GST details must all use the same flag.
            useNoiseLessFields = currentCompany.realmGet$masterNameMigrationPerformed();

            // When there are no extras, invoiceId is null and this lookup decides whether the
            // screen stays open. A missing invoice closes it with a toast.
            invoice = InvoiceDao.getById(realm, invoiceId);
            if (invoice == null) {
                Toast.makeText(context, "Sorry no voucher detail found", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            addBannerWidget();
            // invoiceId is reassigned above, so it is not effectively final; the lambda needs this
            // copy.
            String finalInvoiceId = invoiceId;
            // The observer is bound to this activity's lifecycle. Each emitted value either adds
            // the status widget or hides its container.
            invoiceAutoShareFeatureRepository.isEnabledForCurrentUser().observe(this, isAutoShareEnabled -> {
                        if (isAutoShareEnabled) {
                            addAutoShareStatusWidget(finalInvoiceId);
                        } else {
                            autoShareStatusContainer.setVisibility(View.GONE);
                        }
                    }
            );
            // Runs after the banners and the auto-share observer are set up, and closes the screen
            // when the user may not see this voucher type.
            if (!UserRole.isVoucherTypePermitted(realm, context, invoice.realmGet$customType())) {
                Toast.makeText(context,
                        context.getResources().getString(R.string.no_voucher_permission),
                        Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            // A blank custom id falls back to the bare voucher-number label.
            if (invoice.realmGet$customId() != null && !invoice.realmGet$customId().trim().isEmpty()) {
                toolbar.setTitle(String.format("%s %s", getResources().getString(R.string.voucher_no), invoice.realmGet$customId()));
            } else {
                toolbar.setTitle(getResources().getString(R.string.voucher_no));
            }

            SearchRequest searchRequest = new SearchRequest();
            searchRequest.partyId = invoice.getPartyId(useNoiseLessFields);
            searchRequest.useNoiseLessFields = useNoiseLessFields;
            partyLedger = CustomerDao.getByName(realm, searchRequest);
            // Without a party ledger the activity stays open. It shows only the title and the
            // banners already added, and none of the fields below are filled.
            if (partyLedger == null) {
                Toast.makeText(context, "Sorry no party detail found", Toast.LENGTH_SHORT).show();
                return;
            }
            addEInvoiceBannerWidget();
            // Name maps are filled only in noise-less mode. Otherwise they stay empty, so every
            // lookup misses and the raw ids are shown.
            if (useNoiseLessFields) {
                customerNameMap = CustomerDao.getCustomersNoiseLessNameMap(realm, context);
                inventoryNameMap = InventoryDao.getInventoriesNoiseLessNameMap(realm);
            }

            if (invoice != null) {
                if (Utils.isNotEmpty(invoice.getOrderNumbers())) {
                    orderNos = invoice.getOrderNumbers();
                }
                gstLedgers = Charge.getGstLedgerList(invoice.realmGet$charges(), useNoiseLessFields);
            }
            // Any GST ledger among the charges turns on per-item HSN and tax lines. With none,
            // every item hides its HSN row.
            if (gstLedgers != null && gstLedgers.size() > 0) {
                isGst = true;
            }
            this.companyName.setText(partyLedger.realmGet$name());
            this.invoiceAmount.setText(Utils.formatCommaSeparatedDecimalNumber(context, invoice.realmGet$total()));
            String voucherType = invoice.realmGet$customType();
            if (Utils.isNotEmpty(voucherType)) {
                toolbar.setSubtitle(voucherType);
            }
            isCreditDebitNoteVoucher = checkIfCreditDebitNoteVoucher();

            // With no positive invoice date, the due-date views are hidden and dueDateString stays
            // null, so the terms due-date row is hidden as well.
            if (invoice != null && invoice.realmGet$date() > 0) {
                date.setText(String.format("%s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()).toUpperCase()));

                invoiceDueDate.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(Utils.getDueDate(invoice, useNoiseLessFields)));
                invoiceDueDate.setVisibility(View.VISIBLE);
                invoiceDueDateHeading.setVisibility(View.VISIBLE);
                if (invoice.realmGet$terms() != null) {
                    // With terms, the due date comes from the terms' due date applied to the
                    // invoice date. Without terms, the invoice date is used.
                    dueDateString = DateTimeUtils.formatDateTimeInDDMMMYYFormat(Utils.getInvoiceDueDate(invoice.realmGet$terms().realmGet$dueDate(), invoice.realmGet$date()));
                } else {
                    dueDateString = String.format("%s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()).toUpperCase());
                }
            } else {
                invoiceDueDate.setVisibility(View.GONE);
                invoiceDueDateHeading.setVisibility(View.GONE);
            }
            // Set when order numbers, reference number or reference date is shown. The bill
            // container is hidden only when all three are absent.
            boolean billInfo = false;
            String ewayBillNo = null;
            if (Utils.isNotEmpty(orderNos)) {
                orderNoView.setVisibility(View.VISIBLE);
                orderNoList.setVisibility(View.VISIBLE);
                orderNoList.setText(orderNos);
                billInfo = true;
            } else {
                orderNoView.setVisibility(View.GONE);
                orderNoList.setVisibility(View.GONE);
            }
            String referenceNo = "";
            String referenceDate = "";
            String tallyReference = invoice.realmGet$tallyReference();
            if (Utils.isNotEmpty(tallyReference)) {
                referenceNo += tallyReference;
            }
            if (!referenceNo.trim().isEmpty()) {
                referenceNoLayout.setVisibility(View.VISIBLE);
                referenceNoView.setText(referenceNo);
                billInfo = true;
            } else {
                referenceNoLayout.setVisibility(View.GONE);
            }

            if (invoice.realmGet$refDate() > REFERENCE_DATE_THRESHOLD) {
                referenceDate = DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$refDate());
            }
            if (Utils.isNotEmpty(referenceDate)) {
                referenceDateLayout.setVisibility(View.VISIBLE);
                referenceDateView.setText(referenceDate);
                billInfo = true;
            } else {
                referenceDateLayout.setVisibility(View.GONE);
            }

            if (billInfo) {
                billLayoutContainer.setVisibility(View.VISIBLE);
            } else {
                billLayoutContainer.setVisibility(View.GONE);
            }

            String enteredBy = invoice.realmGet$enteredBy();
            if (Utils.isNotEmpty(enteredBy)) {
                enteredByView.setVisibility(View.VISIBLE);
                enteredByNameView.setVisibility(View.VISIBLE);
                enteredByNameView.setText(enteredBy);
            } else {
                enteredByView.setVisibility(View.GONE);
                enteredByNameView.setVisibility(View.GONE);
            }

            // The net amount is the sum of the item rows. The gross total below is the invoice
            // total, so the two can differ.
            double totalItemAmount = 0;
            if (Utils.isNotEmpty(invoice.realmGet$items())) {
                itemContainer.setVisibility(View.VISIBLE);
                for (Item item : invoice.realmGet$items()) {
                    // A marks or package number of "0" counts as unset. When several items carry a
                    // value, the last such item's value is kept.
                    if (Utils.isNotEmpty(item.realmGet$marksNo()) && !"0".equalsIgnoreCase(item.realmGet$marksNo())) {
                        marksNo = item.realmGet$marksNo();
                    }
                    if (Utils.isNotEmpty(item.realmGet$packageNo()) && !"0".equalsIgnoreCase(item.realmGet$packageNo())) {
                        packageNo = item.realmGet$packageNo();
                    }

                    // Rows are inflated without a parent and attached by addView below.
                    View view = getLayoutInflater().inflate(R.layout.view_bill_item, null, false);
                    TextView itemName = view.findViewById(R.id.item_name);
                    TextView qtyRateVat = view.findViewById(R.id.qty_rate_vat);
                    CustomTextView amount = view.findViewById(R.id.item_amount);
                    TextView itemDecs = view.findViewById(R.id.item_desc);
                    TextView hsnCode = view.findViewById(R.id.hsn_code);
                    String itemNameStr = item.realmGet$id();
                    // Falls back to the raw item id when not in noise-less mode or when the map
                    // has no non-empty name for the item.
                    if (useNoiseLessFields && Utils.isNotEmpty(inventoryNameMap.get(item.realmGet$noiseLessId()))) {
                        itemNameStr = inventoryNameMap.get(item.realmGet$noiseLessId());
                    }
                    itemName.setText(itemNameStr);

                    String itemDecId = Item.getItemDescription(item, useNoiseLessFields);
                    if (Utils.isNotEmpty(itemDecId)) {
                        itemDecs.setVisibility(View.VISIBLE);
                        itemDecs.setText(itemDecId);
                    } else {
                        itemDecs.setVisibility(View.GONE);
                    }
                    StringBuilder itemDescription = new StringBuilder();
                    itemDescription.append("Qty: ")
                            .append(Item.getQuantityUnit(context, item.realmGet$accQuantity(), item.realmGet$subQuantity(),
                                    item.realmGet$mainUnit(), true));

                    // With an alternate quantity, the newline goes after the bracket so "Rate"
                    // still starts its own line. Example: "Qty: 10 Nos (2 Box)\nRate: 50.00 /
                    // Nos". Without one, the newline goes before "Rate".
                    if (item.realmGet$alternateQuantity() != 0 && item.realmGet$alternateUnit() != null) {
                        itemDescription.append(" (")
                                .append(item.realmGet$alternateQuantity())
                                .append(" ")
                                .append(item.realmGet$alternateUnit())
                                .append(")\n");
                        itemDescription.append("Rate: ")
                                .append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate()));
                    } else {
                        itemDescription.append("\nRate: ")
                                .append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate()));
                    }

                    if (item.realmGet$rateUnit() != null) {
                        itemDescription.append(" / ").append(item.realmGet$rateUnit());
                    }

                    // The discount is stored as a string and must parse as a number. Any zero
                    // value, such as "0" or "0.00", adds no line.
                    if (Utils.isNotEmpty(item.realmGet$discount()) && Double.parseDouble(item.realmGet$discount()) != 0) {
                        itemDescription.append("\nDisc: ").append(item.realmGet$discount()).append("%");
                    }

                    qtyRateVat.setText(itemDescription.toString());
                    if (isGst) {
                        // first is the HSN/SAC code and second the GST detail, both resolved for
                        // the invoice date. Tax lines are built only when both are present.
                        Pair<String, GstDetail> pair = Inventory.getGstDetail(item, invoice.realmGet$date(), useNoiseLessFields);
                        GstDetail gstDetail = pair.second;
                        String hsnCodeStr = pair.first;
                        if (gstDetail != null && Utils.isNotEmpty(hsnCodeStr)) {
                            // Tracks the duty heads already printed for this item, so each head
                            // appears at most once however many charges carry it.
                            List<String> gstDutyHeads = new ArrayList<>();
                            hsnCode.setVisibility(View.VISIBLE);
                            StringBuilder detail = new StringBuilder(String.format("HSN/SAC: %s", hsnCodeStr));
                            // One request object is reused for every charge; both fields are
                            // overwritten before each lookup.
                            SearchRequest request = new SearchRequest();
                            for (Charge charge : invoice.realmGet$charges()) {
                                // Zero-amount charges add no tax line. They still get a row in the
                                // charges list further down.
                                if (charge.realmGet$amount() == 0) {
                                    continue;
                                }
                                request.partyId = charge.getChargeId(useNoiseLessFields);
                                request.useNoiseLessFields = useNoiseLessFields;
                                Customer chargesLedger = CustomerDao.getByName(realm, request);
                                // Only the first state-wise entry is consulted; any others are
                                // ignored.
                                if (gstDetail.realmGet$stateWiseDetails() != null && gstDetail.realmGet$stateWiseDetails().size() > 0) {
                                    StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0);
                                    if (stateWiseDetail != null) {
                                        // Fixed rates apply on value or when no slab based source is set; otherwise the slab matching the item rate is used
                                        if (!Utils.isNotEmpty(gstDetail.realmGet$calculationType())
                                                && !GstDetail.SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(gstDetail.realmGet$sourceOfGstDetails())
                                                || GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                                            if (stateWiseDetail.realmGet$rateDetails() != null && stateWiseDetail.realmGet$rateDetails().size() > 0) {
                                                // For each rate detail whose duty head matches this
                                                // charge's ledger and is not yet printed, a rate
                                                // equal to the charge's tax is printed at once and
                                                // counts as a match. A differing rate is only
                                                // remembered, and the last such one is kept. With
                                                // charge tax 9 and details at 9, the 9% line prints;
                                                // with charge tax 0 and a detail at 9, nothing
                                                // prints in the loop.
                                                RateDetail matchedRateDetail = null;
                                                RateDetail fallbackRateDetail = null;
                                                for (RateDetail rateDetail : stateWiseDetail.realmGet$rateDetails()) {
                                                    if (chargesLedger != null && chargesLedger.realmGet$gstDutyHead() != null) {
                                                        if (chargesLedger.realmGet$gstDutyHead().equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())
                                                                && !gstDutyHeads.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                                            if (rateDetail.realmGet$gstRate() == charge.realmGet$tax()) {
                                                                gstDutyHeads.add(rateDetail.realmGet$gstRateDutyHead());
                                                                detail.append("\n")
                                                                        .append(chargesLedger.realmGet$name())
                                                                        .append(" : ")
                                                                        .append(Utils.formatCommaSeparatedDecimalNumberForQuantity(context,
                                                                                rateDetail.realmGet$gstRate()))
                                                                        .append("%");
                                                                matchedRateDetail = rateDetail;
                                                            } else {
                                                                fallbackRateDetail = rateDetail;
                                                            }
                                                        }
                                                    }
                                                }
                                                // The remembered differing rate is printed only when
                                                // no exact match was found for this charge. Its duty
                                                // head is then recorded so later charges cannot
                                                // print it again.
                                                if (matchedRateDetail == null && fallbackRateDetail != null && chargesLedger != null) {
                                                    gstDutyHeads.add(fallbackRateDetail.realmGet$gstRateDutyHead());
                                                    detail.append("\n")
                                                            .append(chargesLedger.realmGet$name())
                                                            .append(" : ")
                                                            .append(Utils.formatCommaSeparatedDecimalNumberForQuantity(context,
                                                                    fallbackRateDetail.realmGet$gstRate()))
                                                            .append("%");
                                                }
                                            }
                                        } else if (stateWiseDetail.realmGet$gstSlabRates() != null && stateWiseDetail.realmGet$gstSlabRates().size() > 0) {
                                            // Slabs are checked in list order and the first whose
                                            // toItemRate is at or above the item rate wins; the
                                            // last slab is taken whenever the loop reaches it, so
                                            // it catches any rate above every earlier bound. With
                                            // bounds 1000, 5000, 99999, an item rate of 2500 picks
                                            // the second slab, exactly 1000 picks the first, and
                                            // 200000 picks the last. A single slab is always used.
                                            double itemRate = item.realmGet$rate();
                                            List<RateDetail> rateDetails = null;
                                            int index = 0;
                                            for (GstSlabRate gstSlabRate : stateWiseDetail.realmGet$gstSlabRates()) {
                                                if (index == stateWiseDetail.realmGet$gstSlabRates().size() - 1) {
                                                    if (rateDetails == null) {
                                                        rateDetails = gstSlabRate.realmGet$rateDetails();
                                                    } else {
                                                        if (gstSlabRate.realmGet$toItemRate() >= itemRate) {
                                                            rateDetails = gstSlabRate.realmGet$rateDetails();
                                                        }
                                                    }
                                                    break;
                                                }
                                                if (gstSlabRate.realmGet$toItemRate() >= itemRate) {
                                                    rateDetails = gstSlabRate.realmGet$rateDetails();
                                                }
                                                if (rateDetails != null) {
                                                    break;
                                                }
                                                index++;
                                            }
                                            if (rateDetails != null && rateDetails.size() > 0) {
                                                for (RateDetail rateDetail : rateDetails) {
                                                    // Unlike the value-based branch, slab rates of 0%
                                                    // are never printed.
                                                    if (  chargesLedger != null
                                                            && chargesLedger.realmGet$gstDutyHead() != null
                                                            && chargesLedger.realmGet$gstDutyHead().equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())
                                                            && rateDetail.realmGet$gstRate() != 0
                                                            && !gstDutyHeads.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                                        gstDutyHeads.add(rateDetail.realmGet$gstRateDutyHead());
                                                        detail.append("\n")
                                                                .append(chargesLedger.realmGet$name())
                                                                .append(" : ")
                                                                .append(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()))
                                                                .append("%");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // If no charge produced a tax line, only the "HSN/SAC: <code>" header
                            // is shown.
                            hsnCode.setText(detail);
                        } else {
                            hsnCode.setVisibility(View.GONE);
                        }
                    } else {
                        hsnCode.setVisibility(View.GONE);
                    }
                    amount.setTextAmount(item.realmGet$amount());
                    // The item from this iteration is passed to the batch list as the "item"
                    // parcelable.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            Intent intent = new Intent(InvoiceItemDetailActivity.this, ItemGodownBatchListActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("item", item);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    itemsLayout.addView(view);

                    totalItemAmount += item.realmGet$amount();
                }
            } else {
                itemContainer.setVisibility(View.GONE);
            }

            // The net row appears whenever there is at least one item, even if the sum is zero.
            if (invoice.realmGet$items() != null && invoice.realmGet$items().size() > 0) {
                netAmountLayout.setVisibility(View.VISIBLE);
                netAmount.setTextAmount(totalItemAmount);
            } else {
                netAmountLayout.setVisibility(View.GONE);
            }

            if (Utils.isNotEmpty(invoice.realmGet$posInvoiceDetails())) {
                paymentContainer.setVisibility(View.VISIBLE);
                for (PosInvoiceDetails detail : invoice.realmGet$posInvoiceDetails()) {
                    View billDetail = getLayoutInflater().inflate(R.layout.view_bill_detail, null, false);
                    TextView billName = billDetail.findViewById(R.id.bill_name);
                    CustomTextView billAmount = billDetail.findViewById(R.id.bill_amount);
                    StringBuilder paymentDetail = new StringBuilder();
                    if (Utils.isNotEmpty(detail.realmGet$paymentType())) {
                        paymentDetail.append(detail.realmGet$paymentType());
                    }
                    // The name is appended only when it differs from the payment type, ignoring
                    // case. "Cash"/"Cash" shows "Cash", while "Bank"/"Main account" shows "Bank:
                    // Main account".
                    if (Utils.isNotEmpty(detail.realmGet$name()) && !detail.realmGet$name().equalsIgnoreCase(detail.realmGet$paymentType())) {
                        paymentDetail.append(": ").append(detail.realmGet$name());
                    }
                    billName.setText(paymentDetail);
                    billAmount.setTextAmount(detail.realmGet$amount());
                    posPaymentLayout.addView(billDetail);
                }
            } else {
                paymentContainer.setVisibility(View.GONE);
            }

            // Additional ledger rows go into the same layout before the charge rows. Keys are
            // ledger ids, replaced by names in noise-less mode when a name is known.
            Map<String, Double> vatRoundOffLedgerMap = invoice.getAdditionalLedgers(realm, useNoiseLessFields);
            for (Map.Entry<String, Double> entry : vatRoundOffLedgerMap.entrySet()) {
                View billDetail = getLayoutInflater().inflate(R.layout.view_bill_detail, null, false);
                TextView billName = billDetail.findViewById(R.id.bill_name);
                CustomTextView billAmount = billDetail.findViewById(R.id.bill_amount);
                String chargeName = entry.getKey();
                if (useNoiseLessFields && Utils.isNotEmpty(customerNameMap.get(entry.getKey()))) {
                    chargeName = customerNameMap.get(entry.getKey());
                }
                billName.setText(chargeName);
                billAmount.setTextAmount(entry.getValue());

                vatRoundOffLayout.addView(billDetail);
            }

            // Every charge gets a row, including zero-amount ones.
            if (invoice.realmGet$charges() != null) {
                for (Charge charge : invoice.realmGet$charges()) {
                    View billDetail = getLayoutInflater().inflate(R.layout.view_bill_detail, null, false);
                    TextView billName = billDetail.findViewById(R.id.bill_name);
                    CustomTextView billAmount = billDetail.findViewById(R.id.bill_amount);

                    billName.setText(charge.getChargeIdString(charge, useNoiseLessFields, customerNameMap));
                    billAmount.setTextAmount(charge.realmGet$amount());
                    vatRoundOffLayout.addView(billDetail);
                }
            }

            grossTotal.setTextAmount(invoice.realmGet$total());

            String narration = invoice.realmGet$description();
            if (Utils.isNotEmpty(narration)) {
                narrationLayout.setVisibility(View.VISIBLE);
                invoiceNarration.setText(narration);
            } else {
                narrationLayout.setVisibility(View.GONE);
            }

            // The section is shown when any of the three fields is non-null. Each row is hidden on
            // its own when blank, so a non-null blank value shows the section without that row.
            if (invoice.realmGet$shipping() != null) {
                if (invoice.realmGet$shipping().realmGet$shippedBy() != null
                        || invoice.realmGet$shipping().realmGet$shipDocumentNo() != null
                        || invoice.realmGet$shipping().realmGet$finalDestination() != null) {
                    if (invoice.realmGet$shipping().realmGet$shippedBy() != null && !invoice.realmGet$shipping().realmGet$shippedBy().trim().isEmpty()) {
                        shippedBy.setText(invoice.realmGet$shipping().realmGet$shippedBy());
                    } else {
                        shippedByContainer.setVisibility(View.GONE);
                    }

                    if (invoice.realmGet$shipping().realmGet$shipDocumentNo() != null && !invoice.realmGet$shipping().realmGet$shipDocumentNo().trim()
                            .isEmpty()) {
                        shipDocumentNo.setText(invoice.realmGet$shipping().realmGet$shipDocumentNo());
                    } else {
                        shipDocumentNoContainer.setVisibility(View.GONE);
                    }

                    if (invoice.realmGet$shipping().realmGet$finalDestination() != null && !invoice.realmGet$shipping().realmGet$finalDestination().trim()
                            .isEmpty()) {
                        finalDestination.setText(invoice.realmGet$shipping().realmGet$finalDestination());
                    } else {
                        finalDestinationContainer.setVisibility(View.GONE);
                    }

                    shippingLayout.setVisibility(View.VISIBLE);
                } else {
                    shippingLayout.setVisibility(View.GONE);
                }
            } else {
                shippingLayout.setVisibility(View.GONE);
            }

            // dueDateString counts toward showing the section, but is only shown here when terms
            // exist.
            if (invoice.realmGet$terms() != null) {
                if (invoice.realmGet$terms().realmGet$orderTerms() != null
                        || dueDateString != null
                        || invoice.realmGet$terms().realmGet$orderRef() != null) {
                    if (invoice.realmGet$terms().realmGet$orderTerms() != null && !invoice.realmGet$terms().realmGet$orderTerms().trim().isEmpty()) {
                        orderTerms.setText(invoice.realmGet$terms().realmGet$orderTerms());
                    } else {
                        orderTermsContainer.setVisibility(View.GONE);
                    }
                    if (Utils.isNotEmpty(dueDateString)) {
                        dueDate.setText(dueDateString);
                    } else {
                        dueDateContainer.setVisibility(View.GONE);
                    }
                    if (invoice.realmGet$terms().realmGet$orderRef() != null && !invoice.realmGet$terms().realmGet$orderRef().trim().isEmpty()) {
                        orderRef.setText(invoice.realmGet$terms().realmGet$orderRef());
                    } else {
                        orderRefContainer.setVisibility(View.GONE);
                    }
                    termsLayout.setVisibility(View.VISIBLE);
                } else {
                    orderTermsContainer.setVisibility(View.GONE);
                    dueDateContainer.setVisibility(View.GONE);
                    orderRefContainer.setVisibility(View.GONE);
                    termsLayout.setVisibility(View.GONE);
                }
            } else {
                orderTermsContainer.setVisibility(View.GONE);
                dueDateContainer.setVisibility(View.GONE);
                orderRefContainer.setVisibility(View.GONE);
                termsLayout.setVisibility(View.GONE);
            }

            // These three rows run after the terms block and set termsLayout to VISIBLE. They can
            // show the section even when terms is null or the terms block hid it, so they must
            // stay after that block.
            if (Utils.isNotEmpty(invoice.realmGet$lrRrNo())) {
                lrRrContainer.setVisibility(View.VISIBLE);
                lrRrNo.setText(invoice.realmGet$lrRrNo());
                termsLayout.setVisibility(View.VISIBLE);
            } else {
                lrRrContainer.setVisibility(View.GONE);
            }

            if (invoice.realmGet$lrRrDate() > 0) {
                termsLayout.setVisibility(View.VISIBLE);
                lrRrDateView.setText(DateTimeUtils.formatDateTimeInDDMMMFormat(invoice.realmGet$lrRrDate()));
                lrRrDateContainer.setVisibility(View.VISIBLE);
            } else {
                lrRrDateContainer.setVisibility(View.GONE);
            }

            if (invoice.realmGet$motorVehicleNumber() != null && !invoice.realmGet$motorVehicleNumber().trim().isEmpty()) {
                motorVehicleContainer.setVisibility(View.VISIBLE);
                motorVehicleNo.setText(invoice.realmGet$motorVehicleNumber());
                termsLayout.setVisibility(View.VISIBLE);
            } else {
                motorVehicleContainer.setVisibility(View.GONE);
            }

            // Only the last e-way bill in the list is shown.
            if (Utils.isNotEmpty(invoice.realmGet$ewayBills())) {
                EwayBill ewayBill = invoice.realmGet$ewayBills().get(invoice.realmGet$ewayBills().size() - 1);
                if (ewayBill != null && Utils.isNotEmpty(ewayBill.realmGet$billNo())) {
                    ewayBillNo = ewayBill.realmGet$billNo();
                }
            }

            if (Utils.isNotEmpty(ewayBillNo)) {
                billNoView.setText(ewayBillNo);
                ewayBillLayout.setVisibility(View.VISIBLE);
            } else {
                ewayBillLayout.setVisibility(View.GONE);
            }

            // A status passed in the extras takes precedence; it is computed from the invoice only
            // when absent.
            if (!Utils.isNotEmpty(status)) {
                status = new CalculateInvoicesPaymentStatus().getInvoicePaymentStatus(invoice, useNoiseLessFields);
            }
            if (Utils.isNotEmpty(status)) {
                statusLayout.setVisibility(View.VISIBLE);
                // Only these three statuses, matched ignoring case, change the icon and tint. Any
                // other non-empty status shows its text with the layout's default icon and tint.
                if ("Paid".equalsIgnoreCase(status)) {
                    statusIcon.setImageResource(R.drawable.ic_invoice_paid);
                    statusLayout.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.success_main));
                } else if ("Partially Paid".equalsIgnoreCase(status)) {
                    statusIcon.setImageResource(R.drawable.ic_invoice_partially_paid);
                    statusLayout.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.warning_main));
                } else if ("Unpaid".equalsIgnoreCase(status)) {
                    statusIcon.setImageResource(R.drawable.ic_invoice_pending);
                    statusLayout.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.secondary));
                }
                invoiceStatusView.setText(status);
            } else {
                statusLayout.setVisibility(View.GONE);
            }
            updateButtonText();
            // Delays sharing by 200 ms on this thread's looper, so it runs after onCreate has
            // returned and all fields above are set.
            if (shareOnOpen) {
                new Handler().postDelayed(this::shareInvoice, 200);
            }
        } else {
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
        }
    }
}
