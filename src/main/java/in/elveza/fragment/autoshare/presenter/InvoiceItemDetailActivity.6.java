package in.elveza.fragment.autoshare.presenter;

import android.util.Pair;
import android.widget.TextView;

import butterknife.BindView;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.Ln;

import in.elveza.R;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.fragment.EInvoiceCancelledBottomSheetFragment;
import in.elveza.fragment.InvoiceAutoShareInfoBottomSheetFragment;
import in.elveza.fragment.autoshare.presenter.autosharebottomsheet.InvoiceAutoShareBottomSheet;
import in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidget;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.realm.ConsigneeDetail;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.DeliveryNoteDetail;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.OrderNumberDate;
import in.elveza.pojo.realm.StringItem;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.GetPaymentLinkDialog;
import io.realm.RealmList;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the invoice's share PDF pieces: e-Invoice rows, party and consignee text blocks,
 * reference strings and item-table column widths.
 */
public class InvoiceItemDetailActivity extends ActivityBase implements CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack, InvoiceAutoShareInfoBottomSheetFragment.ActionLayoutCallback, ImageUtils.OnFileDownload, InvoiceAutoShareBottomSheet.Callback, InvoiceAutoShareStatusWidget.ActionCallback, EInvoiceCancelledBottomSheetFragment.Listener {
    private CompanyObject currentCompany;

    @BindView(R.id.date)
    public TextView date;

    private Customer partyLedger;

    /**
     * Chooses GSTIN and state lines (false) or TRN (true) in the party and consignee blocks.
     */
    private boolean isInternational = false;

    private String irnEInvoice, ackNoEInvoice, qrCodeEInvoice, packageNo, marksNo;
    private long ackDateEInvoice;

    private Invoice invoice;

    private boolean isGst = false;

