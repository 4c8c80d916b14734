package in.elveza.activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.R;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.analytics.Analytics;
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
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.SortChangeEntryKt;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.room.OrderEntry;
import in.elveza.presenters.OrderEntryPresenter;
import in.elveza.receiver.LocationReceiver;
import in.elveza.request.OrderEntryRequest;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaItemEntryDetailView;
import in.elveza.view.ElveZaLedgerEntryView;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.joda.time.DateTime;

/**
 * Screen for adding, updating and cloning an order entry; the operation string read elsewhere
 * ("order_add", "order_update", "order_clone", "order_delete") picks the branch in most handlers
 * below.
 */
public class CreateOrderActivity extends ActivityBase implements ElveZaItemEntryDetailAdapter.OrderItemClickListener,
        RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.UploadOrderEntriesCallback,
        ShareView.OnSharePrintClicked, LocationReceiver.OnGetLocation, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick,
        AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, CustomizeBottomSheet.OnButtonClickListener,
        AddItemEntryWithTaxFragment.UpdateItemClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener,
        ElveZaAutoCompleteTextView.ItemSelectClickListener, CompoundButton.OnCheckedChangeListener,
        OptionalEntrySettingBottomSheet.OptionalEntrySettingListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener,
        OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener {
    @BindView(R.id.biz_item_list_view)
    public ElveZaItemEntryDetailView elveZaItemEntryDetailView;
    @BindView(R.id.biz_tax_ledger_view)
    public ElveZaLedgerEntryView elveZaLedgerEntryView;
    @BindView(R.id.add_narration)
    public EditText narrationInputView;
    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;
    @BindView(R.id.save)
    public Button btnSave;
    public ElveZaServicev2 elveZaServiceV2;
    /**
     * Starts as an empty entry, so the null checks on order further down only matter if it is
     * replaced later.
     */
    private OrderEntry order = new OrderEntry();
    private double totalAmount = 0;
    private long dueOn = 0;
    private Realm realm;
    /**
     * Set to false whenever the item list changes, so that leaving the screen asks for
     * confirmation first.
     */
    private boolean allowBackPress = true;
    private String operation;
    private String type = "Sales Order";
    private List<String> customerNames = new ArrayList<>();
    private String customType;
    private OrderEntryPresenter presenter = null;
    private boolean isSavingEntry = false;
    /**
     * Insertion-ordered, so ledgers keep the order in which they were added.
     */
    private final Set<String> addedTaxLedgerList = new LinkedHashSet<>();
    private final List<LedgerTax> ledgerTaxes = new ArrayList<>();
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
    private CompanyObject companyObject;
    /**
     * Null means the set of selectable tax ledgers has not been built yet; createTaxLedgersList
     * fills it once.
     */
    private Set<String> taxLedgersSet;
    public double netAmount = 0.0;

    /**
     * Opens the add-ledger sheet only when a ledger name is set and at least one item exists. It
     * is skipped after state is saved, because showing a fragment then would throw.
     */
    public void OnAddLedger(View view) {
        if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isNotEmpty(order.items)) {
                if (Utils.isActivityRunning(this)) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (!fragmentManager.isStateSaved()) {
                        if (taxLedgersSet == null) {
                            createTaxLedgersList(false);
                        }
                        Analytics.logEvent("LedgerDetail", "Type", type);
                        // The set is copied into a list for the sheet. The third argument is
                        // always true here, since items were checked just above.
                        AddLedgerBottomSheetFragment ledgerBottomSheetFragment = AddLedgerBottomSheetFragment.newInstance(new ArrayList<>(taxLedgersSet), false, order != null && Utils.isNotEmpty(order.items));
                        ledgerBottomSheetFragment.setListener(this);
                        ledgerBottomSheetFragment.show(fragmentManager, CreateOrderActivity.class.getName());
                    }
                }
            } else {
                Toast.makeText(context, "Please add item first", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Please select the ledger first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Seeds the set once from the stored tax-ledger list. For a clone it also adds back the
     * order's charges as ledgers and removes each charge type from the set, so the same ledger
     * cannot be picked twice.
     */
    private void createTaxLedgersList(final boolean fromClone) {
        if (taxLedgersSet == null) {
            taxLedgersSet = new HashSet<>();
            taxLedgersSet.addAll(Utils.getAddedTaxLedgerList());
        }
        if (fromClone) {
            // Tax ledgers already named on item taxes. A charge whose type matches one of them is
            // not added again as a separate ledger.
            List<String> lt = new ArrayList<>();
            if (Utils.isNotEmpty(order.items)) {
                for (ItemEntry item : order.items) {
                    if (Utils.isNotEmpty(item.realmGet$taxes())) {
                        for (TaxEntry taxEntry : item.realmGet$taxes()) {
                            if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger())) {
                                lt.add(taxEntry.realmGet$taxLedger());
                            }
                        }
                    }
                }
            }
            if (Utils.isNotEmpty(order.charges)) {
                // Charges are processed only when there is at least one selectable tax ledger.
                if (Utils.isNotEmpty(taxLedgersSet)) {
                    for (ChargeEntry c : order.charges) {
                        if (Utils.isNotEmpty(c.realmGet$type())) {
                            if (!lt.contains(c.realmGet$type())) {
                                final LedgerTax ledgerTax = new LedgerTax();
                                ledgerTax.ledger = c.realmGet$type();
                                ledgerTax.tax = String.valueOf(c.realmGet$taxAmount());
                                onAddLedgerButtonClicked(ledgerTax);
                            }
                            // Removed even when the charge was not added above, because it is
                            // already on the order.
                            taxLedgersSet.remove(c.realmGet$type());
                        }
                    }
                }
            }

        }
    }

    @Override
    public void onChange(RealmResults<Customer> customers) {
        if (customerNames == null) {
            customerNames = new ArrayList<>();
        }
        // Names are cleared on every change. The adapter is refreshed only when there is at least
        // one customer.
        customerNames.clear();
        if (Utils.isNotEmpty(customers)) {
            ArrayList<AutoCompleteItemDetail> newLedgerList = new ArrayList<>();
            for (Customer c : customers) {
                // Null rows are skipped, which keeps the names and the adapter rows aligned.
                if (c != null) {
                    newLedgerList.add(setLedgerData(c));
                    customerNames.add(c.realmGet$name());
                }
            }
            setAdapterData(newLedgerList);
        }
    }

    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result handles no request code, but the recalculation at the end still runs.
        if (data != null) {
            switch (requestCode) {
                case 111:
                    if (resultCode == RESULT_OK) {
                        final ArrayList<ItemEntry> parcelableArrayListExtra = data.getParcelableArrayListExtra("item");
                        if (parcelableArrayListExtra != null && parcelableArrayListExtra.size() > 0) {
                            if (order.items == null) {
                                order.items = new RealmList<>();
                            }
                            // Returned items are appended to the existing list, not put in its
                            // place.
                            order.items.addAll(parcelableArrayListExtra);
                            elveZaItemEntryDetailView.setAdapter(order.items, realm, operation);
                        }
                        allowBackPress = false;
                    }
                    break;
                case 222:
                    if (resultCode == RESULT_OK) {
                        final ItemEntry item = data.getParcelableExtra("item");
                        if (item != null) {
                            // The index defaults to 0 when the extra is absent, so that item is
                            // replaced.
                            final int itemEntryIndex = data.getIntExtra("index", 0);
                            order.items.set(itemEntryIndex, item);
                            elveZaItemEntryDetailView.setAdapter(order.items, realm, operation);
                        }
                        allowBackPress = false;
                    } else if (resultCode == RESULT_CANCELED) {
                        if (order != null) {
                            if (Utils.isNotEmpty(order.items)) {
                                final int itemEntryIndex = data.getIntExtra("index", 0);
                                order.items.remove(itemEntryIndex);
                                elveZaItemEntryDetailView.setAdapter(order.items, realm, operation);
                            }
                        }
                        allowBackPress = false;
                    }
                    break;
                case 444:
                    if (resultCode == RESULT_OK) {
                        getLocation();
                    }
                    break;
            }
        }
        // Runs for every result, including unknown codes and null data, so totals and views are
        // always recomputed.
        handleItemListUpdate();
        setOrderData();
        setView();
    }

    // With no items left, ledgers that carry a tax percentage are dropped.
    private void handleItemListUpdate() {
        if (order == null || !Utils.isNotEmpty(order.items)) {
            // Entries are collected first and removed afterwards; removing while iterating
            // ledgerTaxes would throw ConcurrentModificationException. Ledgers with no
            // taxPercentage are kept.
            final List<LedgerTax> ledgerTaxToRemove = new ArrayList<>();
            final List<String> addedTaxLedgerToRemove = new ArrayList<>();
            for (LedgerTax lt : ledgerTaxes) {
                if (lt.taxPercentage != null) {
                    ledgerTaxToRemove.add(lt);
                    addedTaxLedgerToRemove.add(lt.ledger);
                }
            }
            ledgerTaxes.removeAll(ledgerTaxToRemove);
            addedTaxLedgerList.removeAll(addedTaxLedgerToRemove);
            elveZaLedgerEntryView.setAdapter(ledgerTaxes);
        }
        addCharges();
    }

    private void addCharges() {
        // The gross total must be computed first; ledger taxes are then applied on netAmount, and
        // the result replaces totalAmount.
        calculateGrossTotalWithoutLedgers();
        totalAmount = Utils.addLedgerTaxesToVoucherTotal(context, nf, totalAmount, netAmount, ledgerTaxes);
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored entirely while an entry is being saved.
        if (!isSavingEntry) {
            if (allowBackPress) {
                super.onBackPressed();
                finishActivity();
            } else {
                askConfirmation();
            }
        }
    }

    public void fillDispatchDetails(View view) {
        if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (!fragmentManager.isStateSaved()) {
                    // The sheet opens in update mode only for "order_update"; every other
                    // operation opens it in add mode.
                    DispatchDetailBottomSheetFragment dispatchDetailBottomSheetFragment = DispatchDetailBottomSheetFragment.newInstance((Utils.isNotEmpty(operation) && operation.equalsIgnoreCase("order_update")) ? "dispatch_detail_update" : "dispatch_detail_add", order.dispatchDetail, type, ledgerNameTxt.getText());
                    // Not cancelable, so the sheet closes only through its own buttons and the
                    // listener callback.
                    dispatchDetailBottomSheetFragment.setCancelable(false);
                    dispatchDetailBottomSheetFragment.setListener(this);
                    dispatchDetailBottomSheetFragment.show(fragmentManager, CreateOrderActivity.class.getSimpleName());
                }
            }
        } else {
            Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
        }
    }

    public void fillOrderDetails(View view) {
        if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (!fragmentManager.isStateSaved()) {
                    OrderDetailBottomSheetFragment orderDetailBottomSheetFragment = OrderDetailBottomSheetFragment.newInstance((Utils.isNotEmpty(operation) && operation.equalsIgnoreCase("order_update")) ? "order_detail_update" : "order_detail_add", order.orderDetail, type, ledgerNameTxt.getText(), false);
                    orderDetailBottomSheetFragment.setCancelable(false);
                    orderDetailBottomSheetFragment.setListener(this);
                    orderDetailBottomSheetFragment.show(fragmentManager, CreateOrderActivity.class.getSimpleName());
                }
            }
        } else {
            Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
        }
    }

    public void fillBuyerDetails(View view) {
        if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (!fragmentManager.isStateSaved()) {
                    BuyerConsigneeDetailBottomSheetFragment buyerConsigneeDetailBottomSheetFragment = BuyerConsigneeDetailBottomSheetFragment.newInstance((Utils.isNotEmpty(operation) && operation.equalsIgnoreCase("order_update")) ? "buyer_consignee_detail_update" : "buyer_consignee_detail_add", order.buyerDetail, order.consigneeDetail, type, ledgerNameTxt.getText());
                    buyerConsigneeDetailBottomSheetFragment.setCancelable(false);
                    buyerConsigneeDetailBottomSheetFragment.setListener(this);
                    buyerConsigneeDetailBottomSheetFragment.show(fragmentManager, CreateOrderActivity.class.getSimpleName());
                }
            }
        } else {
            Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
        }
    }

    private void finishActivity() {
        CreateOrderActivity.this.finish();
    }

    private void createOrderEntry() {
        // Charges are sorted before the entry is stored.
        order.charges = SortChangeEntryKt.getSortedChargeList(order.charges);
        Utils.logClevertapEntrySaveEvent(type, order.total, Utils.getStringFromEditText(narrationInputView));
        presenter.insertEntry(order).observe(CreateOrderActivity.this, orderEntryResource -> {
            switch (orderEntryResource.getStatus()) {
                case SUCCESS:
                    // Offline, the entry stays only in local storage and the share sheet opens
                    // straight away. Online, it is uploaded first.
                    if (NetworkUtils.isNetworkConnected(context)) {
                        showProgressBar("Processing Order. Please wait...");
                        // Hidden so the save cannot be triggered again while the upload runs.
                        btnSave.setVisibility(View.GONE);
                        actionOnMailSuccessOrFailure();
                    } else {
                        showShareBottomSheet();
                    }
                    break;
                case ERROR:
                    Toast.makeText(context, "There is an issue. Please contact us.", Toast.LENGTH_SHORT).show();
                    hideProgressBar();
                    break;
            }
        });
    }

    private void confirmationDialog() {
        final AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder1.setMessage("Do you want to punch the same order again?")
                .setTitle("Are you sure")
                .setNegativeButton(R.string.cancel, (dialog, id) -> {
                    if (!Utils.isActivityRunning(CreateOrderActivity.this)) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("Yes", (dialog, id) -> {
            if (!Utils.isActivityRunning(CreateOrderActivity.this)) {
                dialog.dismiss();
            }
            /* below call cloneOrder function to clone this order and open duplicated order screen*/
            cloneOrder();
        });
        final AlertDialog alert1 = builder1.create();
        alert1.show();
    }

    /**
     * Resets the identity, timestamps, status and sync fields so that the copy is saved as a new
     * order. Type, narration and the order, dispatch, buyer and consignee details carry over. Date
     * and due date become the current time.
     */
    private void cloneOrder() {
        order.createdAt = new DateTime().getMillis();
        order.updatedAt = 0;
        order.date = new DateTime().getMillis();
        order.dueOn = new DateTime().getMillis();
        order.events = new RealmList<>();
        order.status = "Open";
        order.orderNo = "";
        order._id = "";
        order.tallyUpdatedAt = 0;
        order.serverUpdatedAt = 0;
        order.tallyInsertSuccess = false;
        order.tallyErrorMessage = null;
        order.tallyMasterId = null;
        order.orderType = order.orderType;
        order.customType = order.customType;
        order.narration = order.narration;
        order.orderDetail = order.orderDetail;
        order.dispatchDetail = order.dispatchDetail;
        order.buyerDetail = order.buyerDetail;
        order.consigneeDetail = order.consigneeDetail;
        order.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
        final Intent intent = new Intent(context, CreateOrderActivity.class);
        intent.putExtra("operation", "order_clone");
        intent.putExtra("cloneOrder", order);
        intent.putExtra("type", order.orderType);
        startActivity(intent);
        // This screen closes, so going back from the copy does not return to the original.
        CreateOrderActivity.this.finish();
    }

    /**
     * Reloads the stored entry by _id and uploads it as a single-entry request for every
     * operation, including updates. The result comes back through the UploadOrderEntriesCallback
     * methods.
     */
    private void actionOnMailSuccessOrFailure() {
        presenter.getEntry(order._id).observe(this, orderEntryResource -> {
            switch (orderEntryResource.getStatus()) {
                case SUCCESS:
                    OrderEntry orderEntry = orderEntryResource.getData();
                    if ("order_update".equalsIgnoreCase(operation)) {
                        Toast.makeText(context, "Order Updated Successfully", Toast.LENGTH_LONG).show();
                    } else if ("order_add".equalsIgnoreCase(operation) || "order_clone".equalsIgnoreCase(operation)) {
                        // An order made from a quotation links that quotation back to this order
                        // and tags it as in progress. The link is stored locally only, and its
                        // result is not acted on.
                        if (Utils.isNotEmpty(orderEntry.quotationEntryId)) {
                            presenter.getEntry(orderEntry.quotationEntryId).observe(this, orderEntryResource1 -> {
                                switch (orderEntryResource1.getStatus()) {
                                    case SUCCESS:
                                        OrderEntry entry = orderEntryResource1.getData();
                                        entry.orderEntryId = orderEntry._id;
                                        entry.orderStatusTag = "Order In-Progress";
                                        presenter.insertEntry(entry).observe(CreateOrderActivity.this, quotationEntryResource -> {
                                            switch (quotationEntryResource.getStatus()) {
                                                case SUCCESS:
                                                    break;
                                            }
                                        });
                                        break;
                                }
                            });
                        }
                        Toast.makeText(context, "Order Created Successfully", Toast.LENGTH_LONG).show();
                    } else if ("order_delete".equalsIgnoreCase(operation) && orderEntry != null) {
                        // Deletion is only a flag on the entry. The entry is still uploaded below,
                        // carrying isDeleted.
                        orderEntry.isDeleted = true;
                    }

                    OrderEntryRequest request = new OrderEntryRequest();
                    request.companyId = companyObject.realmGet$companyId();
                    request.entries = Collections.singletonList(orderEntry);
                    elveZaServiceV2.uploadOrderEntries(companyObject.realmGet$subscriptionId(), request, CreateOrderActivity.this);
                    break;
                case ERROR:
                    Toast.makeText(context, "There is an issue. Please contact us.", Toast.LENGTH_SHORT).show();
                    hideProgressBar();
                    break;
            }
        });
    }

    private void askConfirmation() {
        // Updates close without a prompt.
        if ("order_update".equalsIgnoreCase(operation)) {
            finish();
        } else {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            // Only add and clone get a message; any other operation shows the dialog with a title
            // only.
            builder1.setMessage(("order_add".equalsIgnoreCase(operation) || "order_clone".equalsIgnoreCase(operation)) ? "You have created an order. Do you want to save?" : null)
                    .setTitle("Confirmation")
                    .setNegativeButton("Discard", (dialog, id) -> {
                        if (!Utils.isActivityRunning(CreateOrderActivity.this)) {
                            dialog.dismiss();
                        }
                        // Back is allowed first, so the re-entered onBackPressed takes the normal
                        // exit path instead of prompting again.
                        allowBackPress = true;
                        onBackPressed();
                    }).setPositiveButton("Save", (dialog, id) -> {
                if (!Utils.isActivityRunning(CreateOrderActivity.this)) {
                    dialog.dismiss();
                }
                createUpdateOrder();
            });
            AlertDialog alert1 = builder1.create();
            alert1.show();
        }
    }

    @Override
    public void onLedgerDeleteClick(LedgerTax ledgerTaxObject) {
        // Ledgers cannot be removed while an order is being updated.
        if (!"order_update".equalsIgnoreCase(operation)) {
            deleteTaxLedgerConfirmation(ledgerTaxObject);
        } else {
            Toast.makeText(context, "You can not delete any ledger", Toast.LENGTH_SHORT).show();
        }
    }

    private void deleteTaxLedgerConfirmation(LedgerTax ledgerTax) {
        if (Utils.isActivityRunning(this)) {
            final AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder1.setMessage("Do you want to remove this tax ledger?")
                    .setTitle("Are you sure?")
                    .setNegativeButton(R.string.cancel, (dialog, id) -> {
                        if (!Utils.isActivityRunning(CreateOrderActivity.this)) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("Yes", (dialog, id) -> {
                deleteLedgerTax(ledgerTax);
                if (!Utils.isActivityRunning(CreateOrderActivity.this)) {
                    dialog.dismiss();
                }
            });
            final AlertDialog alert1 = builder1.create();
            alert1.show();
        }
    }

}
