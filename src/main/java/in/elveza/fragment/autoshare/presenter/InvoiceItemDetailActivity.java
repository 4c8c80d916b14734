/*
 * Loads one voucher from the company's Realm by the id in the launch extras and fills a detail
 * screen with its items, per-item GST lines, POS payments, ledgers, charges, despatch and order
 * terms, e-way bill and payment status. The same record is then turned into share and print
 * output: a plain-text message, an A4 PDF and a narrow thermal PDF, all built from iText tables.
 * onCreate fills shared fields that the text and table builders read later, such as isGst,
 * gstLedgers, marksNo, packageNo, orderNos, dueDateString, the e-invoice values and the name maps.
 * Requests are assembled in a fixed order: a header builder creates invoiceDetailedHeader and sets
 * isDebitNote before the element builder reads them, and the item table refills gstDetailItemList
 * before the footer's tax table reads it. The share button and menu pass through the storage
 * permission check, and the sheets, dialogs and widgets report back through the callback methods
 * at the end of the class.
 */
package in.elveza.fragment.autoshare.presenter;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPTable;

import in.elveza.R;
import in.elveza.fragment.AssetSharingBottomSheetFragment;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.fragment.EInvoiceCancelledBottomSheetFragment;
import in.elveza.fragment.InvoiceAutoShareInfoBottomSheetFragment;
import in.elveza.fragment.autoshare.data.InvoiceAutoShareFeatureRepository;
import in.elveza.fragment.autoshare.presenter.autosharebottomsheet.InvoiceAutoShareBottomSheet;
import in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidget;
import in.elveza.framework.ActivityBase;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.GstDetailItem;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Invoice;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.utils.ImageUtils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.CustomTextView;
import in.elveza.view.GetPaymentLinkDialog;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import butterknife.ButterKnife;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.ItemGodownBatchListActivity;
import in.elveza.async.CalculateInvoicesPaymentStatus;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.framework.Injector;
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
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import android.Manifest;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import androidx.fragment.app.Fragment;
import butterknife.OnClick;
import in.elveza.ShareRequest;
import in.elveza.activity.EwayDetailActivity;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.fragment.AssetSharingMoreOptionsBottomSheetFragment;
import in.elveza.fragment.common.banner.BannerPages;
import in.elveza.fragment.common.banner.HeaderBannerFragment;
import in.elveza.pojo.realm.EInvoiceConfig;
import in.elveza.pojo.realm.EInvoiceDetail;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.utils.extensions.PermissionsExtesionsKt;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.utils.helpers.ShareHelperKt;
import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.norritro.androidcore.config.LocalConfig;
import in.elveza.pojo.CompanySetting;
import in.elveza.utils.ShareUtils;
import java.io.IOException;
import in.elveza.pojo.realm.DeliveryNoteDetail;
import io.realm.RealmList;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Image;
import com.norritro.androidcore.util.Ln;
import in.elveza.pojo.realm.ConsigneeDetail;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.OrderNumberDate;
import in.elveza.pojo.realm.StringItem;
import java.util.Arrays;
import in.elveza.pojo.realm.BatchAllocation;
import kotlin.Triple;
import in.elveza.core.Constants;
import in.elveza.pojo.GstItemAmountDetails;
import java.text.NumberFormat;
import java.util.Locale;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import in.elveza.pojo.BankAccountDetails;
import in.elveza.utils.AmountInWordsHelper;
import in.elveza.utils.TimeUtils;
import org.joda.time.base.BaseDateTime;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.norritro.androidcore.util.NetworkUtils;
import in.elveza.pojo.CompanyDetail;
import in.elveza.pojo.MerchantPayment.InvoiceMerchantPayment;
import in.elveza.pojo.MerchantPayment.MerchantInvoice;
import in.elveza.pojo.User;
import in.elveza.utils.PdfFooter;
import in.elveza.utils.aescross.DottedCellBorder;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import androidmads.library.qrgenearator.QRGEncoder;
import in.elveza.activity.InvoiceShareSettingsActivity;
import in.elveza.analytics.Analytics;
import in.elveza.enums.CallToActionType;
import in.elveza.fragment.ListPrintSizeBottomSheetFragment;
import in.elveza.pojo.CallToAction;
import in.elveza.settingsmigration.values.SettingsMigrationProperty;
import in.elveza.utils.BannerUtil;
import in.elveza.utils.DeeplinkUtils;
import in.elveza.utils.extensions.FragmentExtensionsKt;
import java.io.FileOutputStream;

/**
 * Implements the callback interfaces of the sheets, dialogs and downloads it uses, so each of them
 * can report back to this activity directly.
 *
 * Detail screen for one voucher, opened with its id in the extras. It closes itself when there is
 * no company or realm, when the invoice is missing, or when its voucher type is not permitted.
 *
 * Screen to display single Invoice or Credit Note details item
 *
 * Builds the invoice's share PDF pieces: e-Invoice rows, party and consignee text blocks,
 * reference strings and item-table column widths.
 *
 * Shows Items details.
 *
 * Shows the details of a single invoice and lets the user share or print it.
 */
public class InvoiceItemDetailActivity extends ActivityBase implements CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack, InvoiceAutoShareInfoBottomSheetFragment.ActionLayoutCallback, ImageUtils.OnFileDownload, InvoiceAutoShareBottomSheet.Callback, InvoiceAutoShareStatusWidget.ActionCallback, EInvoiceCancelledBottomSheetFragment.Listener {

