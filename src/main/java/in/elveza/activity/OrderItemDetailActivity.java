/*
 * Shows one order voucher from the current company's Realm store and shares it as text, PDF or a
 * print job. onCreate checks the company, order, voucher-type permission and party ledger, fills
 * the on-screen sections, and records state (isGst, marksNo, packageNo, the name maps) that the
 * share code reads later. ShareView calls back through OnSharePrintClicked: text goes through
 * formatShareBillData, while PDF and print go through performShareAction. Print first asks for a
 * page size; A4 uses the iText table builders and the narrower sizes use the thermal builders. The
 * Realm opened in onCreate stays open until onDestroy, because the DAO lookups and the
 * Realm-backed order are read from it throughout.
 */
package in.elveza.activity;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.OrderDao;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.fragment.ListPrintSizeBottomSheetFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.ChargeThermalPrinter;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.GstDetailItem;
import in.elveza.pojo.ItemThermalPrinter;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.TableInfo;
import in.elveza.pojo.ThermalPrinter;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.BatchAllocation;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.GstSlabRate;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.Order;
import in.elveza.pojo.realm.RateDetail;
import in.elveza.pojo.realm.StateWiseDetail;
import in.elveza.pojo.realm.StringItem;
import in.elveza.utils.AmountInWordsHelper;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.ThermalPrinterPdfUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.view.BadgeDrawable;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.CustomTextView;
import in.elveza.view.ShareView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

import org.joda.time.base.BaseDateTime;

/**
 * Implements the ShareView callback interface, so the share dialog built in onOptionsItemSelected
 * hands its PDF, text, CSV and print taps back to the on*Clicked methods at the end of this class.
 */
public class OrderItemDetailActivity extends ActivityBase implements ShareView.OnSharePrintClicked {

