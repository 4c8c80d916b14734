package in.elveza.activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.dao.CustomerDao;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.ElveZaSelectionBottomSheet;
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
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.OrderSettings;
import in.elveza.pojo.realm.VoucherClass;
import in.elveza.pojo.room.OrderEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaLedgerEntryView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomEditText;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.List;

public class CreateOrderActivity extends ActivityBase implements ElveZaItemEntryDetailAdapter.OrderItemClickListener, RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.UploadOrderEntriesCallback, ShareView.OnSharePrintClicked, LocationReceiver.OnGetLocation, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, CustomizeBottomSheet.OnButtonClickListener, AddItemEntryWithTaxFragment.UpdateItemClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener, ElveZaAutoCompleteTextView.ItemSelectClickListener, CompoundButton.OnCheckedChangeListener, OptionalEntrySettingBottomSheet.OptionalEntrySettingListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener, OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener {
    @BindView(R.id.biz_tax_ledger_view)
    public ElveZaLedgerEntryView elveZaLedgerEntryView;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;
    @BindView(R.id.cost_center_name)
    public ElveZaAutoCompleteTextView costCenterListView;
    @BindView(R.id.account_ledger)
    public ElveZaAutoCompleteTextView ledgerAccountType;
    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;
    @BindView(R.id.make_optional)
    public CheckBox makeOptionalCheckBox;
    @BindView(R.id.optional_entry_admin)
    public RelativeLayout optionalEntryAdmin;
    @BindView(R.id.optional_entry_non_admin)
    public RelativeLayout optionalEntryNonAdmin;
    @BindView(R.id.optional_message)
    public TextView optionalMessage;
    @BindView(R.id.order_no)
    public EditText orderNoView;
    @BindView(R.id.price_level)
    public ElveZaAutoCompleteTextView priceLevelView;
    @BindView(R.id.voucher_class)
    public ElveZaAutoCompleteTextView voucherClassAutoComplete;
    @BindView(R.id.voucher_no)
    public CustomEditText voucherNoView;
    @BindView(R.id.voucher_type)
    public ElveZaAutoCompleteTextView voucherType;
    private Customer partyLedger;
    private Realm realm;
    private OrderEntry order = new OrderEntry();
    private boolean addAccountLedgerName;
    private String priceLevel, operation, type = "Sales Order", customType;
    private List<String> customerNames = new ArrayList<>();
    private boolean voucherClassSetting, voucherTypeSetting;
    private List<VoucherClass> voucherClasses;
    private CompanyObject companyObject;
    private VoucherClass voucherClass;
    private boolean isAdmin;
    private boolean isSavingEntry = false;

