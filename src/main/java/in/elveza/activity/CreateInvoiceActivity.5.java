package in.elveza.activity;

import android.graphics.Color;
import android.location.Location;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import in.elveza.fragment.CustomizeBottomSheet;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.EwayBillEntryBottomSheetFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.TransactionSuccessfulShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.GstLedgerRate;
import in.elveza.pojo.PosDetailsResponse;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.User;
import in.elveza.pojo.data_entry.BillEntry;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.data_entry.PosDetail;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.SortChangeEntryKt;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.realm.VoucherClass;
import in.elveza.pojo.realm.VoucherType;
import in.elveza.pojo.room.InvoiceEntry;
import in.elveza.presenters.InvoiceEntryPresenter;
import in.elveza.receiver.LocationReceiver;
import in.elveza.request.InvoiceEntryRequest;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaLedgerEntryView;
import in.elveza.view.ElveZaPosDetailsEntryView;
import in.elveza.view.ElveZaUserDetailView;
import in.elveza.view.CustomEditText;
import in.elveza.view.CustomTextView;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;
import in.elveza.viewmodel.AdditionalLedgerGstVM;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

public class CreateInvoiceActivity extends ActivityBase implements LocationReceiver.OnGetLocation, ElveZaItemEntryDetailAdapter.OrderItemClickListener,
    RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.CreateInvoiceCallback, ShareView.OnSharePrintClicked,
    ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener,
    DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener, OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, AddItemEntryWithTaxFragment.UpdateItemClickListener,
    BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener, CustomizeBottomSheet.OnButtonClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener,
    GetPaymentLinkDialog.PaymentCallBack, ElveZaAutoCompleteTextView.ItemSelectClickListener, ElveZaPosDetailsEntryView.Listener, CompoundButton.OnCheckedChangeListener,
    OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {
    /**
     * Linked so ledgers keep the order they were added in.
     */
    private final Set<String> addedTaxLedgerList = new LinkedHashSet<>();
    private final List<LedgerTax> ledgerTaxes = new ArrayList<>();
    public ElveZaServicev2 elveZaServiceV2;
    @BindView(R.id.supplier_reference_invoice_number)
    public CustomEditText supplierReferenceInvoiceNumber;
    @BindView(R.id.price_level)
    public ElveZaAutoCompleteTextView priceLevelView;
    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;
    @BindView(R.id.sales_account)
    public ElveZaAutoCompleteTextView salesAccountType;
    @BindView(R.id.save)
    public MaterialButton save;
    @BindView(R.id.detail_layout)
    public ElveZaUserDetailView elveZaUserDetailView;
    @BindView(R.id.add_narration)
    public EditText narrationInputView;
    @BindView(R.id.cost_center_name)
    public ElveZaAutoCompleteTextView costCenterListView;
    @BindView(R.id.voucher_no_layout)
    public RelativeLayout voucherNoLayout;
    @BindView(R.id.voucher_no_input_layout)
    public TextInputLayout voucherNoInputLayout;
    @BindView(R.id.voucher_no)
    public CustomEditText voucherNoView;
    @BindView(R.id.voucher_class)
    public ElveZaAutoCompleteTextView voucherClassAutoComplete;
    @BindView(R.id.voucher_type)
    public ElveZaAutoCompleteTextView voucherType;
    @BindView(R.id.warning)
    public TextView warning;
    @BindView(R.id.biz_tax_ledger_view)
    public ElveZaLedgerEntryView elveZaLedgerEntryView;
    @BindView(R.id.gross_total)
    public CustomTextView grossTotalView;
    private Realm realm;
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
    private String operation, customType;
    private PosDetailsResponse response;
    private AdditionalLedgerGstVM additionalLedgerGstVM;
    private final Map<String, List<TaxEntry>> unmodifiedTaxesMap = new HashMap<>();
    private final Set<String> taxLedgersSet = new HashSet<>();
    private final Map<String, List<GstLedgerRate>> additionalLedgerGstMap = new HashMap<>();
    private String priceLevel;
    private final List<VoucherClass> voucherClasses = new ArrayList<>();
    private double totalAmount = 0;
    private double netAmount = 0;
    private InvoiceEntryPresenter presenter;
    /**
     * Defaults to the moment the screen is created.
     */
    private long invoiceDate = System.currentTimeMillis();
    private VoucherClass voucherClass;
    private boolean voucherTypeSetting;
    private InvoiceEntry invoice = new InvoiceEntry();
    private User currentUser;
    private CompanyObject companyObject;
    private Customer partyLedger;
    private String type = "Sales";
    /**
     * Set only by getNumberingMethod, when the voucher type forbids duplicate numbers.
     */
    private boolean preventDuplicate = false;
    private boolean isPosEntry = false;

    /**
     * Saves the entry through the presenter first. Only after a successful save is the server
     * request made, and only when the device is online.
     */
    private void createInvoiceEntry() {

        // Charges are sorted before the entry is stored and sent, so both get the same order.
        invoice.charges = SortChangeEntryKt.getSortedChargeList(invoice.charges);

        Utils.logClevertapEntrySaveEvent(type + " Invoice", invoice.total,
                Utils.getStringFromEditText(narrationInputView));
        presenter.insertEntry(invoice)
                .observe(this, person -> {
                    switch (person.getStatus()) {
                        case ERROR:
                            Toast.makeText(context, "There is an issue. Please contact us.", Toast.LENGTH_SHORT).show();
                            hideProgressBar();
                            break;
                        case LOADING:
                            break;
                        case SUCCESS:
                            if (NetworkUtils.isNetworkConnected(context)) {
                                showProgressBar();
                                // Hidden while the request runs, so the same entry cannot be
                                // submitted a second time.
                                save.setVisibility(View.GONE);
                                InvoiceEntryRequest invoiceEntryRequest = new InvoiceEntryRequest();
                                invoiceEntryRequest.companyId = companyObject.realmGet$companyId();
                                // The request carries exactly this one entry. The result comes
                                // back through this activity's CreateInvoiceCallback.
                                invoiceEntryRequest.entries = Collections.singletonList(invoice);
                                UIUtils.hideKeyboardImplicit(this);
                                elveZaServiceV2.createInvoiceEntry(companyObject.realmGet$subscriptionId(), invoiceEntryRequest, this);
                            } else {
                                // With no network no server call is made here. The share sheet
                                // opens straight after the save.
                                showShareBottomSheet();
                            }
                            break;
                    }
                });
    }

    /**
     * Copies the form into invoice before saving. Fields whose input is blank or invalid are left
     * as they were, so values from an earlier call or a loaded entry can survive.
     */
    private void setInvoiceData() {

        invoice.type = type;
        if (voucherTypeSetting && voucherType.isSelectedItemValid()) {
            customType = voucherType.getText();
            invoice.customType = customType;
        } else {
            invoice.customType = getCustomTypeName();
        }
        invoice.partyId = ledgerNameTxt.getText();
        invoice.accountLedgerName = salesAccountType.getText();
        if (supplierReferenceInvoiceNumber.getText() != null) {
            String string = supplierReferenceInvoiceNumber.getText().toString().trim();
            if (Utils.isNotEmpty(string)) {
                invoice.referenceNumber = string;
            }
        }

        // Reset on every call so a price level from an earlier pass is not reused. A level is only
        // taken when the item rate setting is "Price List", the view is visible and the selection
        // is valid.
        priceLevel = "";
        if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))) {
            if (priceLevelView.getVisibility() == View.VISIBLE) {
                if (priceLevelView.isSelectedItemValid()) {
                    priceLevel = priceLevelView.getText();
                    invoice.priceLevel = priceLevel;
                }
            }
        }

        invoice.date = invoiceDate;

        // Pos Details
        if (isPosEntry && response != null) {
            // In single-payment mode the whole total goes to cash, overwriting any cash amount. In
            // multi-payment mode the entered cash, cheque and card amounts are kept as they are.
            // The cash amount comes from totalAmount before the rounding applied to invoice.total
            // below.
            boolean isMultiPayment = getIsMultiPaymentMode();
            RealmList<PosDetail> posDetails = new RealmList<>();
            PosDetail cash = response.getCash();
            if (cash != null) {
                if (!isMultiPayment) {
                    cash.realmSet$amount(totalAmount);
                }
                posDetails.add(cash);
            }
            if (isMultiPayment) {
                PosDetail cheque = response.getCheque();
                if (cheque != null) {
                    posDetails.add(cheque);
                }
                PosDetail card = response.getCard();
                if (card != null) {
                    posDetails.add(card);
                }
            }
            invoice.posDetails = posDetails;
        }
        // Defaults to "Open" only when no status is set, so an updated entry keeps its existing
        // status.
        if (!Utils.isNotEmpty(invoice.status)) {
            invoice.status = "Open";
        }
        invoice.total = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, totalAmount);
        invoice.narration = narrationInputView.getText().toString();
        invoice.costCenterName = costCenterListView.getText();
        String customId = Utils.getStringFromEditText(voucherNoView);
        if (Utils.isNotEmpty(customId)) {
            invoice.customId = customId;

            // set bill entries
            if (partyLedger != null && partyLedger.realmGet$isBillWiseOff()) {
                RealmList<BillEntry> billEntries = new RealmList<>();
                BillEntry billEntry = new BillEntry();
                billEntry.realmSet$customId(customId);
                billEntry.realmSet$billType("New Ref");
                billEntry.realmSet$amount(invoice.total);
                if (invoice.billEntries == null) invoice.billEntries = new RealmList<>();
                billEntries.add(billEntry);
                invoice.billEntries = billEntries;
            }
        }
        // Company, user and creation fields are set only when adding and only when currentUser is
        // known. An update only stamps updatedAt.
        if ("invoice_add".equalsIgnoreCase(operation)) {
            if (currentUser != null) {
                invoice.companyId = companyObject.realmGet$companyId();
                invoice.userId = currentUser.id;
                invoice.userName = currentUser.userName;
                invoice.createdAt = new DateTime().getMillis();
                invoice.userEmail = currentUser.email;
                invoice.isMailSent = false;
            }
        } else if ("invoice_update".equalsIgnoreCase(operation)) {
            invoice.updatedAt = new DateTime().getMillis();
        }
        // Set State
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = invoice.partyId;
        Customer customer = CustomerDao.getByName(realm, searchRequest);
        if (customer != null && customer.realmGet$contact() != null) {
            invoice.partyStateName = customer.realmGet$contact().realmGet$state();
            invoice.placeOfSupply = customer.realmGet$contact().realmGet$state();
        }
        if (companyObject != null) {
            invoice.companyGstIn = Utils.getCompanyGstIn(companyObject.realmGet$companyId(), null);
            invoice.companyGstState = companyObject.realmGet$state();
        }
    }

    /**
     * Looks up the voucher type for type by name first, then by reserved name. Returns null when
     * neither matches.
     */
    @Nullable
    private String getCustomTypeName() {
        VoucherType voucherTypeByName = VoucherTypeDao.getVoucherTypeByName(realm, type);
        String name = null;
        if (voucherTypeByName != null) {
            name = voucherTypeByName.realmGet$name();
        } else {
            voucherTypeByName = VoucherTypeDao.getVoucherTypeByReservedName(realm, type);
            if (voucherTypeByName != null) {
                name = voucherTypeByName.realmGet$name();
            }
        }
        return name;
    }

    /**
     * A null selection falls back to the default type name. The lookup is by name first, then by
     * reserved name.
     */
    @Nullable
    private VoucherType getVoucherType(@Nullable String selectedVoucherType) {
        if (selectedVoucherType == null) {
            selectedVoucherType = getCustomTypeName();
        }
        VoucherType voucherType = VoucherTypeDao.getVoucherTypeByName(realm, selectedVoucherType);
        if (voucherType == null)
            return VoucherTypeDao.getVoucherTypeByReservedName(realm, selectedVoucherType);
        return VoucherTypeDao.getVoucherTypeByName(realm, selectedVoucherType);
    }

    /**
     * The list always starts with "Not Applicable" at position 0, so a matching class is selected
     * at its index plus one. The match is case-insensitive and the last one wins. With no current
     * class or no match, position 0 is selected.
     */
    private void getVoucherClass(final String selectedVoucherType) {
        voucherClasses.clear();
        voucherClasses.addAll(VoucherTypeDao.getVoucherClassList(realm, selectedVoucherType));
        List<String> classList = new ArrayList<>();
        classList.add("Not Applicable");
        String voucherClassName = this.voucherClass != null ? this.voucherClass.realmGet$name() : null;
        int position = 0;
        if (Utils.isNotEmpty(voucherClasses)) {
            for (int i = 0; i < voucherClasses.size(); i++) {
                VoucherClass voucherClass = voucherClasses.get(i);
                if (voucherClass != null && voucherClass.realmGet$name() != null) {
                    classList.add(voucherClass.realmGet$name());
                    if (voucherClass.realmGet$name().equalsIgnoreCase(voucherClassName)) {
                        position = (i + 1);
                    }
                }
            }
        }
        setAdapter(classList, voucherClassAutoComplete, position);
    }

    /**
     * Three cases. With preventDuplicates set, the voucher number is required and editable. With
     * an empty, manual, none or "Automatic (Manual Override)" numbering method, it is optional and
     * editable. Any other method disables the field. preventDuplicate is cleared in both
     * non-required cases.
     */
    private void getNumberingMethod() {
        VoucherType voucherType = getVoucherType(customType);
        if (voucherType != null && voucherType.realmGet$preventDuplicates()) {
            preventDuplicate = true;
            voucherNoInputLayout.setHint(getString(R.string.voucher_number));
            checkAndEnabledVoucherNo(true);
        } else if (voucherType != null && (!Utils.isNotEmpty(voucherType.realmGet$numberingMethod()) ||
            "manual".equalsIgnoreCase(voucherType.realmGet$numberingMethod()) ||
            "none".equalsIgnoreCase(voucherType.realmGet$numberingMethod()) ||
            "Automatic (Manual Override)".equalsIgnoreCase(voucherType.realmGet$numberingMethod()))) {
            if (preventDuplicate) {
                preventDuplicate = false;
            }
            voucherNoInputLayout.setHint(getString(R.string.voucher_number_optional));
            checkAndEnabledVoucherNo(true);
        } else {
            if (preventDuplicate) {
                preventDuplicate = false;
            }
            voucherNoInputLayout.setHint(getString(R.string.voucher_number_optional));
            checkAndEnabledVoucherNo(false);
        }
    }

    /**
     * A stale error is cleared before the field state changes.
     */
    private void checkAndEnabledVoucherNo(final boolean isEnabled) {
        if (voucherNoInputLayout.isErrorEnabled()) {
            voucherNoInputLayout.setErrorEnabled(false);
        }
        if (isEnabled) {
            // On update the field stays disabled and keeps the existing number. On add it is
            // enabled and cleared.
            voucherNoInputLayout.setEnabled(!"invoice_update".equalsIgnoreCase(operation));
            warning.setVisibility(View.GONE);
            if (!"invoice_update".equalsIgnoreCase(operation)) {
                voucherNoView.setText("");
            }
            voucherNoView.requestFocus();
            voucherNoLayout.setVisibility(View.VISIBLE);
            voucherNoInputLayout.setBoxBackgroundColor(Color.TRANSPARENT);
        } else {
            voucherNoInputLayout.setEnabled(false);
            voucherNoLayout.setVisibility(View.VISIBLE);
            // The dark background and warning are shown unless the invoice already has a number
            // that does not satisfy matchFoundForCustomId.
            if (Utils.isNotEmpty(invoice.customId) && !Utils.matchFoundForCustomId(invoice.customId)) {
                voucherNoInputLayout.setBoxBackgroundColor(Color.TRANSPARENT);
                warning.setVisibility(View.GONE);
            } else {
                voucherNoInputLayout.setBoxBackgroundColor(context.getResources().getColor(R.color.black_almost));
                warning.setVisibility(View.VISIBLE);
            }
        }
        // A disabled field on add never keeps a typed number.
        if (!voucherNoInputLayout.isEnabled() && !"invoice_update".equalsIgnoreCase(operation)) {
            voucherNoView.setText("");
        }
    }

    private void initializeEntryLocationIfNull() {
        if (invoice.entryLocation == null) {
            invoice.entryLocation = new EntryLocation();
        }
    }

    /**
     * A valid party ledger must be selected before ledgers can be added.
     */
    public void OnAddLedger(View view) {
        if (ledgerNameTxt.isSelectedItemValid()) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fm = getSupportFragmentManager();
                // Showing a fragment after the state has been saved would throw, so the sheet is
                // skipped.
                if (fm.isStateSaved()) {
                    return;
                }
                createTaxLedgersList();
                Analytics.logEvent("LedgerDetail", "Type", type + " Invoice");
                boolean hasItem = invoice != null && Utils.isNotEmpty(invoice.items);
                AddLedgerBottomSheetFragment sheetFragment = AddLedgerBottomSheetFragment.newInstance(new ArrayList<>(taxLedgersSet), false, hasItem);
                sheetFragment.setListener(this);
                sheetFragment.show(fm, CreateInvoiceActivity.class.getName());
            }
        } else {
            Toast.makeText(context, "Please select the ledger first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Filled only once. Later deletions put ledgers back into this set.
     */
    private void createTaxLedgersList() {
        if (taxLedgersSet.isEmpty()) {
            taxLedgersSet.addAll(Utils.getAddedTaxLedgerList());
        }
    }

    @Override
    public void onLedgerDeleteClick(LedgerTax ledgerTaxObject) {
        if (!"invoice_update".equalsIgnoreCase(operation)) {
            deleteTaxLedgerConfirmation(ledgerTaxObject);
        } else {
            Toast.makeText(context, "You can not delete any ledger", Toast.LENGTH_SHORT).show();
        }
    }

    private void deleteTaxLedgerConfirmation(LedgerTax ledgerTax) {
        if (Utils.isActivityRunning(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setMessage("Do you want to remove this tax ledger?")
                .setTitle("Are you sure?")
                .setNegativeButton(R.string.cancel, (dialog, id) -> {
                    if (Utils.isActivityRunning(this)) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Yes", (dialog, id) -> {
                    if (Utils.isActivityRunning(this)) {
                        // User clicked Yes button
                        dialog.dismiss();
                    }
                    // Runs after "Yes" even when only the dismiss is skipped.
                    deleteLedgerTax(ledgerTax);
                });
            builder.create().show();
        }
    }

    /**
     * Removes the ledger, restores item taxes and recomputes GST for the remaining additional
     * ledgers.
     */
    private void deleteLedgerTax(LedgerTax ledgerTax) {

        if (Utils.isNotEmpty(addedTaxLedgerList)) {
            addedTaxLedgerList.remove(ledgerTax.ledger);
        }
        if (Utils.isNotEmpty(ledgerTaxes)) {
            ledgerTaxes.remove(ledgerTax);
        }
        // The ledger becomes selectable again, but only once the set has been built.
        if (Utils.isNotEmpty(taxLedgersSet)) {
            taxLedgersSet.add(ledgerTax.ledger);
        }
        additionalLedgerGstMap.remove(ledgerTax.ledger);
        elveZaLedgerEntryView.setAdapter(ledgerTaxes);

        if (Utils.isNotEmpty(invoice.items)) {

            // update tax list in entry items
            for (ItemEntry itemEntry : invoice.items) {
                // Taxes are keyed by item name. Items with no stored copy keep their current
                // taxes. A clone is used so the stored copy stays unchanged for later deletions.
                List<TaxEntry> unmodifiedTaxes = unmodifiedTaxesMap.get(itemEntry.realmGet$name());
                if (Utils.isNotEmpty(unmodifiedTaxes)) {
                    itemEntry.realmGet$taxes().clear();
                    itemEntry.realmGet$taxes().addAll(Utils.cloneItemTaxEntries(unmodifiedTaxes));
                }
            }
        }
        // Uses the invoice's own date once one is set (greater than 0), otherwise the screen's
        // date.
        long invoiceDate = this.invoiceDate;
        if (invoice != null && invoice.date > 0) {
            invoiceDate = invoice.date;
        }

        additionalLedgerGstVM.calculateGstForAdditionalAccount(context, invoiceDate, realm, companyObject, partyLedger,
            ledgerTaxes, invoice.items, invoice.charges, nf, netAmount, additionalLedgerGstMap).observe(this, listResource -> {
            // LOADING empties the map so that SUCCESS refills it from the view model alone. ERROR
            // still redraws the charges, passing null.
            switch (listResource.getStatus()) {
                case ERROR:
                    addCharges(null);
                    break;
                case LOADING:
                    additionalLedgerGstMap.clear();
                    break;
                case SUCCESS:
                    additionalLedgerGstMap.putAll(additionalLedgerGstVM.additionalLedgerGstMap);
                    addCharges(listResource.getData());
                    break;
            }
        });
        invoice.total = totalAmount;
        grossTotalView.setTextAmount(totalAmount);
    }

    @Override
    public void onGetLocationSuccess(Location location, String address) {
        // A mock location is rejected. Nothing is stored and the user detail view is hidden.
        if (Utils.isMockLocation(location)) {
            Utils.intentToMockLocationSetting(this, "You have to disable mock location.(Settings -> Develop Options -> Select nothing in mock location app)");
            elveZaUserDetailView.setVisibility(View.GONE);
        } else {
            initializeEntryLocationIfNull();
            invoice.entryLocation.realmSet$address(address);
            invoice.entryLocation.realmSet$latitude(location.getLatitude());
            invoice.entryLocation.realmSet$longitude(location.getLongitude());
            setUserDetail(address);
            elveZaUserDetailView.setVisibility(View.VISIBLE);
        }
    }
}
