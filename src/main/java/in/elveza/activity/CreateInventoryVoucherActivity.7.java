package in.elveza.activity;
import android.widget.CompoundButton;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;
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
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.data_entry.OrderDeliveryItem;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.room.InventoryVoucherEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;

/**
 * This screen builds an inventory voucher, either a receipt note or a delivery note, and renders
 * it as a PDF table.
 */
public class CreateInventoryVoucherActivity extends ActivityBase implements LocationReceiver.OnGetLocation, ElveZaItemEntryDetailAdapter.OrderItemClickListener, RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.CreateInventoryVoucherCallback, ShareView.OnSharePrintClicked, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener, OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener, AddItemEntryWithTaxFragment.UpdateItemClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener, ElveZaAutoCompleteTextView.ItemSelectClickListener, CompoundButton.OnCheckedChangeListener, OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {

    private InventoryVoucherEntry inventoryVoucherEntry = new InventoryVoucherEntry();

    private Realm realm;

    /**
     * Only "Delivery Note", in any letter case, selects the delivery layout. Any other value
     * renders the receipt-note layout.
     */
    private String type = "Receipt Note";

    private StringBuilder orderNoDate;

    private CompanyObject companyObject;

    /**
     * Builds the PDF table for the inventory voucher: header cells, party and consignee
     * details, dispatch and transport information, and terms.
     */
    private PdfPTable inventoryVoucherEntryPdfFormat() {
        String consigneeData = getConsigneeData(true);
        PdfPTable table = new PdfPTable(8);
        table.setWidthPercentage(100F);
        table.setTotalWidth(523F);
        // Locking the width makes the fixed 523-point total apply instead of the percentage.
        table.setLockedWidth(true);
        // The table has eight columns: the left four hold the company, consignee and buyer blocks
        // and the right four hold the voucher fields. With consignee data the company block spans
        // 3 rows, because the consignee block takes over from the fourth row; without it the
        // company block spans 4 rows.
        int noOfRowSpan = Utils.isNotEmpty(consigneeData) ? 3 : 4;
        int colSpan = 4;
        File imageFile = null;
        if(companyObject.realmGet$companySettings() != null && Utils.isNotEmpty(companyObject.realmGet$companySettings().realmGet$logoUrl())) {

            imageFile = new File(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$logoUrl(), companyObject.realmGet$companyId()));

            // The logo is drawn only if the file already exists on disk. Otherwise the company
            // details keep all four columns.
            if (imageFile != null && imageFile.exists()) {
                try {
                    try {
                        PdfPCell imageCell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$logoUrl(), companyObject.realmGet$companyId()));
                        imageCell.setRowspan(noOfRowSpan);
                        imageCell.setBorderWidthRight(0);
                        imageCell.setPadding(4F);
                        imageCell.setBorderWidthTop(0.5F);
                        imageCell.setVerticalAlignment(1);
                        table.addCell(imageCell);
                    } catch (DocumentException e) {
                        e.printStackTrace();
                    }
                    // When a logo exists, the logo takes one column and the company details take
                    // the other three, so the left half still totals four columns.
                    colSpan = 3;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        noOfRowSpan = Utils.isNotEmpty(consigneeData) ? 3 : 4;
        PdfPCell detailCell = ShareUtils.addCell(new Phrase(new Chunk(CompanyObject.getCompanyData(realm, companyObject, null), ShareUtils.getTextFontSmall())), 0, null, 0F, 6F, 0F, 5F, noOfRowSpan, colSpan);
        // The left border is dropped only when the logo cell was actually drawn, so the logo and
        // the details read as one box.
        if(companyObject.realmGet$companySettings() != null && Utils.isNotEmpty(companyObject.realmGet$companySettings().realmGet$logoUrl()) && imageFile != null && imageFile.exists())
            detailCell.setBorderWidthLeft(0);
        table.addCell(detailCell);

        Phrase titlePhrase = new Phrase();
        if ("Delivery Note".equalsIgnoreCase(type)) {
            titlePhrase.add(new Chunk("Delivery Note No.", ShareUtils.getLabelFontSmall()));
        } else {
            titlePhrase.add(new Chunk("Receipt Note No.", ShareUtils.getLabelFontSmall()));
        }
        // The leading newline puts the number on the line under the label. A null customId, or one
        // matched by Utils.matchFoundForCustomId, leaves only the newline.
        String cutomId = "\n";
        if(inventoryVoucherEntry.customId != null && !Utils.matchFoundForCustomId(inventoryVoucherEntry.customId))
            cutomId = cutomId + inventoryVoucherEntry.customId;
        titlePhrase.add(new Chunk(cutomId, ShareUtils.getTextFontSmall()));

        String ewayBillNo = null;
        if (inventoryVoucherEntry != null && inventoryVoucherEntry.ewayBillDetail != null && Utils.isNotEmpty(inventoryVoucherEntry.ewayBillDetail.realmGet$ewayBillNo()))
            ewayBillNo = inventoryVoucherEntry.ewayBillDetail.realmGet$ewayBillNo();

        // With an e-way bill number, the title narrows to one column so the e-way bill cell fits
        // beside it. Either way the title row's right half totals four columns together with the
        // two-column date cell.
        int ewayBillNoAvailable = Utils.isNotEmpty(ewayBillNo) ? 1 : 2;
        PdfPCell titleCell = ShareUtils.addCell(titlePhrase, 0, null, 0F, 6F, 0F, 5F, 0, ewayBillNoAvailable);
        // The right border is removed so the title and e-way bill cells share one outline.
        if(ewayBillNoAvailable == 1)
            titleCell.setBorderWidthRight(0);
        table.addCell(titleCell);

        if (Utils.isNotEmpty(ewayBillNo)) {
            Phrase ewayBillNoPhrase = new Phrase();
            ewayBillNoPhrase.add(new Chunk("e-Way Bill No.", ShareUtils.getLabelFontSmall()));
            ewayBillNoPhrase.add(new Chunk(Utils.isNotEmpty(ewayBillNo) ? ("\n" + ewayBillNo) : "\n", ShareUtils.getTextFontSmall()));
            PdfPCell eWayBillNoCell = ShareUtils.addCell(ewayBillNoPhrase, 0, null, 6F, 0F, 0F, 5F, 0, 1);
            eWayBillNoCell.setBorderWidthLeft(0);
            table.addCell(eWayBillNoCell);
        }

        Phrase datePhrase = new Phrase();
        datePhrase.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        datePhrase.add(new Chunk("\n" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(inventoryVoucherEntry.date), ShareUtils.getTextFontSmall()));
        table.addCell(ShareUtils.addCell(datePhrase, 0, null, 0F, 6F, 0F, 5F, 0, 2));

        Phrase deliveryNoteTermOfPaymentPhrase = new Phrase();
        if ("Delivery Note".equalsIgnoreCase(type)) {
            deliveryNoteTermOfPaymentPhrase.add(new Chunk(" ", ShareUtils.getLabelFontSmall()));

            String deliveryNumber = getDeliveryNumberString();

            // The newline is always added so the cell keeps two lines even when the delivery
            // number is blank.
            deliveryNoteTermOfPaymentPhrase.add(" \n");
            if (!deliveryNumber.trim().isEmpty())
                deliveryNoteTermOfPaymentPhrase.add(new Chunk(deliveryNumber,  ShareUtils.getTextFontSmall()));
            PdfPCell deliveryNoteCell = ShareUtils.addCell(deliveryNoteTermOfPaymentPhrase,0, null, 0F, 6F, 0F, 5F, 0, 2);
            table.addCell(deliveryNoteCell);

            Phrase termOfPaymentPhrase = new Phrase();
            termOfPaymentPhrase.add(new Chunk("Mode/Terms of Payment", ShareUtils.getLabelFontSmall()));
            termOfPaymentPhrase.add(new Chunk(getTermsOfPayment(),  ShareUtils.getTextFontSmall()));
            PdfPCell termOfPaymentCell = ShareUtils.addCell(termOfPaymentPhrase, 0, null, 0F, 6F, 0F, 5F, 0, 2);
            table.addCell(termOfPaymentCell);
        } else {
            // A receipt note has no delivery number or payment terms, but an empty four-column
            // cell still fills this row so the later cells stay in their rows.
            PdfPCell deliveryNoteCell = ShareUtils.addCell(deliveryNoteTermOfPaymentPhrase,0, null, 0F, 6F, 0F, 5F, 0, 4);
            table.addCell(deliveryNoteCell);
        }

        Phrase supplierRefPhrase = new Phrase();
        supplierRefPhrase.add(new Chunk("Supplier's Ref", ShareUtils.getLabelFontSmall()));
        if (Utils.isNotEmpty(inventoryVoucherEntry.referenceNumber))
            supplierRefPhrase.add(new Chunk(" \n" + inventoryVoucherEntry.referenceNumber));
        else
            supplierRefPhrase.add(new Chunk(" \n "));
        PdfPCell supplierRefCell = ShareUtils.addCell(supplierRefPhrase,0, null, 0F, 6F, 0F, 5F, 0, 2);
        table.addCell(supplierRefCell);

        Phrase otherReferencePhrase = new Phrase();
        otherReferencePhrase.add(new Chunk("Other Reference(s)", ShareUtils.getLabelFontSmall()));
        otherReferencePhrase.add(" \n");
        if (inventoryVoucherEntry.orderDetail != null && inventoryVoucherEntry.orderDetail.realmGet$otherRef() != null)
            otherReferencePhrase.add(new Chunk(inventoryVoucherEntry.orderDetail.realmGet$otherRef(), ShareUtils.getTextFontSmall()));
        PdfPCell otherReferenceCell = ShareUtils.addCell(otherReferencePhrase,0, null, 0F, 6F, 0F, 5F, 0, 2);
        table.addCell(otherReferenceCell);

        if (Utils.isNotEmpty(consigneeData)) {
            Phrase phrase = new Phrase();
            phrase.add(new Chunk("Consignee", ShareUtils.getLabelFontSmall()));
            phrase.add(new Chunk(" \n" + consigneeData, ShareUtils.getTextFontSmall()));
            // The consignee block spans 3 rows directly below the three-row company block.
            PdfPCell cell = ShareUtils.addCell(phrase, 0, null, 0F, 6F, 0F, 5F, 3, 4);
            table.addCell(cell);
        }

        Phrase buyerOderPhrase = new Phrase();
        if ("Delivery Note".equalsIgnoreCase(type)) {
            buyerOderPhrase.add(new Chunk("Buyers Order No.", ShareUtils.getLabelFontSmall()));
            String orderList = getOrderNoList();
            if (Utils.isNotEmpty(orderList))
                buyerOderPhrase.add(new Chunk(" \n" + orderList, ShareUtils.getTextFontSmall()));
            else
                buyerOderPhrase.add(new Chunk(" \n "));
            PdfPCell buyersCell = ShareUtils.addCell(buyerOderPhrase,0, null, 0F, 6F, 0F, 5F, 0, 2);
            table.addCell(buyersCell);

            Phrase datedPhrase = new Phrase();
            datedPhrase.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
            if (orderNoDate != null && Utils.isNotEmpty(orderNoDate.toString()))
                datedPhrase.add(new Chunk(" \n" + orderNoDate.toString(), ShareUtils.getTextFontSmall()));
            else
                datedPhrase.add(new Chunk(" \n "));
            PdfPCell datedCell = ShareUtils.addCell(datedPhrase,0, null, 0F, 6F, 0F, 5F, 0, 2);
            table.addCell(datedCell);
        } else {
            // An empty four-column placeholder keeps the receipt-note layout aligned with the
            // delivery-note layout.
            PdfPCell buyersCell = ShareUtils.addCell(buyerOderPhrase,0, null, 0F, 6F, 0F, 5F, 0, 4);
            table.addCell(buyersCell);
        }

        if (!Utils.isNotEmpty(consigneeData)) {
            // In this comparison "Receipt Note" is matched without regard to case and gives
            // "Supplier". Every other type gives "Buyer".
            String clientType = "Receipt Note".equalsIgnoreCase(type) ? "Supplier" : "Buyer";
            Phrase clientPhrase = new Phrase();
            clientPhrase.add(new Chunk(clientType, ShareUtils.getLabelFontSmall()));
            clientPhrase.add(new Chunk(" \n" + getConsigneeData(false), ShareUtils.getTextFontSmall()));
            // Without a consignee, the supplier or buyer block takes the consignee's place and
            // spans 4 rows.
            PdfPCell supplierCell = ShareUtils.addCell(clientPhrase,0, null, 0F, 6F, 0F, 5F, 4, 4);
            table.addCell(supplierCell);
        }

        Phrase despatchPhrase = new Phrase();
        if ("Delivery Note".equalsIgnoreCase(type)) {
            despatchPhrase.add(new Chunk("Despatch Document No.", ShareUtils.getLabelFontSmall()));
            if (inventoryVoucherEntry.dispatchDetail != null && inventoryVoucherEntry.dispatchDetail.realmGet$shipDocumentNo() != null)
                despatchPhrase.add(new Chunk(" \n" + inventoryVoucherEntry.dispatchDetail.realmGet$shipDocumentNo(), ShareUtils.getTextFontSmall()));
            else
                despatchPhrase.add(" \n ");
            PdfPCell despatchCell = ShareUtils.addCell(despatchPhrase,0, null, 0F, 6F, 0F, 5F, 0, 2);
            table.addCell(despatchCell);

            Phrase dateOfDelivery = new Phrase();
            dateOfDelivery.add(new Chunk(" ", ShareUtils.getLabelFontSmall()));

            String deliveryNote = "";
            if (inventoryVoucherEntry.dispatchDetail != null && Utils.isNotEmpty(inventoryVoucherEntry.dispatchDetail.realmGet$deliveryNoteList())) {
                boolean isFirst = true;
                for (OrderDeliveryItem orderItem : inventoryVoucherEntry.dispatchDetail.realmGet$deliveryNoteList()) {
                    // Only positive dates are listed. isFirst makes sure commas go between entries
                    // and never before the first one.
                    if(orderItem.realmGet$date() > 0) {
                        if(!isFirst)
                            deliveryNote = deliveryNote + ", ";
                        deliveryNote = deliveryNote + DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderItem.realmGet$date());
                        isFirst = false;
                    }
                }
            }

            // The newline is always added so the cell keeps its height even when no dated delivery
            // exists.
            dateOfDelivery.add(" \n");
            if(!deliveryNote.trim().isEmpty())
                dateOfDelivery.add(deliveryNote);
            PdfPCell deliveryCell = ShareUtils.addCell(dateOfDelivery,0, null, 0F, 6F, 0F, 5F, 0, 2);
            table.addCell(deliveryCell);
        } else {
            // This is an empty four-column placeholder for receipt notes, matching the two-cell
            // delivery-note row.
            PdfPCell despatchCell = ShareUtils.addCell(despatchPhrase,0, null, 0F, 6F, 0F, 5F, 0, 4);
            table.addCell(despatchCell);
        }

