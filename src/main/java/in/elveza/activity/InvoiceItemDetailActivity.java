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

/**
 * The activity itself is the callback for the share view, the customize-share bottom sheet and the
 * payment-link dialog, so their interface methods run on this instance.
 */
public class InvoiceItemDetailActivity extends ActivityBase implements ShareView.OnSharePrintClicked,
        CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack {
    private static final int INVOICE_SHARE_SETTING = 1000;
    @BindView(com.singular.sdk.R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.share_now)
    protected MaterialButton shareNowButton;

    @BindView(R.id.gross_total)
    protected CustomTextView grossTotal;

    @BindView(R.id.date)
    protected TextView date;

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

    @BindView(R.id.net_amount)
    protected CustomTextView netAmount;

    @BindView(R.id.reference)
    protected TextView referenceView;

    @BindView(R.id.no_result)
    protected ElveZaMessageView noResult;

    @BindView(R.id.item_layout)
    protected LinearLayout itemsLayout;

    @BindView(R.id.bill_header)
    protected RelativeLayout invoiceAmountView;

    @BindView(R.id.invoice_amount_value)
    protected TextView invoiceAmountValueView;

    @BindView(R.id.item_container)
    protected LinearLayout itemContainer;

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

    @BindView(R.id.due_date_layout)
    protected TextView invoiceDueDateHeading;

    @BindView(R.id.terms_container)
    protected LinearLayout termsLayout;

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

    @BindView(R.id.vat_round_off_layout)
    protected LinearLayout vatRoundOffLayout;

    private String status;
    private String paymentUrl;

    /**
     * A Realm instance is confined to the thread that opened it and has to be closed once this
     * screen no longer needs it.
     */
    private Realm realm;
    private Invoice invoice;

    /**
     * This starts as an empty list, never null, so code can iterate it or add to it before any
     * ledger is loaded.
     */
    private List<Customer> gstLedgers = new ArrayList<>();
    private Customer partyLedger;

    private ShareView dialogFrag;
    private CompanyObject currentCompany;
    private double totalTax = 0;
    private boolean isGst = false;
    /**
     * LinkedHashMap keeps insertion order, so GST details iterate in the order they were added
     * rather than in hash order.
     */
    private Map<String, GstDetailItem> gstDetailItemList = new LinkedHashMap<String, GstDetailItem>();
    private String sharePrintAction = "";
    private String dueDateString;
    private boolean isDebitNote = false;
    private boolean onFabShareButtonClicked = false;
    private boolean useNoiseLessFields = false;

    /**
     * Both name maps also keep insertion order, so lookups listed from them follow the order
     * entries were put in.
     */
    private Map<String, String> customerNameMap = new LinkedHashMap<String, String>();
    private Map<String, String> inventoryNameMap = new LinkedHashMap<String, String>();

    /**
     * This is iText PDF state: pageSize is the page rectangle and invoiceDetailedHeader is a
     * table. Both stay null until assigned.
     */
    private Rectangle pageSize;
    private PdfPTable invoiceDetailedHeader;
    /**
     * The height and line counters start at zero and hold no layout result until the PDF build
     * updates them.
     */
    private float tableHeight = 0;
    private int lineCount = 0;
    private LayerDrawable iconShare;
    private String orderNos;

    /**
     * This stays zero until a page width is assigned, so it is not a usable width before then.
     */
    private float pageWidth = 0;

    private String marksNo;
    private String packageNo;

}
