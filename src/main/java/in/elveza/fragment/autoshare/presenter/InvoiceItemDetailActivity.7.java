package in.elveza.fragment.autoshare.presenter;

import android.util.Pair;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.fragment.EInvoiceCancelledBottomSheetFragment;
import in.elveza.fragment.InvoiceAutoShareInfoBottomSheetFragment;
import in.elveza.fragment.autoshare.presenter.autosharebottomsheet.InvoiceAutoShareBottomSheet;
import in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidget;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.GstDetailItem;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.BatchAllocation;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.RateDetail;
import in.elveza.pojo.realm.StateWiseDetail;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.GetPaymentLinkDialog;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

/**
 * Shows Items details.
 **/

public class InvoiceItemDetailActivity extends ActivityBase implements CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack, InvoiceAutoShareInfoBottomSheetFragment.ActionLayoutCallback, ImageUtils.OnFileDownload, InvoiceAutoShareBottomSheet.Callback, InvoiceAutoShareStatusWidget.ActionCallback, EInvoiceCancelledBottomSheetFragment.Listener {

    private CompanyObject currentCompany;
    private Realm realm;
    private Invoice invoice;
    private List<Customer> gstLedgers = new ArrayList<>();
    private String marksNo;
    private String packageNo;
    private boolean isGst = false;
    private Map<String, GstDetailItem> gstDetailItemList = new LinkedHashMap<>();
    private boolean useNoiseLessFields = false;
    private Map<String, String> customerNameMap = new LinkedHashMap<>();
    private Map<String, String> inventoryNameMap = new LinkedHashMap<>();
    private boolean isInternational = false;
    /**
     * Builds the item table in this order: header, one row per item, spacer rows, an item subtotal
     * row, additional ledger rows, charge rows, and a final Total row. Every row must add exactly
     * numberOfColumn cells, because PdfPTable wraps cells into rows by count and one missing or
     * extra cell shifts every later cell. Each optional data cell is therefore guarded by the same
     * flag that added its column. Calling it also rebuilds gstDetailItemList from the items and
     * charges it renders.
     */
    public PdfPTable invoiceItemChargePdfFormat(List<Item> itemList, List<Charge> chargeList, String totalStringPdf) throws DocumentException {
        PdfPTable pdfPTable;
        PdfPCell imageCell;
        int numberOfColumn;

        Phrase expPhrase;

        int slNo = 1;

        double total = 0;
        String unit = "";
        boolean isSameUnit = true;

        // With no invoice, isGst alone never opens the HSN/SAC and tax rate columns.
        if(invoice == null) {
            isGst = false;
        }

        if (currentCompany == null) {
            currentCompany = CompanyObject.getCurrCompany(context);
        }

        boolean showGstTax = false;
        boolean showHsnSac = false;
        boolean showDiscount = true;
        boolean showPartNo = false;

        if(currentCompany != null) {
            // The invoice-share key overrides the general key, and the general key's value is its
            // default. The same two-step lookup applies to HSN/SAC and part no. below.
            showGstTax = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_gst_tax_settings", false);
            showGstTax = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_gst_tax_settings", showGstTax);

            showHsnSac = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_hsn_sac_settings", false);
            showHsnSac = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_hsn_sac_settings", showHsnSac);

            showPartNo = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_show_part_no_Setting", false);
            showPartNo = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_show_part_no_Setting", showPartNo);

            // Discount has a single key and defaults to shown.
            showDiscount = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_show_discount_setting", true);
        }

        // Rebuilt on every call, so regenerating the table does not keep groups from an earlier
        // run.
        gstDetailItemList = new LinkedHashMap<>();

        // Sr No., Description, Quantity, Rate, per and Amount are always shown
        numberOfColumn = 6;

        // These counters only ever hold 0 or 1. Later rows use them as flags to decide whether to
        // add a placeholder cell in the marks and package columns.
        int marksNoColumn = 0, packageColumn = 0;
        if(Utils.isNotEmpty(marksNo)) {
            numberOfColumn++;
            marksNoColumn++;
        }
        if(Utils.isNotEmpty(packageNo)) {
            numberOfColumn++;
            packageColumn++;
        }

        if(showPartNo) {
            numberOfColumn++;
        }

        if(showDiscount) {
            numberOfColumn++;
        }

        // Example: the 6 fixed columns plus discount, HSN/SAC and GST rate give 9 columns. The
        // same flags decide the header and data cells below.
        if(isGst || showHsnSac) {
            if(showGstTax) {
                numberOfColumn = numberOfColumn + 2;
            } else {
                numberOfColumn++;
            }
        }

        // The width array's length must equal numberOfColumn. setWidths throws DocumentException
        // when the counts differ.
        Pair<int[], Integer> columnWidthData = getColumnWidths(numberOfColumn);

        pdfPTable = new PdfPTable(numberOfColumn);
        pdfPTable.setWidthPercentage(100);
        pdfPTable.setWidths(columnWidthData.first);

        pdfPTable.setPaddingTop(20);

        //header
        Phrase headerPhrase = new Phrase("Sr\nNo.", ShareUtils.getLabelFontSmall());
        // Header cells must follow the same order as the data cells in each row. The order is Sr
        // No., marks, packages, description, HSN/SAC, tax rate, part no., quantity, rate, per,
        // discount, amount.
        PdfPCell headerCell = ShareUtils.addCell(headerPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 5, 0, 0);

        pdfPTable.addCell(headerCell);
        if(Utils.isNotEmpty(marksNo)) {
            Phrase headerMarksNoPhrase = new Phrase("Marks & Nos./\nContainer No.", ShareUtils.getLabelFontSmall());
            PdfPCell headerMarksNoCell = ShareUtils.addCell(headerMarksNoPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 5, 0, 0);

            pdfPTable.addCell(headerMarksNoCell);
        }
        if(Utils.isNotEmpty(packageNo)) {
            Phrase headerPackageNoPhrase = new Phrase("Nos. & \nKind of Pkgs.", ShareUtils.getLabelFontSmall());
            PdfPCell headerPackageNoCell = ShareUtils.addCell(headerPackageNoPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 5, 0, 0);

            pdfPTable.addCell(headerPackageNoCell);
        }

        Phrase headerItemPhrase = new Phrase("Description of Goods/Services", ShareUtils.getLabelFontSmall());
        PdfPCell headerItemCell = ShareUtils.addCell(headerItemPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);

        pdfPTable.addCell(headerItemCell);

        if(isGst || showHsnSac) {
            Phrase headerHsnPhrase = new Phrase("HSN/SAC", ShareUtils.getLabelFontSmall());
            PdfPCell headerHsnCell = ShareUtils.addCell(headerHsnPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);

            pdfPTable.addCell(headerHsnCell);

            if(showGstTax) {
                String headerTaxText = "GST\nRate";
                if(isInternational) {
                    headerTaxText = "Tax\nRate";
                }
                Phrase headerRatePhrase = new Phrase(headerTaxText, ShareUtils.getLabelFontSmall());
                PdfPCell headerRateCell = ShareUtils.addCell(headerRatePhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);

                pdfPTable.addCell(headerRateCell);
            }
        }

        if(showPartNo) {
            Phrase headerPartNoPhrase = new Phrase("Part No.", ShareUtils.getLabelFontSmall());
            PdfPCell headerPartNoCell = ShareUtils.addCell(headerPartNoPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);

            pdfPTable.addCell(headerPartNoCell);
        }

        Phrase headerQuantityPhrase = new Phrase("Quantity", ShareUtils.getLabelFontSmall());
        PdfPCell headerQuantityCell = ShareUtils.addCell(headerQuantityPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);

        pdfPTable.addCell(headerQuantityCell);

        Phrase headerRatePhrase = new Phrase("Rate", ShareUtils.getLabelFontSmall());
        PdfPCell headerRateCell = ShareUtils.addCell(headerRatePhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);

        pdfPTable.addCell(headerRateCell);

        Phrase headerUnitPhrase = new Phrase("per", ShareUtils.getLabelFontSmall());
        PdfPCell headerUnitCell = ShareUtils.addCell(headerUnitPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);

        pdfPTable.addCell(headerUnitCell);

        if(showDiscount) {
            Phrase headerDiscPhrase = new Phrase("Disc. %", ShareUtils.getLabelFontSmall());
            PdfPCell headerDiscCell = ShareUtils.addCell(headerDiscPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);

            pdfPTable.addCell(headerDiscCell);
        }

        Phrase headerAmtPhrase = new Phrase("Amount", ShareUtils.getLabelFontSmall());
        PdfPCell headerAmtCell = ShareUtils.addCell(headerAmtPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);

        pdfPTable.addCell(headerAmtCell);


        if(itemList != null && itemList.size() > 0) {
            // items iteration
            for (Item i : itemList) {
                imageCell = ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(slNo), ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                pdfPTable.addCell(ShareUtils.setNilBorder(imageCell, false, false, true, true));

                //adding table data

                if(Utils.isNotEmpty(i.realmGet$marksNo())) {
                    // A value of "0" counts as no marks and renders as a blank cell.
                    if("0".equalsIgnoreCase(i.realmGet$marksNo())) {
                        if(marksNoColumn != 0) {
                            expPhrase = new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall()));
                            pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(expPhrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                        }
                    } else {
                        expPhrase = new Phrase(new Chunk(String.valueOf(i.realmGet$marksNo()), ShareUtils.getTextFontSmall()));
                        pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(expPhrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                    }
                } else {
                    if(marksNoColumn != 0) {
                        expPhrase = new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall()));
                        pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(expPhrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                    }
                }

                if(Utils.isNotEmpty(i.realmGet$packageNo())) {
                    if("0".equalsIgnoreCase(i.realmGet$packageNo())) {
                        if(packageColumn != 0) {
                            expPhrase = new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall()));
                            pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(expPhrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                        }
                    } else {
                        expPhrase = new Phrase(new Chunk(String.valueOf(i.realmGet$packageNo()), ShareUtils.getTextFontSmall()));
                        pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(expPhrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                    }
                } else {
                    if(packageColumn != 0) {
                        expPhrase = new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall()));
                        pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(expPhrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                    }
                }

                Phrase itemPhrase = new Phrase();
                slNo++;
                double itemAmount = i.realmGet$amount();

                // Only negative amounts pass through the multiplier; positive ones are kept as
                // they are. The subtotal adds up the adjusted values.
                if (itemAmount < 0) {
                    itemAmount = itemAmount * getMultiplier();
                }
                total += itemAmount;
                //Item Desc
                String itemId = i.realmGet$id();
                if(useNoiseLessFields && Utils.isNotEmpty(inventoryNameMap.get(i.realmGet$noiseLessId()))) {
                    itemId = inventoryNameMap.get(i.realmGet$noiseLessId());
                }

                // Settings are read per item, so the description and batch choices apply to each
                // row.
                boolean showItemDesc = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_show_item_desc_setting", true);
                if (LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_show_item_desc_setting", showItemDesc)){
                    String itemDesc = Item.getItemDescription(i, useNoiseLessFields);
                    if (Utils.isNotEmpty(itemDesc)) {
                        itemId = itemId + "\n " + itemDesc;
                    }
                }
                itemPhrase.add(new Chunk(itemId, ShareUtils.getTextFontSmall()));

                //Showing batches
                boolean showBatches = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_batches_setting", true);
                showBatches = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_batches_setting", showBatches);
                // Batches are also listed when there is no invoice, whatever the settings say.
                if(showBatches || invoice == null) {
                    String batchString = "";
                    if(i.realmGet$batchAllocations() != null) {
                        for (BatchAllocation batchAllocation: i.realmGet$batchAllocations()) {
                            batchString = batchString + "\n  Batch  : " + batchAllocation.realmGet$batch().realmGet$batchName();
                            // An expiry date of 0 or less means none is printed.
                            if(batchAllocation.realmGet$batch().realmGet$expiryDate() > 0) {
                                batchString = batchString + "  Exp Dt: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(batchAllocation.realmGet$batch().realmGet$expiryDate());
                            }
                        }
                    }
                    itemPhrase.add(new Chunk(batchString, ShareUtils.getLabelFontSmall()));
                }

                pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(itemPhrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));