    /**
     * Intent extra keys. ID carries the order id passed to OrderDao.getById. SOURCE is only
     * forwarded as the "Source" parameter of the "Voucher Detail" analytics event and defaults to
     * an empty string when absent.
     */
    public static final String ID = "id";
    public static final String SOURCE = "source";

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.company_name)
    public TextView companyName;

    @BindView(R.id.order_no_list)
    public TextView orderNoList;

    @BindView(R.id.order_no)
    public TextView orderNoView;

    @BindView(R.id.entered_by_name)
    public TextView enteredByNameView;

    @BindView(R.id.entered_by)
    public TextView enteredByView;

    @BindView(R.id.reference_no)
    public TextView referenceNoView;

    @BindView(R.id.reference)
    public TextView referenceView;

    @BindView(R.id.date_custom_type)
    public TextView dateCustomType;

    /**
     * itemsLayout receives one inflated view_bill_item row per order item, while itemContainer is
     * the surrounding block that is hidden when the order has no items.
     */
    @BindView(R.id.item_layout)
    public LinearLayout itemsLayout;

    @BindView(R.id.item_container)
    public LinearLayout itemContainer;

    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    @BindView(R.id.narration_container)
    public LinearLayout narrationLayout;

    @BindView(R.id.invoice_narration)
    public TextView invoiceNarration;

    @BindView(R.id.shipping_container)
    public LinearLayout shippingLayout;

    @BindView(R.id.shipped_by_container)
    public RelativeLayout shippedByContainer;

    @BindView(R.id.shipped_by)
    public TextView shippedBy;

    @BindView(R.id.ship_document_no_container)
    public RelativeLayout shipDocumentNoContainer;

    @BindView(R.id.ship_document_no)
    public TextView shipDocumentNo;

    @BindView(R.id.final_destination_container)
    public RelativeLayout finalDestinationContainer;

    @BindView(R.id.final_destination)
    public TextView finalDestination;

    @BindView(R.id.terms_container)
    public LinearLayout termsLayout;

    @BindView(R.id.order_terms_container)
    public RelativeLayout orderTermsContainer;

    @BindView(R.id.order_terms)
    public TextView orderTerms;

    @BindView(R.id.due_date_container)
    public RelativeLayout dueDateContainer;

    @BindView(R.id.due_date)
    public TextView dueDate;

    @BindView(R.id.order_ref_container)
    public RelativeLayout orderRefContainer;

    @BindView(R.id.order_ref)
    public TextView orderRef;

    /**
     * Receives one view_bill_detail row per order charge, in the order the charges are stored.
     */
    @BindView(R.id.vat_round_off_layout)
    public LinearLayout vatRoundOffLayout;

    @BindView(R.id.net_amount_layout)
    public RelativeLayout netAmountLayout;

    @BindView(R.id.net_amount)
    public CustomTextView netAmountView;

    @BindView(R.id.gross_total)
    public CustomTextView grossTotal;

    /**
     * Created anew on each share-menu tap. The print-size callbacks and permission results are
     * forwarded to it, so it stays null until the share menu has been opened at least once.
     */
    private ShareView dialogFrag;

    /**
     * The share menu icon. It must be a LayerDrawable for BadgeDrawable to draw on it; the badge
     * is shown when the menu is built and cleared after the share action is tapped.
     */
    private LayerDrawable iconShare;

    private Order order;

    private Customer partyLedger;

    /**
     * Its companyId prefixes every LocalConfig key read in this class, so each company keeps its
     * own share and print settings.
     */
    private CompanyObject currentCompany;

    private String source;

    /**
     * Opened in onCreate and closed in onDestroy. The order, ledger and inventory objects read
     * after onCreate are tied to this instance, so it must not be closed while the activity can
     * still share or print.
     */
    private Realm realm;

    /**
     * Set in onCreate from the charge ledgers; it adds the HSN line on screen and, together with
     * the HSN setting, the HSN and tax columns in the PDF.
     */
    public boolean isGst = false;

    /**
     * The action last chosen in the share dialog, either Constants.PDF or Constants.PRINT.
     * performShareAction returns null for any other value, including this empty starting value.
     */
    private String sharePrintAction = "";

    /**
     * Chosen by the print-size sheet. For thermal sizes getElementsForThermalPrinter replaces it
     * with a rectangle of the same width whose height is computed from the content.
     */
    private Rectangle pageSize;

    /**
     * Set in onCreate to the marks number of the last item whose value is non-empty and not "0".
     * When set, the PDF item table gains a "Marks & Nos." column and every row must fill it, with
     * a blank where an item has none.
     */
    private String marksNo;

    /**
     * Same rule as marksNo for package numbers; when set it adds the "Nos. & Kind of Pkgs." column
     * to the PDF item table.
     */
    private String packageNo;

    /**
     * GST ledgers found among the order's charges. The on-screen HSN lines and the charge tax
     * percent in the PDF loop over it, matching each ledger's duty head against rate details.
     */
    private List<Customer> gstLedgers;

    /**
     * Copied from the company's masterNameMigrationPerformed flag. When true, ids are read through
     * the noise-less getters and display names are looked up in the two name maps below before
     * falling back to the stored id.
     */
    private boolean useNoiseLessFields = false;

    /**
     * Charge display names keyed by noiseLessId. It stays an empty map unless useNoiseLessFields
     * is true, so lookups miss and callers fall back to the charge id.
     */
    private Map<String, String> customerNameMap = new LinkedHashMap<>();

    /**
     * Inventory display names keyed by noiseLessId, loaded under the same condition as
     * customerNameMap and used the same way for item names.
     */
    private Map<String, String> inventoryNameMap = new LinkedHashMap<>();

    /**
     * GST summary entries grouped by GstDetail key, filled while the PDF item table is built.
     * orderItemChargePdfFormat replaces it with an empty map at its start, so each PDF build
     * starts from no entries.
     */
    private Map<String, GstDetailItem> gstDetailItemList = new LinkedHashMap<>();

    /**
     * Chooses TRN instead of GSTIN and state in the party block, labels the PDF tax column "Tax
     * Rate" instead of "GST Rate", and drops the company GST and PAN lines from the footer.
     */
    private boolean isInternational = false;

    /**
     * Starts gstLedgers as an empty list, so code that iterates it before onCreate assigns the
     * real list sees no ledgers.
     */
    public OrderItemDetailActivity() {
        this.gstLedgers = new ArrayList<>();
    }

    /**
     * Builds the whole on-screen voucher in one pass. Each failed precondition (no company or
     * realm, no order, no voucher-type permission, no party ledger) shows a message or redirects,
     * calls finish and returns, because finish alone does not stop the rest of onCreate from
     * running.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_item_detail);

        // Dependency injection runs before the layout is bound and before any injected member is
        // used below.
        Injector.getComponent().inject(this);

        // Binding must come before setSupportActionBar, since toolbar is one of the bound fields.
        // The action bar title is cleared because the bound title view shows the voucher number
        // instead.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // When the intent has no extras, orderId stays null and source stays null; the order
        // lookup below then decides, and a null result ends the activity with "Voucher not found".
        Bundle args = getIntent().getExtras();
        String orderId = null;
        if (args != null) {
            orderId = args.getString(ID);
            source = args.getString(SOURCE, "");
        }

        // Without a selected company or an open Realm there is nothing to read, so the app resets
        // to ChangeCompanyActivity and this screen closes.
        currentCompany = CompanyObject.getCurrCompany(context);
        realm = RealmUtils.getCurrentRealm();
        if (currentCompany == null || realm == null) {
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        order = OrderDao.getById(realm, orderId);
        if (order == null) {
            Toast.makeText(context, "Voucher not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Permission is checked per voucher type (customType), so a user can open some vouchers of
        // a company and not others.
        if (!UserRole.isVoucherTypePermitted(realm, context, order.realmGet$customType())) {
            Toast.makeText(context, context.getResources().getString(R.string.no_voucher_permission), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // An order counts as GST when its charges include at least one GST ledger. This flag gates
        // HSN display on screen and the HSN/tax columns in the PDF.
        // Masters Migration
        useNoiseLessFields = currentCompany.realmGet$masterNameMigrationPerformed();
        gstLedgers = Charge.getGstLedgerList(order.realmGet$charges(), useNoiseLessFields);
        if (gstLedgers != null && gstLedgers.size() > 0) {
            isGst = true;
        }

        // Read once here and reused by getPartyData, the PDF tax header and the footer, so all of
        // them agree for one build.
        isInternational = Utils.isInternationalSubscription(context);
        // The party ledger is looked up by the order's party id, using the noise-less id when the
        // company has migrated names, so it matches the ledgers that the name maps cover.
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.useNoiseLessFields = useNoiseLessFields;
        searchRequest.partyId = order.getPartyId(useNoiseLessFields);
        partyLedger = CustomerDao.getByName(realm, searchRequest);

        // Both maps are loaded only after migration; otherwise they stay empty and every name
        // lookup falls back to the stored id.
        if (useNoiseLessFields){
            customerNameMap = CustomerDao.getCustomersNoiseLessNameMap(realm,context);
            inventoryNameMap = InventoryDao.getInventoriesNoiseLessNameMap(realm);
        }

        // The later share, PDF and file-name code reads partyLedger, getPartyData starting with
        // partyLedger.realmGet$name() before any null check, so the screen closes here when no
        // ledger is found.
        if (partyLedger == null) {
            Toast.makeText(context, "Sorry, no customer found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // With no custom id, or one that is only whitespace, the title shows just the "voucher no"
        // label; otherwise the label and id are joined by one space.
        if (order.realmGet$customId() == null || order.realmGet$customId().trim().isEmpty()) {
            title.setText(getResources().getString(R.string.voucher_no));
        } else {
            String text = getResources().getString(R.string.voucher_no) + " " + order.realmGet$customId();
            title.setText(text);
        }

        // Logs the screen open with the caller-supplied source.
        HashMap<String, Object> params = new HashMap<>();
        params.put("Source", source);
        Analytics.logEvent("Voucher Detail", params);

        // Joins the order's order numbers, skipping null entries and null or blank values. The
        // separator is added before every kept entry except the first, so three entries whose
        // second is blank produce two values with one ", " between them. The text appended is the
        // StringItem's string form, not val directly.
        String orderNoListStr = "";
        if (order.realmGet$orderList() != null && order.realmGet$orderList().size() > 0) {
            boolean isFirst = true;
            for (StringItem stringItem : order.realmGet$orderList()) {
                if (stringItem != null && stringItem.realmGet$val() != null && !stringItem.realmGet$val().trim().isEmpty()) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        orderNoListStr += ", ";
                    }
                    orderNoListStr += stringItem;
                }
            }
        }

        companyName.setText(partyLedger.realmGet$name());
        // The date is formatted as DD MMM YY and upper-cased, then joined to the voucher type with
        // two spaces, a pipe and two spaces.
        String dateCustomTypeStr = String.format("%s  |  %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.realmGet$date()).toUpperCase(),
                order.realmGet$customType());
        dateCustomType.setText(dateCustomTypeStr);

        // Label and value are shown or hidden together, so no label appears without a value.
        if (!orderNoListStr.trim().isEmpty()) {
            orderNoView.setVisibility(View.VISIBLE);
            orderNoList.setVisibility(View.VISIBLE);
            orderNoList.setText(orderNoListStr);
        } else {
            orderNoView.setVisibility(View.GONE);
            orderNoList.setVisibility(View.GONE);
        }

        // Same paired show or hide rule for the reference number: hidden when it is null or only
        // whitespace.
        if (order.realmGet$tallyReference() != null && !order.realmGet$tallyReference().trim().isEmpty()) {
            referenceView.setVisibility(View.VISIBLE);
            referenceNoView.setVisibility(View.VISIBLE);
            referenceNoView.setText(order.realmGet$tallyReference());
        } else {
            referenceView.setVisibility(View.GONE);
            referenceNoView.setVisibility(View.GONE);
        }

        // Same paired rule for the entered-by name, using Utils.isNotEmpty as the emptiness test.
        if (Utils.isNotEmpty(order.realmGet$enteredBy())) {
            enteredByView.setVisibility(View.VISIBLE);
            enteredByNameView.setVisibility(View.VISIBLE);
            enteredByNameView.setText(order.realmGet$enteredBy());
        } else {
            enteredByView.setVisibility(View.GONE);
            enteredByNameView.setVisibility(View.GONE);
        }

        // netAmount sums the signed item amounts for the on-screen net total, while the PDF table
        // sums absolute amounts instead.
        List<Item> itemList = order.realmGet$items();
        double netAmount = 0;
        if (itemList != null && itemList.size() > 0) {
            itemContainer.setVisibility(View.VISIBLE);
            for (Item item : itemList) {

                // Every item overwrites marksNo and packageNo when it has a usable value, so after
                // the loop they hold the last such item's values; a value of "0" counts as absent.
                if (Utils.isNotEmpty(item.realmGet$marksNo()) && !"0".equalsIgnoreCase(item.realmGet$marksNo())) {
                    marksNo = item.realmGet$marksNo();
                }
                if (Utils.isNotEmpty(item.realmGet$packageNo()) && !"0".equalsIgnoreCase(item.realmGet$packageNo())) {
                    packageNo = item.realmGet$packageNo();
                }
                // Inflated with no parent and attached later by addView, so each row is
                // independent of the others.
                View itemView = getLayoutInflater().inflate(R.layout.view_bill_item, null, false);
                TextView itemName = itemView.findViewById(R.id.item_name);
                TextView qtyRateVat = itemView.findViewById(R.id.qty_rate_vat);
                CustomTextView itemAmount = itemView.findViewById(R.id.item_amount);
                TextView itemDesc = itemView.findViewById(R.id.item_desc);
                TextView hsnCodeView = itemView.findViewById(R.id.hsn_code);

                // Display name: the migrated inventory name when the map has a non-empty entry for
                // the item's noise-less id, otherwise the stored item id.
                String itemNameValue = item.realmGet$id();
                if (useNoiseLessFields && Utils.isNotEmpty(inventoryNameMap.get(item.realmGet$noiseLessId()))){
                    itemNameValue = inventoryNameMap.get(item.realmGet$noiseLessId());
                }
                itemName.setText(itemNameValue);

                // Joins description lines with a newline between entries and none after the last,
                // counting entries so the final one is recognised; three entries give two
                // newlines.
                if (item.realmGet$desc() != null && item.realmGet$desc().size() > 0) {
                    int descCount = item.realmGet$desc().size(), count = 0;
                    String desc = "";
                    for (StringItem stringItem : item.realmGet$desc()) {
                        if (count == descCount - 1) {
                            desc += stringItem;
                        } else {
                            desc += stringItem + "\n";
                        }
                        ++count;
                    }
                    SpannableString ss = new SpannableString(desc);
                    itemDesc.setVisibility(View.VISIBLE);
                    itemDesc.setText(ss);
                } else {
                    itemDesc.setVisibility(View.GONE);
                }

                // Builds a two-line summary. With an alternate quantity that is non-zero and has a
                // unit, line one ends with it in parentheses and the newline goes after it;
                // otherwise the newline goes directly before "Rate". Either way Rate starts the
                // second line, followed by " / unit" when a rate unit exists.
                StringBuilder qtyRateVatStr = new StringBuilder("Qty: "
                        + Item.getQuantityUnit(context, item.realmGet$accQuantity(), item.realmGet$subQuantity(), item.realmGet$mainUnit(), true));
                if ((item.realmGet$alternateQuantity() != 0) && (item.realmGet$alternateUnit() != null)) {
                    qtyRateVatStr.append(" (").append(item.realmGet$alternateQuantity()).append(" ").append(item.realmGet$alternateUnit()).append(")\n");
                    qtyRateVatStr.append("Rate: ").append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate(), false));
                } else {
                    qtyRateVatStr.append("\nRate: ").append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate(), false));
                }
                if (item.realmGet$rateUnit() != null) {
                    qtyRateVatStr.append(" / ").append(item.realmGet$rateUnit());
                }

                // The discount string is parsed as a number, so "0" and "0.0" both stay hidden;
                // any other value is shown with a percent sign.
                if (Utils.isNotEmpty(item.realmGet$discount()) && Double.valueOf(item.realmGet$discount()) != 0) {
                    qtyRateVatStr.append("  |  ").append("Disc: ").append(item.realmGet$discount()).append("%");
                }

                qtyRateVat.setText(qtyRateVatStr.toString());

                // Inventory.getGstDetail yields the HSN code and the GstDetail for the item on the
                // order's date. The HSN line is shown only when both are present; non-GST orders
                // never show it.
                if (isGst) {
                    Pair<String, GstDetail> pair = Inventory.getGstDetail(item, order.realmGet$date(), useNoiseLessFields);
                    GstDetail gstDetail = pair.second;
                    String hsnCode = pair.first;
                    if (gstDetail != null && Utils.isNotEmpty(hsnCode)) {
                        hsnCodeView.setVisibility(View.VISIBLE);

                        // For each GST ledger, only the first state-wise detail is consulted to
                        // find the rate list that applies to this item.
                        String hsnCodeValue = String.format("HSN/SAC: %s", hsnCode);
                        if (gstLedgers != null) {
                            for (Customer customer : gstLedgers) {
                                if (gstDetail.realmGet$stateWiseDetails() != null && gstDetail.realmGet$stateWiseDetails().size() > 0) {
                                    StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0);
                                    if (stateWiseDetail != null) {
                                        List<RateDetail> rateDetails = null;
                                        // Rate list choice: when a calculation type is set or the
                                        // source is slab-based, "on value" uses the state-wise
                                        // rate details. Otherwise slabs are walked in stored
                                        // order; the first slab whose toItemRate is at least the
                                        // item rate wins, and reaching the last slab uses the
                                        // state-wise details instead. With slabs up to 1000, up to
                                        // 5000 and a third, rate 3000 picks the second slab and
                                        // rate 8000 the state-wise list.
                                        if (Utils.isNotEmpty(gstDetail.realmGet$calculationType()) ||
                                                GstDetail.SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(gstDetail.realmGet$sourceOfGstDetails())) {
                                            if (GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                                                if (stateWiseDetail.realmGet$rateDetails() != null && stateWiseDetail.realmGet$rateDetails().size() > 0) {
                                                    rateDetails = stateWiseDetail.realmGet$rateDetails();
                                                }
                                            } else {
                                                if (stateWiseDetail.realmGet$gstSlabRates() != null && stateWiseDetail.realmGet$gstSlabRates().size() > 0) {
                                                    double rate = item.realmGet$rate();
                                                    int i = 0;
                                                    for (GstSlabRate gstSlabRate : stateWiseDetail.realmGet$gstSlabRates()) {
                                                        // The last-index test runs before the rate
                                                        // comparison, so the last slab's own rate details
                                                        // are never used; with a single slab the state-wise
                                                        // list is always taken.
                                                        if (i == stateWiseDetail.realmGet$gstSlabRates().size() - 1) {
                                                            rateDetails = stateWiseDetail.realmGet$rateDetails();
                                                            break;
                                                        }
                                                        if (gstSlabRate.realmGet$toItemRate() >= rate) {
                                                            rateDetails = gstSlabRate.realmGet$rateDetails();
                                                            break;
                                                        }
                                                        ++i;
                                                    }
                                                }
                                            }
                                        } else {
                                            rateDetails = stateWiseDetail.realmGet$rateDetails();
                                        }
                                        // Adds one line per rate detail whose duty head equals the
                                        // ledger's duty head, ignoring case, and whose rate is
                                        // non-zero. A ledger with duty head matching a 9 percent
                                        // detail adds a line of the ledger name, " : " and "9%".
                                        if (rateDetails != null && rateDetails.size() > 0) {
                                            List<RateDetail> rateDetailList = rateDetails;
                                            if (Utils.isNotEmpty(rateDetailList)) {
                                                for (RateDetail rateDetail : rateDetailList) {
                                                    if (customer.realmGet$gstDutyHead() != null && customer.realmGet$gstDutyHead().equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())) {
                                                        if (rateDetail.realmGet$gstRate() != 0) {
                                                            hsnCodeValue += ("\n" + customer.realmGet$name() + " : " + Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + "%");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        hsnCodeView.setText(hsnCodeValue);
                    } else {
                        hsnCodeView.setVisibility(View.GONE);
                    }
                } else {
                    hsnCodeView.setVisibility(View.GONE);
                }

                // Sums each item's stored amount as is, so negative amounts reduce the on-screen
                // total.
                netAmount += item.realmGet$amount();

                itemAmount.setTextAmount(item.realmGet$amount());

                // Tapping an item row opens its godown and batch list, passing the Realm item as a
                // Parcelable under the key "item".
                itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(this, ItemGodownBatchListActivity.class);
                    Bundle args1 = new Bundle();
                    args1.putParcelable("item", item);
                    intent.putExtras(args1);
                    startActivity(intent);
                });

                itemsLayout.addView(itemView);
            }
        } else {
            itemContainer.setVisibility(View.GONE);
        }

        // The net total row is set visible in both branches; its amount is set only when there are
        // items.
        if (order.realmGet$items() != null && order.realmGet$items().size() > 0) {
            netAmountLayout.setVisibility(View.VISIBLE);
            netAmountView.setTextAmount(netAmount);
        } else {
            netAmountLayout.setVisibility(View.VISIBLE);
        }

        // One row per charge, named through the migrated ledger-name map when it has a non-empty
        // entry, otherwise by the charge id; the amount is the stored signed value.
        if (order.realmGet$charges() != null) {

            for (Charge charge : order.realmGet$charges()) {
                View chargeView = getLayoutInflater().inflate(R.layout.view_bill_detail, null, false);
                TextView chargeName = chargeView.findViewById(R.id.bill_name);
                CustomTextView chargeValue = chargeView.findViewById(R.id.bill_amount);

                String chargeNameStr = charge.realmGet$id();
                if (useNoiseLessFields && Utils.isNotEmpty(customerNameMap.get(charge.realmGet$noiseLessId()))){
                    chargeNameStr = customerNameMap.get(charge.realmGet$noiseLessId());
                }
                chargeName.setText(chargeNameStr);
                chargeValue.setTextAmount(charge.realmGet$amount());

                vatRoundOffLayout.addView(chargeView);
            }
        }

        // The gross total is the stored order total, not a sum of the rows above, so it can differ
        // from net amount plus the displayed charges.
        grossTotal.setTextAmount(order.realmGet$total());

        // The narration block is shown only for a non-empty description.
        String narration = order.realmGet$description();
        if (Utils.isNotEmpty(narration)) {
            narrationLayout.setVisibility(View.VISIBLE);
            invoiceNarration.setText(narration);
        } else {
            narrationLayout.setVisibility(View.GONE);
        }

        // The whole shipping block is hidden only when all three fields are null. Otherwise each
        // row is hidden on its own when null or only whitespace, and the block is shown even if
        // all three rows end up hidden.
        if (order.realmGet$shipping() != null) {

            if (order.realmGet$shipping().realmGet$shippedBy() == null &&
                    order.realmGet$shipping().realmGet$shipDocumentNo() == null &&
                    order.realmGet$shipping().realmGet$finalDestination() == null) {
                shippingLayout.setVisibility(View.GONE);
            } else {
                if (order.realmGet$shipping().realmGet$shippedBy() == null ||
                        order.realmGet$shipping().realmGet$shippedBy().trim().isEmpty()) {
                    shippedByContainer.setVisibility(View.GONE);
                } else {
                    shippedBy.setText(order.realmGet$shipping().realmGet$shippedBy());
                }

                if (order.realmGet$shipping().realmGet$shipDocumentNo() == null ||
                        order.realmGet$shipping().realmGet$shipDocumentNo().trim().isEmpty()) {
                    shipDocumentNoContainer.setVisibility(View.GONE);
                } else {
                    shipDocumentNo.setText(order.realmGet$shipping().realmGet$shipDocumentNo());
                }

                if (order.realmGet$shipping().realmGet$finalDestination() == null ||
                        order.realmGet$shipping().realmGet$finalDestination().trim().isEmpty()) {
                    finalDestinationContainer.setVisibility(View.GONE);
                } else {
                    finalDestination.setText(order.realmGet$shipping().realmGet$finalDestination());
                }

                shippingLayout.setVisibility(View.VISIBLE);
            }
        } else {
            shippingLayout.setVisibility(View.GONE);
        }

        // Terms follow the same rule as shipping: hidden as a block only when order terms, due
        // date and order ref are all null, with each row hidden when null or blank.
        if (order.realmGet$terms() != null) {

            if (order.realmGet$terms().realmGet$orderTerms() == null &&
                    order.realmGet$terms().realmGet$dueDate() == null &&
                    order.realmGet$terms().realmGet$orderRef() == null) {
                // no terms
                termsLayout.setVisibility(View.GONE);
            } else {
                if (order.realmGet$terms().realmGet$orderTerms() == null ||
                        order.realmGet$terms().realmGet$orderTerms().trim().isEmpty()) {
                    orderTermsContainer.setVisibility(View.GONE);
                } else {
                    orderTerms.setText(order.realmGet$terms().realmGet$orderTerms());
                }

                if (order.realmGet$terms().realmGet$dueDate() == null ||
                        order.realmGet$terms().realmGet$dueDate().trim().isEmpty()) {
                    dueDateContainer.setVisibility(View.GONE);
                } else {
                    dueDate.setText(order.realmGet$terms().realmGet$dueDate());
                }

                if (order.realmGet$terms().realmGet$orderRef() == null ||
                        order.realmGet$terms().realmGet$orderRef().trim().isEmpty()) {
                    orderRefContainer.setVisibility(View.GONE);
                } else {
                    orderRef.setText(order.realmGet$terms().realmGet$orderRef());
                }

                termsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // no terms
            termsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the share menu and shows the badge on its icon; the flag true asks BadgeDrawable to
     * display it for this screen's key.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);

        iconShare = (LayerDrawable) menu.findItem(R.id.menu_share).getIcon();

        BadgeDrawable.showBadge(this, iconShare, BadgeDrawable.ORDER_ITEM_DETAIL_ACTIVITY_SHARE_ICON, true);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The share item opens a fresh ShareView offering PDF and text, with this activity as both
     * listeners. Any other menu item, including the home or up button, finishes the screen, and
     * true is returned either way.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            List<String> shareOptions = new ArrayList<>();
            shareOptions.add(Constants.PDF);

            shareOptions.add(Constants.TEXT);

            dialogFrag = ShareView.newInstance(shareOptions);
            dialogFrag.setListeners(this, this);
            dialogFrag.show(ft, "dialog");
            // The badge is cleared with false once the share dialog has been opened.
            BadgeDrawable.showBadge(this, iconShare, BadgeDrawable.ORDER_ITEM_DETAIL_ACTIVITY_SHARE_ICON, false);
        } else {
            finish();
        }

        return true;
    }

    /**
     * Closes the Realm before the base class tears down, so nothing reads the Realm-backed order
     * after this point.
     */
    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Builds the plain-text share request with a fixed subject and no email address; the body
     * comes from formatShareBillData.
     */
    private ShareRequest shareData() {
        ShareRequest shareRequest = new ShareRequest();
        String formattedText = formatShareBillData();
        String subject = "Order Details";

        shareRequest.subject = subject;
        shareRequest.extraText = formattedText;
        shareRequest.extraEmail = null;

        return shareRequest;
    }

    /**
     * Three per-company settings decide what the text includes. Discount defaults to shown. The
     * order-specific description setting falls back to the general description setting, which
     * itself defaults to shown.
     */
    private String formatShareBillData() {
        boolean isDiscountAllowed = LocalConfig.getBooleanValue(
                context,
                currentCompany.realmGet$companyId() + "_order_share_show_discount_setting",
                true);
        boolean isDescAllowed = LocalConfig.getBooleanValue(
                context,
                currentCompany.realmGet$companyId() + "_show_item_desc_setting",
                true);
        boolean isOrderDescAllowed = LocalConfig.getBooleanValue(
                context,
                currentCompany.realmGet$companyId() + "_order_share_show_item_desc_setting",
                isDescAllowed);
        StringBuilder builder = new StringBuilder();
        // The "Bill No: " label is written either way; without a custom id it is followed by
        // nothing.
        if (order.realmGet$customId() == null || order.realmGet$customId().trim().isEmpty()) {
            builder.append("Bill No: ");
        } else {
            builder.append("Bill No: ").append(order.realmGet$customId());
        }
        // Header block: party name followed by " | ", then the order date in DD MMM YY form and a
        // blank line before the items.
        builder.append("\nParty name: ").append(partyLedger.realmGet$name()).append(" | \n");
        builder.append("order date: ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.realmGet$date())).append("\n");
        builder.append("\n");

        if (order.realmGet$items() != null && order.realmGet$items().size() > 0) {
            builder.append("ITEMS").append("\n");
            builder.append("\n");

            // Per item: name on its own line, then one line with quantity, rate with its unit,
            // optional discount and amount, separated by " | ", then an optional description line
            // and a blank line.
            for (Item item : order.realmGet$items()) {
                String itemName = item.realmGet$id();
                if (useNoiseLessFields && Utils.isNotEmpty(inventoryNameMap.get(item.realmGet$noiseLessId()))){
                    itemName = inventoryNameMap.get(item.realmGet$noiseLessId());
                }
                builder.append(itemName).append("\n");

                builder.append("Qty: ");
                // An alternate quantity that is non-zero and has a unit goes on a new line in
                // parentheses after the main quantity.
                String unit = Item.getQuantityUnit(context, item.realmGet$accQuantity(), item.realmGet$subQuantity(), item.realmGet$mainUnit(), true);
                if ((item.realmGet$alternateQuantity() != 0) && (item.realmGet$alternateUnit() != null)) {
                    unit += ("\n(" + item.realmGet$alternateQuantity() + " " + item.realmGet$alternateUnit() + ")");
                }
                builder.append(unit);
                builder.append(" | ");
                builder.append("Rate: ").append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate(), false));
                if (item.realmGet$rateUnit() != null) {
                    builder.append(" / ").append(item.realmGet$rateUnit());
                }

                // Unlike the on-screen row, only a discount that parses as greater than zero is
                // shared; negative and zero discounts are left out, as is every discount when the
                // setting is off.
                if (isDiscountAllowed && Utils.isNotEmpty(item.realmGet$discount()) &&
                        Double.parseDouble(item.realmGet$discount()) > 0)
                    builder.append(" | ").append("Discount: ").append(item.realmGet$discount() + "%");
                builder.append(" | ");
                builder.append("Amount: ").append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$amount(), false));
                builder.append("\n");

                // desc
                if (isOrderDescAllowed && item.realmGet$desc() != null && item.realmGet$desc().size() > 0) {
                    // Description lines are joined with newlines, none after the last, and
                    // prefixed once with "Desc: ".
                    StringBuilder desc = new StringBuilder();
                    int descCount = item.realmGet$desc().size(), count = 0;
                    for (StringItem stringItem : item.realmGet$desc()) {
                        if (count == descCount - 1) {
                            desc.append(stringItem);
                        } else {
                            desc.append(stringItem).append("\n");
                        }
                        ++count;
                    }
                    SpannableString ss = new SpannableString(desc.toString());
                    builder.append("Desc: ").append(ss).append("\n");
                }
                builder.append("\n");
            }
        }

        // charges
        if (order.realmGet$charges() != null && order.realmGet$charges().size() > 0) {
            // Each charge line is the display name, ": " and its formatted signed amount.
            builder.append("\nCHARGES\n");

            for (Charge charge : order.realmGet$charges()) {
                String chargeName = charge.realmGet$id();
                if (useNoiseLessFields && Utils.isNotEmpty(customerNameMap.get(charge.realmGet$noiseLessId()))){
                    chargeName = customerNameMap.get(charge.realmGet$noiseLessId());
                }
                builder.append(chargeName).append(": ").append(Utils.formatCommaSeparatedDecimalNumber(context, charge.realmGet$amount(), false)).append("\n");
            }
        }

        // total
        builder.append("TOTAL: ").append(Utils.formatCommaSeparatedDecimalNumber(context, order.realmGet$total(), false)).append("\n");
        // The TOTAL line is written in every case and uses the stored order total.
        builder.append("\n");

        // shipping
        if (order.realmGet$shipping() != null && (order.realmGet$shipping().realmGet$shippedBy() != null || order.realmGet$shipping().realmGet$shipDocumentNo() != null || order.realmGet$shipping().realmGet$finalDestination() != null)) {
            // The despatch header is written when any shipping field is non-null, but each detail
            // line only for a non-blank value, so a header with no lines can appear. Building this
            // text also sets the shipped-by view on screen.
            builder.append("\nDESPATCH DETAILS\n");

            if (order.realmGet$shipping().realmGet$shippedBy() != null && !order.realmGet$shipping().realmGet$shippedBy().trim().isEmpty()) {
                shippedBy.setText(order.realmGet$shipping().realmGet$shippedBy());
                builder.append("Shipped by: ").append(order.realmGet$shipping().realmGet$shippedBy()).append("\n");
            }

            if (order.realmGet$shipping().realmGet$shipDocumentNo() != null && !order.realmGet$shipping().realmGet$shipDocumentNo().trim().isEmpty()) {
                builder.append("Document no: ").append(order.realmGet$shipping().realmGet$shipDocumentNo()).append("\n");
            }

            if (order.realmGet$shipping().realmGet$finalDestination() != null && !order.realmGet$shipping().realmGet$finalDestination().trim().isEmpty()) {
                builder.append("Final Destination: ").append(order.realmGet$shipping().realmGet$finalDestination()).append("\n");
            }
        }

        //others
        if (order.realmGet$terms() != null && (order.realmGet$terms().realmGet$orderTerms() != null || order.realmGet$terms().realmGet$dueDate() != null || order.realmGet$terms().realmGet$orderRef() != null)) {
            // Same rule for order details: header when any terms field is non-null, lines for
            // non-blank values. The order-terms and due-date views on screen are also set here.
            builder.append("\nORDER DETAILS\n");

            if (order.realmGet$terms().realmGet$orderTerms() != null && !order.realmGet$terms().realmGet$orderTerms().trim().isEmpty()) {
                orderTerms.setText(order.realmGet$terms().realmGet$orderTerms());
                builder.append("Order terms: ").append(order.realmGet$terms().realmGet$orderTerms()).append("\n");
            }

            if (order.realmGet$terms().realmGet$dueDate() != null && !order.realmGet$terms().realmGet$dueDate().trim().isEmpty()) {
                dueDate.setText(order.realmGet$terms().realmGet$dueDate());
                builder.append("Due Date: ").append(order.realmGet$terms().realmGet$dueDate()).append("\n");
            }

            if (order.realmGet$terms().realmGet$orderRef() != null && !order.realmGet$terms().realmGet$orderRef().trim().isEmpty()) {
                builder.append("Ref: ").append(order.realmGet$terms().realmGet$orderRef()).append("\n");
            }
        }

        return builder.toString();
    }

    /**
     * Builds the multi-line party block used by the PDF header and thermal headers: name, address
     * lines, pincode, GSTIN and state (or TRN when international), then contact name, email, phone
     * and mobile, each added only when non-empty.
     */
    private String getPartyData() {
        String partyData = this.partyLedger.realmGet$name();
        String displayParty = Utils.isNotEmpty(partyData) ? partyData : "";
        if (partyLedger != null && partyLedger.realmGet$contact() != null &&
                Utils.isNotEmpty(partyLedger.realmGet$contact().realmGet$addressList())) {
            // Address lines go after the name; see addAddressString for the newline layout.
            displayParty = addAddressString(partyLedger.realmGet$contact().realmGet$addressList(), displayParty);
        }
        CustomerContact customerContact;
        if (partyLedger != null && (customerContact = partyLedger.realmGet$contact()) != null) {
            String pinCode = customerContact.realmGet$pincode();
            // A pincode line is followed by an extra newline, leaving an empty line before the
            // next field.
            if (Utils.isNotEmpty(pinCode)) {
                displayParty += ("\n" + "Pincode : " + pinCode);

                displayParty += "\n";
            }
        }

        // The order's own party GSTIN is preferred and the ledger's GSTIN is used only when the
        // order has none. The state line depends only on the helper returning a pair, with the
        // ledger's state as fallback, so it can appear even when no GSTIN is printed.
        if (!isInternational) {
            String gstNumber = order.realmGet$partyGstIn();
            String displayGst = Utils.isNotEmpty(gstNumber) ? gstNumber : "";
            if (displayGst.trim().isEmpty() && partyLedger != null && Utils.isNotEmpty(partyLedger.realmGet$partyGstIn())) {
                displayGst += partyLedger.realmGet$partyGstIn();
            }
            if (Utils.isNotEmpty(displayGst)) {
                displayParty += "\n";
                displayParty += ("GSTIN/UIN : " + displayGst);
            }

            Pair<String, String> stateAndCodeByGstNumber = Utils.getStateAndCodeByGstNumber(displayGst, Utils.getPartyState(partyLedger));
            if (stateAndCodeByGstNumber != null) {
                displayParty += ("\n" + "State Name: " + stateAndCodeByGstNumber.second + ", Code: " + stateAndCodeByGstNumber.first);
            }
        } else {
            // For international subscriptions the TRN text from Customer.getTRNNo is appended as
            // returned, with no newline added here.
            if (partyLedger != null) {
                String trnNo = Customer.getTRNNo(context, partyLedger);
                if (Utils.isNotEmpty(trnNo)) {
                    displayParty += trnNo;
                }
            }
        }

        if (partyLedger != null && (customerContact = partyLedger.realmGet$contact()) != null) {
            String contactName = customerContact.realmGet$name();
            if (Utils.isNotEmpty(contactName)) {
                displayParty += "\n";
                displayParty += ("Contact Name : " + contactName);
            }
            String email = customerContact.realmGet$email();
            if (Utils.isNotEmpty(email)) {
                displayParty += "\n";
                displayParty += ("Email : " + email);
            }
            String phone = customerContact.realmGet$phone();
            if (Utils.isNotEmpty(phone)) {
                displayParty += "\n";
                displayParty += ("Contact : " + phone);
            }
            String mobile = customerContact.realmGet$mobile();
            if (Utils.isNotEmpty(mobile)) {
                displayParty += "\n";
                displayParty += ("Mobile no. : " + mobile);
            }
        }
        return displayParty;
    }

    /**
     * Adds one newline before the first address and one after each address. With name "X" and
     * addresses "A" and "B" the result is "X\nA\nB\n"; an empty list returns the name unchanged.
     */
    private String addAddressString(final List<StringItem> addressList, final String companyString) {
        StringBuilder sb = new StringBuilder(companyString);
        boolean firstRun = true;
        for (StringItem address : addressList) {
            if (firstRun)
                sb.append("\n");

            firstRun = false;
            sb.append(address.realmGet$val()).append("\n");
        }
        return sb.toString();
    }

    /**
     * Builds the A4 item table: a header row, one row per item, blank filler rows, a subtotal row,
     * one row per charge and a closing total row. The number of columns depends on settings and on
     * marksNo and packageNo, and every row must add exactly that many cells, since PdfPTable wraps
     * extra or missing cells into the next row and shifts everything after them. It also refills
     * gstDetailItemList.
     */
    public PdfPTable orderItemChargePdfFormat(List<Item> items, List<Charge> charges, String total) throws DocumentException {
        if (currentCompany == null) {
            currentCompany = CompanyObject.getCurrCompany(context);
        }
        // Each order-specific key falls back to the general key's value, so an unset order setting
        // inherits the general one; discount defaults to shown and has no general key.
        boolean showTaxSettings = false, showHsnSacSettings = false, showPartNo = false, showDiscount = true;
        if (currentCompany != null) {
            showTaxSettings = LocalConfig.getBooleanValue(
                    context,
                    currentCompany.realmGet$companyId() + "_gst_tax_settings",
                    false);

            showTaxSettings = LocalConfig.getBooleanValue(
                    context,
                    currentCompany.realmGet$companyId() + "_order_share_gst_tax_settings",
                    showTaxSettings);

            showHsnSacSettings = LocalConfig.getBooleanValue(
                    context,
                    currentCompany.realmGet$companyId() + "_hsn_sac_settings",
                    false);

            showHsnSacSettings = LocalConfig.getBooleanValue(
                    context,
                    currentCompany.realmGet$companyId() + "_order_hsn_sac_settings",
                    showHsnSacSettings);

            showPartNo = LocalConfig.getBooleanValue(
                    context,
                    currentCompany.realmGet$companyId() + "_show_part_no_Setting", false);

            showPartNo = LocalConfig.getBooleanValue(
                    context,
                    currentCompany.realmGet$companyId() + "_order_share_show_part_no_Setting",
                    showPartNo);

            showDiscount = LocalConfig.getBooleanValue(
                    context,
                    currentCompany.realmGet$companyId() + "_order_share_show_discount_setting",
                    true);
        }

        // Cleared for each build so entries from an earlier PDF or print do not repeat.
        gstDetailItemList = new LinkedHashMap<>();

        // Base five columns are Sr No., Quantity, Rate, per and Amount, plus marks and package
        // when present. Example: marks set, no package, no GST or HSN, no part number, discount on
        // gives 6, blankRows 6, then 7 with description and 8 with discount.
        int numberOfColumns = Utils.isNotEmpty(marksNo) ? 6 : 5;
        numberOfColumns = Utils.isNotEmpty(packageNo) ? (numberOfColumns + 1) : numberOfColumns;
        // rows still to be padded with blanks after the items, one less per item
        int blankRows = numberOfColumns;
        // With a base of 5, an order with 2 items leaves 3 filler rows of numberOfColumns cells
        // each; with 5 or more items blankRows is zero or below and the filler loop adds nothing.
        numberOfColumns++; // description
        numberOfColumns = showPartNo ? (numberOfColumns + 1) : numberOfColumns;
        if (isGst || showHsnSacSettings) {
            numberOfColumns++; // HSN
            numberOfColumns = (showTaxSettings) ? (numberOfColumns + 1) : numberOfColumns; // TAX
        }
        numberOfColumns = showDiscount ? (numberOfColumns + 1) : numberOfColumns;

        // Widths are computed from the same settings and flags, so the array length matches
        // numberOfColumns; the second value of the pair, the width total, is not used here.
        Pair<int[], Integer> integerPair = getColumnWidths(numberOfColumns);
        int[] widths = integerPair.first;
        PdfPTable table = new PdfPTable(numberOfColumns);
        table.setWidthPercentage(100f);

        table.setWidths(widths);
        table.setPaddingTop(20);

        // Header cells are added in the exact column order that each item, charge and total row
        // follows below: Sr, marks, package, description, HSN, tax, part number, quantity, rate,
        // per, discount, amount.
        table.addCell(ShareUtils.addCell(new Phrase("Sr\nNo.", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
        if (Utils.isNotEmpty(marksNo))
            table.addCell(ShareUtils.addCell(new Phrase("Marks & Nos./\nContainer No.", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
        if (Utils.isNotEmpty(packageNo))
            table.addCell(ShareUtils.addCell(new Phrase("Nos. & \nKind of Pkgs.", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
        table.addCell(ShareUtils.addCell(new Phrase("Description of Goods/Services", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
        if (isGst || showHsnSacSettings) {
            table.addCell(ShareUtils.addCell(new Phrase("HSN/SAC", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
            if (showTaxSettings) {
                table.addCell(ShareUtils.addCell(new Phrase(!isInternational ? "GST\nRate" : "Tax\nRate", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
            }
        }

        if (showPartNo)
            table.addCell(ShareUtils.addCell(new Phrase("Part No.", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));

        table.addCell(ShareUtils.addCell(new Phrase("Quantity", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));

        table.addCell(ShareUtils.addCell(new Phrase("Rate", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
        table.addCell(ShareUtils.addCell(new Phrase("per", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));

        if (showDiscount)
            table.addCell(ShareUtils.addCell(new Phrase("Disc. %", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));

        table.addCell(ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));

        // i is the printed serial number starting at 1. totalAmount sums absolute item amounts for
        // the subtotal row, and totalAccQty sums main quantities for the total row.
        int i = 1;
        double totalAmount = 0.0, totalAccQty = 0.0;
        // Each pass adds one full row in header order, placing a blank cell wherever a column
        // exists but the item has no value, to keep the cell count per row fixed.
        for (Item item : items) {
            // Sr No.
            table.addCell(ShareUtils.setNilBorder(
                    ShareUtils.addCell(
                            new Phrase(new Chunk(String.valueOf(i), ShareUtils.getTextFontSmall())),
                            Element.ALIGN_LEFT,
                            null,
                            0,
                            6,
                            0,
                            5,
                            Rectangle.NO_BORDER,
                            Rectangle.NO_BORDER),
                    false, false, true, true));

            // marks_no
            if (Utils.isNotEmpty(item.realmGet$marksNo()) && !"0".equalsIgnoreCase(item.realmGet$marksNo())) {
                // The item's own marks number is printed when usable; the blank in the else branch
                // fills the column that exists because some other item set marksNo.
                table.addCell(ShareUtils.setNilBorder(
                        ShareUtils.addCell(
                                new Phrase(new Chunk(String.valueOf(item.realmGet$marksNo()), ShareUtils.getTextFontSmall())),
                                Element.ALIGN_LEFT,
                                null,
                                0,
                                6,
                                0,
                                5,
                                Rectangle.NO_BORDER,
                                Rectangle.NO_BORDER),
                        false, false, true, true));
            } else if (Utils.isNotEmpty(marksNo)) {
                table.addCell(ShareUtils.setNilBorder(
                        ShareUtils.addCell(
                                new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall())),
                                Element.ALIGN_LEFT,
                                null,
                                0,
                                6,
                                0,
                                5,
                                Rectangle.NO_BORDER,
                                Rectangle.NO_BORDER),
                        false, false, true, true));
            }

            // package_no
            if (Utils.isNotEmpty(item.realmGet$packageNo()) && !"0".equalsIgnoreCase(item.realmGet$packageNo())) {
                // Same placeholder rule for the package column, driven by packageNo.
                table.addCell(ShareUtils.setNilBorder(
                        ShareUtils.addCell(
                                new Phrase(new Chunk(String.valueOf(item.realmGet$packageNo()), ShareUtils.getTextFontSmall())),
                                Element.ALIGN_LEFT,
                                null,
                                0,
                                6,
                                0,
                                5,
                                Rectangle.NO_BORDER,
                                Rectangle.NO_BORDER),
                        false, false, true, true));
            } else if (Utils.isNotEmpty(packageNo)) {
                table.addCell(
                        ShareUtils.setNilBorder(
                                ShareUtils.addCell(
                                        new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall())),
                                        Element.ALIGN_LEFT,
                                        null,
                                        0,
                                        6,
                                        0,
                                        5,
                                        Rectangle.NO_BORDER,
                                        Rectangle.NO_BORDER),
                                false, false, true, true));
            }

            // Name & Desc
            Phrase nameDescAndBatch = new Phrase();
            // Each item uses up one of the filler rows counted above and advances the serial
            // number.
            blankRows--;
            ++i;

            // Amounts are taken as absolute values, so an item of -250 adds 250 to the subtotal.
            double totalItemAmount = item.realmGet$amount();
            if (totalItemAmount < 0) {
                totalItemAmount *= -1;
            }
            totalAmount += totalItemAmount;

            // Description lines are joined with newlines and prefixed with a space so they sit
            // slightly indented under the item name.
            String desc = "";
            if (item.realmGet$desc() != null && item.realmGet$desc().size() > 0) {
                int descCount = item.realmGet$desc().size(), count = 0;
                for (StringItem stringItem : item.realmGet$desc()) {
                    if (count == descCount - 1) {
                        desc += stringItem;
                    } else {
                        desc += stringItem + "\n";
                    }
                    ++count;
                }
                SpannableString ss = new SpannableString(desc);
                desc = " " + ss;
            }
            String itemNameValue = item.realmGet$id();
            if (useNoiseLessFields && Utils.isNotEmpty(inventoryNameMap.get(item.realmGet$noiseLessId()))){
                itemNameValue = inventoryNameMap.get(item.realmGet$noiseLessId());
            }
            // The description settings are re-read for every item, with the order-specific key
            // falling back to the general one, which defaults to shown.
            boolean isDescAllowed = LocalConfig.getBooleanValue(
                    context,
                    currentCompany.realmGet$companyId() + "_show_item_desc_setting",
                    true);
            isDescAllowed = LocalConfig.getBooleanValue(
                    context,
                    currentCompany.realmGet$companyId() + "_order_share_show_item_desc_setting",
                    isDescAllowed);
            if (isDescAllowed && Utils.isNotEmpty(desc)) {
                nameDescAndBatch.add(new Chunk(itemNameValue + "\n" + desc, ShareUtils.getTextFontSmall()));
            } else {
                nameDescAndBatch.add(new Chunk(itemNameValue, ShareUtils.getTextFontSmall()));
            }

            // Batch and godown allocation text is appended under the name in the label font, shown
            // by default unless the general or order-specific batch setting turns it off.
            boolean isOrderGstSliceAllowed = LocalConfig.getBooleanValue(
                    context,
                    currentCompany.realmGet$companyId() + "_add_godown_and_batch",
                    true);
            isOrderGstSliceAllowed = LocalConfig.getBooleanValue(
                    context,
                    currentCompany.realmGet$companyId() + "_order_share_batches_setting",
                    isOrderGstSliceAllowed);
            if (isOrderGstSliceAllowed) {
                nameDescAndBatch.add(new Chunk(BatchAllocation.getBatchAllocationString(item, context), ShareUtils.getLabelFontSmall()));
            }

            table.addCell(
                    ShareUtils.setNilBorder(
                            ShareUtils.addCell(nameDescAndBatch,
                                    Element.ALIGN_LEFT,
                                    null,
                                    0,
                                    6,
                                    0,
                                    5,
                                    Rectangle.NO_BORDER,
                                    Rectangle.NO_BORDER),
                            false, false, true, true));

            // The HSN column is filled only when the item has an HSN string and its inventory
            // exists and is GST-applicable; then the matching GstDetail, if any, is also added to
            // the summary map. The inventory is looked up by item id, using the noise-less id
            // after migration.
            if (isGst || showHsnSacSettings) {
                Phrase hsnSac = new Phrase();
                double taxPercent = 0;
                Triple<Double, GstDetail, String> gstDetail;
                Inventory inventory;
                SearchRequest searchRequest = new SearchRequest();
                searchRequest.itemName = item.getItemId(useNoiseLessFields);
                searchRequest.useNoiseLessFields = useNoiseLessFields;
                inventory = InventoryDao.getByName(realm, searchRequest);
                gstDetail = GstDetail.getGst(order.realmGet$charges(), item, order.realmGet$date(), useNoiseLessFields);
                GstDetail matchedGst = gstDetail.getSecond();
                String gstString = gstDetail.getThird();
                if (Utils.isNotEmpty(gstString) && inventory != null && inventory.realmGet$gstApplicable()) {
                    if (matchedGst != null) {
                        // add item to gst detail entry
                        populateGstDetailMap(matchedGst, item, gstString);
                    }
                    hsnSac.add(new Chunk(String.valueOf(gstString), ShareUtils.getTextFontSmall()));
                } else {
                    // A blank cell keeps the row's cell count when no HSN is shown.
                    hsnSac.add(" ");
                }
                table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(hsnSac, Element.ALIGN_CENTER, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER), false, false, true, true));

                // The tax column shows the percentage from GstDetail.getGst, and a blank for zero
                // or negative values.
                if (showTaxSettings) {
                    Phrase gstRate = new Phrase();
                    taxPercent = gstDetail.getFirst();
                    if (taxPercent > 0) {
                        gstRate.add(new Chunk(Utils.formatQuantityInDecimal(context, taxPercent) + " %", ShareUtils.getTextFontSmall()));
                    } else {
                        gstRate.add(" ");
                    }
                    table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(gstRate, Element.ALIGN_CENTER, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER), false, false, true, true));
                }
            }

            // Part number comes from the inventory master, looked up again by item id; missing
            // inventory or an empty part number gives a blank cell.
            if (showPartNo) {
                Phrase partNumber = new Phrase();
                SearchRequest searchRequest = new SearchRequest();
                searchRequest.itemName = item.getItemId(useNoiseLessFields);
                searchRequest.useNoiseLessFields = useNoiseLessFields;
                Inventory inventory = InventoryDao.getByName(realm, searchRequest);
                if (inventory != null && Utils.isNotEmpty(inventory.realmGet$partNumber())) {
                    partNumber.add(new Chunk(inventory.realmGet$partNumber(), ShareUtils.getTextFontSmall()));
                } else {
                    partNumber.add(" ");
                }
                table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(partNumber, Element.ALIGN_CENTER, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER), false, false, true, true));

            }

            // Main, sub and alternate quantities are shown as absolute values; the alternate one
            // goes on a new line in parentheses, and batch-wise quantities follow in the label
            // font.
            Phrase quantity = new Phrase();
            String quantityStr = "";
            double mainQty = item.realmGet$accQuantity();
            if (mainQty < 0) mainQty *= -1;
            double subQty = item.realmGet$subQuantity();
            if (subQty < 0) subQty *= -1;
            quantityStr += Item.getQuantityUnit(context, mainQty, subQty, item.realmGet$mainUnit(), true);
            if ((item.realmGet$alternateQuantity() != 0) && (item.realmGet$alternateUnit() != null)) {
                double alternateAccQty = item.realmGet$alternateQuantity();
                if (alternateAccQty < 0) alternateAccQty *= -1;
                quantityStr += ("\n(" + alternateAccQty + " " + item.realmGet$alternateUnit() + ")");
            }
            quantity.add(new Chunk(quantityStr, ShareUtils.getTextFontSmall()));
            quantity.add(new Chunk(BatchAllocation.getBatchWiseQuantity(context, item.realmGet$batchAllocations()), ShareUtils.getLabelFontSmall()));
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(quantity, Element.ALIGN_RIGHT, null, 6, 0, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER), false, false, true, true));
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate(), false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER), false, false, true, true));

            // An item with no rate unit shows "Nos" in the per column.
            String remoteRateUnit = "";
            if (item.realmGet$rateUnit() != null) {
                remoteRateUnit = remoteRateUnit + (item.realmGet$rateUnit());
            } else {
                remoteRateUnit = "Nos";
            }

            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(remoteRateUnit, ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0, 6, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER), false, false, true, true));
            // Only the exact string "0" is treated as no discount here, so values such as "0.0"
            // are printed with a percent sign.
            if (showDiscount)
                table.addCell(ShareUtils.setNilBorder(Utils.isNotEmpty(item.realmGet$discount()) && !"0".equalsIgnoreCase(item.realmGet$discount()) ? ShareUtils.addCell(new Phrase(new Chunk(item.realmGet$discount() + "%", ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0, 6, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER) : ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER), false, false, true, true));

            // The amount column shows the absolute amount, matching what was added to totalAmount.
            double itemAmount = item.realmGet$amount();
            if (itemAmount < 0) itemAmount *= -1;

            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, itemAmount, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER), false, false, true, true));
        }

        // blank
        for (int j = 0; j < blankRows * numberOfColumns; j++) {
            // Adds blankRows full rows of empty cells; when blankRows is zero or negative the loop
            // body never runs.
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER), false, false, true, true));
        }

        // rs value
        for (int j = 0; j < numberOfColumns - 1; j++) {
            // Subtotal row: empty cells in every column but the last, which shows the summed
            // absolute item amounts.
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER), false, false, true, true));
        }
        // Formats the same totalAmount that the item loop accumulated, so it equals the sum of the
        // printed amounts.
        table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, totalAmount, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER), false, false, true, true));

        // charges
        if (charges != null) {

            // Each charge becomes one row: blanks under Sr, marks and package, the charge name and
            // description under the description column, HSN and tax when those columns exist, the
            // charge's tax percent under Rate with "%" under per, and the amount last.
            for (Charge charge : charges) {

                // blank
                table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
                if (Utils.isNotEmpty(marksNo))
                    table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
                if (Utils.isNotEmpty(packageNo))
                    table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER));

                // Display name comes from the charge helper using the migrated name map, with the
                // charge description appended directly.
                String chargeValue = charge.getChargeIdString(charge, useNoiseLessFields, customerNameMap);
                String desc = charge.getChargeDesc(charge);
                chargeValue += desc;

                table.addCell(ShareUtils.addCell(new Phrase(new Chunk(chargeValue, ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER));

                // HSN is shown for a charge only when getChrageGstDutyHead returns null and its
                // ledger is found and GST-applicable; charges with a duty head get a blank HSN
                // cell.
                boolean chargeSymbol = isGst || showHsnSacSettings;
                if (chargeSymbol) {
                    double chargeGstPercentTotal = 0.0;
                    Pair<String, GstDetail> gstHsnCode = null;
                    gstHsnCode = Customer.getGstDetail(charge, order.realmGet$date(), useNoiseLessFields);

                    GstDetail gstDetail = gstHsnCode.second;
                    String gstString = gstHsnCode.first;
                    Phrase hsnSac = new Phrase();

                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.partyId = charge.getChargeId(useNoiseLessFields);
                    searchRequest.useNoiseLessFields = useNoiseLessFields;
                    Customer gstApplicable = CustomerDao.getByName(realm, searchRequest);
                    if (charge.getChrageGstDutyHead(realm, charge, useNoiseLessFields) == null && gstApplicable != null && gstApplicable.realmGet$gstApplicable()) {
                        if (gstDetail != null) {
                            populateGstDetailMap(gstDetail, charge, gstString);
                        }
                        hsnSac.add(new Chunk(String.valueOf(gstString), ShareUtils.getTextFontSmall()));
                    } else {
                        hsnSac.add(" ");
                    }
                    table.addCell(ShareUtils.addCell(hsnSac, Element.ALIGN_CENTER, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));

                    // The tax cell sums matching rate details across GST ledgers. Zero-amount
                    // charges are skipped, as are details marked non-GST goods and, for typed
                    // calculations, anything other than "on value". A rate counts when its duty
                    // head matches the ledger and equals the charge's tax, each duty head once.
                    if (showTaxSettings) {
                        Phrase taxPercent = new Phrase();
                        List<String> gstDutyHeadList = new ArrayList<>();
                        for (Customer customer : gstLedgers) {
                            List<RateDetail> rateDetails = null;
                            if (charge.realmGet$amount() == 0) continue;
                            if (gstDetail != null && gstDetail.realmGet$stateWiseDetails() != null && gstDetail.realmGet$stateWiseDetails().size() > 0 && !gstDetail.realmGet$isNonGstGoods()) {
                                StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0);
                                if (stateWiseDetail != null) {
                                    if (Utils.isNotEmpty(gstDetail.realmGet$calculationType()) ||
                                            GstDetail.SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(gstDetail.realmGet$sourceOfGstDetails())) {
                                        if (GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                                            if (stateWiseDetail.realmGet$rateDetails() != null && stateWiseDetail.realmGet$rateDetails().size() > 0) {
                                                rateDetails = stateWiseDetail.realmGet$rateDetails();
                                            }
                                        } else {
                                            continue;
                                        }
                                    } else {
                                        rateDetails = stateWiseDetail.realmGet$rateDetails();
                                    }
                                    if (rateDetails != null && rateDetails.size() > 0) {
                                        List<RateDetail> rateDetailList = rateDetails;
                                        if (Utils.isNotEmpty(rateDetailList)) {
                                            for (RateDetail rateDetail : rateDetailList) {
                                                if (customer.realmGet$gstDutyHead() != null && customer.realmGet$gstDutyHead().equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())) {
                                                    // With a charge tax of 9 and two ledgers whose duty
                                                    // heads each match a 9 percent detail, the total is
                                                    // 18; a duty head already in the list is not counted
                                                    // again.
                                                    if (rateDetail.realmGet$gstRate() == charge.realmGet$tax() && !gstDutyHeadList.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                                        gstDutyHeadList.add(rateDetail.realmGet$gstRateDutyHead());
                                                        chargeGstPercentTotal = chargeGstPercentTotal + rateDetail.realmGet$gstRate();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (chargeGstPercentTotal > 0) {
                            taxPercent.add(new Chunk(Utils.formatQuantityInDecimal(context, chargeGstPercentTotal) + " %", ShareUtils.getTextFontSmall()));
                        } else {
                            taxPercent.add(" ");
                        }
                        table.addCell(ShareUtils.addCell(taxPercent, Element.ALIGN_CENTER, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
                    }
                }

                if (showPartNo) {
                    Phrase partNumber = new Phrase(" ");
                    table.addCell(ShareUtils.addCell(partNumber, Element.ALIGN_LEFT, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
                }

                // Quantity column stays blank for charges.
                table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER));

                // The charge's raw tax value goes in the Rate column via String.valueOf, so 5
                // prints as "5.0", and the per column shows "%"; with no tax both cells are blank.
                String taxString = " ";
                if (charge.realmGet$tax() != 0.0) {
                    table.addCell(ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(charge.realmGet$tax()), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
                    taxString = "%";
                } else {
                    table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
                }
                table.addCell(ShareUtils.addCell(new Phrase(taxString), Element.ALIGN_LEFT, null, 0, 6, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
                // The discount column, when present, is blank for charges.
                if (showDiscount)
                    table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER));

                // A negative charge amount is printed as positive only when the charge has a
                // positive tax: -100 with tax 5 prints 100, while -100 with tax 0 stays negative.
                double chargeAmount = charge.realmGet$amount();
                if (chargeAmount < 0) {
                    if (charge.realmGet$tax() > 0) {
                        chargeAmount *= -1;
                    }
                }
                table.addCell(ShareUtils.addCell(
                        new Phrase(new Chunk(
                                Utils.formatCommaSeparatedDecimalNumber(context, chargeAmount, false),
                                ShareUtils.getTextFontSmall())),
                        Element.ALIGN_RIGHT,
                        null,
                        6,
                        0,
                        0,
                        5,
                        Rectangle.NO_BORDER,
                        Rectangle.NO_BORDER));

            }
        }

        // blank
        table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
        // Closing total row: blanks under Sr, marks and package, "Total" under description, blanks
        // under HSN, tax and part number, the quantity total, blanks under rate, discount and per,
        // and the caller's total string in the amount column. Blanks sit in the same count as the
        // header, so the total lands in the last column.
        if (Utils.isNotEmpty(marksNo))
            table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
        if (Utils.isNotEmpty(packageNo))
            table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));

        // total
        table.addCell(ShareUtils.addCell(new Phrase(new Chunk("Total", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER));

        if (isGst || showHsnSacSettings) {
            if (showTaxSettings) {
                table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
            }
            table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
        }
        if (showPartNo) table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));

        // Quantities are totalled only when every item uses one unit. The first item sets the unit
        // from its sub unit, else its unit; later items must match it, ignoring case, by unit or
        // sub unit. An item with a sub unit but no unit breaks the run, and an item with neither
        // passes. "Nos" and "nos" count as the same unit.
        boolean isUnitSame = true;
        String unitName = "";
        if (items.size() > 0) {
            for (int k = 0; k < items.size(); k++) {
                Item item = items.get(k);
                if (k == 0) {
                    if (item.realmGet$subUnit() != null) {
                        unitName = item.realmGet$subUnit();
                    } else if (item.realmGet$unit() != null) {
                        unitName = item.realmGet$unit();
                    } else {
                        isUnitSame = false;
                        break;
                    }

                } else {
                    if (item.realmGet$subUnit() == null) {
                        if (item.realmGet$unit() != null) {
                            if (!unitName.equalsIgnoreCase(item.realmGet$unit())) {
                                isUnitSame = false;
                                break;
                            }
                        }
                    } else if (item.realmGet$unit() == null) {
                        isUnitSame = false;
                        break;
                    } else {
                        if (!(unitName.equalsIgnoreCase(item.realmGet$unit()) || unitName.equalsIgnoreCase(item.realmGet$subUnit()))) {
                            isUnitSame = false;
                            break;
                        }
                    }
                }
                // A negative quantity is multiplied by getMultiplier: in a credit or debit note
                // type, -4 adds 4, while in other types it stays -4 and lowers the total.
                // getMultiplier queries voucher types on each negative quantity.
                double mainQty = item.realmGet$accQuantity();
                if (mainQty < 0) mainQty *= getMultiplier();
                totalAccQty += mainQty;
            }
            // Mixed units leave the quantity cell empty rather than summing unlike quantities.
            if (!isUnitSame) {
                table.addCell(ShareUtils.addCell(new Phrase(""), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
            } else {
                table.addCell(ShareUtils.addCell(
                        new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, totalAccQty), ShareUtils.getTextFontSmall())),
                        Element.ALIGN_RIGHT,
                        null,
                        6,
                        0,
                        0,
                        5,
                        Rectangle.NO_BORDER,
                        Rectangle.NO_BORDER));
            }
        } else {
            // With no items the quantity position still gets one blank cell, keeping the row's
            // cell count.
            table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
        }


        table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
        if (showDiscount)
            table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));
        table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Rectangle.NO_BORDER));

        // The final amount is the string passed in by the caller, which getElements formats from
        // the stored order total rather than from the printed rows.
        table.addCell(ShareUtils.addCell(new Phrase(new Chunk(total, ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER));

        return table;
    }

    /**
     * Adds a charge to the GST summary entry keyed by its GstDetail and HSN string with rate 0.0.
     * An existing entry is reused and its HSN code, calculation type and detail are overwritten by
     * the latest charge's values, while the charge is appended to its list.
     */
    private void populateGstDetailMap(GstDetail gstDetail, Charge charge, String hsnSac) {
        String chargeName = charge.realmGet$id();
        if (useNoiseLessFields && Utils.isNotEmpty(customerNameMap.get(charge.realmGet$noiseLessId()))){
            chargeName = customerNameMap.get(charge.realmGet$noiseLessId());
        }
        String key = gstDetail.getGstDetailKey(gstDetail, 0.0, hsnSac);
        GstDetailItem gstDetailItem = gstDetailItemList.get(key);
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
        gstDetailItemList.put(key, gstDetailItem);
    }

    /**
     * Returns -1 when the order's voucher type is one of the types under "Credit Note" or "Debit
     * Note", and 1 otherwise; the lists are fetched from the Realm on every call.
     */
    private double getMultiplier() {
        double multiplier = 1.0;
        List<String> allSubCategoriesOfCreditNote = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"));
        boolean isCreditNote = allSubCategoriesOfCreditNote != null && allSubCategoriesOfCreditNote.size() > 0
                && allSubCategoriesOfCreditNote.contains(order.realmGet$customType());
        List<String> allSubCategoriesOfDebitNote = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
        boolean isDebitNote = allSubCategoriesOfDebitNote != null && allSubCategoriesOfDebitNote.size() > 0
                && allSubCategoriesOfDebitNote.contains(order.realmGet$customType());
        if (isCreditNote || isDebitNote) {
            multiplier = -1.0;
        }
        return multiplier;
    }

    /**
     * Adds an item to the GST summary. The key is built from the detail, the item's rate and the
     * HSN string, so items sharing a detail can still fall into separate entries; an existing
     * entry has its fields refreshed and the item appended.
     */
    private void populateGstDetailMap(GstDetail gstDetail, Item item, String hsnSac) {
        String itemName = item.realmGet$id();
        if (useNoiseLessFields && Utils.isNotEmpty(inventoryNameMap.get(item.realmGet$noiseLessId()))){
            itemName = inventoryNameMap.get(item.realmGet$noiseLessId());
        }
        String key = gstDetail.getGstDetailKey(gstDetail, item.realmGet$rate(), hsnSac);
        GstDetailItem gstDetailItem = gstDetailItemList.get(key);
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
        gstDetailItemList.put(key, gstDetailItem);
    }

    /**
     * Fills relative widths in header order: Sr 4, marks 6, package 6, description 25, HSN 9, tax
     * 6, part 6, quantity 9, rate 7, per 6, discount 6, and amount takes the smaller of 15 and 100
     * minus a running total that starts at 3. The basic layout with discount totals 56, so amount
     * gets 15; with every column the total is 89, so amount gets 11.
     */
    private Pair<int[], Integer> getColumnWidths(final int numberOfColumns) {
        int[] widths = new int[numberOfColumns];
        int width = 3, i = 0;
        addValueToWidthArray(widths, numberOfColumns, 4, i);

        if (Utils.isNotEmpty(marksNo)) {
            width += 6;
            i++;
            addValueToWidthArray(widths, numberOfColumns, 6, i);
        }

        if (Utils.isNotEmpty(packageNo)) {
            width += 6;
            i++;
            addValueToWidthArray(widths, numberOfColumns, 6, i);
        }

        width += 25;
        i++;
        addValueToWidthArray(widths, numberOfColumns, 25, i);

        // These settings are read from the same keys as in orderItemChargePdfFormat, so the
        // columns given widths here are the same ones that method counted.
        boolean showTaxSettings = false, showHsnSacSettings = false, showPartNo = false, showDiscount = true;
        if (currentCompany != null) {
            showTaxSettings = LocalConfig.getBooleanValue(
                    context,
                    currentCompany.realmGet$companyId() + "_gst_tax_settings",
                    false);

            showTaxSettings = LocalConfig.getBooleanValue(
                    context,
                    currentCompany.realmGet$companyId() + "_order_share_gst_tax_settings",
                    showTaxSettings);

            showHsnSacSettings = LocalConfig.getBooleanValue(
                    context,
                    currentCompany.realmGet$companyId() + "_hsn_sac_settings",
                    false);

            showHsnSacSettings = LocalConfig.getBooleanValue(
                    context,
                    currentCompany.realmGet$companyId() + "_order_hsn_sac_settings",
                    showHsnSacSettings);

            showPartNo = LocalConfig.getBooleanValue(
                    context,
                    currentCompany.realmGet$companyId() + "_show_part_no_Setting", false);

            showPartNo = LocalConfig.getBooleanValue(
                    context,
                    currentCompany.realmGet$companyId() + "_order_share_show_part_no_Setting",
                    showPartNo);

            showDiscount = LocalConfig.getBooleanValue(
                    context,
                    currentCompany.realmGet$companyId() + "_order_share_show_discount_setting",
                    true);
        }

        if (isGst || showHsnSacSettings) {
            width += 9;
            i++;
            addValueToWidthArray(widths, numberOfColumns, 9, i);

            if (showTaxSettings) {
                width += 6;
                i++;
                addValueToWidthArray(widths, numberOfColumns, 6, i);
            }
        }
        if (showPartNo) {
            width += 6;
            i++;
            addValueToWidthArray(widths, numberOfColumns, 6, i);
        }
        List<Integer> rateArr = Arrays.asList(9, 7, 6);
        List<Integer> rateList = new ArrayList<>(rateArr);
        for (int k = 0; k < rateList.size(); k++) {
            i++;
            addValueToWidthArray(widths, numberOfColumns, rateList.get(k), i);
            width += rateList.get(k);
        }
        if (showDiscount) {
            width += 6;
            i++;
            addValueToWidthArray(widths, numberOfColumns, 6, i);
        }
        // The amount width goes one slot after the last filled index, which is the final array
        // slot when both methods agree on the columns.
        addValueToWidthArray(widths, numberOfColumns, Math.min(100 - width, 15), i + 1);
        return new Pair<>(widths, width);
    }

    /**
     * Writes only when the index fits the array, so an index past the end is ignored instead of
     * raising an exception.
     */
    private void addValueToWidthArray(final int[] width, final int numberOfColumns, final int val, final int i) {
        if ((numberOfColumns - 1) >= i)
            width[i] = val;
    }

    /**
     * Builds the four-column A4 header. For a Sales Order the company block comes first and the
     * party appears later under "Order to"; for other types the party appears first under
     * "Supplier" and the company block takes the later position. Between them come voucher number,
     * date, a blank, payment terms, references, despatch, destination and delivery terms.
     */
    private PdfPTable orderPdfFormat() {
        PdfPTable table = new PdfPTable(4);
        table.setWidthPercentage(100f);

        if ("Sales Order".equalsIgnoreCase(order.realmGet$type())) {
            table.addCell(ShareUtils.addCell(new Phrase(
                            new Chunk(
                                    CompanyObject.getCompanyData(realm, currentCompany, order.getCompanyGstIn()),
                                    ShareUtils.getTextFontSmall())),
                    Element.ALIGN_LEFT,
                    null, 0, 6, 0, 5,
                    3, 2));
        } else {
            Phrase partyDetails = new Phrase();
            partyDetails.add(new Chunk("Supplier", ShareUtils.getLabelFontSmall()));
            partyDetails.add(new Chunk(" \n" + getPartyData(), ShareUtils.getTextFontSmall()));

            table.addCell(ShareUtils.addCell(partyDetails, Element.ALIGN_LEFT, null, 0, 6, 0, 5,
                    3, 2));
        }

        Phrase orderData = new Phrase();
        orderData.add(new Chunk("Voucher No.", ShareUtils.getLabelFontSmall()));
        orderData.add(new Chunk("\n" + order.realmGet$customId(), ShareUtils.getTextFontSmall()));

        table.addCell(ShareUtils.addCell(orderData, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0));

        orderData = new Phrase();
        orderData.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        orderData.add(new Chunk("\n" +
                        DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.realmGet$date()),
                ShareUtils.getTextFontSmall()));

        table.addCell(ShareUtils.addCell(orderData, Element.ALIGN_LEFT, null, 0, 6, 0, 5,
                0, 0));

        orderData = new Phrase();
        orderData.add(" \n");

        table.addCell(ShareUtils.addCell(orderData, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0));

        orderData = new Phrase();
        orderData.add(new Chunk("Mode/Terms of Payment", ShareUtils.getLabelFontSmall()));
        orderData.add(getTermsOfPayment());

        table.addCell(ShareUtils.addCell(orderData, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0));

        orderData = new Phrase();
        if ("Sales Order".equalsIgnoreCase(order.realmGet$type())) {
            orderData.add(new Chunk("Buyer's Ref./ Order No.", ShareUtils.getLabelFontSmall()));
        } else {
            orderData.add(new Chunk("Supplier's Ref./ Order No.", ShareUtils.getLabelFontSmall()));
        }
        // Only the first order number is printed in the reference cell; an empty list leaves a
        // blank line.
        if (order.realmGet$orderList() != null && order.realmGet$orderList().size() > 0) {
            orderData.add(new Chunk(" \n" + order.realmGet$orderList().get(0),
                    ShareUtils.getTextFontSmall()));
        } else {
            orderData.add(new Chunk(" \n "));
        }

        table.addCell(ShareUtils.addCell(orderData, Element.ALIGN_LEFT, null, 0, 6, 0, 5,
                0, 0));

        orderData = new Phrase();
        orderData.add(new Chunk("Other Reference(s)", ShareUtils.getLabelFontSmall()));
        orderData.add(" \n");
        // The "Other Reference(s)" label is followed by a line break, and the order ref is added
        // only when terms and order ref exist.
        if (order.realmGet$terms() != null && order.realmGet$terms().realmGet$orderRef() != null) {
            orderData.add(new Chunk(order.realmGet$terms().realmGet$orderRef(),
                    ShareUtils.getTextFontSmall()));
        }

        table.addCell(ShareUtils.addCell(orderData, Element.ALIGN_LEFT, null, 0, 6, 0, 5,
                0, 0));

        orderData = new Phrase();
        if ("Sales Order".equalsIgnoreCase(order.realmGet$type())) {
            orderData.add(new Chunk("Order to", ShareUtils.getLabelFontSmall()));
            orderData.add(new Chunk(
                            " \n" + getPartyData(),
                            ShareUtils.getTextFontSmall())
            );
            table.addCell(ShareUtils.addCell(orderData, Element.ALIGN_LEFT,
                    null, 0, 6, 0, 5,
                    3, 2));
        } else {
            table.addCell(ShareUtils.addCell(new Phrase(
                            new Chunk(CompanyObject.getCompanyData(realm, currentCompany, order.getCompanyGstIn()),
                                    ShareUtils.getTextFontSmall())),
                    Element.ALIGN_LEFT,
                    null, 0, 6, 0, 5,
                    3, 2));
        }

        orderData = new Phrase();
        orderData.add(new Chunk("Despatched through", ShareUtils.getLabelFontSmall()));

        // Despatch and destination each fall back to a blank line when shipping or the field is
        // missing, keeping the cells the same height.
        if (order.realmGet$shipping() != null && order.realmGet$shipping().realmGet$shippedBy() != null) {
            orderData.add(new Chunk(" \n" + order.realmGet$shipping().realmGet$shippedBy(),
                    ShareUtils.getTextFontSmall()));
        } else {
            orderData.add(" \n ");
        }

        table.addCell(ShareUtils.addCell(orderData, Element.ALIGN_LEFT, null, 0, 6, 0, 5,
                0, 0));

        orderData = new Phrase();
        orderData.add(new Chunk("Destination", ShareUtils.getLabelFontSmall()));

        if (order.realmGet$shipping() != null && order.realmGet$shipping().realmGet$finalDestination() != null) {
            orderData.add(new Chunk(" \n" + order.realmGet$shipping().realmGet$finalDestination(),
                    ShareUtils.getTextFontSmall()));
        } else {
            orderData.add(" \n ");
        }

        table.addCell(ShareUtils.addCell(orderData, Element.ALIGN_LEFT, null, 0, 6, 0, 5,
                0, 0));

        orderData = new Phrase();
        orderData.add(new Chunk("Terms of Delivery", ShareUtils.getLabelFontSmall()));
        orderData.add(getTermsOfDelivery());

        table.addCell(ShareUtils.addCell(orderData, Element.ALIGN_LEFT, null, 0, 6, 0, 5,
                2, 2));
        return table;
    }

    /**
     * The trailing four newlines give the delivery-terms cell space below its text; order terms,
     * when present, come first after a space and newline.
     */
    private String getTermsOfDelivery() {
        String termsOfDelivery = "\n\n\n\n";
        if (order.realmGet$terms() != null && order.realmGet$terms().realmGet$orderTerms() != null) {
            termsOfDelivery = " \n" + order.realmGet$terms().realmGet$orderTerms() + "\n\n\n\n";
        }
        return termsOfDelivery;
    }

    /**
     * The due date is used as the payment-terms text; without it the cell holds a space, a newline
     * and a space.
     */
    private String getTermsOfPayment() {
        String termsOfPayment = " \n ";
        if (order.realmGet$terms() != null && order.realmGet$terms().realmGet$dueDate() != null) {
            termsOfPayment = "\n" + order.realmGet$terms().realmGet$dueDate();
        }
        return termsOfPayment;
    }

    /**
     * Builds the two-column A4 footer: a declaration cell with remarks and tax numbers beside a
     * bank-details cell, then a blank cell and the "for company" signatory cell.
     */
    private PdfPTable orderFooterFormat() {
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100f);
        String amountInWords = AmountInWordsHelper.INSTANCE.convert(context, order.realmGet$total());
        Phrase wordsRupee = new Phrase();
        wordsRupee.add(new Chunk("Amount Chargeable in words\n", ShareUtils.getLabelFontSmall()));
        wordsRupee.add(new Chunk(amountInWords + "\n\n\n", ShareUtils.getTextFontSmall()));

        /* Declaration part */
        PdfPTable tableInner = new PdfPTable(2);
        tableInner.setWidthPercentage(100f);
        tableInner.setPaddingTop(20);
        Phrase declaration = new Phrase();
        // Remarks appear only when the per-company narration setting is on, which it is not by
        // default, and the order has a description.
        boolean narration = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_narration_setting", false);
        if (narration && Utils.isNotEmpty(order.realmGet$description())) {
            declaration.add(new Chunk("\nRemarks", ShareUtils.getLabelFontSmall()));
            declaration.add(new Chunk("\n" + order.realmGet$description() + "\n", ShareUtils.getTextFontSmall()));
        }
        // Orders dated before the GST start date get the older VAT TIN, CST and service tax
        // numbers for the company and the buyer; a missing value still prints its label followed
        // by a blank.
        BaseDateTime itcDate = TimeUtils.getDateSinceGSTApplicable();
        if (order.realmGet$date() < itcDate.getMillis()) {
            String vatNumber = currentCompany.realmGet$vatTinNumber();
            declaration.add(new Chunk("\nCompany's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(vatNumber)) {
                declaration.add(new Chunk(vatNumber + " \n", ShareUtils.getTextFontSmall()));
            } else {
                declaration.add(new Chunk(" \n"));
            }

            String cstNumber = currentCompany.realmGet$interStateStNumber();
            declaration.add(new Chunk("Company's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(cstNumber)) {
                declaration.add(new Chunk(cstNumber + " \n", ShareUtils.getTextFontSmall()));
            } else {
                declaration.add(new Chunk(" \n"));
            }

            String stNumber = currentCompany.realmGet$stRegNumber();
            declaration.add(new Chunk("Company's Service Tax No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(stNumber)) {
                declaration.add(new Chunk(stNumber + " \n", ShareUtils.getTextFontSmall()));
            } else {
                declaration.add(new Chunk(" \n"));
            }

            declaration.add(new Chunk("Buyer's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (partyLedger.realmGet$vatNo() != null) {
                declaration.add(new Chunk(partyLedger.realmGet$vatNo() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                declaration.add(new Chunk(" \n"));
            }

            declaration.add(new Chunk("Buyer's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (partyLedger.realmGet$cstNo() != null) {
                declaration.add(new Chunk(partyLedger.realmGet$cstNo() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                declaration.add(new Chunk(" \n"));
            }
        }

        // For non-international subscriptions the company GST number label is printed even when
        // the number is empty, and PAN comes from the stored company record when it has one.
        CompanyObject info = CompanyDao.getByCompanyId(realm, currentCompany.realmGet$companyId());
        if (!isInternational) {
            String companyGstNumber = Utils.getCompanyGstIn(currentCompany.realmGet$companyId(), order);
            String gstNumber = Utils.isNotEmpty(companyGstNumber) ? companyGstNumber : "";
            declaration.add(new Chunk("Company's GST No. : " + gstNumber + "\n", ShareUtils.getLabelFontSmall()));

            String panNumber = "";
            if (info != null && Utils.isNotEmpty(info.realmGet$panNumber())) {
                panNumber += info.realmGet$panNumber();
            }
            declaration.add(new Chunk("\nCompany's PAN : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(panNumber)) {
                declaration.add(new Chunk(panNumber + " \n", ShareUtils.getTextFontSmall()));
            } else {
                declaration.add(new Chunk(" \n"));
            }
        }

        // Border widths are zeroed on the sides where the declaration and bank cells meet, and on
        // the top of the blank cell below, so these cells read as one framed block.
        PdfPCell deacCell = ShareUtils.addCell(declaration, Element.ALIGN_LEFT, null, 0, 6, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER);
        deacCell.setBorderWidthBottom(0);
        deacCell.setBorderWidthRight(0);
        table.addCell(deacCell);

        Phrase bankDetails = new Phrase();
        bankDetails.add(ShareUtils.getBankDetails(context, currentCompany));

        PdfPCell bankDetailCell = ShareUtils.addCell(bankDetails, Element.ALIGN_LEFT, Element.ALIGN_BOTTOM, 0, 6, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER);
        bankDetailCell.setBorderWidthBottom(0);
        bankDetailCell.setBorderWidthLeft(0);
        table.addCell(bankDetailCell);

        PdfPCell witnessCell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER);
        witnessCell.setBorderWidthTop(0);
        table.addCell(witnessCell);

        // The signatory cell has extra padding and uses the company's mailing name.
        table.addCell(ShareUtils.addCell(new Phrase(new Chunk("for " + CompanyObject.getCompanyMailingName(realm, currentCompany) + "\n\n\nAuthorised Signatory", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT,
                null, 20, 0, 0, 5, Rectangle.NO_BORDER, Rectangle.NO_BORDER));

        return table;
    }

    /**
     * Returns null unless the last action is PDF or PRINT. Thermal print builds its elements
     * before reading pageSize, because getElementsForThermalPrinter replaces pageSize with the
     * measured height; swapping these two lines would send the fixed 720-point height instead.
     */
    private ShareRequest performShareAction(boolean showBtPrinter) {
        ShareRequest request = new ShareRequest();
        if (sharePrintAction != null) {
            if (!sharePrintAction.equalsIgnoreCase(Constants.PDF) && !sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                return null;
            }

            if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                request.printFile = true;
                if (showBtPrinter) {
                    ShareRequest.getThermalPrinterShareRequest(request);
                    request.elements = getElementsForThermalPrinter();
                    request.pageSize = pageSize;
                } else {
                    request.elements = getElements();
                }
            } else {
                request.elements = getElements();
            }

            request.subject = order.realmGet$type() + " " + order.realmGet$customId();
            request.extraText = getExtraText();
            request.fileName = getFileName();

            request.fileHeader = getFileHeader();
            request.extraEmail = getExtraEmail();
            // numbers stays null for this request, and the email address comes from the party's
            // contact through getExtraEmail.
            request.numbers = null;

            return request;
        }
        return null;
    }

    /**
     * Builds thermal print content at the chosen width minus 32 points, so a 216-point roll gives
     * 184. The page height is the header table, item table, file header and an estimated footer
     * added together; a DocumentException makes this return null.
     */
    private Element[] getElementsForThermalPrinter() {
        Element[] elements;
        try {
            List<Element> elementList = new ArrayList<>();
            ThermalPrinter thermalPrinterDetails = createThermalPrinterDetails();
            float docWidth = pageSize.getWidth() - 32f;
            thermalPrinterDetails.companyGstIn = Utils.getCompanyGstIn(currentCompany.realmGet$companyId(), order);
            PdfPTable detailTable;
            // Sales orders pass payment and delivery terms plus party data to the sales header;
            // other types put the party data on the printer details for the purchase header.
            if ("Sales Order".equalsIgnoreCase(order.realmGet$type())) {
                thermalPrinterDetails.termsOfDelivery = getTermsOfDelivery();
                thermalPrinterDetails.termsOfPayment = getTermsOfPayment();
                detailTable = ThermalPrinterPdfUtils.createSalesHeader(context, thermalPrinterDetails, getPartyData(), docWidth);
            } else {
                thermalPrinterDetails.partyData = getPartyData();
                detailTable = ThermalPrinterPdfUtils.createPurchaseHeader(context, thermalPrinterDetails, docWidth);
            }
            detailTable.setTotalWidth(docWidth);
            detailTable.setLockedWidth(true);
            elementList.add(detailTable);
            TableInfo itemTable = ThermalPrinterPdfUtils.createItemDetailTable(context,
                    thermalPrinterDetails,
                    createItemListForThermalPrinter(),
                    createChargeListForThermalPrinter(),
                    String.valueOf(order.realmGet$total()),
                    partyLedger.realmGet$name(),
                    docWidth, 0);
            elementList.addAll(itemTable.getElements());

            // The footer height is an estimate: 80 points plus the helpers' miscellaneous and
            // new-line heights at this width.
            float footerHeight = 80 + Utils.calculateMiscellaneousHeight(context, docWidth) + Utils.addNewLineHeight(docWidth);
            float tableHeight = detailTable.getTotalHeight() + itemTable.getTableHeight() + addHeaderHeight(docWidth) + footerHeight;

            pageSize = new Rectangle(pageSize.getWidth(), tableHeight);
            elements = elementList.toArray(new Element[0]);
        } catch (DocumentException e) {
            e.printStackTrace();
            elements = null;
        }
        return elements;
    }

    /**
     * Converts each order item into the thermal printer's item form, using the migrated name when
     * available; unit and HSN code are set only when non-empty, so they keep the class defaults
     * otherwise.
     */
    private List<ItemThermalPrinter> createItemListForThermalPrinter() {
        List<ItemThermalPrinter> items = new ArrayList<>();
        if (Utils.isNotEmpty(order.realmGet$items())) {
            for (Item item : order.realmGet$items()) {
                ItemThermalPrinter itemThermalPrinter = new ItemThermalPrinter();
                String invValue = item.realmGet$id();
                if (useNoiseLessFields && Utils.isNotEmpty(inventoryNameMap.get(item.realmGet$noiseLessId()))){
                    invValue = inventoryNameMap.get(item.realmGet$noiseLessId());
                }
                itemThermalPrinter.itemId = invValue;
                itemThermalPrinter.batchName = BatchAllocation.getBatchAllocationString(item, context);
                itemThermalPrinter.accQuantity = item.realmGet$accQuantity();
                itemThermalPrinter.amount = item.realmGet$amount();
                itemThermalPrinter.mainUnit = item.realmGet$mainUnit();
                itemThermalPrinter.subQuantity = item.realmGet$subQuantity();
                itemThermalPrinter.batchQty = BatchAllocation.getBatchWiseQuantity(context, item.realmGet$batchAllocations());
                itemThermalPrinter.rate = item.realmGet$rate();
                String itemUnit = item.realmGet$unit();
                if (Utils.isNotEmpty(itemUnit)) {
                    itemThermalPrinter.unit = itemUnit;
                }
                itemThermalPrinter.type = order.realmGet$type();
                String gstHsnCode = Inventory.getGstDetail(item,order.realmGet$date(), useNoiseLessFields).first;
                if (Utils.isNotEmpty(gstHsnCode)) {
                    itemThermalPrinter.hsnCode = gstHsnCode;
                }
                items.add(itemThermalPrinter);
            }
        }
        return items;
    }

    /**
     * Converts each charge into the thermal form. After migration the name is taken from the map
     * as is, with no fallback to the charge id when the map has no entry.
     */
    private List<ChargeThermalPrinter> createChargeListForThermalPrinter() {
        List<ChargeThermalPrinter> charges = new ArrayList<>();
        if (Utils.isNotEmpty(order.realmGet$charges())) {
            for (Charge charge : order.realmGet$charges()) {
                ChargeThermalPrinter chargeThermalPrinter = new ChargeThermalPrinter();
                String chargeNameValue = charge.realmGet$id();
                if (useNoiseLessFields){
                    chargeNameValue = customerNameMap.get(charge.realmGet$noiseLessId());
                }
                chargeThermalPrinter.chargeId = chargeNameValue;
                chargeThermalPrinter.finalChargeDescString = ChargeThermalPrinter.createChargeString(charge);
                chargeThermalPrinter.amount = charge.realmGet$amount();
                chargeThermalPrinter.tax = charge.realmGet$tax();
                charges.add(chargeThermalPrinter);
            }
        }
        return charges;
    }

    /**
     * Holds voucher type, custom id, voucher type name and date for the thermal headers; the
     * custom id is left unset when null.
     */
    private ThermalPrinter createThermalPrinterDetails() {
        ThermalPrinter printer = new ThermalPrinter();

        printer.type = order.realmGet$type();

        if (order.realmGet$customId() != null)
            printer.customId = order.realmGet$customId();

        printer.customType = order.realmGet$customType();
        printer.date = order.realmGet$date();
        printer.isDataEntryVoucher = false;

        return printer;
    }

    /**
     * Looks the party up again by the order's party id and returns its contact email, or null when
     * the ledger, contact or email is missing.
     */
    private String getExtraEmail() {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = order.getPartyId(useNoiseLessFields);
        searchRequest.useNoiseLessFields = useNoiseLessFields;
        Customer customer = CustomerDao.getByName(realm, searchRequest);
        return (customer != null && customer.realmGet$contact() != null && customer.realmGet$contact().realmGet$email() != null)
                ? customer.realmGet$contact().realmGet$email() : null;
    }

    /**
     * The email body names the order type and custom id, using an empty string when there is no
     * custom id.
     */
    private String getExtraText() {
        String billNo = order.realmGet$customId() != null ? order.realmGet$customId() : "";
        return "Dear Sir/Madam" + ",\n\nPlease find the attached " + order.realmGet$type() + " copy of bill no: " + billNo +
                " for your reference. Please let me know if you need further details.";
    }

    /**
     * File name is party name, custom id with "/" removed, and date, joined by "-" with ".pdf"
     * added. Party "Party A" with id "SO/12" gives "Party A-SO12-" plus the date and ".pdf".
     * Without a party name, the order type or "OrderFile" is used.
     */
    private String getFileName() {
        String result = partyLedger.realmGet$name();
        if (result == null)
            result = Utils.isNotEmpty(order.realmGet$type()) ? order.realmGet$type() : "OrderFile";

        result += "-";
        result += (Utils.isNotEmpty(order.realmGet$customId()) ? order.realmGet$customId() : "").replace("/", "");
        result += "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.realmGet$date());

        result += ".pdf";

        return result;
    }

    /**
     * Only "Sales Order", ignoring case, gets the sales heading; every other type is titled as a
     * purchase order.
     */
    private String getFileHeader() {
        if ("Sales Order".equalsIgnoreCase(order.realmGet$type())) {
            return "SALES ORDER\n" + " \n";
        } else {
            return "PURCHASE ORDER\n" + " \n";
        }
    }

    /**
     * Measures the file header text at the given width; the locked total width is needed for
     * getTotalHeight to return a laid-out height.
     */
    public float addHeaderHeight(float docWidth) {
        PdfPTable fileHeaderTable = new PdfPTable(1);
        fileHeaderTable.setTotalWidth(docWidth);
        fileHeaderTable.setLockedWidth(true);
        fileHeaderTable.setWidthPercentage(100);
        fileHeaderTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(getFileHeader(), ShareUtils.getTextFont(2))), Element.ALIGN_RIGHT, null, 0, 0));
        return fileHeaderTable.getTotalHeight();
    }

    /**
     * Returns the header, item table, footer and closing paragraph in print order; any exception
     * from the builders leaves the result null.
     */
    private Element[] getElements() {
        Element[] elements = null;
        try {
            elements = new Element[]{orderPdfFormat(),
                    orderItemChargePdfFormat(order.realmGet$items(), order.realmGet$charges(), Utils.formatCommaSeparatedDecimalNumber(context, order.realmGet$total(), false)),
                    orderFooterFormat(), getFileFooter()};
        } catch (Exception e) {
            e.printStackTrace();
        }
        return elements;
    }

    private Paragraph getFileFooter() {
        String footer = "This is a Computer Generated Document";
        Paragraph paraGraph = new Paragraph(new Phrase(new Chunk(footer, ShareUtils.getTextFontSmall())));
        paraGraph.setAlignment(Element.ALIGN_CENTER);
        return paraGraph;
    }

    /**
     * Shows the page-size sheet only while the activity is running and its fragment state is not
     * saved, since a fragment transaction after state save throws an IllegalStateException. Sizes
     * are in points, 72 per inch: 144 for two inch, 216 for three, 288 for four.
     */
    private void choosePrintOption() {
        if (Utils.isActivityRunning(this)) {
            FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                ListPrintSizeBottomSheetFragment fragment = ListPrintSizeBottomSheetFragment.getInstance();
                fragment.setListener(new ListPrintSizeBottomSheetFragment.PrintSizeListener() {
                    @Override
                    public void a4SizePrint() {
                        // A4 uses the table builders, so performShareAction is called with false;
                        // the three roll sizes pass true for the thermal layout.
                        pageSize = new Rectangle(PageSize.A4);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(false));
                        }
                        Analytics.logPrintEvent(order.realmGet$type(), "A4");
                    }

                    @Override
                    public void twoInchSizePrint() {
                        // The 720-point height is only a starting value;
                        // getElementsForThermalPrinter replaces it with the measured content
                        // height.
                        pageSize = new Rectangle(144, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        }
                        Analytics.logPrintEvent(order.realmGet$type(), "2Inch");
                    }

                    @Override
                    public void threeInchSizePrint() {
                        pageSize = new Rectangle(216, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        }
                        Analytics.logPrintEvent(order.realmGet$type(), "3Inch");
                    }

                    @Override
                    public void fourInchSizePrint() {
                        pageSize = new Rectangle(288, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        }
                        Analytics.logPrintEvent(order.realmGet$type(), "4Inch");
                    }
                });
                fragment.show(fm, ListPrintSizeBottomSheetFragment.class.getSimpleName());
            }
        }
    }

    /**
     * Records PDF as the current action before building the request, since performShareAction
     * checks it.
     */
    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(order.realmGet$type(), "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction(false);
    }

    /**
     * CSV is not offered for orders, so this returns null.
     */
    @Override
    public ShareRequest onCsvClicked() {
        return null;
    }

    /**
     * Text sharing does not change sharePrintAction; it builds the text request directly.
     */
    @Override
    public ShareRequest onTextClicked() {
        Analytics.logShareEvent(order.realmGet$type(), "TEXT");
        return shareData();
    }

    /**
     * Returns null because the print request is built later, once a page size is picked, and
     * handed to the dialog through printPdfForAsync.
     */
    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(order.realmGet$type(), "PRINT");
        sharePrintAction = Constants.PRINT;
        choosePrintOption();
        return null;
    }

    /**
     * Permission results are passed on to the share dialog when one exists, since it is the
     * component that asked for them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (dialogFrag != null)
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
