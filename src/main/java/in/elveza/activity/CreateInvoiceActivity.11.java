package in.elveza.activity;
import android.text.SpannableString;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.CustomizeBottomSheet;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.EwayBillEntryBottomSheetFragment;
import in.elveza.fragment.ListPrintSizeBottomSheetFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.TransactionSuccessfulShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyDetail;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.MerchantPayment.InvoiceMerchantPayment;
import in.elveza.pojo.MerchantPayment.MerchantInvoice;
import in.elveza.pojo.User;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.room.InvoiceEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaBuyerConsigneeEntryDetailView;
import in.elveza.view.ElveZaDespatchEntryDetailView;
import in.elveza.view.ElveZaEwayBillEntryDetailView;
import in.elveza.view.ElveZaOrderEntryDetailView;
import in.elveza.view.ElveZaPosDetailsEntryView;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.util.HashMap;

public class CreateInvoiceActivity extends ActivityBase implements LocationReceiver.OnGetLocation, ElveZaItemEntryDetailAdapter.OrderItemClickListener, RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.CreateInvoiceCallback, ShareView.OnSharePrintClicked, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener, OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, AddItemEntryWithTaxFragment.UpdateItemClickListener, BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener, CustomizeBottomSheet.OnButtonClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener, GetPaymentLinkDialog.PaymentCallBack, ElveZaAutoCompleteTextView.ItemSelectClickListener, ElveZaPosDetailsEntryView.Listener, CompoundButton.OnCheckedChangeListener, OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {

    @BindView(R.id.biz_buyer_consignee_view)
    public ElveZaBuyerConsigneeEntryDetailView elveZaBuyerConsigneeEntryDetailView;
    @BindView(R.id.biz_despatch_entry_view)
    public ElveZaDespatchEntryDetailView elveZaDespatchEntryDetailView;
    @BindView(R.id.biz_eway_bill_view)
    public ElveZaEwayBillEntryDetailView elveZaEwayBillEntryDetailView;
    @BindView(R.id.biz_order_entry_view)
    public ElveZaOrderEntryDetailView elveZaOrderEntryDetailView;
    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;
    private Rectangle pageSize;
    private String operation;
    private InvoiceEntry invoice = new InvoiceEntry();
    private User currentUser;
    private CompanyObject companyObject;
    private ShareView dialogFrag;
    private Customer partyLedger;
    private Realm realm;
    private String type = "Sales";
    private String sharePrintAction = "";
    /**
     * Builds the plain-text body of the invoice. If companyObject is null, descriptions and
     * batches are left out and discounts are shown.
     */
    public String formatShareBillData() {
        StringBuilder shareData = new StringBuilder();
        boolean showItemDescInPdf = false;
        boolean showBatchesInPdf = false;
        boolean showItemDiscount = true;
        // Settings are stored per company, keyed as companyId plus a suffix. Each share setting
        // falls back to the matching add-page setting, so a company that never set a share option
        // follows what the entry screen shows.
        if (companyObject != null) {
            boolean showItemDescInAddPage = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_item_desc_setting", true);
            showItemDescInPdf = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_share_show_item_desc_setting", showItemDescInAddPage);

            boolean showBatchesInAddPage = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_batches_setting", true);
            showBatchesInPdf = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_share_batches_setting", showBatchesInAddPage);

            showItemDiscount = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_share_show_discount_setting", true);

        }
        
        shareData.append("\nParty name: ");
        // This appends the party id, not a display name, under the "Party name" label.
        shareData.append(invoice.partyId);
        shareData.append("\n");
        String date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.date);
        shareData.append("Invoice date: ").append(date).append("\n\n");
        // With no items, the text has only the party, the date and the TOTAL line, with no ITEMS
        // header.
        if (invoice.items != null && invoice.items.size() > 0) {
            shareData.append("ITEMS").append("\n\n");
            for (ItemEntry entry : invoice.items) {
                shareData.append(entry.realmGet$name()).append("\n");
                shareData.append("Qty: ").append(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$invQuantity(), false));
                shareData.append(" | Rate: ").append(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$rate()));
                // The discount is shown only when it is non-empty and parses to a value above
                // zero, so "0" or "0.0" prints nothing.
                if (showItemDiscount && Utils.isNotEmpty(entry.realmGet$discount()) && Double.valueOf(entry.realmGet$discount()) > 0) {
                    shareData.append(" | Discount: ").append(entry.realmGet$discount()).append("%");
                }
                shareData.append(" | Amount: ").append(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$amount())).append("\n");
                if (showItemDescInPdf && entry.realmGet$itemDesc() != null) {
                    SpannableString string = new SpannableString(entry.realmGet$itemDesc());
                    shareData.append("Desc: ").append(string).append("\n");
                }
                if (showBatchesInPdf && Utils.isNotEmpty(entry.realmGet$batchName())) {
                    shareData.append("Batch: ").append(entry.realmGet$batchName()).append("\n");
                }
                shareData.append("\n");
            }
        }
        // This prints invoice.total as stored. It is not summed from the lines above, so it can
        // differ from the item amounts.
        shareData.append("TOTAL: ").append(Utils.formatCommaSeparatedDecimalNumber(context, invoice.total)).append("\n\n");

        return shareData.toString();
    }

    /**
     * Sets the label of each optional-detail view. Filled sections read "view" when updating an
     * invoice and "edit" otherwise. Empty sections always read "add".
     */
    private void checkAdditionalDetails() {
        if (invoice != null) {
            boolean isViewMode = "invoice_update".equalsIgnoreCase(operation);

            if (Utils.isNotEmpty(invoice.ewayBillDetail)) {

                if (isViewMode)
                    elveZaEwayBillEntryDetailView.setView(context.getResources().getString(R.string.view), invoice.ewayBillDetail);
                else
                    elveZaEwayBillEntryDetailView.setView(context.getResources().getString(R.string.edit), invoice.ewayBillDetail);

            } else {

                // The e-way view gets null here, while the other empty sections get their own
                // (empty) field.
                elveZaEwayBillEntryDetailView.setView(context.getResources().getString(R.string.add), null);
            }

            if (Utils.isNotEmpty(invoice.orderDetail)) {
                if (isViewMode)
                    elveZaOrderEntryDetailView.setView(context.getResources().getString(R.string.view), invoice.orderDetail);
                else
                    elveZaOrderEntryDetailView.setView(context.getResources().getString(R.string.edit), invoice.orderDetail);
            } else {
                elveZaOrderEntryDetailView.setView(context.getResources().getString(R.string.add), invoice.orderDetail);
            }

            if (Utils.isNotEmpty(invoice.dispatchDetail)) {
                if (isViewMode)
                    elveZaDespatchEntryDetailView.setView(context.getResources().getString(R.string.view), invoice.dispatchDetail);
                else
                    elveZaDespatchEntryDetailView.setView(context.getResources().getString(R.string.edit), invoice.dispatchDetail);
            } else {
                elveZaDespatchEntryDetailView.setView(context.getResources().getString(R.string.add), invoice.dispatchDetail);
            }

            // One section covers both buyer and consignee, so either one being filled is enough to
            // show it as filled.
            if (Utils.isNotEmpty(invoice.buyerDetail) || Utils.isNotEmpty(invoice.consigneeDetail)) {
                if (isViewMode)
                    elveZaBuyerConsigneeEntryDetailView.setView(context.getResources().getString(R.string.view), invoice.buyerDetail, invoice.consigneeDetail);
                else
                    elveZaBuyerConsigneeEntryDetailView.setView(context.getResources().getString(R.string.edit), invoice.buyerDetail, invoice.consigneeDetail);
            } else {
                elveZaBuyerConsigneeEntryDetailView.setView(context.getResources().getString(R.string.add), invoice.buyerDetail, invoice.consigneeDetail);
            }
        }
    }

    /**
     * The four fill*Details methods share one rule: a ledger must be chosen first, otherwise a
     * toast is shown.
     */
    public void fillEwayBillDetails(View view) {
        if(Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Showing a fragment after the state is saved throws IllegalStateException, so the
                // sheet is skipped. No toast is shown in that case, so the tap does nothing.
                if (!fragmentManager.isStateSaved()) {
                    // This local hides the operation field. The field only chooses between the add
                    // and update modes of the sheet.
                    String operation = "eway_bill_add";
                    if (Utils.isNotEmpty(this.operation) && this.operation.equalsIgnoreCase("invoice_update"))
                        operation = "eway_bill_update";

                    Analytics.logEvent("EwayDetail", "Type", type+" Invoice");
                    EwayBillEntryBottomSheetFragment bottomSheetFragment = EwayBillEntryBottomSheetFragment.newInstance(operation, invoice.ewayBillDetail);
                    // The sheet cannot be dismissed by tapping outside, so a result only comes
                    // back through the listener set below.
                    bottomSheetFragment.setCancelable(false);
                    bottomSheetFragment.setListener(this);
                    bottomSheetFragment.show(fragmentManager, CreateInvoiceActivity.class.getSimpleName());
                }
            }
            return;
        }
        Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
    }

    public void fillDispatchDetails(View view) {
        if(Utils.isNotEmpty(ledgerNameTxt.getText())){
            if (Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (!fragmentManager.isStateSaved()) {
                    // The current type is copied onto the invoice before the sheet opens.
                    invoice.type = type;
                    String operation = "dispatch_detail_add";
                    if (Utils.isNotEmpty(this.operation) && this.operation.equalsIgnoreCase("invoice_update"))
                        operation = "dispatch_detail_update";
                    Analytics.logEvent("DispatchDetails", "Type", type+" Invoice");
                    DispatchDetailBottomSheetFragment bottomSheetFragment = DispatchDetailBottomSheetFragment.newInstance(operation, invoice.dispatchDetail, type, ledgerNameTxt.getText());
                    bottomSheetFragment.setCancelable(false);
                    bottomSheetFragment.setListener(this);
                    bottomSheetFragment.show(fragmentManager, CreateInvoiceActivity.class.getSimpleName());
                }
            }
            return;
        }
        Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();

    }

    public void fillOrderDetails(View view) {
        if(Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (!fragmentManager.isStateSaved()) {
                    // As with dispatch, the invoice type is set before the sheet opens. No
                    // analytics event is logged here, unlike the other three sheets.
                    invoice.type = type;
                    String operation = "order_detail_add";
                    if (Utils.isNotEmpty(this.operation) && this.operation.equalsIgnoreCase("invoice_update"))
                        operation = "order_detail_update";
                    OrderDetailBottomSheetFragment bottomSheetFragment = OrderDetailBottomSheetFragment.newInstance(operation, invoice.orderDetail, type, ledgerNameTxt.getText(), true);
                    bottomSheetFragment.setCancelable(false);
                    bottomSheetFragment.setListener(this);
                    bottomSheetFragment.show(fragmentManager, CreateInvoiceActivity.class.getSimpleName());
                }
            }
            return;
        }
        Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
    }

    public void fillBuyerDetails(View view) {
        if(Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (!fragmentManager.isStateSaved()) {
                    String operation = "buyer_consignee_detail_add";
                    if (Utils.isNotEmpty(this.operation) && this.operation.equalsIgnoreCase("invoice_update"))
                        operation = "buyer_consignee_detail_update";
                    Analytics.logEvent("BuyerDetail", "Type", type + " Invoice");
                    BuyerConsigneeDetailBottomSheetFragment bottomSheetFragment = BuyerConsigneeDetailBottomSheetFragment.newInstance(operation, invoice.buyerDetail, invoice.consigneeDetail, type, ledgerNameTxt.getText());
                    bottomSheetFragment.setCancelable(false);
                    bottomSheetFragment.setListener(this);
                    bottomSheetFragment.show(fragmentManager, CreateInvoiceActivity.class.getSimpleName());
                }
            }
            return;
        }
        Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
    }

    private Paragraph getFileFooter() {
        Paragraph footerContent = new Paragraph(new Phrase(new Chunk("This is a Computer Generated Document", ShareUtils.getTextFontSmall())));
        footerContent.setAlignment(Element.ALIGN_CENTER);
        return footerContent;
    }

    /**
     * Repeats the last share action the user chose. PRINT is not handled here, because printing
     * waits for a page size to be chosen. With the initial empty action, nothing happens.
     */
    private void shareAsync() {
        if (Utils.isNotEmpty(sharePrintAction)) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF)) {
                dialogFrag.sharePdfForAsync(performShareAction(false));
            } else if (sharePrintAction.equalsIgnoreCase(Constants.TEXT)) {
                dialogFrag.shareTextForAsync(shareData());
            }
        }
    }

    /**
     * Needs a network connection. companyObject is dereferenced without a check, so it must
     * already be set.
     */
    private void showPaymentDialog() {
        if (NetworkUtils.isNetworkConnected(context)) {
            User currentUser = User.getCurrentUser(context);
            InvoiceMerchantPayment data = new InvoiceMerchantPayment();
            if (currentUser != null) {
                data.userId = currentUser.id;
            }
            data.companyId = companyObject.realmGet$companyId();
            data.currency = "INR";
            String id = Customer.getMasterId(partyLedger);
            if (Utils.isNotEmpty(id)) {
                data.partyMasterId = id;
            }
            data.companyDetail = CompanyDetail.getCompanyDetails(context, realm, null);

            // The payment dialog opens only once the merchant invoice for this invoice id arrives.
            // A null result shows the default error toast instead.
            MerchantInvoice.getMerchantInvoiceEntry(this, invoice._id, context, companyObject.realmGet$companyId())
                    .observe(this, merchantInvoice -> {
                if (merchantInvoice != null){
                    data.invoice = merchantInvoice;
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    GetPaymentLinkDialog dialog = GetPaymentLinkDialog.newInstance(1001, null, data);
                    dialog.setListeners(this);
                    dialog.show(ft, "dialog");
                }else {
                    Toast.makeText(context, R.string.default_error_msg, Toast.LENGTH_SHORT).show();
                }

            });
        } else {
            Toast.makeText(context, R.string.please_connect_to_internet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The print size must be picked before printing, because pageSize has to be set before
     * performShareAction builds the document.
     */
    private void choosePrintOption() {
        if (Utils.isActivityRunning(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                ListPrintSizeBottomSheetFragment listPrintSizeBottomSheetFragment = ListPrintSizeBottomSheetFragment.getInstance();
                listPrintSizeBottomSheetFragment.setListener(new ListPrintSizeBottomSheetFragment.PrintSizeListener() {
                    @Override
                    public void a4SizePrint() {
                        // Only A4 passes false to performShareAction. The three roll widths pass
                        // true.
                        pageSize = new Rectangle(PageSize.A4);
                        // The size is stored and the event logged even when the current action is
                        // not PRINT. In that case no print is started.
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction))
                            dialogFrag.printPdfForAsync(performShareAction(false));
                        Analytics.logPrintEvent(invoice.type, "A4");
                    }

                    @Override
                    public void twoInchSizePrint() {
                        // Sizes are in PDF points, 72 to the inch: 144 is 2 in wide and 720 is 10
                        // in tall.
                        pageSize = new Rectangle(144, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction))
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        Analytics.logPrintEvent(invoice.type, "2Inch");
                    }

                    @Override
                    public void threeInchSizePrint() {
                        // 216 points is 3 in wide, on the same 10 in height.
                        pageSize = new Rectangle(216, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction))
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        Analytics.logPrintEvent(invoice.type, "3Inch");
                    }

                    @Override
                    public void fourInchSizePrint() {
                        // 288 points is 4 in wide, on the same 10 in height.
                        pageSize = new Rectangle(288, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction))
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        Analytics.logPrintEvent(invoice.type, "4Inch");
                    }
                });
                listPrintSizeBottomSheetFragment.show(fragmentManager, ListPrintSizeBottomSheetFragment.class.getSimpleName());
            }
        }
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent("create_invoice", "PDF");
        Analytics.logEvent("SharePdf", new HashMap<>());
        // The action is recorded so that shareAsync can repeat it later.
        sharePrintAction = Constants.PDF;
        return performShareAction(false);
    }

    @Override
    public ShareRequest onTextClicked() {
        Analytics.logShareEvent("create_invoice", "TEXT");
        sharePrintAction = Constants.TEXT;
        return shareData();
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent("create_invoice", "PRINT");
        // This returns null because the print request is built only after a size is chosen in
        // choosePrintOption.
        sharePrintAction = Constants.PRINT;
        choosePrintOption();
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 55 is the location permission request
        if (requestCode == 55) {
            getLocation();
        }else if (dialogFrag != null){
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