  /**
   * Keys of the launch extras. onCreate reads them, and onShareManuallyClicked writes them, as
   * string literals ("id", "share", "status", "referral_screen"), so changing a value here also
   * means changing those literals.
   */
  public static final String ID = "id";
  public static final String REFERRAL_SCREEN = "referral_screen";
  public static final String SOURCE = "source";
  public static final String SHOULD_SHARE = "share";
  public static final String STATUS = "status";
  /**
   * Request code passed to redirectToShareSettings by the share sheet and by customizeNow.
   * onActivityResult matches it to either refresh the open sheet's PDF preview or restart the
   * share flow.
   */
  private static final int CODE_SHARE_SETTING = 500;
  /**
   * Equal to the 864-pixel size that generateQRCodeForEInvoicing passes to QRGEncoder. The bitmap
   * is then scaled down to the 300 of SCALED_BITMAP_DIMEN before it is written as a PNG.
   */
  private static final int QR_DIMENSION = 864;
  private static final int SCALED_BITMAP_DIMEN = 300;
  private static final String TAG = "InvoiceItemDetailActivity";

  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.no_result)
  public ElveZaMessageView noResult;
  @BindView(R.id.terms_container)
  public LinearLayout termsLayout;
  @BindView(R.id.lr_rr_container)
  public RelativeLayout lrRrContainer;
  @BindView(R.id.lr_rr_no)
  public TextView lrRrNo;
  @BindView(R.id.lr_rr_date_container)
  public RelativeLayout lrRrDateContainer;
  @BindView(R.id.lr_rr_date)
  public TextView lrRrDateView;
  @BindView(R.id.motor_vehicle_container)
  public RelativeLayout motorVehicleContainer;
  @BindView(R.id.motor_vehicle_no)
  public TextView motorVehicleNo;
  @BindView(R.id.final_destination_container)
  public RelativeLayout finalDestinationContainer;
  @BindView(R.id.final_destination)
  public TextView finalDestination;
  @BindView(R.id.party_name)
  public TextView companyName;
  @BindView(R.id.date)
  public TextView date;
  @BindView(R.id.due_date_container)
  public RelativeLayout dueDateContainer;
  @BindView(R.id.due_date)
  public TextView dueDate;
  @BindView(R.id.ship_document_no_container)
  public RelativeLayout shipDocumentNoContainer;
  @BindView(R.id.ship_document_no)
  public TextView shipDocumentNo;
  @BindView(R.id.shipped_by_container)
  public RelativeLayout shippedByContainer;
  @BindView(R.id.shipped_by)
  public TextView shippedBy;
  @BindView(R.id.order_ref_container)
  public RelativeLayout orderRefContainer;
  @BindView(R.id.order_ref)
  public TextView orderRef;
  @BindView(R.id.order_no_list)
  public TextView orderNoList;
  /**
   * Row for the voucher's Tally reference. onCreate hides it when the reference is blank, and
   * counts it toward the visibility of billLayoutContainer.
   */
  @BindView(R.id.refrence_layout)
  public RelativeLayout referenceNoLayout;
  @BindView(R.id.reference_no)
  public TextView referenceNoView;
  @BindView(R.id.refrence_date_layout)
  public RelativeLayout referenceDateLayout;
  @BindView(R.id.reference_date)
  public TextView referenceDateView;
  @BindView(R.id.bill_no)
  public TextView billNoView;
  @BindView(R.id.order_no)
  public TextView orderNoView;
  @BindView(R.id.order_terms_container)
  public RelativeLayout orderTermsContainer;
  @BindView(R.id.order_terms)
  public TextView orderTerms;
  @BindView(R.id.item_layout)
  public LinearLayout itemsLayout;
  @BindView(R.id.tv_share_now_button_text)
  public TextView shareNowButtonTextView;
  @BindView(R.id.gross_total)
  public CustomTextView grossTotal;
  @BindView(R.id.narration_container)
  public LinearLayout narrationLayout;
  @BindView(R.id.invoice_narration)
  public TextView invoiceNarration;
  @BindView(R.id.banner_container)
  public FrameLayout bannerContainer;
  /**
   * Visible only when at least one of the order numbers, reference number or reference date rows
   * is shown; onCreate tracks this in the local billInfo.
   */
  @BindView(R.id.bill_layout_container)
  public RelativeLayout billLayoutContainer;
  @BindView(R.id.vat_round_off_layout)
  public LinearLayout vatRoundOffLayout;
  @BindView(R.id.inv_due_date)
  public TextView invoiceDueDate;
  @BindView(R.id.due_date_layout)
  public TextView invoiceDueDateHeading;
  @BindView(R.id.reference)
  public TextView referenceView;
  @BindView(R.id.entered_by)
  public TextView enteredByView;
  @BindView(R.id.entered_by_name)
  public TextView enteredByNameView;
  @BindView(R.id.status_layout)
  public RelativeLayout statusLayout;
  @BindView(R.id.invoice_status)
  public TextView invoiceStatusView;
  @BindView(R.id.bill_container)
  public RelativeLayout partialPaymentLayout;
  @BindView(R.id.item_container)
  public LinearLayout itemContainer;
  @BindView(R.id.net_amount_layout)
  public RelativeLayout netAmountLayout;
  @BindView(R.id.net_amount)
  public CustomTextView netAmount;
  @BindView(R.id.bill_header)
  public RelativeLayout invoiceAmountView;
  @BindView(R.id.invoice_bill_amount)
  public TextView invoiceAmount;
  @BindView(R.id.invoice_amount_value)
  public TextView invoiceAmountValueView;
  @BindView(R.id.amount_paid_header)
  public RelativeLayout amountPaidView;
  @BindView(R.id.amount_paid_value)
  public TextView amountPaidValueView;
  @BindView(R.id.pending_amount_layout)
  public RelativeLayout pendingAmountView;
  @BindView(R.id.pending_amount_value)
  public TextView pendingAmountValueView;
  @BindView(R.id.ic_status)
  public AppCompatImageView statusIcon;
  @BindView(R.id.payment_container)
  public RelativeLayout paymentContainer;
  @BindView(R.id.payment_layout)
  public LinearLayout posPaymentLayout;
  @BindView(R.id.e_invoice_banner)
  public RelativeLayout eInvoiceBanner;
  @BindView(R.id.txt_e_invoice_status)
  public TextView eInvoiceStatusTxt;
  @BindView(R.id.title)
  public TextView title;
  /**
   * Shows the bill number of the last e-way bill in the invoice's list, and is hidden when that
   * number is blank.
   */
  @BindView(R.id.eway_bill_layout)
  public LinearLayout ewayBillLayout;
  /**
   * Holds the InvoiceAutoShareStatusWidget fragment while the auto-share repository reports the
   * feature as enabled for the current user; otherwise it is hidden.
   */
  @BindView(R.id.auto_share_status_container)
  public FrameLayout autoShareStatusContainer;
  /**
   * Container whose fragment hideAutoShareKnowMoreBannerWidget removes once the know-more page
   * returns RESULT_OK.
   */
  @BindView(R.id.know_more_widget_container)
  public FrameLayout knowMoreWidgetContainer;
  /**
   * Set by Injector.getComponent().inject(this) in onCreate. Injection has to happen before the
   * isEnabledForCurrentUser observation, which reads this field.
   */
  public InvoiceAutoShareFeatureRepository invoiceAutoShareFeatureRepository;
  /**
   * Supplies the selected bank account for the A4 PDF footer, and records that invoice auto-share
   * was turned on at least once.
   */
  public SettingsMigrationManager settingsMigrationManager;
  /**
   * Passed to ImageUtils.downloadSignatureFromS3 so the signature image can be stored locally for
   * the PDF footers.
   */
  public ElveZaServicev2 elveZaServiceV2;
  /**
   * The voucher on screen. onCreate finishes the activity when it is missing, and many later
   * builders dereference it without a null check, so they rely on that early exit.
   */
  private Invoice invoice;
  /**
   * Opened in onCreate and closed in onDestroy. Every DAO lookup in this class, and the managed
   * fields of the invoice and ledgers, need it to stay open while the screen lives.
   */
  private Realm realm;
  /**
   * Package number of the last item whose value is neither blank nor "0". When set, the A4 item
   * table gains a "Nos. & Kind of Pkgs." column, and getColumnWidths reserves width for it.
   */
  private String packageNo;
  /**
   * Holds the link from SuccessFetchPayment, or an empty string after FailedFetchPayment.
   */
  private String paymentUrl;
  private String referralScreen;
  /**
   * Payment status from the extras. When it is absent or blank, onCreate computes it with
   * CalculateInvoicesPaymentStatus.
   */
  private String status;
  /**
   * ackDateEInvoice, ackNoEInvoice, irnEInvoice and qrCodeEInvoice are copied from the invoice's
   * EInvoiceDetail by addEInvoiceBannerWidget when an IRN or ack number exists. They feed the
   * e-invoice rows of both PDF layouts, and the ack number also names the QR image file.
   */
  private long ackDateEInvoice;
  private String ackNoEInvoice;
  private CompanyObject currentCompany;
  /**
   * Due-date text for the terms row and the share text. It is the terms-based due date when terms
   * exist, otherwise the upper-cased invoice date, and it stays null when the invoice date is not
   * positive.
   */
  private String dueDateString;
  /**
   * Header table that getFileHeader or getFileHeaderForBTPrinter rebuilds on each request.
   * getElements or getElementsForBTPrinter then places it first, so the header builder must run
   * before them.
   */
  private PdfPTable invoiceDetailedHeader;
  /**
   * Set to "E-Invoice" once an IRN or ack number is found, otherwise "Normal". It is passed to the
   * share sheet, and logged as InvoiceMode on ShareInvoice events.
   */
  private String invoiceEInvoiceType;
  private String irnEInvoice;
  /**
   * True when the voucher's custom type is a child of Credit Note or Debit Note. getMultiplier
   * turns it into -1, so negative amounts on such notes print as positive.
   */
  private boolean isCreditDebitNoteVoucher;
  /**
   * Marks number of the last item whose value is neither blank nor "0". When set, the A4 item
   * table gains a "Marks & Nos./Container No." column.
   */
  private String marksNo;
  /**
   * Order-number text from the invoice. It is shown in the bill section and printed as Buyers
   * Order No. in the sales PDF header.
   */
  private String orderNos;
  /**
   * Page rectangle for printing. choosePrintOption sets it, and getElementsForBTPrinter replaces
   * it with one that is as tall as the measured thermal content.
   */
  private Rectangle pageSize;
  /**
   * Party ledger found by the invoice's party id. It supplies the name, address, contact and GSTIN
   * fallbacks in getPartyData, and the inputs of the e-invoice eligibility check.
   */
  private Customer partyLedger;
  private String qrCodeEInvoice;


  /**
   * The share sheet while it is open, kept so onActivityResult can refresh its preview after the
   * share settings change. The sheet's onDismiss sets it back to null.
   */
  private AssetSharingBottomSheetFragment shareSheet;
  /**
   * GST ledgers found among the invoice charges. A non-empty list sets isGst, and its distinct
   * duty heads become the columns of the tax table.
   */
  private List<Customer> gstLedgers = new ArrayList<>();
  /**
   * Sum of the per-ledger tax written by taxTableFormat. invoiceFooterFormat prints it in words
   * only when it is non-zero, so the tax table has to be built before that check.
   */
  private double totalTax = 0.0;
  /**
   * Set in onCreate when gstLedgers is non-empty. Together with the HSN setting, it adds the HSN
   * and GST rate columns to the item tables and the HSN lines on screen. Both item table builders
   * reset it to false when invoice is null.
   */
  private boolean isGst = false;
  /**
   * LinkedHashMap keeps insertion order, so iteration follows the order entries were first put.
   * Putting an existing key replaces its value but keeps its original position.
   *
   * LinkedHashMap keeps GST items in insertion order.
   */
  private Map<String, GstDetailItem> gstDetailItemList = new LinkedHashMap<>();
  /**
   * Reset and then set by the header builders when the voucher type is a child of Debit Note. The
   * A4 footer and the thermal tables read it afterwards to decide who signs.
   */
  private boolean isDebitNote = false;
  /**
   * Copy of the company's masterNameMigrationPerformed flag. When true, lookups use noise-less
   * ids, and display names come from customerNameMap and inventoryNameMap.
   */
  private boolean useNoiseLessFields = false;
  /**
   * Noise-less id to display-name maps, loaded only when useNoiseLessFields is true. Where a
   * caller checks for a blank entry, the raw id is shown instead.
   */
  private Map<String, String> customerNameMap = new LinkedHashMap<>();
  private Map<String, String> inventoryNameMap = new LinkedHashMap<>();
  /**
   * Running height in points of the thermal page. It starts at 80, then grows by the header, a
   * footer estimate and both item tables.
   */
  private float tableHeight = 0.0F;
  /**
   * Usable thermal width: the page width minus 32 points, for the 16-point left and right margins
   * set in getShareRequestForBTPrinter.
   */
  private float pageWidth = 0.0F;

  /**
   * Set from the company's subscription in onCreate. International vouchers skip the GSTIN and
   * state lines, use TRN text and "Tax Rate" labels, and never open the auto-share sheet.
   */
  private boolean isInternational = false;
  /**
   * Copied from the invoice's e-invoice detail. When true, checkPermission opens the cancelled
   * sheet instead of building a PDF.
   */
  private boolean isEInvoiceCancelled = false;
  /**
   * True only after addEInvoiceBannerWidget finds an IRN or ack number. It switches the share
   * button text to E-Invoice and adds the IRN, ack and QR rows to both PDF layouts.
   */
  private boolean isEInvoiceGenerated = false;
  private static final String TAG_INVOICE_AUTO_SHARE_BOTTOM_SHEET = "invoice_auto_share_bottom_sheet";
  private static final String TAG_AUTO_SHARE_SUCCESS_BOTTOM_SHEET = "auto_share_success_bottom_sheet";

    // Reference dates at or below this value are treated as unset
    private static final long REFERENCE_DATE_THRESHOLD = 1000000L;

    /**
     * Despatch section holding the shipped-by, document number and destination rows. It is hidden
     * when the invoice has no shipping record, or when all three fields are null.
     */
    @BindView(R.id.shipping_container) public LinearLayout shippingLayout;

    /**
     * Sets up the toolbar, reads the extras, and then either fills the screen or leaves early.
     * With no company or realm it resets to ChangeCompanyActivity; a missing invoice or a
     * forbidden voucher type finishes the activity; a missing party ledger returns after the title
     * is set. The fill order matters because later steps read fields set by earlier ones, such as
     * isGst before the item loop and partyLedger before the e-invoice banner.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and injection must come before the
        // repository call further down. In a different order, bound views or injected fields are
        // still null when they are used.
        setContentView(R.layout.activity_invoice_item_detail);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Extras may be absent. Then invoiceId stays null and shareOnOpen stays false, and the
        // invoice lookup below decides whether the screen continues.
        Bundle bundle = getIntent().getExtras();
        boolean shareOnOpen = false;
        String invoiceId = null;
        if (bundle != null) {
            invoiceId = bundle.getString("id");
            shareOnOpen = bundle.getBoolean("share", false);
            status = bundle.getString("status");
            referralScreen = bundle.getString("referral_screen");
        }
        // Only a non-null referral screen is recorded here. logAssetSharingEvent later sends
        // whatever referralScreen holds, including null.
        if (referralScreen != null) {
            ActivityExtensionsKt.updateReferralScreen(this, referralScreen);
        }
        // Both the current company and its Realm are required. If either is null, the else branch
        // at the end of this method resets to ChangeCompanyActivity and finishes.
        currentCompany = CompanyObject.getCurrCompany(context);
        realm = RealmUtils.getCurrentRealm();
        if (currentCompany != null && realm != null) {
            isInternational = Utils.isInternationalSubscription(context);
            // The logo and signature files are fetched only when company settings exist. The PDF
            // builders later look these files up by path, and skip them when they are absent.
            if (currentCompany.realmGet$companySettings() != null) {
                ImageUtils.saveImage(context, currentCompany, null);
                ImageUtils.downloadSignatureFromS3(
                        elveZaServiceV2,
                        context,
                        currentCompany,
                        this);
            }
            // Read before the lookups because the party lookup, the GST lookups and the name maps
            // below all take this flag.
            useNoiseLessFields = currentCompany.realmGet$masterNameMigrationPerformed();

            // The return after finish() matters: finish only schedules the close, so without it
            // the rest of onCreate would run against a null invoice.
            invoice = InvoiceDao.getById(realm, invoiceId);
            if (invoice == null) {
                Toast.makeText(context, "Sorry no voucher detail found", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // The banner fragment is committed before the permission check below, so it is added
            // even when the activity then finishes for lack of voucher permission.
            addBannerWidget();
            // Copy of invoiceId for the lambda to capture. The local is assigned inside the extras
            // block, so it is not effectively final.
            String finalInvoiceId = invoiceId;
            // Observed with this activity as lifecycle owner. Each emitted value either replaces
            // the status widget with one for this invoice, or hides its container.
            invoiceAutoShareFeatureRepository.isEnabledForCurrentUser().observe(this, isAutoShareEnabled -> {
                        if (isAutoShareEnabled) {
                            addAutoShareStatusWidget(finalInvoiceId);
                        } else {
                            autoShareStatusContainer.setVisibility(View.GONE);
                        }
                    }
            );
            // A voucher whose custom type the user's role may not view closes the screen after a
            // long toast.
            if (!UserRole.isVoucherTypePermitted(realm, context, invoice.realmGet$customType())) {
                Toast.makeText(context,
                        context.getResources().getString(R.string.no_voucher_permission),
                        Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            // A non-blank custom id is appended to the voucher_no label; otherwise the label alone
            // becomes the toolbar title.
            if (invoice.realmGet$customId() != null && !invoice.realmGet$customId().trim().isEmpty()) {
                toolbar.setTitle(String.format("%s %s", getResources().getString(R.string.voucher_no), invoice.realmGet$customId()));
            } else {
                toolbar.setTitle(getResources().getString(R.string.voucher_no));
            }

            // Party lookup by id, honouring the noise-less flag. A miss shows a toast and returns
            // without finishing, so the remaining views keep their layout defaults and partyLedger
            // stays null.
            SearchRequest searchRequest = new SearchRequest();
            searchRequest.partyId = invoice.getPartyId(useNoiseLessFields);
            searchRequest.useNoiseLessFields = useNoiseLessFields;
            partyLedger = CustomerDao.getByName(realm, searchRequest);
            if (partyLedger == null) {
                Toast.makeText(context, "Sorry no party detail found", Toast.LENGTH_SHORT).show();
                return;
            }
            // Runs after partyLedger is known, because the eligibility check reads the party's
            // GSTIN, registration type and name.
            addEInvoiceBannerWidget();
            // Both maps are loaded once here and reused for item, ledger and charge names on
            // screen and in the share formats.
            if (useNoiseLessFields) {
                customerNameMap = CustomerDao.getCustomersNoiseLessNameMap(realm, context);
                inventoryNameMap = InventoryDao.getInventoriesNoiseLessNameMap(realm);
            }

            if (invoice != null) {
                if (Utils.isNotEmpty(invoice.getOrderNumbers())) {
                    orderNos = invoice.getOrderNumbers();
                }
                // GST ledgers among the charges. A non-empty result turns on the HSN and duty-head
                // lines on screen, and the GST columns in the PDFs.
                gstLedgers = Charge.getGstLedgerList(invoice.realmGet$charges(), useNoiseLessFields);
            }
            if (gstLedgers != null && gstLedgers.size() > 0) {
                isGst = true;
            }
            this.companyName.setText(partyLedger.realmGet$name());
            this.invoiceAmount.setText(Utils.formatCommaSeparatedDecimalNumber(context, invoice.realmGet$total()));
            String voucherType = invoice.realmGet$customType();
            if (Utils.isNotEmpty(voucherType)) {
                toolbar.setSubtitle(voucherType);
            }
            // Computed once here; getMultiplier reads it for each negative amount in the share
            // text and the PDFs.
            isCreditDebitNoteVoucher = checkIfCreditDebitNoteVoucher();

            // A zero or negative invoice date hides the due-date rows and leaves dueDateString
            // null. That null also hides the due-date line in the terms section below.
            if (invoice != null && invoice.realmGet$date() > 0) {
                date.setText(String.format("%s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()).toUpperCase()));

                invoiceDueDate.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(Utils.getDueDate(invoice, useNoiseLessFields)));
                invoiceDueDate.setVisibility(View.VISIBLE);
                invoiceDueDateHeading.setVisibility(View.VISIBLE);
                if (invoice.realmGet$terms() != null) {
                    // With terms, the due date is derived from the terms' due-date text and the
                    // invoice date. Without terms, the upper-cased invoice date stands in.
                    dueDateString = DateTimeUtils.formatDateTimeInDDMMMYYFormat(Utils.getInvoiceDueDate(invoice.realmGet$terms().realmGet$dueDate(), invoice.realmGet$date()));
                } else {
                    dueDateString = String.format("%s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()).toUpperCase());
                }
            } else {
                invoiceDueDate.setVisibility(View.GONE);
                invoiceDueDateHeading.setVisibility(View.GONE);
            }
            // Set when any of the order numbers, reference number or reference date rows is shown.
            // It decides whether billLayoutContainer is visible at the end of that block.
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
            // The reference number comes only from tallyReference. The trim check below hides a
            // value made only of spaces.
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

            // A reference date at or below the threshold counts as unset, so 0 and other tiny
            // epoch values hide the reference date row.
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

            // Sum of the raw item amounts, with no sign handling, shown as the net amount under
            // the items.
            double totalItemAmount = 0;
            if (Utils.isNotEmpty(invoice.realmGet$items())) {
                itemContainer.setVisibility(View.VISIBLE);
                for (Item item : invoice.realmGet$items()) {
                    // The last item with a value other than blank or "0" wins. These two fields
                    // later add the Marks and Package columns to the A4 item table.
                    if (Utils.isNotEmpty(item.realmGet$marksNo()) && !"0".equalsIgnoreCase(item.realmGet$marksNo())) {
                        marksNo = item.realmGet$marksNo();
                    }
                    if (Utils.isNotEmpty(item.realmGet$packageNo()) && !"0".equalsIgnoreCase(item.realmGet$packageNo())) {
                        packageNo = item.realmGet$packageNo();
                    }

                    // Inflated without a parent; the row is added to itemsLayout at the end of the
                    // iteration.
                    View view = getLayoutInflater().inflate(R.layout.view_bill_item, null, false);
                    TextView itemName = view.findViewById(R.id.item_name);
                    TextView qtyRateVat = view.findViewById(R.id.qty_rate_vat);
                    CustomTextView amount = view.findViewById(R.id.item_amount);
                    TextView itemDecs = view.findViewById(R.id.item_desc);
                    TextView hsnCode = view.findViewById(R.id.hsn_code);
                    // The item id is the fallback label. With noise-less fields, a non-blank
                    // mapped name replaces it.
                    String itemNameStr = item.realmGet$id();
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
                    // Builds the quantity, rate and discount text. Example: quantity text q, an
                    // alternate of 5 Kg and a rate of 100 give "Qty: q (5.0 Kg)\nRate: " followed
                    // by the formatted 100. Without an alternate unit, the rate simply starts on
                    // the next line.
                    itemDescription.append("Qty: ")
                            .append(Item.getQuantityUnit(context, item.realmGet$accQuantity(), item.realmGet$subQuantity(),
                                    item.realmGet$mainUnit(), true));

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

                    // The discount text is parsed as a number, so only a non-zero value adds a
                    // line such as "Disc: 10%". Text that is not a number makes parseDouble throw.
                    if (Utils.isNotEmpty(item.realmGet$discount()) && Double.parseDouble(item.realmGet$discount()) != 0) {
                        itemDescription.append("\nDisc: ").append(item.realmGet$discount()).append("%");
                    }

                    qtyRateVat.setText(itemDescription.toString());
                    // HSN and rate lines are built only for GST vouchers. The pair holds the HSN
                    // code first and the item's GstDetail second, both as of the invoice date;
                    // either one missing hides the row.
                    if (isGst) {
                        Pair<String, GstDetail> pair = Inventory.getGstDetail(item, invoice.realmGet$date(), useNoiseLessFields);
                        GstDetail gstDetail = pair.second;
                        String hsnCodeStr = pair.first;
                        if (gstDetail != null && Utils.isNotEmpty(hsnCodeStr)) {
                            // Duty heads already printed for this item, so that a head appears at
                            // most once even when several charges carry it.
                            List<String> gstDutyHeads = new ArrayList<>();
                            hsnCode.setVisibility(View.VISIBLE);
                            StringBuilder detail = new StringBuilder(String.format("HSN/SAC: %s", hsnCodeStr));
                            SearchRequest request = new SearchRequest();
                            // Each non-zero charge is matched against the item's rate details
                            // through its ledger's GST duty head. The ledger is looked up again
                            // for every item and charge.
                            for (Charge charge : invoice.realmGet$charges()) {
                                if (charge.realmGet$amount() == 0) {
                                    continue;
                                }
                                request.partyId = charge.getChargeId(useNoiseLessFields);
                                request.useNoiseLessFields = useNoiseLessFields;
                                Customer chargesLedger = CustomerDao.getByName(realm, request);
                                // Only the first state-wise detail of the GstDetail is consulted.
                                if (gstDetail.realmGet$stateWiseDetails() != null && gstDetail.realmGet$stateWiseDetails().size() > 0) {
                                    StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0);
                                    if (stateWiseDetail != null) {
                                        // Fixed rates apply on value or when no slab based source is set; otherwise the slab matching the item rate is used
                                        if (!Utils.isNotEmpty(gstDetail.realmGet$calculationType())
                                                && !GstDetail.SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(gstDetail.realmGet$sourceOfGstDetails())
                                                || GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                                            // This branch runs when the calculation type is blank
                                            // and the source is not slab-based, or when the type
                                            // is on-value, because && binds tighter than ||. It
                                            // searches the state's flat rate details.
                                            if (stateWiseDetail.realmGet$rateDetails() != null && stateWiseDetail.realmGet$rateDetails().size() > 0) {
                                                RateDetail matchedRateDetail = null;
                                                RateDetail fallbackRateDetail = null;
                                                // A rate detail whose duty head matches the ledger
                                                // is printed when its rate equals the charge's tax;
                                                // otherwise it is kept as a fallback. Example:
                                                // ledger head CGST, charge tax 9 and details CGST 9
                                                // and SGST 9 print "<ledger name> : 9%" once.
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
                                                // When no exact rate matched, the last same-head
                                                // detail seen is printed instead, so a charge whose
                                                // tax differs from the master still shows a rate
                                                // line.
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
                                            // Picks the first slab whose upper item rate is at
                                            // least the item's rate, or the last slab when none
                                            // qualifies. Example: slabs up to 1000 and up to
                                            // 999999; a rate of 500 picks the first slab, while
                                            // 1500 passes it and takes the last.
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
                                            // From the chosen slab, each head that matches the
                                            // ledger and has a non-zero rate is printed once.
                                            if (rateDetails != null && rateDetails.size() > 0) {
                                                for (RateDetail rateDetail : rateDetails) {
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
                            // The HSN row shows "HSN/SAC: code" followed by one line per printed
                            // duty head.
                            hsnCode.setText(detail);
                        } else {
                            hsnCode.setVisibility(View.GONE);
                        }
                    } else {
                        hsnCode.setVisibility(View.GONE);
                    }
                    amount.setTextAmount(item.realmGet$amount());
                    // Tapping an item row opens ItemGodownBatchListActivity with the Realm item as
                    // the "item" parcelable extra.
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

                    // Adds the raw amount; no multiplier is applied on screen.
                    totalItemAmount += item.realmGet$amount();
                }
            } else {
                itemContainer.setVisibility(View.GONE);
            }

            // The net amount row appears only when the invoice has items.
            if (invoice.realmGet$items() != null && invoice.realmGet$items().size() > 0) {
                netAmountLayout.setVisibility(View.VISIBLE);
                netAmount.setTextAmount(totalItemAmount);
            } else {
                netAmountLayout.setVisibility(View.GONE);
            }

            // Each POS payment row is labelled with its payment type, plus ": name" when the name
            // differs from the type ignoring case. Example: type Card and name HDFC give "Card:
            // HDFC"; name "card" gives just "Card".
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

            // Additional ledgers go above the charges in the same layout. Keys are raw ledger ids,
            // swapped for display names when the noise-less map has one.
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

            // Every charge gets a row, zero-amount charges included, labelled by
            // getChargeIdString.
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

            // The gross total is the stored invoice total; it is not recomputed from items and
            // charges.
            grossTotal.setTextAmount(invoice.realmGet$total());

            String narration = invoice.realmGet$description();
            if (Utils.isNotEmpty(narration)) {
                narrationLayout.setVisibility(View.VISIBLE);
                invoiceNarration.setText(narration);
            } else {
                narrationLayout.setVisibility(View.GONE);
            }

            // A blank field hides only its own row while the section stays visible. The whole
            // section is hidden only when the shipping record is missing or all three fields are
            // null.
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

            // dueDateString counts as terms content, so a dated invoice shows the terms section
            // even when the terms' own fields are null.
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

            // The LR/RR number, LR/RR date and vehicle number each force termsLayout visible, even
            // after the terms block above has hidden it.
            if (Utils.isNotEmpty(invoice.realmGet$lrRrNo())) {
                lrRrContainer.setVisibility(View.VISIBLE);
                lrRrNo.setText(invoice.realmGet$lrRrNo());
                termsLayout.setVisibility(View.VISIBLE);
            } else {
                lrRrContainer.setVisibility(View.GONE);
            }

            // The LR/RR date uses the day-and-month format without a year, unlike the other dates
            // on this screen.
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

            // The last e-way bill in the list is taken as the current one; a blank bill number
            // hides the section.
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

            // A status from the extras wins; otherwise the status is computed from the invoice.
            if (!Utils.isNotEmpty(status)) {
                status = new CalculateInvoicesPaymentStatus().getInvoicePaymentStatus(invoice, useNoiseLessFields);
            }
            if (Utils.isNotEmpty(status)) {
                statusLayout.setVisibility(View.VISIBLE);
                // Paid, Partially Paid and Unpaid pick an icon and a tint, matched ignoring case.
                // Any other non-empty status is shown with the layout's default icon and tint.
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
            // Refreshes the share button label, which addEInvoiceBannerWidget has already set
            // once.
            updateButtonText();
            // When launched with the share extra, shareInvoice runs 200 ms later through a Handler
            // on the main thread, rather than inside onCreate.
            if (shareOnOpen) {
                new Handler().postDelayed(this::shareInvoice, 200);
            }
        } else {
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
        }
    }

    /**
     * Wraps the label from getShareButtonText in the share_invoice_cta_text_format string. An
     * empty label leaves the current text unchanged.
     */
    private void updateButtonText() {
        String buttonText = getShareButtonText();
        if (Utils.isNotEmpty(buttonText)) {
            shareNowButtonTextView.setText(String.format(getString(R.string.share_invoice_cta_text_format), buttonText));
        }
    }

    /**
     * Ends in one of three states, each logging a Screenview event and refreshing the button text.
     * The states are: generated (an IRN or ack number is stored), unavailable for an eligible
     * sale, or hidden. The first two return early, so the hidden defaults at the end do not
     * overwrite them.
     */
    private void addEInvoiceBannerWidget() {
        CompanyObject company = CompanyDao.getByCompanyId(realm, currentCompany.realmGet$companyId());
        if (company != null) {
            final EInvoiceConfig eInvoiceConfig = company.realmGet$eInvoiceConfig();
            if (eInvoiceConfig != null) {
                boolean eInvoiceApplicable = eInvoiceConfig.realmGet$eInvoiceApplicable();
                long eInvoiceApplicable_from = eInvoiceConfig.realmGet$eInvoiceApplicableFrom();
                // The banner applies only when e-invoicing is enabled for the company and the
                // invoice is dated on or after the applicable-from time.
                if (eInvoiceApplicable && (invoice.realmGet$date() >= eInvoiceApplicable_from)) {
                    ViewExtensionsKt.visible(eInvoiceBanner);

                    final EInvoiceDetail eInvoice = invoice.realmGet$eInvoiceDetail();

                    // Either an IRN or an ack number counts as generated. The fields copied here
                    // feed both PDF e-invoice blocks and name the QR image file.
                    if (eInvoice != null && (Utils.isNotEmpty(eInvoice.realmGet$irn()) || Utils.isNotEmpty(eInvoice.realmGet$ackNo()))) {
                        ackDateEInvoice = eInvoice.realmGet$ackDate();
                        irnEInvoice = eInvoice.realmGet$irn();
                        isEInvoiceCancelled = eInvoice.realmGet$isCancelled();
                        ackNoEInvoice = eInvoice.realmGet$ackNo();
                        qrCodeEInvoice = eInvoice.realmGet$qrCode();
                        isEInvoiceGenerated = true;
                        invoiceEInvoiceType = "E-Invoice";

                        eInvoiceBanner.setBackgroundColor(context.getResources().getColor(R.color.success_main));
                        eInvoiceStatusTxt.setText(context.getString(R.string.e_invoice_generated));
                        eInvoiceStatusTxt.setTextColor(context.getResources().getColor(R.color.white));
                        eInvoiceStatusTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_voucher_success, 0, 0, 0);
                        logAssetSharingEvent("Screenview", null, "Generated");
                        updateButtonText();
                        return;
                    }

                    // Eligibility for the warning: the party has a GSTIN or a Regular or Composite
                    // registration, its name is found among the sundry group ledgers, and the
                    // invoice is from a sales account group.
                    final String partyGstin = partyLedger.realmGet$partyGstIn();
                    final String gstRegistrationType = partyLedger.realmGet$gstRegistrationType();
                    final boolean fromSalesAccountGroup = invoice.isFromSalesAccountGroup(realm, useNoiseLessFields);
                    final List<Customer> masterRealmResults = CustomerDao.getByGroupList(realm, Customer.getSundryGroups());
                    boolean isSundryDebtor = false;
                    if (Utils.isNotEmpty(masterRealmResults)) {
                        // The name comparison ignores case and stops at the first match.
                        for (Customer customer : masterRealmResults) {
                            if (customer.realmGet$name().equalsIgnoreCase(partyLedger.realmGet$name())) {
                                isSundryDebtor = true;
                                break;
                            }
                        }
                    }

                    if ((Utils.isNotEmpty(partyGstin) || "Regular".equalsIgnoreCase(gstRegistrationType)
                            || "Composite".equalsIgnoreCase(gstRegistrationType))
                            && isSundryDebtor && fromSalesAccountGroup) {
                        long dateOfSync = eInvoiceConfig.realmGet$dateOfSync();
                        eInvoiceBanner.setBackgroundColor(context.getResources().getColor(R.color.warning_light));
                        eInvoiceStatusTxt.setTextColor(context.getResources().getColor(R.color.black_main));
                        eInvoiceStatusTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_voucher_issue, 0, 0, 0);
                        String eInvoiceState = "Unavailable-TryOnTally";
                        // An invoice dated after the last sync shows the generate-on-Tally text.
                        // One dated at or before the sync shows the resync text and logs
                        // Unavailable-ResyncData.
                        if (dateOfSync < invoice.realmGet$date()) {
                            eInvoiceStatusTxt.setText(context.getString(R.string.e_invoice_unavailable_generate_on_tally));
                        } else {
                            eInvoiceStatusTxt.setText(context.getString(R.string.e_invoice_unavailable_resync_data));
                            eInvoiceState = "Unavailable-ResyncData";
                        }
                        isEInvoiceGenerated = false;
                        invoiceEInvoiceType = "Normal";
                        ViewExtensionsKt.visible(eInvoiceBanner);
                        logAssetSharingEvent("Screenview", null, eInvoiceState);
                        updateButtonText();
                        return;
                    }
                }
            }
        }
        // Fallback for every case the branches above did not settle: no company record, no config,
        // not applicable, or not eligible.
        isEInvoiceGenerated = false;
        invoiceEInvoiceType = "Normal";
        ViewExtensionsKt.gone(eInvoiceBanner);
        logAssetSharingEvent("Screenview", null, null);
        updateButtonText();
    }

    /**
     * commitAllowingStateLoss lets the LiveData callback commit even after the state has been
     * saved, at the cost that the widget may be missing after a restore.
     */
    private void addAutoShareStatusWidget(final String invoiceId) {
        autoShareStatusContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(autoShareStatusContainer.getId(), InvoiceAutoShareStatusWidget.Companion.getInstance(invoiceId)).commitAllowingStateLoss();
    }

    /**
     * Adds the header banner for the invoice detail page, with the same commit behaviour as the
     * status widget.
     */
    private void addBannerWidget() {
        bannerContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(bannerContainer.getId(), HeaderBannerFragment.Companion.getInstance(BannerPages.INVOICE_DETAIL_PAGE, true)).commitAllowingStateLoss();
    }

    @Override
    public Map<String, Object> getAnalyticsMeta() {
        return new HashMap<>();
    }

    /**
     * Removes the know-more fragment when one is attached, and hides its container either way.
     */
    private void hideAutoShareKnowMoreBannerWidget() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.know_more_widget_container);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        knowMoreWidgetContainer.setVisibility(View.GONE);
    }

    /**
     * The event is logged after super.onBackPressed, so it still fires while the activity is
     * finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityExtensionsKt.logEvent(this, "BackButton");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Settings logs the invoice id and opens share settings without expecting a result; share goes
     * through shareNowClicked. Any other item, including the home arrow, acts as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_setting:
                Map<String, Object> eventParams = new HashMap<>();
                eventParams.put("InvoiceNumber", invoice.realmGet$_id());
                ActivityExtensionsKt.logEvent(this, "settings", eventParams);
                redirectToShareSettings(-1);
                return true;
            case R.id.menu_share:
                shareNowClicked();
                return true;
            default:
                onBackPressed();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Closing the realm invalidates the invoice and the other managed objects, so nothing may
        // read them after this call.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Precedence: a generated e-invoice wins. Otherwise a Sales voucher whose type is under Credit
     * Note shows CREDIT NOTE, a non-Sales voucher under Debit Note shows DEBIT NOTE, and
     * everything else uses the invoice_cta_text resource.
     */
    private String getShareButtonText() {
        String invoiceText = context.getString(R.string.invoice_cta_text);
        if (isEInvoiceGenerated) {
            invoiceText = "E-Invoice";
        } else if ("Sales".equalsIgnoreCase(invoice.realmGet$type())) {
            List<String> creditNoteList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"));
            if (creditNoteList.contains(invoice.realmGet$customType())) {
                invoiceText = "CREDIT NOTE";
            }
        } else {
            List<String> debitNoteList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
            if (debitNoteList.contains(invoice.realmGet$customType())) {
                invoiceText = "DEBIT NOTE";
            }
        }
        return invoiceText;
    }

    /**
     * Gate for the share flow. On API 23 and later the storage permission must be held; otherwise
     * a rationale dialog or a request with code 1 follows. Once allowed, a cancelled e-invoice
     * opens its sheet, and anything else builds the PDF preview.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            // Does nothing when the activity is no longer running, so no dialog or permission
            // request appears over a closing screen.
            if (Utils.isActivityRunning(this)) {
                String[] permissions = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                String[] missingPermissions = PermissionsExtesionsKt.requiredPermissions(this, permissions);
                if (missingPermissions.length == 0) {
                    if (invoice.realmGet$eInvoiceDetail() != null && isEInvoiceCancelled) {
                        openEInvoiceCancelledBottomSheet();
                    } else {
                        createPDFAndPreview();
                    }
                } else {
                    if (PermissionsExtesionsKt.shouldShowRational(this, missingPermissions)) {
                        if (Utils.isActivityRunning(this)) {
                            PermissionsExtesionsKt.showRationalDialog(this, "Please grant permission", getResources().getString(R.string.storage_permission_text), "Settings", "Cancel", view -> AlerterExtensionsKt.showShortToast(context, "Storage permissions required to create pdf!"));
                        }
                    } else {
                        // The answer arrives in onRequestPermissionsResult, which runs this check
                        // again when code 1 is granted.
                        requestPermissions(permissions, 1);
                    }
                }
            }
        } else {
            if (invoice.realmGet$eInvoiceDetail() != null && isEInvoiceCancelled) {
                openEInvoiceCancelledBottomSheet();
            } else {
                createPDFAndPreview();
            }
        }
    }

    private void openEInvoiceCancelledBottomSheet() {
        EInvoiceCancelledBottomSheetFragment.showDialog(this, getSupportFragmentManager(), getCurrentScreen());
    }

    /**
     * Builds the A4 request, writes the PDF through ShareHelperKt.createPdf and opens the sharing
     * sheet with its path. A null file shows a toast instead.
     */
    private void createPDFAndPreview() {
        final ShareRequest request = getShareRequest(false);
        File file = ShareHelperKt.createPdf(context, request);
        if (file != null) {
            showAssetSharingSheet(file.getAbsolutePath());
        } else {
            AlerterExtensionsKt.showShortToast(context, "Something went wrong!");
        }
    }

    /**
     * Shows the sharing sheet only while the activity runs. Its listener builds a fresh request
     * for each PDF share, so settings changed while the sheet is open are picked up.
     */
    private void showAssetSharingSheet(
            final String outputFileLocation) {
        if (Utils.isActivityRunning(this)) {
            shareSheet = AssetSharingBottomSheetFragment.showDialog(currentCompany.realmGet$companyId(), currentCompany.realmGet$subscriptionId(), AssetSharingBottomSheetFragment.Type.INVOICE, "Button", invoice.realmGet$_id(), invoiceEInvoiceType, invoice.realmGet$type(), outputFileLocation, false, true, new AssetSharingBottomSheetFragment.Listener() {
                @Override
                public void customize() {
                    redirectToShareSettings(CODE_SHARE_SETTING);
                }

                @Override
                public void shareWithApp(AssetSharingBottomSheetFragment.Format format, String appPackage) {
                    switch (format) {
                        case PDF:
                            // A PDF share creates a new file from a new request. A text share uses
                            // formatShareBillData through getTextShareRequest.
                            final ShareRequest request = getShareRequest(false);
                            ShareHelperKt.sharePDF(context, InvoiceItemDetailActivity.this, request.subject, request.extraEmail, request.extraText, ShareHelperKt.createPdf(context, request), realm, appPackage);
                            break;
                        case TEXT:
                            ShareHelperKt.shareText(context, InvoiceItemDetailActivity.this, getTextShareRequest(), realm, appPackage);
                            break;
                    }
                }

                @Override
                public void showMore(AssetSharingBottomSheetFragment.Format format, String mode, String invoiceId, String ctaType, String type, String companyId, String subscriptionId) {
                    showMoreShareOptionsSheet(format, mode, invoiceId, ctaType, type, companyId, subscriptionId);
                }

                @Override
                public void print() {
                    choosePrintOption();
                }

                // Clearing the reference sends the next share-settings result through
                // checkPermission instead of a preview refresh.
                @Override
                public void onDismiss() {
                    shareSheet = null;
                }
            }, getSupportFragmentManager(), "InvoiceItemDetailActivity");
        }
    }

    private void showMoreShareOptionsSheet(final AssetSharingBottomSheetFragment.Format format, final String mode, final String invoiceId, final String ctaType, final String type, final String companyId, final String subscriptionId) {
        if (Utils.isActivityRunning(this)) {
            // Formats picked in the more-options sheet are handled the same way as in the main
            // sheet, each building a fresh PDF or text request.
            AssetSharingMoreOptionsBottomSheetFragment.showDialog(format, mode, invoiceId, ctaType, referralScreen, type, companyId, subscriptionId, (format1, appPackage) -> {
                switch (format1) {
                    case PDF:
                        final ShareRequest request = getShareRequest(false);
                        ShareHelperKt.sharePDF(context, InvoiceItemDetailActivity.this, request.subject, request.extraEmail, request.extraText, ShareHelperKt.createPdf(context, request), realm, appPackage);
                        break;
                    case TEXT:
                        ShareHelperKt.shareText(context, InvoiceItemDetailActivity.this, getTextShareRequest(), realm, appPackage);
                        break;
                }
            }, getSupportFragmentManager(), "InvoiceItemDetailActivity");
        }
    }

    /**
     * Taps on the e-invoice status, the e-way bill banner, the e-way status text and the
     * view-detail text all open EwayDetailActivity for this invoice id.
     */
    @OnClick({R.id.txt_e_invoice_status, R.id.e_way_bill_banner, R.id.eway_status_txt, R.id.view_detail_txt_e_invoice})
    public void intentToEwayDetailScreen() {
        Intent startEwayDetailActivity = new Intent(context, EwayDetailActivity.class);
        startEwayDetailActivity.putExtra("id", invoice.realmGet$_id());
        startActivity(startEwayDetailActivity);
    }

    /**
     * Logs the tap as a Sales share, with the e-invoice mode attached, and then starts the
     * permission-gated share.
     */
    @OnClick(R.id.tv_share_now_button_text)
    public void shareNowClicked() {
        logAssetSharingEvent("ShareInvoice", "Sales", null);
        shareInvoice();
    }

    private void shareInvoice() {
        checkPermission();
    }

    /**
     * True when the custom type is a child of either Credit Note or Debit Note; both parent lists
     * are queried on each call.
     */
    private boolean checkIfCreditDebitNoteVoucher() {
        boolean isCreditNoteVoucher = false;
        final List<String> creditNoteList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"));
        if (creditNoteList.contains(invoice.realmGet$customType())) {
            isCreditNoteVoucher = true;
        }
        final List<String> debitNoteList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
        return debitNoteList.contains(invoice.realmGet$customType()) || isCreditNoteVoucher;
    }

     /**
      * Builds the plain-text share message. It also fills the shippedBy, orderTerms and dueDate
      * views as a side effect. It needs non-null currentCompany, partyLedger and invoice.
      */
     private String formatShareBillData() {
        // Per-company switches, both defaulting to true. Each key is the company id followed by a
        // fixed suffix.
        boolean showDiscount = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_show_discount_setting", true);
        boolean showAlternateQuantity = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_show_alternate_quantity_setting", true);

        StringBuilder billString = new StringBuilder();
        if (invoice.realmGet$customId() != null && !invoice.realmGet$customId().trim().isEmpty()) {
            billString.append("Bill No: ").append(invoice.realmGet$customId());
        } else {
            billString.append("Bill No: ");
        }
        billString.append("\n");
        // Layout example: "Bill No: 42\nParty name: ABC | \nInvoice date: <date>\n\n". The ITEMS,
        // SUMMARY, CHARGES and TOTAL sections follow, then the optional despatch and order
        // sections.
        billString.append("Party name: ").append(partyLedger.realmGet$name()).append(" | ").append("\n");
        billString.append("Invoice date: ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date())).append("\n\n");

        if (invoice.realmGet$items() != null && invoice.realmGet$items().size() > 0) {
            billString.append("ITEMS").append("\n");
            for (Item item : invoice.realmGet$items()) {
                String stockItemName = item.realmGet$id();
                if (useNoiseLessFields && Utils.isNotEmpty(inventoryNameMap.get(item.realmGet$noiseLessId()))) {
                    stockItemName = inventoryNameMap.get(item.realmGet$noiseLessId());
                }
                billString.append(stockItemName).append("\n");

                billString.append("Qty: ");
                // Negative quantities and amounts are multiplied by getMultiplier, so only credit
                // and debit notes print them as positive; other vouchers keep the minus sign.
                // Example: a credit-note line of -3 prints as 3.
                double quantity = item.realmGet$accQuantity();
                if (quantity < 0) {
                    quantity = quantity * (getMultiplier());
                }

                double subQuantity = item.realmGet$subQuantity();
                if (subQuantity < 0) {
                    subQuantity = subQuantity * (getMultiplier());
                }

                String quantityString = Item.getQuantityUnit(context, quantity, subQuantity, item.realmGet$mainUnit(), true);

                // The alternate quantity is appended in brackets on a new line, for example "(5.0
                // Kg)", when the setting is on and the item has one.
                if (showAlternateQuantity && item.realmGet$alternateQuantity() != 0 && item.realmGet$alternateUnit() != null) {
                    double alternateQty = item.realmGet$alternateQuantity();
                    if (alternateQty < 0) {
                        alternateQty = alternateQty * (getMultiplier());
                    }
                    quantityString = quantityString + "\n" + "(" + alternateQty + " " + item.realmGet$alternateUnit() + ")";
                }
                billString.append(quantityString);

                billString.append(" | Rate: ").append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate(), false));
                if (item.realmGet$rateUnit() != null) {
                    billString.append(" / ").append(item.realmGet$rateUnit());
                }

                if (showDiscount) {
                    // The discount is parsed with Double.valueOf, so only a non-zero number is
                    // printed. A non-numeric discount string throws.
                    if (Utils.isNotEmpty(item.realmGet$discount()) && Double.valueOf(item.realmGet$discount()) != 0) {
                        billString.append(" | Discount: ").append(item.realmGet$discount()).append("%");
                    }
                }

                double itemAmount = item.realmGet$amount();
                if (itemAmount < 0) {
                    itemAmount = itemAmount * (getMultiplier());
                }
                billString.append(" | Amount: ").append(Utils.formatCommaSeparatedDecimalNumber(context, itemAmount)).append("\n");

                // Item-description switch: the share-specific key falls back to the general
                // item-description setting, which in turn defaults to true. Both are read once per
                // item.
                boolean showStockItemDescrptionSettingValue = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_show_item_desc_setting", true);
                boolean showItemDescriptionFlag = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_show_item_desc_setting", showStockItemDescrptionSettingValue);

                if (showItemDescriptionFlag) {
                    String itemDesciption = Item.getItemDescription(item, useNoiseLessFields);
                    if (Utils.isNotEmpty(itemDesciption)) {
                        billString.append("Desc: ").append(itemDesciption).append("\n");
                    }
                }
            }
        }

        // The SUMMARY heading is written whenever the map is non-null, even when it has no
        // entries.
        Map<String, Double> additionalLedgers = invoice.getAdditionalLedgers(realm, useNoiseLessFields);
        if (additionalLedgers != null) {
            billString.append("\n").append("SUMMARY").append("\n");

            for (Map.Entry<String, Double> additionalLedger : additionalLedgers.entrySet()) {
                double additionalLedgerAmount = additionalLedger.getValue();
                if (additionalLedgerAmount < 0) {
                    additionalLedgerAmount = additionalLedgerAmount * (getMultiplier());
                }
                String ledgerName = additionalLedger.getKey();
                if (useNoiseLessFields && Utils.isNotEmpty(customerNameMap.get(additionalLedger.getKey()))) {
                    ledgerName = customerNameMap.get(additionalLedger.getKey());
                }
                billString.append(ledgerName).append(": ").append(Utils.formatCommaSeparatedDecimalNumber(context, additionalLedgerAmount)).append("\n");
            }
        }

        if (invoice.realmGet$charges() != null && invoice.realmGet$charges().size() > 0) {
            billString.append("\n").append("CHARGES").append("\n");

            for (Charge charge : invoice.realmGet$charges()) {
                double chargeamount = charge.realmGet$amount();
                // A negative charge with a positive tax rate prints as positive for any voucher
                // type, without consulting getMultiplier.
                if (chargeamount < 0 && charge.realmGet$tax() > 0) {
                    chargeamount = chargeamount * -1;
                }
                billString.append(charge.getChargeIdString(charge, useNoiseLessFields, customerNameMap)).append(": ").append(Utils.formatCommaSeparatedDecimalNumber(context, chargeamount)).append("\n");
            }
        }

        double totalAmount = invoice.realmGet$total();
        if (totalAmount < 0) {
            totalAmount = totalAmount * (getMultiplier());
        }
        billString.append("\n").append("TOTAL: ").append(Utils.formatCommaSeparatedDecimalNumber(context, totalAmount)).append("\n\n");

        // Besides building text, this block and the order block below write shippedBy, orderTerms
        // and dueDate into the on-screen views.
        if (invoice.realmGet$shipping() != null && (invoice.realmGet$shipping().realmGet$shippedBy() != null || invoice.realmGet$shipping().realmGet$shipDocumentNo() != null || invoice.realmGet$shipping().realmGet$finalDestination() != null)) {
            billString.append("\n").append("DESPATCH DETAILS").append("\n");

            if (invoice.realmGet$shipping().realmGet$shippedBy() != null && !invoice.realmGet$shipping().realmGet$shippedBy().trim().isEmpty()) {
                shippedBy.setText(invoice.realmGet$shipping().realmGet$shippedBy());
                billString.append("Shipped by: ").append(invoice.realmGet$shipping().realmGet$shippedBy()).append("\n");
            }

            if (invoice.realmGet$shipping().realmGet$shipDocumentNo() != null && !invoice.realmGet$shipping().realmGet$shipDocumentNo().trim().isEmpty()) {
                billString.append("Document no: ").append(invoice.realmGet$shipping().realmGet$shipDocumentNo()).append("\n");
            }

            if (invoice.realmGet$shipping().realmGet$finalDestination() != null && !invoice.realmGet$shipping().realmGet$finalDestination().trim().isEmpty()) {
                billString.append("Final Destination: ").append(invoice.realmGet$shipping().realmGet$finalDestination()).append("\n");
            }
        }

        // The section opens on the raw due-date field of the terms, while the line printed uses
        // dueDateString from onCreate.
        if (invoice.realmGet$terms() != null && (invoice.realmGet$terms().realmGet$orderTerms() != null || invoice.realmGet$terms().realmGet$dueDate() != null || invoice.realmGet$terms().realmGet$orderRef() != null)) {
            billString.append("\n").append("ORDER DETAILS").append("\n");

            if (invoice.realmGet$terms().realmGet$orderTerms() != null && !invoice.realmGet$terms().realmGet$orderTerms().trim().isEmpty()) {
                orderTerms.setText(invoice.realmGet$terms().realmGet$orderTerms());
                billString.append("Order terms: ").append(invoice.realmGet$terms().realmGet$orderTerms()).append("\n");
            }

            if (invoice != null && Utils.isNotEmpty(dueDateString)) {
                dueDate.setText(dueDateString);
                billString.append("Due Date: ").append(dueDateString).append("\n");
            }

            if (invoice.realmGet$terms().realmGet$orderRef() != null && !invoice.realmGet$terms().realmGet$orderRef().trim().isEmpty()) {
                billString.append("Ref: ").append(invoice.realmGet$terms().realmGet$orderRef()).append("\n");
            }
        }
        return billString.toString();
    }

    /**
     * Callers multiply negative values by this factor, which flips credit- and debit-note amounts
     * to positive; the factor of 1 leaves other vouchers unchanged. The A4 and thermal charge rows
     * also multiply non-negative note amounts by it.
     */
    private double getMultiplier() {
        return isCreditDebitNoteVoucher ? -1 : 1;
    }

    /**
     * A4 header for purchase vouchers and debit notes, on an 8-column table locked at 523 points.
     * For a debit note the company block comes first and the party block follows; otherwise the
     * order is reversed. In both cases the logo cell sits beside the company block.
     */
    private PdfPTable purchaseInvoicePdfFormat(final boolean isDebitNote) throws DocumentException {

        PdfPTable table = new PdfPTable(8);
        table.setWidthPercentage(100);
        table.setTotalWidth(523);
        table.setLockedWidth(true);

        // With no invoice the empty table is returned, so the caller still gets a header element.
        if (invoice == null) {
            return table;
        }
        // E-invoice rows (QR, IRN, ack number and ack date) go above the header blocks.
        if (isEInvoiceGenerated) {
            addEInvoiceDetailsInPdf(table);
        }
        File mCompanyLogoFile = null, mPartyLogoFile = null;
        PdfPCell cell = null;
        Pair<File, Integer> pdfShareLogo = null;
        String partyData;
        int colSpan = 4;
        String companyData;
        // For a debit note the company block comes first, otherwise the party block does
        if (isDebitNote) {
            // The logo cell, when one is added, sits to the left of the company block and cuts its
            // span from 4 to 3.
            pdfShareLogo = addCompanyLogoInPdfShare(colSpan,table,true);
            mCompanyLogoFile = pdfShareLogo.first;
            colSpan = pdfShareLogo.second;
            companyData = CompanyObject.getCompanyData(realm, currentCompany, invoice.getCompanyGstIn());
        } else {
            companyData = getPartyData();
        }
        cell = ShareUtils.addCell(new Phrase(new Chunk(companyData, ShareUtils.getTextFontSmall())), 0, null, 0, 6, 0, 5, Element.ALIGN_RIGHT, colSpan);
        // The block's left border is dropped only when a logo cell was actually placed beside it.
        if(currentCompany.realmGet$companySettings() != null && Utils.isNotEmpty(currentCompany.realmGet$companySettings().realmGet$logoUrl()) && mCompanyLogoFile != null && mCompanyLogoFile.exists()) {
            cell.setBorderWidthLeft(0);
        }
        table.addCell(cell);
        // The label switches to "Debit Note No." when the voucher type is a child of Debit Note,
        // which is decided here and not by the isDebitNote argument.
        boolean isDebitNoteVoucherType = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note")).contains(invoice.realmGet$customType());
        Phrase phraseSupplier = new Phrase();
          if (isDebitNoteVoucherType)
           phraseSupplier.add(new Chunk("Debit Note No.", ShareUtils.getLabelFontSmall()));
        else
           phraseSupplier.add(new Chunk("Invoice No.", ShareUtils.getLabelFontSmall()));
        // A null custom id prints an empty line instead of the text "null".
        final String invNo = "\n" + invoice.realmGet$customId();
        phraseSupplier.add(new Chunk(invoice.realmGet$customId() != null ? invNo : "\n", ShareUtils.getBoldFontSmall()));
        // The number cell spans 2 columns, or 1 when an e-way bill number takes the other column;
        // the shared edge between the two cells has no border.
        colSpan = 2;
        String ewayBillNo=null;
        if( Utils.isNotEmpty(invoice.realmGet$ewayBills()))
        {
            EwayBill ewayBill = invoice.realmGet$ewayBills().get(invoice.realmGet$ewayBills().size() - 1);
            ewayBillNo = ewayBill.realmGet$billNo();
        }
        if (Utils.isNotEmpty(ewayBillNo)) {
            colSpan=1;
        }
        cell = ShareUtils.addCell(phraseSupplier, 0, null, 0, 6, 0, 5, Element.ALIGN_LEFT, colSpan);
        if(colSpan==1) cell.setBorderWidthRight(0);
        table.addCell(cell);

        if(Utils.isNotEmpty(ewayBillNo)) {
            Phrase eWayPhrase = new Phrase();
            eWayPhrase.add(new Chunk("e-Way Bill No.", ShareUtils.getLabelFontSmall()));
            String eWayBillNoStr = "\n";
            if(Utils.isNotEmpty(ewayBillNo)) {
                eWayBillNoStr = eWayBillNoStr + ewayBillNo;
            }
            eWayPhrase.add(new Chunk(eWayBillNoStr, ShareUtils.getBoldFontSmall()));
            cell = ShareUtils.addCell(eWayPhrase, Element.ALIGN_LEFT, null, 6, 0, 0, 5, Element.ALIGN_LEFT, 1);
            cell.setBorderWidthLeft(0);
            table.addCell(cell);
        }

        final Phrase phraseDate = new Phrase();
        phraseDate.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        phraseDate.add(new Chunk("\n" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()), ShareUtils.getBoldFontSmall()));
        cell = ShareUtils.addCell(phraseDate, 0, null, 0, 6, 0, 5, Element.ALIGN_LEFT, 2);
        table.addCell(cell);

        final Phrase phraseDoDate = new Phrase();
        phraseDoDate.add(new Chunk("Suppliers Ref", ShareUtils.getLabelFontSmall()));
        // A missing Tally reference adds a blank line in place of the value.
        if (invoice.realmGet$tallyReference() != null)
            phraseDoDate.add(new Chunk("\n" + invoice.realmGet$tallyReference(), ShareUtils.getBoldFontSmall()));
        else
            phraseDoDate.add(" " + Chunk.NEWLINE + " ");

        cell = ShareUtils.addCell(phraseDoDate, 0, null, 0, 6, 0, 5, Element.ALIGN_LEFT, 2);
        table.addCell(cell);

        final Phrase phraseOrderTerms = new Phrase();
        phraseOrderTerms.add(new Chunk("Other Reference(s)", ShareUtils.getLabelFontSmall()));
        phraseOrderTerms.add(" " + Chunk.NEWLINE);
        if (invoice.realmGet$terms() != null && invoice.realmGet$terms().realmGet$orderRef() != null)
            phraseOrderTerms.add(new Chunk(invoice.realmGet$terms().realmGet$orderRef(), ShareUtils.getBoldFontSmall()));

        cell = ShareUtils.addCell(phraseOrderTerms, 0, null, 0, 6, 0, 5, Element.ALIGN_LEFT, 2);
        table.addCell(cell);

        colSpan = 4;
        if(isDebitNote) {
            partyData  = getPartyData();
        }
        else
        {
            // On the non-debit path the logo is added here, beside the company block, which now
            // comes second.
            pdfShareLogo = addCompanyLogoInPdfShare(colSpan, table, false);
             mPartyLogoFile = pdfShareLogo.first;
            colSpan = pdfShareLogo.second;
            companyData = CompanyObject.getCompanyData(realm, currentCompany, invoice.getCompanyGstIn());
            partyData  = companyData;
        }
        cell = ShareUtils.addCell(new Phrase(new Chunk(partyData, ShareUtils.getTextFontSmall())), 0, null, 0, 6, 0, 5, Element.ALIGN_RIGHT, colSpan);
        if(currentCompany.realmGet$companySettings() != null && Utils.isNotEmpty(currentCompany.realmGet$companySettings().realmGet$logoUrl()) && mPartyLogoFile != null && mPartyLogoFile.exists()) {
            cell.setBorderWidthLeft(0);
        }
        table.addCell(cell);
        table.addCell(ShareUtils.addCell(new Phrase(" . "), 0, null, 0, 6, 0, 5, Element.ALIGN_RIGHT, 4));


        return table;
    }

    /**
     * Adds the company logo cell when a logo URL is configured and the downloaded file exists. It
     * returns the file (null with no URL) and the span for the neighbouring text block: the
     * incoming value with no URL, 4 when the file is missing or fails to load, and 3 once the logo
     * cell is in the table.
     */
    private Pair<File, Integer> addCompanyLogoInPdfShare(int colSpan,final PdfPTable table,final boolean reqTopBorder) throws DocumentException {
        CompanySetting settings = currentCompany.realmGet$companySettings();
        /* Logo */
        PdfPCell   cell=null;
        File mCompanyLogoFile=null;
        if(settings != null && Utils.isNotEmpty(currentCompany.realmGet$companySettings().realmGet$logoUrl()))
        {
            // With a logo configured the span is 4, or 3 once the logo cell is added
            colSpan = 4;
            mCompanyLogoFile = new File(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$logoUrl(), currentCompany.realmGet$companyId()));
            if(mCompanyLogoFile.exists()) {
                try {
                    // The logo spans two rows. Its top border is drawn only when requested, and an
                    // IOException leaves the span at 4.
                    cell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$logoUrl(), currentCompany.realmGet$companyId()));
                    cell.setRowspan(2);
                    cell.setBorderWidthRight(0);
                    cell.setPadding(4);
                    if (reqTopBorder) {
                        cell.setBorderWidthTop(0.5f);
                    }
                    cell.setBorderWidthBottom(0.5f);
                    cell.setVerticalAlignment(Element.ALIGN_CENTER);
                    table.addCell(cell);
                    colSpan = 3;
                } catch
                (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return new Pair<>(mCompanyLogoFile, colSpan);
    }

    /**
     * A4 header for sales vouchers and credit notes. The consignee text, computed first, shapes
     * the layout: with a consignee, a Consignee block comes before the order cells and the Buyer
     * block follows later; without one, the Buyer block takes the consignee's place.
     */
    private PdfPTable salesInvoicePdfFormat() throws DocumentException {
        final String CONSIGNEE = getConsigneeData();
        PdfPTable pdfPTable = new PdfPTable(8);
        pdfPTable.setWidthPercentage(100);
        pdfPTable.setTotalWidth(523);
        pdfPTable.setLockedWidth(true);

        if (isEInvoiceGenerated) addEInvoiceDetailsInPdf(pdfPTable);
        // vc is the logo's row span: 3 with consignee text and 4 without. rc, passed to the
        // company cell, follows the same rule.
        int vc = 4;
        if (Utils.isNotEmpty(CONSIGNEE)) {
            vc = 3;
        }
        // company data cell is narrower when the logo cell takes part of the row
        int companySpan = 4;
        File file = null;
        // The logo, when its file exists, takes the first column and cuts the company cell's span
        // from 4 to 3.
        if (currentCompany.realmGet$companySettings() != null && Utils.isNotEmpty(currentCompany.realmGet$companySettings().realmGet$logoUrl())) {
            file = new File(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$logoUrl(), currentCompany.realmGet$companyId()));
            if (file.exists()) {
                try {
                    PdfPCell pdfPCell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$logoUrl(), currentCompany.realmGet$companyId()));
                    pdfPCell.setRowspan(vc);
                    pdfPCell.setBorderWidthRight(0);
                    pdfPCell.setPadding(4f);
                    pdfPCell.setBorderWidthTop(0.5f);
                    pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
                    pdfPTable.addCell(pdfPCell);
                    companySpan = 3;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        int rc = 4;
        if (Utils.isNotEmpty(CONSIGNEE)) {
            rc = 3;
        }
        PdfPCell pdfPCell = ShareUtils.addCell(new Phrase(new Chunk(CompanyObject.getCompanyData(realm, currentCompany, invoice.getCompanyGstIn()), ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, rc, companySpan);

        if (currentCompany.realmGet$companySettings() != null && Utils.isNotEmpty(currentCompany.realmGet$companySettings().realmGet$logoUrl()) && file != null && file.exists())
            pdfPCell.setBorderWidthLeft(0);
        pdfPTable.addCell(pdfPCell);

        // Credit-note types change the number label, blank the Delivery Note label, and use
        // Buyer's Ref in place of Supplier's Ref.
        boolean isCN = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note")).contains(invoice.realmGet$customType());
        Phrase invoice_no = new Phrase();
        if (isCN) invoice_no.add(new Chunk("Credit Note No.", ShareUtils.getLabelFontSmall()));
        else invoice_no.add(new Chunk("Invoice No.", ShareUtils.getLabelFontSmall()));

        String invoiceNo = invoice.realmGet$customId() != null ? "\n" + invoice.realmGet$customId() : "\n";
        invoice_no.add(new Chunk(invoiceNo, ShareUtils.getBoldFontSmall()));

        String ewayBillNo = null;
        if (Utils.isNotEmpty(invoice.realmGet$ewayBills()))
            ewayBillNo = invoice.realmGet$ewayBills().get(invoice.realmGet$ewayBills().size() - 1).realmGet$billNo();
        // rs is 1 when the last e-way bill has a number, which then gets its own cell beside the
        // invoice number, and 2 otherwise.
        int rs = Utils.isNotEmpty(ewayBillNo) ? 1 : 2;

        PdfPCell pdfPCellInvoiceNumber = ShareUtils.addCell(invoice_no, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, rs);
        if (rs == 1)
            pdfPCellInvoiceNumber.setBorderWidthRight(0);
        pdfPTable.addCell(pdfPCellInvoiceNumber);
        if (Utils.isNotEmpty(ewayBillNo)) {
            Phrase ewayBill = new Phrase();
            ewayBill.add(new Chunk("e-Way Bill No.", ShareUtils.getLabelFontSmall()));
            ewayBillNo = Utils.isNotEmpty(ewayBillNo) ? "\n" + ewayBillNo : "\n";
            ewayBill.add(new Chunk(ewayBillNo, ShareUtils.getBoldFontSmall()));
            PdfPCell ewayBillValue = ShareUtils.addCell(ewayBill, Element.ALIGN_LEFT, null, 6f, 0f, 0f, 5f, 0, 1);
            ewayBillValue.setBorderWidthLeft(0);
            pdfPTable.addCell(ewayBillValue);
        }
        Phrase dated = new Phrase();
        dated.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        dated.add(new Chunk("\n" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()), ShareUtils.getBoldFontSmall()));
        pdfPTable.addCell(ShareUtils.addCell(dated, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase challanNo = new Phrase();
        if (isCN) challanNo.add(new Chunk(" ", ShareUtils.getLabelFontSmall()));
        else challanNo.add(new Chunk("Delivery Note", ShareUtils.getLabelFontSmall()));
        // Comma-joined delivery note numbers, for example "DN-1, DN-2".
        String dualTallyDnRefNo = getDeliveryNumberString();

        challanNo.add(" \n");
        if (Utils.isNotEmpty(dualTallyDnRefNo))
            challanNo.add(new Chunk(dualTallyDnRefNo, ShareUtils.getBoldFontSmall()));
        pdfPTable.addCell(ShareUtils.addCell(challanNo, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase termOfPayment = new Phrase();
        termOfPayment.add(new Chunk("Mode/Terms of Payment", ShareUtils.getLabelFontSmall()));
        // With terms, a non-blank due-date text is printed and a blank one adds nothing after the
        // label. Without terms, a blank line is added.
        if (invoice != null && invoice.realmGet$terms() != null) {
            String due = invoice.realmGet$terms().realmGet$dueDate();
            if (Utils.isNotEmpty(due)) {
                due = "\n" + due;
                termOfPayment.add(new Chunk(due, ShareUtils.getBoldFontSmall()));
            }
        } else {
            termOfPayment.add(new Chunk(" \n "));
        }
        pdfPTable.addCell(ShareUtils.addCell(termOfPayment, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase ref = new Phrase();
        if (isCN) ref.add(new Chunk("Buyer's Ref", ShareUtils.getLabelFontSmall()));
        else ref.add(new Chunk("Supplier's Ref", ShareUtils.getLabelFontSmall()));
        if (invoice.realmGet$tallyReference() != null)
            ref.add(new Chunk(" \n" + invoice.realmGet$tallyReference(), ShareUtils.getBoldFontSmall()));
        else
            ref.add(new Chunk(" \n "));
        pdfPTable.addCell(ShareUtils.addCell(ref, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase otherRef = new Phrase();
        otherRef.add(new Chunk("Other Reference(s)", ShareUtils.getLabelFontSmall()));
        otherRef.add(" \n");
        if (invoice.realmGet$terms() != null && invoice.realmGet$terms().realmGet$orderRef() != null)
            otherRef.add(new Chunk(invoice.realmGet$terms().realmGet$orderRef(), ShareUtils.getBoldFontSmall()));
        pdfPTable.addCell(ShareUtils.addCell(otherRef, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        if (Utils.isNotEmpty(CONSIGNEE)) {

            Phrase consignee = new Phrase();
            consignee.add(new Chunk("Consignee", ShareUtils.getLabelFontSmall()));
            consignee.add(new Chunk(" \n" + CONSIGNEE, ShareUtils.getTextFontSmall()));
            // The Consignee block comes before the order-number cells; the Buyer block then
            // appears further down.
            pdfPTable.addCell(ShareUtils.addCell(consignee, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 3, 4));
        }

        Phrase buyers_order_no = new Phrase();
        buyers_order_no.add(new Chunk("Buyers Order No.", ShareUtils.getLabelFontSmall()));
        if (Utils.isNotEmpty(orderNos))
            buyers_order_no.add(new Chunk(" \n" + orderNos, ShareUtils.getBoldFontSmall()));
        else
            buyers_order_no.add(new Chunk(" \n "));
        pdfPTable.addCell(ShareUtils.addCell(buyers_order_no, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase buyers_order_no_dated = new Phrase();
        buyers_order_no_dated.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        // Order dates from getOrderDateString, or a blank line when there are none.
        String orderDateString = getOrderDateString();
        if (Utils.isNotEmpty(orderDateString))
            buyers_order_no_dated.add(new Chunk(" \n" + orderDateString, ShareUtils.getBoldFontSmall()));
        else
            buyers_order_no_dated.add(new Chunk(" \n "));
        pdfPTable.addCell(ShareUtils.addCell(buyers_order_no_dated, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));
        String PARTY_DELIVERY_ADDRESS = "";
        // Without a consignee, the Buyer block goes where the consignee block would be.
        if (!Utils.isNotEmpty(CONSIGNEE)) {
            Phrase party = new Phrase();
            party.add(new Chunk("Buyer", ShareUtils.getLabelFontSmall()));
            party.add(new Chunk(" \n" + getPartyData(), ShareUtils.getTextFontSmall()));
            pdfPTable.addCell(ShareUtils.addCell(party, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 4, 4));
        }

        Phrase DespDocNo = new Phrase();
        DespDocNo.add(new Chunk("Despatch Doc No.", ShareUtils.getLabelFontSmall()));

        if (invoice.realmGet$shipping() != null && invoice.realmGet$shipping().realmGet$shipDocumentNo() != null)
            DespDocNo.add(new Chunk(" \n" + invoice.realmGet$shipping().realmGet$shipDocumentNo(), ShareUtils.getBoldFontSmall()));
        else
            DespDocNo.add(" \n ");
        pdfPTable.addCell(ShareUtils.addCell(DespDocNo, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase deliveryNoteDate = new Phrase();
        deliveryNoteDate.add(new Chunk("Delivery Note Date", ShareUtils.getLabelFontSmall()));
        // Delivery note dates joined with ", ", skipping entries whose date is 0 or less.
        String dates = "";
        if (invoice.realmGet$deliveryNoteDetails() != null && invoice.realmGet$deliveryNoteDetails().size() > 0) {
            boolean firstDateIdentifier = true;
            for (DeliveryNoteDetail deliveryNoteDetail :
                    invoice.realmGet$deliveryNoteDetails()) {
                if (deliveryNoteDetail.realmGet$date() > 0) {
                    if (!firstDateIdentifier) {
                        dates += ", ";
                    }
                    firstDateIdentifier = false;
                    dates += DateTimeUtils.formatDateTimeInDDMMMYYFormat(deliveryNoteDetail.realmGet$date());
                }
            }
        }
        deliveryNoteDate.add(" \n");
        if (!dates.trim().isEmpty())
            deliveryNoteDate.add(dates);
        pdfPTable.addCell(ShareUtils.addCell(deliveryNoteDate, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase despBy = new Phrase();
        despBy.add(new Chunk("Despatched through", ShareUtils.getLabelFontSmall()));
        if (invoice.realmGet$shipping() != null && invoice.realmGet$shipping().realmGet$shippedBy() != null)
            despBy.add(new Chunk(" \n" + invoice.realmGet$shipping().realmGet$shippedBy(), ShareUtils.getBoldFontSmall()));
        else
            despBy.add(" \n ");
        pdfPTable.addCell(ShareUtils.addCell(despBy, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase destination = new Phrase();
        destination.add(new Chunk("Destination", ShareUtils.getLabelFontSmall()));
        if (invoice.realmGet$shipping() != null && invoice.realmGet$shipping().realmGet$finalDestination() != null)
            destination.add(new Chunk(" \n" + invoice.realmGet$shipping().realmGet$finalDestination(), ShareUtils.getBoldFontSmall()));
        else
            destination.add(" \n ");

        pdfPTable.addCell(ShareUtils.addCell(destination, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));
        if (Utils.isNotEmpty(CONSIGNEE)) {
            Phrase buyer_detail = new Phrase();
            // PARTY_DELIVERY_ADDRESS is filled only on the consignee path. Otherwise it stays
            // empty and yields no padding lines below.
            PARTY_DELIVERY_ADDRESS = getPartyData();
            buyer_detail.add(new Chunk("Buyer", ShareUtils.getLabelFontSmall()));
            buyer_detail.add(new Chunk(" \n" + PARTY_DELIVERY_ADDRESS, ShareUtils.getTextFontSmall()));
            pdfPTable.addCell(ShareUtils.addCell(buyer_detail, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 6, 4));
        }
        boolean key = false;
        // The LR-RR and vehicle cells appear when either the vehicle number or the LR-RR number is
        // non-blank; key records that they took space.
        if (invoice != null && (((invoice.realmGet$motorVehicleNumber() != null && !invoice.realmGet$motorVehicleNumber().trim().isEmpty())) || (invoice.realmGet$lrRrNo() != null && !invoice.realmGet$lrRrNo().trim().isEmpty()))) {
            key = true;
            Phrase shippingDoc = new Phrase();
            shippingDoc.add(new Chunk("Bill of Lading/LR-RR No.\n", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(invoice.realmGet$lrRrNo()) || invoice.realmGet$lrRrDate() > 0) {
                if (Utils.isNotEmpty(invoice.realmGet$lrRrNo())) {
                    shippingDoc.add(new Chunk(" " + invoice.realmGet$lrRrNo() + " ", ShareUtils.getBoldFontSmall()));
                }

                if (invoice.realmGet$lrRrDate() > 0) {
                    shippingDoc.add(new Chunk("dt. " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$lrRrDate()), ShareUtils.getBoldFontSmall()));
                }
            } else
                shippingDoc.add(" ");

            pdfPTable.addCell(ShareUtils.addCell(shippingDoc, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

            Phrase vehicleNo = new Phrase();
            vehicleNo.add(new Chunk("Motor Vehicle No.", ShareUtils.getLabelFontSmall()));
            if (invoice.realmGet$motorVehicleNumber() != null && !invoice.realmGet$motorVehicleNumber().trim().isEmpty())
                vehicleNo.add(new Chunk(" \n" + invoice.realmGet$motorVehicleNumber(), ShareUtils.getTextFontSmall()));
            else
                vehicleNo.add(" \n ");
            pdfPTable.addCell(ShareUtils.addCell(vehicleNo, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));
        }

        Phrase termDelivery = new Phrase();
        termDelivery.add(new Chunk("Terms of Delivery", ShareUtils.getLabelFontSmall()));
        if (invoice.realmGet$terms() != null && invoice.realmGet$terms().realmGet$orderTerms() != null)
            termDelivery.add(new Chunk(" \n" + invoice.realmGet$terms().realmGet$orderTerms(), ShareUtils.getTextFontSmall()));

        // Padding for Terms of Delivery: n + 1 newlines, where n is the buyer text's line count
        // minus 3 when the LR-RR cells were added. Example: if getNoOfLines returns 5 and key is
        // set, n is 2 and 3 newlines are added; a negative n adds none.
        int n = Utils.getNoOfLines(PARTY_DELIVERY_ADDRESS);

        if (key) n -= 3;
        for (int i = 0; i <= n; i++) {
            termDelivery.add(new Chunk("\n", ShareUtils.getTextFontSmall()));
        }
        // cs is 0 when the LR-RR cells exist and 2 otherwise, and is forced to 2 when there is a
        // consignee.
        int cs = key ? 0 : 2;
        if (Utils.isNotEmpty(CONSIGNEE)) cs = 2;
        pdfPTable.addCell(ShareUtils.addCell(termDelivery, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, cs, 4));
        return pdfPTable;
    }

    /**
     * Adds e-invoice rows to an A4 header table; nothing is added when the invoice has no
     * e-invoice detail. With QR text, a spacer, an "e-Invoice" title and the QR image come first.
     * Then come the IRN, Ack No. and Ack Date label/value pairs; without QR text, each pair is
     * followed by a blank filler cell.
     */
    private void addEInvoiceDetailsInPdf(PdfPTable table) {
        if (invoice.realmGet$eInvoiceDetail() != null) {
            if (Utils.isNotEmpty(qrCodeEInvoice)) {
                Phrase phrase = new Phrase(new Chunk("\n\n\n", ShareUtils.getLabelFontSmall()));
                PdfPCell pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 1, null, 6f, 0f, 0f, 5f, 3, 6));
                pdfPCell.setBorder(Rectangle.NO_BORDER);
                pdfPCell.setBorderWidth(0);
                pdfPCell.setPadding(40f);
                table.addCell(pdfPCell);


                phrase = new Phrase(new Chunk("e-Invoice", ShareUtils.getTextFont()));
                pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 1, null, 6f, 0f, 0f, 5f, 1, 2));
                pdfPCell.setBorder(Rectangle.NO_BORDER);
                pdfPCell.setBorderWidth(0);
                table.addCell(pdfPCell);

                // The QR code is written to a PNG and loaded by path. A load failure adds an empty
                // placeholder cell in its place.
                String qrCode = generateQRCodeForEInvoicing();
                if (Utils.isNotEmpty(qrCode)) {
                    try {
                        Image image = Image.getInstance(qrCode);
                        pdfPCell = new PdfPCell(image, true);
                        pdfPCell.setBorder(Rectangle.NO_BORDER);
                        pdfPCell.setColspan(3);
                        pdfPCell.setRowspan(5);
                        pdfPCell.setPadding(10f);
                        pdfPCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                        pdfPCell.setVerticalAlignment(1);
                        table.addCell(pdfPCell);
                    } catch (BadElementException | IOException e) {
                        phrase = new Phrase(new Chunk("", ShareUtils.getLabelFontSmall()));
                        pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 1, null, 6f, 0f, 0f, 5f, 5, 3));
                        pdfPCell.setBorder(Rectangle.NO_BORDER);
                        pdfPCell.setBorderWidth(0);
                        table.addCell(pdfPCell);
                        e.printStackTrace();
                    }
                }
            }
            Phrase phrase = new Phrase (new Chunk ("IRN", ShareUtils.getLabelFontSmall()));
            PdfPCell pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 0, null, 0f, 6f, 0f, 5f, 1, 0));
            pdfPCell.setBorder(Rectangle.NO_BORDER);
            pdfPCell.setBorderWidth(0);
            table.addCell(pdfPCell);
            if (Utils.isNotEmpty(irnEInvoice)) {
                phrase = new Phrase (new Chunk (": " + irnEInvoice, ShareUtils.getBoldFontSmall()));
            } else {
                phrase = new Phrase (new Chunk (": ", ShareUtils.getTextFontSmall()));
            }
            pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 0, null, 0f, 6f, 0f, 5f, 1, 5));
            pdfPCell.setBorder(Rectangle.NO_BORDER);
            pdfPCell.setBorderWidth(0);
            table.addCell(pdfPCell);
            if (!Utils.isNotEmpty(qrCodeEInvoice)) {
                phrase = new Phrase(new Chunk("", ShareUtils.getTextFontSmall()));
                pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 0, null, 0f, 6f, 0f, 5f, 1, 3));
                pdfPCell.setBorder(Rectangle.NO_BORDER);
                pdfPCell.setBorderWidth(0);
                table.addCell(pdfPCell);
            }

            phrase = new Phrase(new Chunk("Ack No.", ShareUtils.getLabelFontSmall()));
            pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 0, null, 0f, 6f, 0f, 5f, 1, 0));
            pdfPCell.setBorder(Rectangle.NO_BORDER);
            pdfPCell.setBorderWidth(0);
            table.addCell(pdfPCell);
            if (Utils.isNotEmpty(ackNoEInvoice)) {
                phrase = new Phrase(new Chunk(": " + ackNoEInvoice, ShareUtils.getBoldFontSmall()));
            } else {
                phrase = new Phrase(new Chunk(": ", ShareUtils.getTextFontSmall()));
            }
            pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 0, null, 0f, 6f, 0f, 5f, 1, 5));
            pdfPCell.setBorder(Rectangle.NO_BORDER);
            pdfPCell.setBorderWidth(0);
            table.addCell(pdfPCell);
            if (!Utils.isNotEmpty(qrCodeEInvoice)) {
                phrase = new Phrase(new Chunk("", ShareUtils.getTextFontSmall()));
                pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 0, null, 0f, 6f, 0f, 5f, 1, 3));
                pdfPCell.setBorder(Rectangle.NO_BORDER);
                pdfPCell.setBorderWidth(0);
                table.addCell(pdfPCell);
            }

            phrase = new Phrase(new Chunk("Ack Date", ShareUtils.getLabelFontSmall()));
            pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 0, null, 0f, 6f, 0f, 5f, 1, 0));
            pdfPCell.setBorder(Rectangle.NO_BORDER);
            pdfPCell.setBorderWidth(0);
            table.addCell(pdfPCell);
            // An ack date of 0 or less prints only the colon.
            if (ackDateEInvoice > 0) {
                phrase = new Phrase(new Chunk(": " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(ackDateEInvoice), ShareUtils.getBoldFontSmall()));
            } else {
                phrase = new Phrase(new Chunk(": ", ShareUtils.getTextFontSmall()));
            }
            pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 0, null, 0f, 6f, 0f, 5f, 1, 5));
            pdfPCell.setBorder(Rectangle.NO_BORDER);
            pdfPCell.setBorderWidth(0);
            table.addCell(pdfPCell);
            if (!Utils.isNotEmpty(qrCodeEInvoice)) {
                phrase = new Phrase(new Chunk("", ShareUtils.getTextFontSmall()));
                pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 0, null, 0f, 6f, 0f, 5f, 1, 3));
                pdfPCell.setBorder(Rectangle.NO_BORDER);
                pdfPCell.setBorderWidth(0);
                table.addCell(pdfPCell);
            }
        }
    }

    /**
     * Consignee block text, or an empty string when the consignee setting is off or no consignee
     * detail exists; callers use that emptiness to choose a layout. Order: the name (falling back
     * to the party ledger name), address lines and pincode, then GSTIN and state for domestic
     * subscriptions.
     */
    private String getConsigneeData() {
        boolean showConsignee = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_consignee_setting", true);
        String consignee = "";
        if (showConsignee) {
            ConsigneeDetail consigneeDetail = invoice.realmGet$consigneeDetail();
            if (consigneeDetail != null) {
                consignee = consigneeDetail.realmGet$partyName();
                if (!Utils.isNotEmpty(consignee)) {
                    consignee = partyLedger.realmGet$name();
                }
                RealmList<StringItem> addressList = consigneeDetail.realmGet$addressList();
                if (Utils.isNotEmpty(addressList)) {
                    consignee = addAddressString(addressList, consignee);
                }
                if (invoice.realmGet$consigneeDetail() != null) {
                    String pincode = invoice.realmGet$consigneeDetail().realmGet$pincode();
                    if (Utils.isNotEmpty(pincode)) {
                        consignee += "\nPincode : " + pincode;
                        consignee += "\n";
                    }
                }
                if (!isInternational) {
                    String partyGstIn = "";
                    String gstNo = consigneeDetail.realmGet$gstNo();
                    if (Utils.isNotEmpty(gstNo)) {
                        partyGstIn += gstNo;
                    }
                    if (Utils.isNotEmpty(partyGstIn)) {
                        consignee += "\n";
                        consignee += "GSTIN/UIN : " + partyGstIn;
                    }
                    String stateName = consigneeDetail.realmGet$stateName();
                    if (!Utils.isNotEmpty(stateName)) {
                        stateName = Utils.getPartyState(partyLedger);
                    }
                    // The state name and code are derived from the GSTIN and the state name, which
                    // falls back to the party ledger's state. No pair means no state line.
                    Pair<String, String> pair = Utils.getStateAndCodeByGstNumber(partyGstIn, stateName);
                    if (pair != null) {
                        consignee += "\nState Name: " + pair.second + ", Code: " + pair.first;
                    }
                }
            }
        }
        return consignee;
    }

    /**
     * Buyer or supplier block text; empty when partyLedger is null. The invoice's own values win
     * over the ledger's for the name, address list, pincode and GSTIN. Example: name ABC, one
     * address line and pincode 560001 give "ABC\nLine 1\n\nPincode : 560001", the empty line
     * coming from the address's trailing break.
     */
    private String getPartyData() {
        String partyData = "";
        if (partyLedger != null) {
            partyData = partyLedger.realmGet$name();
            if (!Utils.isNotEmpty(partyData)) {
                partyData = "";
            }
            String partyName = invoice.realmGet$partyName();
            if (Utils.isNotEmpty(partyName)) {
                partyData = partyName;
            }

            if (invoice.realmGet$partyDetail() != null && Utils.isNotEmpty(invoice.realmGet$partyDetail().realmGet$addressList())) {
                partyData = addAddressString(invoice.realmGet$partyDetail().realmGet$addressList(), partyData);
            } else if (partyLedger != null && partyLedger.realmGet$contact() != null && Utils.isNotEmpty(partyLedger.realmGet$contact().realmGet$addressList())) {
                partyData = addAddressString(partyLedger.realmGet$contact().realmGet$addressList(), partyData);
            }

            String pincode = null;
            if (invoice.realmGet$partyDetail() != null && Utils.isNotEmpty(invoice.realmGet$partyDetail().realmGet$pincode())) {
                pincode = invoice.realmGet$partyDetail().realmGet$pincode();
            } else if (partyLedger != null) {
                CustomerContact customerContact = partyLedger.realmGet$contact();
                if (customerContact != null) {
                    pincode = customerContact.realmGet$pincode();
                }
            }
            if (Utils.isNotEmpty(pincode)) {
                partyData += "\nPincode : " + pincode;
            }

            // Domestic subscriptions get the GSTIN and state lines. International ones get the
            // text from Customer.getTRNNo, appended as returned.
            if (!isInternational) {
                String gstIn = "";
                String partyGstIn = invoice.realmGet$partyGstIn();
                if (Utils.isNotEmpty(partyGstIn)) {
                    gstIn += partyGstIn;
                }

                if (gstIn.trim().isEmpty() && partyLedger != null && Utils.isNotEmpty(partyLedger.realmGet$partyGstIn())) {
                    gstIn += partyLedger.realmGet$partyGstIn();
                }
                if (Utils.isNotEmpty(gstIn)) {
                    partyData += "\n";
                    partyData += "GSTIN/UIN : " + gstIn;
                }
                Pair<String, String> pair = Utils.getStateAndCodeByGstNumber(gstIn, Utils.getPartyState(partyLedger));
                if (pair != null) {
                    partyData += "\nState Name: " + pair.second + ", Code: " + pair.first;
                }
            } else if (partyLedger != null) {
                String trnNo = Customer.getTRNNo(context, partyLedger);
                if (Utils.isNotEmpty(trnNo)) {
                    partyData += trnNo;
                }
            }

            if (Utils.isNotEmpty(invoice.realmGet$placeOfSupply())) {
                partyData += "\n";
                partyData += "Place of supply : " + invoice.realmGet$placeOfSupply();
            }

            if (partyLedger != null) {
                CustomerContact customerContact = partyLedger.realmGet$contact();
                if (customerContact != null) {
                    String contactName = customerContact.realmGet$name();
                    if (Utils.isNotEmpty(contactName)) {
                        partyData += "\n";
                        partyData += "Contact Name : " + contactName;
                    }
                    String emailId = customerContact.realmGet$email();
                    if (Utils.isNotEmpty(emailId)) {
                        partyData += "\n";
                        partyData += "Email : " + emailId;
                    }
                    String contactNumber = customerContact.realmGet$phone();
                    if (Utils.isNotEmpty(contactNumber)) {
                        partyData += "\n";
                        partyData += "Contact : " + contactNumber;
                    }
                    String mobileNumber = customerContact.realmGet$mobile();
                    if (Utils.isNotEmpty(mobileNumber)) {
                        partyData += "\n";
                        partyData += "Mobile no. : " + mobileNumber;
                    }
                }
            }
        }
        return partyData;
    }

    /**
     * Joins the delivery note numbers that are non-null with ", ", and returns an empty string
     * when there are none.
     */
    private String getDeliveryNumberString() {
        String deliveryNoteDetails = "";
        if (invoice.realmGet$deliveryNoteDetails() != null && invoice.realmGet$deliveryNoteDetails().size() > 0) {
            boolean first = true;
            for (DeliveryNoteDetail deliveryNoteDetail : invoice.realmGet$deliveryNoteDetails()) {
                if (deliveryNoteDetail.realmGet$number() != null) {
                    if (!first) {
                        deliveryNoteDetails += ", ";
                    } else {
                        first = false;
                    }
                    deliveryNoteDetails += deliveryNoteDetail.realmGet$number();
                }
            }
        }
        return deliveryNoteDetails;
    }

    /**
     * Joins, in list order and with ", ", the formatted order dates of orders whose number is
     * non-blank.
     */
    private String getOrderDateString() {
        StringBuilder orderDateString = new StringBuilder();
        RealmList<OrderNumberDate> orderNumberDates = invoice.realmGet$orderListNew();
        if (Utils.isNotEmpty(orderNumberDates)) {
            boolean first = true;
            for (OrderNumberDate orderNumberDate : orderNumberDates) {
                if (orderNumberDate != null && Utils.isNotEmpty(orderNumberDate.realmGet$orderNumber())) {
                    if (!first) {
                        orderDateString.append(", ");
                    } else {
                        first = false;
                    }
                    orderDateString.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderNumberDate.realmGet$orderDate()));
                }
            }
        }
        return orderDateString.toString();
    }

    // Starts the address on a new line; every address line ends with a line break.
    private String addAddressString(final List<StringItem> addressList, String partyAddress) {
        boolean isFirst = true;
        for (StringItem stringItem : addressList) {
            if (isFirst) {
                partyAddress += "\n";
                isFirst = false;
            }
            partyAddress += stringItem.realmGet$val() + "\n";
        }
        return partyAddress;
    }

    /**
     * Relative widths for the A4 item table, written in the order Sr, marks, package, description,
     * HSN, GST rate, part number, discount, then 9, 7, 6 and 11, and a final min(100 - total, 15).
     * Positions past arraySize are dropped. Example: with only the discount column the total is 3
     * + 20 + 6 + 33 = 62, and the final value of 15 lands at position 7, which a 7-column array
     * drops.
     */
    private Pair<int[], Integer> getColumnWidths(final int arraySize) {
        int [] width = new int[arraySize];
        int totalColumnWidth = 0;
        boolean showPartNoColumn = false;

        int i = 0;
        addValueToWidthArray(width, arraySize, 4, i++);
        totalColumnWidth += 3;

        if (Utils.isNotEmpty(marksNo)) {
            addValueToWidthArray(width, arraySize, 6, i++); //Marks No.
            totalColumnWidth += 6;
        }

        if (Utils.isNotEmpty(packageNo)) {
            addValueToWidthArray(width, arraySize, 6, i++); //Package No.
            totalColumnWidth += 6;
        }

        addValueToWidthArray(width, arraySize, 20, i++);
        totalColumnWidth += 20;

        boolean defaultGstTaxSettings = false;
        boolean defaultHsnSacSettings = false;

        boolean showGSTSettings = false;
        boolean showHsnSacSetting = false;
        boolean showDiscount = true;
        if (currentCompany != null) {
            defaultGstTaxSettings = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_gst_tax_settings", false);
            // tax showing setting of the shared invoice
            showGSTSettings = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_gst_tax_settings", defaultGstTaxSettings);

            defaultHsnSacSettings = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_hsn_sac_settings", false);
            // hsn setting for particular transaction type
            showHsnSacSetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_hsn_sac_settings", defaultHsnSacSettings);

            // The general part-number setting is read into defaultHsnSacSettings, and used as the
            // default for the share-specific part-number key.
            defaultHsnSacSettings = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_show_part_no_Setting", false);
            // part no setting for particular transaction type
            showPartNoColumn = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_show_part_no_Setting", defaultHsnSacSettings);

            showDiscount = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_show_discount_setting", true);
        }

        // HSN width follows the same isGst-or-setting rule as the HSN column in
        // invoiceItemChargePdfFormat; the GST rate width is added only with the tax setting.
        if (isGst || showHsnSacSetting) {
            addValueToWidthArray(width, arraySize, 9, i++);
            totalColumnWidth += 9;
            if (showGSTSettings) {
                addValueToWidthArray(width, arraySize, 6, i++);
                totalColumnWidth += 6;
            }
        }

        if (showPartNoColumn) {
            addValueToWidthArray(width, arraySize, 6, i++);
            totalColumnWidth += 6;
        }

        if (showDiscount) {
            addValueToWidthArray(width, arraySize, 6, i++); //Disc %
            totalColumnWidth += 6;
        }

        // Four fixed widths follow, then the final slot.
        ArrayList<Integer> defaultColumnSet = new ArrayList<>(Arrays.asList(9, 7, 6, 11));
        for (int c = 0; c < defaultColumnSet.size(); c++) {
            addValueToWidthArray(width, arraySize, defaultColumnSet.get(c), i++);
            totalColumnWidth += defaultColumnSet.get(c);
        }
        // Fills the last slot only if the array still has room for it.
        addValueToWidthArray(width, arraySize, Math.min(100 - totalColumnWidth, 15), i);
        Ln.d("Width" + width);
        return new Pair<>(width, totalColumnWidth);
    }

    /**
     * Writes only inside the array, so a width list longer than the column count is cut off
     * instead of overflowing.
     */
    private void addValueToWidthArray(final int [] width, final int arraySize, final int columnWidth, final int position) {
        if (arraySize - 1 >= position) {
            width[position] = columnWidth;
        }
    }

    /**
     * A4 item and charge table. The column count is fixed from settings first, and every row below
     * must add exactly that many cells, in header order: Sr, marks, package, description, HSN, GST
     * rate, part number, quantity, rate, per, discount, amount. Rows are items, blank spacing, a
     * subtotal, additional ledgers, charges and a Total row. The method also refills
     * gstDetailItemList for the tax table.
     */
    public PdfPTable invoiceItemChargePdfFormat(List<Item> itemList, List<Charge> chargeList, String totalStringPdf) throws DocumentException {
        PdfPTable pdfPTable;
        PdfPCell imageCell;
        int numberOfColumn;

        Phrase expPhrase;

        int slNo = 1;

        double total = 0;
        String unit = "";
        boolean isSameUnit = true;

        if(invoice == null) {
            isGst = false;
        }

        if (currentCompany == null) {
            currentCompany = CompanyObject.getCurrCompany(context);
        }

        boolean showGstTax = false;
        boolean showHsnSac = false;
        boolean showDiscount = true;
        boolean showPartNo = false;

        if(currentCompany != null) {
            // The GST tax, HSN and part-number share switches are each read with the general
            // setting as their default, so an unset share key inherits the general value.
            showGstTax = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_gst_tax_settings", false);
            showGstTax = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_gst_tax_settings", showGstTax);

            showHsnSac = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_hsn_sac_settings", false);
            showHsnSac = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_hsn_sac_settings", showHsnSac);

            showPartNo = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_show_part_no_Setting", false);
            showPartNo = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_show_part_no_Setting", showPartNo);

            showDiscount = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_show_discount_setting", true);
        }

        // Reset before any row is written. populateGstDetailMap fills it and taxTableFormat reads
        // it afterwards, so the tax table reflects only the latest build.
        gstDetailItemList = new LinkedHashMap<>();

        // Sr No., Description, Quantity, Rate, per and Amount are always shown
        numberOfColumn = 6;

        // Column count: 6 fixed, plus 1 each for marks, package, part number and discount, plus 1
        // for HSN or 2 for HSN and GST rate. Example: marks, discount and GST with the tax setting
        // give 6 + 1 + 1 + 2 = 10.
        int marksNoColumn = 0, packageColumn = 0;
        if(Utils.isNotEmpty(marksNo)) {
            numberOfColumn++;
            marksNoColumn++;
        }
        if(Utils.isNotEmpty(packageNo)) {
            numberOfColumn++;
            packageColumn++;
        }

        if(showPartNo) {
            numberOfColumn++;
        }

        if(showDiscount) {
            numberOfColumn++;
        }

        if(isGst || showHsnSac) {
            if(showGstTax) {
                numberOfColumn = numberOfColumn + 2;
            } else {
                numberOfColumn++;
            }
        }

        Pair<int[], Integer> columnWidthData = getColumnWidths(numberOfColumn);

        pdfPTable = new PdfPTable(numberOfColumn);
        pdfPTable.setWidthPercentage(100);
        pdfPTable.setWidths(columnWidthData.first);

        pdfPTable.setPaddingTop(20);

        //header
        Phrase headerPhrase = new Phrase("Sr\nNo.", ShareUtils.getLabelFontSmall());
        // Header cells in column order. The optional ones test the same flags that set the column
        // count, so header and body stay aligned.
        PdfPCell headerCell = ShareUtils.addCell(headerPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 5, 0, 0);

        pdfPTable.addCell(headerCell);
        if(Utils.isNotEmpty(marksNo)) {
            Phrase headerMarksNoPhrase = new Phrase("Marks & Nos./\nContainer No.", ShareUtils.getLabelFontSmall());
            PdfPCell headerMarksNoCell = ShareUtils.addCell(headerMarksNoPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 5, 0, 0);

            pdfPTable.addCell(headerMarksNoCell);
        }
        if(Utils.isNotEmpty(packageNo)) {
            Phrase headerPackageNoPhrase = new Phrase("Nos. & \nKind of Pkgs.", ShareUtils.getLabelFontSmall());
            PdfPCell headerPackageNoCell = ShareUtils.addCell(headerPackageNoPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 5, 0, 0);

            pdfPTable.addCell(headerPackageNoCell);
        }

        Phrase headerItemPhrase = new Phrase("Description of Goods/Services", ShareUtils.getLabelFontSmall());
        PdfPCell headerItemCell = ShareUtils.addCell(headerItemPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);

        pdfPTable.addCell(headerItemCell);

        // HSN header, then the GST rate header, which reads "Tax Rate" for international
        // subscriptions.
        if(isGst || showHsnSac) {
            Phrase headerHsnPhrase = new Phrase("HSN/SAC", ShareUtils.getLabelFontSmall());
            PdfPCell headerHsnCell = ShareUtils.addCell(headerHsnPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);

            pdfPTable.addCell(headerHsnCell);

            if(showGstTax) {
                String headerTaxText = "GST\nRate";
                if(isInternational) {
                    headerTaxText = "Tax\nRate";
                }
                Phrase headerRatePhrase = new Phrase(headerTaxText, ShareUtils.getLabelFontSmall());
                PdfPCell headerRateCell = ShareUtils.addCell(headerRatePhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);

                pdfPTable.addCell(headerRateCell);
            }
        }

        if(showPartNo) {
            Phrase headerPartNoPhrase = new Phrase("Part No.", ShareUtils.getLabelFontSmall());
            PdfPCell headerPartNoCell = ShareUtils.addCell(headerPartNoPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);

            pdfPTable.addCell(headerPartNoCell);
        }

        Phrase headerQuantityPhrase = new Phrase("Quantity", ShareUtils.getLabelFontSmall());
        PdfPCell headerQuantityCell = ShareUtils.addCell(headerQuantityPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);

        pdfPTable.addCell(headerQuantityCell);

        Phrase headerRatePhrase = new Phrase("Rate", ShareUtils.getLabelFontSmall());
        PdfPCell headerRateCell = ShareUtils.addCell(headerRatePhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);

        pdfPTable.addCell(headerRateCell);

        Phrase headerUnitPhrase = new Phrase("per", ShareUtils.getLabelFontSmall());
        PdfPCell headerUnitCell = ShareUtils.addCell(headerUnitPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);

        pdfPTable.addCell(headerUnitCell);

        if(showDiscount) {
            Phrase headerDiscPhrase = new Phrase("Disc. %", ShareUtils.getLabelFontSmall());
            PdfPCell headerDiscCell = ShareUtils.addCell(headerDiscPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);

            pdfPTable.addCell(headerDiscCell);
        }

        Phrase headerAmtPhrase = new Phrase("Amount", ShareUtils.getLabelFontSmall());
        PdfPCell headerAmtCell = ShareUtils.addCell(headerAmtPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);

        pdfPTable.addCell(headerAmtCell);


        if(itemList != null && itemList.size() > 0) {
            // items iteration
            for (Item i : itemList) {
                // Serial-number cell; slNo is advanced when the row's description is built.
                imageCell = ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(slNo), ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                pdfPTable.addCell(ShareUtils.setNilBorder(imageCell, false, false, true, true));

                //adding table data

                if(Utils.isNotEmpty(i.realmGet$marksNo())) {
                    // A marks value that is "0" or blank gets a blank cell only when the marks
                    // column exists; any other value adds a cell with the text.
                    if("0".equalsIgnoreCase(i.realmGet$marksNo())) {
                        if(marksNoColumn != 0) {
                            expPhrase = new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall()));
                            pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(expPhrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                        }
                    } else {
                        expPhrase = new Phrase(new Chunk(String.valueOf(i.realmGet$marksNo()), ShareUtils.getTextFontSmall()));
                        pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(expPhrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                    }
                } else {
                    if(marksNoColumn != 0) {
                        expPhrase = new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall()));
                        pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(expPhrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                    }
                }

                if(Utils.isNotEmpty(i.realmGet$packageNo())) {
                    if("0".equalsIgnoreCase(i.realmGet$packageNo())) {
                        if(packageColumn != 0) {
                            expPhrase = new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall()));
                            pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(expPhrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                        }
                    } else {
                        expPhrase = new Phrase(new Chunk(String.valueOf(i.realmGet$packageNo()), ShareUtils.getTextFontSmall()));
                        pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(expPhrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                    }
                } else {
                    if(packageColumn != 0) {
                        expPhrase = new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall()));
                        pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(expPhrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                    }
                }

                Phrase itemPhrase = new Phrase();
                slNo++;
                // Running item total, with negatives flipped for credit and debit notes; it is
                // printed in the subtotal row.
                double itemAmount = i.realmGet$amount();

                if (itemAmount < 0) {
                    itemAmount = itemAmount * getMultiplier();
                }
                total += itemAmount;
                //Item Desc
                String itemId = i.realmGet$id();
                if(useNoiseLessFields && Utils.isNotEmpty(inventoryNameMap.get(i.realmGet$noiseLessId()))) {
                    itemId = inventoryNameMap.get(i.realmGet$noiseLessId());
                }

                // The description is appended after the name when the item-description setting
                // allows it.
                boolean showItemDesc = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_show_item_desc_setting", true);
                if (LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_show_item_desc_setting", showItemDesc)){
                    String itemDesc = Item.getItemDescription(i, useNoiseLessFields);
                    if (Utils.isNotEmpty(itemDesc)) {
                        itemId = itemId + "\n " + itemDesc;
                    }
                }
                itemPhrase.add(new Chunk(itemId, ShareUtils.getTextFontSmall()));

                //Showing batches
                boolean showBatches = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_batches_setting", true);
                // The share batch switch defaults to the invoice batch switch, which defaults to
                // true.
                showBatches = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_batches_setting", showBatches);
                if(showBatches || invoice == null) {
                    String batchString = "";
                    if(i.realmGet$batchAllocations() != null) {
                        for (BatchAllocation batchAllocation: i.realmGet$batchAllocations()) {
                            // One line per batch allocation, with the expiry date when it is
                            // positive. batchQuantity below adds one quantity line per allocation,
                            // so the two line up.
                            batchString = batchString + "\n  Batch  : " + batchAllocation.realmGet$batch().realmGet$batchName();
                            if(batchAllocation.realmGet$batch().realmGet$expiryDate() > 0) {
                                batchString = batchString + "  Exp Dt: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(batchAllocation.realmGet$batch().realmGet$expiryDate());
                            }
                        }
                    }
                    itemPhrase.add(new Chunk(batchString, ShareUtils.getLabelFontSmall()));
                }

                pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(itemPhrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));

                String batchQuantity = "";
                if((showBatches || invoice == null) && i.realmGet$batchAllocations() != null) {
                    for (BatchAllocation batchAllocation: i.realmGet$batchAllocations()) {
                        double accQuantity = batchAllocation.realmGet$accQuantity();

                        if (accQuantity < 0) {
                            accQuantity = accQuantity * getMultiplier();
                        }

                        batchQuantity = batchQuantity + "\n" + Utils.formatQuantityInDecimal(context, accQuantity);
                    }
                }

                if(isGst || showHsnSac) {
                    itemPhrase = new Phrase();

                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.useNoiseLessFields = useNoiseLessFields;
                    searchRequest.itemName = i.getItemId(useNoiseLessFields);

                    Inventory inventory = InventoryDao.getByName(realm, searchRequest);

                    // GstDetail.getGst returns the rate, the GstDetail and the HSN code. The HSN
                    // is shown, and the tax map fed, only when the inventory item is GST
                    // applicable and the HSN is non-blank.
                    Triple<Double, GstDetail, String> gstData = GstDetail.getGst(invoice.realmGet$charges(), i, invoice.realmGet$date(), useNoiseLessFields);
                    GstDetail gstDetail = gstData.getSecond();
                    String hsnCode = gstData.getThird();

                    if (inventory != null && inventory.realmGet$gstApplicable() && Utils.isNotEmpty(hsnCode)) {

                        if(gstDetail != null) {
                            populateGstDetailMap(gstDetail, i, hsnCode);
                        }

                        itemPhrase.add(new Chunk(hsnCode, ShareUtils.getTextFontSmall()));
                    } else {
                        itemPhrase.add(" ");
                    }

                    pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(itemPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, true, true));

                    if (showGstTax) {
                        itemPhrase = new Phrase();
                        // A rate of 0 or less leaves the GST rate cell blank.
                        if (gstData.getFirst() > 0) {
                            itemPhrase.add(new Chunk(Utils.formatQuantityInDecimal(context, gstData.getFirst()) + " %", ShareUtils.getTextFontSmall()));
                        } else {
                            itemPhrase.add(" ");
                        }

                        pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(itemPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, true, true));
                    }
                }

                if(showPartNo) {
                    itemPhrase = new Phrase();

                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.useNoiseLessFields = useNoiseLessFields;
                    searchRequest.itemName = i.getItemId(useNoiseLessFields);

                    // Part number from the inventory master; a missing item or a blank part number
                    // gives a blank cell.
                    Inventory inventory = InventoryDao.getByName(realm, searchRequest);
                    if (inventory != null && Utils.isNotEmpty(inventory.realmGet$partNumber())) {
                        itemPhrase.add(new Chunk(inventory.realmGet$partNumber(), ShareUtils.getTextFontSmall()));
                    } else {
                        itemPhrase.add(" ");
                    }

                    pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(itemPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, true, true));
                }

                itemPhrase = new Phrase();
                itemPhrase.add(new Chunk(Item.getQuantity(context, i, getMultiplier(), "Invoice"), ShareUtils.getTextFontSmall()));
                if(showBatches || invoice == null) {
                    itemPhrase.add(new Chunk(batchQuantity, ShareUtils.getLabelFontSmall()));
                }
                pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(itemPhrase, Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0), false, false, true, true));

                pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, i.realmGet$rate(), false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0), false, false, true, true));

                // The per column shows "Nos" when the item has no rate unit.
                String rateUnit = "Nos";
                if (i.realmGet$rateUnit() != null) {
                    rateUnit = i.realmGet$rateUnit();
                }
                pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(rateUnit, ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));

                if(showDiscount) {
                    // Compared as text, so only an empty value or exactly "0" leaves the cell
                    // blank.
                    if (Utils.isNotEmpty(i.realmGet$discount()) && !"0".equalsIgnoreCase(i.realmGet$discount())) {
                        pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(i.realmGet$discount() + "%", ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                    } else {
                        pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                    }
                }

                // The amount cell uses the same sign rule as the running total.
                itemAmount = i.realmGet$amount();
                if (itemAmount < 0) {
                    itemAmount = itemAmount * getMultiplier();
                }
                pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, itemAmount, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0), false, false, true, true));
            }

            //add blank row
            if(Utils.isNotEmpty(invoice.getAdditionalLedgers(realm, useNoiseLessFields))) {
                // Spacing rows: one blank row when additional ledgers follow; otherwise two rows
                // for up to two items, and one row for more.
                for (int k = 0; k < numberOfColumn; k++) {
                    pdfPTable.addCell(ShareUtils.addblankCell());
                }
            } else {
                if (itemList.size() <= 2) {
                    for (int k = 0; k < (numberOfColumn*2); k++) {
                        pdfPTable.addCell(ShareUtils.addblankCell());
                    }
                } else {
                    for (int k = 0; k < numberOfColumn; k++) {
                        pdfPTable.addCell(ShareUtils.addblankCell());
                    }
                }
            }

            // Subtotal row: blank cells across all but the last column, then the item total in the
            // amount column.
            for (int k = 0; k < (numberOfColumn-1); k++) {
                pdfPTable.addCell(ShareUtils.addblankCell());
            }

            pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, total, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0), false, false, true, true));
        }

        // Additional ledger rows. With items the first cell is blank; without items it holds a
        // serial number. The name goes in the second column and the amount in the last, printed
        // with String.valueOf rather than the comma format.
        Map<String, Double> additionalLedgers = invoice.getAdditionalLedgers(realm, useNoiseLessFields);
        if (additionalLedgers != null) {
            int srNo = 1;
            for (Map.Entry<String, Double> entry : additionalLedgers.entrySet()) {
                for (int k = 0; k < numberOfColumn; k++) {
                    if (itemList == null || itemList.size() == 0) {
                        if(k == 0) {
                            imageCell = ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(srNo), ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true);
                            pdfPTable.addCell(imageCell);
                            continue;
                        }
                    }

                    if (k == 1) {
                        String customerName = entry.getKey();
                        if(useNoiseLessFields && Utils.isNotEmpty(customerNameMap.get(entry.getKey()))) {
                            customerName = customerNameMap.get(entry.getKey());
                        }

                        imageCell = ShareUtils.addCell(new Phrase(new Chunk(customerName, ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 6, 0, 0, 5, 0, 0);
                        pdfPTable.addCell(imageCell);
                    } else if (k == (numberOfColumn-1)) {
                        double ledgerAmount = entry.getValue();
                        if(ledgerAmount < 0)
                            ledgerAmount = ledgerAmount * getMultiplier();
                        pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(ledgerAmount), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                    } else {
                        pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0));
                    }
                }
                srNo++;
            }
        }

        //Iterating charges

        if(chargeList == null && invoice != null && ("Sales".equalsIgnoreCase(invoice.realmGet$type()) || "Purchase".equalsIgnoreCase(invoice.realmGet$type()))) {
            // With no explicit list, charges come from the invoice for Sales and Purchase types;
            // other types get no charge rows.
            chargeList = invoice.realmGet$charges();
        }

        if (chargeList != null) {
            for (Charge jj : chargeList) {
                pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0));

                if(marksNoColumn != 0) {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0));
                }

                if(packageColumn != 0) {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0));
                }

                //adding table data

                String name = jj.getChargeIdString(jj, useNoiseLessFields, customerNameMap) + jj.getChargeDesc(jj);
                // The charge label is its display name followed by getChargeDesc's text.
                pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(name, ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));

                if (isGst || showHsnSac) {

                    Phrase chargePhrase = new Phrase();

                    Pair<String, GstDetail> gstData = Customer.getGstDetail(jj, invoice.realmGet$date(), useNoiseLessFields);
                    GstDetail gstDetail = gstData.second;
                    String hsnCode = gstData.first;

                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.useNoiseLessFields = useNoiseLessFields;
                    searchRequest.partyId = jj.getChargeId(useNoiseLessFields);

                    Customer customer = CustomerDao.getByName(realm, searchRequest);

                    // The HSN is shown only for a charge that is not itself a GST duty-head ledger
                    // and whose ledger is GST applicable.
                    if(jj.getChrageGstDutyHead(realm, jj, useNoiseLessFields) == null && customer != null && customer.realmGet$gstApplicable()) {
                        if(gstDetail != null) {
                            populateGstDetailMap(gstDetail, jj, hsnCode);
                        }

                        chargePhrase.add(new Chunk(String.valueOf(hsnCode), ShareUtils.getTextFontSmall()));
                    } else {
                        chargePhrase.add(" ");
                    }

                    pdfPTable.addCell(ShareUtils.addCell(chargePhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));

                    if (showGstTax) {
                        chargePhrase = new Phrase();

                        double taxRate = 0.0;
                        List<String> gstHeads = new ArrayList<>();

                        // Sums the charge's rates across the GST ledgers: a matching duty head, a
                        // rate equal to the charge's tax, each head counted once, and slab-based
                        // details skipped. Example: CGST 9 and SGST 9 matching a tax of 9 give "18
                        // %".
                        for(Customer ledger : gstLedgers) {
                            if(jj.realmGet$amount() == 0) {
                                continue;
                            }

                            if(gstDetail == null || gstDetail.realmGet$stateWiseDetails() == null || gstDetail.realmGet$stateWiseDetails().size() <= 0 || gstDetail.realmGet$isNonGstGoods()) {
                                continue;
                            }

                            StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0);

                            if(stateWiseDetail == null) {
                                continue;
                            }

                            if((Utils.isNotEmpty(gstDetail.realmGet$calculationType()) || GstDetail.SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(gstDetail.realmGet$sourceOfGstDetails())) && !GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                                continue;
                            }

                            if(stateWiseDetail.realmGet$rateDetails() == null || stateWiseDetail.realmGet$rateDetails().size() <= 0) {
                                continue;
                            }

                            List<RateDetail> rateDetails = stateWiseDetail.realmGet$rateDetails();

                            if(!Utils.isNotEmpty(rateDetails)) {
                                continue;
                            }

                            for(RateDetail rateDetail : rateDetails) {
                                if(ledger.realmGet$gstDutyHead() == null || !ledger.realmGet$gstDutyHead().equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead()) || rateDetail.realmGet$gstRate() != jj.realmGet$tax() || gstHeads.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                    continue;
                                }
                                gstHeads.add(rateDetail.realmGet$gstRateDutyHead());
                                taxRate += rateDetail.realmGet$gstRate();
                            }
                        }

                        if (taxRate > 0) {
                            chargePhrase.add(new Chunk(Utils.formatQuantityInDecimal(context, taxRate) + " %", ShareUtils.getTextFontSmall()));
                        } else {
                            chargePhrase.add(" ");
                        }

                        pdfPTable.addCell(ShareUtils.addCell(chargePhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
                    }
                }

                if(showPartNo) {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                }

                pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));

                // The rate column shows the charge's tax as String.valueOf text, for example
                // "9.0", and the per column then shows "%". A zero tax leaves both cells blank.
                String taxRate = " ";
                if (jj.realmGet$tax() != 0) {
                    taxRate = String.valueOf(jj.realmGet$tax());
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(taxRate, ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                    taxRate = "%";
                } else {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                }

                pdfPTable.addCell(ShareUtils.addCell(new Phrase(taxRate), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0));

                if(showDiscount) {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));
                }

                // For ordinary vouchers, a negative charge turns positive when its tax is above 0
                // and stays negative otherwise. For credit and debit notes every charge amount is
                // multiplied by -1, so a charge of 50 becomes -50 before formatting.
                double chargeAmount = jj.realmGet$amount();

                double multiplier = getMultiplier();
                if (multiplier != -1) {
                    if (chargeAmount < 0) {
                        if (jj.realmGet$tax() > 0) {
                            chargeAmount = chargeAmount * -1;
                        } else {
                            chargeAmount = chargeAmount * multiplier;
                        }
                    }
                } else {
                    chargeAmount = chargeAmount * multiplier;
                }

                pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, chargeAmount, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
            }
        }

        // Total row: blank Sr, marks and package cells, "Total" under description, blanks for HSN,
        // GST rate and part number, the quantity total, blanks for rate, per and discount, then
        // the grand total text.
        pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));

        if(marksNoColumn != 0) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
        }

        if(packageColumn != 0) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
        }

        pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk("Total", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));

        if(isGst || showHsnSac) {
            if(showGstTax) {
                pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
            }
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
        }

        if(showPartNo) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
        }

        if(itemList != null && itemList.size() > 0) {
            // total quantity is shown only when every item is in the unit of the first one
            double totalQuantity = 0.0;
            // The total quantity is printed only when every item is in the first item's unit. The
            // first item sets the unit from its sub-unit or unit; a later item with a sub-unit
            // needs a unit, with either one matching; other items need a matching unit, and a null
            // unit passes. Example: Nos and Nos are summed; Kg then Nos leaves the cell empty.
            for (int k = 0; k < itemList.size(); k++) {
                Item i = itemList.get(k);
                if (k == 0) {
                    if (i.realmGet$subUnit() != null) {
                        unit = i.realmGet$subUnit();
                    } else if (i.realmGet$unit() != null) {
                        unit = i.realmGet$unit();
                    } else {
                        isSameUnit = false;
                        break;
                    }
                }
                else if (i.realmGet$subUnit() != null) {
                    if (i.realmGet$unit() == null || (!unit.equalsIgnoreCase(i.realmGet$unit()) && !unit.equalsIgnoreCase(i.realmGet$subUnit()))) {
                        isSameUnit = false;
                        break;
                    }
                }
                else if (i.realmGet$unit() != null && !unit.equalsIgnoreCase(i.realmGet$unit())) {
                    isSameUnit = false;
                    break;
                }
                double quantity = i.realmGet$accQuantity();

                if (quantity < 0) {
                    quantity = quantity * getMultiplier();
                }
                totalQuantity += quantity;
            }

            if(isSameUnit == false) {
                pdfPTable.addCell(ShareUtils.addCell(new Phrase(""), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
            } else {
                pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, totalQuantity), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
            }
        } else {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));
        }

        int extraFields = 2;
        if(showDiscount) {
            extraFields++;
        }
        for(int j = 0; j < extraFields; j++) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
        }

        pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(totalStringPdf, ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));

        return pdfPTable;
    }

    /**
     * Groups an item under the key returned by getGstDetailKey for the detail, the item rate and
     * the HSN; items sharing a key share one tax table row. An existing entry is reused and the
     * item appended, while hsnCode, calculationType and gstDetail take the latest values.
     */
    private void populateGstDetailMap(final GstDetail gstDetail, final Item item, String hsnCode) {
        String key = item.realmGet$id();
        if(useNoiseLessFields && Utils.isNotEmpty(inventoryNameMap.get(item.realmGet$noiseLessId()))) {
            key = inventoryNameMap.get(item.realmGet$noiseLessId());
        }

        key = gstDetail.getGstDetailKey(gstDetail, item.realmGet$rate(), hsnCode);

        GstDetailItem gstDetailItem = gstDetailItemList.get(key);
        if(gstDetailItem == null) {
            gstDetailItem = new GstDetailItem();
        }

        gstDetailItem.hsnCode = hsnCode;
        gstDetailItem.calculationType = gstDetail.realmGet$calculationType();
        if(gstDetailItem.itemList == null) {
            gstDetailItem.itemList = new ArrayList<>();
        }
        gstDetailItem.itemList.add(item);
        gstDetailItem.gstDetail = gstDetail;

        gstDetailItemList.put(key, gstDetailItem);
    }

    /**
     * Charge version of the grouping. The key is built with a rate of 0.0, the HSN stored is the
     * detail's own, and the charge joins chargeList.
     */
    private void populateGstDetailMap(final GstDetail gstDetail, final Charge charge, String hsnCode) {
        String key = charge.realmGet$id();
        if(useNoiseLessFields && Utils.isNotEmpty(customerNameMap.get(charge.realmGet$noiseLessId()))) {
            key = customerNameMap.get(charge.realmGet$noiseLessId());
        }

        key = gstDetail.getGstDetailKey(gstDetail, 0.0, hsnCode);

        GstDetailItem gstDetailItem = gstDetailItemList.get(key);
        if(gstDetailItem == null) {
            gstDetailItem = new GstDetailItem();
        }

        gstDetailItem.hsnCode = gstDetail.realmGet$hsnCode();
        gstDetailItem.calculationType = gstDetail.realmGet$calculationType();
        if(gstDetailItem.chargeList == null) {
            gstDetailItem.chargeList = new ArrayList<>();
        }
        gstDetailItem.chargeList.add(charge);
        gstDetailItem.gstDetail = gstDetail;

        gstDetailItemList.put(key, gstDetailItem);
    }

    /**
     * Builds the HSN tax summary, or returns null when no group is GST goods or taxable. A first
     * pass totals item amounts, quantities and charges. A second pass writes one row per
     * qualifying group with its taxable value and tax per duty head, and a closing row lists
     * per-ledger totals. It also rebuilds totalTax for the footer.
     */
    private PdfPTable taxTableFormat() throws DocumentException {
        PdfPTable taxTable = null;
        NumberFormat NF = NumberFormat.getInstance(Locale.getDefault());
        if (gstDetailItemList != null && gstDetailItemList.size() > 0) {
            List<String> headNameList = new ArrayList<>();
            for (Customer gstLedger : gstLedgers) {
                if (!headNameList.contains(gstLedger.realmGet$gstDutyHead())) {
                    headNameList.add(gstLedger.realmGet$gstDutyHead());
                }
            }
            // Columns: HSN, Taxable, one per distinct duty head, and Total, which is h + 3 columns
            // with h heads, or 2 with none. With h = 2 the widths are 25, 15 and 60 / 3 = 20 for
            // each of the other three.
            int columnCount = 0;
            if (headNameList.size() > 0) {
                columnCount += 1;
                columnCount += headNameList.size();
            }
            columnCount += 2;

            taxTable = new PdfPTable(columnCount);
            taxTable.setWidthPercentage(100);
            taxTable.setPaddingTop(20);

            int widthArray[] = new int[columnCount];
            if (columnCount == 2) {
                widthArray = new int[]{60, 40};
            } else if (columnCount == 3) {
                widthArray = new int[]{40, 30, 30};
            } else {
                widthArray[0] = 25;
                widthArray[1] = 15;
                for (int i = 2; i < columnCount; i++) {
                    widthArray[i] = 60 / (columnCount - 2);
                }
            }

            taxTable.setWidths(widthArray);
            taxTable.setPaddingTop(20);

            // First header row: HSN/SAC, Taxable, each duty head, Total. The second header row
            // holds a blank cell, Value, a Rate/Amount pair per head, and Tax Amount.
            PdfPCell hsnCode = ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("HSN/SAC", ShareUtils.getLabelFontSmall()),
                    1, null,
                    0, 0, 0, 0,
                    0, 0), false, false, false, true);
            taxTable.addCell(hsnCode);

            PdfPCell taxableValue = ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Taxable", ShareUtils.getLabelFontSmall()),
                    1, null,
                    0, 0, 0, 0,
                    0, 0), false, false, false, true);
            taxTable.addCell(taxableValue);
            for (String head : headNameList) {
                PdfPCell dummy = ShareUtils.addCell(new Phrase(head, ShareUtils.getLabelFontSmall()),
                        1, null,
                        0, 0, 0, 0,
                        0, 0);
                taxTable.addCell(dummy);
            }

            PdfPCell dummy2 = ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Total", ShareUtils.getLabelFontSmall()),
                    1, null,
                    0, 0, 0, 0,
                    0, 0), false, false, false, true);
            taxTable.addCell(dummy2);

            PdfPCell dummy3 = ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(" ", ShareUtils.getLabelFontSmall()),
                    1, null,
                    0, 0, 0, 0,
                    0, 0), false, false, true, false);
            taxTable.addCell(dummy3);


            PdfPCell dummy4 = ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Value", ShareUtils.getLabelFontSmall()),
                    1, null,
                    0, 0, 0, 0,
                    0, 0), false, false, true, false);
            taxTable.addCell(dummy4);

            for (int i = 0; i < headNameList.size(); i++) {
                PdfPTable childTable = new PdfPTable(2);
                childTable.setWidthPercentage(100);
                PdfPCell dummy4Child = ShareUtils.addCell(new Phrase("Rate", ShareUtils.getLabelFontSmall()),
                        1, null,
                        0, 0, 0, 0,
                        0, 0);

                PdfPCell dummy5Child = ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFontSmall()),
                        1, null,
                        0, 0, 0, 0,
                        0, 0);
                childTable.addCell(dummy4Child);
                childTable.addCell(dummy5Child);
                PdfPCell dummyChild = new PdfPCell(childTable);
                dummyChild.setPadding(0);
                taxTable.addCell(dummyChild);
            }

            PdfPCell taxAmount = ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Tax Amount", ShareUtils.getLabelFontSmall()),
                    1, null,
                    0, 0, 0, 0,
                    0, 0), false, false, true, false);
            taxTable.addCell(taxAmount);
            double totalCharge = 0;
            double totalQuantity = 0;
            double totalItemAmount = 0;
            double totalServiceCharge = 0;
            double totalGoodsCharge = 0;
            double itemAmount, itemQuantity;
            // First pass: totals over all groups for GstItemAmountDetails. Negative item values
            // are flipped only for credit and debit notes, while negative charges are made
            // positive here for every voucher type.
            for (GstDetailItem gstDetailItem : gstDetailItemList.values()) {
                List<Item> invoiceItemList = gstDetailItem.itemList;
                List<Charge> invoiceChargeList = gstDetailItem.chargeList;
                if (invoiceItemList != null) {
                    for (Item item : invoiceItemList) {
                        itemAmount = item.realmGet$amount();
                        if (itemAmount < 0) {
                            itemAmount *= getMultiplier();
                        }
                        totalItemAmount += itemAmount;

                        itemQuantity = item.realmGet$accQuantity();
                        if (itemQuantity < 0) {
                            itemQuantity *= getMultiplier();
                        }
                        totalQuantity += itemQuantity;
                    }
                }
                if (invoiceChargeList != null) {
                    for (Charge charge : invoiceChargeList) {
                        double amount = charge.realmGet$amount();
                        if (amount < 0) {
                            amount *= -1;
                        }
                        totalCharge += amount;
                        // A charge's type of supply falls back to its ledger's. Services go to
                        // totalServiceCharge, and anything else, including an unknown type, counts
                        // as goods.
                        String typeOfSupply = charge.realmGet$gstTypeOfSupply();
                        if (!Utils.isNotEmpty(typeOfSupply)) {
                            SearchRequest searchRequest = new SearchRequest();
                            searchRequest.useNoiseLessFields = useNoiseLessFields;
                            searchRequest.partyId = charge.getChargeId(useNoiseLessFields);
                            Customer customer = CustomerDao.getByName(realm, searchRequest);
                            if (customer != null)
                                typeOfSupply = customer.realmGet$gstTypeOfSupply();
                        }
                        if (Utils.isNotEmpty(typeOfSupply) &&
                                Constants.GST_TYPE_OF_SUPPLY_SERVICES.equalsIgnoreCase(typeOfSupply)) {
                            totalServiceCharge += amount;
                        } else {
                            totalGoodsCharge += amount;
                        }
                    }
                }
            }
            GstItemAmountDetails gstItemAmountDetails = new GstItemAmountDetails();
            gstItemAmountDetails.totalTaxableItemAmt = totalItemAmount;
            gstItemAmountDetails.totalTaxableChargeAmt = totalCharge;
            gstItemAmountDetails.totalTaxableItemQty = totalQuantity;
            gstItemAmountDetails.totalTaxableServiceChargeAmt = totalServiceCharge;
            gstItemAmountDetails.totalTaxableGoodsChargeAmt = totalGoodsCharge;
            gstItemAmountDetails.useNoiseLessField = useNoiseLessFields;

            double gstValue;
            double gstParentAppropriateValue;
            Map<String, Double> taxApplied = new LinkedHashMap();
            double total = 0;
            boolean isTabCreated = false;
            double taxAmountTotal = 0;
            for (GstDetailItem gstDetailItem : gstDetailItemList.values()) {
                GstDetail gstDetail = gstDetailItem.gstDetail;
                if (gstDetail != null) {
                    // Rows are written for GST goods or for details marked taxable; other groups
                    // only count toward the first-pass totals.
                    if (!gstDetail.realmGet$isNonGstGoods() ||
                            GstSlabRate.TAXABLE.equalsIgnoreCase(gstDetail.realmGet$taxability())) {
                        String hsn = gstDetailItem.hsnCode;
                        List<Item> items = gstDetailItem.itemList;
                        List<Charge> charges = gstDetailItem.chargeList;
                        String mainUnit = "";
                        double totalAmount = 0;
                        double qty = 0;
                        double amount;
                        if (items != null) {
                            for (Item item : items) {
                                amount = item.realmGet$amount();
                                double accQty = item.realmGet$accQuantity();
                                if (amount < 0) {
                                    amount *= getMultiplier();
                                }
                                if (accQty < 0) {
                                    accQty *= getMultiplier();
                                }
                                totalAmount += amount;
                                qty += accQty;
                                if (Utils.isNotEmpty(item.realmGet$mainUnit())) {
                                    mainUnit = item.realmGet$mainUnit();
                                }
                            }
                        }
                        // A services charge, by its own type or its ledger's, sets isService.
                        // isGoods is true only when the row's charge list is null, not when the
                        // list is empty.
                        boolean isService = false;
                        boolean isGoods = false;
                        if (charges != null) {
                            for (Charge charge : charges) {
                                String gstTypeOfSupply = charge.realmGet$gstTypeOfSupply();
                                if (!Utils.isNotEmpty(gstTypeOfSupply)) {
                                    SearchRequest searchRequest = new SearchRequest();
                                    searchRequest.useNoiseLessFields = useNoiseLessFields;
                                    searchRequest.partyId = charge.getChargeId(useNoiseLessFields);
                                    Customer customer = CustomerDao.getByName(realm, searchRequest);
                                    if (customer != null)
                                        gstTypeOfSupply = customer.realmGet$gstTypeOfSupply();
                                }
                                if (Utils.isNotEmpty(gstTypeOfSupply) &&
                                        Constants.GST_TYPE_OF_SUPPLY_SERVICES.equalsIgnoreCase(gstTypeOfSupply)) {
                                    isService = true;
                                }
                                amount = charge.realmGet$amount();
                                if (amount < 0 && charge.realmGet$tax() >= 0) {
                                    amount *= -1;
                                }

                                totalAmount += amount;
                            }
                        } else {
                            isGoods = true;
                        }
                        // The taxable value is the group's amount plus the appropriate value from
                        // getGstAppropriateValue, or minus it for credit and debit notes. Example:
                        // items of 1000 with an appropriate value of 50 give 1050, or 950 for a
                        // note.
                        gstValue = gstDetailItem.getGstAppropriateValue(realm, (totalAmount), gstItemAmountDetails, invoice.realmGet$charges(), qty, isService, isGoods);
                        if (getMultiplier() == -1) {
                            gstParentAppropriateValue = (totalAmount) - gstValue;
                        } else {
                            gstParentAppropriateValue = (totalAmount) + gstValue;
                        }
                        PdfPCell invoiceItemTable = ShareUtils.addCell(new Phrase(new Chunk(hsn, ShareUtils.getTextFontSmall())),
                                0, null,
                                6, 0, 5, 0,
                                0, 0);
                        taxTable.addCell(invoiceItemTable);

                        invoiceItemTable = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, gstParentAppropriateValue, false), ShareUtils.getTextFontSmall())),
                                2, null,
                                6, 0, 0, 5,
                                0, 0);
                        taxTable.addCell(invoiceItemTable);

                        List<String> addedHead = new ArrayList<>();
                        total += gstParentAppropriateValue;

                        SearchRequest searchRequest = new SearchRequest();
                        double taxValue;
                        double taxTotalPerRow = 0;
                        // For each non-zero invoice charge, its ledger's duty head picks the
                        // matching rate detail; addedHead keeps a head from being taxed twice in
                        // one row.
                        for (Charge taxId : invoice.realmGet$charges()) {
                            if (taxId.realmGet$amount() == 0)
                                continue;
                            searchRequest.partyId = taxId.getChargeId(useNoiseLessFields);
                            searchRequest.useNoiseLessFields = useNoiseLessFields;
                            Customer ledger = CustomerDao.getByName(realm, searchRequest);
                            PdfPTable childTable = new PdfPTable(2);
                            childTable.setWidthPercentage(100);

                            if (gstDetail.realmGet$stateWiseDetails() != null && gstDetail.realmGet$stateWiseDetails().size() > 0) {
                                StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0);
                                if (stateWiseDetail != null) {
                                    // Slab-based path: the last item rate in the group picks the
                                    // slab, using the same first-match-else-last rule as onCreate.
                                    // Afterwards continue skips the flat-rate block.
                                    if (Utils.isNotEmpty(gstDetail.realmGet$calculationType()) || GstDetail.SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(gstDetail.realmGet$sourceOfGstDetails())) {
                                        if (!GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                                            if (gstDetailItem.itemList != null && stateWiseDetail.realmGet$gstSlabRates() != null && stateWiseDetail.realmGet$gstSlabRates().size() > 0) {
                                                double itemRate = 0;
                                                for (Item item : gstDetailItem.itemList) {
                                                    itemRate = item.realmGet$rate();
                                                }
                                                List<RateDetail> rateDetails = null;
                                                int count = 0;
                                                for (GstSlabRate gstSlabRate : stateWiseDetail.realmGet$gstSlabRates()) {
                                                    if (count == stateWiseDetail.realmGet$gstSlabRates().size() - 1) {
                                                        if (rateDetails == null) {
                                                            rateDetails = gstSlabRate.realmGet$rateDetails();
                                                        } else {
                                                            if (gstSlabRate.realmGet$toItemRate() >= itemRate) {
                                                                rateDetails = gstSlabRate.realmGet$rateDetails();
                                                            }
                                                        }
                                                        break;
                                                    } else {
                                                        if (gstSlabRate.realmGet$toItemRate() >= itemRate) {
                                                            rateDetails = gstSlabRate.realmGet$rateDetails();
                                                        }
                                                        if (rateDetails != null) {
                                                            break;
                                                        }
                                                        count++;
                                                    }
                                                }
                                                if (rateDetails != null && rateDetails.size() > 0) {
                                                    for (RateDetail rateDetail : rateDetails) {
                                                        String head = Customer.getGstDutyHead(ledger);
                                                        if (ledger != null && Utils.isNotEmpty(head) && head.equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())
                                                                && (!addedHead.contains(rateDetail.realmGet$gstRateDutyHead()))) {
                                                            addedHead.add(rateDetail.realmGet$gstRateDutyHead());
                                                            // Quantity-valued rates apply per unit: 2.5 per unit
                                                            // on a quantity of 10 gives 25. Percentage rates
                                                            // apply to the taxable value: 9 % of 1050 gives
                                                            // 94.5.
                                                            if (RateDetail.TYPE_QUANTITY.equalsIgnoreCase(rateDetail.realmGet$gstRateValuationType())) {
                                                                if (rateDetail.realmGet$gstRate() != 0) {
                                                                    PdfPCell dummyChild = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + " / " + mainUnit, ShareUtils.getTextFontSmall())),
                                                                            2, null,
                                                                            6, 0, 0, 5,
                                                                            0, 0);
                                                                    childTable.addCell(dummyChild);
                                                                    taxValue = rateDetail.realmGet$gstRate() * qty;
                                                                } else {
                                                                    PdfPCell dummyChild = ShareUtils.addCell(new Phrase(" "), 2, null,
                                                                            6, 0, 0, 5,
                                                                            0, 0);
                                                                    childTable.addCell(dummyChild);

                                                                    taxValue = 0;
                                                                }
                                                            } else {
                                                                if (rateDetail.realmGet$gstRate() != 0) {
                                                                    PdfPCell dummyChild = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + "%", ShareUtils.getTextFontSmall())), 2, null,
                                                                            6, 0, 0, 5,
                                                                            0, 0);
                                                                    childTable.addCell(dummyChild);
                                                                    taxValue = (rateDetail.realmGet$gstRate() / 100) * gstParentAppropriateValue;
                                                                } else {
                                                                    PdfPCell dummyChild = ShareUtils.addCell(new Phrase(" "), 2, null,
                                                                            6, 0, 0, 5,
                                                                            0, 0);
                                                                    childTable.addCell(dummyChild);
                                                                    taxValue = 0;
                                                                }
                                                            }
                                                            // Rounded by the company's tax digit setting before
                                                            // it is added to the row total and to the ledger's
                                                            // sum in taxApplied.
                                                            taxValue = Utils.roundOffDataEntryDigitsAsPerSettingForTaxes(context, NF, taxValue);
                                                            taxTotalPerRow += taxValue;
                                                            PdfPCell dummyChild = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, taxValue), ShareUtils.getTextFontSmall())), 2, null,
                                                                    6, 0, 0, 5,
                                                                    0, 0);
                                                            childTable.addCell(dummyChild);
                                                            dummyChild = new PdfPCell(childTable);
                                                            dummyChild.setPadding(0);
                                                            taxTable.addCell(dummyChild);

                                                            // taxApplied sums tax by ledger name in insertion
                                                            // order, which gives one closing-row total per
                                                            // ledger.
                                                            if (taxApplied.get(ledger.realmGet$name()) != null) {
                                                                taxApplied.put(ledger.realmGet$name(), taxApplied.get(ledger.realmGet$name()) + taxValue);
                                                            } else {
                                                                taxApplied.put(ledger.realmGet$name(), taxValue);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Skips the flat-rate handling below for slab-based
                                            // details.
                                            continue;
                                        }
                                    }
                                    // Flat-rate path: a quantity rate is used only when it equals
                                    // the charge's tax, and a percentage rate only when it is
                                    // non-zero.
                                    if (stateWiseDetail.realmGet$rateDetails() != null && stateWiseDetail.realmGet$rateDetails().size() > 0) {
                                        List<RateDetail> rateDetails = stateWiseDetail.realmGet$rateDetails();
                                        if (Utils.isNotEmpty(rateDetails)) {
                                            for (RateDetail rateDetail : rateDetails) {
                                                String head = Customer.getGstDutyHead(ledger);
                                                if (ledger != null && Utils.isNotEmpty(head) && (head.equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())
                                                        && (!addedHead.contains(rateDetail.realmGet$gstRateDutyHead())))) {
                                                    addedHead.add(rateDetail.realmGet$gstRateDutyHead());
                                                    if (RateDetail.TYPE_QUANTITY.equalsIgnoreCase(rateDetail.realmGet$gstRateValuationType())) {
                                                        if (rateDetail.realmGet$gstRate() == taxId.realmGet$tax()) {
                                                            PdfPCell dummyChild = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + " / " + mainUnit, ShareUtils.getTextFontSmall())),
                                                                    2, null, 6, 0, 0, 5,
                                                                    0, 0);
                                                            childTable.addCell(dummyChild);
                                                            taxValue = rateDetail.realmGet$gstRate() * qty;
                                                        } else {
                                                            PdfPCell dummyChild = ShareUtils.addCell(new Phrase(" "), 2, null, 6, 0, 0, 5,
                                                                    0, 0);
                                                            childTable.addCell(dummyChild);
                                                            taxValue = 0;
                                                        }
                                                    } else {
                                                        if (rateDetail.realmGet$gstRate() != 0) {
                                                            PdfPCell dummyChild = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + "%", ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5,
                                                                    0, 0);
                                                            childTable.addCell(dummyChild);
                                                            taxValue = (rateDetail.realmGet$gstRate() / 100) * gstParentAppropriateValue;
                                                        } else {
                                                            PdfPCell dummyChild = ShareUtils.addCell(new Phrase(" "), 2, null, 6, 0, 0, 5,
                                                                    0, 0);
                                                            childTable.addCell(dummyChild);
                                                            taxValue = 0;
                                                        }
                                                    }
                                                    taxValue = Utils.roundOffDataEntryDigitsAsPerSettingForTaxes(context, NF, taxValue);
                                                    taxTotalPerRow += taxValue;
                                                    PdfPCell dummyChild = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, taxValue, false), ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5,
                                                            0, 0);
                                                    childTable.addCell(dummyChild);
                                                    dummyChild = new PdfPCell(childTable);
                                                    dummyChild.setPadding(0);
                                                    taxTable.addCell(dummyChild);

                                                    if (taxApplied.get(ledger.realmGet$name()) != null) {
                                                        taxApplied.put(ledger.realmGet$name(), taxApplied.get(ledger.realmGet$name()) + taxValue);
                                                    } else {
                                                        taxApplied.put(ledger.realmGet$name(), taxValue);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Without state-wise details, a blank Rate/Amount pair is written
                                // for the charge.
                                PdfPCell dummyChild = ShareUtils.addCell(new Phrase(" "), 2, null, 6, 0, 0, 5,
                                        0, 0);
                                childTable.addCell(dummyChild);

                                dummyChild = ShareUtils.addCell(new Phrase(" "), 2, null, 6, 0, 0, 5,
                                        0, 0);
                                childTable.addCell(dummyChild);

                                dummyChild = new PdfPCell(childTable);
                                dummyChild.setPadding(0);
                                taxTable.addCell(dummyChild);
                            }

                        }
                        // The row ends with its tax sum, which is also added to the overall tax
                        // total.
                        taxAmountTotal += taxTotalPerRow;
                        invoiceItemTable = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedNumberWithCurrency(context, taxTotalPerRow, false), ShareUtils.getTextFontSmall())),
                                2, null,
                                6, 0, 0, 5,
                                0, 0);
                        taxTable.addCell(invoiceItemTable);
                        isTabCreated = true;
                    }
                }
            }
            // Closing row: the Total label, the summed taxable values, each ledger's tax, and the
            // overall tax.
            PdfPCell invoiceItemTable = ShareUtils.addCell(new Phrase(new Chunk("Total", ShareUtils.getTextFontSmall())),
                    2, null,
                    6, 0, 0, 5,
                    0, 0);
            taxTable.addCell(invoiceItemTable); // HSN total dummy

            invoiceItemTable = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, total, false), ShareUtils.getTextFontSmall())), 2, null,
                    6, 0, 0, 5,
                    0, 0);
            taxTable.addCell(invoiceItemTable);
            // totalTax is reset and rebuilt from the ledger sums; invoiceFooterFormat reads it
            // right after this call.
            totalTax = 0;
            for (Double tax : taxApplied.values()) {
                totalTax += tax;
                PdfPTable childTable = new PdfPTable(2);
                childTable.setWidthPercentage(100);
                PdfPCell totalChild1 = ShareUtils.addCell(new Phrase(" "), 2, null,
                        6, 0, 0, 5,
                        0, 0);
                childTable.addCell(totalChild1);
                totalChild1 = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedNumberWithCurrency(context, tax, false), ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5,
                        0, 0);
                childTable.addCell(totalChild1);
                PdfPCell dummyChild = new PdfPCell(childTable);
                dummyChild.setPadding(0);
                taxTable.addCell(dummyChild);
            }
            invoiceItemTable = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedNumberWithCurrency(context, taxAmountTotal, false), ShareUtils.getTextFontSmall())), 2, null,
                    6, 0, 0, 5,
                    0, 0);
            taxTable.addCell(invoiceItemTable);
            // When no row was written, the table is discarded and the footer leaves it out.
            if (!isTabCreated) {
                taxTable = null;
            }
        }
        return taxTable;
    }

    /**
     * Appends the footer elements: the amount in words, then the tax table and tax in words when
     * enabled, then a 6-column block with remarks, registration numbers, bank details, declaration
     * and the signature area. It must run after the item table, which fills gstDetailItemList.
     */
    private void invoiceFooterFormat(ArrayList<Element> elementArrayList, final boolean isDebitNote) throws Exception {

        Phrase blankperse = new Phrase(" ");
        PdfPTable invoiceFooterTable = null;
        // amount in words
        double finalAmount = invoice.realmGet$total();
        // A negative total is flipped only for credit and debit notes before it is converted to
        // words.
        if(invoice.realmGet$total() < 0) finalAmount = invoice.realmGet$total() * getMultiplier();
        String amountInWords = AmountInWordsHelper.INSTANCE.convert(context, finalAmount);
        Phrase amountChargeable = new Phrase();
        amountChargeable.add(new Chunk("Amount Chargeable (in words)\n", ShareUtils.getLabelFontSmall()));
        amountChargeable.add(new Chunk(amountInWords + "\n\n", ShareUtils.getTextFontSmall()));
        PdfPCell pdfPCell = ShareUtils.addCell(amountChargeable, Element.ALIGN_LEFT, null, 0, 6, 0, 5, Rectangle.NO_BORDER, 0);
        pdfPCell.setBorderWidthBottom(0f);
        invoiceFooterTable = new PdfPTable(1);
        invoiceFooterTable.setWidthPercentage(100);
        invoiceFooterTable.setPaddingTop(20);
        invoiceFooterTable.addCell(pdfPCell);
        elementArrayList.add(invoiceFooterTable);

        // The tax table setting defaults to true. The table is built only when GST ledgers exist,
        // and left out when it comes back null.
        if (LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_show_tax_table_setting", true)) {
            if (gstLedgers != null && gstLedgers.size() > 0) {
                PdfPTable taxTable = taxTableFormat();
                if (taxTable != null) {
                    elementArrayList.add(taxTable);
                }
            }
            // Tax in words uses totalTax from taxTableFormat, and is skipped when that total is 0.
            if (gstDetailItemList != null && gstDetailItemList.size() > 0 && 0 != totalTax) {
                invoiceFooterTable = new PdfPTable(1);
                invoiceFooterTable.setWidthPercentage(100);
                invoiceFooterTable.setPaddingTop(20);

                String finalAmountInWords = AmountInWordsHelper.INSTANCE.convert(context, totalTax);
                Phrase amountChargeable1 = new Phrase();
                amountChargeable1.add(new Chunk("Tax Amount (in words)\n", ShareUtils.getLabelFontSmall()));
                amountChargeable1.add(new Chunk(finalAmountInWords + "\n\n", ShareUtils.getTextFontSmall()));
                pdfPCell = ShareUtils.addCell(amountChargeable1, Element.ALIGN_LEFT, null, 0, 6, 0, 5, Rectangle.NO_BORDER, 0);
                pdfPCell.setBorderWidthBottom(0f);
                invoiceFooterTable.addCell(pdfPCell);
                elementArrayList.add(invoiceFooterTable);
            }
        }

        invoiceFooterTable = new PdfPTable(6);
        invoiceFooterTable.setWidthPercentage(100);
        invoiceFooterTable.setPaddingTop(20); // space from above table

        PdfPCell footerCell = null;

        // footer left
        Phrase footerLeftPhrase = new Phrase();

        // Remarks
        if (LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_narration_setting", false)
                && invoice.realmGet$description() != null) {
            // Remarks print only when the narration setting is on and the description is non-null.
            footerLeftPhrase.add(new Chunk("\nRemarks", ShareUtils.getLabelFontSmall()));
            footerLeftPhrase.add(new Chunk("\n" + invoice.realmGet$description() + "\n", ShareUtils.getTextFontSmall()));
        }

        // VAT values
        BaseDateTime gstApplicableDate = TimeUtils.getDateSinceGSTApplicable();

        // Vouchers dated before the GST start date get VAT TIN, CST and service tax lines for the
        // company and the buyer; a blank value prints an empty line.
        if (invoice.realmGet$date() < gstApplicableDate.getMillis()) {
            // CO - VAT
            String val = currentCompany.realmGet$vatTinNumber();
            footerLeftPhrase.add(new Chunk("\nCompany's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(val))
                footerLeftPhrase.add(new Chunk(val + " \n", ShareUtils.getTextFontSmall()));
            else
                footerLeftPhrase.add(new Chunk(" \n"));
            // CO_CST
            val = currentCompany.realmGet$interStateStNumber();
            footerLeftPhrase.add(new Chunk("Company's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(val))
                footerLeftPhrase.add(new Chunk(val + " \n", ShareUtils.getTextFontSmall()));
            else
                footerLeftPhrase.add(new Chunk(" \n"));

            // CO Service Tax
            val = currentCompany.realmGet$stRegNumber();
            footerLeftPhrase.add(new Chunk("Company's Service Tax No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(val))
                footerLeftPhrase.add(new Chunk(val + " \n", ShareUtils.getTextFontSmall()));
            else
                footerLeftPhrase.add(new Chunk(" \n"));

            // Buyer's VAT TIN
            footerLeftPhrase.add(new Chunk("Buyer's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            // Buyer VAT and CST numbers come from the invoice's party detail first, then from the
            // ledger.
            if (invoice.realmGet$partyDetail() != null && invoice.realmGet$partyDetail().realmGet$vatNo() != null) {
                footerLeftPhrase.add(new Chunk(invoice.realmGet$partyDetail().realmGet$vatNo() + " \n", ShareUtils.getTextFontSmall()));
            } else if (partyLedger.realmGet$vatNo() != null) {
                footerLeftPhrase.add(new Chunk(partyLedger.realmGet$vatNo() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                footerLeftPhrase.add(new Chunk(" \n"));
            }
            // Buyer's CST NO
            footerLeftPhrase.add(new Chunk("Buyer's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (invoice.realmGet$partyDetail() != null && invoice.realmGet$partyDetail().realmGet$cstNo() != null) {
                footerLeftPhrase.add(new Chunk(invoice.realmGet$partyDetail().realmGet$cstNo() + " \n", ShareUtils.getTextFontSmall()));
            } else if (partyLedger.realmGet$cstNo() != null) {
                footerLeftPhrase.add(new Chunk(partyLedger.realmGet$cstNo() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                footerLeftPhrase.add(new Chunk(" \n"));
            }
        }

        // Company GSTIN
        CompanyObject dbCompany = CompanyDao.getByCompanyId(realm, currentCompany.realmGet$companyId());
        if(!isInternational) {
            String gstNo = Utils.getCompanyGstIn(currentCompany.realmGet$companyId(), invoice);
            gstNo = !Utils.isNotEmpty(gstNo) ? "" : gstNo;
            footerLeftPhrase.add(new Chunk("Company's GST No. : " + gstNo + "\n", ShareUtils.getLabelFontSmall()));

            // PAN
            String companyPan = "";
            if (dbCompany != null && Utils.isNotEmpty(dbCompany.realmGet$panNumber()))
                companyPan = dbCompany.realmGet$panNumber();
            footerLeftPhrase.add(new Chunk("\nCompany's PAN : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(companyPan))
                footerLeftPhrase.add(new Chunk(companyPan + " \n", ShareUtils.getTextFontSmall()));
            else
                footerLeftPhrase.add(new Chunk(" \n"));
        }

        // 50 percent cell
        footerCell = ShareUtils.addCell(footerLeftPhrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, Rectangle.NO_BORDER, 3);
        footerCell.setBorderWidthBottom(0f);
        footerCell.setBorderWidthRight(0f);
        invoiceFooterTable.addCell(footerCell);

        // footer right
        Phrase footerRightPhrase = new Phrase();

        //Company's Bank Details
        //Bank name
        BankAccountDetails bankAccountDetails = Utils.getSelectedBankAccountDetails(settingsMigrationManager);
        // Bank lines appear only when a bank account is selected. Branch and IFSC are joined as
        // "branch & ifsc", or as whichever parts are present.
        if (bankAccountDetails != null) {
            footerRightPhrase.add(new Chunk("Company's Bank Details\n", ShareUtils.getLabelFontSmall()));
            footerRightPhrase.add(new Chunk("Bank Name : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(bankAccountDetails.getBankNameFallbackToLedgerName()))
                footerRightPhrase.add(new Chunk(bankAccountDetails.getBankNameFallbackToLedgerName() + "\n", ShareUtils.getTextFontSmall()));
            //A/c number
            footerRightPhrase.add(new Chunk("A/c No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(bankAccountDetails.getAccountNumber()))
                footerRightPhrase.add(new Chunk(bankAccountDetails.getAccountNumber() + "\n", ShareUtils.getTextFontSmall()));
            // Branch & IFS code
            footerRightPhrase.add(new Chunk("Branch & IFS Code : ", ShareUtils.getLabelFontSmall()));
            String branchIFSCode = "";
            if (Utils.isNotEmpty(bankAccountDetails.getBranchName()))
                branchIFSCode = bankAccountDetails.getBranchName() + " & ";
            if (Utils.isNotEmpty(bankAccountDetails.getIfscCode()))
                branchIFSCode = branchIFSCode + bankAccountDetails.getIfscCode();
            footerRightPhrase.add(new Chunk(branchIFSCode + "\n", ShareUtils.getTextFontSmall()));
        }
        // 50 percent cell2
        footerCell = ShareUtils.addCell(footerRightPhrase, Element.ALIGN_LEFT, 6, 0, 6, 0, 5, Rectangle.NO_BORDER, 3);
        footerCell.setBorderWidthBottom(0f);
        footerCell.setBorderWidthLeft(0f);
        invoiceFooterTable.addCell(footerCell);

        // Declaration for sales, blank cell otherwise
        if ("Sales".equalsIgnoreCase(invoice.realmGet$type())) {
            // Sales vouchers show the declaration text; other types get a blank bordered cell in
            // its place.
            Phrase declaration = new Phrase();
            declaration.add(new Chunk("Declaration\n", ShareUtils.getLabelFontSmall()));
            declaration.add(new Chunk(Invoice.getInvoiceDeclaration(context), ShareUtils.getTextFontSmall()));

            footerCell = ShareUtils.addCell(declaration, Element.ALIGN_LEFT,
                    null, 0, 6, 0, 5, Rectangle.TOP | Rectangle.BOTTOM, 3);
            footerCell.setBorderWidthTop(0f);
            invoiceFooterTable.addCell(footerCell);
        } else {
            footerCell = ShareUtils.addCell(blankperse, Element.ALIGN_LEFT, null, 0, 6, 0, 5,
                    Rectangle.TOP | Rectangle.BOTTOM, 3);
            footerCell.setBorderWidthTop(0f);
            invoiceFooterTable.addCell(footerCell);
        }

        // signing party: the supplier for purchases, otherwise the company
        if ("Purchase".equalsIgnoreCase(invoice.realmGet$type()) && !isDebitNote) {
            // Purchases that are not debit notes are signed for the supplier; everything else is
            // signed for the company mailing name.
            footerCell = ShareUtils.addCell(new Phrase(new Chunk("for " + partyLedger.realmGet$name(), ShareUtils.getTextFontSmall())),
                    Element.ALIGN_CENTER, null, 20, 0, 0, 5, Rectangle.NO_BORDER, 3);
            footerCell.setBorderWidthBottom(0f);
            invoiceFooterTable.addCell(footerCell);
        } else {
            footerCell = ShareUtils.addCell(new Phrase(new Chunk("for " + CompanyObject.getCompanyMailingName(realm,
                    currentCompany), ShareUtils.getTextFontSmall())), Element.ALIGN_CENTER, null, 20, 0, 0, 5, Rectangle.NO_BORDER, 3);
            footerCell.setBorderWidthBottom(0f);
            invoiceFooterTable.addCell(footerCell);
        }
        // blank cell before the signature
        PdfPCell signSpacerCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall())),
                Element.ALIGN_RIGHT, null, 20, 0, 0, 5, Rectangle.NO_BORDER, 0);
        // iText copies a cell when it is added, so border changes made to signSpacerCell
        // afterwards affect only the copies added later.
        signSpacerCell.setBorderWidthBottom(0f);
        signSpacerCell.setBorderWidthTop(0f);
        signSpacerCell.setBorderWidthRight(0f);
        invoiceFooterTable.addCell(signSpacerCell);
        // signature image for sales, blank cell otherwise
        if ("Sales".equalsIgnoreCase(invoice.realmGet$type()) && currentCompany.realmGet$companySettings() != null &&
                ImageUtils.fileExist(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$signatureUrl(),
                        currentCompany.realmGet$companyId()))) {
            // The signature image is used for sales when its file exists; a load failure falls
            // back to the spacer cell.
            try {
                PdfPCell signatureCell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$signatureUrl(),
                        currentCompany.realmGet$companyId()));
                signatureCell.setBorder(Rectangle.NO_BORDER);
                invoiceFooterTable.addCell(signatureCell);
            } catch (IOException e) {
                signSpacerCell.setBorderWidthRight(0f);
                signSpacerCell.setBorderWidthLeft(0f);
                invoiceFooterTable.addCell(signSpacerCell);
                e.printStackTrace();
            }
        } else {
            signSpacerCell.setBorderWidthRight(0f);
            signSpacerCell.setBorderWidthLeft(0f);
            invoiceFooterTable.addCell(signSpacerCell);
        }
        // blank cell after the signature
        signSpacerCell.setBorderWidthLeft(0f);
        signSpacerCell.setBorderWidthRight(0.5f);
        invoiceFooterTable.addCell(signSpacerCell);

        // signatory label
        footerCell = ShareUtils.addCell(new Phrase(new Chunk("Authorised Signatory", ShareUtils.getTextFontSmall())),
                Element.ALIGN_CENTER, null, 20, 0, 0, 5, Rectangle.TOP | Rectangle.BOTTOM, 3);
        footerCell.setBorderWidthTop(0f);
        invoiceFooterTable.addCell(footerCell);

        elementArrayList.add(invoiceFooterTable);
    }

    /**
     * Text share request: subject, the formatShareBillData body and the party email. Building the
     * body also updates some on-screen views.
     */
    private ShareRequest getTextShareRequest() {
        markInvoiceShareSuccessPoint();
        ShareRequest shareRequest = new ShareRequest();
        shareRequest.subject = getSubject();
        shareRequest.extraText = formatShareBillData();
        shareRequest.extraEmail = getExtraEmail();
        return shareRequest;
    }

    /**
     * Sets the global invoice_share flag once, on the first share or print.
     */
    private void markInvoiceShareSuccessPoint() {
        if (!LocalConfig.getBooleanValue(context, "invoice_share", false)) {
            LocalConfig.putBooleanValue(context, "invoice_share", true);
        }
    }

    /**
     * Thermal request: 16-point side margins and an 8-point header. The page size is read after
     * the elements because getElementsForBTPrinter replaces pageSize with one as tall as the
     * content. The header must be built before the elements, since the header builder creates
     * invoiceDetailedHeader.
     */
    private ShareRequest getShareRequestForBTPrinter() {
        ShareRequest shareRequest = new ShareRequest();
        markInvoiceShareSuccessPoint();
        shareRequest.printFile = true;
        shareRequest.marginLeft = 16.0F;
        shareRequest.marginRight = 16.0F;
        shareRequest.marginTop = 36.0F;
        shareRequest.headerSize = 8.0F;
        shareRequest.fileHeader = getFileHeaderForBTPrinter();
        shareRequest.marginBottom = 36.0F;
        shareRequest.subject = getSubject();
        shareRequest.extraText = getExtraText();
        shareRequest.fileName = getFileName();
        shareRequest.elements = getElementsForBTPrinter();
        shareRequest.pageSize = pageSize;
        shareRequest.extraEmail = getExtraEmail();
        shareRequest.numbers = null;
        return shareRequest;
    }

    /**
     * A4 request. getFileHeader must run before getElements: it builds invoiceDetailedHeader and
     * sets isDebitNote, which the element and footer builders read.
     */
    private ShareRequest getShareRequest(boolean print) {
        ShareRequest shareRequest = new ShareRequest();
        markInvoiceShareSuccessPoint();
        if (print) {
            shareRequest.printFile = true;
        }
        shareRequest.marginLeft = 36.0F;
        shareRequest.marginRight = 36.0F;
        shareRequest.marginTop = 36.0F;
        shareRequest.fileHeader = getFileHeader();
        shareRequest.marginBottom = 36.0F;
        shareRequest.pageSize = PageSize.A4;
        shareRequest.subject = getSubject();
        shareRequest.extraText = getExtraText();
        shareRequest.fileName = getFileName();
        shareRequest.elements = getElements();
        shareRequest.extraEmail = getExtraEmail();
        shareRequest.numbers = null;
        return shareRequest;
    }

    /**
     * The title defaults to TAX INVOICE or the company's custom header. Sales types under Credit
     * Note become CREDIT NOTE, and non-Sales types under Debit Note become DEBIT NOTE. The thermal
     * header table is built as a side effect; a DocumentException leaves the previous header in
     * place.
     */
    private String getFileHeaderForBTPrinter() {
        String fileHeader = "TAX INVOICE";
        if (currentCompany != null && LocalConfig.getStringValue(context, currentCompany.realmGet$companyId() +
                "_invoice_header") != null)
            fileHeader = LocalConfig.getStringValue(context, currentCompany.realmGet$companyId()
                    + "_invoice_header");
        isDebitNote = false;
        if ("Sales".equalsIgnoreCase(invoice.realmGet$type())) {
            if (VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note")).contains(invoice.realmGet$customType())) {
                fileHeader = "CREDIT NOTE";
            }
            try {
                invoiceDetailedHeader = salesInvoicePDFFormatForBtPrinter();
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        } else {
            // Debit note
            if (VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note")).contains(invoice.realmGet$customType())) {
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
     * A4 version of the same title rules. A null invoice takes the non-Sales path, where
     * purchaseInvoicePdfFormat returns an empty table.
     */
    private String getFileHeader() {
        String fileHeader = "TAX INVOICE";
        if (currentCompany != null && LocalConfig.getStringValue(context, currentCompany.realmGet$companyId() + "_invoice_header") != null)
            fileHeader = LocalConfig.getStringValue(context, currentCompany.realmGet$companyId()
                    + "_invoice_header");
        isDebitNote = false;
        if (invoice != null && "Sales".equalsIgnoreCase(invoice.realmGet$type())) {
            if (VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note")).contains(invoice.realmGet$customType())) {
                fileHeader = "CREDIT NOTE";
            }
            try {
                invoiceDetailedHeader = salesInvoicePdfFormat();
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        } else {
            // Debit note
            List<String> debitNoteParentsList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
            if (invoice != null && debitNoteParentsList.contains(invoice.realmGet$customType())) {
                isDebitNote = true;
                fileHeader = "DEBIT NOTE";
            }
            try {
                invoiceDetailedHeader = purchaseInvoicePdfFormat(isDebitNote);
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        }

        return fileHeader;
    }

    /**
     * Example: type Sales and custom id 42 give "Sales Invoice 42"; a blank id gives "Sales
     * Invoice " with a trailing space.
     */
    private String getSubject() {
        String subject;
        if (invoice.realmGet$customId() != null && !invoice.realmGet$customId().trim().isEmpty()) {
            subject = invoice.realmGet$type() + " " + "Invoice " + invoice.realmGet$customId();

        } else {
            subject = invoice.realmGet$type() + " " + "Invoice ";
        }
        return subject;
    }

    /**
     * The party's email, found by a fresh ledger lookup, or null when the ledger, contact or email
     * is missing.
     */
    private String getExtraEmail() {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = invoice.getPartyId(useNoiseLessFields);
        searchRequest.useNoiseLessFields = useNoiseLessFields;
        Customer customer = CustomerDao.getByName(realm, searchRequest);
        return customer != null && customer.realmGet$contact() != null && customer.realmGet$contact().realmGet$email() != null ? customer.realmGet$contact().realmGet$email() : null;

    }

    /**
     * Example: party ABC and id 42 give "ABC-42-<date>.pdf". With no party name, the voucher type
     * or "Invoice" is used, and a blank id leaves "--" in the name.
     */
    private String getFileName() {
        String filename = (partyLedger != null && Utils.isNotEmpty(partyLedger.realmGet$name())) ? partyLedger.realmGet$name() : null;
        if (filename == null) {
            filename = Utils.isNotEmpty(invoice.realmGet$type()) ? invoice.realmGet$type() : "Invoice";
        }
        return filename + "-" + (Utils.isNotEmpty(invoice.realmGet$customId()) ? invoice.realmGet$customId() : "") + "-"
                + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()) + ".pdf";
    }

    private Paragraph getFileFooter() {
        Paragraph paragraph = new Paragraph(new Phrase(new Chunk("This is a Computer Generated Invoice",
                ShareUtils.getTextFontSmall())));
        paragraph.setAlignment(Paragraph.ALIGN_CENTER);
        return paragraph;
    }

    /**
     * Measures the thermal page while building it: it starts at 80 points and adds the
     * locked-width header height and a footer estimate, and the item tables then add their own
     * heights. It needs pageSize from choosePrintOption and a header already built, and returns
     * null after an exception.
     */
    private Element[] getElementsForBTPrinter() {
        ArrayList<Element> elementArrayList = new ArrayList<>();
        tableHeight = 80;
        // 32 points cover the two 16-point margins; a 3-inch page of 216 points leaves 184.
        pageWidth = pageSize.getWidth() - 32;
        invoiceDetailedHeader.setTotalWidth(pageWidth);
        invoiceDetailedHeader.setLockedWidth(true);
        elementArrayList.add(invoiceDetailedHeader);
        tableHeight += invoiceDetailedHeader.getTotalHeight();
        calculateMiscellaneousHeight();
        try {
            double total = invoice.realmGet$total();
            if (total < 0)
                total = total * getMultiplier();
            elementArrayList.addAll(invoiceItemChargePdfBTPrinterFormat(invoice.realmGet$items(), null, Utils.formatCommaSeparatedDecimalNumber(context, total,false)));
            // The printer page is as tall as all of its content
            pageSize = new Rectangle(pageSize.getWidth(), tableHeight);
            return elementArrayList.toArray(new Element[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds a footer table only to measure it. The table is not added to the output; its height
     * plus 10 points goes into tableHeight.
     */
    private void calculateMiscellaneousHeight() {
        PdfPTable footerTable = new PdfPTable(1);
        footerTable.setTotalWidth(pageWidth);
        footerTable.setLockedWidth(true);
        footerTable.setWidthPercentage(100);

        Phrase gap = new Phrase(new Chunk("\n\n", ShareUtils.getTextFont(2)));
        footerTable.addCell(ShareUtils.addCell(gap, 2, null, 0, 0));

        footerTable.addCell(ShareUtils.addCell(new PdfFooter(context).footer(), 2, null, 0, 0));

        tableHeight += footerTable.getTotalHeight() + 10;
    }

    /**
     * A4 body: header, item table, footer elements and the computer-generated line; returns null
     * after an exception.
     */
    private Element[] getElements() {
        ArrayList<Element> elementArrayList = new ArrayList<>();
        elementArrayList.add(invoiceDetailedHeader);
        try {
            double total = invoice.realmGet$total();
            if (total < 0)
                total = total * getMultiplier();
            elementArrayList.add(invoiceItemChargePdfFormat(invoice.realmGet$items(), null, Utils.formatCommaSeparatedDecimalNumber(context, total,false)));
            invoiceFooterFormat(elementArrayList, isDebitNote);
            elementArrayList.add(getFileFooter());
            return elementArrayList.toArray(new Element[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getExtraText() {
        if (null != invoice) {
            return "Dear Sir/Madam,\n\nPlease find the attached Invoice copy of bill no: " + (invoice.realmGet$customId() != null ? invoice.realmGet$customId() : "") + " for your reference. Please let me know if you need further details.";
        }
        return null;
    }

    /**
     * Builds a payment-link request for the invoice and shows GetPaymentLinkDialog; when offline
     * it shows a toast instead. getFileHeader supplies the invoice title here, and as a side
     * effect rebuilds the A4 header and isDebitNote.
     */
    private void showPaymentDialog() {
        if (NetworkUtils.isNetworkConnected(context)) {
            User currentUser = User.getCurrentUser(context);
            InvoiceMerchantPayment invoiceMerchantPayment = new InvoiceMerchantPayment();
            if (currentUser != null)
                invoiceMerchantPayment.userId = currentUser.id;
            if (currentCompany != null)
                invoiceMerchantPayment.companyId = currentCompany.realmGet$companyId();
            invoiceMerchantPayment.currency = "INR";
            if (partyLedger != null) {
                String masterId = Customer.getMasterId(partyLedger);
                if (Utils.isNotEmpty(masterId)) {
                    invoiceMerchantPayment.partyMasterId = masterId;
                }
            }
            invoiceMerchantPayment.companyDetail = CompanyDetail.getCompanyDetails(context, realm, invoice.getCompanyGstIn());
            invoiceMerchantPayment.invoice = MerchantInvoice.getMerchantInvoice(invoice.realmGet$_id(), context, useNoiseLessFields, getFileHeader());
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            GetPaymentLinkDialog getPaymentLinkDialog = GetPaymentLinkDialog.newInstance(1001, null, invoiceMerchantPayment);
            getPaymentLinkDialog.setListeners(this);
            getPaymentLinkDialog.show(ft, "dialog");

        } else {
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Suffixes appended to the company id to form per-company config keys, for example
     * "<companyId>_invoice_batches_setting".
     */
    private static final String HSN_SETTINGS_SUFFIX = "_hsn_sac_settings";

    private static final String PREF_KEY_INVOICE_HSN_SETTINGS = "_invoice_hsn_sac_settings";

    private static final String PREF_KEY_INVOICE_BATCHES_SETTING = "_invoice_batches_setting";

    private static final String PREF_KEY_SHARE_INVOICE_BATCHES_SETTING = "_invoice_share_batches_setting";

    // Builds the item table and the tax/charge table used for thermal (Bluetooth printer) PDF output.
    public ArrayList<PdfPTable> invoiceItemChargePdfBTPrinterFormat(List<Item> itemList, List<Charge> chargeList, String totalStr) throws Exception {
        // Thermal item table with 3 columns, or 4 when HSN is shown. Each item name spans the full
        // row, followed by HSN, quantity, rate and amount cells. A second 2-column table lists
        // non-zero charges, the total, e-invoice data and the signature; both tables add their
        // heights to tableHeight.
        ArrayList<PdfPTable> tableArrayList = new ArrayList<>();

        if (invoice == null)
            isGst = false;
        if (currentCompany == null)
            currentCompany = CompanyObject.getCurrCompany(context);

        // Reset so that the tax grouping reflects only this build.
        gstDetailItemList = new LinkedHashMap<>();

        boolean hsnCompanySetting = false;
        if (currentCompany != null) {
            hsnCompanySetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId()+HSN_SETTINGS_SUFFIX, false);
            hsnCompanySetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + PREF_KEY_INVOICE_HSN_SETTINGS, hsnCompanySetting);
        }

        int colSpan = 3;
        if (isGst || hsnCompanySetting)
            colSpan = 4;

        PdfPTable table = new PdfPTable(colSpan);
        table.setTotalWidth(pageWidth);
        table.setLockedWidth(true);
        table.setWidthPercentage(100f);
        PdfPCell r = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(2))), 2, null,  0, 6);
        PdfPCell dottedLine = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(2))), 2, null,  0, 6);
        dottedLine.setBorder(Rectangle.NO_BORDER);
        dottedLine.setCellEvent(new DottedCellBorder(2));
        table.addCell(r);

        // Header: "Item Name" across the full row, then the column labels in one row.
        table.addCell(ShareUtils.addCell(new Phrase("Item Name", ShareUtils.getTextFont(8)), 0, null, 0, colSpan)).setBorder(Rectangle.NO_BORDER);
        if (isGst || hsnCompanySetting)
            table.addCell(ShareUtils.addCell(new Phrase("HSN code", ShareUtils.getTextFont(8)), 0, null,0, 1)).setBorder(Rectangle.NO_BORDER);

        table.addCell(ShareUtils.addCell(new Phrase("Qty", ShareUtils.getTextFont(8)), 0, null, 0, 1)).setBorder(Rectangle.NO_BORDER);
        table.addCell(ShareUtils.addCell(new Phrase("Rate", ShareUtils.getTextFont(8)), 0, null,0, 1)).setBorder(Rectangle.NO_BORDER);
        table.addCell(ShareUtils.addCell(new Phrase("Amt", ShareUtils.getTextFont(8)), 0, null,0, 1)).setBorder(Rectangle.NO_BORDER);

        double subTotal = 0;
        if (itemList != null && itemList.size() > 0) {
            table.addCell(dottedLine);

            for (Item item : itemList) {
                Phrase itemPhrase = new Phrase();
                String itemName = item.getItemId(useNoiseLessFields);
                // With noise-less fields, the display name is taken straight from
                // inventoryNameMap, without falling back to the id.
                if(useNoiseLessFields) itemName = inventoryNameMap.get(itemName);
                itemPhrase.add(new Chunk(itemName, ShareUtils.getTextFont(8)));
                String batches = "";
                boolean isInvoiceBatchesEnabled = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + PREF_KEY_INVOICE_BATCHES_SETTING, true);
                boolean isBatchesMustBeShared = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + PREF_KEY_SHARE_INVOICE_BATCHES_SETTING, isInvoiceBatchesEnabled);

                // Batch lines and batch quantities follow the same share setting, which keeps one
                // quantity line per batch line.
                if (isBatchesMustBeShared || invoice == null) {
                    if (item.realmGet$batchAllocations() != null) {
                        for (BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {
                            batches = batches + "\n  Batch  : " + batchAllocation.realmGet$batch().realmGet$batchName();
                            if (batchAllocation.realmGet$batch().realmGet$expiryDate() > 0)
                                batches = batches + "  Exp Dt: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(batchAllocation.realmGet$batch().realmGet$expiryDate());
                        }
                    }

                    itemPhrase.add(new Chunk(batches, ShareUtils.getTextFont(7)));
                }

                PdfPCell itemNameCell = ShareUtils.addCell(itemPhrase,0, null, 0, colSpan);
                itemNameCell.setBorder(Rectangle.NO_BORDER);
                table.addCell(itemNameCell);

                if (isGst || hsnCompanySetting) {
                        Phrase hsnPhrase = new Phrase();
                        SearchRequest invItemSearchRequest = new SearchRequest();
                        invItemSearchRequest.itemName = item.getItemId(useNoiseLessFields);
                        invItemSearchRequest.useNoiseLessFields = this.useNoiseLessFields;
                        Inventory invItem = InventoryDao.getByName(realm, invItemSearchRequest);
                        Pair<String, GstDetail> gstPair = Inventory.getGstDetail(item, invoice.realmGet$date(), this.useNoiseLessFields);
                        GstDetail gstDetail = gstPair.second;
                        String gstHsnStr = gstPair.first;

                        boolean isGstApplicable = false;
                        if (invItem != null)
                            isGstApplicable = invItem.realmGet$gstApplicable();

                        // The HSN is shown, and the item grouped for tax, only when the inventory
                        // item is GST applicable and the HSN is non-blank.
                        if (invItem != null && isGstApplicable && Utils.isNotEmpty(gstHsnStr)) {
                            if(gstDetail != null)
                                populateGstDetailMap(gstDetail, item, gstHsnStr);

                            hsnPhrase.add(new Chunk(String.valueOf(gstHsnStr), ShareUtils.getTextFont( 8)));
                        } else {
                            hsnPhrase.add(" ");
                        }

                    PdfPCell hsnCell = ShareUtils.addCell(hsnPhrase,0, null,  0, 0);
                    hsnCell.setBorder(Rectangle.NO_BORDER);
                    table.addCell(hsnCell);
                }

                Phrase qtyPhrase = new Phrase();

                double itemQty = item.realmGet$accQuantity();
                if(itemQty < 0)itemQty = itemQty * getMultiplier();
                double itemUnitQty  = item.realmGet$subQuantity();
                if(itemUnitQty < 0) itemUnitQty = itemUnitQty * getMultiplier();
                String mainUnit = item.realmGet$mainUnit();
                String qtyStr = Item.getQuantityUnit(context, itemQty, itemUnitQty, mainUnit, true);

                qtyPhrase.add(new Chunk( qtyStr, ShareUtils.getTextFont( 8)));
                String batchQty = "";
                if(isBatchesMustBeShared || invoice == null) {
                    if (item.realmGet$batchAllocations() != null) {

                        for (BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {

                            double itemBatchAQty = batchAllocation.realmGet$accQuantity();
                            if (itemBatchAQty < 0) itemBatchAQty = itemBatchAQty * getMultiplier();
                            String quantityText =
                                    Utils.formatQuantityInDecimal(context, itemBatchAQty);
                            batchQty = batchQty + "\n" + quantityText;
                        }
                    }
                }

                if(isBatchesMustBeShared || invoice == null)
                    qtyPhrase.add(new Chunk(batchQty, ShareUtils.getTextFont( 7)));

                PdfPCell qtyCell = ShareUtils.addCell(qtyPhrase,0, null,0, 0);
                qtyCell.setBorder(Rectangle.NO_BORDER);
                table.addCell(qtyCell);

                String rate = Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate(), false);
                PdfPCell rateCell = ShareUtils.addCell(new Phrase(new Chunk(rate,
                        ShareUtils.getTextFont( 8))),0, null, 0, 0);
                rateCell.setBorder(Rectangle.NO_BORDER);
                table.addCell(rateCell);

                double amt = item.realmGet$amount();
                if(amt < 0)amt = amt * getMultiplier();
                String stramt = Utils.formatCommaSeparatedDecimalNumber(context, amt, false);

                subTotal = subTotal + amt;

                PdfPCell amtCell = ShareUtils.addCell(new Phrase(new Chunk(stramt,
                        ShareUtils.getTextFont(8))),0, null,0, 0);
                amtCell.setBorder(Rectangle.NO_BORDER);
                table.addCell(amtCell);
            }
        }

        table.addCell(dottedLine);
        // Sub Total row: the label, the quantity total, a blank cell when HSN is shown, then the
        // item amount total.
        PdfPCell raw3 = ShareUtils.addCell(new Phrase(new Chunk("Sub Total:", ShareUtils.getTextFont(8))), 0, null, 0, 0);
        raw3.setBorder(Rectangle.NO_BORDER);
        table.addCell(raw3);

        // The total quantity sums every item regardless of unit, flipping negatives for credit and
        // debit notes.
        double totalQty = 0;
        if (itemList != null && itemList.size() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                double oneQty = itemList.get(i).realmGet$accQuantity();
                if(oneQty < 0)oneQty = oneQty * getMultiplier();
                totalQty += oneQty;
            }
        }
        String TotalQtyString = Utils.formatCommaSeparatedDecimalNumberForQuantity(context, totalQty);
        PdfPCell raw3_1 = ShareUtils.addCell(new Phrase(new Chunk(TotalQtyString, ShareUtils.getTextFont(8))), 0, null, 0, 0);
        raw3_1.setBorder(Rectangle.NO_BORDER);
        table.addCell(raw3_1);

        if (isGst || hsnCompanySetting) {
            PdfPCell raw3_3 = ShareUtils.addCell(new Phrase("", ShareUtils.getTextFont(8)), 0, null, 0, 0);
            raw3_3.setBorder(Rectangle.NO_BORDER);
            table.addCell(raw3_3);
        }

        PdfPCell raw4 = ShareUtils.addCell(new Phrase(Utils.formatCommaSeparatedDecimalNumber(context, subTotal, false),
                ShareUtils.getTextFont( 8)), 0, null, 0, 0);
        raw4.setBorder(Rectangle.NO_BORDER);
        table.addCell(raw4);

        table.addCell(dottedLine);
        tableArrayList.add(table);
        // The width is locked, so the table's height is known without a document and can be added
        // to the page height.
        tableHeight += table.getTotalHeight();

        if(chargeList == null && invoice != null && ("Sales".equalsIgnoreCase(invoice.realmGet$type()) || "Purchase".equalsIgnoreCase(invoice.realmGet$type())))
            chargeList = invoice.realmGet$charges();

        PdfPTable table2 = new PdfPTable(2);
        table2.setTotalWidth(pageWidth);
        table2.setLockedWidth(true);
        table2.setWidthPercentage(100f);

        // The charge block appears only when charges exist; the total and signature rows follow
        // either way.
        if (Utils.isNotEmpty(chargeList)) {
            table2.addCell(r);
            table2.addCell(ShareUtils.addCell(new Phrase("Tax/Charge Break Up Details", ShareUtils.getTextFont( 8)), 1, null, 0, 2));
            table2.addCell(dottedLine);
            for (Charge charge : chargeList) {

                // Zero charges are skipped. The label adds the descList entries, or the
                // description when there are none.
                if(charge.realmGet$amount() == 0) continue;
                String chargeId = charge.getChargeId(useNoiseLessFields);
                if(useNoiseLessFields) chargeId = customerNameMap.get(chargeId);
                if (Utils.isNotEmpty(charge.realmGet$descList())) {
                    StringBuilder descListStringBuilder = new StringBuilder();
                    for(String descString : charge.realmGet$descList()) {
                        descListStringBuilder.append(" ").append(descString);
                    }

                    if (Utils.isNotEmpty(descListStringBuilder.toString())) {
                        chargeId = chargeId + descListStringBuilder.toString();
                    }
                } else if (Utils.isNotEmpty(charge.realmGet$description())) {
                    chargeId = chargeId + " " + charge.realmGet$description();
                }
                if(Utils.isNotEmpty(chargeId)) {
                    table2.addCell(ShareUtils.addCell(new Phrase(new Chunk(chargeId, ShareUtils.getTextFont( 8))), 0, null, 0, 1));
                }
                double amount = charge.realmGet$amount();

                double multiplier = getMultiplier();

                // Negative tax charges are always shown positive; other negative charges follow the multiplier
                if(multiplier == -1) amount = amount * multiplier;
                else if (amount < 0) {
                    if (charge.realmGet$tax() > 0) amount = amount * -1;
                    else amount = amount * multiplier;
                }
                table2.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, amount, false),
                        ShareUtils.getTextFont( 8))), 2, null, 0, 0));
            }
        }

        table2.addCell(dottedLine);
        table2.addCell(r);

        PdfPCell totalCell1 = ShareUtils.addCell(new Phrase(new Chunk("Total:", ShareUtils.getTextFont( 8))),0,  null,
                0, 1);
        table2.addCell(totalCell1);

        PdfPCell totalCell2 = ShareUtils.addCell(new Phrase(new Chunk("" + totalStr, ShareUtils.getTextFont(8))), 2, null,  0, 1);
        table2.addCell(totalCell2);

        table2.addCell(dottedLine);

        // E-invoice data is placed below the total when an IRN or ack number was found.
        if (isEInvoiceGenerated) {
            addEInvoiceDetailsInThermalPdf(table2);
        }

        // The signer is the supplier for purchases that are not debit notes, and the company
        // mailing name otherwise.
        if ("Purchase".equalsIgnoreCase(invoice.realmGet$type()) && !isDebitNote){
            PdfPCell nameAuthorisedSignatory = ShareUtils.addCell(new Phrase(new Chunk("for " + partyLedger.realmGet$name(), ShareUtils.getTextFont(8))), 1, 1, 0, 0, 4, 4, 0, 2);
            nameAuthorisedSignatory.setBorder(Rectangle.NO_BORDER);
            table2.addCell(nameAuthorisedSignatory);
        }else{
            PdfPCell nameAuthorisedSignatory = ShareUtils.addCell(new Phrase(new Chunk("for " + CompanyObject.getCompanyMailingName(realm, currentCompany), ShareUtils.getTextFont(8))), 1, 1, 0, 0, 4, 4, 0, 2);
            nameAuthorisedSignatory.setBorder(Rectangle.NO_BORDER);
            table2.addCell(nameAuthorisedSignatory);
        }

        PdfPCell signatureCellSpace = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall())),2, null, 20, 0, 0, 5, 0, 0);
        signatureCellSpace.setBorderWidthBottom(0);
        signatureCellSpace.setBorderWidthTop(0);
        signatureCellSpace.setBorderWidthRight(0);
        signatureCellSpace.setBorderWidthLeft(0);

        if ("Sales".equalsIgnoreCase(invoice.realmGet$type()) && currentCompany.realmGet$companySettings() != null && ImageUtils.fileExist(ImageUtils.getFilePath(context,currentCompany.realmGet$companySettings().realmGet$signatureUrl(), currentCompany.realmGet$companyId()))) {
            try {
                PdfPCell signatureCell = ShareUtils.createImageCell(ImageUtils.getFilePath(context,currentCompany.realmGet$companySettings().realmGet$signatureUrl(), currentCompany.realmGet$companyId()));
                signatureCell.setBorder(Rectangle.NO_BORDER);
                signatureCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table2.addCell(signatureCell);
            } catch (IOException e) {
                signatureCellSpace.setBorderWidthRight(0);
                signatureCellSpace.setBorderWidthLeft(0);
                table2.addCell(signatureCellSpace);
                e.printStackTrace();
            }
        } else {
            signatureCellSpace.setBorderWidthRight(0);
            signatureCellSpace.setBorderWidthLeft(0);
            table2.addCell(signatureCellSpace);
        }

        PdfPCell authorisedSignatory = ShareUtils.addCell(new Phrase(new Chunk("Authorised Signatory", ShareUtils.getTextFont(8))), 1, null,  0, 2);
        table2.addCell(authorisedSignatory);

        tableArrayList.add(table2);
        tableHeight += table2.getTotalHeight();
      	return tableArrayList;
    }

    /**
     * Two-column thermal e-invoice rows: IRN, Ack No. and Ack Date, each label beside its value.
     * When QR text exists, an "e-Invoice" title and the QR image follow, each spanning both
     * columns.
     */
    private void addEInvoiceDetailsInThermalPdf(PdfPTable table2) {

        if(invoice.realmGet$eInvoiceDetail() != null) {
            Phrase phraseIRN = new Phrase();
            phraseIRN.add(new Chunk("\n\nIRN", ShareUtils.getLabelFontSmall()));
            final PdfPCell cellRIN = new PdfPCell(ShareUtils.addCell(phraseIRN, 0, null,
                    6f, 0f, 0f, 5f, 0, 1));
            cellRIN.setBorder(Rectangle.NO_BORDER);
            table2.addCell(cellRIN);
            Phrase phraseIRN2 = Utils.isNotEmpty(irnEInvoice)?new Phrase(new Chunk("\n\n"+ irnEInvoice, ShareUtils.getBoldFontSmall())):new Phrase(new Chunk("\n\n", ShareUtils.getTextFontSmall()));
            final PdfPCell cellRIN2 = new PdfPCell(ShareUtils.addCell(phraseIRN2, 0, null,
                    6f, 0f, 0f, 5f, 0, 1));
            cellRIN2.setBorder(Rectangle.NO_BORDER);
            table2.addCell(cellRIN2);

            Phrase phraseAckNo = new Phrase(new Chunk("Ack No.", ShareUtils.getLabelFontSmall()));
            final PdfPCell cellAckNo = new PdfPCell(ShareUtils.addCell(phraseAckNo, 0, null,
                    6f, 0f, 0f, 5f, 0, 1));
            cellAckNo.setBorder(Rectangle.NO_BORDER);
            table2.addCell(cellAckNo);
            Phrase phraseAckNo2 = Utils.isNotEmpty(ackNoEInvoice)?new Phrase(new Chunk(ackNoEInvoice, ShareUtils.getBoldFontSmall())):new Phrase(new Chunk("", ShareUtils.getTextFontSmall()));
            final PdfPCell cellAckNo2 = new PdfPCell(ShareUtils.addCell(phraseAckNo2, 0, null,
                    6f, 0f, 0f, 5f, 0, 1));
            cellAckNo2.setBorder(Rectangle.NO_BORDER);
            table2.addCell(cellAckNo2);

            Phrase phraseAckDate = new Phrase(new Chunk("Ack Date", ShareUtils.getLabelFontSmall()));
            final PdfPCell cellAckDate = new PdfPCell(ShareUtils.addCell(phraseAckDate, 0, null,
                    6f, 0f, 0f, 5f, 0, 1));
            cellAckDate.setBorder(Rectangle.NO_BORDER);
            table2.addCell(cellAckDate);

            Phrase phraseAckDate2;
            // The ack date is followed by a line break, or two blank lines stand in when the date
            // is missing.
            if(ackDateEInvoice > 0) {
                phraseAckDate2 = new Phrase(new Chunk(DateTimeUtils.formatDateTimeInDDMMMYYFormat(ackDateEInvoice), ShareUtils.getBoldFontSmall()));
                phraseAckDate2.add(new Chunk("\n", ShareUtils.getLabelFontSmall()));
            }
            else phraseAckDate2 = new Phrase(new Chunk("\n\n", ShareUtils.getLabelFontSmall()));

            final PdfPCell cellAckDate2 = new PdfPCell(ShareUtils.addCell(phraseAckDate2, 0, null,
                    6f, 0f, 0f, 5f, 0, 1));
            cellAckDate2.setBorder(Rectangle.NO_BORDER);
            table2.addCell(cellAckDate2);

            if(Utils.isNotEmpty(qrCodeEInvoice)) {
                Phrase phraseQRcode = new Phrase(new Chunk("e-Invoice", ShareUtils.getTextFont()));
                final PdfPCell cellQRcode = new PdfPCell(ShareUtils.addCell(phraseQRcode, 1, null, 6f, 0f, 0f, 5f, 0, 2));
                cellQRcode.setBorder(Rectangle.NO_BORDER);
                cellQRcode.setBorderWidth(0);
                table2.addCell(cellQRcode);
                String qrCodeStr = generateQRCodeForEInvoicing();
                if (Utils.isNotEmpty(qrCodeStr)) {
                    try {
                        Image qrcode = Image.getInstance(qrCodeStr);
                        final PdfPCell qrimgcell = new PdfPCell(qrcode, true);
                        qrimgcell.setBorder(Rectangle.NO_BORDER);
                        qrimgcell.setColspan(2);
                        qrimgcell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        qrimgcell.setVerticalAlignment(Element.ALIGN_CENTER);
                        table2.addCell(qrimgcell);
                    } catch (BadElementException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    @Override
    public String getCurrentScreen() {
        return "InvoiceItemDetail";
    }

    /**
     * Shows the print size sheet unless the activity is gone or its state is saved, since showing
     * a fragment after that fails. Sizes are in points at 72 per inch: 144, 216 and 288 wide for
     * 2, 3 and 4 inches, with a 720-point height that the thermal builder replaces.
     */
    private void choosePrintOption() {
        if (!Utils.isActivityRunning(this)) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager.isStateSaved())
            return;
        ListPrintSizeBottomSheetFragment printSizeFragment = ListPrintSizeBottomSheetFragment.getInstance();
        printSizeFragment.setListener(new ListPrintSizeBottomSheetFragment.PrintSizeListener() {
            @Override
            public void a4SizePrint() {
                pageSize = new Rectangle(PageSize.A4);
                ShareHelperKt.sharePrint(context, InvoiceItemDetailActivity.this, InvoiceItemDetailActivity.this.getShareRequest(true));
                Analytics.logPrintEvent(invoice.realmGet$type(), "A4");
            }

            @Override
            public void twoInchSizePrint() {
                pageSize = new Rectangle(144, 720);
                ShareHelperKt.sharePrint(context, InvoiceItemDetailActivity.this, getShareRequestForBTPrinter());
                Analytics.logPrintEvent(invoice.realmGet$type(), "2Inch");
            }

            @Override
            public void threeInchSizePrint() {
                pageSize = new Rectangle(216, 720);
                ShareHelperKt.sharePrint(context, InvoiceItemDetailActivity.this, getShareRequestForBTPrinter());
                Analytics.logPrintEvent(invoice.realmGet$type(), "3Inch");
            }

            @Override
            public void fourInchSizePrint() {
                pageSize = new Rectangle(288, 720);
                ShareHelperKt.sharePrint(context, InvoiceItemDetailActivity.this, getShareRequestForBTPrinter());
                Analytics.logPrintEvent(invoice.realmGet$type(), "4Inch");
            }
        });
        printSizeFragment.show(fragmentManager, ListPrintSizeBottomSheetFragment.class.getSimpleName());
    }

    /**
     * Builds the header table of a purchase invoice or debit note for a Bluetooth printer.
     *
     * @param isDebitNote whether the party and company blocks are swapped for a debit note
     * @return the header table
     * @throws DocumentException
     */
    private PdfPTable purchaseInvoicePDfFormatForBtPrinter(boolean isDebitNote) throws DocumentException {
        //Creating a table of the total width in cell
        PdfPTable pdfPTable = new PdfPTable(1);
        // Single-column thermal header: the first block (company for a debit note, party
        // otherwise), the number, an optional e-way bill, the date, then the other block,
        // separated by dotted lines.
        pdfPTable.setTotalWidth(pageWidth);
        pdfPTable.setWidthPercentage(100);

        String companyData;
        if (isDebitNote)
            companyData = CompanyObject.getCompanyData(realm, currentCompany, invoice.getCompanyGstIn());
        else
            companyData = getPartyData();

        // Creating a blank cell
        PdfPCell blankCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(8))), 2, null, 0, 0);
        PdfPCell dottedLineCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(8))), 2, null, 0, 0);

        dottedLineCell.setBorder(PdfPCell.NO_BORDER);
        dottedLineCell.setCellEvent(new DottedCellBorder(2));

        PdfPCell tableFullCompanyData = ShareUtils.addCell(new Phrase(new Chunk(companyData, ShareUtils.getTextFont(8))), 1, null, 0, 6, 0, 5, 2, 1);
        tableFullCompanyData.setBorder(PdfPCell.NO_BORDER);
        tableFullCompanyData.setCellEvent(new DottedCellBorder(2));
        pdfPTable.addCell(tableFullCompanyData);

        // The label is decided by the Debit Note parent list, not by the isDebitNote argument.
        boolean isDebitNoteVoucher = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"))
                .contains(invoice.realmGet$customType());

        pdfPTable.addCell(blankCell);

        Phrase invoiceNoText = new Phrase();

        if (isDebitNoteVoucher)
            invoiceNoText.add(new Chunk("Debit Note No. : ", ShareUtils.getTextFont(8)));
        else
            invoiceNoText.add(new Chunk("Invoice No. : ", ShareUtils.getTextFont(8)));

        String customId = "";
        if (invoice.realmGet$customId() != null)
            customId += "" + invoice.realmGet$customId();

        invoiceNoText.add(new Chunk(customId, ShareUtils.getBoldFontSmall()));

        RealmList<EwayBill> eWayBills = invoice.realmGet$ewayBills();
        String ewaybillNumber = null;
        if (Utils.isNotEmpty(eWayBills)) {
            ewaybillNumber = eWayBills.get(eWayBills.size() - 1).realmGet$billNo();
        }

        PdfPCell invoiceNoCell = ShareUtils.addCell(invoiceNoText, Element.ALIGN_LEFT, null, 0, 1);
        invoiceNoCell.setBorder(PdfPCell.NO_BORDER);

        pdfPTable.addCell(invoiceNoCell);

        if (Utils.isNotEmpty(ewaybillNumber)) {
            Phrase ewayBillNumberText = new Phrase();
            ewayBillNumberText.add(new Chunk("e-Way Bill No. : ", ShareUtils.getTextFont(8)));

            String etextBillNumberFinal = "";
            if (Utils.isNotEmpty(ewaybillNumber))
                etextBillNumberFinal += ewaybillNumber;

            ewayBillNumberText.add(new Chunk(etextBillNumberFinal, ShareUtils.getBoldFontSmall()));

            PdfPCell ewaybillCell = ShareUtils.addCell(ewayBillNumberText, Element.ALIGN_LEFT, null, 0, 1);
            ewaybillCell.setBorder(PdfPCell.NO_BORDER);

            pdfPTable.addCell(ewaybillCell);
        }


        Phrase datedText = new Phrase();
        datedText.add(new Chunk("Dated : ", ShareUtils.getTextFont(8)));

        String datedFinal = "";
        datedFinal += "" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date());

        datedText.add(new Chunk(datedFinal, ShareUtils.getBoldFontSmall()));

        PdfPCell datedTextCell = ShareUtils.addCell(datedText, Element.ALIGN_LEFT, null, 0, 2);

        pdfPTable.addCell(datedTextCell);

        pdfPTable.addCell(dottedLineCell);
        pdfPTable.addCell(blankCell);

        String companyData1;
        if (isDebitNote)
            companyData1 = getPartyData();
        else
            companyData1 = CompanyObject.getCompanyData(realm, currentCompany, invoice.getCompanyGstIn());

        Phrase partyNameText = new Phrase(new Chunk(companyData1, ShareUtils.getTextFont(8)));


        PdfPCell tableFullPartyNameData = ShareUtils.addCell(partyNameText, Element.ALIGN_LEFT, null, 2, 4);
        pdfPTable.addCell(tableFullPartyNameData);
        pdfPTable.addCell(dottedLineCell);

        return pdfPTable;
    }

    /**
     * Encodes the e-invoice QR text into an 864-pixel bitmap, scales it to 300 by 300 without
     * filtering, and writes a PNG through Utils.getFile. Returns the file path, or null when
     * writing fails; when encoding or file setup fails it also shows a toast and logs the
     * exception.
     */
    private String generateQRCodeForEInvoicing() {
        String imageFilePath = null;
        if (Utils.isNotEmpty(qrCodeEInvoice)) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            QRGEncoder qrgEncoder = new QRGEncoder(qrCodeEInvoice, null, "TEXT_TYPE", 864);
            qrgEncoder.setColorBlack(ContextCompat.getColor(context, R.color.black_main));
            qrgEncoder.setColorWhite(ContextCompat.getColor(context, R.color.white));
            try {
                // The file name is the ack number plus ".png", so a later build for the same ack
                // number overwrites the same file.
                File fileEInvoice = Utils.getFile(context, "ElveZa", ackNoEInvoice + ".png", true);
                imageFilePath = fileEInvoice.getAbsolutePath();
                Bitmap bitmap = qrgEncoder.getBitmap();
                bitmap = Bitmap.createScaledBitmap(bitmap, 300, 300, false);
                File file = new File(imageFilePath);

                try {
                    file.createNewFile();
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                    }
                } catch (IOException e) {
                    imageFilePath = null;
                    e.printStackTrace();
                }
            } catch (Exception e) {
                imageFilePath = null;
                Toast.makeText(context, "Sorry, Failed to generate QR code. Please contact us", Toast.LENGTH_SHORT).show();
                Analytics.logException(e);
            }
        }

        return imageFilePath;
    }

    /**
     * Builds the header table of a sales invoice or credit note for a Bluetooth printer.
     *
     * @return the header table
     * @throws DocumentException
     */
    private PdfPTable salesInvoicePDFFormatForBtPrinter() throws DocumentException {
        // Consignee text, when present, replaces the party block as the buyer details.
        String consigneeData = getConsigneeData();

        //Creating a table of the total width in cell
        PdfPTable pdfPTable = new PdfPTable(1);
        // Single-column thermal header: company block, number, optional e-way bill, date, buyer,
        // and terms of delivery, separated by dotted lines.
        pdfPTable.setTotalWidth(pageWidth);
        pdfPTable.setWidthPercentage(100);

        Phrase tableFullCompanyDataText = new Phrase(new Chunk(CompanyObject.getCompanyData(realm, currentCompany, invoice.getCompanyGstIn()), ShareUtils.getTextFont(8)));
        PdfPCell tableFullCompanyData = ShareUtils.addCell(tableFullCompanyDataText, 1, null, 0, 6, 0, 5, 0, 1);
        tableFullCompanyData.setBorder(PdfPCell.NO_BORDER);
        tableFullCompanyData.setCellEvent(new DottedCellBorder(2));
        pdfPTable.addCell(tableFullCompanyData);


        boolean isCreditNote = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"))
                .contains(invoice.realmGet$customType());

        // Creating a blank cell
        PdfPCell blankCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(8))), 2, null, 0, 0);
        PdfPCell dottedLineCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(8))), 2, null, 0, 0);
        dottedLineCell.setBorder(PdfPCell.NO_BORDER);
        dottedLineCell.setCellEvent(new DottedCellBorder(2));
        pdfPTable.addCell(blankCell);

        Phrase invoiceNoText = new Phrase();

        if (isCreditNote)
            invoiceNoText.add(new Chunk("Credit Note No. : ", ShareUtils.getTextFont(8)));
        else
            invoiceNoText.add(new Chunk("Invoice No. : ", ShareUtils.getTextFont(8)));

        String customId = "";
        if (invoice.realmGet$customId() != null)
            customId += "" + invoice.realmGet$customId();

        invoiceNoText.add(new Chunk(customId, ShareUtils.getBoldFontSmall()));

        String ewaybillNumber = null;
        if (Utils.isNotEmpty(invoice.realmGet$ewayBills())) {
            ewaybillNumber = invoice.realmGet$ewayBills().get(invoice.realmGet$ewayBills().size() - 1).realmGet$billNo();
        }

        PdfPCell invoiceNoCell = ShareUtils.addCell(invoiceNoText, Element.ALIGN_LEFT, null, 0, 0);
        invoiceNoCell.setBorder(PdfPCell.NO_BORDER);
        pdfPTable.addCell(invoiceNoCell);

        if (Utils.isNotEmpty(ewaybillNumber)) {
            Phrase ewayBillNumberText = new Phrase();
            ewayBillNumberText.add(new Chunk("e-Way Bill No. : ", ShareUtils.getTextFont(8)));

            String etextBillNumberFinal = "";
            if (Utils.isNotEmpty(ewaybillNumber))
                etextBillNumberFinal += ewaybillNumber;

            ewayBillNumberText.add(new Chunk(etextBillNumberFinal, ShareUtils.getBoldFontSmall()));

            PdfPCell ewaybillCell = ShareUtils.addCell(ewayBillNumberText, Element.ALIGN_LEFT, null, 0, 1);
            ewaybillCell.setBorder(PdfPCell.NO_BORDER);

            pdfPTable.addCell(ewaybillCell);
        }


        Phrase datedText = new Phrase();
        datedText.add(new Chunk("Dated : ", ShareUtils.getTextFont(8)));

        String datedFinal = "";
        datedFinal += "" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date());

        datedText.add(new Chunk(datedFinal, ShareUtils.getBoldFontSmall()));

        PdfPCell datedTextCell = ShareUtils.addCell(datedText, Element.ALIGN_LEFT, null, 0, 2);
        datedTextCell.setBorder(PdfPCell.NO_BORDER);

        pdfPTable.addCell(datedTextCell);

        pdfPTable.addCell(dottedLineCell);
        pdfPTable.addCell(blankCell);

        Phrase buyerDetailsText = new Phrase();
        buyerDetailsText.add(new Chunk("Buyer : ", ShareUtils.getTextFont(8)));

        if (Utils.isNotEmpty(consigneeData)) {
            buyerDetailsText.add(new Chunk(" \n" + consigneeData, ShareUtils.getTextFont(8)));
        } else {
            buyerDetailsText.add(new Chunk(" \n" + getPartyData(), ShareUtils.getTextFont(8)));
        }

        PdfPCell buyerDetailsTextCell = ShareUtils.addCell(buyerDetailsText, Element.ALIGN_LEFT, null, 0, 2);
        buyerDetailsTextCell.setBorder(PdfPCell.NO_BORDER);

        pdfPTable.addCell(buyerDetailsTextCell);

        Phrase termsOfDeliveryText = new Phrase();
        termsOfDeliveryText.add(new Chunk("\nTerms of Delivery : ", ShareUtils.getTextFont(8)));

        if (invoice.realmGet$terms() != null && invoice.realmGet$terms().realmGet$orderTerms() != null) {
            termsOfDeliveryText.add(new Chunk(" " + invoice.realmGet$terms().realmGet$orderTerms(), ShareUtils.getBoldFontSmall()));
        }

        PdfPCell termsOfDeliveryTextCell = ShareUtils.addCell(termsOfDeliveryText, Element.ALIGN_LEFT, null, 0, 2);

        pdfPTable.addCell(termsOfDeliveryTextCell);
        pdfPTable.addCell(dottedLineCell);

        return pdfPTable;
    }

    /**
     * A request code of -1 starts settings without expecting a result; any other code comes back
     * to onActivityResult.
     */
    private void redirectToShareSettings(final int requestCode) {
        Intent shareSettingsIntent = new Intent(context, InvoiceShareSettingsActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(shareSettingsIntent, getCurrentScreen());
        if (requestCode != -1) {
            startActivityForResult(shareSettingsIntent, requestCode);
        } else {
            startActivity(shareSettingsIntent);
        }
    }

    /**
     * Common analytics params. Type and State are added only when non-blank, and InvoiceMode only
     * for ShareInvoice events with a known mode.
     */
    private void logAssetSharingEvent(String event, String fileType, String action) {
        Map<String, Object> params = new HashMap<>();
        params.put("ReferralScreen", referralScreen);
        params.put("CurrentScreen", "InvoiceItemDetail");
        if (Utils.isNotEmpty(fileType)) {
            params.put("Type", fileType);
        }
        if (Utils.isNotEmpty(action)) {
            params.put("State", action);
        }

        if ("ShareInvoice".equalsIgnoreCase(event) && Utils.isNotEmpty(invoiceEInvoiceType)) {
            params.put("InvoiceMode", invoiceEInvoiceType);
        }
        Analytics.logEvent(event, params);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 runs checkPermission again when the user granted it.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            checkPermission();
        }
    }

    /**
     * Customize-now opens share settings with CODE_SHARE_SETTING, so the result either refreshes
     * the preview or restarts the share.
     */
    @Override
    public void customizeNow() {
        redirectToShareSettings(CODE_SHARE_SETTING);
    }

    /**
     * Choosing to customize later continues straight into the share flow.
     */
    @Override
    public void doItLater() {
        checkPermission();
    }

    /**
     * After share settings: an open share sheet gets a rebuilt PDF preview, otherwise the share
     * flow starts. After the know-more page returns OK, its widget is removed and the success
     * sheet is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_SHARE_SETTING) {
            if (shareSheet != null) {
                File file = ShareHelperKt.createPdf(context, getShareRequest(false));
                if (file != null) {
                    shareSheet.updatePreviewPath(file.getAbsolutePath());
                }
            } else {
                checkPermission();
            }
        } else if (AutoShareKnowMoreWidget.KNOW_MORE_PAGE_REQUEST_CODE == requestCode && RESULT_OK == resultCode) {
            hideAutoShareKnowMoreBannerWidget();
            showAutoShareTurnOnSuccessBottomSheet();
        }
    }

    /**
     * Stores the link and continues into the share flow.
     */
    @Override
    public void SuccessFetchPayment(String paymentUrl) {
        this.paymentUrl = paymentUrl;
        checkPermission();
    }

    /**
     * Clears the link; the share flow continues only when the user pressed the payment button.
     */
    @Override
    public void FailedFetchPayment(boolean paymentButtonClicked) {
        paymentUrl = "";
        if (paymentButtonClicked) {
            checkPermission();
        }
    }

    @Override
    public void onAction(InvoiceAutoShareInfoBottomSheetFragment dialogFragment) {
        FragmentExtensionsKt.logEvent(dialogFragment, "BackToInvoice");
        dialogFragment.dismiss();
    }

    /**
     * In-app banner actions whose trimmed URL equals the auto-share endpoint open the auto-share
     * sheet and return true. Anything else goes to the base class.
     */
    @Override
    public boolean onBannerClicked(CallToAction callToAction) {
        if (callToAction != null && CallToActionType.InApp == callToAction.getType() &&
                context.getString(R.string.intro_autoshare_endpoint).equalsIgnoreCase(DeeplinkUtils.INSTANCE.trimBaseUrl(callToAction.getUrl()))) {
            showInvoiceAutoShareBottomSheet();
            return true;
        }
        return super.onBannerClicked(callToAction);
    }

    private void showAutoShareTurnOnSuccessBottomSheet() {
        InvoiceAutoShareInfoBottomSheetFragment.showDialog(getString(R.string.back_to_invoice), getSupportFragmentManager(), "InvoiceItemDetailActivity");
    }

    /**
     * Not offered to international subscriptions.
     */
    private void showInvoiceAutoShareBottomSheet() {
        if (!isInternational) {
            InvoiceAutoShareBottomSheet.Companion.showDialog(getSupportFragmentManager(), "invoice_auto_share_bottom_sheet", getCurrentScreen());
        }
    }

    /**
     * Hides the banner, clears the cached dashboard banner, records that auto-share was turned on,
     * and shows the success sheet.
     */
    @Override
    public void onAutoShareEnabledSuccessfully() {
        bannerContainer.setVisibility(View.GONE);
        BannerUtil.clearBannerResponseForPage(context, Utils.ucFirst("dashboard"));
        settingsMigrationManager.updateSetting(SettingsMigrationProperty.HAS_TURNED_ON_INVOICE_AUTO_SHARE_AT_LEAST_ONCE.INSTANCE, Boolean.TRUE);
        InvoiceAutoShareInfoBottomSheetFragment.showDialog(getString(R.string.back_to_invoice), getSupportFragmentManager(), "auto_share_success_bottom_sheet");
    }

    /**
     * The same invoice is shared in place. Another invoice opens a new detail screen with the
     * share extra, which triggers that screen's delayed share in onCreate.
     */
    @Override
    public void onShareManuallyClicked(String invoiceId) {
        if (invoice.realmGet$_id().equals(invoiceId)) {
            shareInvoice();
        } else {
            Intent intent = new Intent(this, InvoiceItemDetailActivity.class);
            intent.putExtra("id", invoiceId);
            ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
            intent.putExtra("share", true);
            startActivity(intent);
        }
    }

    /**
     * Goes straight to the preview, without the permission check that checkPermission would add.
     */
    @Override
    public void onShareClicked() {
        createPDFAndPreview();
    }

    /**
     * No action: the PDF builders look for the signature file by path each time they run.
     */
    @Override
    public void onSuccessFileDownload() {
    }

    @Override
    public void onFailureFileDownload() {
    }

    @Override
    public void onGoBackClicked() {
    }

    @Override
    public void onIASDialogDismissed() {

    }
}
