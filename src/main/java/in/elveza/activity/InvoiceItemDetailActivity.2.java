package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.async.CalculateInvoicesPaymentStatus;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.CleverTapService;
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
import in.elveza.view.CustomTextView;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Read-only detail screen for one invoice, looked up by the "id" intent extra. Everything is built
 * once in onCreate from the current company's Realm.
 */
public class InvoiceItemDetailActivity extends ActivityBase implements
        ShareView.OnSharePrintClicked, CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack {
    @BindView(R.id.bill_layout_container)
    protected RelativeLayout billLayoutContainer;
    @BindView(R.id.bill_no)
    protected TextView billNoView;
    @BindView(R.id.party_name)
    protected TextView companyName;
    @BindView(R.id.date)
    protected TextView date;
    @BindView(R.id.gross_total)
    protected CustomTextView grossTotal;
    @BindView(R.id.invoice_bill_amount)
    protected TextView invoiceAmount;
    @BindView(R.id.invoice_narration)
    protected TextView invoiceNarration;
    @BindView(R.id.order_no)
    protected TextView orderNoView;
    @BindView(R.id.order_no_list)
    protected TextView orderNoList;
    @BindView(R.id.reference_no)
    protected TextView referenceNoView;
    @BindView(R.id.item_layout)
    protected LinearLayout itemsLayout;
    @BindView(R.id.net_amount)
    protected CustomTextView netAmount;
    @BindView(R.id.net_amount_layout)
    protected RelativeLayout netAmountLayout;
    @BindView(R.id.refrence_layout)
    protected RelativeLayout referenceNoLayout;
    @BindView(R.id.entered_by)
    protected TextView enteredByView;
    @BindView(R.id.entered_by_name)
    protected TextView enteredByNameView;
    @BindView(R.id.share_now)
    protected MaterialButton shareNowButton;
    @BindView(R.id.ic_status)
    protected AppCompatImageView statusIcon;
    @BindView(R.id.status_layout)
    protected RelativeLayout statusLayout;
    @BindView(R.id.invoice_status)
    protected TextView invoiceStatusView;
    @BindView(R.id.reference_date)
    protected TextView referenceDateView;
    @BindView(R.id.refrence_date_layout)
    protected RelativeLayout referenceDateLayout;
    @BindView(R.id.payment_layout)
    protected LinearLayout posPaymentLayout;
    @BindView(R.id.payment_container)
    protected RelativeLayout paymentContainer;
    @BindView(R.id.due_date_layout)
    protected TextView invoiceDueDateHeading;
    @BindView(R.id.inv_due_date)
    protected TextView invoiceDueDate;
    @BindView(R.id.vat_round_off_layout)
    protected LinearLayout vatRoundOffLayout;
    @BindView(R.id.item_container)
    protected LinearLayout itemContainer;
    @BindView(R.id.order_terms_container)
    protected RelativeLayout orderTermsContainer;
    @BindView(R.id.order_terms)
    protected TextView orderTerms;
    @BindView(R.id.due_date_container)
    protected RelativeLayout dueDateContainer;
    @BindView(R.id.due_date)
    protected TextView dueDate;
    @BindView(R.id.order_ref_container)
    protected RelativeLayout orderRefContainer;
    @BindView(R.id.order_ref)
    protected TextView orderRef;
    @BindView(R.id.lr_rr_container)
    protected RelativeLayout lrRrContainer;
    @BindView(R.id.lr_rr_no)
    protected TextView lrRrNo;
    @BindView(R.id.lr_rr_date_container)
    protected RelativeLayout lrRrDateContainer;
    @BindView(R.id.lr_rr_date)
    protected TextView lrRrDateView;
    @BindView(R.id.motor_vehicle_container)
    protected RelativeLayout motorVehicleContainer;
    @BindView(R.id.motor_vehicle_no)
    protected TextView motorVehicleNo;
    @BindView(R.id.shipping_container)
    protected LinearLayout shippingLayout;
    @BindView(R.id.shipped_by_container)
    protected RelativeLayout shippedByContainer;
    @BindView(R.id.shipped_by)
    protected TextView shippedBy;
    @BindView(R.id.ship_document_no_container)
    protected RelativeLayout shipDocumentNoContainer;
    @BindView(R.id.ship_document_no)
    protected TextView shipDocumentNo;
    @BindView(R.id.final_destination_container)
    protected RelativeLayout finalDestinationContainer;
    @BindView(R.id.final_destination)
    protected TextView finalDestination;
    @BindView(R.id.narration_container)
    protected LinearLayout narrationLayout;
    @BindView(R.id.eway_bill_layout)
    protected LinearLayout ewayBilllayout;
    @BindView(R.id.terms_container)
    protected LinearLayout termsLayout;

    @BindView(com.singular.sdk.R.id.toolbar)
    protected Toolbar toolbar;


    private List<Customer> gstLedgers = new ArrayList<>();

    private Realm realm;

    private CompanyObject currentCompany;
    private boolean isGst = false;
    private boolean useNoiseLessFields = false;

    private Customer partyLedger;
    private String dueDateString;
    private Invoice invoice;
    private String orderNos;
    private String packageNo;
    private String marksNo;
    private Map<String, String> customerNameMap = new LinkedHashMap<>();
    private Map<String, String> inventoryNameMap = new LinkedHashMap<>();
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_item_detail);
        Injector.getComponent().inject(this);

        // setContentView must come before ButterKnife.bind, because binding looks the annotated
        // views up in the inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Both extras are optional. With no extras, invoiceId stays null and status is computed
        // from the invoice further down.
        String invoiceId = null;
        if (getIntent().getExtras() != null) {
            invoiceId = getIntent().getExtras().getString("id");
            status = getIntent().getExtras().getString("status");
        }

        currentCompany = CompanyObject.getCurrCompany(context);

        // Image and signature fetches start only when company settings exist. This runs before the
        // realm check, so it can happen even when the screen then closes.
        if ((currentCompany != null) && (currentCompany.realmGet$companySettings() != null)) {
            ImageUtils.saveImage(context, currentCompany, null);
            ImageUtils.downloadSignatureFromS3(context, currentCompany, null);
        }

        realm = RealmUtils.getCurrentRealm();

        // A missing company or realm closes the screen.
        if ((currentCompany == null) || (realm == null)) {
            Toast.makeText(context, "Sorry, company not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        useNoiseLessFields = currentCompany.realmGet$masterNameMigrationPerformed();

        invoice = InvoiceDao.getById(realm, invoiceId);

        // Unlike the company and permission checks, a missing invoice only shows a toast and
        // returns without finish(), leaving the bare layout on screen.
        if (invoice == null) {
            Toast.makeText(context, "Sorry no voucher detail found", Toast.LENGTH_SHORT).show();
            return;
        }

        // The permission check runs before any invoice data is rendered. A denied voucher type
        // closes the screen.
        if (!UserRole.isVoucherTypePermitted(realm, context, invoice.realmGet$customType())) {
            Toast.makeText(context, context.getResources().getString(R.string.no_voucher_permission), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        if (invoice.realmGet$customId() != null && !invoice.realmGet$customId().trim().isEmpty()) {
            toolbar.setTitle(String.format("%s %s", getResources().getString(R.string.voucher_no), invoice.realmGet$customId()));
        } else {
            toolbar.setTitle(getResources().getString(R.string.voucher_no));
        }

        // The party lookup key depends on useNoiseLessFields, which is the company's
        // masterNameMigrationPerformed flag.
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = invoice.getPartyId(useNoiseLessFields);
        searchRequest.useNoiseLessFields = useNoiseLessFields;
        partyLedger = CustomerDao.getByName(realm, searchRequest);

        // Like the invoice check, this returns without finish().
        if (partyLedger == null) {
            Toast.makeText(context, "Sorry no party detail found", Toast.LENGTH_SHORT).show();
            return;
        }

        // The name maps stay empty unless noise-less fields are in use. Every lookup below falls
        // back to the raw id or key when a map has no non-empty entry.
        if (useNoiseLessFields) {
            customerNameMap = CustomerDao.getCustomersNoiseLessNameMap(realm, context);
            inventoryNameMap = InventoryDao.getInventoriesNoiseLessNameMap(realm, context);
        }

        if (invoice != null && Utils.isNotEmpty(invoice.getOrderNumbers())) {
            orderNos = invoice.getOrderNumbers();
        }

        // Any GST ledger among the charges turns on the per-item HSN and tax-rate lines. A null or
        // empty list leaves isGst false.
        gstLedgers = Charge.getGstLedgerList(invoice.realmGet$charges(), useNoiseLessFields);
        if (gstLedgers != null && gstLedgers.size() > 0) {
            isGst = true;
        }

        if (invoice.realmGet$type() != null && !invoice.realmGet$type().trim().isEmpty()) {
            // The voucher type itself is the event's parameter key, with an empty value.
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put(invoice.realmGet$type(), "");
            Analytics.logEvent("Voucher Detail", map);
        }

        companyName.setText(partyLedger.realmGet$name());
        invoiceAmount.setText(Utils.formatCommaSeparatedDecimalNumber(context, invoice.realmGet$total()));

        if (Utils.isNotEmpty(invoice.realmGet$customType())) {
            toolbar.setSubtitle(invoice.realmGet$customType());
        }

        if (invoice != null && invoice.realmGet$date() > 0) {
            date.setText(String.format("%s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()).toUpperCase()));
            // With terms, the due date is derived from the terms' due date and the invoice date.
            // Without terms it falls back to the invoice date, upper-cased; the terms branch is
            // not upper-cased.
            if (invoice.realmGet$terms() != null) {
                dueDateString =   DateTimeUtils.formatDateTimeInDDMMMYYFormat(Utils.getInvoiceDueDate(invoice.realmGet$terms().realmGet$dueDate(), invoice.realmGet$date()));
            } else {
                dueDateString = String.format("%s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()).toUpperCase());
            }

            invoiceDueDate.setText(dueDateString);
            invoiceDueDate.setVisibility(View.VISIBLE);
            invoiceDueDateHeading.setVisibility(View.VISIBLE);

        } else {
            // When the invoice date is not positive, dueDateString stays null, which also hides
            // the due-date row in the terms section below.
            invoiceDueDate.setVisibility(View.GONE);
            invoiceDueDateHeading.setVisibility(View.GONE);
        }

        // The bill container is shown only when at least one of order numbers, reference number or
        // reference date is present.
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
        // Reference dates at or below 1000000 are treated as absent and show no row.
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

        double totalAmount = 0;
        if (invoice.realmGet$items() != null && invoice.realmGet$items().size() > 0) {
            itemContainer.setVisibility(View.VISIBLE);
            for (final Item item : invoice.realmGet$items()) {
                // The loop keeps the last non-empty, non-"0" marks and package numbers; later
                // items overwrite earlier ones.
                if (Utils.isNotEmpty(item.realmGet$marksNo()) && !"0".equalsIgnoreCase(item.realmGet$marksNo())) {
                    marksNo = item.realmGet$marksNo();
                }
                if (Utils.isNotEmpty(item.realmGet$packageNo()) && !"0".equalsIgnoreCase(item.realmGet$packageNo())) {
                    packageNo = item.realmGet$packageNo();
                }
                // Inflated with a null parent and attached afterwards through itemsLayout.addView.
                View itemView = getLayoutInflater().inflate(R.layout.view_bill_item, null, false);

                TextView itemNameView = (TextView) itemView.findViewById(R.id.item_name);
                TextView qtyView = (TextView) itemView.findViewById(R.id.qty_rate_vat);
                CustomTextView amountView = (CustomTextView) itemView.findViewById(R.id.item_amount);
                TextView descriptionView = (TextView) itemView.findViewById(R.id.item_desc);
                TextView hsnView = (TextView) itemView.findViewById(R.id.hsn_code);

                // The raw item id is the display name unless a non-empty noise-less name is
                // mapped. This display name is also the key for the GST lookup below.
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

                String qtyStr = "Qty: ";
                qtyStr += Item.getQuantityUnit(context, item.realmGet$accQuantity(), item.realmGet$subQuantity(), item.realmGet$mainUnit(), true);
                // The alternate quantity is appended as " (<qty> <unit>)" only when it is non-zero
                // and has a unit. The rate line is the same in both branches.
                if (item.realmGet$alternateQuantity() != 0 && item.realmGet$alternateUnit() != null) {
                    qtyStr += " (" + item.realmGet$alternateQuantity() + " " + item.realmGet$alternateUnit() + ")";
                    qtyStr += "\nRate: " + Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate());
                } else {
                    qtyStr += "\nRate: " + Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate());
                }
                if (item.realmGet$rateUnit() != null) {
                    qtyStr += " / " + item.realmGet$rateUnit();
                }
                // Double.valueOf throws NumberFormatException on a non-numeric discount. A zero
                // discount such as "0" or "0.00" adds no line.
                if ((Utils.isNotEmpty(item.realmGet$discount())) && (Double.valueOf(item.realmGet$discount()) != 0)) {
                    qtyStr += "\nDisc: " + item.realmGet$discount() + "%";
                }
                qtyView.setText(qtyStr);

                if (isGst) {
                    // GST details are looked up for the item as of the invoice date.
                    GstDetail gstDetail = Inventory.getGstDetail(context, itemName, true, invoice.realmGet$date(), useNoiseLessFields);
                    if (gstDetail != null && gstDetail.realmGet$hsnCode() != null) {
                        // dutyHeads is shared across all charges of this item, so each duty head
                        // adds at most one rate line to the HSN text.
                        List<String> dutyHeads = new ArrayList<>();
                        hsnView.setVisibility(View.VISIBLE);
                        String itemHsn = String.format("HSN/SAC: %s", gstDetail.realmGet$hsnCode());

                        SearchRequest request = new SearchRequest();
                        // Each charge's ledger is resolved by id, and only ledgers whose GST duty
                        // head matches a rate detail produce a line. Only the first state-wise
                        // detail is consulted.
                        for (Charge charge : invoice.realmGet$charges()) {
                            request.partyId = charge.getChargeId(useNoiseLessFields);
                            request.useNoiseLessFields = useNoiseLessFields;
                            Customer ledger = CustomerDao.getByName(realm, request);
                            if (gstDetail.realmGet$stateWiseDetails() != null && gstDetail.realmGet$stateWiseDetails().size() > 0) {

                                StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0);
                                if (stateWiseDetail != null) {
                                    // Any non-null calculation type other than "on value" takes
                                    // rates from item-rate slabs. A null type goes to the on-value
                                    // branch.
                                    if (gstDetail.realmGet$calculationType() != null && !GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                                        if (stateWiseDetail.realmGet$gstSlabRates() != null && stateWiseDetail.realmGet$gstSlabRates().size() > 0) {
                                            int count = 0;
                                            double rate = item.realmGet$rate();
                                            List<RateDetail> rateDetails = null;
                                            // Slabs are walked in list order, and the first whose
                                            // toItemRate is at or above the item rate is taken. If
                                            // none matched before the last slab, the last slab is
                                            // used regardless. For example, with slabs up to 1000
                                            // and up to 2500 followed by a last slab, a rate of
                                            // 1800 picks the second slab and a rate of 3000 the
                                            // last one. A single slab is always used.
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
                                                    // Zero-rate details are skipped, so a 0% head never
                                                    // appears.
                                                    if (ledger != null && ledger.realmGet$gstDutyHead() != null && ledger.realmGet$gstDutyHead().equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead()) && rateDetail.realmGet$gstRate() != 0 && !dutyHeads.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                                        dutyHeads.add(rateDetail.realmGet$gstRateDutyHead());
                                                        itemHsn += "\n" + ledger.realmGet$name() + " : " + Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + "%";
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        if (stateWiseDetail.realmGet$rateDetails() != null && stateWiseDetail.realmGet$rateDetails().size() > 0) {
                                            RateDetail rateDetail = null;
                                            RateDetail otherRate = null;
                                            // Among details whose duty head matches the ledger,
                                            // one whose rate exactly equals the charge's tax is
                                            // preferred. Double equality is exact, so 9.0 and
                                            // 9.000001 do not match.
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
                                            // With no exact match, the last matching-head detail
                                            // with a different rate is shown instead.
                                            if (rateDetail == null && otherRate != null && ledger != null) {
                                                dutyHeads.add(otherRate.realmGet$gstRateDutyHead());
                                                itemHsn += "\n" + ledger.realmGet$name() + " : " + Utils.formatCommaSeparatedDecimalNumberForQuantity(context, otherRate.realmGet$gstRate()) + "%";
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The text reads "HSN/SAC: <code>" followed by one "<ledger name> : 9%"
                        // style line per matched duty head. With no matches, only the HSN line
                        // shows.
                        hsnView.setText(itemHsn);
                    } else {
                        hsnView.setVisibility(View.GONE);
                    }
                } else {
                    hsnView.setVisibility(View.GONE);
                }
                amountView.setTextAmount(item.realmGet$amount());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(InvoiceItemDetailActivity.this, ItemGodownBatchListActivity.class);
                        Bundle bundle = new Bundle();
                        // The Realm item is passed as a Parcelable under "item" to the godown and
                        // batch list screen.
                        bundle.putParcelable("item", item);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                itemsLayout.addView(itemView);
                // The net amount is the sum of item amounts only. Charges and additional ledgers
                // are not included, while grossTotal below shows the invoice total.
                totalAmount += item.realmGet$amount();
            }
        } else {
            itemContainer.setVisibility(View.GONE);
        }


        // Shown whenever the invoice has items, even if they sum to zero.
        if (invoice.realmGet$items() != null && invoice.realmGet$items().size() > 0) {
            netAmountLayout.setVisibility(View.VISIBLE);
            netAmount.setTextAmount(totalAmount);
        } else {
            netAmountLayout.setVisibility(View.GONE);
        }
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
                // The payment name is "<type>: <name>", with the name dropped when it equals the
                // type ignoring case. For example, "UPI" and "Store QR" give "UPI: Store QR". An
                // empty type with a name gives ": <name>".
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

        // Additional ledger rows go into vatRoundOffLayout before the charge rows, so they always
        // appear above them. Keys are shown as-is unless a noise-less name is mapped.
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

        if (invoice.realmGet$shipping() != null) {
            // The whole shipping section is hidden only when all three fields are null. Blank but
            // non-null strings keep it visible with their rows hidden. Rows are only ever hidden
            // here, so their shown state comes from the layout.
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

        if (invoice.realmGet$terms() != null) {
            // The same rule applies to terms, with dueDateString counting as a terms field. A
            // positive invoice date therefore keeps the section visible.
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

        // These checks run after the terms block and can reopen termsLayout, so LR/RR and vehicle
        // details show even when the invoice has no terms.
        if (Utils.isNotEmpty(invoice.realmGet$lrRrNo())) {
            lrRrContainer.setVisibility(View.VISIBLE);
            lrRrNo.setText(invoice.realmGet$lrRrNo());
            termsLayout.setVisibility(View.VISIBLE);
        } else {
            lrRrContainer.setVisibility(View.GONE);
        }

        if (invoice.realmGet$lrRrDate() > 0) {
            termsLayout.setVisibility(View.VISIBLE);
            // The LR/RR date shows day and month only, unlike the other dates on this screen.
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
            // Only the last e-way bill in the list is shown.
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

        // A status passed in the intent wins; otherwise it is computed from the invoice.
        if (!Utils.isNotEmpty(status)) {
            CalculateInvoicesPaymentStatus paymentStatus = new CalculateInvoicesPaymentStatus();
            status = paymentStatus.getInvoicePaymentStatus(invoice, useNoiseLessFields);
        }
        if (Utils.isNotEmpty(status)) {
            statusLayout.setVisibility(View.VISIBLE);
            // Only "Paid", "Partially Paid" and "Unpaid" (any case) set an icon and tint. Any
            // other non-empty status shows its text with the layout's default icon and background.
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
        // The share button keeps its layout text when getShareButtonText returns empty.
        String defaultVoucherType = getShareButtonText();
        if (Utils.isNotEmpty(defaultVoucherType))
            shareNowButton.setText("Share " + defaultVoucherType);

        CleverTapService.noteOpenedScreen("Invoice Item Detail");
    }

}
