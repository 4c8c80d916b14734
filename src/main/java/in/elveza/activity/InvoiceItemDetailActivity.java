/*
 * Shows one sales or purchase voucher from the current company's Realm and turns it into shareable
 * output: plain text, an A4 PDF, or a narrow receipt-style PDF for small printers. onCreate loads
 * the invoice, its party ledger and the GST ledgers among its charges once, fills the views, and
 * leaves those objects in fields that every later share and print path reads. A PDF is built in
 * two steps whose order matters. First a header method builds invoiceDetailedHeader and sets
 * isDebitNote; then an elements method adds the item table, which refills gstDetailItemList, and
 * the footer, whose tax table reads that map. Sharing is driven by callbacks from the share sheet,
 * the customize sheet, the payment-link dialog and the print-size sheet, and each records the
 * chosen action in sharePrintAction before a request is built.
 */
package in.elveza.activity;

import android.graphics.drawable.LayerDrawable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.button.MaterialButton;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPTable;

import in.elveza.R;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.GstDetailItem;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Invoice;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.CustomTextView;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import butterknife.ButterKnife;
import com.norritro.androidcore.util.DateTimeUtils;
import in.elveza.analytics.Analytics;
import in.elveza.async.CalculateInvoicesPaymentStatus;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.framework.Injector;
import in.elveza.impl.CleverTapService;
import in.elveza.pojo.PosInvoiceDetails;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.EwayBill;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.GstSlabRate;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.RateDetail;
import in.elveza.pojo.realm.StateWiseDetail;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import java.util.HashMap;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import butterknife.OnClick;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.norritro.androidcore.config.LocalConfig;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.pojo.CompanySetting;
import in.elveza.utils.ShareUtils;
import in.elveza.view.BadgeDrawable;
import java.io.File;
import java.util.Collections;
import in.elveza.pojo.realm.DeliveryNoteDetail;
import io.realm.RealmList;
import java.io.IOException;
import com.norritro.androidcore.util.Ln;
import in.elveza.pojo.realm.OrderNumberDate;
import in.elveza.pojo.realm.StringItem;
import java.util.Arrays;
import in.elveza.pojo.realm.BatchAllocation;
import com.itextpdf.text.PageSize;
import in.elveza.ShareRequest;
import in.elveza.core.Constants;
import in.elveza.dao.CompanyDao;
import in.elveza.utils.EnglishNumberToWords;
import org.joda.time.DateTime;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import com.itextpdf.text.Paragraph;
import com.norritro.androidcore.util.NetworkUtils;
import in.elveza.pojo.CompanyDetail;
import in.elveza.pojo.MerchantPayment.InvoiceMerchantPayment;
import in.elveza.pojo.MerchantPayment.MerchantInvoice;
import in.elveza.pojo.User;
import in.elveza.pojo.realm.Feature;
import in.elveza.utils.PdfFooter;
import in.elveza.utils.aescross.DottedCellBorder;
import in.elveza.fragment.ListPrintSizeBottomSheetFragment;

/**
 * The activity itself is the callback for the share view, the customize-share bottom sheet and the
 * payment-link dialog, so their interface methods run on this instance.
 *
 * Read-only detail screen for one invoice, looked up by the "id" intent extra. Everything is built
 * once in onCreate from the current company's Realm.
 *
 * Holds the invoice being shown and the GST data used to build its tax summary table for the PDF.
 *
 * USED : to show the Detail related sales/purchase
 *
 * Builds the PDF tables for the item list, the tax and charge breakdown, and the
 * signature and company blocks for Bluetooth printer output.
 *
 * Activity for an invoice that handles sharing, printing and payment-link callbacks.
 */