                String batchQuantity = "";
                if((showBatches || invoice == null) && i.realmGet$batchAllocations() != null) {
                    for (BatchAllocation batchAllocation: i.realmGet$batchAllocations()) {
                        double accQuantity = batchAllocation.realmGet$accQuantity();

                        if (accQuantity < 0) {
                            accQuantity = accQuantity * getMultiplier();
                        }

                        batchQuantity = batchQuantity + "\n" + Utils.formatQuantityInDecimal(context, accQuantity);
                    }
                }

                if(isGst || showHsnSac) {
                    itemPhrase = new Phrase();

                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.useNoiseLessFields = useNoiseLessFields;
                    searchRequest.itemName = i.getItemId(useNoiseLessFields);

                    Inventory inventory = InventoryDao.getByName(realm, searchRequest);

                    // The Triple holds the tax rate, the GST detail and the HSN code.
                    Triple<Double, GstDetail, String> gstData = GstDetail.getGst(invoice.realmGet$charges(), i, invoice.realmGet$date(), useNoiseLessFields);
                    GstDetail gstDetail = gstData.getSecond();
                    String hsnCode = gstData.getThird();

                    // The HSN code is shown, and the item grouped for the GST summary, only when
                    // the inventory exists, is GST-applicable, and has a non-empty HSN code.
                    // Otherwise a blank cell keeps the column filled.
                    if (inventory != null && inventory.realmGet$gstApplicable() && Utils.isNotEmpty(hsnCode)) {

                        if(gstDetail != null) {
                            populateGstDetailMap(gstDetail, i, hsnCode);
                        }

                        itemPhrase.add(new Chunk(hsnCode, ShareUtils.getTextFontSmall()));
                    } else {
                        itemPhrase.add(" ");
                    }

                    pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(itemPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, true, true));

