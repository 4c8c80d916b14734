package in.elveza.activity;
import android.text.SpannableString;
import android.widget.CompoundButton;

import butterknife.BindView;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.CustomizeBottomSheet;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.TransactionSuccessfulShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.room.OrderEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaLedgerEntryView;
import in.elveza.view.CustomTextView;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CreateOrderActivity extends ActivityBase
        implements ElveZaItemEntryDetailAdapter.OrderItemClickListener,
                RealmChangeListener<RealmResults<Customer>>,
                ElveZaServicev2.UploadOrderEntriesCallback,
                ShareView.OnSharePrintClicked,
                LocationReceiver.OnGetLocation,
                ElveZaLedgerEntryAdapter.OnLedgerDeleteClick,
                AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener,
                CustomizeBottomSheet.OnButtonClickListener,
                AddItemEntryWithTaxFragment.UpdateItemClickListener,
                TransactionSuccessfulShareBottomSheet.TransactionShareListener,
                ElveZaAutoCompleteTextView.ItemSelectClickListener,
                CompoundButton.OnCheckedChangeListener,
                OptionalEntrySettingBottomSheet.OptionalEntrySettingListener,
                DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener,
                OrderDetailBottomSheetFragment.OrderDetailEntryClickListener,
                BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener {

    @BindView(R.id.gross_total)
    public CustomTextView grossTotalView;

    @BindView(R.id.summary_net_total)
    public CustomTextView summaryNetTotal;

    @BindView(R.id.biz_tax_ledger_view)
    public ElveZaLedgerEntryView elveZaLedgerEntryView;



    /**
     * A fresh OrderEntry is created up front, so the order is never null inside this activity.
     */
    private OrderEntry order = new OrderEntry();


    private double totalAmount = 0.0;


    private String type = "Sales Order";



    /**
     * A LinkedHashSet keeps each ledger name once and in the order it was added.
     */
    private final Set<String> addedTaxLedgerList = new LinkedHashSet<>();
    private final List<LedgerTax> ledgerTaxes = new ArrayList<>();

    private Customer partyLedger;

    private CompanyObject companyObject;
    private Set<String> taxLedgersSet;
    private Realm realm;


    /**
     * The ledger name is returned to taxLedgersSet only when that set is non-null and already
     * non-empty. A null or empty set is left unchanged.
     */
    private void deleteLedgerTax(LedgerTax item) {
        if (Utils.isNotEmpty(addedTaxLedgerList)) {
            addedTaxLedgerList.remove(item.ledger);
        }
        if (Utils.isNotEmpty(ledgerTaxes)) {
            ledgerTaxes.remove(item);
        }
        if (Utils.isNotEmpty(taxLedgersSet)) {
            taxLedgersSet.add(item.ledger);
        }
        elveZaLedgerEntryView.setAdapter(ledgerTaxes);

        // This runs after ledgerTaxes has shrunk and the adapter was rebound, so any recalculation
        // of charges sees only the remaining ledgers.
        addCharges();

        // totalAmount is read only after addCharges(), and both views are refreshed from it.
        order.total = totalAmount;
        summaryNetTotal.setTextAmount(getSummaryNetTotal());
        grossTotalView.setTextAmount(order.total);
    }

    private ShareRequest shareData() {

        ShareRequest shareRequest = new ShareRequest();
        // The subject follows the current type, for example "Sales Order Details".
        shareRequest.subject = type + " Details";
        shareRequest.extraText = formatShareBillData();
        shareRequest.extraEmail = getExtraEmail();
        return shareRequest;
    }

    public String formatShareBillData() {
        StringBuilder text = new StringBuilder();
        // The "Bill No: " label is always written, even when the order number is null or blank.
        if (order.orderNo != null && !order.orderNo.trim().isEmpty()) {
            text.append("Bill No: ").append(order.orderNo);
        } else {
            text.append("Bill No: ");
        }

        text.append("\nParty name: ").append(order.partyId)
                .append("\n").append("order date: ")
                .append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.date)).append("\n\n");

        boolean showItemDescInShare = false;
        boolean showBatchesInShare = false;
        boolean enableDiscountInShare = true;

        // Without a company, item descriptions and batches are left out of the share text, while
        // discounts stay enabled.
        if (companyObject != null) {
            // Keys are scoped per company by prefixing the company id, for example
            // "c1_show_item_desc_setting". The share-specific setting falls back to the general
            // one, which defaults to true.
            boolean showItemDescDefault = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_item_desc_setting", true);
            showItemDescInShare = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_order_share_show_item_desc_setting", showItemDescDefault);

            boolean addGodownAndBatchDefault = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_godown_and_batch", true);
            showBatchesInShare = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_order_share_batches_setting", addGodownAndBatchDefault);

            enableDiscountInShare = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_order_share_show_discount_setting", true);
        }

        // The ITEMS section is skipped for a null or empty item list, but the TOTAL line is always
        // appended.
        if (order.items != null && order.items.size() > 0) {

            text.append("ITEMS\n\n");

            for (ItemEntry item : order.items) {
                text.append(item.realmGet$name())
                        .append("\nQty: ")
                        .append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$invQuantity(), false))
                        .append(" | Rate: ")
                        .append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate()));
                // A discount is shown only when it is non-empty and parses above zero. A discount
                // string that is not a number makes Double.valueOf throw NumberFormatException.
                if (enableDiscountInShare && Utils.isNotEmpty(item.realmGet$discount()) && Double.valueOf(item.realmGet$discount()) > 0) {
                    text.append(" | Discount: ").append(item.realmGet$discount()).append("%");
                }
                text.append(" | Amount: ")
                        .append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$amount()))
                        .append("\n");
                if (showItemDescInShare && item.realmGet$itemDesc() != null) {
                    // The description is wrapped as a CharSequence, and StringBuilder appends only
                    // its text.
                    SpannableString spanString = new SpannableString(item.realmGet$itemDesc());
                    text.append("Desc: ").append(spanString).append("\n");
                }
                if (showBatchesInShare && Utils.isNotEmpty(item.realmGet$batchName())) {
                    text.append("Batch: ").append(item.realmGet$batchName()).append("\n");
                }
                text.append("\n");
            }
        }
        text.append("TOTAL: ")
                .append(Utils.formatCommaSeparatedDecimalNumber(context, order.total))
                .append("\n\n");
        return text.toString();
    }


    private PdfPTable orderPdfFormat() {
        String consigneeName = getConsigneeData(true);

        PdfPTable table = new PdfPTable(8);
        table.setWidthPercentage(100);
        // The table has 8 columns, and iText places cells in the order they are added. Each branch
        // of every if/else here adds a cell with the same span arguments, so later cells land in
        // the same place whichever branch ran.
        if ("Sales Order".equalsIgnoreCase(order.orderType)) {
            File file = null;
            // This stays 4 unless the logo cell was actually added. If building the image cell
            // throws, no logo cell is added and the company cell keeps the wider value.
            int index = 4;
            if (companyObject.realmGet$companySettings() != null && Utils.isNotEmpty(companyObject.realmGet$companySettings().realmGet$logoUrl())) {
                file = new File(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$logoUrl(), companyObject.realmGet$companyId()));
                if (file.exists()) {
                    try {
                        PdfPCell cell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$logoUrl(), companyObject.realmGet$companyId()));
                        // The logo spans three rows, so it sits beside the company details and the
                        // cells on the next two rows.
                        cell.setRowspan(3);
                        cell.setBorderWidthRight(0);
                        cell.setPadding(4);
                        cell.setBorderWidthTop(.5f);
                        cell.setVerticalAlignment(1);
                        table.addCell(cell);
                        index = 3;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        index = 4;
                    }
                }
            }

            PdfPCell orderToCell = ShareUtils.addCell(new Phrase(new Chunk(CompanyObject.getCompanyData(realm, companyObject, null), ShareUtils.getTextFontSmall())), 0, null, 0, 6, 0, 5, 3, index);
            // The company cell drops its left border only when a logo file was found, so it joins
            // the logo cell to its left.
            if ((companyObject.realmGet$companySettings() != null && Utils.isNotEmpty(companyObject.realmGet$companySettings().realmGet$logoUrl()) && (file != null && file.exists())))
                orderToCell.setBorderWidthLeft(0);
            table.addCell(orderToCell);
        } else {
            Phrase phrase = new Phrase();
            phrase.add(new Chunk("Supplier", ShareUtils.getLabelFontSmall()));
            phrase.add(new Chunk(" \n" + (getPartyData(order, partyLedger)), ShareUtils.getTextFontSmall()));
            PdfPCell orderToCell = ShareUtils.addCell(phrase, 0, null, 0, 6, 0, 5, 3, 4);
            table.addCell(orderToCell);
        }
        Phrase phraseVoucherNo = new Phrase();
        phraseVoucherNo.add(new Chunk("Voucher No. \n", ShareUtils.getLabelFontSmall()));

        String customId = order.customId;
        // When no custom id is printed, an empty chunk is still added so the cell keeps its value
        // line under the label.
        if (customId != null && !Utils.matchFoundForCustomId(customId))
            phraseVoucherNo.add(new Chunk(customId, ShareUtils.getTextFontSmall()));
        else
            phraseVoucherNo.add(new Chunk("", ShareUtils.getTextFontSmall()));

        PdfPCell voucherNoCell = ShareUtils.addCell(phraseVoucherNo, 0, null, 0, 6, 0, 5, 0, 2);
        table.addCell(voucherNoCell);

        Phrase phraseDate = new Phrase();
        phraseDate.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        phraseDate.add(new Chunk("\n" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.date), ShareUtils.getTextFontSmall()));
        PdfPCell datedCell = ShareUtils.addCell(phraseDate, 0, null, 0, 6, 0, 5, 0, 2);
        table.addCell(datedCell);

        // A placeholder holding only a blank label and a line break keeps this grid slot filled.
        Phrase phraseModeTermsOf = new Phrase();

        phraseModeTermsOf.add(new Chunk(" ", ShareUtils.getLabelFontSmall()));
        phraseModeTermsOf.add(" \n ");

        PdfPCell modeTermsOfCell = ShareUtils.addCell(phraseModeTermsOf, 0, null, 0, 6, 0, 5, 0, 2);
        table.addCell(modeTermsOfCell);


        Phrase phraseTerms = new Phrase();
        phraseTerms.add(new Chunk("Mode/Terms of Payment", ShareUtils.getLabelFontSmall()));
        phraseTerms.add(new Chunk(getTermsOfPayment(), ShareUtils.getTextFontSmall()));
        PdfPCell termsOfCell = ShareUtils.addCell(phraseTerms, 0, null, 0, 6, 0, 5, 0, 2);
        table.addCell(termsOfCell);

        //RefCell
        Phrase phraseref = new Phrase();
        phraseref.add(new Chunk("Buyer's Ref./ Quotation No.", ShareUtils.getLabelFontSmall()));
        if (Utils.isNotEmpty(order.orderNo)) {
            phraseref.add(new Chunk(" \n " + order.orderNo, ShareUtils.getTextFontSmall()));
        } else {
            phraseref.add(new Chunk(" \n "));
        }
        PdfPCell refCell = ShareUtils.addCell(phraseref, 0, null, 0, 6, 0, 5, 0, 2);
        table.addCell(refCell);


        //O/Refr
        Phrase phraseOrderRefr = new Phrase();
        phraseOrderRefr.add(new Chunk("Other Reference(s)", ShareUtils.getLabelFontSmall()));
        if (order.orderDetail != null && order.orderDetail.realmGet$otherRef() != null) {
            phraseOrderRefr.add(new Chunk(" \n " + order.orderDetail.realmGet$otherRef(), ShareUtils.getTextFontSmall()));
        }
        PdfPCell orderRefCell = ShareUtils.addCell(phraseOrderRefr, 0, null, 0, 6, 0, 5, 0, 2);
        table.addCell(orderRefCell);


        // The buyer block appears exactly once. With a consignee, the consignee cell takes this
        // slot and the "Order to" or company cell moves to the slot at 363. Without one, this slot
        // gets "Order to" or company data and the later slot gets a blank cell.
        if (Utils.isNotEmpty(consigneeName)) {
            Phrase phraseConsignee = new Phrase();
            phraseConsignee.add(new Chunk("Consignee", ShareUtils.getLabelFontSmall()));
            phraseConsignee.add(new Chunk(" \n" + consigneeName, ShareUtils.getTextFontSmall()));
            PdfPCell consigneeCell = ShareUtils.addCell(phraseConsignee, 0, null, 0, 6, 0, 5, 3, 4);
            table.addCell(consigneeCell);
        } else if ("Sales Order".equalsIgnoreCase(type)) {
            Phrase phrase = new Phrase();
            phrase.add(new Chunk("Order to", ShareUtils.getLabelFontSmall()));
            phrase.add(new Chunk(" \n" + (getConsigneeData(false)), ShareUtils.getTextFontSmall()));
            PdfPCell orderToCell = ShareUtils.addCell(phrase, 0, null, 0, 6, 0, 5, 3, 4);
            table.addCell(orderToCell);
        } else {
            //Company details
            PdfPCell orderToCell = ShareUtils.addCell(new Phrase(new Chunk(CompanyObject.getCompanyData(realm, companyObject, null), ShareUtils.getTextFontSmall())), 0, null, 0, 6, 0, 5, 3, 4);
            table.addCell(orderToCell);
        }

        // DD No
        Phrase phraseDespatch = new Phrase();
        phraseDespatch.add(new Chunk("Despatch Document No.", ShareUtils.getLabelFontSmall()));
        if (order.dispatchDetail != null && order.dispatchDetail.realmGet$shipDocumentNo() != null) {
            phraseDespatch.add(new Chunk(" \n " + order.dispatchDetail.realmGet$shipDocumentNo(), ShareUtils.getTextFontSmall()));
        } else {
            phraseDespatch.add(" \n ");
        }
        PdfPCell despatchDocNoCell = ShareUtils.addCell(phraseDespatch, 0, null, 0, 6, 0, 5, 0, 2);
        table.addCell(despatchDocNoCell);

        // DT
        Phrase phraseDespatchDocNo = new Phrase();
        phraseDespatchDocNo.add(new Chunk("Despatched through", ShareUtils.getLabelFontSmall()));

        if (order.dispatchDetail != null && order.dispatchDetail.realmGet$shippedBy() != null) {
            phraseDespatchDocNo.add(new Chunk(" \n " + order.dispatchDetail.realmGet$shippedBy(), ShareUtils.getTextFontSmall()));
        } else {
            phraseDespatchDocNo.add(" \n ");
        }
        PdfPCell despatchCell = ShareUtils.addCell(phraseDespatchDocNo, 0, null, 0, 6, 0, 5, 0, 2);
        table.addCell(despatchCell);


        Phrase phraseDestination = new Phrase();
        phraseDestination.add(new Chunk("Destination", ShareUtils.getLabelFontSmall()));

        if (order.dispatchDetail != null && order.dispatchDetail.realmGet$finalDestination() != null) {
            phraseDestination.add(new Chunk(" \n " + order.dispatchDetail.realmGet$finalDestination(), ShareUtils.getTextFontSmall()));
        } else {
            phraseDestination.add(" \n ");
        }

        // Destination is given 4 as its last argument, while its neighbouring dispatch cells are
        // given 2.
        PdfPCell destinatinCell = ShareUtils.addCell(phraseDestination, 0, null, 0, 6, 0, 5, 0, 4);
        table.addCell(destinatinCell);

        Phrase phraseBill = new Phrase();
        phraseBill.add(new Chunk("Bill of Lading/LR-RR No.", ShareUtils.getLabelFontSmall()));
        // The LR cell shows the number, the date, or both. An lrDate of 0 or less counts as not
        // set.
        if (order.dispatchDetail != null && (Utils.isNotEmpty(order.dispatchDetail.realmGet$lrNo()) || order.dispatchDetail.realmGet$lrDate() > 0)) {
            if (Utils.isNotEmpty(order.dispatchDetail.realmGet$lrNo())) {
                phraseBill.add(new Chunk(" \n " + order.dispatchDetail.realmGet$lrNo() + " ", ShareUtils.getTextBoldFontSmall()));
            }
            if (order.dispatchDetail != null && order.dispatchDetail.realmGet$lrDate() > 0) {
                phraseBill.add(new Chunk(" \ndt. " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.dispatchDetail.realmGet$lrDate()), ShareUtils.getTextFontSmall()));
            }
        } else {
            phraseBill.add(" \n ");
        }


        PdfPCell billCell = ShareUtils.addCell(phraseBill, 0, null, 0, 6, 0, 5, 0, 2);
        table.addCell(billCell);

        Phrase phraseMotorNo = new Phrase();
        phraseMotorNo.add(new Chunk("Motor Vehicle No.", ShareUtils.getLabelFontSmall()));
        // A vehicle number made only of whitespace is treated as absent.
        if (order.dispatchDetail != null && order.dispatchDetail.realmGet$motorVehicleNumber() != null
                && !(order.dispatchDetail.realmGet$motorVehicleNumber().trim().isEmpty())) {
            phraseMotorNo.add(new Chunk(" \n" + order.dispatchDetail.realmGet$motorVehicleNumber(), ShareUtils.getTextFontSmall()));
        } else {
            phraseMotorNo.add(" \n ");
        }
        PdfPCell motorCell = ShareUtils.addCell(phraseMotorNo, 0, null, 0, 6, 0, 5, 0, 2);
        table.addCell(motorCell);

        // With a consignee, this slot carries the buyer block that the slot at 281 gave up.
        // Without one, a two-line blank cell keeps the grid aligned.
        if (Utils.isNotEmpty(consigneeName)) {
            Phrase phrase = new Phrase();
            if ("Sales Order".equalsIgnoreCase(order.orderType)) {
                phrase.add(new Chunk("Order to", ShareUtils.getLabelFontSmall()));
                phrase.add(new Chunk(" \n" + (getConsigneeData(false)), ShareUtils.getTextFontSmall()));
                PdfPCell orderToCell = ShareUtils.addCell(phrase, 0, null, 0, 6, 0, 5, 3, 4);
                table.addCell(orderToCell);
            } else {
                //Company Data
                PdfPCell orderToCell = ShareUtils.addCell(new Phrase(new Chunk(CompanyObject.getCompanyData(realm, companyObject, null), ShareUtils.getTextFontSmall())), 0, null, 0, 6, 0, 5, 3, 4);
                table.addCell(orderToCell);
            }
        } else {
            //Blank field
            PdfPCell orderToCell = ShareUtils.addCell(new Phrase(new Chunk("\n\n", ShareUtils.getTextFontSmall())), 0, null, 0, 6, 0, 5, 3, 4);
            table.addCell(orderToCell);
        }

        Phrase phraseGSTIN = new Phrase();
        phraseGSTIN.add(new Chunk("Terms of Delivery", ShareUtils.getLabelFontSmall()));
        phraseGSTIN.add(new Chunk(getTermsOfDelivery(), ShareUtils.getTextFontSmall()));
        // Only when a consignee is shown, this cell is padded with one more newline than the party
        // data has lines, because the loop bound is inclusive. For example, party data of 3 lines
        // adds 4 newlines. Without a consignee, no padding is added.
        if (Utils.isNotEmpty(consigneeName)) {
            int count = 0;
            int nOfLines = Utils.getNoOfLines(getPartyData(order, partyLedger));
            int blankLineCount = nOfLines;
            while (count <= blankLineCount) {
                phraseGSTIN.add(new Chunk("\n", ShareUtils.getTextFontSmall()));
                count++;
            }
        }

        // The second-to-last argument is 2 only when a consignee is shown, matching the padding
        // added above.
        PdfPCell termsCell = ShareUtils.addCell(phraseGSTIN, 0, null, 0, 6, 0, 5, Utils.isNotEmpty(consigneeName) ? 2 : 0, 4);
        table.addCell(termsCell);

        return table;
    }

}
