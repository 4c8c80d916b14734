package in.elveza.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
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
import in.elveza.pojo.room.InventoryVoucherEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.AmountInWordsHelper;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.ThermalPrinterPdfUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CreateInventoryVoucherActivity extends ActivityBase implements
        LocationReceiver.OnGetLocation,
        ElveZaItemEntryDetailAdapter.OrderItemClickListener,
        RealmChangeListener<RealmResults<Customer>>,
        ElveZaServicev2.CreateInventoryVoucherCallback, ShareView.OnSharePrintClicked,
        ElveZaLedgerEntryAdapter.OnLedgerDeleteClick,
        AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener,
        EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener,
        DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener,
        OrderDetailBottomSheetFragment.OrderDetailEntryClickListener,
        BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener,
        AddItemEntryWithTaxFragment.UpdateItemClickListener,
        TransactionSuccessfulShareBottomSheet.TransactionShareListener,
        ElveZaAutoCompleteTextView.ItemSelectClickListener,
        CompoundButton.OnCheckedChangeListener,
        OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {

    @BindView(R.id.price_level) public ElveZaAutoCompleteTextView priceLevelView;
    @BindView(R.id.ledger_name) public ElveZaAutoCompleteTextView ledgerNameTxt;
    private double totalAmount = 0.0;
    private long voucherDate = System.currentTimeMillis();
    private InventoryVoucherEntry inventoryVoucherEntry = new InventoryVoucherEntry();
    private VoucherClass voucherClass;
    private String priceLevel;
    private String type = "Receipt Note";
    private Realm realm;
    private String sharePrintAction = "";
    private Customer partyLedger;
    private CompanyObject companyObject;
    private StringBuilder orderNoDate;
    private Rectangle pageSize;
    private double totalTax = 0.0;
    private String customType;
    private String operation;
    private List<String> voucherTypeList = new ArrayList<>();

    @Override
    public void onOrderItemClickListener(ItemEntry itemEntry) {
        // Item taps are ignored while an existing voucher is being updated.
        if (!"inventory_voucher_update".equalsIgnoreCase(operation)) {
            if (!ledgerNameTxt.isSelectedItemValid()) {
                ledgerNameTxt.requestFocus();
                return;
            }
            // The price level is reset on every tap so that a value from an earlier tap is never
            // passed on.
            priceLevel = "";
            // A price list is required only when the company's rate setting is "Price List" and
            // the field is shown. Otherwise the empty level is sent.
            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && priceLevelView.getVisibility() == View.VISIBLE) {
                if (!priceLevelView.isSelectedItemValid()) {
                    priceLevelView.requestFocus();
                    priceLevel = "";
                    Toast.makeText(context, "Please select price list", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    priceLevel = priceLevelView.getText();
                }
            }

            if (inventoryVoucherEntry != null && inventoryVoucherEntry.items != null) {
                // This relies on ItemEntry equality. An item not found in the list gives -1 as the
                // index.
                int index = inventoryVoucherEntry.items.indexOf(itemEntry);
                if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
                    // Fast mode is stored per company. It edits the item in a dialog instead of
                    // opening the full item screen.
                    final boolean isFastModeOn = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_fast_mode_setting", false);
                    if (isFastModeOn) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        final AddItemEntryWithTaxFragment fragment = AddItemEntryWithTaxFragment.newInstance(ledgerNameTxt.getText(), type, priceLevel, voucherDate, itemEntry, itemEntry.realmGet$unit(), true, index, true);
                        fragment.setListener(this);
                        fragment.show(transaction, "dialog");
                    } else {
                        Intent intent = new Intent(this, AddItemEntryWithTaxActivity.class);
                        String customerId = ledgerNameTxt.getText();
                        if (Utils.isNotEmpty(customerId)) {
                            intent.putExtra("customerId", customerId);
                        }
                        intent.putExtra("type", type);
                        intent.putExtra("priceLevel", priceLevel);
                        intent.putExtra("isUpdate", true);
                        intent.putExtra("item", itemEntry);
                        intent.putExtra("date", voucherDate);
                        intent.putExtra("index", index);
                        intent.putExtra("voucherClass", voucherClass);
                        // The result for request code 222 is handled wherever this activity
                        // processes its activity results.
                        startActivityForResult(intent, 222);
                    }
                } else {
                    Toast.makeText(context, "Please select the ledger first", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "Sorry. Couldn't select item", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void closeProgressAndFinish() {
        // An empty intent is returned, so the caller only learns that the screen finished with
        // RESULT_OK.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    public void formatVoucherTypeList() {
        // The first entry is the current voucher type. It is taken from the explicit customType,
        // then the entry's customType, then the custom type name, and finally the base type.
        List<String> voucherTypeList = new ArrayList<>();
        if (Utils.isNotEmpty(customType)) {
            voucherTypeList.add(customType);
        } else if (Utils.isNotEmpty(inventoryVoucherEntry.customType)) {
            voucherTypeList.add(inventoryVoucherEntry.customType);
        } else {
            String customTypeName = getCustomTypeName();
            if (Utils.isNotEmpty(customTypeName)) {
                voucherTypeList.add(customTypeName);
            } else {
                voucherTypeList.add(type);
            }
        }
        // Custom types whose parent is the base type are appended after it, without duplicates.
        // The field is replaced only once the list is complete.
        List<String> customVoucherTypeList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList(type));
        if (Utils.isNotEmpty(customVoucherTypeList)) {
            for (String customVoucherType : customVoucherTypeList) {
                if (!voucherTypeList.contains(customVoucherType)) {
                    voucherTypeList.add(customVoucherType);
                }
            }
        }
        this.voucherTypeList = voucherTypeList;
    }

    private ShareRequest performShareAction(final boolean isBTPrinter) {
        ShareRequest shareRequest = new ShareRequest();
        // A null action, or any action other than PDF or PRINT, yields no request at all. Callers
        // must handle null.
        if (sharePrintAction != null) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequest.printFile = true;
                    // Only a print sent to a Bluetooth printer uses the narrow thermal layout. A
                    // PDF, or a print to any other printer, uses the full A-size elements.
                    if (isBTPrinter) {
                        ShareRequest.getThermalPrinterShareRequest(shareRequest);
                        // This call must stay before the pageSize assignment below, because
                        // building the thermal elements is what recomputes the page height.
                        shareRequest.elements = getElementsForThermalPrinter();
                        shareRequest.pageSize = pageSize;
                    } else {
                        shareRequest.elements = getElements();
                    }
                } else {
                    shareRequest.elements = getElements();
                }
                shareRequest.fileHeader = getFileHeader();
                shareRequest.subject = getSubject();
                shareRequest.fileName = getFileName();
                shareRequest.extraText = getExtraText();
                shareRequest.numbers = null;
                shareRequest.extraEmail = getExtraEmail();
            } else {
                return null;
            }
        } else {
            return null;
        }
        return shareRequest;
    }

    private Element[] getElementsForThermalPrinter() {
        try {
            ArrayList<Element> elements = new ArrayList<>();
            TableInfo tableInfo;
            PdfPTable header;
            ThermalPrinter thermalPrinterDetails = createThermalPrinterDetails();
            // The printable width is the page width less 32 points, and the page's own width is
            // never changed here. Only the height is recomputed at the end, once the content has
            // been measured.
            float width = pageSize.getWidth() - 32f;
            if ("Delivery Note".equalsIgnoreCase(type)) {
                thermalPrinterDetails.termsOfDelivery = getTermsOfDelivery();
                thermalPrinterDetails.buyerOrderNo = getOrderNoList();
                if (orderNoDate != null) {
                    thermalPrinterDetails.orderDateString = orderNoDate.toString();
                }
                thermalPrinterDetails.termsOfPayment = getTermsOfPayment();
                thermalPrinterDetails.deliveryNumberString = getDeliveryNumberString();
                header = ThermalPrinterPdfUtils.createSalesHeader(context, thermalPrinterDetails, getConsigneeData(false), width);
            } else {
                thermalPrinterDetails.partyData = getPartyData(inventoryVoucherEntry, partyLedger);
                header = ThermalPrinterPdfUtils.createPurchaseHeader(context, thermalPrinterDetails, width);
            }
            header.setTotalWidth(width);
            header.setLockedWidth(true);
            elements.add(header);
            // The total and the ledger name are passed as plain strings. The ledger text is
            // trimmed, so surrounding spaces never reach the receipt.
            tableInfo = ThermalPrinterPdfUtils.createItemDetailTable(context, thermalPrinterDetails, ItemThermalPrinter.getItemListForThermalPrinter(context, inventoryVoucherEntry.items, type, companyObject), createChargeListForThermalPrinter(), String.valueOf(totalAmount), ledgerNameTxt.getText().trim(), width, 0);
            elements.addAll(tableInfo.getElements());
            // The page height is the measured table height plus the header height, 80 points and
            // the extra height from Utils. For example, a 400 table and a 150 header give 630 plus
            // that extra.
            float height = tableInfo.getTableHeight() + header.getTotalHeight() + 80f + Utils.calculateMiscellaneousHeight(context, width);
            // This replaces the shared pageSize field. performShareAction reads the field only
            // after this method returns, so it gets the fitted height. Any exception above leaves
            // the old size in place and returns null.
            pageSize = new Rectangle(pageSize.getWidth(), height);
            return elements.toArray(new Element[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private List<ChargeThermalPrinter> createChargeListForThermalPrinter() {
        List<ChargeThermalPrinter> chargeThermalPrinters = new ArrayList<>();
        // Charges are printed in the sorted order, not in the order they were entered.
        List<ChargeEntry> charges = SortChangeEntryKt.getSortedChargeList(inventoryVoucherEntry.charges);
        if (Utils.isNotEmpty(charges)) {
            for (ChargeEntry charge : charges) {
                ChargeThermalPrinter chargeThermalPrinter = new ChargeThermalPrinter();
                chargeThermalPrinter.chargeId = charge.realmGet$type();
                chargeThermalPrinter.amount = charge.realmGet$taxAmount();
                chargeThermalPrinter.tax = 1.0;
                chargeThermalPrinters.add(chargeThermalPrinter);
            }
        }
        return chargeThermalPrinters;
    }

    private ThermalPrinter createThermalPrinterDetails() {
        ThermalPrinter thermalPrinterDetails = new ThermalPrinter();
        if (inventoryVoucherEntry != null) {
            thermalPrinterDetails.type = type;
            // The customId is left unset whenever Utils.matchFoundForCustomId matches it.
            if (inventoryVoucherEntry.customId != null && !Utils.matchFoundForCustomId(inventoryVoucherEntry.customId)) {
                thermalPrinterDetails.customId = inventoryVoucherEntry.customId;
            }
            thermalPrinterDetails.customType = inventoryVoucherEntry.customType;
            thermalPrinterDetails.date = inventoryVoucherEntry.date;
            thermalPrinterDetails.isDataEntryVoucher = true;
            // The e-way bill number is left null when there is no detail or its number is empty,
            // rather than set to an empty string.
            thermalPrinterDetails.ewayBillNumber = inventoryVoucherEntry.ewayBillDetail != null && Utils.isNotEmpty(inventoryVoucherEntry.ewayBillDetail.realmGet$ewayBillNo()) ? inventoryVoucherEntry.ewayBillDetail.realmGet$ewayBillNo() : null;
        }
        return thermalPrinterDetails;
    }

    private String getDeliveryNumberString() {
        String result = "";
        if(inventoryVoucherEntry.dispatchDetail != null && Utils.isNotEmpty(inventoryVoucherEntry.dispatchDetail.realmGet$deliveryNoteList())){
            boolean first = true;
            for (OrderDeliveryItem item:inventoryVoucherEntry.dispatchDetail.realmGet$deliveryNoteList()){
                // Unnamed delivery notes are skipped and add no separator. For example, "D1", null
                // and "D2" give "D1, D2".
                if(item.realmGet$name() != null){
                    if(!first){
                        result = result + ", ";
                    }
                    result = result + item.realmGet$name();
                    first = false;
                }
            }
        }
        return result;
    }

    private String getTermsOfPayment() {
        // The result always starts with a newline, so the terms sit on their own line and the
        // header keeps that line even when no terms exist.
        String termsOfPayment = "\n";
        if (inventoryVoucherEntry.orderDetail != null && inventoryVoucherEntry.orderDetail.realmGet$termsOfPayment() != null) {
            termsOfPayment = "\n" + inventoryVoucherEntry.orderDetail.realmGet$termsOfPayment();
        }
        return termsOfPayment;
    }

    private String getTermsOfDelivery() {
        String termsOfDelivery = "\n";
        if (inventoryVoucherEntry.orderDetail != null && inventoryVoucherEntry.orderDetail.realmGet$termsOfDelivery() != null) {
            termsOfDelivery = "\n" + inventoryVoucherEntry.orderDetail.realmGet$termsOfDelivery();
        }
        return termsOfDelivery;
    }

    private String getFileName() {
        // A voucher without a party is named "NewInventoryVoucher" followed by the date.
        return (inventoryVoucherEntry.partyId == null ? "NewInventoryVoucher" : inventoryVoucherEntry.partyId) + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(inventoryVoucherEntry.date) + ".pdf";
    }

    private String getExtraText() {
        return "Dear Sir/Madam,\n" +
                "\n" +
                "Please find the attached " + type + " for your reference. " +
                "Please let me know if you need further details.";
    }

    private String getSubject() {
        return type;
    }

    private String getExtraEmail() {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = inventoryVoucherEntry.partyId;
        // The party is looked up again by the entry's partyId instead of using the partyLedger
        // field. This returns null when the party, its contact or its email is missing.
        Customer partyLedger = CustomerDao.getByName(realm, searchRequest);
        if (partyLedger != null && partyLedger.realmGet$contact() != null && partyLedger.realmGet$contact().realmGet$email() != null) {
            return partyLedger.realmGet$contact().realmGet$email();
        } else {
            return null;
        }
    }

    private Element[] getElements() {
        ArrayList<Element> elementArrayList = new ArrayList<Element>();
        try {
            elementArrayList.add(inventoryVoucherEntryPdfFormat());
            PdfPTable itemTable = itemPdfFormat(inventoryVoucherEntry.items, Utils.formatCommaSeparatedDecimalNumber(context, inventoryVoucherEntry.total, false));
            elementArrayList.add(itemTable);
            getPdfFooter(elementArrayList);
            elementArrayList.add(inventoryVoucherEntryFooterFormat());
            elementArrayList.add(getFileFooter());

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return elementArrayList.toArray(new Element[0]);
    }

    public Map<String, HsnGstObject> createHsnGstObjectMap() {
        Map<String, HsnGstObject> hsnGstMap = new LinkedHashMap<>();
        if (Utils.isNotEmpty(inventoryVoucherEntry.items)) {
            for (ItemEntry itemEntry:inventoryVoucherEntry.items) {
                if (Utils.isNotEmpty(itemEntry.realmGet$taxes())) {
                    String hsnCode = itemEntry.realmGet$hsnCode();
                    if (Utils.isNotEmpty(hsnCode)) {
                        // The item amount is counted only once per item, even when it has several taxes
                        boolean itemAdded = true;
                        for (TaxEntry taxEntry:itemEntry.realmGet$taxes()) {
                            // Taxes with an empty type are skipped and do not clear itemAdded.
                            if (Utils.isNotEmpty(taxEntry.realmGet$type())) {
                                // The key joins the HSN code and the tax rate as text, so each HSN
                                // and rate pair gets its own row. The LinkedHashMap keeps the rows
                                // in the order they are first met.
                                HsnGstObject hsnGstObject = hsnGstMap.get(hsnCode + taxEntry.realmGet$taxRate());
                                if (hsnGstObject == null) {
                                    hsnGstObject = new HsnGstObject();
                                    hsnGstObject.taxRate = taxEntry.realmGet$taxRate();
                                    hsnGstObject.itemAmount = itemEntry.realmGet$amount();
                                } else if(itemAdded) {
                                    hsnGstObject.itemAmount += itemEntry.realmGet$amount();
                                }
                                itemAdded = false;
                                hsnGstObject.hsnCode = hsnCode;
                                hsnGstMap.put(hsnCode + hsnGstObject.taxRate, hsnGstObject);
                            }
                        }
                    }
                }
            }
        }
        return hsnGstMap;
    }

    private void getPdfFooter(ArrayList<Element> elementArrayList) {
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(100);
        table.setPaddingTop(20f);
        // Amount in words is shown unless the per-company setting has been turned off. It defaults
        // to on when the setting was never saved.
        boolean isShowAmountChargeableInWord = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_amount_setting", true);

        String amountWord = "";
        Phrase tablePhrase = new Phrase();
        if (isShowAmountChargeableInWord) {
            double amount = inventoryVoucherEntry.total;
            amountWord = AmountInWordsHelper.INSTANCE.convert(context, amount);
            tablePhrase.add(new Chunk("Amount Chargeable (in words)\n", ShareUtils.getLabelFontSmall()));
            tablePhrase.add(new Chunk(amountWord + "\n\n", ShareUtils.getTextFontSmall()));
        } else {
            // A single space keeps the cell, and with it the layout, when the words are hidden.
            tablePhrase.add(new Chunk(" ", ShareUtils.getLabelFontSmall()));
        }
        PdfPCell cell = ShareUtils.addCell(tablePhrase, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f,0 , 0);
        cell.setBorderWidthBottom(0f);
        table.addCell(cell);
        elementArrayList.add(table);
        Map<String, HsnGstObject> hsnGstMap = createHsnGstObjectMap();
        if (Utils.isNotEmpty(hsnGstMap)) {
            try {
                elementArrayList.add(taxTableFormat(hsnGstMap));
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        }

        // The tax amount in words is added only when some tax was recorded.
        if (0.0 != totalTax) {
            table = new PdfPTable(1);
            table.setWidthPercentage(100);
            table.setPaddingTop(20f);
            amountWord = AmountInWordsHelper.INSTANCE.convert(context, totalTax);
            tablePhrase = new Phrase();
            tablePhrase.add(new Chunk("Tax Amount (in words)\n", ShareUtils.getLabelFontSmall()));
            tablePhrase.add(new Chunk(amountWord + "\n\n", ShareUtils.getTextFontSmall()));
            cell = ShareUtils.addCell(tablePhrase, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f,0 , 0);
            cell.setBorderWidthBottom(0f);
            table.addCell(cell);
            elementArrayList.add(table);
        }
    }
}
