package in.elveza.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.VoucherTypeDao;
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
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.ChargeThermalPrinter;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.HsnGstObject;
import in.elveza.pojo.ItemThermalPrinter;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.TableInfo;
import in.elveza.pojo.ThermalPrinter;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.OrderDeliveryItem;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.SortChangeEntryKt;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.realm.VoucherClass;
import in.elveza.pojo.room.InvoiceEntry;
import in.elveza.presenters.InvoiceEntryPresenter;
import in.elveza.receiver.LocationReceiver;
import in.elveza.response.InvoiceEntryResponse;
import in.elveza.utils.ThermalPrinterPdfUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaPosDetailsEntryView;
import in.elveza.view.ElveZaUserDetailView;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CreateInvoiceActivity extends ActivityBase implements LocationReceiver.OnGetLocation,
        ElveZaItemEntryDetailAdapter.OrderItemClickListener, RealmChangeListener<RealmResults<Customer>>,
        ElveZaServicev2.CreateInvoiceCallback, ShareView.OnSharePrintClicked,
        ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener,
        EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener,
        OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, AddItemEntryWithTaxFragment.UpdateItemClickListener,
        BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener, CustomizeBottomSheet.OnButtonClickListener,
        TransactionSuccessfulShareBottomSheet.TransactionShareListener, GetPaymentLinkDialog.PaymentCallBack,
        ElveZaAutoCompleteTextView.ItemSelectClickListener, ElveZaPosDetailsEntryView.Listener, CompoundButton.OnCheckedChangeListener, OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {

    private Customer partyLedger;
    private InvoiceEntry invoice = new InvoiceEntry();
    private CompanyObject companyObject;
    private Realm realm;
    private String priceLevel;
    private String type = "Sales";
    private String customType;
    private VoucherClass voucherClass;
    private final List<String> voucherTypeList = new ArrayList<>();
    private double totalAmount = 0.0d;
    private long invoiceDate = System.currentTimeMillis();
    private String sharePrintAction = "";
    private InvoiceEntryPresenter presenter;
    private double totalTaxableItemAmt = 0.0;
    private double totalTaxableServiceChargeAmt = 0.0;
    private double totalTaxableGoodsChargeAmt = 0.0;
    private double totalTaxableItemQty = 0.0;
    private StringBuilder orderNoDate;
    private Rectangle pageSize;

    @BindView(R.id.price_level)
    public ElveZaAutoCompleteTextView priceLevelView;

    @BindView(R.id.detail_layout)
    public ElveZaUserDetailView elveZaUserDetailView;

    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;

    private String operation;

    @Override
    public void onGetLocationFailed(final int errorCode, final String errorMessage, final int count) {
        // A 503 error also shows a connection hint. The warning below is set for every failure.
        if (503 == errorCode)
            Toast.makeText(context, "Please connect to internet for fetching Location", Toast.LENGTH_LONG).show();

        // The location entry must exist before its warning is set.
        initializeEntryLocationIfNull();
        invoice.entryLocation.realmSet$errorWarning(getString(R.string.location_error));
        setUserDetail(invoice.entryLocation.realmGet$errorWarning());
        elveZaUserDetailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOrderItemClickListener(ItemEntry itemEntry) {
        // Items cannot be edited while an existing invoice is being updated.
        if ("invoice_update".equalsIgnoreCase(operation)) {
            return;
        }
        if (!ledgerNameTxt.isSelectedItemValid()) {
            ledgerNameTxt.requestFocus();
            return;
        }

        priceLevel = "";
        // A price list is required only when the company's item rate setting is Price List and the
        // price list field is visible. Otherwise priceLevel stays empty.
        if("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && priceLevelView.getVisibility() == View.VISIBLE) {
            if (!priceLevelView.isSelectedItemValid()) {
                priceLevelView.requestFocus();
                priceLevel = "";
                Toast.makeText(context, "Please select price list", Toast.LENGTH_SHORT).show();
                return;
            }
            priceLevel = priceLevelView.getText();
        }

        if (null != invoice && null != invoice.items) {
            if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
                // indexOf matches by equals. It gives -1 if the item is not in the list, and that
                // -1 is passed on as the index.
                int index = invoice.items.indexOf(itemEntry);
                // Fast mode is stored per company under the company id. It opens an in-place
                // dialog instead of a separate screen.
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
                    // Request code 222 identifies the result of this item edit.
                    startActivityForResult(intent, 222);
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
        // A null response still moves on to the share sheet.
        if (invoiceEntryResponse == null) {
            showShareBottomSheet();
            return;
        }
        List<InvoiceEntry> invoices = invoiceEntryResponse.entries;
        if (Utils.isNotEmpty(invoices)) {
            // The first entry the server returns replaces the local invoice. This happens before
            // the entries are stored, so sharing uses the server copy.
            invoice = invoiceEntryResponse.entries.get(0);
            presenter.insertEntries(invoices).observe(this, resource -> {
                // The share sheet is shown whether storing succeeds or fails. Other statuses, such
                // as loading, are ignored.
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

    private void showShareBottomSheet() {
        hideProgressBar();
        // This is called after every create attempt, including failures and null responses.
        setEnabled(false);

        StringBuilder title = new StringBuilder();
        StringBuilder body = new StringBuilder();

        body.append("Do you want to share the ");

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
            // Showing a fragment after the state has been saved throws. In that case the sheet is
            // skipped.
            if (!fragmentManager.isStateSaved())
                TransactionSuccessfulShareBottomSheet.getInstance(title.toString(), body.toString())
                        .show(fragmentManager, CreateInvoiceActivity.class.getSimpleName());
        }
    }

    private void closeProgressAndFinish() {
        hideProgressBar();

        Intent intent = new Intent();
        // RESULT_OK tells the calling screen that the invoice flow finished.
        setResult(RESULT_OK, intent);
        finish();
    }

    public void formatVoucherTypeList() {
        List<String> voucherTypes = new ArrayList<>();
        // The first entry is the default voucher type. The order of preference is this screen's
        // customType, then the invoice's customType, then the stored custom type name, then the
        // plain type.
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
            // Child voucher types of the current type follow the default, with duplicates dropped.
            for (String typeName : voucherTypeList) {
                if (!voucherTypes.contains(typeName)) {
                    voucherTypes.add(typeName);
                }
            }
        }
        // The final list field is cleared and refilled rather than reassigned.
        this.voucherTypeList.clear();
        this.voucherTypeList.addAll(voucherTypes);
    }

    /**
     * This returns null unless the action is PDF or PRINT. Only PRINT to a Bluetooth printer uses
     * the thermal layout and the fitted page size; every other case uses the regular PDF elements.
     */
    private ShareRequest performShareAction(final boolean isBTPrinter) {
        ShareRequest shareRequest = new ShareRequest();

        if (null != sharePrintAction) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequest.printFile = true;
                    if (isBTPrinter) {
                        // The request is set up for the thermal printer before the elements are
                        // built, so the elements are added on top of those settings.
                        ShareRequest.getThermalPrinterShareRequest(shareRequest);
                        shareRequest.elements = getElementsForThermalPrinter();
                        shareRequest.pageSize = this.pageSize;
                    } else
                        shareRequest.elements = getElements();
                } else {
                    shareRequest.elements = getElements();
                }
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

    private String getTermsOfPayment() {
        // The result always starts with a line break. It is just "\n" when there are no terms.
        return invoice.orderDetail != null && invoice.orderDetail.realmGet$termsOfPayment() != null ? "\n" + invoice.orderDetail.realmGet$termsOfPayment() : "\n";
    }

    private String getTermsOfDelivery() {
        return  invoice.orderDetail != null && invoice.orderDetail.realmGet$termsOfDelivery() != null ? "\n" + invoice.orderDetail.realmGet$termsOfDelivery() : "\n";
    }

    private String getFileName() {
        // Without a party the file is named NewInvoice, followed by the invoice date and .pdf.
        String name = invoice.partyId == null ? "NewInvoice" : invoice.partyId;
        return name + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.date) + ".pdf";

    }

    private String getExtraText() {
        return "Dear Sir/Madam," + "\n" +
                "\n" + "Please find the attached " + type + " for your reference. Please let me know if you need further details.";
    }

    private String getDeliveryNumberString() {
        String deliveryNumbers = "";
        boolean isCommaNeeded = true;
        // Delivery note names are joined with ", ", and null names are skipped. For example, D1,
        // null and D2 give "D1, D2". The result is empty when there are none.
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

    private String getExtraEmail() {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = invoice.partyId;
        Customer partyLedger = CustomerDao.getByName(realm, searchRequest);
        // This returns null when the party, its contact or its email is missing.
        if (partyLedger != null && partyLedger.realmGet$contact() != null && partyLedger.realmGet$contact().realmGet$email() != null) {
            return partyLedger.realmGet$contact().realmGet$email();
        }
        return null;
    }

    private Element[] getElements() {
        ArrayList<Element> elementArrayList = new ArrayList<>();
        try {
            if ("Sales".equalsIgnoreCase(type)) {
                elementArrayList.add(invoicePdfFormat());
            } else {
                elementArrayList.add(purchaseInvoicePdfFormat());
            }
            elementArrayList.add(itemPdfFormat(invoice.items, Utils.formatCommaSeparatedDecimalNumber(context, invoice.total, false)));
            getPdfFooter(elementArrayList);
            elementArrayList.add(invoiceEntryFooterFormat());
            elementArrayList.add(getFileFooter());

        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure while building the PDF yields null instead of a partial element list.
            return null;
        }

        return elementArrayList.toArray(new Element[]{});
    }

    private Element[] getElementsForThermalPrinter() {
        try {
            ArrayList<Element> elementArrayList = new ArrayList<>();
            PdfPTable prHeaderTable;
            ThermalPrinter thermalPrinterDetails = createThermalPrinterDetails();
            // The content is 32 points narrower than the page.
            float totalWidth = this.pageSize.getWidth() - 32;
            if ("Sales".equalsIgnoreCase(type)) {
                thermalPrinterDetails.termsOfDelivery = getTermsOfDelivery();
                thermalPrinterDetails.buyerOrderNo = getOrderNoList();
                if (orderNoDate != null) thermalPrinterDetails.orderDateString = orderNoDate.toString();
                thermalPrinterDetails.termsOfPayment = getTermsOfPayment();
                thermalPrinterDetails.deliveryNumberString = getDeliveryNumberString();
                prHeaderTable = ThermalPrinterPdfUtils.createSalesHeader(context, thermalPrinterDetails, getConsigneeData(false), totalWidth);
            } else {
                thermalPrinterDetails.partyData = getPartyData(invoice, partyLedger);
                prHeaderTable = ThermalPrinterPdfUtils.createPurchaseHeader(context, thermalPrinterDetails, totalWidth);
            }
            prHeaderTable.setTotalWidth(totalWidth);
            // A locked absolute width makes iText lay the table out at totalWidth. The header
            // height read below is then measured at the width it will print at.
            prHeaderTable.setLockedWidth(true);
            elementArrayList.add(prHeaderTable);

            TableInfo createItemDetailTable = ThermalPrinterPdfUtils.createItemDetailTable(context, thermalPrinterDetails, ItemThermalPrinter.getItemListForThermalPrinter(context, invoice.items, type, companyObject), createChargeListForThermalPrinter(), String.valueOf(totalAmount), ledgerNameTxt.getText(), totalWidth, 0);
            elementArrayList.addAll(createItemDetailTable.getElements());

            // The page height is rebuilt from the measured header and item tables plus 80 and a
            // miscellaneous allowance. The printed page is then as long as its content. The width
            // stays the same.
            float totalHeight = createItemDetailTable.getTableHeight() + prHeaderTable.getTotalHeight() + 80;
            totalHeight += Utils.calculateMiscellaneousHeight(context, totalWidth);
            // This replaces the field. performShareAction reads this.pageSize only after building
            // the elements, so that order must be kept for the request to get the fitted height.
            pageSize = new Rectangle(this.pageSize.getWidth(), totalHeight);
            return elementArrayList.toArray(new Element[]{});
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        // Only a DocumentException is caught. In that case the caller gets null elements.
        return null;
    }

    private List<ChargeThermalPrinter> createChargeListForThermalPrinter() {
        List<ChargeThermalPrinter> chargeList = new ArrayList<>();
        // Charges are listed in their sorted order. Each one is given tax 1 and its tax amount.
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

    private ThermalPrinter createThermalPrinterDetails() {
        ThermalPrinter thermalPrinter = new ThermalPrinter();
        thermalPrinter.type = this.type;
        // A custom id is printed only when it is set and Utils.matchFoundForCustomId returns false
        // for it.
        if (invoice.customId != null && !Utils.matchFoundForCustomId(invoice.customId))
            thermalPrinter.customId = invoice.customId;

        thermalPrinter.customType = invoice.customType;
        thermalPrinter.date = invoice.date;
        thermalPrinter.isDataEntryVoucher = true;
        thermalPrinter.ewayBillNumber = invoice != null && invoice.ewayBillDetail != null && Utils.isNotEmpty(invoice.ewayBillDetail.realmGet$ewayBillNo()) ? invoice.ewayBillDetail.realmGet$ewayBillNo() : null;

        return thermalPrinter;
    }

    public Map<String, HsnGstObject> createHsnGstObjectMap() {
        // These running totals are fields and are only ever added to below. They are reset here so
        // that calling this method again does not double them.
        totalTaxableItemAmt = 0.0;
        totalTaxableServiceChargeAmt = 0.0;
        totalTaxableGoodsChargeAmt = 0.0;
        totalTaxableItemQty = 0.0;
        Map<String, HsnGstObject> hsnGstObjectMap = new LinkedHashMap<>(); //To maintain the sequence of the items
        if (Utils.isNotEmpty(invoice.items)) {
            for (ItemEntry itemEntry : invoice.items) {
                if (Utils.isNotEmpty(itemEntry.realmGet$taxes())) {
                    String hsnCode = itemEntry.realmGet$hsnCode();
                    if (Utils.isNotEmpty(hsnCode)) {
                        // An item usually has several tax entries at one rate (for example a
                        // central and a state share). The firstTime flag makes sure the item's
                        // amount and quantity are added only once. For example, an item of amount
                        // 100 and quantity 2 with two taxes at the same rate gives one row of 100
                        // and 2, not 200 and 4.
                        boolean firstTime = true;
                        for (TaxEntry taxObject : itemEntry.realmGet$taxes()) {
                            if (Utils.isNotEmpty(taxObject.realmGet$type())) {
                                // Items are grouped by HSN code plus tax rate, so two items with
                                // the same HSN and the same rate share one row. The key is the two
                                // values joined as strings.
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
                                    // A later tax of the same item that lands in an existing row
                                    // must not add the item again. Only the item's first counted
                                    // tax contributes its amount and quantity.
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

                    // The charge is counted in the service or goods total before its HSN code is
                    // checked. A taxed charge with no HSN code still adds to a total but gets no
                    // row in the map.
                    if(isService){
                        totalTaxableServiceChargeAmt += chargeEntry.realmGet$taxAmount();
                    } else {
                        totalTaxableGoodsChargeAmt += chargeEntry.realmGet$taxAmount();
                    }

                    // The invoice's own date is preferred. invoiceDate is used when the invoice
                    // has none yet (zero or less).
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
                                // Charge keys carry a ServiceCharge or GoodsCharge prefix. This
                                // keeps a goods charge and a service charge with the same HSN and
                                // rate in separate rows.
                                String key = isService ? "ServiceCharge" + hsnCode + taxObject.realmGet$taxRate() : "GoodsCharge" + hsnCode + taxObject.realmGet$taxRate();
                                HsnGstObject hsnGstObject = hsnGstObjectMap.get(key);
                                if (hsnGstObject == null) {
                                    hsnGstObject = new HsnGstObject();
                                    hsnGstObject.taxRate = taxObject.realmGet$taxRate();
                                    hsnGstObject.itemAmount = chargeEntry.realmGet$taxAmount();
                                    hsnGstObject.isItem = false;
                                    hsnGstObject.isServiceCharge = isService;
                                } else {
                                    // As with items, a charge's amount is added to an existing row
                                    // only for its first tax.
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
}
