package in.elveza.activity;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.BadgeDrawable;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;

import io.realm.Realm;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InvoiceItemDetailActivity extends ActivityBase implements ShareView.OnSharePrintClicked, CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack {

    @BindView(R.id.due_date)
    protected TextView dueDate;

    @BindView(R.id.order_terms)
    protected TextView orderTerms;

    @BindView(R.id.shipped_by)
    protected TextView shippedBy;

    private Realm realm;
    private Invoice invoice;
    private Customer partyLedger;
    private String dueDateString;
    private boolean onFabShareButtonClicked = false;
    /**
     * When true, ids are swapped for display names using the two maps below. Items are looked up
     * by noiseLessId and ledgers by their key.
     */
    private boolean useNoiseLessFields = false;
    private Map<String, String> customerNameMap = new LinkedHashMap<>();
    private Map<String, String> inventoryNameMap = new LinkedHashMap<>();
    private String paymentUrl;
    private String status;
    private CompanyObject currentCompany;
    private LayerDrawable iconShare;

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_settings, menu);
        menuInflater.inflate(R.menu.menu_share, menu);
        // The share icon must be a LayerDrawable for the badge to be drawn on it.
        iconShare = (LayerDrawable) menu.findItem(R.id.menu_share).getIcon();
        BadgeDrawable.showBadge(this, iconShare, BadgeDrawable.INVOICE_ITEM_DETAIL_ACTIVITY_SHARE_ICON, true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_setting:
                Intent intent = new Intent(context, InvoiceShareSettingsActivity.class);
                startActivity(intent);
                return true;
            case R.id.menu_share:
                onShareClicked();
                return true;
            // Any other item, including home/up, closes the screen.
            default:
                finish();
                return true;
        }
    }

    @Override
    protected void onDestroy() {
        // The Realm is closed before super so no query runs on a closed instance afterwards.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    // returns "INVOICE", Company's share button text from local config else if voucher type like credit note then "CREDIT NOTE"
    private String getShareButtonText() {
        String type = currentCompany != null && LocalConfig.getStringValue(context, currentCompany.realmGet$companyId() + "_invoice_header") != null ? LocalConfig.getStringValue(context, currentCompany.realmGet$companyId() + "_invoice_header") : "INVOICE";
        if ("Sales".equalsIgnoreCase(invoice.realmGet$type())) {
            // this functions fetches all the voucher types which falls under parent category "Credit Note"
            List<String> creditNotesTypeList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"));
            // voucher type value is "Credit Note" then type = "CREDIT NOTE" else remains same
            if (creditNotesTypeList != null && creditNotesTypeList.size() > 0 && creditNotesTypeList.contains(invoice.realmGet$customType())) {
                type = "CREDIT NOTE";
            }
        } else {
            // this functions fetches all the voucher types which falls under parent category "Debit Note"
            List<String> debitNotesTypeList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
            // voucher type value is "Debit Note" then type = "DEBIT NOTE" else remains same
            if (debitNotesTypeList != null && debitNotesTypeList.size() > 0 && debitNotesTypeList.contains(invoice.realmGet$customType())) {
                type = "DEBIT NOTE";
            }
        }
        return type;
    }

    private void onShareClicked() {
        // Opening share clears the badge that onCreateOptionsMenu put on the icon.
        if (iconShare != null) {
            BadgeDrawable.showBadge(this, iconShare, BadgeDrawable.INVOICE_ITEM_DETAIL_ACTIVITY_SHARE_ICON, false);
        }
        // Until the customize flag is set, the customize sheet is shown instead of sharing. It is
        // not cancelable, so the user must pick an option. It is shown only while the activity
        // runs and its state is not saved, because showing it after state is saved would throw.
        if (!LocalConfig.getBooleanValue(context, "customize_invoice_first_time_dialog", false)) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (!fragmentManager.isStateSaved()) {
                    final DialogFragment customizeInvoiceDialog = CustomizeInvoiceShareBottomSheet.getInstance();
                    customizeInvoiceDialog.setCancelable(false);
                    customizeInvoiceDialog.show(fragmentManager, "InvoiceShareSettings");
                }
            }
        } else {
            // Once the flag is set, sharing goes straight on as if "later" had been chosen.
            doItLater();
        }
    }

    @OnClick({R.id.eway_card,
            R.id.eway_button,
            R.id.eway_container,
            R.id.eway_number})
    protected void intentToEwayDetailScreen() {
        Intent intent = new Intent(context, EwayDetailActivity.class);
        intent.putExtra("id", invoice.realmGet$_id());
        startActivity(intent);
    }

    @OnClick(R.id.share_now_button)
    protected void shareNowClicked() {
        // Marks that sharing came from the share-now button rather than the menu.
        onFabShareButtonClicked = true;
        onShareClicked();
    }

    /**
     * Builds the plain-text bill shared outside the app. It needs partyLedger, currentCompany,
     * shipping and terms to be non-null, since each is dereferenced without a check. It also fills
     * the shippedBy, orderTerms and dueDate views as it goes.
     */
    private String formatShareBillData() {
        StringBuilder builder = new StringBuilder();
        // The label is written even when the custom id is blank, so the line never goes missing.
        if (invoice.realmGet$customId() == null || invoice.realmGet$customId().trim().isEmpty()) {
            builder.append("Bill No: ");
        } else {
            builder.append("Bill No: ");
            builder.append(invoice.realmGet$customId());
        }
        builder.append("\n");
        builder.append("Party name: ");
        builder.append(partyLedger.realmGet$name());
        builder.append(" | \n");
        builder.append("Invoice date: ");
        builder.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()));
        builder.append("\n\n");

        if (invoice.realmGet$items() != null && invoice.realmGet$items().size() > 0) {
            builder.append("ITEMS\n");
            for (Item item : invoice.realmGet$items()) {
                String itemName = item.realmGet$id();
                // With noise-less fields on, the item is shown by the name mapped from its
                // noiseLessId. It falls back to the raw id when no name is mapped.
                if (useNoiseLessFields && Utils.isNotEmpty(inventoryNameMap.get(item.realmGet$noiseLessId())))
                    itemName = inventoryNameMap.get(item.realmGet$noiseLessId());
                builder.append(itemName);
                builder.append("\n");
                builder.append("Qty: ");
                double accqty = item.realmGet$accQuantity();
                if (accqty < 0) accqty = accqty * getMultiplier();
                double subqty = item.realmGet$subQuantity();
                if (subqty < 0) subqty = subqty * getMultiplier();

                String qtyString = Item.getQuantityUnit(context, accqty, subqty, item.realmGet$mainUnit(), true);

                if (item.realmGet$alternateQuantity() != 0 && item.realmGet$alternateUnit() != null) {
                    double altqty = item.realmGet$alternateQuantity();
                    if (altqty < 0) altqty = altqty * getMultiplier();
                    qtyString += "\n(" + altqty + " " + item.realmGet$alternateUnit() + ")";
                }
                builder.append(qtyString);
                builder.append(" | Rate: ");
                builder.append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate(), false));
                if (item.realmGet$rateUnit() != null) {
                    builder.append(" / ");
                    builder.append(item.realmGet$rateUnit());
                }

                // Discount is kept as text and parsed here, so it must be numeric whenever it is
                // non-empty. A zero discount is left out.
                if (Utils.isNotEmpty(item.realmGet$discount()) && Double.valueOf(item.realmGet$discount()) != 0.0d) {
                    builder.append(" | Discount: ");
                    builder.append(item.realmGet$discount());
                    builder.append("%");
                }

                double amt = item.realmGet$amount();
                if (amt < 0) amt = amt * getMultiplier();
                builder.append(" | Amount: ");
                builder.append(Utils.formatCommaSeparatedDecimalNumber(context, amt));

                builder.append("\n");

                if (LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_show_item_desc_setting", true)) {
                    String desc = Item.getItemDescription(item, useNoiseLessFields);

                    if (Utils.isNotEmpty(desc)) {
                        builder.append("Desc: ");
                        builder.append(desc);
                        builder.append("\n");
                    }
                }
            }
        }

        Map<String, Double> additionalData = invoice.getAdditionalLedgers(useNoiseLessFields);

        if (additionalData != null) {
            builder.append("\nSUMMARY\n");
            for (Map.Entry<String, Double> data : additionalData.entrySet()) {
                double amt = data.getValue();
                if (amt < 0) amt = amt * getMultiplier();
                String label = data.getKey();
                if (useNoiseLessFields && Utils.isNotEmpty(customerNameMap.get(data.getKey())))
                    label = customerNameMap.get(data.getKey());
                builder.append(label);
                builder.append(": ");
                builder.append(Utils.formatCommaSeparatedDecimalNumber(context, amt));
                builder.append("\n");
            }
        }

        if (invoice.realmGet$charges() != null && invoice.realmGet$charges().size() > 0) {
            builder.append("\nCHARGES\n");
            for (Charge charge : invoice.realmGet$charges()) {
                double amt = charge.realmGet$amount();
                // Charges do not use getMultiplier: a negative charge is flipped only when its tax
                // is above zero, and otherwise it prints with its sign.
                if (amt < 0) {
                    if (charge.realmGet$tax() > 0) {
                        amt = amt * -1;
                    }
                }
                builder.append(charge.getChargeIdString(charge, useNoiseLessFields, customerNameMap));
                builder.append(": ");
                builder.append(Utils.formatCommaSeparatedDecimalNumber(context, amt));
                builder.append("\n");
            }
        }

        double amount = invoice.realmGet$total();

        if (amount < 0) {
            amount = amount * getMultiplier();
        }

        builder.append("\nTOTAL: ");
        builder.append(Utils.formatCommaSeparatedDecimalNumber(context, amount));
        builder.append("\n\n");

        if (invoice.realmGet$shipping().realmGet$shippedBy() != null || invoice.realmGet$shipping().realmGet$shipDocumentNo() != null || invoice.realmGet$shipping().realmGet$finalDestination() != null) {
            builder.append("\nDESPATCH DETAILS\n");

            if (invoice.realmGet$shipping().realmGet$shippedBy() != null && !invoice.realmGet$shipping().realmGet$shippedBy().trim().isEmpty()) {
                shippedBy.setText(invoice.realmGet$shipping().realmGet$shippedBy());
                builder.append("Shipped by: ");
                builder.append(invoice.realmGet$shipping().realmGet$shippedBy());
                builder.append("\n");
            }

            if (invoice.realmGet$shipping().realmGet$shipDocumentNo() != null && !invoice.realmGet$shipping().realmGet$shipDocumentNo().trim().isEmpty()) {
                builder.append("Document no: ");
                builder.append(invoice.realmGet$shipping().realmGet$shipDocumentNo());
                builder.append("\n");
            }

            if (invoice.realmGet$shipping().realmGet$finalDestination() != null && !invoice.realmGet$shipping().realmGet$finalDestination().trim().isEmpty()) {
                builder.append("Final Destination: ");
                builder.append(invoice.realmGet$shipping().realmGet$finalDestination());
                builder.append("\n");
            }
        }

        if (invoice.realmGet$terms().realmGet$orderTerms() != null || invoice.realmGet$terms().realmGet$dueDate() != null || invoice.realmGet$terms().realmGet$orderRef() != null) {

            builder.append("\nORDER DETAILS\n");

            if (invoice.realmGet$terms().realmGet$orderTerms() != null && !invoice.realmGet$terms().realmGet$orderTerms().trim().isEmpty()) {
                orderTerms.setText(invoice.realmGet$terms().realmGet$orderTerms());
                builder.append("Order terms: ");
                builder.append(invoice.realmGet$terms().realmGet$orderTerms());
                builder.append("\n");
            }

            // Due date is written only inside the order block, so dueDateString is left out when
            // terms has none of order terms, due date or order ref.
            if (invoice != null && Utils.isNotEmpty(dueDateString)) {
                dueDate.setText(dueDateString);
                builder.append("Due Date: ");
                builder.append(dueDateString);
                builder.append("\n");
            }

            if (invoice.realmGet$terms().realmGet$orderRef() != null && !invoice.realmGet$terms().realmGet$orderRef().trim().isEmpty()) {
                builder.append("Ref: ");
                builder.append(invoice.realmGet$terms().realmGet$orderRef());
                builder.append("\n");
            }
        }

        // The payment text is skipped only when status equals "Paid", ignoring case. A null or any
        // other status still appends it.
        if (!"Paid".equalsIgnoreCase(status)) {
            builder.append(Utils.addInvoicePayment(CompanySetting.isMerchantPaymentEnabled(currentCompany), paymentUrl)); //add link for payment
            builder.append("\n\n");

        }
        return builder.toString();
    }

    /**
     * Returns -1 when the voucher's custom type falls under "Credit Note" or "Debit Note", else 1.
     * Callers multiply only values below zero, so a note's negative amount prints positive, while
     * a negative amount on an ordinary invoice stays negative. Each call runs both voucher type
     * lookups, so one share text repeats them for every item, quantity and summary line.
     */
    private double getMultiplier() {
        List<String> creditNoteTypeList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"));
        boolean isCreditNote = creditNoteTypeList != null && creditNoteTypeList.size() > 0 && creditNoteTypeList.contains(invoice.realmGet$customType());
        List<String> debitNoteTypeList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
        boolean isDebitNote = debitNoteTypeList != null && debitNoteTypeList.size() > 0 && debitNoteTypeList.contains(invoice.realmGet$customType());
        return (!isCreditNote && !isDebitNote) ? 1.0d : -1.0d;
    }

    /**
     * Builds the 8-column header table at a fixed 523 width. addDebitNoteReference swaps the two
     * address blocks: when true the company, with its logo, comes first and the party comes
     * second; when false the order is reversed. The logo goes only with the company block.
     */
    private PdfPTable purchaseInvoicePdfFormat(boolean addDebitNoteReference) throws DocumentException {
        PdfPTable purchaseInvoiceTable = new PdfPTable(8);
        purchaseInvoiceTable.setWidthPercentage((float) 100);
        purchaseInvoiceTable.setTotalWidth(523);
        purchaseInvoiceTable.setLockedWidth(true);

        PdfPCell purchaseCell;
        PdfPCell cell;
        Pair<File, Integer> logo;
        File logoFile = null;
        int colSpan = 4;
        String company;
        if (addDebitNoteReference) {
            // The logo helper returns the logo file and the column span left for the text cell.
            // That span must leave the right-hand cells their four columns.
            logo = addCompanyLogoInPdfShare(null, 4, purchaseInvoiceTable, true);
            logoFile = logo.first;
            colSpan = logo.second;
            company = CompanyObject.getCompanyData(realm, currentCompany);
        } else {
            company = getPartyData();
        }
        cell = ShareUtils.addCell(new Phrase(new Chunk(company, ShareUtils.getTextFontSmall())), Integer.valueOf(Element.ALIGN_LEFT), null, 0.0f, 6.0f, 0.0f, 5.0f, 2, colSpan);
        // When a logo file is actually present, the text cell drops its left border so it joins
        // the logo cell.
        if (currentCompany.realmGet$companySettings() != null && Utils.isNotEmpty(currentCompany.realmGet$companySettings().realmGet$logoUrl()) && logoFile!=null && logoFile.exists()) {
            cell.setBorderWidthLeft(0.0f);
        }

        purchaseInvoiceTable.addCell(cell);

        boolean isDebitNote = false;
        List<String> debitNoteTypeList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
        isDebitNote = debitNoteTypeList != null && debitNoteTypeList.size() > 0 && debitNoteTypeList.contains(invoice.realmGet$customType());
        Phrase debitNoteCell = new Phrase();
        // The heading checks only for debit note types, so a credit note still reads "Invoice
        // No.".
        if (isDebitNote) {
            debitNoteCell.add(new Chunk("Debit Note No." , ShareUtils.getLabelFontSmall()));
        }else{
            debitNoteCell.add(new Chunk("Invoice No." , ShareUtils.getLabelFontSmall()));
        }
        String invoiceNo;
        invoiceNo = invoice.realmGet$customId() != null ? "\n" + invoice.realmGet$customId() : "\n";
        debitNoteCell.add(new Chunk(invoiceNo , ShareUtils.getTextFontSmall()));
        // The number and e-way cells always fill two columns together. The number cell takes both,
        // or only one when an e-way bill number exists.
        int ewBillColSpan = 2;
        String latestEwbillNo = null;
        if (Utils.isNotEmpty(invoice.realmGet$ewayBills())) {
            // Only the last e-way bill in the list is printed.
            latestEwbillNo = invoice.realmGet$ewayBills().get(invoice.realmGet$ewayBills().size() - 1).realmGet$billNo();
        }
        if (Utils.isNotEmpty(latestEwbillNo)) {
            ewBillColSpan = 1;
        }

        PdfPCell noteCell = ShareUtils.addCell(debitNoteCell, Integer.valueOf(Element.ALIGN_LEFT), null, 0f, 6f, 0f, 5f, Element.ALIGN_LEFT, ewBillColSpan);
        if (ewBillColSpan == 1) {
            noteCell.setBorderWidthRight(0.0f);
        }
        purchaseInvoiceTable.addCell(noteCell);
        if (Utils.isNotEmpty(latestEwbillNo)) {
            Phrase eWayBillCell = new Phrase();
            eWayBillCell.add(new Chunk("e-Way Bill No." , ShareUtils.getLabelFontSmall()));
            String eWayBillNo = (Utils.isNotEmpty(latestEwbillNo)) ? "\n" + latestEwbillNo : "\n";
            eWayBillCell.add(new Chunk(eWayBillNo , ShareUtils.getTextFontSmall()));
            PdfPCell ewCell = ShareUtils.addCell(eWayBillCell, Integer.valueOf(Element.ALIGN_LEFT), null, 6f, 0f, 0f, 5f, Element.ALIGN_LEFT, 1);
            ewCell.setBorderWidthLeft(0.0f);
            purchaseInvoiceTable.addCell(ewCell);
        }

        Phrase dateCell = new Phrase();
        dateCell.add(new Chunk( "Dated" , ShareUtils.getLabelFontSmall()));
        dateCell.add(new Chunk("\n" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()) , ShareUtils.getTextFontSmall()));

        purchaseCell = ShareUtils.addCell(dateCell, Integer.valueOf(Element.ALIGN_LEFT), null, 0f, 6f, 0f, 5f, Element.ALIGN_LEFT, 2);
        purchaseInvoiceTable.addCell(purchaseCell);

        Phrase supplierRefCell = new Phrase();
        supplierRefCell.add(new Chunk("Suppliers Ref" , ShareUtils.getLabelFontSmall()));
        if (invoice.realmGet$tallyReference() != null) {
            supplierRefCell.add(new Chunk("\n" + invoice.realmGet$tallyReference() , ShareUtils.getTextFontSmall()));
        } else {
            // A blank line holds the cell at the same height as its neighbours when there is no
            // reference.
            supplierRefCell.add(" \n ");
        }
        purchaseCell = ShareUtils.addCell(supplierRefCell, Integer.valueOf(Element.ALIGN_LEFT), null, 0f, 6f, 0f, 5f, Element.ALIGN_LEFT, 2);
        purchaseInvoiceTable.addCell(purchaseCell);

        Phrase orderRefCell = new Phrase();
        orderRefCell.add(new Chunk("Other Reference(s)" , ShareUtils.getLabelFontSmall()));
        orderRefCell.add(" \n");
        if (invoice.realmGet$terms() != null && invoice.realmGet$terms().realmGet$orderRef() != null) {
            orderRefCell.add(new Chunk(invoice.realmGet$terms().realmGet$orderRef() , ShareUtils.getTextFontSmall()));
        }
        purchaseCell = ShareUtils.addCell(orderRefCell, Integer.valueOf(Element.ALIGN_LEFT), null, 0f, 6f, 0f, 5f, Element.ALIGN_LEFT, 2);
        purchaseInvoiceTable.addCell(purchaseCell);


        String from;
        if (!addDebitNoteReference) {
            logo = addCompanyLogoInPdfShare(null, 4, purchaseInvoiceTable, false);
            logoFile = logo.first;
            colSpan = logo.second;
            from = CompanyObject.getCompanyData(realm, currentCompany);
        } else {
            // No logo is drawn for the party block, so the span returns to the full 4 columns.
            logoFile = null;
            colSpan = 4;
            from = getPartyData();
        }

        cell = ShareUtils.addCell(new Phrase(new Chunk(from, ShareUtils.getTextFontSmall())), Integer.valueOf(Element.ALIGN_LEFT), null, 0f, 6f, 0f, 5f, 2, colSpan);
        if (currentCompany.realmGet$companySettings() != null && Utils.isNotEmpty(currentCompany.realmGet$companySettings().realmGet$logoUrl()) && logoFile!=null && logoFile.exists()) {
            cell.setBorderWidthLeft(0.0f);
        }
        purchaseInvoiceTable.addCell(cell);

        // Filler for the four columns beside the second address block, so the row is complete.
        Phrase blank = new Phrase(" . ");
        purchaseCell = ShareUtils.addCell(blank, Integer.valueOf(Element.ALIGN_LEFT), null, 0f, 6f, 0f, 5f, 2, 4);
        purchaseInvoiceTable.addCell(purchaseCell);

        return purchaseInvoiceTable;
    }

}
