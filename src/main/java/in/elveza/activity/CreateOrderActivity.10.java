package in.elveza.activity;

import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;

import in.elveza.R;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.CustomizeBottomSheet;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.ListPrintSizeBottomSheetFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.TransactionSuccessfulShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.room.OrderEntry;
import in.elveza.presenters.OrderEntryPresenter;
import in.elveza.receiver.LocationReceiver;
import in.elveza.request.OrderEntryResponse;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaItemEntryDetailView;
import in.elveza.view.ElveZaLedgerEntryView;
import in.elveza.view.ElveZaUserDetailView;
import in.elveza.view.CustomTextView;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CreateOrderActivity extends ActivityBase implements ElveZaItemEntryDetailAdapter.OrderItemClickListener,
        RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.UploadOrderEntriesCallback,
        ShareView.OnSharePrintClicked, LocationReceiver.OnGetLocation, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick,
        AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, CustomizeBottomSheet.OnButtonClickListener,
        AddItemEntryWithTaxFragment.UpdateItemClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener,
        ElveZaAutoCompleteTextView.ItemSelectClickListener, CompoundButton.OnCheckedChangeListener,
        OptionalEntrySettingBottomSheet.OptionalEntrySettingListener,
        DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener, OrderDetailBottomSheetFragment.OrderDetailEntryClickListener,
        BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener {

    private OrderEntry order = new OrderEntry();
    private double totalAmount = 0.0;
    private boolean allowBackPress = true, addAccountLedgerName;
    private Rectangle pageSize;
    private ShareView dialogFrag;
    private String sharePrintAction = "", operation, type = "Sales Order";
    private List<String> voucherTypeList = new ArrayList<>();
    private CompanyObject companyObject;
    private Realm realm;
    private Set<String> taxLedgersSet;
    private OrderEntryPresenter presenter = null;
    /**
     * Keeps insertion order and ignores a ledger added twice.
     */
    private final Set<String> addedTaxLedgerList = new LinkedHashSet<>();
    private final List<LedgerTax> ledgerTaxes = new ArrayList<>();
    private Customer partyLedger;
    /**
     * Amounts are parsed and formatted in the device locale.
     */
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
    private String customType;
    /**
     * Base amount for percentage-based ledger taxes.
     */
    public double netAmount = 0.0;

    @BindView(R.id.biz_item_list_view)
    public ElveZaItemEntryDetailView elveZaItemEntryDetailView;
    @BindView(R.id.biz_tax_ledger_view)
    public ElveZaLedgerEntryView elveZaLedgerEntryView;
    @BindView(R.id.detail_layout)
    public ElveZaUserDetailView elveZaUserDetailView;
    @BindView(R.id.gross_total)
    public CustomTextView grossTotalView;
    @BindView(R.id.summary_net_total)
    public CustomTextView summaryNetTotal;
    @BindView(R.id.account_ledger)
    public ElveZaAutoCompleteTextView ledgerAccountType;
    @BindView(R.id.voucher_type)
    public ElveZaAutoCompleteTextView voucherType;
    @BindView(R.id.cost_center_name)
    public ElveZaAutoCompleteTextView costCenterListView;
    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;


    private void choosePrintOption() {
        if (Utils.isActivityRunning(CreateOrderActivity.this)) {
            final FragmentManager fm = getSupportFragmentManager();
            // Showing a fragment after the state is saved throws IllegalStateException, so the
            // sheet is skipped instead.
            if (!fm.isStateSaved()) {
                final ListPrintSizeBottomSheetFragment printBottomSheet = ListPrintSizeBottomSheetFragment.getInstance();
                printBottomSheet.setListener(new ListPrintSizeBottomSheetFragment.PrintSizeListener() {
                    @Override
                    public void a4SizePrint() {
                        // Rectangle sizes are in points, at 72 per inch. A4 is rendered with
                        // performShareAction(false), and the roll sizes with true.
                        pageSize = new Rectangle(PageSize.A4);
                        // The PDF is printed only when the pending action is print. Otherwise only
                        // pageSize is stored and the choice is logged.
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(false));
                        }
                        Analytics.logPrintEvent(order.orderType, "A4");
                    }

                    @Override
                    public void twoInchSizePrint() {
                        // 144 x 720 points is a 2 x 10 inch page. Likewise, 216 is 3 inches wide
                        // and 288 is 4 inches wide.
                        pageSize = new Rectangle(144, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        }
                        Analytics.logPrintEvent(order.orderType, "2Inch");
                    }

                    @Override
                    public void threeInchSizePrint() {
                        pageSize = new Rectangle(216, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        }
                        Analytics.logPrintEvent(order.orderType, "3Inch");
                    }

                    @Override
                    public void fourInchSizePrint() {
                        pageSize = new Rectangle(288, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        }
                        Analytics.logPrintEvent(order.orderType, "4Inch");
                    }
                });
                printBottomSheet.show(fm, ListPrintSizeBottomSheetFragment.class.getSimpleName());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 55 retries the location fetch. Any other result goes to the share dialog,
        // if one exists.
        if (requestCode == 55) {
            getLocation();
        } else if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onGetLocationFailed(final int errorCode, final String message, final int id) {
        // Only error code 503 shows the internet toast. Every failure stores the location warning
        // and shows it.
        if (503 == errorCode) {
            Toast.makeText(context, "Please connect to internet for fetching Location", Toast.LENGTH_LONG).show();
        }
        initializeEntryLocationIfNull();
        order.entryLocation.realmSet$errorWarning(getResources().getString(R.string.location_error));
        setUserDetail(order.entryLocation.realmGet$errorWarning());
        elveZaUserDetailView.setVisibility(View.VISIBLE);
    }

    /**
     * Both location callbacks write into entryLocation, so it is created on first need.
     */
    private void initializeEntryLocationIfNull() {
        if (order.entryLocation == null) {
            order.entryLocation = new EntryLocation();
        }
    }

    /**
     * Finishing through here always reports RESULT_OK with an empty intent.
     */
    private void closeProgressAndFinish() {
        hideProgressBar();
        final Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The first entry is the current choice: customType, else the order's customType, else
     * getCustomTypeName(), else type. Child voucher types of type follow in DAO order, with
     * duplicates skipped.
     */
    public void formatVoucherTypeList() {
        final List<String> resultList = new ArrayList<>();
        if (Utils.isNotEmpty(customType)) {
            resultList.add(customType);
        } else if (Utils.isNotEmpty(order.customType)) {
            resultList.add(order.customType);
        } else {
            final String name = getCustomTypeName();
            if (Utils.isNotEmpty(name)) {
                resultList.add(name);
            } else {
                resultList.add(type);
            }
        }

        final List<String> list = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList(type));
        if (Utils.isNotEmpty(list)) {
            for (final String st : list) {
                if (!resultList.contains(st)) {
                    resultList.add(st);
                }
            }
        }
        voucherTypeList = resultList;
    }


    @Override
    public void onUploadOrderEntriesSuccess(final OrderEntryResponse response) {
        if (response != null) {
            // Both SUCCESS and ERROR move on to the share prompt. Any other status is ignored. A
            // null response shows nothing.
            presenter.insertEntries(response.entries).observe(this, resource -> {
                switch (resource.getStatus()) {
                    case SUCCESS:
                    case ERROR:
                        showShareBottomSheet();
                        break;
                }
            });
        }
    }

    @Override
    public void onUploadOrderEntriesFailure(final String err) {
        showShareBottomSheet();
    }

    @Override
    public void onGetLocationSuccess(final Location location, final String address) {
        // A mock location is never stored. The user is sent to the mock location settings instead.
        if (Utils.isMockLocation(location)) {
            Utils.intentToMockLocationSetting(this, "You have to disable mock location.(Settings -> Develop Options -> Select nothing in mock location app)");
            elveZaUserDetailView.setVisibility(View.GONE);
        } else {
            initializeEntryLocationIfNull();
            order.entryLocation.realmSet$address(address);
            order.entryLocation.realmSet$latitude(location.getLatitude());
            order.entryLocation.realmSet$longitude(location.getLongitude());

            setUserDetail(address);
            elveZaUserDetailView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAddLedgerButtonClicked(final LedgerTax ledgerTax) {
        Analytics.logEvent("LedgerDetailSaved", "Type", type);
        // A ledger with a numeric percentage gets its amount worked out from netAmount. Otherwise
        // the entered tax text is kept as it is.
        if (Utils.getDoubleFromString(nf, ledgerTax.taxPercentage) != null) {
            ledgerTax.tax = String.valueOf(Utils.getAdditionalLedgerAmount(context, ledgerTax, nf, netAmount));
        }

        addedTaxLedgerList.add(ledgerTax.ledger);
        ledgerTaxes.add(ledgerTax);
        summaryNetTotal.setTextAmount(getSummaryNetTotal());
        if (Utils.isNotEmpty(taxLedgersSet)) {
            // Once a tax ledger is added, it is no longer offered for selection.
            taxLedgersSet.remove(ledgerTax.ledger);
        }
        calculateGrossTotalWithoutLedgers();
        // calculateGrossTotalWithoutLedgers has just reset totalAmount to items plus charges, so
        // each added ledger is counted once on top of that base, not on top of the previous total.
        totalAmount = Utils.addLedgerTaxesToVoucherTotal(context, nf, totalAmount, netAmount, ledgerTaxes);
        grossTotalView.setTextAmount(totalAmount);
        order.total = totalAmount;
        elveZaLedgerEntryView.setAdapter(ledgerTaxes);
    }

    /**
     * Rebuilds the charges from the items and returns the total before any extra ledgers. Taxes
     * are grouped under their tax ledger name, or under their type when the ledger is empty. For
     * example, two items each carrying a 9.0 CGST tax give one CGST charge of 18.0. Unrounded
     * charge sums are added to the amount, and only the final total is rounded.
     */
    private void calculateGrossTotalWithoutLedgers() {
        Map<String, Double> chargesMap = new LinkedHashMap<>();
        double amount = 0;
        if (Utils.isNotEmpty(order.items)) {
            for (ItemEntry itemEntry : order.items) {
                amount += itemEntry.realmGet$amount();
                if (Utils.isNotEmpty(itemEntry.realmGet$taxes())) {
                    for (TaxEntry taxEntry : itemEntry.realmGet$taxes()) {
                        String taxName = taxEntry.realmGet$type();
                        if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger())) {
                            taxName = taxEntry.realmGet$taxLedger();
                        }
                        Double total = chargesMap.get(taxName);
                        if (total == null) {
                            total = 0.0;
                        }
                        total += taxEntry.realmGet$taxAmount();
                        chargesMap.put(taxName, total);
                    }
                }
            }
        }
        // A fresh list on every call keeps repeated recalculation from duplicating charges.
        order.charges = new RealmList<>();
        for (final Map.Entry<String, Double> entry : chargesMap.entrySet()) {
            amount += entry.getValue();
            final ChargeEntry chargeEntry = new ChargeEntry();
            chargeEntry.realmSet$type(entry.getKey());
            chargeEntry.realmSet$taxAmount(Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, entry.getValue()));
            order.charges.add(chargeEntry);

            // Builds the tax ledger set on first use, before anything is removed from it.
            if (taxLedgersSet == null) {
                createTaxLedgersList(false);
            }
            // A tax already charged through the items is removed from the offered tax ledgers, so
            // it cannot also be added as a separate ledger.
            taxLedgersSet.remove(entry.getKey());
        }
        totalAmount = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, amount);
    }

    private void showExceedCreditLimitBottomSheet(final double totalAmountValue) {
        if (Utils.isActivityRunning(CreateOrderActivity.this)) {
            final FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                // partyLedger must be non-null here, because its name and credit limit build the
                // message.
                final DialogFragment customizeBottomSheet = CustomizeBottomSheet.newInstance(partyLedger.realmGet$name(),
                        "The credit limit of " + partyLedger.realmGet$name() + " " + Utils.formatCommaSeparatedDecimalNumber(context, partyLedger.realmGet$creditLimit()) + " is exceeded. \n" +
                                "You can remove some items to create " + type + ". \n(Current: " + Utils.formatCommaSeparatedDecimalNumber(context, totalAmountValue) + ")", true, true, "Edit", "Discard", false);
                customizeBottomSheet.setCancelable(true);
                customizeBottomSheet.show(fm, CreateOrderActivity.class.getName());
            }
        }
    }

    @Override
    public void onPositiveButtonClicked(final boolean isPositiveClick) {
        // Only a positive click with true finishes, while the negative button always finishes.
        if (isPositiveClick) {
            finishActivity();
        }
    }

    @Override
    public void onNegativeButtonClicked() {
        finishActivity();
    }

    /**
     * pos indexes order.items. A delete removes that position, and otherwise the item is replaced.
     * A null itemEntry leaves the list as it is but still refreshes the totals and view.
     */
    @Override
    public void onUpdateClicked(final ItemEntry itemEntry, final boolean isDelete,final int pos) {
        // Marks the entry as edited.
        allowBackPress = false;
        if (itemEntry != null) {
            if (Utils.isNotEmpty(order.items)) {
                if (isDelete) {
                    order.items.remove(pos);
                } else {
                    order.items.set(pos, itemEntry);
                }
                elveZaItemEntryDetailView.setAdapter(order.items, realm, operation);
            }
        }
        handleItemListUpdate();
        setOrderData();
        setView();
    }

    /**
     * Any type other than Sales Order is titled Purchase Order. Inputs are disabled before the
     * prompt is shown.
     */
    private void showShareBottomSheet() {
        hideProgressBar();
        setEnabled(false);
        final StringBuilder title = new StringBuilder();
        final StringBuilder message = new StringBuilder();
        message.append("Do you want to share the ");
        if ("Sales Order".equalsIgnoreCase(type)) {
            title.append("Sales Order");
            message.append("Sales Order".toLowerCase());
        } else {
            title.append("Purchase Order");
            message.append("Purchase Order".toLowerCase());
        }
        message.append(" ?");
        title.append(" Created Successfully");

        if (Utils.isActivityRunning(CreateOrderActivity.this)) {
            final FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                final TransactionSuccessfulShareBottomSheet successfulShareBottomSheet = TransactionSuccessfulShareBottomSheet.getInstance(title.toString(), message.toString());
                successfulShareBottomSheet.show(fm, CreateOrderActivity.class.getSimpleName());
            }
        }
    }

    @Override
    public void shareClick() {
        Analytics.logEvent("ShareEntry", "Type", type);
        performShareOrder();
    }

    /**
     * "No thanks" still ends the activity as a success.
     */
    @Override
    public void onDismiss() {
        Analytics.logEvent("NoThanksEntry", "Type", type);
        closeProgressAndFinish();
    }

    private void setFocus(final EditText editText) {
        editText.requestFocus();
        // The cursor is placed at the end only when there is text.
        if (editText.getText() != null && Utils.isNotEmpty(editText.getText().toString())) {
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * Item amounts plus every ledger tax that parses with nf. Unparseable taxes add nothing. For
     * example, items of 100 and 50 with a ledger tax of "10" give 160. This local shadows the
     * netAmount field.
     */
    private double getSummaryNetTotal() {
        double netAmount = 0;
        if (order != null && Utils.isNotEmpty(order.items)) {
            for (final ItemEntry itemEntry : order.items) {
                netAmount += itemEntry.realmGet$amount();
            }
        }
        if (Utils.isNotEmpty(ledgerTaxes)) {
            for (final LedgerTax ledgerTax : ledgerTaxes) {
                final Double doubleAmount = Utils.getDoubleFromString(nf, ledgerTax.tax);
                if (doubleAmount != null) {
                    netAmount += doubleAmount;
                }
            }
        }
        return netAmount;
    }

    /**
     * Items and totals are reset before the views refresh, so they show zero. Ledger taxes are
     * cleared after that, and the party is then reloaded from the typed name.
     */
    private void clearFields() {
        order.items.clear();
        order.total = totalAmount = 0;
        elveZaItemEntryDetailView.setAdapter(order.items, realm, operation);
        handleItemListUpdate();
        setOrderData();
        setView();
        elveZaItemEntryDetailView.showNetAmount(false, 0);
        ledgerTaxes.clear();
        elveZaLedgerEntryView.setAdapter(null);
        updatePartyLedger();
    }

    /**
     * If no customer matches the typed name, nothing changes. Otherwise focus goes to the first
     * invalid field, in this order: voucher type, cost center, then account ledger.
     */
    private void updatePartyLedger() {
        final SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = ledgerNameTxt.getText();
        partyLedger = CustomerDao.getByName(realm, searchRequest);
        if (partyLedger != null) {
            setDefaultPartyData();
            if (DataEntrySetting.allowVoucherType(companyObject) && !voucherType.isSelectedItemValid()) {
                voucherType.requestFocus();
            } else if (DataEntrySetting.isCostCenterEnabled(companyObject) && !costCenterListView.isSelectedItemValid()) {
                costCenterListView.requestFocus();
            } else if (addAccountLedgerName) {
                ledgerAccountType.requestFocus();
            }
        }
    }
}
