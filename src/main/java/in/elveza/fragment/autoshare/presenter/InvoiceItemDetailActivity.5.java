package in.elveza.fragment.autoshare.presenter;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.fragment.EInvoiceCancelledBottomSheetFragment;
import in.elveza.fragment.InvoiceAutoShareInfoBottomSheetFragment;
import in.elveza.fragment.autoshare.presenter.autosharebottomsheet.InvoiceAutoShareBottomSheet;
import in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidget;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.realm.DeliveryNoteDetail;
import in.elveza.pojo.realm.EwayBill;
import in.elveza.pojo.realm.Invoice;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.GetPaymentLinkDialog;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

/**
 * Screen to display single Invoice or Credit Note details item
 */
public class InvoiceItemDetailActivity extends ActivityBase implements CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack, InvoiceAutoShareInfoBottomSheetFragment.ActionLayoutCallback, ImageUtils.OnFileDownload, InvoiceAutoShareBottomSheet.Callback, InvoiceAutoShareStatusWidget.ActionCallback, EInvoiceCancelledBottomSheetFragment.Listener {

    private Realm realm;
    private Invoice invoice;
    private CompanyObject currentCompany;
    private boolean isEInvoiceGenerated = false;
    private String orderNos;

    private PdfPTable salesInvoicePdfFormat() throws DocumentException {
        final String CONSIGNEE = getConsigneeData();
        // The table has 8 columns. Each header cell spans 2 of them, and the company/buyer blocks
        // span 4, so every row of left and right blocks adds up to 8.
        PdfPTable pdfPTable = new PdfPTable(8);
        pdfPTable.setWidthPercentage(100);
        // With the width locked, iText uses this absolute total width rather than the 100% set
        // above.
        pdfPTable.setTotalWidth(523);
        pdfPTable.setLockedWidth(true);

        // E-invoice details are added first so they sit above the header rows.
        if (isEInvoiceGenerated) addEInvoiceDetailsInPdf(pdfPTable);
        // This rowspan must equal rc below, so the logo and company cells cover the same number of
        // rows. With a consignee, the fourth row (Buyers Order No.) moves beside the consignee
        // block instead.
        int vc = 4;
        if (Utils.isNotEmpty(CONSIGNEE)) {
            vc = 3;
        }
        // company data cell is narrower when the logo cell takes part of the row
        int companySpan = 4;
        File file = null;
        if (currentCompany.realmGet$companySettings() != null && Utils.isNotEmpty(currentCompany.realmGet$companySettings().realmGet$logoUrl())) {
            file = new File(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$logoUrl(), currentCompany.realmGet$companyId()));
            if (file.exists()) {
                try {
                    PdfPCell pdfPCell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$logoUrl(), currentCompany.realmGet$companyId()));
                    pdfPCell.setRowspan(vc);
                    // No inner border between logo and company text, so they read as one box. The
                    // company cell drops its left border to match.
                    pdfPCell.setBorderWidthRight(0);
                    pdfPCell.setPadding(4f);
                    pdfPCell.setBorderWidthTop(0.5f);
                    pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
                    pdfPTable.addCell(pdfPCell);
                    // Only narrowed once the logo cell was actually added. If the file is missing,
                    // the company text spans all 4 columns.
                    companySpan = 3;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String str = CONSIGNEE;
        // Kept equal to vc above.
        int rc = 4;
        if (Utils.isNotEmpty(str)) {
            rc = 3;
        }
        PdfPCell pdfPCell = ShareUtils.addCell(new Phrase(new Chunk(CompanyObject.getCompanyData(realm, currentCompany, invoice.getCompanyGstIn()), ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, rc, companySpan);

        if (currentCompany.realmGet$companySettings() != null && Utils.isNotEmpty(currentCompany.realmGet$companySettings().realmGet$logoUrl()) && file != null && file.exists())
            pdfPCell.setBorderWidthLeft(0);
        pdfPTable.addCell(pdfPCell);

        // Credit-note vouchers are those whose custom type is among the voucher types under the
        // "Credit Note" parent. That choice only switches the labels below.
        boolean isCN = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note")).contains(invoice.realmGet$customType());
        Phrase invoice_no = new Phrase();
        if (isCN) invoice_no.add(new Chunk("Credit Note No.", ShareUtils.getLabelFontSmall()));
        else invoice_no.add(new Chunk("Invoice No.", ShareUtils.getLabelFontSmall()));

        // The newline is kept even without an id, so the cell keeps its label-plus-value height.
        String invoiceNo = invoice.realmGet$customId() != null ? "\n" + invoice.realmGet$customId() : "\n";
        invoice_no.add(new Chunk(invoiceNo, ShareUtils.getBoldFontSmall()));

        String ewayBillNo = null;
        // Only the last e-way bill in the list is printed.
        if (Utils.isNotEmpty(invoice.realmGet$ewayBills()))
            ewayBillNo = ((EwayBill) invoice.realmGet$ewayBills().get(invoice.realmGet$ewayBills().size() - 1)).realmGet$billNo();
        // With an e-way bill, the invoice number and e-way bill number share the 2 columns, 1
        // each. Otherwise the invoice number takes both.
        int rs = Utils.isNotEmpty(ewayBillNo) ? 1 : 2;

        PdfPCell pdfPCellInvoiceNumber = ShareUtils.addCell(invoice_no, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, rs);
        // Removes the border between the invoice-number and e-way cells.
        if (rs == 1)
            pdfPCellInvoiceNumber.setBorderWidthRight(0);
        pdfPTable.addCell(pdfPCellInvoiceNumber);
        if (Utils.isNotEmpty(ewayBillNo)) {
            Phrase ewayBill = new Phrase();
            ewayBill.add(new Chunk("e-Way Bill No.", ShareUtils.getLabelFontSmall()));
            ewayBillNo = Utils.isNotEmpty(ewayBillNo) ? "\n" + ewayBillNo : "\n";
            ewayBill.add(new Chunk(ewayBillNo, ShareUtils.getBoldFontSmall()));
            PdfPCell ewayBillValue = ShareUtils.addCell(ewayBill, Element.ALIGN_LEFT, null, 6f, 0f, 0f, 5f, 0, 1);
            ewayBillValue.setBorderWidthLeft(0);
            pdfPTable.addCell(ewayBillValue);
        }
        Phrase dated = new Phrase();
        dated.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        dated.add(new Chunk("\n" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()), ShareUtils.getBoldFontSmall()));
        pdfPTable.addCell(ShareUtils.addCell(dated, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase challanNo = new Phrase();
        if (isCN) challanNo.add(new Chunk(" ", ShareUtils.getLabelFontSmall()));
        else challanNo.add(new Chunk("Delivery Note", ShareUtils.getLabelFontSmall()));
        String dualTallyDnRefNo = getDeliveryNumberString();

        challanNo.add(" \n");
        if (Utils.isNotEmpty(dualTallyDnRefNo))
            challanNo.add(new Chunk(dualTallyDnRefNo, ShareUtils.getBoldFontSmall()));
        pdfPTable.addCell(ShareUtils.addCell(challanNo, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase termOfPayment = new Phrase();
        termOfPayment.add(new Chunk("Mode/Terms of Payment", ShareUtils.getLabelFontSmall()));
        if (invoice != null && invoice.realmGet$terms() != null) {
            String due = invoice.realmGet$terms().realmGet$dueDate();
            if (Utils.isNotEmpty(due)) {
                due = "\n" + due;
                termOfPayment.add(new Chunk(due, ShareUtils.getBoldFontSmall()));
            }
        } else {
            termOfPayment.add(new Chunk(" \n "));
        }
        pdfPTable.addCell(ShareUtils.addCell(termOfPayment, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase ref = new Phrase();
        if (isCN) ref.add(new Chunk("Buyer's Ref", ShareUtils.getLabelFontSmall()));
        else ref.add(new Chunk("Supplier's Ref", ShareUtils.getLabelFontSmall()));
        if (invoice.realmGet$tallyReference() != null)
            ref.add(new Chunk(" \n" + invoice.realmGet$tallyReference(), ShareUtils.getBoldFontSmall()));
        else
            ref.add(new Chunk(" \n "));
        pdfPTable.addCell(ShareUtils.addCell(ref, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase otherRef = new Phrase();
        otherRef.add(new Chunk("Other Reference(s)", ShareUtils.getLabelFontSmall()));
        otherRef.add(" \n");
        if (invoice.realmGet$terms() != null && invoice.realmGet$terms().realmGet$orderRef() != null)
            otherRef.add(new Chunk(invoice.realmGet$terms().realmGet$orderRef(), ShareUtils.getBoldFontSmall()));
        pdfPTable.addCell(ShareUtils.addCell(otherRef, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        if (Utils.isNotEmpty(CONSIGNEE)) {

            Phrase consignee = new Phrase();
            consignee.add(new Chunk("Consignee", ShareUtils.getLabelFontSmall()));
            consignee.add(new Chunk(" \n" + CONSIGNEE, ShareUtils.getTextFontSmall()));
            // Consignee spans 4 columns and 3 rows, beside Buyers Order, Despatch Doc and
            // Despatched-through rows.
            pdfPTable.addCell(ShareUtils.addCell(consignee, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 3, 4));
        }

        Phrase buyers_order_no = new Phrase();
        buyers_order_no.add(new Chunk("Buyers Order No.", ShareUtils.getLabelFontSmall()));
        if (Utils.isNotEmpty(orderNos))
            buyers_order_no.add(new Chunk(" \n" + orderNos, ShareUtils.getBoldFontSmall()));
        else
            buyers_order_no.add(new Chunk(" \n "));
        pdfPTable.addCell(ShareUtils.addCell(buyers_order_no, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase buyers_order_no_dated = new Phrase();
        buyers_order_no_dated.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        String orderDateString = getOrderDateString();
        if (Utils.isNotEmpty(orderDateString))
            buyers_order_no_dated.add(new Chunk(" \n" + orderDateString, ShareUtils.getBoldFontSmall()));
        else
            buyers_order_no_dated.add(new Chunk(" \n "));
        pdfPTable.addCell(ShareUtils.addCell(buyers_order_no_dated, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));
        // Filled only when a consignee exists, and it drives the Terms of Delivery padding.
        // Without a consignee it stays empty.
        String PARTY_DELIVERY_ADDRESS = "";
        // Without a consignee, the Buyer block takes the consignee's place: 4 columns by 4 rows.
        if (!Utils.isNotEmpty(CONSIGNEE)) {
            Phrase party = new Phrase();
            party.add(new Chunk("Buyer", ShareUtils.getLabelFontSmall()));
            party.add(new Chunk(" \n" + getPartyData(), ShareUtils.getTextFontSmall()));
            pdfPTable.addCell(ShareUtils.addCell(party, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 4, 4));
        }

        Phrase DespDocNo = new Phrase();
        DespDocNo.add(new Chunk("Despatch Doc No.", ShareUtils.getLabelFontSmall()));

        if (invoice.realmGet$shipping() != null && invoice.realmGet$shipping().realmGet$shipDocumentNo() != null)
            DespDocNo.add(new Chunk(" \n" + invoice.realmGet$shipping().realmGet$shipDocumentNo(), ShareUtils.getBoldFontSmall()));
        else
            DespDocNo.add(" \n ");
        pdfPTable.addCell(ShareUtils.addCell(DespDocNo, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase deliveryNoteDate = new Phrase();
        deliveryNoteDate.add(new Chunk("Delivery Note Date", ShareUtils.getLabelFontSmall()));
        String dates = "";
        // Dates of 0 or less are skipped, and the rest are joined with ", ". Three notes dated d1,
        // 0, d3 give "d1, d3".
        if (invoice.realmGet$deliveryNoteDetails() != null && invoice.realmGet$deliveryNoteDetails().size() > 0) {
            boolean firstDateIdentifier = true;
            for (DeliveryNoteDetail deliveryNoteDetail :
                    (RealmList<DeliveryNoteDetail>) invoice.realmGet$deliveryNoteDetails()) {
                if (deliveryNoteDetail.realmGet$date() > 0) {
                    if (!firstDateIdentifier) {
                        dates += ", ";
                    }
                    firstDateIdentifier = false;
                    dates += DateTimeUtils.formatDateTimeInDDMMMYYFormat(deliveryNoteDetail.realmGet$date());
                }
            }
        }
        deliveryNoteDate.add(" \n");
        // When no note has a usable date, the cell shows only the label and a blank line.
        if (!dates.trim().isEmpty())
            deliveryNoteDate.add(dates);
        pdfPTable.addCell(ShareUtils.addCell(deliveryNoteDate, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase despBy = new Phrase();
        despBy.add(new Chunk("Despatched through", ShareUtils.getLabelFontSmall()));
        if (invoice.realmGet$shipping() != null && invoice.realmGet$shipping().realmGet$shippedBy() != null)
            despBy.add(new Chunk(" \n" + invoice.realmGet$shipping().realmGet$shippedBy(), ShareUtils.getBoldFontSmall()));
        else
            despBy.add(" \n ");
        pdfPTable.addCell(ShareUtils.addCell(despBy, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase destination = new Phrase();
        destination.add(new Chunk("Destination", ShareUtils.getLabelFontSmall()));
        if (invoice.realmGet$shipping() != null && invoice.realmGet$shipping().realmGet$finalDestination() != null)
            destination.add(new Chunk(" \n" + invoice.realmGet$shipping().realmGet$finalDestination(), ShareUtils.getBoldFontSmall()));
        else
            destination.add(" \n ");

        pdfPTable.addCell(ShareUtils.addCell(destination, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));
        // With a consignee, Buyer is placed after the despatch rows, below the consignee block.
        if (Utils.isNotEmpty(CONSIGNEE)) {
            Phrase buyer_detail = new Phrase();
            PARTY_DELIVERY_ADDRESS = getPartyData();
            buyer_detail.add(new Chunk("Buyer", ShareUtils.getLabelFontSmall()));
            buyer_detail.add(new Chunk(" \n" + PARTY_DELIVERY_ADDRESS, ShareUtils.getTextFontSmall()));
            pdfPTable.addCell(ShareUtils.addCell(buyer_detail, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 6, 4));
        }
        boolean key = false;
        // The LR/vehicle row appears only when the vehicle number or LR number is non-blank. An LR
        // date alone does not add it.
        if (invoice != null && (((invoice.realmGet$motorVehicleNumber() != null && !invoice.realmGet$motorVehicleNumber().trim().isEmpty())) || (invoice.realmGet$lrRrNo() != null && !invoice.realmGet$lrRrNo().trim().isEmpty()))) {
            key = true;
            Phrase shippingDoc = new Phrase();
            shippingDoc.add(new Chunk("Bill of Lading/LR-RR No.\n", ShareUtils.getLabelFontSmall()));
            // When only a date is present, it prints "dt. <date>" with no number.
            if (Utils.isNotEmpty(invoice.realmGet$lrRrNo()) || invoice.realmGet$lrRrDate() > 0) {
                if (Utils.isNotEmpty(invoice.realmGet$lrRrNo())) {
                    shippingDoc.add(new Chunk(" " + invoice.realmGet$lrRrNo() + " ", ShareUtils.getBoldFontSmall()));
                }

                if (invoice.realmGet$lrRrDate() > 0) {
                    shippingDoc.add(new Chunk("dt. " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$lrRrDate()), ShareUtils.getBoldFontSmall()));
                }
            } else
                shippingDoc.add(" ");

            pdfPTable.addCell(ShareUtils.addCell(shippingDoc, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

            Phrase vehicleNo = new Phrase();
            vehicleNo.add(new Chunk("Motor Vehicle No.", ShareUtils.getLabelFontSmall()));
            if (invoice.realmGet$motorVehicleNumber() != null && !invoice.realmGet$motorVehicleNumber().trim().isEmpty())
                vehicleNo.add(new Chunk(" \n" + invoice.realmGet$motorVehicleNumber(), ShareUtils.getTextFontSmall()));
            else
                vehicleNo.add(" \n ");
            pdfPTable.addCell(ShareUtils.addCell(vehicleNo, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));
        }

        Phrase termDelivery = new Phrase();
        termDelivery.add(new Chunk("Terms of Delivery", ShareUtils.getLabelFontSmall()));
        if (invoice.realmGet$terms() != null && invoice.realmGet$terms().realmGet$orderTerms() != null)
            termDelivery.add(new Chunk(" \n" + invoice.realmGet$terms().realmGet$orderTerms(), ShareUtils.getTextFontSmall()));

        // The Terms of Delivery cell is padded with newlines so it roughly matches the height of
        // the Buyer block beside it.
        int n = Utils.getNoOfLines(PARTY_DELIVERY_ADDRESS);

        // The LR/vehicle row already takes up height, so 3 lines fewer are padded. A 5-line
        // address gives n = 2, which adds 3 newlines. A negative n adds none.
        if (key) n -= 3;
        for (int i = 0; i <= n; i++) {
            termDelivery.add(new Chunk("\n", ShareUtils.getTextFontSmall()));
        }
        // Without a consignee, the Buyer block is 4 rows tall. It is filled by Despatch Doc,
        // Despatched-through and a 2-row Terms cell. Alternatively it is filled by Despatch Doc,
        // Despatched-through, the LR row and a 1-row Terms cell.
        int cs = key ? 0 : 2;
        if (Utils.isNotEmpty(CONSIGNEE)) cs = 2;
        pdfPTable.addCell(ShareUtils.addCell(termDelivery, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, cs, 4));
        return pdfPTable;
    }
}
