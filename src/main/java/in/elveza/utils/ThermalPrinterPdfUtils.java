/*
 * Builds iText PDF tables that lay out a narrow, receipt-style voucher for a thermal printer. The
 * two header builders each return one single-column table: company details, voucher number,
 * optional e-Way Bill number, date and party block, separated by spacer cells and cells carrying a
 * DottedCellBorder event. The sales header puts the company first, and the purchase header puts
 * the party first and the company last. createItemDetailTable returns a TableInfo holding an
 * ordered list of small tables (column header, item rows, subtotal, charges, total, signature) and
 * a running height that adds each table's measured height to the height the caller passes in.
 * Every table is pinned to the caller's totalWidth so that its height can be measured. Each
 * builder reads the current company and Realm for itself, so the methods can be called in any
 * order.
 */
package in.elveza.utils;

import android.content.Context;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.dao.CompanyDao;
import in.elveza.dao.InventoryDao;
import in.elveza.pojo.ChargeThermalPrinter;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.ItemThermalPrinter;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.TableInfo;
import in.elveza.pojo.ThermalPrinter;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Item;
import in.elveza.utils.aescross.DottedCellBorder;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless holder of static builders. Callers combine the header table and the TableInfo list
 * into one document and size the page from the heights.
 */
public class ThermalPrinterPdfUtils {

    /**
     * Builds the header for sales-side vouchers as one column of rows, top to bottom: company
     * data, spacer, number, e-Way Bill (only when present), date, dotted separator, spacer, buyer
     * or order-to with partyData, terms of delivery, dotted separator. partyData is
     * already-formatted text from the caller. invoice.companyGstIn is passed on to
     * CompanyObject.getCompanyData.
     */
    public static PdfPTable createSalesHeader(final Context context, final ThermalPrinter invoice, final String partyData, final float totalWidth)
            throws DocumentException {
        PdfPTable header = new PdfPTable(1);
        // The total width is fixed and locked so the table lays out at the printer's width and its
        // height can be measured.
        header.setTotalWidth(totalWidth);
        header.setLockedWidth(true);
        header.setWidthPercentage(100);

        CompanyObject company = CompanyObject.getCurrCompany(context);
        Chunk chunk = null;

        // The Realm is needed only to look up the company details text below.
        Realm realm = RealmUtils.getCurrentRealm();

        // Company data
        chunk = new Chunk(CompanyObject.getCompanyData(realm, company, invoice.companyGstIn), ShareUtils.getTextFont(8));
        // The company block gets a DottedCellBorder cell event instead of a normal border, which
        // sets it apart from the rows under it.
        PdfPCell billingCell = ShareUtils.addCell(new Phrase(chunk), 1, null, 0, 6, 0, 5, Element.ALIGN_LEFT, 1);
        billingCell.setBorder(PdfPCell.NO_BORDER);
        billingCell.setCellEvent(new DottedCellBorder(2));
        header.addCell(billingCell);

        // The plain spacer is added twice. The copy with the dotted cell event is added twice as a
        // separator, after the date and again at the end.
        String emptyString = " ";
        chunk = new Chunk(emptyString, ShareUtils.getTextFont(8));
        PdfPCell emptyCell = ShareUtils.addCell(new Phrase(chunk), 2, null, PdfPCell.NO_BORDER, PdfPCell.NO_BORDER);

        chunk = new Chunk(emptyString, ShareUtils.getTextFont(8));
        PdfPCell enptyDottedBottomCell = ShareUtils.addCell(new Phrase(chunk), 2, null, PdfPCell.NO_BORDER, PdfPCell.NO_BORDER);
        enptyDottedBottomCell.setBorder(PdfPCell.NO_BORDER);
        enptyDottedBottomCell.setCellEvent(new DottedCellBorder(2));

        header.addCell(emptyCell);

        //Invoice no.
        String invoiceNo = "";
        String eWayBillNo = null;

        String invoiceNoString = "";
        Phrase invoiceNoHeader = new Phrase();
        // The label depends on invoice.type, ignoring case: "Sales" gives "Invoice No. : ",
        // "Delivery Note" gives "Delivery Note No. : ", and any other type gives "Voucher No. : ".
        // Comparing from the literal means a null type also falls through to "Voucher No. : ".
        if ("Sales".equalsIgnoreCase(invoice.type)) {
            invoiceNoString = "Invoice No. : ";
        } else if ("Delivery Note".equalsIgnoreCase(invoice.type)) {
            invoiceNoString = "Delivery Note No. : ";
        } else {
            invoiceNoString = "Voucher No. : ";
        }
        chunk = new Chunk(invoiceNoString, ShareUtils.getTextFont(8));
        invoiceNoHeader.add(chunk);

        // When customId is null, the number chunk stays empty and only the label is printed.
        if (invoice.customId != null)
            invoiceNo = invoiceNo + invoice.customId;
        chunk = new Chunk(invoiceNo, ShareUtils.getTextFont(8));
        invoiceNoHeader.add(chunk);

        // Only a non-empty e-Way Bill number is copied, so eWayBillNo stays null when the field is
        // null or empty.
        if (Utils.isNotEmpty(invoice.ewayBillNumber))
            eWayBillNo = invoice.ewayBillNumber;

        PdfPCell invoiceCell = ShareUtils.addCell(invoiceNoHeader, Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER, PdfPCell.NO_BORDER);
        invoiceCell.setBorder(PdfPCell.NO_BORDER);
        header.addCell(invoiceCell);

        // The e-Way Bill row is added only when there is a number, so the row count of this table
        // varies with the invoice.
        if (Utils.isNotEmpty(eWayBillNo)) {
            Phrase ewayBillHeader = new Phrase();
            chunk = new Chunk("e-Way Bill No. : ", ShareUtils.getTextFont(8));
            ewayBillHeader.add(chunk);

            String eWayNoValue = "";
            if (Utils.isNotEmpty(eWayBillNo))
                eWayNoValue = eWayNoValue + eWayBillNo;
            chunk = new Chunk(eWayNoValue, ShareUtils.getTextFont(8));
            ewayBillHeader.add(chunk);

            PdfPCell ewayCell = ShareUtils.addCell(ewayBillHeader, Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER, 1);
            ewayCell.setBorder(PdfPCell.NO_BORDER);
            header.addCell(ewayCell);
        }

        // invoice date
        Phrase invoiceDateHeader = new Phrase();
        chunk = new Chunk("Dated : ", ShareUtils.getTextFont(8));
        invoiceDateHeader.add(chunk);

        // The date goes through DateTimeUtils in its DD-MMM-YY form.
        String invoiceDate = DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.date);
        invoiceDate = invoiceDate + "";
        chunk = new Chunk(invoiceDate, ShareUtils.getTextFont(8));
        invoiceDateHeader.add(chunk);

