package in.elveza.fragment.autoshare.presenter;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.fragment.EInvoiceCancelledBottomSheetFragment;
import in.elveza.fragment.InvoiceAutoShareInfoBottomSheetFragment;
import in.elveza.fragment.autoshare.presenter.autosharebottomsheet.InvoiceAutoShareBottomSheet;
import in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidget;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.GstDetailItem;
import in.elveza.pojo.GstItemAmountDetails;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.GstSlabRate;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.RateDetail;
import in.elveza.pojo.realm.StateWiseDetail;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.GetPaymentLinkDialog;

import io.realm.Realm;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InvoiceItemDetailActivity extends ActivityBase implements CustomizeInvoiceShareBottomSheet.CustomizeNowInterface,
        GetPaymentLinkDialog.PaymentCallBack, InvoiceAutoShareInfoBottomSheetFragment.ActionLayoutCallback,
        ImageUtils.OnFileDownload, InvoiceAutoShareBottomSheet.Callback, InvoiceAutoShareStatusWidget.ActionCallback,
        EInvoiceCancelledBottomSheetFragment.Listener {

    private Invoice invoice;
    private Realm realm;
    private List<Customer> gstLedgers = new ArrayList<>();
    private double totalTax = 0;
    private Map<String, GstDetailItem> gstDetailItemList = new LinkedHashMap<>();
    private boolean useNoiseLessFields = false;

    /**
     * Builds the HSN-wise tax summary table from gstDetailItemList and gstLedgers. It has one row
     * per taxable HSN group, a Total row, and per-ledger tax totals. It returns null when there is
     * nothing to show.
     */
    private PdfPTable taxTableFormat() throws DocumentException {
        PdfPTable taxTable = null;
        NumberFormat NF = NumberFormat.getInstance(Locale.getDefault());
        if (gstDetailItemList != null && gstDetailItemList.size() > 0) {
            List<String> headNameList = new ArrayList<>();
            // Collect the distinct duty heads in first-seen order, so column order follows the
            // order of gstLedgers. The match is case-sensitive.
            for (Customer gstLedger : gstLedgers) {
                if (!headNameList.contains(gstLedger.realmGet$gstDutyHead())) {
                    headNameList.add(gstLedger.realmGet$gstDutyHead());
                }
            }
            // Each duty head adds one column. HSN and Taxable stay fixed, and the Total column is
            // added only when at least one head exists.
            int columnCount = 0;
            if (headNameList.size() > 0) {
                columnCount += 1;
                columnCount += headNameList.size();
            }
            columnCount += 2;

            taxTable = new PdfPTable(columnCount);
            taxTable.setWidthPercentage(100);
            taxTable.setPaddingTop(20);

            // Widths are relative. With no duty heads there are 2 columns. With n heads there are
            // n + 3 columns: HSN, Taxable, one per head, and Total. For example, 2 heads give 5
            // columns of 25, 15, 20, 20 and 20. Integer division can leave the sum under 100, as
            // with 8 heads giving 25 + 15 + 8×6.
            int widthArray[] = new int[columnCount];
            if (columnCount == 2) {
                widthArray = new int[]{60, 40};
            } else if (columnCount == 3) {
                widthArray = new int[]{40, 30, 30};
            } else {
                widthArray[0] = 25;
                widthArray[1] = 15;
                for (int i = 2; i < columnCount; i++) {
                    widthArray[i] = 60 / (columnCount - 2);
                }
            }

            taxTable.setWidths(widthArray);
            taxTable.setPaddingTop(20);

            // Header row: HSN/SAC, Taxable, one cell per duty head, and Total.
            PdfPCell hsnCode = ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("HSN/SAC", ShareUtils.getLabelFontSmall()),
                    1, null,
                    0, 0, 0, 0,
                    0, 0), false, false, false, true);
            taxTable.addCell(hsnCode);

            PdfPCell taxableValue = ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Taxable", ShareUtils.getLabelFontSmall()),
                    1, null,
                    0, 0, 0, 0,
                    0, 0), false, false, false, true);
            taxTable.addCell(taxableValue);
            for (String head : headNameList) {
                PdfPCell dummy = ShareUtils.addCell(new Phrase(head, ShareUtils.getLabelFontSmall()),
                        1, null,
                        0, 0, 0, 0,
                        0, 0);
                taxTable.addCell(dummy);
            }

            PdfPCell dummy2 = ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Total", ShareUtils.getLabelFontSmall()),
                    1, null,
                    0, 0, 0, 0,
                    0, 0), false, false, false, true);
            taxTable.addCell(dummy2);

            // Second header row: blank, Value, a Rate/Amount pair under each head, and Tax Amount.
            PdfPCell dummy3 = ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(" ", ShareUtils.getLabelFontSmall()),
                    1, null,
                    0, 0, 0, 0,
                    0, 0), false, false, true, false);
            taxTable.addCell(dummy3);


            PdfPCell dummy4 = ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Value", ShareUtils.getLabelFontSmall()),
                    1, null,
                    0, 0, 0, 0,
                    0, 0), false, false, true, false);
            taxTable.addCell(dummy4);

            for (int i = 0; i < headNameList.size(); i++) {
                PdfPTable childTable = new PdfPTable(2);
                childTable.setWidthPercentage(100);
                PdfPCell dummy4Child = ShareUtils.addCell(new Phrase("Rate", ShareUtils.getLabelFontSmall()),
                        1, null,
                        0, 0, 0, 0,
                        0, 0);

                PdfPCell dummy5Child = ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFontSmall()),
                        1, null,
                        0, 0, 0, 0,
                        0, 0);
                childTable.addCell(dummy4Child);
                childTable.addCell(dummy5Child);
                PdfPCell dummyChild = new PdfPCell(childTable);
                dummyChild.setPadding(0);
                taxTable.addCell(dummyChild);
            }

            PdfPCell taxAmount = ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Tax Amount", ShareUtils.getLabelFontSmall()),
                    1, null,
                    0, 0, 0, 0,
                    0, 0), false, false, true, false);
            taxTable.addCell(taxAmount);
            double totalCharge = 0;
            double totalQuantity = 0;
            double totalItemAmount = 0;
            double totalServiceCharge = 0;
            double totalGoodsCharge = 0;
            double itemAmount, itemQuantity;
            // First pass: totals over every grouped entry, taxable or not. They feed
            // getGstAppropriateValue for each row below.
            for (GstDetailItem gstDetailItem : gstDetailItemList.values()) {
                List<Item> invoiceItemList = gstDetailItem.itemList;
                List<Charge> invoiceChargeList = gstDetailItem.chargeList;
                if (invoiceItemList != null) {
                    for (Item item : invoiceItemList) {
                        itemAmount = item.realmGet$amount();
                        if (itemAmount < 0) {
                            // Negative item amounts and quantities are scaled by getMultiplier().
                            // When it returns -1 they become positive.
                            itemAmount *= getMultiplier();
                        }
                        totalItemAmount += itemAmount;

                        itemQuantity = item.realmGet$accQuantity();
                        if (itemQuantity < 0) {
                            itemQuantity *= getMultiplier();
                        }
                        totalQuantity += itemQuantity;
                    }
                }
                if (invoiceChargeList != null) {
                    for (Charge charge : invoiceChargeList) {
                        double amount = charge.realmGet$amount();
                        if (amount < 0) {
                            amount *= -1;
                        }
                        totalCharge += amount;
                        String typeOfSupply = charge.realmGet$gstTypeOfSupply();
                        // When a charge has no type of supply of its own, use the type from the
                        // ledger found by the charge id. Anything not marked as services,
                        // including an unknown type, counts as goods.
                        if (!Utils.isNotEmpty(typeOfSupply)) {
                            SearchRequest searchRequest = new SearchRequest();
                            searchRequest.useNoiseLessFields = useNoiseLessFields;
                            searchRequest.partyId = charge.getChargeId(useNoiseLessFields);
                            Customer customer = CustomerDao.getByName(realm, searchRequest);
                            if (customer != null)
                                typeOfSupply = customer.realmGet$gstTypeOfSupply();
                        }
                        if (Utils.isNotEmpty(typeOfSupply) &&
                                Constants.GST_TYPE_OF_SUPPLY_SERVICES.equalsIgnoreCase(typeOfSupply)) {
                            totalServiceCharge += amount;
                        } else {
                            totalGoodsCharge += amount;
                        }
                    }
                }
            }
            GstItemAmountDetails gstItemAmountDetails = new GstItemAmountDetails();
            gstItemAmountDetails.totalTaxableItemAmt = totalItemAmount;
            gstItemAmountDetails.totalTaxableChargeAmt = totalCharge;
            gstItemAmountDetails.totalTaxableItemQty = totalQuantity;
            gstItemAmountDetails.totalTaxableServiceChargeAmt = totalServiceCharge;
            gstItemAmountDetails.totalTaxableGoodsChargeAmt = totalGoodsCharge;
            gstItemAmountDetails.useNoiseLessField = useNoiseLessFields;

            double gstValue;
            double gstParentAppropriateValue;
            // Tax per ledger name across all rows. The linked map keeps the order in which names
            // were first met, and the totals row prints them in that order.
            Map<String, Double> taxApplied = new LinkedHashMap();
            double total = 0;
            boolean isTabCreated = false;
            double taxAmountTotal = 0;
            for (GstDetailItem gstDetailItem : gstDetailItemList.values()) {
                GstDetail gstDetail = gstDetailItem.gstDetail;
                if (gstDetail != null) {
                    // A row is printed for goods that are not marked non-GST, or for any entry
                    // whose taxability is TAXABLE. Entries without a GST detail are skipped.
                    if (!gstDetail.realmGet$isNonGstGoods() ||
                            GstSlabRate.TAXABLE.equalsIgnoreCase(gstDetail.realmGet$taxability())) {
                        String hsn = gstDetailItem.hsnCode;
                        List<Item> items = gstDetailItem.itemList;
                        List<Charge> charges = gstDetailItem.chargeList;
                        String mainUnit = "";
                        double totalAmount = 0;
                        double qty = 0;
                        double amount;
                        if (items != null) {
                            for (Item item : items) {
                                amount = item.realmGet$amount();
                                double accQty = item.realmGet$accQuantity();
                                if (amount < 0) {
                                    amount *= getMultiplier();
                                }
                                if (accQty < 0) {
                                    accQty *= getMultiplier();
                                }
                                totalAmount += amount;
                                qty += accQty;
                                if (Utils.isNotEmpty(item.realmGet$mainUnit())) {
                                    mainUnit = item.realmGet$mainUnit();
                                }
                            }
                        }
                        // isService is set only through the ledger fallback, so a charge that
                        // carries its own type leaves it false. isGoods is true only when the
                        // row's charge list is null, not when the list is empty.
                        boolean isService = false;
                        boolean isGoods = false;
                        if (charges != null) {
                            for (Charge charge : charges) {
                                String gstTypeOfSupply = charge.realmGet$gstTypeOfSupply();
                                if (!Utils.isNotEmpty(gstTypeOfSupply)) {
                                    SearchRequest searchRequest = new SearchRequest();
                                    searchRequest.useNoiseLessFields = useNoiseLessFields;
                                    searchRequest.partyId = charge.getChargeId(useNoiseLessFields);
                                    Customer customer = CustomerDao.getByName(realm, searchRequest);
                                    if (customer != null)
                                        gstTypeOfSupply = customer.realmGet$gstTypeOfSupply();
                                    if (Utils.isNotEmpty(gstTypeOfSupply) &&
                                            Constants.GST_TYPE_OF_SUPPLY_SERVICES.equalsIgnoreCase(gstTypeOfSupply)) {
                                        isService = true;
                                    }
                                }
                                amount = charge.realmGet$amount();
                                // This differs from the first pass on purpose or not, so keep it
                                // in mind when editing. A negative charge is flipped only when its
                                // tax is non-negative. A negative charge with a negative tax stays
                                // negative and lowers the row's taxable amount, while the first
                                // pass always counts the charge by its magnitude.
                                if (amount < 0 && charge.realmGet$tax() >= 0) {
                                    amount *= -1;
                                }

                                totalAmount += amount;
                            }
                        } else {
                            isGoods = true;
                        }
                        // The invoice-wide totals from the first pass go in with the row's own
                        // amount and quantity. The value returned is added to the row amount, or
                        // subtracted when getMultiplier() is -1. For example, an amount of 1000
                        // with a value of 50 gives 1050, or 950.
                        gstValue = gstDetailItem.getGstAppropriateValue(realm, (totalAmount), gstItemAmountDetails, invoice.realmGet$charges(), qty, isService, isGoods);
                        if (getMultiplier() == -1) {
                            gstParentAppropriateValue = (totalAmount) - gstValue;
                        } else {
                            gstParentAppropriateValue = (totalAmount) + gstValue;
                        }
                        PdfPCell invoiceItemTable = ShareUtils.addCell(new Phrase(new Chunk(hsn, ShareUtils.getTextFontSmall())),
                                0, null,
                                6, 0, 5, 0,
                                0, 0);
                        taxTable.addCell(invoiceItemTable);

                        invoiceItemTable = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, gstParentAppropriateValue, false), ShareUtils.getTextFontSmall())),
                                2, null,
                                6, 0, 0, 5,
                                0, 0);
                        taxTable.addCell(invoiceItemTable);

                        // A duty head is filled at most once per row, even if several charges or
                        // rate details share it. This list is reset for each row.
                        List<String> addedHead = new ArrayList<>();
                        total += gstParentAppropriateValue;

                        SearchRequest searchRequest = new SearchRequest();
                        double taxValue;
                        double taxTotalPerRow = 0;
                        for (Charge taxId : invoice.realmGet$charges()) {
                            // Charges with a zero amount produce no cell at all in this row.
                            if (taxId.realmGet$amount() == 0)
                                continue;
                            searchRequest.partyId = taxId.getChargeId(useNoiseLessFields);
                            searchRequest.useNoiseLessFields = useNoiseLessFields;
                            Customer ledger = CustomerDao.getByName(realm, searchRequest);
                            PdfPTable childTable = new PdfPTable(2);
                            childTable.setWidthPercentage(100);

                            if (gstDetail.realmGet$stateWiseDetails() != null && gstDetail.realmGet$stateWiseDetails().size() > 0) {
                                // Only the first state-wise detail of the GST detail is used.
                                StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0);
                                if (stateWiseDetail != null) {
                                    // The slab path is taken when a calculation type is set to
                                    // anything other than the on-value type. It is also taken when
                                    // the source is slab-based rates, because an empty calculation
                                    // type then fails the on-value check. An on-value calculation
                                    // type falls through to the flat rate details of the
                                    // state-wise entry.
                                    if (Utils.isNotEmpty(gstDetail.realmGet$calculationType()) || GstDetail.SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(gstDetail.realmGet$sourceOfGstDetails())) {
                                        if (!GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                                            if (gstDetailItem.itemList != null && stateWiseDetail.realmGet$gstSlabRates() != null && stateWiseDetail.realmGet$gstSlabRates().size() > 0) {
                                                // Only the rate of the last item in the row picks
                                                // the slab. Earlier items' rates are overwritten,
                                                // and a row with an empty item list keeps 0.
                                                double itemRate = 0;
                                                for (Item item : gstDetailItem.itemList) {
                                                    itemRate = item.realmGet$rate();
                                                }
                                                List<RateDetail> rateDetails = null;
                                                int count = 0;
                                                // Choose the slab for the row's item rate. Slabs are
                                                // checked in stored order, and the first one whose
                                                // toItemRate is at or above itemRate wins. If none
                                                // matches before the last slab, the last slab is
                                                // used whatever its bound. Example: slabs ending at
                                                // 1000, 2500 and a last one give 2500's slab for a
                                                // rate of 1200 and the last slab for 5000.
                                                for (GstSlabRate gstSlabRate : stateWiseDetail.realmGet$gstSlabRates()) {
                                                    if (count == stateWiseDetail.realmGet$gstSlabRates().size() - 1) {
                                                        if (rateDetails == null) {
                                                            rateDetails = gstSlabRate.realmGet$rateDetails();
                                                        } else {
                                                            if (gstSlabRate.realmGet$toItemRate() >= itemRate) {
                                                                rateDetails = gstSlabRate.realmGet$rateDetails();
                                                            }
                                                        }
                                                        break;
                                                    } else {
                                                        if (gstSlabRate.realmGet$toItemRate() >= itemRate) {
                                                            rateDetails = gstSlabRate.realmGet$rateDetails();
                                                        }
                                                        if (rateDetails != null) {
                                                            break;
                                                        }
                                                        count++;
                                                    }
                                                }
                                                if (rateDetails != null && rateDetails.size() > 0) {
                                                    for (RateDetail rateDetail : rateDetails) {
                                                        String head = Customer.getGstDutyHead(ledger);
                                                        if (ledger != null && Utils.isNotEmpty(head) && head.equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())
                                                                && (!addedHead.contains(rateDetail.realmGet$gstRateDutyHead()))) {
                                                            addedHead.add(rateDetail.realmGet$gstRateDutyHead());
                                                            if (RateDetail.TYPE_QUANTITY.equalsIgnoreCase(rateDetail.realmGet$gstRateValuationType())) {
                                                                if (rateDetail.realmGet$gstRate() != 0) {
                                                                    PdfPCell dummyChild = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + " / " + mainUnit, ShareUtils.getTextFontSmall())),
                                                                            2, null,
                                                                            6, 0, 0, 5,
                                                                            0, 0);
                                                                    childTable.addCell(dummyChild);
                                                                    // A quantity-based tax is the rate per unit times
                                                                    // the row quantity. For example, 5 per unit over 20
                                                                    // units gives 100, and the rate prints with the
                                                                    // row's main unit.
                                                                    taxValue = rateDetail.realmGet$gstRate() * qty;
                                                                } else {
                                                                    PdfPCell dummyChild = ShareUtils.addCell(new Phrase(" "), 2, null,
                                                                            6, 0, 0, 5,
                                                                            0, 0);
                                                                    childTable.addCell(dummyChild);

                                                                    taxValue = 0;
                                                                }
                                                            } else {
                                                                if (rateDetail.realmGet$gstRate() != 0) {
                                                                    PdfPCell dummyChild = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + "%", ShareUtils.getTextFontSmall())), 2, null,
                                                                            6, 0, 0, 5,
                                                                            0, 0);
                                                                    childTable.addCell(dummyChild);
                                                                    // A percentage tax applies to the taxable value,
                                                                    // which already includes the adjustment from
                                                                    // getGstAppropriateValue. For example, 9% of 1050
                                                                    // gives 94.5 before rounding.
                                                                    taxValue = (rateDetail.realmGet$gstRate() / 100) * gstParentAppropriateValue;
                                                                } else {
                                                                    PdfPCell dummyChild = ShareUtils.addCell(new Phrase(" "), 2, null,
                                                                            6, 0, 0, 5,
                                                                            0, 0);
                                                                    childTable.addCell(dummyChild);
                                                                    taxValue = 0;
                                                                }
                                                            }
                                                            // Round each head's tax by the tax-digit setting
                                                            // before adding it. The row total, the ledger totals
                                                            // and the grand total are then sums of the printed,
                                                            // rounded figures.
                                                            taxValue = Utils.roundOffDataEntryDigitsAsPerSettingForTaxes(context, NF, taxValue);
                                                            taxTotalPerRow += taxValue;
                                                            PdfPCell dummyChild = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, taxValue), ShareUtils.getTextFontSmall())), 2, null,
                                                                    6, 0, 0, 5,
                                                                    0, 0);
                                                            childTable.addCell(dummyChild);
                                                            dummyChild = new PdfPCell(childTable);
                                                            dummyChild.setPadding(0);
                                                            taxTable.addCell(dummyChild);

                                                            // The same ledger name may come up in many rows, so
                                                            // its amounts add up here rather than replace each
                                                            // other.
                                                            if (taxApplied.get(ledger.realmGet$name()) != null) {
                                                                taxApplied.put(ledger.realmGet$name(), taxApplied.get(ledger.realmGet$name()) + taxValue);
                                                            } else {
                                                                taxApplied.put(ledger.realmGet$name(), taxValue);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Skip the flat-rate block below for this charge, even
                                            // when no slab or duty head matched. Without this, a
                                            // slab-based row could also print flat-rate cells and
                                            // count its tax twice.
                                            continue;
                                        }
                                    }
                                    if (stateWiseDetail.realmGet$rateDetails() != null && stateWiseDetail.realmGet$rateDetails().size() > 0) {
                                        List<RateDetail> rateDetails = stateWiseDetail.realmGet$rateDetails();
                                        if (Utils.isNotEmpty(rateDetails)) {
                                            for (RateDetail rateDetail : rateDetails) {
                                                String head = Customer.getGstDutyHead(ledger);
                                                if (ledger != null && Utils.isNotEmpty(head) && (head.equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())
                                                        && (!addedHead.contains(rateDetail.realmGet$gstRateDutyHead())))) {
                                                    addedHead.add(rateDetail.realmGet$gstRateDutyHead());
                                                    if (RateDetail.TYPE_QUANTITY.equalsIgnoreCase(rateDetail.realmGet$gstRateValuationType())) {
                                                        // In the flat path, a quantity-based rate is applied
                                                        // only when it equals this charge's tax value.
                                                        // Otherwise the cell is left blank and the tax is 0.
                                                        // The slab path instead applies any non-zero rate.
                                                        if (rateDetail.realmGet$gstRate() == taxId.realmGet$tax()) {
                                                            PdfPCell dummyChild = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + " / " + mainUnit, ShareUtils.getTextFontSmall())),
                                                                    2, null, 6, 0, 0, 5,
                                                                    0, 0);
                                                            childTable.addCell(dummyChild);
                                                            taxValue = rateDetail.realmGet$gstRate() * qty;
                                                        } else {
                                                            PdfPCell dummyChild = ShareUtils.addCell(new Phrase(" "), 2, null, 6, 0, 0, 5,
                                                                    0, 0);
                                                            childTable.addCell(dummyChild);
                                                            taxValue = 0;
                                                        }
                                                    } else {
                                                        if (rateDetail.realmGet$gstRate() != 0) {
                                                            PdfPCell dummyChild = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + "%", ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5,
                                                                    0, 0);
                                                            childTable.addCell(dummyChild);
                                                            taxValue = (rateDetail.realmGet$gstRate() / 100) * gstParentAppropriateValue;
                                                        } else {
                                                            PdfPCell dummyChild = ShareUtils.addCell(new Phrase(" "), 2, null, 6, 0, 0, 5,
                                                                    0, 0);
                                                            childTable.addCell(dummyChild);
                                                            taxValue = 0;
                                                        }
                                                    }
                                                    taxValue = Utils.roundOffDataEntryDigitsAsPerSettingForTaxes(context, NF, taxValue);
                                                    taxTotalPerRow += taxValue;
                                                    PdfPCell dummyChild = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, taxValue, false), ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5,
                                                            0, 0);
                                                    childTable.addCell(dummyChild);
                                                    dummyChild = new PdfPCell(childTable);
                                                    dummyChild.setPadding(0);
                                                    taxTable.addCell(dummyChild);

                                                    if (taxApplied.get(ledger.realmGet$name()) != null) {
                                                        taxApplied.put(ledger.realmGet$name(), taxApplied.get(ledger.realmGet$name()) + taxValue);
                                                    } else {
                                                        taxApplied.put(ledger.realmGet$name(), taxValue);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // With no state-wise details, each non-zero charge gets an empty
                                // rate and amount pair. This keeps the row's cell count in step
                                // with the columns.
                                PdfPCell dummyChild = ShareUtils.addCell(new Phrase(" "), 2, null, 6, 0, 0, 5,
                                        0, 0);
                                childTable.addCell(dummyChild);

                                dummyChild = ShareUtils.addCell(new Phrase(" "), 2, null, 6, 0, 0, 5,
                                        0, 0);
                                childTable.addCell(dummyChild);

                                dummyChild = new PdfPCell(childTable);
                                dummyChild.setPadding(0);
                                taxTable.addCell(dummyChild);
                            }

                        }
                        // The Tax Amount cell of the row is the sum of its rounded head taxes. It
                        // also goes into the grand total shown at the end of the table.
                        taxAmountTotal += taxTotalPerRow;
                        invoiceItemTable = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedNumberWithCurrency(context, taxTotalPerRow, false), ShareUtils.getTextFontSmall())),
                                2, null,
                                6, 0, 0, 5,
                                0, 0);
                        taxTable.addCell(invoiceItemTable);
                        isTabCreated = true;
                    }
                }
            }
            PdfPCell invoiceItemTable = ShareUtils.addCell(new Phrase(new Chunk("Total", ShareUtils.getTextFontSmall())),
                    2, null,
                    6, 0, 0, 5,
                    0, 0);
            taxTable.addCell(invoiceItemTable); // HSN total dummy

            invoiceItemTable = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, total, false), ShareUtils.getTextFontSmall())), 2, null,
                    6, 0, 0, 5,
                    0, 0);
            taxTable.addCell(invoiceItemTable);
            // totalTax is reset and rebuilt on every call, so it reflects only the most recent
            // table.
            totalTax = 0;
            for (Double tax : taxApplied.values()) {
                totalTax += tax;
                PdfPTable childTable = new PdfPTable(2);
                childTable.setWidthPercentage(100);
                PdfPCell totalChild1 = ShareUtils.addCell(new Phrase(" "), 2, null,
                        6, 0, 0, 5,
                        0, 0);
                childTable.addCell(totalChild1);
                totalChild1 = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedNumberWithCurrency(context, tax, false), ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5,
                        0, 0);
                childTable.addCell(totalChild1);
                PdfPCell dummyChild = new PdfPCell(childTable);
                dummyChild.setPadding(0);
                taxTable.addCell(dummyChild);
            }
            invoiceItemTable = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedNumberWithCurrency(context, taxAmountTotal, false), ShareUtils.getTextFontSmall())), 2, null,
                    6, 0, 0, 5,
                    0, 0);
            taxTable.addCell(invoiceItemTable);
            // If no row qualified, return null rather than a table that holds only headers.
            // Callers must handle null here, just as they must when the grouped list is empty.
            if (!isTabCreated) {
                taxTable = null;
            }
        }
        return taxTable;
    }
}
