package in.elveza.activity;
import android.util.Pair;
import android.widget.CompoundButton;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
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
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.HsnGstObject;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.OrderDeliveryItem;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.room.InvoiceEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.AmountInWordsHelper;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaPosDetailsEntryView;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CreateInvoiceActivity extends ActivityBase implements LocationReceiver.OnGetLocation,
        ElveZaItemEntryDetailAdapter.OrderItemClickListener,
        RealmChangeListener<RealmResults<Customer>>,
        ElveZaServicev2.CreateInvoiceCallback,
        ShareView.OnSharePrintClicked,
        ElveZaLedgerEntryAdapter.OnLedgerDeleteClick,
        AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener,
        EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener,
        DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener,
        OrderDetailBottomSheetFragment.OrderDetailEntryClickListener,
        AddItemEntryWithTaxFragment.UpdateItemClickListener,
        BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener,
        CustomizeBottomSheet.OnButtonClickListener,
        TransactionSuccessfulShareBottomSheet.TransactionShareListener,
        GetPaymentLinkDialog.PaymentCallBack,
        ElveZaAutoCompleteTextView.ItemSelectClickListener,
        ElveZaPosDetailsEntryView.Listener,
        CompoundButton.OnCheckedChangeListener,
        OptionalEntrySettingBottomSheet.OptionalEntrySettingListener{

    private Realm realm;
    private InvoiceEntry invoice = new InvoiceEntry();
    private Customer partyLedger;
    private CompanyObject companyObject;
    private StringBuilder orderNoDate;
    /**
     * Written by taxTableFormat and read by getPdfFooter for the tax-in-words line.
     */
    private double totalTax = 0D;
    private boolean isInternational = false;
    /**
     * Inputs passed to Utils.getAppropriateAmount when each HSN row's taxable value is computed.
     */
    private double totalTaxableItemAmt = 0D, totalTaxableServiceChargeAmt = 0D, totalTaxableGoodsChargeAmt = 0D;
    private double totalTaxableItemQty = 0;

    private void getPdfFooter(ArrayList<Element> elementArrayList) {
        // The amount in words is taken from invoice.total.
        double totalTaxableAmount = invoice.total;
        String amountInWords = AmountInWordsHelper.INSTANCE.convert(context, totalTaxableAmount);

        Phrase paragraph = new Phrase();
        paragraph.add(new Chunk("Amount Chargeable (in words)\n", ShareUtils.getLabelFontSmall()));
        paragraph.add(new Chunk(amountInWords + "\n\n", ShareUtils.getTextFontSmall()));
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
            Map<String, HsnGstObject> data = createHsnGstObjectMap();
            if (Utils.isNotEmpty(data)) {
                try {
                    // taxTableFormat recomputes totalTax, so it has to run before the tax-in-words
                    // block below reads totalTax. If the HSN map is empty this call is skipped and
                    // totalTax keeps whatever value it had before.
                    elementArrayList.add(taxTableFormat(data));
                } catch (DocumentException e) {
                    e.printStackTrace();
                }
            }

            // add tax amount (in words)
            if (0 != totalTax) {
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

    private PdfPTable taxTableFormat(final Map<String, HsnGstObject> hsnGstObjectMap)throws DocumentException {
        Map<String,String> gstHeadMap = TaxEntry.createGstHeadStringMap(invoice.items,invoice.charges);

        if (Utils.isNotEmpty(gstHeadMap.keySet())) {
            Set<String> headSet = gstHeadMap.keySet();
            int columns = 0;
            columns += headSet.size() > 0 ? (1 + (headSet.size())) : 0;
            // Columns are HSN, Taxable, one per GST head, and Total. Each header row, data row and
            // totals row adds exactly that many cells. For example, two heads give 1 + 2 + 2 = 5
            // columns.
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
                // These are relative widths. The first two columns are fixed at 25 and 15, and the
                // heads plus Total share 60 by integer division. With 5 columns each share is 60 /
                // 3 = 20. With 9 columns each share is 60 / 7 = 8, so the widths sum to 96 and are
                // scaled to fit.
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

            // totalTax is a field that getPdfFooter reads after this method returns, so it is
            // reset here and rebuilt from the rows below. Without the reset, each new PDF would
            // add onto the last one's total.
            totalTax = 0D;
            // Heads are inserted in gstHeadMap key order while the first HSN row is processed. The
            // totals row therefore walks the values in the same order as the header columns.
            Map<String, Double> taxAmountByGstHead = new LinkedHashMap<>();
            if (Utils.isNotEmpty(hsnGstObjectMap)) {
                double totalTaxableValue = 0D;
                for (Map.Entry<String, HsnGstObject> entry : hsnGstObjectMap.entrySet()) {
                    HsnGstObject hsnGstObject = entry.getValue();
                    // The taxable value is the item amount plus whatever
                    // Utils.getAppropriateAmount returns for this row, based on the invoice
                    // charges and the running taxable totals.
                    double taxableValue = hsnGstObject.itemAmount + Utils.getAppropriateAmount(realm, hsnGstObject, invoice.charges, totalTaxableItemAmt, totalTaxableGoodsChargeAmt, totalTaxableServiceChargeAmt, totalTaxableItemQty);
                    totalTaxableValue += taxableValue;
                    double rowTotal = 0D;
                    table.addCell(ShareUtils.addCell(new Phrase(new Chunk(hsnGstObject.hsnCode, ShareUtils.getTextFontSmall())), 1, null, 6, 0, 5, 0, 0, 0));
                    table.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, taxableValue, false), ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, 0, 0));
                    for (String gstHead : gstHeadMap.keySet()) {
                        PdfPTable gstTable = new PdfPTable(2);
                        gstTable.setWidthPercentage(100);
                        double taxPercentage = 0D;
                        if (hsnGstObject.taxRate != 0) {
                            gstTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, hsnGstObject.taxRate, false) + "%", ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, 0, 0));
                            // The same taxRate is applied under every GST head. For example, a
                            // rate of 9 on a taxable value of 1000 puts 90 in each head, so with
                            // two heads rowTotal is 180. A zero rate leaves the rate cell blank
                            // and the amount at 0.
                            taxPercentage = (hsnGstObject.taxRate / 100) * taxableValue;
                        } else {
                            gstTable.addCell(ShareUtils.addCell(new Phrase(" "), 2, null, 6, 0, 0, 5, 0, 0));
                        }
                        rowTotal += taxPercentage;

                        gstTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, taxPercentage, false), ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, 0, 0));
                        PdfPCell cellSubTable = new PdfPCell(gstTable);
                        cellSubTable.setPadding(0);
                        table.addCell(cellSubTable);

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
        // Returned when there are no GST heads or no HSN rows. The header cells built above are
        // discarded.
        return null;
    }

    private String getConsigneeData(final boolean isConsignee) {
        String data = "", finalData;
        String gstNumber = "", stateName = "", placeOfSupply = "";
        if (isConsignee) {
            // The consignee block is shown unless this per-company setting is off. It also needs a
            // consignee detail on the invoice; otherwise only the GST lines can follow.
            boolean showConsignee = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_consignee_setting", true);
            BuyerConsigneeDetail consigneeDetail = invoice.consigneeDetail;
            if (showConsignee && consigneeDetail != null) {
                String partyName = consigneeDetail.realmGet$partyName();
                // An empty party name falls back to the invoice's partyId.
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
                // gstNumber is kept non-null because it is later passed to
                // getStateAndCodeByGstNumber.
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

                // For the buyer, the country is appended to the state line before the pincode. For
                // the consignee, it is appended after the pincode line.
                String country = buyerDetail.realmGet$country();
                if (Utils.isNotEmpty(country)) data = data + ", " + country;

                gstNumber = buyerDetail.realmGet$gstNo();
                if (gstNumber == null) gstNumber = "";

                String supplyPlace = buyerDetail.realmGet$placeOfSupply();
                if (Utils.isNotEmpty(supplyPlace)) placeOfSupply = supplyPlace;

                // The buyer's own pincode wins. Only when it is missing is the ledger contact's
                // pincode used, with a different label and a trailing newline.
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

                if(isInternational) {
                    String trn = buyerDetail.realmGet$salesTaxNumber();
                    if (Utils.isNotEmpty(trn)) data = data + "\n" + "TRN: " + trn;
                    else {
                        if (partyLedger != null) {
                            // When the buyer detail has no TRN, the ledger's VAT number is written
                            // onto buyerDetail as a side effect. The text appended below comes
                            // from Customer.getTRNNo.
                            buyerDetail.realmSet$salesTaxNumber(partyLedger.realmGet$vatNo());
                            String trnNo = Customer.getTRNNo(context, partyLedger);
                            if (Utils.isNotEmpty(trnNo)) {
                                data = data + trnNo;
                            }
                        }
                    }
                }
            } else {
                // With no buyer detail, the party text and state come from the ledger, and
                // gstNumber stays empty. As a result, no GSTIN line is added, and the state lookup
                // relies on stateName alone.
                data = getPartyData(invoice, partyLedger);
                stateName = Utils.getPartyState(partyLedger);
            }

        }
        finalData = data;
        if (!isInternational) {
            if (Utils.isNotEmpty(gstNumber)) {
                finalData += "\n";
                finalData += "GSTIN/UIN : " + gstNumber;
            }

            // result.first is printed as the state code and result.second as the state name. The
            // line is omitted when the lookup returns null.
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

            if (partyLedger != null) {
                CustomerContact contact = partyLedger.realmGet$contact();
                if (contact != null) {
                    // The contains checks stop a Contact or Mobile line from being added twice
                    // when the party text already includes one.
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
     * Builds a comma-separated list of order names and stores the matching dates in orderNoDate as
     * a side effect. It returns null, and sets orderNoDate to null, when the invoice has no order
     * numbers.
     */
    private String getOrderNoList() {
        StringBuilder orderNo = null, orderDate = null;
        if (invoice != null
                && invoice.orderDetail != null
                && Utils.isNotEmpty(invoice.orderDetail.realmGet$orderNumbers())) {
            for (OrderDeliveryItem order : (RealmList<OrderDeliveryItem>) invoice.orderDetail.realmGet$orderNumbers()) {
                // The first order only creates the builders. Later orders add a separator only
                // when they have a name and something has already been written, so names and dates
                // stay aligned.
                if (orderNo == null) {
                    orderNo = new StringBuilder();
                    orderDate = new StringBuilder();
                } else {
                    if (Utils.isNotEmpty(order.realmGet$name()) && Utils.isNotEmpty(orderNo.toString())) {
                        orderNo.append(", ");
                        orderDate.append(", ");
                    }
                }
                // Orders without a name contribute neither a name nor a date. For example, orders
                // A, unnamed and B give "A, B", with the dates of A and B only. If every order is
                // unnamed, an empty string is returned.
                if (Utils.isNotEmpty(order.realmGet$name())) {
                    orderNo.append(order.realmGet$name());
                    orderDate.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.realmGet$date()));
                }
            }
        }
        // orderNoDate is overwritten on every call, so it always matches the last returned list.
        orderNoDate = orderDate;
        return orderNo != null ? orderNo.toString() : null;
    }
}
