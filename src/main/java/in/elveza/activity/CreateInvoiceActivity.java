/*
 * Collects a sales, purchase or other typed invoice and saves it locally and to the server; with
 * operation "invoice_update" it instead shows a saved invoice read-only and offers sharing and
 * printing. onCreate loads the party list from Realm, then either starts a fresh InvoiceEntry or
 * loads one through handleResponse, setPrimaryData and showData. Every item or ledger change runs
 * handleItemListUpdate, then the GST view model, then calculateGrossTotalWithoutLedgers, which
 * rebuilds invoice.charges and totalAmount before setView redraws them. Saving goes isValid,
 * setInvoiceData, local insert, server call, then the share sheet, whose PDF, text and thermal
 * builders all read the same invoice and party fields.
 */
package in.elveza.activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.itextpdf.text.Rectangle;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.CustomizeBottomSheet;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.EwayBillEntryBottomSheetFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.TransactionSuccessfulShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.GstLedgerRate;
import in.elveza.pojo.PosDetailsResponse;
import in.elveza.pojo.Role;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Godown;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.realm.VoucherClass;
import in.elveza.pojo.room.InvoiceEntry;
import in.elveza.presenters.InvoiceEntryPresenter;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaBuyerConsigneeEntryDetailView;
import in.elveza.view.ElveZaDespatchEntryDetailView;
import in.elveza.view.ElveZaEwayBillEntryDetailView;
import in.elveza.view.ElveZaItemEntryDetailView;
import in.elveza.view.ElveZaLedgerEntryView;
import in.elveza.view.ElveZaOrderEntryDetailView;
import in.elveza.view.ElveZaPosDetailsEntryView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.ElveZaUserDetailView;
import in.elveza.view.CustomEditText;
import in.elveza.view.CustomTextView;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.LocationManager;
import in.elveza.view.ShareView;
import in.elveza.view.welcomewizard.Onboardings;
import in.elveza.view.welcomewizard.WelcomeWizardActivity;
import in.elveza.viewmodel.AdditionalLedgerGstVM;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.view.Menu;
import android.view.MenuItem;
import androidx.fragment.app.FragmentTransaction;
import com.norritro.androidcore.util.UIUtils;
import in.elveza.core.Constants;
import in.elveza.dao.CostCentreDao;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.enums.Status;
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.PosDetail;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.CostCentre;
import in.elveza.pojo.realm.Price;
import in.elveza.pojo.realm.SortChangeEntryKt;
import in.elveza.presenters.DataEntryPresenter;
import in.elveza.view.BadgeDrawable;
import java.util.Collection;
import java.util.Collections;
import in.elveza.dao.InventoryDao;
import in.elveza.pojo.data_entry.AdditionalLedgerWithMaster;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.RateDetail;
import io.realm.RealmList;
import android.view.WindowManager;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import butterknife.OnClick;
import in.elveza.dao.OutstandingDao;
import in.elveza.fragment.DatePickerFragment;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.realm.InvoiceSettings;
import org.joda.time.DateTime;
import android.graphics.Color;
import android.location.Location;
import androidx.annotation.Nullable;
import com.norritro.androidcore.util.NetworkUtils;
import in.elveza.pojo.data_entry.BillEntry;
import in.elveza.pojo.realm.VoucherType;
import in.elveza.request.InvoiceEntryRequest;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfPTable;
import in.elveza.ShareRequest;
import in.elveza.pojo.ChargeThermalPrinter;
import in.elveza.pojo.HsnGstObject;
import in.elveza.pojo.ItemThermalPrinter;
import in.elveza.pojo.TableInfo;
import in.elveza.pojo.ThermalPrinter;
import in.elveza.pojo.data_entry.OrderDeliveryItem;
import in.elveza.response.InvoiceEntryResponse;
import in.elveza.utils.ThermalPrinterPdfUtils;
import java.util.LinkedHashMap;
import android.util.Pair;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import in.elveza.utils.AmountInWordsHelper;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.ImageUtils;
import java.io.File;
import java.io.IOException;
import in.elveza.dao.CompanyDao;
import in.elveza.pojo.realm.Invoice;
import in.elveza.utils.TimeUtils;
import org.joda.time.base.BaseDateTime;
import android.content.Context;
import android.text.SpannableString;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import in.elveza.fragment.ListPrintSizeBottomSheetFragment;
import in.elveza.pojo.CompanyDetail;
import in.elveza.pojo.MerchantPayment.InvoiceMerchantPayment;
import in.elveza.pojo.MerchantPayment.MerchantInvoice;
import in.elveza.pojo.ChargeWithAmount;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.EwayBillDetail;
import in.elveza.pojo.data_entry.OrderDetail;
import android.widget.ListAdapter;
import in.elveza.fragment.ElveZaSelectionBottomSheet;
import in.elveza.fragment.PosDetailsBottomSheetFragment;

/**
 * Screen for creating an invoice, or showing an existing one when operation is "invoice_update".
 * Most branches below switch on that string.
 *
 * Screen for adding or updating an invoice of the given type. It receives the callbacks of the
 * sheets, dialogs and entry views it opens.
 *
 * Builds invoice PDFs; the table methods below read the party ledger, the company and the current
 * invoice entry held in these fields.
 *
 * Screen for entering a sales invoice. It implements the callbacks of its pickers, bottom sheets
 * and share flow. Party, voucher type, voucher class, cost center, sales account and price level
 * are chosen through autocomplete fields, and each valid pick moves focus to the next field still
 * needing input.
 */
