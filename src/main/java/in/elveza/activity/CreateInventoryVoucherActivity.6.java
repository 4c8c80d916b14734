package in.elveza.activity;

import android.util.Pair;
import android.widget.CompoundButton;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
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
import in.elveza.pojo.HsnGstObject;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.room.InventoryVoucherEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ShareView;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CreateInventoryVoucherActivity extends ActivityBase implements LocationReceiver.OnGetLocation, ElveZaItemEntryDetailAdapter.OrderItemClickListener, RealmChangeListener<RealmResults<Customer>>,ElveZaServicev2.CreateInventoryVoucherCallback, ShareView.OnSharePrintClicked, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener, OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener, AddItemEntryWithTaxFragment.UpdateItemClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener, ElveZaAutoCompleteTextView.ItemSelectClickListener, CompoundButton.OnCheckedChangeListener, OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {
    /**
     * May be null; every use in this code checks it first.
     */
    private Customer partyLedger;
    private InventoryVoucherEntry inventoryVoucherEntry = new InventoryVoucherEntry();
    private double totalTax = 0d;
    private boolean isInternational = false;

    private PdfPTable taxTableFormat(Map<String, HsnGstObject> hsnGstObjectMap) throws DocumentException {
        Map<String, String> gstHeadStringMap = TaxEntry.createGstHeadStringMap(inventoryVoucherEntry.items, inventoryVoucherEntry.charges);
        if (Utils.isNotEmpty(gstHeadStringMap.keySet())) {
            Set<String> keySet = gstHeadStringMap.keySet();
            int totalGSTCell = 0;
            if (keySet.size() > 0) {
                totalGSTCell = keySet.size() + 1;
            }
            // The extra column counted in totalGSTCell is the trailing tax-amount column, so two
            // heads give 2 + 3 = 5 columns.
            int columnWidth = 2 + totalGSTCell; // 2 for HSN column + Taxable column
            // Every row added to this table must supply exactly columnWidth cells: HSN, taxable,
            // one per head, then total. A short row shifts the later cells into the wrong columns.
            PdfPTable pdfPTable = new PdfPTable(columnWidth);
            pdfPTable.setWidthPercentage(100);
            pdfPTable.setPaddingTop(20f);
            int[] headColumnWidths = new int[columnWidth];
            if (columnWidth == 2) {
                headColumnWidths = new int[]{60, 40};
            } else if (columnWidth == 3) {
                headColumnWidths = new int[]{40, 30, 30};
            } else {
                // The head and total columns share 60 by integer division. With two heads the
                // widths are 25, 15, 20, 20, 20. With seven heads (9 columns) each gets 8, summing
                // to 96, which works because setWidths treats the values as relative widths.
                headColumnWidths[0] = 25;
                headColumnWidths[1] = 15;
                for (int i = 2; i < columnWidth; i++) {
                    headColumnWidths[i] = 60 / (columnWidth - 2);
                }
            }
            pdfPTable.setWidths(headColumnWidths);
            pdfPTable.setPaddingTop(20f);
            pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("HSN/SAC", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, false, true));
            pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Taxable", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, false, true));
            for (String key : keySet) {
                pdfPTable.addCell(ShareUtils.addCell(new Phrase(key, ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
            }
            pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Total", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, false, true));
            pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(" ", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, true, false));
            pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Value", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, true, false));
            // The second header row splits each head into nested Rate and Amount sub-columns,
            // matching the two-cell nested tables used in the data and footer rows.
            for (int index = 0; index < keySet.size(); index++) {
                PdfPTable cellTable = new PdfPTable(2);
                cellTable.setWidthPercentage(100);

                PdfPCell rateCel = ShareUtils.addCell(new Phrase("Rate", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);
                cellTable.addCell(rateCel);

                PdfPCell valueCell = ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);
                cellTable.addCell(valueCell);

                PdfPCell tableCell = new PdfPCell(cellTable);
                tableCell.setPadding(0);
                pdfPTable.addCell(tableCell);
            }
            pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Tax Amount", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, true, false));
            // totalTax is a field, so it is reset here to stop a repeated call adding onto the
            // previous sum. It holds this table's grand tax total once the method returns.
            totalTax = 0;
            Map<String, Double> itemizeTaxValueMap = new LinkedHashMap<>();
            // With heads but no HSN rows, the built header is dropped and null is returned, as it
            // is when there are no heads. Callers must handle null.
            if (Utils.isNotEmpty(hsnGstObjectMap)) {
                // totalValue sums only items with a non-empty HSN code, so charges and uncoded
                // items are left out of the footer's taxable total.
                double totalValue = 0d;
                List<ItemEntry> items = inventoryVoucherEntry.items;
                if (items != null) {
                    for (ItemEntry item : items) {
                        if (Utils.isNotEmpty(item.hsnCode)) {
                            totalValue += item.amount;
                        }
                    }
                }
                for (Map.Entry<String, HsnGstObject> hsnGstObjectEntry : hsnGstObjectMap.entrySet()) {
                    HsnGstObject hsnGstObject = hsnGstObjectEntry.getValue();
                    PdfPCell hsnCodeCell = ShareUtils.addCell(new Phrase(new Chunk(hsnGstObject.hsnCode, ShareUtils.getTextFontSmall())), Element.ALIGN_CENTER, null, 6f, 0, 5f, 0, 0, 0);
                    pdfPTable.addCell(hsnCodeCell);
                    PdfPCell taxableValueCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, hsnGstObject.itemAmount, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0, 0, 5f, 0, 0);
                    pdfPTable.addCell(taxableValueCell);
                    double taxableValue = 0d;
                    for (String str : keySet) {
                        PdfPTable cellTable = new PdfPTable(2);
                        cellTable.setWidthPercentage(100);
                        double tax = 0d;
                        // A zero rate prints a blank rate cell but still a 0 amount, so the row
                        // keeps its column count.
                        if (hsnGstObject.taxRate != 0d) {
                            PdfPCell rateCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, hsnGstObject.taxRate, false) + "%", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0, 0, 5f, 0, 0);
                            cellTable.addCell(rateCell);
                            // Every tax-head column of a row gets the same rate and amount. For
                            // itemAmount 1000 and taxRate 9, each head shows 90, and with two
                            // heads the row total is 180.
                            tax = hsnGstObject.itemAmount * (hsnGstObject.taxRate / 100d);
                        } else {
                            PdfPCell rateCell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6f, 0, 0, 5f, 0, 0);
                            cellTable.addCell(rateCell);
                        }
                        taxableValue += tax;
                        PdfPCell amountCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, tax, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0, 0, 5f, 0, 0);
                        cellTable.addCell(amountCell);
                        PdfPCell tableCell = new PdfPCell(cellTable);
                        tableCell.setPadding(0);
                        pdfPTable.addCell(tableCell);
                        // Per-head totals go in a LinkedHashMap because the footer walks values()
                        // in insertion order. The first HSN row inserts every head in keySet
                        // order, so the footer amounts line up under the header columns.
                        if (itemizeTaxValueMap.get(str) != null) {
                            itemizeTaxValueMap.put(str, itemizeTaxValueMap.get(str) + tax);
                        } else {
                            itemizeTaxValueMap.put(str, tax);
                        }
                    }
                    totalTax += taxableValue;
                    PdfPCell totalTaxCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, taxableValue, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0, 0, 5f, 0, 0);
                    pdfPTable.addCell(totalTaxCell);
                }
                // The footer row mirrors the header: "Total", the taxable total, one summed amount
                // per head, then the grand tax total.
                PdfPCell totalCell = ShareUtils.addCell(new Phrase(new Chunk("Total", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0, 0, 5f, 0, 0);
                pdfPTable.addCell(totalCell);
                PdfPCell totalTaxValueCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, totalValue, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0, 0, 5f, 0, 0);
                pdfPTable.addCell(totalTaxValueCell);
                for (Double taxValue : itemizeTaxValueMap.values()) {
                    PdfPTable cellTable = new PdfPTable(2);
                    cellTable.setWidthPercentage(100);
                    PdfPCell rateCell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6f, 0, 0, 5f, 0, 0);
                    cellTable.addCell(rateCell);
                    PdfPCell amountCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, taxValue, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0, 0, 5f, 0, 0);
                    cellTable.addCell(amountCell);
                    PdfPCell tableCell = new PdfPCell(cellTable);
                    tableCell.setPadding(0);
                    pdfPTable.addCell(tableCell);
                }
                PdfPCell totalTaxFinalAmountCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, totalTax, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0, 0, 5f, 0, 0);
                pdfPTable.addCell(totalTaxFinalAmountCell);
                return pdfPTable;
            }
        }
        return null;
    }

    /**
     * Builds the multi-line address block for the consignee when isConsignee is true, otherwise
     * for the buyer. Fields that are empty are left out rather than shown blank.
     */
    private String getConsigneeData(final boolean isConsignee) {
        String consigneeData = "";
        String stateCode = "";
        String state = "";
        // Despite its name, placeOfSupply ends up holding the GST number, and stateCode holds the
        // place-of-supply text.
        String placeOfSupply = "";
        BuyerConsigneeDetail buyerConsigneeDetail;
        if (isConsignee) {
            buyerConsigneeDetail = inventoryVoucherEntry.consigneeDetail;
            if (buyerConsigneeDetail != null) {
                consigneeData = buyerConsigneeDetail.realmGet$partyName();
                // An empty party name falls back to the entry's partyId.
                if (!Utils.isNotEmpty(consigneeData)) {
                    consigneeData = inventoryVoucherEntry.partyId;
                }
                String consigneeAddress = buyerConsigneeDetail.realmGet$address();
                if (Utils.isNotEmpty(consigneeAddress)) {
                    consigneeData = consigneeData + "\n" + consigneeAddress;
                }
                state = buyerConsigneeDetail.realmGet$stateName();
                if (Utils.isNotEmpty(state)) {
                    consigneeData = consigneeData + "\n" + state;
                }
                String pincode = buyerConsigneeDetail.realmGet$pincode();
                if (Utils.isNotEmpty(pincode)) {
                    // For the consignee the pincode is added before the country, so the country
                    // lands on the pincode line, as in "Pincode - <pin>, <country>".
                    consigneeData = consigneeData + "\nPincode - " + pincode;
                }
                String country = buyerConsigneeDetail.realmGet$country();
                if (Utils.isNotEmpty(country)) {
                    consigneeData = consigneeData + ", " + country;
                }
                String gstNo = buyerConsigneeDetail.realmGet$gstNo();
                // A non-null empty GST number is kept. It adds no GSTIN line but is still passed
                // to getStateAndCodeByGstNumber.
                if (gstNo != null) {
                    placeOfSupply = gstNo;
                }
            }
        } else {
            buyerConsigneeDetail = inventoryVoucherEntry.buyerDetail;
            if (buyerConsigneeDetail != null) {
                consigneeData = buyerConsigneeDetail.realmGet$partyName();
                if (!Utils.isNotEmpty(consigneeData)) {
                    consigneeData = inventoryVoucherEntry.partyId;
                }
                String consigneeAddress = buyerConsigneeDetail.realmGet$address();
                if (Utils.isNotEmpty(consigneeAddress)) {
                    consigneeData = consigneeData + "\n" + consigneeAddress;
                }
                state = buyerConsigneeDetail.realmGet$stateName();
                if (Utils.isNotEmpty(state)) {
                    consigneeData = consigneeData + "\n" + state;
                }
                String country = buyerConsigneeDetail.realmGet$country();
                if (Utils.isNotEmpty(country)) {
                    consigneeData = consigneeData + ", " + country;
                }
                String gstNo = buyerConsigneeDetail.realmGet$gstNo();
                if (gstNo != null) {
                    placeOfSupply = gstNo;
                }
                gstNo = buyerConsigneeDetail.realmGet$placeOfSupply();
                if (Utils.isNotEmpty(gstNo)) {
                    stateCode = gstNo;
                }
                // The buyer pincode falls back to the party ledger's contact only when the buyer
                // detail has none. That fallback uses the "Pincode : " label and ends with a line
                // break.
                String pincode = buyerConsigneeDetail.realmGet$pincode();
                if (Utils.isNotEmpty(pincode)) {
                    consigneeData = consigneeData + "\nPincode - " + pincode;
                } else if (partyLedger != null) {
                    CustomerContact customerContact = partyLedger.realmGet$contact();
                    if (customerContact != null) {
                        pincode = customerContact.realmGet$pincode();
                        if (Utils.isNotEmpty(pincode)) {
                            consigneeData = consigneeData + "\nPincode : " + pincode;
                            consigneeData = consigneeData + "\n";
                        }
                    }
                }
                if (isInternational) {
                    gstNo = buyerConsigneeDetail.realmGet$salesTaxNumber();
                    if (Utils.isNotEmpty(gstNo)) {
                        consigneeData = consigneeData + "\nTRN: " + gstNo;
                    } else if (partyLedger != null) {
                        // This writes the ledger's VAT number into the buyer detail, changing the
                        // entry as a side effect. If that number is non-empty, a later call takes
                        // the salesTaxNumber branch instead.
                        buyerConsigneeDetail.realmSet$salesTaxNumber(partyLedger.realmGet$vatNo());
                        String trnNo = Customer.getTRNNo(context, partyLedger);
                        if (Utils.isNotEmpty(trnNo)) {
                            // The TRN text is appended exactly as returned, with no separator
                            // added here.
                            consigneeData = consigneeData + trnNo;
                        }
                    }
                }
            } else {
                // Without buyer details the block comes from the party ledger. placeOfSupply stays
                // empty, so only the state line can follow in the GST section.
                consigneeData = getPartyData(inventoryVoucherEntry, partyLedger);
                state = Utils.getPartyState(partyLedger);
            }
        }
        // GSTIN and state lines appear only for domestic parties; international buyers get the TRN
        // line instead.
        if (!isInternational) {
            String partyArn = "GSTIN/UIN : ";
            if (Utils.isNotEmpty(placeOfSupply)) {
                consigneeData = consigneeData + "\n" + partyArn + placeOfSupply;
            }
            // The pair's first value is printed as the state code and its second as the state
            // name.
            Pair<String, String> partyStateAndCode = Utils.getStateAndCodeByGstNumber(placeOfSupply, state);
            if (partyStateAndCode != null) {
                consigneeData = consigneeData + "\nState Name: " + partyStateAndCode.second + ", Code: " + partyStateAndCode.first;
            }
        }
        if (!isConsignee) {
            if (Utils.isNotEmpty(stateCode)) {
                consigneeData = consigneeData + "\nPlace Of Supply: " + stateCode;
            }
            if (partyLedger != null) {
                CustomerContact contact = partyLedger.realmGet$contact();
                if (contact != null) {
                    // These checks stop a Contact or Mobile label that is already in the block
                    // from being added twice.
                    if (!consigneeData.contains("Contact")) {
                        String phone = contact.realmGet$phone();
                        if (Utils.isNotEmpty(phone)) {
                            consigneeData = consigneeData + "\nContact : " + phone;
                        }
                    }
                    if (!consigneeData.contains("Mobile no.")) {
                        String mobile = contact.realmGet$mobile();
                        if (Utils.isNotEmpty(mobile)) {
                            consigneeData = consigneeData + "\nMobile no. : " + mobile;
                        }
                    }
                }
            }
        }
        return consigneeData;
    }

}