        PdfPCell dateCell = ShareUtils.addCell(invoiceDateHeader, Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER, 2);
        dateCell.setBorder(PdfPCell.NO_BORDER);
        header.addCell(dateCell);
        // This dotted separator closes the identification block before the party block.
        header.addCell(enptyDottedBottomCell);

        header.addCell(emptyCell);

        // Buyer or OrderTo
        Phrase buyerHeader = new Phrase();
        // Only the type "Sales Order" is labelled "Order to : ". Every other type, including
        // "Sales" and "Delivery Note", is labelled "Buyer : ". Note that "Sales Order" still gets
        // "Voucher No. : " above.
        if ("Sales Order".equalsIgnoreCase(invoice.type)) {
            chunk = new Chunk("Order to : ", ShareUtils.getTextFont(8));
            buyerHeader.add(chunk);
        } else {
            chunk = new Chunk("Buyer : ", ShareUtils.getTextFont(8));
            buyerHeader.add(chunk);
        }

        // A space and a line break come before partyData, so the party text starts on the line
        // below the label.
        chunk = new Chunk(" \n" + partyData, ShareUtils.getTextFont(8));
        buyerHeader.add(chunk);

        PdfPCell buyerCell = ShareUtils.addCell(buyerHeader, Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER, 2);
        buyerCell.setBorder(PdfPCell.NO_BORDER);
        header.addCell(buyerCell);

        Phrase termsHeader = new Phrase();
        // The leading line break leaves a blank line after the party block. The label is printed
        // even when there are no terms.
        String titleTermsDelivery = "\nTerms of Delivery : ";
        chunk = new Chunk(titleTermsDelivery, ShareUtils.getTextFont(8));
        termsHeader.add(chunk);

        // The terms text is appended after one space, and only when termsOfDelivery is non-empty.
        if (Utils.isNotEmpty(invoice.termsOfDelivery)) {
            chunk = new Chunk(" " + invoice.termsOfDelivery, ShareUtils.getTextFont(8));
            termsHeader.add(chunk);
        }

        PdfPCell termsCell = ShareUtils.addCell(termsHeader, Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER, 2);
        header.addCell(termsCell);

        // This second use of the dotted spacer ends the header.
        header.addCell(enptyDottedBottomCell);