                    if (showGstTax) {
                        itemPhrase = new Phrase();
                        // A rate of zero or less renders blank rather than "0 %".
                        if (gstData.getFirst() > 0) {
                            itemPhrase.add(new Chunk(Utils.formatQuantityInDecimal(context, gstData.getFirst()) + " %", ShareUtils.getTextFontSmall()));
                        } else {
                            itemPhrase.add(" ");
                        }

                        pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(itemPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, true, true));
                    }
                }

                if(showPartNo) {
                    itemPhrase = new Phrase();

                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.useNoiseLessFields = useNoiseLessFields;
                    searchRequest.itemName = i.getItemId(useNoiseLessFields);

                    Inventory inventory = InventoryDao.getByName(realm, searchRequest);
                    if (inventory != null && Utils.isNotEmpty(inventory.realmGet$partNumber())) {
                        itemPhrase.add(new Chunk(inventory.realmGet$partNumber(), ShareUtils.getTextFontSmall()));
                    } else {
                        itemPhrase.add(" ");
                    }

                    pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(itemPhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, true, true));
                }

                itemPhrase = new Phrase();
                itemPhrase.add(new Chunk(Item.getQuantity(context, i, getMultiplier(), "Invoice"), ShareUtils.getTextFontSmall()));
                if(showBatches || invoice == null) {
                    itemPhrase.add(new Chunk(batchQuantity, ShareUtils.getLabelFontSmall()));
                }
                pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(itemPhrase, Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0), false, false, true, true));

                pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, i.realmGet$rate(), false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0), false, false, true, true));

                // Falls back to "Nos" when the item has no rate unit.
                String rateUnit = "Nos";
                if (i.realmGet$rateUnit() != null) {
                    rateUnit = i.realmGet$rateUnit();
                }
                pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(rateUnit, ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));

                if(showDiscount) {
                    // A discount of "0" renders blank, like an empty one.
                    if (Utils.isNotEmpty(i.realmGet$discount()) && !"0".equalsIgnoreCase(i.realmGet$discount())) {
                        pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(i.realmGet$discount() + "%", ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                    } else {
                        pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                    }
                }

                // Recomputed with the same sign rule as the subtotal, so the row amounts add up to
                // the subtotal.
                itemAmount = i.realmGet$amount();
                if (itemAmount < 0) {
                    itemAmount = itemAmount * getMultiplier();
                }
                pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, itemAmount, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0), false, false, true, true));
            }

            //add blank row
            if(Utils.isNotEmpty(invoice.getAdditionalLedgers(realm, useNoiseLessFields))) {
                for (int k = 0; k < numberOfColumn; k++) {
                    pdfPTable.addCell(ShareUtils.addblankCell());
                }
            } else {
                if (itemList.size() <= 2) {
                    for (int k = 0; k < (numberOfColumn*2); k++) {
                        pdfPTable.addCell(ShareUtils.addblankCell());
                    }
                } else {
                    for (int k = 0; k < numberOfColumn; k++) {
                        pdfPTable.addCell(ShareUtils.addblankCell());
                    }
                }
            }

            // Subtotal row: blank cells up to the last column, then the sum of the item amounts in
            // the Amount column.
            for (int k = 0; k < (numberOfColumn-1); k++) {
                pdfPTable.addCell(ShareUtils.addblankCell());
            }

            pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, total, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0), false, false, true, true));
        }

        // Additional ledger rows. Column 0 gets a serial number only when there are no items; with
        // items, that cell falls through to the blank branch. The serial always starts at 1. The
        // amount is written with String.valueOf, not comma formatting, so 1250.5 prints as
        // "1250.5".
        Map<String, Double> additionalLedgers = invoice.getAdditionalLedgers(realm, useNoiseLessFields);
        if (additionalLedgers != null) {
            int srNo = 1;
            for (Map.Entry<String, Double> entry : additionalLedgers.entrySet()) {
                for (int k = 0; k < numberOfColumn; k++) {
                    if (itemList == null || itemList.size() == 0) {
                        if(k == 0) {
                            imageCell = ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(srNo), ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true);
                            pdfPTable.addCell(imageCell);
                            continue;
                        }
                    }

                    if (k == 1) {
                        String customerName = entry.getKey();
                        if(useNoiseLessFields && Utils.isNotEmpty(customerNameMap.get(entry.getKey()))) {
                            customerName = customerNameMap.get(entry.getKey());
                        }

                        imageCell = ShareUtils.addCell(new Phrase(new Chunk(customerName, ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 6, 0, 0, 5, 0, 0);
                        pdfPTable.addCell(imageCell);
                    } else if (k == (numberOfColumn-1)) {
                        double ledgerAmount = entry.getValue();
                        if(ledgerAmount < 0)
                            ledgerAmount = ledgerAmount * getMultiplier();
                        pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(ledgerAmount), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                    } else {
                        pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0));
                    }
                }
                srNo++;
            }
        }

        //Iterating charges

        if(chargeList == null && invoice != null && ("Sales".equalsIgnoreCase(invoice.realmGet$type()) || "Purchase".equalsIgnoreCase(invoice.realmGet$type()))) {
            chargeList = invoice.realmGet$charges();
        }

        if (chargeList != null) {
            for (Charge jj : chargeList) {
                // A blank cell under Sr No.; charges carry no serial number.
                pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0));

                if(marksNoColumn != 0) {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0));
                }

                if(packageColumn != 0) {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0));
                }

                //adding table data

                String name = jj.getChargeIdString(jj, useNoiseLessFields, customerNameMap) + jj.getChargeDesc(jj);
                pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(name, ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));

                if (isGst || showHsnSac) {

                    Phrase chargePhrase = new Phrase();

                    Pair<String, GstDetail> gstData = Customer.getGstDetail(jj, invoice.realmGet$date(), useNoiseLessFields);
                    GstDetail gstDetail = gstData.second;
                    String hsnCode = gstData.first;

                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.useNoiseLessFields = useNoiseLessFields;
                    searchRequest.partyId = jj.getChargeId(useNoiseLessFields);

                    Customer customer = CustomerDao.getByName(realm, searchRequest);

                    // Charge HSN is shown, and the charge grouped, only when it has no GST duty
                    // head and its ledger exists and is GST-applicable.
                    if(jj.getChrageGstDutyHead(realm, jj, useNoiseLessFields) == null && customer != null && customer.realmGet$gstApplicable()) {
                        if(gstDetail != null) {
                            populateGstDetailMap(gstDetail, jj, hsnCode);
                        }

                        chargePhrase.add(new Chunk(String.valueOf(hsnCode), ShareUtils.getTextFontSmall()));
                    } else {
                        chargePhrase.add(" ");
                    }

                    pdfPTable.addCell(ShareUtils.addCell(chargePhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));

                    if (showGstTax) {
                        chargePhrase = new Phrase();

                        double taxRate = 0.0;
                        List<String> gstHeads = new ArrayList<>();

                        // The charge's rate is the sum of the rate details whose duty head matches
                        // a GST ledger and whose rate equals the charge's own tax. gstHeads stops
                        // one duty head from being counted twice. For example, a charge with tax 9
                        // and two ledgers with different duty heads, each matching a detail at 9,
                        // shows 18 %.
                        for(Customer ledger : gstLedgers) {
                            // Zero-amount charges never get a rate, so their cell stays blank.
                            if(jj.realmGet$amount() == 0) {
                                continue;
                            }

                            if(gstDetail == null || gstDetail.realmGet$stateWiseDetails() == null || gstDetail.realmGet$stateWiseDetails().size() <= 0 || gstDetail.realmGet$isNonGstGoods()) {
                                continue;
                            }

                            // Only the first state-wise detail is consulted.
                            StateWiseDetail stateWiseDetail = (StateWiseDetail) gstDetail.realmGet$stateWiseDetails().get(0);

                            if(stateWiseDetail == null) {
                                continue;
                            }

                            // Skips slabs that are not on-value. A detail passes only if its
                            // calculation type is on-value, or if the type is empty and the source
                            // is not slab-based.
                            if((Utils.isNotEmpty(gstDetail.realmGet$calculationType()) || GstDetail.SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(gstDetail.realmGet$sourceOfGstDetails())) && !GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                                continue;
                            }

                            if(stateWiseDetail.realmGet$rateDetails() == null || stateWiseDetail.realmGet$rateDetails().size() <= 0) {
                                continue;
                            }

                            List<RateDetail> rateDetails = stateWiseDetail.realmGet$rateDetails();

                            if(!Utils.isNotEmpty(rateDetails)) {
                                continue;
                            }

                            for(RateDetail rateDetail : rateDetails) {
                                if(ledger.realmGet$gstDutyHead() == null || !ledger.realmGet$gstDutyHead().equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead()) || rateDetail.realmGet$gstRate() != jj.realmGet$tax() || gstHeads.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                    continue;
                                }
                                gstHeads.add(rateDetail.realmGet$gstRateDutyHead());
                                taxRate += rateDetail.realmGet$gstRate();
                            }
                        }

                        if (taxRate > 0) {
                            chargePhrase.add(new Chunk(Utils.formatQuantityInDecimal(context, taxRate) + " %", ShareUtils.getTextFontSmall()));
                        } else {
                            chargePhrase.add(" ");
                        }

                        pdfPTable.addCell(ShareUtils.addCell(chargePhrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
                    }
                }

                if(showPartNo) {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                }

                // Charges leave the Quantity column blank.
                pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));

                // The tax goes in the Rate column and "%" in the "per" column. For example, a tax
                // of 18.0 shows "18.0" and "%". A tax of 0 leaves both blank.
                String taxRate = " ";
                if (jj.realmGet$tax() != 0) {
                    taxRate = String.valueOf(jj.realmGet$tax());
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(taxRate, ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                    taxRate = "%";
                } else {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                }

                pdfPTable.addCell(ShareUtils.addCell(new Phrase(taxRate), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0));

                if(showDiscount) {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));
                }

                // Sign rule for charges. When the multiplier is not -1, only negative amounts
                // change: a negative charge with a positive tax is flipped to positive, and any
                // other negative is multiplied. When the multiplier is -1, every amount is
                // multiplied, so a charge of 100 prints as -100.
                double chargeAmount = jj.realmGet$amount();

                double multiplier = getMultiplier();
                if (multiplier != -1) {
                    if (chargeAmount < 0) {
                        if (jj.realmGet$tax() > 0) {
                            chargeAmount = chargeAmount * -1;
                        } else {
                            chargeAmount = chargeAmount * multiplier;
                        }
                    }
                } else {
                    chargeAmount = chargeAmount * multiplier;
                }

                pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, chargeAmount, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
            }
        }

        // Total row: blank cells up to the description column, then "Total".
        pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));

        if(marksNoColumn != 0) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
        }

        if(packageColumn != 0) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
        }

        pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk("Total", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));

        if(isGst || showHsnSac) {
            if(showGstTax) {
                pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
            }
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
        }

        if(showPartNo) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
        }

        // Total quantity is shown only when every item is in the first item's unit. The first
        // item's subUnit takes precedence over its unit. A later item with a subUnit passes if it
        // has a unit and the first unit matches either its unit or its subUnit. A later item with
        // neither unit nor subUnit does not break the match. On a mismatch the quantity cell is
        // left empty.
        if(itemList != null && itemList.size() > 0) {
            // total quantity is shown only when every item is in the unit of the first one
            double totalQuantity = 0.0;
            for (int k = 0; k < itemList.size(); k++) {
                Item i = itemList.get(k);
                if (k == 0) {
                    if (i.realmGet$subUnit() != null) {
                        unit = i.realmGet$subUnit();
                    } else if (i.realmGet$unit() != null) {
                        unit = i.realmGet$unit();
                    } else {
                        isSameUnit = false;
                        break;
                    }
                }
                else if (i.realmGet$subUnit() != null) {
                    if (i.realmGet$unit() == null || (!unit.equalsIgnoreCase(i.realmGet$unit()) && !unit.equalsIgnoreCase(i.realmGet$subUnit()))) {
                        isSameUnit = false;
                        break;
                    }
                }
                else if (i.realmGet$unit() != null && !unit.equalsIgnoreCase(i.realmGet$unit())) {
                    isSameUnit = false;
                    break;
                }
                double quantity = i.realmGet$accQuantity();

                if (quantity < 0) {
                    quantity = quantity * getMultiplier();
                }
                totalQuantity += quantity;
            }

            if(isSameUnit == false) {
                pdfPTable.addCell(ShareUtils.addCell(new Phrase(""), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
            } else {
                pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, totalQuantity), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
            }
        } else {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));
        }

        // The 2 covers the Rate and "per" columns. Discount adds one more, so with the final
        // amount cell the Total row fills the width.
        int extraFields = 2;
        if(showDiscount) {
            extraFields++;
        }
        for(int j = 0; j < extraFields; j++) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
        }

        pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(totalStringPdf, ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));

        return pdfPTable;
    }
    /**
     * Groups items by the key from getGstDetailKey, built from the detail, the item rate and the
     * HSN code. Items sharing a key collect in one entry, and the latest call's detail, HSN and
     * calculation type replace the earlier ones. LinkedHashMap keeps the order in which groups
     * were first seen.
     */
    private void populateGstDetailMap(final GstDetail gstDetail, final Item item, String hsnCode) {
        String key = item.realmGet$id();
        if(useNoiseLessFields && Utils.isNotEmpty(inventoryNameMap.get(item.realmGet$noiseLessId()))) {
            key = inventoryNameMap.get(item.realmGet$noiseLessId());
        }

        key = gstDetail.getGstDetailKey(gstDetail, item.realmGet$rate(), hsnCode);

        GstDetailItem gstDetailItem = gstDetailItemList.get(key);
        if(gstDetailItem == null) {
            gstDetailItem = new GstDetailItem();
        }

        gstDetailItem.hsnCode = hsnCode;
        gstDetailItem.calculationType = gstDetail.realmGet$calculationType();
        if(gstDetailItem.itemList == null) {
            gstDetailItem.itemList = new ArrayList<>();
        }
        gstDetailItem.itemList.add(item);
        gstDetailItem.gstDetail = gstDetail;

        gstDetailItemList.put(key, gstDetailItem);
    }

    /**
     * Charges are keyed with a rate of 0.0. The stored HSN code comes from the GST detail, not
     * from the hsnCode argument.
     */
    private void populateGstDetailMap(final GstDetail gstDetail, final Charge charge, String hsnCode) {
        String key = charge.realmGet$id();
        if(useNoiseLessFields && Utils.isNotEmpty(customerNameMap.get(charge.realmGet$noiseLessId()))) {
            key = customerNameMap.get(charge.realmGet$noiseLessId());
        }

        key = gstDetail.getGstDetailKey(gstDetail, 0.0, hsnCode);

        GstDetailItem gstDetailItem = gstDetailItemList.get(key);
        if(gstDetailItem == null) {
            gstDetailItem = new GstDetailItem();
        }

        gstDetailItem.hsnCode = gstDetail.realmGet$hsnCode();
        gstDetailItem.calculationType = gstDetail.realmGet$calculationType();
        if(gstDetailItem.chargeList == null) {
            gstDetailItem.chargeList = new ArrayList<>();
        }
        gstDetailItem.chargeList.add(charge);
        gstDetailItem.gstDetail = gstDetail;

        gstDetailItemList.put(key, gstDetailItem);
    }
}
