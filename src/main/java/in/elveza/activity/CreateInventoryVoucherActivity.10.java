package in.elveza.activity;

import android.text.SpannableString;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.enums.Status;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.EwayBillEntryBottomSheetFragment;
import in.elveza.fragment.ListPrintSizeBottomSheetFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.TransactionSuccessfulShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.EwayBillDetail;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.InventoryVoucherSettings;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.room.InventoryVoucherEntry;
import in.elveza.presenters.InventoryVoucherEntryPresenter;
import in.elveza.receiver.LocationReceiver;
import in.elveza.response.InventoryVoucherEntryResponse;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaLedgerEntryView;
import in.elveza.view.CustomTextView;
import in.elveza.view.ShareView;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Screen for entering an inventory voucher. The only voucher types this code tells apart are
 * "Receipt Note" (the default) and anything else, which the success sheet labels a Delivery Note.
 */
public class CreateInventoryVoucherActivity extends ActivityBase implements LocationReceiver.OnGetLocation, ElveZaItemEntryDetailAdapter.OrderItemClickListener,
        RealmChangeListener<RealmResults<Customer>>,
        ElveZaServicev2.CreateInventoryVoucherCallback,
        ShareView.OnSharePrintClicked,
        ElveZaLedgerEntryAdapter.OnLedgerDeleteClick,
        AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener,
        EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener,
        DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener,
        OrderDetailBottomSheetFragment.OrderDetailEntryClickListener,
        BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener,
        AddItemEntryWithTaxFragment.UpdateItemClickListener,
        TransactionSuccessfulShareBottomSheet.TransactionShareListener,
        ElveZaAutoCompleteTextView.ItemSelectClickListener,
        CompoundButton.OnCheckedChangeListener,
        OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {

    /**
     * The one entry that every bottom-sheet callback writes into. Totals, charges and details all
     * end up on this object.
     */
    private InventoryVoucherEntry inventoryVoucherEntry = new InventoryVoucherEntry();
    private CompanyObject companyObject;

    @BindView(R.id.biz_tax_ledger_view)
    public ElveZaLedgerEntryView elveZaLedgerEntryView;

    @BindView(R.id.gross_total)
    public CustomTextView grossTotalView;

    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;

    private ShareView dialogFrag;
    private String operation;
    /**
     * Rounded item amounts plus item tax charges, then plus any added ledger taxes. It is rebuilt
     * from the items on each ledger add, not adjusted in place.
     */
    private double totalAmount = 0.0;
    private String sharePrintAction = "";
    private Rectangle pageSize;
    private String type = "Receipt Note";
    /**
     * Keeps the ledger names the user has added, in the order they were added. Adding the same
     * name twice keeps only one entry here.
     */
    private final Set<String> addedTaxLedgerList = new LinkedHashSet<>();
    /**
     * Tax ledgers still open to pick. It is built lazily and shrinks as ledgers get used by item
     * taxes or by added ledgers.
     */
    private Set<String> taxLedgersSet;
    private final List<LedgerTax> ledgerTaxes = new ArrayList<>();
    private InventoryVoucherEntryPresenter presenter = null;
    /**
     * Uses the device locale, so percentages typed with that locale's decimal and grouping marks
     * parse correctly.
     */
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());

    /**
     * The base that percentage-based added ledgers are worked out from.
     */
    public double netAmount = 0;

    /**
     * Builds the plain-text share body. Each flag reads a share-specific key first. Item
     * description falls back to the general item-description setting (default true), and batches
     * fall back to whether batch entry is enabled. With no company, descriptions and batches are
     * hidden and discounts are shown.
     */
    public String formatShareBillData() {
        boolean showDescSetting = false, showBatchSetting = false, showDiscountSetting = true;
        if (companyObject != null) {
            final boolean showItemDesc = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_item_desc_setting", true);
            showDescSetting = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_inventory_share_show_item_desc_setting", showItemDesc);
            final boolean showBatches = InventoryVoucherSettings.isAddBatchEnabled(companyObject);
            showBatchSetting = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_inventory_share_batches_setting", showBatches);
            showDiscountSetting = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_inventory_share_show_discount_setting", true);
        }

        StringBuilder builder = new StringBuilder();
        builder.append("\n")
                .append("Party name: ")
                .append(inventoryVoucherEntry.partyId)
                .append("\n")
                .append("inventoryVoucherEntry date: ")
                .append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(inventoryVoucherEntry.date))
                .append("\n\n");

        if (inventoryVoucherEntry.items != null && inventoryVoucherEntry.items.size() > 0) {
            builder.append("ITEMS").append("\n\n");
            for (ItemEntry entry : inventoryVoucherEntry.items) {
                builder.append(entry.realmGet$name())
                        .append("\n")
                        .append("Qty: ").append(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$invQuantity(), false))
                        .append(" | Rate: ").append(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$rate()));
                // Only a non-empty discount greater than zero is printed. The emptiness check runs
                // first, so Double.valueOf is never given an empty value.
                if (showDiscountSetting && Utils.isNotEmpty(entry.realmGet$discount()) && Double.valueOf(entry.realmGet$discount()) > 0) {
                    builder.append(" | Discount: ").append(entry.realmGet$discount()).append("%");
                }
                builder.append(" | Amount: ").append(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$amount()))
                        .append("\n");
                if (showDescSetting && entry.realmGet$itemDesc() != null) {
                    SpannableString itemDesc = new SpannableString(entry.realmGet$itemDesc());
                    builder.append("Desc: ").append(itemDesc).append("\n");
                }
                if (showBatchSetting) {
                    if (Utils.isNotEmpty(entry.realmGet$batchName()))
                        builder.append("Batch: ").append(entry.realmGet$batchName()).append("\n");
                }

                builder.append("\n");
            }
        }
        // The total line is written even when there are no items.
        builder.append("TOTAL: ")
                .append(Utils.formatCommaSeparatedDecimalNumber(context, inventoryVoucherEntry.total))
                .append("\n\n");
        return builder.toString();
    }


    /**
     * Opens the e-way bill sheet, but only after a ledger is chosen. Showing a fragment once the
     * manager's state is saved throws IllegalStateException, which is why both the running and
     * isStateSaved checks are needed.
     */
    public void fillEwayBillDetails(View v) {
        if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fm = getSupportFragmentManager();
                if (!fm.isStateSaved()) {
                    // The update variant is used only when operation equals
                    // "inventory_voucher_update", ignoring case. Any other value, or none, means
                    // add.
                    String action = Utils.isNotEmpty(operation) && operation.equalsIgnoreCase("inventory_voucher_update") ? "eway_bill_update" : "eway_bill_add";
                    Analytics.logEvent("EwayDetail", "Type", type);
                    EwayBillEntryBottomSheetFragment ewayBillEntryBottomSheetFragment = EwayBillEntryBottomSheetFragment.newInstance(action, inventoryVoucherEntry.ewayBillDetail);
                    ewayBillEntryBottomSheetFragment.setCancelable(false);
                    ewayBillEntryBottomSheetFragment.setListener(this);
                    ewayBillEntryBottomSheetFragment.show(fm, CreateInventoryVoucherActivity.class.getSimpleName());
                }
            }
        } else {
            Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
        }


    }

    public void fillDispatchDetails(View view) {
        if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fm = getSupportFragmentManager();
                if (!fm.isStateSaved()) {
                    // The entry type is copied onto the voucher before the sheet opens, so the
                    // sheet and later saves see the current type.
                    inventoryVoucherEntry.type = this.type;
                    String action = Utils.isNotEmpty(operation) && operation.equalsIgnoreCase("inventory_voucher_update") ? "dispatch_detail_update" : "dispatch_detail_add";
                    Analytics.logEvent("DispatchDetails", "Type", type);
                    DispatchDetailBottomSheetFragment dispatchDetailBottomSheetFragment = DispatchDetailBottomSheetFragment.newInstance(action, inventoryVoucherEntry.dispatchDetail, type, ledgerNameTxt.getText());
                    dispatchDetailBottomSheetFragment.setCancelable(false);
                    dispatchDetailBottomSheetFragment.setListener(this);
                    dispatchDetailBottomSheetFragment.show(fm, CreateInventoryVoucherActivity.class.getSimpleName());
                }
            }
        } else {
            Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
        }

    }

    public void fillOrderDetails(View view) {
        if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fm = getSupportFragmentManager();
                if (!fm.isStateSaved()) {
                    inventoryVoucherEntry.type = this.type;
                    String action = Utils.isNotEmpty(operation) && operation.equalsIgnoreCase("inventory_voucher_update") ? "order_detail_update" : "order_detail_add";
                    OrderDetailBottomSheetFragment orderDetailBottomSheetFragment = OrderDetailBottomSheetFragment.newInstance(action, inventoryVoucherEntry.orderDetail, type, ledgerNameTxt.getText(), true);
                    orderDetailBottomSheetFragment.setCancelable(false);
                    orderDetailBottomSheetFragment.setListener(this);
                    orderDetailBottomSheetFragment.show(fm, CreateInventoryVoucherActivity.class.getSimpleName());
                }
            }
        } else {
            Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
        }
    }

    public void fillBuyerDetails(View view) {
        if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fm = getSupportFragmentManager();
                if (!fm.isStateSaved()) {
                    inventoryVoucherEntry.type = this.type;
                    String action;
                    if (Utils.isNotEmpty(operation) && operation.equalsIgnoreCase("inventory_voucher_update")) {
                        action = "buyer_consignee_detail_update";
                    } else {
                        action = "buyer_consignee_detail_add";
                    }

                    Analytics.logEvent("BuyerDetail", "Type", type);
                    BuyerConsigneeDetailBottomSheetFragment buyerConsigneeDetailBottomSheetFragment = BuyerConsigneeDetailBottomSheetFragment.newInstance(action, inventoryVoucherEntry.buyerDetail, inventoryVoucherEntry.consigneeDetail, action, ledgerNameTxt.getText());
                    buyerConsigneeDetailBottomSheetFragment.setCancelable(false);
                    buyerConsigneeDetailBottomSheetFragment.setListener(this);
                    buyerConsigneeDetailBottomSheetFragment.show(fm, CreateInventoryVoucherActivity.class.getSimpleName());
                }
            }
        } else {
            Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
        }
    }

    private Paragraph getFileFooter() {
        Paragraph footer = new Paragraph(new Phrase(new Chunk("This is a Computer Generated Document", ShareUtils.getTextFontSmall())));
        footer.setAlignment(Element.ALIGN_CENTER);
        return footer;
    }

    /**
     * Asks for a paper size and prints only when the pending action is PRINT. Sizes are in PDF
     * points, at 72 points per inch.
     */
    private void choosePrintOption() {
        if (Utils.isActivityRunning(this)) {
            FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                ListPrintSizeBottomSheetFragment listPrintSizeBottomSheetFragment = ListPrintSizeBottomSheetFragment.getInstance();
                listPrintSizeBottomSheetFragment.setListener(new ListPrintSizeBottomSheetFragment.PrintSizeListener() {
                    @Override
                    public void a4SizePrint() {
                        pageSize = new Rectangle(PageSize.A4);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            // A4 passes false to performShareAction. The three narrow roll widths
                            // pass true.
                            dialogFrag.printPdfForAsync(performShareAction(false));
                        }
                        Analytics.logPrintEvent(inventoryVoucherEntry.type, "A4");
                    }

                    @Override
                    public void twoInchSizePrint() {
                        // 144 pt = 2 in wide, and 720 pt = 10 in tall.
                        pageSize = new Rectangle(144, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        }
                        Analytics.logPrintEvent(inventoryVoucherEntry.type, "2Inch");

                    }

                    @Override
                    public void threeInchSizePrint() {
                        // 216 pt = 3 in wide.
                        pageSize = new Rectangle(216, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        }
                        Analytics.logPrintEvent(inventoryVoucherEntry.type, "3Inch");
                    }

                    @Override
                    public void fourInchSizePrint() {
                        // 288 pt = 4 in wide.
                        pageSize = new Rectangle(288, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        }
                        Analytics.logPrintEvent(inventoryVoucherEntry.type, "4Inch");
                    }
                });
                listPrintSizeBottomSheetFragment.show(fm, ListPrintSizeBottomSheetFragment.class.getSimpleName());
            }
        }
    }

    /**
     * Printing finishes later, once a size is picked in choosePrintOption, so nothing is returned
     * here.
     */
    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent("create_inventory_voucher", "PRINT");
        sharePrintAction = Constants.PRINT;
        choosePrintOption();
        return null;
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent("create_inventory_voucher", "PDF");
        Analytics.logEvent("SharePdf", new HashMap<>());
        sharePrintAction = Constants.PDF;
        // The PDF always uses the A4 layout flag. It never goes through the size picker.
        return performShareAction(false);
    }

    @Override
    public ShareRequest onTextClicked() {
        Analytics.logShareEvent("create_inventory_voucher", "TEXT");
        return shareData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 55 is the location permission request
        if (requestCode == 55) {
            getLocation();
        } else {
            // Any other request code belongs to the share view's own permission requests.
            if (dialogFrag != null) {
                dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

    }

    @Override
    public void onAddLedgerButtonClicked(LedgerTax ledgerTax) {
        Analytics.logEvent("LedgerDetailSaved", "Type", type);
        final Double taxAmount = Utils.getDoubleFromString(nf, ledgerTax.taxPercentage);
        // A percentage ledger's amount is recomputed from netAmount. When the percentage does not
        // parse, the tax already on ledgerTax is kept.
        if (taxAmount != null) {
            ledgerTax.tax = String.valueOf(Utils.getAdditionalLedgerAmount(context, ledgerTax, nf, netAmount));
        }
        addedTaxLedgerList.add(ledgerTax.ledger);
        ledgerTaxes.add(ledgerTax);
        if (Utils.isNotEmpty(taxLedgersSet)) {
            // Removes the chosen ledger so it is not offered again.
            taxLedgersSet.remove(ledgerTax.ledger);
        }
        calculateGrossTotalWithoutLedgers();
        // All of ledgerTaxes is applied again on top of the item total. This is why the base is
        // rebuilt first: so earlier ledgers are not counted twice.
        totalAmount = Utils.addLedgerTaxesToVoucherTotal(context, nf, totalAmount, netAmount, ledgerTaxes);
        grossTotalView.setTextAmount(totalAmount);
        inventoryVoucherEntry.total = totalAmount;

        elveZaLedgerEntryView.setAdapter(ledgerTaxes);
    }

    /**
     * Calculate gross total without ledgers
     */
    private void calculateGrossTotalWithoutLedgers() {
        // LinkedHashMap keeps the charges in the order their ledgers first appear across the
        // items.
        final Map<String, Double> taxTypeAmountMap = new LinkedHashMap<>();
        double amount = 0;
        if (Utils.isNotEmpty(inventoryVoucherEntry.items)) {
            for (ItemEntry entry : inventoryVoucherEntry.items) {
                amount += entry.realmGet$amount();
                if (Utils.isNotEmpty(entry.realmGet$taxes())) {
                    for (TaxEntry taxEntry : entry.realmGet$taxes()) {
                        String ledger = taxEntry.realmGet$type();
                        if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger())) {
                            ledger = taxEntry.realmGet$taxLedger();
                        }
                        Double taxAmount = taxTypeAmountMap.get(ledger);
                        if (taxAmount == null) {
                            taxAmount = 0.0;
                        }
                        taxAmount += taxEntry.realmGet$taxAmount();
                        taxTypeAmountMap.put(ledger, taxAmount);
                    }
                }
            }
        }
        // Charges are replaced, not appended to, so repeated calls leave no stale rows.
        inventoryVoucherEntry.charges = new RealmList<>();
        for (Map.Entry<String, Double> mapEntry : taxTypeAmountMap.entrySet()) {
            amount += mapEntry.getValue();
            ChargeEntry entry = new ChargeEntry();
            entry.realmSet$type(mapEntry.getKey());
            // Each charge is rounded on its own, but the total below is rounded from the unrounded
            // sum. The charges shown may therefore differ from the total by a rounding step.
            entry.realmSet$taxAmount(Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, mapEntry.getValue()));
            inventoryVoucherEntry.charges.add(entry);
            // Built only once a tax charge exists. When no item carries a tax, the set stays null
            // here.
            if (taxLedgersSet == null) {
                createTaxLedgersList();
            }
            // Tax ledgers already applied through item taxes are removed from the pickable set.
            taxLedgersSet.remove(mapEntry.getKey());
        }
        totalAmount = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, amount);
    }

    @Override
    public void onEwaySavedButtonClicked(final EwayBillDetail ewayBillDetail) {
        Analytics.logEvent("EwayDetailSaved", "Type", type);
        inventoryVoucherEntry.ewayBillDetail = ewayBillDetail;
        // Each detail save goes through checkAdditionalDetails afterwards, whichever sheet it came
        // from.
        checkAdditionalDetails();
    }

    @Override
    public void onDispatchDetailSaveButtonClicked(DispatchDetail dispatchDetail) {
        Analytics.logEvent("DispatchDetailSaved", "Type", type);
        inventoryVoucherEntry.dispatchDetail = dispatchDetail;
        checkAdditionalDetails();
    }

    @Override
    public void onOrderDetailSaveButtonClicked(OrderDetail orderDetail) {
        inventoryVoucherEntry.orderDetail = orderDetail;
        checkAdditionalDetails();
    }

    @Override
    public void onBuyerConsigneeSaveButtonClicked(BuyerConsigneeDetail consigneeDetail, BuyerConsigneeDetail buyerDetail) {
        Analytics.logEvent("BuyerDetailSaved", "Type", type);
        inventoryVoucherEntry.consigneeDetail = consigneeDetail;
        inventoryVoucherEntry.buyerDetail = buyerDetail;
        checkAdditionalDetails();
    }


    /**
     * CreateInventoryVoucherCallback method
     */
    @Override
    public void onInventoryVoucherItemSuccess(InventoryVoucherEntryResponse response) {
        // A missing response, or one with no entries, still ends at the share sheet. Nothing is
        // stored locally in that case.
        if (response == null) {
            showShareBottomSheet();
            return;
        }

        final List<InventoryVoucherEntry> entries = response.entries;
        if (!Utils.isNotEmpty(entries)) {
            showShareBottomSheet();
            return;
        }
        // Waits for the local insert to leave LOADING, whether it succeeds or fails, before
        // showing the sheet.
        presenter.insertEntries(entries).observe(this, resource -> {
            if (resource.getStatus() != Status.LOADING) {
                showShareBottomSheet();
            }
        });
    }

    @Override
    public void onCreateInventoryVoucherFailure(String err) {
        showShareBottomSheet();
    }

    /**
     * Hides progress and turns the form off (setEnabled(false)) before offering to share. The
     * sheet is shown only while the activity is running and its state is not saved.
     */
    private void showShareBottomSheet() {
        hideProgressBar();
        setEnabled(false);
        final StringBuilder title = new StringBuilder(), subTitle = new StringBuilder();
        subTitle.append("Do you want to share the ");
        // Example: "Receipt Note Created Successfully" / "Do you want to share the receipt note
        // ?". Every other type produces the Delivery Note wording.
        if ("Receipt Note".equalsIgnoreCase(type)) {
            title.append("Receipt Note");
            subTitle.append("Receipt Note".toLowerCase());
        } else {
            title.append("Delivery Note");
            subTitle.append("Delivery Note".toLowerCase());
        }
        subTitle.append(" ?");
        title.append(" Created Successfully");
        if (Utils.isActivityRunning(this)) {
            FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                TransactionSuccessfulShareBottomSheet.getInstance(title.toString(), subTitle.toString())
                        .show(fm, CreateInventoryVoucherActivity.class.getSimpleName());
            }
        }
    }
}