        return header;
    }

    /**
     * Builds the header for purchase-side vouchers. It takes no partyData parameter and prints
     * invoice.partyData instead. Rows, top to bottom: party block with the dotted border event,
     * spacer, number, e-Way Bill (only when present), date, dotted separator, spacer, company
     * data, dotted separator. This order is the mirror of the sales header.
     */
    public static PdfPTable createPurchaseHeader(final Context context, final ThermalPrinter invoice, final float totalWidth) throws DocumentException {

        PdfPTable mainHeader = new PdfPTable(1);
        mainHeader.setTotalWidth(totalWidth);
        mainHeader.setLockedWidth(true);
        mainHeader.setWidthPercentage(100);

        CompanyObject company = CompanyObject.getCurrCompany(context);
        Chunk chunk = null;

        Realm realm = RealmUtils.getCurrentRealm();

        // The party text comes from the invoice itself here, unlike createSalesHeader where the
        // caller supplies it.
        String partyData = invoice.partyData;

        String emptyString = " ";
        chunk = new Chunk(emptyString, ShareUtils.getTextFont(8));
        PdfPCell emptyCell = ShareUtils.addCell(new Phrase(chunk), 2, null, PdfPCell.NO_BORDER, PdfPCell.NO_BORDER);

        chunk = new Chunk(emptyString, ShareUtils.getTextFont(8));
        PdfPCell emptyBottomBorderCell = ShareUtils.addCell(new Phrase(chunk), 2, null, PdfPCell.NO_BORDER, PdfPCell.NO_BORDER);
        emptyBottomBorderCell.setBorder(PdfPCell.NO_BORDER);
        emptyBottomBorderCell.setCellEvent(new DottedCellBorder(2));

        // partyData
        chunk = new Chunk(partyData, ShareUtils.getTextFont(8));
        PdfPCell mainHeaderPartyDataCell =
                ShareUtils.addCell(new Phrase(chunk), 1, null, 0, 6, 0, 5, Element.ALIGN_LEFT, 1);
        mainHeaderPartyDataCell.setBorder(PdfPCell.NO_BORDER);
        mainHeaderPartyDataCell.setCellEvent(new DottedCellBorder(2));
        mainHeader.addCell(mainHeaderPartyDataCell);

        mainHeader.addCell(emptyCell);

        //Invoice no.
        String invoiceNo = "";

        String invoiceNoString = "";
        Phrase invoiceNoHeader = new Phrase();
        // The label depends on invoice.type, ignoring case: "Purchase" gives "Invoice No. : ",
        // "Receipt Note" gives "Receipt Note No. : ", and anything else, null included, gives
        // "Voucher No. : ".
        if ("Purchase".equalsIgnoreCase(invoice.type)) {
            invoiceNoString = "Invoice No. : ";
        } else if ("Receipt Note".equalsIgnoreCase(invoice.type)) {
            invoiceNoString = "Receipt Note No. : ";
        } else {
            invoiceNoString = "Voucher No. : ";
        }

        chunk = new Chunk(invoiceNoString, ShareUtils.getTextFont(8));
        invoiceNoHeader.add(chunk);

        // When customId is null, only the label is printed.
        if (invoice.customId != null)
            invoiceNo = invoiceNo + invoice.customId;
        chunk = new Chunk(invoiceNo, ShareUtils.getTextFont(8));
        invoiceNoHeader.add(chunk);


        PdfPCell invoiceCell = ShareUtils.addCell(invoiceNoHeader, Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER, 1);
        invoiceCell.setBorder(PdfPCell.NO_BORDER);
        mainHeader.addCell(invoiceCell);

        //if e-Way Bill No is not empty, show it.
        String eWayBillNo = null;

        // The number is copied only when it is non-empty, so the e-Way row below is skipped for
        // null or empty values.
        if (Utils.isNotEmpty(invoice.ewayBillNumber))
            eWayBillNo = invoice.ewayBillNumber;

        if (Utils.isNotEmpty(eWayBillNo)) {
            Phrase ewayBillHeader = new Phrase();
            chunk = new Chunk("e-Way Bill No. : ", ShareUtils.getTextFont(8));
            ewayBillHeader.add(chunk);

            String eWayNoValue = "";
            if (Utils.isNotEmpty(eWayBillNo))
                eWayNoValue = eWayNoValue + eWayBillNo;
            chunk = new Chunk(eWayNoValue, ShareUtils.getTextFont(8));
            ewayBillHeader.add(chunk);

            PdfPCell ewayCell = ShareUtils.addCell(ewayBillHeader, Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER, 1);
            ewayCell.setBorder(PdfPCell.NO_BORDER);
            mainHeader.addCell(ewayCell);
        }

        // invoice date
        Phrase invoiceDateHeader = new Phrase();
        chunk = new Chunk("Dated : ", ShareUtils.getTextFont(8));
        invoiceDateHeader.add(chunk);

        // The date uses the same DD-MMM-YY formatting as the sales header.
        String invoiceDate = DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.date);
        invoiceDate = invoiceDate + "";
        chunk = new Chunk(invoiceDate, ShareUtils.getTextFont(8));
        invoiceDateHeader.add(chunk);

        PdfPCell invoiceDateCell = ShareUtils.addCell(invoiceDateHeader, Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER, 2);
        mainHeader.addCell(invoiceDateCell);
        mainHeader.addCell(emptyBottomBorderCell);

        mainHeader.addCell(emptyCell);

        // Company Data
        chunk = new Chunk(CompanyObject.getCompanyData(realm, company, invoice.companyGstIn), ShareUtils.getTextFont(8));
        Phrase company_header = new Phrase(chunk);
        PdfPCell companyDataCell = ShareUtils.addCell(company_header, Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER, 1);
        mainHeader.addCell(companyDataCell);

        // The reused dotted spacer closes the header under the company block.
        mainHeader.addCell(emptyBottomBorderCell);

        return mainHeader;
    }

    /**
     * Lays out the item section as separate fixed-width tables and returns them in print order,
     * together with a running height. The totalHeight argument is the starting value, such as the
     * height of a header already measured. Each table's getTotalHeight() is added after it is
     * complete: for example, a start of 120 plus tables of 10, 15 and 30 gives 175. totalAmount is
     * printed as given and is not derived from the rows. partyData is used only in the
     * purchase-side "for" line.
     */
    public static TableInfo createItemDetailTable(final Context context, final ThermalPrinter invoice, final List<ItemThermalPrinter> itemsThermalPrinter,
            List<ChargeThermalPrinter> chargeThermalPrinterList,
            final String totalAmount, final String partyData, final float totalWidth, float totalHeight) throws DocumentException {

        final List<PdfPTable> tableList = new ArrayList<>();
        Chunk chunk = null;

        // Item Details
        CompanyObject company = CompanyObject.getCurrCompany(context);
        Realm realm = RealmUtils.getCurrentRealm();
        // The map stays empty unless the company's master-name migration flag is set, so lookups
        // in the item loop return null and the raw itemId is shown.
        Map<String, String> itemUsecaseNameMap = new LinkedHashMap<>();
        boolean masterNameMigrationPerformed = company.realmGet$masterNameMigrationPerformed();
        if (masterNameMigrationPerformed) {
            itemUsecaseNameMap = InventoryDao.getInventoriesNoiseLessNameMap(realm);
        }

        PdfPTable itemDetailsTable = new PdfPTable(1);
        itemDetailsTable.setTotalWidth(totalWidth);
        itemDetailsTable.setLockedWidth(true);
        itemDetailsTable.setWidthPercentage(100);

        // Both cells are blank text in a 2-point font, which makes them thin rows. dottedCell also
        // gets the DottedCellBorder event and is reused as the separator throughout this method.
        PdfPCell tableSoftSpacing = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(2))), 2, null, PdfPCell.NO_BORDER,
                Element.ALIGN_BOTTOM);

        PdfPCell dottedCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(2))), 2, null, PdfPCell.NO_BORDER,
                Element.ALIGN_BOTTOM);
        dottedCell.setBorder(PdfPCell.NO_BORDER);
        dottedCell.setCellEvent(new DottedCellBorder(2));

        itemDetailsTable.addCell(tableSoftSpacing);

        //  verify if HSN & SAC are enabled or not
        boolean hsnSacSettingEnabled = LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_hsn_sac_settings", false);
        boolean invoiceHsnSacSettingEnabled =
                LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_invoice_hsn_sac_settings", hsnSacSettingEnabled);
        String itemDetailsHeaderFirstColumnValue = "Item Name";

        // With HSN/SAC enabled, "Item Name" gets its own single-column row, and the first column
        // of the four-column header becomes "HSN code". This matches each item, which prints its
        // name on a row of its own and its HSN in the first column of the figures row. With
        // HSN/SAC disabled, that first column is headed "Item Name".
        if (invoiceHsnSacSettingEnabled) {
            itemDetailsTable.addCell(ShareUtils.addCell(new Phrase(itemDetailsHeaderFirstColumnValue, ShareUtils.getTextFont(8)), Element.ALIGN_LEFT, null,
                    PdfPCell.NO_BORDER, PdfPCell.NO_BORDER)).setBorder(PdfPCell.NO_BORDER);
            // The single-column table (spacer and "Item Name") is finished here, so it is stored
            // and measured before the variable is pointed at a new four-column table.
            tableList.add(itemDetailsTable);
            totalHeight = totalHeight + itemDetailsTable.getTotalHeight();
            itemDetailsHeaderFirstColumnValue = "HSN code";
            itemDetailsTable = new PdfPTable(4);
            itemDetailsTable.setTotalWidth(totalWidth);
            itemDetailsTable.setLockedWidth(true);
            itemDetailsTable.setWidthPercentage(100);
        } else {
            itemDetailsTable = new PdfPTable(4);
            itemDetailsTable.setTotalWidth(totalWidth);
            itemDetailsTable.setLockedWidth(true);
            itemDetailsTable.setWidthPercentage(100);
        }

        // Item Details Header
        itemDetailsTable.addCell(ShareUtils.addCell(new Phrase(itemDetailsHeaderFirstColumnValue, ShareUtils.getTextFont(8)), Element.ALIGN_LEFT, null,
                PdfPCell.NO_BORDER, 1)).setBorder(PdfPCell.NO_BORDER);

        itemDetailsTable.addCell(ShareUtils.addCell(new Phrase("Qty", ShareUtils.getTextFont(8)), Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER,
                1)).setBorder(PdfPCell.NO_BORDER);

        itemDetailsTable.addCell(ShareUtils.addCell(new Phrase("Rate", ShareUtils.getTextFont(8)), Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER,
                1)).setBorder(PdfPCell.NO_BORDER);

        itemDetailsTable.addCell(
                ShareUtils.addCell(new Phrase("Amt", ShareUtils.getTextFont(8)), Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER, 1))
                .setBorder(PdfPCell.NO_BORDER);
        // The four header cells fill exactly one row of the four-column table: first column, Qty,
        // Rate, Amt.
        tableList.add(itemDetailsTable);

        totalHeight = totalHeight + itemDetailsTable.getTotalHeight();

        // These sums feed the subtotal row. Both stay 0 when there are no items.
        double billedItemQty = 0.00;
        double subTotalAmount = 0.00;
        // With a null or empty item list, the opening dotted separator and all item rows are
        // skipped, and the subtotal row prints zero quantity and zero amount.
        if (Utils.isNotEmpty(itemsThermalPrinter)) {
            itemDetailsTable = new PdfPTable(1);
            itemDetailsTable.setTotalWidth(totalWidth);
            itemDetailsTable.setLockedWidth(true);
            itemDetailsTable.setWidthPercentage(100);
            itemDetailsTable.addCell(dottedCell);
            tableList.add(itemDetailsTable);
            totalHeight = totalHeight + itemDetailsTable.getTotalHeight();

            // Each item produces two tables: a single-column row for the name and batch, then a
            // four-column row for HSN, quantity, rate and amount. Each is added to tableList and
            // measured.
            for (int i = 0; i < itemsThermalPrinter.size(); i++) {
                itemDetailsTable = new PdfPTable(1);
                itemDetailsTable.setTotalWidth(totalWidth);
                itemDetailsTable.setLockedWidth(true);
                itemDetailsTable.setWidthPercentage(100);

                //itemName and batchName
                ItemThermalPrinter itemThermalPrinter = itemsThermalPrinter.get(i);
                Phrase itemNameHeader = new Phrase();

                // itemId is the default display text. The map is keyed by that same itemId.
                String itemName = itemThermalPrinter.itemId;
                String itemNameNoiselessNameWithItemCode = itemUsecaseNameMap.get(itemName);
                // The noiseless name from the map replaces itemId only when the voucher is not a
                // data-entry voucher, the migration flag is set, and the map holds a non-empty
                // value. Otherwise itemId is kept, or replaced by an empty string when it is null
                // or empty so the Chunk gets text.
                if (!invoice.isDataEntryVoucher && masterNameMigrationPerformed && Utils.isNotEmpty(itemNameNoiselessNameWithItemCode))
                    itemName = itemNameNoiselessNameWithItemCode;
                else if (!Utils.isNotEmpty(itemName))
                    itemName = "";
                chunk = new Chunk(itemName, ShareUtils.getTextFont(8));
                itemNameHeader.add(chunk);

                // The batch name is appended directly after the item name in a 7-point font, with
                // no separator added here.
                if (Utils.isNotEmpty(itemThermalPrinter.batchName)) {
                    chunk = new Chunk(itemThermalPrinter.batchName, ShareUtils.getTextFont(7));
                    itemNameHeader.add(chunk);
                }

                PdfPCell itemNameHeaderCell = ShareUtils.addCell(itemNameHeader, Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER, PdfPCell.NO_BORDER);
                itemNameHeaderCell.setBorder(PdfPCell.NO_BORDER);
                itemDetailsTable.addCell(itemNameHeaderCell);
                tableList.add(itemDetailsTable);
                totalHeight = totalHeight + itemDetailsTable.getTotalHeight();
                itemDetailsTable = new PdfPTable(4);
                itemDetailsTable.setTotalWidth(totalWidth);
                itemDetailsTable.setLockedWidth(true);
                itemDetailsTable.setWidthPercentage(100);

                //hsnOrSac code
                Phrase hsnOrSAC = new Phrase();
                // The inventory record is looked up by itemId, using noiseless-field matching when
                // the migration flag is set. It is needed only to check whether GST applies.
                SearchRequest searchRequest = new SearchRequest();
                searchRequest.itemName = itemThermalPrinter.itemId;
                searchRequest.useNoiseLessFields = masterNameMigrationPerformed;
                Inventory inventory = InventoryDao.getByName(realm, searchRequest);
                String hsnCode = itemThermalPrinter.hsnCode;
                // The HSN code is printed only when all four checks pass: the setting is on, the
                // inventory exists, GST applies, and the code is non-empty. Otherwise a single
                // space keeps the first column filled, so the quantity, rate and amount cells stay
                // under their headers.
                if (invoiceHsnSacSettingEnabled && inventory != null && inventory.realmGet$gstApplicable() && Utils.isNotEmpty(hsnCode)) {
                    chunk = new Chunk(hsnCode, ShareUtils.getTextFont(8));
                    hsnOrSAC.add(chunk);
                } else {
                    hsnOrSAC.add(" ");
                }

                PdfPCell hsnOrSACCell = ShareUtils.addCell(hsnOrSAC, Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER, PdfPCell.NO_BORDER);
                hsnOrSACCell.setBorder(PdfPCell.NO_BORDER);
                itemDetailsTable.addCell(hsnOrSACCell);

                // Quantity
                Phrase quantity = new Phrase();
                // Item.getQuantityUnit builds the quantity text from the accounted quantity,
                // sub-quantity and main unit. Any batch quantity follows in 7-point text.
                String quantityUnit = Item.getQuantityUnit(context, itemThermalPrinter.accQuantity, itemThermalPrinter.subQuantity, itemThermalPrinter.mainUnit, true);
                chunk = new Chunk(quantityUnit, ShareUtils.getTextFont(8));
                quantity.add(chunk);

                if (Utils.isNotEmpty(itemThermalPrinter.batchQty)) {
                    chunk = new Chunk(itemThermalPrinter.batchQty, ShareUtils.getTextFont(7));
                    quantity.add(chunk);
                }
                PdfPCell quantityCell = ShareUtils.addCell(quantity, Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER, PdfPCell.NO_BORDER);
                quantityCell.setBorder(PdfPCell.NO_BORDER);
                itemDetailsTable.addCell(quantityCell);

                // rate
                String itemRate = Utils.formatCommaSeparatedDecimalNumber(context, itemThermalPrinter.rate, false);
                chunk = new Chunk(itemRate, ShareUtils.getTextFont(8));
                Phrase rate = new Phrase(chunk);
                PdfPCell rateCell = ShareUtils.addCell(rate, Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER, PdfPCell.NO_BORDER);
                rateCell.setBorder(PdfPCell.NO_BORDER);
                itemDetailsTable.addCell(rateCell);

                // Amount.
                double amount = itemThermalPrinter.amount;
                if (amount < 0)
                    amount = amount * -1;
                subTotalAmount = subTotalAmount + amount;

                String amountWithCommas = Utils.formatCommaSeparatedDecimalNumber(context, amount, false);
                chunk = new Chunk(amountWithCommas, ShareUtils.getTextFont(8));
                Phrase itemCost = new Phrase(chunk);
                PdfPCell costCell = ShareUtils.addCell(itemCost, Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER, PdfPCell.NO_BORDER);
                costCell.setBorder(PdfPCell.NO_BORDER);
                itemDetailsTable.addCell(costCell);
                tableList.add(itemDetailsTable); // row added
                totalHeight = totalHeight + itemDetailsTable.getTotalHeight();

            }
        }

        // The summary row is always built, even with no items. In order it holds a dotted
        // separator, "Sub Total:", the summed quantity, an empty Rate cell, the summed amount, and
        // another dotted separator.
        itemDetailsTable = new PdfPTable(4);
        itemDetailsTable.setTotalWidth(totalWidth);
        itemDetailsTable.setLockedWidth(true);
        itemDetailsTable.setWidthPercentage(100);

        itemDetailsTable.addCell(dottedCell);

        itemDetailsTable.addCell(
                ShareUtils.addCell(new Phrase(new Chunk("Sub Total:", ShareUtils.getTextFont(8))), Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER,
                        PdfPCell.NO_BORDER)).setBorder(PdfPCell.NO_BORDER);

        // The quantity total adds the absolute accQuantity of each item. For example, 2 and -3
        // give 5. subQuantity is not included.
        if (Utils.isNotEmpty(itemsThermalPrinter)) {
            for (int i = 0; i < itemsThermalPrinter.size(); i++) {
                ItemThermalPrinter itemRow = itemsThermalPrinter.get(i);
                double accQty = itemRow.accQuantity;
                if (accQty < 0)
                    accQty = accQty * -1;
                billedItemQty = billedItemQty + accQty;
            }
        }

        //quantity
        itemDetailsTable.addCell(ShareUtils.addCell(
                new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, billedItemQty), ShareUtils.getTextFont(8))), Element.ALIGN_LEFT,
                null, PdfPCell.NO_BORDER, PdfPCell.NO_BORDER)).setBorder(PdfPCell.NO_BORDER);
        itemDetailsTable.addCell(
                ShareUtils.addCell(new Phrase("", ShareUtils.getTextFont(8)), Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER, PdfPCell.NO_BORDER))
                .setBorder(PdfPCell.NO_BORDER);
        //subTotalAmount
        itemDetailsTable.addCell(
                ShareUtils.addCell(new Phrase(Utils.formatCommaSeparatedDecimalNumber(context, subTotalAmount, false), ShareUtils.getTextFont(8)), Element.ALIGN_LEFT, null,
                        PdfPCell.NO_BORDER, PdfPCell.NO_BORDER)).setBorder(PdfPCell.NO_BORDER);
        itemDetailsTable.addCell(dottedCell);
        tableList.add(itemDetailsTable); // row added
        totalHeight = totalHeight + itemDetailsTable.getTotalHeight();

        // The charge section exists only when the list is non-empty. It is one two-column table: a
        // spacer, a centred title, a dotted separator, then one row per charge with the
        // description on the left and the amount on the right.
        if (Utils.isNotEmpty(chargeThermalPrinterList)) {
            itemDetailsTable = new PdfPTable(2);
            itemDetailsTable.setTotalWidth(totalWidth);
            itemDetailsTable.setLockedWidth(true);
            itemDetailsTable.setWidthPercentage(100);
            itemDetailsTable.addCell(tableSoftSpacing);
            itemDetailsTable.addCell(ShareUtils.addCell(new Phrase("Tax/Charge Break Up Details", ShareUtils.getTextFont(8)), Element.ALIGN_CENTER, null,
                    PdfPCell.NO_BORDER, 2));
            itemDetailsTable.addCell(dottedCell);

            for (ChargeThermalPrinter charge : chargeThermalPrinterList) {
                // The description is chargeId with finalChargeDescString appended directly, with
                // no separator added here.
                String chargeName = charge.chargeId;
                String descriptionString = chargeName;
                if (Utils.isNotEmpty(charge.finalChargeDescString)) {
                    descriptionString = descriptionString + charge.finalChargeDescString;
                }
                // An empty cell is still added when the description is empty, so every charge
                // fills exactly two cells and the amounts stay in the right column.
                if (Utils.isNotEmpty(descriptionString)) {
                    itemDetailsTable.addCell(
                            ShareUtils.addCell(new Phrase(new Chunk(descriptionString, ShareUtils.getTextFont(8))), Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER, 1));
                } else {
                    itemDetailsTable.addCell(
                            ShareUtils.addCell(new Phrase(new Chunk("", ShareUtils.getTextFont(8))), Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER, 1));
                }
                double chargeAmount = charge.amount;
                // A negative amount is made positive only when the charge has a positive tax. For
                // example, amount -18 with tax 18 prints 18, while amount -5 with tax 0 prints -5.
                if (chargeAmount < 0 && charge.tax > 0)
                    chargeAmount = chargeAmount * -1;
                itemDetailsTable.addCell(ShareUtils.addCell(
                        new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, chargeAmount, false), ShareUtils.getTextFont(8))),
                        Element.ALIGN_RIGHT, null, PdfPCell.NO_BORDER, PdfPCell.NO_BORDER));
            }

            tableList.add(itemDetailsTable); // row added
            totalHeight = totalHeight + itemDetailsTable.getTotalHeight();
        }

        // The total block holds a dotted separator, a spacer, then "Total:" on the left and the
        // caller's totalAmount string on the right, then a closing separator.
        itemDetailsTable = new PdfPTable(2);
        itemDetailsTable.setTotalWidth(totalWidth);
        itemDetailsTable.setLockedWidth(true);
        itemDetailsTable.setWidthPercentage(100);

        itemDetailsTable.addCell(dottedCell);

        itemDetailsTable.addCell(tableSoftSpacing);

        //total
        itemDetailsTable.addCell(ShareUtils.addCell(new Phrase(new Chunk("Total:", ShareUtils.getTextFont(8))), Element.ALIGN_LEFT, null, PdfPCell.NO_BORDER, 1));
        // total value
        itemDetailsTable.addCell(
                ShareUtils.addCell(new Phrase(new Chunk("" + totalAmount, ShareUtils.getTextFont(8))), Element.ALIGN_RIGHT, null, PdfPCell.NO_BORDER, 1));

        itemDetailsTable.addCell(dottedCell);

        tableList.add(itemDetailsTable);

        totalHeight = totalHeight + itemDetailsTable.getTotalHeight();

        // Signature of authority
        CompanyObject companyObject = CompanyDao.getByCompanyId(realm, company.realmGet$companyId());
        itemDetailsTable = new PdfPTable(1);
        itemDetailsTable.setTotalWidth(totalWidth);
        itemDetailsTable.setLockedWidth(true);
        itemDetailsTable.setWidthPercentage(100);

        // Purchase and Receipt Note vouchers print "for" followed by partyData. Every other type
        // prints "for" followed by the company's mailing name.
        if ("Purchase".equalsIgnoreCase(invoice.type) || "Receipt Note".equalsIgnoreCase(invoice.type))
            itemDetailsTable.addCell(
                    ShareUtils.addCell(new Phrase(new Chunk("for " + partyData, ShareUtils.getTextFont(8))), Element.ALIGN_CENTER, 1, 0, 0, 4, 4, 0, 0))
                    .setBorder(PdfPCell.NO_BORDER);
        else
            itemDetailsTable.addCell(
                    ShareUtils.addCell(new Phrase(new Chunk("for " + CompanyObject.getCompanyMailingName(realm, company), ShareUtils.getTextFont(8))),
                            Element.ALIGN_CENTER, 1, 0, 0, 4, 4, 0, 0)).setBorder(PdfPCell.NO_BORDER);
        // A blank cell with all four border widths set to 0. It fills the signature space whenever
        // no image is placed.
        PdfPCell tempCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall())), 2, null, 20, 0, 0, 5, 0, 0);
        tempCell.setBorderWidthBottom(0);
        tempCell.setBorderWidthTop(0);
        tempCell.setBorderWidthRight(0);
        tempCell.setBorderWidthLeft(0);
        // The signature image is used only for Sales or Delivery Note vouchers, when the company
        // has settings and a file exists at the path built from signatureUrl and the company id.
        // Every other case falls to the blank cell.
        if (("Sales".equalsIgnoreCase(invoice.type) || "Delivery Note".equalsIgnoreCase(invoice.type)) &&
                companyObject.realmGet$companySettings() != null &&
                ImageUtils.fileExist(
                        ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId()))) {

            // If the image cannot be read, the blank cell is added instead, so "Authorised
            // Signatory" still sits below a space of the same layout.
            try {
                PdfPCell img = ShareUtils.createImageCell(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId()));
                img.setBorder(PdfPCell.NO_BORDER);
                img.setHorizontalAlignment(Element.ALIGN_CENTER);
                itemDetailsTable.addCell(img);

            } catch (IOException e) {
                tempCell.setBorderWidthRight(0);
                tempCell.setBorderWidthLeft(0);
                itemDetailsTable.addCell(tempCell);
                e.printStackTrace();
            }
        } else {
            tempCell.setBorderWidthRight(0);
            tempCell.setBorderWidthLeft(0);
            itemDetailsTable.addCell(tempCell);
        }
        // The caption always ends the signature table, whether an image or the blank cell came
        // before it.
        itemDetailsTable.addCell(
                ShareUtils.addCell(new Phrase(new Chunk("Authorised Signatory", ShareUtils.getTextFont(8))), Element.ALIGN_CENTER, null, PdfPCell.NO_BORDER,
                        PdfPCell.NO_BORDER));
        tableList.add(itemDetailsTable);
        // The signature table is measured last, so the returned height covers every table in
        // tableList.
        totalHeight = totalHeight + itemDetailsTable.getTotalHeight();
        return new TableInfo(totalHeight, tableList);
    }
}
