package in.elveza.activity;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import in.elveza.dao.CustomerDao;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.GstDetailItem;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.GstSlabRate;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.RateDetail;
import in.elveza.pojo.realm.StateWiseDetail;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the invoice being shown and the GST data used to build its tax summary table for the PDF.
 */
public class InvoiceItemDetailActivity extends ActivityBase implements ShareView.OnSharePrintClicked, CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack {
    private Invoice invoice;
    private List<Customer> gstLedgers = new ArrayList<>();
    /**
     * Set by taxTableFormat to the sum of the per-ledger tax totals.
     */
    private double totalTax = 0;
    private boolean useNoiseLessFields = false;
    private Realm realm;
    /**
     * Insertion order is kept, and each entry becomes one body row of the tax table in that order.
     */
    private Map<String, GstDetailItem> gstDetailItemList = new LinkedHashMap<>();

    // Builds the GST tax summary table for the invoice PDF, one row per HSN/SAC with tax per duty head.
    private PdfPTable taxTableFormat() throws DocumentException {
        // Returns null when there are no HSN rows, so callers must handle a null table.
        if (gstDetailItemList != null && gstDetailItemList.size() > 0) {
            List<String> dutyHeads = new ArrayList<>();
            for (Customer gstLedger : gstLedgers) {
                // Each duty head is collected once, in ledger order. This check is case-sensitive,
                // while matching against rate details below ignores case.
                if (!dutyHeads.contains(gstLedger.realmGet$gstDutyHead())) {
                    dutyHeads.add(gstLedger.realmGet$gstDutyHead());
                }
            }
            int count = 0;
            // One column per duty head plus the Tax Amount column. With no duty heads there are no
            // tax columns at all.
            if (dutyHeads.size() > 0)
                count = 0 + dutyHeads.size() + 1;

            // Two more columns for HSN/SAC and Taxable.
            int size = count + 2;
            PdfPTable table = new PdfPTable(size);
            table.setWidthPercentage(100);
            table.setPaddingTop(20);
            int i = 2;
            int[] widths = new int[size];
            if (size == 2) {
                widths = new int[]{60, 40};
            } else if (size == 3) {
                widths = new int[]{40, 30, 30};
            } else {
                widths[0] = 25;
                widths[1] = 15;
                while (i < size) {
                    // The remaining 60 is split evenly with integer division. Widths are relative,
                    // so a remainder only rescales them. Example: 3 duty heads give size 6 and
                    // four columns of 15; 5 duty heads give 60/7 = 8 each, totalling 96.
                    widths[i] = 60 / (size - 2);
                    i++;
                }
            }
            table.setWidths(widths);
            table.setPaddingTop(20);
            // creating hsn and taxable value cell
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("HSN/SAC", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0), false, false, false, true));
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Taxable", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0), false, false, false, true));

