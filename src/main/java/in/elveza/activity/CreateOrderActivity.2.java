package in.elveza.activity;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.OutstandingDao;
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
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.room.OrderEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.Utils;
import in.elveza.view.BadgeDrawable;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaBuyerConsigneeEntryDetailView;
import in.elveza.view.ElveZaDespatchEntryDetailView;
import in.elveza.view.ElveZaItemEntryDetailView;
import in.elveza.view.ElveZaLedgerEntryView;
import in.elveza.view.ElveZaOrderEntryDetailView;
import in.elveza.view.ElveZaUserDetailView;
import in.elveza.view.CustomEditText;
import in.elveza.view.LocationManager;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Screen for creating and viewing an order. The operation "order_update" makes it view-only: share
 * and clone menus, no save button, no location capture, and detail sections labelled View instead
 * of Edit. The many listener interfaces let the activity receive the callbacks of its sheets,
 * adapters and share dialog.
 */
public class CreateOrderActivity extends ActivityBase implements ElveZaItemEntryDetailAdapter.OrderItemClickListener, RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.UploadOrderEntriesCallback, ShareView.OnSharePrintClicked, LocationReceiver.OnGetLocation,
            ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, CustomizeBottomSheet.OnButtonClickListener, AddItemEntryWithTaxFragment.UpdateItemClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener, ElveZaAutoCompleteTextView.ItemSelectClickListener, CompoundButton.OnCheckedChangeListener, OptionalEntrySettingBottomSheet.OptionalEntrySettingListener,
            DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener, OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener {

    @BindView(R.id.voucher_no)
    public CustomEditText voucherNoView;

    @BindView(R.id.voucher_no_input_layout)
    public TextInputLayout voucherNoInputLayout;

    @BindView(R.id.voucher_no_layout)
    public RelativeLayout voucherNoLayout;

    @BindView(R.id.order_no)
    public EditText orderNoView;

    @BindView(R.id.order_no_input_layout)
    public TextInputLayout orderNoInputLayout;

    @BindView(R.id.order_no_layout)
    public RelativeLayout orderNoLayout;

    @BindView(R.id.save)
    public Button btnSave;

    @BindView(R.id.date_input_layout)
    public TextInputLayout dateInputLayout;

    @BindView(R.id.date_txt)
    public EditText dateText;

    @BindView(R.id.due_date_input_layout)
    public TextInputLayout dueDateInputLayout;

    @BindView(R.id.due_date_txt)
    public EditText dueDateText;

    @BindView(R.id.add_narration)
    public EditText narrationInputView;

    @BindView(R.id.account_ledger)
    public ElveZaAutoCompleteTextView ledgerAccountType;

    @BindView(R.id.cost_center_name)
    public ElveZaAutoCompleteTextView costCenterListView;

    @BindView(R.id.ledger_credit_limit)
    public TextView ledgerCreditLimit;

    @BindView(R.id.detail_layout)
    public ElveZaUserDetailView elveZaUserDetailView;

    @BindView(R.id.biz_item_list_view)
    public ElveZaItemEntryDetailView elveZaItemEntryDetailView;

    @BindView(R.id.biz_tax_ledger_view)
    public ElveZaLedgerEntryView elveZaLedgerEntryView;

    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;

    @BindView(R.id.price_level)
    public ElveZaAutoCompleteTextView priceLevelView;

    @BindView(R.id.biz_order_entry_view)
    public ElveZaOrderEntryDetailView elveZaOrderEntryDetailView;

    @BindView(R.id.biz_despatch_entry_view)
    public ElveZaDespatchEntryDetailView elveZaDespatchEntryDetailView;

    @BindView(R.id.biz_buyer_consignee_view)
    public ElveZaBuyerConsigneeEntryDetailView elveZaBuyerConsigneeEntryDetailView;

    @BindView(R.id.voucher_type)
    public ElveZaAutoCompleteTextView voucherType;

    @BindView(R.id.voucher_class)
    public ElveZaAutoCompleteTextView voucherClassAutoComplete;

    private CompanyObject companyObject;
    private String operation;
    /**
     * Starts as an empty entry. handleGetOrderResponse may replace it with null, so most readers
     * check order for null first.
     */
    private OrderEntry order = new OrderEntry();
    private double totalAmount = 0;
    /**
     * Defaults to the moment the screen is built. setPrimaryData overwrites it with the loaded
     * order's date.
     */
    private long orderDate = System.currentTimeMillis();
    /**
     * Zero means no due date. setPrimaryData only writes the due date field when this is above
     * zero.
     */
    private long dueOn = 0;
    private boolean allowBackPress = true;
    private Customer partyLedger;
    /**
     * Drives analytics, the share dialog's voucher type and the credit limit check, which only
     * runs when this equals "Sales Order".
     */
    private String type = "Sales Order";
    private double totalOutstandingAmount = 0;
    private ShareView dialogFrag;
    private LocationManager locationManager;
    /**
     * Cleared after the first location request, so later resumes do not ask again.
     */
    private boolean shouldFetchLocation = true;
    private LayerDrawable iconClone;
    private Realm realm;

    private void openOptionalSettingBottomSheet(boolean isEntryLocationEnabled) {
        // Showing a fragment after the state is saved throws IllegalStateException. The sheet is
        // skipped instead of crashing.
        if (Utils.isActivityRunning(this) && !getSupportFragmentManager().isStateSaved()) {
            OptionalEntrySettingBottomSheet optionalEntrySettingBottomSheet = OptionalEntrySettingBottomSheet.getInstance(isEntryLocationEnabled);
            optionalEntrySettingBottomSheet.show(getSupportFragmentManager(), CreateOrderActivity.class.getName());
            // show() only schedules the transaction, so the listener set here is in place before
            // the sheet can report anything.
            optionalEntrySettingBottomSheet.setListener(this);
        }
    }

    /**
     * A null order means the order to edit was not found. The screen closes, because every later
     * step reads order fields.
     */
    private void handleGetOrderResponse(final OrderEntry orderEntry) {
        this.order = orderEntry;
        if (this.order == null) {
            Toast.makeText(context, "Cannot find order to edit", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            setPrimaryData();
            showData();
            elveZaLedgerEntryView.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty names leave the view's visibility as it was, but the click listener is still
     * attached. Each name becomes an AutoCompleteItemDetail with only its name set.
     */
    private void setAdapter(final Collection<String> names, final ElveZaAutoCompleteTextView autoCompleteTextView, final int width) {
        if (Utils.isNotEmpty(names)) {
            ArrayList<AutoCompleteItemDetail> itemNameList = new ArrayList<>();
            for (String name : names) {
                AutoCompleteItemDetail autoCompleteItemDetail = new AutoCompleteItemDetail();
                autoCompleteItemDetail.name = name;
                itemNameList.add(autoCompleteItemDetail);
            }
            autoCompleteTextView.setAdapter(itemNameList, width);
            autoCompleteTextView.setVisibility(View.VISIBLE);
        }
        autoCompleteTextView.setItemClickListener(this);
    }

    /**
     * Updates the labels of the order, dispatch and buyer/consignee sections. An empty section
     * gets Add. A filled one gets View in update mode and Edit otherwise. Does nothing while order
     * is null.
     */
    private void checkAdditionalDetails() {
        if (order != null) {
            final boolean isViewOnly = "order_update".equalsIgnoreCase(operation);

            // This local hides the operation field. Everything below it refers to the button
            // label.
            String operation;
            OrderDetail orderDetail = order.orderDetail;
            if (Utils.isNotEmpty(orderDetail)) {
                operation = isViewOnly ? context.getResources().getString(R.string.view) : context.getResources().getString(R.string.edit);
            } else {
                operation = context.getResources().getString(R.string.add);
            }
            elveZaOrderEntryDetailView.setView(operation, orderDetail);


            final DispatchDetail dispatchDetail = order.dispatchDetail;
            if (Utils.isNotEmpty(dispatchDetail)) {
                operation = isViewOnly ? context.getResources().getString(R.string.view) : context.getResources().getString(R.string.edit);
            } else {
                operation = context.getResources().getString(R.string.add);
            }
            elveZaDespatchEntryDetailView.setView(operation, dispatchDetail);

            final BuyerConsigneeDetail buyerConsigneeDetail = order.buyerDetail;
            final BuyerConsigneeDetail consigneeDetail = order.consigneeDetail;
            // Buyer and consignee share one section, so either one being filled is enough for
            // View/Edit.
            if (Utils.isNotEmpty(buyerConsigneeDetail) || Utils.isNotEmpty(consigneeDetail)) {
                operation = isViewOnly ? context.getResources().getString(R.string.view) : context.getResources().getString(R.string.edit);
            } else {
                operation = context.getResources().getString(R.string.add);
            }
            elveZaBuyerConsigneeEntryDetailView.setView(operation, buyerConsigneeDetail, consigneeDetail);
        }
    }

    /**
     * The three save callbacks replace the stored detail, then refresh the section labels to
     * match.
     */
    @Override
    public void onDispatchDetailSaveButtonClicked(DispatchDetail dispatchDetail) {
        order.dispatchDetail = dispatchDetail;
        checkAdditionalDetails();
    }

    @Override
    public void onOrderDetailSaveButtonClicked(OrderDetail orderDetail) {
        order.orderDetail = orderDetail;
        checkAdditionalDetails();
    }

    @Override
    public void onBuyerConsigneeSaveButtonClicked(BuyerConsigneeDetail consigneeDetail, BuyerConsigneeDetail buyerDetail) {
        order.consigneeDetail = consigneeDetail;
        order.buyerDetail = buyerDetail;
        checkAdditionalDetails();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        if ("order_update".equalsIgnoreCase(operation)) {
            menuInflater.inflate(R.menu.menu_share, menu);
            menuInflater.inflate(R.menu.menu_clone, menu);

            // The cast needs the share and clone menu icons to be LayerDrawables. Any other
            // drawable throws ClassCastException here.
            LayerDrawable icon = (LayerDrawable) menu.findItem(R.id.menu_share).getIcon();
            BadgeDrawable.showBadge(this, icon, BadgeDrawable.CREATE_ORDER_ACTIVITY_SHARE_ICON, true);

            iconClone = (LayerDrawable) menu.findItem(R.id.menu_clone).getIcon();
            BadgeDrawable.showBadge(this, iconClone, BadgeDrawable.CREATE_ORDER_ACTIVITY_SHARE_ICON, true);

            // Inside this branch the check always holds, so update mode always hides the save
            // button.
            if ("order_update".equalsIgnoreCase(operation)) {
                btnSave.setVisibility(View.GONE);
            } else {
                btnSave.setVisibility(View.VISIBLE);
            }

        } else {
            menuInflater.inflate(R.menu.menu_settings, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // With unsaved input blocked from a silent exit, the up button asks for
                // confirmation instead of going back.
                if (!allowBackPress) {
                    askConfirmation();
                } else {
                    onBackPressed();
                }
                return true;

            case R.id.menu_setting:
                Analytics.logEvent("EntrySettings", "Type", type);
                intentToSettingScreen();
                return true;

            case R.id.menu_share:
                performShareOrder();
                return true;

            case R.id.menu_clone:
                confirmationDialog();
                // Clears the clone badge once the user has opened the clone confirmation.
                BadgeDrawable.showBadge(this, iconClone,BadgeDrawable.CREATE_ORDER_ACTIVITY_CLONE_ICON, false);
                return true;

            default:
                // Unknown items are reported as handled and never reach the superclass.
                return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location and settings handling runs only when adding. It also needs Google Play
        // services, since location comes through them.
        if (!"order_update".equalsIgnoreCase(operation)) {
            if (UIUtils.isGooglePlayAvailable(context)) {
                companyObject = CompanyObject.getCurrCompany(context);
                if (companyObject != null) {
                    CompanySetting companySetting = companyObject.realmGet$companySettings();
                    // The location request happens at most once per instance. After that, or when
                    // capture is off, the user detail row is hidden.
                    if (companySetting != null && companySetting.realmGet$captureLocation() && shouldFetchLocation) {
                        getLocation();
                        shouldFetchLocation = false;
                    } else {
                        elveZaUserDetailView.setVisibility(View.GONE);
                    }
                    handleViewBasedOnSettings();
                } else {
                    // Without a current company the entry cannot be built, so the user is sent
                    // back to choose one.
                    Utils.resetToCompanyScreen(this);
                }
            }
        }
    }

    private void performShareOrder() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        final List<String> options = new ArrayList<>();
        // The share dialog offers PDF and plain text. The activity receives both the share and the
        // print callbacks.
        options.add(Constants.PDF);
        options.add(Constants.TEXT);
        dialogFrag = ShareView.newInstance(options);
        dialogFrag.setListeners(this, this);
        dialogFrag.setVoucherType(type);
        dialogFrag.show(fragmentTransaction, "dialog");
    }

    public void intentToSettingScreen() {
        Intent intent = new Intent(context, DataEntrySettingActivity.class);
        startActivity(intent);
    }

    private void getLocation() {
        if (locationManager == null) {
            locationManager = new LocationManager();
        }
        // Denied location permission closes the screen, because vouchers here cannot be created
        // without a location.
        locationManager.getLocation(this, this, readPermissionDenied -> {
            if (readPermissionDenied) {
                Toast.makeText(context, "Location permissions required to create vouchers!", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    /**
     * Enabling moves focus to the party name and opens the keyboard. Disabling makes the party,
     * voucher number and account fields unfocusable and hides the keyboard. Of those three, only
     * the voucher number's focusability is restored below.
     */
    private void setEnabled(final boolean enable) {
        if (enable) {
            ledgerNameTxt.requestFocus();
            Utils.showKeyboard(this, ledgerNameTxt);
        } else {
            ledgerNameTxt.setFocusable(false);
            voucherNoView.setFocusable(false);
            ledgerAccountType.setFocusable(false);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            Utils.hideKeyboard(this, ledgerNameTxt);
        }
        ledgerNameTxt.setEnabled(enable);
        voucherType.setEnabled(enable);
        voucherClassAutoComplete.setEnabled(enable);
        dateText.setEnabled(enable);
        orderNoView.setEnabled(enable);
        voucherNoView.setEnabled(enable);
        voucherNoView.setFocusable(enable);
        voucherNoInputLayout.setEnabled(enable);
        orderNoInputLayout.setEnabled(enable);
        costCenterListView.setEnabled(enable);
        priceLevelView.setEnabled(enable);
        dueDateInputLayout.setEnabled(enable);
        dueDateText.setEnabled(enable);
        dateInputLayout.setEnabled(enable);
        narrationInputView.setEnabled(enable);
        ledgerAccountType.setEnabled(enable);
    }

    private void setPrimaryData() {
        if (Utils.isNotEmpty(order.orderNo)) {
            orderNoView.setText(order.orderNo);
            orderNoLayout.setVisibility(View.VISIBLE);
        }

        // A missing voucher class is shown as "Not Applicable" rather than left blank.
        String value = Utils.isNotEmpty(order.voucherClassName) ? order.voucherClassName : "Not Applicable";
        voucherClassAutoComplete.setText(value);

        // The custom ID row appears only when the ID is non-empty and matchFoundForCustomId
        // returns false. Otherwise the row is hidden.
        if (Utils.isNotEmpty(order.customId) && !Utils.matchFoundForCustomId(order.customId)) {
            voucherNoView.setText(order.customId);
            voucherNoLayout.setVisibility(View.VISIBLE);
            voucherNoLayout.setVisibility(View.VISIBLE);
        } else {
            voucherNoLayout.setVisibility(View.GONE);
        }

        ledgerNameTxt.setText(order.partyId);
        ledgerAccountType.setText(order.accountLedgerName);

        String costCenterName = order.costCenterName;
        if (Utils.isNotEmpty(costCenterName)) {
            costCenterListView.setVisibility(View.VISIBLE);
            costCenterListView.setText(costCenterName);
        } else {
            costCenterListView.setVisibility(View.GONE);
        }

        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.date));
        if (order.dueOn > 0) {
            dueDateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.dueOn));
        }

        // Copies the loaded values into the working fields, so later edits start from the stored
        // order and not from the defaults.
        orderDate = order.date;
        dueOn = order.dueOn;
        totalAmount = order.total;

        EntryLocation entryLocation = order.entryLocation;
        if (entryLocation != null) {
            // The stored address is preferred. Without one, the stored error warning is shown in
            // its place.
            if (Utils.isNotEmpty(entryLocation.realmGet$address())) {
                setUserDetail(order.entryLocation.realmGet$address());
            } else {
                setUserDetail(order.entryLocation.realmGet$errorWarning());
            }
            elveZaUserDetailView.setVisibility(View.VISIBLE);
        }

        elveZaItemEntryDetailView.setAdapter(order.items, realm, operation);

        checkAdditionalDetails();
    }

    /**
     * Fills party-derived fields on the order once both the order and the selected party exist.
     */
    private void setDefaultPartyData() {
        if (order != null && partyLedger != null) {
            if (partyLedger.realmGet$contact() != null) {
                order.partyAddress = partyLedger.realmGet$contact().getAddressInString();
            }

            // The master ID is preferred and the record's _id is the fallback. If both are empty,
            // the previous value is kept.
            if (Utils.isNotEmpty(partyLedger.realmGet$masterId())) {
                order.partyMasterId = partyLedger.realmGet$masterId();
            } else if (Utils.isNotEmpty(partyLedger.realmGet$_id())) {
                order.partyMasterId = partyLedger.realmGet$_id();
            }

            // An empty GSTIN leaves any earlier GST number in place.
            if (Utils.isNotEmpty(partyLedger.realmGet$partyGstIn())) {
                order.partyGstNo = partyLedger.realmGet$partyGstIn();
            }

            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))) {
                setPriceLevel();
            }

            setDueDate();

            // Warn about the credit limit and block new sales orders once the outstanding amount exceeds it
            if (partyLedger != null && DataEntrySetting.shouldRestrictOnCreditLimit(context) && "Sales Order".equalsIgnoreCase(type)) {
                // A limit of zero or below counts as no limit, so no warning is shown.
                if (partyLedger.realmGet$creditLimit() > 0) {
                    ledgerCreditLimit.setText("There is a credit limit of " + Utils.formatCommaSeparatedDecimalNumber(context, partyLedger.realmGet$creditLimit()));
                    ledgerCreditLimit.setVisibility(View.VISIBLE);

                    // Because of the "Sales Order" check above, this always resolves to
                    // "Receivable".
                    String voucherType = "Purchase Order".equalsIgnoreCase(type) ? "Payable" : "Receivable";
                    if (Utils.isNotEmpty(partyLedger.realmGet$name())) {
                        totalOutstandingAmount = OutstandingDao.getTotalOutstandingValue(context, realm,
                                companyObject.realmGet$companyId(), voucherType, partyLedger.realmGet$name());

                        // Only new orders trigger the sheet, never edits. For example, a limit of
                        // 50,000 with 62,500 outstanding shows "...is exceeded. (Current: 62,500)"
                        // with both numbers comma-formatted.
                        if ("order_add".equalsIgnoreCase(operation) && totalOutstandingAmount > partyLedger.realmGet$creditLimit() && Utils.isActivityRunning(CreateOrderActivity.this)) {
                            final FragmentManager supportFragmentManager = getSupportFragmentManager();
                            // Skipped once the state is saved, since showing the sheet then would
                            // throw.
                            if (!supportFragmentManager.isStateSaved()) {
                                final String message = "You cannot create " + type + ". The credit limit of " + partyLedger.realmGet$name() + " "
                                        + Utils.formatCommaSeparatedDecimalNumber(context, partyLedger.realmGet$creditLimit())
                                        + " is exceeded. \n(Current: " + Utils.formatCommaSeparatedDecimalNumber(context, totalOutstandingAmount) + ")";

                                final DialogFragment customizeBottomSheet = CustomizeBottomSheet.newInstance(partyLedger.realmGet$name(), message, true,
                                        true, "OK", "", true);
                                customizeBottomSheet.setCancelable(true);
                                customizeBottomSheet.show(supportFragmentManager, CreateOrderActivity.class.getName());
                            }
                        }
                    }
                }
            }
        }
    }
}