public class CreateInvoiceActivity extends ActivityBase
        implements LocationReceiver.OnGetLocation, ElveZaItemEntryDetailAdapter.OrderItemClickListener, RealmChangeListener<RealmResults<Customer>>,
        ElveZaServicev2.CreateInvoiceCallback, ShareView.OnSharePrintClicked, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener,
        EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener,
        OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, AddItemEntryWithTaxFragment.UpdateItemClickListener, BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener,
        CustomizeBottomSheet.OnButtonClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener, GetPaymentLinkDialog.PaymentCallBack,
        ElveZaAutoCompleteTextView.ItemSelectClickListener, ElveZaPosDetailsEntryView.Listener, CompoundButton.OnCheckedChangeListener,
        OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {

    private static final String CREATE_INVOICE = "create_invoice";
    /**
     * Request code for the item entry screens started from OnAddItem. A RESULT_OK reply carries an
     * "item" list that onActivityResult appends to invoice.items, taking a tax snapshot of each
     * new item as it goes.
     */
    public static final int ADD_ITEM = 111;
    /**
     * Request code for editing one existing item. RESULT_OK replaces the item at the returned
     * "index", while RESULT_CANCELED with data removes the item at that index together with its
     * tax snapshot.
     */
    public static final int UPDATE_ITEM = 222;

    @BindView(R.id.root_layout)
    public LinearLayout rootLayout;
    @BindView(R.id.date_layout)
    public RelativeLayout dateLayout;
    @BindView(R.id.date_txt)
    public EditText dateText;
    /**
     * Party field. Until it holds a valid pick from its list, adding items, opening the ledger
     * sheet or saving is refused and focus is sent back here.
     */
    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;
    /**
     * Made visible only by setDefaultPartyData, for Sales invoices when credit limit restriction
     * is on and the party's limit is above zero; hidden in every other case.
     */
    @BindView(R.id.ledger_credit_limit)
    public TextView ledgerCreditLimit;
    @BindView(R.id.voucher_type)
    public ElveZaAutoCompleteTextView voucherType;
    @BindView(R.id.voucher_class)
    public ElveZaAutoCompleteTextView voucherClassAutoComplete;
    @BindView(R.id.sales_account)
    public ElveZaAutoCompleteTextView salesAccountType;
    /**
     * Item list. Every change to invoice.items is followed by setAdapter on this view with the
     * same list, the Realm and the operation, so the list always reflects the current entries.
     */
    @BindView(R.id.biz_item_list_view)
    public ElveZaItemEntryDetailView elveZaItemEntryDetailView;
    @BindView(R.id.biz_despatch_entry_view)
    public ElveZaDespatchEntryDetailView elveZaDespatchEntryDetailView;
    @BindView(R.id.biz_order_entry_view)
    public ElveZaOrderEntryDetailView elveZaOrderEntryDetailView;
    /**
     * Lists the additional ledgers held in ledgerTaxes. Visible for new invoices; hidden after a
     * saved invoice has been loaded, where ledgers cannot be changed.
     */
    @BindView(R.id.biz_tax_ledger_view)
    public ElveZaLedgerEntryView elveZaLedgerEntryView;
    @BindView(R.id.biz_eway_bill_view)
    public ElveZaEwayBillEntryDetailView elveZaEwayBillEntryDetailView;
    @BindView(R.id.biz_buyer_consignee_view)
    public ElveZaBuyerConsigneeEntryDetailView elveZaBuyerConsigneeEntryDetailView;
    @BindView(R.id.detail_layout)
    public ElveZaUserDetailView elveZaUserDetailView;
    /**
     * Shown while the invoice is being sent to the server. showProgressBar and hideProgressBar
     * also toggle isSavingEntry, which makes onBackPressed ignore the back key.
     */
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;
    @BindView(R.id.add_narration)
    public EditText narrationInputView;
    @BindView(R.id.comments_layout)
    public LinearLayout commentsLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.gross_total)
    public CustomTextView grossTotalView;
    @BindView(R.id.summary_net_total)
    public CustomTextView summaryNetTotal;
    /**
     * Hidden in update mode and as soon as the server call starts, so a second save cannot be
     * started from the same screen.
     */
    @BindView(R.id.save)
    public MaterialButton save;
    @BindView(R.id.summary_container)
    public LinearLayout summaryLayout;
    @BindView(R.id.price_level)
    public ElveZaAutoCompleteTextView priceLevelView;
    /**
     * Payment split view. Shown when the chosen voucher type is marked for POS use, and in update
     * mode when the saved invoice has stored POS details.
     */
    @BindView(R.id.layout_pos_details)
    public ElveZaPosDetailsEntryView elveZaPOSDetailsView;

    @BindView(R.id.voucher_no)
    public CustomEditText voucherNoView;

    /**
     * Summary rows, one per charge. setView empties it first and then adds a row with name and
     * amount for each entry of the sorted invoice.charges.
     */
    @BindView(R.id.vat_round_off_layout)
    public LinearLayout vatRoundOffLayout;

    @BindView(R.id.cost_center_name)
    public ElveZaAutoCompleteTextView costCenterListView;

    @BindView(R.id.voucher_no_layout)
    public RelativeLayout voucherNoLayout;

    @BindView(R.id.supplier_reference_layout)
    public RelativeLayout supplierReferenceLayout;

    /**
     * Its enabled state, hint and error are driven by getNumberingMethod, checkAndEnabledVoucherNo
     * and the voucher number watcher set up in onCreate.
     */
    @BindView(R.id.voucher_no_input_layout)
    public TextInputLayout voucherNoInputLayout;

    @BindView(R.id.supplier_reference_invoice_number)
    public CustomEditText supplierReferenceInvoiceNumber;

    @BindView(R.id.supplier_reference_invoice_number_layout)
    public TextInputLayout supplierReferenceInvoiceNumberLayout;

    /**
     * Visible to admins only. Its check state is copied into invoice.isOptional by
     * onCheckedChanged, which ignores changes from non-admins.
     */
    @BindView(R.id.make_optional)
    public CheckBox makeOptionalCheckBox;

    @BindView(R.id.info_message)
    public TextView infoMessage;

    /**
     * Warning shown when the voucher number cannot be edited and invoice.customId is empty or is
     * matched by Utils.matchFoundForCustomId.
     */
    @BindView(R.id.warning)
    public TextView warning;

    /**
     * Admin row holding the optional entry check box. onCreate and onOptionalEntrySettingUpdate
     * show either this row or the non-admin row and hide the other.
     */
    @BindView(R.id.optional_entry_admin)
    public RelativeLayout optionalEntryAdmin;

    /**
     * Non-admin row that only states whether new entries are saved as optional or regular, using
     * the company default.
     */
    @BindView(R.id.optional_entry_non_admin)
    public RelativeLayout optionalEntryNonAdmin;

    @BindView(R.id.optional_message)
    public TextView optionalMessage;

    @BindView(R.id.date_input_layout)
    public TextInputLayout dateInputLayout;

    /**
     * Both timestamps are taken when the activity object is built. invoiceDate is the one shown in
     * the date field.
     *
     * Fixed when the activity is created and passed to the date picker. It is not updated
     * afterwards.
     */
    private final long currentDate = System.currentTimeMillis();
    private User currentUser;
    /**
     * Injected through Injector.getComponent().inject(this) in onCreate; createInvoiceEntry uses
     * it to send the locally stored invoice to the server with this activity as callback.
     */
    public ElveZaServicev2 elveZaServiceV2;
    /**
     * Either "invoice_add", the default when the intent carries none, or "invoice_update". Most
     * branches of the screen compare against these two strings ignoring case.
     */
    private String operation;
    /**
     * Read from the intent and sent as the Source property of the opening DataEntryByVoucherType
     * analytics event.
     */
    private String from;
    /**
     * Final and reused: the customer list is cleared and refilled rather than replaced, so holders
     * of this reference see updates.
     *
     * Names already placed in the autocomplete adapter; this list is used for de-duplication and
     * party validation.
     */
    private final List<String> customerNames = new ArrayList<>();
    /**
     * Current company. onResume reads it again so settings changed elsewhere apply, and a null
     * result there sends the user to the company screen.
     */
    private CompanyObject companyObject;
    /**
     * Live Realm query of the parties allowed for data entry. This activity is registered as its
     * change listener, so onChange rebuilds the party list each time the result changes.
     */
    private RealmResults<Customer> results;
    /**
     * The entry being built. Update mode replaces it with the loaded entry, and
     * onInvoiceItemSuccess replaces it with the first entry the server returns, so later sharing
     * uses the server copy.
     */
    private InvoiceEntry invoice = new InvoiceEntry();
    /**
     * Loads and stores invoice entries for the current company; used for loading a saved invoice,
     * the existence check before saving, the local insert and storing the server reply.
     */
    private InvoiceEntryPresenter presenter;
    /**
     * Payment link returned by the payment dialog, or empty after a failed fetch.
     */
    private String paymentUrl;
    /**
     * Share dialog created by performShareOperation. shareAsync, the print size callbacks and
     * permission results are forwarded to it, so it must exist before any of those run.
     */
    private ShareView dialogFrag;
    private Realm realm;
    /**
     * Voucher classes of the selected voucher type, refilled by getVoucherClass; onItemSelect
     * searches it to turn the picked class name into a VoucherClass object.
     */
    private final List<VoucherClass> voucherClasses = new ArrayList<>();
    /**
     * Names offered in the voucher type field, rebuilt in place by formatVoucherTypeList with the
     * current choice first so position 0 preselects it.
     */
    private final List<String> voucherTypeList = new ArrayList<>();
    /**
     * Chosen voucher type name. getNumberingMethod and the duplicate check read it; it stays null
     * until a type is read from the field or picked.
     */
    private String customType;
    /**
     * Page size of the last print choice, in PDF points. getElementsForThermalPrinter replaces it
     * with a page of the same width whose height fits the content.
     */
    private Rectangle pageSize;
    private LocationManager locationManager;
    /**
     * Price list passed to the item screens. Callers reset it to empty before reading the field,
     * so an invalid or hidden field sends no price list.
     */
    private String priceLevel;
    /**
     * Whether the user holds the admin role for this company; it widens the party and bank groups
     * offered and decides who may toggle optional entries.
     */
    private boolean isAdmin;
    private boolean voucherTypeSetting;
    private boolean voucherClassSetting;
    /**
     * Ledger matched by the party name. It is null until a name is found and then feeds the credit
     * limit check, address, GST details and the PDF party blocks.
     */
    private Customer partyLedger;
    private AdditionalLedgerGstVM additionalLedgerGstVM;
    private boolean isCreditDebitNoteVoucher;
    /**
     * Result of the last duplicate lookup made by the voucher number watcher; isValid rejects the
     * save while it is true and duplicates are prevented.
     */
    private boolean isVoucherNoExist;
    /**
     * Order dates joined by getOrderNoList as a side effect. Callers that print it must run
     * getOrderNoList first in the same build.
     */
    private StringBuilder orderNoDate;
    /**
     * Payment split chosen in the POS sheet; null until the user saves one, which isValid and
     * createUpdateInvoice treat as no payment chosen.
     */
    private PosDetailsResponse response;
    /**
     * Voucher class picked by the user and passed to the item screens; cleared whenever the
     * voucher type changes or a different class name is picked.
     */
    private VoucherClass voucherClass;
    /**
     * Ledger names from the Sales Accounts or Purchase Accounts group, offered in the account
     * ledger field.
     */
    private final List<String> salesPurchaseAccountsList = new ArrayList<>();

    /**
     * A LinkedHashSet keeps ledger names unique and in the order they were added.
     *
     * Linked so ledgers keep the order they were added in.
     */
    private final Set<String> addedTaxLedgerList = new LinkedHashSet<>();
    /**
     * Additional ledgers the user added through the Add Ledger sheet;
     * calculateGrossTotalWithoutLedgers turns each of them into a charge.
     */
    private final List<LedgerTax> ledgerTaxes = new ArrayList<>();
    /**
     * Number formatter for the device locale, passed to the helpers that parse, compute and round
     * amounts.
     */
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());

    /**
     * Item name to the taxes captured when the item was added or edited.
     *
     * Cleared whenever invoice.items is cleared, so the two stay in step.
     */
    private final Map<String, List<TaxEntry>> unmodifiedTaxesMap = new HashMap<>();
    /**
     * Ledgers still offered by the Add Ledger sheet. It is filled lazily by createTaxLedgersList,
     * loses names as they are added or become charges, and gets names back when a ledger is
     * deleted.
     */
    private final Set<String> taxLedgersSet = new HashSet<>();

    /**
     * Additional ledger name to its GST rates. Cleared when the view model reports LOADING, merged
     * from the view model on SUCCESS, and read by calculateGrossTotalWithoutLedgers.
     */
    private final Map<String, List<GstLedgerRate>> additionalLedgerGstMap = new HashMap<>();
    /**
     * Gross total of items plus charges, rounded per the data entry setting. Set by
     * calculateGrossTotalWithoutLedgers and, for saved invoices, by setPrimaryData from the stored
     * total.
     */
    private double totalAmount = 0.0;
    /**
     * Sum of item amounts before any charge or tax, recomputed by setView; percentage ledgers are
     * worked out from it.
     */
    private double netAmount = 0.0;
    /**
     * Until a date is picked, this holds the creation time including the time of day.
     *
     * Defaults to the moment the screen is created.
     *
     * Creation time of this screen; the footer falls back to it when the invoice has no positive
     * date.
     */
    private long invoiceDate = System.currentTimeMillis();
    /**
     * Cleared after any item change so that back asks whether to save; the Discard button of that
     * question sets it again before closing.
     */
    private boolean allowBackPress = true;
    /**
     * Sales is the default. Several checks, such as the credit limit, apply only when the type is
     * Sales.
     *
     * Defaults to sales. The footer checks this field for the declaration, buyer GST and signature
     * image, but checks invoice.type for the "for ..." signature line, so the two can disagree.
     *
     * This type drives the file header and the share subject, and it defaults to "Sales".
     *
     * Used as the prefix of analytics labels, e.g. "Sales Invoice".
     */
    private String type = "Sales";
    /**
     * Last share mode picked, one of the Constants PDF, TEXT or PRINT values. Empty until then,
     * which makes performShareAction return null.
     */
    private String sharePrintAction = "";
    /**
     * Tax total written by taxTableFormat and read right after by getPdfFooter to print the tax
     * amount in words.
     */
    private double totalTax = 0.0;
    /**
     * While false, the voucher number watcher skips the lookup and never flags a duplicate.
     *
     * Set only by getNumberingMethod, when the voucher type forbids duplicate numbers.
     */
    private boolean preventDuplicate = false;
    /**
     * Party's open balance found by setDefaultPartyData; isValid adds this invoice's total to it
     * for the credit limit check.
     */
    private double totalOutstandingAmount = 0.0;
    /**
     * True when the chosen voucher type is used for POS invoices; then a payment split whose sum
     * equals the total is required before saving.
     */
    private boolean isPosEntry = false;
    /**
     * While true, back presses are ignored so the screen stays until the server reply or failure
     * arrives.
     */
    private boolean isSavingEntry = false;
    /**
     * Set by OnAddMoreItem so OnAddItem skips its own analytics event for that tap; OnAddItem
     * clears it at its end.
     */
    private boolean addMoreItemTop = false;
    /**
     * Number of taps on the add-more button at the top, sent as ItemCount in the AddMoreTop event.
     */
    private int addMoreItemTopCount = 0;
    /**
     * Number of additions from the main add button made after the first item, sent as ItemCount in
     * the AddMoreHome event.
     */
    private int addMoreItemHomeCount = 0;
    /**
     * International subscriptions drop the GSTIN and state lines from the PDF and show TRN details
     * and a Tax Rate heading instead.
     */
    private boolean isInternational = false;
    /**
     * Taxable item total gathered by createHsnGstObjectMap; taxTableFormat passes it with the next
     * three totals to Utils.getAppropriateAmount.
     */
    private double totalTaxableItemAmt = 0.0;
    /**
     * Taxable amount of taxed charges whose ledger's type of supply is services.
     */
    private double totalTaxableServiceChargeAmt = 0.0;
    /**
     * Taxable amount of all other taxed charges.
     */
    private double totalTaxableGoodsChargeAmt = 0.0;
    /**
     * Inventory quantity of the items counted in the HSN summary.
     */
    private double totalTaxableItemQty = 0.0;
    /**
     * Cleared after the first location request made from onResume, so later resumes do not ask
     * again.
     */
    private boolean shouldFetchLocation = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife binds the annotated fields, and injection must
        // run before the service field is used when saving.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_invoice);

        ButterKnife.bind(this);
        Injector.getComponent().inject(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // The Realm opened here is shared by every query of this screen and closed in onDestroy.
        realm = RealmUtils.getCurrentRealm();
        currentUser = User.getCurrentUser(context);
        // The field first shows the creation time held in invoiceDate; openCalendarDialog later
        // replaces it with the picked day.
        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoiceDate));
        companyObject = CompanyObject.getCurrCompany(context);

        // Without a company or a user nothing can be loaded, so the else branch at the end sends
        // the user back to the company screen.
        if (companyObject != null && currentUser != null) {
            // Obtained from ViewModelProvider, so the GST view model is tied to this activity and
            // reused across its recomputes.
            additionalLedgerGstVM = new ViewModelProvider(this).get(AdditionalLedgerGstVM.class);
            isInternational = Utils.isInternationalSubscription(context);
            // A missing operation extra means a new invoice.
            operation = getIntent().getStringExtra("operation");
            if (operation == null)
                operation = "invoice_add";
            // Enabling first focuses the party field and opens the keyboard; update mode disables
            // the fields again further down.
            setEnabled(true);

            // A missing or empty type falls back to Sales, which drives titles, the account group,
            // the credit check and the PDF layout.
            type = getIntent().getStringExtra("type");
            from = getIntent().getStringExtra("from");
            if (!Utils.isNotEmpty(type))
                type = "Sales";

            // Users without data entry permission for this type are sent back to the main screen
            // with a message.
            if (Utils.isDataEntryPermitted(context, type)) {

                // Items need a permitted godown, so an empty list ends the screen before anything
                // else loads.
                if (!Utils.isNotEmpty(Godown.getGodownListPermitted(type, realm, context))) {
                    Toast.makeText(context, "You don't have permission to create invoice as no godowns are permitted.", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }

                presenter = new InvoiceEntryPresenter(context, companyObject.realmGet$companyId());
                isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId());
                // Admin status decides the party groups. The query is asynchronous, and its
                // results arrive through onChange once the listener is attached.
                RealmResults<Customer> allByGroupsAsync = CustomerDao.getAllByGroupsAsync(realm, context, Customer.getGroupsForDataEntry(isAdmin));
                results = allByGroupsAsync;
                if (allByGroupsAsync != null) {
                    allByGroupsAsync.addChangeListener(this);
                } else {
                    customerNames.clear();
                    setAdapterData(new ArrayList<>());
                }
                // Taps on an item and on a ledger's delete button come back to this activity.
                elveZaItemEntryDetailView.setOrderItemClickListener(this);
                elveZaLedgerEntryView.setOnLedgerDeleteClick(this);
                // Sales and Purchase get fixed analytics names; any other type is passed through
                // Utils.removeSpaceFromStringNCapitalize.
                Map<String, Object> map = new HashMap<>();
                if ("Sales".equalsIgnoreCase(type)) {
                    map.put("Type", "SalesInvoice");
                } else if ("Purchase".equalsIgnoreCase(type)) {
                    map.put("Type", "PurchaseInvoice");
                } else {
                    map.put("Type", Utils.removeSpaceFromStringNCapitalize(type));
                }
                map.put("Source", from);
                Analytics.logEvent("DataEntryByVoucherType", map);

                // Update mode: fields are locked and the saved entry is loaded by the invoiceId
                // extra. SUCCESS and ERROR both go to handleResponse, which closes the screen when
                // there is no data; LOADING only sets the title.
                if ("invoice_update".equalsIgnoreCase(operation)) {
                    setEnabled(false);
                    String invoiceId = getIntent().getStringExtra("invoiceId");
                    presenter.getEntry(invoiceId)
                            .observe(this, resource -> {
                                switch (resource.getStatus()) {
                                    case SUCCESS:
                                    case ERROR:
                                        handleResponse(resource.getData());
                                        break;
                                    case LOADING:
                                        toolbar.setTitle(type + " Invoice Details");
                                        break;
                                }
                            });
                } else {
                    // New invoice: settings decide which optional fields appear, and the
                    // additional ledger list is shown.
                    handleVisibilityBasedOnSettings();

                    toolbar.setTitle("Create " + type + " Invoice");

                    elveZaLedgerEntryView.setVisibility(View.VISIBLE);
                }

                // The onboarding wizard opens while this local flag is false.
                if (!LocalConfig.getBooleanValue(context, "show_data_entry_welcome_wizard", false)) {
                    startActivity(WelcomeWizardActivity.getIntent(context, Onboardings.Type.DATA_ENTRY));
                }

                // Voucher classes are only checked when voucher types are allowed; otherwise
                // voucherClassSetting keeps its default of false.
                voucherTypeSetting = DataEntrySetting.allowVoucherType(companyObject);
                isCreditDebitNoteVoucher = checkIfCreditDebitNoteVoucher();
                if (voucherTypeSetting) {
                    voucherClassSetting = DataEntrySetting.allowVoucherClass(companyObject);
                }

                // New invoices take the company's optional entry default. Admins get the check
                // box, whose listener is attached before setChecked so a change of state is
                // reported through onCheckedChanged; others see a fixed message.
                if (!"invoice_update".equalsIgnoreCase(operation)) {
                    showData();
                    invoice.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
                    if (isAdmin) {
                        makeOptionalCheckBox.setOnCheckedChangeListener(this);
                        makeOptionalCheckBox.setChecked(invoice.isOptional);
                        optionalEntryAdmin.setVisibility(View.VISIBLE);
                        optionalEntryNonAdmin.setVisibility(View.GONE);
                    } else {
                        optionalMessage.setText(getString(invoice.isOptional ? R.string.text_optional_entry : R.string.text_regular_entry));
                        optionalEntryAdmin.setVisibility(View.GONE);
                        optionalEntryNonAdmin.setVisibility(View.VISIBLE);
                    }
                }

                // Focus starts on the party field while it has no valid pick.
                if (!ledgerNameTxt.isSelectedItemValid()) {
                    ledgerNameTxt.requestFocus();
                }

                // Only a new invoice gets a fresh transaction id; a loaded one keeps its own,
                // which createUpdateInvoice uses for the existence check.
                if ("invoice_add".equalsIgnoreCase(operation)) {
                    invoice._id = Utils.createTransactionID();
                }

                // Watches the voucher number so a duplicate is flagged while typing rather than at
                // save time.
                voucherNoView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Only when duplicates are prevented and the number is not blank does it
                        // query stored invoices; typing a number already used by a saved invoice
                        // of this voucher type shows the error at once, and clearing the text
                        // removes it.
                        String voucherNo = Utils.getStringFromEditText(voucherNoView);
                        if (preventDuplicate && Utils.isNotEmpty(voucherNo)) {
                            isVoucherNoExist = checkIfVoucherNoExist(voucherNo);
                            if (isVoucherNoExist) {
                                voucherNoInputLayout.setError("Voucher No. already exist.");
                                voucherNoInputLayout.setErrorEnabled(true);
                            } else {
                                voucherNoInputLayout.setErrorEnabled(false);
                            }
                        } else {
                            isVoucherNoExist = false;
                            voucherNoInputLayout.setErrorEnabled(false);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

            } else {
                // Without permission the user is returned to the main screen with the type named
                // in the message.
                Utils.resetToMainActivity(context, "No permission to view or create " + type);
                finish();
            }
        } else {
            // Missing company or user: the screen is replaced by the company screen.
            Toast.makeText(context, "No user data found", Toast.LENGTH_SHORT).show();
            Utils.resetToCompanyScreen(this);
        }
    }

    /**
     * A voucher number counts as taken when any stored invoice has the same custom id and voucher
     * type. The type is the selected one, or the voucher type named after type when none has been
     * selected yet.
     */
    private boolean checkIfVoucherNoExist(final String voucherNo) {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.customId = voucherNo;
        searchRequest.customType = Utils.isNotEmpty(customType) ? customType : getCustomTypeName();
        return Utils.isNotEmpty(InvoiceDao.getInvoiceByCustomId(realm, searchRequest));
    }

    /**
     * Runs for new invoices in onCreate and again on every onResume, so a setting changed on the
     * settings screen takes effect on return.
     */
    private void handleVisibilityBasedOnSettings() {
        // The reference number field follows its own setting, with a hint chosen by type.
        if (DataEntrySetting.isInvoiceSupplierNoSettingEnabled(companyObject)) {
            supplierReferenceLayout.setVisibility(View.VISIBLE);
            supplierReferenceInvoiceNumberLayout.setHint(getReferenceInvoiceNumberHint());
        } else {
            supplierReferenceLayout.setVisibility(View.GONE);
        }

        voucherTypeSetting = DataEntrySetting.allowVoucherType(companyObject);
        // With voucher types on, the list is built with the current choice first and selected, the
        // number field starts disabled, and the POS view and numbering method then follow the type
        // read back from the field.
        if (voucherTypeSetting) {
            voucherType.setVisibility(View.VISIBLE);
            formatVoucherTypeList();
            setAdapter(voucherTypeList, voucherType, 0);

            if (Utils.isNotEmpty(voucherTypeList)) {
                checkAndEnabledVoucherNo(false);
            }
            customType = voucherType.getText();
            handlePosDetailsView(customType);
            // This may enable the number field again for manual, optional or duplicate-checked
            // numbering.
            getNumberingMethod();
        } else {
            voucherType.setVisibility(View.GONE);
            handlePosDetailsView(null);
        }

        // Classes need both settings; for a saved invoice the stored class name is shown instead
        // of loading the list.
        if (voucherTypeSetting && voucherClassSetting) {
            ViewExtensionsKt.visible(voucherClassAutoComplete);
            if (!"invoice_update".equalsIgnoreCase(operation)) {
                getVoucherClass(voucherType.getText());
            }
        } else {
            ViewExtensionsKt.gone(voucherClassAutoComplete);
        }

        // Cost centre field visibility follows its setting on every call.
        if (DataEntrySetting.isCostCenterEnabled(companyObject)) {
            costCenterListView.setVisibility(View.VISIBLE);
        } else {
            costCenterListView.setVisibility(View.GONE);
        }
    }

    /**
     * Called with the loaded entry in update mode; a null entry means nothing was found, so a
     * message is shown and the screen closes.
     */
    private void handleResponse(final InvoiceEntry data) {
        invoice = data;
        if (invoice == null) {
            Toast.makeText(context, "Cannot find invoice to edit", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // setPrimaryData must run before showData: it copies the saved total into totalAmount,
        // which setView then writes back to invoice.total and the gross total.
        setPrimaryData();
        showData();
        // Additional ledgers cannot be changed on a saved invoice, so their list is hidden.
        elveZaLedgerEntryView.setVisibility(View.GONE);
    }

    /**
     * Shared by new and saved invoices: builds the voucher type and class fields, numbering,
     * party, price list, totals, item list and detail sections.
     */
    private void showData() {
        if (voucherTypeSetting) {
            formatVoucherTypeList();
            setAdapter(voucherTypeList, voucherType, 0);
            if (Utils.isNotEmpty(voucherTypeList)) {
                checkAndEnabledVoucherNo(false);
            }
            handlePosDetailsView(voucherType.getText());
        } else {
            voucherType.setVisibility(View.GONE);
            handlePosDetailsView(null);
        }
        if (voucherTypeSetting && voucherClassSetting) {
            ViewExtensionsKt.visible(voucherClassAutoComplete);
            if (!"invoice_update".equalsIgnoreCase(operation)) {
                getVoucherClass(voucherType.getText());
            }
        } else {
            ViewExtensionsKt.gone(voucherClassAutoComplete);
        }
        // Runs for both modes; for a saved invoice it can change the hint and enabled state of the
        // number field.
        getNumberingMethod();
        // A party passed in the intent overrides the stored one and also loads its price lists
        // when item rates come from a price list.
        final String partyId = getIntent().getStringExtra("partyId");
        SearchRequest searchRequest = new SearchRequest();
        if (Utils.isNotEmpty(partyId)) {
            invoice.partyId = partyId;
            searchRequest.partyId = partyId;
            ledgerNameTxt.setText(partyId);
            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))) {
                setPriceLevel();
            }
        } else {
            searchRequest.partyId = invoice.partyId;
        }
        // The ledger is looked up by name, and its defaults such as address, GSTIN and credit
        // limit are copied only when it exists.
        partyLedger = CustomerDao.getByName(realm, searchRequest);
        if (partyLedger != null) {
            setDefaultPartyData();
        }
        // For a saved invoice this shows the stored price list; for a new one it is normally empty
        // and the field is left as it is.
        priceLevel = invoice.priceLevel;
        if (Utils.isNotEmpty(priceLevel)) {
            priceLevelView.setText(priceLevel);
        }

        // setView runs before the item adapter is set, so netAmount and the summary are already
        // current when the list appears.
        setView();
        elveZaItemEntryDetailView.setAdapter(invoice.items, realm, operation);
        // Saved invoices show their stored POS details if any, and the detail sections get their
        // view labels.
        if ("invoice_update".equalsIgnoreCase(operation)) {
            List<PosDetail> posDetails = invoice.posDetails;
            if (Utils.isNotEmpty(posDetails)) {
                elveZaPOSDetailsView.setVisibility(View.VISIBLE);
                elveZaPOSDetailsView.setListener(this);
                elveZaPOSDetailsView.updatePOSDetailList(posDetails);
            } else {
                elveZaPOSDetailsView.setVisibility(View.GONE);
                elveZaPOSDetailsView.setListener(null);
            }
            checkAdditionalDetails();
        }
        Analytics.logEvent("data_entry", "Type", type);
        // Last step, since it may open a sheet over the finished screen.
        checkForOptionalEntry();
    }

    /**
     * For a new invoice it counts the vouchers this user has created; on SUCCESS it applies the
     * company's optional entry default, shows the root layout, and opens the settings sheet when
     * the count is zero and the setting was never saved. Saved invoices hide the root layout.
     */
    private void checkForOptionalEntry() {
        boolean optionalEntrySettingsSaved = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_is_optional_entry_setting_saved", false);
        if (!"invoice_update".equalsIgnoreCase(operation)) {
            DataEntryPresenter dataEntryPresenter = new DataEntryPresenter(context, companyObject.realmGet$companyId());
            dataEntryPresenter.getVoucherCreatedCount(currentUser.id).observe(this, resource -> {
                if (resource.getStatus() == Status.SUCCESS) {
                    int voucherCreatedCount = 0;
                    if (resource.getData() != null) {
                        voucherCreatedCount = resource.getData().intValue();
                    }
                    invoice.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
                    rootLayout.setVisibility(View.VISIBLE);
                    if (voucherCreatedCount == 0 && !optionalEntrySettingsSaved) {
                        openOptionalSettingBottomSheet(!isAdmin);
                    }
                }
            });
        } else {
            rootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both guards stop the sheet from being shown while the activity is finishing or after its
     * state was saved, when a fragment transaction would throw.
     */
    private void openOptionalSettingBottomSheet(boolean showKnowMoreData) {
        if (!Utils.isActivityRunning(this))
            return;
        if (getSupportFragmentManager().isStateSaved())
            return;

        // showKnowMoreData is true for non-admins on first use and whenever the know-more link is
        // tapped.
        OptionalEntrySettingBottomSheet bottomSheet = OptionalEntrySettingBottomSheet.getInstance(showKnowMoreData);
        bottomSheet.show(getSupportFragmentManager(), CreateInvoiceActivity.class.getName());
        bottomSheet.setListener(this);
    }

    /**
     * Wraps each name in an AutoCompleteItemDetail. A non-empty collection also makes the field
     * visible; an empty one leaves the field's list and visibility as they were. The selection
     * listener is attached either way. Callers pass 0 to preselect the first entry, or -1.
     */
    private void setAdapter(final Collection<String> autocompleteItems, final ElveZaAutoCompleteTextView autoCompleteTextView, final int selectedPosition) {
        if (Utils.isNotEmpty(autocompleteItems)) {
            ArrayList<AutoCompleteItemDetail> items = new ArrayList<>();
            for (final String itemName : autocompleteItems) {
                AutoCompleteItemDetail itemDetail = new AutoCompleteItemDetail();
                itemDetail.name = itemName;
                items.add(itemDetail);
            }
            autoCompleteTextView.setAdapter(items, selectedPosition);
            autoCompleteTextView.setVisibility(View.VISIBLE);
        }
        autoCompleteTextView.setItemClickListener(this);
    }

    /**
     * Saved invoices get the share menu with a badge and lose the save button; new ones get the
     * settings menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if ("invoice_update".equalsIgnoreCase(operation)) {
            getMenuInflater().inflate(R.menu.menu_share, menu);
            LayerDrawable icon = (LayerDrawable) menu.findItem(R.id.menu_share).getIcon();
            BadgeDrawable.showBadge(this, icon, BadgeDrawable.CREATE_INVOICE_ACTIVITY_SHARE_ICON, true);
            if ("invoice_update".equalsIgnoreCase(operation)) {
                save.setVisibility(View.GONE);
            } else {
                save.setVisibility(View.VISIBLE);
            }
        } else {
            getMenuInflater().inflate(R.menu.menu_settings, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every item is reported as handled, unknown ones included.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_setting:
                Analytics.logEvent("EntrySettings", "Type", type + " Invoice");
                intentToSettingScreen();
                return true;
            case R.id.menu_share:
                performShareOperation();
                return true;
            default:
                return true;
        }
    }

    /**
     * Only new invoices react to resume, and only when UIUtils.isGooglePlayAvailable reports true.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!"invoice_update".equalsIgnoreCase(operation)) {
            if (UIUtils.isGooglePlayAvailable(context)) {
                // The company is read again so settings changed on the settings screen apply.
                companyObject = CompanyObject.getCurrCompany(context);
                if (companyObject != null) {
                    CompanySetting settings = companyObject.realmGet$companySettings();
                    // shouldFetchLocation limits the location request to the first qualifying
                    // resume of this activity instance. Later resumes keep the user detail view.
                    if (settings != null && settings.realmGet$captureLocation()) {
                        // The location is requested once per activity instance when the company
                        // captures locations; without that setting the user detail view is hidden.
                        if (shouldFetchLocation) {
                            getLocation();
                            shouldFetchLocation = false;
                        }
                    } else {
                        elveZaUserDetailView.setVisibility(View.GONE);
                    }
                    // handleVisibilityBasedOnSettings can clear the number field, so what the user
                    // typed is kept and restored when the field is still editable afterwards.
                    String typedVoucherNo = Utils.getStringFromEditText(voucherNoView);
                    handleVisibilityBasedOnSettings();
                    if (voucherNoInputLayout.isEnabled() && Utils.isNotEmpty(typedVoucherNo)) {
                        voucherNoView.setText(typedVoucherNo);
                    }
                } else {
                    Utils.resetToCompanyScreen(this);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Realm is closed before the activity is torn down, after which no query of this screen
        // may run.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while the invoice is being sent. With unsaved item changes it asks
        // first; otherwise the screen closes.
        if (!isSavingEntry) {
            if (allowBackPress) {
                super.onBackPressed();
                finishActivity();
            } else {
                askConfirmation();
            }
        }
    }

    /**
     * True when invoice.customType is a voucher type whose parent is Credit Note or Debit Note.
     */
    private boolean checkIfCreditDebitNoteVoucher() {
        List<String> voucherTypesListByParentName = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"));
        boolean isCreditNoteVoucher = voucherTypesListByParentName.contains(invoice.customType);

        voucherTypesListByParentName = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
        boolean isDebitNoteVoucher = voucherTypesListByParentName.contains(invoice.customType);

        return isDebitNoteVoucher || isCreditNoteVoucher;
    }

    /**
     * Offers PDF and text options; the dialog calls back onPdfClicked, onTextClicked or
     * onPrintClicked on this activity, and the dialog is kept for later async sharing.
     */
    private void performShareOperation() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        List<String> shareOptions = new ArrayList<>();
        shareOptions.add(Constants.PDF);
        shareOptions.add(Constants.TEXT);
        dialogFrag = ShareView.newInstance(shareOptions);
        dialogFrag.setListeners(this, this);
        dialogFrag.setVoucherType(type + " Invoice");
        dialogFrag.show(ft, "dialog");
    }

    private void finishActivity() {
        finish();
    }

    public void intentToSettingScreen() {
        startActivity(new Intent(context, DataEntrySettingActivity.class));
    }

    /**
     * Price lists are looked up for the name in the party field; the field shows only for Sales
     * with at least one list, and is hidden otherwise.
     */
    private void setPriceLevel() {
        Set<String> priceList = Price.getPriceListForCustomer(context, companyObject.realmGet$companyId(), realm, ledgerNameTxt.getText());
        if (Utils.isNotEmpty(priceList) && "Sales".equalsIgnoreCase(type)) {
            setAdapter(priceList, priceLevelView, 0);
        } else {
            priceLevelView.setVisibility(View.GONE);
        }
    }

    /**
     * Set common view in case of create and edit
     **/
    private void setView() {
        // Rows are removed first so repeated calls do not stack duplicate charge rows.
        if (vatRoundOffLayout != null) vatRoundOffLayout.removeAllViews();

        // The adapter is set again on every pass of the loop, so the last pass leaves it holding
        // every non-null cost centre.
        if (DataEntrySetting.isCostCenterEnabled(companyObject)) {
            final RealmResults<CostCentre> results = CostCentreDao.getCostCentersForVoucherEntry(realm);
            if (Utils.isNotEmpty(results)) {
                ArrayList<AutoCompleteItemDetail> newLedgerList = new ArrayList<>();

                for (CostCentre costCentre : results) {
                    if (costCentre != null) {
                        AutoCompleteItemDetail itemDetail = new AutoCompleteItemDetail();
                        itemDetail.name = costCentre.realmGet$name();
                        newLedgerList.add(itemDetail);
                    }
                    costCenterListView.setAdapter(newLedgerList, -1);
                }
                costCenterListView.setItemClickListener(this);
            }
        }

        // The hint names the type, e.g. "Sales Account Ledger Name"; the same hint appears in the
        // save error message.
        salesAccountType.setHint(type + " Account Ledger Name");

        // Purchase invoices offer Purchase Accounts; every other type offers Sales Accounts.
        String accountGroupName = "Purchase".equalsIgnoreCase(type) ? "Purchase Accounts" : "Sales Accounts";
        List<Customer> salesPurchaseAccounts = CustomerDao.getByGroupList(realm, Collections.singletonList(accountGroupName));
        if (Utils.isNotEmpty(salesPurchaseAccounts)) {
            // The list is refilled only when the group has ledgers; otherwise earlier names stay
            // in it.
            salesPurchaseAccountsList.clear();
            for (Customer customer : salesPurchaseAccounts) {
                if (Utils.isNotEmpty(customer.realmGet$name())) {
                    salesPurchaseAccountsList.add(customer.realmGet$name());
                }
            }
        }
        setAdapter(salesPurchaseAccountsList, salesAccountType, -1);

        // Narration shows when the invoice has one; an empty one hides the box only on saved
        // invoices, so new invoices keep it for typing.
        StringBuilder string = new StringBuilder();
        if (Utils.isNotEmpty(invoice.narration)) {
            string.append(invoice.narration);
        }
        if (Utils.isNotEmpty(string.toString())) {
            commentsLayout.setVisibility(View.VISIBLE);
            narrationInputView.setText(string.toString());
        } else if ("invoice_update".equalsIgnoreCase(operation)) {
            commentsLayout.setVisibility(View.GONE);
        }
        // Net amount is the plain sum of item amounts, e.g. items of 100 and 250.50 give 350.50,
        // with no charges or taxes.
        netAmount = 0d;
        Double itemAmount;
        if (Utils.isNotEmpty(invoice.items) && Utils.isNotEmpty(invoice.items)) {
            for (ItemEntry item : invoice.items) {
                itemAmount = item.realmGet$amount();
                netAmount += itemAmount;
            }
        }
        // Charges are shown in the order from getSortedChargeList, each row with its name and tax
        // amount.
        List<ChargeEntry> chargesList = SortChangeEntryKt.getSortedChargeList(invoice.charges);
        String key;
        if (Utils.isNotEmpty(chargesList)) {
            for (final ChargeEntry charge : chargesList) {
                View billDetail = getLayoutInflater().inflate(R.layout.view_bill_detail, null, false);
                TextView billName = (TextView) billDetail.findViewById(R.id.bill_name);
                CustomTextView billAmount = (CustomTextView) billDetail.findViewById(R.id.bill_amount);

                key = charge.realmGet$type();
                billName.setText(key);
                billAmount.setTextAmount(charge.realmGet$taxAmount());
                vatRoundOffLayout.addView(billDetail);
            }
        }
        // The summary shows netAmount, while the gross total shows totalAmount, which is also
        // written into invoice.total; totalAmount must already be current before this runs.
        summaryLayout.setVisibility(View.VISIBLE);
        elveZaItemEntryDetailView.showNetAmount(true, netAmount);
        summaryNetTotal.setTextAmount(netAmount);
        invoice.total = totalAmount;
        grossTotalView.setTextAmount(totalAmount);
    }

    /**
     * Copies a saved invoice into the locked fields and into invoiceDate and totalAmount, which
     * later drawing and sharing read.
     */
    private void setPrimaryData() {
        // The number row shows only for a non-empty custom id that Utils.matchFoundForCustomId
        // does not match.
        if (Utils.isNotEmpty(invoice.customId) && !Utils.matchFoundForCustomId(invoice.customId)) {
            voucherNoView.setText(invoice.customId);
            voucherNoLayout.setVisibility(View.VISIBLE);
        } else {
            voucherNoLayout.setVisibility(View.GONE);
        }
        // No stored class reads as Not Applicable, the same first entry getVoucherClass offers.
        String voucherClassName = Utils.isNotEmpty(invoice.voucherClassName) ? invoice.voucherClassName : "Not Applicable";
        voucherClassAutoComplete.setText(voucherClassName);

        String strReferenceNumber = invoice.referenceNumber;
        if (Utils.isNotEmpty(strReferenceNumber)) {
            supplierReferenceLayout.setVisibility(View.VISIBLE);
            supplierReferenceInvoiceNumberLayout.setHint(getReferenceInvoiceNumberHint());
            supplierReferenceInvoiceNumber.setText(strReferenceNumber);
        } else {
            supplierReferenceLayout.setVisibility(View.GONE);
        }

        // The stored party name is shown as text; the ledger itself is looked up later by
        // showData.
        ledgerNameTxt.setText(invoice.partyId);

        // Saved invoices without a cost centre hide the field entirely.
        String costCentreName = invoice.costCenterName;
        if (Utils.isNotEmpty(costCentreName)) {
            costCenterListView.setVisibility(View.VISIBLE);
            costCenterListView.setText(costCentreName);
        } else {
            costCenterListView.setVisibility(View.GONE);
        }

        salesAccountType.setText(invoice.accountLedgerName);

        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.date));
        // The stored date and total replace the screen defaults so footers, file names and totals
        // match the saved entry.
        invoiceDate = invoice.date;
        totalAmount = invoice.total;

        // The stored address is shown when present, else the stored location warning.
        EntryLocation entryLocation = invoice.entryLocation;
        if (entryLocation != null) {
            if (Utils.isNotEmpty(entryLocation.realmGet$address())) {
                setUserDetail(invoice.entryLocation.realmGet$address());
            } else {
                setUserDetail(invoice.entryLocation.realmGet$errorWarning());
            }
        }
    }

    /**
     * Passes the stored and current user names, the mode and the location text to
     * Utils.setUserDetail, which fills the user detail view.
     */
    private void setUserDetail(final String location) {
        Utils.setUserDetail(invoice.userName, currentUser.userName, "invoice_update".equalsIgnoreCase(operation), location, elveZaUserDetailView);
    }

    /**
     * The same label is used for the entry field and in both PDF layouts, e.g. "Supplier's Invoice
     * No." for Purchase.
     */
    private String getReferenceInvoiceNumberHint() {
        return "Purchase".equalsIgnoreCase(type) ? "Supplier's Invoice No." : "Reference No.";
    }

    /**
     * Each change of the live party query rebuilds the names and the list. When the results are
     * empty the names are cleared but the list is not rebuilt.
     */
    @Override
    public void onChange(RealmResults<Customer> results) {
        customerNames.clear();
        if (Utils.isNotEmpty(results)) {
            ArrayList<AutoCompleteItemDetail> newLedgerList = new ArrayList<>();
            for (Customer ledger : results) {
                if (ledger != null) {
                    newLedgerList.add(setLedgerData(ledger));
                    customerNames.add(ledger.realmGet$name());
                }
            }
            setAdapterData(newLedgerList);
        }
    }

    /**
     * Adds bank, cash and Branch / Divisions ledgers not already listed, using customerNames to
     * skip duplicates, then checks the invoice's party name against the full list.
     */
    private void setAdapterData(final ArrayList<AutoCompleteItemDetail> newLedgerList) {
        final List<String> groups = Customer.getBankCashGroups(isAdmin);
        // The returned group list is changed in place to add the branch group before the query.
        groups.add("Branch / Divisions");

        final List<Customer> bankCashLedgerList = CustomerDao.getByGroupList(realm, groups);
        if (Utils.isNotEmpty(bankCashLedgerList)) {
            for (final Customer ledgerObj : bankCashLedgerList) {
                if (ledgerObj != null && !customerNames.contains(ledgerObj.realmGet$name())) {
                    newLedgerList.add(setLedgerData(ledgerObj));
                    customerNames.add(ledgerObj.realmGet$name());
                }
            }
        }
        // A stored party name missing from the list is flagged on the party field and gets focus.
        if (invoice != null && Utils.isNotEmpty(customerNames)) {
            final String ledgerName = invoice.partyId;
            if (Utils.isNotEmpty(ledgerName) && !customerNames.contains(ledgerName)) {
                ledgerNameTxt.setErrorMessage("Select a valid customer from the list");
                ledgerNameTxt.requestFocus();
            }
        }

        // The list is replaced and the selection listener attached again on every call.
        ledgerNameTxt.setAdapter(newLedgerList, -1);
        ledgerNameTxt.setItemClickListener(this);
    }

    /**
     * Builds one party row: the name (empty when null), an alias line from Customer.getAliasName,
     * and a state and pincode line.
     */
    private AutoCompleteItemDetail setLedgerData(final Customer ledgerObj) {
        AutoCompleteItemDetail customer = new AutoCompleteItemDetail();
        final String ledgerName;
        if (ledgerObj.realmGet$name() != null) {
            ledgerName = ledgerObj.realmGet$name();
        } else {
            ledgerName = "";
        }
        customer.name = ledgerName;
        customer.subtext = Customer.getAliasName(ledgerObj.realmGet$alias(), ledgerName);

        final CustomerContact contact = ledgerObj.realmGet$contact();
        // State and pincode are joined by " - ": state Kerala with pincode 682001 gives "Kerala -
        // 682001", and with no state the trimmed text is "- 682001"; nothing is set when both are
        // empty.
        final StringBuilder orderDetailBuilder = new StringBuilder();
        if (contact != null) {
            if (contact.realmGet$state() != null) {
                orderDetailBuilder.append(contact.realmGet$state());
            }
            if (Utils.isNotEmpty(contact.realmGet$pincode())) {
                orderDetailBuilder.append(" - ");
                orderDetailBuilder.append(contact.realmGet$pincode());
            }
            final String orderData = orderDetailBuilder.toString().trim();
            if (Utils.isNotEmpty(orderData)) {
                customer.desc = orderData;
            }
        }
        return customer;
    }

    /**
     * Handles replies from the item screens and from request 444. The recompute at the end runs
     * for every reply, including ones without data or cancelled ones.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                // Returned items are appended, and each gets a tax snapshot so deleting a ledger
                // can later restore its taxes.
                case ADD_ITEM: {
                    if (resultCode == RESULT_OK) {
                        final ArrayList<ItemEntry> itemEntries = data.getParcelableArrayListExtra("item");
                        if (itemEntries != null && itemEntries.size() > 0) {
                            if (invoice.items == null) {
                                invoice.items = new RealmList<>();
                            }
                            invoice.items.addAll(itemEntries);
                            for (final ItemEntry itemEntry : itemEntries) {
                                createTaxesMapForItem(itemEntry);
                            }
                            elveZaItemEntryDetailView.setAdapter(invoice.items, realm, operation);
                        }
                        // Any successful add reply counts as an unsaved change, even an empty
                        // list.
                        allowBackPress = false;
                    }
                    break;
                }
                // Edit reply: the item at the returned index is replaced and its snapshot renewed.
                case UPDATE_ITEM: {
                    if (resultCode == RESULT_OK) {
                        final ItemEntry itemEntry = data.getParcelableExtra("item");
                        if (itemEntry != null) {
                            // The index defaults to 0 when the extra is missing.
                            final int position = data.getIntExtra("index", 0);
                            invoice.items.set(position, itemEntry);

                            createTaxesMapForItem(itemEntry);

                            elveZaItemEntryDetailView.setAdapter(invoice.items, realm, operation);
                        }
                        allowBackPress = false;
                    } else if (resultCode == RESULT_CANCELED) {
                        // Delete case
                        final int position = data.getIntExtra("index", 0);
                        // The removed item's tax snapshot goes with it, looked up by the item's
                        // name.
                        final ItemEntry removedItem = invoice.items.remove(position);

                        unmodifiedTaxesMap.remove(removedItem.realmGet$name());

                        elveZaItemEntryDetailView.setAdapter(invoice.items, realm, operation);
                        allowBackPress = false;
                    }
                    break;
                }
                // For request 444 a successful reply retries the location lookup.
                case 444: {
                    if (resultCode == RESULT_OK) {
                        getLocation();
                    }
                    break;
                }
            }
        }
        // Recomputes charges and totals, copies the fields into the invoice, then redraws. When
        // additional ledgers exist the recompute ends later in an observer, which calls setView
        // again.
        handleItemListUpdate();
        setInvoiceData();
        setView();
    }

    /**
     * Keeps a cloned copy of the item's taxes as they came from the item screen, keyed by item
     * name; two items with the same name share the snapshot recorded last.
     */
    private void createTaxesMapForItem(final ItemEntry itemEntry) {
        if (itemEntry != null) {
            final List<TaxEntry> clonedTaxes = Utils.cloneItemTaxEntries(itemEntry.realmGet$taxes());
            unmodifiedTaxesMap.put(itemEntry.realmGet$name(), clonedTaxes);
        }
    }

    /**
     * Brings charges and totals in line with the current items and ledgers.
     */
    private void handleItemListUpdate() {
        // Without items, drop the tax ledgers that carry an item tax percentage
        if (!Utils.isNotEmpty(invoice.items)) {
            // Ledgers carrying a tax percentage are worked out from item amounts, so with no items
            // they are removed from both lists and the ledger view.
            final List<LedgerTax> itemTaxLedgers = new ArrayList<>();
            final List<String> itemTaxLedgerNames = new ArrayList<>();
            for (final LedgerTax ledgerTax : ledgerTaxes) {
                if (ledgerTax.taxPercentage != null) {
                    itemTaxLedgers.add(ledgerTax);
                    itemTaxLedgerNames.add(ledgerTax.ledger);
                }
            }
            ledgerTaxes.removeAll(itemTaxLedgers);
            addedTaxLedgerList.removeAll(itemTaxLedgerNames);
            elveZaLedgerEntryView.setAdapter(ledgerTaxes);
        }

        // With ledgers the GST view model runs and the recompute happens in its observer; with
        // none, addCharges runs at once without GST data.
        if (Utils.isNotEmpty(ledgerTaxes)) {
            // The view model receives the date, party, ledgers, items, charges and net amount, and
            // fills additionalLedgerGstMap as its starting point.
            additionalLedgerGstVM.calculateGstForAdditionalAccount(context, invoice.date, realm, companyObject, partyLedger, ledgerTaxes, invoice.items, invoice.charges, nf, netAmount, additionalLedgerGstMap)
                    .observe(this, listResource -> {
                        // LOADING clears the old GST map, SUCCESS merges the view model's map and
                        // recomputes with its charge groups, ERROR recomputes without them.
                        switch (listResource.getStatus()) {
                            case SUCCESS:
                                additionalLedgerGstMap.putAll(additionalLedgerGstVM.additionalLedgerGstMap);
                                addCharges(listResource.getData());
                                break;
                            case ERROR:
                                addCharges(null);
                                break;
                            case LOADING:
                                additionalLedgerGstMap.clear();
                                break;
                        }
                    });
        } else {
            addCharges(null);
        }
    }

    /**
     * Rebuilds invoice.charges and totalAmount from the current state, then redraws; every
     * recompute path ends here.
     */
    private void addCharges(final Map<String, List<AdditionalLedgerWithMaster>> chargesMap) {
        calculateGrossTotalWithoutLedgers(chargesMap);

        setView();
    }

    /**
     * Returns the share of one GST-appropriate ledger's amount to add to one GST-applicable ledger
     * before its GST is worked out, or 0 when any needed master is missing or the rules do not
     * apply.
     */
    private double manageGstAppropriateForCharge(final AdditionalLedgerWithMaster gstAppropriateLedgerWithMaster, final AdditionalLedgerWithMaster gstApplicableLedgerWithMaster, final List<AdditionalLedgerWithMaster> gstApplicableCharges) {
        // Share of the appropriate ledger's amount that falls on the applicable ledger, in proportion to its value
        if (gstAppropriateLedgerWithMaster.customer != null && gstAppropriateLedgerWithMaster.additionalLedger != null
                && gstApplicableLedgerWithMaster.customer != null && gstApplicableLedgerWithMaster.additionalLedger != null) {
            // The appropriate ledger's amount is resolved the same way as in the ledger list,
            // percentages of netAmount included.
            final double gstAppropriateAmount = Utils.getAdditionalLedgerAmount(context, gstAppropriateLedgerWithMaster.additionalLedger, nf, netAmount);
            // The rules apply only when the ledger is appropriate for GST, to goods, services or
            // both, and allocated by value.
            if (Utils.isNotEmpty(gstAppropriateLedgerWithMaster.customer.realmGet$appropriateFor()) && gstAppropriateLedgerWithMaster.customer.realmGet$appropriateFor().equalsIgnoreCase(Constants.GST_TAX) &&
                    Utils.isNotEmpty(gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo()) && (gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_GOODS) || gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_SERVICES) || gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_BOTH))
                    && Utils.isNotEmpty(gstAppropriateLedgerWithMaster.customer.realmGet$exciseAllocType()) && gstAppropriateLedgerWithMaster.customer.realmGet$exciseAllocType().equalsIgnoreCase(RateDetail.TYPE_VALUE)) {
                // A services ledger with goods-only appropriation, or a goods ledger with
                // services-only appropriation, gets nothing.
                if (Utils.isNotEmpty(gstApplicableLedgerWithMaster.customer.realmGet$gstTypeOfSupply()) && gstApplicableLedgerWithMaster.customer.realmGet$gstTypeOfSupply().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_SERVICES) &&
                        Utils.isNotEmpty(gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo()) && gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_GOODS)) {
                    // Services Ledger with Goods appropriate To

                    return 0.0d;
                } else if (Utils.isNotEmpty(gstApplicableLedgerWithMaster.customer.realmGet$gstTypeOfSupply()) && gstApplicableLedgerWithMaster.customer.realmGet$gstTypeOfSupply().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_GOODS) &&
                        Utils.isNotEmpty(gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo()) && gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_SERVICES)) {
                    // Goods Ledger with Services appropriate To
                    return 0.0d;
                } else if (Utils.isNotEmpty(gstAppropriateLedgerWithMaster.customer.realmGet$exciseAllocType()) && gstAppropriateLedgerWithMaster.customer.realmGet$exciseAllocType().equalsIgnoreCase(RateDetail.TYPE_VALUE)) {
                    // Base of the split, part one: amounts of items whose inventory is GST
                    // applicable, counted when the applicable ledger supplies goods or the
                    // appropriation is for both.
                    double goodsApplicableItemAmt = 0.0d;
                    if (Utils.isNotEmpty(gstApplicableLedgerWithMaster.customer.realmGet$gstTypeOfSupply()) && gstApplicableLedgerWithMaster.customer.realmGet$gstTypeOfSupply().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_GOODS) ||
                            Utils.isNotEmpty(gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo()) && gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_BOTH)) {
                        if (Utils.isNotEmpty(invoice.items)) {
                            for (final ItemEntry itemEntry : invoice.items) {
                                final SearchRequest searchRequest = new SearchRequest();
                                searchRequest.itemName = itemEntry.realmGet$name();
                                // Each item's inventory master is looked up by name; items without
                                // a master are not counted.
                                final Inventory inventory = InventoryDao.getByName(realm, searchRequest);
                                if (inventory != null && inventory.realmGet$gstApplicable()) {
                                    goodsApplicableItemAmt += itemEntry.realmGet$amount();
                                }
                            }
                        }
                    }
                    // Base, part two: applicable charges. All of them count when appropriation is
                    // for both; otherwise only those whose type of supply matches both this ledger
                    // and the appropriation, goods with goods or services with services.
                    double goodsApplicableChargeAmt = 0.0d;
                    if (Utils.isNotEmpty(gstApplicableCharges)) {
                        for (final AdditionalLedgerWithMaster ledgerWithMaster : gstApplicableCharges) {
                            if (ledgerWithMaster.additionalLedger != null && ledgerWithMaster.customer != null &&
                                    Utils.isNotEmpty(ledgerWithMaster.customer.realmGet$gstTypeOfSupply()) && ledgerWithMaster.customer.realmGet$gstApplicable()) {
                                if (Utils.isNotEmpty(gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo()) && gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_BOTH)) {
                                    final double additionalLedgerAmount = Utils.getAdditionalLedgerAmount(context, ledgerWithMaster.additionalLedger, nf, netAmount);
                                    goodsApplicableChargeAmt += additionalLedgerAmount;
                                } else if (Utils.isNotEmpty(gstApplicableLedgerWithMaster.customer.realmGet$gstTypeOfSupply()) && gstApplicableLedgerWithMaster.customer.realmGet$gstTypeOfSupply().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_GOODS) && Utils.isNotEmpty(gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo()) && gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_GOODS) && Utils.isNotEmpty(ledgerWithMaster.customer.realmGet$gstTypeOfSupply()) && ledgerWithMaster.customer.realmGet$gstTypeOfSupply().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_GOODS)) {
                                    final double additionalLedgerAmount = Utils.getAdditionalLedgerAmount(context, ledgerWithMaster.additionalLedger, nf, netAmount);
                                    goodsApplicableChargeAmt += additionalLedgerAmount;
                                } else if (Utils.isNotEmpty(gstApplicableLedgerWithMaster.customer.realmGet$gstTypeOfSupply()) && gstApplicableLedgerWithMaster.customer.realmGet$gstTypeOfSupply().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_SERVICES) && Utils.isNotEmpty(gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo()) && gstAppropriateLedgerWithMaster.customer.realmGet$gstAppropriateTo().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_SERVICES) && Utils.isNotEmpty(ledgerWithMaster.customer.realmGet$gstTypeOfSupply()) && ledgerWithMaster.customer.realmGet$gstTypeOfSupply().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_SERVICES)) {
                                    final double additionalLedgerAmount = Utils.getAdditionalLedgerAmount(context, ledgerWithMaster.additionalLedger, nf, netAmount);
                                    goodsApplicableChargeAmt += additionalLedgerAmount;
                                }
                            }
                        }
                    }
                    // Proportional share: an appropriate amount of 100, a base of 800 in items
                    // plus 200 in charges, and this ledger at 200 give 100 / 1000 × 200 = 20. A
                    // zero base returns 0 instead of dividing.
                    final double totalGoodsApplicableAmount = goodsApplicableItemAmt + goodsApplicableChargeAmt;
                    if (totalGoodsApplicableAmount != 0) {
                        final double additionalLedgerAmount = Utils.getAdditionalLedgerAmount(context, gstApplicableLedgerWithMaster.additionalLedger, nf, netAmount);
                        return gstAppropriateAmount / totalGoodsApplicableAmount * additionalLedgerAmount;
                    }
                }
            }
        }
        return 0.0d;
    }

    /**
     * Copies the party's address, master id (masterId first, else _id) and GSTIN into the invoice,
     * refreshes price lists when rates come from a price list, and runs the credit limit check.
     */
    private void setDefaultPartyData() {
        if (invoice != null && partyLedger != null) {
            if (partyLedger.realmGet$contact() != null) {
                invoice.partyAddress = partyLedger.realmGet$contact().getAddressInString();
            }
            if (Utils.isNotEmpty(partyLedger.realmGet$masterId()))
                invoice.partyMasterId = partyLedger.realmGet$masterId();
            else if (Utils.isNotEmpty(partyLedger.realmGet$_id()))
                invoice.partyMasterId = partyLedger.realmGet$_id();
            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))) {
                setPriceLevel();
            }
            if (Utils.isNotEmpty(partyLedger.realmGet$partyGstIn()))
                invoice.partyGstNo = partyLedger.realmGet$partyGstIn();

            // Credit limit applies to Sales only, with the setting on and a positive limit.
            if (partyLedger != null && DataEntrySetting.shouldRestrictOnCreditLimit(context) && "Sales".equalsIgnoreCase(type) &&
                    partyLedger.realmGet$creditLimit() > 0) {
                ledgerCreditLimit.setText("There is a credit limit of " + Utils.formatCommaSeparatedDecimalNumber(context, partyLedger.realmGet$creditLimit()));
                ledgerCreditLimit.setVisibility(View.VISIBLE);
                String outstandingType = "Purchase".equalsIgnoreCase(type) ? "Payable" : "Receivable";
                if (Utils.isNotEmpty(partyLedger.realmGet$name())) {
                    // Outstanding balance is fetched for the company by party name.
                    totalOutstandingAmount = OutstandingDao.getTotalOutstandingValue(context, realm, companyObject.realmGet$companyId(),
                            outstandingType, partyLedger.realmGet$name());
                    // On a new invoice an already exceeded limit blocks at once: a limit of 50,000
                    // with 62,000 outstanding shows the sheet as soon as the party is chosen.
                    if ("invoice_add".equalsIgnoreCase(operation) && totalOutstandingAmount > partyLedger.realmGet$creditLimit() &&
                            Utils.isActivityRunning(this)) {
                        FragmentManager fragmentManager = getSupportFragmentManager();

                        // The sheet is skipped after state was saved, when showing it would throw.
                        if (!fragmentManager.isStateSaved()) {

                            CustomizeBottomSheet customizeBottomSheet = CustomizeBottomSheet.newInstance(partyLedger.realmGet$name(),
                                    "You cannot create " + type + " invoice. The credit limit of " + partyLedger.realmGet$name()
                                            + " " + Utils.formatCommaSeparatedDecimalNumber(context, partyLedger.realmGet$creditLimit()) +
                                            " is exceeded. \n(Current: " + Utils.formatCommaSeparatedDecimalNumber(context, totalOutstandingAmount) + ")", true
                                    , true, "OK", "", true);
                            customizeBottomSheet.setCancelable(true);
                            customizeBottomSheet.show(fragmentManager, CreateInvoiceActivity.class.getName());
                        }
                    }
                }
            } else {
                ledgerCreditLimit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Locks or unlocks every entry field. Enabling focuses the party field and shows the keyboard;
     * disabling also removes focusability and hides the keyboard.
     */
    private void setEnabled(final boolean enabled) {
        if (enabled) {
            ledgerNameTxt.requestFocus();
            Utils.showKeyboard(this, ledgerNameTxt);
            salesAccountType.setFocusable(true);
        } else {
            ledgerNameTxt.setFocusable(false);
            salesAccountType.setFocusable(false);
            voucherNoView.setFocusable(false);
            // The keyboard is kept hidden for the locked screen.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            Utils.hideKeyboard(this, ledgerNameTxt);
        }
        ledgerNameTxt.setEnabled(enabled);
        supplierReferenceInvoiceNumber.setEnabled(enabled);
        costCenterListView.setEnabled(enabled);
        salesAccountType.setEnabled(enabled);
        voucherType.setEnabled(enabled);
        voucherClassAutoComplete.setEnabled(enabled);
        elveZaPOSDetailsView.setIsEnabled(enabled);
        priceLevelView.setEnabled(enabled);
        voucherNoView.setEnabled(enabled);
        voucherNoInputLayout.setEnabled(enabled);
        voucherNoView.setFocusable(enabled);
        supplierReferenceInvoiceNumberLayout.setEnabled(enabled);
        dateLayout.setEnabled(enabled);
        dateInputLayout.setEnabled(enabled);
        dateText.setEnabled(enabled);
        narrationInputView.setEnabled(enabled);
    }

    /**
     * The manager is made once and reused; a denied permission closes the screen with a message
     * that vouchers need location permission.
     */
    private void getLocation() {
        if (locationManager == null)
            locationManager = new LocationManager();
        locationManager.getLocation(this, this, permissionDenied -> {
            if (permissionDenied) {
                Toast.makeText(context, "Location permissions required to create vouchers!", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    /**
     * Saved invoices simply close. Discard sets allowBackPress and goes through onBackPressed
     * again, which then closes; Save starts the normal save with all its checks.
     */
    private void askConfirmation() {
        if ("invoice_update".equalsIgnoreCase(operation)) {
            finish();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        // Only new invoices get a message; other operations show the title alone.
        String dialogMessage = "invoice_add".equalsIgnoreCase(operation) ? "You have created an invoice. Do you want to save?" : null;
        builder.setMessage(dialogMessage)
                .setTitle("Confirmation")
                .setNegativeButton("Discard", (dialog, id) -> {
                    if (Utils.isActivityRunning(this)) {
                        dialog.dismiss();
                        allowBackPress = true;
                        onBackPressed();
                    }
                }).setPositiveButton("Save", (dialog, id) -> {
            if (Utils.isActivityRunning(this))
                dialog.dismiss();
            createUpdateInvoice();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Know-more links always open the sheet with its explanation, for admins and others alike.
     */
    @OnClick({R.id.iconKnowMoreIv, R.id.how_to_book_entry_message})
    public void onKnowMore() {
        Utils.logOptionalEntriesEvent("LearnOptionalEntry", type + " Invoice");
        openOptionalSettingBottomSheet(true);
    }

    @OnClick(R.id.date_layout)
    public void clickedDate() {
        openCalendarDialog();
    }

    /**
     * The picked day is stored at the start of that day in the device's zone, so the time of day
     * is dropped: any moment on a day becomes its midnight.
     */
    private void openCalendarDialog() {
        if (Utils.isActivityRunning(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                DialogFragment newFragment = DatePickerFragment.getInstance(selectedMillis -> {
                    DateTime dateWithoutTime = new DateTime(selectedMillis).withTimeAtStartOfDay();
                    invoiceDate = dateWithoutTime.getMillis();
                    Utils.logEntryDateEvent(type, invoiceDate);
                    dateText.setText((DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoiceDate)));
                }, currentDate, true);
                newFragment.show(fragmentManager, "datePicker");
            }
        }
    }

    /**
     * Counts top-button taps and marks the tap so OnAddItem does not log a second event for it.
     */
    public void OnAddMoreItem(View view) {
        addMoreItemTopCount++;
        Map<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("Type", type + " Invoice");
        eventProperties.put("ItemCount", addMoreItemTopCount);
        Analytics.logEvent("AddMoreTop", eventProperties);
        addMoreItemTop = true;
        OnAddItem(view);
    }

    /**
     * Starts the item screen after checking godown permission, a valid party and, when shown, a
     * valid price list.
     */
    public void OnAddItem(View view) {
        Map<String, Object> eventProperties = new HashMap<>();
        if (!Utils.isNotEmpty(Godown.getGodownListPermitted(type, realm, context))) {
            Toast.makeText(context, "You dont have permission to add item. Please contact owner", Toast.LENGTH_SHORT).show();
        } else if (!ledgerNameTxt.isSelectedItemValid()) {
            ledgerNameTxt.requestFocus();
            Toast.makeText(context, "Please select the ledger first", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Price level is cleared first so a hidden field or a non price-list setup sends an
            // empty value.
            priceLevel = "";
            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))) {
                if (priceLevelView.getVisibility() == View.VISIBLE) {
                    if (!priceLevelView.isSelectedItemValid()) {
                        priceLevelView.requestFocus();
                        priceLevel = "";
                        Toast.makeText(context, "Please select price list", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        priceLevel = priceLevelView.getText();
                    }
                }
            }
            // Fast mode, stored per company, opens the quick list screen instead of the detailed
            // one.
            final boolean fastMode =
                    LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_fast_mode_setting", false);
            Intent intent;
            if (fastMode) {
                intent = new Intent(this, ItemEntryListActivity.class);
            } else {
                intent = new Intent(this, AddItemEntryWithTaxActivity.class);
            }
            // The party name, type, price list, invoice date and voucher class go to the item
            // screen, which uses them for rates and taxes.
            String customerId = ledgerNameTxt.getText();
            if (Utils.isNotEmpty(customerId)) {
                intent.putExtra("customerId", customerId);
            }
            intent.putExtra("type", type);
            intent.putExtra("priceLevel", priceLevel);
            intent.putExtra("date", invoiceDate);
            intent.putExtra("voucherClass", voucherClass);
            // Events: AddMoreHome with a running count when items exist, else AddItem with the
            // entry mode.
            if (!addMoreItemTop) {
                eventProperties.put("Type", type + " Invoice");
                if (invoice.items != null && invoice.items.size() > 0) {
                    eventProperties.put("ItemCount", ++addMoreItemHomeCount);
                    Analytics.logEvent("AddMoreHome", eventProperties);
                } else {
                    eventProperties.put("Mode", fastMode ? "Fast" : "Normal");
                    Analytics.logEvent("AddItem", eventProperties);
                }
            }
            // The reply arrives in onActivityResult under ADD_ITEM.
            startActivityForResult(intent, ADD_ITEM);
        }
        // Reset so the next tap logs its own event.
        addMoreItemTop = false;
    }

    @OnClick(R.id.create_invoice)
    public void createUpdateInvoice() {
        if (isValid()) {
            setInvoiceData();
            // Missing buyer and consignee details are filled from the party ledger.
            if (this.invoice.buyerDetail == null) {
                this.invoice.buyerDetail = BuyerConsigneeDetail.getBuyerConsigneeDetail(null, partyLedger,
                        this.invoice.partyId, isInternational, true);
            }
            if (this.invoice.consigneeDetail == null) {
                this.invoice.consigneeDetail = BuyerConsigneeDetail.getBuyerConsigneeDetail(null, partyLedger,
                        this.invoice.partyId, isInternational, false);
            }
            // When narration is shown the creator is appended: narration "Urgent" by user ops
            // becomes "Urgent", a blank line, then "Created by ops"; an empty narration gets the
            // creator line alone.
            if (CompanySetting.shouldShowNarration(companyObject)) {
                if (invoice.narration == null) {
                    invoice.narration = "";
                } else if (Utils.isNotEmpty(invoice.narration)) {
                    invoice.narration += "\n\n";
                }
                if (currentUser != null && Utils.isNotEmpty(currentUser.userName)) {
                    invoice.narration += "Created by " + currentUser.userName;
                }
            }
            // The invoice is inserted only when looking up its id ends in ERROR; a SUCCESS or
            // LOADING result does nothing here.
            presenter.getEntry(invoice._id).observe(this, listResource -> {
                if (listResource.getStatus() == Status.ERROR)
                    createInvoiceEntry();
            });
        } else {
            // These checks repeat parts of isValid to choose the message; voucher number and
            // credit limit failures were already reported inside isValid.
            boolean zeroAmountCreationEnabled = InvoiceSettings.isZeroValueCreationEnabled(companyObject);
            boolean canCreateEntry = Utils.isNotEmpty(invoice.charges) || Utils.isNotEmpty(invoice.items);
            if (!ledgerNameTxt.isSelectedItemValid()) {
                ledgerNameTxt.setErrorMessage("Please select Ledger");
                ledgerNameTxt.requestFocus();
            } else if (DataEntrySetting.allowVoucherType(companyObject) && !voucherType.isSelectedItemValid()) {
                voucherType.setErrorMessage("Please select Voucher type");
                voucherType.requestFocus();
            } else if (!salesAccountType.isSelectedItemValid()) {
                salesAccountType.setErrorMessage("Please select " + salesAccountType.getHint());
                salesAccountType.requestFocus();
            } else if (!Utils.isNotEmpty(dateText.getText().toString())) {
                dateInputLayout.setErrorEnabled(true);
                dateInputLayout.setError("Please select date");
                dateText.requestFocus();
            } else if (!canCreateEntry) {
                Toast.makeText(context, "Please add an item or an additional ledger", Toast.LENGTH_LONG).show();
            } else if (!zeroAmountCreationEnabled && totalAmount <= 0) {
                Toast.makeText(context, "Amount should be greater than 0", Toast.LENGTH_LONG).show();
            } else if (isPosEntry) {
                if (response == null) {
                    Toast.makeText(context, "Please select at least one payment method", Toast.LENGTH_LONG).show();
                } else {
                    double paymentAmount = 0;
                    PosDetail cashDetail = response.getCash();
                    if (cashDetail != null) {
                        paymentAmount += cashDetail.realmGet$amount();
                    }
                    PosDetail chequeDetail = response.getCheque();
                    if (chequeDetail != null) {
                        paymentAmount += chequeDetail.realmGet$amount();
                    }
                    PosDetail cardDetail = response.getCard();
                    if (cardDetail != null) {
                        paymentAmount += cardDetail.realmGet$amount();
                    }
                    if (paymentAmount != totalAmount) {
                        Toast.makeText(context, "Payment amount does not match invoice total", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Checks the form and returns true only when every rule passes. It has side effects: it copies
     * the party name, sets number errors, may show the credit limit sheet, and may trim the
     * payment split.
     */
    private boolean isValid() {
        invoice.partyId = ledgerNameTxt.getText();

        String voucherNo = Utils.getStringFromEditText(voucherNoView);
        // With duplicates prevented a number is required and must not be taken; otherwise any old
        // error is cleared.
        if (preventDuplicate) {
            if (!Utils.isNotEmpty(voucherNo)) {
                voucherNoInputLayout.setErrorEnabled(true);
                voucherNoInputLayout.setError("Please enter voucher number.");
                voucherNoView.requestFocus();
                return false;
            } else if (isVoucherNoExist) {
                voucherNoInputLayout.setErrorEnabled(true);
                voucherNoInputLayout.setError("Voucher No. already exist.");
                voucherNoView.requestFocus();
                return false;
            } else {
                voucherNoInputLayout.setErrorEnabled(false);
            }
        } else {
            voucherNoInputLayout.setErrorEnabled(false);
        }

        boolean isDateValid = Utils.isNotEmpty(dateText.getText().toString());
        // An empty cost centre is accepted; only typed text must match the list.
        boolean isCostCenterValid = true;
        if (DataEntrySetting.isCostCenterEnabled(companyObject) && Utils.isNotEmpty(costCenterListView.getText()))
            isCostCenterValid = costCenterListView.isSelectedItemValid();
        boolean isVoucherTypeValid = true;
        if (DataEntrySetting.allowVoucherType(companyObject))
            isVoucherTypeValid = voucherType.isSelectedItemValid();
        // This invoice plus what the party already owes must stay within the limit: 70,000
        // outstanding and a 40,000 invoice against a 100,000 limit gives 110,000 and fails.
        double totalCurrentEntryAmount = totalOutstandingAmount + totalAmount;
        if (DataEntrySetting.shouldRestrictOnCreditLimit(context) && "Sales".equalsIgnoreCase(type)) {
            if (partyLedger != null && partyLedger.realmGet$creditLimit() > 0 &&
                    totalCurrentEntryAmount > partyLedger.realmGet$creditLimit()) {
                showExceedCreditLimitBottomSheet(totalCurrentEntryAmount);
                return false;
            }
        }
        boolean isPriceValid = true;
        // The price list must be a valid pick only while its field is shown.
        if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))) {
            if (priceLevelView.getVisibility() == View.VISIBLE)
                isPriceValid = priceLevelView.isSelectedItemValid();
        }
        boolean isValidPayment = true;
        if (isPosEntry) {
            if (response != null) {
                // In single payment mode only the cash part is kept, both in the split and on
                // screen.
                boolean isMultiPaymentMode = getIsMultiPaymentMode();
                PosDetail cashDetail = response.getCash();
                if (!isMultiPaymentMode) {
                    response = response.copy(cashDetail, null, null);
                    elveZaPOSDetailsView.updatePOSDetailList(Collections.singletonList(cashDetail));
                }
                // The payments, once rounded as the total is, are compared with totalAmount.
                double totalPay = 0;
                if (cashDetail != null)
                    totalPay += cashDetail.realmGet$amount();
                PosDetail chequeDetail = response.getCheque();
                if (chequeDetail != null)
                    totalPay += chequeDetail.realmGet$amount();
                PosDetail cardDetail = response.getCard();
                if (cardDetail != null)
                    totalPay += cardDetail.realmGet$amount();

                // The payments, rounded as the total is, must equal the invoice total. For example,
                // cash 500 plus card 300 passes only for a total of 800. With no response at all, a
                // POS entry is always invalid.
                if (Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, totalPay) != totalAmount) {
                    isValidPayment = false;
                }
            } else {
                // A POS entry with no split at all fails.
                isValidPayment = false;
            }
        }
        boolean zeroAmountCreationEnabled = InvoiceSettings.isZeroValueCreationEnabled(companyObject);
        boolean canCreateEntry = Utils.isNotEmpty(invoice.charges) || Utils.isNotEmpty(invoice.items);
        // Zero totals pass only when the company allows zero value entries, and an entry needs at
        // least one item or charge.
        return ledgerNameTxt.isSelectedItemValid() && isDateValid &&
                (zeroAmountCreationEnabled || totalAmount > 0) && canCreateEntry &&
                salesAccountType.isSelectedItemValid() && isCostCenterValid && isPriceValid && isVoucherTypeValid && isValidPayment;
    }

    /**
     * Sorts charges, logs the save, stores the invoice locally, then sends it when online; offline
     * it goes straight to the share sheet.
     */
    private void createInvoiceEntry() {

        invoice.charges = SortChangeEntryKt.getSortedChargeList(invoice.charges);

        Utils.logClevertapEntrySaveEvent(type + " Invoice", invoice.total,
                Utils.getStringFromEditText(narrationInputView));
        presenter.insertEntry(invoice)
                .observe(this, person -> {
                    switch (person.getStatus()) {
                        // A failed local insert shows a message and stops; nothing is sent.
                        case ERROR:
                            Toast.makeText(context, "There is an issue. Please contact us.", Toast.LENGTH_SHORT).show();
                            hideProgressBar();
                            break;
                        case LOADING:
                            break;
                        case SUCCESS:
                            // Save is hidden and the progress bar blocks back until
                            // onInvoiceItemSuccess or onCreateInvoiceFailure arrives.
                            if (NetworkUtils.isNetworkConnected(context)) {
                                showProgressBar();
                                save.setVisibility(View.GONE);
                                InvoiceEntryRequest invoiceEntryRequest = new InvoiceEntryRequest();
                                invoiceEntryRequest.companyId = companyObject.realmGet$companyId();
                                invoiceEntryRequest.entries = Collections.singletonList(invoice);
                                UIUtils.hideKeyboardImplicit(this);
                                elveZaServiceV2.createInvoiceEntry(companyObject.realmGet$subscriptionId(), invoiceEntryRequest, this);
                            } else {
                                showShareBottomSheet();
                            }
                            break;
                    }
                });
    }

    /**
     * Copies the fields and computed totals into the invoice. It runs before each save and after
     * every item change, so values set here reflect the latest call.
     */
    private void setInvoiceData() {

        invoice.type = type;
        // A valid selected voucher type wins; otherwise the voucher type named after type is used,
        // which may be null.
        if (voucherTypeSetting && voucherType.isSelectedItemValid()) {
            customType = voucherType.getText();
            invoice.customType = customType;
        } else {
            invoice.customType = getCustomTypeName();
        }
        invoice.partyId = ledgerNameTxt.getText();
        invoice.accountLedgerName = salesAccountType.getText();
        // An empty reference keeps any value set earlier.
        if (supplierReferenceInvoiceNumber.getText() != null) {
            String string = supplierReferenceInvoiceNumber.getText().toString().trim();
            if (Utils.isNotEmpty(string)) {
                invoice.referenceNumber = string;
            }
        }

        // Price level is stored only for a valid pick in a shown price list field.
        priceLevel = "";
        if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))) {
            if (priceLevelView.getVisibility() == View.VISIBLE) {
                if (priceLevelView.isSelectedItemValid()) {
                    priceLevel = priceLevelView.getText();
                    invoice.priceLevel = priceLevel;
                }
            }
        }

        invoice.date = invoiceDate;

        // Pos Details
        if (isPosEntry && response != null) {
            // In single mode the cash part is set to the full total and other modes are dropped;
            // multi mode keeps cash, cheque and card as entered.
            boolean isMultiPayment = getIsMultiPaymentMode();
            RealmList<PosDetail> posDetails = new RealmList<>();
            PosDetail cash = response.getCash();
            if (cash != null) {
                if (!isMultiPayment) {
                    cash.realmSet$amount(totalAmount);
                }
                posDetails.add(cash);
            }
            if (isMultiPayment) {
                PosDetail cheque = response.getCheque();
                if (cheque != null) {
                    posDetails.add(cheque);
                }
                PosDetail card = response.getCard();
                if (card != null) {
                    posDetails.add(card);
                }
            }
            invoice.posDetails = posDetails;
        }
        // New invoices start as Open; a stored status is kept.
        if (!Utils.isNotEmpty(invoice.status)) {
            invoice.status = "Open";
        }
        // The stored total is rounded to the data entry digits setting.
        invoice.total = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, totalAmount);
        invoice.narration = narrationInputView.getText().toString();
        invoice.costCenterName = costCenterListView.getText();
        // A typed number becomes the custom id; for parties with isBillWiseOff a single New Ref
        // bill entry for the full total is created.
        String customId = Utils.getStringFromEditText(voucherNoView);
        if (Utils.isNotEmpty(customId)) {
            invoice.customId = customId;

            // set bill entries
            if (partyLedger != null && partyLedger.realmGet$isBillWiseOff()) {
                RealmList<BillEntry> billEntries = new RealmList<>();
                BillEntry billEntry = new BillEntry();
                billEntry.realmSet$customId(customId);
                billEntry.realmSet$billType("New Ref");
                billEntry.realmSet$amount(invoice.total);
                if (invoice.billEntries == null) invoice.billEntries = new RealmList<>();
                billEntries.add(billEntry);
                invoice.billEntries = billEntries;
            }
        }
        // New invoices get company, user and creation fields; since this runs on every recompute,
        // createdAt ends up as the time of the last call. Saved ones get updatedAt.
        if ("invoice_add".equalsIgnoreCase(operation)) {
            if (currentUser != null) {
                invoice.companyId = companyObject.realmGet$companyId();
                invoice.userId = currentUser.id;
                invoice.userName = currentUser.userName;
                invoice.createdAt = new DateTime().getMillis();
                invoice.userEmail = currentUser.email;
                invoice.isMailSent = false;
            }
        } else if ("invoice_update".equalsIgnoreCase(operation)) {
            invoice.updatedAt = new DateTime().getMillis();
        }
        // Set State
        SearchRequest searchRequest = new SearchRequest();
        // The party's contact state becomes both the state name and the place of supply.
        searchRequest.partyId = invoice.partyId;
        Customer customer = CustomerDao.getByName(realm, searchRequest);
        if (customer != null && customer.realmGet$contact() != null) {
            invoice.partyStateName = customer.realmGet$contact().realmGet$state();
            invoice.placeOfSupply = customer.realmGet$contact().realmGet$state();
        }
        // The company's GSTIN and state travel with the entry.
        if (companyObject != null) {
            invoice.companyGstIn = Utils.getCompanyGstIn(companyObject.realmGet$companyId(), null);
            invoice.companyGstState = companyObject.realmGet$state();
        }
    }

    /**
     * Voucher type for type by name, else by reserved name; null when neither exists.
     */
    @Nullable
    private String getCustomTypeName() {
        VoucherType voucherTypeByName = VoucherTypeDao.getVoucherTypeByName(realm, type);
        String name = null;
        if (voucherTypeByName != null) {
            name = voucherTypeByName.realmGet$name();
        } else {
            voucherTypeByName = VoucherTypeDao.getVoucherTypeByReservedName(realm, type);
            if (voucherTypeByName != null) {
                name = voucherTypeByName.realmGet$name();
            }
        }
        return name;
    }

    /**
     * Resolves a voucher type name, using the one named after type when null, by name and then by
     * reserved name.
     */
    @Nullable
    private VoucherType getVoucherType(@Nullable String selectedVoucherType) {
        if (selectedVoucherType == null) {
            selectedVoucherType = getCustomTypeName();
        }
        VoucherType voucherType = VoucherTypeDao.getVoucherTypeByName(realm, selectedVoucherType);
        if (voucherType == null)
            return VoucherTypeDao.getVoucherTypeByReservedName(realm, selectedVoucherType);
        return VoucherTypeDao.getVoucherTypeByName(realm, selectedVoucherType);
    }

    /**
     * Not Applicable sits at index 0, so class i is at i + 1, and the previously picked class
     * keeps its place: classes A and B with B picked give Not Applicable, A, B and position 2.
     */
    private void getVoucherClass(final String selectedVoucherType) {
        voucherClasses.clear();
        voucherClasses.addAll(VoucherTypeDao.getVoucherClassList(realm, selectedVoucherType));
        List<String> classList = new ArrayList<>();
        classList.add("Not Applicable");
        String voucherClassName = this.voucherClass != null ? this.voucherClass.realmGet$name() : null;
        int position = 0;
        if (Utils.isNotEmpty(voucherClasses)) {
            for (int i = 0; i < voucherClasses.size(); i++) {
                VoucherClass voucherClass = voucherClasses.get(i);
                if (voucherClass != null && voucherClass.realmGet$name() != null) {
                    classList.add(voucherClass.realmGet$name());
                    if (voucherClass.realmGet$name().equalsIgnoreCase(voucherClassName)) {
                        position = (i + 1);
                    }
                }
            }
        }
        setAdapter(classList, voucherClassAutoComplete, position);
    }

    /**
     * Sets the number field from the voucher type: prevented duplicates make it required and
     * checked; manual, none, empty or Automatic (Manual Override) make it optional and editable;
     * any other method disables it.
     */
    private void getNumberingMethod() {
        VoucherType voucherType = getVoucherType(customType);
        if (voucherType != null && voucherType.realmGet$preventDuplicates()) {
            preventDuplicate = true;
            voucherNoInputLayout.setHint(getString(R.string.voucher_number));
            checkAndEnabledVoucherNo(true);
        } else if (voucherType != null && (!Utils.isNotEmpty(voucherType.realmGet$numberingMethod()) ||
            "manual".equalsIgnoreCase(voucherType.realmGet$numberingMethod()) ||
            "none".equalsIgnoreCase(voucherType.realmGet$numberingMethod()) ||
            "Automatic (Manual Override)".equalsIgnoreCase(voucherType.realmGet$numberingMethod()))) {
            if (preventDuplicate) {
                preventDuplicate = false;
            }
            voucherNoInputLayout.setHint(getString(R.string.voucher_number_optional));
            checkAndEnabledVoucherNo(true);
        } else {
            if (preventDuplicate) {
                preventDuplicate = false;
            }
            voucherNoInputLayout.setHint(getString(R.string.voucher_number_optional));
            checkAndEnabledVoucherNo(false);
        }
    }

    /**
     * Clears any error, then enables or disables the number row.
     */
    private void checkAndEnabledVoucherNo(final boolean isEnabled) {
        if (voucherNoInputLayout.isErrorEnabled()) {
            voucherNoInputLayout.setErrorEnabled(false);
        }
        // Enabled: editable only on new invoices, where the text is also cleared, and focused.
        if (isEnabled) {
            voucherNoInputLayout.setEnabled(!"invoice_update".equalsIgnoreCase(operation));
            warning.setVisibility(View.GONE);
            if (!"invoice_update".equalsIgnoreCase(operation)) {
                voucherNoView.setText("");
            }
            voucherNoView.requestFocus();
            voucherNoLayout.setVisibility(View.VISIBLE);
            voucherNoInputLayout.setBoxBackgroundColor(Color.TRANSPARENT);
        } else {
            // Disabled: greyed with a warning unless the invoice already has a custom id to show.
            voucherNoInputLayout.setEnabled(false);
            voucherNoLayout.setVisibility(View.VISIBLE);
            if (Utils.isNotEmpty(invoice.customId) && !Utils.matchFoundForCustomId(invoice.customId)) {
                voucherNoInputLayout.setBoxBackgroundColor(Color.TRANSPARENT);
                warning.setVisibility(View.GONE);
            } else {
                voucherNoInputLayout.setBoxBackgroundColor(context.getResources().getColor(R.color.black_almost));
                warning.setVisibility(View.VISIBLE);
            }
        }
        // New invoices never keep text in a disabled field.
        if (!voucherNoInputLayout.isEnabled() && !"invoice_update".equalsIgnoreCase(operation)) {
            voucherNoView.setText("");
        }
    }

    private void initializeEntryLocationIfNull() {
        if (invoice.entryLocation == null) {
            invoice.entryLocation = new EntryLocation();
        }
    }

    /**
     * Opens the Add Ledger sheet with the ledgers not yet used, once the party is valid; hasItem
     * tells the sheet whether item-based ledgers can apply.
     */
    public void OnAddLedger(View view) {
        if (ledgerNameTxt.isSelectedItemValid()) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fm = getSupportFragmentManager();
                if (fm.isStateSaved()) {
                    return;
                }
                createTaxLedgersList();
                Analytics.logEvent("LedgerDetail", "Type", type + " Invoice");
                boolean hasItem = invoice != null && Utils.isNotEmpty(invoice.items);
                AddLedgerBottomSheetFragment sheetFragment = AddLedgerBottomSheetFragment.newInstance(new ArrayList<>(taxLedgersSet), false, hasItem);
                sheetFragment.setListener(this);
                sheetFragment.show(fm, CreateInvoiceActivity.class.getName());
            }
        } else {
            Toast.makeText(context, "Please select the ledger first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the offered ledgers only when the set is empty, so once every name has been taken the
     * next call refills the full list.
     */
    private void createTaxLedgersList() {
        if (taxLedgersSet.isEmpty()) {
            taxLedgersSet.addAll(Utils.getAddedTaxLedgerList());
        }
    }

    @Override
    public void onLedgerDeleteClick(LedgerTax ledgerTaxObject) {
        if (!"invoice_update".equalsIgnoreCase(operation)) {
            deleteTaxLedgerConfirmation(ledgerTaxObject);
        } else {
            Toast.makeText(context, "You can not delete any ledger", Toast.LENGTH_SHORT).show();
        }
    }

    private void deleteTaxLedgerConfirmation(LedgerTax ledgerTax) {
        if (Utils.isActivityRunning(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setMessage("Do you want to remove this tax ledger?")
                .setTitle("Are you sure?")
                .setNegativeButton(R.string.cancel, (dialog, id) -> {
                    if (Utils.isActivityRunning(this)) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Yes", (dialog, id) -> {
                    if (Utils.isActivityRunning(this)) {
                        // User clicked Yes button
                        dialog.dismiss();
                    }
                    deleteLedgerTax(ledgerTax);
                });
            builder.create().show();
        }
    }

    /**
     * Removes a ledger, offers it again, restores item taxes from their snapshots, and recomputes
     * GST and totals.
     */
    private void deleteLedgerTax(LedgerTax ledgerTax) {

        if (Utils.isNotEmpty(addedTaxLedgerList)) {
            addedTaxLedgerList.remove(ledgerTax.ledger);
        }
        if (Utils.isNotEmpty(ledgerTaxes)) {
            ledgerTaxes.remove(ledgerTax);
        }
        // The name is put back only into a non-empty set; an empty set is refilled in full by
        // createTaxLedgersList anyway.
        if (Utils.isNotEmpty(taxLedgersSet)) {
            taxLedgersSet.add(ledgerTax.ledger);
        }
        // The ledger's GST rates go too, so the next recompute adds no GST for it.
        additionalLedgerGstMap.remove(ledgerTax.ledger);
        elveZaLedgerEntryView.setAdapter(ledgerTaxes);

        // Item taxes are reset from the clones taken when each item was added or edited, undoing
        // changes made for the removed ledger.
        if (Utils.isNotEmpty(invoice.items)) {

            // update tax list in entry items
            for (ItemEntry itemEntry : invoice.items) {
                List<TaxEntry> unmodifiedTaxes = unmodifiedTaxesMap.get(itemEntry.realmGet$name());
                if (Utils.isNotEmpty(unmodifiedTaxes)) {
                    itemEntry.realmGet$taxes().clear();
                    itemEntry.realmGet$taxes().addAll(Utils.cloneItemTaxEntries(unmodifiedTaxes));
                }
            }
        }
        // GST is worked out for the stored date when set, else for the screen's date.
        long invoiceDate = this.invoiceDate;
        if (invoice != null && invoice.date > 0) {
            invoiceDate = invoice.date;
        }

        additionalLedgerGstVM.calculateGstForAdditionalAccount(context, invoiceDate, realm, companyObject, partyLedger,
            ledgerTaxes, invoice.items, invoice.charges, nf, netAmount, additionalLedgerGstMap).observe(this, listResource -> {
            switch (listResource.getStatus()) {
                case ERROR:
                    addCharges(null);
                    break;
                case LOADING:
                    additionalLedgerGstMap.clear();
                    break;
                case SUCCESS:
                    additionalLedgerGstMap.putAll(additionalLedgerGstVM.additionalLedgerGstMap);
                    addCharges(listResource.getData());
                    break;
            }
        });
        // These write the total as it is now; the observer's recompute later updates totalAmount
        // and setView writes it again.
        invoice.total = totalAmount;
        grossTotalView.setTextAmount(totalAmount);
    }

    @Override
    public void onGetLocationSuccess(Location location, String address) {
        if (Utils.isMockLocation(location)) {
            Utils.intentToMockLocationSetting(this, "You have to disable mock location.(Settings -> Develop Options -> Select nothing in mock location app)");
            elveZaUserDetailView.setVisibility(View.GONE);
        } else {
            initializeEntryLocationIfNull();
            invoice.entryLocation.realmSet$address(address);
            invoice.entryLocation.realmSet$latitude(location.getLatitude());
            invoice.entryLocation.realmSet$longitude(location.getLongitude());
            setUserDetail(address);
            elveZaUserDetailView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetLocationFailed(final int errorCode, final String errorMessage, final int count) {
        if (503 == errorCode)
            Toast.makeText(context, "Please connect to internet for fetching Location", Toast.LENGTH_LONG).show();

        initializeEntryLocationIfNull();
        invoice.entryLocation.realmSet$errorWarning(getString(R.string.location_error));
        setUserDetail(invoice.entryLocation.realmGet$errorWarning());
        elveZaUserDetailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOrderItemClickListener(ItemEntry itemEntry) {
        if ("invoice_update".equalsIgnoreCase(operation)) {
            return;
        }
        if (!ledgerNameTxt.isSelectedItemValid()) {
            ledgerNameTxt.requestFocus();
            return;
        }

        priceLevel = "";
        if("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && priceLevelView.getVisibility() == View.VISIBLE) {
            if (!priceLevelView.isSelectedItemValid()) {
                priceLevelView.requestFocus();
                priceLevel = "";
                Toast.makeText(context, "Please select price list", Toast.LENGTH_SHORT).show();
                return;
            }
            priceLevel = priceLevelView.getText();
        }

        // Editing needs the item list and a party name.
        if (null != invoice && null != invoice.items) {
            if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
                // The item's position is sent so the reply can replace or remove the same entry.
                // Fast mode edits in a dialog that reports through onUpdateClicked; otherwise the
                // detail screen replies through onActivityResult with UPDATE_ITEM.
                int index = invoice.items.indexOf(itemEntry);
                boolean fastModeSetting = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_fast_mode_setting", false);
                if(fastModeSetting){
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    AddItemEntryWithTaxFragment addItemEntryFragment =
                            AddItemEntryWithTaxFragment.newInstance(ledgerNameTxt.getText(), type, priceLevel, invoiceDate, itemEntry, itemEntry.realmGet$unit(), true, index, true);
                    addItemEntryFragment.setListener(this);
                    addItemEntryFragment.show(ft, "dialog");
                } else {
                    Intent intent = new Intent(this, AddItemEntryWithTaxActivity.class);
                    String ledgerName = ledgerNameTxt.getText();
                    if (Utils.isNotEmpty(ledgerName)) {
                        intent.putExtra("customerId", ledgerName);
                    }
                    intent.putExtra("type", type);
                    intent.putExtra("priceLevel",priceLevel);
                    intent.putExtra("isUpdate", true);
                    intent.putExtra("item", itemEntry);
                    intent.putExtra("date", invoiceDate);
                    intent.putExtra("index", index);
                    intent.putExtra("voucherClass", voucherClass);
                    startActivityForResult(intent, UPDATE_ITEM);
                }
            } else {
                Toast.makeText(context, "Please select the ledger first", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Sorry. Couldn't select item", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onInvoiceItemSuccess(final InvoiceEntryResponse invoiceEntryResponse) {
        if (invoiceEntryResponse == null) {
            showShareBottomSheet();
            return;
        }
        List<InvoiceEntry> invoices = invoiceEntryResponse.entries;
        if (Utils.isNotEmpty(invoices)) {
            invoice = invoiceEntryResponse.entries.get(0);
            presenter.insertEntries(invoices).observe(this, resource -> {
                switch (resource.getStatus()) {
                    case ERROR:
                    case SUCCESS:
                        showShareBottomSheet();
                        break;
                }
            });
        } else {
            showShareBottomSheet();
        }
    }

    @Override
    public void onCreateInvoiceFailure(final String response) {
        showShareBottomSheet();
    }

    /**
     * Ends the save: hides progress, locks the fields, and offers sharing.
     */
    private void showShareBottomSheet() {
        hideProgressBar();
        setEnabled(false);

        StringBuilder title = new StringBuilder();
        StringBuilder body = new StringBuilder();

        body.append("Do you want to share the ");

        // Any type other than Sales is worded Purchase: Sales gives the title "Sales Invoice
        // Created Successfully" and the body "Do you want to share the sales invoice ?".
        if ("Sales".equalsIgnoreCase(type)) {
            title.append("Sales");
            body.append("Sales".toLowerCase());
        } else {
            title.append("Purchase");
            body.append("Purchase".toLowerCase());
        }

        body.append(" invoice ?");
        title.append(" Invoice Created Successfully");

        if (Utils.isActivityRunning(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.isStateSaved())
                TransactionSuccessfulShareBottomSheet.getInstance(title.toString(), body.toString())
                        .show(fragmentManager, CreateInvoiceActivity.class.getSimpleName());
        }
    }

    /**
     * Reports RESULT_OK to the caller and closes.
     */
    private void closeProgressAndFinish() {
        hideProgressBar();

        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * First entry is the current choice: customType, then the invoice's stored type, then the
     * voucher type named after type, then type itself. Children of type follow without repeats, so
     * preselecting position 0 keeps the current choice.
     */
    public void formatVoucherTypeList() {
        List<String> voucherTypes = new ArrayList<>();
        if (Utils.isNotEmpty(customType)) {
            voucherTypes.add(customType);
        } else if (Utils.isNotEmpty(invoice.customType)) {
            voucherTypes.add(invoice.customType);
        } else {
            String customTypeName = getCustomTypeName();
            if (Utils.isNotEmpty(customTypeName)) {
                voucherTypes.add(customTypeName);
            } else {
                voucherTypes.add(type);
            }
        }
        List<String> voucherTypeList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList(type));
        if (Utils.isNotEmpty(voucherTypeList)) {
            for (String typeName : voucherTypeList) {
                if (!voucherTypes.contains(typeName)) {
                    voucherTypes.add(typeName);
                }
            }
        }
        this.voucherTypeList.clear();
        this.voucherTypeList.addAll(voucherTypes);
    }

    /**
     * Builds the PDF request for PDF or PRINT and returns null for any other mode. Thermal
     * printing builds its elements first, since that step resizes pageSize, which is then copied
     * into the request.
     */
    private ShareRequest performShareAction(final boolean isBTPrinter) {
        ShareRequest shareRequest = new ShareRequest();

        if (null != sharePrintAction) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequest.printFile = true;
                    if (isBTPrinter) {
                        ShareRequest.getThermalPrinterShareRequest(shareRequest);
                        shareRequest.elements = getElementsForThermalPrinter();
                        shareRequest.pageSize = this.pageSize;
                    } else
                        shareRequest.elements = getElements();
                } else {
                    shareRequest.elements = getElements();
                }
                // Header, subject, file name, body text and email are filled for every PDF
                // request.
                shareRequest.fileHeader = getFileHeader();
                shareRequest.subject = getSubject();
                shareRequest.fileName = getFileName();
                shareRequest.extraText = getExtraText();
                shareRequest.numbers = null;
                shareRequest.extraEmail = getExtraEmail();
                return shareRequest;
            }
        }
        return null;
    }

    /**
     * A leading newline puts the value under its label; a missing value still gives one line so
     * the cell keeps its height.
     */
    private String getTermsOfPayment() {
        return invoice.orderDetail != null && invoice.orderDetail.realmGet$termsOfPayment() != null ? "\n" + invoice.orderDetail.realmGet$termsOfPayment() : "\n";
    }

    private String getTermsOfDelivery() {
        return  invoice.orderDetail != null && invoice.orderDetail.realmGet$termsOfDelivery() != null ? "\n" + invoice.orderDetail.realmGet$termsOfDelivery() : "\n";
    }

    /**
     * Party ABC yields "ABC-" plus the formatted invoice date and ".pdf"; no party gives
     * NewInvoice.
     */
    private String getFileName() {
        String name = invoice.partyId == null ? "NewInvoice" : invoice.partyId;
        return name + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.date) + ".pdf";

    }

    /**
     * Body text of the share, naming the type.
     */
    private String getExtraText() {
        return "Dear Sir/Madam," + "\n" +
                "\n" + "Please find the attached " + type + " for your reference. Please let me know if you need further details.";
    }

    /**
     * Joins named delivery notes with ", ", skipping null names: DN1, a null and DN2 give "DN1,
     * DN2". The flag stays true until the first name is added, so no comma leads.
     */
    private String getDeliveryNumberString() {
        String deliveryNumbers = "";
        boolean isCommaNeeded = true;
        if (invoice.dispatchDetail != null && Utils.isNotEmpty(invoice.dispatchDetail.realmGet$deliveryNoteList())) {
            for (OrderDeliveryItem orderDeliveryItem : invoice.dispatchDetail.realmGet$deliveryNoteList()) {
                if (orderDeliveryItem.realmGet$name() != null) {
                    if (!isCommaNeeded)
                        deliveryNumbers += ", ";
                    deliveryNumbers += orderDeliveryItem.realmGet$name();
                    isCommaNeeded = false;
                }
            }
        }
        return deliveryNumbers;
    }

    private String getSubject() {
        return type + " invoice";
    }

    /**
     * Party email for the share, looked up again by name; null when missing.
     */
    private String getExtraEmail() {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = invoice.partyId;
        Customer partyLedger = CustomerDao.getByName(realm, searchRequest);
        if (partyLedger != null && partyLedger.realmGet$contact() != null && partyLedger.realmGet$contact().realmGet$email() != null) {
            return partyLedger.realmGet$contact().realmGet$email();
        }
        return null;
    }

    /**
     * Element order: header table by type, item table, amount and tax footer, signature footer,
     * closing line. Any exception returns null instead of a partial list.
     */
    private Element[] getElements() {
        ArrayList<Element> elementArrayList = new ArrayList<>();
        try {
            if ("Sales".equalsIgnoreCase(type)) {
                elementArrayList.add(invoicePdfFormat());
            } else {
                elementArrayList.add(purchaseInvoicePdfFormat());
            }
            elementArrayList.add(itemPdfFormat(invoice.items, Utils.formatCommaSeparatedDecimalNumber(context, invoice.total, false)));
            // getPdfFooter builds the tax table before it reads totalTax, so the tax in words
            // matches the table.
            getPdfFooter(elementArrayList);
            elementArrayList.add(invoiceEntryFooterFormat());
            elementArrayList.add(getFileFooter());

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

        return elementArrayList.toArray(new Element[]{});
    }

    /**
     * Narrow-roll layout: header, item table, and a page height that fits them. A
     * DocumentException returns null.
     */
    private Element[] getElementsForThermalPrinter() {
        try {
            ArrayList<Element> elementArrayList = new ArrayList<>();
            PdfPTable prHeaderTable;
            ThermalPrinter thermalPrinterDetails = createThermalPrinterDetails();
            // Content width is the page width less 32 points, e.g. 184 for a roll of 216.
            float totalWidth = this.pageSize.getWidth() - 32;
            if ("Sales".equalsIgnoreCase(type)) {
                thermalPrinterDetails.termsOfDelivery = getTermsOfDelivery();
                // getOrderNoList runs before orderNoDate is read, since it fills that field.
                thermalPrinterDetails.buyerOrderNo = getOrderNoList();
                if (orderNoDate != null) thermalPrinterDetails.orderDateString = orderNoDate.toString();
                thermalPrinterDetails.termsOfPayment = getTermsOfPayment();
                thermalPrinterDetails.deliveryNumberString = getDeliveryNumberString();
                prHeaderTable = ThermalPrinterPdfUtils.createSalesHeader(context, thermalPrinterDetails, getConsigneeData(false), totalWidth);
            } else {
                // Purchase headers use the party block instead of order and delivery details.
                thermalPrinterDetails.partyData = getPartyData(invoice, partyLedger);
                prHeaderTable = ThermalPrinterPdfUtils.createPurchaseHeader(context, thermalPrinterDetails, totalWidth);
            }
            // The header is fixed to the content width so its height is known.
            prHeaderTable.setTotalWidth(totalWidth);
            prHeaderTable.setLockedWidth(true);
            elementArrayList.add(prHeaderTable);

            // The item table gets the thermal item list, the charges, the total and the party
            // name.
            TableInfo createItemDetailTable = ThermalPrinterPdfUtils.createItemDetailTable(context, thermalPrinterDetails, ItemThermalPrinter.getItemListForThermalPrinter(context, invoice.items, type, companyObject), createChargeListForThermalPrinter(), String.valueOf(totalAmount), ledgerNameTxt.getText(), totalWidth, 0);
            elementArrayList.addAll(createItemDetailTable.getElements());

            // Height is item table plus header plus 80 plus Utils.calculateMiscellaneousHeight,
            // and the page is replaced by one of the same width and that height.
            float totalHeight = createItemDetailTable.getTableHeight() + prHeaderTable.getTotalHeight() + 80;
            totalHeight += Utils.calculateMiscellaneousHeight(context, totalWidth);
            pageSize = new Rectangle(this.pageSize.getWidth(), totalHeight);
            return elementArrayList.toArray(new Element[]{});
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Every charge is sent with its name, amount and a tax value of 1.
     */
    private List<ChargeThermalPrinter> createChargeListForThermalPrinter() {
        List<ChargeThermalPrinter> chargeList = new ArrayList<>();
        List<ChargeEntry> chargeEntryList = SortChangeEntryKt.getSortedChargeList(invoice.charges);
        if (Utils.isNotEmpty(chargeEntryList)) {
            for (ChargeEntry chargeEntity : chargeEntryList) {
                ChargeThermalPrinter chargeDisplay = new ChargeThermalPrinter();
                chargeDisplay.chargeId = chargeEntity.realmGet$type();
                chargeDisplay.amount = chargeEntity.realmGet$taxAmount();
                chargeDisplay.tax = 1;
                chargeList.add(chargeDisplay);
            }
        }
        return chargeList;
    }

    /**
     * The custom id is passed only when Utils.matchFoundForCustomId does not match it; the e-way
     * bill number only when present.
     */
    private ThermalPrinter createThermalPrinterDetails() {
        ThermalPrinter thermalPrinter = new ThermalPrinter();
        thermalPrinter.type = this.type;
        if (invoice.customId != null && !Utils.matchFoundForCustomId(invoice.customId))
            thermalPrinter.customId = invoice.customId;

        thermalPrinter.customType = invoice.customType;
        thermalPrinter.date = invoice.date;
        thermalPrinter.isDataEntryVoucher = true;
        thermalPrinter.ewayBillNumber = invoice != null && invoice.ewayBillDetail != null && Utils.isNotEmpty(invoice.ewayBillDetail.realmGet$ewayBillNo()) ? invoice.ewayBillDetail.realmGet$ewayBillNo() : null;

        return thermalPrinter;
    }

    /**
     * Groups taxable values by HSN code and tax rate for the tax summary, and resets the four
     * totals used for appropriation. A LinkedHashMap keeps first-seen order.
     */
    public Map<String, HsnGstObject> createHsnGstObjectMap() {
        totalTaxableItemAmt = 0.0;
        totalTaxableServiceChargeAmt = 0.0;
        totalTaxableGoodsChargeAmt = 0.0;
        totalTaxableItemQty = 0.0;
        Map<String, HsnGstObject> hsnGstObjectMap = new LinkedHashMap<>(); //To maintain the sequence of the items
        if (Utils.isNotEmpty(invoice.items)) {
            // Items need taxes and an HSN code to be counted.
            for (ItemEntry itemEntry : invoice.items) {
                if (Utils.isNotEmpty(itemEntry.realmGet$taxes())) {
                    String hsnCode = itemEntry.realmGet$hsnCode();
                    if (Utils.isNotEmpty(hsnCode)) {
                        // An item's amount and quantity are added once per item, not once per tax
                        // line: an item of 1000 under HSN 1001 with CGST 9 and SGST 9 makes one
                        // entry keyed "10019.0" holding 1000, and a second such item adds its
                        // amount to the same entry.
                        boolean firstTime = true;
                        for (TaxEntry taxObject : itemEntry.realmGet$taxes()) {
                            if (Utils.isNotEmpty(taxObject.realmGet$type())) {
                                HsnGstObject hsnGstObject = hsnGstObjectMap.get(hsnCode + taxObject.realmGet$taxRate());
                                if (hsnGstObject == null) {
                                    hsnGstObject = new HsnGstObject();
                                    hsnGstObject.taxRate = taxObject.realmGet$taxRate();
                                    hsnGstObject.itemAmount = itemEntry.realmGet$amount();
                                    hsnGstObject.isItem = true;
                                    hsnGstObject.itemQuantity = itemEntry.realmGet$invQuantity();
                                    totalTaxableItemAmt += itemEntry.realmGet$amount();
                                    totalTaxableItemQty += itemEntry.realmGet$invQuantity();
                                    hsnGstObject.isServiceCharge = false;
                                } else {
                                    if (firstTime) {
                                        hsnGstObject.itemAmount += itemEntry.realmGet$amount();
                                        hsnGstObject.itemQuantity += itemEntry.realmGet$invQuantity();
                                        totalTaxableItemAmt += itemEntry.realmGet$amount();
                                        totalTaxableItemQty += itemEntry.realmGet$invQuantity();
                                    }
                                }
                                hsnGstObject.hsnCode = hsnCode;
                                hsnGstObjectMap.put(hsnCode + hsnGstObject.taxRate, hsnGstObject);
                                firstTime = false;
                            }
                        }
                    }
                }
            }
        }

        // Charges are split into service and goods totals by their ledger's type of supply, and
        // keyed with a ServiceCharge or GoodsCharge prefix so they never merge with item rows.
        if (Utils.isNotEmpty(invoice.charges)) {
            for (ChargeEntry chargeEntry : invoice.charges) {
                if (Utils.isNotEmpty(chargeEntry.realmGet$taxes())) {
                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.partyId = chargeEntry.realmGet$type();
                    Customer customer = CustomerDao.getByName(realm, searchRequest);
                    boolean isService = false;
                    if(customer != null && Utils.isNotEmpty(customer.realmGet$gstTypeOfSupply()) && customer.realmGet$gstTypeOfSupply().equalsIgnoreCase(Constants.GST_TYPE_OF_SUPPLY_SERVICES)){
                        isService = true;
                    }

                    if(isService){
                        totalTaxableServiceChargeAmt += chargeEntry.realmGet$taxAmount();
                    } else {
                        totalTaxableGoodsChargeAmt += chargeEntry.realmGet$taxAmount();
                    }

                    // HSN comes from the ledger's GST details at the invoice date, or the screen's
                    // date when unset; charges without one add to the totals but get no row.
                    long date = 0;
                    if (invoice != null && invoice.date > 0) {
                        date = invoice.date;
                    } else {
                        date = invoiceDate;
                    }
                    String hsnCode = Customer.getGstDetail(chargeEntry.realmGet$type(), date, false).first;
                    if (Utils.isNotEmpty(hsnCode)) {
                        boolean firstTime = true;
                        for (TaxEntry taxObject : chargeEntry.realmGet$taxes()) {
                            if (Utils.isNotEmpty(taxObject.realmGet$type())) {
                                String key = isService ? "ServiceCharge" + hsnCode + taxObject.realmGet$taxRate() : "GoodsCharge" + hsnCode + taxObject.realmGet$taxRate();
                                HsnGstObject hsnGstObject = hsnGstObjectMap.get(key);
                                if (hsnGstObject == null) {
                                    hsnGstObject = new HsnGstObject();
                                    hsnGstObject.taxRate = taxObject.realmGet$taxRate();
                                    hsnGstObject.itemAmount = chargeEntry.realmGet$taxAmount();
                                    hsnGstObject.isItem = false;
                                    hsnGstObject.isServiceCharge = isService;
                                } else {
                                    if (firstTime)
                                        hsnGstObject.itemAmount += chargeEntry.realmGet$taxAmount();
                                }
                                hsnGstObject.hsnCode = hsnCode;
                                hsnGstObjectMap.put(key, hsnGstObject);
                                firstTime = false;
                            }
                        }
                    }
                }
            }
        }
        return hsnGstObjectMap;
    }

    /**
     * Adds the amount in words and, when the tax table setting is on (default on), the HSN table
     * and the tax in words.
     */
    private void getPdfFooter(ArrayList<Element> elementArrayList) {
        double totalTaxableAmount = invoice.total;
        String amountInWords = AmountInWordsHelper.INSTANCE.convert(context, totalTaxableAmount);

        Phrase paragraph = new Phrase();
        paragraph.add(new Chunk("Amount Chargeable (in words)\n", ShareUtils.getLabelFontSmall()));
        paragraph.add(new Chunk(amountInWords + "\n\n", ShareUtils.getTextFontSmall()));
        // A single full-width cell with its bottom border removed so it joins the table below.
        PdfPCell amountCell = ShareUtils.addCell(paragraph, 0, null, 0, 6, 0, 5, 0, 0);
        amountCell.setBorderWidthBottom(0f);

        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(100);
        table.setPaddingTop(20);
        table.addCell(amountCell);
        elementArrayList.add(table);

        // add tax table
        boolean showTaxDetail = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_share_show_tax_table_setting", true);
        if (showTaxDetail) {
            // The grouping also refreshes the totals taxTableFormat uses.
            Map<String, HsnGstObject> data = createHsnGstObjectMap();
            if (Utils.isNotEmpty(data)) {
                try {
                    elementArrayList.add(taxTableFormat(data));
                } catch (DocumentException e) {
                    e.printStackTrace();
                }
            }

            // add tax amount (in words)
            if (0 != totalTax) {
                // Tax words appear only for a non-zero totalTax, which taxTableFormat has just
                // set.
                PdfPTable taxTable = new PdfPTable(1);
                taxTable.setWidthPercentage(100);
                taxTable.setPaddingTop(20);

                String totalTaxAmountInWords = AmountInWordsHelper.INSTANCE.convert(context, totalTax);

                Phrase taxParagraph = new Phrase();
                taxParagraph.add(new Chunk("Tax Amount (in words)\n", ShareUtils.getLabelFontSmall()));
                taxParagraph.add(new Chunk(totalTaxAmountInWords + "\n\n", ShareUtils.getTextFontSmall()));
                PdfPCell taxAmountCell = ShareUtils.addCell(taxParagraph, 0, null, 0, 6, 0, 5, 0, 0);

                taxAmountCell.setBorderWidthBottom(0f);
                taxTable.addCell(taxAmountCell);
                elementArrayList.add(taxTable);
            }
        }
    }

    /**
     * Builds the HSN/SAC tax table with one Rate and Amount pair per GST head from
     * TaxEntry.createGstHeadStringMap; returns null when there are no heads or no rows.
     */
    private PdfPTable taxTableFormat(final Map<String, HsnGstObject> hsnGstObjectMap)throws DocumentException {
        Map<String,String> gstHeadMap = TaxEntry.createGstHeadStringMap(invoice.items,invoice.charges);

        if (Utils.isNotEmpty(gstHeadMap.keySet())) {
            Set<String> headSet = gstHeadMap.keySet();
            int columns = 0;
            // Columns are HSN, Taxable, one per head, and Total: CGST and SGST give 5 columns with
            // widths 25, 15, 20, 20, 20.
            columns += headSet.size() > 0 ? (1 + (headSet.size())) : 0;
            int totalNetColumn = columns + 2;
            PdfPTable table = new PdfPTable(totalNetColumn);
            table.setWidthPercentage(100);
            table.setPaddingTop(20);
            int[] width = new int[totalNetColumn];
            if (totalNetColumn == 2) {
                width = new int[]{60, 40};
            } else if (totalNetColumn == 3) {
                width = new int[]{40, 30, 30};
            } else {
                width[0] = 25;
                width[1] = 15;
                for (int i = 2; i < totalNetColumn; i++) {
                    width[i] = 60 / (totalNetColumn - 2);
                }
            }
            table.setWidths(width);
            table.setPaddingTop(20);

            // add HSN/SAC header
            PdfPCell headerHSNCell =  ShareUtils.addCell(new Phrase("HSN/SAC", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, 0, 0);
            // The first header row spans HSN/SAC, Taxable, the head names and Total; the second
            // row holds blank, Value, a Rate and Amount pair per head, and Tax Amount.
            table.addCell(ShareUtils.setNilBorder(headerHSNCell, false, false, false, true));

            // add Taxable header
            PdfPCell headerTaxableCell =  ShareUtils.addCell(new Phrase("Taxable", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, 0, 0);
            table.addCell(ShareUtils.setNilBorder(headerTaxableCell, false, false, false, true));

            // add GST Head headers
            for (String gstHead : headSet) {
                PdfPCell headerGstHeadCell = ShareUtils.addCell(new Phrase(gstHead, ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, 0, 0);
                table.addCell(headerGstHeadCell);
            }

            // add other headers
            PdfPCell totalCell = ShareUtils.addCell(new Phrase("Total", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, 0, 0);
            table.addCell(ShareUtils.setNilBorder(totalCell, false, false, false, true));

            PdfPCell blankCell =  ShareUtils.addCell(new Phrase(" ", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, 0, 0);
            table.addCell(ShareUtils.setNilBorder(blankCell, false, false, true, false));

            PdfPCell valueCell = ShareUtils.addCell(new Phrase("Value", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, 0, 0);
            table.addCell(ShareUtils.setNilBorder(valueCell, false, false, true, false));
            // end header

            // add rate - amount header
            for (int i = 0; i < headSet.size(); i++) {
                PdfPTable gstTable = new PdfPTable(2);
                gstTable.setWidthPercentage(100);
                gstTable.addCell(ShareUtils.addCell(new Phrase("Rate", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, 0, 0));
                gstTable.addCell(ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, 0, 0));

                PdfPCell cellSubTable = new PdfPCell(gstTable);
                cellSubTable.setPadding(0);
                table.addCell(cellSubTable);
            }

            // add Tax Amount header
            PdfPCell taxAmountCell = ShareUtils.addCell(new Phrase("Tax Amount", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, 0, 0);
            table.addCell(ShareUtils.setNilBorder(taxAmountCell, false, false, true, false));

            // totalTax is reset here and rebuilt from the rows below.
            totalTax = 0D;
            Map<String, Double> taxAmountByGstHead = new LinkedHashMap<>();
            if (Utils.isNotEmpty(hsnGstObjectMap)) {
                double totalTaxableValue = 0D;
                for (Map.Entry<String, HsnGstObject> entry : hsnGstObjectMap.entrySet()) {
                    HsnGstObject hsnGstObject = entry.getValue();
                    // The taxable value adds to the grouped amount its share of appropriate
                    // ledgers, from Utils.getAppropriateAmount with the totals gathered by
                    // createHsnGstObjectMap.
                    double taxableValue = hsnGstObject.itemAmount + Utils.getAppropriateAmount(realm, hsnGstObject, invoice.charges, totalTaxableItemAmt, totalTaxableGoodsChargeAmt, totalTaxableServiceChargeAmt, totalTaxableItemQty);
                    totalTaxableValue += taxableValue;
                    double rowTotal = 0D;
                    table.addCell(ShareUtils.addCell(new Phrase(new Chunk(hsnGstObject.hsnCode, ShareUtils.getTextFontSmall())), 1, null, 6, 0, 5, 0, 0, 0));
                    table.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, taxableValue, false), ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, 0, 0));
                    // Every head in a row uses the row's single rate: a taxable 1000 at rate 9
                    // shows 90 under both CGST and SGST, for a row total of 180.
                    for (String gstHead : gstHeadMap.keySet()) {
                        PdfPTable gstTable = new PdfPTable(2);
                        gstTable.setWidthPercentage(100);
                        double taxPercentage = 0D;
                        if (hsnGstObject.taxRate != 0) {
                            gstTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, hsnGstObject.taxRate, false) + "%", ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, 0, 0));
                            taxPercentage = (hsnGstObject.taxRate / 100) * taxableValue;
                        } else {
                            gstTable.addCell(ShareUtils.addCell(new Phrase(" "), 2, null, 6, 0, 0, 5, 0, 0));
                        }
                        rowTotal += taxPercentage;

                        gstTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, taxPercentage, false), ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, 0, 0));
                        PdfPCell cellSubTable = new PdfPCell(gstTable);
                        cellSubTable.setPadding(0);
                        table.addCell(cellSubTable);

                        // Head totals collect for the last row in first-seen head order.
                        if (taxAmountByGstHead.get(gstHead) != null) {
                            double tax = taxAmountByGstHead.get(gstHead);
                            taxAmountByGstHead.put(gstHead, tax + taxPercentage);
                        } else {
                            taxAmountByGstHead.put(gstHead, taxPercentage);
                        }
                    }
                    totalTax += rowTotal;
                    table.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, rowTotal, false), ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, 0, 0));
                }

                // add total cell
                table.addCell(ShareUtils.addCell(new Phrase(new Chunk("Total", ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, 0, 0));
                // The last row shows total taxable value, each head's total and the overall tax.
                table.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, totalTaxableValue, false), ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, 0, 0));

                for (Double aDouble : taxAmountByGstHead.values()) {
                    PdfPTable gstTable = new PdfPTable(2);
                    gstTable.setWidthPercentage(100);
                    gstTable.addCell(ShareUtils.addCell(new Phrase(" "), 2, null, 6, 0, 0, 5, 0, 0));
                    gstTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, aDouble, false), ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, 0, 0));

                    PdfPCell cellSubTable = new PdfPCell(gstTable);
                    cellSubTable.setPadding(0);
                    table.addCell(cellSubTable);
                }

                table.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, totalTax, false), ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, 0, 0));
                return table;
            }
        }
        return null;
    }

    /**
     * Text for the consignee or buyer block. The consignee needs its setting (default on) and
     * stored details; the buyer falls back to party data when none are stored.
     */
    private String getConsigneeData(final boolean isConsignee) {
        String data = "", finalData;
        String gstNumber = "", stateName = "", placeOfSupply = "";
        if (isConsignee) {
            boolean showConsignee = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_consignee_setting", true);
            BuyerConsigneeDetail consigneeDetail = invoice.consigneeDetail;
            if (showConsignee && consigneeDetail != null) {
                // The party name falls back to the invoice's party name; lines follow for address,
                // state and pincode, with the country after a comma.
                String partyName = consigneeDetail.realmGet$partyName();
                if (Utils.isNotEmpty(partyName)) data = partyName;
                else data = invoice.partyId;

                String address1 = consigneeDetail.realmGet$address();
                if (Utils.isNotEmpty(address1)) data = data + "\n" + address1;

                stateName = consigneeDetail.realmGet$stateName();
                if (Utils.isNotEmpty(stateName)) data = data + "\n" + stateName;

                String pincode = consigneeDetail.realmGet$pincode();
                if (Utils.isNotEmpty(pincode)) data = data + "\n" + "Pincode - " + pincode;

                String country = consigneeDetail.realmGet$country();
                if (Utils.isNotEmpty(country)) data = data + ", " + country;

                gstNumber = consigneeDetail.realmGet$gstNo();
                if (gstNumber == null) gstNumber = "";
            }
        } else {
            BuyerConsigneeDetail buyerDetail = invoice.buyerDetail;
            if (buyerDetail != null) {
                String partyName = buyerDetail.realmGet$partyName();
                if (Utils.isNotEmpty(partyName)) data = partyName;
                else data = invoice.partyId;

                String address1 = buyerDetail.realmGet$address();
                if (Utils.isNotEmpty(address1)) data = data + "\n" + address1;

                stateName = buyerDetail.realmGet$stateName();
                if (Utils.isNotEmpty(stateName)) data = data + "\n" + stateName;

                String country = buyerDetail.realmGet$country();
                if (Utils.isNotEmpty(country)) data = data + ", " + country;

                gstNumber = buyerDetail.realmGet$gstNo();
                if (gstNumber == null) gstNumber = "";

                // Place of supply is kept for a line after the GST details.
                String supplyPlace = buyerDetail.realmGet$placeOfSupply();
                if (Utils.isNotEmpty(supplyPlace)) placeOfSupply = supplyPlace;

                // Without a buyer pincode the party's contact pincode is used, followed by an
                // extra blank line.
                String pincode = buyerDetail.realmGet$pincode();
                if (Utils.isNotEmpty(pincode)) {
                    data = data + "\n" + "Pincode - " + pincode;
                } else {
                    if (partyLedger != null) {
                        CustomerContact contact = partyLedger.realmGet$contact();
                        if (contact != null && Utils.isNotEmpty(contact.realmGet$pincode())) {
                            data = data + "\n" + "Pincode : " + contact.realmGet$pincode();
                            data = data + "\n";
                        }
                    }
                }

                // International buyers show TRN; without one, the party's VAT number is copied
                // into the buyer details and the text from Customer.getTRNNo is appended.
                if(isInternational) {
                    String trn = buyerDetail.realmGet$salesTaxNumber();
                    if (Utils.isNotEmpty(trn)) data = data + "\n" + "TRN: " + trn;
                    else {
                        if (partyLedger != null) {
                            buyerDetail.realmSet$salesTaxNumber(partyLedger.realmGet$vatNo());
                            String trnNo = Customer.getTRNNo(context, partyLedger);
                            if (Utils.isNotEmpty(trnNo)) {
                                data = data + trnNo;
                            }
                        }
                    }
                }
            } else {
                // No stored buyer details: the party block and state come from the ledger.
                data = getPartyData(invoice, partyLedger);
                stateName = Utils.getPartyState(partyLedger);
            }

        }
        finalData = data;
        // Outside international use, the GSTIN line and a state name and code line from
        // Utils.getStateAndCodeByGstNumber are added.
        if (!isInternational) {
            if (Utils.isNotEmpty(gstNumber)) {
                finalData += "\n";
                finalData += "GSTIN/UIN : " + gstNumber;
            }

            Pair<String, String> result = Utils.getStateAndCodeByGstNumber(gstNumber, stateName);
            if (result != null) {
                finalData += "\n" + "State Name: " + result.second + ", Code: " + result.first;
            }
        }

        if (!isConsignee) {
            if (Utils.isNotEmpty(placeOfSupply)) {
                finalData += "\n";
                finalData += "Place Of Supply: " + placeOfSupply;
            }

            // Phone and mobile are added unless the text already has those labels, which
            // getPartyData may have written.
            if (partyLedger != null) {
                CustomerContact contact = partyLedger.realmGet$contact();
                if (contact != null) {
                    if (!finalData.contains("Contact") && Utils.isNotEmpty(contact.realmGet$phone())) {
                        finalData += "\n" + "Contact : " + contact.realmGet$phone();
                    }
                    if (!finalData.contains("Mobile no.") && Utils.isNotEmpty(contact.realmGet$mobile())) {
                        finalData += "\n" + "Mobile no. : " + contact.realmGet$mobile();
                    }
                }
            }
        }
        return finalData;
    }

    /**
     * Joins named order numbers and their dates with ", " and stores the dates in orderNoDate:
     * orders PO1 and PO2 give "PO1, PO2" and their two dates. With no orders both are null.
     */
    private String getOrderNoList() {
        StringBuilder orderNo = null, orderDate = null;
        if (invoice != null
                && invoice.orderDetail != null
                && Utils.isNotEmpty(invoice.orderDetail.realmGet$orderNumbers())) {
            for (OrderDeliveryItem order : (RealmList<OrderDeliveryItem>) invoice.orderDetail.realmGet$orderNumbers()) {
                if (orderNo == null) {
                    orderNo = new StringBuilder();
                    orderDate = new StringBuilder();
                } else {
                    if (Utils.isNotEmpty(order.realmGet$name()) && Utils.isNotEmpty(orderNo.toString())) {
                        orderNo.append(", ");
                        orderDate.append(", ");
                    }
                }
                if (Utils.isNotEmpty(order.realmGet$name())) {
                    orderNo.append(order.realmGet$name());
                    orderDate.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.realmGet$date()));
                }
            }
        }
        orderNoDate = orderDate;
        return orderNo != null ? orderNo.toString() : null;
    }

    /**
     * Sales header: an 8-column table fixed at 523 points. The company block with optional logo
     * sits on the left while two-column label cells fill the right; a consignee block changes the
     * spans so the rows line up.
     */
    private PdfPTable invoicePdfFormat() {
        String consigneeData = getConsigneeData(true);
        PdfPTable table = new PdfPTable(8);
        table.setWidthPercentage(100);
        table.setTotalWidth(523);
        table.setLockedWidth(true);
        // Logo and company spans shrink from 4 to 3 when consignee data exists, which adds a
        // consignee row.
        int leftImageCellRowSpan = 4;
        if (Utils.isNotEmpty(consigneeData)) {
            leftImageCellRowSpan = 3;
        }
        // the company data cell narrows by one column when the logo cell is shown
        int companyDataColSpan = 4;
        File file = null;
        if (companyObject.realmGet$companySettings() != null && Utils.isNotEmpty(companyObject.realmGet$companySettings().
                realmGet$logoUrl())) {
            file = new File(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$logoUrl(),
                            companyObject.realmGet$companyId()));
            // The logo is used only if its file exists locally. An IOException leaves the company
            // cell at its full span; a DocumentException is caught inside and the span still
            // narrows.
            if (file.exists()) {
                try {
                    try {
                        PdfPCell imageCell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$logoUrl(),
                                companyObject.realmGet$companyId()));
                        imageCell.setRowspan(leftImageCellRowSpan);
                        imageCell.setBorderWidthRight(0);
                        imageCell.setPadding(4);
                        imageCell.setBorderWidthTop(0.5f);
                        imageCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(imageCell);
                    } catch (DocumentException e) {
                        e.printStackTrace();
                    }
                    companyDataColSpan = 3;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        int companyNameRowSpan = 4;
        if (Utils.isNotEmpty(consigneeData)) {
            companyNameRowSpan = 3;
        }
        PdfPCell cell = ShareUtils.addCell(new Phrase(new Chunk(CompanyObject.getCompanyData(realm,
                companyObject, null), ShareUtils.getTextFontSmall())), 0, null, 0, 6f, 0f, 5f, companyNameRowSpan, companyDataColSpan);
        // The left border is dropped when the logo sits beside the company cell.
        if (companyObject.realmGet$companySettings() != null && Utils.isNotEmpty(companyObject.realmGet$companySettings()
                .realmGet$logoUrl()) && file != null && file.exists()) {
            cell.setBorderWidthLeft(0);
        }
        table.addCell(cell);

        Phrase phrase = new Phrase();
        phrase.add(new Chunk("Invoice No.", ShareUtils.getLabelFontSmall()));
        String completSnumber = "";
        if (invoice.customId != null && !Utils.matchFoundForCustomId(invoice.customId)) {
            completSnumber = completSnumber + "\n" + invoice.customId;
        } else {
            completSnumber += "\n";
        }
        phrase.add(new Chunk(completSnumber, ShareUtils.getTextFontSmall()));
        String ewayBillNo = null;
        // With an e-way bill number, the invoice number cell shares its space with an e-way cell.
        int invoiceNumRowSpan = 2;
        if (invoice != null && invoice.ewayBillDetail != null && Utils.isNotEmpty(invoice.ewayBillDetail.realmGet$ewayBillNo())) {
            ewayBillNo = invoice.ewayBillDetail.realmGet$ewayBillNo();
            invoiceNumRowSpan = 1;
        }
        PdfPCell invoiceNumberCell = ShareUtils.addCell(phrase, 0, null, 0, 6f, 0f, 5f, 0, invoiceNumRowSpan);
        if (invoiceNumRowSpan == 1) {
            invoiceNumberCell.setBorderWidthRight(0);
        }
        table.addCell(invoiceNumberCell);
        if (Utils.isNotEmpty(ewayBillNo)) {
            Phrase ewayBillPhrase = new Phrase();
            ewayBillPhrase.add(new Chunk("e-Way Bill No.", ShareUtils.getLabelFontSmall()));
            String completeEwayNumber = "";
            if (Utils.isNotEmpty(ewayBillNo)) {
                completeEwayNumber = completeEwayNumber + "\n" + ewayBillNo;
            } else {
                completeEwayNumber += "\n";
            }
            ewayBillPhrase.add(new Chunk(completeEwayNumber, ShareUtils.getTextFontSmall()));
            PdfPCell cell0 = ShareUtils.addCell(ewayBillPhrase, 0, null, 6f, 0f, 0f, 5f, 0, 1);
            cell0.setBorderWidthLeft(0);
            table.addCell(cell0);
        }
        // Date, delivery note, payment terms, reference and other references each take a
        // two-column cell with a label over its value.
        Phrase dated = new Phrase();
        dated.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        String complDate = "\n" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.date);
        dated.add(new Chunk(complDate, ShareUtils.getTextFontSmall()));
        PdfPCell datedCell = ShareUtils.addCell(dated, 0, null, 0,
                6f, 0, 5, 0, 2);
        table.addCell(datedCell);

        Phrase deliveryNoteCell = new Phrase();
        deliveryNoteCell.add(new Chunk("Delivery Note", ShareUtils.getLabelFontSmall()));
        String deliveryNoteNum = getDeliveryNumberString();
        deliveryNoteCell.add(" \n");
        if (!deliveryNoteNum.trim().isEmpty()) {
            deliveryNoteCell.add(new Chunk(deliveryNoteNum, ShareUtils.getTextFontSmall()));
        }
        PdfPCell deliveryNoteNumCell = ShareUtils.addCell(deliveryNoteCell, 0, null, 0, 6f, 0f, 5f, 0, 2);
        table.addCell(deliveryNoteNumCell);
        Phrase termsOfPayment = new Phrase();
        termsOfPayment.add(new Chunk("Mode/Terms of Payment", ShareUtils.getLabelFontSmall()));
        termsOfPayment.add(new Chunk(getTermsOfPayment(), ShareUtils.getTextFontSmall()));
        PdfPCell termsOfPaymentCell = ShareUtils.addCell(termsOfPayment, 0, null, 0, 6f, 0f, 5f, 0, 2);
        table.addCell(termsOfPaymentCell);
        Phrase referenceInvoiceNumCell = new Phrase();
        referenceInvoiceNumCell.add(new Chunk(getReferenceInvoiceNumberHint(), ShareUtils.getLabelFontSmall()));
        if (Utils.isNotEmpty(invoice.referenceNumber)) {
            referenceInvoiceNumCell.add(new Chunk(" \n" + invoice.referenceNumber));
        } else {
            referenceInvoiceNumCell.add(new Chunk(" \n "));
        }
        PdfPCell referenceInvoiceNumberCell = ShareUtils.addCell(referenceInvoiceNumCell, 0,
                null, 0, 6f, 0f, 5f, 0, 2);
        table.addCell(referenceInvoiceNumberCell);
        Phrase otherReference = new Phrase();
        otherReference.add(new Chunk("Other Reference(s)", ShareUtils.getLabelFontSmall()));
        otherReference.add(" \n");
        if (invoice.orderDetail != null && invoice.orderDetail.realmGet$otherRef() != null) {
            otherReference.add(new Chunk(invoice.orderDetail.realmGet$otherRef(), ShareUtils.getTextFontSmall()));
        }
        PdfPCell otherReferenceCell = ShareUtils.addCell(otherReference, 0,
                null, 0, 6f, 0f, 5f, 0, 2);
        table.addCell(otherReferenceCell);
        // The consignee block goes here when present; otherwise the buyer block takes this place
        // further down.
        if (Utils.isNotEmpty(consigneeData)) {
            Phrase customerPhrase = new Phrase();
            customerPhrase.add(new Chunk("Consignee", ShareUtils.getLabelFontSmall()));
            customerPhrase.add(new Chunk(" \n" + consigneeData, ShareUtils.getTextFontSmall()));
            PdfPCell consigneeDataCell = ShareUtils.addCell(customerPhrase, 0,
                    null, 0, 6f, 0, 5, 3, 4);
            table.addCell(consigneeDataCell);
        }
        Phrase buyerBillOfNumCell = new Phrase();
        buyerBillOfNumCell.add(new Chunk("Buyers Order No.", ShareUtils.getLabelFontSmall()));
        String orderNoList = getOrderNoList();
        if (Utils.isNotEmpty(orderNoList)) {
            buyerBillOfNumCell.add(new Chunk(" \n" + orderNoList, ShareUtils.getTextFontSmall()));
        } else {
            buyerBillOfNumCell.add(new Chunk(" \n "));
        }
        PdfPCell buyerBillOfNumberCell = ShareUtils.addCell(buyerBillOfNumCell, 0,
                null, 0, 6f, 0f, 5f, 0, 2);
        table.addCell(buyerBillOfNumberCell);
        Phrase datedBuyerOrderCell = new Phrase();
        datedBuyerOrderCell.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        if (orderNoDate != null && Utils.isNotEmpty(orderNoDate.toString())) {
            datedBuyerOrderCell.add(new Chunk(" \n" + orderNoDate.toString(), ShareUtils.getTextFontSmall()));
        } else {
            datedBuyerOrderCell.add(new Chunk(" \n "));
        }
        PdfPCell datedBuyerOderNoCell = ShareUtils.addCell(datedBuyerOrderCell, 0,
                null, 0, 6f, 0f, 5f, 0, 2);
        table.addCell(datedBuyerOderNoCell);
        if (!Utils.isNotEmpty(consigneeData)) {
            Phrase buyerPhrase = new Phrase();
            buyerPhrase.add(new Chunk("Buyer", ShareUtils.getLabelFontSmall()));
            buyerPhrase.add(new Chunk(" \n" + getConsigneeData(false), ShareUtils.getTextFontSmall()));
            PdfPCell buyerConsigneeDataCell = ShareUtils.addCell(buyerPhrase, 0,
                    null, 0, 6f, 0, 5, 4, 4);
            table.addCell(buyerConsigneeDataCell);
        }
        Phrase despatchDocmentNumberCell = new Phrase();
        despatchDocmentNumberCell.add(new Chunk("Despatch Document No.", ShareUtils.getLabelFontSmall()));
        if (invoice.dispatchDetail != null && invoice.dispatchDetail.realmGet$shipDocumentNo() != null) {
            despatchDocmentNumberCell.add(new Chunk(" \n" + invoice.dispatchDetail.realmGet$shipDocumentNo(),
                    ShareUtils.getTextFontSmall()));
        } else {
            despatchDocmentNumberCell.add(" \n ");
        }
        PdfPCell despatchDocmentNumberCell0 = ShareUtils.addCell(despatchDocmentNumberCell, 0,
                null, 0, 6f, 0f, 5f, 0, 2);
        table.addCell(despatchDocmentNumberCell0);

        Phrase deliveryNoteDate = new Phrase();
        deliveryNoteDate.add(new Chunk("Delivery Note Date", ShareUtils.getLabelFontSmall()));
        // Dates of delivery notes with a positive date, joined with ", ".
        String deliveryNotesDateString = "";
        if (invoice.dispatchDetail != null && Utils.isNotEmpty(invoice.dispatchDetail.realmGet$deliveryNoteList())) {
            boolean isFirst = true;
            for (OrderDeliveryItem item : invoice.dispatchDetail.realmGet$deliveryNoteList()) {
                if (item.realmGet$date() > 0) {
                    if (!isFirst) {
                        deliveryNotesDateString += ", ";
                    }
                    deliveryNotesDateString += DateTimeUtils.formatDateTimeInDDMMMYYFormat(item.realmGet$date());
                    isFirst = false;
                }
            }
        }
        deliveryNoteDate.add(" \n");
        if (!deliveryNotesDateString.trim().isEmpty()) {
            deliveryNoteDate.add(deliveryNotesDateString);
        }
        PdfPCell deliveryNoteDateCell = ShareUtils.addCell(deliveryNoteDate, 0,
                null, 0, 6f, 0f, 5f, 0, 2);
        table.addCell(deliveryNoteDateCell);

        Phrase shippedByCell = new Phrase();
        shippedByCell.add(new Chunk("Despatched through", ShareUtils.getLabelFontSmall()));

        if (invoice.dispatchDetail != null && invoice.dispatchDetail.realmGet$shippedBy() != null) {
            shippedByCell.add(new Chunk(" \n" + invoice.dispatchDetail.realmGet$shippedBy(),
                    ShareUtils.getTextFontSmall()));
        } else {
            shippedByCell.add(" \n ");
        }
        PdfPCell shippedByCell0 = ShareUtils.addCell(shippedByCell, 0,
                null, 0, 6f, 0f, 5f, 0, 2);
        table.addCell(shippedByCell0);
        Phrase destinationCell = new Phrase();
        destinationCell.add(new Chunk("Destination", ShareUtils.getLabelFontSmall()));
        if (invoice.dispatchDetail != null && invoice.dispatchDetail.realmGet$finalDestination() != null) {
            destinationCell.add(new Chunk(" \n" + invoice.dispatchDetail.realmGet$finalDestination(),
                    ShareUtils.getTextFontSmall()));
        } else {
            destinationCell.add(" \n ");
        }
        PdfPCell destinationCell0 = ShareUtils.addCell(destinationCell, 0,
                null, 0, 6f, 0f, 5f, 0, 2);
        table.addCell(destinationCell0);
        String buyerData = "";
        // With a consignee, the buyer block comes after the dispatch rows.
        if (Utils.isNotEmpty(consigneeData)) {
            buyerData = getConsigneeData(false);
            Phrase buyerPhrase = new Phrase();
            buyerPhrase.add(new Chunk("Buyer", ShareUtils.getLabelFontSmall()));
            buyerPhrase.add(new Chunk(" \n" + buyerData, ShareUtils.getTextFontSmall()));
            PdfPCell buyerConsigneeDataCell = ShareUtils.addCell(buyerPhrase, 0,
                    null, 0, 6f, 0, 5, 6, 4);
            table.addCell(buyerConsigneeDataCell);
        }
        boolean hasBillOfLoadingNumber = false;
        // Lading and vehicle cells appear only when either value is non-blank.
        if ((invoice.dispatchDetail != null && !invoice.dispatchDetail.realmGet$motorVehicleNumber().trim().isEmpty())
                || (invoice.dispatchDetail != null && !invoice.dispatchDetail.realmGet$lrNo().trim().isEmpty())) {
            hasBillOfLoadingNumber = true;
            Phrase billOfLoadingLRNo = new Phrase();
            billOfLoadingLRNo.add(new Chunk("Bill of Lading/LR-RR No.\n", ShareUtils.getLabelFontSmall()));
            // The LR number is bold and the LR date follows as "dt." with the formatted date.
            if (Utils.isNotEmpty(invoice.dispatchDetail.realmGet$lrNo()) ||
                    invoice.dispatchDetail.realmGet$lrDate() > 0) {
                if (Utils.isNotEmpty(invoice.dispatchDetail.realmGet$lrNo())) {
                    billOfLoadingLRNo.add(new Chunk(" " + invoice.dispatchDetail.realmGet$lrNo() + " ", ShareUtils.getTextBoldFontSmall()));
                }
                if (invoice.dispatchDetail.realmGet$lrDate() > 0) {
                    billOfLoadingLRNo.add(new Chunk("dt. " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.dispatchDetail.realmGet$lrDate()), ShareUtils.getTextFontSmall()));
                }
            } else {
                billOfLoadingLRNo.add(" ");
            }
            PdfPCell billOfLoadingNumberCell = ShareUtils.addCell(billOfLoadingLRNo, 0,
                    null, 0, 6f, 0f, 5f, 0, 2);
            table.addCell(billOfLoadingNumberCell);
            Phrase motorVehicleNumberCell = new Phrase();
            motorVehicleNumberCell.add(new Chunk("Motor Vehicle No.", ShareUtils.getLabelFontSmall()));
            if (invoice.dispatchDetail != null && !invoice.dispatchDetail.realmGet$motorVehicleNumber().trim().isEmpty()) {
                motorVehicleNumberCell.add(new Chunk(" \n" + invoice.dispatchDetail.realmGet$motorVehicleNumber(),
                        ShareUtils.getTextFontSmall()));
            } else {
                motorVehicleNumberCell.add(" \n ");
            }
            PdfPCell motorVehicleNumberCell0 = ShareUtils.addCell(motorVehicleNumberCell, 0,
                    null, 0, 6f, 0f, 5f, 0, 2);
            table.addCell(motorVehicleNumberCell0);
        }

        Phrase termsOfDeliveryCell = new Phrase();
        termsOfDeliveryCell.add(new Chunk("Terms of Delivery", ShareUtils.getLabelFontSmall()));
        termsOfDeliveryCell.add(new Chunk(getTermsOfDelivery(), ShareUtils.getTextFontSmall()));
        // Terms of delivery gets one more blank line than Utils.getNoOfLines reports for the buyer
        // text, to match the buyer block's height.
        for (int i = 0; i <= Utils.getNoOfLines(buyerData); i++) {
            termsOfDeliveryCell.add(new Chunk("\n", ShareUtils.getTextFontSmall()));
        }
        // The span is 2 unless a lading row exists and there is no consignee, where it is 0.
        int termsRowSpan = 0;
        if (!hasBillOfLoadingNumber) {
            termsRowSpan = 2;
        }
        if (Utils.isNotEmpty(consigneeData)) {
            termsRowSpan = 2;
        }
        PdfPCell termsOfDelCell = ShareUtils.addCell(termsOfDeliveryCell, 0,
                null, 0, 6f, 0f, 5f, termsRowSpan, 4);
        table.addCell(termsOfDelCell);
        return table;
    }

    /**
     * Purchase header: supplier details on the left; invoice number, optional e-way number, date,
     * reference and other references on the right; then the company block with optional logo and a
     * spacer.
     */
    private PdfPTable purchaseInvoicePdfFormat() throws DocumentException {
        PdfPTable pdfTable = new PdfPTable(8);
        pdfTable.setWidthPercentage(100);
        pdfTable.setTotalWidth(523);
        pdfTable.setLockedWidth(true);
        String sellerInfo = getPartyData(invoice, partyLedger);
        String invoiceNoInfo = (invoice.customId != null && !Utils.matchFoundForCustomId(invoice.customId)) ? "\n" + invoice.customId : "\n";

        PdfPCell cell;
        Phrase phrase = new Phrase(new Chunk(sellerInfo, ShareUtils.getTextFontSmall()));
        pdfTable.addCell(ShareUtils.addCell(phrase, 0, null, 0, 6, 0, 5, PdfPCell.ALIGN_RIGHT, 4));

        phrase = new Phrase();
        phrase.add(new Chunk("Invoice No.", ShareUtils.getLabelFontSmall()));
        phrase.add(new Chunk(invoiceNoInfo, ShareUtils.getTextFontSmall()));

        // The invoice number cell narrows to one column when an e-way number shares its row.
        int colSpan = 2;
        String ewayBillNo = null;
        if (invoice.ewayBillDetail != null && Utils.isNotEmpty(invoice.ewayBillDetail.realmGet$ewayBillNo())) {
            ewayBillNo = invoice.ewayBillDetail.realmGet$ewayBillNo();
        }
        if(Utils.isNotEmpty(ewayBillNo)){
            colSpan = 1;
        }
        cell = ShareUtils.addCell(phrase, 0, null, 0, 6, 0, 5, PdfPCell.ALIGN_LEFT, colSpan);
        if(colSpan == 1){
            cell.setBorderWidthRight(0);
        }
        pdfTable.addCell(cell);

        if(Utils.isNotEmpty(ewayBillNo)){
            Phrase phraseEwayBillNo = new Phrase();
            phraseEwayBillNo.add(new Chunk("e-Way Bill No.", ShareUtils.getLabelFontSmall()));
            String newWayBillInfo = Utils.isNotEmpty(ewayBillNo) ? "\n" + ewayBillNo : "\n";
            phraseEwayBillNo.add(new Chunk(newWayBillInfo, ShareUtils.getTextFontSmall()));
            cell = ShareUtils.addCell(phraseEwayBillNo, 0, null, 6, 0, 0, 5, PdfPCell.ALIGN_LEFT, 1);
            cell.setBorderWidthLeft(0);
            pdfTable.addCell(cell);
        }

        Phrase datePhrase = new Phrase();
        datePhrase.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        datePhrase.add(new Chunk("\n" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.date), ShareUtils.getTextFontSmall()));
        pdfTable.addCell(ShareUtils.addCell(datePhrase, 0, null, 0, 6, 0, 5, PdfPCell.ALIGN_LEFT, 2));

        Phrase telephoneNo = new Phrase();
        telephoneNo.add(new Chunk(getReferenceInvoiceNumberHint(), ShareUtils.getLabelFontSmall()));
        if (Utils.isNotEmpty(invoice.referenceNumber)) {
            telephoneNo.add(" \n" + invoice.referenceNumber);
        } else {
            telephoneNo.add(" \n ");
        }
        pdfTable.addCell(ShareUtils.addCell(telephoneNo, 0, null, 0, 6, 0, 5, PdfPCell.ALIGN_LEFT, 2));

        Phrase other_references = new Phrase();
        other_references.add(new Chunk("Other Reference(s)", ShareUtils.getLabelFontSmall()));
        other_references.add(" \n");
        if(invoice.orderDetail != null && invoice.orderDetail.realmGet$otherRef() != null) {
            other_references.add(new Chunk(invoice.orderDetail.realmGet$otherRef(), ShareUtils.getTextFontSmall()));
        }
        pdfTable.addCell(ShareUtils.addCell(other_references, 0, null, 0, 6, 0, 5, PdfPCell.ALIGN_LEFT, 2));

        // The helper adds the logo cell and returns the file and span for the company cell.
        Pair<File, Integer> pair = addCompanyLogoInPdfShare(4, pdfTable);
        File file = pair.first;
        colSpan = pair.second;

        String companyData = CompanyObject.getCompanyData(realm, companyObject, null);

        PdfPCell companyNameCell = ShareUtils.addCell(new Phrase(new Chunk(companyData, ShareUtils.getTextFontSmall())), 0, null, 0, 6, 0, 5, PdfPCell.ALIGN_RIGHT, colSpan);
        if(companyObject.realmGet$companySettings() != null &&
           Utils.isNotEmpty(companyObject.realmGet$companySettings().realmGet$logoUrl()) && (file != null && file.exists())){
            companyNameCell.setBorderWidthLeft(0);
        }
        pdfTable.addCell(companyNameCell);

        pdfTable.addCell(ShareUtils.addCell(new Phrase("  "), 0, null, 0, 6, 0, 5, PdfPCell.ALIGN_RIGHT, 4));

        return pdfTable;
    }

    /**
     * Add company logo in Invoice, if available
     * returns a pair where first is the file of the company logo that we are going to dump
     * in pdf and second is span size of right hand side company information
     **/
    private Pair<File, Integer> addCompanyLogoInPdfShare(int colSpan, final PdfPTable pdfTable) throws DocumentException {
        File file = null;
        // span used when a logo is configured but could not be added
        int spanSize = 4;
        CompanySetting companySetting = companyObject.realmGet$companySettings();
        // No logo configured uses the span passed in; a shown logo leaves 3.
        if (companySetting != null && Utils.isNotEmpty(companyObject.realmGet$companySettings().realmGet$logoUrl())) {
            String path = ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$logoUrl(),
                    companyObject.realmGet$companyId());
            file = new File(path);
            if (file.exists()) {
                try {
                    PdfPCell cell = ShareUtils.createImageCell(ImageUtils.getFilePath(context,
                            companyObject.realmGet$companySettings().realmGet$logoUrl(), companyObject.realmGet$companyId()));
                    cell.setRowspan(2);
                    cell.setBorderWidthRight(0f);
                    cell.setPadding(4f);
                    cell.setBorderWidthBottom(0.5f);
                    cell.setVerticalAlignment(1);
                    pdfTable.addCell(cell);

                    spanSize = 3;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            spanSize = colSpan;
        }
        return new Pair<>(file, spanSize);
    }

    /**
     * Builds the party block from the contact address, then pincode, GSTIN and state or TRN, and
     * contact lines; with no ledger it is just the party name.
     */
    public String getPartyData(final InvoiceEntry invoice, final Customer partyLedger) {
        String sellerInfo = invoice.partyId;
        if (partyLedger != null && partyLedger.realmGet$contact() != null) {
            sellerInfo = BuyerConsigneeDetail.getAddress(partyLedger.realmGet$contact(), invoice.partyId);
        }

        // Pincode is added only when the address text does not already include it.
        if (partyLedger != null && !sellerInfo.contains("Pincode")) {
            CustomerContact contact = partyLedger.realmGet$contact();
            if (contact != null) {
                String pinCode = contact.realmGet$pincode();
                if (Utils.isNotEmpty(pinCode)) {
                    sellerInfo += "\nPincode : " + pinCode;
                    sellerInfo += "\n";
                }
            }
        }

        // Outside international use the GSTIN and a state name and code line are added;
        // international parties get the text from Customer.getTRNNo.
        if (!isInternational) {
            String companyGstin = "";
            if (partyLedger != null && Utils.isNotEmpty(partyLedger.realmGet$partyGstIn())) {
                companyGstin += partyLedger.realmGet$partyGstIn();
            }

            if (Utils.isNotEmpty(companyGstin)) {
                sellerInfo += "\n";
                sellerInfo += "GSTIN/UIN : " + companyGstin;
            }

            Pair<String, String> pair = Utils.getStateAndCodeByGstNumber(companyGstin, Utils.getPartyState(partyLedger));
            if (pair != null) {
                sellerInfo += "\n" + "State Name: " + pair.second + ", Code: " + pair.first;
            }

        } else if (partyLedger != null) {
            String trnNo = Customer.getTRNNo(context, partyLedger);
            if (Utils.isNotEmpty(trnNo)) {
                sellerInfo += trnNo;
            }
        }

        // Contact name, email, phone and mobile lines follow for every non-null value.
        if (partyLedger != null && partyLedger.realmGet$contact() != null) {
            if (partyLedger.realmGet$contact().realmGet$name() != null) {
                sellerInfo += "\n";
                sellerInfo += "Contact Name : " + partyLedger.realmGet$contact().realmGet$name();
            }
            if (partyLedger.realmGet$contact().realmGet$email() != null) {
                sellerInfo += "\n";
                sellerInfo += "Email : " + partyLedger.realmGet$contact().realmGet$email();
            }
            if (partyLedger.realmGet$contact().realmGet$phone() != null) {
                sellerInfo += "\n";
                sellerInfo += "Contact : " + partyLedger.realmGet$contact().realmGet$phone();
            }
            if (partyLedger.realmGet$contact().realmGet$mobile() != null) {
                sellerInfo += "\n";
                sellerInfo += "Mobile no. : " + partyLedger.realmGet$contact().realmGet$mobile();
            }
        }
        return sellerInfo;
    }

    /**
     * Footer table: remarks and registration numbers on the left, bank details on the right, a
     * declaration for Sales, then a signature block.
     */
    private PdfPTable invoiceEntryFooterFormat() throws Exception {
        PdfPTable footerTable = new PdfPTable(2);
        footerTable.setWidthPercentage(100);
        String amountInWord = AmountInWordsHelper.INSTANCE.convert(context, invoice.total);
        PdfPCell cell;
        Phrase phrase = new Phrase();
        phrase.add(new Chunk("Amount Chargeable in words\n", ShareUtils.getLabelFontSmall()));
        phrase.add(new Chunk(amountInWord + "\n\n\n", ShareUtils.getTextFontSmall()));

        Phrase amountPhrase = new Phrase();
        // Remarks show only when the narration setting is on and there is text.
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_narration_setting", false)) {
            if (Utils.isNotEmpty(invoice.narration)) {
                amountPhrase.add(new Chunk("\nRemarks", ShareUtils.getLabelFontSmall()));
                amountPhrase.add(new Chunk("\n" + invoice.narration + "\n", ShareUtils.getTextFontSmall()));
            }
        }
        // Entries dated before GST began show the older VAT, CST and service tax numbers; the date
        // used is the invoice date when set, else the screen's.
        BaseDateTime date = TimeUtils.getDateSinceGSTApplicable();
        long entryDate = invoiceDate;
        if (invoice != null && invoice.date > 0) {
            entryDate = invoice.date;
        }

        if (entryDate < date.getMillis()) {
            String vatTinNumber = companyObject.realmGet$vatTinNumber();
            amountPhrase.add(new Chunk("\nCompany's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(vatTinNumber)) {
                amountPhrase.add(new Chunk(vatTinNumber + " \n", ShareUtils.getTextFontSmall()));
            } else {
                amountPhrase.add(new Chunk(" \n"));
            }

            String companyCstNumber = companyObject.realmGet$interStateStNumber();
            amountPhrase.add(new Chunk("Company's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(companyCstNumber)) {
                amountPhrase.add(new Chunk(companyCstNumber + " \n", ShareUtils.getTextFontSmall()));
            } else {
                amountPhrase.add(new Chunk(" \n"));
            }

            String serviceTaxNumber = companyObject.realmGet$stRegNumber();
            amountPhrase.add(new Chunk("Company's Service Tax No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(serviceTaxNumber)) {
                amountPhrase.add(new Chunk(serviceTaxNumber + " \n", ShareUtils.getTextFontSmall()));
            } else {
                amountPhrase.add(new Chunk(" \n"));
            }

            amountPhrase.add(new Chunk("Buyer's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (invoice != null && invoice.buyerDetail != null && Utils.isNotEmpty(invoice.buyerDetail.realmGet$salesTaxNumber())) {
                amountPhrase.add(new Chunk(invoice.buyerDetail.realmGet$salesTaxNumber() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                amountPhrase.add(new Chunk(" \n"));
            }

            amountPhrase.add(new Chunk("Buyer's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (invoice != null && invoice.buyerDetail != null && Utils.isNotEmpty(invoice.buyerDetail.realmGet$cstNo())) {
                amountPhrase.add(new Chunk(invoice.buyerDetail.realmGet$cstNo() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                amountPhrase.add(new Chunk(" \n"));
            }
        }

        // The company record is read again for its PAN.
        CompanyObject companyObject1 = CompanyDao.getByCompanyId(realm, companyObject.realmGet$companyId());
        if (!isInternational) {
            String companyGstNumber = Utils.getCompanyGstIn(companyObject.realmGet$companyId(), null);
            amountPhrase.add(new Chunk("\nCompany's GST No. : " + companyGstNumber + "\n", ShareUtils.getLabelFontSmall()));

            String panNo = "";
            if (companyObject1 != null && Utils.isNotEmpty(companyObject1.realmGet$panNumber())) {
                panNo = companyObject1.realmGet$panNumber();
            }
            amountPhrase.add(new Chunk("\nCompany's PAN : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(panNo)) {
                amountPhrase.add(new Chunk(panNo + " \n", ShareUtils.getTextFontSmall()));
            } else {
                amountPhrase.add(new Chunk(" \n"));
            }
        }

        cell = ShareUtils.addCell(amountPhrase, 0, null, 0, 6, 0, 5, PdfPCell.ALIGN_LEFT, 0);
        cell.setBorderWidthBottom(0);
        cell.setBorderWidthRight(0);
        footerTable.addCell(cell);

        Phrase buyerPhrase = new Phrase();
        if (!isInternational) {
            String buyerGstNo = "";
            if (invoice != null && invoice.buyerDetail != null && Utils.isNotEmpty(invoice.buyerDetail.realmGet$gstNo())) {
                buyerGstNo = invoice.buyerDetail.realmGet$gstNo();
            }
            // The buyer GST line is printed for Purchase only.
            if ("Purchase".equalsIgnoreCase(type)) {
                buyerPhrase.add(new Chunk("Buyer's GST No. : " + buyerGstNo, ShareUtils.getLabelFontSmall()));
            }
        }

        // Bank details come from the company and fill the right cell.
        buyerPhrase.add(ShareUtils.getBankDetails(context, companyObject));

        cell = ShareUtils.addCell(buyerPhrase, 0, 6, 0, 6, 0, 5, PdfPCell.ALIGN_LEFT, 0);
        cell.setBorderWidthBottom(0);
        cell.setBorderWidthLeft(0);
        footerTable.addCell(cell);

        if ("Sales".equalsIgnoreCase(type)) {
            Phrase lastFooter = new Phrase();
            lastFooter.add(new Chunk("Declaration\n", ShareUtils.getLabelFontSmall()));
            lastFooter.add(new Chunk(Invoice.getInvoiceDeclaration(context), ShareUtils.getTextFontSmall()));
            footerTable.addCell(ShareUtils.addCell(lastFooter, 0, null, 0, 6, 0, 5, PdfPCell.ALIGN_LEFT, 0)).setBorderWidthTop(0);
        } else {
            Phrase lastFooter = new Phrase(" ");
            footerTable.addCell(ShareUtils.addCell(lastFooter, 0, null, 0, 6, 0, 5, PdfPCell.ALIGN_LEFT, 0)).setBorderWidthTop(0);
        }


        // Signature table: a "for" line, a blank cell, the signature image or a blank, another
        // blank, and the signatory label.
        PdfPTable signature = new PdfPTable(3);
        signature.setWidthPercentage(100);
        // Purchase signs for the party; other types for the company's mailing name.
        if ("Purchase".equalsIgnoreCase(invoice.type)) {
            signature.addCell(ShareUtils.addCell(new Phrase(new Chunk("for " + invoice.partyId, ShareUtils.getTextFontSmall())), 1, null, 0, 0, 0, 5, PdfPCell.ALIGN_LEFT, 3)).setBorderWidth(0);
        } else {
            String name = CompanyObject.getCompanyMailingName(realm, companyObject);
            signature.addCell(ShareUtils.addCell(new Phrase(new Chunk("for " + name, ShareUtils.getTextFontSmall())), 1, null, 0, 0, 0, 5, PdfPCell.ALIGN_LEFT, 3)).setBorderWidth(0);
        }
        PdfPCell nameCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall())), 2, null, 0, 0, 0, 5, PdfPCell.ALIGN_LEFT, 0);
        nameCell.setBorderWidthBottom(0);
        nameCell.setBorderWidthTop(0);
        nameCell.setBorderWidthRight(0);
        nameCell.setBorderWidthLeft(0);
        signature.addCell(nameCell);
        // The image is used only for Sales with a stored signature file; if it cannot be read a
        // blank cell takes its place.
        if ("Sales".equalsIgnoreCase(type)
                && companyObject.realmGet$companySettings() != null
                && ImageUtils.fileExist(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId()))) {
            try {
                cell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId()));
                cell.setBorder(Rectangle.NO_BORDER);
                signature.addCell(cell);
            } catch (IOException e) {
                nameCell.setBorderWidthRight(0);
                nameCell.setBorderWidthLeft(0);
                signature.addCell(nameCell);
                e.printStackTrace();
            }
        } else {
            nameCell.setBorderWidthRight(0);
            nameCell.setBorderWidthLeft(0);
            signature.addCell(nameCell);
        }
        nameCell.setBorderWidthLeft(0);
        nameCell.setBorderWidthRight(0);
        signature.addCell(nameCell);
        signature.addCell(ShareUtils.addCell(new Phrase(new Chunk("Authorised Signatory", ShareUtils.getTextFontSmall())), 1, null, 0, 0, 0, 5, PdfPCell.ALIGN_LEFT, 3)).setBorderWidth(0);
        footerTable.addCell(signature);

        return footerTable;
    }

    /**
     * Item table. Each visibility setting has a general key and a share key that defaults to it,
     * so a saved share setting wins.
     */
    public PdfPTable itemPdfFormat(List<ItemEntry> list, String totalString) throws DocumentException {

        boolean isGstEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_gst_tax_settings", false);
        isGstEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_share_gst_tax_settings", isGstEnable);

        boolean isHsnEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_hsn_sac_settings", false);
        isHsnEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_hsn_sac_settings", isHsnEnable);

        boolean isPartNumberEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_data_entry_part_no_Setting", false);
        isPartNumberEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_share_show_part_no_Setting", isPartNumberEnable);

        boolean isItemDescriptionEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_item_desc_setting", true);
        isItemDescriptionEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_share_show_item_desc_setting", isItemDescriptionEnable);

        boolean isBatchesEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_batches_setting", true);
        isBatchesEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_share_batches_setting", isBatchesEnable);

        boolean isDiscountEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_share_show_discount_setting", true);

        // Six base columns plus HSN, part number, GST rate and discount when on; each count has
        // width presets summing to 100, e.g. 8 columns use 5, 32, 10, 10, 10, 7, 8, 18.
        int col = 6;
        if (isHsnEnable) col++;
        if (isPartNumberEnable) col++;
        if (isGstEnable) col++;
        if (isDiscountEnable) col++;

        PdfPTable itemTable = new PdfPTable(col);
        int[] width_fill = new int[]{5, 40, 10, 10, 15, 20};
        if (col == 7) {
            width_fill = new int[]{5, 40, 10, 10, 7, 8, 20};
        } else if (col == 8) {
            width_fill = new int[]{5, 32, 10, 10, 10, 7, 8, 18};
        } else if (col == 9) {
            width_fill = new int[]{5, 27, 8, 7, 10, 10, 7, 8, 18};
        } else if (col == 10) {
            width_fill = new int[]{5, 22, 8, 8, 7, 9, 8, 7, 8, 18};
        }
        itemTable.setWidthPercentage(100);
        itemTable.setWidths(width_fill);
        itemTable.setPaddingTop(20);

        itemTable.addCell(ShareUtils.addCell(new Phrase("Sr\nNo.", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 5, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase("Description of Goods/Services", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));

        if (isHsnEnable) {
            itemTable.addCell(ShareUtils.addCell(new Phrase("HSN/SAC", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        }
        if (isPartNumberEnable) {
            itemTable.addCell(ShareUtils.addCell(new Phrase("Part No", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        }
        if (isGstEnable) {
            itemTable.addCell(ShareUtils.addCell(new Phrase(isInternational ? "Tax\nRate" : "GST\nRate", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        }

        itemTable.addCell(ShareUtils.addCell(new Phrase("Quantity", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase("Rate", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase("per", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));

        if (isDiscountEnable) {
            itemTable.addCell(ShareUtils.addCell(new Phrase("Disc. %", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        }

        itemTable.addCell(ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));

        PdfPCell cell;
        double total = 0;

        // Lists of fewer than six items are padded with blank rows: two items add four rows of col
        // blank cells, and six or more add none.
        int emptyItemCount = 6;
        Map<String,Double> taxMap = new HashMap<>();
        if (Utils.isNotEmpty(list)) {
            int i = 1;
            for (ItemEntry entry : list) {
                cell = ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(i), ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));

                Phrase p = new Phrase();
                emptyItemCount--;
                i++;
                // Amounts are shown and summed as absolute values.
                total += Math.abs(entry.realmGet$amount());
                String desc = "";
                if (isItemDescriptionEnable && Utils.isNotEmpty(entry.realmGet$itemDesc())) {
                    desc = "Desc: " + new SpannableString(entry.realmGet$itemDesc());
                }
                String itemName = entry.realmGet$name();
                if(!desc.trim().isEmpty())itemName+= "\n  "+desc;
                // Description and batch lines are indented under the item name.
                if (isBatchesEnable && Utils.isNotEmpty(entry.realmGet$batchName())) {
                    itemName += "\n  Batch  : " + entry.realmGet$batchName();
                }
                p.add(new Chunk(itemName, ShareUtils.getTextFontSmall()));

                cell = ShareUtils.addCell(p, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));

                if (isHsnEnable) {
                    String hsnVal = "";
                    if (Utils.isNotEmpty(entry.realmGet$hsnCode())) {
                        hsnVal = entry.realmGet$hsnCode();
                    }
                    p = new Phrase();
                    p.add(new Chunk(hsnVal, ShareUtils.getTextFontSmall()));
                    cell = ShareUtils.addCell(p, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                    itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));
                }
                // The part number comes from the item's inventory master, looked up by name.
                if (isPartNumberEnable) {
                    p = new Phrase();
                    SearchRequest request = new SearchRequest();
                    request.itemName = entry.realmGet$name();
                    Inventory record = InventoryDao.getByName(realm, request);
                    if (record != null && Utils.isNotEmpty(record.realmGet$partNumber())) {
                        p.add(new Chunk(record.realmGet$partNumber(), ShareUtils.getTextFontSmall()));
                    } else {
                        p.add(" ");
                    }
                    cell = ShareUtils.addCell(p, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);
                    itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));
                }

                // Tax Rate
                if (isGstEnable) {
                    // The GST rate shown is the sum of the item's tax rates, e.g. 9 + 9 shows 18;
                    // each ledger's rate is also kept in taxMap for the charge rows.
                    double taxrate = 0;
                    if (Utils.isNotEmpty(entry.realmGet$taxes())) {
                        for (TaxEntry taxEntry : entry.realmGet$taxes()) {
                            String key = taxEntry.realmGet$type();
                            if(Utils.isNotEmpty(taxEntry.realmGet$taxLedger())) {
                                key = taxEntry.realmGet$taxLedger();
                            }
                            taxMap.put(key,taxEntry.realmGet$taxRate());
                            taxrate += taxEntry.realmGet$taxRate();
                        }
                    }
                    p = new Phrase();
                    p.add(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, taxrate, false), ShareUtils.getTextFontSmall()));
                    cell = ShareUtils.addCell(p, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                    itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));
                }

                p = new Phrase();
                p.add(new Chunk(ItemEntry.getFinalQtyString(entry, context, "Invoice"), ShareUtils.getTextFontSmall()));
                cell = ShareUtils.addCell(p, Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));

                p = new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$rate(), false), ShareUtils.getTextFontSmall()));
                cell = ShareUtils.addCell(p, Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));

                String rateUnit = entry.realmGet$rateUnit();
                if (rateUnit == null) rateUnit = "";
                p = new Phrase(new Chunk(rateUnit, ShareUtils.getTextFontSmall()));
                cell = ShareUtils.addCell(p, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));

                if (isDiscountEnable) {
                    if (Utils.isNotEmpty(entry.realmGet$discount()) && !"0".equalsIgnoreCase(entry.realmGet$discount())) {
                        cell = ShareUtils.addCell(new Phrase(new Chunk(entry.realmGet$discount() + "%", ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                    } else {
                        cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                    }
                    itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));
                }

                p = new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, Math.abs(entry.realmGet$amount()), false), ShareUtils.getTextFontSmall()));
                cell = ShareUtils.addCell(p, Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));
            }
        }

        // A subtotal row follows the items, with the absolute amount sum in the last column.
        if (Utils.isNotEmpty(list)) {
            for (int i = 0; i < emptyItemCount * col; i++) {
                cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));
            }
            for (int i = 0; i < col - 1; i++) {
                cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));
            }
            PdfPCell totalCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, total, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0);
            itemTable.addCell(ShareUtils.setNilBorder(totalCell, false, false, true, true));
        }

        // Each charge row lines up with the header: blank, name, blanks for the middle columns,
        // the rate from taxMap when the charge name matches an item tax, blanks for per and
        // discount, then the amount; a CGST charge shows 9 when an item carried CGST at 9.
        List<ChargeEntry> chargeEntries = SortChangeEntryKt.getSortedChargeList(this.invoice.charges);
        if (Utils.isNotEmpty(chargeEntries)){
            for (ChargeEntry entry: chargeEntries) {
                itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                if(entry != null && Utils.isNotEmpty(entry.realmGet$type())){
                    itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(entry.realmGet$type(), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                }else {
                    itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                }
                int colLeft = 1;
                if(isHsnEnable) colLeft++;
                if(isGstEnable) colLeft ++;
                if (isPartNumberEnable) colLeft++;
                for (int i=0;i <colLeft ; i++) {
                    itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                }
                //tax rate if required..
                if(entry != null && Utils.isNotEmpty(entry.realmGet$type()) && Utils.isNotEmpty(taxMap)){
                    Double tusOff = taxMap.get(entry.realmGet$type());
                    itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(tusOff != null ? Utils.formatCommaSeparatedDecimalNumber(context,tusOff, false): " ", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                }else{
                    itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                }
                //per unit and discount
                int disAndUnitSpace = isDiscountEnable?2:1;
                for(int i = 0;i<disAndUnitSpace;i++ ){
                    itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                }
                //tax amount charge
                if(entry!=null) {
                    itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context,entry.realmGet$taxAmount(), false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                }

            }
        }
        // Final row: Total, optional blanks, total absolute quantity, blanks, and the passed total
        // string.
        itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk("Total", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));

        if (isHsnEnable) {
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));
        }
        if (isGstEnable) {
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));
        }
        if (isPartNumberEnable) {
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));
        }

        if (Utils.isNotEmpty(list)) {
            double totalQtyValue = 0;
            for (int i = 0; i < list.size(); i++) {
                totalQtyValue += Math.abs(list.get(i).realmGet$invQuantity());
            }
            itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, totalQtyValue, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
        } else {
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));
        }

        int spaceTD = 2;
        if(isDiscountEnable) spaceTD++;
        for(int j =0;j<spaceTD;j++ ){
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
        }
        itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(totalString, ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));

        return itemTable;
    }

    /**
     * @return get File Header Name.
     */
    private String getFileHeader() {
        String fileName;
        // Sales uses the company's saved header, else TAX INVOICE; all other types use INVOICE.
        if ("Sales".equalsIgnoreCase(type)) {
            String invoice = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_invoice_header");
            if (Utils.isNotEmpty(invoice)) {
                fileName = invoice;
            } else {
                fileName = "TAX INVOICE";
            }
        } else {
            fileName = "INVOICE";
        }
        return fileName;
    }

    /**
     * Prepare Create bill share data
     */
    private ShareRequest shareData() {
        ShareRequest shareRequest = new ShareRequest();
        // Text sharing uses the formatted summary and the party email.
        shareRequest.subject = type + " Details";
        shareRequest.extraText = formatShareBillData();
        shareRequest.extraEmail = getExtraEmail();
        return shareRequest;
    }

    /**
     * Plain text summary: party, date, then per item its name and a line of Qty, Rate, optional
     * Discount and Amount joined by " | ". Discount shows only when positive; description and
     * batch follow the share settings, which default to the entry settings.
     */
    public String formatShareBillData() {
        StringBuilder shareData = new StringBuilder();
        boolean showItemDescInPdf = false;
        boolean showBatchesInPdf = false;
        boolean showItemDiscount = true;
        if (companyObject != null) {
            boolean showItemDescInAddPage = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_item_desc_setting", true);
            showItemDescInPdf = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_share_show_item_desc_setting", showItemDescInAddPage);

            boolean showBatchesInAddPage = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_batches_setting", true);
            showBatchesInPdf = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_share_batches_setting", showBatchesInAddPage);

            showItemDiscount = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_share_show_discount_setting", true);

        }
        
        shareData.append("\nParty name: ");
        shareData.append(invoice.partyId);
        shareData.append("\n");
        String date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.date);
        shareData.append("Invoice date: ").append(date).append("\n\n");
        if (invoice.items != null && invoice.items.size() > 0) {
            shareData.append("ITEMS").append("\n\n");
            for (ItemEntry entry : invoice.items) {
                shareData.append(entry.realmGet$name()).append("\n");
                shareData.append("Qty: ").append(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$invQuantity(), false));
                shareData.append(" | Rate: ").append(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$rate()));
                if (showItemDiscount && Utils.isNotEmpty(entry.realmGet$discount()) && Double.valueOf(entry.realmGet$discount()) > 0) {
                    shareData.append(" | Discount: ").append(entry.realmGet$discount()).append("%");
                }
                shareData.append(" | Amount: ").append(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$amount())).append("\n");
                if (showItemDescInPdf && entry.realmGet$itemDesc() != null) {
                    SpannableString string = new SpannableString(entry.realmGet$itemDesc());
                    shareData.append("Desc: ").append(string).append("\n");
                }
                if (showBatchesInPdf && Utils.isNotEmpty(entry.realmGet$batchName())) {
                    shareData.append("Batch: ").append(entry.realmGet$batchName()).append("\n");
                }
                shareData.append("\n");
            }
        }
        // The total line uses the stored invoice total.
        shareData.append("TOTAL: ").append(Utils.formatCommaSeparatedDecimalNumber(context, invoice.total)).append("\n\n");

        return shareData.toString();
    }

    /**
     * Labels each detail section View on saved invoices, Edit when it has data, Add otherwise.
     */
    private void checkAdditionalDetails() {
        if (invoice != null) {
            boolean isViewMode = "invoice_update".equalsIgnoreCase(operation);

            if (Utils.isNotEmpty(invoice.ewayBillDetail)) {

                if (isViewMode)
                    elveZaEwayBillEntryDetailView.setView(context.getResources().getString(R.string.view), invoice.ewayBillDetail);
                else
                    elveZaEwayBillEntryDetailView.setView(context.getResources().getString(R.string.edit), invoice.ewayBillDetail);

            } else {

                elveZaEwayBillEntryDetailView.setView(context.getResources().getString(R.string.add), null);
            }

            if (Utils.isNotEmpty(invoice.orderDetail)) {
                if (isViewMode)
                    elveZaOrderEntryDetailView.setView(context.getResources().getString(R.string.view), invoice.orderDetail);
                else
                    elveZaOrderEntryDetailView.setView(context.getResources().getString(R.string.edit), invoice.orderDetail);
            } else {
                elveZaOrderEntryDetailView.setView(context.getResources().getString(R.string.add), invoice.orderDetail);
            }

            if (Utils.isNotEmpty(invoice.dispatchDetail)) {
                if (isViewMode)
                    elveZaDespatchEntryDetailView.setView(context.getResources().getString(R.string.view), invoice.dispatchDetail);
                else
                    elveZaDespatchEntryDetailView.setView(context.getResources().getString(R.string.edit), invoice.dispatchDetail);
            } else {
                elveZaDespatchEntryDetailView.setView(context.getResources().getString(R.string.add), invoice.dispatchDetail);
            }

            if (Utils.isNotEmpty(invoice.buyerDetail) || Utils.isNotEmpty(invoice.consigneeDetail)) {
                if (isViewMode)
                    elveZaBuyerConsigneeEntryDetailView.setView(context.getResources().getString(R.string.view), invoice.buyerDetail, invoice.consigneeDetail);
                else
                    elveZaBuyerConsigneeEntryDetailView.setView(context.getResources().getString(R.string.edit), invoice.buyerDetail, invoice.consigneeDetail);
            } else {
                elveZaBuyerConsigneeEntryDetailView.setView(context.getResources().getString(R.string.add), invoice.buyerDetail, invoice.consigneeDetail);
            }
        }
    }

    /**
     * Needs a party name; the e-way sheet gets an add or update operation from the screen's mode
     * and can only be closed by its own buttons.
     */
    public void fillEwayBillDetails(View view) {
        if(Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (!fragmentManager.isStateSaved()) {
                    String operation = "eway_bill_add";
                    if (Utils.isNotEmpty(this.operation) && this.operation.equalsIgnoreCase("invoice_update"))
                        operation = "eway_bill_update";

                    Analytics.logEvent("EwayDetail", "Type", type+" Invoice");
                    EwayBillEntryBottomSheetFragment bottomSheetFragment = EwayBillEntryBottomSheetFragment.newInstance(operation, invoice.ewayBillDetail);
                    bottomSheetFragment.setCancelable(false);
                    bottomSheetFragment.setListener(this);
                    bottomSheetFragment.show(fragmentManager, CreateInvoiceActivity.class.getSimpleName());
                }
            }
            return;
        }
        Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same pattern for dispatch details; the invoice type is set first for the sheet.
     */
    public void fillDispatchDetails(View view) {
        if(Utils.isNotEmpty(ledgerNameTxt.getText())){
            if (Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (!fragmentManager.isStateSaved()) {
                    invoice.type = type;
                    String operation = "dispatch_detail_add";
                    if (Utils.isNotEmpty(this.operation) && this.operation.equalsIgnoreCase("invoice_update"))
                        operation = "dispatch_detail_update";
                    Analytics.logEvent("DispatchDetails", "Type", type+" Invoice");
                    DispatchDetailBottomSheetFragment bottomSheetFragment = DispatchDetailBottomSheetFragment.newInstance(operation, invoice.dispatchDetail, type, ledgerNameTxt.getText());
                    bottomSheetFragment.setCancelable(false);
                    bottomSheetFragment.setListener(this);
                    bottomSheetFragment.show(fragmentManager, CreateInvoiceActivity.class.getSimpleName());
                }
            }
            return;
        }
        Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();

    }

    /**
     * Same pattern for order details.
     */
    public void fillOrderDetails(View view) {
        if(Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (!fragmentManager.isStateSaved()) {
                    invoice.type = type;
                    String operation = "order_detail_add";
                    if (Utils.isNotEmpty(this.operation) && this.operation.equalsIgnoreCase("invoice_update"))
                        operation = "order_detail_update";
                    OrderDetailBottomSheetFragment bottomSheetFragment = OrderDetailBottomSheetFragment.newInstance(operation, invoice.orderDetail, type, ledgerNameTxt.getText(), true);
                    bottomSheetFragment.setCancelable(false);
                    bottomSheetFragment.setListener(this);
                    bottomSheetFragment.show(fragmentManager, CreateInvoiceActivity.class.getSimpleName());
                }
            }
            return;
        }
        Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same pattern for buyer and consignee details.
     */
    public void fillBuyerDetails(View view) {
        if(Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (!fragmentManager.isStateSaved()) {
                    String operation = "buyer_consignee_detail_add";
                    if (Utils.isNotEmpty(this.operation) && this.operation.equalsIgnoreCase("invoice_update"))
                        operation = "buyer_consignee_detail_update";
                    Analytics.logEvent("BuyerDetail", "Type", type + " Invoice");
                    BuyerConsigneeDetailBottomSheetFragment bottomSheetFragment = BuyerConsigneeDetailBottomSheetFragment.newInstance(operation, invoice.buyerDetail, invoice.consigneeDetail, type, ledgerNameTxt.getText());
                    bottomSheetFragment.setCancelable(false);
                    bottomSheetFragment.setListener(this);
                    bottomSheetFragment.show(fragmentManager, CreateInvoiceActivity.class.getSimpleName());
                }
            }
            return;
        }
        Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
    }

    private Paragraph getFileFooter() {
        Paragraph footerContent = new Paragraph(new Phrase(new Chunk("This is a Computer Generated Document", ShareUtils.getTextFontSmall())));
        footerContent.setAlignment(Element.ALIGN_CENTER);
        return footerContent;
    }

    /**
     * After the payment link step, shares the PDF or text through the share dialog.
     */
    private void shareAsync() {
        if (Utils.isNotEmpty(sharePrintAction)) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF)) {
                dialogFrag.sharePdfForAsync(performShareAction(false));
            } else if (sharePrintAction.equalsIgnoreCase(Constants.TEXT)) {
                dialogFrag.shareTextForAsync(shareData());
            }
        }
    }

    /**
     * Online only: gathers user, company, party master id and company details, loads the merchant
     * invoice for this invoice id, and opens the payment link dialog; a null invoice shows the
     * default error.
     */
    private void showPaymentDialog() {
        if (NetworkUtils.isNetworkConnected(context)) {
            User currentUser = User.getCurrentUser(context);
            InvoiceMerchantPayment data = new InvoiceMerchantPayment();
            if (currentUser != null) {
                data.userId = currentUser.id;
            }
            data.companyId = companyObject.realmGet$companyId();
            data.currency = "INR";
            String id = Customer.getMasterId(partyLedger);
            if (Utils.isNotEmpty(id)) {
                data.partyMasterId = id;
            }
            data.companyDetail = CompanyDetail.getCompanyDetails(context, realm, null);

            MerchantInvoice.getMerchantInvoiceEntry(this, invoice._id, context, companyObject.realmGet$companyId())
                    .observe(this, merchantInvoice -> {
                if (merchantInvoice != null){
                    data.invoice = merchantInvoice;
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    GetPaymentLinkDialog dialog = GetPaymentLinkDialog.newInstance(1001, null, data);
                    dialog.setListeners(this);
                    dialog.show(ft, "dialog");
                }else {
                    Toast.makeText(context, R.string.default_error_msg, Toast.LENGTH_SHORT).show();
                }

            });
        } else {
            Toast.makeText(context, R.string.please_connect_to_internet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Print size sheet. Sizes are in PDF points at 72 per inch, so 144 wide is two inches. A4
     * prints the normal layout and rolls the thermal one, each only when the mode is PRINT.
     */
    private void choosePrintOption() {
        if (Utils.isActivityRunning(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                ListPrintSizeBottomSheetFragment listPrintSizeBottomSheetFragment = ListPrintSizeBottomSheetFragment.getInstance();
                listPrintSizeBottomSheetFragment.setListener(new ListPrintSizeBottomSheetFragment.PrintSizeListener() {
                    @Override
                    public void a4SizePrint() {
                        pageSize = new Rectangle(PageSize.A4);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction))
                            dialogFrag.printPdfForAsync(performShareAction(false));
                        Analytics.logPrintEvent(invoice.type, "A4");
                    }

                    @Override
                    public void twoInchSizePrint() {
                        pageSize = new Rectangle(144, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction))
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        Analytics.logPrintEvent(invoice.type, "2Inch");
                    }

                    @Override
                    public void threeInchSizePrint() {
                        pageSize = new Rectangle(216, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction))
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        Analytics.logPrintEvent(invoice.type, "3Inch");
                    }

                    @Override
                    public void fourInchSizePrint() {
                        pageSize = new Rectangle(288, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction))
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        Analytics.logPrintEvent(invoice.type, "4Inch");
                    }
                });
                listPrintSizeBottomSheetFragment.show(fragmentManager, ListPrintSizeBottomSheetFragment.class.getSimpleName());
            }
        }
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent("create_invoice", "PDF");
        Analytics.logEvent("SharePdf", new HashMap<>());
        sharePrintAction = Constants.PDF;
        return performShareAction(false);
    }

    @Override
    public ShareRequest onTextClicked() {
        Analytics.logShareEvent("create_invoice", "TEXT");
        sharePrintAction = Constants.TEXT;
        return shareData();
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent("create_invoice", "PRINT");
        sharePrintAction = Constants.PRINT;
        choosePrintOption();
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 55 is the location permission request
        if (requestCode == 55) {
            getLocation();
        }else if (dialogFrag != null){
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onAddLedgerButtonClicked(LedgerTax ledgerTax) {
        Analytics.logEvent("LedgerDetailSaved", "Type", type + " Invoice");
        if (Utils.getDoubleFromString(nf, ledgerTax.taxPercentage) != null) {
            ledgerTax.tax = String.valueOf(Utils.getAdditionalLedgerAmount(context, ledgerTax, nf, netAmount));
        }
        addedTaxLedgerList.add(ledgerTax.ledger);
        ledgerTaxes.add(ledgerTax);
        if (Utils.isNotEmpty(taxLedgersSet)) {
            taxLedgersSet.remove(ledgerTax.ledger);
        }
        // With no stored date the screen's date is used for GST rates.
        long date = (invoice == null || invoice.date <= 0) ? invoiceDate : invoice.date;
        additionalLedgerGstVM.calculateGstForAdditionalAccount(
                context,
                date,
                realm,
                companyObject,
                partyLedger,
                ledgerTaxes,
                invoice.items,
                invoice.charges,
                nf,
                netAmount,
                additionalLedgerGstMap
        ).observe(this, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    additionalLedgerGstMap.clear();
                    break;

                case SUCCESS:
                    additionalLedgerGstMap.putAll(additionalLedgerGstVM.additionalLedgerGstMap);
                    addCharges(resource.getData());
                    break;

                case ERROR:
                    // When an error arises fallback to generate charges without additional ledger GST values.
                    addCharges(null);
                    break;

                default:
                    break;
            }
        });

        // These show the total as it stands; the observer updates it when the recompute ends.
        grossTotalView.setTextAmount(totalAmount);
        invoice.total = totalAmount;
        elveZaLedgerEntryView.setAdapter(ledgerTaxes);
    }

    /**
     * Rebuilds invoice.charges and totalAmount: ledger amounts first, then GST on additional
     * ledgers, then item taxes by ledger; the total is items plus all charges, rounded. An item of
     * 1000 with CGST 90 and SGST 90 plus freight of 100 gives 1280; with 9 percent rates on
     * freight and charge data present, CGST and SGST each become 99 and the total 1298.
     */
    private void calculateGrossTotalWithoutLedgers(final Map<String, List<AdditionalLedgerWithMaster>> chargesMap) {
        String appropriateTax;
        LedgerTax matchingLedgerTax;
        Map<String, ChargeWithAmount> taxMap = new LinkedHashMap<>();
        if (Utils.isNotEmpty(ledgerTaxes)) {
            for (LedgerTax ledgerTax : ledgerTaxes) {
                appropriateTax = ledgerTax.ledger;
                double amount = Utils.getAdditionalLedgerAmount(context, ledgerTax, nf, netAmount);
                ChargeWithAmount chargeWithAmount = new ChargeWithAmount();
                chargeWithAmount.name = appropriateTax;
                chargeWithAmount.amount = amount;
                chargeWithAmount.rateDetails = ledgerTax.rateDetails;
                chargeWithAmount.hsnCode = ledgerTax.hsnCode;
                chargeWithAmount.taxability = ledgerTax.taxability;
                chargeWithAmount.gstTypeOfSupply = ledgerTax.gstTypeOfSupply;
                chargeWithAmount.gstAppropriateTo = ledgerTax.gstAppropriateTo;
                chargeWithAmount.appropriateFor = ledgerTax.appropriateFor;
                chargeWithAmount.exciseAllocType = ledgerTax.exciseAllocType;
                taxMap.put(appropriateTax, chargeWithAmount);
            }
        }

        // GST on additional ledgers is added only when charge data from the view model is present;
        // a null map adds none.
        for (Map.Entry<String, List<GstLedgerRate>> entry : additionalLedgerGstMap.entrySet()) {
            List<GstLedgerRate> gstLedgerRates = entry.getValue();
            String additionalLedgerName = entry.getKey();
            matchingLedgerTax = null;
            if (Utils.isNotEmpty(ledgerTaxes)) {
                for (LedgerTax ledgerTax : ledgerTaxes) {
                    if (Utils.isNotEmpty(ledgerTax.ledger) && ledgerTax.ledger.equalsIgnoreCase(additionalLedgerName)) {
                        matchingLedgerTax = ledgerTax;
                        break;
                    }
                }
            }
            List<TaxEntry> taxEntries = new ArrayList<>();
            if (Utils.isNotEmpty(gstLedgerRates) && matchingLedgerTax != null) {
                for (GstLedgerRate gstLedgerRate : gstLedgerRates) {
                    // Ledger amount plus any appropriate shares from manageGstAppropriateForCharge
                    // gives the base; the GST is base × rate / 100 and is added to the charge for
                    // that GST ledger, rounded at each step.
                    double ledgerAmount = Utils.getAdditionalLedgerAmount(context, matchingLedgerTax, nf, netAmount);
                    if (Utils.isNotEmpty(chargesMap) && Utils.isNotEmpty(matchingLedgerTax.ledger)) {
                        // If GST-Appropriate account charges are existing in the master, add the value for additional ledger amount to calculate GST Account amount.
                        List<AdditionalLedgerWithMaster> gstAppropriateAccountsAdditions = chargesMap.get("GST_APPROPRIATE");
                        // Get the additional ledger account as it is required when calculating GST-Appropriate related amounts.
                        SearchRequest gstAppropriateAccountsSearchRequest = new SearchRequest();
                        gstAppropriateAccountsSearchRequest.partyId = matchingLedgerTax.ledger;
                        Customer additionalLedger = CustomerDao.getByName(realm, gstAppropriateAccountsSearchRequest);
                        // To create AdditionalLedgerWithMaster object for calculating GST Appropriate related account amounts.
                        AdditionalLedgerWithMaster additionalLedgerWithMaster = new AdditionalLedgerWithMaster();
                        additionalLedgerWithMaster.additionalLedger = matchingLedgerTax;
                        additionalLedgerWithMaster.customer = additionalLedger;
                        if (Utils.isNotEmpty(gstAppropriateAccountsAdditions)) {
                            for (AdditionalLedgerWithMaster additionalLedgerWithMaster1 : gstAppropriateAccountsAdditions) {
                                if (additionalLedgerWithMaster1.customer != null && additionalLedgerWithMaster1.additionalLedger != null) {
                                    double ledgerAmountAdditionForGstAppropriate = manageGstAppropriateForCharge(
                                            additionalLedgerWithMaster1, additionalLedgerWithMaster, chargesMap.get("GST_APPLICABLE")
                                    );
                                    ledgerAmount += ledgerAmountAdditionForGstAppropriate;
                                }
                            }
                        }
                        // To calculate GST Amount.
                        double taxAmount = ledgerAmount * gstLedgerRate.rate / 100.0;
                        if (gstLedgerRate.gstLedger != null && gstLedgerRate.gstLedger.realmGet$name() != null) {
                            TaxEntry taxEntry = Utils.getAddtionalLedgerTaxEntry(gstLedgerRate, taxAmount);
                            if (taxEntry != null) {
                                taxEntries.add(taxEntry);
                            }
                        }
                        ChargeWithAmount chargeWithAmount = taxMap.get(gstLedgerRate.gstLedger.realmGet$name());
                        Double totalAmount = 0.0;
                        if (chargeWithAmount != null) {
                            totalAmount = chargeWithAmount.amount;
                        }
                        Double chargeAmount = totalAmount + taxAmount;
                        chargeAmount = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, chargeAmount);
                        if (chargeWithAmount != null) {
                            chargeWithAmount.amount = chargeAmount;
                            taxMap.put(gstLedgerRate.gstLedger.realmGet$name(), chargeWithAmount);
                        } else {
                            chargeWithAmount = new ChargeWithAmount();
                            chargeWithAmount.amount = chargeAmount;
                            chargeWithAmount.name = gstLedgerRate.gstLedger.realmGet$name();
                            taxMap.put(gstLedgerRate.gstLedger.realmGet$name(), chargeWithAmount);
                        }
                    }
                }
            }
            // Computed tax lines are attached to the ledger's own charge.
            if (Utils.isNotEmpty(taxEntries)) {
                updateTaxesInTaxMap(entry.getKey(), taxEntries, taxMap);
            }
        }
        double total = 0;
        // Item taxes add into the charge named by the tax ledger, or the tax type when there is
        // none.
        if (Utils.isNotEmpty(invoice.items)) {
            for (ItemEntry itemEntry : invoice.items) {
                total += itemEntry.realmGet$amount();
                if (Utils.isNotEmpty(itemEntry.realmGet$taxes())) {
                    for (TaxEntry taxEntry : itemEntry.realmGet$taxes()) {
                        appropriateTax = taxEntry.realmGet$type();
                        if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger())) {
                            appropriateTax = taxEntry.realmGet$taxLedger();
                        }
                        double amount = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, taxEntry.realmGet$taxAmount());
                        ChargeWithAmount chargeWithAmount = taxMap.get(appropriateTax);
                        Double totalChargeAmount = 0.0;
                        if (chargeWithAmount != null) {
                            totalChargeAmount = chargeWithAmount.amount;
                        }
                        totalChargeAmount += amount;
                        totalChargeAmount = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, totalChargeAmount);
                        if (chargeWithAmount != null) {
                            chargeWithAmount.amount = totalChargeAmount;
                            taxMap.put(appropriateTax, chargeWithAmount);
                        } else {
                            chargeWithAmount = new ChargeWithAmount();
                            chargeWithAmount.amount = totalChargeAmount;
                            chargeWithAmount.name = appropriateTax;
                            taxMap.put(appropriateTax, chargeWithAmount);
                        }
                    }
                }
            }
        }
        // Charges are replaced each time, and every name that became a charge is removed from the
        // offered ledgers.
        invoice.charges = new RealmList<>();

        for (Map.Entry<String, ChargeWithAmount> chargeWithAmountEntry : taxMap.entrySet()) {
            ChargeWithAmount value = chargeWithAmountEntry.getValue();
            double chargeAmount = 0;
            if (value != null) {
                chargeAmount = value.amount;
            }
            total = total + chargeAmount;
            ChargeEntry chargeEntry = new ChargeEntry();
            chargeEntry.realmSet$type(chargeWithAmountEntry.getKey());
            chargeEntry.realmSet$taxAmount(Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, chargeAmount));
            if (value != null) {
                chargeEntry.realmSet$hsnCode(value.hsnCode);
                chargeEntry.realmSet$gstAppropriateTo(value.gstAppropriateTo);
                chargeEntry.realmSet$appropriateFor(value.appropriateFor);
                chargeEntry.realmSet$gstTypeOfSupply(value.gstTypeOfSupply);
                chargeEntry.realmSet$exciseAllocType(value.exciseAllocType);
                chargeEntry.realmSet$taxability(value.taxability);
                if (Utils.isNotEmpty(value.rateDetails)) {
                    if (chargeEntry.realmGet$rateDetails() == null) {
                        chargeEntry.realmSet$rateDetails(new RealmList<>());
                    }
                    chargeEntry.realmGet$rateDetails().addAll(value.rateDetails);
                }
                if (Utils.isNotEmpty(value.taxes)) {
                    if (chargeEntry.realmGet$taxes() == null) {
                        chargeEntry.realmSet$taxes(new RealmList<>());
                    }
                    chargeEntry.realmGet$taxes().addAll(value.taxes);
                }
            }
            invoice.charges.add(chargeEntry);
            createTaxLedgersList();
            taxLedgersSet.remove(chargeWithAmountEntry.getKey());
        }
        // The rounded total becomes totalAmount for display, validation and saving.
        totalAmount = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, total);
    }

    /**
     * Sets the tax lines on an existing charge; an unknown name does nothing.
     */
    public void updateTaxesInTaxMap(final String additionalLedgerName, final List<TaxEntry> taxes, final Map<String, ChargeWithAmount> taxMap) {
        if (Utils.isNotEmpty(taxMap) && Utils.isNotEmpty(additionalLedgerName)) {
            ChargeWithAmount chargeWithAmount = taxMap.get(additionalLedgerName);
            if (chargeWithAmount != null) {
                chargeWithAmount.taxes = taxes;
                taxMap.put(additionalLedgerName, chargeWithAmount);
            }
        }
    }

    @Override
    public void onEwaySavedButtonClicked(final EwayBillDetail ewayBillDetail) {
        Analytics.logEvent("EwayDetailSaved", "Type", type + " Invoice");
        invoice.ewayBillDetail = ewayBillDetail;
        checkAdditionalDetails();
    }

    @Override
    public void onDispatchDetailSaveButtonClicked(DispatchDetail dispatchDetail) {
        Analytics.logEvent("DispatchDetailSaved", "Type", type + " Invoice");
        invoice.dispatchDetail = dispatchDetail;
        checkAdditionalDetails();
    }

    @Override
    public void onOrderDetailSaveButtonClicked(OrderDetail orderDetail) {
        invoice.orderDetail = orderDetail;
        checkAdditionalDetails();
    }

    @Override
    public void onBuyerConsigneeSaveButtonClicked(BuyerConsigneeDetail consigneeDetail, BuyerConsigneeDetail buyerDetail) {
        Analytics.logEvent("BuyerDetailSaved", "Type", type + " Invoice");
        invoice.consigneeDetail = consigneeDetail;
        invoice.buyerDetail = buyerDetail;
        checkAdditionalDetails();
    }

    @Override
    public void onCancelButtonClicked() {
        checkAdditionalDetails();
    }

    /**
     * Sheet after a failed save; Discard, through onNegativeButtonClicked, closes the screen.
     */
    private void showExceedCreditLimitBottomSheet(final double grossTotalAmount) {
        if (Utils.isActivityRunning(this)) {
            FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                DialogFragment dialogFragment = CustomizeBottomSheet.newInstance(
                        partyLedger.realmGet$name(),
                        "The credit limit of " + partyLedger.realmGet$name() + " " + Utils.formatCommaSeparatedDecimalNumber(context, partyLedger.realmGet$creditLimit())
                                + " is exceeded. \nYou can remove some items to create invoice. \n(Current: "
                                + Utils.formatCommaSeparatedDecimalNumber(context, grossTotalAmount) + ")",
                        true, true, "Edit", "Discard", false
                );
                dialogFragment.setCancelable(true);
                dialogFragment.show(fm, CreateInvoiceActivity.class.getName());
            }
        }
    }

    /**
     * After a party change with items: ledgers and e-way, order, dispatch and buyer details are
     * cleared, then the new party is loaded.
     */
    private void clearFields() {
        ledgerTaxes.clear();
        elveZaLedgerEntryView.setAdapter(ledgerTaxes);
        invoice.ewayBillDetail = null;
        elveZaEwayBillEntryDetailView.setView(context.getResources().getString(R.string.add), null);
        invoice.orderDetail = null;
        elveZaOrderEntryDetailView.setView(context.getResources().getString(R.string.add), invoice.orderDetail);
        invoice.dispatchDetail = null;
        elveZaDespatchEntryDetailView.setView(context.getResources().getString(R.string.add), invoice.dispatchDetail);
        invoice.buyerDetail = null;
        invoice.consigneeDetail = null;
        elveZaBuyerConsigneeEntryDetailView.setView(context.getResources().getString(R.string.add), invoice.buyerDetail, invoice.consigneeDetail);
        updatePartyLedger();
    }

    /**
     * Loads the ledger for the typed name, applies its defaults, and moves focus to the first of
     * voucher type, cost centre or account still needed.
     */
    private void updatePartyLedger() {
        SearchRequest request = new SearchRequest();
        request.partyId = ledgerNameTxt.getText();
        partyLedger = CustomerDao.getByName(realm, request);
        if (partyLedger != null) {
            setDefaultPartyData();
            if (DataEntrySetting.allowVoucherType(companyObject) && !voucherType.isSelectedItemValid()) {
                voucherType.requestFocus();
            } else if (DataEntrySetting.isCostCenterEnabled(companyObject) && !costCenterListView.isSelectedItemValid()) {
                costCenterListView.requestFocus();
            } else {
                salesAccountType.requestFocus();
            }
        }
    }

    @Override
    public void onPositiveButtonClicked(final boolean positiveButtonOnly) {
        if (positiveButtonOnly) {
            finishActivity();
        }
    }

    @Override
    public void onNegativeButtonClicked() {
        finishActivity();
    }

    @Override
    public void onUpdateClicked(ItemEntry itemEntry, boolean isDeleted, final int index) {
        allowBackPress = false;
        if (itemEntry != null && Utils.isNotEmpty(invoice.items)) {
            if (isDeleted) {
                itemEntry = invoice.items.remove(index);
                unmodifiedTaxesMap.remove(itemEntry.realmGet$name());
            } else {
                invoice.items.set(index, itemEntry);
                createTaxesMapForItem(itemEntry);
            }
            elveZaItemEntryDetailView.setAdapter(invoice.items, realm, operation);
        }
        handleItemListUpdate();
        setInvoiceData();
        setView();
    }

    @Override
    public AutoCompleteItemDetail onItemSelect(ListAdapter aListAdapter, AutoCompleteItemDetail aItem, final int position) {
        if (aListAdapter == ledgerNameTxt.getAdapter() && ledgerNameTxt.isSelectedItemValid()) {
            // Changing the party with items asks first: yes clears items, totals and details, no
            // restores the previous party name.
            if (Utils.isNotEmpty(invoice.items)) {
                if (Utils.isActivityRunning(this)) {
                    FragmentManager fm = getSupportFragmentManager();
                    if (!fm.isStateSaved()) {
                        ElveZaSelectionBottomSheet dialog = ElveZaSelectionBottomSheet.getInstance(getString(R.string.ledger_change_text), getString(R.string.yes).toUpperCase(), getString(R.string.no).toLowerCase());
                        dialog.setListener(new ElveZaSelectionBottomSheet.OnButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked() {
                                invoice.items.clear();
                                unmodifiedTaxesMap.clear();
                                elveZaItemEntryDetailView.setAdapter(invoice.items, realm, operation);
                                handleItemListUpdate();
                                setInvoiceData();
                                setView();
                                totalAmount = 0;
                                invoice.total = 0;
                                summaryLayout.setVisibility(View.GONE);
                                elveZaItemEntryDetailView.showNetAmount(false, 0);
                                summaryNetTotal.setTextAmount(0);
                                grossTotalView.setTextAmount(0);
                                clearFields();
                            }

                            @Override
                            public void onNegativeButtonClicked() {
                                if (null != partyLedger && partyLedger.realmGet$name() != null)
                                    ledgerNameTxt.setText(partyLedger.realmGet$name());
                            }
                        });
                        dialog.show(fm, CreateInvoiceActivity.class.getName());
                    }
                }
            } else {
                updatePartyLedger();
            }
        } else if (DataEntrySetting.allowVoucherType(companyObject) && aListAdapter == voucherType.getAdapter() && voucherType.isSelectedItemValid()) {
            customType = voucherType.getText();
            handlePosDetailsView(customType);
            getNumberingMethod();
            if (voucherTypeSetting && voucherClassSetting) {
                ViewExtensionsKt.visible(voucherClassAutoComplete);
                getVoucherClass(customType);
            } else {
                ViewExtensionsKt.gone(voucherClassAutoComplete);
            }
            if (voucherClassSetting) {
                voucherClass = null;
                voucherClassAutoComplete.requestFocus();
            } else if (DataEntrySetting.isCostCenterEnabled(companyObject) && !costCenterListView.isSelectedItemValid()) {
                costCenterListView.requestFocus();
            } else {
                salesAccountType.requestFocus();
            }
        } else if (voucherClassSetting && aListAdapter == voucherClassAutoComplete.getAdapter() && voucherClassAutoComplete.isSelectedItemValid()) {
            String selectedVoucherClass = voucherClassAutoComplete.getText();
            voucherClass = null;
            if (!Utils.isNotEmpty(selectedVoucherClass) || "Not Applicable".equalsIgnoreCase(selectedVoucherClass)) {
                invoice.voucherClassName = null;
            } else {
                invoice.voucherClassName = selectedVoucherClass;
                for (VoucherClass vc : voucherClasses) {
                    if (vc != null && vc.realmGet$name() != null && selectedVoucherClass.equalsIgnoreCase(vc.realmGet$name())) {
                        voucherClass = vc;
                        break;
                    }
                }
            }
        } else if (DataEntrySetting.isCostCenterEnabled(companyObject) && aListAdapter == costCenterListView.getAdapter() && costCenterListView.isSelectedItemValid()) {
            if (null != salesAccountType && !salesAccountType.isSelectedItemValid()) {
                salesAccountType.requestFocus();
            } else {
                priceLevelView.requestFocus();
            }
        } else if (aListAdapter == salesAccountType.getAdapter() && null != salesAccountType && salesAccountType.isSelectedItemValid()) {
            Utils.logAccountLedgerEvent(type + " Invoice", salesAccountType.getText());
            if (null != supplierReferenceInvoiceNumber && supplierReferenceInvoiceNumber.getVisibility() == View.VISIBLE) {
                supplierReferenceInvoiceNumber.requestFocus();
            } else if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && !priceLevelView.isSelectedItemValid()) {
                priceLevelView.requestFocus();
            } else {
                elveZaLedgerEntryView.requestFocus();
            }
        } else if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && aListAdapter == priceLevelView.getAdapter() && priceLevelView.isSelectedItemValid()) {
            priceLevel = priceLevelView.getText();
            invoice.priceLevel = priceLevel;
            elveZaLedgerEntryView.requestFocus();
        }
        return null;
    }

    @Override
    public void SuccessFetchPayment(String link) {
        this.paymentUrl = link;
        shareAsync();
    }

    /**
     * The parameter is a voucher type name; POS entry follows its useForPosInvoice flag and is
     * false when the type is not found.
     */
    private void handlePosDetailsView(final String type) {
        VoucherType voucherTypeObject = VoucherTypeDao.getVoucherTypeByName(realm, type);
        if (voucherTypeObject != null) {
            isPosEntry = voucherTypeObject.realmGet$useForPosInvoice();
        } else {
            isPosEntry = false;
        }

        if (isPosEntry) {
            elveZaPOSDetailsView.setVisibility(View.VISIBLE);
            elveZaPOSDetailsView.setListener(this);
        } else {
            elveZaPOSDetailsView.setVisibility(View.GONE);
            elveZaPOSDetailsView.setListener(null);
        }
    }

    /**
     * Company-level switch, default off, for splitting payment across cash, cheque and card.
     */
    private boolean getIsMultiPaymentMode() {
        return LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_is_payment_multi_mode", false);
    }

    @Override
    public void FailedFetchPayment(boolean isShare) {
        this.paymentUrl = "";
        if (isShare)
            shareAsync();
    }

    @Override
    public void shareClick() {
        Analytics.logEvent("ShareEntry", "Type", type + " Invoice");
        performShareOperation();
    }

    @Override
    public void onDismiss() {
        Analytics.logEvent("NoThanksEntry", "Type", type + " Invoice");
        closeProgressAndFinish();
    }

    @Override
    public void onAddEditClick() {
        if (Utils.isActivityRunning(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                if (totalAmount > 0) {
                    Analytics.logEvent("AddPayment", "Type", type + " Invoice");
                    boolean isMultiPaymentMode = getIsMultiPaymentMode();
                    PosDetailsBottomSheetFragment fragment = PosDetailsBottomSheetFragment.newInstance(totalAmount, isMultiPaymentMode, response);
                    fragment.setListener(posDetailsResponse -> {
                        this.response = posDetailsResponse;
                        List<PosDetail> details = new ArrayList<>();
                        PosDetail cash = posDetailsResponse.getCash();
                        if (cash != null) details.add(cash);
                        PosDetail cheque = posDetailsResponse.getCheque();
                        if (cheque != null) details.add(cheque);
                        PosDetail card = posDetailsResponse.getCard();
                        if (card != null) details.add(card);
                        elveZaPOSDetailsView.updatePOSDetailList(details);
                        Analytics.logEvent("PaymentSaved", "Type", type + " Invoice");
                    });
                    fragment.show(fragmentManager, getClass().getSimpleName());
                } else {
                    Toast.makeText(context, "Amount should be greater than 0", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Toggles isSavingEntry along with the bar.
     */
    private void showProgressBar() {
        isSavingEntry = true;
        if (null != bizProgressBar) {
            bizProgressBar.setMessage("Processing invoice. Please wait...");
            bizProgressBar.show();
        }
    }

    private void hideProgressBar() {
        isSavingEntry = false;
        if (null != bizProgressBar)
            bizProgressBar.hide();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isAdmin) {
            invoice.isOptional = isChecked;
            Utils.logOptionalEntriesEvent("OptionalEntry", type, isChecked);
        }
    }

    @Override
    public void onOptionalEntrySettingUpdate(CompanyObject companyObject) {
        if (companyObject != null && !"invoice_update".equalsIgnoreCase(operation)) {
            invoice.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
            if (isAdmin) {
                makeOptionalCheckBox.setOnCheckedChangeListener(this);
                makeOptionalCheckBox.setChecked(invoice.isOptional);
                optionalEntryAdmin.setVisibility(View.VISIBLE);
                optionalEntryNonAdmin.setVisibility(View.GONE);
            } else {
                optionalMessage.setText(getString(invoice.isOptional ? R.string.text_optional_entry : R.string.text_regular_entry));
                optionalEntryAdmin.setVisibility(View.GONE);
                optionalEntryNonAdmin.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public ShareRequest onCsvClicked() {
        return null;
    }
}