    /**
     * Writes nothing when the invoice has no e-Invoice detail. Whether qrCodeEInvoice is empty
     * decides the layout: with it, a spacer, a heading and a 3-column, 5-row QR image come before
     * the IRN/Ack rows; without it, each row is padded instead.
     */
    private void addEInvoiceDetailsInPdf(PdfPTable table) {
        if (invoice.realmGet$eInvoiceDetail() != null) {
            if (Utils.isNotEmpty(qrCodeEInvoice)) {
                Phrase phrase = new Phrase(new Chunk("\n\n\n", ShareUtils.getLabelFontSmall()));
                PdfPCell pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 1, null, 6f, 0f, 0f, 5f, 3, 6));
                pdfPCell.setBorder(Rectangle.NO_BORDER);
                pdfPCell.setBorderWidth(0);
                pdfPCell.setPadding(40f);
                table.addCell(pdfPCell);


                phrase = new Phrase(new Chunk("e-Invoice", ShareUtils.getTextFont()));
                pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 1, null, 6f, 0f, 0f, 5f, 1, 2));
                pdfPCell.setBorder(Rectangle.NO_BORDER);
                pdfPCell.setBorderWidth(0);
                table.addCell(pdfPCell);

                String qrCode = generateQRCodeForEInvoicing();
                if (Utils.isNotEmpty(qrCode)) {
                    try {
                        Image image = Image.getInstance(qrCode);
                        pdfPCell = new PdfPCell(image, true);
                        pdfPCell.setBorder(Rectangle.NO_BORDER);
                        pdfPCell.setColspan(3);
                        pdfPCell.setRowspan(5);
                        pdfPCell.setPadding(10f);
                        pdfPCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                        pdfPCell.setVerticalAlignment(1);
                        table.addCell(pdfPCell);
                    } catch (BadElementException | IOException e) {
                        // If iText cannot build the image, a blank cell takes its place so the
                        // cells that follow are not shifted into the QR slot. If the generated QR
                        // string is empty, neither cell is added.
                        phrase = new Phrase(new Chunk("", ShareUtils.getLabelFontSmall()));
                        pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 1, null, 6f, 0f, 0f, 5f, 5, 3));
                        pdfPCell.setBorder(Rectangle.NO_BORDER);
                        pdfPCell.setBorderWidth(0);
                        table.addCell(pdfPCell);
                        e.printStackTrace();
                    }
                }
            }
            Phrase phrase = new Phrase (new Chunk ("IRN", ShareUtils.getLabelFontSmall()));
            PdfPCell pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 0, null, 0f, 6f, 0f, 5f, 1, 0));
            pdfPCell.setBorder(Rectangle.NO_BORDER);
            pdfPCell.setBorderWidth(0);
            table.addCell(pdfPCell);
            if (Utils.isNotEmpty(irnEInvoice)) {
                phrase = new Phrase (new Chunk (": " + irnEInvoice, ShareUtils.getBoldFontSmall()));
            } else {
                phrase = new Phrase (new Chunk (": ", ShareUtils.getTextFontSmall()));
            }
            pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 0, null, 0f, 6f, 0f, 5f, 1, 5));
            pdfPCell.setBorder(Rectangle.NO_BORDER);
            pdfPCell.setBorderWidth(0);
            table.addCell(pdfPCell);
            // With no QR image there is no column to its right, so each e-Invoice row ends with a
            // blank filler cell to keep the rows aligned; this and the two checks below must stay
            // in step with the QR branch above.
            if (!Utils.isNotEmpty(qrCodeEInvoice)) {
                phrase = new Phrase(new Chunk("", ShareUtils.getTextFontSmall()));
                pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 0, null, 0f, 6f, 0f, 5f, 1, 3));
                pdfPCell.setBorder(Rectangle.NO_BORDER);
                pdfPCell.setBorderWidth(0);
                table.addCell(pdfPCell);
            }

            phrase = new Phrase(new Chunk("Ack No.", ShareUtils.getLabelFontSmall()));
            pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 0, null, 0f, 6f, 0f, 5f, 1, 0));
            pdfPCell.setBorder(Rectangle.NO_BORDER);
            pdfPCell.setBorderWidth(0);
            table.addCell(pdfPCell);
            if (Utils.isNotEmpty(ackNoEInvoice)) {
                phrase = new Phrase(new Chunk(": " + ackNoEInvoice, ShareUtils.getBoldFontSmall()));
            } else {
                phrase = new Phrase(new Chunk(": ", ShareUtils.getTextFontSmall()));
            }
            pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 0, null, 0f, 6f, 0f, 5f, 1, 5));
            pdfPCell.setBorder(Rectangle.NO_BORDER);
            pdfPCell.setBorderWidth(0);
            table.addCell(pdfPCell);
            if (!Utils.isNotEmpty(qrCodeEInvoice)) {
                phrase = new Phrase(new Chunk("", ShareUtils.getTextFontSmall()));
                pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 0, null, 0f, 6f, 0f, 5f, 1, 3));
                pdfPCell.setBorder(Rectangle.NO_BORDER);
                pdfPCell.setBorderWidth(0);
                table.addCell(pdfPCell);
            }

            phrase = new Phrase(new Chunk("Ack Date", ShareUtils.getLabelFontSmall()));
            pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 0, null, 0f, 6f, 0f, 5f, 1, 0));
            pdfPCell.setBorder(Rectangle.NO_BORDER);
            pdfPCell.setBorderWidth(0);
            table.addCell(pdfPCell);
            // An ack date of 0 or less is treated as unset and leaves the value blank.
            if (ackDateEInvoice > 0) {
                phrase = new Phrase(new Chunk(": " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(ackDateEInvoice), ShareUtils.getBoldFontSmall()));
            } else {
                phrase = new Phrase(new Chunk(": ", ShareUtils.getTextFontSmall()));
            }
            pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 0, null, 0f, 6f, 0f, 5f, 1, 5));
            pdfPCell.setBorder(Rectangle.NO_BORDER);
            pdfPCell.setBorderWidth(0);
            table.addCell(pdfPCell);
            if (!Utils.isNotEmpty(qrCodeEInvoice)) {
                phrase = new Phrase(new Chunk("", ShareUtils.getTextFontSmall()));
                pdfPCell = new PdfPCell(ShareUtils.addCell(phrase, 0, null, 0f, 6f, 0f, 5f, 1, 3));
                pdfPCell.setBorder(Rectangle.NO_BORDER);
                pdfPCell.setBorderWidth(0);
                table.addCell(pdfPCell);
            }
        }
    }

    private String getConsigneeData() {
        // The setting defaults to true when never stored. Returns an empty string when it is off
        // or the invoice has no consignee detail.
        boolean showConsignee = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_consignee_setting", true);
        String consignee = "";
        if (showConsignee) {
            ConsigneeDetail consigneeDetail = invoice.realmGet$consigneeDetail();
            if (consigneeDetail != null) {
                consignee = consigneeDetail.realmGet$partyName();
                if (!Utils.isNotEmpty(consignee)) {
                    // A blank consignee name falls back to the party ledger name, so partyLedger
                    // must be non-null once a consignee detail exists.
                    consignee = partyLedger.realmGet$name();
                }
                RealmList<StringItem> addressList = consigneeDetail.realmGet$addressList();
                if (Utils.isNotEmpty(addressList)) {
                    consignee = addAddressString(addressList, consignee);
                }
                if (invoice.realmGet$consigneeDetail() != null) {
                    String pincode = invoice.realmGet$consigneeDetail().realmGet$pincode();
                    if (Utils.isNotEmpty(pincode)) {
                        // Unlike the party block, the consignee pincode line is followed by an
                        // extra line break.
                        consignee += "\nPincode : " + pincode;
                        consignee += "\n";
                    }
                }
                if (!isInternational) {
                    String partyGstIn = "";
                    String gstNo = consigneeDetail.realmGet$gstNo();
                    if (Utils.isNotEmpty(gstNo)) {
                        partyGstIn += gstNo;
                    }
                    if (Utils.isNotEmpty(partyGstIn)) {
                        consignee += "\n";
                        consignee += "GSTIN/UIN : " + partyGstIn;
                    }
                    String stateName = consigneeDetail.realmGet$stateName();
                    // A missing consignee state falls back to the party's state before the
                    // GSTIN/state lookup.
                    if (!Utils.isNotEmpty(stateName)) {
                        stateName = Utils.getPartyState(partyLedger);
                    }
                    Pair<String, String> pair = Utils.getStateAndCodeByGstNumber(partyGstIn, stateName);
                    // No state line is written when the lookup returns null.
                    if (pair != null) {
                        consignee += "\nState Name: " + pair.second + ", Code: " + pair.first;
                    }
                }
            }
        }
        return consignee;
    }

    /**
     * Returns an empty string when there is no party ledger. Invoice-level values (name, address,
     * pincode, GSTIN) win over the ledger's, and the ledger fills in only what the invoice leaves
     * blank.
     */
    private String getPartyData() {
        String partyData = "";
        if (partyLedger != null) {
            partyData = partyLedger.realmGet$name();
            if (!Utils.isNotEmpty(partyData)) {
                partyData = "";
            }
            String partyName = invoice.realmGet$partyName();
            if (Utils.isNotEmpty(partyName)) {
                // A non-empty invoice party name replaces the ledger name.
                partyData = partyName;
            }

            if (invoice.realmGet$partyDetail() != null && Utils.isNotEmpty(invoice.realmGet$partyDetail().realmGet$addressList())) {
                partyData = addAddressString(invoice.realmGet$partyDetail().realmGet$addressList(), partyData);
            } else if (partyLedger != null && partyLedger.realmGet$contact() != null && Utils.isNotEmpty(partyLedger.realmGet$contact().realmGet$addressList())) {
                partyData = addAddressString(partyLedger.realmGet$contact().realmGet$addressList(), partyData);
            }

            String pincode = null;
            if (invoice.realmGet$partyDetail() != null && Utils.isNotEmpty(invoice.realmGet$partyDetail().realmGet$pincode())) {
                pincode = invoice.realmGet$partyDetail().realmGet$pincode();
            } else if (partyLedger != null) {
                CustomerContact customerContact = partyLedger.realmGet$contact();
                if (customerContact != null) {
                    pincode = customerContact.realmGet$pincode();
                }
            }
            if (Utils.isNotEmpty(pincode)) {
                partyData += "\nPincode : " + pincode;
            }

            if (!isInternational) {
                String gstIn = "";
                String partyGstIn = invoice.realmGet$partyGstIn();
                if (Utils.isNotEmpty(partyGstIn)) {
                    gstIn += partyGstIn;
                }

                // The ledger GSTIN is used only when the invoice carries none or only whitespace,
                // so the two are never joined.
                if (gstIn.trim().isEmpty() && partyLedger != null && Utils.isNotEmpty(partyLedger.realmGet$partyGstIn())) {
                    gstIn += partyLedger.realmGet$partyGstIn();
                }
                if (Utils.isNotEmpty(gstIn)) {
                    partyData += "\n";
                    partyData += "GSTIN/UIN : " + gstIn;
                }
                Pair<String, String> pair = Utils.getStateAndCodeByGstNumber(gstIn, Utils.getPartyState(partyLedger));
                if (pair != null) {
                    partyData += "\nState Name: " + pair.second + ", Code: " + pair.first;
                }
            } else if (partyLedger != null) {
                // International parties get a TRN number in place of the GSTIN and state lines.
                String trnNo = Customer.getTRNNo(context, partyLedger);
                if (Utils.isNotEmpty(trnNo)) {
                    partyData += trnNo;
                }
            }

            if (Utils.isNotEmpty(invoice.realmGet$placeOfSupply())) {
                partyData += "\n";
                partyData += "Place of supply : " + invoice.realmGet$placeOfSupply();
            }

            if (partyLedger != null) {
                CustomerContact customerContact = partyLedger.realmGet$contact();
                if (customerContact != null) {
                    String contactName = customerContact.realmGet$name();
                    if (Utils.isNotEmpty(contactName)) {
                        partyData += "\n";
                        partyData += "Contact Name : " + contactName;
                    }
                    String emailId = customerContact.realmGet$email();
                    if (Utils.isNotEmpty(emailId)) {
                        partyData += "\n";
                        partyData += "Email : " + emailId;
                    }
                    String contactNumber = customerContact.realmGet$phone();
                    if (Utils.isNotEmpty(contactNumber)) {
                        partyData += "\n";
                        partyData += "Contact : " + contactNumber;
                    }
                    String mobileNumber = customerContact.realmGet$mobile();
                    if (Utils.isNotEmpty(mobileNumber)) {
                        partyData += "\n";
                        partyData += "Mobile no. : " + mobileNumber;
                    }
                }
            }
        }
        return partyData;
    }

    private String getDeliveryNumberString() {
        String deliveryNoteDetails = "";
        if (invoice.realmGet$deliveryNoteDetails() != null && invoice.realmGet$deliveryNoteDetails().size() > 0) {
            boolean first = true;
            // Entries with a null number are skipped, and the flag puts ", " only between written
            // entries, e.g. "12, 15".
            for (DeliveryNoteDetail deliveryNoteDetail : invoice.realmGet$deliveryNoteDetails()) {
                if (deliveryNoteDetail.realmGet$number() != null) {
                    if (!first) {
                        deliveryNoteDetails += ", ";
                    } else {
                        first = false;
                    }
                    deliveryNoteDetails += deliveryNoteDetail.realmGet$number();
                }
            }
        }
        return deliveryNoteDetails;
    }

    private String getOrderDateString() {
        StringBuilder orderDateString = new StringBuilder();
        RealmList<OrderNumberDate> orderNumberDates = invoice.realmGet$orderListNew();
        if (Utils.isNotEmpty(orderNumberDates)) {
            boolean first = true;
            for (OrderNumberDate orderNumberDate : orderNumberDates) {
                // An entry is kept only if it has an order number, but only its date is written.
                if (orderNumberDate != null && Utils.isNotEmpty(orderNumberDate.realmGet$orderNumber())) {
                    if (!first) {
                        orderDateString.append(", ");
                    } else {
                        first = false;
                    }
                    orderDateString.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderNumberDate.realmGet$orderDate()));
                }
            }
        }
        return orderDateString.toString();
    }

    // Starts the address on a new line; every address line ends with a line break.
    private String addAddressString(final List<StringItem> addressList, String partyAddress) {
        // An empty list returns partyAddress unchanged, with no added line break.
        boolean isFirst = true;
        for (StringItem stringItem : addressList) {
            if (isFirst) {
                partyAddress += "\n";
                isFirst = false;
            }
            partyAddress += stringItem.realmGet$val() + "\n";
        }
        return partyAddress;
    }

    /**
     * Builds one width per table column in display order, so turning on an optional column shifts
     * every later column one slot right. Returns the widths and the running total of every width
     * except the last one.
     */
    private Pair<int[], Integer> getColumnWidths(final int arraySize) {
        int [] width = new int[arraySize];
        int totalColumnWidth = 0;
        boolean showPartNoColumn = false;

        int i = 0;
        addValueToWidthArray(width, arraySize, 4, i++);
        // The total grows by 3 here although the stored width is 4, so the returned total and the
        // final remainder are based on 3.
        totalColumnWidth += 3;

        if (Utils.isNotEmpty(marksNo)) {
            addValueToWidthArray(width, arraySize, 6, i++); //Marks No.
            totalColumnWidth += 6;
        }

        if (Utils.isNotEmpty(packageNo)) {
            addValueToWidthArray(width, arraySize, 6, i++); //Package No.
            totalColumnWidth += 6;
        }

        addValueToWidthArray(width, arraySize, 20, i++);
        totalColumnWidth += 20;

        boolean defaultGstTaxSettings = false;
        boolean defaultHsnSacSettings = false;

        boolean showGSTSettings = false;
        boolean showHsnSacSetting = false;
        boolean showDiscount = true;
        // Without a company, HSN, tax and part-number columns stay off and only the discount
        // column (default on) is added.
        if (currentCompany != null) {
            defaultGstTaxSettings = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_gst_tax_settings", false);
            // tax showing setting of the shared invoice
            showGSTSettings = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_gst_tax_settings", defaultGstTaxSettings);

            defaultHsnSacSettings = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_hsn_sac_settings", false);
            // hsn setting for particular transaction type
            showHsnSacSetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_hsn_sac_settings", defaultHsnSacSettings);

            // Company-wide part-number default, used as the fallback for the invoice-share
            // part-number setting below.
            defaultHsnSacSettings = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_show_part_no_Setting", false);
            // part no setting for particular transaction type
            showPartNoColumn = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_show_part_no_Setting", defaultHsnSacSettings);

            showDiscount = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_show_discount_setting", true);
        }

        // The HSN/SAC column appears for GST companies or when the setting is on. The tax column
        // is only possible inside it, so turning on the tax setting alone adds nothing.
        if (isGst || showHsnSacSetting) {
            addValueToWidthArray(width, arraySize, 9, i++);
            totalColumnWidth += 9;
            if (showGSTSettings) {
                addValueToWidthArray(width, arraySize, 6, i++);
                totalColumnWidth += 6;
            }
        }

        if (showPartNoColumn) {
            addValueToWidthArray(width, arraySize, 6, i++);
            totalColumnWidth += 6;
        }

        if (showDiscount) {
            addValueToWidthArray(width, arraySize, 6, i++); //Disc %
            totalColumnWidth += 6;
        }

        ArrayList<Integer> defaultColumnSet = new ArrayList<>(Arrays.asList(9, 7, 6, 11));
        for (int c = 0; c < defaultColumnSet.size(); c++) {
            addValueToWidthArray(width, arraySize, defaultColumnSet.get(c), i++);
            totalColumnWidth += defaultColumnSet.get(c);
        }
        // The last column takes whatever is left of 100, capped at 15. With only the defaults
        // (discount on, nothing else) the total is 3+20+6+9+7+6+11 = 62, so it gets 15; with
        // marks, package, HSN, tax, part no and discount all on, the total is 95 and it gets 5.
        addValueToWidthArray(width, arraySize, Math.min(100 - totalColumnWidth, 15), i);
        Ln.d("Width" + width);
        return new Pair<>(width, totalColumnWidth);
    }

    /**
     * Writes past arraySize are dropped rather than thrown. Slots never reached stay 0, and the
     * caller's total still counts widths that were dropped.
     */
    private void addValueToWidthArray(final int [] width, final int arraySize, final int columnWidth, final int position) {
        if (arraySize - 1 >= position) {
            width[position] = columnWidth;
        }
    }
}