            // creating duty head cell
            for (String dutyHead : dutyHeads) {
                table.addCell(ShareUtils.addCell(new Phrase(dutyHead, ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0));
            }
            // creating total cell
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Total", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0), false, false, false, true));
            // blank cell
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(" ", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0), false, false, true, false));
            //Value cell
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Value", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0), false, false, true, false));
            // rate and amount label cells for each duty head
            for (int tax = 0; tax < dutyHeads.size(); tax++) {
                PdfPTable newBoxTable = new PdfPTable(2);
                newBoxTable.setWidthPercentage(100);
                newBoxTable.addCell(ShareUtils.addCell(new Phrase("Rate", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0));
                newBoxTable.addCell(ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0));
                // A nested two-column table puts Rate and Amount under a single duty head column.
                PdfPCell taxItemLable = new PdfPCell(newBoxTable);
                taxItemLable.setPadding(0);
                table.addCell(taxItemLable);
            }
            // Tax Amount cell
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Tax Amount", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0), false, false, true, false));

            String negativeAppropriate = "";
            String positiveAppropriate = "";
            double totalCharges = 0;
            // This first pass over the charges works out the total to apportion and which target
            // it goes to.
            for (Charge charge : invoice.realmGet$charges()) {
                SearchRequest searchRequest = new SearchRequest();
                searchRequest.partyId = charge.getChargeId(useNoiseLessFields);
                searchRequest.useNoiseLessFields = useNoiseLessFields;
                Customer customer = CustomerDao.getByName(realm, searchRequest);
                if (charge.realmGet$tax() < 0) {
                    if (customer != null && customer.realmGet$gstAppropriateTo() != null
                            && (customer.realmGet$appropriateFor() == null
                            || !"Not Applicable".equalsIgnoreCase(customer.realmGet$appropriateFor()))) {
                        // When several ledgers qualify, the last one wins.
                        negativeAppropriate = customer.realmGet$gstAppropriateTo();
                    }
                    double value = charge.realmGet$amount();
                    // Negative-tax charges always count as reductions, whatever sign is stored.
                    if (value > 0)
                        value = value * -1;
                    totalCharges += value;

                } else {
                    if (customer != null && customer.realmGet$gstAppropriateTo() != null
                            && (customer.realmGet$appropriateFor() == null
                            || !"Not Applicable".equalsIgnoreCase(customer.realmGet$appropriateFor()))) {
                        List<GstDetail> gstDetails = Customer.getGstDetails(customer);
                        if (!Utils.isNotEmpty(customer.realmGet$gstDutyHead())) {
                            // Only charges whose ledger has no duty head, and either has GST off
                            // or has no GST details, count as positive apportionable charges. Tax
                            // ledgers themselves are left out.
                            if (!customer.realmGet$gstApplicable() || gstDetails == null || gstDetails.size() == 0) {
                                positiveAppropriate = customer.realmGet$gstAppropriateTo();
                                totalCharges += charge.realmGet$amount();
                            }
                        }
                    }
                }
            }
            // These totals are the denominators for the apportionment shares below.
            double totalItemAmount = 0.0d;
            double totalChargesAmount = 0.0d;
            for (GstDetailItem gstDetailItem : gstDetailItemList.values()) {
                List<Item> items = gstDetailItem.itemList;
                List<Charge> charges = gstDetailItem.chargeList;
                if (items != null) {
                    for (Item item : items) {
                        double value = item.realmGet$amount();
                        // Negative item amounts are scaled by getMultiplier(). The per-row loop
                        // uses the same rule, so each row's share is measured against a matching
                        // total.
                        if (value < 0)
                            value = value * getMultiplier();
                        totalItemAmount += value;
                    }
                }
                if (charges != null) {
                    for (Charge charge : charges) {
                        double value = charge.realmGet$amount();
                        // Charges are summed as absolute values.
                        if (value < 0)
                            value = value * -1;
                        totalChargesAmount += value;

                    }
                }
            }

            Map<String, Double> dutyHeadWiseTaxAmount = new LinkedHashMap<String, Double>();
            double totalAmount = 0.0d;
            double totalTaxAmount = 0.0d;
            for (GstDetailItem gstDetailItem : gstDetailItemList.values()) {
                // One body row per GstDetailItem.
                table.addCell(ShareUtils.addCell(new Phrase(new Chunk(gstDetailItem.hsnCode, ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 6, 0, 5, 0, 0, 0));
                String mainUnit = "";
                double amount = 0;
                double qty = 0.0d;
                List<Item> items = gstDetailItem.itemList;
                List<Charge> charges = gstDetailItem.chargeList;
                if (items != null) {
                    for (Item item : items) {
                        double value = item.realmGet$amount();
                        double quantity = item.realmGet$accQuantity();
                        if (value < 0)
                            value = value * getMultiplier();
                        if (quantity < 0)
                            quantity = quantity * getMultiplier();
                        amount += value;
                        qty += quantity;

                        // The last non-empty unit wins and is used in quantity-rate labels.
                        if (Utils.isNotEmpty(item.realmGet$mainUnit()))
                            mainUnit = item.realmGet$mainUnit();
                    }
                }
                // True only for rows without a charge list, so "Goods" apportionment skips rows
                // built from charges.
                boolean others = true;
                double amnt = 0.0d;
                if (charges != null) {
                    others = false;
                    for (Charge charge1 : charges) {
                        amnt = charge1.realmGet$amount();
                        // Row charge amounts are made positive only for non-negative-tax charges;
                        // negative-tax charges keep their sign.
                        if (amnt < 0 && charge1.realmGet$tax() >= 0)
                            amnt = amnt * -1;

                        amount += amnt;
                    }
                }
                Double berkerage = 0.0d;
                if (totalCharges < 0 && Utils.isNotEmpty(negativeAppropriate)) {
                    if (negativeAppropriate.equalsIgnoreCase("Both")) {
                        // Spreads the negative charge total by the row's share of all items plus
                        // charges. Example: a row of 400, with items of 900 and charges of 100,
                        // and -50 to spread, gives 400/1000 × -50 = -20, so the taxable value
                        // becomes 380. A zero denominator yields NaN or Infinity, since double
                        // division does not throw.
                        berkerage = amount / (totalItemAmount + totalChargesAmount);
                        berkerage = berkerage * totalCharges;
                        amount += berkerage;
                    } else if (negativeAppropriate.equalsIgnoreCase("Goods")) {
                        if (others) {
                            // The share is measured against the item total alone, because only
                            // goods rows take part.
                            berkerage = amount / totalItemAmount;
                            berkerage = berkerage * totalCharges;
                            amount += berkerage;
                        }

                    }
                } else {
                    // Reached when the charge total is not negative or no negative ledger named a
                    // target. Positive charges then follow positiveAppropriate.
                    if (Utils.isNotEmpty(positiveAppropriate)) {
                        if (positiveAppropriate.equalsIgnoreCase("Both")) {
                            berkerage = amount / (totalItemAmount + totalChargesAmount);
                            berkerage = berkerage * totalCharges;
                            amount += berkerage;
                        } else if (positiveAppropriate.equalsIgnoreCase("Goods")) {
                            if (others) {
                                berkerage = amount / (totalItemAmount);
                                berkerage = berkerage * totalCharges;
                                amount += berkerage;
                            }

                        } else if (positiveAppropriate.equalsIgnoreCase("Services")) {
                            // "Services" adds the whole charge total to every row, not a share.
                            amount += totalCharges;
                        }

                    }
                }
                table.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, amount, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                totalAmount += amount;
                // A snapshot of the apportioned taxable value, used for percent tax in the slab
                // path.
                double itemTaxableAmount = amount;
                List<String> appliedTaxDutyHead = new ArrayList<>();
                double totalItemTaxAmount = 0.0d;
                SearchRequest searchRequest = new SearchRequest();
                // Every invoice charge is tried as a tax ledger. A cell is added only when its
                // duty head matches a rate detail not yet applied to this row, or as a blank pair
                // when the row has no state-wise GST detail.
                for (Charge charge : invoice.realmGet$charges()) {
                    searchRequest.partyId = charge.getChargeId(useNoiseLessFields);
                    searchRequest.useNoiseLessFields = useNoiseLessFields;
                    Customer customer = CustomerDao.getByName(realm, searchRequest);
                    GstDetail gstDetail = gstDetailItem.gstDetail;
                    // A fresh inner table per charge, so each tax cell holds one rate/amount pair.
                    PdfPTable PdfPTableItem = new PdfPTable(2);
                    PdfPTableItem.setWidthPercentage(100);
                    if (gstDetail != null && gstDetail.realmGet$stateWiseDetails() != null && gstDetail.realmGet$stateWiseDetails().size() > 0) {
                        // Only the first state-wise detail is used.
                        StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0);
                        if (stateWiseDetail != null) {
                            // A non-null type other than "on value" uses item-rate slabs. A null
                            // or on-value type falls through to the flat rate details.
                            if (gstDetail.realmGet$calculationType() != null && !GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                                if (gstDetailItem.itemList != null) {
                                    if (stateWiseDetail.realmGet$gstSlabRates() != null && stateWiseDetail.realmGet$gstSlabRates().size() > 0) {
                                        double itemRate = 0;
                                        // Keeps the last item's rate, so a row with several items
                                        // is slabbed by its last item.
                                        for (Item item : gstDetailItem.itemList) {
                                            itemRate = item.realmGet$rate();
                                        }

                                        int counter = 0;
                                        List<RateDetail> rateDetails = null;
                                        // Picks the first slab whose upper item rate reaches the
                                        // row's rate, otherwise the last slab. Example: with slabs
                                        // up to 1000 and up to 5000, a rate of 1500 picks the
                                        // second slab, and a rate of 8000 also ends on the last
                                        // slab.
                                        for (GstSlabRate gstSlabRate : stateWiseDetail.realmGet$gstSlabRates()) {
                                            if (counter == (stateWiseDetail.realmGet$gstSlabRates().size() - 1)) {
                                                if (rateDetails == null)
                                                    rateDetails = gstSlabRate.realmGet$rateDetails();
                                                else {
                                                    if (gstSlabRate.realmGet$toItemRate() >= itemRate)
                                                        rateDetails = gstSlabRate.realmGet$rateDetails();
                                                }
                                                break;
                                            }
                                            if (gstSlabRate.realmGet$toItemRate() >= itemRate)
                                                rateDetails = gstSlabRate.realmGet$rateDetails();
                                            if (rateDetails != null)
                                                break;
                                            counter++;
                                        }
                                        if (rateDetails != null && rateDetails.size() > 0) {
                                            for (RateDetail rateDetail : rateDetails) {
                                                if (customer != null && customer.realmGet$gstDutyHead() != null && customer.realmGet$gstDutyHead().equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())) {
                                                    // Each duty head is taxed once per row, even if
                                                    // several charges share it.
                                                    if (!appliedTaxDutyHead.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                                        appliedTaxDutyHead.add(rateDetail.realmGet$gstRateDutyHead());
                                                        double amt = 0.0d;
                                                        // Quantity rates multiply by the row quantity and
                                                        // show per main unit. Other rates are a percent of
                                                        // the taxable value. Example: 18% on 380 gives
                                                        // 68.40, and 2 per unit on 50 units gives 100.
                                                        if (RateDetail.TYPE_QUANTITY.equalsIgnoreCase(rateDetail.realmGet$gstRateValuationType())) {
                                                            if (rateDetail.realmGet$gstRate() != 0) {
                                                                PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + " / " + mainUnit, ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                                                                amt = amt + (rateDetail.realmGet$gstRate() * qty);
                                                            } else {
                                                                // A zero rate leaves the rate blank but still adds a
                                                                // 0 amount cell.
                                                                PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                                                            }
                                                        } else {
                                                            if (rateDetail.realmGet$gstRate() != 0) {
                                                                PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + "%", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                                                                amt = amt + ((rateDetail.realmGet$gstRate() / 100) * itemTaxableAmount);
                                                            } else {
                                                                PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                                                            }
                                                        }
                                                        totalTaxAmount = totalTaxAmount + amt;
                                                        totalItemTaxAmount = totalItemTaxAmount + amt;
                                                        PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, amt), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                                                        PdfPCell taxItem = new PdfPCell(PdfPTableItem);
                                                        taxItem.setPadding(0);
                                                        table.addCell(taxItem);
                                                        // Totals are keyed by ledger name, not duty head.
                                                        // Their first-seen order sets the column order of
                                                        // the totals row.
                                                        if (dutyHeadWiseTaxAmount.get(customer.realmGet$name()) != null) {
                                                            amt = amt + dutyHeadWiseTaxAmount.get(customer.realmGet$name());
                                                            dutyHeadWiseTaxAmount.put(customer.realmGet$name(), amt);
                                                        } else {
                                                            dutyHeadWiseTaxAmount.put(customer.realmGet$name(), amt);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }


                            } else if (stateWiseDetail.realmGet$rateDetails() != null && stateWiseDetail.realmGet$rateDetails().size() > 0) {
                                List<RateDetail> rateDetails = stateWiseDetail.realmGet$rateDetails();
                                if (rateDetails != null && rateDetails.size() > 0) {
                                    for (RateDetail rateDetail : rateDetails) {
                                        if (customer != null && customer.realmGet$gstDutyHead() != null && customer.realmGet$gstDutyHead().equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())) {
                                            if (!appliedTaxDutyHead.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                                appliedTaxDutyHead.add(rateDetail.realmGet$gstRateDutyHead());
                                                double amt = 0.0d;
                                                if (RateDetail.TYPE_QUANTITY.equalsIgnoreCase(rateDetail.realmGet$gstRateValuationType())) {
                                                    // In the flat-rate path, a quantity rate applies
                                                    // only when it equals the charge's own tax value.
                                                    // Otherwise the rate is blank and the amount is 0.
                                                    if (rateDetail.realmGet$gstRate() == charge.realmGet$tax()) {
                                                        PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + " / " + mainUnit, ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                                                        amt = amt + (rateDetail.realmGet$gstRate() * qty);
                                                    } else {
                                                        PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                                                    }
                                                } else {
                                                    if (rateDetail.realmGet$gstRate() != 0) {
                                                        PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + "%", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                                                        // amount equals itemTaxableAmount here, since it is
                                                        // not changed after the snapshot.
                                                        amt = amt + ((rateDetail.realmGet$gstRate() / 100) * amount);
                                                    } else {
                                                        PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                                                    }
                                                }
                                                totalTaxAmount = totalTaxAmount + amt;
                                                totalItemTaxAmount = totalItemTaxAmount + amt;
                                                PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, amt, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                                                PdfPCell taxItem = new PdfPCell(PdfPTableItem);
                                                taxItem.setPadding(0);
                                                table.addCell(taxItem);
                                                if (dutyHeadWiseTaxAmount.get(customer.realmGet$name()) != null) {
                                                    amt = amt + dutyHeadWiseTaxAmount.get(customer.realmGet$name());
                                                    dutyHeadWiseTaxAmount.put(customer.realmGet$name(), amt);
                                                } else {
                                                    dutyHeadWiseTaxAmount.put(customer.realmGet$name(), amt);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                        PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));

                        PdfPCell taxItem = new PdfPCell(PdfPTableItem);
                        taxItem.setPadding(0);
                        table.addCell(taxItem);
                    }

                }

                // The row's tax across all applied duty heads.
                table.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, totalItemTaxAmount, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));

            }
            // creating totals row
            table.addCell(ShareUtils.addCell(new Phrase(new Chunk("Total", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
            table.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, totalAmount, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
            // Reset before summing, so repeated calls do not add to an earlier result.
            totalTax = 0d;
            for (Double amount : dutyHeadWiseTaxAmount.values()) {
                totalTax = totalTax + amount;
                PdfPTable PdfPTableItem = new PdfPTable(2);
                PdfPTableItem.setWidthPercentage(100);
                // A blank rate beside each ledger's total amount keeps the Rate/Amount layout.
                PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                PdfPTableItem.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, amount, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                PdfPCell taxItem = new PdfPCell(PdfPTableItem);
                taxItem.setPadding(0);
                table.addCell(taxItem);
            }
            table.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, totalTaxAmount, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
            return table;
        }
        return null;
    }
}
