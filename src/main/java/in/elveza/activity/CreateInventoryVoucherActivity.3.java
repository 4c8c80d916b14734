package in.elveza.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.enums.Status;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.DatePickerFragment;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.EwayBillEntryBottomSheetFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.TransactionSuccessfulShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.User;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Godown;
import in.elveza.pojo.realm.InventoryVoucherSettings;
import in.elveza.pojo.realm.VoucherClass;
import in.elveza.pojo.room.InventoryVoucherEntry;
import in.elveza.presenters.InventoryVoucherEntryPresenter;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaItemEntryDetailView;
import in.elveza.view.ElveZaLedgerEntryView;
import in.elveza.view.CustomEditText;
import in.elveza.view.LocationManager;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

/**
 * Screen for adding or updating an inventory voucher entry; the operation string selects the add
 * or update behaviour when leaving.
 */
public class CreateInventoryVoucherActivity extends ActivityBase implements
        LocationReceiver.OnGetLocation, ElveZaItemEntryDetailAdapter.OrderItemClickListener,
        RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.CreateInventoryVoucherCallback,
        ShareView.OnSharePrintClicked, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick,
        AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener,
        DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener,
        OrderDetailBottomSheetFragment.OrderDetailEntryClickListener,
        BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener,
        AddItemEntryWithTaxFragment.UpdateItemClickListener,
        TransactionSuccessfulShareBottomSheet.TransactionShareListener, ElveZaAutoCompleteTextView.ItemSelectClickListener,
        CompoundButton.OnCheckedChangeListener,
        OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {
    public double netAmount = 0;
    private double totalAmount = 0.0;
    @BindView(R.id.date_layout)
    public RelativeLayout dateLayout;
    @BindView(R.id.date_txt)
    public EditText dateText;
    @BindView(R.id.date_input_layout)
    public TextInputLayout dateInputLayout;
    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;
    @BindView(R.id.biz_tax_ledger_view)
    public ElveZaLedgerEntryView elveZaLedgerEntryView;
    @BindView(R.id.add_narration)
    public EditText narrationInputView;
    @BindView(R.id.biz_item_list_view)
    public ElveZaItemEntryDetailView elveZaItemEntryDetailView;
    @BindView(R.id.sales_account)
    public ElveZaAutoCompleteTextView accountType;
    @BindView(R.id.voucher_class)
    public ElveZaAutoCompleteTextView voucherClassAutoComplete;
    @BindView(R.id.cost_center_name)
    public ElveZaAutoCompleteTextView costCenterListView;
    @BindView(R.id.price_level)
    public ElveZaAutoCompleteTextView priceLevelView;
    @BindView(R.id.voucher_type)
    public ElveZaAutoCompleteTextView voucherType;
    @BindView(R.id.voucher_no)
    public CustomEditText voucherNoView;
    @BindView(R.id.voucher_no_input_layout)
    public TextInputLayout voucherNoInputLayout;
    @BindView(R.id.supplier_reference_invoice_number)
    public CustomEditText supplierReferenceInvoiceNumber;
    @BindView(R.id.supplier_reference_invoice_number_layout)
    public TextInputLayout supplierReferenceInvoiceNumberLayout;
    private CompanyObject companyObject;
    private User currentUser;
    private Customer partyLedger;
    private String priceLevel;
    private Realm realm;
    private boolean isVoucherNoExist;
    /**
     * Defaults to the current moment until a date is picked, after which it holds local midnight.
     */
    private long voucherDate = System.currentTimeMillis();
    private InventoryVoucherEntry inventoryVoucherEntry = new InventoryVoucherEntry();
    private boolean allowBackPress = true;
    /**
     * Voucher type used for godown permissions, analytics and the item screen; defaults to receipt
     * notes.
     */
    private String type = "Receipt Note";
    private boolean preventDuplicate = false;
    private final long currentDate = System.currentTimeMillis();
    /**
     * Insertion-ordered and without duplicates; it holds the ledger names already added as taxes.
     */
    private final Set<String> addedTaxLedgerList = new LinkedHashSet<>();
    private final List<LedgerTax> ledgerTaxes = new ArrayList<>();
    /**
     * Parses and formats with the device locale, so a tax typed as "1.234,5" reads as 1234.5 under
     * a German locale.
     */
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
    private boolean isInternational = false;
    private VoucherClass voucherClass;
    private String operation;
    private InventoryVoucherEntryPresenter presenter = null;

    private void handleItemListUpdate() {
        // Once no items remain, ledgers carrying a taxPercentage are dropped from both the list
        // and the name set. Matches are collected first and removed after the loop, because
        // removing from ledgerTaxes while iterating it would throw
        // ConcurrentModificationException.
        if (!Utils.isNotEmpty(inventoryVoucherEntry.items)) {
            List<LedgerTax> ledgerList = new ArrayList<>();
            List<String> addLedgers = new ArrayList<>();
            for (LedgerTax ledgerTax : ledgerTaxes) {
                if (ledgerTax.taxPercentage != null) {
                    ledgerList.add(ledgerTax);
                    addLedgers.add(ledgerTax.ledger);
                }
            }
            ledgerTaxes.removeAll(ledgerList);
            addedTaxLedgerList.removeAll(addLedgers);
            elveZaLedgerEntryView.setAdapter(ledgerTaxes);
        }
        addCharges();
        setView();
    }

    private void addCharges() {
        // The gross total is recomputed first; totalAmount is then replaced by the returned sum of
        // that base and the ledger taxes.
        calculateGrossTotalWithoutLedgers();
        totalAmount = Utils.addLedgerTaxesToVoucherTotal(context, nf, totalAmount, netAmount, ledgerTaxes);
        elveZaItemEntryDetailView.showNetAmount(true, totalAmount);
    }

    private void setEnabled(boolean bool) {
        // Enabling focuses the ledger field and opens the keyboard. Disabling also clears
        // focusability and hides the keyboard, but only voucherNoView has its focusability set
        // again here when enabling.
        if (bool) {
            ledgerNameTxt.requestFocus();
            Utils.showKeyboard(this, ledgerNameTxt);
        } else {
            ledgerNameTxt.setFocusable(false);
            accountType.setFocusable(false);
            voucherNoView.setFocusable(false);
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            Utils.hideKeyboard(this, ledgerNameTxt);
        }
        ledgerNameTxt.setEnabled(bool);
        supplierReferenceInvoiceNumber.setEnabled(bool);
        costCenterListView.setEnabled(bool);
        accountType.setEnabled(bool);
        voucherType.setEnabled(bool);
        voucherClassAutoComplete.setEnabled(bool);
        priceLevelView.setEnabled(bool);
        voucherNoView.setEnabled(bool);
        voucherNoInputLayout.setEnabled(bool);
        voucherNoView.setFocusable(bool);
        dateText.setEnabled(bool);
        supplierReferenceInvoiceNumberLayout.setEnabled(bool);
        dateLayout.setEnabled(bool);
        dateInputLayout.setEnabled(bool);
        narrationInputView.setEnabled(bool);
    }

    private LocationManager locationManager;

    private void getLocation() {
        // Created lazily and reused across calls.
        if (locationManager == null) {
            locationManager = new LocationManager();
        }
        // Location is mandatory: if permission is denied the screen closes.
        locationManager.getLocation(this, this, isPermissionDenied -> {
            if (isPermissionDenied) {
                Toast.makeText(context, "Location permissions required to create vouchers!", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    private void askConfirmation() {
        // Updates close without a prompt. Only the add operation sets a message; any other
        // operation shows the dialog with a title and no message.
        if ("inventory_voucher_update".equalsIgnoreCase(operation)) {
            finish();
            return;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        String message = null;
        if ("inventory_voucher_add".equalsIgnoreCase(operation))
            message = "You have created an inventory voucher entry. Do you want to save?";
        alertDialog.setMessage(message).setTitle("Confirmation")
                .setNegativeButton("Discard", (dialog, which) -> {
                    // Dismissing a dialog after the activity has finished can leak its window, so
                    // it is dismissed only while running.
                    if (Utils.isActivityRunning(CreateInventoryVoucherActivity.this)) {
                        dialog.dismiss();
                    }
                    // Set before calling onBackPressed so the flag is already true when that back
                    // press is handled.
                    allowBackPress = true;
                    onBackPressed();
                }).setPositiveButton("Save", (dialog, which) -> {
            if (Utils.isActivityRunning(CreateInventoryVoucherActivity.this)) {
                dialog.dismiss();
            }
            // Goes through full validation; if that fails, the error is shown and the screen stays
            // open.
            createUpdateInventoryVoucher();
        });
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    @OnClick({R.id.optional_entry_hint_layout, R.id.optional_entry_text})
    public void onKnowMore() {
        Utils.logOptionalEntriesEvent("LearnOptionalEntry", type);
        openOptionalSettingBottomSheet(true);
    }

    @OnClick(R.id.date_txt)
    public void clickedDate() {
        openCalendarDialog();
    }

    private void openCalendarDialog() {
        if (Utils.isActivityRunning(this)) {
            FragmentManager fm = getSupportFragmentManager();
            // Showing a DialogFragment after state is saved throws IllegalStateException, so the
            // picker is skipped instead.
            if (!fm.isStateSaved()) {
                DatePickerFragment datePickerFragment = DatePickerFragment.getInstance(millis -> {
                    // Truncated to local midnight, so 15:30 on a chosen day is stored as 00:00 of
                    // that day.
                    Long date = new DateTime(millis).withTimeAtStartOfDay().getMillis();
                    voucherDate = date;
                    Utils.logEntryDateEvent(type, voucherDate);
                    dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(date));
                }, currentDate, true);
                datePickerFragment.show(fm, "datePicker");
            }
        }
    }

    private void setDefaultPartyData() {
        if (inventoryVoucherEntry != null && partyLedger != null) {
            if (partyLedger.realmGet$contact() != null)
                inventoryVoucherEntry.partyAddress = partyLedger.realmGet$contact().getAddressInString();
            // masterId is preferred and _id is the fallback; when both are empty, partyMasterId
            // keeps its previous value.
            if (Utils.isNotEmpty(partyLedger.realmGet$masterId())) {
                inventoryVoucherEntry.partyMasterId = partyLedger.realmGet$masterId();
            } else if (Utils.isNotEmpty(partyLedger.realmGet$_id())) {
                inventoryVoucherEntry.partyMasterId = partyLedger.realmGet$_id();
            }
            String rateSetting = DataEntrySetting.getItemRateSetting(companyObject);
            if ("Price List".equalsIgnoreCase(rateSetting)) {
                setPriceLevel();
            }
            // The GST number is only ever overwritten with a non-empty value.
            if (Utils.isNotEmpty(partyLedger.realmGet$partyGstIn())) inventoryVoucherEntry.partyGstNo = partyLedger.realmGet$partyGstIn();
        }
    }

    public void OnAddMoreItem(View view) {
        addMoreItemTopCount = addMoreItemTopCount + 1;
        Map<String, Object> map = new HashMap<>();
        map.put("Type", type);
        map.put("ItemCount", addMoreItemTopCount);
        Analytics.logEvent("AddMoreTop", map);
        // Set so that OnAddItem skips its own AddItem/AddMoreHome event, because AddMoreTop was
        // just logged.
        addMoreItemTop = true;
        OnAddItem(view);
    }

    public void OnAddItem(View view) {
        Map<String, Object> map = new HashMap<>();
        // Adding items requires at least one godown permitted for this voucher type.
        if (!Utils.isNotEmpty(Godown.getGodownListPermitted(type, realm, context))) {
            Toast.makeText(context, "You don't have permission to add item. Please contact owner", Toast.LENGTH_SHORT).show();
        } else {
            if (!ledgerNameTxt.isSelectedItemValid()) {
                ledgerNameTxt.requestFocus();
                Toast.makeText(context, "Please select the ledger first", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent;
            // Reset on every add so a price list chosen earlier is not sent once the price list
            // field is no longer in use.
            priceLevel = "";
            String rateSetting = DataEntrySetting.getItemRateSetting(companyObject);
            if ("Price List".equalsIgnoreCase(rateSetting) && priceLevelView.getVisibility() == View.VISIBLE) {
                if (!priceLevelView.isSelectedItemValid()) {
                    priceLevelView.requestFocus();
                    priceLevel = "";
                    Toast.makeText(context, "Please select price list", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    priceLevel = priceLevelView.getText();
                }
            }
            // Fast mode is stored per company, keyed by company ID, and picks the list screen
            // instead of the detailed entry screen.
            if (LocalConfig.getBooleanValue(context,
                    companyObject.realmGet$companyId() + "_fast_mode_setting", false)) {
                intent = new Intent(this, ItemEntryListActivity.class);
            } else {
                intent = new Intent(this, AddItemEntryWithTaxActivity.class);
            }
            String partyName = ledgerNameTxt.getText();
            if (Utils.isNotEmpty(partyName)) {
                intent.putExtra("customerId", partyName);
            }
            intent.putExtra("type", type);
            intent.putExtra("priceLevel", priceLevel);
            intent.putExtra("date", voucherDate);
            intent.putExtra("voucherClass", voucherClass);
            // The result comes back to this activity with request code 111.
            startActivityForResult(intent, 111);
            if (!addMoreItemTop) {
                map.put("Type", type);
                if (inventoryVoucherEntry.items != null && inventoryVoucherEntry.items.size() > 0) {
                    addMoreItemHomeCount = addMoreItemHomeCount + 1;
                    map.put("ItemCount", addMoreItemHomeCount);
                    Analytics.logEvent("AddMoreHome", map);
                } else {
                    map.put("Mode", LocalConfig.getBooleanValue(context,
                            companyObject.realmGet$companyId() + "_fast_mode_setting", false) ?
                            "Fast" : "Normal");
                    Analytics.logEvent("AddItem", map);
                }
            }
        }
        // Cleared after the permission check or after the launch, so a later plain add logs its
        // own analytics event.
        addMoreItemTop = false;
    }
    private boolean addMoreItemTop = false;
    private int addMoreItemTopCount = 0;
    private int addMoreItemHomeCount = 0;

    @OnClick(R.id.create_voucher_entry)
    public void createUpdateInventoryVoucher() {
        if (isValid()) {
            setInventoryVoucherData();
            // Appends one charge per ledger tax to charges, so it runs only after isValid has
            // passed, since isValid rejects charges whose type is already in addedTaxLedgerList.
            saveAdditionalTaxLedgers();
            // Buyer and consignee details are derived from the party only when not already filled
            // in, so values entered in the bottom sheet take precedence.
            if (inventoryVoucherEntry.buyerDetail == null) {
                inventoryVoucherEntry.buyerDetail = BuyerConsigneeDetail.getBuyerConsigneeDetail(null, partyLedger, inventoryVoucherEntry.partyId, isInternational, true);
            }
            if (inventoryVoucherEntry.consigneeDetail == null) {
                inventoryVoucherEntry.consigneeDetail = BuyerConsigneeDetail.getBuyerConsigneeDetail(null, partyLedger, inventoryVoucherEntry.partyId, isInternational, false);
            }
            if (CompanySetting.shouldShowNarration(companyObject)) {
                // Existing narration is kept and separated by a blank line, e.g. "Urgent" becomes
                // "Urgent\n\nCreated by Asha".
                if (inventoryVoucherEntry.narration == null) {
                    inventoryVoucherEntry.narration = "";
                } else if (Utils.isNotEmpty(inventoryVoucherEntry.narration)) {
                    inventoryVoucherEntry.narration += "\n\n";
                }
                String narration = this.currentUser != null && Utils.isNotEmpty(this.currentUser.userName) ? "Created by " + this.currentUser.userName : "";
                inventoryVoucherEntry.narration += narration;
            }
            // The entry is created only when the lookup for this _id reports ERROR; any other
            // status creates nothing from this callback.
            presenter.getEntry(inventoryVoucherEntry._id).observe(this, result -> {
                if (result.getStatus() == Status.ERROR) {
                    createInventoryVoucherEntry();
                }
            });
        } else {
            // Only the first failing condition is reported, in the order ledger, account, voucher
            // type, date, entries, amount.
            boolean isZeroValueCreationEnabled = InventoryVoucherSettings.isZeroValueCreationEnabled(companyObject);
            boolean isEntryValid = Utils.isNotEmpty(inventoryVoucherEntry.charges) || Utils.isNotEmpty(inventoryVoucherEntry.items);
            if (!ledgerNameTxt.isSelectedItemValid()) {
                ledgerNameTxt.setErrorMessage("Please select Ledger");
                ledgerNameTxt.requestFocus();
            } else if (!accountType.isSelectedItemValid()) {
                accountType.setErrorMessage("Please select " + accountType.getHint());
                accountType.requestFocus();
            } else if (DataEntrySetting.allowVoucherType(companyObject) && !voucherType.isSelectedItemValid()) {
                voucherType.setErrorMessage("Please select Voucher type");
                voucherType.requestFocus();
            } else if (!Utils.isNotEmpty(dateText.getText().toString())) {
                dateInputLayout.setErrorEnabled(true);
                dateInputLayout.setError("Please select date");
                dateText.requestFocus();
            } else if (!isEntryValid) {
                Toast.makeText(context, "Please add an item or an additional ledger", Toast.LENGTH_LONG).show();
            } else if (!isZeroValueCreationEnabled && totalAmount <= 0) {
                Toast.makeText(context, "Amount should be greater than 0", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void saveAdditionalTaxLedgers() {
        if (Utils.isNotEmpty(ledgerTaxes)) {
            for (LedgerTax ledgerTax : ledgerTaxes) {
                ChargeEntry chargeEntry = new ChargeEntry();
                chargeEntry.realmSet$type(ledgerTax.ledger);
                Double taxAmount = Utils.getDoubleFromString(nf, ledgerTax.tax);
                // An unparseable tax string leaves taxAmount unset on the charge instead of
                // failing the save.
                if (taxAmount != null) {
                    chargeEntry.realmSet$taxAmount(Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, taxAmount));
                }
                inventoryVoucherEntry.charges.add(chargeEntry);
            }
        }
    }

    /**
     * Copies the ledger text into partyId as a side effect, even when validation then fails. The
     * duplicate-tax and voucher-number checks return early with their own messages, and every
     * later check fails silently.
     */
    private boolean isValid() {
        inventoryVoucherEntry.partyId = ledgerNameTxt.getText();
        // A tax ledger that is already added must not also be present as a charge
        if (Utils.isNotEmpty(inventoryVoucherEntry.charges)) {
            for (ChargeEntry chargeEntry : inventoryVoucherEntry.charges) {
                if (Utils.isNotEmpty(addedTaxLedgerList) && addedTaxLedgerList.contains(chargeEntry.realmGet$type())) {
                    Toast.makeText(context, "Please remove the tax ledger as its already added", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        String voucherNo = Utils.getStringFromEditText(voucherNoView);
        // Voucher number rules apply only when duplicates are prevented; isVoucherNoExist must
        // already reflect the typed number.
        if (preventDuplicate) {
            if (!Utils.isNotEmpty(voucherNo)) {
                voucherNoInputLayout.setErrorEnabled(true);
                voucherNoInputLayout.setError("Please enter voucher number.");
                voucherNoView.requestFocus();
                return false;
            }
            if (isVoucherNoExist) {
                voucherNoInputLayout.setErrorEnabled(true);
                voucherNoInputLayout.setError("Voucher No. already exist.");
                voucherNoView.requestFocus();
                return false;
            }
        }
        voucherNoInputLayout.setErrorEnabled(false);
        boolean isVoucherTypeValid = !DataEntrySetting.allowVoucherType(companyObject) || voucherType.isSelectedItemValid();
        boolean hasDateAndItems = Utils.isNotEmpty(dateText.getText().toString()) && Utils.isNotEmpty(inventoryVoucherEntry.items);
        // A blank cost center is accepted; only typed text must match a valid selection.
        boolean isCostCenterValid = !(DataEntrySetting.isCostCenterEnabled(companyObject)
                && Utils.isNotEmpty(costCenterListView.getText())) || costCenterListView.isSelectedItemValid();
        // Price list selection is required only with the "Price List" rate setting and while the
        // field is visible.
        boolean isPriceLevelValid = !("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))
                && priceLevelView.getVisibility() == View.VISIBLE) || priceLevelView.isSelectedItemValid();
        boolean isZeroValueCreationEnabled = InventoryVoucherSettings.isZeroValueCreationEnabled(companyObject);
        boolean hasEntries = Utils.isNotEmpty(inventoryVoucherEntry.charges) || Utils.isNotEmpty(inventoryVoucherEntry.items);
        // A zero or negative total passes only when zero-value creation is enabled.
        return ledgerNameTxt.isSelectedItemValid() && isVoucherTypeValid && hasDateAndItems
                && (isZeroValueCreationEnabled || totalAmount > 0.0) && hasEntries
                && accountType.isSelectedItemValid() && isCostCenterValid && isPriceLevelValid;
    }
}
