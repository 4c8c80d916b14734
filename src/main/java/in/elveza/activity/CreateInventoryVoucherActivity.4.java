package in.elveza.activity;

import android.graphics.Color;
import android.location.Location;
import android.text.Editable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.VoucherTypeDao;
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
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.User;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.SortChangeEntryKt;
import in.elveza.pojo.realm.VoucherClass;
import in.elveza.pojo.realm.VoucherType;
import in.elveza.pojo.room.InventoryVoucherEntry;
import in.elveza.presenters.InventoryVoucherEntryPresenter;
import in.elveza.receiver.LocationReceiver;
import in.elveza.request.InventoryVoucherEntryRequest;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaLedgerEntryView;
import in.elveza.view.ElveZaUserDetailView;
import in.elveza.view.CustomEditText;
import in.elveza.view.CustomTextView;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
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

public class CreateInventoryVoucherActivity extends ActivityBase
        implements LocationReceiver.OnGetLocation, ElveZaItemEntryDetailAdapter.OrderItemClickListener,
        RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.CreateInventoryVoucherCallback,
        ShareView.OnSharePrintClicked, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick,
        AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener,
        EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener,
        DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener,
        OrderDetailBottomSheetFragment.OrderDetailEntryClickListener,
        BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener,
        AddItemEntryWithTaxFragment.UpdateItemClickListener,
        TransactionSuccessfulShareBottomSheet.TransactionShareListener,
        ElveZaAutoCompleteTextView.ItemSelectClickListener,
        CompoundButton.OnCheckedChangeListener, OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {

    public ElveZaServicev2 elveZaServiceV2;

    @BindView(R.id.biz_tax_ledger_view) public ElveZaLedgerEntryView elveZaLedgerEntryView;
    @BindView(R.id.sales_account) public ElveZaAutoCompleteTextView accountType;
    @BindView(R.id.detail_layout) public ElveZaUserDetailView elveZaUserDetailView;
    @BindView(R.id.voucher_no) public CustomEditText voucherNoView;
    @BindView(R.id.voucher_no_input_layout) public TextInputLayout voucherNoInputLayout;
    @BindView(R.id.warning) public TextView warning;
    @BindView(R.id.save) public MaterialButton save;
    @BindView(R.id.supplier_reference_invoice_number) public CustomEditText supplierReferenceInvoiceNumber;

    @BindView(R.id.gross_total) public CustomTextView grossTotalView;
    @BindView(R.id.ledger_name) public ElveZaAutoCompleteTextView ledgerNameTxt;
    @BindView(R.id.add_narration) public EditText narrationInputView;
    @BindView(R.id.voucher_type) public ElveZaAutoCompleteTextView voucherType;
    @BindView(R.id.voucher_class) public ElveZaAutoCompleteTextView voucherClassAutoComplete;
    @BindView(R.id.voucher_no_layout) public RelativeLayout voucherNoLayout;
    @BindView(R.id.price_level) public ElveZaAutoCompleteTextView priceLevelView;
    @BindView(R.id.cost_center_name) public ElveZaAutoCompleteTextView costCenterListView;

    private double totalAmount = 0;

    /**
     * Defaults to the time the screen is opened until a date is chosen.
     */
    private long voucherDate = System.currentTimeMillis();
    private InventoryVoucherEntry inventoryVoucherEntry = new InventoryVoucherEntry();
    private CompanyObject companyObject;
    private User currentUser;
    private String customType;
    private String priceLevel;
    private String operation;
    /**
     * Used as the reserved voucher type name in the lookups and in the analytics events.
     */
    private String type = "Receipt Note";
    private boolean voucherTypeSetting;
    private boolean preventDuplicate = false;
    private VoucherClass voucherClass;
    private List<VoucherClass> voucherClasses;
    /**
     * LinkedHashSet keeps ledgers in the order they were added and drops repeats.
     */
    private final Set<String> addedTaxLedgerList = new LinkedHashSet<>();
    private final List<LedgerTax> ledgerTaxes = new ArrayList<>();
    private InventoryVoucherEntryPresenter presenter = null;
    /**
     * Uses the device locale, so grouping and decimal marks follow the user's settings.
     */
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
    private Set<String> taxLedgersSet;
    private Realm realm;

    private void createInventoryVoucherEntry() {

        // Charges are sorted before the entry is logged and saved, so the stored entry and the
        // request built below carry the same order.
        inventoryVoucherEntry.charges = SortChangeEntryKt.getSortedChargeList(inventoryVoucherEntry.charges);

        Utils.logClevertapEntrySaveEvent(type, inventoryVoucherEntry.total, Utils.getStringFromEditText(narrationInputView));

        // The entry is saved locally first. Only on SUCCESS is it sent to the server, and only
        // when the device is online; offline it goes straight to the share sheet.
        presenter.insertEntry(inventoryVoucherEntry).observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    if (NetworkUtils.isNetworkConnected(context)) {
                        showProgressBar("Processing inventory voucher. Please wait...");
                        // The save button stays hidden while the request runs, so it cannot be
                        // tapped twice; it comes back only on a local save ERROR.
                        save.setVisibility(View.GONE);
                        InventoryVoucherEntryRequest request = new InventoryVoucherEntryRequest();
                        request.companyId = companyObject.realmGet$companyId();
                        // The request takes a list, but this screen always sends exactly one
                        // entry.
                        request.entries = Collections.singletonList(inventoryVoucherEntry);
                        UIUtils.hideKeyboardImplicit(this);
                        elveZaServiceV2.createInventoryVoucherEntry(companyObject.realmGet$subscriptionId(), request, this);
                    } else {
                        showShareBottomSheet();
                    }
                    break;
                case ERROR:
                    Toast.makeText(context, "Failed to save the transaction entry!", Toast.LENGTH_SHORT).show();
                    hideProgressBar();
                    save.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Copies the form into inventoryVoucherEntry just before saving. Fields that are only filled
     * when the input is non-blank keep any earlier value when the input is left empty.
     */
    private void setInventoryVoucherData() {
        inventoryVoucherEntry.type = type;
        // The picked voucher type is used only when the setting is on and the text matches a valid
        // item; otherwise the name is looked up from type.
        if (voucherTypeSetting && voucherType.isSelectedItemValid()) {
            customType = voucherType.getText();
            inventoryVoucherEntry.customType = customType;
        } else {
            inventoryVoucherEntry.customType = getCustomTypeName();
        }
        inventoryVoucherEntry.partyId = ledgerNameTxt.getText();
        inventoryVoucherEntry.accountLedgerName = accountType.getText();
        // The priceLevel field is reset each time, but the entry's priceLevel is only overwritten
        // when the "Price List" rate setting applies and the picker shows a valid choice.
        priceLevel = "";
        if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))
                && priceLevelView.getVisibility() == View.VISIBLE && priceLevelView.isSelectedItemValid()) {
            priceLevel = priceLevelView.getText();
            inventoryVoucherEntry.priceLevel = priceLevel;
        }
        Editable text = supplierReferenceInvoiceNumber.getText();
        if (text != null && Utils.isNotEmpty(text.toString().trim())) {
            inventoryVoucherEntry.referenceNumber = text.toString().trim();
        }
        Editable voucherNoText = voucherNoView.getText();
        if (voucherNoText != null && Utils.isNotEmpty(voucherNoText.toString().trim())) {
            inventoryVoucherEntry.customId = voucherNoText.toString().trim();
        }
        inventoryVoucherEntry.date = voucherDate;
        // An existing status is kept, so an updated entry keeps its state; only a new or blank one
        // gets "Open".
        if (!Utils.isNotEmpty(inventoryVoucherEntry.status)) {
            inventoryVoucherEntry.status = "Open";
        }

        // Rounded by the data-entry digit setting with the locale NumberFormat, so the saved total
        // can differ slightly from the running totalAmount.
        inventoryVoucherEntry.total = Utils.roundOffDataEntryDigitsAsPerSetting(context, this.nf, totalAmount);

        inventoryVoucherEntry.narration = narrationInputView.getText().toString();
        inventoryVoucherEntry.costCenterName = costCenterListView.getText();
        // Creator fields are stamped only on add, and only when a user is known; an update changes
        // only updatedAt.
        if ("inventory_voucher_add".equalsIgnoreCase(operation)) {
            if (currentUser != null) {
                inventoryVoucherEntry.companyId = companyObject.realmGet$companyId();
                inventoryVoucherEntry.userId = currentUser.id;
                inventoryVoucherEntry.userName = currentUser.userName;
                inventoryVoucherEntry.createdAt = new DateTime().getMillis();
                // Current User Email
                inventoryVoucherEntry.userEmail = currentUser.email;
            }
        } else if ("inventory_voucher_update".equalsIgnoreCase(operation)) {
            inventoryVoucherEntry.updatedAt = new DateTime().getMillis();
        }
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = inventoryVoucherEntry.partyId;
        // The party's contact state fills both partyStateName and placeOfSupply; with no customer
        // or contact, both keep their previous values.
        Customer customer = CustomerDao.getByName(realm, searchRequest);
        if (customer != null && customer.realmGet$contact() != null) {
            inventoryVoucherEntry.partyStateName = customer.realmGet$contact().realmGet$state();
            inventoryVoucherEntry.placeOfSupply = customer.realmGet$contact().realmGet$state();
        }
        if (companyObject != null) {
            inventoryVoucherEntry.companyGstIn = Utils.getCompanyGstIn(companyObject.realmGet$companyId(), null);
            inventoryVoucherEntry.companyGstState = companyObject.realmGet$state();
        }
    }

    /**
     * Looks up by display name first, then by reserved name; returns null when neither matches
     * type.
     */
    private String getCustomTypeName() {
        String customType = null;
        VoucherType voucherType = VoucherTypeDao.getVoucherTypeByName(realm, type);
        if (voucherType != null) {
            customType = voucherType.realmGet$name();
        } else {
            voucherType = VoucherTypeDao.getVoucherTypeByReservedName(realm, type);
            if (voucherType != null)
                customType = voucherType.realmGet$name();
        }
        return customType;
    }

    private VoucherType getVoucherType(String customeType) {
        // A null custom type falls back to the default name for type before the same two-step
        // lookup.
        customeType = customeType == null ? getCustomTypeName() : customeType;
        return VoucherTypeDao.getVoucherTypeByName(realm, customeType) != null ? VoucherTypeDao.getVoucherTypeByName(realm, customeType) : VoucherTypeDao.getVoucherTypeByReservedName(realm, customeType);
    }

    /**
     * Fills the class picker. "Not Applicable" is always item 0, and position 0 is the default
     * when there was no earlier selection or it no longer matches.
     */
    private void getVoucherClass(final String selectedVoucherType) {
        voucherClasses = VoucherTypeDao.getVoucherClassList(realm, selectedVoucherType);
        List<String> voucherClassName = new ArrayList<>();
        voucherClassName.add("Not Applicable");
        String lastSelection = null;
        int position = 0;

        if (voucherClass != null) {
            lastSelection = voucherClass.realmGet$name();
        }

        if (Utils.isNotEmpty(voucherClasses)) {
            for (int index = 0; index < voucherClasses.size(); index++) {
                VoucherClass voucherClass = voucherClasses.get(index);
                if (voucherClass != null) {
                    String className = voucherClass.realmGet$name();
                    if (className != null) {
                        voucherClassName.add(className);
                        if (className.equalsIgnoreCase(lastSelection)) {
                            // Plus one skips the "Not Applicable" entry at the start of the list.
                            // The name match ignores case.
                            position = index + 1;
                        }
                    }
                }
            }
        }
        setAdapter(voucherClassName, voucherClassAutoComplete, position);
    }

    /**
     * Three cases. Duplicate prevention means the number is required and editable. An empty,
     * "manual", "none" or "Automatic (Manual Override)" method means it is optional and editable.
     * Any other method means the field is disabled.
     */
    private void getNumberingMethod() {
        VoucherType voucherType = getVoucherType(customType);
        if (voucherType != null && voucherType.realmGet$preventDuplicates()) {
            preventDuplicate = true;
            voucherNoInputLayout.setHint(getString(R.string.voucher_number));
            checkAndEnabledVoucherNo(true);
        } else if (voucherType != null && (!Utils.isNotEmpty(voucherType.realmGet$numberingMethod())
                || "manual".equalsIgnoreCase(voucherType.realmGet$numberingMethod())
                || "none".equalsIgnoreCase(voucherType.realmGet$numberingMethod())
                || "Automatic (Manual Override)".equalsIgnoreCase(voucherType.realmGet$numberingMethod()))) {
            // preventDuplicate must be cleared here, or it would stay set after switching away
            // from a duplicate-preventing type.
            if (preventDuplicate)
                preventDuplicate = false;
            voucherNoInputLayout.setHint(getString(R.string.voucher_number_optional));
            checkAndEnabledVoucherNo(true);
        } else {
            if (preventDuplicate)
                preventDuplicate = false;
            voucherNoInputLayout.setHint(getString(R.string.voucher_number_optional));
            checkAndEnabledVoucherNo(false);
        }
    }

    private void checkAndEnabledVoucherNo(final boolean isEnabled) {
        // Any earlier validation error is cleared first, so it does not outlive a change of
        // voucher type.
        if (voucherNoInputLayout.isErrorEnabled()) {
            voucherNoInputLayout.setErrorEnabled(false);
        }
        if (isEnabled) {
            // On update the number stays locked and keeps its text even when the type allows
            // editing.
            voucherNoInputLayout.setEnabled(!"inventory_voucher_update".equalsIgnoreCase(operation));
            warning.setVisibility(View.GONE);
            if (!"inventory_voucher_update".equalsIgnoreCase(operation)) {
                voucherNoView.setText("");
            }
            voucherNoView.requestFocus();
            voucherNoLayout.setVisibility(View.VISIBLE);
            voucherNoInputLayout.setBoxBackgroundColor(Color.TRANSPARENT);
        } else {
            voucherNoInputLayout.setEnabled(false);
            voucherNoLayout.setVisibility(View.VISIBLE);
            // With the field disabled, the warning and dark box are hidden only when the entry
            // already has a customId for which Utils.matchFoundForCustomId is false.
            if (Utils.isNotEmpty(inventoryVoucherEntry.customId) && !Utils.matchFoundForCustomId(inventoryVoucherEntry.customId)) {
                voucherNoInputLayout.setBoxBackgroundColor(Color.TRANSPARENT);
                warning.setVisibility(View.GONE);
            } else {
                voucherNoInputLayout.setBoxBackgroundColor(context.getResources().getColor(R.color.black_almost));
                warning.setVisibility(View.VISIBLE);
            }
        }
        // Outside update, a disabled field is always emptied, so a typed number is never kept for
        // a type whose numbering is not editable.
        if (!voucherNoInputLayout.isEnabled() && !"inventory_voucher_update".equalsIgnoreCase(operation)) {
            voucherNoView.setText("");
        }
    }

    /**
     * Both location callbacks write into entryLocation, so it is created on first use.
     */
    private void initializeEntryLocationIfNull() {
        if (inventoryVoucherEntry.entryLocation == null) {
            inventoryVoucherEntry.entryLocation = new EntryLocation();
        }
    }

    /**
     * Needs a party ledger and at least one item before the tax-ledger sheet opens.
     */
    public void OnAddLedger(View view) {
        if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isNotEmpty(inventoryVoucherEntry.items)) {
                if (Utils.isActivityRunning(this)) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    // Showing a fragment after the state is saved would throw, so the tap is
                    // ignored then.
                    if (!fragmentManager.isStateSaved()) {
                        // The list of available tax ledgers is built once and then kept up to date
                        // as ledgers are added and removed.
                        if (taxLedgersSet == null) {
                            createTaxLedgersList();
                        }
                        Analytics.logEvent("LedgerDetail", "Type", type);
                        boolean taxApplicableInvoiceInEntry = inventoryVoucherEntry != null && Utils.isNotEmpty(inventoryVoucherEntry.items);
                        AddLedgerBottomSheetFragment addLedgerBottomSheetFragment = AddLedgerBottomSheetFragment.newInstance(new ArrayList<>(taxLedgersSet), false, taxApplicableInvoiceInEntry);
                        addLedgerBottomSheetFragment.setListener(this);
                        addLedgerBottomSheetFragment.show(fragmentManager, CreateInventoryVoucherActivity.class.getName());
                    }
                }
            } else {
                Toast.makeText(context, "Please add item first", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Please select the ledger first", Toast.LENGTH_SHORT).show();
        }
    }

    private void createTaxLedgersList() {
        // The guard keeps an already built set, so ledgers removed from it stay removed.
        if (taxLedgersSet == null) {
            taxLedgersSet = new HashSet<>();
            taxLedgersSet.addAll(Utils.getAddedTaxLedgerList());
        }
    }

    @Override
    public void onLedgerDeleteClick(LedgerTax ledgerTaxObject) {
        // Ledgers can be removed only while adding; an existing voucher keeps its tax ledgers.
        if (!"inventory_voucher_update".equalsIgnoreCase(operation)) {
            deleteTaxLedgerConfirmation(ledgerTaxObject);
        } else {
            Toast.makeText(context, "You can not delete any ledger", Toast.LENGTH_SHORT).show();
        }
    }

    private void deleteTaxLedgerConfirmation(LedgerTax ledgerTax) {
        if (Utils.isActivityRunning(this)) {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            dialog.setMessage("Do you want to remove this tax ledger?")
                    .setTitle("Are you sure?")
                    .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                        if (Utils.isActivityRunning(this)) {
                            dialog1.dismiss();
                        }
                    })
                    .setPositiveButton("Yes", (dialog12, which) -> {
                        if (Utils.isActivityRunning(this)) {
                            dialog12.dismiss();
                        }
                        // Deletion runs even when the activity is no longer running and the
                        // dismiss is skipped.
                        deleteLedgerTax(ledgerTax);
                    });
            final AlertDialog alert = dialog.create();
            alert.show();
        }
    }

    private void deleteLedgerTax(LedgerTax ledgerTax) {
        if (Utils.isNotEmpty(addedTaxLedgerList)) {
            // The removed ledger becomes selectable again by going back into taxLedgersSet, but
            // only when that set is non-empty.
            addedTaxLedgerList.remove(ledgerTax.ledger);
        }
        if (Utils.isNotEmpty(ledgerTaxes)) {
            ledgerTaxes.remove(ledgerTax);
        }
        if (Utils.isNotEmpty(taxLedgersSet)) {
            taxLedgersSet.add(ledgerTax.ledger);
        }
        elveZaLedgerEntryView.setAdapter(ledgerTaxes);
        // The total is copied after addCharges() runs on the reduced ledger list; it is not
        // rounded here, and setInventoryVoucherData rounds it on save.
        addCharges();
        inventoryVoucherEntry.total = totalAmount;
        grossTotalView.setTextAmount(inventoryVoucherEntry.total);
    }

    @Override
    public void onGetLocationSuccess(Location location, String address) {
        // With a mock location nothing is written to entryLocation, and the user detail view is
        // hidden.
        if (Utils.isMockLocation(location)) {
            String msg = "You have to disable mock location.(Settings -> Develop Options -> Select nothing in mock location app)";
            Utils.intentToMockLocationSetting(this, msg);
            elveZaUserDetailView.setVisibility(View.GONE);
        } else {
            initializeEntryLocationIfNull();
            inventoryVoucherEntry.entryLocation.realmSet$address(address);
            inventoryVoucherEntry.entryLocation.realmSet$latitude(location.getLatitude());
            inventoryVoucherEntry.entryLocation.realmSet$longitude(location.getLongitude());
            setUserDetail(address);
            elveZaUserDetailView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetLocationFailed(int reason, String errorMessage, final int count) {
        // 503 gets an extra hint to connect; every failure stores the error text in place of an
        // address.
        if (503 == reason) {
            Toast.makeText(context, "Please connect to internet for fetching Location", Toast.LENGTH_LONG).show();
        }
        initializeEntryLocationIfNull();
        // The entry still carries an entryLocation on failure, holding only the warning, and the
        // view shows that warning.
        inventoryVoucherEntry.entryLocation.realmSet$errorWarning(getResources().getString(R.string.location_error));
        setUserDetail(inventoryVoucherEntry.entryLocation.realmGet$errorWarning());
        elveZaUserDetailView.setVisibility(View.VISIBLE);
    }
}
