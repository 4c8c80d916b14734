package in.elveza.activity;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.enums.Status;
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
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.User;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.OrderSettings;
import in.elveza.pojo.realm.VoucherClass;
import in.elveza.pojo.realm.VoucherType;
import in.elveza.pojo.room.OrderEntry;
import in.elveza.presenters.OrderEntryPresenter;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.CustomEditText;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.joda.time.DateTime;

public class CreateOrderActivity extends ActivityBase implements ElveZaItemEntryDetailAdapter.OrderItemClickListener,
        RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.UploadOrderEntriesCallback,
        ShareView.OnSharePrintClicked, LocationReceiver.OnGetLocation, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick,
        AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, CustomizeBottomSheet.OnButtonClickListener,
        AddItemEntryWithTaxFragment.UpdateItemClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener, ElveZaAutoCompleteTextView.ItemSelectClickListener, CompoundButton.OnCheckedChangeListener,
        OptionalEntrySettingBottomSheet.OptionalEntrySettingListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener,
        OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener {

    @BindView(R.id.voucher_type)
    public ElveZaAutoCompleteTextView voucherType;
    @BindView(R.id.date_input_layout)
    public TextInputLayout dateInputLayout;
    @BindView(R.id.due_date_input_layout)
    public TextInputLayout dueDateInputLayout;
    @BindView(R.id.voucher_no_input_layout)
    public TextInputLayout voucherNoInputLayout;
    @BindView(R.id.voucher_no)
    public CustomEditText voucherNoView;
    @BindView(R.id.voucher_no_layout)
    public RelativeLayout voucherNoLayout;
    @BindView(R.id.date_txt)
    public EditText dateText;
    @BindView(R.id.due_date_txt)
    public EditText dueDateText;
    @BindView(R.id.order_no)
    public EditText orderNoView;
    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;
    @BindView(R.id.voucher_class)
    public ElveZaAutoCompleteTextView voucherClassAutoComplete;
    @BindView(R.id.warning)
    public TextView warning;
    @BindView(R.id.account_ledger)
    public ElveZaAutoCompleteTextView ledgerAccountType;
    @BindView(R.id.add_narration)
    public EditText narrationInputView;
    @BindView(R.id.cost_center_name)
    public ElveZaAutoCompleteTextView costCenterListView;
    @BindView(R.id.price_level)
    public ElveZaAutoCompleteTextView priceLevelView;
    private OrderEntry order = new OrderEntry();
    private double totalAmount = 0.0;
    /**
     * Defaults to the current time until a date is picked.
     */
    private long orderDate = System.currentTimeMillis();
    /**
     * 0 means no due date was picked; see setOrderData.
     */
    private long dueOn = 0L;
    private String type = "Sales Order";
    private Realm realm;
    private String customType, priceLevel;
    private User currentUser;
    private CompanyObject companyObject;
    private boolean voucherTypeSetting;
    private boolean preventDuplicate = false;
    private boolean isVoucherNoExist;
    private Customer partyLedger;
    private double totalOutstandingAmount = 0.0;
    private OrderEntryPresenter presenter = null;
    private String operation;
    /**
     * A linked set keeps insertion order and holds each tax ledger name once.
     */
    private final Set<String> addedTaxLedgerList = new LinkedHashSet<>();
    private final List<LedgerTax> ledgerTaxes = new ArrayList<>();
    /**
     * Uses the device locale both for parsing entered tax values and for rounding totals.
     */
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
    private VoucherClass voucherClass;
    private List<VoucherClass> voucherClasses;
    private boolean addAccountLedgerName;
    private boolean isInternational = false;

    /**
     * Runs the save checks and also writes the party name into the order. Some failures show their
     * own message and stop early; the rest only return false so the caller can pick a message.
     */
    private boolean isValid() {
        order.partyId = ledgerNameTxt.getText();

        if (Utils.isNotEmpty(order.charges)) {
            for (ChargeEntry entry : order.charges) {
                // A charge whose type is already listed as an added tax ledger is rejected, so the
                // same ledger cannot appear both as a charge and as a tax ledger.
                if (Utils.isNotEmpty(addedTaxLedgerList) && addedTaxLedgerList.contains(entry.realmGet$type())) {
                    Toast.makeText(context, "Please remove the tax ledger as its already added", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        String voucherNo = Utils.getStringFromEditText(voucherNoView);
        // With duplicates prevented, the voucher number is required and must not already exist;
        // otherwise any error left on the field is cleared.
        if (preventDuplicate) {
            if (!Utils.isNotEmpty(voucherNo)) {
                voucherNoInputLayout.setErrorEnabled(true);
                voucherNoInputLayout.setError("Please enter voucher number.");
                voucherNoView.requestFocus();
                return false;
            } else if (isVoucherNoExist) {
                voucherNoInputLayout.setErrorEnabled(true);
                voucherNoInputLayout.setError("Voucher No. already exist.");
                voucherNoView.requestFocus();
                return false;
            } else {
                voucherNoInputLayout.setErrorEnabled(false);
            }
        } else {
            voucherNoInputLayout.setErrorEnabled(false);
        }
        // True only when a date is entered and at least one item exists, so an order holding only
        // charges fails here even though a later check accepts charges alone.
        boolean isDate = Utils.isNotEmpty(dateText.getText().toString()) && Utils.isNotEmpty(order.items);

        boolean isValidCostCentreName = true;
        if (DataEntrySetting.isCostCenterEnabled(companyObject) && Utils.isNotEmpty(costCenterListView.getText())) {
            isValidCostCentreName = costCenterListView.isSelectedItemValid();
        }
        boolean isVoucherValid = true;
        if (DataEntrySetting.allowVoucherType(companyObject)) {
            isVoucherValid = voucherType.isSelectedItemValid();
        }

        boolean isPriceLevelValid = true;
        if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && priceLevelView.getVisibility() == View.VISIBLE) {
            isPriceLevelValid = priceLevelView.isSelectedItemValid();
        }
        // Projects the party's outstanding as it would be after this order is saved, for the
        // credit limit check below.
        double projectedOutstanding = totalOutstandingAmount + totalAmount;

        if (partyLedger != null && DataEntrySetting.shouldRestrictOnCreditLimit(context)) {

            // The credit limit is enforced only when it is above zero. Example: outstanding 8000
            // plus this order's 3000 gives 11000, which exceeds a limit of 10000, so the sheet is
            // shown and saving stops.
            if (partyLedger.realmGet$creditLimit() > 0 && (projectedOutstanding > partyLedger.realmGet$creditLimit())) {
                showExceedCreditLimitBottomSheet(projectedOutstanding);
                return false;
            }
        }

        if (addAccountLedgerName && Utils.isNotEmpty(ledgerAccountType.getText())) {
            boolean isAccountLedger = ledgerAccountType.isSelectedItemValid();
            if (!isAccountLedger) {
                ledgerAccountType.requestFocus();
                return false;
            }
        }

        // When zero-value creation is enabled, a total of 0 passes; otherwise the total must be
        // above 0.
        boolean isAmountGreaterThanZero = OrderSettings.isZeroValueCreationEnabled(companyObject);
        boolean isChargesAddedOrItemsAdded = Utils.isNotEmpty(order.charges) || Utils.isNotEmpty(order.items);

        return ledgerNameTxt.isSelectedItemValid()
                && Utils.isNotEmpty(dueDateText.getText().toString())
                && isDate && (isAmountGreaterThanZero || totalAmount > 0) && isChargesAddedOrItemsAdded && isValidCostCentreName && isPriceLevelValid && isVoucherValid;
    }

    /**
     * Looks the type up by name first, then by reserved name; returns null when neither exists.
     */
    private String getCustomTypeName() {
        VoucherType voucherType1 = VoucherTypeDao.getVoucherTypeByName(realm, type);
        if (voucherType1 != null) {
            return voucherType1.realmGet$name();
        }
        VoucherType reservedVoucherType = VoucherTypeDao.getVoucherTypeByReservedName(realm, type);
        return reservedVoucherType != null ? reservedVoucherType.realmGet$name() : null;
    }


    private void getVoucherClass(final String customType) {
        voucherClasses = VoucherTypeDao.getVoucherClassList(realm, customType);
        List<String> voucherClassList = new ArrayList<>();
        voucherClassList.add("Not Applicable");
        int selectedPos = 0;
        String value = voucherClass != null ? voucherClass.realmGet$name() : null;
        if (Utils.isNotEmpty(voucherClasses)) {
            for (int j = 0; j < voucherClasses.size(); j++) {
                VoucherClass voucherClass = voucherClasses.get(j);
                if (voucherClass == null) continue;
                String className = voucherClass.realmGet$name();
                if (className != null) {
                    voucherClassList.add(className);
                } else {
                    continue;
                }
                // Position 0 of the list holds "Not Applicable", so a matching class at index j is
                // selected at j + 1. With no match, "Not Applicable" stays selected.
                if (className.equalsIgnoreCase(value))
                    selectedPos = j + 1;
            }
        }

        setAdapter(voucherClassList, voucherClassAutoComplete, selectedPos);
    }

    /**
     * A null type falls back to the custom type name resolved from the order type.
     */
    private VoucherType getVoucherType(String voucherTypeStr) {
        if (voucherTypeStr == null) {
            voucherTypeStr = getCustomTypeName();
        }
        return VoucherTypeDao.getVoucherTypeByName(realm, voucherTypeStr) != null ? VoucherTypeDao.getVoucherTypeByName(realm, voucherTypeStr) : VoucherTypeDao.getVoucherTypeByReservedName(realm, voucherTypeStr);
    }

    /**
     * Three cases: duplicates prevented makes the number required and editable; an empty, manual,
     * none or manual-override method makes it optional and editable; any other method makes it
     * optional and locks the field.
     */
    private void getNumberingMethod() {
        VoucherType type = getVoucherType(customType);
        if (type != null && type.realmGet$preventDuplicates()) {
            preventDuplicate = true;
            voucherNoInputLayout.setHint(getString(R.string.voucher_number));
            checkAndEnabledVoucherNo(true);
        } else {
            if (type != null && (!Utils.isNotEmpty(type.realmGet$numberingMethod()) || "manual".equalsIgnoreCase(type.realmGet$numberingMethod()) ||
                    "none".equalsIgnoreCase(type.realmGet$numberingMethod()) || "Automatic (Manual Override)".equalsIgnoreCase(type.realmGet$numberingMethod()))) {
                if (preventDuplicate) preventDuplicate = false;
                voucherNoInputLayout.setHint(getString(R.string.voucher_number_optional));
                checkAndEnabledVoucherNo(true);
            } else {
                if (preventDuplicate) preventDuplicate = false;
                voucherNoInputLayout.setHint(getString(R.string.voucher_number_optional));
                checkAndEnabledVoucherNo(false);
            }
        }

    }

    /**
     * True leaves the field editable except during an update, and clears any entered number unless
     * updating. False locks the field.
     */
    private void checkAndEnabledVoucherNo(final boolean voucherTypeAutomatic) {
        if (voucherNoInputLayout.isErrorEnabled())
            voucherNoInputLayout.setErrorEnabled(false);
        if (voucherTypeAutomatic) {
            voucherNoInputLayout.setEnabled(!"order_update".equalsIgnoreCase(operation));
            warning.setVisibility(View.GONE);
            if (!"order_update".equalsIgnoreCase(operation)) voucherNoView.setText("");
            voucherNoView.requestFocus();
            voucherNoLayout.setVisibility(View.VISIBLE);
            voucherNoInputLayout.setBoxBackgroundColor(Color.TRANSPARENT);
        } else {
            voucherNoInputLayout.setEnabled(false);
            voucherNoLayout.setVisibility(View.VISIBLE);
            // The warning and dark background are shown unless the order already has a voucher
            // number that does not match Utils.matchFoundForCustomId.
            if (Utils.isNotEmpty(order.customId) && !Utils.matchFoundForCustomId(order.customId)) {
                voucherNoInputLayout.setBoxBackgroundColor(Color.TRANSPARENT);
                warning.setVisibility(View.GONE);
            } else {
                voucherNoInputLayout.setBoxBackgroundColor(context.getResources().getColor(R.color.black_almost));
                warning.setVisibility(View.VISIBLE);
            }
        }
        // A locked field is emptied outside an update, so a number typed earlier is not carried
        // into the order. During an update the existing number is kept.
        if (!voucherNoInputLayout.isEnabled() && !"order_update".equalsIgnoreCase(operation))
            voucherNoView.setText("");
    }

    private void setOrderData() {
        this.order.orderType = type;
        if (voucherTypeSetting && voucherType.isSelectedItemValid()) {
            customType = voucherType.getText();
            this.order.customType = customType;
        } else {
            this.order.customType = getCustomTypeName();
        }
        this.order.partyId = ledgerNameTxt.getText();
        String voucherNo = Utils.getStringFromEditText(voucherNoView);
        // An empty voucher number leaves any voucher number already on the order in place.
        if (Utils.isNotEmpty(voucherNo)) {
            this.order.customId = voucherNo;
        }
        String orderNo = Utils.getStringFromEditText(orderNoView);
        if (Utils.isNotEmpty(orderNo)) {
            this.order.orderNo = orderNo;
        } else if (Utils.isNotEmpty(voucherNo)) {
            this.order.orderNo = voucherNo;
        }
        // The price level is reset on each call and set again only when the price list selector is
        // shown and holds a valid choice.
        this.priceLevel = "";
        if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && priceLevelView.getVisibility() == View.VISIBLE && priceLevelView.isSelectedItemValid()) {
            priceLevel = priceLevelView.getText();
            this.order.priceLevel = priceLevel;
        }
        order.date = this.orderDate;
        // A due date of 0 means none was picked, so the order becomes due on its own date.
        if (this.dueOn == 0L) {
            order.dueOn = orderDate;
        } else {
            order.dueOn = this.dueOn;
        }
        if (!Utils.isNotEmpty(order.status)) {
            order.status = "Open";
        }
        order.total = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, totalAmount);
        order.accountLedgerName = ledgerAccountType.getText();
        order.narration = narrationInputView.getText().toString();
        order.costCenterName = costCenterListView.getText();
        // Creation details are set only when adding or cloning, and only when a user is known.
        // Updates only refresh updatedAt.
        if ("order_add".equalsIgnoreCase(operation) || "order_clone".equalsIgnoreCase(operation)) {
            if (currentUser != null) {
                order.companyId = companyObject.realmGet$companyId();
                order.userId = currentUser.id;
                order.userName = currentUser.userName;
                order.createdAt = new DateTime().getMillis();
                order.isMailSent = false;
            }
        } else if ("order_update".equalsIgnoreCase(operation)) {
            order.updatedAt = new DateTime().getMillis();
        }
        final SearchRequest request = new SearchRequest();
        request.partyId = order.partyId;
        final Customer customer = CustomerDao.getByName(realm, request);
        if (customer != null && customer.realmGet$contact() != null) {
            order.partyStateName = customer.realmGet$contact().realmGet$state();
            order.placeOfSupply = customer.realmGet$contact().realmGet$state();
        }
        if (companyObject != null) {
            order.companyGstIn = Utils.getCompanyGstIn(companyObject.realmGet$companyId(), null);
            order.companyGstState = companyObject.realmGet$state();
        }
    }

    @OnClick(R.id.save_order_btn)
    public void createUpdateOrder() {
        if (isValid()) {
            // Order matters: the form is validated before it is copied into the order, and tax
            // ledgers are appended as charges only after validation has checked the existing
            // charges against them.
            setOrderData();
            saveAdditionalTaxLedgers();
            // Buyer and consignee details are built from the party only when they are not already
            // set; the last argument selects buyer (true) or consignee (false).
            if (order.buyerDetail == null)
                order.buyerDetail = BuyerConsigneeDetail.getBuyerConsigneeDetail(null, partyLedger, order.partyId, isInternational, true);
            if (order.consigneeDetail == null)
                order.consigneeDetail = BuyerConsigneeDetail.getBuyerConsigneeDetail(null, partyLedger, order.partyId, isInternational, false);
            if (CompanySetting.shouldShowNarration(companyObject)) {
                if (order.narration == null) order.narration = "";
                else if (Utils.isNotEmpty(order.narration)) order.narration += "\n\n";
                if (currentUser != null && Utils.isNotEmpty(currentUser.userName) && !order.narration.contains(currentUser.userName)) {
                    order.narration += "Created by " + currentUser.userName;
                }
            }

            // The entry is created only when no stored entry with this id could be loaded
            presenter.getEntry(order._id).observe(this, result -> {
                // Any other status, including success, creates nothing.
                if (result.getStatus() == Status.ERROR) {
                    createOrderEntry();
                }
            });

        } else {
            // The flags are rebuilt here to choose one message. The checks run in the order shown
            // and only the first failure is reported.
            boolean isAmountGreaterThanZero = OrderSettings.isZeroValueCreationEnabled(companyObject);
            boolean isChargesAddedOrItemsAdded = Utils.isNotEmpty(order.charges) || Utils.isNotEmpty(order.items);

            if (!ledgerNameTxt.isSelectedItemValid()) {
                ledgerNameTxt.setErrorMessage("Please select Ledger");
                ledgerNameTxt.requestFocus();
            } else if (DataEntrySetting.allowVoucherType(companyObject) && !voucherType.isSelectedItemValid()) {
                voucherType.setErrorMessage("Please select Voucher type");
                voucherType.requestFocus();
            } else if (!Utils.isNotEmpty(dateText.getText().toString())) {
                dateInputLayout.setErrorEnabled(true);
                dateInputLayout.setError("Please select date");
                dateText.requestFocus();
            } else if (!Utils.isNotEmpty(dueDateText.getText().toString())) {
                dueDateInputLayout.setErrorEnabled(true);
                dueDateText.setError("Please select Due date");
                dueDateText.requestFocus();
            } else if (!isChargesAddedOrItemsAdded) {
                Toast.makeText(context, "Please add an item or an additional ledger", Toast.LENGTH_LONG).show();
            } else if (!isAmountGreaterThanZero && totalAmount <= 0) {
                Toast.makeText(context, "Amount should be greater than 0", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "Something went wrong. Please Contact Support", Toast.LENGTH_LONG).show();
            }
        }

    }

    private void saveAdditionalTaxLedgers() {
        if (Utils.isNotEmpty(this.ledgerTaxes)) {
            for (LedgerTax ledgerTax : this.ledgerTaxes) {
                ChargeEntry chargeEntry = new ChargeEntry();
                chargeEntry.realmSet$type(ledgerTax.ledger);
                // When the tax text cannot be parsed, the charge is still added but without a tax
                // amount.
                Double tax = Utils.getDoubleFromString(nf, ledgerTax.tax);
                if (tax != null) chargeEntry.realmSet$taxAmount(Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, tax));
                order.charges.add(chargeEntry);
            }
        }
    }

}
