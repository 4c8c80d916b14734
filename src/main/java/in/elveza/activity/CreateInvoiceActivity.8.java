package in.elveza.activity;
import android.widget.CompoundButton;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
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
import in.elveza.pojo.data_entry.OrderDeliveryItem;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.room.InvoiceEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaPosDetailsEntryView;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;

public class CreateInvoiceActivity extends ActivityBase implements LocationReceiver.OnGetLocation,
        ElveZaItemEntryDetailAdapter.OrderItemClickListener, RealmChangeListener<RealmResults<Customer>>,
        ElveZaServicev2.CreateInvoiceCallback, ShareView.OnSharePrintClicked, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick,
        AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener,
        DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener, OrderDetailBottomSheetFragment.OrderDetailEntryClickListener,
        AddItemEntryWithTaxFragment.UpdateItemClickListener, BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener,
        CustomizeBottomSheet.OnButtonClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener,
        GetPaymentLinkDialog.PaymentCallBack, ElveZaAutoCompleteTextView.ItemSelectClickListener,
        ElveZaPosDetailsEntryView.Listener, CompoundButton.OnCheckedChangeListener, OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {
    private Realm realm;
    private CompanyObject companyObject;
    private InvoiceEntry invoice = new InvoiceEntry();
    private StringBuilder orderNoDate;

    /**
     * Builds the invoice header as an 8-column table, locked to 523pt wide. The first four columns
     * hold the logo and company block, with the consignee and buyer blocks stacked below it. The
     * other four columns hold label/value cells, each two columns wide and two per row. PdfPTable
     * places cells left to right and row by row, stepping over places still covered by an earlier
     * row span. So the order of the addCell calls below is the layout, and moving one call shifts
     * every later cell.
     */
    private PdfPTable invoicePdfFormat() {
        String consigneeData = getConsigneeData(true);
        PdfPTable table = new PdfPTable(8);
        table.setWidthPercentage(100);
        table.setTotalWidth(523);
        table.setLockedWidth(true);
        // With a consignee block, the logo and company block span one row less. That leaves room
        // for the consignee cell to start beside the fourth right-hand row.
        int leftImageCellRowSpan = 4;
        if (Utils.isNotEmpty(consigneeData)) {
            leftImageCellRowSpan = 3;
        }
        // the company data cell narrows by one column when the logo cell is shown
        int companyDataColSpan = 4;
        File file = null;
        // The logo is drawn only when a logo URL is set and the file it maps to exists on disk.
        // Otherwise the company block keeps all four left columns.
        if (companyObject.realmGet$companySettings() != null && Utils.isNotEmpty(companyObject.realmGet$companySettings().
                realmGet$logoUrl())) {
            file = new File(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$logoUrl(),
                            companyObject.realmGet$companyId()));
            if (file.exists()) {
                try {
                    try {
                        PdfPCell imageCell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$logoUrl(),
                                companyObject.realmGet$companyId()));
                        // Uses the same row span as the company block, so both cells end on the
                        // same row.
                        imageCell.setRowspan(leftImageCellRowSpan);
                        imageCell.setBorderWidthRight(0);
                        imageCell.setPadding(4);
                        imageCell.setBorderWidthTop(0.5f);
                        imageCell.setVerticalAlignment(Element.ALIGN_CENTER);
                        table.addCell(imageCell);
                    } catch (DocumentException e) {
                        e.printStackTrace();
                    }
                    // One logo column plus three company columns keeps the left half at four
                    // columns.
                    companyDataColSpan = 3;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        int companyNameRowSpan = 4;
        if (Utils.isNotEmpty(consigneeData)) {
            companyNameRowSpan = 3;
        }
        PdfPCell cell = ShareUtils.addCell(new Phrase(new Chunk(CompanyObject.getCompanyData(realm,
                companyObject, null), ShareUtils.getTextFontSmall())), 0, null, 0, 6f, 0f, 5f, companyNameRowSpan, companyDataColSpan);
        // Removes the border between logo and company text so they read as one box. It tests the
        // same conditions as the logo branch above.
        if (companyObject.realmGet$companySettings() != null && Utils.isNotEmpty(companyObject.realmGet$companySettings()
                .realmGet$logoUrl()) && file != null && file.exists()) {
            cell.setBorderWidthLeft(0);
        }
        table.addCell(cell);

        Phrase phrase = new Phrase();
        phrase.add(new Chunk("Invoice No.", ShareUtils.getLabelFontSmall()));
        String completSnumber = "";
        // The stored custom id is printed only when Utils.matchFoundForCustomId does not match it.
        // Otherwise a bare line break keeps the value line, so the cell stays as tall as its
        // neighbours.
        if (invoice.customId != null && !Utils.matchFoundForCustomId(invoice.customId)) {
            completSnumber = completSnumber + "\n" + invoice.customId;
        } else {
            completSnumber += "\n";
        }
        phrase.add(new Chunk(completSnumber, ShareUtils.getTextFontSmall()));
        String ewayBillNo = null;
        // This value is passed as the column span, not the row span. It is 2 when the invoice
        // number stands alone, and 1 when an e-way bill number shares the two columns with it.
        int invoiceNumRowSpan = 2;
        if (invoice != null && invoice.ewayBillDetail != null && Utils.isNotEmpty(invoice.ewayBillDetail.realmGet$ewayBillNo())) {
            ewayBillNo = invoice.ewayBillDetail.realmGet$ewayBillNo();
            invoiceNumRowSpan = 1;
        }
        PdfPCell invoiceNumberCell = ShareUtils.addCell(phrase, 0, null, 0, 6f, 0f, 5f, 0, invoiceNumRowSpan);
        // The invoice number and e-way bill cells drop their shared border, so the pair looks like
        // a single two-column cell.
        if (invoiceNumRowSpan == 1) {
            invoiceNumberCell.setBorderWidthRight(0);
        }
        table.addCell(invoiceNumberCell);
        if (Utils.isNotEmpty(ewayBillNo)) {
            Phrase ewayBillPhrase = new Phrase();
            ewayBillPhrase.add(new Chunk("e-Way Bill No.", ShareUtils.getLabelFontSmall()));
            String completeEwayNumber = "";
            if (Utils.isNotEmpty(ewayBillNo)) {
                completeEwayNumber = completeEwayNumber + "\n" + ewayBillNo;
            } else {
                completeEwayNumber += "\n";
            }
            ewayBillPhrase.add(new Chunk(completeEwayNumber, ShareUtils.getTextFontSmall()));
            PdfPCell cell0 = ShareUtils.addCell(ewayBillPhrase, 0, null, 6f, 0f, 0f, 5f, 0, 1);
            cell0.setBorderWidthLeft(0);
            table.addCell(cell0);
        }
        Phrase dated = new Phrase();
        dated.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        String complDate = "\n" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.date);
        dated.add(new Chunk(complDate, ShareUtils.getTextFontSmall()));
        PdfPCell datedCell = ShareUtils.addCell(dated, 0, null, 0,
                6f, 0, 5, 0, 2);
        table.addCell(datedCell);

        Phrase deliveryNoteCell = new Phrase();
        deliveryNoteCell.add(new Chunk("Delivery Note", ShareUtils.getLabelFontSmall()));
        String deliveryNoteNum = getDeliveryNumberString();
        // The line break is added even when no value follows. Every right-hand cell is then two
        // lines high and neighbouring cells line up; the " \n " fallbacks below serve the same
        // purpose.
        deliveryNoteCell.add(" \n");
        if (!deliveryNoteNum.trim().isEmpty()) {
            deliveryNoteCell.add(new Chunk(deliveryNoteNum, ShareUtils.getTextFontSmall()));
        }
        PdfPCell deliveryNoteNumCell = ShareUtils.addCell(deliveryNoteCell, 0, null, 0, 6f, 0f, 5f, 0, 2);
        table.addCell(deliveryNoteNumCell);
        Phrase termsOfPayment = new Phrase();
        termsOfPayment.add(new Chunk("Mode/Terms of Payment", ShareUtils.getLabelFontSmall()));
        termsOfPayment.add(new Chunk(getTermsOfPayment(), ShareUtils.getTextFontSmall()));
        PdfPCell termsOfPaymentCell = ShareUtils.addCell(termsOfPayment, 0, null, 0, 6f, 0f, 5f, 0, 2);
        table.addCell(termsOfPaymentCell);
        Phrase referenceInvoiceNumCell = new Phrase();
        referenceInvoiceNumCell.add(new Chunk(getReferenceInvoiceNumberHint(), ShareUtils.getLabelFontSmall()));
        if (Utils.isNotEmpty(invoice.referenceNumber)) {
            referenceInvoiceNumCell.add(new Chunk(" \n" + invoice.referenceNumber));
        } else {
            referenceInvoiceNumCell.add(new Chunk(" \n "));
        }
        PdfPCell referenceInvoiceNumberCell = ShareUtils.addCell(referenceInvoiceNumCell, 0,
                null, 0, 6f, 0f, 5f, 0, 2);
        table.addCell(referenceInvoiceNumberCell);
        Phrase otherReference = new Phrase();
        otherReference.add(new Chunk("Other Reference(s)", ShareUtils.getLabelFontSmall()));
        otherReference.add(" \n");
        if (invoice.orderDetail != null && invoice.orderDetail.realmGet$otherRef() != null) {
            otherReference.add(new Chunk(invoice.orderDetail.realmGet$otherRef(), ShareUtils.getTextFontSmall()));
        }
        PdfPCell otherReferenceCell = ShareUtils.addCell(otherReference, 0,
                null, 0, 6f, 0f, 5f, 0, 2);
        table.addCell(otherReferenceCell);
        // With a consignee, its block (3 rows by 4 columns) fills the left half from the fourth
        // row on, next to the buyer order cells.
        if (Utils.isNotEmpty(consigneeData)) {
            Phrase customerPhrase = new Phrase();
            customerPhrase.add(new Chunk("Consignee", ShareUtils.getLabelFontSmall()));
            customerPhrase.add(new Chunk(" \n" + consigneeData, ShareUtils.getTextFontSmall()));
            PdfPCell consigneeDataCell = ShareUtils.addCell(customerPhrase, 0,
                    null, 0, 6f, 0, 5, 3, 4);
            table.addCell(consigneeDataCell);
        }
        Phrase buyerBillOfNumCell = new Phrase();
        buyerBillOfNumCell.add(new Chunk("Buyers Order No.", ShareUtils.getLabelFontSmall()));
        String orderNoList = getOrderNoList();
        if (Utils.isNotEmpty(orderNoList)) {
            buyerBillOfNumCell.add(new Chunk(" \n" + orderNoList, ShareUtils.getTextFontSmall()));
        } else {
            buyerBillOfNumCell.add(new Chunk(" \n "));
        }
        PdfPCell buyerBillOfNumberCell = ShareUtils.addCell(buyerBillOfNumCell, 0,
                null, 0, 6f, 0f, 5f, 0, 2);
        table.addCell(buyerBillOfNumberCell);
        Phrase datedBuyerOrderCell = new Phrase();
        datedBuyerOrderCell.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        if (orderNoDate != null && Utils.isNotEmpty(orderNoDate.toString())) {
            datedBuyerOrderCell.add(new Chunk(" \n" + orderNoDate.toString(), ShareUtils.getTextFontSmall()));
        } else {
            datedBuyerOrderCell.add(new Chunk(" \n "));
        }
        PdfPCell datedBuyerOderNoCell = ShareUtils.addCell(datedBuyerOrderCell, 0,
                null, 0, 6f, 0f, 5f, 0, 2);
        table.addCell(datedBuyerOderNoCell);
        // Without a consignee, the buyer block takes the consignee's place: 4 rows, starting
        // beside the buyer order cells.
        if (!Utils.isNotEmpty(consigneeData)) {
            Phrase buyerPhrase = new Phrase();
            buyerPhrase.add(new Chunk("Buyer", ShareUtils.getLabelFontSmall()));
            buyerPhrase.add(new Chunk(" \n" + getConsigneeData(false), ShareUtils.getTextFontSmall()));
            PdfPCell buyerConsigneeDataCell = ShareUtils.addCell(buyerPhrase, 0,
                    null, 0, 6f, 0, 5, 4, 4);
            table.addCell(buyerConsigneeDataCell);
        }
        Phrase despatchDocmentNumberCell = new Phrase();
        despatchDocmentNumberCell.add(new Chunk("Despatch Document No.", ShareUtils.getLabelFontSmall()));
        if (invoice.dispatchDetail != null && invoice.dispatchDetail.realmGet$shipDocumentNo() != null) {
            despatchDocmentNumberCell.add(new Chunk(" \n" + invoice.dispatchDetail.realmGet$shipDocumentNo(),
                    ShareUtils.getTextFontSmall()));
        } else {
            despatchDocmentNumberCell.add(" \n ");
        }
        PdfPCell despatchDocmentNumberCell0 = ShareUtils.addCell(despatchDocmentNumberCell, 0,
                null, 0, 6f, 0f, 5f, 0, 2);
        table.addCell(despatchDocmentNumberCell0);

        Phrase deliveryNoteDate = new Phrase();
        deliveryNoteDate.add(new Chunk("Delivery Note Date", ShareUtils.getLabelFontSmall()));
        String deliveryNotesDateString = "";
        // Only dates above zero are listed, separated by commas. isFirst keeps the separator off
        // the first listed date, even when earlier items have no date; for example, dates 0, d1,
        // d2 give "d1, d2".
        if (invoice.dispatchDetail != null && Utils.isNotEmpty(invoice.dispatchDetail.realmGet$deliveryNoteList())) {
            boolean isFirst = true;
            for (OrderDeliveryItem item : invoice.dispatchDetail.realmGet$deliveryNoteList()) {
                if (item.realmGet$date() > 0) {
                    if (!isFirst) {
                        deliveryNotesDateString += ", ";
                    }
                    deliveryNotesDateString += DateTimeUtils.formatDateTimeInDDMMMYYFormat(item.realmGet$date());
                    isFirst = false;
                }
            }
        }
        deliveryNoteDate.add(" \n");
        if (!deliveryNotesDateString.trim().isEmpty()) {
            deliveryNoteDate.add(deliveryNotesDateString);
        }
        PdfPCell deliveryNoteDateCell = ShareUtils.addCell(deliveryNoteDate, 0,
                null, 0, 6f, 0f, 5f, 0, 2);
        table.addCell(deliveryNoteDateCell);

        Phrase shippedByCell = new Phrase();
        shippedByCell.add(new Chunk("Despatched through", ShareUtils.getLabelFontSmall()));

        if (invoice.dispatchDetail != null && invoice.dispatchDetail.realmGet$shippedBy() != null) {
            shippedByCell.add(new Chunk(" \n" + invoice.dispatchDetail.realmGet$shippedBy(),
                    ShareUtils.getTextFontSmall()));
        } else {
            shippedByCell.add(" \n ");
        }
        PdfPCell shippedByCell0 = ShareUtils.addCell(shippedByCell, 0,
                null, 0, 6f, 0f, 5f, 0, 2);
        table.addCell(shippedByCell0);
        Phrase destinationCell = new Phrase();
        destinationCell.add(new Chunk("Destination", ShareUtils.getLabelFontSmall()));
        if (invoice.dispatchDetail != null && invoice.dispatchDetail.realmGet$finalDestination() != null) {
            destinationCell.add(new Chunk(" \n" + invoice.dispatchDetail.realmGet$finalDestination(),
                    ShareUtils.getTextFontSmall()));
        } else {
            destinationCell.add(" \n ");
        }
        PdfPCell destinationCell0 = ShareUtils.addCell(destinationCell, 0,
                null, 0, 6f, 0f, 5f, 0, 2);
        table.addCell(destinationCell0);
        String buyerData = "";
        // With a consignee, the buyer block comes after the dispatch rows and spans 6 rows.
        if (Utils.isNotEmpty(consigneeData)) {
            buyerData = getConsigneeData(false);
            Phrase buyerPhrase = new Phrase();
            buyerPhrase.add(new Chunk("Buyer", ShareUtils.getLabelFontSmall()));
            buyerPhrase.add(new Chunk(" \n" + buyerData, ShareUtils.getTextFontSmall()));
            PdfPCell buyerConsigneeDataCell = ShareUtils.addCell(buyerPhrase, 0,
                    null, 0, 6f, 0, 5, 6, 4);
            table.addCell(buyerConsigneeDataCell);
        }
        boolean hasBillOfLoadingNumber = false;
        // Both fields are trimmed without a null check, so they are expected to be non-null
        // whenever dispatchDetail is set. If either is non-blank, the Bill of Lading and Motor
        // Vehicle row is added.
        if ((invoice.dispatchDetail != null && !invoice.dispatchDetail.realmGet$motorVehicleNumber().trim().isEmpty())
                || (invoice.dispatchDetail != null && !invoice.dispatchDetail.realmGet$lrNo().trim().isEmpty())) {
            hasBillOfLoadingNumber = true;
            Phrase billOfLoadingLRNo = new Phrase();
            billOfLoadingLRNo.add(new Chunk("Bill of Lading/LR-RR No.\n", ShareUtils.getLabelFontSmall()));
            // When there is neither an LR number nor an LR date, a single space is added so the
            // cell still has a value line.
            if (Utils.isNotEmpty(invoice.dispatchDetail.realmGet$lrNo()) ||
                    invoice.dispatchDetail.realmGet$lrDate() > 0) {
                if (Utils.isNotEmpty(invoice.dispatchDetail.realmGet$lrNo())) {
                    billOfLoadingLRNo.add(new Chunk(" " + invoice.dispatchDetail.realmGet$lrNo() + " ", ShareUtils.getTextBoldFontSmall()));
                }
                if (invoice.dispatchDetail.realmGet$lrDate() > 0) {
                    billOfLoadingLRNo.add(new Chunk("dt. " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.dispatchDetail.realmGet$lrDate()), ShareUtils.getTextFontSmall()));
                }
            } else {
                billOfLoadingLRNo.add(" ");
            }
            PdfPCell billOfLoadingNumberCell = ShareUtils.addCell(billOfLoadingLRNo, 0,
                    null, 0, 6f, 0f, 5f, 0, 2);
            table.addCell(billOfLoadingNumberCell);
            Phrase motorVehicleNumberCell = new Phrase();
            motorVehicleNumberCell.add(new Chunk("Motor Vehicle No.", ShareUtils.getLabelFontSmall()));
            if (invoice.dispatchDetail != null && !invoice.dispatchDetail.realmGet$motorVehicleNumber().trim().isEmpty()) {
                motorVehicleNumberCell.add(new Chunk(" \n" + invoice.dispatchDetail.realmGet$motorVehicleNumber(),
                        ShareUtils.getTextFontSmall()));
            } else {
                motorVehicleNumberCell.add(" \n ");
            }
            PdfPCell motorVehicleNumberCell0 = ShareUtils.addCell(motorVehicleNumberCell, 0,
                    null, 0, 6f, 0f, 5f, 0, 2);
            table.addCell(motorVehicleNumberCell0);
        }

        Phrase termsOfDeliveryCell = new Phrase();
        termsOfDeliveryCell.add(new Chunk("Terms of Delivery", ShareUtils.getLabelFontSmall()));
        termsOfDeliveryCell.add(new Chunk(getTermsOfDelivery(), ShareUtils.getTextFontSmall()));
        // Adds one line break more than getNoOfLines reports for the buyer text, so the terms cell
        // grows with a tall buyer block. buyerData stays empty when there is no consignee.
        for (int i = 0; i <= Utils.getNoOfLines(buyerData); i++) {
            termsOfDeliveryCell.add(new Chunk("\n", ShareUtils.getTextFontSmall()));
        }
        // The terms cell spans two rows when there is no bill-of-lading row, filling the space
        // that row would take. It also spans two rows whenever a consignee block is shown.
        int termsRowSpan = 0;
        if (!hasBillOfLoadingNumber) {
            termsRowSpan = 2;
        }
        if (Utils.isNotEmpty(consigneeData)) {
            termsRowSpan = 2;
        }
        PdfPCell termsOfDelCell = ShareUtils.addCell(termsOfDeliveryCell, 0,
                null, 0, 6f, 0f, 5f, termsRowSpan, 4);
        table.addCell(termsOfDelCell);
        return table;
    }
}
