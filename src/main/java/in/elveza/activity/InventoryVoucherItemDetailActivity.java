/*
 * Shows one inventory voucher, loaded from Realm by the id in the launching intent, as a screen of
 * item rows, charge rows and a gross total. It also turns the same voucher into shareable text, an
 * A4 PDF or a narrow thermal-printer PDF. onCreate resolves the voucher, its party ledger, the GST
 * ledgers among its charges and the name lookup maps, and stores them in fields that every later
 * builder reads, so the share and print paths assume onCreate ran to its end. getElements
 * assembles a PDF in a fixed order: the header table, then the item and charge table, which also
 * fills gstDetailItemList, then the footer, whose HSN tax summary reads that map. Printing goes
 * through choosePrintOption, which stores the chosen paper size in pageSize before
 * performShareAction builds the request, and the Realm opened in onCreate is closed in onDestroy.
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
import com.norritro.androidcore.util.Ln;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.InventoryVouchersDao;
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
import in.elveza.pojo.realm.ConsigneeDetail;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.GstSlabRate;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.OrderNumberDate;
import in.elveza.pojo.realm.RateDetail;
import in.elveza.pojo.realm.Shipping;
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
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.base.BaseDateTime;

public class InventoryVoucherItemDetailActivity extends ActivityBase implements ShareView.OnSharePrintClicked {

    /**
     * Intent extra key holding the voucher id; without it onCreate sends the user back to
     * MainActivity and finishes.
     */
    public static final String ID = "id";
    /**
     * Label passed to Analytics.logShareEvent for the PDF, text and print share events of this
     * screen.
     */
    private static final String INVENTORY_VOUCHER = "inventory_voucher";
    /**
     * Intent extra key naming where the screen was opened from; it is read with "" as default and
     * sent as the "Source" parameter of the "Voucher Detail" analytics event.
     */
    public static final String SOURCE = "source";
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.title) public TextView title;
    @BindView(R.id.company_name) public TextView companyName;
    @BindView(R.id.date_custom_type) public TextView dateCustomType;
    @BindView(R.id.gross_total) public CustomTextView grossTotal;
    @BindView(R.id.narration_container) public LinearLayout narrationLayout;
    @BindView(R.id.item_container) public RelativeLayout itemContainer;
    @BindView(R.id.shipping_container) public LinearLayout shippingContainer;
    @BindView(R.id.terms_container) public LinearLayout termsContainer;
    @BindView(R.id.order_no_list) public TextView notesNoList;
    @BindView(R.id.order_no) public TextView notesNoView;
    @BindView(R.id.item_layout) public LinearLayout itemsLayout;
    @BindView(R.id.vat_round_off_layout) public LinearLayout vatRoundOffLayout;
    @BindView(R.id.invoice_narration) public TextView invoiceNarration;
    @BindView(R.id.entered_by_name) public TextView enteredByNameView;
    @BindView(R.id.entered_by) public TextView enteredByView;
    @BindView(R.id.no_result) public ElveZaMessageView noResult;
    @BindView(R.id.reference) public TextView referenceView;
    @BindView(R.id.reference_no) public TextView referenceNoView;
    /**
     * Page rectangle chosen in the print-size sheet. getElementsForThermalPrinter reads its width
     * and then replaces it with a rectangle of the same width whose height fits the content; only
     * the thermal print branch copies it into the request.
     */
    private Rectangle pageSize; // for pdf size
    /**
     * Kept from onCreateOptionsMenu so the share badge can be hidden once the share item has been
     * tapped.
     */
    private LayerDrawable iconShare;
    /**
     * Party ledger of the voucher, found in onCreate by party id; its name, address, contact and
     * tax numbers feed the screen, the text share and every PDF block.
     */
    private Customer partyLedger;
    /**
     * The voucher shown by this screen; set and non-null once onCreate passes its lookup, before
     * the permission check.
     */
    private InventoryVouchers notes;
    private CompanyObject currentCompany;
    private Realm realm;
    /**
     * Ledgers among the voucher's charges returned by Charge.getGstLedgerList; each one's GST duty
     * head is matched against item rate details to list or sum tax rates.
     */
    private List<Customer> gstLedgers;
    private ShareView dialogFrag;
    /**
     * True when gstLedgers is non-empty; turns on the HSN and rate line on screen, the HSN column
     * in the PDF and the HSN tax summary in the footer.
     */
    private boolean isGst;
    /**
     * Marks value of the last item whose marks text is non-empty and not "0"; when set, the PDF
     * item table gains a marks column.
     */
    private String marksNo;
    /**
     * Package value picked the same way as marksNo; when set, the PDF item table gains a package
     * column.
     */
    private String packageNo;
    private String source;
    /**
     * HSN summary groups built by notesItemChargePdfFormat and read by taxTableFormat, keyed by
     * GstDetail.getGstDetailKey; the linked map keeps the order in which keys were first met, so
     * summary rows follow the table order.
     */
    private Map<String, GstDetailItem> gstDetailItemList = new LinkedHashMap<>();
    /**
     * Last share action chosen; performShareAction builds a request only when it is PDF or PRINT,
     * and each print-size callback acts only while it is still PRINT.
     */
    private String sharePrintAction = "";
    /**
     * Company flag read in onCreate; when true, party, item and charge names are looked up by
     * their noise-less ids in customerNameMap and inventoryNameMap instead of using the raw ids.
     */
    private boolean useNoiseLessFields = false;
    /**
     * Noise-less charge id to display name; stays empty unless useNoiseLessFields is true, so
     * lookups then return null.
     */
    private Map<String, String> customerNameMap = new LinkedHashMap<>();
    /**
     * Noise-less item id to display name; filled in onCreate only when useNoiseLessFields is true.
     */
    private Map<String, String> inventoryNameMap = new LinkedHashMap<>();
    /**
     * Read from the subscription in onCreate; when true, party blocks show a tax registration
     * number instead of GSTIN and state, the footer drops its GST and PAN lines, and the rate
     * header reads "Tax Rate".
     */
    private boolean isInternational = false;

    /**
     * Loads the voucher and fills the screen. Each early exit calls finish and returns: a missing
     * id goes to MainActivity, a missing company or Realm goes to ChangeCompanyActivity, and a
     * missing voucher or a custom type the user may not view shows a toast. Past the checks it
     * resolves the party, the name maps and the GST ledgers, then inflates one row per item and
     * one per charge, and sets the total and narration.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_item_detail);
        // Reset before the charges are read, so a voucher without GST ledgers leaves isGst false.
        gstLedgers = new ArrayList<>();
        isGst = false;
        // Injection and view binding must come before setSupportActionBar, which needs the bound
        // toolbar.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        String voucherId = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            voucherId = extras.getString(ID);
            source = extras.getString(SOURCE, "");
        }
        // Also reached when the intent carries no extras at all.
        if (voucherId == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }
        // Both the current company and its Realm are needed by every later lookup.
        currentCompany = CompanyObject.getCurrCompany(context);
        realm = RealmUtils.getCurrentRealm();
        // getCurrentRealm is called before the check, so a null Realm also sends the user to pick
        // a company.
        if (realm == null || currentCompany == null) {
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        // The voucher is looked up by the id from the intent; the Realm stays open until
        // onDestroy, so the returned object stays readable.
        notes = InventoryVouchersDao.getById(realm, voucherId);
        if (notes == null) {
            Toast.makeText(context, "Sorry. No voucher found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        title.setText(getResources().getString(R.string.voucher_no) + " " + notes.getCustomId());
        // Permission is checked on the voucher's custom type; the analytics event below is logged
        // only for permitted views.
        boolean isPermitted = UserRole.isVoucherTypePermitted(realm, context, notes.getCustomType());
        if (!isPermitted) {
            Toast.makeText(context, context.getResources().getString(R.string.no_voucher_permission), Toast.LENGTH_LONG).show();
            finish();
            return;
        } else {
            HashMap<String, Object> parameters = new HashMap<>();
            parameters.put("Source", source);
            Analytics.logEvent("Voucher Detail", parameters);
        }
        isInternational = Utils.isInternationalSubscription(context);
        // Must be read before the party lookup, since it decides which id getPartyId returns and
        // whether the name maps are loaded.
        useNoiseLessFields = currentCompany.realmGet$masterNameMigrationPerformed();
        SearchRequest partyRequest = new SearchRequest();
        partyRequest.useNoiseLessFields = useNoiseLessFields;
        // The party id is the noise-less id or the plain one, matching the flag set on the same
        // request.
        partyRequest.partyId = notes.getPartyId(useNoiseLessFields);
        partyLedger = CustomerDao.getByName(realm, partyRequest);
        if (useNoiseLessFields) {
            customerNameMap = CustomerDao.getCustomersNoiseLessNameMap(realm, context);
            inventoryNameMap = InventoryDao.getInventoriesNoiseLessNameMap(realm);
        }
        String notesNo = "";
        // Order numbers become a suffix with the same separator as the date line, for example
        // "PO-7" gives "  |  PO-7"; the trimmed check below hides both order views when there are
        // none.
        String purchaseNo = notes.getOrderNumbers();
        if (Utils.isNotEmpty(purchaseNo)) {
            notesNo = "  |  " + purchaseNo;
        }
        // A non-empty list marks the voucher as a GST voucher for the whole screen and for the
        // PDF.
        gstLedgers = Charge.getGstLedgerList(notes.getCharges(), useNoiseLessFields);
        if (gstLedgers != null && gstLedgers.size() > 0) {
            isGst = true;
        }
        companyName.setText(partyLedger.realmGet$name());
        // Date, separator and custom type on one line, with the formatted date upper-cased.
        String dateCustomType = DateTimeUtils.formatDateTimeInDDMMMYYFormat(notes.getDate()).toUpperCase() + "  |  " + notes.getCustomType();
        this.dateCustomType.setText(dateCustomType);
        if (!notesNo.trim().isEmpty()) {
            notesNoView.setVisibility(View.VISIBLE);
            notesNoList.setVisibility(View.VISIBLE);
            notesNoList.setText(notesNo);
        } else {
            notesNoView.setVisibility(View.GONE);
            notesNoList.setVisibility(View.GONE);
        }
        // The reference row shows only for a non-blank tallyReference; a value made of spaces
        // counts as absent.
        if (notes.realmGet$tallyReference() != null && !notes.realmGet$tallyReference().trim().isEmpty()) {
            referenceView.setVisibility(View.VISIBLE);
            referenceNoView.setVisibility(View.VISIBLE);
            referenceNoView.setText(notes.realmGet$tallyReference());
        } else {
            referenceView.setVisibility(View.GONE);
            referenceNoView.setVisibility(View.GONE);
        }
        // The entered-by row appears only when the voucher names who entered it.
        if (Utils.isNotEmpty(notes.realmGet$enteredBy())) {
            enteredByView.setVisibility(View.VISIBLE);
            enteredByNameView.setVisibility(View.VISIBLE);
            enteredByNameView.setText(notes.realmGet$enteredBy());
        } else {
            enteredByView.setVisibility(View.GONE);
            enteredByNameView.setVisibility(View.GONE);
        }
        // With no items the whole item section is hidden and marksNo and packageNo stay null.
        if (notes.realmGet$items() != null && notes.realmGet$items().size() > 0) {
            itemContainer.setVisibility(View.VISIBLE);
            // Each pass collects marksNo and packageNo for the PDF and adds one item row to
            // itemsLayout.
            for (Item item : notes.realmGet$items()) {
                // Later items overwrite earlier ones, so the last item with a usable value wins;
                // "0" is treated as no value.
                if (Utils.isNotEmpty(item.realmGet$marksNo()) && !"0".equalsIgnoreCase(item.realmGet$marksNo())) {
                    marksNo = item.realmGet$marksNo();
                }
                if (Utils.isNotEmpty(item.realmGet$packageNo()) && !"0".equalsIgnoreCase(item.realmGet$packageNo())) {
                    packageNo = item.realmGet$packageNo();
                }
                // Inflated without a parent and attached to itemsLayout at the end of the pass.
                View view = getLayoutInflater().inflate(R.layout.view_bill_item, null, false);
                TextView itemName = view.findViewById(R.id.item_name);
                TextView qtyRateVat = view.findViewById(R.id.qty_rate_vat);
                CustomTextView itemAmount = view.findViewById(R.id.item_amount);
                TextView itemDesc = view.findViewById(R.id.item_desc);
                TextView hsnCodeView = view.findViewById(R.id.hsn_code);
                // The raw id is the display name unless noise-less names are in use.
                String itemNameString = item.realmGet$id();
                if (useNoiseLessFields) {
                    itemNameString = inventoryNameMap.get(item.realmGet$noiseLessId());
                }
                itemName.setText(itemNameString);

                // Description lines are joined with a newline between them and none after the
                // last, so ["a", "b"] becomes "a\nb".
                if (item.realmGet$desc() != null && item.realmGet$desc().size() > 0) {
                    int count = item.realmGet$desc().size();
                    int index = 0;
                    String detail = "";
                    for (StringItem desc : item.realmGet$desc()) {
                        if (index == count - 1) {
                            detail = detail + desc;
                        } else {
                            detail = detail + desc + "\n";
                        }
                        index++;
                    }
                    SpannableString span = new SpannableString(detail);
                    itemDesc.setVisibility(View.VISIBLE);
                    itemDesc.setText(span);
                } else {
                    itemDesc.setVisibility(View.GONE);
                }

                StringBuilder builder = new StringBuilder();
                builder.append("Qty: ").append(Utils.formatQuantityInDecimal(context, item.realmGet$accQuantity()));
                // An alternate quantity ends with a line break, so the rate moves to a second
                // line: "Qty: <qty> (<alt qty> <alt unit>)" then "  |  Rate: ...".
                if (item.realmGet$alternateQuantity() != 0 && item.realmGet$alternateUnit() != null) {
                    builder.append(" (").append(Utils.formatQuantityInDecimal(context, item.realmGet$alternateQuantity())).append(" ").append(item.realmGet$alternateUnit()).append(")").append("\n");
                }
                builder.append("  |  Rate: ").append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate()));
                if (item.realmGet$rateUnit() != null) {
                    builder.append(" / ").append(item.realmGet$rateUnit());
                }
                // A zero discount such as "0" or "0.0" is left out; Double.valueOf throws
                // NumberFormatException for text that is not a number.
                if (Utils.isNotEmpty(item.realmGet$discount()) && Double.valueOf(item.realmGet$discount()) != 0) {
                    builder.append("  |  Disc: ").append(item.realmGet$discount()).append("%");
                }
                qtyRateVat.setText(builder.toString());
                // The HSN line is built only for GST vouchers; otherwise the view is hidden.
                if (isGst) {
                    // Returns the HSN code and the GST detail valid on the voucher date; the line
                    // shows only when both exist.
                    Pair<String, GstDetail> pair = Inventory.getGstDetail(item, notes.getDate(), useNoiseLessFields);
                    GstDetail gstDetail = pair.second;
                    String hsnCode = pair.first;
                    if (gstDetail != null && Utils.isNotEmpty(hsnCode)) {
                        // Created once per item, so each duty head is listed once for the item
                        // even when several ledgers share it.
                        List<String> duplicateCheckerList = new ArrayList<>();
                        hsnCodeView.setVisibility(View.VISIBLE);
                        String gstString = String.format("HSN/SAC: %s", hsnCode);
                        if (gstLedgers != null) {
                            for (Customer ledger : gstLedgers) {
                                // Only the first state-wise detail is consulted.
                                if (gstDetail.realmGet$stateWiseDetails() != null && gstDetail.realmGet$stateWiseDetails().size() > 0) {
                                    StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0);
                                    if (stateWiseDetail != null) {
                                        List<RateDetail> rateDetailList = new ArrayList<>();

                                        // Slab rates apply when a calculation type is set or the
                                        // detail's source is slab-based rates, but never when the
                                        // calculation type is on value.
                                        if ((Utils.isNotEmpty(gstDetail.realmGet$calculationType())
                                                || GstDetail.SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(gstDetail.realmGet$sourceOfGstDetails()))
                                                && !GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                                            if (stateWiseDetail.realmGet$gstSlabRates() != null && stateWiseDetail.realmGet$gstSlabRates().size() > 0) {
                                                // Picks rate details by the item rate: the first
                                                // slab whose upper bound toItemRate is at least the
                                                // rate wins, and reaching the last slab falls back
                                                // to the state-wise rate details. With bounds 1000
                                                // and 5000 and a third slab, a rate of 1200 takes
                                                // the second slab and 6000 takes the state-wise
                                                // details; with a single slab the state-wise details
                                                // are used at once.
                                                double totalAmount = item.realmGet$rate();
                                                int index = 0;
                                                for (GstSlabRate gstSlabRate : stateWiseDetail.realmGet$gstSlabRates()) {
                                                    if (index == stateWiseDetail.realmGet$gstSlabRates().size() - 1) {
                                                        rateDetailList = stateWiseDetail.realmGet$rateDetails();
                                                        break;
                                                    } else {
                                                        if (gstSlabRate.realmGet$toItemRate() >= totalAmount) {
                                                            rateDetailList = gstSlabRate.realmGet$rateDetails();
                                                            break;
                                                        }
                                                    }
                                                    index++;
                                                }
                                                if (rateDetailList != null && rateDetailList.size() > 0) {
                                                    for (RateDetail rateDetail : rateDetailList) {
                                                        // A rate is listed only when its duty head equals
                                                        // the ledger's duty head, ignoring case, and the
                                                        // rate is non-zero.
                                                        if (Customer.getGstDutyHead(ledger) != null && Customer.getGstDutyHead(ledger).equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead()) && rateDetail.realmGet$gstRate() != 0) {
                                                            if (!duplicateCheckerList.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                                                duplicateCheckerList.add(rateDetail.realmGet$gstRateDutyHead());
                                                                // Each match adds a line "ledger name : rate%", so a
                                                                // ledger named CGST at 9 turns "HSN/SAC: 1001" into
                                                                // "HSN/SAC: 1001\nCGST : 9%" with the rate formatted
                                                                // by the quantity formatter.
                                                                gstString = gstString + "\n" + ledger.realmGet$name() + " : " + Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + "%";
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else if (stateWiseDetail.realmGet$rateDetails() != null && stateWiseDetail.realmGet$rateDetails().size() > 0) {
                                            rateDetailList = stateWiseDetail.realmGet$rateDetails();
                                            if (rateDetailList != null && rateDetailList.size() > 0) {
                                                for (RateDetail rateDetail : rateDetailList) {
                                                    if (Customer.getGstDutyHead(ledger) != null && (Customer.getGstDutyHead(ledger).equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead()) && rateDetail.realmGet$gstRate() != 0) && !duplicateCheckerList.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                                        duplicateCheckerList.add(rateDetail.realmGet$gstRateDutyHead());
                                                        gstString = gstString + "\n" + ledger.realmGet$name() + " : " + Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + "%";
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // When no ledger matched, the view still shows the HSN code alone.
                        hsnCodeView.setText(gstString);
                    } else {
                        hsnCodeView.setVisibility(View.GONE);
                    }
                } else {
                    hsnCodeView.setVisibility(View.GONE);
                }
                // The amount is shown as stored; tapping the row opens ItemGodownBatchListActivity
                // with the item as a parcelable under "item".
                itemAmount.setTextAmount(item.realmGet$amount());
                view.setOnClickListener(v -> {
                    Intent intent = new Intent(InventoryVoucherItemDetailActivity.this, ItemGodownBatchListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("item", item);
                    intent.putExtras(bundle);
                    startActivity(intent);
                });
                itemsLayout.addView(view);
            }
        } else {
            itemContainer.setVisibility(View.GONE);
        }

        // One row per charge, named by raw id or by noise-less name, with its stored amount and
        // sign.
        if (notes.getCharges() != null) {
            for (Charge charge : notes.getCharges()) {
                View chargeView = getLayoutInflater().inflate(R.layout.view_bill_detail, null, false);
                TextView chargeName = chargeView.findViewById(R.id.bill_name);
                CustomTextView ledgerAmount = chargeView.findViewById(R.id.bill_amount);
                String chargeNameString = charge.realmGet$id();
                if (useNoiseLessFields) {
                    chargeNameString = customerNameMap.get(charge.realmGet$noiseLessId());
                }
                chargeName.setText(chargeNameString);
                ledgerAmount.setTextAmount(charge.realmGet$amount());
                vatRoundOffLayout.addView(chargeView);
            }
        }
        // The gross total is shown without its sign, so a stored -1500 shows as 1500.
        double amount = notes.realmGet$total();
        if (amount < 0) {
            amount = amount * -1;
        }
        grossTotal.setTextAmount(amount);
        String narration = notes.realmGet$description();
        if (Utils.isNotEmpty(narration)) {
            narrationLayout.setVisibility(View.VISIBLE);
            invoiceNarration.setText(narration);
        } else {
            narrationLayout.setVisibility(View.GONE);
        }
        // Shipping and terms sections are always hidden on this screen; the PDF header shows those
        // details instead.
        shippingContainer.setVisibility(View.GONE);
        termsContainer.setVisibility(View.GONE);
    }

    /**
     * The share action is shown only for Delivery Note and Receipt Note types, compared ignoring
     * case; if onCreate left without a voucher it stays visible. The icon is cast to LayerDrawable
     * so BadgeDrawable can draw a badge on it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        MenuItem share = menu.findItem(R.id.menu_share);
        if (notes != null) {
            share.setVisible("Delivery Note".equalsIgnoreCase(notes.getType()) || "Receipt Note".equalsIgnoreCase(notes.getType()));
        } else {
            share.setVisible(true);
        }
        iconShare = (LayerDrawable) menu.findItem(R.id.menu_share).getIcon();
        BadgeDrawable.showBadge(this, iconShare, BadgeDrawable.INVENTORY_VOUCHER_ITEM_DETAIL_ACTIVITY_SHARE_ICON, true);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Share opens ShareView offering PDF and text; its callbacks land in onPdfClicked,
     * onTextClicked and onPrintClicked of this activity. Any other item, including the up button,
     * finishes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int actionId = item.getItemId();
        switch (actionId) {
            case R.id.menu_share:
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                List<String> inventoryList = new ArrayList<>();
                inventoryList.add(Constants.PDF);
                inventoryList.add(Constants.TEXT);
                dialogFrag = ShareView.newInstance(inventoryList);
                // Kept in dialogFrag because the print-size callbacks later send their request
                // through it.
                dialogFrag.setListeners(this, this);
                dialogFrag.show(ft, "dialog");
                // Clears the badge once share has been used.
                BadgeDrawable.showBadge(this, iconShare, BadgeDrawable.INVENTORY_VOUCHER_ITEM_DETAIL_ACTIVITY_SHARE_ICON, false);
                break;
            default:
                finish();
        }
        return true;
    }

    /**
     * Closes the Realm opened in onCreate before the activity is torn down; Realm objects held in
     * fields must not be read after this.
     */
    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Text share: the body comes from formatShareBillData and the subject is "Notes".
     */
    private ShareRequest shareData() {
        ShareRequest request = new ShareRequest();
        request.extraText = formatShareBillData();
        request.subject = "Notes";
        return request;
    }

    /**
     * Builds the plain-text share: header, one block per item, the charges and the gross total.
     * Each setting is read twice, the inventory-share key falling back to the general key and that
     * to the coded default, so an inventory-specific choice overrides the general one.
     */
    private String formatShareBillData() {
        String text = "";

        // Item Details
        boolean showItemDesc = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_show_item_desc_setting", true);
        showItemDesc = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_inventory_share_show_item_desc_setting", showItemDesc);
        boolean showDiscount = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_inventory_share_show_discount_setting", true);
        // Header lines hold bill number, party name, formatted date, type and custom type, then
        // the "ITEMS" heading.
        text = "Bill No: " + notes.getCustomId() + "\nParty name: " + partyLedger.realmGet$name() + "!\n" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(notes.getDate()) + " | " + notes.getType() + " | " + notes.getCustomType() + "\n\nITEMS\n";
        for (Item item : notes.realmGet$items()) {
            // Items are named the same way as on screen, by raw id or noise-less name.
            String name = item.realmGet$id();
            if (useNoiseLessFields) {
                name = inventoryNameMap.get(item.realmGet$noiseLessId());
            }
            text += name + "\n";
            text += "Qty: ";
            // Quantity text comes from Item.getQuantityUnit, which combines the main and sub
            // quantities with the main unit.
            text = text + Item.getQuantityUnit(context, item.realmGet$accQuantity(), item.realmGet$subQuantity(), item.realmGet$mainUnit(), true);
            // The alternate quantity is printed as a raw double, without number formatting, on its
            // own line in brackets.
            if (item.realmGet$alternateQuantity() != 0 && item.realmGet$alternateUnit() != null) {
                text = text + "\n(" + item.realmGet$alternateQuantity() + " " + item.realmGet$alternateUnit() + ")";
            }
            text += " | Rate: " + Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate(), false);
            if (item.realmGet$rateUnit() != null) {
                text = text + " / " + item.realmGet$rateUnit();
            }
            // The discount is shown only when the setting is on and the parsed value is non-zero;
            // parseDouble throws NumberFormatException for text that is not a number.
            if (showDiscount && Utils.isNotEmpty(item.realmGet$discount()) && Double.parseDouble(item.realmGet$discount()) != 0) {
                text = text + " | Discount: ";
                text = text + item.realmGet$discount() + "%";
            }
            text += " | Amount: " + Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$amount(), false) + "\n";
            // Description lines are joined as on screen and prefixed "Desc: ", only when the
            // description setting is on.
            if (showItemDesc && item.realmGet$desc() != null && item.realmGet$desc().size() > 0) {
                int count = item.realmGet$desc().size();
                int index = 0;
                String detail = "";
                for (StringItem desc : item.realmGet$desc()) {
                    if (index == count - 1) {
                        detail = detail + desc;
                    } else {
                        detail = detail + desc + "\n";
                    }
                    index++;
                }
                SpannableString span = new SpannableString(detail);
                text += "Desc: " + span + "\n";
            }
        }

        // Ledger Details
        text += "\nCHARGES\n";
        // Charges are listed by raw id or noise-less name, each with its formatted amount and
        // sign.
        for (Charge charge : notes.getCharges()) {
            String chargeId = charge.realmGet$id();
            if (useNoiseLessFields) {
                chargeId = customerNameMap.get(charge.realmGet$noiseLessId());
            }
            text += chargeId + ": " + Utils.formatCommaSeparatedDecimalNumber(context, charge.realmGet$amount(), false) + "\n";
        }

        // As on screen, the gross total is printed without its sign.
        double amount = notes.realmGet$total();
        if (amount < 0) {
            amount = amount * -1;
        }

        text += "Gross Total: " + Utils.formatCommaSeparatedDecimalNumber(context, amount, false);

        return text;
    }

    /**
     * Builds the four-column header block of the A4 PDF: party or company data, note number and
     * date, payment terms, references, order numbers and dates, consignee and buyer, despatch
     * details and terms of delivery. Missing values are replaced by spaces and line breaks so each
     * cell keeps its height.
     */
    private PdfPTable deliveryNotePdfFormat() {
        String consigneeDetail = getConsigneeData();
        PdfPTable table = new PdfPTable(4);
        table.setWidthPercentage(100);
        Phrase phrase = new Phrase();

        // A delivery note opens with the company's own data for the voucher's company GSTIN; a
        // receipt note opens with the supplier, which is the party.
        if ("Delivery Note".equalsIgnoreCase(notes.getType())) {
            phrase.add(ShareUtils.getSmallFontChunk(CompanyObject.getCompanyData(realm, currentCompany, notes.getCompanyGstIn()) + "\n\n"));
        } else {
            phrase.add(ShareUtils.getLabelFontChunk("Supplier"));
            phrase.add(ShareUtils.getSmallFontChunk("\n" + getPartyData()));
        }
        table.addCell(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 8, 2));
        phrase = new Phrase();
        // The number label follows the voucher type; any type other than Delivery Note is labelled
        // as a receipt note.
        if ("Delivery Note".equalsIgnoreCase(notes.getType())) {
            phrase.add(new Chunk("Delivery Note No.", ShareUtils.getLabelFontSmall()));
        } else {
            phrase.add(new Chunk("Receipt Note No.", ShareUtils.getLabelFontSmall()));
        }
        phrase.add(ShareUtils.getSmallFontChunk("\n" + notes.getCustomId()));
        table.addCell(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 2, 0));

        phrase = new Phrase();
        phrase.add(ShareUtils.getLabelFontChunk("Dated"));
        phrase.add(ShareUtils.getSmallFontChunk("\n" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(notes.getDate())));
        table.addCell(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 2, 0));
        phrase = new Phrase();
        // Filler cell that keeps the grid aligned beside the date cell.
        phrase.add(new Chunk(" "));
        phrase.add(" \n");
        table.addCell(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 2, 0));

        phrase = new Phrase();
        phrase.add(ShareUtils.getLabelFontChunk("Mode/Terms of Payment"));
        // getTermsOfPayment starts with a line break, so the due date sits below the label.
        phrase.add(ShareUtils.getSmallFontChunk(getTermsOfPayment()));
        table.addCell(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 2, 0));

        // referenceNo first holds the tallyReference shown as the supplier's reference, then is
        // reused for the terms' order reference.
        String referenceNo = notes.realmGet$tallyReference();
        phrase = new Phrase();
        phrase.add(ShareUtils.getLabelFontChunk("Supplier's Ref"));
        if (Utils.isNotEmpty(referenceNo)) {
            phrase.add(ShareUtils.getSmallFontChunk(" \n" + referenceNo));
        } else {
            phrase.add(ShareUtils.getSmallFontChunk(" \n "));
        }
        table.addCell(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 2, 0));

        if (notes.realmGet$terms() != null && notes.realmGet$terms().realmGet$orderRef() != null) {
            referenceNo = notes.realmGet$terms().realmGet$orderRef();
        } else {
            referenceNo = "";
        }

        phrase = new Phrase();
        phrase.add(ShareUtils.getLabelFontChunk("Other Reference(s)"));
        phrase.add(" \n");
        if (Utils.isNotEmpty(referenceNo)) {
            phrase.add(ShareUtils.getSmallFontChunk(" \n" + referenceNo));
        }
        table.addCell(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 2, 0));
        // Order numbers from the voucher; getOrderDateString supplies the matching dates for the
        // next cell.
        String orderNo = notes.getOrderNumbers();
        phrase = new Phrase();
        phrase.add(new Chunk("Buyers Order No.", ShareUtils.getLabelFontSmall()));
        if (Utils.isNotEmpty(orderNo)) {
            phrase.add(ShareUtils.getSmallFontChunk(" \n" + orderNo));
        } else {
            phrase.add(ShareUtils.getSmallFontChunk(" \n "));
        }
        table.addCell(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 2, 0));

        phrase = new Phrase();
        phrase.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        String orderDate = getOrderDateString();
        if (Utils.isNotEmpty(orderDate)) {
            phrase.add(new Chunk(" \n" + orderDate, ShareUtils.getTextFontSmall()));
        } else {
            phrase.add(new Chunk(" \n "));
        }
        table.addCell(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 2, 0));

        // When consignee data exists it fills this block and the buyer moves to the later block;
        // otherwise a delivery note puts the buyer here and the later block is left blank.
        boolean hideConsignee = true;
        if (Utils.isNotEmpty(consigneeDetail)) {
            hideConsignee = false;
            phrase = new Phrase();
            phrase.add(new Chunk("Consignee", ShareUtils.getLabelFontSmall()));
            phrase.add(new Chunk(" \n" + consigneeDetail, ShareUtils.getTextFontSmall()));
        } else {
            phrase = new Phrase();
            if ("Delivery Note".equalsIgnoreCase(notes.getType())) {
                phrase.add(new Chunk("Buyer", ShareUtils.getLabelFontSmall()));
                phrase.add(new Chunk(" \n" + getPartyData(), ShareUtils.getTextFontSmall()));
            } else {
                // A receipt note without consignee keeps only blank lines here, since the supplier
                // is already printed in the first block.
                phrase.add(new Chunk(" \n\n\n\n ", ShareUtils.getLabelFontSmall()));
            }
        }
        table.addCell(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 6, 2));

        // Shipping may be absent; the three shipping fields then stay "" and their cells print
        // blank lines.
        Shipping shipping = notes.realmGet$shipping();
        String despatchDocNo = "";
        if (shipping != null) {
            despatchDocNo = shipping.realmGet$shipDocumentNo();
        }
        phrase = new Phrase();
        phrase.add(ShareUtils.getLabelFontChunk("Despatch Doc No."));
        if (Utils.isNotEmpty(despatchDocNo)) {
            phrase.add(ShareUtils.getSmallFontChunk("\n" + despatchDocNo));
        } else {
            phrase.add(" \n ");
        }
        table.addCell(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 2, 0));

        phrase = new Phrase();
        phrase.add(ShareUtils.getSmallFontChunk(" "));
        phrase.add(" \n");
        table.addCell(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 2, 0));
        String despatchedThrough = "";
        if (shipping != null) {
            despatchedThrough = shipping.realmGet$shippedBy();
        }
        phrase = new Phrase();
        phrase.add(ShareUtils.getLabelFontChunk("Despatched through"));
        if (Utils.isNotEmpty(despatchedThrough)) {
            phrase.add(ShareUtils.getSmallFontChunk("\n" + despatchedThrough));
        } else {
            phrase.add(" \n ");
        }
        table.addCell(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 2, 1));
        String destination = "";
        if (shipping != null) {
            destination = shipping.realmGet$finalDestination();
        }
        phrase = new Phrase();
        phrase.add(ShareUtils.getLabelFontChunk("Destination"));
        if (Utils.isNotEmpty(destination)) {
            phrase.add(ShareUtils.getSmallFontChunk("\n" + destination));
        } else {
            phrase.add(" \n ");
        }
        table.addCell(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 2, 1));

        phrase = new Phrase();
        // Prints the number, the date after "dt. ", or both; a date of zero or less counts as no
        // date.
        phrase.add(ShareUtils.getLabelFontChunk("Bill of Lading/LR-RR No.\n"));
        String bill = notes.realmGet$lrRrNo();
        long date = notes.realmGet$lrRrDate();
        if (Utils.isNotEmpty(bill) || date > 0) {
            if (Utils.isNotEmpty(bill)) {
                phrase.add(new Chunk(" " + bill + " ", ShareUtils.getTextBoldFontSmall()));
            }
            if (date > 0) {
                phrase.add(new Chunk("dt. " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(date), ShareUtils.getTextFontSmall()));
            }
        } else {
            phrase.add(" ");
        }
        table.addCell(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 2, 1));

        // Vehicle number shows under its label, or a blank pair of lines.
        String motorVNo = notes.realmGet$motorVehicleNumber();
        phrase = new Phrase();
        phrase.add(ShareUtils.getLabelFontChunk("Motor Vehicle No."));
        if (Utils.isNotEmpty(motorVNo)) {
            phrase.add(new Chunk(" \n" + motorVNo, ShareUtils.getTextFontSmall()));
        } else {
            phrase.add(" \n ");
        }
        table.addCell(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 2, 1));

        phrase = new Phrase();
        // Mirrors the choice made through hideConsignee: the buyer appears here only when the
        // consignee took the earlier block.
        if (!hideConsignee) {
            if ("Delivery Note".equalsIgnoreCase(notes.getType())) {
                phrase.add(new Chunk("Buyer", ShareUtils.getLabelFontSmall()));
                phrase.add(new Chunk(" \n" + getPartyData(), ShareUtils.getTextFontSmall()));
            } else {
                phrase.add(new Chunk(" \n\n\n\n ", ShareUtils.getLabelFontSmall()));
            }
        } else {
            phrase.add(new Chunk(" \n\n\n\n ", ShareUtils.getLabelFontSmall()));
        }
        table.addCell(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 6, 2));
        phrase = new Phrase();
        phrase.add(ShareUtils.getLabelFontChunk("Terms of Delivery"));
        phrase.add(ShareUtils.getSmallFontChunk(getTermsOfDelivery()));
        // getTermsOfDelivery pads its text with line breaks, keeping this last cell tall even
        // without terms.
        table.addCell(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 2));

        return table;
    }

    /**
     * Joins with ", " the formatted dates of the voucher's orders, skipping null entries and
     * orders without a number, so two numbered orders give "date1, date2"; returns "" when none
     * qualify.
     */
    private String getOrderDateString() {
        StringBuilder builder = new StringBuilder();
        boolean isFirstOrderNumberDate = true;
        if (Utils.isNotEmpty(notes.realmGet$orderListNew())) {
            for (OrderNumberDate orderNumberDate : notes.realmGet$orderListNew()) {
                if (orderNumberDate == null || !Utils.isNotEmpty(orderNumberDate.realmGet$orderNumber())) {
                    continue;
                }

                if (isFirstOrderNumberDate) {
                    isFirstOrderNumberDate = false;
                } else {
                    builder.append(", ");
                }
                builder.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderNumberDate.realmGet$orderDate()));
            }
        }
        return builder.toString();
    }

    /**
     * Returns null when the voucher has no consignee detail, which the header treats as no
     * consignee. Otherwise it starts with the consignee name, falling back to the party name, then
     * appends the address, pincode and, outside international mode, GSTIN and state.
     */
    private String getConsigneeData() {
        String consigneeData = null;
        ConsigneeDetail consigneeDetail = notes.realmGet$consigneeDetail();
        if (consigneeDetail != null) {
            consigneeData = consigneeDetail.realmGet$partyName();
            if (!Utils.isNotEmpty(consigneeData)) {
                consigneeData = partyLedger.realmGet$name();
            }

            RealmList<StringItem> addressList = consigneeDetail.realmGet$addressList();
            // Address lines are added through addAddressString, which joins the first line
            // straight onto the name.
            if (Utils.isNotEmpty(addressList)) {
                consigneeData = addAddressString(addressList, consigneeData);
            }
            if (notes.realmGet$consigneeDetail() != null) {
                String pinCode = notes.realmGet$consigneeDetail().realmGet$pincode();
                if (Utils.isNotEmpty(pinCode)) {
                    // The pincode line ends with an extra line break.
                    consigneeData = consigneeData + "\n" + "Pincode : " + pinCode;
                    consigneeData = consigneeData + "\n";
                }
            }

            if (!isInternational) {
                String gstString = "";
                String consigneeGstin = consigneeDetail.realmGet$gstNo();
                if (Utils.isNotEmpty(consigneeGstin)) {
                    gstString = gstString + consigneeGstin;
                }

                if (Utils.isNotEmpty(gstString)) {
                    consigneeData = consigneeData + "\n";
                    consigneeData = consigneeData + "GSTIN/UIN : " + gstString;
                }

                // The consignee's state falls back to the party's state when empty.
                String stateName = consigneeDetail.realmGet$stateName();
                if (!Utils.isNotEmpty(stateName)) {
                    stateName = Utils.getPartyState(partyLedger);
                }

                // Utils.getStateAndCodeByGstNumber turns the GSTIN and state name into a code and
                // state name pair; a null result omits the state line.
                Pair<String, String> gstState = Utils.getStateAndCodeByGstNumber(gstString, stateName);
                if (gstState != null) {
                    consigneeData = consigneeData + "\n" + "State Name: " + gstState.second + ", Code: " + gstState.first;
                }
            }
        }

        return consigneeData;
    }

    /**
     * Builds the party block used as buyer or supplier in both PDFs. The voucher's own party
     * details win over the ledger contact for address and pincode, and the voucher's party GSTIN
     * over the ledger's; contact name, email, phone and mobile always come from the ledger
     * contact.
     */
    private String getPartyData() {
        String details = this.partyLedger.realmGet$name();
        if (notes.realmGet$partyDetail() != null && Utils.isNotEmpty(notes.realmGet$partyDetail().realmGet$addressList())) {
            details = addAddressString(notes.realmGet$partyDetail().realmGet$addressList(), details);
        } else if (this.partyLedger.realmGet$contact() != null && Utils.isNotEmpty(this.partyLedger.realmGet$contact().realmGet$addressList())) {
            details = addAddressString(this.partyLedger.realmGet$contact().realmGet$addressList(), details);
        }
        String pinCode = null;
        // The pincode comes from the voucher's party details when non-empty, else from the ledger
        // contact.
        if (notes.realmGet$partyDetail() != null && Utils.isNotEmpty(notes.realmGet$partyDetail().realmGet$pincode())) {
            pinCode = notes.realmGet$partyDetail().realmGet$pincode();
        } else if (this.partyLedger != null) {
            CustomerContact customerContact = this.partyLedger.realmGet$contact();
            if (customerContact != null) {
                pinCode = customerContact.realmGet$pincode();
            }
        }

        if (Utils.isNotEmpty(pinCode)) {
            details = details + "\n" + "Pincode : " + pinCode;
        }

        if (!isInternational) {
            String gstString = "";
            String partyGstIn = notes.realmGet$partyGstIn();
            if (Utils.isNotEmpty(partyGstIn)) {
                gstString = gstString + partyGstIn;
            }
            // A blank voucher GSTIN falls back to the GSTIN stored on the ledger.
            if (gstString.trim().isEmpty()) {
                if (this.partyLedger != null && Utils.isNotEmpty(this.partyLedger.realmGet$partyGstIn())) {
                    gstString = gstString + this.partyLedger.realmGet$partyGstIn();
                }
            }

            if (Utils.isNotEmpty(gstString)) {
                details = details + "\n";
                details = details + "GSTIN/UIN : " + gstString;
            }

            // The state line uses the GSTIN and the party's state; a null pair leaves it out.
            Pair<String, String> gstState = Utils.getStateAndCodeByGstNumber(gstString, Utils.getPartyState(this.partyLedger));
            if (gstState != null) {
                details = details + "\n" + "State Name: " + gstState.second + ", Code: " + gstState.first;
            }
        } else {
            if (this.partyLedger != null) {
                // International mode adds the number from Customer.getTRNNo straight after the
                // text built so far, with no line break added here.
                String taxNumber = Customer.getTRNNo(context, this.partyLedger);
                if (Utils.isNotEmpty(taxNumber)) {
                    details += taxNumber;
                }
            }
        }

        // Each non-empty contact field gets its own labelled line.
        if (this.partyLedger != null) {
            CustomerContact customerContact = this.partyLedger.realmGet$contact();
            if (customerContact != null) {
                String name = customerContact.realmGet$name();
                if (Utils.isNotEmpty(name)) {
                    details = details + "\n";
                    details = details + "Contact Name : " + name;
                }

                String email = customerContact.realmGet$email();
                if (Utils.isNotEmpty(email)) {
                    details = details + "\n";
                    details = details + "Email : " + email;
                }

                String phone = customerContact.realmGet$phone();
                if (Utils.isNotEmpty(phone)) {
                    details = details + "\n";
                    details = details + "Contact : " + phone;
                }

                String mobileNumber = customerContact.realmGet$mobile();
                if (Utils.isNotEmpty(mobileNumber)) {
                    details = details + "\n";
                    details = details + "Mobile no. : " + mobileNumber;
                }
            }
        }
        return details;
    }

    /**
     * Appends each address line plus "\n" to the text, and puts an extra "\n" before every line
     * but the first. Tracing text "X" with lines ["L1", "L2"] gives "XL1\n", then "XL1\n\nL2\n":
     * the first line joins the text directly and later lines are separated by a blank line.
     */
    private String addAddressString(final List<StringItem> addressList, String address) {
        boolean firstTime = true;
        for (StringItem stringItem : addressList) {
            if (!firstTime) {
                address = address + "\n";
            }
            firstTime = false;
            address += stringItem.realmGet$val() + "\n";
        }

        return address;
    }

    /**
     * Builds the A4 item and charge table. The column count is summed from the settings, marksNo,
     * packageNo and isGst, and every header row, item row, charge row and total row must add
     * exactly that many cells in the same order, since a PdfPTable wraps surplus cells into a new
     * row. It rebuilds gstDetailItemList along the way, which notesFooterFormat reads next, falls
     * back to the voucher's charges when charges is null, and prints total, already formatted by
     * the caller, in the last cell.
     */
    public PdfPTable notesItemChargePdfFormat(final List<Item> items, List<Charge> charges, final String total) throws DocumentException {
        // Without a voucher the GST columns depend only on the HSN setting.
        if (this.notes == null) {
            this.isGst = false;
        }

        if (currentCompany == null) {
            currentCompany = CompanyObject.getCurrCompany(context);
        }

        // Defaults used when no company is known: only the discount column is on.
        boolean showGstTaxSetting = false;
        boolean showHsnCodeSetting = false;
        boolean showRateSetting = false;
        boolean showAmountSetting = false;
        boolean showItemDesc = false;
        boolean showBatches = false;
        boolean showDiscount = true;
        boolean showPartNoSetting = false;

        if (currentCompany != null) {
            // Each pair reads the general setting and then lets the inventory-share setting
            // override it; rate, amount and discount have a single key each.
            showGstTaxSetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_gst_tax_settings", false);
            showGstTaxSetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_inventory_share_gst_tax_settings", showGstTaxSetting);

            showHsnCodeSetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_hsn_sac_settings", false);
            showHsnCodeSetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_inventory_hsn_sac_settings", showHsnCodeSetting);

            showPartNoSetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_show_part_no_Setting", false);
            showPartNoSetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_inventory_share_show_part_no_Setting", showPartNoSetting);

            showItemDesc = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_show_item_desc_setting", true);
            showItemDesc = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_inventory_share_show_item_desc_setting", showItemDesc);

            showBatches = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_batches_setting", true);
            showBatches = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_inventory_share_batches_setting", showBatches);

            showRateSetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_add_rate_setting", true);

            showAmountSetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_add_amount_setting", true);

            showDiscount = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_inventory_share_show_discount_setting", true);
        }

        // Cleared on every call, so a second PDF build does not add the same items twice to the
        // tax summary.
        gstDetailItemList = new LinkedHashMap<>();
        // The three base columns are Sr No., Quantity and per; marks and package add one each.
        int numberOfColumns = 3;

        if (Utils.isNotEmpty(marksNo)) {
            numberOfColumns = 4;
        }
        if (Utils.isNotEmpty(packageNo)) {
            numberOfColumns++;
        }
        // Number of empty rows padded below the items, reduced by one per item
        int emptyRowCount = numberOfColumns;
        // Worked example: no marks, package or part number, GST with tax rate, rate, amount and
        // discount on gives 3 + 1 description + 2 GST + 1 rate + 1 amount + 1 discount = 9
        // columns, matching the nine header cells Sr, Description, HSN/SAC, GST Rate, Quantity,
        // Rate, per, Disc. % and Amount.
        numberOfColumns++; // Description
        if (showPartNoSetting) {
            numberOfColumns++;
        }
        if (isGst || showHsnCodeSetting) {
            numberOfColumns++;
            if (showGstTaxSetting) {
                numberOfColumns++;
            }
        }
        if (showRateSetting) {
            numberOfColumns++;
        }
        if (showAmountSetting) {
            numberOfColumns++;
        }
        if (showDiscount) {
            numberOfColumns++;
        }
        // Widths come from getColumnWidths, which reads the same settings, and are applied by
        // position.
        Pair<int[], Integer> widthAndWidthPercentage = getColumnWidths(numberOfColumns);
        int[] widths = widthAndWidthPercentage.first;

        PdfPTable table = new PdfPTable(numberOfColumns);
        table.setWidthPercentage(100);
        table.setWidths(widths);
        table.setPaddingTop(20);

        // Header cells are added in the order each item, charge and total row fills them; changing
        // one order means changing all four.
        PdfPCell cell = ShareUtils.addCell(ShareUtils.getSmallLabelPara("Sr" + "\n" + "No."), Element.ALIGN_CENTER, null, 0, 0, 0, 5, 0, 0);
        table.addCell(cell);
        if (Utils.isNotEmpty(marksNo)) {
            cell = ShareUtils.addCell(ShareUtils.getSmallLabelPara("Marks & Nos./" + "\n" + "Container No."), Element.ALIGN_CENTER, null, 0, 0, 0, 5, 0, 0);
            table.addCell(cell);
        }
        if (Utils.isNotEmpty(packageNo)) {
            cell = ShareUtils.addCell(ShareUtils.getSmallLabelPara("Nos. & " + "\n" + "Kind of Pkgs."), Element.ALIGN_CENTER, null, 0, 0, 0, 5, 0, 0);
            table.addCell(cell);
        }
        cell = ShareUtils.addCell(ShareUtils.getSmallLabelPara("Description of Goods/Services"), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);
        table.addCell(cell);

        if (isGst || showHsnCodeSetting) {
            cell = ShareUtils.addCell(ShareUtils.getSmallLabelPara("HSN/SAC"), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);
            table.addCell(cell);
            if (showGstTaxSetting) {
                cell = ShareUtils.addCell(ShareUtils.getSmallLabelPara(isInternational ? "Tax\nRate" : "GST\nRate"), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);
                table.addCell(cell);
            }
        }

        if (showPartNoSetting) {
            cell = ShareUtils.addCell(ShareUtils.getSmallLabelPara("Part No."), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);
            table.addCell(cell);
        }

        cell = ShareUtils.addCell(ShareUtils.getSmallLabelPara("Quantity"), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);
        table.addCell(cell);

        if (showRateSetting) {
            cell = ShareUtils.addCell(ShareUtils.getSmallLabelPara("Rate"), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);
            table.addCell(cell);
        }

        cell = ShareUtils.addCell(ShareUtils.getSmallLabelPara("per"), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);
        table.addCell(cell);

        if (showDiscount) {
            cell = ShareUtils.addCell(ShareUtils.getSmallLabelPara("Disc. %"), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);
            table.addCell(cell);
        }

        if (showAmountSetting) {
            cell = ShareUtils.addCell(ShareUtils.getSmallLabelPara("Amount"), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);
            table.addCell(cell);
        }

        int itemCount = 0;
        double totalQuantity = 0;
        double totalAmount = 0;

        for (Item item : items) {
            // One padding row less per item; the amount total is summed as rows are written.
            emptyRowCount--;

            itemCount++;
            totalQuantity += item.realmGet$accQuantity();
            totalAmount += item.realmGet$amount();
            // create description
            String desc = "";
            // The description is joined like the on-screen one and kept only when the description
            // setting is on.
            if (item.realmGet$desc() != null && item.realmGet$desc().size() > 0) {
                int count = item.realmGet$desc().size();
                int index = 0;
                String detail = "";
                for (StringItem stringItem : item.realmGet$desc()) {
                    if (index == count - 1) {
                        detail += stringItem;
                    } else {
                        detail += stringItem + "\n";
                    }
                    index++;
                }
                SpannableString span = new SpannableString(detail);

                if (showItemDesc) {
                    desc = "Desc: " + span;
                }

            }

            // The cell text is the item name, then the description on the next line when there is
            // one.
            String itemString = item.realmGet$id();
            if (useNoiseLessFields) {
                itemString = inventoryNameMap.get(item.realmGet$noiseLessId());
            }

            String tempDesc = "";
            if (!desc.trim().isEmpty()) {
                tempDesc = "\n" + desc;
            }
            itemString += tempDesc;

            cell = ShareUtils.setNilBorder(ShareUtils.addCell(ShareUtils.getSmallFontPhrase(String.valueOf(itemCount)), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true);
            table.addCell(cell);
            // Marks and package cells of item rows are blank; they keep the row aligned with the
            // header.
            if (Utils.isNotEmpty(marksNo)) {
                cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                table.addCell(cell);
            }
            if (Utils.isNotEmpty(packageNo)) {
                cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                table.addCell(cell);
            }

            Phrase phrase = new Phrase();
            phrase.add(ShareUtils.getSmallFontChunk(itemString));
            // The batch allocation text follows the item name in label font when batches are
            // shown.
            if (showBatches) {
                String batchString = BatchAllocation.getBatchAllocationString(item, context);
                phrase.add(ShareUtils.getLabelFontChunk(batchString));
            }

            cell = ShareUtils.setNilBorder(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true);
            table.addCell(cell);

            if (isGst || showHsnCodeSetting) {
                phrase = new Phrase();
                Pair<String, GstDetail> pair = Inventory.getGstDetail(item, notes.getDate(), useNoiseLessFields);
                GstDetail gstDetail = pair.second;
                String hsnCode = pair.first;
                // Only rows with an HSN code and a GST detail join the HSN summary; a code without
                // detail is printed but not summed.
                if (Utils.isNotEmpty(hsnCode)) {
                    if (gstDetail != null) {
                        populateGstDetailMap(gstDetail, item, hsnCode);
                    }
                    phrase.add(ShareUtils.getSmallFontChunk(hsnCode));
                } else {
                    phrase.add(" ");
                }

                cell = ShareUtils.setNilBorder(ShareUtils.addCell(phrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, true, true);
                table.addCell(cell);

                // Sums the rates of every duty head matched by a GST ledger, each head once per
                // item, so CGST 9 and SGST 9 give 18 shown with " %"; goods marked non-GST add
                // nothing and a zero sum prints a blank. Slab selection follows the same rule as
                // the on-screen rate line.
                if (showGstTaxSetting) {
                    phrase = new Phrase();
                    double taxRate = 0;
                    List<String> duplicateCheckerList = new ArrayList<>();
                    for (Customer ledger : gstLedgers) {
                        if (gstDetail != null && gstDetail.realmGet$stateWiseDetails() != null && gstDetail.realmGet$stateWiseDetails().size() > 0 && !gstDetail.realmGet$isNonGstGoods()) {
                            StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0);
                            if (stateWiseDetail != null) {
                                List<RateDetail> rateDetailList = null;
                                if ((Utils.isNotEmpty(gstDetail.realmGet$calculationType()) ||
                                        GstDetail.SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(gstDetail.realmGet$sourceOfGstDetails()))
                                        && !GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                                    if (stateWiseDetail.realmGet$gstSlabRates() != null && stateWiseDetail.realmGet$gstSlabRates().size() > 0) {
                                        double itemRate = item.realmGet$rate();
                                        int index = 0;
                                        for (GstSlabRate gstSlabRate : stateWiseDetail.realmGet$gstSlabRates()) {
                                            if (index == stateWiseDetail.realmGet$gstSlabRates().size() - 1) {
                                                rateDetailList = stateWiseDetail.realmGet$rateDetails();
                                                break;
                                            } else {
                                                if (gstSlabRate.realmGet$toItemRate() >= itemRate) {
                                                    rateDetailList = gstSlabRate.realmGet$rateDetails();
                                                    break;
                                                }
                                            }
                                            index++;
                                        }
                                        if (rateDetailList != null && rateDetailList.size() > 0) {
                                            for (RateDetail rateDetail : rateDetailList) {
                                                if (Customer.getGstDutyHead(ledger) != null && Customer.getGstDutyHead(ledger).equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead()) && rateDetail.realmGet$gstRate() != 0) {
                                                    if (!duplicateCheckerList.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                                        duplicateCheckerList.add(rateDetail.realmGet$gstRateDutyHead());
                                                        taxRate += rateDetail.realmGet$gstRate();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else if (stateWiseDetail.realmGet$rateDetails() != null && stateWiseDetail.realmGet$rateDetails().size() > 0) {
                                    rateDetailList = stateWiseDetail.realmGet$rateDetails();
                                    if (Utils.isNotEmpty(rateDetailList)) {
                                        for (RateDetail rateDetail : rateDetailList) {
                                            if (Customer.getGstDutyHead(ledger) != null && (Customer.getGstDutyHead(ledger).equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead()) && rateDetail.realmGet$gstRate() != 0) && !duplicateCheckerList.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                                duplicateCheckerList.add(rateDetail.realmGet$gstRateDutyHead());
                                                taxRate += rateDetail.realmGet$gstRate();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (taxRate > 0) {
                        phrase.add(ShareUtils.getSmallFontChunk(Utils.formatQuantityInDecimal(context, taxRate) + " %"));
                    } else {
                        phrase.add(" ");
                    }
                    cell = ShareUtils.setNilBorder(ShareUtils.addCell(phrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, true, true);
                    table.addCell(cell);
                }
            }

            if (showPartNoSetting) {
                phrase = new Phrase();
                SearchRequest searchRequest = new SearchRequest();
                searchRequest.useNoiseLessFields = useNoiseLessFields;
                searchRequest.itemName = item.getItemId(useNoiseLessFields);
                // The part number is looked up from the inventory master by the item id, once per
                // row.
                Inventory inventory = InventoryDao.getByName(realm, searchRequest);
                if (Utils.isNotEmpty(inventory.getPartNumber())) {
                    phrase.add(ShareUtils.getSmallFontChunk(inventory.getPartNumber()));
                } else {
                    phrase.add(" ");
                }
                cell = ShareUtils.setNilBorder(ShareUtils.addCell(phrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, true, true);
                table.addCell(cell);
            }

            // quantity
            phrase = new Phrase();
            // Quantity from Item.getQuantityUnit, then any alternate quantity in brackets on its
            // own line, then the batch-wise quantities.
            String value = Item.getQuantityUnit(context, item.realmGet$accQuantity(), item.realmGet$subQuantity(), item.realmGet$mainUnit(), true);
            if (item.realmGet$alternateQuantity() != 0 && item.realmGet$alternateUnit() != null) {
                value += "\n(" + item.realmGet$alternateQuantity() + " " + item.realmGet$alternateUnit() + ")";
            }
            phrase.add(ShareUtils.getSmallFontChunk(value));
            String batchQty = BatchAllocation.getBatchWiseQuantity(context, item.realmGet$batchAllocations());
            phrase.add(ShareUtils.getSmallFontChunk(batchQty));

            cell = ShareUtils.setNilBorder(ShareUtils.addCell(phrase, Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0), false, false, true, true);
            table.addCell(cell);

            if (showRateSetting) {
                // Rate
                cell = ShareUtils.setNilBorder(ShareUtils.addCell(ShareUtils.getSmallFontPhrase(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate(), false)), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0), false, false, true, true);
                table.addCell(cell);
            }

            // Unit
            value = "Nos";
            if (item.realmGet$rateUnit() != null) {
                value = item.realmGet$rateUnit();
            }
            cell = ShareUtils.setNilBorder(ShareUtils.addCell(ShareUtils.getSmallFontPhrase(value), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true);
            table.addCell(cell);

            // Discount
            if (showDiscount) {
                // Same non-zero discount check as the text share; a zero or empty discount leaves
                // a blank cell.
                if (Utils.isNotEmpty(item.realmGet$discount()) && Double.parseDouble(item.realmGet$discount()) != 0) {
                    cell = ShareUtils.addCell(ShareUtils.getSmallFontPhrase(item.realmGet$discount() + "%"), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                } else {
                    cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                }
                table.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));
            }

            if (showAmountSetting) {
                // Amount
                cell = ShareUtils.setNilBorder(ShareUtils.addCell(ShareUtils.getSmallFontPhrase(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$amount(), false)), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0), false, false, true, true);
                table.addCell(cell);
            }
        }

        // Pad with empty rows when there are only a few items
        for (int i = 0; i < emptyRowCount * numberOfColumns; i++) {
            cell = ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0), false, false, true, true);
            table.addCell(cell);
        }

        // Empty row ending with the items total
        int columnCount = (showAmountSetting) ? numberOfColumns - 1 : numberOfColumns;
        for (int i = 0; i < columnCount; i++) {
            cell = ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0), false, false, true, true);
            table.addCell(cell);
        }

        if (showAmountSetting) {
            // Total Amount
            cell = ShareUtils.setNilBorder(ShareUtils.addCell(ShareUtils.getSmallFontPhrase(Utils.formatCommaSeparatedDecimalNumber(context, totalAmount, false)), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0), false, false, true, true);
            table.addCell(cell);
        }

        // charges
        if (charges == null && notes != null) {
            charges = notes.getCharges();
        }

        if (charges != null) {
            // Each charge fills a full row: blanks for Sr No., marks and package, the name and
            // description right-aligned in the description column, then the tax columns and the
            // trailing cells.
            for (Charge charge : charges) {
                cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                table.addCell(cell);
                if (Utils.isNotEmpty(marksNo)) {
                    cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                    table.addCell(cell);
                }
                if (Utils.isNotEmpty(packageNo)) {
                    cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                    table.addCell(cell);
                }
                String chargeIdString = charge.getChargeIdString(charge, useNoiseLessFields, customerNameMap);
                String chargeDesc = charge.getChargeDesc(charge);
                cell = ShareUtils.addCell(ShareUtils.getSmallFontPhrase(chargeIdString + chargeDesc), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0);
                table.addCell(cell);

                // The HSN is printed only for a charge that has no GST duty head itself, whose
                // ledger is found and GST-applicable, and whose HSN code is non-empty; such
                // charges also join the HSN summary.
                if (isGst || showHsnCodeSetting) {
                    Phrase phrase = new Phrase();
                    Pair<String, GstDetail> pair = Customer.getGstDetail(charge, notes.getDate(), useNoiseLessFields);
                    GstDetail gstDetail = pair.second;
                    String hsnCode = pair.first;
                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.useNoiseLessFields = useNoiseLessFields;
                    searchRequest.partyId = charge.getChargeId(useNoiseLessFields);
                    Customer customer = CustomerDao.getByName(realm, searchRequest);
                    if (charge.getChrageGstDutyHead(realm, charge, useNoiseLessFields) == null && customer != null && customer.realmGet$gstApplicable() && Utils.isNotEmpty(hsnCode)) {
                        if (gstDetail != null) {
                            populateGstDetailMap(gstDetail, charge, hsnCode);
                        }
                        phrase.add(ShareUtils.getSmallFontChunk(String.valueOf(hsnCode)));
                    } else {
                        phrase.add(" ");
                    }
                    cell = ShareUtils.addCell(phrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);
                    table.addCell(cell);

                    if (showGstTaxSetting) {
                        phrase = new Phrase();
                        // Zero-amount charges and slab-based GST details add no rate; otherwise a
                        // rate counts only when it equals the charge's own tax value, each duty
                        // head once.
                        double taxRate = 0;
                        List<String> duplicateCheckerList = new ArrayList<>();
                        for (Customer ledger : gstLedgers) {
                            if (charge.realmGet$amount() == 0.0) {
                                continue;
                            }
                            if (gstDetail != null && gstDetail.realmGet$stateWiseDetails() != null && gstDetail.realmGet$stateWiseDetails().size() > 0 && !gstDetail.realmGet$isNonGstGoods()) {
                                StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0);
                                if (stateWiseDetail != null) {
                                    List<RateDetail> rateDetailList = null;
                                    if ((Utils.isNotEmpty(gstDetail.realmGet$calculationType()) ||
                                            GstDetail.SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(gstDetail.realmGet$sourceOfGstDetails()))
                                            && !GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                                        continue;
                                    }
                                    if (stateWiseDetail.realmGet$rateDetails() != null && stateWiseDetail.realmGet$rateDetails().size() > 0) {
                                        rateDetailList = stateWiseDetail.realmGet$rateDetails();
                                        if (Utils.isNotEmpty(rateDetailList)) {
                                            for (RateDetail rateDetail : rateDetailList) {
                                                if (Customer.getGstDutyHead(ledger) != null && (Customer.getGstDutyHead(ledger).equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead()) && rateDetail.realmGet$gstRate() == charge.realmGet$tax()) && !duplicateCheckerList.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                                    duplicateCheckerList.add(rateDetail.realmGet$gstRateDutyHead());
                                                    taxRate += rateDetail.realmGet$gstRate();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (taxRate > 0) {
                            phrase.add(ShareUtils.getSmallFontChunk(Utils.formatQuantityInDecimal(context, taxRate) + " %"));
                        } else {
                            phrase.add(" ");
                        }
                        cell = ShareUtils.addCell(phrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);
                        table.addCell(cell);
                    }
                }

                if (showPartNoSetting) {
                    cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0);
                    table.addCell(cell);
                }

                // Blank quantity cell.
                cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0);
                table.addCell(cell);

                String unit = " ";
                // With rate shown the tax value sits in the Rate column and "%" in the per column;
                // with rate hidden the tax value falls into the per column and no unit cell is
                // added, so the row length still matches the header.
                if (charge.realmGet$tax() != 0) {
                    cell = ShareUtils.addCell(ShareUtils.getSmallFontPhrase(String.valueOf(charge.realmGet$tax())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0);
                    unit = "%";
                } else {
                    cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0);
                }

                table.addCell(cell);
                if (showRateSetting) {
                    cell = ShareUtils.addCell(ShareUtils.getSmallFontPhrase(unit), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                    table.addCell(cell);
                }

                if (showDiscount) {
                    cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0);
                    table.addCell(cell);
                }

                // A negative amount is shown positive only for charges that carry a tax rate;
                // other charges keep their sign.
                double amount = charge.realmGet$amount();
                if (amount < 0 && charge.realmGet$tax() > 0) {
                    amount = amount * -1;
                }

                if (showAmountSetting) {
                    cell = ShareUtils.addCell(ShareUtils.getSmallFontPhrase(Utils.formatCommaSeparatedDecimalNumber(context, amount, false)), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0);
                    table.addCell(cell);
                }

            }
        }

        // finally total
        numberOfColumns = 1;
        cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0);
        table.addCell(cell);
        if (Utils.isNotEmpty(marksNo)) {
            cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0);
            table.addCell(cell);
        }
        if (Utils.isNotEmpty(packageNo)) {
            cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0);
            table.addCell(cell);
        }

        cell = ShareUtils.addCell(ShareUtils.getSmallFontPhrase("Total"), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0);
        table.addCell(cell);

        // Both GST cells of the total row are blank, so the two cells fill the HSN and rate
        // columns either way.
        if (isGst || showHsnCodeSetting) {
            if (showGstTaxSetting) {
                cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0);
                table.addCell(cell);
            }
            cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0);
            table.addCell(cell);
        }

        if (showPartNoSetting) {
            cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0);
            table.addCell(cell);
        }


        // The quantity total is printed only when all items share a unit. The first item fixes it
        // from its sub unit, else its unit; a later item with a sub unit needs a unit and one of
        // the two must match, ignoring case, and a later item with only a unit must match. Units
        // "Kg" then "kg" give the summed quantity, "Kg" then "Box" leave the cell empty, and a
        // later item with neither unit is still counted.
        if (items.size() > 0) {
            boolean isCommonUnit = true;
            double count = 0;
            String unit = "";
            for (int i = 0; i < items.size(); i++) {
                Item item = items.get(i);
                if (i == 0) {
                    if (item.realmGet$subUnit() != null) {
                        unit = item.realmGet$subUnit();
                    } else if (item.realmGet$unit() != null) {
                        unit = item.realmGet$unit();
                    } else {
                        isCommonUnit = false;
                        break;
                    }
                } else {
                    if (item.realmGet$subUnit() != null) {
                        if (item.realmGet$unit() == null || (!unit.equalsIgnoreCase(item.realmGet$subUnit()) && !unit.equalsIgnoreCase(item.realmGet$unit()))) {
                            isCommonUnit = false;
                            break;
                        }
                    } else {
                        if (item.realmGet$unit() != null && !unit.equalsIgnoreCase(item.realmGet$unit())) {
                            isCommonUnit = false;
                            break;
                        }
                    }
                }
                double quantity = item.realmGet$accQuantity();
                // A negative quantity is multiplied by getMultiplier, so on credit and debit note
                // types -5 counts as 5 and elsewhere stays -5; getMultiplier queries Realm for
                // each such item.
                if (quantity < 0) {
                    quantity = quantity * getMultiplier();
                }
                count += quantity;
            }

            if (isCommonUnit) {
                cell = ShareUtils.addCell(ShareUtils.getSmallFontPhrase(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, count)), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0);
                table.addCell(cell);
            } else {
                // Units differ, so the quantity cell is left empty.
                cell = ShareUtils.addCell(new Phrase(""), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0);
                table.addCell(cell);
            }
        } else {
            cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0);
            table.addCell(cell);
        }

        if (showRateSetting) {
            numberOfColumns++;
        }

        if (showDiscount) {
            numberOfColumns++;
        }

        for (int i = 0; i < numberOfColumns; i++) {
            cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0);
            table.addCell(cell);
        }

        if (showAmountSetting) {
            // The caller's formatted total, not the summed item amounts, closes the table.
            cell = ShareUtils.addCell(ShareUtils.getSmallFontPhrase(total), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0);
            table.addCell(cell);
        }

        return table;
    }

    /**
     * Returns -1 when the voucher's custom type is among the voucher types listed under the
     * "Credit Note" or "Debit Note" parents, else 1; an empty or null type list counts as no
     * match.
     */
    private double getMultiplier() {
        boolean isCreditNote = false;
        List<String> types = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"));
        if (types != null && types.size() > 0) {
            isCreditNote = types.contains(this.notes.getCustomType());
        }

        boolean isDebitNote = false;
        types = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
        if (types != null && types.size() > 0) {
            isDebitNote = types.contains(this.notes.getCustomType());
        }

        return (isCreditNote || isDebitNote) ? -1 : 1;
    }

    /**
     * Adds a charge to the HSN summary group for its key, creating the group on first use.
     * hsnCode, calculationType and gstDetail are overwritten on each call, so the last member of a
     * group sets them; groups made only from charges keep itemList null.
     */
    private void populateGstDetailMap(final GstDetail gstDetail, final Charge charge, final String hsnCode) {
        String id = charge.realmGet$id();
        if (useNoiseLessFields) {
            id = customerNameMap.get(charge.realmGet$noiseLessId());
            if (Utils.isNotEmpty(id)) {
                id = id;
            }
        }

        // The key comes from GstDetail.getGstDetailKey with 0 and the HSN code, so charges and
        // items with equal keys share one group.
        String gstDetailKey = gstDetail.getGstDetailKey(gstDetail, 0, hsnCode);
        GstDetailItem gstDetailItem = gstDetailItemList.get(gstDetailKey);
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
        gstDetailItemList.put(gstDetailKey, gstDetailItem);
    }

    /**
     * Returns relative widths for the item table, placed by position: Sr 4, marks 6, package 6,
     * description 25, HSN 9, GST rate 6, part number 6, rate 6, amount 6, discount 6, one more 6,
     * and a last column taking 100 minus the running total, capped at 15. The running total counts
     * the Sr column as 3. For the 9-column example: 4, 25, 9, 6, 6, 6, 6, 6, then 100 - 67 = 33,
     * capped to 15.
     */
    private Pair<int[], Integer> getColumnWidths(final int numberOfColumns) {

        // Reads the same settings in the same way as notesItemChargePdfFormat, so the number of
        // positions written equals the columns created there.
        boolean showGstTaxSetting = false;
        boolean showHsnCodeSetting = false;
        boolean showRateSetting = false;
        boolean showAmountSetting = false;
        boolean showDiscount = true;
        boolean showPartNoSetting = false;

        if (currentCompany != null) {
            showGstTaxSetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_gst_tax_settings", false);
            showGstTaxSetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_inventory_share_gst_tax_settings", showGstTaxSetting);

            showHsnCodeSetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_hsn_sac_settings", false);
            showHsnCodeSetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_inventory_hsn_sac_settings", showHsnCodeSetting);

            showPartNoSetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_show_part_no_Setting", false);
            showPartNoSetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_inventory_share_show_part_no_Setting", showPartNoSetting);

            showRateSetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_add_rate_setting", true);

            showAmountSetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_add_amount_setting", true);

            showDiscount = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_inventory_share_show_discount_setting", true);
        }

        int columnCounter = 0;
        int totalWidth = 0;

        int[] width = new int[numberOfColumns];
        int tempValue;
        // Sr no
        tempValue = 4;
        addValueToWidthArray(width, numberOfColumns, tempValue, columnCounter);
        totalWidth = totalWidth + 3;

        // Marks no
        if (Utils.isNotEmpty(marksNo)) {
            columnCounter++;
            tempValue = 6;
            addValueToWidthArray(width, numberOfColumns, tempValue, columnCounter);
            totalWidth = totalWidth + tempValue;
        }
        // Package No
        if (Utils.isNotEmpty(packageNo)) {
            columnCounter++;
            tempValue = 6;
            addValueToWidthArray(width, numberOfColumns, tempValue, columnCounter);
            totalWidth = totalWidth + tempValue;
        }
        columnCounter++;
        tempValue = 25; // text width
        addValueToWidthArray(width, numberOfColumns, tempValue, columnCounter);
        totalWidth = totalWidth + tempValue;

        if (isGst || showHsnCodeSetting) {
            columnCounter++;
            tempValue = 9;
            addValueToWidthArray(width, numberOfColumns, tempValue, columnCounter);
            totalWidth = totalWidth + tempValue;

            if (showGstTaxSetting) {
                columnCounter++;
                tempValue = 6;
                addValueToWidthArray(width, numberOfColumns, tempValue, columnCounter);
                totalWidth = totalWidth + tempValue;
            }
        }

        if (showPartNoSetting) {
            columnCounter++;
            tempValue = 6;
            addValueToWidthArray(width, numberOfColumns, tempValue, columnCounter);
            totalWidth = totalWidth + tempValue;
        }

        if (showRateSetting) {
            columnCounter++;
            tempValue = 6;
            addValueToWidthArray(width, numberOfColumns, tempValue, columnCounter);
            totalWidth = totalWidth + tempValue;
        }

        if (showAmountSetting) {
            columnCounter++;
            tempValue = 6;
            addValueToWidthArray(width, numberOfColumns, tempValue, columnCounter);
            totalWidth = totalWidth + tempValue;
        }

        if (showDiscount) {
            columnCounter++;
            tempValue = 6;
            addValueToWidthArray(width, numberOfColumns, tempValue, columnCounter);
            totalWidth = totalWidth + tempValue;
        }

        columnCounter++;
        tempValue = 6;
        addValueToWidthArray(width, numberOfColumns, tempValue, columnCounter);
        totalWidth = totalWidth + tempValue;

        // Last column takes the rest, at most 15
        columnCounter++;
        tempValue = 100 - totalWidth;
        if (tempValue > 15) {
            tempValue = 15;
        }
        addValueToWidthArray(width, numberOfColumns, tempValue, columnCounter);

        Ln.d("Width" + width);
        // The pair's second value is the summed width without the last column, 67 in the example
        // above.
        return new Pair<int[], Integer>(width, totalWidth);
    }

    /**
     * Writes the width only when index lies inside the array, so an index past the last column is
     * ignored instead of throwing ArrayIndexOutOfBoundsException.
     */
    private void addValueToWidthArray(final int[] width, final int numberOfColumns, final int tempValue, final int index) {
        if (numberOfColumns - 1 >= index) {
            width[index] = tempValue;
        }
    }

    /**
     * Builds a key from the HSN code, "_" and each rate of the first state-wise detail in order,
     * "none" for a zero or negative rate; HSN 1001 with rates 9.0 and 9.0 gives "1001_9.09.0".
     */
    private String getGstDetailKey(GstDetail gstDetail, String hsnCode) {
        StringBuilder rateBuilder = new StringBuilder();
        if (gstDetail.realmGet$stateWiseDetails() != null && gstDetail.realmGet$stateWiseDetails().get(0) != null && gstDetail.realmGet$stateWiseDetails().get(0).realmGet$rateDetails() != null) {
            for (RateDetail rateDetail : gstDetail.realmGet$stateWiseDetails().get(0).realmGet$rateDetails()) {
                if (rateDetail.realmGet$gstRate() > 0) {
                    rateBuilder.append(rateDetail.realmGet$gstRate());
                } else {
                    rateBuilder.append("none");
                }
            }
        }
        return hsnCode + "_" + rateBuilder;
    }

    /**
     * Item counterpart of the charge overload: adds the item to its key's group, whose item
     * amounts taxTableFormat sums; the last item added sets the group's HSN code and detail.
     */
    private void populateGstDetailMap(final GstDetail gstDetail, final Item item, final String hsnCode) {
        String gstDetailKey = gstDetail.getGstDetailKey(gstDetail, 0, hsnCode);
        GstDetailItem gstDetailItem = gstDetailItemList.get(gstDetailKey);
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
        gstDetailItemList.put(gstDetailKey, gstDetailItem);
    }

    /**
     * Builds the HSN summary from gstDetailItemList, so it must run after notesItemChargePdfFormat
     * has filled the map; returns null when the map is empty. The result holds a two-column table
     * with one row per group, its summed item amounts and a total row, plus a one-cell table with
     * that total in words.
     */
    private ArrayList<PdfPTable> taxTableFormat() throws DocumentException {

        if (gstDetailItemList == null || gstDetailItemList.size() <= 0) {
            return null;
        }

        ArrayList<PdfPTable> brrayListOfPdTable = new ArrayList<>();

        int numberOfColumns = 2;
        PdfPTable table = new PdfPTable(numberOfColumns);
        table.setWidthPercentage(100);
        table.setPaddingTop(20);

        // The HSN column gets 70 parts of the width and the value column 30.
        int[] widths = new int[]{70, 30};
        table.setWidths(widths);
        table.setPaddingTop(20);

        PdfPCell cell = ShareUtils.setNilBorder(ShareUtils.addCell(ShareUtils.getSmallLabelPhrase("HSN/SAC"), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, false, true);
        table.addCell(cell);
        cell = ShareUtils.setNilBorder(ShareUtils.addCell(ShareUtils.getSmallLabelPhrase("Taxable"), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, false, true);
        table.addCell(cell);

        // Second header row, so the labels read "HSN/SAC" over a blank and "Taxable" over "Value".
        cell = ShareUtils.setNilBorder(ShareUtils.addCell(ShareUtils.getSmallLabelPhrase(" "), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, true, false);
        table.addCell(cell);
        cell = ShareUtils.setNilBorder(ShareUtils.addCell(ShareUtils.getSmallLabelPhrase("Value"), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, true, false);
        table.addCell(cell);

        double totalAmount = 0;
        for (GstDetailItem gstDetailItem : gstDetailItemList.values()) {
            cell = ShareUtils.addCell(ShareUtils.getSmallFontPhrase(gstDetailItem.hsnCode), Element.ALIGN_LEFT, null, 6, 0, 5, 0, 0, 0);
            table.addCell(cell);

            // Groups made only from charges print 0 and add nothing to the total.
            double amount = 0;
            // Entries made only from charges have no item list
            if (gstDetailItem.itemList != null) {
                for (Item item : gstDetailItem.itemList) {
                    amount += item.realmGet$amount();
                    totalAmount += item.realmGet$amount();
                }
            }

            cell = ShareUtils.addCell(ShareUtils.getSmallFontPhrase(Utils.formatCommaSeparatedDecimalNumber(context, amount, false)), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0);
            table.addCell(cell);
        }

        cell = ShareUtils.addCell(ShareUtils.getSmallFontPhrase("Total"), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0);
        table.addCell(cell);
        cell = ShareUtils.addCell(ShareUtils.getSmallFontPhrase(Utils.formatCommaSeparatedDecimalNumber(context, totalAmount, false)), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0);
        table.addCell(cell);

        PdfPTable table2 = new PdfPTable(1);
        table2.setWidthPercentage(100);
        table2.setPaddingTop(20);
        // Only item amounts reach the words line; charges are not included.
        String amountInWord = AmountInWordsHelper.INSTANCE.convert(context, totalAmount);

        Phrase phrase = new Phrase();
        phrase.add(ShareUtils.getSmallFontChunk("Taxable Value (in words) : \n"));
        phrase.add(ShareUtils.getSmallFontChunk(amountInWord + "\n\n"));
        cell = ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
        cell.setBorderWidthBottom(0);

        table2.addCell(cell);
        brrayListOfPdTable.add(table);
        brrayListOfPdTable.add(table2);

        return brrayListOfPdTable;
    }

    /**
     * Appends the footer to tableList in order: the amount in words, the HSN summary tables when
     * isGst, and a two-row table with tax registration numbers, the delivery acknowledgement and
     * the signatory cell.
     */
    private void notesFooterFormat(ArrayList<Element> tableList) throws DocumentException {

        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(100);
        table.setPaddingTop(20);
        // With the amount setting off, the words line is replaced by a blank cell.
        boolean showAmountSetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_add_amount_setting", true);
        Phrase phrase = new Phrase();
        if (showAmountSetting) {
            // The words use the total without its sign.
            double amount = this.notes.realmGet$total();
            if (amount < 0) {
                amount = amount * -1;
            }
            String amountInWords = AmountInWordsHelper.INSTANCE.convert(context, amount);
            phrase.add(ShareUtils.getLabelFontChunk("Amount Chargeable (in words)\n"));
            phrase.add(ShareUtils.getSmallFontChunk(amountInWords + "\n\n"));
        } else {
            phrase.add(ShareUtils.getSmallFontChunk(" "));
        }

        PdfPCell cell = ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
        cell.setBorderWidthBottom(0);
        table.addCell(cell);
        tableList.add(table);

        if (isGst) {
            ArrayList<PdfPTable> taxTables = taxTableFormat();
            if (taxTables != null) {
                tableList.addAll(taxTables);
            }
        }

        int columnLimit = 2;
        table = new PdfPTable(columnLimit);
        table.setWidthPercentage(100);
        table.setPaddingTop(20);

        phrase = new Phrase();
        // Vouchers dated before the GST start date from TimeUtils get the company's VAT TIN, CST
        // and service tax numbers, then the party's VAT TIN and CST number; missing values print a
        // blank line.
        BaseDateTime gstApplicableDate = TimeUtils.getDateSinceGSTApplicable();
        if (this.notes.getDate() < gstApplicableDate.getMillis()) {
            phrase.add(ShareUtils.getLabelFontChunk("Company's VAT TIN : "));

            String companyTinNumber = currentCompany.realmGet$vatTinNumber();
            if (Utils.isNotEmpty(companyTinNumber)) {
                phrase.add(ShareUtils.getSmallFontChunk(companyTinNumber + " \n"));
            } else {
                phrase.add(new Chunk(" \n"));
            }

            String companyCstNumber = currentCompany.realmGet$interStateStNumber();
            phrase.add(ShareUtils.getLabelFontChunk("Company's CST No. : "));
            if (Utils.isNotEmpty(companyCstNumber)) {
                phrase.add(ShareUtils.getSmallFontChunk(companyCstNumber + " \n"));
            } else {
                phrase.add(new Chunk(" \n"));
            }

            String companyServiceTaxNumber = currentCompany.realmGet$stRegNumber();
            phrase.add(ShareUtils.getLabelFontChunk("Company's Service Tax No. : "));
            if (Utils.isNotEmpty(companyServiceTaxNumber)) {
                phrase.add(ShareUtils.getSmallFontChunk(companyServiceTaxNumber + " \n"));
            } else {
                phrase.add(new Chunk(" \n"));
            }

            String partyTinNumber;
            // Labelled as buyer for delivery notes and as supplier otherwise.
            if ("Delivery Note".equalsIgnoreCase(notes.getType())) {
                phrase.add(ShareUtils.getLabelFontChunk("Buyer's VAT TIN : "));
            } else {
                phrase.add(ShareUtils.getLabelFontChunk("Supplier's VAT TIN : "));
            }
            // The voucher's party details win over the ledger; only a null value falls through, so
            // an empty stored number prints as an empty line.
            if (notes.realmGet$partyDetail() != null && notes.realmGet$partyDetail().realmGet$vatNo() != null) {
                partyTinNumber = notes.realmGet$partyDetail().realmGet$vatNo();
                phrase.add(ShareUtils.getSmallFontChunk(partyTinNumber + " \n"));
            } else if (this.partyLedger.realmGet$vatNo() != null) {
                partyTinNumber = this.partyLedger.realmGet$vatNo();
                phrase.add(ShareUtils.getSmallFontChunk(partyTinNumber + " \n"));
            } else {
                phrase.add(new Chunk(" \n"));
            }

            String partyCstNumber;
            if ("Delivery Note".equalsIgnoreCase(notes.getType())) {
                phrase.add(ShareUtils.getLabelFontChunk("Buyer's CST No. : "));
            } else {
                phrase.add(ShareUtils.getLabelFontChunk("Supplier's CST No. : "));
            }
            if (notes.realmGet$partyDetail() != null && notes.realmGet$partyDetail().realmGet$cstNo() != null) {
                partyCstNumber = notes.realmGet$partyDetail().realmGet$cstNo();
                phrase.add(ShareUtils.getSmallFontChunk(partyCstNumber + " \n"));
            } else if (this.partyLedger.realmGet$cstNo() != null) {
                partyCstNumber = this.partyLedger.realmGet$cstNo();
                phrase.add(ShareUtils.getSmallFontChunk(partyCstNumber + " \n"));
            } else {
                phrase.add(new Chunk(" \n"));
            }
        }

        CompanyObject companyObject = CompanyDao.getByCompanyId(realm, currentCompany.realmGet$companyId());

        if (!isInternational) {
            // The GST label gets a leading line break only for dates from the GST start on, since
            // the earlier branch already ends its last line.
            if (this.notes.getDate() < gstApplicableDate.getMillis()) {
                phrase.add(new Chunk("Company's GST No. : ", ShareUtils.getLabelFontSmall()));
            } else {
                phrase.add(new Chunk("\nCompany's GST No. : ", ShareUtils.getLabelFontSmall()));
            }

            String gstString = "";
            // The company GSTIN is chosen by Utils.getCompanyGstIn from the company id and the
            // voucher.
            String companyGstIn = Utils.getCompanyGstIn(currentCompany.realmGet$companyId(), notes);
            if (Utils.isNotEmpty(companyGstIn)) {
                gstString = gstString + companyGstIn;
            }
            phrase.add(new Chunk(gstString + "\n", ShareUtils.getLabelFontSmall()));

            String panNumber = "";
            // The PAN comes from the company record read from Realm; a missing record or value
            // prints a blank line.
            if (companyObject != null && Utils.isNotEmpty(companyObject.realmGet$panNumber())) {
                panNumber = companyObject.realmGet$panNumber();
            }

            phrase.add(new Chunk("\nCompany's PAN : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(panNumber)) {
                phrase.add(new Chunk(panNumber + " \n", ShareUtils.getTextFontSmall()));
            } else {
                phrase.add(new Chunk(" \n"));
            }
        }

        // The two cells of the first row drop their shared border, so they read as one box.
        cell = ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
        cell.setBorderWidthBottom(0);
        cell.setBorderWidthRight(0);
        table.addCell(cell);

        phrase = new Phrase();
        phrase.add(new Chunk(" \n", ShareUtils.getLabelFont()));

        cell = ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
        cell.setBorderWidthBottom(0);
        cell.setBorderWidthLeft(0);
        table.addCell(cell);

        // Delivery notes get a receipt acknowledgement cell; receipt notes get a blank cell
        // without a top border.
        if ("Delivery Note".equalsIgnoreCase(this.notes.getType())) {
            phrase = new Phrase();
            phrase.add(ShareUtils.getSmallFontChunk("Recd. in Good Condition"));
            cell = ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
            table.addCell(cell);
        } else {
            cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
            cell.setBorderWidthTop(0);
            table.addCell(cell);
        }

        // Signature cell with the company mailing name and space above "Authorised Signatory".
        cell = ShareUtils.addCell(ShareUtils.getSmallFontPhrase("for " + CompanyObject.getCompanyMailingName(realm, currentCompany) + "\n\n\nAuthorised Signatory"), Element.ALIGN_RIGHT, null, 20, 0, 0, 5, 0, 0);
        table.addCell(cell);
        tableList.add(table);
    }

    /**
     * Builds the request for the PDF and print actions only and returns null for any other
     * sharePrintAction. A thermal print uses getElementsForThermalPrinter, which needs pageSize
     * set beforehand and resizes it; the rectangle is copied into the request only afterwards, so
     * it carries the fitted height. A4 prints and plain PDFs use getElements.
     */
    private ShareRequest performShareAction(boolean isThermalPrinter) {

        ShareRequest request = new ShareRequest();

        if (sharePrintAction != null) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    request.printFile = true;
                    if (isThermalPrinter) {
                        ShareRequest.getThermalPrinterShareRequest(request);
                        request.elements = getElementsForThermalPrinter();
                        request.pageSize = pageSize;
                    } else {
                        request.elements = getElements();
                    }
                } else {
                    request.elements = getElements();
                }
                // File name, header, subject and body text are shared by the print and PDF
                // requests.
                request.fileName = getFileName();
                request.fileHeader = getHeader();
                request.subject = notes.getType();
                request.extraText = getExtraText();
                request.numbers = null;
                request.extraEmail = null;
                return request;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Builds a narrow PDF: a header table, then item and charge rows from ThermalPrinterPdfUtils.
     * The width is the page width less 32 points, so the two-inch 144 gives 112. The page height
     * is then set to header height plus table height plus 80 plus
     * Utils.calculateMiscellaneousHeight, replacing the 720 set by the size picker; a
     * DocumentException returns null.
     */
    private Element[] getElementsForThermalPrinter() {
        try {
            List<Element> elementList = new ArrayList<>();
            ThermalPrinter thermalPrinter = createThermalPrinterDetails();
            PdfPTable headerTable;
            float pageWidth = pageSize.getWidth() - 32;
            thermalPrinter.companyGstIn = Utils.getCompanyGstIn(currentCompany.realmGet$companyId(), notes);
            // Delivery notes use the sales header with buyer data, terms and order numbers;
            // receipt notes use the purchase header with the party as supplier.
            if ("Delivery Note".equalsIgnoreCase(notes.getType())) {
                thermalPrinter.termsOfDelivery = getTermsOfDelivery();
                String buyerOrderNoString = notes.getOrderNumbers();
                if (Utils.isNotEmpty(buyerOrderNoString)) {
                    thermalPrinter.buyerOrderNo = buyerOrderNoString;
                } else {
                    thermalPrinter.buyerOrderNo = " \n ";
                }
                thermalPrinter.termsOfPayment = getTermsOfPayment();
                headerTable = ThermalPrinterPdfUtils.createSalesHeader(context, thermalPrinter, getPartyData(), pageWidth);
            } else {
                thermalPrinter.partyData = getPartyData();
                headerTable = ThermalPrinterPdfUtils.createPurchaseHeader(context, thermalPrinter, pageWidth);
            }

            // Locked to pageWidth so getTotalHeight below measures the laid-out header.
            headerTable.setTotalWidth(pageWidth);
            headerTable.setLockedWidth(true);
            elementList.add(headerTable);

            List<ItemThermalPrinter> itemList = createItemListForThermalPrinter();
            List<ChargeThermalPrinter> chargeList = createChargeListForThermalPrinter();

            // The total is passed as the unformatted double text, with its sign, together with the
            // party name.
            TableInfo info = ThermalPrinterPdfUtils.createItemDetailTable(context, thermalPrinter, itemList, chargeList, String.valueOf(notes.realmGet$total()), partyLedger.realmGet$name(), pageWidth, 0);
            elementList.addAll(info.getElements());

            float currHeight = info.getTableHeight() + headerTable.getTotalHeight() + 80;
            currHeight = currHeight + Utils.calculateMiscellaneousHeight(context, pageWidth);
            pageSize = new Rectangle(pageSize.getWidth(), currHeight);
            return elementList.toArray(new Element[0]);
        } catch (DocumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds "name-number-date.pdf" from the party name, or the type, or "Note" when both are
     * missing; the custom id with "/" removed, since a slash would be read as a folder separator;
     * and the formatted date. Party "X" with id "DN/12" gives "X-DN12-<date>.pdf".
     */
    private String getFileName() {
        String name = partyLedger.realmGet$name();
        if (name == null) {
            if (Utils.isNotEmpty(notes.getType())) {
                name = notes.getType();
            } else {
                name = "Note";
            }
        }
        String invoiceNo = Utils.isNotEmpty(notes.getCustomId()) ? notes.getCustomId() : "";
        String fileName = name + "-" + invoiceNo.replace("/", "") + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(notes.getDate()) + ".pdf";
        return fileName;
    }

    /**
     * Copies each item into the thermal model: display name, batch text and batch quantities,
     * quantities, amount, rate and main unit; unit and HSN code are set only when non-empty.
     */
    private List<ItemThermalPrinter> createItemListForThermalPrinter() {
        List<ItemThermalPrinter> itemList = new ArrayList<>();
        if (Utils.isNotEmpty(notes.realmGet$items())) {
            for (Item item : notes.realmGet$items()) {
                ItemThermalPrinter itemThermalPrinter = new ItemThermalPrinter();
                String itemName = item.realmGet$id();
                if (useNoiseLessFields) {
                    itemName = inventoryNameMap.get(item.realmGet$noiseLessId());
                }
                itemThermalPrinter.itemId = itemName;
                String batchName = BatchAllocation.getBatchAllocationString(item, context);
                itemThermalPrinter.batchName = batchName;
                itemThermalPrinter.accQuantity = item.realmGet$accQuantity();
                itemThermalPrinter.amount = item.realmGet$amount();
                itemThermalPrinter.mainUnit = item.realmGet$mainUnit();
                itemThermalPrinter.subQuantity = item.realmGet$subQuantity();
                String batchWiseQuantity = BatchAllocation.getBatchWiseQuantity(context, item.realmGet$batchAllocations());
                itemThermalPrinter.batchQty = batchWiseQuantity;
                itemThermalPrinter.rate = item.realmGet$rate();
                String unit = item.realmGet$unit();
                if (Utils.isNotEmpty(unit)) {
                    itemThermalPrinter.unit = unit;
                }
                itemThermalPrinter.type = this.notes.getType();

                Pair<String, GstDetail> pair = Inventory.getGstDetail(item, this.notes.getDate(), useNoiseLessFields);
                String hsnCode = pair.first;
                if (Utils.isNotEmpty(hsnCode)) {
                    itemThermalPrinter.hsnCode = hsnCode;
                }
                itemList.add(itemThermalPrinter);
            }
        }
        return itemList;
    }

    /**
     * Copies each charge into the thermal model with its display name, the text from
     * ChargeThermalPrinter.createChargeString, amount and tax.
     */
    private List<ChargeThermalPrinter> createChargeListForThermalPrinter() {
        List<ChargeThermalPrinter> chargeList = new ArrayList<>();
        if (Utils.isNotEmpty(notes.getCharges())) {
            for (Charge charge : notes.getCharges()) {
                ChargeThermalPrinter printer = new ChargeThermalPrinter();

                String chargeId = charge.realmGet$id();
                if (useNoiseLessFields) {
                    chargeId = customerNameMap.get(charge.realmGet$noiseLessId());
                }
                printer.chargeId = chargeId;
                printer.finalChargeDescString = ChargeThermalPrinter.createChargeString(charge);
                printer.amount = charge.realmGet$amount();
                printer.tax = charge.realmGet$tax();
                chargeList.add(printer);
            }
        }
        return chargeList;
    }

    /**
     * Header fields for the thermal PDF; isDataEntryVoucher is always false here.
     */
    private ThermalPrinter createThermalPrinterDetails() {
        ThermalPrinter thermalPrinter = new ThermalPrinter();
        thermalPrinter.type = notes.getType();
        thermalPrinter.customId = notes.getCustomId();
        thermalPrinter.customType = notes.getCustomType();
        thermalPrinter.date = notes.getDate();
        boolean isDataEntryVoucher = false;
        thermalPrinter.isDataEntryVoucher = isDataEntryVoucher;
        return thermalPrinter;
    }

    /**
     * Terms of delivery under a leading blank line, padded with line breaks so the cell height
     * stays steady, so "Ex works" gives " \nEx works\n\n\n\n"; without terms only the padding is
     * returned.
     */
    public String getTermsOfDelivery() {
        String termsString;
        if (this.notes.realmGet$terms() != null && this.notes.realmGet$terms().realmGet$orderTerms() != null) {
            termsString = " \n" + this.notes.realmGet$terms().realmGet$orderTerms() + "\n\n\n\n";
        } else {
            termsString = " \n\n\n\n ";
        }
        return termsString;
    }

    /**
     * The due date on its own line below the label, or a blank pair of lines when terms or due
     * date are missing.
     */
    public String getTermsOfPayment() {
        String termsString;
        if (this.notes.realmGet$terms() != null && this.notes.realmGet$terms().realmGet$dueDate() != null) {
            termsString = "\n" + this.notes.realmGet$terms().realmGet$dueDate();
        } else {
            termsString = " \n ";
        }
        return termsString;
    }

    /**
     * Body text sent with the PDF, naming the voucher's custom id.
     */
    private String getExtraText() {
        String text = "Please find the attached pdf for Notes detail of bill no:" + notes.getCustomId() + " for your reference.";
        return text;
    }

    /**
     * PDF title; null for any type other than Delivery Note or Receipt Note.
     */
    private String getHeader() {
        String text = null;
        if ("Delivery Note".equalsIgnoreCase(notes.getType())) {
            text = "DELIVERY NOTE";
        } else if ("Receipt Note".equalsIgnoreCase(notes.getType())) {
            text = "RECEIPT NOTE";
        } else {
            text = null;
        }
        return text;
    }

    /**
     * Collects A4 elements in document order: header block, item table with the unsigned total,
     * footer tables, then the closing line. An exception is logged and the elements added so far
     * are returned, so a failure in a later block yields a shorter document.
     */
    private Element[] getElements() {
        ArrayList<Element> tableList = new ArrayList<>();
        try {
            tableList.add(deliveryNotePdfFormat());

            double amount = this.notes.realmGet$total();
            if (amount < 0) {
                amount = amount * -1;
            }
            tableList.add(notesItemChargePdfFormat(notes.realmGet$items(), notes.getCharges(), Utils.formatCommaSeparatedDecimalNumber(context, amount, false)));
            notesFooterFormat(tableList);
            tableList.add(this.getFileFooter());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tableList.toArray(new Element[0]);
    }

    private Paragraph getFileFooter() {
        Paragraph footer = ShareUtils.getSmallTextPara("This is a Computer Generated Document");
        footer.setAlignment(Element.ALIGN_CENTER);
        return footer;
    }

    /**
     * The action must be stored before performShareAction, which builds nothing unless it is PDF
     * or PRINT.
     */
    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(INVENTORY_VOUCHER, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction(false);
    }

    /**
     * Text share needs no PDF; the action is recorded and the text request returned at once.
     */
    @Override
    public ShareRequest onTextClicked() {
        Analytics.logShareEvent(INVENTORY_VOUCHER, "TEXT");
        sharePrintAction = Constants.TEXT;
        return shareData();
    }

    /**
     * Returns null at once: the request is built later, when a size is picked in
     * choosePrintOption, and sent through dialogFrag.printPdfForAsync.
     */
    @Override
    public ShareRequest onPrintClicked() {

        Analytics.logShareEvent(INVENTORY_VOUCHER, "PRINT");
        sharePrintAction = Constants.PRINT;
        choosePrintOption();
        return null;
    }

    /**
     * CSV is not among the options built in onOptionsItemSelected, and null is returned.
     */
    @Override
    public ShareRequest onCsvClicked() {
        return null;
    }


    /**
     * Shows the paper-size sheet only while the activity runs and its state is not saved, since
     * committing a fragment after onSaveInstanceState throws IllegalStateException. Each size sets
     * pageSize in points first, then builds and sends the print request if the action is still
     * PRINT, and logs the size with the voucher type.
     */
    private void choosePrintOption() {
        if (Utils.isActivityRunning(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                ListPrintSizeBottomSheetFragment printSizeBottomSheetFragment = ListPrintSizeBottomSheetFragment.getInstance();
                printSizeBottomSheetFragment.setListener(new ListPrintSizeBottomSheetFragment.PrintSizeListener() {
                    @Override
                    public void a4SizePrint() {
                        // A4 goes through the non-thermal branch, so this rectangle is not copied
                        // into the request.
                        pageSize = new Rectangle(PageSize.A4);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(false));
                        }
                        Analytics.logPrintEvent(notes.getType(), "A4");
                    }

                    @Override
                    public void twoInchSizePrint() {
                        // 144 points is two inches at 72 points per inch; the 720-point height is
                        // replaced by the fitted height while the elements are built.
                        pageSize = new Rectangle(144, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        }
                        Analytics.logPrintEvent(notes.getType(), "2Inch");
                    }

                    @Override
                    public void threeInchSizePrint() {
                        // 216 points is three inches; the height is fitted later in the same way.
                        pageSize = new Rectangle(216, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        }
                        Analytics.logPrintEvent(notes.getType(), "3Inch");
                    }

                    @Override
                    public void fourInchSizePrint() {
                        // 288 points is four inches; the height is fitted later in the same way.
                        pageSize = new Rectangle(288, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        }
                        Analytics.logPrintEvent(notes.getType(), "4Inch");
                    }
                });
                printSizeBottomSheetFragment.show(fragmentManager, ListPrintSizeBottomSheetFragment.class.getSimpleName());
            }
        }
    }

    /**
     * Passes permission results on to the share dialog when one has been opened.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
