package in.elveza.activity;
import android.util.Pair;
import android.widget.CompoundButton;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.dao.CompanyDao;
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
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.StringItem;
import in.elveza.pojo.room.InventoryVoucherEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.AmountInWordsHelper;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.io.IOException;
import java.util.List;
import org.joda.time.base.BaseDateTime;

public class CreateInventoryVoucherActivity extends ActivityBase implements LocationReceiver.OnGetLocation,
        ElveZaItemEntryDetailAdapter.OrderItemClickListener,
        RealmChangeListener<RealmResults<Customer>>,
        ElveZaServicev2.CreateInventoryVoucherCallback, ShareView.OnSharePrintClicked, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick,
        AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener,
        OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener,
        AddItemEntryWithTaxFragment.UpdateItemClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener, ElveZaAutoCompleteTextView.ItemSelectClickListener,
        CompoundButton.OnCheckedChangeListener, OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {

    private InventoryVoucherEntry inventoryVoucherEntry = new InventoryVoucherEntry();
    /**
     * Defaults to "Receipt Note". The footer shows a declaration and signature only when this is
     * "Delivery Note".
     */
    private String type = "Receipt Note";
    private StringBuilder orderNoDate;
    private Realm realm;
    private CompanyObject companyObject;
    /**
     * When true, GST, PAN and state lines are replaced by the party's TRN.
     */
    private boolean isInternational = false;

    // Builds the comma separated order numbers and stores their dates in orderNoDate.
    private String getOrderNoList() {
        String list = null;
        StringBuilder builderDate = null;
        if (inventoryVoucherEntry != null && inventoryVoucherEntry.orderDetail != null && Utils.isNotEmpty(inventoryVoucherEntry.orderDetail.realmGet$orderNumbers())) {
            StringBuilder builder = null;
            for (OrderDeliveryItem object : inventoryVoucherEntry.orderDetail.realmGet$orderNumbers()) {
                if (builder == null) {
                    builder = new StringBuilder();
                    builderDate = new StringBuilder();
                } else {
                    // A separator is added only when this order has a name and earlier text
                    // exists, so blank names leave no stray commas. For names "A", "", "B" the
                    // list is "A, B".
                    if (Utils.isNotEmpty(object.realmGet$name()) && Utils.isNotEmpty(builder.toString())) {
                        builder.append(", ");
                        builderDate.append(", ");
                    }
                }
                if (Utils.isNotEmpty(object.realmGet$name())) {
                    builder.append(object.realmGet$name());
                    // Dates are appended only for named orders, so both lists keep the same order
                    // and the same count of entries.
                    builderDate.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(object.realmGet$date()));
                }
            }

            // The builder exists whenever at least one order is present, so a list of only blank
            // names returns "" rather than null.
            if (builder != null) {
                list = builder.toString();
            }
        }

        // Null when there are no order numbers. Set on every call, so callers must call
        // getOrderNoList before reading orderNoDate.
        orderNoDate = builderDate;
        return list;
    }

    /**
     * Builds the party block from the party id, address lines, pincode, tax ids and contact
     * fields, in that order.
     */
    public String getPartyData(final InventoryVoucherEntry inventoryVoucherEntry, final Customer voucherEntryLedger) {
        String partyDetail = inventoryVoucherEntry.partyId;

        if (voucherEntryLedger != null && voucherEntryLedger.realmGet$contact() != null && Utils.isNotEmpty(voucherEntryLedger.realmGet$contact().realmGet$addressList())) {
            partyDetail = addAddressString(voucherEntryLedger.realmGet$contact().realmGet$addressList(), partyDetail);
        }

        // The pincode is skipped when the text built so far, including the addresses, already
        // mentions "Pincode", so it is not printed twice.
        if (voucherEntryLedger != null && !partyDetail.contains("Pincode")) {
            CustomerContact customerContact = voucherEntryLedger.realmGet$contact();
            if (customerContact != null) {
                String pincode = customerContact.realmGet$pincode();
                if (Utils.isNotEmpty(pincode)) {
                    partyDetail += "\nPincode : " + pincode;
                    partyDetail += "\n";
                }
            }
        }

        if (!isInternational) {
            String gstNumber = "";

            if (voucherEntryLedger != null && Utils.isNotEmpty(voucherEntryLedger.realmGet$partyGstIn())) {
                gstNumber += voucherEntryLedger.realmGet$partyGstIn();
            }

            if (Utils.isNotEmpty(gstNumber)) {
                partyDetail += "\n";
                partyDetail += "GSTIN/UIN : " + gstNumber;
            }

            String code = Utils.getPartyState(voucherEntryLedger);
            // This is called even when gstNumber is empty, so the state can come from the ledger
            // code alone. The pair's first value is printed as the code and its second as the
            // state name.
            Pair<String, String> stateCodePair = Utils.getStateAndCodeByGstNumber(gstNumber, code);

            if (stateCodePair != null) {
                partyDetail += "\nState Name: " + stateCodePair.second + ", Code: " + stateCodePair.first;
            }
        } else if (voucherEntryLedger != null) {
            String trnNo = Customer.getTRNNo(context, voucherEntryLedger);

            if (Utils.isNotEmpty(trnNo)) {
                // The TRN text is appended as it is, with no newline added in front.
                partyDetail += trnNo;
            }
        }

        if (voucherEntryLedger != null && voucherEntryLedger.realmGet$contact() != null) {
            // Only null is checked, so an empty contact field still prints its label.
            if (voucherEntryLedger.realmGet$contact().realmGet$name() != null) {
                partyDetail += "\n";
                partyDetail += "Contact Name : " + voucherEntryLedger.realmGet$contact().realmGet$name();
            }
            if (voucherEntryLedger.realmGet$contact().realmGet$email() != null) {
                partyDetail += "\n";
                partyDetail += "Email : " + voucherEntryLedger.realmGet$contact().realmGet$email();
            }
            if (voucherEntryLedger.realmGet$contact().realmGet$phone() != null) {
                partyDetail += "\n";
                partyDetail += "Contact : " + voucherEntryLedger.realmGet$contact().realmGet$phone();
            }
            if (voucherEntryLedger.realmGet$contact().realmGet$mobile() != null) {
                partyDetail += "\n";
                partyDetail += "Mobile no. : " + voucherEntryLedger.realmGet$contact().realmGet$mobile();
            }
        }

        return partyDetail;
    }

    /**
     * Appends each address value followed by a newline to the given text.
     */
    public static String addAddressString(final List<StringItem> list, String text) {
        StringBuilder partyDetail = new StringBuilder(text);
        boolean isFirst = true;
        for (StringItem stringItem : list) {
            if (!isFirst) {
                partyDetail.append("\n");
            }

            isFirst = false;

            // No separator goes between the incoming text and the first address line. Later lines
            // get an extra newline. For "X" with ["A","B"] the result is "XA\n\nB\n".
            partyDetail.append(stringItem.realmGet$val());
            partyDetail.append("\n");
        }

        return partyDetail.toString();
    }

    /**
     * Builds the PDF footer: tax and registration details on the left, and the buyer GST and bank
     * details on the right. Below them come a declaration or blank row and the signature block.
     */
    private PdfPTable inventoryVoucherEntryFooterFormat() throws Exception {
        PdfPTable pdfPTable = new PdfPTable(2);
        pdfPTable.setWidthPercentage(100f);
        // The voucher total is converted to words for the "Amount Chargeable" line.
        String wordAmount = AmountInWordsHelper.INSTANCE.convert(context, inventoryVoucherEntry.total);
        Phrase amountPhrase = new Phrase();
        amountPhrase.add(new Chunk("Amount Chargeable in words\n", ShareUtils.getLabelFontSmall()));
        amountPhrase.add(new Chunk(wordAmount + "\n\n\n", ShareUtils.getTextFontSmall()));

        Phrase phrase = new Phrase();
        if (Utils.isNotEmpty(inventoryVoucherEntry.narration)) {
            phrase.add(new Chunk("\nRemarks", ShareUtils.getLabelFontSmall()));
            phrase.add(new Chunk("\n" + inventoryVoucherEntry.narration + "\n", ShareUtils.getTextFontSmall()));
        }

        BaseDateTime date = TimeUtils.getDateSinceGSTApplicable();
        // Vouchers dated before GST became applicable show the older VAT, CST and service tax
        // registrations instead.
        if (inventoryVoucherEntry.date < date.getMillis()) {
            String vatNumber = companyObject.realmGet$vatTinNumber();
            phrase.add(new Chunk("\nCompany's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            // Each label is printed even when its value is empty, with a blank line in its place,
            // so the block always has the same number of lines.
            if (Utils.isNotEmpty(vatNumber))
                phrase.add(new Chunk(vatNumber + " \n", ShareUtils.getTextFontSmall()));
            else
                phrase.add(new Chunk(" \n"));

            String cstNumber = companyObject.realmGet$interStateStNumber();
            phrase.add(new Chunk("Company's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(cstNumber))
                phrase.add(new Chunk(cstNumber + " \n", ShareUtils.getTextFontSmall()));
            else
                phrase.add(new Chunk(" \n"));

            String serviceTaxNumber = companyObject.realmGet$stRegNumber();
            phrase.add(new Chunk("Company's Service Tax No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(serviceTaxNumber))
                phrase.add(new Chunk(serviceTaxNumber + " \n", ShareUtils.getTextFontSmall()));
            else
                phrase.add(new Chunk(" \n"));

            phrase.add(new Chunk("Buyer's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (inventoryVoucherEntry != null && inventoryVoucherEntry.buyerDetail != null && Utils.isNotEmpty(inventoryVoucherEntry.buyerDetail.realmGet$salesTaxNumber()))
                phrase.add(new Chunk(inventoryVoucherEntry.buyerDetail.realmGet$salesTaxNumber() + " \n", ShareUtils.getTextFontSmall()));
            else
                phrase.add(new Chunk(" \n"));

            phrase.add(new Chunk("Buyer's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (inventoryVoucherEntry != null && inventoryVoucherEntry.buyerDetail != null && Utils.isNotEmpty(inventoryVoucherEntry.buyerDetail.realmGet$cstNo()))
                phrase.add(new Chunk(inventoryVoucherEntry.buyerDetail.realmGet$cstNo() + " \n", ShareUtils.getTextFontSmall()));
            else
                phrase.add(new Chunk(" \n"));
        }

        // PAN is read from a fresh lookup by company id and not from companyObject. A missing
        // record leaves the PAN blank.
        CompanyObject companyObject1 = CompanyDao.getByCompanyId(realm, companyObject.realmGet$companyId());
        if (!isInternational) {
            String gstNumber = Utils.getCompanyGstIn(companyObject.realmGet$companyId(), null);
            phrase.add(new Chunk("\nCompany's GST No. : " + gstNumber + "\n", ShareUtils.getLabelFontSmall()));
            String panNumber = "";
            if (companyObject1 != null && Utils.isNotEmpty(companyObject1.realmGet$panNumber())) {
                panNumber = companyObject1.realmGet$panNumber();
            }
            phrase.add(new Chunk("\nCompany's PAN : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(panNumber)) {
                phrase.add(new Chunk(panNumber + " \n", ShareUtils.getTextFontSmall()));
            } else {
                phrase.add(new Chunk(" \n"));
            }
        }

        PdfPCell cell1 = ShareUtils.addCell(phrase, 0, null, 0f, 6f, 0f, 5f, 0, 0);
        cell1.setBorderWidthBottom(0f);
        cell1.setBorderWidthRight(0f);
        pdfPTable.addCell(cell1);

        Phrase bankPhrase = new Phrase();
        if (!isInternational) {
            String gstBuyerNumber = "";
            if (inventoryVoucherEntry != null && inventoryVoucherEntry.buyerDetail != null && Utils.isNotEmpty(inventoryVoucherEntry.buyerDetail.realmGet$gstNo())) {
                gstBuyerNumber = inventoryVoucherEntry.buyerDetail.realmGet$gstNo();
            }

            // This checks the activity's type field, while the "for" line below checks
            // inventoryVoucherEntry.type. The two can differ.
            if ("Receipt Note".equalsIgnoreCase(type)) {
                bankPhrase.add(new Chunk("Buyer's GST No. : " + gstBuyerNumber, ShareUtils.getLabelFontSmall()));
            }
        }
        // Bank details are added for both domestic and international vouchers.
        bankPhrase.add(ShareUtils.getBankDetails(context, companyObject));

        PdfPCell cell2 = ShareUtils.addCell(bankPhrase, 0, 6, 0f, 6f, 0f, 5f, 0, 0);
        cell2.setBorderWidthBottom(0f);
        cell2.setBorderWidthLeft(0f);
        pdfPTable.addCell(cell2);

        if ("Delivery Note".equalsIgnoreCase(type)) {
            Phrase phrase2 = new Phrase();
            String message = getResources().getString(R.string.inventory_voucher_declaration);

            String companyId = companyObject.realmGet$companyId();

            // With no company id, phrase2 stays empty and the cell is added blank.
            if (Utils.isNotEmpty(companyId)) {
                // The declaration is read under the Sales Order key, so it shares the message
                // saved for that voucher type.
                String key = companyId + "_Sales Order" + "_entry_declaration_message";
                String messageSaved = LocalConfig.getStringValue(context, key);
                // Null means nothing was saved, so the default declaration resource is used. A
                // saved empty string means the declaration is hidden and a blank chunk is used.
                if (messageSaved != null) {
                    if (Utils.isNotEmpty(messageSaved)) {
                        phrase2.add(new Chunk("Declaration\n", ShareUtils.getLabelFontSmall()));
                        phrase2.add(new Chunk(messageSaved, ShareUtils.getTextFontSmall()));
                    } else {
                        phrase2.add(new Chunk(" ", ShareUtils.getTextFontSmall()));
                    }
                } else {
                    phrase2.add(new Chunk("Declaration\n", ShareUtils.getLabelFontSmall()));
                    phrase2.add(new Chunk(message, ShareUtils.getTextFontSmall()));
                }
            }

            PdfPCell cell3 = ShareUtils.addCell(phrase2, 0, null, 0f, 6f, 0f, 5f, 0, 0);
            cell3.setBorderWidthTop(0f);

            pdfPTable.addCell(cell3);
        } else {
            // Other types get an empty cell in this slot, so the table has the same number of
            // cells as for delivery notes.
            PdfPCell cell3 = ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 6f, 0f, 5f, 0, 0);
            cell3.setBorderWidthTop(0f);

            pdfPTable.addCell(cell3);
        }

        PdfPTable pdfPTable1 = new PdfPTable(3);
        pdfPTable1.setWidthPercentage(100f);
        PdfPCell cell4;
        if ("Receipt Note".equalsIgnoreCase(inventoryVoucherEntry.type)) {
            cell4 = ShareUtils.addCell(new Phrase(new Chunk("for " + inventoryVoucherEntry.partyId, ShareUtils.getTextFontSmall())), 1, null, 0f, 0f, 0f, 5f, 0, 3);
            cell4.setBorderWidth(0f);
            pdfPTable1.addCell(cell4);
        } else {
            cell4 = ShareUtils.addCell(new Phrase(new Chunk("for " + CompanyObject.getCompanyMailingName(realm, companyObject), ShareUtils.getTextFontSmall())), 1, null, 0f, 0f, 0f, 5f, 0, 3);
            cell4.setBorderWidth(0f);
            pdfPTable1.addCell(cell4);
        }

        // cell5 is a borderless blank filler that is added several times in the signature table
        // below.
        PdfPCell cell5 = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall())), 2, null, 0f, 0f, 0f, 5f, 0, 0);
        cell5.setBorderWidthBottom(0f);
        cell5.setBorderWidthTop(0f);
        cell5.setBorderWidthRight(0f);
        cell5.setBorderWidthLeft(0f);

        pdfPTable1.addCell(cell5);

        if ("Delivery Note".equalsIgnoreCase(type) && companyObject.realmGet$companySettings() != null) {

            String path = ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId());

            // The signature image is drawn only for delivery notes that have company settings and
            // a signature file on disk. In every other case, including an image read failure, the
            // blank cell5 fills its place so the row keeps its shape.
            if (ImageUtils.fileExist(path)) {
                try {
                    PdfPCell cell6 = ShareUtils.createImageCell(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId()));
                    cell6.setBorder(Rectangle.NO_BORDER);
                    pdfPTable1.addCell(cell6);

                } catch (IOException e) {
                    cell5.setBorderWidthRight(0f);
                    cell5.setBorderWidthLeft(0f);
                    pdfPTable1.addCell(cell5);
                    e.printStackTrace();
                }
            } else {
                cell5.setBorderWidthRight(0f);
                cell5.setBorderWidthLeft(0f);
                pdfPTable1.addCell(cell5);
            }
        } else {
            cell5.setBorderWidthRight(0f);
            cell5.setBorderWidthLeft(0f);
            pdfPTable1.addCell(cell5);
        }

        // A further blank filler comes before the signatory label.
        cell5.setBorderWidthLeft(0f);
        cell5.setBorderWidthRight(0f);
        pdfPTable1.addCell(cell5);

        PdfPCell cell6 = ShareUtils.addCell(new Phrase(new Chunk("Authorised Signatory", ShareUtils.getTextFontSmall())), 1, null, 0f, 0f, 0f, 5f, 0, 3);
        cell6.setBorderWidth(0f);
        pdfPTable1.addCell(cell6);

        // The signature table is nested as the last cell of the outer two-column table.
        pdfPTable.addCell(pdfPTable1);

        return pdfPTable;
    }
}