        Phrase despatchedPhrase = new Phrase();
        if ("Delivery Note".equalsIgnoreCase(type)) {
            despatchedPhrase.add(new Chunk("Despatched through", ShareUtils.getLabelFontSmall()));
            if (inventoryVoucherEntry.dispatchDetail != null && inventoryVoucherEntry.dispatchDetail.realmGet$shippedBy() != null)
                despatchedPhrase.add(new Chunk(" \n" + inventoryVoucherEntry.dispatchDetail.realmGet$shippedBy(), ShareUtils.getTextFontSmall()));
            else
                despatchedPhrase.add(" \n ");
            PdfPCell termsAndConditionPhraseCell = ShareUtils.addCell(despatchedPhrase,0, null, 0F, 6F, 0F, 5F, 0, 2);
            table.addCell(termsAndConditionPhraseCell);

            Phrase destinationPhrase = new Phrase();
            destinationPhrase.add(new Chunk("Destination", ShareUtils.getLabelFontSmall()));
            if (inventoryVoucherEntry.dispatchDetail != null && inventoryVoucherEntry.dispatchDetail.realmGet$finalDestination() != null)
                destinationPhrase.add(new Chunk(" \n" + inventoryVoucherEntry.dispatchDetail.realmGet$finalDestination(), ShareUtils.getTextFontSmall()));
            else
                destinationPhrase.add(" \n ");
            PdfPCell destinationCell = ShareUtils.addCell(destinationPhrase,0, null, 0F, 6F, 0F, 5F, 0, 2);
            table.addCell(destinationCell);
        } else {
            PdfPCell termsAndConditionPhraseCell = ShareUtils.addCell(despatchedPhrase,0, null, 0F, 6F, 0F, 5F, 0, 4);
            table.addCell(termsAndConditionPhraseCell);
        }

