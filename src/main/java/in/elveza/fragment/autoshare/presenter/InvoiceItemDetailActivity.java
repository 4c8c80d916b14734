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

/**
 * Implements the callback interfaces of the sheets, dialogs and downloads it uses, so each of them
 * can report back to this activity directly.
 */
public class InvoiceItemDetailActivity extends ActivityBase implements CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack, InvoiceAutoShareInfoBottomSheetFragment.ActionLayoutCallback, ImageUtils.OnFileDownload, InvoiceAutoShareBottomSheet.Callback, InvoiceAutoShareStatusWidget.ActionCallback, EInvoiceCancelledBottomSheetFragment.Listener {

  /**
   * Public key strings. Any code that stores or reads a value under one of these must use the same
   * literal, so changing a value here changes the key.
   */
  public static final String ID = "id";
  public static final String REFERRAL_SCREEN = "referral_screen";
  public static final String SOURCE = "source";
  public static final String SHOULD_SHARE = "share";
  public static final String STATUS = "status";
  /**
   * Request code for the share-settings result; it must stay distinct from any other request code
   * this activity handles, or the results cannot be told apart.
   */
  private static final int CODE_SHARE_SETTING = 500;
  private static final int QR_DIMENSION = 864;
  private static final int SCALED_BITMAP_DIMEN = 300;
  private static final String TAG = "InvoiceItemDetailActivity";

  /**
   * ButterKnife assigns bound fields directly, so they cannot be private or static. They stay null
   * until binding has run for this activity.
   */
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
  @BindView(R.id.eway_bill_layout)
  public LinearLayout ewayBillLayout;
  @BindView(R.id.auto_share_status_container)
  public FrameLayout autoShareStatusContainer;
  @BindView(R.id.know_more_widget_container)
  public FrameLayout knowMoreWidgetContainer;
  /**
   * Not assigned in this declaration, so these are null until something outside sets them.
   */
  public InvoiceAutoShareFeatureRepository invoiceAutoShareFeatureRepository;
  public SettingsMigrationManager settingsMigrationManager;
  public ElveZaServicev2 elveZaServiceV2;
  private Invoice invoice;
  /**
   * A Realm instance may be used only on the thread that opened it and must be closed when done.
   * Managed objects read from it become invalid once it closes.
   */
  private Realm realm;
  private String packageNo;
  private String paymentUrl;
  private String referralScreen;
  private String status;
  private long ackDateEInvoice;
  private String ackNoEInvoice;
  private CompanyObject currentCompany;
  private String dueDateString;
  private PdfPTable invoiceDetailedHeader;
  private String invoiceEInvoiceType;
  private String irnEInvoice;
  private boolean isCreditDebitNoteVoucher;
  private String marksNo;
  private String orderNos;
  private Rectangle pageSize;
  private Customer partyLedger;
  private String qrCodeEInvoice;
  private AssetSharingBottomSheetFragment shareSheet;
  /**
   * Initialised to an empty list so it can be appended to without a null check.
   */
  private List<Customer> gstLedgers = new ArrayList<>();
  /**
   * Starts at 0.0 and holds whatever is assigned to it later; nothing here adds to it.
   */
  private double totalTax = 0.0;
  private boolean isGst = false;
  /**
   * LinkedHashMap keeps insertion order, so iteration follows the order entries were first put.
   * Putting an existing key replaces its value but keeps its original position.
   */
  private Map<String, GstDetailItem> gstDetailItemList = new LinkedHashMap<>();
  private boolean isDebitNote = false;
  private boolean useNoiseLessFields = false;
  /**
   * Both maps start empty and, like the map above, iterate in first-insertion order.
   */
  private Map<String, String> customerNameMap = new LinkedHashMap<>();
  private Map<String, String> inventoryNameMap = new LinkedHashMap<>();
  /**
   * Both start at 0.0F until assigned.
   */
  private float tableHeight = 0.0F;
  private float pageWidth = 0.0F;
  private boolean isInternational = false;
  private boolean isEInvoiceCancelled = false;
  private boolean isEInvoiceGenerated = false;
  /**
   * Distinct tag strings, one per bottom sheet, so each sheet can be added and found separately;
   * giving two sheets the same tag would make a lookup return the wrong one.
   */
  private static final String TAG_INVOICE_AUTO_SHARE_BOTTOM_SHEET = "invoice_auto_share_bottom_sheet";
  private static final String TAG_AUTO_SHARE_SUCCESS_BOTTOM_SHEET = "auto_share_success_bottom_sheet";

}