public class InvoiceItemDetailActivity extends ActivityBase implements ShareView.OnSharePrintClicked,
        CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack {
    /**
     * Request code for the invoice share settings screen. onActivityResult reopens the share sheet
     * whenever this code comes back, whatever the result code, so leaving the settings screen by
     * any route still continues the share flow.
     */
    private static final int INVOICE_SHARE_SETTING = 1000;
    @BindView(com.singular.sdk.R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.share_now)
    protected MaterialButton shareNowButton;

    /**
     * Shows the invoice total as stored, which includes charges and additional ledgers; netAmount,
     * by contrast, shows only the sum of item amounts.
     */
    @BindView(R.id.gross_total)
    protected CustomTextView grossTotal;

    @BindView(R.id.date)
    protected TextView date;

    /**
     * Despite the field name, this view shows the party ledger's name, set from partyLedger in
     * onCreate.
     */
    @BindView(R.id.party_name)
    protected TextView companyName;

    @BindView(R.id.reference_date)
    protected TextView referenceDateView;

    @BindView(R.id.reference_no)
    protected TextView referenceNoView;

    @BindView(R.id.invoice_narration)
    protected TextView invoiceNarration;

    @BindView(R.id.amount_paid_value)
    protected TextView amountPaidValueView;

    @BindView(R.id.pending_amount_value)
    protected TextView pendingAmountValueView;

    @BindView(R.id.amount_paid_header)
    protected RelativeLayout amountPaidView;

    @BindView(R.id.pending_amount_layout)
    protected RelativeLayout pendingAmountView;

    /**
     * Receives the sum of item amounts computed in onCreate's item loop, so it can differ from
     * grossTotal whenever the invoice has charges or other ledgers.
     */
    @BindView(R.id.net_amount)
    protected CustomTextView netAmount;

    @BindView(R.id.reference)
    protected TextView referenceView;

    @BindView(R.id.no_result)
    protected ElveZaMessageView noResult;

    /**
     * Receives one inflated row per item; tapping a row opens that item's godown and batch list.
     */
    @BindView(R.id.item_layout)
    protected LinearLayout itemsLayout;

    @BindView(R.id.bill_header)
    protected RelativeLayout invoiceAmountView;

    @BindView(R.id.invoice_amount_value)
    protected TextView invoiceAmountValueView;

    @BindView(R.id.item_container)
    protected LinearLayout itemContainer;

    /**
     * Receives one row per POS payment entry of the invoice.
     */
    @BindView(R.id.payment_layout)
    protected LinearLayout posPaymentLayout;

    @BindView(R.id.narration_container)
    protected LinearLayout narrationLayout;

    @BindView(R.id.ship_document_no)
    protected TextView shipDocumentNo;

    @BindView(R.id.final_destination)
    protected TextView finalDestination;

    @BindView(R.id.shipped_by)
    protected TextView shippedBy;

    @BindView(R.id.bill_container)
    protected RelativeLayout partialPaymentLayout;

    /**
     * Shows the invoice total with comma formatting beside the party name.
     */
    @BindView(R.id.invoice_bill_amount)
    protected TextView invoiceAmount;

    @BindView(R.id.shipping_container)
    protected LinearLayout shippingLayout;

    @BindView(R.id.order_terms)
    protected TextView orderTerms;

    @BindView(R.id.order_ref)
    protected TextView orderRef;

    @BindView(R.id.bill_no)
    protected TextView billNoView;

    @BindView(R.id.order_no)
    protected TextView orderNoView;

    @BindView(R.id.order_no_list)
    protected TextView orderNoList;
    @BindView(R.id.entered_by)
    protected TextView enteredByView;
    @BindView(R.id.entered_by_name)
    protected TextView enteredByNameView;

    @BindView(R.id.title)
    protected TextView title;

    @BindView(R.id.status_layout)
    protected RelativeLayout statusLayout;

    @BindView(R.id.due_date)
    protected TextView dueDate;

    @BindView(R.id.invoice_status)
    protected TextView invoiceStatusView;

    @BindView(R.id.ic_status)
    protected AppCompatImageView statusIcon;

    @BindView(R.id.net_amount_layout)
    protected RelativeLayout netAmountLayout;

    @BindView(R.id.inv_due_date)
    protected TextView invoiceDueDate;

    /**
     * A TextView despite the layout-like name; it is the label paired with invoiceDueDate and is
     * hidden together with it when the invoice has no positive date.
     */
    @BindView(R.id.due_date_layout)
    protected TextView invoiceDueDateHeading;

    @BindView(R.id.terms_container)
    protected LinearLayout termsLayout;

    /**
     * Shown only when the latest e-way bill on the invoice has a bill number; its clickable parts
     * open EwayDetailActivity.
     */
    @BindView(R.id.eway_bill_layout)
    protected LinearLayout ewayBilllayout;

    @BindView(R.id.due_date_container)
    protected RelativeLayout dueDateContainer;

    @BindView(R.id.lr_rr_container)
    protected RelativeLayout lrRrContainer;

    @BindView(R.id.lr_rr_no)
    protected TextView lrRrNo;

    @BindView(R.id.bill_layout_container)
    protected RelativeLayout billLayoutContainer;

    @BindView(R.id.payment_container)
    protected RelativeLayout paymentContainer;

    @BindView(R.id.refrence_layout)
    protected RelativeLayout referenceNoLayout;

    @BindView(R.id.refrence_date_layout)
    protected RelativeLayout referenceDateLayout;

    @BindView(R.id.order_ref_container)
    protected RelativeLayout orderRefContainer;

    @BindView(R.id.final_destination_container)
    protected RelativeLayout finalDestinationContainer;

    @BindView(R.id.ship_document_no_container)
    protected RelativeLayout shipDocumentNoContainer;

    @BindView(R.id.shipped_by_container)
    protected RelativeLayout shippedByContainer;

    @BindView(R.id.lr_rr_date_container)
    protected RelativeLayout lrRrDateContainer;

    @BindView(R.id.lr_rr_date)
    protected TextView lrRrDateView;

    @BindView(R.id.motor_vehicle_container)
    protected RelativeLayout motorVehicleContainer;

    @BindView(R.id.motor_vehicle_no)
    protected TextView motorVehicleNo;

    @BindView(R.id.order_terms_container)
    protected RelativeLayout orderTermsContainer;

    /**
     * Receives one row per additional ledger and then one row per charge, in that order, so
     * ledgers always appear above charges on screen.
     */
    @BindView(R.id.vat_round_off_layout)
    protected LinearLayout vatRoundOffLayout;

    /**
     * Payment status label; "Paid", "Partially Paid" and "Unpaid" are the values styled in
     * onCreate. It comes from the "status" extra when present, otherwise it is computed once in
     * onCreate. Any value other than "Paid" adds payment text to text shares and, with merchant
     * payment enabled, routes PDF and text shares through the payment-link prompt.
     */
    private String status;
    /**
     * Payment link returned by the payment-link dialog. It stays null until that dialog answers
     * and becomes an empty string on failure. formatShareBillData and the PDF footer both read it,
     * so SuccessFetchPayment stores it before calling shareAsync.
     */
    private String paymentUrl;

    /**
     * Opened in onCreate for the current company and closed in onDestroy; every DAO lookup and
     * every managed object held by this activity belong to it.
     */
    private Realm realm;
    /**
     * Loaded from the "id" extra in onCreate. The builder methods dereference it without checks,
     * so the share and print callbacks rely on onCreate having found it.
     */
    private Invoice invoice;

    /**
     * Customers that act as GST ledgers among the invoice charges. A non-empty list turns isGst
     * on, their duty heads become the tax table's columns, and the footer adds the tax table only
     * while this list has entries.
     */
    private List<Customer> gstLedgers = new ArrayList<>();
    /**
     * Party ledger looked up by the invoice's party id. Its name, address, contact and tax numbers
     * feed the screen, the text share, the PDF address blocks and the purchase signatory line.
     */
    private Customer partyLedger;

    /**
     * Share sheet created in doItLater. shareAsync and the print paths call its async methods
     * directly, so they depend on doItLater having run first in this activity.
     */
    private ShareView dialogFrag;
    private CompanyObject currentCompany;
    /**
     * Sum of the per-ledger tax totals that taxTableFormat writes; invoiceFooterFormat reads it
     * immediately after building the tax table to decide whether to print the tax amount in words.
     */
    private double totalTax = 0;
    /**
     * True when at least one charge maps to a GST ledger. It adds the HSN column to both PDF item
     * tables and the HSN lines on screen; invoiceItemChargePdfFormat forces it false when there is
     * no invoice.
     */
    private boolean isGst = false;
    /**
     * LinkedHashMap keeps insertion order, so GST details iterate in the order they were added
     * rather than in hash order.
     *
     * Insertion order is kept, and each entry becomes one body row of the tax table in that order.
     */
    private Map<String, GstDetailItem> gstDetailItemList = new LinkedHashMap<String, GstDetailItem>();
    /**
     * Last share or print choice, one of the PDF, CSV, TEXT or PRINT constants.
     * performShareAction, shareAsync and the print-size callbacks branch on it, so each click
     * handler sets it before building anything.
     */
    private String sharePrintAction = "";
    /**
     * Formatted due date from onCreate; the terms section, the text share and the A4 payment-terms
     * cell all reuse this string instead of recomputing it.
     */
    private String dueDateString;


    /**
     * Reset and recomputed by getFileHeader and getFileHeaderForBTPrinter from voucher types under
     * "Debit Note". The signatory line and invoiceFooterFormat read it afterwards, so a header
     * method must run first in each request.
     */
    private boolean isDebitNote = false;
    /**
     * Becomes true when the on-screen share button is used rather than the toolbar icon, and is
     * passed to every share analytics event; nothing resets it during this activity instance.
     */
    private boolean onFabShareButtonClicked = false;
    /**
     * Mirrors the company's master-name-migration flag. When true, items, charges and parties are
     * matched by noiseless ids and shown through the two name maps below.
     */
    private boolean useNoiseLessFields = false;

    /**
     * Noiseless ledger id to display name; filled in onCreate only when useNoiseLessFields is
     * true, otherwise it stays empty.
     */
    private Map<String, String> customerNameMap = new LinkedHashMap<String, String>();
    /**
     * Noiseless inventory id to display name; filled under the same condition as customerNameMap.
     */
    private Map<String, String> inventoryNameMap = new LinkedHashMap<String, String>();

    /**
     * Page rectangle for printing. onPrintClicked or the print-size sheet sets it, and
     * getElementsForBTPrinter replaces it with one whose height fits the receipt content.
     */
    private Rectangle pageSize;
    /**
     * Header table built as a side effect of getFileHeader or getFileHeaderForBTPrinter and placed
     * first by getElements or getElementsForBTPrinter.
     */
    private PdfPTable invoiceDetailedHeader;
    /**
     * Running height of the receipt PDF in points, summed from each table's measured height while
     * the small-printer elements are built, then used as the page height.
     */
    private float tableHeight = 0;
    private int lineCount = 0;
    /**
     * Share icon from the menu, kept so onShareClicked can clear its badge later.
     */
    private LayerDrawable iconShare;
    /**
     * Order numbers of the invoice; null when empty, which hides the order number rows and leaves
     * the A4 order number cell blank.
     */
    private String orderNos;

    /**
     * Usable width of small-printer tables: the page width minus the 16-point left and right
     * margins set in performShareActionForBTPrinter.
     */
    private float pageWidth = 0;

    /**
     * Marks number of the last item in onCreate's loop that has one other than "0". When set, the
     * A4 item table gains a marks column and getColumnWidths reserves 6 units for it; each row
     * still prints its own item's value.
     */
    private String marksNo;
    /**
     * Package number of the last item that has one other than "0"; it controls the package column
     * exactly as marksNo controls the marks column.
     */
    private String packageNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_item_detail);
        Injector.getComponent().inject(this);

        // Binding looks the annotated ids up in the layout inflated by setContentView above, so
        // the two calls cannot swap places.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The action bar title is cleared here; the voucher number is put on the toolbar further
        // down once the invoice is known.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Without extras invoiceId stays null and is passed as is to InvoiceDao.getById.
        String invoiceId = null;
        if (getIntent().getExtras() != null) {
            invoiceId = getIntent().getExtras().getString("id");
            status = getIntent().getExtras().getString("status");
        }

        // currentCompany is needed both for the image downloads below and for every per-company
        // LocalConfig key used later.
        currentCompany = CompanyObject.getCurrCompany(context);

        // Logo and signature are saved to device storage here because the PDF builders only add
        // those images when the local file already exists at share time.
        if ((currentCompany != null) && (currentCompany.realmGet$companySettings() != null)) {
            ImageUtils.saveImage(context, currentCompany, null);
            ImageUtils.downloadSignatureFromS3(context, currentCompany, null);
        }

        realm = RealmUtils.getCurrentRealm();

        // Without a company or an open Realm nothing can be looked up, so the screen closes.
        if ((currentCompany == null) || (realm == null)) {
            Toast.makeText(context, "Sorry, company not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Decides for the whole activity whether ids are matched through noiseless fields.
        useNoiseLessFields = currentCompany.realmGet$masterNameMigrationPerformed();

        invoice = InvoiceDao.getById(realm, invoiceId);

        // Every step below dereferences invoice, so setup stops here with a toast; the activity is
        // not finished on this path.
        if (invoice == null) {
            Toast.makeText(context, "Sorry no voucher detail found", Toast.LENGTH_SHORT).show();
            return;
        }

        // A user without permission for this voucher type gets a toast and the screen closes
        // before any data is shown.
        if (!UserRole.isVoucherTypePermitted(realm, context, invoice.realmGet$customType())) {
            Toast.makeText(context, context.getResources().getString(R.string.no_voucher_permission), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Example: customId "42" gives a title made of the voucher-number label followed by "42";
        // a blank id leaves the label alone.
        if (invoice.realmGet$customId() != null && !invoice.realmGet$customId().trim().isEmpty()) {
            toolbar.setTitle(String.format("%s %s", getResources().getString(R.string.voucher_no), invoice.realmGet$customId()));
        } else {
            toolbar.setTitle(getResources().getString(R.string.voucher_no));
        }

        // The party is matched by name or by noiseless id depending on useNoiseLessFields, which
        // is also what getPartyId uses to pick its key.
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = invoice.getPartyId(useNoiseLessFields);
        searchRequest.useNoiseLessFields = useNoiseLessFields;
        partyLedger = CustomerDao.getByName(realm, searchRequest);

        // The party name is needed right below, so setup stops when the ledger is missing.
        if (partyLedger == null) {
            Toast.makeText(context, "Sorry no party detail found", Toast.LENGTH_SHORT).show();
            return;
        }

        // The name maps are loaded only in migration mode; otherwise they stay empty and item and
        // ledger ids are shown as stored.
        if (useNoiseLessFields) {
            customerNameMap = CustomerDao.getCustomersNoiseLessNameMap(realm, context);
            inventoryNameMap = InventoryDao.getInventoriesNoiseLessNameMap(realm, context);
        }

        if (invoice != null && Utils.isNotEmpty(invoice.getOrderNumbers())) {
            orderNos = invoice.getOrderNumbers();
        }

        // GST mode is inferred from the charges: if any charge ledger is a GST ledger, isGst turns
        // on and item rows show HSN codes and per-duty-head rates.
        gstLedgers = Charge.getGstLedgerList(invoice.realmGet$charges(), useNoiseLessFields);
        if (gstLedgers != null && gstLedgers.size() > 0) {
            isGst = true;
        }

        // The voucher type is logged as the map key with an empty value.
        if (invoice.realmGet$type() != null && !invoice.realmGet$type().trim().isEmpty()) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put(invoice.realmGet$type(), "");
            Analytics.logEvent("Voucher Detail", map);
        }

        companyName.setText(partyLedger.realmGet$name());
        invoiceAmount.setText(Utils.formatCommaSeparatedDecimalNumber(context, invoice.realmGet$total()));

        if (Utils.isNotEmpty(invoice.realmGet$customType())) {
            toolbar.setSubtitle(invoice.realmGet$customType());
        }

        // A zero or negative date hides both due date views and leaves dueDateString null, which
        // also hides the due date row in the terms section.
        if (invoice != null && invoice.realmGet$date() > 0) {
            date.setText(String.format("%s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()).toUpperCase()));
            // With terms, the due date is computed by Utils.getInvoiceDueDate from the terms' due
            // date text and the invoice date; without terms it falls back to the invoice date
            // itself, upper-cased like the date view.
            if (invoice.realmGet$terms() != null) {
                dueDateString =   DateTimeUtils.formatDateTimeInDDMMMYYFormat(Utils.getInvoiceDueDate(invoice.realmGet$terms().realmGet$dueDate(), invoice.realmGet$date()));
            } else {
                dueDateString = String.format("%s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()).toUpperCase());
            }

            invoiceDueDate.setText(dueDateString);
            invoiceDueDate.setVisibility(View.VISIBLE);
            invoiceDueDateHeading.setVisibility(View.VISIBLE);

        } else {
            invoiceDueDate.setVisibility(View.GONE);
            invoiceDueDateHeading.setVisibility(View.GONE);
        }

        // showBillLayout turns true if any of order numbers, reference number or reference date is
        // shown, so the container hides only when all three rows are hidden.
        boolean showBillLayout = false;
        if (Utils.isNotEmpty(orderNos)) {
            orderNoView.setVisibility(View.VISIBLE);
            orderNoList.setVisibility(View.VISIBLE);
            orderNoList.setText(orderNos);
            showBillLayout = true;
        } else {
            orderNoView.setVisibility(View.GONE);
            orderNoList.setVisibility(View.GONE);
        }

        String refNos = "";
        if (invoice.realmGet$tallyReference() != null && !invoice.realmGet$tallyReference().trim().isEmpty()) {
            refNos += invoice.realmGet$tallyReference();
        }

        if (!refNos.trim().isEmpty()) {
            referenceNoLayout.setVisibility(View.VISIBLE);
            referenceNoView.setText(refNos);
            showBillLayout = true;
        } else {
            referenceNoLayout.setVisibility(View.GONE);
        }

        String refDateStr = "";
        // Reference dates at or below this threshold are treated as absent and leave the row
        // hidden.
        if (invoice.realmGet$refDate() > 1000000) {
            refDateStr = DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$refDate());
        }

        if (Utils.isNotEmpty(refDateStr)) {
            referenceDateLayout.setVisibility(View.VISIBLE);
            referenceDateView.setText(refDateStr);
            showBillLayout = true;
        } else {
            referenceDateLayout.setVisibility(View.GONE);
        }

        if (showBillLayout) {
            billLayoutContainer.setVisibility(View.VISIBLE);
        } else {
            billLayoutContainer.setVisibility(View.GONE);
        }

        if (Utils.isNotEmpty(invoice.realmGet$enteredBy())) {
            enteredByView.setVisibility(View.VISIBLE);
            enteredByNameView.setVisibility(View.VISIBLE);
            enteredByNameView.setText(invoice.realmGet$enteredBy());
        } else {
            enteredByView.setVisibility(View.GONE);
            enteredByNameView.setVisibility(View.GONE);
        }

        // Only item amounts are added; the result feeds netAmount while grossTotal shows the
        // stored invoice total.
        double totalAmount = 0;
        if (invoice.realmGet$items() != null && invoice.realmGet$items().size() > 0) {
            itemContainer.setVisibility(View.VISIBLE);
            // The loop variable is final so the click listener created for each row captures its
            // own item.
            for (final Item item : invoice.realmGet$items()) {
                // Later items overwrite earlier values, so marksNo and packageNo end up with the
                // last non-"0" value; only their emptiness is used by the PDF column logic.
                if (Utils.isNotEmpty(item.realmGet$marksNo()) && !"0".equalsIgnoreCase(item.realmGet$marksNo())) {
                    marksNo = item.realmGet$marksNo();
                }
                if (Utils.isNotEmpty(item.realmGet$packageNo()) && !"0".equalsIgnoreCase(item.realmGet$packageNo())) {
                    packageNo = item.realmGet$packageNo();
                }
                // Inflated without a parent so the row can be added to itemsLayout afterwards.
                View itemView = getLayoutInflater().inflate(R.layout.view_bill_item, null, false);

                TextView itemNameView = (TextView) itemView.findViewById(R.id.item_name);
                TextView qtyView = (TextView) itemView.findViewById(R.id.qty_rate_vat);
                CustomTextView amountView = (CustomTextView) itemView.findViewById(R.id.item_amount);
                TextView descriptionView = (TextView) itemView.findViewById(R.id.item_desc);
                TextView hsnView = (TextView) itemView.findViewById(R.id.hsn_code);

                // The stored item id is the display name unless the noiseless map holds a
                // non-empty name for it.
                String itemName = item.realmGet$id();
                if (useNoiseLessFields && Utils.isNotEmpty(inventoryNameMap.get(item.realmGet$noiseLessId()))) {
                    itemName = inventoryNameMap.get(item.realmGet$noiseLessId());
                }
                itemNameView.setText(itemName);

                String description = Item.getItemDescription(item, useNoiseLessFields);

                if (Utils.isNotEmpty(description)) {
                    descriptionView.setVisibility(View.VISIBLE);
                    descriptionView.setText(description);
                } else {
                    descriptionView.setVisibility(View.GONE);
                }

                // Example: quantity text from Item.getQuantityUnit, alternate quantity 2.0 in
                // "Box", rate 150 per "Nos" and discount "5" give "Qty: <quantity> (2.0 Box)",
                // then "Rate: <formatted 150> / Nos", then "Disc: 5%" on separate lines. The
                // alternate quantity is a double, so it prints with a decimal part.
                String qtyStr = "Qty: ";
                qtyStr += Item.getQuantityUnit(context, item.realmGet$accQuantity(), item.realmGet$subQuantity(), item.realmGet$mainUnit(), true);
                if (item.realmGet$alternateQuantity() != 0 && item.realmGet$alternateUnit() != null) {
                    qtyStr += " (" + item.realmGet$alternateQuantity() + " " + item.realmGet$alternateUnit() + ")";
                    qtyStr += "\nRate: " + Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate());
                } else {
                    qtyStr += "\nRate: " + Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate());
                }
                if (item.realmGet$rateUnit() != null) {
                    qtyStr += " / " + item.realmGet$rateUnit();
                }
                // The discount is stored as text and parsed with Double.valueOf, so any non-empty
                // value must be numeric; "0" or "0.0" add no discount line.
                if ((Utils.isNotEmpty(item.realmGet$discount())) && (Double.valueOf(item.realmGet$discount()) != 0)) {
                    qtyStr += "\nDisc: " + item.realmGet$discount() + "%";
                }
                qtyView.setText(qtyStr);

                // HSN lines are built only in GST mode and only when the item's GST detail for the
                // invoice date has an HSN code; otherwise the view is hidden.
                if (isGst) {
                    GstDetail gstDetail = Inventory.getGstDetail(context, itemName, true, invoice.realmGet$date(), useNoiseLessFields);
                    if (gstDetail != null && gstDetail.realmGet$hsnCode() != null) {
                        // dutyHeads stops one duty head from being listed twice when several
                        // charges point to ledgers with the same head.
                        List<String> dutyHeads = new ArrayList<>();
                        hsnView.setVisibility(View.VISIBLE);
                        String itemHsn = String.format("HSN/SAC: %s", gstDetail.realmGet$hsnCode());

                        SearchRequest request = new SearchRequest();
                        // Each charge's ledger is looked up and a rate line is added only when its
                        // duty head matches a rate detail head; charges whose ledgers are not duty
                        // heads find no match and add nothing.
                        for (Charge charge : invoice.realmGet$charges()) {
                            request.partyId = charge.getChargeId(useNoiseLessFields);
                            request.useNoiseLessFields = useNoiseLessFields;
                            Customer ledger = CustomerDao.getByName(realm, request);
                            if (gstDetail.realmGet$stateWiseDetails() != null && gstDetail.realmGet$stateWiseDetails().size() > 0) {

                                // Only the first state-wise detail of the GST detail is read.
                                StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0);
                                if (stateWiseDetail != null) {
                                    // Calculation types other than "on value" pick a slab by the
                                    // item rate; "on value" and null types go to the else branch
                                    // and use the flat rate details.
                                    if (gstDetail.realmGet$calculationType() != null && !GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                                        if (stateWiseDetail.realmGet$gstSlabRates() != null && stateWiseDetail.realmGet$gstSlabRates().size() > 0) {
                                            // Slab rule: the first slab whose toItemRate is at
                                            // least the item rate wins; if none matches before the
                                            // last slab, the last slab is taken. Example with
                                            // bounds 1000, 5000 and 99999: rate 2500 fails the
                                            // first, matches the second and stops; rate 200000
                                            // matches none, so the last slab's rates are used.
                                            int count = 0;
                                            double rate = item.realmGet$rate();
                                            List<RateDetail> rateDetails = null;
                                            for (GstSlabRate gstSlabRate : stateWiseDetail.realmGet$gstSlabRates()) {
                                                if (count == stateWiseDetail.realmGet$gstSlabRates().size() - 1) {
                                                    if (rateDetails == null) {
                                                        rateDetails = gstSlabRate.realmGet$rateDetails();
                                                    } else {
                                                        if (gstSlabRate.realmGet$toItemRate() >= rate) {
                                                            rateDetails = gstSlabRate.realmGet$rateDetails();
                                                        }
                                                    }
                                                    break;
                                                } else {
                                                    if (gstSlabRate.realmGet$toItemRate() >= rate) {
                                                        rateDetails = gstSlabRate.realmGet$rateDetails();
                                                    }
                                                    if (rateDetails != null) {
                                                        break;
                                                    }
                                                }
                                                count++;
                                            }
                                            if (rateDetails != null && rateDetails.size() > 0) {
                                                for (RateDetail rateDetail : rateDetails) {
                                                    // Zero-rate details are skipped, so a 0 % head adds
                                                    // no line.
                                                    if (ledger != null && ledger.realmGet$gstDutyHead() != null && ledger.realmGet$gstDutyHead().equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead()) && rateDetail.realmGet$gstRate() != 0 && !dutyHeads.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                                        dutyHeads.add(rateDetail.realmGet$gstRateDutyHead());
                                                        itemHsn += "\n" + ledger.realmGet$name() + " : " + Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + "%";
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // In flat-rate mode the rate detail equal to this charge's
                                        // tax is preferred; a detail for the same head with a
                                        // different rate is kept as otherRate in case no exact
                                        // match appears.
                                        if (stateWiseDetail.realmGet$rateDetails() != null && stateWiseDetail.realmGet$rateDetails().size() > 0) {
                                            RateDetail rateDetail = null;
                                            RateDetail otherRate = null;
                                            for (RateDetail rateDetailValue : stateWiseDetail.realmGet$rateDetails()) {
                                                if (ledger != null && ledger.realmGet$gstDutyHead() != null && ledger.realmGet$gstDutyHead().equalsIgnoreCase(rateDetailValue.realmGet$gstRateDutyHead()) && !dutyHeads.contains(rateDetailValue.realmGet$gstRateDutyHead())) {
                                                    if (rateDetailValue.realmGet$gstRate() == charge.realmGet$tax()) {
                                                        rateDetail = rateDetailValue;
                                                        dutyHeads.add(rateDetailValue.realmGet$gstRateDutyHead());
                                                        itemHsn += "\n" + ledger.realmGet$name() + " : " + Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetailValue.realmGet$gstRate()) + "%";
                                                    } else {
                                                        otherRate = rateDetailValue;
                                                    }
                                                }
                                            }
                                            // Fallback example: the ledger's head is CGST, the
                                            // only CGST detail is 9 and the charge tax is 6; no
                                            // exact match exists, so the line shows the ledger
                                            // name with 9 % from otherRate.
                                            if (rateDetail == null && otherRate != null && ledger != null) {
                                                dutyHeads.add(otherRate.realmGet$gstRateDutyHead());
                                                itemHsn += "\n" + ledger.realmGet$name() + " : " + Utils.formatCommaSeparatedDecimalNumberForQuantity(context, otherRate.realmGet$gstRate()) + "%";
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        hsnView.setText(itemHsn);
                    } else {
                        hsnView.setVisibility(View.GONE);
                    }
                } else {
                    hsnView.setVisibility(View.GONE);
                }
                amountView.setTextAmount(item.realmGet$amount());
                // The item travels as a Parcelable in the "item" extra, so the next screen needs
                // no Realm lookup to show it.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(InvoiceItemDetailActivity.this, ItemGodownBatchListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("item", item);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                itemsLayout.addView(itemView);
                totalAmount += item.realmGet$amount();
            }
        } else {
            itemContainer.setVisibility(View.GONE);
        }


        // The net amount row appears only when there are items, matching the item container's
        // visibility.
        if (invoice.realmGet$items() != null && invoice.realmGet$items().size() > 0) {
            netAmountLayout.setVisibility(View.VISIBLE);
            netAmount.setTextAmount(totalAmount);
        } else {
            netAmountLayout.setVisibility(View.GONE);
        }
        // Each POS row joins the payment type and the entry name with ": ", dropping the name when
        // it equals the type ignoring case. Example: type "Card" with name "Card" shows "Card";
        // with name "Counter 2" it shows "Card: Counter 2".
        if (Utils.isNotEmpty(invoice.realmGet$posInvoiceDetails())) {
            paymentContainer.setVisibility(View.VISIBLE);
            for (PosInvoiceDetails details : invoice.realmGet$posInvoiceDetails()) {
                View paymentView = getLayoutInflater().inflate(R.layout.view_bill_detail, null, false);

                TextView billNameView = (TextView) paymentView.findViewById(R.id.bill_name);
                CustomTextView billAmountView = (CustomTextView) paymentView.findViewById(R.id.bill_amount);

                StringBuilder name = new StringBuilder();
                if (Utils.isNotEmpty(details.realmGet$paymentType())) {
                    name.append(details.realmGet$paymentType());
                }
                if (Utils.isNotEmpty(details.realmGet$name()) && !details.realmGet$name().equalsIgnoreCase(details.realmGet$paymentType())) {
                    name.append(": ").append(details.realmGet$name());
                }

                billNameView.setText(name);
                billAmountView.setTextAmount(details.realmGet$amount());
                posPaymentLayout.addView(paymentView);
            }
        } else {
            paymentContainer.setVisibility(View.GONE);
        }

        // Keys are ledger ids, swapped for display names in migration mode; these rows always
        // precede the charge rows.
        Map<String, Double> otherLedgers = invoice.getAdditionalLedgers(useNoiseLessFields);
        for (Map.Entry<String, Double> entry : otherLedgers.entrySet()) {
            View chargesView = getLayoutInflater().inflate(R.layout.view_bill_detail, null, false);

            TextView billNameView = (TextView) chargesView.findViewById(R.id.bill_name);
            CustomTextView chargeAmountView = (CustomTextView) chargesView.findViewById(R.id.bill_amount);

            String name = entry.getKey();
            if (useNoiseLessFields && Utils.isNotEmpty(customerNameMap.get(entry.getKey()))) {
                name = customerNameMap.get(entry.getKey());
            }

            billNameView.setText(name);
            chargeAmountView.setTextAmount(entry.getValue());
            vatRoundOffLayout.addView(chargesView);
        }

        if (invoice.realmGet$charges() != null) {
            for (Charge charge : invoice.realmGet$charges()) {
                View chargesView = getLayoutInflater().inflate(R.layout.view_bill_detail, null, false);

                TextView billNameView = (TextView) chargesView.findViewById(R.id.bill_name);
                CustomTextView chargeAmountView = (CustomTextView) chargesView.findViewById(R.id.bill_amount);

                // getChargeIdString receives the name map so charge labels use display names in
                // migration mode.
                billNameView.setText(charge.getChargeIdString(charge, useNoiseLessFields, customerNameMap));
                chargeAmountView.setTextAmount(charge.realmGet$amount());
                vatRoundOffLayout.addView(chargesView);
            }
        }

        grossTotal.setTextAmount(invoice.realmGet$total());

        if (invoice.realmGet$desc() != null && !invoice.realmGet$desc().trim().isEmpty()) {
            narrationLayout.setVisibility(View.VISIBLE);
            invoiceNarration.setText(invoice.realmGet$desc());
        } else {
            narrationLayout.setVisibility(View.GONE);
        }

        // The shipping block hides entirely only when all three fields are null; a non-null but
        // blank field hides just its own row.
        if (invoice.realmGet$shipping() != null) {
            if (invoice.realmGet$shipping().realmGet$shippedBy() == null && invoice.realmGet$shipping().realmGet$shipDocumentNo() == null && invoice.realmGet$shipping().realmGet$finalDestination() == null) {
                shippingLayout.setVisibility(View.GONE);
            } else {
                if (invoice.realmGet$shipping().realmGet$shippedBy() != null && !invoice.realmGet$shipping().realmGet$shippedBy().trim().isEmpty()) {
                    shippedBy.setText(invoice.realmGet$shipping().realmGet$shippedBy());
                } else {
                    shippedByContainer.setVisibility(View.GONE);
                }

                if (invoice.realmGet$shipping().realmGet$shipDocumentNo() != null && !invoice.realmGet$shipping().realmGet$shipDocumentNo().trim().isEmpty()) {
                    shipDocumentNo.setText(invoice.realmGet$shipping().realmGet$shipDocumentNo());
                } else {
                    shipDocumentNoContainer.setVisibility(View.GONE);
                }

                if (invoice.realmGet$shipping().realmGet$finalDestination() != null && !invoice.realmGet$shipping().realmGet$finalDestination().trim().isEmpty()) {
                    finalDestination.setText(invoice.realmGet$shipping().realmGet$finalDestination());
                } else {
                    finalDestinationContainer.setVisibility(View.GONE);
                }
                shippingLayout.setVisibility(View.VISIBLE);
            }
        } else {
            shippingLayout.setVisibility(View.GONE);
        }

        // Terms follow the same rule: the block hides when order terms, dueDateString and order
        // reference are all null, otherwise blank entries hide only their row.
        if (invoice.realmGet$terms() != null) {
            if (invoice.realmGet$terms().realmGet$orderTerms() == null && dueDateString == null && invoice.realmGet$terms().realmGet$orderRef() == null) {
                termsLayout.setVisibility(View.GONE);
                orderTermsContainer.setVisibility(View.GONE);
                dueDateContainer.setVisibility(View.GONE);
                orderRefContainer.setVisibility(View.GONE);
            } else {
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
            }
        } else {
            orderTermsContainer.setVisibility(View.GONE);
            dueDateContainer.setVisibility(View.GONE);
            orderRefContainer.setVisibility(View.GONE);
            termsLayout.setVisibility(View.GONE);
        }

        // LR/RR number, LR/RR date and vehicle number each make termsLayout visible by themselves,
        // so the block can appear even when the invoice has no terms.
        if (Utils.isNotEmpty(invoice.realmGet$lrRrNo())) {
            lrRrContainer.setVisibility(View.VISIBLE);
            lrRrNo.setText(invoice.realmGet$lrRrNo());
            termsLayout.setVisibility(View.VISIBLE);
        } else {
            lrRrContainer.setVisibility(View.GONE);
        }

        if (invoice.realmGet$lrRrDate() > 0) {
            termsLayout.setVisibility(View.VISIBLE);
            // The LR/RR date uses the DDMMM formatter rather than the DDMMMYY one used for the
            // other dates.
            String dateStr = DateTimeUtils.formatDateTimeInDDMMMFormat(invoice.realmGet$lrRrDate());
            lrRrDateView.setText(dateStr);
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

        String billNo = null;
        if (Utils.isNotEmpty(invoice.realmGet$ewayBills())) {
            // The last e-way bill in the list is taken as the current one; the PDF headers use the
            // same rule.
            EwayBill ewayBill = invoice.realmGet$ewayBills().get(invoice.realmGet$ewayBills().size() - 1);
            if (ewayBill != null && Utils.isNotEmpty(ewayBill.realmGet$billNo())) {
                billNo = ewayBill.realmGet$billNo();
            }
        }

        if (Utils.isNotEmpty(billNo)) {
            billNoView.setText(billNo);
            ewayBilllayout.setVisibility(View.VISIBLE);
        } else {
            ewayBilllayout.setVisibility(View.GONE);
        }

        // A status passed by the caller is used as is; only a missing one is computed, with the
        // same migration flag used for ledger matching.
        if (!Utils.isNotEmpty(status)) {
            CalculateInvoicesPaymentStatus paymentStatus = new CalculateInvoicesPaymentStatus();
            status = paymentStatus.getInvoicePaymentStatus(invoice, useNoiseLessFields);
        }
        if (Utils.isNotEmpty(status)) {
            statusLayout.setVisibility(View.VISIBLE);
            // Only these three labels get an icon and tint; any other non-empty value is shown as
            // text with the layout's default look.
            if ("Paid".equalsIgnoreCase(status)) {
                statusIcon.setImageResource(R.drawable.ic_invoice_paid);
                statusLayout.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green));
            } else if ("Partially Paid".equalsIgnoreCase(status)) {
                statusIcon.setImageResource(R.drawable.ic_invoice_partially_paid);
                statusLayout.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.dark_orange));
            } else if ("Unpaid".equalsIgnoreCase(status)) {
                statusIcon.setImageResource(R.drawable.ic_invoice_pending);
                statusLayout.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorAccent));
            }
            invoiceStatusView.setText(status);
        } else {
            statusLayout.setVisibility(View.GONE);
        }
        // Example: with no custom header, a Sales voucher under "Credit Note" reads "Share CREDIT
        // NOTE"; otherwise the button shows "Share INVOICE" or "Share" plus the configured header.
        String defaultVoucherType = getShareButtonText();
        if (Utils.isNotEmpty(defaultVoucherType))
            shareNowButton.setText("Share " + defaultVoucherType);

        CleverTapService.noteOpenedScreen("Invoice Item Detail");
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_settings, menu);
        menuInflater.inflate(R.menu.menu_share, menu);
        // The share icon must be a LayerDrawable so BadgeDrawable can draw its badge layer;
        // onShareClicked later hides the badge with the same key.
        iconShare = (LayerDrawable) menu.findItem(R.id.menu_share).getIcon();
        BadgeDrawable.showBadge(this, iconShare, BadgeDrawable.INVOICE_ITEM_DETAIL_ACTIVITY_SHARE_ICON, true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every id other than settings and share, including the home/up arrow, closes the screen.
        switch (item.getItemId()) {
            case R.id.menu_setting:
                Intent intent = new Intent(context, InvoiceShareSettingsActivity.class);
                startActivity(intent);
                return true;
            case R.id.menu_share:
                onShareClicked();
                return true;
            default:
                finish();
                return true;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm from onCreate; invoice, partyLedger and the other managed objects
        // cannot be read after this.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    // returns "INVOICE", Company's share button text from local config else if voucher type like credit note then "CREDIT NOTE"
    private String getShareButtonText() {
        // The custom header is read from LocalConfig twice, once to test for null and once to use
        // it; the credit and debit note checks below can still replace it.
        String type = currentCompany != null && LocalConfig.getStringValue(context, currentCompany.realmGet$companyId() + "_invoice_header") != null ? LocalConfig.getStringValue(context, currentCompany.realmGet$companyId() + "_invoice_header") : "INVOICE";
        if ("Sales".equalsIgnoreCase(invoice.realmGet$type())) {
            // this functions fetches all the voucher types which falls under parent category "Credit Note"
            List<String> creditNotesTypeList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"));
            // voucher type value is "Credit Note" then type = "CREDIT NOTE" else remains same
            if (creditNotesTypeList != null && creditNotesTypeList.size() > 0 && creditNotesTypeList.contains(invoice.realmGet$customType())) {
                type = "CREDIT NOTE";
            }
        } else {
            // this functions fetches all the voucher types which falls under parent category "Debit Note"
            List<String> debitNotesTypeList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
            // voucher type value is "Debit Note" then type = "DEBIT NOTE" else remains same
            if (debitNotesTypeList != null && debitNotesTypeList.size() > 0 && debitNotesTypeList.contains(invoice.realmGet$customType())) {
                type = "DEBIT NOTE";
            }
        }
        return type;
    }

    private void onShareClicked() {
        // Any share attempt clears the badge drawn in onCreateOptionsMenu.
        if (iconShare != null) {
            BadgeDrawable.showBadge(this, iconShare, BadgeDrawable.INVOICE_ITEM_DETAIL_ACTIVITY_SHARE_ICON, false);
        }
        // Until the "customize_invoice_first_time_dialog" flag is true, the customize sheet
        // appears instead of the share sheet, and its customizeNow or doItLater callback continues
        // the flow; this method never writes the flag.
        if (!LocalConfig.getBooleanValue(context, "customize_invoice_first_time_dialog", false)) {
            // Showing a DialogFragment after the state has been saved throws, so the sheet is
            // shown only while the activity runs and its fragment state is not saved.
            if (Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (!fragmentManager.isStateSaved()) {
                    final DialogFragment customizeInvoiceDialog = CustomizeInvoiceShareBottomSheet.getInstance();
                    // Not cancelable, so the user reaches sharing only through one of the sheet's
                    // two actions.
                    customizeInvoiceDialog.setCancelable(false);
                    customizeInvoiceDialog.show(fragmentManager, "InvoiceShareSettings");
                }
            }
        } else {
            doItLater();
        }
    }

    @OnClick({R.id.eway_card,
            R.id.eway_button,
            R.id.eway_container,
            R.id.eway_number})
    protected void intentToEwayDetailScreen() {
        Intent intent = new Intent(context, EwayDetailActivity.class);
        // The Realm _id, not the customId shown in the title, identifies the invoice for the e-way
        // screen.
        intent.putExtra("id", invoice.realmGet$_id());
        startActivity(intent);
    }

    @OnClick(R.id.share_now_button)
    protected void shareNowClicked() {
        // Marks the share as coming from the on-screen button before the common flow runs.
        onFabShareButtonClicked = true;
        onShareClicked();
    }

    /**
     * Builds the plain-text bill shared outside the app. It needs partyLedger and currentCompany
     * to be non-null, since each is dereferenced without a check. It also fills
     * the shippedBy, orderTerms and dueDate views as it goes.
     */
    private String formatShareBillData() {
        StringBuilder builder = new StringBuilder();
        // Both branches write the "Bill No: " label; only a non-blank customId adds the number.
        // Example head: "Bill No: 42", then "Party name: <party> | ", then "Invoice date: <date>"
        // followed by a blank line.
        if (invoice.realmGet$customId() == null || invoice.realmGet$customId().trim().isEmpty()) {
            builder.append("Bill No: ");
        } else {
            builder.append("Bill No: ");
            builder.append(invoice.realmGet$customId());
        }
        builder.append("\n");
        builder.append("Party name: ");
        builder.append(partyLedger.realmGet$name());
        builder.append(" | \n");
        builder.append("Invoice date: ");
        builder.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()));
        builder.append("\n\n");

        if (invoice.realmGet$items() != null && invoice.realmGet$items().size() > 0) {
            builder.append("ITEMS\n");
            for (Item item : invoice.realmGet$items()) {
                String itemName = item.realmGet$id();
                if (useNoiseLessFields && Utils.isNotEmpty(inventoryNameMap.get(item.realmGet$noiseLessId())))
                    itemName = inventoryNameMap.get(item.realmGet$noiseLessId());
                builder.append(itemName);
                builder.append("\n");
                builder.append("Qty: ");
                double accqty = item.realmGet$accQuantity();
                // Negative quantities become positive only for credit and debit notes, where
                // getMultiplier returns -1; e.g. -5 × -1 = 5, while a plain sales voucher keeps
                // -5.
                if (accqty < 0) accqty = accqty * getMultiplier();
                double subqty = item.realmGet$subQuantity();
                if (subqty < 0) subqty = subqty * getMultiplier();

                String qtyString = Item.getQuantityUnit(context, accqty, subqty, item.realmGet$mainUnit(), true);

                if (item.realmGet$alternateQuantity() != 0 && item.realmGet$alternateUnit() != null) {
                    double altqty = item.realmGet$alternateQuantity();
                    if (altqty < 0) altqty = altqty * getMultiplier();
                    // The alternate quantity goes on its own line in parentheses using Java's
                    // double text, e.g. "(2.0 Box)".
                    qtyString += "\n(" + altqty + " " + item.realmGet$alternateUnit() + ")";
                }
                builder.append(qtyString);
                builder.append(" | Rate: ");
                builder.append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate(), false));
                if (item.realmGet$rateUnit() != null) {
                    builder.append(" / ");
                    builder.append(item.realmGet$rateUnit());
                }

                // The discount text is parsed as a number, so a non-numeric value cannot pass this
                // check.
                if (Utils.isNotEmpty(item.realmGet$discount()) && Double.valueOf(item.realmGet$discount()) != 0.0d) {
                    builder.append(" | Discount: ");
                    builder.append(item.realmGet$discount());
                    builder.append("%");
                }

                double amt = item.realmGet$amount();
                if (amt < 0) amt = amt * getMultiplier();
                builder.append(" | Amount: ");
                builder.append(Utils.formatCommaSeparatedDecimalNumber(context, amt));

                builder.append("\n");

                // Descriptions follow the per-company "_show_item_desc_setting", which defaults to
                // shown.
                if (LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_show_item_desc_setting", true)) {
                    String desc = Item.getItemDescription(item, useNoiseLessFields);

                    if (Utils.isNotEmpty(desc)) {
                        builder.append("Desc: ");
                        builder.append(desc);
                        builder.append("\n");
                    }
                }
            }
        }

        Map<String, Double> additionalData = invoice.getAdditionalLedgers(useNoiseLessFields);

        // The SUMMARY heading is added whenever the map is non-null, even if it has no entries.
        if (additionalData != null) {
            builder.append("\nSUMMARY\n");
            for (Map.Entry<String, Double> data : additionalData.entrySet()) {
                double amt = data.getValue();
                if (amt < 0) amt = amt * getMultiplier();
                String label = data.getKey();
                if (useNoiseLessFields && Utils.isNotEmpty(customerNameMap.get(data.getKey())))
                    label = customerNameMap.get(data.getKey());
                builder.append(label);
                builder.append(": ");
                builder.append(Utils.formatCommaSeparatedDecimalNumber(context, amt));
                builder.append("\n");
            }
        }

        if (invoice.realmGet$charges() != null && invoice.realmGet$charges().size() > 0) {
            builder.append("\nCHARGES\n");
            for (Charge charge : invoice.realmGet$charges()) {
                double amt = charge.realmGet$amount();
                // Charges use their own sign rule instead of getMultiplier: a negative amount
                // flips only when the charge has a positive tax rate. Example: -180 with tax 9
                // prints 180, while a -50 discount with tax 0 stays -50.
                if (amt < 0) {
                    if (charge.realmGet$tax() > 0) {
                        amt = amt * -1;
                    }
                }
                builder.append(charge.getChargeIdString(charge, useNoiseLessFields, customerNameMap));
                builder.append(": ");
                builder.append(Utils.formatCommaSeparatedDecimalNumber(context, amt));
                builder.append("\n");
            }
        }

        // The grand total follows the same note rule as items: only notes turn a negative total
        // positive.
        double amount = invoice.realmGet$total();

        if (amount < 0) {
            amount = amount * getMultiplier();
        }

        builder.append("\nTOTAL: ");
        builder.append(Utils.formatCommaSeparatedDecimalNumber(context, amount));
        builder.append("\n\n");

        // The DESPATCH heading is added when any shipping field is non-null; blank fields are
        // skipped inside, and the shippedBy view is refreshed on the way.
        if (invoice.realmGet$shipping() != null && (invoice.realmGet$shipping().realmGet$shippedBy() != null || invoice.realmGet$shipping().realmGet$shipDocumentNo() != null || invoice.realmGet$shipping().realmGet$finalDestination() != null)) {
            builder.append("\nDESPATCH DETAILS\n");

            if (invoice.realmGet$shipping().realmGet$shippedBy() != null && !invoice.realmGet$shipping().realmGet$shippedBy().trim().isEmpty()) {
                shippedBy.setText(invoice.realmGet$shipping().realmGet$shippedBy());
                builder.append("Shipped by: ");
                builder.append(invoice.realmGet$shipping().realmGet$shippedBy());
                builder.append("\n");
            }

            if (invoice.realmGet$shipping().realmGet$shipDocumentNo() != null && !invoice.realmGet$shipping().realmGet$shipDocumentNo().trim().isEmpty()) {
                builder.append("Document no: ");
                builder.append(invoice.realmGet$shipping().realmGet$shipDocumentNo());
                builder.append("\n");
            }

            if (invoice.realmGet$shipping().realmGet$finalDestination() != null && !invoice.realmGet$shipping().realmGet$finalDestination().trim().isEmpty()) {
                builder.append("Final Destination: ");
                builder.append(invoice.realmGet$shipping().realmGet$finalDestination());
                builder.append("\n");
            }
        }

        // The heading checks the terms' raw dueDate, while the due date line prints dueDateString
        // computed in onCreate.
        if (invoice.realmGet$terms() != null && (invoice.realmGet$terms().realmGet$orderTerms() != null || invoice.realmGet$terms().realmGet$dueDate() != null || invoice.realmGet$terms().realmGet$orderRef() != null)) {

            builder.append("\nORDER DETAILS\n");

            if (invoice.realmGet$terms().realmGet$orderTerms() != null && !invoice.realmGet$terms().realmGet$orderTerms().trim().isEmpty()) {
                orderTerms.setText(invoice.realmGet$terms().realmGet$orderTerms());
                builder.append("Order terms: ");
                builder.append(invoice.realmGet$terms().realmGet$orderTerms());
                builder.append("\n");
            }

            // Also writes the due date back into the on-screen terms row.
            if (invoice != null && Utils.isNotEmpty(dueDateString)) {
                dueDate.setText(dueDateString);
                builder.append("Due Date: ");
                builder.append(dueDateString);
                builder.append("\n");
            }

            if (invoice.realmGet$terms().realmGet$orderRef() != null && !invoice.realmGet$terms().realmGet$orderRef().trim().isEmpty()) {
                builder.append("Ref: ");
                builder.append(invoice.realmGet$terms().realmGet$orderRef());
                builder.append("\n");
            }
        }

        // Every status other than "Paid", including an empty one, appends the text from
        // Utils.addInvoicePayment, built from the merchant-payment flag and paymentUrl, which may
        // still be null or empty at this point.
        if (!"Paid".equalsIgnoreCase(status)) {
            builder.append(Utils.addInvoicePayment(CompanySetting.isMerchantPaymentEnabled(currentCompany), paymentUrl)); //add link for payment
            builder.append("\n\n");

        }
        return builder.toString();
    }

    /**
     * Returns -1 for voucher types under "Credit Note" or "Debit Note" and 1 otherwise. Callers
     * apply it only to negative values, so notes print positive figures while other vouchers keep
     * their sign. Both voucher type lists are queried on every call, so loops that call it per
     * item repeat those queries each time.
     */
    private double getMultiplier() {
        List<String> creditNoteTypeList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"));
        boolean isCreditNote = creditNoteTypeList != null && creditNoteTypeList.size() > 0 && creditNoteTypeList.contains(invoice.realmGet$customType());
        List<String> debitNoteTypeList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
        boolean isDebitNote = debitNoteTypeList != null && debitNoteTypeList.size() > 0 && debitNoteTypeList.contains(invoice.realmGet$customType());
        return (!isCreditNote && !isDebitNote) ? 1.0d : -1.0d;
    }

    /**
     * Builds the A4 header for purchase vouchers on an 8-column table locked to 523 points, the A4
     * width of 595 minus the two 36-point margins set in performShareAction. For a debit note the
     * company block with its logo comes first and the party block second; otherwise the party
     * comes first and the company, with its logo, second. The right half carries the number, e-way
     * bill, date and references.
     */
    private PdfPTable purchaseInvoicePdfFormat(boolean addDebitNoteReference) throws DocumentException {
        PdfPTable purchaseInvoiceTable = new PdfPTable(8);
        purchaseInvoiceTable.setWidthPercentage((float) 100);
        purchaseInvoiceTable.setTotalWidth(523);
        purchaseInvoiceTable.setLockedWidth(true);

        PdfPCell purchaseCell;
        PdfPCell cell;
        Pair<File, Integer> logo;
        File logoFile = null;
        int colSpan = 4;
        String company;
        if (addDebitNoteReference) {
            // addCompanyLogoInPdfShare adds the logo cell itself and returns the span left for the
            // text: 3 beside a logo, 4 without, so logo plus text fill half of the 8 columns
            // either way.
            logo = addCompanyLogoInPdfShare(null, 4, purchaseInvoiceTable, true);
            logoFile = logo.first;
            colSpan = logo.second;
            company = CompanyObject.getCompanyData(realm, currentCompany);
        } else {
            company = getPartyData();
        }
        cell = ShareUtils.addCell(new Phrase(new Chunk(company, ShareUtils.getTextFontSmall())), Integer.valueOf(Element.ALIGN_LEFT), null, 0.0f, 6.0f, 0.0f, 5.0f, 2, colSpan);
        // The text cell loses its left border only when a logo cell stands next to it, so the two
        // read as one box.
        if (currentCompany.realmGet$companySettings() != null && Utils.isNotEmpty(currentCompany.realmGet$companySettings().realmGet$logoUrl()) && logoFile!=null && logoFile.exists()) {
            cell.setBorderWidthLeft(0.0f);
        }

        purchaseInvoiceTable.addCell(cell);

        boolean isDebitNote = false;
        List<String> debitNoteTypeList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
        // Recomputed from the voucher types here, hiding the field of the same name; it only
        // switches the label between "Debit Note No." and "Invoice No.".
        isDebitNote = debitNoteTypeList != null && debitNoteTypeList.size() > 0 && debitNoteTypeList.contains(invoice.realmGet$customType());
        Phrase debitNoteCell = new Phrase();
        if (isDebitNote) {
            debitNoteCell.add(new Chunk("Debit Note No." , ShareUtils.getLabelFontSmall()));
        }else{
            debitNoteCell.add(new Chunk("Invoice No." , ShareUtils.getLabelFontSmall()));
        }
        String invoiceNo;
        invoiceNo = invoice.realmGet$customId() != null ? "\n" + invoice.realmGet$customId() : "\n";
        debitNoteCell.add(new Chunk(invoiceNo , ShareUtils.getTextFontSmall()));
        // With an e-way bill the number cell shrinks to one column and the e-way cell takes the
        // other, keeping the row width; the border between them is removed on both sides.
        int ewBillColSpan = 2;
        String latestEwbillNo = null;
        if (Utils.isNotEmpty(invoice.realmGet$ewayBills())) {
            latestEwbillNo = invoice.realmGet$ewayBills().get(invoice.realmGet$ewayBills().size() - 1).realmGet$billNo();
        }
        if (Utils.isNotEmpty(latestEwbillNo)) {
            ewBillColSpan = 1;
        }

        PdfPCell noteCell = ShareUtils.addCell(debitNoteCell, Integer.valueOf(Element.ALIGN_LEFT), null, 0f, 6f, 0f, 5f, Element.ALIGN_LEFT, ewBillColSpan);
        if (ewBillColSpan == 1) {
            noteCell.setBorderWidthRight(0.0f);
        }
        purchaseInvoiceTable.addCell(noteCell);
        if (Utils.isNotEmpty(latestEwbillNo)) {
            Phrase eWayBillCell = new Phrase();
            eWayBillCell.add(new Chunk("e-Way Bill No." , ShareUtils.getLabelFontSmall()));
            String eWayBillNo = (Utils.isNotEmpty(latestEwbillNo)) ? "\n" + latestEwbillNo : "\n";
            eWayBillCell.add(new Chunk(eWayBillNo , ShareUtils.getTextFontSmall()));
            PdfPCell ewCell = ShareUtils.addCell(eWayBillCell, Integer.valueOf(Element.ALIGN_LEFT), null, 6f, 0f, 0f, 5f, Element.ALIGN_LEFT, 1);
            ewCell.setBorderWidthLeft(0.0f);
            purchaseInvoiceTable.addCell(ewCell);
        }

        Phrase dateCell = new Phrase();
        dateCell.add(new Chunk( "Dated" , ShareUtils.getLabelFontSmall()));
        dateCell.add(new Chunk("\n" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()) , ShareUtils.getTextFontSmall()));

        purchaseCell = ShareUtils.addCell(dateCell, Integer.valueOf(Element.ALIGN_LEFT), null, 0f, 6f, 0f, 5f, Element.ALIGN_LEFT, 2);
        purchaseInvoiceTable.addCell(purchaseCell);

        Phrase supplierRefCell = new Phrase();
        supplierRefCell.add(new Chunk("Suppliers Ref" , ShareUtils.getLabelFontSmall()));
        // A missing reference still adds a blank line so this cell keeps the same height as its
        // neighbours.
        if (invoice.realmGet$tallyReference() != null) {
            supplierRefCell.add(new Chunk("\n" + invoice.realmGet$tallyReference() , ShareUtils.getTextFontSmall()));
        } else {
            supplierRefCell.add(" \n ");
        }
        purchaseCell = ShareUtils.addCell(supplierRefCell, Integer.valueOf(Element.ALIGN_LEFT), null, 0f, 6f, 0f, 5f, Element.ALIGN_LEFT, 2);
        purchaseInvoiceTable.addCell(purchaseCell);

        Phrase orderRefCell = new Phrase();
        orderRefCell.add(new Chunk("Other Reference(s)" , ShareUtils.getLabelFontSmall()));
        orderRefCell.add(" \n");
        // The label line ends with a newline either way; the order reference follows only when the
        // invoice terms carry one.
        if (invoice.realmGet$terms() != null && invoice.realmGet$terms().realmGet$orderRef() != null) {
            orderRefCell.add(new Chunk(invoice.realmGet$terms().realmGet$orderRef() , ShareUtils.getTextFontSmall()));
        }
        purchaseCell = ShareUtils.addCell(orderRefCell, Integer.valueOf(Element.ALIGN_LEFT), null, 0f, 6f, 0f, 5f, Element.ALIGN_LEFT, 2);
        purchaseInvoiceTable.addCell(purchaseCell);


        String from;
        // The second address block mirrors the first: company with a new logo cell for ordinary
        // purchases, party without logo for debit notes.
        if (!addDebitNoteReference) {
            logo = addCompanyLogoInPdfShare(null, 4, purchaseInvoiceTable, false);
            logoFile = logo.first;
            colSpan = logo.second;
            from = CompanyObject.getCompanyData(realm, currentCompany);
        } else {
            logoFile = null;
            colSpan = 4;
            from = getPartyData();
        }

        cell = ShareUtils.addCell(new Phrase(new Chunk(from, ShareUtils.getTextFontSmall())), Integer.valueOf(Element.ALIGN_LEFT), null, 0f, 6f, 0f, 5f, 2, colSpan);
        if (currentCompany.realmGet$companySettings() != null && Utils.isNotEmpty(currentCompany.realmGet$companySettings().realmGet$logoUrl()) && logoFile!=null && logoFile.exists()) {
            cell.setBorderWidthLeft(0.0f);
        }
        purchaseInvoiceTable.addCell(cell);

        // Filler cell beside the second address block so that section fills all eight columns.
        Phrase blank = new Phrase(" . ");
        purchaseCell = ShareUtils.addCell(blank, Integer.valueOf(Element.ALIGN_LEFT), null, 0f, 6f, 0f, 5f, 2, 4);
        purchaseInvoiceTable.addCell(purchaseCell);

        return purchaseInvoiceTable;
    }

    /**
     * Looks for the company logo file and, when it exists and loads, adds a two-row logo cell with
     * its right border removed. Returns the file it looked for (null when the company has no logo
     * URL) and the span for the caller's text cell: 3 when the cell was added, 4 when the file is
     * missing or unreadable, and the passed value when no logo URL exists. addTopMargin draws a
     * top border for a logo in the table's first row.
     */
    private Pair<File, Integer> addCompanyLogoInPdfShare(File file, int numberOfColumns, final PdfPTable table, final boolean addTopMargin) throws DocumentException {
        if (currentCompany.realmGet$companySettings() != null && Utils.isNotEmpty(currentCompany.realmGet$companySettings().realmGet$logoUrl())) {
            file = new File(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$logoUrl(), currentCompany.realmGet$companyId()));
            if (file.exists()) {
                numberOfColumns = 3;
                try {
                    PdfPCell companyLogoCell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$logoUrl(), currentCompany.realmGet$companyId()));
                    companyLogoCell.setRowspan(2);
                    companyLogoCell.setBorderWidthRight(0);
                    companyLogoCell.setPadding(4);
                    if (addTopMargin) {
                        companyLogoCell.setBorderWidthTop(0.5f);
                    }
                    companyLogoCell.setBorderWidthBottom(0.5f);
                    companyLogoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    table.addCell(companyLogoCell);
                } catch (IOException e) {
                    e.printStackTrace();
                    numberOfColumns = 4;
                }
            } else {
                numberOfColumns = 4;
            }

        }
        return new Pair<>(file, numberOfColumns);
    }

    /**
     * Builds the A4 header for sales vouchers on the same 8-column, 523-point grid. The left half
     * stacks the company block (with logo), then the consignee block or the buyer block, and the
     * buyer again lower down when a consignee exists. The right half holds two-column label/value
     * cells: number, e-way bill, date, delivery note, payment terms, references, order number and
     * date, despatch details, transporter details and terms of delivery.
     */
    private PdfPTable salesInvoicePdfFormat() throws DocumentException {
        String consignee = getConsigneeData();
        PdfPTable resultTable = new PdfPTable(8);
        resultTable.setWidthPercentage(100);
        resultTable.setTotalWidth(523);
        resultTable.setLockedWidth(true);
        File companyLogoFile;

        // rowSpan is 3 with a consignee and 4 without; the logo cell and the company text both get
        // it, so they end on the same row.
        int rowSpan = 4;
        if (Utils.isNotEmpty(consignee)) {
            rowSpan = 3;
        }

        //add company logo
        CompanySetting companySetting = currentCompany.realmGet$companySettings();
        int colSpan;
        // Same logo rule as addCompanyLogoInPdfShare, written inline: 3 text columns beside a
        // one-column logo, or 4 text columns when the file is missing or unreadable.
        if (companySetting != null && Utils.isNotEmpty(currentCompany.realmGet$companySettings().realmGet$logoUrl())) {
            companyLogoFile = new File(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$logoUrl(), currentCompany.realmGet$companyId()));
            if (companyLogoFile.exists()) {
                colSpan = 3;
                try {
                    PdfPCell companyLogoCell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$logoUrl(), currentCompany.realmGet$companyId()));
                    companyLogoCell.setRowspan(rowSpan); //3 or 4 based on consignee data
                    companyLogoCell.setBorderWidthRight(0);
                    companyLogoCell.setPadding(4);
                    companyLogoCell.setBorderWidthTop(0.5f);
                    companyLogoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    resultTable.addCell(companyLogoCell);
                } catch (IOException e) {
                    e.printStackTrace();
                    colSpan = 4;
                }
            } else {
                colSpan = 4;
            }

        } else {
            companyLogoFile = null;
            colSpan = 4;
        }

        //add company details
        PdfPCell companyDetailsCell = ShareUtils.addCell(new Phrase(new Chunk(CompanyObject.getCompanyData(realm, currentCompany), ShareUtils.getTextFontSmall())), 0, null, 0, 6, 0, 5, rowSpan, colSpan);
        if (currentCompany.realmGet$companySettings() != null && Utils.isNotEmpty(currentCompany.realmGet$companySettings().realmGet$logoUrl()) && companyLogoFile != null && companyLogoFile.exists()) {
            companyDetailsCell.setBorderWidthLeft(0);
        }
        resultTable.addCell(companyDetailsCell);

        //add invoice number
        int isCredit = 0;
        Phrase invoiceNumberPhrase = new Phrase();
        List<String> creditNote = Collections.singletonList("Credit Note");
        List<String> subParentTypes = VoucherTypeDao.getVoucherTypesByParentList(realm, creditNote);
        if (subParentTypes != null && subParentTypes.size() > 0 && subParentTypes.contains(invoice.realmGet$customType())) {
            isCredit = 1;
        }

        if (isCredit == 1) {
            invoiceNumberPhrase.add(new Chunk("Credit Note No.", ShareUtils.getLabelFontSmall()));
        } else {
            invoiceNumberPhrase.add(new Chunk("Invoice No.", ShareUtils.getLabelFontSmall()));
        }
        String customInvoiceNumberValue = invoice.realmGet$customId() != null ? "\n" + invoice.realmGet$customId() : "\n";
        invoiceNumberPhrase.add((new Chunk(customInvoiceNumberValue, ShareUtils.getTextFontSmall())));

        String ewayBillNumber = null;
        if (Utils.isNotEmpty(invoice.realmGet$ewayBills())) {
            ewayBillNumber = ((EwayBill) invoice.realmGet$ewayBills().get(invoice.realmGet$ewayBills().size() - 1)).realmGet$billNo();
        }


        // The e-way bill splits the number cell exactly as in the purchase header: one column
        // each, with the shared border removed.
        int col = 2;
        if (Utils.isNotEmpty(ewayBillNumber)) {
            col = 1;
        }

        PdfPCell invoicePdpCell = ShareUtils.addCell(invoiceNumberPhrase, 0, null, 0, 6, 0, 5, 0, col);
        if (col == 1) {
            invoicePdpCell.setBorderWidthRight(0);
        }
        resultTable.addCell(invoicePdpCell);

        if (Utils.isNotEmpty(ewayBillNumber)) {
            Phrase ewayBillNoPhrase = new Phrase();
            ewayBillNoPhrase.add(new Chunk("e-Way Bill No.", ShareUtils.getLabelFontSmall()));

            String ewayBillNoValue = Utils.isNotEmpty(ewayBillNumber) ? "\n" + ewayBillNumber : "\n";
            ewayBillNoPhrase.add((new Chunk(ewayBillNoValue, ShareUtils.getTextFontSmall())));

            PdfPCell eWayPdfCell = ShareUtils.addCell(ewayBillNoPhrase, 0, null, 6, 0, 0, 5, 0, 1);
            eWayPdfCell.setBorderWidthLeft(0);

            resultTable.addCell(eWayPdfCell);
        }

        //add dated
        Phrase datedPhrase = new Phrase();
        datedPhrase.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        datedPhrase.add((new Chunk("\n" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()), ShareUtils.getTextFontSmall())));
        resultTable.addCell(ShareUtils.addCell(datedPhrase, 0, null, 0, 6, 0, 5, 0, 2));

        //add delivery note (details)
        Phrase deliveryNotePhrase = new Phrase();
        if (isCredit == 1) {
            deliveryNotePhrase.add(new Chunk(" ", ShareUtils.getLabelFontSmall()));
        } else {
            deliveryNotePhrase.add(new Chunk("Delivery Note", ShareUtils.getLabelFontSmall()));
        }
        // Delivery note numbers from getDeliveryNumberString; the value line stays empty when
        // there are none.
        String deliveryNotes = getDeliveryNumberString();

        deliveryNotePhrase.add(" \n");
        if (Utils.isNotEmpty(deliveryNotes)) {
            deliveryNotePhrase.add(new Chunk(deliveryNotes, ShareUtils.getTextFontSmall()));
        }
        resultTable.addCell(ShareUtils.addCell(deliveryNotePhrase, 0, null, 0, 6, 0, 5, 0, 2));

        //payment terms
        Phrase paymentTerms = new Phrase();
        paymentTerms.add(new Chunk("Mode/Terms of Payment", ShareUtils.getLabelFontSmall()));
        // Payment terms print dueDateString from onCreate, that is the computed due date, not the
        // terms text.
        if (invoice != null && Utils.isNotEmpty(dueDateString)) {
            paymentTerms.add((new Chunk("\n" + dueDateString, ShareUtils.getTextFontSmall())));
        } else {
            paymentTerms.add(new Chunk(" \n "));
        }
        resultTable.addCell(ShareUtils.addCell(paymentTerms, 0, null, 0, 6, 0, 5, 0, 2));

        //supplier's ref
        Phrase suppliersRef = new Phrase();
        if (isCredit == 1) {
            suppliersRef.add(new Chunk("Buyer's Ref", ShareUtils.getLabelFontSmall()));
        } else {
            suppliersRef.add(new Chunk("Supplier's Ref", ShareUtils.getLabelFontSmall()));
        }
        if (invoice.realmGet$tallyReference() != null) {
            suppliersRef.add(new Chunk(" \n" + invoice.realmGet$tallyReference(), ShareUtils.getTextFontSmall()));
        } else {
            suppliersRef.add(new Chunk(" \n "));
        }
        resultTable.addCell(ShareUtils.addCell(suppliersRef, 0, null, 0, 6, 0, 5, 0, 2));


        //other reference
        Phrase otherReference = new Phrase();
        otherReference.add(new Chunk("Other Reference(s)", ShareUtils.getLabelFontSmall()));
        otherReference.add(" \n");
        if (invoice.realmGet$terms() != null && invoice.realmGet$terms().realmGet$orderRef() != null) {
            otherReference.add(new Chunk(invoice.realmGet$terms().realmGet$orderRef(), ShareUtils.getTextFontSmall()));
        }
        resultTable.addCell(ShareUtils.addCell(otherReference, 0, null, 0, 6, 0, 5, 0, 2));

        //consignee data
        if (Utils.isNotEmpty(consignee)) {
            Phrase consigneePhrase = new Phrase();
            consigneePhrase.add(new Chunk("Consignee", ShareUtils.getLabelFontSmall()));
            consigneePhrase.add(new Chunk(" \n" + consignee, ShareUtils.getTextFontSmall()));
            resultTable.addCell(ShareUtils.addCell(consigneePhrase, 0, null, 0, 6, 0, 5, 3, 4));
        }

        //order no.
        Phrase orderNoPhrase = new Phrase();
        orderNoPhrase.add(new Chunk("Buyers Order No.", ShareUtils.getLabelFontSmall()));
        if (Utils.isNotEmpty(orderNos)) {
            orderNoPhrase.add(new Chunk(" \n" + orderNos, ShareUtils.getTextFontSmall()));
        } else {
            orderNoPhrase.add(new Chunk(" \n "));
        }
        resultTable.addCell(ShareUtils.addCell(orderNoPhrase, 0, null, 0, 6, 0, 5, 0, 2));

        //order dated
        Phrase orderDatedPhrase = new Phrase();
        orderDatedPhrase.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        // Dates come from orderListNew and can list several comma-separated dates.
        String orderDate = getOrderDateString();
        if (Utils.isNotEmpty(orderDate)) {
            orderDatedPhrase.add(new Chunk(" \n" + orderDate, ShareUtils.getTextFontSmall()));
        } else {
            orderDatedPhrase.add(new Chunk(" \n "));
        }
        resultTable.addCell(ShareUtils.addCell(orderDatedPhrase, 0, null, 0, 6, 0, 5, 0, 2));

        // Without a consignee the buyer block spans four rows here instead of six lower down.
        if (!Utils.isNotEmpty(consignee)) {
            Phrase buyerPhrase = new Phrase();
            buyerPhrase.add(new Chunk("Buyer", ShareUtils.getLabelFontSmall()));
            buyerPhrase.add(new Chunk(" \n" + getPartyData(), ShareUtils.getTextFontSmall()));
            resultTable.addCell(ShareUtils.addCell(buyerPhrase, 0, null, 0, 6, 0, 5, 4, 4));
        }

        //despatch doc no.
        Phrase despatchDocNo = new Phrase();
        despatchDocNo.add(new Chunk("Despatch Doc No.", ShareUtils.getLabelFontSmall()));
        if (invoice.realmGet$shipping() != null && invoice.realmGet$shipping().realmGet$shipDocumentNo() != null) {
            despatchDocNo.add(new Chunk(" \n" + invoice.realmGet$shipping().realmGet$shipDocumentNo(), ShareUtils.getTextFontSmall()));
        } else {
            despatchDocNo.add(" \n ");
        }
        resultTable.addCell(ShareUtils.addCell(despatchDocNo, 0, null, 0, 6, 0, 5, 0, 2));

        //delivery note date
        Phrase deliveryNoteDate = new Phrase();
        deliveryNoteDate.add(new Chunk("Delivery Note Date", ShareUtils.getLabelFontSmall()));

        String dateStr = "";
        // Only positive dates are joined. needComma starts true and becomes false after the first
        // date, and the ", " separator is added only while it is false, so none precedes the first
        // date.
        if (invoice.realmGet$deliveryNoteDetails() != null && invoice.realmGet$deliveryNoteDetails().size() > 0) {
            boolean needComma = true;
            for (DeliveryNoteDetail data : (RealmList<DeliveryNoteDetail>) invoice.realmGet$deliveryNoteDetails()) {

                if (data.realmGet$date() > 0) {
                    if (!needComma) {
                        dateStr += ", ";
                    }
                    dateStr += DateTimeUtils.formatDateTimeInDDMMMYYFormat(data.realmGet$date());
                    needComma = false;
                }
            }
        }

        deliveryNoteDate.add(" \n");
        if (!dateStr.trim().isEmpty()) {
            deliveryNoteDate.add(dateStr);
        }
        resultTable.addCell(ShareUtils.addCell(deliveryNoteDate, 0, null, 0, 6, 0, 5, 0, 2));


        //despatched through
        Phrase despatchedThrough = new Phrase();
        despatchedThrough.add(new Chunk("Despatched through", ShareUtils.getLabelFontSmall()));

        if (invoice.realmGet$shipping() != null && invoice.realmGet$shipping().realmGet$shippedBy() != null) {
            despatchedThrough.add(new Chunk(" \n" + invoice.realmGet$shipping().realmGet$shippedBy(), ShareUtils.getTextFontSmall()));
        } else {
            despatchedThrough.add(" \n ");
        }
        resultTable.addCell(ShareUtils.addCell(despatchedThrough, 0, null, 0, 6, 0, 5, 0, 2));

        //destination
        Phrase destinationPhrase = new Phrase();
        destinationPhrase.add(new Chunk("Destination", ShareUtils.getLabelFontSmall()));

        if (invoice.realmGet$shipping() != null && invoice.realmGet$shipping().realmGet$finalDestination() != null) {
            destinationPhrase.add(new Chunk(" \n" + invoice.realmGet$shipping().realmGet$finalDestination(), ShareUtils.getTextFontSmall()));
        } else {
            destinationPhrase.add(" \n ");
        }
        resultTable.addCell(ShareUtils.addCell(destinationPhrase, 0, null, 0, 6, 0, 5, 0, 2));

        // companyDetails holds the party text only when a consignee exists; its sole use is sizing
        // the terms-of-delivery cell.
        String companyDetails = "";
        //buyer
        if (Utils.isNotEmpty(consignee)) {
            companyDetails = getPartyData();
            Phrase buyerPhrase = new Phrase();
            buyerPhrase.add(new Chunk("Buyer", ShareUtils.getLabelFontSmall()));
            buyerPhrase.add(new Chunk(" \n" + getPartyData(), ShareUtils.getTextFontSmall()));
            resultTable.addCell(ShareUtils.addCell(buyerPhrase, 0, null, 0, 6, 0, 5, 6, 4));
        }

        boolean isTransporterDetailsSet = false;

        // Transporter cells appear only when a vehicle number or LR/RR number is non-blank; an
        // LR/RR date alone does not add them.
        if (invoice != null && ((invoice.realmGet$motorVehicleNumber() != null && !invoice.realmGet$motorVehicleNumber().trim().isEmpty()) || (invoice.realmGet$lrRrNo() != null && !invoice.realmGet$lrRrNo().trim().isEmpty()))) {
            isTransporterDetailsSet = true;
            //Bill of lading/LR-RR No
            Phrase blLRRNoPhrase = new Phrase();
            blLRRNoPhrase.add(new Chunk("Bill of Lading/LR-RR No.\n", ShareUtils.getLabelFontSmall()));

            // The LR/RR number is bold and the date follows with "dt. "; the space fallback keeps
            // the cell from being empty.
            if (Utils.isNotEmpty(invoice.realmGet$lrRrNo()) || invoice.realmGet$lrRrDate() > 0) {
                if (Utils.isNotEmpty(invoice.realmGet$lrRrNo())) {
                    blLRRNoPhrase.add(new Chunk(" " + invoice.realmGet$lrRrNo() + " ", ShareUtils.getTextBoldFontSmall()));
                }

                if (invoice.realmGet$lrRrDate() > 0) {
                    blLRRNoPhrase.add((new Chunk("dt. " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$lrRrDate()), ShareUtils.getTextFontSmall())));
                }
            } else {
                blLRRNoPhrase.add(" ");
            }
            resultTable.addCell(ShareUtils.addCell(blLRRNoPhrase, 0, null, 0, 6, 0, 5, 0, 2));

            //motor vehicle No
            Phrase motorVehiclePhrase = new Phrase();
            motorVehiclePhrase.add(new Chunk("Motor Vehicle No.", ShareUtils.getLabelFontSmall()));
            if (invoice.realmGet$motorVehicleNumber() != null && !invoice.realmGet$motorVehicleNumber().trim().isEmpty()) {
                motorVehiclePhrase.add(new Chunk(" \n" + invoice.realmGet$motorVehicleNumber(), ShareUtils.getTextFontSmall()));
            } else {
                motorVehiclePhrase.add(" \n ");
            }
            resultTable.addCell(ShareUtils.addCell(motorVehiclePhrase, 0, null, 0, 6, 0, 5, 0, 2));
        }

        Phrase termsOfDeliveryPhrase = new Phrase();
        termsOfDeliveryPhrase.add(new Chunk("Terms of Delivery", ShareUtils.getLabelFontSmall()));
        if (invoice.realmGet$terms() != null && invoice.realmGet$terms().realmGet$orderTerms() != null) {
            termsOfDeliveryPhrase.add(new Chunk(" \n" + invoice.realmGet$terms().realmGet$orderTerms(), ShareUtils.getTextFontSmall()));
        }
        int noOfExtraLines = Utils.getNoOfLines(companyDetails);

        //Adding extra lines in terms of delivery field so that its height matches the buyer's field.
        if (isTransporterDetailsSet) {
            noOfExtraLines = noOfExtraLines - 3;
        }

        // The loop is inclusive: N lines from Utils.getNoOfLines give N + 1 newlines, or N − 2
        // after the transporter adjustment; e.g. N = 8 gives 9 or 6. Without a consignee, N is
        // counted on an empty string.
        for (int i = 0; i <= noOfExtraLines; i++) {
            termsOfDeliveryPhrase.add(new Chunk("\n", ShareUtils.getTextFontSmall()));
        }

        // noOfColumns goes into the argument slot that takes 2 in the consignee case: 0 when
        // transporter cells exist, 2 otherwise.
        int noOfColumns = 2;
        if (isTransporterDetailsSet) {
            noOfColumns = 0;
        }

        if (Utils.isNotEmpty(consignee)) {
            resultTable.addCell(ShareUtils.addCell(termsOfDeliveryPhrase, 0, null, 0, 6, 0, 5, 2, 4));
        } else {
            resultTable.addCell(ShareUtils.addCell(termsOfDeliveryPhrase, 0, null, 0, 6, 0, 5, noOfColumns, 4));
        }

        return resultTable;
    }

    /**
     * Returns a multi-line consignee block, or an empty string when "_invoice_consignee_setting"
     * is off (default on) or the invoice has no consignee detail; both header builders use that
     * emptiness to choose their layout. The name falls back to the party ledger name, then address
     * lines, GSTIN and the state derived from the GSTIN follow.
     */
    private String getConsigneeData() {
        boolean consigneeSettings = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_consignee_setting", true);
        String gstString = "";
        if(consigneeSettings && invoice.realmGet$consigneeDetail() != null) {
            String header;
            if(Utils.isNotEmpty(invoice.realmGet$consigneeDetail().realmGet$partyName()))
                header = invoice.realmGet$consigneeDetail().realmGet$partyName();
            else
                header = partyLedger.realmGet$name();
            if(invoice.realmGet$consigneeDetail().realmGet$addressList() != null && invoice.realmGet$consigneeDetail().realmGet$addressList().size() > 0) {
                header = addAddressString(invoice.realmGet$consigneeDetail().realmGet$addressList(), header);
            }

            if (invoice.realmGet$consigneeDetail().realmGet$gstNo() != null) {
                gstString += "" + invoice.realmGet$consigneeDetail().realmGet$gstNo();
            }

            if (!gstString.trim().isEmpty()) {
                header += "\n";
                header += "GSTIN/UIN : " + gstString;
                Pair<String, String> gstPair = Utils.getStateAndCodeByGstNumber(gstString);
                // Utils.getStateAndCodeByGstNumber returns the code as first and the state name as
                // second, giving "State Name: <name>, Code: <code>".
                if (gstPair != null) {
                    header += "\nState Name: " + gstPair.second + ", Code: " + gstPair.first;
                }
            }
            return header;
        }
        return gstString;
    }

    /**
     * Builds the party block used by both PDF headers. The invoice's own party name wins over the
     * ledger name; address lines come from the invoice's party detail, or from the ledger contact
     * only when the invoice has none. Then come the text from Customer.getTRNNo appended directly,
     * the GSTIN with its state, the place of supply, and contact name, email and phone, with
     * mobile used only when phone is null. Returns "" when partyLedger is null.
     */
    private String getPartyData() {
        lineCount = 0;

        String header = "";
        if(partyLedger != null) {
            if(Utils.isNotEmpty(partyLedger.realmGet$name()))
                header = partyLedger.realmGet$name();
            if(Utils.isNotEmpty(invoice.realmGet$partyName())) {
                lineCount++;
                header = invoice.realmGet$partyName();
            }
            if(invoice.realmGet$partyDetail() != null && invoice.realmGet$partyDetail().realmGet$addressList() != null && invoice.realmGet$partyDetail().realmGet$addressList().size() > 0) {
                header = addAddressString(invoice.realmGet$partyDetail().realmGet$addressList(), header);
            } else if(partyLedger != null && partyLedger.realmGet$contact() != null && partyLedger.realmGet$contact().realmGet$addressList() != null && partyLedger.realmGet$contact().realmGet$addressList().size() > 0) {
                header = addAddressString(partyLedger.realmGet$contact().realmGet$addressList(), header);
            }

            if(currentCompany != null && partyLedger != null) {
                String tinNo = Customer.getTRNNo(context, partyLedger);
                if(Utils.isNotEmpty(tinNo)) {
                    header = header + tinNo;
                }
            }
            String gstString = "";
            // A non-null but blank invoice GSTIN leaves gstString blank, so the ledger's GSTIN is
            // tried next.
            if (invoice.realmGet$partyGstIn() != null) {
                lineCount++;
                gstString += "" + invoice.realmGet$partyGstIn();
            }

            if (gstString.trim().isEmpty()) {
                if (partyLedger != null) {
                    if (partyLedger.realmGet$partyGstIn() != null && !partyLedger.realmGet$partyGstIn().trim().isEmpty()) {
                        lineCount++;
                        gstString += partyLedger.realmGet$partyGstIn();
                    }
                }
            }

            if (!gstString.trim().isEmpty()) {
                lineCount++;
                header += "\n";
                header += "GSTIN/UIN : " + gstString;
                Pair<String, String> gstPair = Utils.getStateAndCodeByGstNumber(gstString);
                if (gstPair != null) {
                    lineCount++;
                    header += "\nState Name: " + gstPair.second + ", Code: " + gstPair.first;
                }
            }

            if (invoice.realmGet$placeOfSupply() != null && !invoice.realmGet$placeOfSupply().trim().isEmpty()) {
                lineCount++;
                header += "\n";
                header += "Place of supply : " + invoice.realmGet$placeOfSupply();
            }

            if(partyLedger != null && partyLedger.realmGet$contact() != null) {
                if (partyLedger.realmGet$contact().realmGet$name() != null) {
                    lineCount++;
                    header += "\n";
                    header += "Contact Name : " + partyLedger.realmGet$contact().realmGet$name();
                }
                if (partyLedger.realmGet$contact().realmGet$email() != null) {
                    lineCount++;
                    header += "\n";
                    header += "Email : " + partyLedger.realmGet$contact().realmGet$email();
                }
                // Only one contact number is printed: phone when present, else mobile.
                if (partyLedger.realmGet$contact().realmGet$phone() != null) {
                    lineCount++;
                    header += "\n";
                    header += "Contact : " + partyLedger.realmGet$contact().realmGet$phone();
                } else if (partyLedger.realmGet$contact().realmGet$mobile() != null) {
                    lineCount++;
                    header += "\n";
                    header += "Contact : " + partyLedger.realmGet$contact().realmGet$mobile();
                }
            }
        }
        return header;
    }

    /**
     * Joins non-null delivery note numbers with ", "; e.g. "DN1", null, "DN3" gives "DN1, DN3".
     * Returns an empty string when there are none.
     */
    private String getDeliveryNumberString() {
        String header = "";
        if(invoice.realmGet$deliveryNoteDetails() != null && invoice.realmGet$deliveryNoteDetails().size() > 0) {
            boolean isFirst = true;
            for(DeliveryNoteDetail deliveryNoteDetail : invoice.realmGet$deliveryNoteDetails()) {
                if(deliveryNoteDetail.realmGet$number() != null) {
                    if(!isFirst) {
                        header = header + ", ";
                    }
                    header = header + deliveryNoteDetail.realmGet$number();
                    isFirst = false;
                }
            }
        }
        return header;
    }

    /**
     * Joins the dates of orders that have a non-empty order number, in list order; orders without
     * a number add nothing, so the count can be lower than the list size.
     */
    private String getOrderDateString() {
        StringBuilder buffer = new StringBuilder();

        if (Utils.isNotEmpty(invoice.realmGet$orderListNew())) {
            boolean isFirst = true;
            for (OrderNumberDate order : invoice.realmGet$orderListNew()) {
                if (order != null && Utils.isNotEmpty(order.realmGet$orderNumber())) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        buffer.append(", ");
                    }
                    buffer.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.realmGet$orderDate()));
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Appends each address value followed by a newline and puts an extra newline before every
     * value after the first; nothing is inserted before the first value. It also adds one to
     * lineCount per value.
     */
    private String addAddressString(final List<StringItem> addressList, String header) {
        boolean isFirst = true;
        for (StringItem addressString : addressList) {
            if (!isFirst) {
                header += "\n";
            }
            lineCount++;
            isFirst = false;
            header += addressString.realmGet$val() + "\n";
        }
        return header;
    }

    /**
     * Returns relative widths for the A4 item table in column order, plus their sum without the
     * amount column. Order: Sr 4, marks 6, packages 6, description 25, HSN 9, GST rate 6, part
     * number 6, quantity 9, rate 7, per 6, discount 6, and amount gets 100 minus the sum, capped
     * at 15. Example with only the fixed columns: 4 + 25 + 9 + 7 + 6 + 6 = 57, leaving 43, so
     * amount gets 15; PdfPTable treats the 72 total as proportions.
     */
    private Pair<int[], Integer> getColumnWidths(final int size) {
        int[] width = new int[size];

        // Add width for sn ..
        addValueToWidthArray(width, size, 4, 0);

        int sum = 4;
        int index = 0;
        if (Utils.isNotEmpty(marksNo)) {
            addValueToWidthArray(width, size, 6, ++index);
            sum += 6;
        }

        if (Utils.isNotEmpty(packageNo)) {
            addValueToWidthArray(width, size, 6, ++index);
            sum += 6;
        }

        // Add width for name of the products ..
        addValueToWidthArray(width, size, 25, ++index);
        sum += 25;

        // Case which are applicable when gst/Hsn than width for this columns
        boolean isHsnColumnEnable, isTaxableEnable, isPartNoColumnEnable;
        // The same three company settings that invoiceItemChargePdfFormat reads decide the
        // optional columns here, so the width count matches the cells that method adds.
        if (currentCompany != null) {
            isTaxableEnable = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_gst_tax_settings", false);
            isHsnColumnEnable = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_hsn_sac_settings", false);
            isPartNoColumnEnable = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_show_part_no_Setting", false);
        } else {
            isHsnColumnEnable = isTaxableEnable = isPartNoColumnEnable = false;
        }
        if(isGst || isHsnColumnEnable) {
            addValueToWidthArray(width, size, 9, ++index);
            sum += 9;
            if (isTaxableEnable) {
                addValueToWidthArray(width, size, 6, ++index);
                sum += 6;
            }
        }

        if(isPartNoColumnEnable) {
            addValueToWidthArray(width, size, 6, ++index);
            sum += 6;
        }


        ArrayList<Integer> remainingValue = new ArrayList<>(Arrays.asList(9, 7, 6, 6));

        for (int i = 0; i < 4; i++) {
            addValueToWidthArray(width, size, remainingValue.get(i), ++index);
            sum += remainingValue.get(i);

        }
        // The amount column takes whatever is left, but never more than 15 units.
        int remaining = 100 - sum;
        if (remaining > 15) {
            addValueToWidthArray(width, size, 15, ++index);
        } else {
            addValueToWidthArray(width, size, remaining, ++index);
        }

        Ln.d("Width" + width);
        return new Pair<>(width, sum);
    }

    /**
     * Writes only when the index fits, so a size smaller than the planned column list drops
     * trailing widths instead of throwing.
     */
    private void addValueToWidthArray(final int[] width, final int size, final int value, final int index) {
        if (size - 1 >= index) {
            width[index] = value;
        }
    }

    /**
     * Builds the PDF table of items, additional ledgers and charges, ending with a total row.
     */
    public PdfPTable invoiceItemChargePdfFormat(final List<Item> itemList, List<Charge> chargeList, final String quantityLable) throws DocumentException {
        PdfPTable itemTable = null;
        // With no invoice the GST columns depend on the HSN setting alone.
        if (invoice == null) {
            isGst = false;
        }
        // currentCompany is re-read when missing so the settings below can be looked up.
        if (currentCompany == null)
            currentCompany = CompanyObject.getCurrCompany(context);
        boolean showGST = false;
        boolean showHSN = false;
        boolean showFieldPart = false;
        if (currentCompany != null) {
            showGST = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_gst_tax_settings", false);
            showHSN = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_hsn_sac_settings", false);
            showFieldPart = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_show_part_no_Setting", false);
        }
        // Cleared on every build; the item and charge rows below refill it through
        // populateGstDetailMap, so taxTableFormat must run after this method to see the same
        // groups.
        gstDetailItemList = new LinkedHashMap<>();
        // Seven columns are always present (Sr, description, quantity, rate, per, discount,
        // amount); marks, packages and part number add one each, and GST mode adds HSN plus an
        // optional GST rate. Example: GST with rates shown and no marks, package or part columns
        // gives 6 + 1 + 2 = 9.
        int columns = 6;
        if (Utils.isNotEmpty(marksNo)) {
            columns = columns + 1;
        }
        if (Utils.isNotEmpty(packageNo)) {
            columns = columns + 1;
        }
        columns = columns + 1;
        if (showFieldPart) {
            columns = columns + 1;
        }
        if (isGst || showHSN) {
            if (showGST) {
                columns = columns + 2;
            } else {
                columns = columns + 1;
            }
        }
        // Widths come from getColumnWidths with the same count, because setWidths needs exactly
        // one width per column.
        Pair<int[], Integer> columnSizeDetails = getColumnWidths(columns);
        int[] innerTableColumnWidths = columnSizeDetails.first;
        itemTable = new PdfPTable(columns);
        itemTable.setWidthPercentage(100);
        itemTable.setWidths(innerTableColumnWidths);
        itemTable.setPaddingTop(20);
        // Header cells follow the width order: Sr, marks, packages, description, HSN, GST rate,
        // part, quantity, rate, per, discount, amount.
        itemTable.addCell(ShareUtils.addCell(new Phrase("Sr\nNo.", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, 0));
        boolean includeMarksNo = false;
        if (Utils.isNotEmpty(marksNo)) {
            itemTable.addCell(ShareUtils.addCell(new Phrase("Marks & Nos./\nContainer No.", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, 0));
            includeMarksNo = true;
        }
        boolean includePackageNo = false;
        if (Utils.isNotEmpty(packageNo)) {
            itemTable.addCell(ShareUtils.addCell(new Phrase("Nos. & \nKind of Pkgs.", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, 0));
            includePackageNo = true;
        }
        itemTable.addCell(ShareUtils.addCell(new Phrase("Description of Goods/Services", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 0f, 0, 0));
        if (isGst || showHSN) {
            itemTable.addCell(ShareUtils.addCell(new Phrase("HSN/SAC", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 0f, 0, 0));
            if (showGST) {
                itemTable.addCell(ShareUtils.addCell(new Phrase("GST\nRate", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 0f, 0, 0));
            }
        }
        if (showFieldPart) {
            itemTable.addCell(ShareUtils.addCell(new Phrase("Part No.", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 0f, 0, 0));
        }
        itemTable.addCell(ShareUtils.addCell(new Phrase("Quantity", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 0f, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase("Rate", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 0f, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase("per", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 0f, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase("Disc. %", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 0f, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 0f, 0, 0));
        double total = 0;
        if (itemList != null && itemList.size() > 0) {
            int slNo = 1;
            for (Item item : itemList) {
                // Each item row adds one cell per column in header order; an item without marks or
                // packages gets a blank cell when that column exists, so the row stays aligned.
                itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(slNo), ShareUtils.getTextFontSmall())), 0, null, 0f, 6f, 0f, 5f, 0, 0), false, false, true, true));
                if (Utils.isNotEmpty(item.realmGet$marksNo()) && !"0".equalsIgnoreCase(item.realmGet$marksNo())) {
                    itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(item.realmGet$marksNo()), ShareUtils.getTextFontSmall())), 0, null, 0f, 6f, 0f, 5f, 0, 0), false, false, true, true));
                } else if (includeMarksNo) {
                    itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall())), 0, null, 0f, 6f, 0f, 5f, 0, 0), false, false, true, true));
                }
                if (Utils.isNotEmpty(item.realmGet$packageNo()) && !"0".equalsIgnoreCase(item.realmGet$packageNo())) {
                    itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(item.realmGet$packageNo()), ShareUtils.getTextFontSmall())), 0, null, 0f, 6f, 0f, 5f, 0, 0), false, false, true, true));
                } else if (includePackageNo) {
                    itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall())), 0, null, 0f, 6f, 0f, 5f, 0, 0), false, false, true, true));
                }
                Phrase phraseDesc = new Phrase();
                String itemName = item.realmGet$id();
                if (useNoiseLessFields && Utils.isNotEmpty(inventoryNameMap.get(item.realmGet$noiseLessId()))) {
                    itemName = inventoryNameMap.get(item.realmGet$noiseLessId());
                }
                // The description is appended under the name when "_show_item_desc_setting" is on,
                // which is the default.
                if (LocalConfig.getBooleanValue(context, this.currentCompany.realmGet$companyId() + "_show_item_desc_setting", true)) {
                    String itemDescription = Item.getItemDescription(item, useNoiseLessFields);
                    if (Utils.isNotEmpty(itemDescription)) {
                        itemName = itemName + "\n " + itemDescription;
                    }
                }
                phraseDesc.add(new Chunk(itemName, ShareUtils.getTextFontSmall()));
                // This local variable hides the field and is re-read for each item to look up the
                // batch setting.
                CompanyObject currentCompany = CompanyObject.getCurrCompany(context);
                boolean showBatches = false;
                if (currentCompany != null) {
                    showBatches = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_batches_setting", true);
                }
                // With "_invoice_batches_setting" on (default) or no invoice, each batch adds a
                // name and expiry line under the description and its quantity on a matching line
                // under the item quantity.
                if (showBatches || invoice == null) {
                    String batchName = "";
                    if (item.realmGet$batchAllocations() != null) {
                        for (BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {
                            batchName += "\n  Batch  : " + batchAllocation.realmGet$batch().realmGet$batchName();
                            if (batchAllocation.realmGet$batch().realmGet$expiryDate() > 0) {
                                String expiryDate = "  Exp Dt: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(batchAllocation.realmGet$batch().realmGet$expiryDate());
                                batchName += expiryDate;
                            }
                        }
                    }
                    phraseDesc.add(new Chunk(batchName, ShareUtils.getLabelFontSmall()));
                }
                PdfPCell cellDesc = ShareUtils.addCell(phraseDesc, 0, null, 0f, 6f, 0f, 5f, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cellDesc, false, false, true, true));
                String itemQuantityString = "";
                if (showBatches || invoice == null) {
                    if (item.realmGet$batchAllocations() != null) {
                        for (BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {
                            double quantity = batchAllocation.realmGet$accQuantity();
                            if (quantity < 0.0) {
                                quantity = quantity * getMultiplier();
                            }
                            itemQuantityString += "\n" + quantity;
                        }
                    }
                }
                //gst phrase
                if (isGst || showHSN) {
                    Phrase phrase = new Phrase();
                    SearchRequest searchRequest = new SearchRequest();
                    // searchRequest.useNoiseLessFields is assigned inside the argument, so
                    // getItemId receives the migration flag and the request carries it too.
                    searchRequest.itemName = item.getItemId(searchRequest.useNoiseLessFields = useNoiseLessFields);
                    Inventory inventory = InventoryDao.getByName(realm, searchRequest);
                    Pair<Double, GstDetail> gstDetailPair = GstDetail.getGst(context, invoice.realmGet$charges(), searchRequest.itemName, invoice.realmGet$date(), item.realmGet$rate(), useNoiseLessFields);
                    GstDetail gstDetail = gstDetailPair.second;
                    // HSN is printed, and the item is grouped for the tax table, only when the
                    // inventory is found and is GST applicable; otherwise the cell is blank and
                    // the item stays out of the tax summary.
                    if (gstDetail != null && inventory != null && inventory.realmGet$gstApplicable()) {
                        populateGstDetailMap(gstDetail, item);
                        phrase.add(new Chunk(String.valueOf(gstDetail.realmGet$hsnCode()), ShareUtils.getTextFontSmall()));
                    } else {
                        phrase.add(" ");
                    }
                    itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(phrase, 1, null, 0f, 0f, 0f, 0f, 0, 0), false, false, true, true));
                    if (showGST) {
                        Phrase phraseGst = new Phrase();
                        // The GST rate column shows the first value of the pair from
                        // GstDetail.getGst for this item's rate and the invoice date, or a blank
                        // when that value is not positive.
                        double gstRate = gstDetailPair.first;
                        if (gstRate > 0) {
                            phraseGst.add(new Chunk(Utils.formatQuantityInDecimal(context, gstRate) + " %", ShareUtils.getTextFontSmall()));
                        } else {
                            phraseGst.add(" ");
                        }
                        itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(phraseGst, 1, null, 0f, 0f, 0f, 0f, 0, 0), false, false, true, true));
                    }
                }
                if (showFieldPart) {
                    Phrase phrasePart = new Phrase();
                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.itemName = item.getItemId(searchRequest.useNoiseLessFields = useNoiseLessFields);
                    Inventory inventory = InventoryDao.getByName(realm, searchRequest);
                    if (inventory != null && Utils.isNotEmpty(inventory.realmGet$partNumber())) {
                        phrasePart.add(new Chunk(String.valueOf(inventory.realmGet$partNumber()), ShareUtils.getTextFontSmall()));
                    } else {
                        phrasePart.add(" ");
                    }
                    itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(phrasePart, 1, null, 0f, 0f, 0f, 0f, 0, 0), false, false, true, true));

                }
                Phrase phraseAllQuantity = new Phrase();
                phraseAllQuantity.add(new Chunk(Item.getQuantity(context, item, getMultiplier()), ShareUtils.getTextFontSmall()));
                if (showBatches || invoice == null)
                    phraseAllQuantity.add(new Chunk(itemQuantityString, ShareUtils.getLabelFontSmall()));
                PdfPCell cellItemQTY = ShareUtils.addCell(phraseAllQuantity, 2, null, 6f, 0f, 0f, 5f, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cellItemQTY, false, false, true, true));

                Phrase phraseItemRate = new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate(), false), ShareUtils.getTextFontSmall()));
                PdfPCell cellItemRate = ShareUtils.addCell(phraseItemRate, 2, null, 6f, 0f, 0f, 5f, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cellItemRate, false, false, true, true));

                // The per column defaults to "Nos" when the item has no rate unit.
                String itemRateUnitString = "Nos";
                if (item.realmGet$rateUnit() != null) {
                    itemRateUnitString = item.realmGet$rateUnit();
                }
                PdfPCell cellItemRateUnit = ShareUtils.addCell(new Phrase(new Chunk(itemRateUnitString, ShareUtils.getTextFontSmall())), 0, null, 0f, 6f, 0f, 5f, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cellItemRateUnit, false, false, true, true));

                if (Utils.isNotEmpty(item.realmGet$discount()) && Double.valueOf(item.realmGet$discount()) != 0) {
                    PdfPCell cellItemDiscount = ShareUtils.addCell(new Phrase(new Chunk(item.realmGet$discount() + "%", ShareUtils.getTextFontSmall())), 0, null, 0f, 6f, 0f, 5f, 0, 0);
                    itemTable.addCell(ShareUtils.setNilBorder(cellItemDiscount, false, false, true, true));
                } else {
                    PdfPCell cellItemDiscountValue = ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 6f, 0f, 5f, 0, 0);
                    itemTable.addCell(ShareUtils.setNilBorder(cellItemDiscountValue, false, false, true, true));
                }

                Phrase phraseItemAmount = new Phrase();
                double amount = item.realmGet$amount();
                // Negative amounts flip sign for notes, and the flipped value is what enters the
                // items subtotal.
                if (amount < 0) {
                    amount = amount * getMultiplier();
                }
                phraseItemAmount.add(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, amount, false), ShareUtils.getTextFontSmall()));
                PdfPCell cellItemAmount = ShareUtils.addCell(phraseItemAmount, 2, null, 6f, 0f, 0f, 5f, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cellItemAmount, false, false, true, true));
                total += amount;
                slNo = slNo + 1;
            }
            // Spacer rows: one blank row when additional ledgers follow; otherwise two blank rows
            // for one or two items and one for more. Then columns − 1 blanks and the items
            // subtotal make the next row.
            if (Utils.isNotEmpty(invoice.getAdditionalLedgers(useNoiseLessFields))) {
                for (int index = 0; index < columns; index++) {
                    itemTable.addCell(ShareUtils.addblankCell());
                }
            } else {
                if (itemList.size() <= 2) {
                    for (int index = 0; index < columns * 2; index++) {
                        itemTable.addCell(ShareUtils.addblankCell());
                    }
                } else {
                    for (int index = 0; index < columns; index++) {
                        itemTable.addCell(ShareUtils.addblankCell());
                    }
                }
            }
            for (int index = 0; index < columns - 1; index++) {
                itemTable.addCell(ShareUtils.addblankCell());
            }
            PdfPCell cellItemAmount = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, total, false), ShareUtils.getTextFontSmall())), 2, null, 6f, 0f, 0f, 5f, 0, 0);
            itemTable.addCell(ShareUtils.setNilBorder(cellItemAmount, false, false, true, true));
        }
        // Each additional ledger gets a full row: its serial number in the first cell only when
        // there are no items, its name in the second cell and its amount in the last. The amount
        // uses String.valueOf, giving plain double text such as "120.0" without comma formatting.
        Map<String, Double> additionalLedgersMap = invoice.getAdditionalLedgers(useNoiseLessFields);
        if (additionalLedgersMap != null) {
            int slNoForLedgers = 1;
            for (Map.Entry<String, Double> mapforLedger : additionalLedgersMap.entrySet()) {
                for (int index = 0; index < columns; index++) {
                    if ((itemList == null || itemList.size() == 0) && index == 0) {
                        PdfPCell cellSlNo = ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(slNoForLedgers), ShareUtils.getTextFontSmall())), 0, null, 0f, 6f, 0f, 5f, 0, 0);
                        itemTable.addCell(ShareUtils.setNilBorder(cellSlNo, false, false, true, true));
                    } else {
                        if (index == 1) {
                            String ledgerName = mapforLedger.getKey();
                            if (useNoiseLessFields && Utils.isNotEmpty(customerNameMap.get(mapforLedger.getKey()))) {
                                ledgerName = customerNameMap.get(mapforLedger.getKey());
                            }
                            PdfPCell cellLedgerName = ShareUtils.addCell(new Phrase(new Chunk(ledgerName, ShareUtils.getTextFontSmall())), 0, null, 6f, 0f, 0f, 5f, 0, 0);
                            itemTable.addCell(cellLedgerName);
                        } else if (index == columns - 1) {
                            double additionalLedgerAmount = mapforLedger.getValue();
                            if (additionalLedgerAmount < 0) {
                                additionalLedgerAmount = additionalLedgerAmount * getMultiplier();
                            }
                            PdfPCell cellAmount = ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(additionalLedgerAmount), ShareUtils.getTextFontSmall())), 2, null, 6f, 0f, 0f, 5f, 0, 0);
                            itemTable.addCell(cellAmount);
                        } else {
                            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 6f, 0f, 5f, 0, 0));
                        }
                    }
                }
                slNoForLedgers = slNoForLedgers + 1;
            }
        }
        // With no charge list passed, Sales and Purchase vouchers use the invoice's own charges.
        if (chargeList == null && invoice != null && ("Sales".equalsIgnoreCase(invoice.realmGet$type()) || "Purchase".equalsIgnoreCase(invoice.realmGet$type())))
            chargeList = invoice.realmGet$charges();
        if (chargeList != null) {

            // A charge row reuses the item columns: the rate column holds the charge's tax
            // percentage, the per column a "%" sign, and the amount column the charge amount.
            for (Charge charge : chargeList) {
                itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 6f, 0f, 5f, 0, 0));//sl no
                if (includeMarksNo)
                    itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 6f, 0f, 5f, 0, 0));// mark
                if (includePackageNo)
                    itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 6f, 0f, 5f, 0, 0));// package Number
                // The label is the charge name followed by the text from getChargeDesc.
                String chargeDesc = charge.getChargeIdString(charge, useNoiseLessFields, customerNameMap) + charge.getChargeDesc(charge);
                itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(chargeDesc, ShareUtils.getTextFontSmall())), 2, null, 6f, 0f, 0f, 5f, 0, 0));//particulers
                if (isGst || showHSN) {
                    Phrase phrase = new Phrase();
                    GstDetail gstDetail = Customer.getGstDetail(charge.getChargeId(useNoiseLessFields), useNoiseLessFields);
                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.partyId = charge.getChargeId(searchRequest.useNoiseLessFields = useNoiseLessFields);
                    Customer customer = CustomerDao.getByName(realm, searchRequest);
                    // A charge is grouped for the tax table only when it has a GST detail, is not
                    // itself a duty-head ledger, and its ledger is found and GST applicable.
                    if (gstDetail != null && charge.getChrageGstDutyHead(realm, charge, useNoiseLessFields) == null && customer != null && customer.realmGet$gstApplicable()) {
                        populateGstDetailMap(gstDetail, charge);
                        phrase.add(new Chunk(String.valueOf(gstDetail.realmGet$hsnCode()), ShareUtils.getTextFontSmall()));
                    } else {
                        phrase.add(" ");
                    }

                    itemTable.addCell(ShareUtils.addCell(phrase, 1, null, 0f, 0f, 0f, 0f, 0, 0));
                    if (showGST) {
                        Phrase phraseGst = new Phrase();
                        // Sums, over the GST ledgers, the rate details whose head matches a ledger
                        // and whose rate equals this charge's tax, counting each head once.
                        // Example: CGST and SGST ledgers, rate details CGST 9 and SGST 9, and a
                        // charge tax of 9 give "18 %". Only "on value" or untyped GST details take
                        // part.
                        double totalGstRate = 0;
                        List dutyHeadList = new ArrayList();
                        for (Customer customerItem : gstLedgers) {
                            if (gstDetail != null && gstDetail.realmGet$stateWiseDetails() != null && gstDetail.realmGet$stateWiseDetails().size() > 0) {
                                StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0);
                                if (stateWiseDetail != null && (gstDetail.realmGet$calculationType() == null || GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType()))) {
                                    List<RateDetail> rateDetails = stateWiseDetail.realmGet$rateDetails();
                                    if (rateDetails != null && rateDetails.size() > 0) {
                                        if (Utils.isNotEmpty(rateDetails)) {
                                            for (RateDetail rateDetail : rateDetails) {
                                                if (customerItem.realmGet$gstDutyHead() != null && customerItem.realmGet$gstDutyHead().equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())) {
                                                    if (rateDetail.realmGet$gstRate() == charge.realmGet$tax() && !dutyHeadList.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                                        dutyHeadList.add(rateDetail.realmGet$gstRateDutyHead());
                                                        totalGstRate = totalGstRate + rateDetail.realmGet$gstRate();
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (totalGstRate > 0) {
                            phraseGst.add(new Chunk(Utils.formatQuantityInDecimal(context, totalGstRate) + " %", ShareUtils.getTextFontSmall()));
                        } else {
                            phraseGst.add(" ");
                        }
                        itemTable.addCell(ShareUtils.addCell(phraseGst, 1, null, 0f, 0f, 0f, 0f, 0, 0));
                    }
                }
                if (showFieldPart) {
                    itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 0f, 0, 0));//part
                }
                itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 5f, 0, 0));
                String percentageString = " ";
                if (charge.realmGet$tax() != 0) {
                    percentageString = "%";
                    double percentage = charge.realmGet$tax();
                    itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(percentage), ShareUtils.getTextFontSmall())), 2, null, 6f, 0f, 0f, 5f, 0, 0));
                } else {
                    itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 2, null, 6f, 0f, 0f, 5f, 0, 0));
                }
                itemTable.addCell(ShareUtils.addCell(new Phrase(percentageString), 0, null, 0f, 6f, 0f, 5f, 0, 0));
                itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 5f, 0, 0));

                double chrgeAmout = charge.realmGet$amount();
                // Same sign rule as the text share: a negative charge flips only when its tax is
                // positive.
                if (chrgeAmout < 0 && charge.realmGet$tax() > 0) {
                    chrgeAmout = chrgeAmout * -1;
                }
                itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, chrgeAmout, false), ShareUtils.getTextFontSmall())), 2, null, 6f, 0f, 0f, 5f, 0, 0));
            }
        }
        // Totals row: blanks under serial, marks and packages, "Total" under description, blanks
        // under HSN, GST rate and part, the quantity total, three blanks under rate, per and
        // discount, and quantityLable under amount.
        itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 0f, 0, 0));
        if (includeMarksNo) {
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 0f, 0, 0));
        }
        if (includePackageNo) {
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 0f, 0, 0));
        }
        itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk("Total", ShareUtils.getTextFontSmall())), 2, null, 6f, 0f, 0f, 5f, 0, 0));
        //blanks for HSN/SAC and GST rate fields
        if (isGst||showHSN) {
            if (showGST) {
                itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 0f, 0, 0));
            }
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 0f, 0, 0));
        }
        if (showFieldPart) {
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 0f, 0, 0));
        }
        // The quantity total appears only when all items share one unit. The first item's subUnit,
        // else its unit, sets it, and later items match on unit or subUnit ignoring case. Example:
        // "Kg", "kg", "Box" stops at "Box" and leaves the cell empty; a first item with neither
        // unit also leaves it empty, while a later item with neither is accepted.
        if (itemList != null && itemList.size() > 0) {
            boolean isSameUnits = true;
            String firstItemUnit = "";
            double totalQty = 0;
            for (int index = 0; index < itemList.size(); index++) {
                Item currentItem = itemList.get(index);
                if (index == 0) {
                    if (currentItem.realmGet$subUnit() != null) {
                        firstItemUnit = currentItem.realmGet$subUnit();
                    } else if (currentItem.realmGet$unit() != null) {
                        firstItemUnit = currentItem.realmGet$unit();
                    } else {
                        isSameUnits = false;
                        break;
                    }
                } else {
                    //If subunit is not null, the first unit has to match either the unit or the subUnit
                    if (currentItem.realmGet$subUnit() != null) {
                        if (currentItem.realmGet$unit() != null) {
                            if (!(firstItemUnit.equalsIgnoreCase(currentItem.realmGet$unit()) || firstItemUnit.equalsIgnoreCase(currentItem.realmGet$subUnit()))) {
                                isSameUnits = false;
                                break;
                            }
                        } else {
                            isSameUnits = false;
                            break;
                        }
                    } else if (currentItem.realmGet$unit() != null) {
                        if (!firstItemUnit.equalsIgnoreCase(currentItem.realmGet$unit())) {
                            isSameUnits = false;
                            break;
                        }
                    }
                }
                // Quantities follow the note sign rule before being summed.
                double quantity = currentItem.realmGet$accQuantity();
                if (quantity < 0) {
                    quantity = quantity * getMultiplier();
                }
                totalQty += quantity;
            }
            String lastColumContent = "";
            if (isSameUnits) {
                lastColumContent = Utils.formatCommaSeparatedDecimalNumberForQuantity(context, totalQty);
                PdfPCell totalQuantityCell = ShareUtils.addCell(new Phrase(new Chunk(lastColumContent, ShareUtils.getTextFontSmall())), 2, null, 6f, 0f, 0f, 5f, 0, 0);
                itemTable.addCell(totalQuantityCell);
            } else {
                lastColumContent = "";
                PdfPCell totalQuantityCell = ShareUtils.addCell(new Phrase(lastColumContent), 2, null, 6f, 0f, 0f, 5f, 0, 0);
                itemTable.addCell(totalQuantityCell);
            }

        } else {
            PdfPCell cell1j = ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 5f, 0, 0);
            itemTable.addCell(cell1j);
        }

        //blanks for Rate, per and Disc. % fields
        for (int index = 0; index < 3; index++) {
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 0f, 0, 0));
        }

        // quantityLable is the formatted invoice total that getElements passes in.
        PdfPCell cellTotal = ShareUtils.addCell(new Phrase(new Chunk(quantityLable, ShareUtils.getTextFontSmall())), 2, null, 6f, 0f, 0f, 5f, 0, 0);
        itemTable.addCell(cellTotal);
        return itemTable;
    }

    /**
     * Groups items by the key GstDetail.getGstDetailKey builds from the detail and the display
     * name; items sharing a key land in one GstDetailItem and become one tax table row. HSN code,
     * calculation type and detail are overwritten by the latest item added.
     */
    private void populateGstDetailMap(GstDetail gstDetail, Item item) {
        String itemId = item.realmGet$id();
        String itemName = useNoiseLessFields && Utils.isNotEmpty(inventoryNameMap.get(item.realmGet$noiseLessId())) ? inventoryNameMap.get(item.realmGet$noiseLessId()) : itemId;
        String mapKey = gstDetail.getGstDetailKey(gstDetail, itemName);
        GstDetailItem gstDetailItem = gstDetailItemList.get(mapKey);
        if (gstDetailItem == null) {
            gstDetailItem = new GstDetailItem();
        }
        gstDetailItem.hsnCode = gstDetail.realmGet$hsnCode();
        gstDetailItem.calculationType = gstDetail.realmGet$calculationType();
        if (gstDetailItem.itemList == null) {
            gstDetailItem.itemList = new ArrayList<>();
        }
        gstDetailItem.itemList.add(item);
        gstDetailItem.gstDetail = gstDetail;
        gstDetailItemList.put(mapKey, gstDetailItem);
    }

    /**
     * Same grouping for charges, keyed by the charge ledger's display name; when a charge key
     * equals an item key, both end up in the same group and the same tax table row.
     */
    private void populateGstDetailMap(GstDetail gstDetail, Charge charge) {
        String itemId = charge.realmGet$id();
        String keyName = useNoiseLessFields && Utils.isNotEmpty(customerNameMap.get(charge.realmGet$noiseLessId())) ? customerNameMap.get(charge.realmGet$noiseLessId()) : itemId;
        String mapKey = gstDetail.getGstDetailKey(gstDetail, keyName);
        GstDetailItem gstDetailItem = gstDetailItemList.get(mapKey);
        if (gstDetailItem == null) {
            gstDetailItem = new GstDetailItem();
        }
        gstDetailItem.hsnCode = gstDetail.realmGet$hsnCode();
        gstDetailItem.calculationType = gstDetail.realmGet$calculationType();
        if (gstDetailItem.chargeList == null) {
            gstDetailItem.chargeList = new ArrayList<>();
        }
        gstDetailItem.chargeList.add(charge);
        gstDetailItem.gstDetail = gstDetail;
        gstDetailItemList.put(mapKey, gstDetailItem);
    }

    // Builds the GST tax summary table for the invoice PDF, one row per HSN/SAC with tax per duty head.
    private PdfPTable taxTableFormat() throws DocumentException {
        // Returns null when nothing was grouped; invoiceFooterFormat then adds no tax table.
        if (gstDetailItemList != null && gstDetailItemList.size() > 0) {
            // Columns come from the distinct duty heads of the GST ledgers, in ledger order.
            List<String> dutyHeads = new ArrayList<>();
            for (Customer gstLedger : gstLedgers) {
                if (!dutyHeads.contains(gstLedger.realmGet$gstDutyHead())) {
                    dutyHeads.add(gstLedger.realmGet$gstDutyHead());
                }
            }
            // count is the number of heads plus one for the row total; size adds the HSN and
            // taxable columns. Example: CGST and SGST give 2 + 1 + 2 = 5 columns.
            int count = 0;
            if (dutyHeads.size() > 0)
                count = 0 + dutyHeads.size() + 1;

            int size = count + 2;
            PdfPTable table = new PdfPTable(size);
            table.setWidthPercentage(100);
            table.setPaddingTop(20);
            int i = 2;
            int[] widths = new int[size];
            // HSN gets 25 and taxable 15, and the other 60 are split evenly by integer division.
            // Example: 5 columns give 20 each; 7 columns give 12 each; 2 columns, with no duty
            // heads, use 60 and 40.
            if (size == 2) {
                widths = new int[]{60, 40};
            } else if (size == 3) {
                widths = new int[]{40, 30, 30};
            } else {
                widths[0] = 25;
                widths[1] = 15;
                while (i < size) {
                    widths[i] = 60 / (size - 2);
                    i++;
                }
            }
            table.setWidths(widths);
            table.setPaddingTop(20);
            // creating hsn and taxable value cell
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("HSN/SAC", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0), false, false, false, true));
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Taxable", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0), false, false, false, true));

            // creating duty head cell
            for (String dutyHead : dutyHeads) {
                table.addCell(ShareUtils.addCell(new Phrase(dutyHead, ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0));
            }
            // creating total cell
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Total", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0), false, false, false, true));
            // blank cell
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(" ", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0), false, false, true, false));
            //Value cell
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Value", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0), false, false, true, false));
            // rate and amount label cells for each duty head
            for (int tax = 0; tax < dutyHeads.size(); tax++) {
                PdfPTable newBoxTable = new PdfPTable(2);
                newBoxTable.setWidthPercentage(100);
                newBoxTable.addCell(ShareUtils.addCell(new Phrase("Rate", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0));
                newBoxTable.addCell(ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0));
                PdfPCell taxItemLable = new PdfPCell(newBoxTable);
                taxItemLable.setPadding(0);
                table.addCell(taxItemLable);
            }
            // Tax Amount cell
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Tax Amount", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0), false, false, true, false));

            // First pass over charges. Negative-tax charges always add a negative amount to
            // totalCharges; positive charges add theirs only when their ledger has no duty head
            // and is either not GST applicable or has no GST details. Ledgers set to "Not
            // Applicable" are skipped, and the two appropriate strings keep the last qualifying
            // ledger's setting.
            String negativeAppropriate = "";
            String positiveAppropriate = "";
            double totalCharges = 0;
            for (Charge charge : invoice.realmGet$charges()) {
                SearchRequest searchRequest = new SearchRequest();
                searchRequest.partyId = charge.getChargeId(useNoiseLessFields);
                searchRequest.useNoiseLessFields = useNoiseLessFields;
                Customer customer = CustomerDao.getByName(realm, searchRequest);
                if (charge.realmGet$tax() < 0) {
                    if (customer != null && customer.realmGet$gstAppropriateTo() != null
                            && (customer.realmGet$appropriateFor() == null
                            || !"Not Applicable".equalsIgnoreCase(customer.realmGet$appropriateFor()))) {
                        negativeAppropriate = customer.realmGet$gstAppropriateTo();
                    }
                    double value = charge.realmGet$amount();
                    if (value > 0)
                        value = value * -1;
                    totalCharges += value;

                } else {
                    if (customer != null && customer.realmGet$gstAppropriateTo() != null
                            && (customer.realmGet$appropriateFor() == null
                            || !"Not Applicable".equalsIgnoreCase(customer.realmGet$appropriateFor()))) {
                        List<GstDetail> gstDetails = Customer.getGstDetails(customer);
                        if (!Utils.isNotEmpty(customer.realmGet$gstDutyHead())) {
                            if (!customer.realmGet$gstApplicable() || gstDetails == null || gstDetails.size() == 0) {
                                positiveAppropriate = customer.realmGet$gstAppropriateTo();
                                totalCharges += charge.realmGet$amount();
                            }
                        }
                    }
                }
            }
            // Totals over all groups, used as denominators when totalCharges is spread over the
            // rows.
            double totalItemAmount = 0.0d;
            double totalChargesAmount = 0.0d;
            for (GstDetailItem gstDetailItem : gstDetailItemList.values()) {
                List<Item> items = gstDetailItem.itemList;
                List<Charge> charges = gstDetailItem.chargeList;
                if (items != null) {
                    for (Item item : items) {
                        double value = item.realmGet$amount();
                        if (value < 0)
                            value = value * getMultiplier();
                        totalItemAmount += value;
                    }
                }
                if (charges != null) {
                    for (Charge charge : charges) {
                        double value = charge.realmGet$amount();
                        if (value < 0)
                            value = value * -1;
                        totalChargesAmount += value;

                    }
                }
            }

            Map<String, Double> dutyHeadWiseTaxAmount = new LinkedHashMap<String, Double>();
            double totalAmount = 0.0d;
            double totalTaxAmount = 0.0d;
            // One body row per group, in gstDetailItemList's insertion order.
            for (GstDetailItem gstDetailItem : gstDetailItemList.values()) {
                table.addCell(ShareUtils.addCell(new Phrase(new Chunk(gstDetailItem.hsnCode, ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 6, 0, 5, 0, 0, 0));
                String mainUnit = "";
                double amount = 0;
                double qty = 0.0d;
                List<Item> items = gstDetailItem.itemList;
                List<Charge> charges = gstDetailItem.chargeList;
                if (items != null) {
                    for (Item item : items) {
                        double value = item.realmGet$amount();
                        double quantity = item.realmGet$accQuantity();
                        if (value < 0)
                            value = value * getMultiplier();
                        if (quantity < 0)
                            quantity = quantity * getMultiplier();
                        amount += value;
                        qty += quantity;

                        if (Utils.isNotEmpty(item.realmGet$mainUnit()))
                            mainUnit = item.realmGet$mainUnit();
                    }
                }
                // others stays true for groups holding only items; "Goods" appropriation applies
                // only to those.
                boolean others = true;
                double amnt = 0.0d;
                if (charges != null) {
                    others = false;
                    for (Charge charge1 : charges) {
                        amnt = charge1.realmGet$amount();
                        if (amnt < 0 && charge1.realmGet$tax() >= 0)
                            amnt = amnt * -1;

                        amount += amnt;
                    }
                }
                // Spreads totalCharges over groups. "Both": share = group amount / (all grouped
                // items + charges) × totalCharges; e.g. a group of 600 out of 1000 with
                // totalCharges 100 gets 60, for a taxable 660. "Goods" divides by item totals only
                // and skips groups holding charges. "Services", positive side only, adds the whole
                // totalCharges to every group.
                Double berkerage = 0.0d;
                if (totalCharges < 0 && Utils.isNotEmpty(negativeAppropriate)) {
                    if (negativeAppropriate.equalsIgnoreCase("Both")) {
                        berkerage = amount / (totalItemAmount + totalChargesAmount);
                        berkerage = berkerage * totalCharges;
                        amount += berkerage;
                    } else if (negativeAppropriate.equalsIgnoreCase("Goods")) {
                        if (others) {
                            berkerage = amount / totalItemAmount;
                            berkerage = berkerage * totalCharges;
                            amount += berkerage;
                        }

                    }
                } else {
                    if (Utils.isNotEmpty(positiveAppropriate)) {
                        if (positiveAppropriate.equalsIgnoreCase("Both")) {
                            berkerage = amount / (totalItemAmount + totalChargesAmount);
                            berkerage = berkerage * totalCharges;
                            amount += berkerage;
                        } else if (positiveAppropriate.equalsIgnoreCase("Goods")) {
                            if (others) {
                                berkerage = amount / (totalItemAmount);
                                berkerage = berkerage * totalCharges;
                                amount += berkerage;
                            }

                        } else if (positiveAppropriate.equalsIgnoreCase("Services")) {
                            amount += totalCharges;
                        }

                    }
                }
                table.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, amount, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                totalAmount += amount;
                // Percentage rates below apply to this taxable value, after appropriation.
                double itemTaxableAmount = amount;
                List<String> appliedTaxDutyHead = new ArrayList<>();
                double totalItemTaxAmount = 0.0d;
                SearchRequest searchRequest = new SearchRequest();
                // Walks every invoice charge; a charge whose ledger head matches a rate detail
                // adds that head's nested Rate/Amount cell, at most once per head per row through
                // appliedTaxDutyHead.
                for (Charge charge : invoice.realmGet$charges()) {
                    searchRequest.partyId = charge.getChargeId(useNoiseLessFields);
                    searchRequest.useNoiseLessFields = useNoiseLessFields;
                    Customer customer = CustomerDao.getByName(realm, searchRequest);
                    GstDetail gstDetail = gstDetailItem.gstDetail;
                    PdfPTable PdfPTableItem = new PdfPTable(2);
                    PdfPTableItem.setWidthPercentage(100);
                    if (gstDetail != null && gstDetail.realmGet$stateWiseDetails() != null && gstDetail.realmGet$stateWiseDetails().size() > 0) {
                        StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0);
                        if (stateWiseDetail != null) {
                            if (gstDetail.realmGet$calculationType() != null && !GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                                if (gstDetailItem.itemList != null) {
                                    if (stateWiseDetail.realmGet$gstSlabRates() != null && stateWiseDetail.realmGet$gstSlabRates().size() > 0) {
                                        // In slab mode the slab is picked by the last item's rate
                                        // in the group, with the same slab rule as the HSN lines
                                        // in onCreate.
                                        double itemRate = 0;
                                        for (Item item : gstDetailItem.itemList) {
                                            itemRate = item.realmGet$rate();
                                        }

                                        int counter = 0;
                                        List<RateDetail> rateDetails = null;
                                        for (GstSlabRate gstSlabRate : stateWiseDetail.realmGet$gstSlabRates()) {
                                            if (counter == (stateWiseDetail.realmGet$gstSlabRates().size() - 1)) {
                                                if (rateDetails == null)
                                                    rateDetails = gstSlabRate.realmGet$rateDetails();
                                                else {
                                                    if (gstSlabRate.realmGet$toItemRate() >= itemRate)
                                                        rateDetails = gstSlabRate.realmGet$rateDetails();
                                                }
                                                break;
                                            }
                                            if (gstSlabRate.realmGet$toItemRate() >= itemRate)
                                                rateDetails = gstSlabRate.realmGet$rateDetails();
                                            if (rateDetails != null)
                                                break;
                                            counter++;
                                        }
                                        if (rateDetails != null && rateDetails.size() > 0) {
                                            for (RateDetail rateDetail : rateDetails) {
                                                if (customer != null && customer.realmGet$gstDutyHead() != null && customer.realmGet$gstDutyHead().equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())) {
                                                    if (!appliedTaxDutyHead.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                                        appliedTaxDutyHead.add(rateDetail.realmGet$gstRateDutyHead());
                                                        double amt = 0.0d;
                                                        // Quantity-valued rates multiply by the group
                                                        // quantity: 2.5 per unit × 40 units = 100.
                                                        // Percentage rates apply to the taxable value: 9 %
                                                        // of 660 = 59.4.
                                                        if (RateDetail.TYPE_QUANTITY.equalsIgnoreCase(rateDetail.realmGet$gstRateValuationType())) {
                                                            if (rateDetail.realmGet$gstRate() != 0) {
                                                                PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + " / " + mainUnit, ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                                                                amt = amt + (rateDetail.realmGet$gstRate() * qty);
                                                            } else {
                                                                PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                                                            }
                                                        } else {
                                                            if (rateDetail.realmGet$gstRate() != 0) {
                                                                PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + "%", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                                                                amt = amt + ((rateDetail.realmGet$gstRate() / 100) * itemTaxableAmount);
                                                            } else {
                                                                PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                                                            }
                                                        }
                                                        totalTaxAmount = totalTaxAmount + amt;
                                                        totalItemTaxAmount = totalItemTaxAmount + amt;
                                                        PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, amt), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                                                        PdfPCell taxItem = new PdfPCell(PdfPTableItem);
                                                        taxItem.setPadding(0);
                                                        table.addCell(taxItem);
                                                        // Tax is also summed per ledger name, and those sums
                                                        // form the totals row.
                                                        if (dutyHeadWiseTaxAmount.get(customer.realmGet$name()) != null) {
                                                            amt = amt + dutyHeadWiseTaxAmount.get(customer.realmGet$name());
                                                            dutyHeadWiseTaxAmount.put(customer.realmGet$name(), amt);
                                                        } else {
                                                            dutyHeadWiseTaxAmount.put(customer.realmGet$name(), amt);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }


                            } else if (stateWiseDetail.realmGet$rateDetails() != null && stateWiseDetail.realmGet$rateDetails().size() > 0) {
                                List<RateDetail> rateDetails = stateWiseDetail.realmGet$rateDetails();
                                if (rateDetails != null && rateDetails.size() > 0) {
                                    for (RateDetail rateDetail : rateDetails) {
                                        if (customer != null && customer.realmGet$gstDutyHead() != null && customer.realmGet$gstDutyHead().equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())) {
                                            if (!appliedTaxDutyHead.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                                appliedTaxDutyHead.add(rateDetail.realmGet$gstRateDutyHead());
                                                double amt = 0.0d;
                                                if (RateDetail.TYPE_QUANTITY.equalsIgnoreCase(rateDetail.realmGet$gstRateValuationType())) {
                                                    // In flat-rate mode a quantity-valued rate prints
                                                    // only when it equals the charge's tax, while a
                                                    // percentage rate prints whenever it is non-zero.
                                                    if (rateDetail.realmGet$gstRate() == charge.realmGet$tax()) {
                                                        PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + " / " + mainUnit, ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                                                        amt = amt + (rateDetail.realmGet$gstRate() * qty);
                                                    } else {
                                                        PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                                                    }
                                                } else {
                                                    if (rateDetail.realmGet$gstRate() != 0) {
                                                        PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + "%", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                                                        amt = amt + ((rateDetail.realmGet$gstRate() / 100) * amount);
                                                    } else {
                                                        PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                                                    }
                                                }
                                                totalTaxAmount = totalTaxAmount + amt;
                                                totalItemTaxAmount = totalItemTaxAmount + amt;
                                                PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, amt, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                                                PdfPCell taxItem = new PdfPCell(PdfPTableItem);
                                                taxItem.setPadding(0);
                                                table.addCell(taxItem);
                                                if (dutyHeadWiseTaxAmount.get(customer.realmGet$name()) != null) {
                                                    amt = amt + dutyHeadWiseTaxAmount.get(customer.realmGet$name());
                                                    dutyHeadWiseTaxAmount.put(customer.realmGet$name(), amt);
                                                } else {
                                                    dutyHeadWiseTaxAmount.put(customer.realmGet$name(), amt);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Groups whose detail has no state-wise data get a blank nested
                        // Rate/Amount cell for each invoice charge.
                        PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                        PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));

                        PdfPCell taxItem = new PdfPCell(PdfPTableItem);
                        taxItem.setPadding(0);
                        table.addCell(taxItem);
                    }

                }

                // Each row ends with the tax summed across its heads.
                table.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, totalItemTaxAmount, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));

            }
            // creating totals row
            table.addCell(ShareUtils.addCell(new Phrase(new Chunk("Total", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
            table.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, totalAmount, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
            // totalTax is rebuilt from the per-ledger totals; invoiceFooterFormat reads it
            // straight after this call returns.
            totalTax = 0d;
            for (Double amount : dutyHeadWiseTaxAmount.values()) {
                totalTax = totalTax + amount;
                PdfPTable PdfPTableItem = new PdfPTable(2);
                PdfPTableItem.setWidthPercentage(100);
                PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, amount, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                PdfPCell taxItem = new PdfPCell(PdfPTableItem);
                taxItem.setPadding(0);
                table.addCell(taxItem);
            }
            // The last cell repeats the grand tax total summed while the rows were built.
            table.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, totalTaxAmount, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
            return table;
        }
        return null;
    }

    /**
     * Builds the plain-text share request; the first-share flag is set before the text is
     * composed, and formatShareBillData also refreshes a few views as it runs.
     */
    private ShareRequest shareData() {
        markInvoiceShareSuccessPoint();
        ShareRequest shareRequest = new ShareRequest();
        shareRequest.subject = getSubject();
        shareRequest.extraText = formatShareBillData();
        shareRequest.extraEmail = getExtraEmail();

        return shareRequest;
    }

    /**
     * Appends, in order: the amount in words (with a pay button when a link exists and merchant
     * payment is on), the GST tax table, the tax amount in words, and a six-column block with
     * remarks, registration numbers, bank details, declaration and signatory. Must run after the
     * item table so the tax table sees the refilled groups.
     */
    private void invoiceFooterFormat(ArrayList<Element> parentElements, final boolean debitNote) throws DocumentException {
        double invoiceTotalAmount = invoice.realmGet$total();

        if (invoiceTotalAmount < 0) {
            // Notes print a positive amount in words, by the same multiplier rule used for the
            // table figures.
            invoiceTotalAmount = invoiceTotalAmount * getMultiplier();
        }

        String words = EnglishNumberToWords.convert(context, invoiceTotalAmount);

        Phrase phrase = new Phrase();
        phrase.add(new Chunk("Amount Chargeable (in words)\n", ShareUtils.getLabelFontSmall()));
        phrase.add(new Chunk(words + "\n\n", ShareUtils.getTextFontSmall()));
        PdfPCell cell = ShareUtils.addCell(phrase, 0, null, 0, 6, 0, 5, Element.ALIGN_LEFT, Element.ALIGN_LEFT);
        cell.setBorderWidthBottom(0f);

        // The pay button takes 20 % beside an 80 % words cell; without a link the words cell fills
        // a one-column table.
        if (Utils.isNotEmpty(paymentUrl) && CompanySetting.isMerchantPaymentEnabled(currentCompany)) {
            PdfPTable FooterTable = new PdfPTable(2);
            FooterTable.setWidthPercentage(100);
            try {
                FooterTable.setWidths(new int[]{80, 20});
            } catch (DocumentException e) {
                e.printStackTrace();
            }
            FooterTable.setWidthPercentage(100);
            FooterTable.setPaddingTop(20);
            cell.setBorderWidthRight(0f);
            FooterTable.addCell(cell);

            PdfPCell payCell = ShareUtils.getPayNowButtonCellForInvoice(context, paymentUrl);
            payCell.setBorderWidthRight(1f);
            FooterTable.addCell(payCell);
            parentElements.add(FooterTable);
        } else {
            PdfPTable h1 = new PdfPTable(1);
            h1.setWidthPercentage(100);
            h1.setPaddingTop(20);
            h1.addCell(cell);
            parentElements.add(h1);
        }

        // The tax table is added only with GST ledgers and depends on gstDetailItemList from
        // invoiceItemChargePdfFormat.
        if (gstLedgers != null && gstLedgers.size() > 0) {
            PdfPTable table = taxTableFormat();
            if (table != null) {
                parentElements.add(table);
            }
        }
        // totalTax comes from that call; when the call is skipped, the field keeps its earlier
        // value, which is 0 on the first build.
        if (gstDetailItemList != null && gstDetailItemList.size() > 0 && 0 != totalTax) {
            PdfPTable h1 = new PdfPTable(1);
            h1.setWidthPercentage(100);
            h1.setPaddingTop(20);
            String amountInWords = EnglishNumberToWords.convert(context, totalTax);
            Phrase textPhrase1 = new Phrase();
            textPhrase1.add(new Chunk("Tax Amount (in words)\n", ShareUtils.getLabelFontSmall()));
            textPhrase1.add(new Chunk(amountInWords + "\n\n", ShareUtils.getTextFontSmall()));
            PdfPCell cell2 = ShareUtils.addCell(textPhrase1, 0, null, 0, 6, 0, 5, Element.ALIGN_LEFT, Element.ALIGN_LEFT);
            cell2.setBorderWidthBottom(0f);
            h1.addCell(cell2);
            parentElements.add(h1);
        }
        CompanyObject company = CompanyDao.getByCompanyId(realm, currentCompany.realmGet$companyId());

        PdfPTable h1 = new PdfPTable(6);
        h1.setWidthPercentage(100);
        h1.setPaddingTop(20);

        Phrase textPhrase = new Phrase();
        // Remarks print only when "_invoice_narration_setting" is on (default off) and the invoice
        // has a narration.
        if (LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_narration_setting", false) &&
                invoice.realmGet$desc() != null) {
            textPhrase.add(new Chunk("\nRemarks", ShareUtils.getLabelFontSmall()));
            textPhrase.add(new Chunk("\n" + invoice.realmGet$desc() + "\n", ShareUtils.getTextFontSmall()));
        }

        // Invoices dated before this show the older tax registration numbers
        DateTime invoiceACEffectTime = new DateTime(2017, 7, 1, 0, 0);

        // Company numbers come from the company record; buyer numbers come from the invoice's
        // party detail first, then the party ledger.
        if (invoice.realmGet$date() < invoiceACEffectTime.getMillis()) {
            textPhrase.add(new Chunk("\nCompany's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (company != null && company.realmGet$vatTinNumber() != null && !company.realmGet$vatTinNumber().trim().isEmpty()) {
                textPhrase.add(new Chunk(company.realmGet$vatTinNumber() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                textPhrase.add(new Chunk(" \n"));
            }
            textPhrase.add(new Chunk("Company's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (company != null && company.realmGet$interStateStNumber() != null && !company.realmGet$interStateStNumber().trim().isEmpty()) {
                textPhrase.add(new Chunk(company.realmGet$interStateStNumber() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                textPhrase.add(new Chunk(" \n"));
            }

            textPhrase.add(new Chunk("Company's Service Tax No. : ", ShareUtils.getLabelFontSmall()));
            if (company != null && company.realmGet$stRegNumber() != null && !company.realmGet$stRegNumber().trim().isEmpty()) {
                textPhrase.add(new Chunk(company.realmGet$stRegNumber() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                textPhrase.add(new Chunk(" \n"));
            }

            textPhrase.add(new Chunk("Buyer's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (invoice.realmGet$partyDetail() != null && invoice.realmGet$partyDetail().realmGet$vatNo() != null) {
                textPhrase.add(new Chunk(invoice.realmGet$partyDetail().realmGet$vatNo() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                if (partyLedger.realmGet$vatNo() != null) {
                    textPhrase.add(new Chunk(partyLedger.realmGet$vatNo() + " \n", ShareUtils.getTextFontSmall()));
                } else {
                    textPhrase.add(new Chunk(" \n"));
                }
            }

            textPhrase.add(new Chunk("Buyer's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (invoice.realmGet$partyDetail() != null && invoice.realmGet$partyDetail().realmGet$cstNo() != null) {
                textPhrase.add(new Chunk(invoice.realmGet$partyDetail().realmGet$cstNo() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                if (partyLedger.realmGet$cstNo() != null) {
                    textPhrase.add(new Chunk(partyLedger.realmGet$cstNo() + " \n", ShareUtils.getTextFontSmall()));
                } else {
                    textPhrase.add(new Chunk(" \n"));
                }
            }
        }

        // The PAN label gets a leading newline only when no registration lines precede it.
        if (invoice.realmGet$date() < invoiceACEffectTime.getMillis()) {
            textPhrase.add(new Chunk("Company's PAN : ", ShareUtils.getLabelFontSmall()));
        } else {
            textPhrase.add(new Chunk("\nCompany's PAN : ", ShareUtils.getLabelFontSmall()));
        }

        if (company != null && company.realmGet$panNumber() != null && !company.realmGet$panNumber().trim().isEmpty()) {
            textPhrase.add(new Chunk(company.realmGet$panNumber() + " \n", ShareUtils.getTextFontSmall()));
        } else {
            textPhrase.add(new Chunk(" \n"));
        }

        PdfPCell cell6 = ShareUtils.addCell(textPhrase, 0, null, 0, 6, 0, 5, Element.ALIGN_LEFT, Element.ALIGN_JUSTIFIED);
        cell6.setBorderWidthBottom(0f);
        cell6.setBorderWidthRight(0f);
        h1.addCell(cell6);
        Phrase phraseThree = new Phrase();
        String company_bank_name = null;
        // The bank setting holds a ledger id; a missing value or "no" leaves the bank phrase
        // empty.
        if (currentCompany != null)
            company_bank_name = LocalConfig.getStringValue(context, currentCompany.realmGet$companyId() + "_bank_name");
        if (company_bank_name != null && !company_bank_name.equalsIgnoreCase("no")) {
            Customer aBank = CustomerDao.getById(realm, company_bank_name);
            phraseThree.add(new Chunk("Company's Bank Details\n", ShareUtils.getLabelFontSmall()));
            phraseThree.add(new Chunk("Bank Name : ", ShareUtils.getLabelFontSmall()));
            if (aBank.realmGet$bank() != null && aBank.realmGet$bank().realmGet$bankName() != null)
                phraseThree.add(new Chunk(aBank.realmGet$bank().realmGet$bankName() + "\n", ShareUtils.getTextFontSmall()));
            phraseThree.add(new Chunk("A/c No. : ", ShareUtils.getLabelFontSmall()));
            if (aBank.realmGet$bank() != null && aBank.realmGet$bank().realmGet$bankDetails() != null)
                phraseThree.add(new Chunk(aBank.realmGet$bank().realmGet$bankDetails() + "\n", ShareUtils.getTextFontSmall()));
            phraseThree.add(new Chunk("Branch & IFS Code : ", ShareUtils.getLabelFontSmall()));
            String BranchIfsCode = "";
            if (aBank.realmGet$bank() != null && aBank.realmGet$bank().realmGet$branchName() != null)
                BranchIfsCode += aBank.realmGet$bank().realmGet$branchName() + " & ";
            if (aBank.realmGet$bank() != null && aBank.realmGet$bank().realmGet$ifsCode() != null)
                BranchIfsCode += aBank.realmGet$bank().realmGet$ifsCode();
            phraseThree.add(new Chunk(BranchIfsCode + "\n", ShareUtils.getTextFontSmall()));
        }
        PdfPCell cell5 = ShareUtils
                .addCell(phraseThree, 0, 6, 0, 6, 0, 5, Element.ALIGN_LEFT, Element.ALIGN_JUSTIFIED);
        cell5.setBorderWidthBottom(0f);
        cell5.setBorderWidthLeft(0f);
        h1.addCell(cell5);

        // The declaration appears only for Sales; other types get a blank cell so the layout keeps
        // its shape.
        if ("Sales".equalsIgnoreCase(invoice.realmGet$type())) {
            Phrase declarationTextPhrase = new Phrase();
            declarationTextPhrase.add(new Chunk("Declaration\n", ShareUtils.getLabelFontSmall()));
            declarationTextPhrase.add(new Chunk(Invoice.getInvoiceDeclaration(context), ShareUtils.getTextFontSmall()));

            h1.addCell(ShareUtils.addCell(declarationTextPhrase, 0, null, 0, 6, 0, 5, Element.ALIGN_JUSTIFIED, Element.ALIGN_JUSTIFIED)).setBorderWidthTop(0f);
        } else {
            h1.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0, 6, 0, 5, Element.ALIGN_JUSTIFIED, Element.ALIGN_JUSTIFIED)).setBorderWidthTop(0f);
        }

        // The signatory names the party for ordinary purchases and the company's mailing name
        // otherwise, including debit notes.
        if ("Purchase".equalsIgnoreCase(invoice.realmGet$type()) && !debitNote) {
            h1.addCell(ShareUtils.addCell(new Phrase(new Chunk("for " + partyLedger.realmGet$name(), ShareUtils.getTextFontSmall())), 1, null, 20, 0, 0, 5, Element.ALIGN_LEFT, Element.ALIGN_JUSTIFIED)).setBorderWidthBottom(0f);
        } else {
            h1.addCell(ShareUtils.addCell(new Phrase(new Chunk("for " + CompanyObject.getCompanyMailingName(realm, currentCompany), ShareUtils.getTextFontSmall())), 1, null, 20, 0, 0, 5, Element.ALIGN_LEFT, Element.ALIGN_JUSTIFIED)).setBorderWidthBottom(0f);
        }

        PdfPCell cellEmpty = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall())), 2, null, 20, 0, 0, 5, Element.ALIGN_LEFT, Element.ALIGN_LEFT);
        cellEmpty.setBorderWidthBottom(0f);
        cellEmpty.setBorderWidthTop(0f);
        cellEmpty.setBorderWidthRight(0f);
        h1.addCell(cellEmpty);

        // A signature image appears only for Sales when the downloaded file exists; an unreadable
        // image falls back to the empty cell with a right border.
        if ("Sales".equalsIgnoreCase(invoice.realmGet$type()) && currentCompany.realmGet$companySettings() != null && ImageUtils.fileExist(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$signatureUrl(), currentCompany.realmGet$companyId()))) {
            try {
                PdfPCell imageCell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$signatureUrl(), currentCompany.realmGet$companyId()));
                imageCell.setBorder(Rectangle.NO_BORDER);
                h1.addCell(imageCell);
            } catch (IOException e) {
                cellEmpty.setBorderWidthRight(0.5f);
                cellEmpty.setBorderWidthLeft(0f);
                h1.addCell(cellEmpty);
                e.printStackTrace();
            }
        } else {
            cellEmpty.setBorderWidthRight(0f);
            cellEmpty.setBorderWidthLeft(0f);
            h1.addCell(cellEmpty);
        }

        // cellEmpty is reused with new border widths before this addition to close the row's right
        // edge.
        cellEmpty.setBorderWidthLeft(0f);
        cellEmpty.setBorderWidthRight(0.5f);
        h1.addCell(cellEmpty);

        h1.addCell(ShareUtils.addCell(new Phrase(new Chunk("Authorised Signatory", ShareUtils.getTextFontSmall())), 1, null, 20, 0, 0, 5, Element.ALIGN_JUSTIFIED, Element.ALIGN_JUSTIFIED))
                .setBorderWidthTop(0f);

        parentElements.add(h1);
    }

    /**
     * Records once that an invoice has been shared or printed; the "invoice_share" flag only ever
     * moves from false to true here.
     */
    private void markInvoiceShareSuccessPoint() {
        if (!LocalConfig.getBooleanValue(context, "invoice_share", false)) {
            LocalConfig.putBooleanValue(context, "invoice_share", true);
        }
    }

    /**
     * Builds the print request for the small-printer sizes picked in choosePrintOption and returns
     * null unless the action is PRINT. The 16-point side margins match pageWidth = page width − 32
     * in getElementsForBTPrinter; a 216-point page leaves 184 points.
     */
    private ShareRequest performShareActionForBTPrinter() {
        ShareRequest shareRequest = new ShareRequest();
        if (sharePrintAction != null) {
            markInvoiceShareSuccessPoint();
            if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                shareRequest.printFile = true;

                float margingLeft = 16;
                float margingRight = 16;
                float margingTop = 36;
                float margingBottom = 36;

                shareRequest.marginLeft = margingLeft;
                shareRequest.marginRight = margingRight;
                shareRequest.marginTop = margingTop;

                shareRequest.headerSize = 8;
                // getFileHeaderForBTPrinter must run before getElementsForBTPrinter, since it
                // builds invoiceDetailedHeader and sets isDebitNote.
                shareRequest.fileHeader = getFileHeaderForBTPrinter();
                shareRequest.marginBottom = margingBottom;
                shareRequest.subject = getSubject();
                shareRequest.extraText = getExtraText();
                shareRequest.fileName = getFileName();
                shareRequest.elements = getElementsForBTPrinter();
                // Read after the elements are built, because getElementsForBTPrinter replaces
                // pageSize with one tall enough for the content.
                shareRequest.pageSize = pageSize;
                shareRequest.extraEmail = getExtraEmail();
                shareRequest.numbers = null;
                return shareRequest;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Builds the A4 request for PDF or PRINT and returns null for other actions, CSV and TEXT
     * included. 36-point margins leave 595 − 72 = 523 points, the width the header tables lock to;
     * printFile is set only for PRINT.
     */
    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        if (sharePrintAction != null) {
            markInvoiceShareSuccessPoint();
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequest.printFile = true;
                }
                float margingLeft = 36;
                float margingRight = 36;
                float margingTop = 36;
                float margingBottom = 36;

                shareRequest.marginLeft = margingLeft;
                shareRequest.marginRight = margingRight;
                shareRequest.marginTop = margingTop;
                // fileHeader comes first: getFileHeader builds the header table and sets
                // isDebitNote, both of which getElements uses below.
                shareRequest.fileHeader = getFileHeader();
                shareRequest.marginBottom = margingBottom;
                shareRequest.pageSize = PageSize.A4;
                shareRequest.subject = getSubject();
                shareRequest.extraText = getExtraText();
                shareRequest.fileName = getFileName();
                shareRequest.elements = getElements();
                shareRequest.extraEmail = getExtraEmail();
                shareRequest.numbers = null;
                return shareRequest;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the title ("TAX INVOICE", the configured header, "CREDIT NOTE" or "DEBIT NOTE") and
     * builds the small-printer header as a side effect; isDebitNote is reset and recomputed each
     * call. When building throws, the earlier header table stays in the field.
     */
    private String getFileHeaderForBTPrinter() {
        String fileHeader = "TAX INVOICE";
        if (currentCompany != null && LocalConfig.getStringValue(context, currentCompany.realmGet$companyId() + "_invoice_header") != null) {
            fileHeader = LocalConfig.getStringValue(context, currentCompany.realmGet$companyId() + "_invoice_header");
        }
        isDebitNote = false;
        if ("Sales".equalsIgnoreCase(invoice.realmGet$type())) {
            List<String> creditNoteList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"));
            if (creditNoteList != null && creditNoteList.size() > 0 && creditNoteList.contains(invoice.realmGet$customType())) {
                fileHeader = "CREDIT NOTE";
            }

            try {
                invoiceDetailedHeader = salesInvoicePDFFormatForBtPrinter();
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        } else {
            List<String> debitNoteList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
            if (debitNoteList != null && debitNoteList.size() > 0 && debitNoteList.contains(invoice.realmGet$customType())) {
                isDebitNote = true;
                fileHeader = "DEBIT NOTE";
            }

            try {
                invoiceDetailedHeader = purchaseInvoicePDfFormatForBtPrinter(isDebitNote);
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        }
        return fileHeader;
    }

    /**
     * A4 version of the header step: same titles and same isDebitNote handling. showPaymentDialog
     * also calls it for the title alone, which rebuilds the header table and resets isDebitNote as
     * well.
     */
    private String getFileHeader() {
        String docTitle = (currentCompany != null && LocalConfig.getStringValue(context, currentCompany.realmGet$companyId() + "_invoice_header") != null) ?
                LocalConfig.getStringValue(context, currentCompany.realmGet$companyId() + "_invoice_header") : "TAX INVOICE";
        isDebitNote = false;
        if (invoice != null && "Sales".equalsIgnoreCase(invoice.realmGet$type())) {
            List<String> voucherList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"));
            if (voucherList != null && voucherList.size() > 0) {
                if (voucherList.contains(invoice.realmGet$customType())) {
                    docTitle = "CREDIT NOTE";
                }
            }
            try {
                invoiceDetailedHeader = salesInvoicePdfFormat();
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        } else {
            List<String> voucherList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
            if (voucherList != null && voucherList.size() > 0) {
                if (invoice != null && voucherList.contains(invoice.realmGet$customType())) {
                    isDebitNote = true;
                    docTitle = "DEBIT NOTE";
                }
            }
            try {
                invoiceDetailedHeader = purchaseInvoicePdfFormat(isDebitNote);
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        }
        return docTitle;
    }

    /**
     * Example: type "Sales" with id "42" gives "Sales Invoice 42"; without an id it gives "Sales
     * Invoice " with a trailing space.
     */
    private String getSubject() {
        if (invoice.realmGet$customId() != null && !invoice.realmGet$customId().trim().isEmpty())
            return invoice.realmGet$type() + " Invoice " + invoice.realmGet$customId();
        else
            return invoice.realmGet$type() + " Invoice ";
    }

    /**
     * Looks the party up again by the invoice's party id and returns its contact email, or null
     * when any part is missing.
     */
    private String getExtraEmail() {
        Customer customer;
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = invoice.getPartyId(useNoiseLessFields);
        searchRequest.useNoiseLessFields = useNoiseLessFields;
        customer = CustomerDao.getByName(realm, searchRequest);
        if (customer != null && customer.realmGet$contact() != null && customer.realmGet$contact().realmGet$email() != null) {
            return customer.realmGet$contact().realmGet$email();
        }
        return null;
    }

    /**
     * Example: party "Acme Traders" and id "42" give "Acme Traders-42-<date>.pdf"; with no party
     * name and no id a Sales voucher gives "Sales--<date>.pdf", and with no type either
     * "Invoice--<date>.pdf".
     */
    private String getFileName() {
        String name;
        if (partyLedger != null && Utils.isNotEmpty(partyLedger.realmGet$name())) {
            name = partyLedger.realmGet$name();
        } else {
            name =  null;
        }
        if (name == null) {
            if(Utils.isNotEmpty(invoice.realmGet$type())) {
                name = invoice.realmGet$type();
            } else {
                name = "Invoice";
            }
        }
        name = name + "-" +
                (Utils.isNotEmpty(invoice.realmGet$customId()) ? invoice.realmGet$customId() : "") + "-" +
                DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()) + ".pdf";
        return name;
    }

    /**
     * Centered line added as the last element of the A4 document.
     */
    private Paragraph getFileFooter() {
        Paragraph p =
                new Paragraph(
                        new Phrase(
                                new Chunk(
                                        "This is a Computer Generated Invoice",
                                        ShareUtils.getTextFontSmall())));
        p.setAlignment(Element.ALIGN_CENTER);
        return p;
    }

    /**
     * Message body for PDF shares; null without an invoice, and a null customId leaves the bill
     * number empty.
     */
    private String getExtraText() {
        String extraText = null;
        if (invoice != null) {
            extraText = "Dear Sir/Madam,\n\nPlease find the attached Invoice copy of bill no: " + (invoice.realmGet$customId() != null ? invoice.realmGet$customId() : "") + " for your reference. Please let me know if you need further details.";
        }
        return extraText;
    }

    /**
     * Collects and measures the small-printer elements: tableHeight starts at 80 points, then adds
     * the header, the footer block from calculateMiscellaneousHeight and each table from
     * invoiceItemChargePdfBTPrinterFormat. Any exception returns null elements.
     */
    private Element[] getElementsForBTPrinter() {
        ArrayList<Element> document = new ArrayList<>();
        tableHeight = 80;
        // pageSize must already hold the chosen width; the 16 points on each side match the
        // request margins.
        pageWidth = pageSize.getWidth() - 32;
        // The header was built before pageWidth was known, so its width is set and locked here,
        // which also lets iText compute its total height.
        invoiceDetailedHeader.setTotalWidth(pageWidth);
        invoiceDetailedHeader.setLockedWidth(true);
        document.add(invoiceDetailedHeader);
        tableHeight += invoiceDetailedHeader.getTotalHeight();
        calculateMiscellaneousHeight();
        double totalAmount = 0;
        try {
        // Notes print a positive grand total in the receipt's Total row.
        totalAmount = invoice.realmGet$total();
        if (totalAmount < 0) totalAmount = this.getMultiplier() * totalAmount;
            document.addAll(invoiceItemChargePdfBTPrinterFormat(invoice.realmGet$items(), null, Utils.formatCommaSeparatedDecimalNumber(context, totalAmount, false)));
            // page height grows to fit the whole receipt
            pageSize = new Rectangle(pageSize.getWidth(), tableHeight);
            return document.toArray(new Element[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Measures a throwaway one-column table holding a blank spacer and the PdfFooter footer at
     * pageWidth, then adds its height plus 10 to tableHeight; the table itself is not placed in
     * the document.
     */
    private void calculateMiscellaneousHeight() {
        PdfPTable table = new PdfPTable(1);
        table.setTotalWidth(pageWidth);
        table.setLockedWidth(true);
        table.setWidthPercentage(100);
        Phrase para = new Phrase(new Chunk("\n\n", ShareUtils.getTextFont(Float.valueOf(2))));
        table.addCell(ShareUtils.addCell(para, Element.ALIGN_RIGHT, null, 0, 0));
        table.addCell(ShareUtils.addCell(new PdfFooter(context).footer(), Element.ALIGN_RIGHT, null, 0, 0));
        tableHeight += table.getTotalHeight() + 10;
    }

    /**
     * Order: header, item table (which refills gstDetailItemList), footer parts (which read it),
     * closing line. Any exception returns null.
     */
    private Element[] getElements() {
        ArrayList<Element> document = new ArrayList<>();
        document.add(invoiceDetailedHeader);
        double totalAmount = 0;
        try {
            totalAmount = invoice.realmGet$total();
            if (totalAmount < 0) totalAmount = this.getMultiplier() * totalAmount;
            document.add(invoiceItemChargePdfFormat(invoice.realmGet$items(), null, Utils.formatCommaSeparatedDecimalNumber(context, totalAmount, false)));
            invoiceFooterFormat(document, isDebitNote);
            document.add(getFileFooter());
            return document.toArray(new Element[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shown for PDF or text shares when merchant payment is on and the invoice is not "Paid".
     * "Yes" fetches a link first and "No" shares right away without one; both paths end in
     * shareAsync, directly or through the payment callbacks.
     */
    public void showConfirmationDialog() {
        if (Utils.isActivityRunning(this)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            alertDialogBuilder.setTitle("Do you want to share payment link?");
            alertDialogBuilder
                    .setMessage("Payment links can help you collect payments faster and reduce payment delays")
                    .setPositiveButton("Yes", (dialog, id) -> {
                        dialog.dismiss();
                        showPaymentDialog();
                    })
                    .setNegativeButton("No", (dialog, id) -> {
                        dialog.dismiss();
                        shareAsync();
                    });
            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Needs a network connection. It builds the payment request from user, company and invoice,
     * titling the invoice with getFileHeader, which also rebuilds the header table. The dialog
     * reports back through SuccessFetchPayment or FailedFetchPayment.
     */
    private void showPaymentDialog() {
        if (NetworkUtils.isNetworkConnected(context)) {
            User user = User.getCurrentUser(context);
            InvoiceMerchantPayment invoiceMerchantPayment = new InvoiceMerchantPayment();
            if (user != null) {
                invoiceMerchantPayment.userId = user.id;
            }
            if (currentCompany != null) {
                invoiceMerchantPayment.companyId = currentCompany.realmGet$companyId();
            }
            invoiceMerchantPayment.companyDetail = CompanyDetail.getCompanyDetails(context, realm);
            invoiceMerchantPayment.invoice = MerchantInvoice.getMerchantInvoice(invoice.realmGet$_id(), context, useNoiseLessFields, getFileHeader());
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            GetPaymentLinkDialog newFragment = GetPaymentLinkDialog.newInstance(1001, null, invoiceMerchantPayment);
            newFragment.setListeners(this);
            newFragment.show(ft, "dialog");

        } else {
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the request through the share sheet for PDF or TEXT and does nothing for other
     * actions; it relies on dialogFrag set in doItLater.
     */
    private void shareAsync() {
        if (Utils.isNotEmpty(sharePrintAction)) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF)) {
                dialogFrag.sharePdfForAsync(performShareAction());
            } else if (sharePrintAction.equalsIgnoreCase(Constants.TEXT)) {
                dialogFrag.shareTextForAsync(shareData());
            }
        }
    }

    @Override
    public ShareRequest onPdfClicked() {
        if (invoice != null) {
            Analytics.logInvoiceShareEvent(invoice.realmGet$type(), "PDF", onFabShareButtonClicked);
        }
        sharePrintAction = Constants.PDF;
        if (CompanySetting.isMerchantPaymentEnabled(currentCompany) && !"Paid".equalsIgnoreCase(status)) {
            showConfirmationDialog();
            return null;
        }
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        if (invoice != null) {
            Analytics.logInvoiceShareEvent(invoice.realmGet$type(), "CSV", onFabShareButtonClicked);
        }
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public ShareRequest onTextClicked() {
        if (invoice != null) {
            Analytics.logInvoiceShareEvent(invoice.realmGet$type(), "TEXT", onFabShareButtonClicked);
        }
        sharePrintAction = Constants.TEXT;
        if (CompanySetting.isMerchantPaymentEnabled(currentCompany) && !"Paid".equalsIgnoreCase(status)) {
            showConfirmationDialog();
            return null;
        }
        return shareData();
    }

    @Override
    public ShareRequest onPrintClicked() {
        if (invoice != null) {
            Analytics.logInvoiceShareEvent(invoice.realmGet$type(), "PRINT", onFabShareButtonClicked);
        }
        sharePrintAction = Constants.PRINT;
        if (Feature.isFeatureEnabled(User.getCurrentUser(context), "Bluetooth Printer")) {
            choosePrintOption();
        } else {
            pageSize = new Rectangle(PageSize.A4);
            dialogFrag.printPdfForAsync(performShareAction());
        }
        return null;
    }

    /**
     * Builds the narrow tables for receipt output: item list with subtotal, then charges, grand
     * total and signatory. Each table's height is added to tableHeight. Like the A4 builder, it
     * clears gstDetailItemList and regroups GST items as it goes.
     */
    public ArrayList<PdfPTable> invoiceItemChargePdfBTPrinterFormat(final List<Item> itemList, List<Charge> chargeList, final String text) throws DocumentException {

        ArrayList<PdfPTable> pdfPTableList = new ArrayList<>();
        if (invoice == null) {
            isGst = false;
        }

        if (currentCompany == null) {
            currentCompany = CompanyObject.getCurrCompany(context);
        }
        gstDetailItemList = new LinkedHashMap<>();
        boolean isHsnSacEnabled = false;

        if (currentCompany != null) {
            isHsnSacEnabled = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_hsn_sac_settings", false);
        }
        // 3 figure columns (Qty, Rate, Amt), or 4 with HSN in GST or HSN mode; each item name
        // takes a full row of its own above its figures.
        int itemColumns = 3;
        if (isGst || isHsnSacEnabled) {
            itemColumns = 4;
        }

        PdfPTable orderItemsTable = new PdfPTable(itemColumns);
        // Width is locked to pageWidth so that getTotalHeight can measure the table later.
        orderItemsTable.setTotalWidth(pageWidth);
        orderItemsTable.setLockedWidth(true);
        orderItemsTable.setWidthPercentage(100);

        // Thin spacer cells; bottomCell draws a dotted rule instead of a border to separate
        // sections.
        PdfPCell topCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(2f))), Integer.valueOf(2), null, 0, 6);
        PdfPCell bottomCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(2f))), Integer.valueOf(2), null, 0, 6);
        bottomCell.setBorder(Rectangle.NO_BORDER);
        bottomCell.setCellEvent(new DottedCellBorder(Rectangle.BOTTOM));
        orderItemsTable.addCell(topCell);
        PdfPCell orderDataCell = ShareUtils.addCell(new Phrase("Item Name", ShareUtils.getTextFont(8f)), Integer.valueOf(0), null, 0, itemColumns);
        orderDataCell.setBorder(Rectangle.NO_BORDER);
        orderItemsTable.addCell(orderDataCell);
        if (isGst || isHsnSacEnabled) {
            orderDataCell = ShareUtils.addCell(new Phrase("HSN code", ShareUtils.getTextFont(8f)), Integer.valueOf(0), null, 0, 1);
            orderDataCell.setBorder(Rectangle.NO_BORDER);
            orderItemsTable.addCell(orderDataCell);
        }
        orderDataCell = ShareUtils.addCell(new Phrase("Qty", ShareUtils.getTextFont(8f)), Integer.valueOf(0), null, 0, 1);
        orderDataCell.setBorder(Rectangle.NO_BORDER);
        orderItemsTable.addCell(orderDataCell);
        orderDataCell = ShareUtils.addCell(new Phrase("Rate", ShareUtils.getTextFont(8f)), Integer.valueOf(0), null, 0, 1);
        orderDataCell.setBorder(Rectangle.NO_BORDER);
        orderItemsTable.addCell(orderDataCell);
        orderDataCell = ShareUtils.addCell(new Phrase("Amt", ShareUtils.getTextFont(8f)), Integer.valueOf(0), null, 0, 1);
        orderDataCell.setBorder(Rectangle.NO_BORDER);
        orderItemsTable.addCell(orderDataCell);
        double amount = 0;
        if (itemList != null && itemList.size() > 0) {
            orderItemsTable.addCell(bottomCell);
            for (Item orderItem : itemList) {
                Phrase itemData = new Phrase();
                String itemName = orderItem.getItemId(useNoiseLessFields);

                // In migration mode the noiseless id is replaced by the name from
                // inventoryNameMap.
                if (useNoiseLessFields) {
                    itemName = inventoryNameMap.get(itemName);
                }
                itemData.add(new Chunk(itemName, ShareUtils.getTextFont(8f)));
                boolean isBatchAllocationEnabled = false;
                CompanyObject currentCompanyObject =  CompanyObject.getCurrCompany(context);

                if (currentCompanyObject != null) {
                    isBatchAllocationEnabled = LocalConfig.getBooleanValue(context,currentCompanyObject.realmGet$companyId() + "_invoice_batches_setting", true);
                }

                // Batch lines follow the same setting as the A4 table, default on.
                if (isBatchAllocationEnabled || invoice == null) {
                    String batchName = "";
                    if (orderItem.realmGet$batchAllocations() != null) {
                        for (BatchAllocation allocation : orderItem.realmGet$batchAllocations()) {
                            batchName += "\n  Batch  : " + allocation.realmGet$batch().realmGet$batchName();
                            if (allocation.realmGet$batch().realmGet$expiryDate() > 0) {
                                batchName += "  Exp Dt: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(allocation.realmGet$batch().realmGet$expiryDate());
                            }
                        }
                    }
                    itemData.add(new Chunk(batchName, ShareUtils.getTextFont(7f)));
                }
                orderDataCell = ShareUtils.addCell(itemData, Integer.valueOf(0), null, 0, itemColumns);
                orderDataCell.setBorder(Rectangle.NO_BORDER);
                orderItemsTable.addCell(orderDataCell);
                if (isGst || isHsnSacEnabled) {
                    Phrase nameText = new Phrase();
                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.itemName = orderItem.getItemId(useNoiseLessFields);
                    searchRequest.useNoiseLessFields = useNoiseLessFields;
                    Inventory inventory = InventoryDao.getByName(realm, searchRequest);
                    GstDetail gstDetails = Inventory.getGstDetail(context, orderItem.getItemId(useNoiseLessFields), true, invoice.realmGet$date(), useNoiseLessFields);
                    if (gstDetails != null && inventory != null && inventory.realmGet$gstApplicable()) {
                        populateGstDetailMap(gstDetails, orderItem);
                        nameText.add(new Chunk(String.valueOf(gstDetails.realmGet$hsnCode()), ShareUtils.getTextFont(8f)));
                    } else {
                        nameText.add(" ");
                    }
                    orderDataCell = ShareUtils.addCell(nameText, Integer.valueOf(0), null, 0, Element.ALIGN_LEFT);
                    orderDataCell.setBorder(Rectangle.NO_BORDER);
                    orderItemsTable.addCell(orderDataCell);
                }
                Phrase quantityData = new Phrase();
                double accQty = orderItem.realmGet$accQuantity();
                if (accQty < 0.0d) {
                    accQty *= getMultiplier();
                }
                double subQty = orderItem.realmGet$subQuantity();
                if (subQty < 0.0d) {
                    subQty *= getMultiplier();
                }
                String quantity = Item.getQuantityUnit(context, accQty, subQty, orderItem.realmGet$mainUnit(), true);
                quantityData.add(new Chunk(quantity, ShareUtils.getTextFont(8f)));

                String batchQTY = "";
                // Batch quantities print one per line under the item quantity, lining up with the
                // batch names under the item.
                if ((isBatchAllocationEnabled || invoice == null) && orderItem.realmGet$batchAllocations() != null) {
                    for (BatchAllocation allocation : orderItem.realmGet$batchAllocations()) {
                        double batchQty = allocation.realmGet$accQuantity();
                        if (batchQty < 0.0d) {
                            batchQty *= getMultiplier();
                        }
                        batchQTY += "\n" + (batchQty);
                    }
                }
                if (isBatchAllocationEnabled || invoice == null) {
                    quantityData.add(new Chunk(batchQTY, ShareUtils.getTextFont(7f)));
                }

                orderDataCell = ShareUtils.addCell(quantityData, Integer.valueOf(0), null, 0, 0);
                orderDataCell.setBorder(Rectangle.NO_BORDER);
                orderItemsTable.addCell(orderDataCell);
                orderDataCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context,orderItem.realmGet$rate(), false), ShareUtils.getTextFont(8f))), Integer.valueOf(0), null, 0, 0);
                orderDataCell.setBorder(Rectangle.NO_BORDER);
                orderItemsTable.addCell(orderDataCell);
                double itemAmount = orderItem.realmGet$amount();
                if (itemAmount < 0.0d) {
                    itemAmount *= getMultiplier();
                }
                amount += itemAmount;
                orderDataCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, itemAmount, false), ShareUtils.getTextFont(8f))), Integer.valueOf(0), null, 0, 0);
                orderDataCell.setBorder(Rectangle.NO_BORDER);
                orderItemsTable.addCell(orderDataCell);
            }
        }

        orderItemsTable.addCell(bottomCell);
        // Subtotal row: label, summed quantity with notes made positive, a blank in GST mode, then
        // the sum of item amounts.
        orderDataCell = ShareUtils.addCell(new Phrase(new Chunk("Sub Total:", ShareUtils.getTextFont(8f))), Integer.valueOf(0), null, 0, 0);
        orderDataCell.setBorder(Rectangle.NO_BORDER);
        orderItemsTable.addCell(orderDataCell);
        double qty = 0;
        if (itemList != null && itemList.size() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                double pQty = itemList.get(i).realmGet$accQuantity();
                if (pQty < 0) {
                    pQty *= getMultiplier();
                }
                qty += pQty;
            }
        }
        orderDataCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, qty), ShareUtils.getTextFont(8f))), Integer.valueOf(0), null, 0, 0);
        orderDataCell.setBorder(Rectangle.NO_BORDER);
        orderItemsTable.addCell(orderDataCell);
        if (isGst || isHsnSacEnabled) {
            orderDataCell = ShareUtils.addCell(new Phrase("", ShareUtils.getTextFont(8f)), Integer.valueOf(0), null, 0, 0);
            orderDataCell.setBorder(Rectangle.NO_BORDER);
            orderItemsTable.addCell(orderDataCell);
        }
        orderDataCell = ShareUtils.addCell(new Phrase(Utils.formatCommaSeparatedDecimalNumber(context, amount, false), ShareUtils.getTextFont(8f)), Integer.valueOf(0), null, 0, 0);
        orderDataCell.setBorder(Rectangle.NO_BORDER);
        orderItemsTable.addCell(orderDataCell);
        orderItemsTable.addCell(bottomCell);
        pdfPTableList.add(orderItemsTable);
        tableHeight += orderItemsTable.getTotalHeight();
        // With no list passed, Sales and Purchase vouchers use the invoice's own charges.
        if (chargeList == null && invoice != null && ("Sales".equalsIgnoreCase(invoice.realmGet$type()) || "Purchase".equalsIgnoreCase(invoice.realmGet$type()))) {
            chargeList = invoice.realmGet$charges();
        }
        PdfPTable taxTotalTable = new PdfPTable(2);
        taxTotalTable.setTotalWidth(pageWidth);
        taxTotalTable.setLockedWidth(true);
        taxTotalTable.setWidthPercentage(100);

        if (Utils.isNotEmpty(chargeList)) {
            taxTotalTable.addCell(topCell);
            PdfPCell taxLabel = ShareUtils.addCell(new Phrase("Tax/Charge Break Up Details", ShareUtils.getTextFont(8f)), Integer.valueOf(1), null, 0, 2);
            taxTotalTable.addCell(taxLabel);
            taxTotalTable.addCell(bottomCell);
            // Label: name plus each descList entry with a leading space, or the single desc when
            // the list is empty; e.g. "Freight" with "Local" and "Express" gives "Freight Local
            // Express".
            for (Charge charge : chargeList) {
                String chargeName = charge.getChargeId(useNoiseLessFields);
                if (useNoiseLessFields) {
                    chargeName = customerNameMap.get(chargeName);
                }
                if (Utils.isNotEmpty(charge.realmGet$descList())) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String name : charge.realmGet$descList()) {
                        stringBuilder.append(" ").append(name);
                    }
                    if (Utils.isNotEmpty(stringBuilder.toString())) {
                        chargeName += stringBuilder.toString();
                    }
                } else if (Utils.isNotEmpty(charge.realmGet$desc())) {
                    chargeName += " " + charge.realmGet$desc();
                }
                taxTotalTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(chargeName, ShareUtils.getTextFont(8f))), Integer.valueOf(0), null, 0, 1));

                // Same charge sign rule as the A4 table: only a negative amount with positive tax
                // flips.
                double taxTotalAmount = charge.realmGet$amount();
                if(taxTotalAmount < 0.0d && charge.realmGet$tax() > 0.0d) {
                    taxTotalAmount = taxTotalAmount * -1;
                }
                taxTotalTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, taxTotalAmount, false), ShareUtils.getTextFont(8f))), Integer.valueOf(2), null, 0, 0));
            }
        }
        taxTotalTable.addCell(bottomCell);
        taxTotalTable.addCell(topCell);
        taxTotalTable.addCell(ShareUtils.addCell(new Phrase(new Chunk("Total:", ShareUtils.getTextFont(8f))), Integer.valueOf(0), null, 0, 1));
        // text is the formatted invoice total from getElementsForBTPrinter.
        taxTotalTable.addCell(ShareUtils.addCell(new Phrase(new Chunk("" + text, ShareUtils.getTextFont(8f))), Integer.valueOf(2), null, 0, 1));
        taxTotalTable.addCell(bottomCell);

        CompanyObject companyObject = CompanyDao.getByCompanyId(this.realm, currentCompany.realmGet$companyId());
        // isDebitNote here is the value set by getFileHeaderForBTPrinter for the same request.
        if ("Purchase".equalsIgnoreCase(invoice.realmGet$type()) && !isDebitNote) {
            PdfPCell phraseCell = ShareUtils.addCell(new Phrase(new Chunk("for " + partyLedger.realmGet$name(), ShareUtils.getTextFont(8f))), Integer.valueOf(1), Integer.valueOf(1), 0f, 0f, 4, 4, 0, 2);
            phraseCell.setBorder(Rectangle.NO_BORDER);
            taxTotalTable.addCell(phraseCell);
        } else {
            PdfPCell phraseCell = ShareUtils.addCell(new Phrase(new Chunk("for " + CompanyObject.getCompanyMailingName(this.realm, currentCompany), ShareUtils.getTextFont(8f))), Integer.valueOf(1), Integer.valueOf(1), 0f, 0f, 4, 4, 0, 2);
            phraseCell.setBorder(Rectangle.NO_BORDER);
            taxTotalTable.addCell(phraseCell);
        }
        // The signature appears only for Sales when the image file exists; an unreadable file
        // falls back to a spacer cell.
        if ("Sales".equalsIgnoreCase(invoice.realmGet$type()) && companyObject != null && companyObject.realmGet$companySettings() != null && ImageUtils.fileExist(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId()))) {
            try {
                taxTotalTable.addCell(ShareUtils.createImageCell(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId())));
            } catch (IOException e) {
                topCell.setBorderWidthRight(0.5f);
                topCell.setBorderWidthLeft(0);
                taxTotalTable.addCell(topCell);
                e.printStackTrace();
            }
        } else {
            taxTotalTable.addCell(topCell);
        }

        taxTotalTable.addCell(ShareUtils.addCell(new Phrase(new Chunk("Authorised Signatory", ShareUtils.getTextFont(8f))), Integer.valueOf(1), null, 0, 2));

        pdfPTableList.add(taxTotalTable);
        // The charges table's height is measured only now, after its last cell, so the page height
        // covers it.
        tableHeight += taxTotalTable.getTotalHeight();
        return pdfPTableList;
    }

    /**
     * One-column purchase header: first address (company for debit notes, party otherwise), then
     * number, e-way bill and date, then the other address. The debit-note check for the number
     * label is repeated from the voucher types.
     */
    private PdfPTable purchaseInvoicePDfFormatForBtPrinter(final boolean isPurchaseReturn) throws DocumentException {
        PdfPTable debitDetailTable = new PdfPTable(1);
        debitDetailTable.setTotalWidth(pageWidth);
        debitDetailTable.setWidthPercentage(100f);
        String address = isPurchaseReturn ? CompanyObject.getCompanyData(realm, currentCompany) : getPartyData();
        PdfPCell bottomCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(8f))), Integer.valueOf(2), null, 0, 0);
        PdfPCell topCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(8f))), Integer.valueOf(2), null, 0, 0);
        topCell.setBorder(Rectangle.NO_BORDER);
        topCell.setCellEvent(new DottedCellBorder(Rectangle.BOTTOM));

        PdfPCell addressCell = ShareUtils.addCell(new Phrase(new Chunk(address, ShareUtils.getTextFont(8f))), Integer.valueOf(1), null, 0f, 6f, 0f, 5f, 2, 1);
        addressCell.setBorder(Rectangle.NO_BORDER);
        addressCell.setCellEvent(new DottedCellBorder(Rectangle.BOTTOM));
        debitDetailTable.addCell(addressCell);
        List<String> debitVoucherTypes = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
        boolean isTypeDebitNote = false;
        if (debitVoucherTypes != null && debitVoucherTypes.size() > 0) {
            if (debitVoucherTypes.contains(invoice.realmGet$customType())) {
                isTypeDebitNote = true;
            }
        }
        debitDetailTable.addCell(bottomCell);
        Phrase invoiceNoText = new Phrase();
        if (isTypeDebitNote) {
            invoiceNoText.add(new Chunk("Debit Note No. : ", ShareUtils.getTextFont(8f)));
        } else {
            invoiceNoText.add(new Chunk("Invoice No. : ", ShareUtils.getTextFont(8f)));
        }

        String invoiceNo = "";
        if (invoice.realmGet$customId() != null) {
            invoiceNo += invoice.realmGet$customId();
        }

        invoiceNoText.add(new Chunk(invoiceNo, ShareUtils.getTextFont(8f)));

        String ewayBillNo = null;
        if (Utils.isNotEmpty(invoice.realmGet$ewayBills())) {
            ewayBillNo = invoice.realmGet$ewayBills().get(invoice.realmGet$ewayBills().size() - 1).realmGet$billNo();
        }

        PdfPCell invoiceNoCell = ShareUtils.addCell(invoiceNoText, Integer.valueOf(0), null, 0, 1);
        invoiceNoCell.setBorder(Rectangle.NO_BORDER);
        debitDetailTable.addCell(invoiceNoCell);

        if (Utils.isNotEmpty(ewayBillNo))  {
            Phrase ewayBillNoText = new Phrase();
            ewayBillNoText.add(new Chunk("e-Way Bill No. : ", ShareUtils.getTextFont(8f)));
            String ewayBillNumber = "";
            if (Utils.isNotEmpty(ewayBillNo)) {
                ewayBillNumber += ewayBillNo;
            }
            ewayBillNoText.add(new Chunk(ewayBillNumber, ShareUtils.getTextFont(8f)));
            PdfPCell ewayBillNumberCell  = ShareUtils.addCell(ewayBillNoText, Integer.valueOf(0), null, 0, 1);
            ewayBillNumberCell.setBorder(Rectangle.NO_BORDER);
            debitDetailTable.addCell(ewayBillNumberCell);
        }
        Phrase dateText = new Phrase();
        dateText.add(new Chunk("Dated : ", ShareUtils.getTextFont(8f)));
        dateText.add(new Chunk("" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()), ShareUtils.getTextFont(8f)));
        debitDetailTable.addCell(ShareUtils.addCell(dateText, Integer.valueOf(0), null, 0, 2));
        debitDetailTable.addCell(topCell);
        debitDetailTable.addCell(bottomCell);

        address = isPurchaseReturn ? getPartyData() : CompanyObject.getCompanyData(realm, currentCompany);
        debitDetailTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(address, ShareUtils.getTextFont(8f))), Integer.valueOf(0), null, 2, 4));
        debitDetailTable.addCell(topCell);

        return debitDetailTable;
    }

    /**
     * One-column sales header: company block, number ("Credit Note No." for types under "Credit
     * Note"), latest e-way bill, date, buyer block when consignee data exists, and terms of
     * delivery, with dotted-rule cells between sections.
     */
    private PdfPTable salesInvoicePDFFormatForBtPrinter() throws DocumentException {
        int leftWidth = 1;

        // Here the consignee text is only tested for emptiness; it decides whether the buyer block
        // is printed.
        String consignee = getConsigneeData();
        PdfPTable table = new PdfPTable(1);
        table.setTotalWidth(pageWidth);
        table.setWidthPercentage(100f);

        Chunk chunk = new Chunk(CompanyObject.getCompanyData(realm, currentCompany), ShareUtils.getTextFont(8f));
        PdfPCell cell = ShareUtils.addCell(new Phrase(chunk), leftWidth, null, 0f, 6f, 0f, 5f, 0, 1);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setCellEvent(new DottedCellBorder(Rectangle.BOTTOM));
        table.addCell(cell);

        List<String> creditNoteTypes = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"));
        boolean isSaleReturn = creditNoteTypes != null && creditNoteTypes.size() > 0 && creditNoteTypes.contains(invoice.realmGet$customType());
        chunk = new Chunk(" ", ShareUtils.getTextFont(8f));
        PdfPCell cellInvoiceNoLabel = ShareUtils.addCell(new Phrase(chunk), 2, null, 0, 0);

        chunk = new Chunk(" ", ShareUtils.getTextFont(8f));
        cell = ShareUtils.addCell(new Phrase(chunk), 2, null, 0, 0);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setCellEvent(new DottedCellBorder(Rectangle.BOTTOM));

        table.addCell(cellInvoiceNoLabel);

        Phrase p0 = new Phrase();

        if (isSaleReturn) {
            p0.add(new Chunk("Credit Note No. : ", ShareUtils.getTextFont(8f)));
        } else {
            p0.add(new Chunk("Invoice No. : ", ShareUtils.getTextFont(8f)));
        }

        String strInvoice = "";
        if (invoice.realmGet$customId() != null)
            strInvoice = strInvoice + invoice.realmGet$customId();

        p0.add(new Chunk(strInvoice, ShareUtils.getTextFont(8f)));

        String ewayBill = null;
        if (Utils.isNotEmpty(invoice.realmGet$ewayBills())) {
            EwayBill ebill = invoice.realmGet$ewayBills().get(invoice.realmGet$ewayBills().size() - 1);
            ewayBill = ebill.realmGet$billNo();
        }

        PdfPCell p0Cell = ShareUtils.addCell(p0, Element.ALIGN_LEFT, null, 0, 0);
        p0Cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(p0Cell);

        if (Utils.isNotEmpty(ewayBill)) {
            p0 = new Phrase();

            p0.add(new Chunk("e-Way Bill No. : ", ShareUtils.getTextFont(8f)));

            strInvoice = "";

            if (Utils.isNotEmpty(ewayBill))
                strInvoice = strInvoice + ewayBill;

            p0.add(new Chunk(strInvoice, ShareUtils.getTextFont(8f)));
            p0Cell = ShareUtils.addCell(p0, Element.ALIGN_LEFT, null, 0, 1);
            p0Cell.setBorder(Rectangle.NO_BORDER);
            table.addCell(p0Cell);
        }

        p0 = new Phrase();

        p0.add(new Chunk("Dated : ", ShareUtils.getTextFont(8f)));
        String strInvoiceDate = "";

        strInvoiceDate = strInvoiceDate + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date());

        p0.add(new Chunk(strInvoiceDate, ShareUtils.getTextFont(8f)));
        // Create a new PdfPCell and add the Phrase to it
        PdfPCell cellDate = ShareUtils.addCell(p0, Element.ALIGN_LEFT, null, 0, 2);

        // Disable the border of the cell
        cellDate.setBorder(Rectangle.NO_BORDER);
        table.addCell(cellDate);
        table.addCell(cell);
        table.addCell(cellInvoiceNoLabel);

        if (Utils.isNotEmpty(consignee)) {
            /*Drawing buyer's info here*/
            p0 = new Phrase();
            p0.add(new Chunk("Buyer : ", ShareUtils.getTextFont(8f)));
            chunk = new Chunk(" \n" + getPartyData(), ShareUtils.getTextFont(8f));
            p0.add(chunk);
            PdfPCell cellBuyer = ShareUtils.addCell(p0, Element.ALIGN_LEFT, null, 0, 2);
            cellBuyer.setBorder(Rectangle.NO_BORDER);
            table.addCell(cellBuyer);
        }

        p0 = new Phrase();
        p0.add(new Chunk("Terms of Delivery : ", ShareUtils.getTextFont(8f)));
        if (invoice.realmGet$terms() != null && invoice.realmGet$terms().realmGet$orderTerms() != null) {
            String strTermsOfDelivery = " ";
            chunk = new Chunk(strTermsOfDelivery + invoice.realmGet$terms().realmGet$orderTerms(), ShareUtils.getTextFont(8f));
            p0.add(chunk);
        }
        table.addCell(ShareUtils.addCell(p0, Element.ALIGN_LEFT, null, 0, 2));
        table.addCell(cell);
        return table;
    }

    /**
     * Bails out while the activity is not running or its state is saved, since the sheet cannot be
     * shown then.
     */
    private void choosePrintOption() {
        if (!Utils.isActivityRunning(this)) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        ListPrintSizeBottomSheetFragment printSizeBottomSheetFragment = ListPrintSizeBottomSheetFragment.getInstance();
        printSizeBottomSheetFragment.setListener(new ListPrintSizeBottomSheetFragment.PrintSizeListener() {
            @Override
            public void a4SizePrint() {
                // The A4 choice reuses the full A4 request, which sets PageSize.A4 itself.
                pageSize = new Rectangle(PageSize.A4);
                if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                    dialogFrag.printPdfForAsync(performShareAction());
                }
            }

            @Override
            public void twoInchSizePrint() {
                // Widths are PDF points at 72 per inch, so 144, 216 and 288 are 2, 3 and 4 inches;
                // the 720 height is replaced by getElementsForBTPrinter once the content height is
                // known.
                pageSize = new Rectangle(144f, 720f);
                if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                    dialogFrag.printPdfForAsync(performShareActionForBTPrinter());
                }
            }

            @Override
            public void threeInchSizePrint() {
                pageSize = new Rectangle(216f, 720f);
                if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                    dialogFrag.printPdfForAsync(performShareActionForBTPrinter());
                }
            }

            @Override
            public void fourInchSizePrint() {
                pageSize = new Rectangle(288f, 720f);
                if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                    dialogFrag.printPdfForAsync(performShareActionForBTPrinter());
                }
            }
        });
        printSizeBottomSheetFragment.show(fragmentManager, ListPrintSizeBottomSheetFragment.class.getSimpleName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The customize sheet's first action opens the settings screen for a result; onActivityResult
     * then opens the share sheet.
     */
    @Override
    public void customizeNow() {
        Intent intent = new Intent(context, InvoiceShareSettingsActivity.class);
        // Request code for returning from the share settings screen
        startActivityForResult(intent, INVOICE_SHARE_SETTING);
    }

    /**
     * Creates a new share sheet offering PDF and TEXT and registers this activity for both
     * listener roles. Every share flow passes through here, which is what sets dialogFrag.
     */
    @Override
    public void doItLater() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ArrayList<String> shareTypes = new ArrayList<>();
        shareTypes.add(Constants.PDF);
        shareTypes.add(Constants.TEXT);
        dialogFrag = ShareView.newInstance(shareTypes);
        dialogFrag.setListeners(this, this);
        dialogFrag.show(ft, "dialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen always continues to the share sheet, whatever the
        // result code.
        if (requestCode == INVOICE_SHARE_SETTING) {
            doItLater();
        }
    }

    @Override
    public void SuccessFetchPayment(String paymentUrl) {
        // The link is stored before shareAsync so the text or PDF built next includes it.
        this.paymentUrl = paymentUrl;
        shareAsync();
    }

    @Override
    public void FailedFetchPayment(boolean shareWithoutPayment) {
        // Cleared to an empty string so no earlier link is reused; sharing continues only when the
        // dialog reports that the user chose to share without payment.
        paymentUrl = "";
        if (shareWithoutPayment) {
            shareAsync();
        }
    }
}