        String buyerType = "Receipt Note".equalsIgnoreCase(type) ? "Supplier" : "Buyer";

        String buyerDetail = "";
        if(Utils.isNotEmpty(consigneeData)) {
            // buyerDetail stays empty when there is no consignee, so the padding loop below then
            // measures an empty text.
            buyerDetail = getConsigneeData(false);
            Phrase buyerPhrase = new Phrase();
            buyerPhrase.add(new Chunk(buyerType, ShareUtils.getLabelFontSmall()));
            buyerPhrase.add(new Chunk(" \n" + buyerDetail, ShareUtils.getTextFontSmall()));
            // The buyer block spans 6 rows below the consignee block, which covers rows 4 to 6.
            PdfPCell buyerCell = ShareUtils.addCell(buyerPhrase, 0, null, 0F, 6F, 0F, 5F, 6, 4);
            table.addCell(buyerCell);
        }

        boolean isMotorVehicle = false;
        // The motor vehicle number counts only for delivery notes, but an LR number shows this row
        // for either type. Both values must be non-null whenever dispatchDetail is set, because
        // trim() is called on them directly.
        if (("Delivery Note".equalsIgnoreCase(type) && inventoryVoucherEntry.dispatchDetail != null && !inventoryVoucherEntry.dispatchDetail.realmGet$motorVehicleNumber().trim().isEmpty()) || (inventoryVoucherEntry.dispatchDetail != null && !inventoryVoucherEntry.dispatchDetail.realmGet$lrNo().trim().isEmpty())) {
            isMotorVehicle = true;

            Phrase lrPhrase = new Phrase();
            // The label already ends in a newline, so the LR number and date follow without one.
            // The LR number is bold and padded with spaces.
            lrPhrase.add(new Chunk("Bill of Lading/LR-RR No.\n", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(inventoryVoucherEntry.dispatchDetail.realmGet$lrNo()) || inventoryVoucherEntry.dispatchDetail.realmGet$lrDate() > 0) {
                if (Utils.isNotEmpty(inventoryVoucherEntry.dispatchDetail.realmGet$lrNo()))
                    lrPhrase.add(new Chunk(" " + inventoryVoucherEntry.dispatchDetail.realmGet$lrNo() + " ", ShareUtils.getTextBoldFontSmall()));
                if (inventoryVoucherEntry.dispatchDetail.realmGet$lrDate() > 0)
                    lrPhrase.add(new Chunk("dt. " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(inventoryVoucherEntry.dispatchDetail.realmGet$lrDate()), ShareUtils.getTextFontSmall()));
            } else
                lrPhrase.add(" ");
            PdfPCell lrCell = ShareUtils.addCell(lrPhrase,0, null, 0F, 6F, 0F, 5F, 0, 2);
            table.addCell(lrCell);

            Phrase motorVehiclePhrase = new Phrase();
            motorVehiclePhrase.add(new Chunk("Motor Vehicle No.", ShareUtils.getLabelFontSmall()));
            if (inventoryVoucherEntry.dispatchDetail != null && !inventoryVoucherEntry.dispatchDetail.realmGet$motorVehicleNumber().trim().isEmpty())
                motorVehiclePhrase.add(new Chunk(" \n" + inventoryVoucherEntry.dispatchDetail.realmGet$motorVehicleNumber(), ShareUtils.getTextFontSmall()));
            else
                motorVehiclePhrase.add(" \n ");
            PdfPCell motorVehicleCell = ShareUtils.addCell(motorVehiclePhrase,0, null, 0F, 6F, 0F, 5F, 0, 2);
            table.addCell(motorVehicleCell);
        }

        Phrase termsAndConditionPhrase = new Phrase();
        if ("Delivery Note".equalsIgnoreCase(type)) {
            termsAndConditionPhrase.add(new Chunk("Terms of Delivery", ShareUtils.getLabelFontSmall()));
            termsAndConditionPhrase.add(new Chunk(getTermsOfDelivery(), ShareUtils.getTextFontSmall()));
        }

        // The terms cell gets one more newline than the buyer text has lines, because of <=. For
        // example, 3 lines give 4 newlines. This stretches the terms cell toward the bottom of the
        // tall buyer cell beside it.
        for (int i = 0; i <= Utils.getNoOfLines(buyerDetail); i++)
            termsAndConditionPhrase.add(new Chunk("\n", ShareUtils.getTextFontSmall()));

        int span = 2;
        if (isMotorVehicle)
            span = 0;

        // This value goes in the same argument position that carries noOfRowSpan for the company
        // detail cell. Without consignee data, the supplier cell covers rows 5 to 8. Despatch and
        // despatched-through fill rows 5 and 6. With no vehicle row, the terms cell spans 2 rows
        // to cover rows 7 and 8. With a vehicle row at row 7, it takes a single row at row 8,
        // where 0 gives one row as for the other one-row cells.
        int noOfColSpan = Utils.isNotEmpty(consigneeData) ? 2 : span;
        PdfPCell termsAndConditionPhraseCell = ShareUtils.addCell(termsAndConditionPhrase, 0, null, 0F, 6F, 0F, 5F, noOfColSpan, 4);
        table.addCell(termsAndConditionPhraseCell);
        return table;
    }

}