    @Override
    public AutoCompleteItemDetail onItemSelect(ListAdapter listAdapter, final AutoCompleteItemDetail selectedObj, final int position) {
        // Changing the party ledger once items exist needs confirmation. With no items it is
        // applied at once; otherwise "yes" clears the fields and "no" puts the previous party name
        // back.
        if (listAdapter == ledgerNameTxt.getAdapter() && ledgerNameTxt.isSelectedItemValid()) {
            if (!Utils.isNotEmpty(order.items)) {
                updatePartyLedger();
            } else if (Utils.isActivityRunning(this)) {
                final FragmentManager supportFragmentManager = getSupportFragmentManager();
                // Showing a fragment after the state is saved throws an IllegalStateException, so
                // the prompt is skipped instead and the new selection stays in the field.
                if (!supportFragmentManager.isStateSaved()) {
                    final ElveZaSelectionBottomSheet instance = ElveZaSelectionBottomSheet.getInstance(getString(R.string.ledger_change_text), getString(R.string.yes).toUpperCase(), getString(R.string.no).toLowerCase());
                    instance.setListener(new ElveZaSelectionBottomSheet.OnButtonClickListener() {
                        @Override
                        public void onPositiveButtonClicked() {
                            clearFields();
                        }

                        @Override
                        public void onNegativeButtonClicked() {
                            // If no party was chosen before, the field is left holding the new
                            // text.
                            if (partyLedger != null && partyLedger.realmGet$name() != null) {
                                ledgerNameTxt.setText(partyLedger.realmGet$name());
                            }
                        }
                    });
                    instance.show(supportFragmentManager, CreateOrderActivity.class.getName());
                }
            }
        } else if (DataEntrySetting.allowVoucherType(companyObject) && listAdapter == voucherType.getAdapter() && voucherType.isSelectedItemValid()) {
            customType = voucherType.getText();
            getNumberingMethod();
            if (voucherTypeSetting && voucherClassSetting) {
                ViewExtensionsKt.visible(voucherClassAutoComplete);
                getVoucherClass(customType);
            } else {
                ViewExtensionsKt.gone(voucherClassAutoComplete);
            }
            // Any class chosen for the previous voucher type is dropped, so a stale class is never
            // kept with the new type.
            if (voucherClassSetting) {
                this.voucherClass = null;
                voucherClassAutoComplete.requestFocus();
            } else {
                if (DataEntrySetting.isCostCenterEnabled(companyObject) && !costCenterListView.isSelectedItemValid()) {
                    costCenterListView.requestFocus();
                } else {
                    this.ledgerAccountType.requestFocus();
                }
            }
        } else if (voucherClassSetting && listAdapter == voucherClassAutoComplete.getAdapter() && voucherClassAutoComplete.isSelectedItemValid()) {
            String selectedVoucherClass = voucherClassAutoComplete.getText();
            voucherClass = null;
            // An empty choice or "Not Applicable" (any case) clears the class name, and
            // voucherClass stays null.
            if (Utils.isNotEmpty(selectedVoucherClass) && !"Not Applicable".equalsIgnoreCase(selectedVoucherClass)) {
                order.voucherClassName = selectedVoucherClass;
                // The match ignores case and the first match wins. If nothing matches, the name is
                // still stored but voucherClass stays null. voucherClasses must be non-null on
                // this path, or the loop throws.
                for (VoucherClass vc : voucherClasses) {
                    if (vc != null) {
                        String name = vc.realmGet$name();
                        if (name != null && selectedVoucherClass.equalsIgnoreCase(name)) {
                            voucherClass = vc;
                            break;
                        }
                    }
                }
            } else {
                order.voucherClassName = null;
            }
        } else if (DataEntrySetting.isCostCenterEnabled(companyObject) && listAdapter == costCenterListView.getAdapter() && costCenterListView.isSelectedItemValid()) {
            // Focus moves to the next empty field. The account ledger comes first when it is
            // required and not yet valid, then the price level in "Price List" mode.
            if (addAccountLedgerName && ledgerAccountType != null && !ledgerAccountType.isSelectedItemValid()) {
                ledgerAccountType.requestFocus();
            } else {
                if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))) {
                    priceLevelView.requestFocus();
                }
            }
        } else if (listAdapter == ledgerAccountType.getAdapter() && ledgerAccountType != null && ledgerAccountType.isSelectedItemValid()) {
            Utils.logAccountLedgerEvent(type, ledgerAccountType.getText());
            // The focus order after an account ledger is chosen: order number if enabled, then
            // voucher number if editable, then price level or the item entry view.
            if (OrderSettings.isOrderNumberEnabled(companyObject)) {
                setFocus(orderNoView);
            } else if (voucherNoView.isEnabled()) {
                setFocus(voucherNoView);
            } else {
                if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))) {
                    priceLevelView.requestFocus();
                } else {
                    elveZaLedgerEntryView.requestFocus();
                }
            }
        } else {
            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && listAdapter == priceLevelView.getAdapter() && priceLevelView.isSelectedItemValid()) {
                this.priceLevel = priceLevelView.getText();
                order.priceLevel = priceLevel;
                elveZaLedgerEntryView.requestFocus();
            }
        }
        // Callers always get null from this method.
        return null;
    }

    private void showProgressBar(String message) {
        // The flag is set even when the progress bar view is missing, so saving state does not
        // depend on the view being bound.
        isSavingEntry = true;
        if (bizProgressBar != null) {
            bizProgressBar.setMessage(message);
            bizProgressBar.show();
        }
    }


    private void hideProgressBar() {
        isSavingEntry = false;
        if (bizProgressBar != null) {
            bizProgressBar.hide();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only admins can change the optional flag. Non-admins keep the value set from the company
        // setting.
        if (isAdmin) {
            order.isOptional = isChecked;
            Utils.logOptionalEntriesEvent("OptionalEntry", type, isChecked);
        }
    }

    @Override
    public void onOptionalEntrySettingUpdate(CompanyObject companyObject) {
        // When an order is being updated, its stored optional flag and the views are left as they
        // are.
        if (companyObject != null && !"order_update".equalsIgnoreCase(operation)) {
            order.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
            if (isAdmin) {
                // The listener is attached before setChecked. If the checked state actually
                // changes, onCheckedChanged runs and logs the event with the same value.
                makeOptionalCheckBox.setOnCheckedChangeListener(this);
                makeOptionalCheckBox.setChecked(order.isOptional);
                optionalEntryAdmin.setVisibility(View.VISIBLE);
                optionalEntryNonAdmin.setVisibility(View.GONE);
            } else {
                optionalMessage.setText(getString(order.isOptional ? R.string.text_optional_entry : R.string.text_regular_entry));
                optionalEntryAdmin.setVisibility(View.GONE);
                optionalEntryNonAdmin.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setAdapterData(final ArrayList<AutoCompleteItemDetail> newLedgerList) {
        final List<String> bankCashGroups = Customer.getBankCashGroups(isAdmin);
        // Bank/cash ledgers and "Branch / Divisions" ledgers are added to the caller's list in
        // place.
        bankCashGroups.add("Branch / Divisions");
        final List<Customer> byGroupList = CustomerDao.getByGroupList(realm, bankCashGroups);
        if (Utils.isNotEmpty(byGroupList)) {
            for (Customer customer : byGroupList) {
                // customerNames lasts across calls, so a name already listed is never added twice,
                // even over repeated calls.
                if (customer != null && !customerNames.contains(customer.realmGet$name())) {
                    newLedgerList.add(setLedgerData(customer));
                    customerNames.add(customer.realmGet$name());
                }
            }
        }

        // A party id set on the order that is not among the known names is flagged, and focus
        // moves to the party field.
        if (order != null && Utils.isNotEmpty(customerNames)) {
            String customerName = order.partyId;
            if (Utils.isNotEmpty(customerName) && !customerNames.contains(customerName)) {
                ledgerNameTxt.setErrorMessage("Select a valid customer from the list");
                ledgerNameTxt.requestFocus();
            }
        }
        ledgerNameTxt.setAdapter(newLedgerList, -1);
        ledgerNameTxt.setItemClickListener(CreateOrderActivity.this);
    }

    @Override
    public ShareRequest onCsvClicked() {
        return null;
    }

    @Override
    public void onCancelButtonClicked() {
    }
}
