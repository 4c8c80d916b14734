package in.elveza.activity;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CostCentreDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.enums.Status;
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
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.User;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.PosDetail;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.CostCentre;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Price;
import in.elveza.pojo.realm.SortChangeEntryKt;
import in.elveza.pojo.room.InvoiceEntry;
import in.elveza.presenters.DataEntryPresenter;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.BadgeDrawable;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaItemEntryDetailView;
import in.elveza.view.ElveZaPosDetailsEntryView;
import in.elveza.view.ElveZaUserDetailView;
import in.elveza.view.CustomEditText;
import in.elveza.view.CustomTextView;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Screen for creating an invoice, or showing an existing one when operation is "invoice_update".
 * Most branches below switch on that string.
 */
public class CreateInvoiceActivity extends ActivityBase implements LocationReceiver.OnGetLocation,
        ElveZaItemEntryDetailAdapter.OrderItemClickListener,
        RealmChangeListener<RealmResults<Customer>>,
        ElveZaServicev2.CreateInvoiceCallback, ShareView.OnSharePrintClicked,
        ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener,
        EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener, OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, AddItemEntryWithTaxFragment.UpdateItemClickListener, BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener, CustomizeBottomSheet.OnButtonClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener,
        GetPaymentLinkDialog.PaymentCallBack, ElveZaAutoCompleteTextView.ItemSelectClickListener, ElveZaPosDetailsEntryView.Listener, CompoundButton.OnCheckedChangeListener, OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {

    @BindView(R.id.summary_container)
    public LinearLayout summaryLayout;
    @BindView(R.id.biz_item_list_view)
    public ElveZaItemEntryDetailView elveZaItemEntryDetailView;

    @BindView(R.id.save)
    public MaterialButton save;
    @BindView(R.id.voucher_type)
    public ElveZaAutoCompleteTextView voucherType;
    @BindView(R.id.voucher_no)
    public CustomEditText voucherNoView;
    @BindView(R.id.voucher_class)
    public ElveZaAutoCompleteTextView voucherClassAutoComplete;
    @BindView(R.id.voucher_no_layout)
    public RelativeLayout voucherNoLayout;
    @BindView(R.id.supplier_reference_layout)
    public RelativeLayout supplierReferenceLayout;
    @BindView(R.id.supplier_reference_invoice_number)
    public CustomEditText supplierReferenceInvoiceNumber;
    @BindView(R.id.supplier_reference_invoice_number_layout)
    public TextInputLayout supplierReferenceInvoiceNumberLayout;

    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;
    @BindView(R.id.cost_center_name)
    public ElveZaAutoCompleteTextView costCenterListView;
    @BindView(R.id.sales_account)
    public ElveZaAutoCompleteTextView salesAccountType;

    @BindView(R.id.date_txt)
    public EditText dateText;

    @BindView(R.id.add_narration)
    public EditText narrationInputView;
    @BindView(R.id.vat_round_off_layout)
    public LinearLayout vatRoundOffLayout;
    @BindView(R.id.summary_net_total)
    public CustomTextView summaryNetTotal;
    @BindView(R.id.gross_total)
    public CustomTextView grossTotalView;
    @BindView(R.id.root_layout)
    public LinearLayout rootLayout;
    @BindView(R.id.layout_pos_details)
    public ElveZaPosDetailsEntryView elveZaPOSDetailsView;

    @BindView(R.id.detail_layout)
    public ElveZaUserDetailView elveZaUserDetailView;
    @BindView(R.id.comments_layout)
    public LinearLayout commentsLayout;

    @BindView(R.id.price_level)
    public ElveZaAutoCompleteTextView priceLevelView;

    private final List<String> salesPurchaseAccountsList = new ArrayList<>();
    private final List<String> customerNames = new ArrayList<>();
    private final List<String> voucherTypeList = new ArrayList<>();

    private double totalAmount = 0d, netAmount = 0d;
    private long invoiceDate = System.currentTimeMillis();

    private InvoiceEntry invoice = new InvoiceEntry();
    private Customer partyLedger;
    private User currentUser;
    private CompanyObject companyObject;

    private String operation, priceLevel;
    private ShareView dialogFrag;
    private Realm realm;

    private boolean allowBackPress = true;
    private boolean isAdmin;
    private String type = "Sales";
    private boolean isSavingEntry = false;
    private boolean voucherTypeSetting, voucherClassSetting;
    private boolean shouldFetchLocation = true;

    /**
     * Order matters: the voucher type list is bound before the POS view reads voucherType's text,
     * and setView runs before the item adapter is set.
     */
    private void showData() {
        if (voucherTypeSetting) {
            formatVoucherTypeList();
            setAdapter(voucherTypeList, voucherType, 0);
            if (Utils.isNotEmpty(voucherTypeList)) {
                checkAndEnabledVoucherNo(false);
            }
            handlePosDetailsView(voucherType.getText());
        } else {
            voucherType.setVisibility(View.GONE);
            handlePosDetailsView(null);
        }
        if (voucherTypeSetting && voucherClassSetting) {
            ViewExtensionsKt.visible(voucherClassAutoComplete);
            // An existing invoice already carries its voucher class, so the classes are fetched
            // only for a new entry.
            if (!"invoice_update".equalsIgnoreCase(operation)) {
                getVoucherClass(voucherType.getText());
            }
        } else {
            ViewExtensionsKt.gone(voucherClassAutoComplete);
        }
        getNumberingMethod();
        // A party id passed in the intent overrides the invoice's own partyId. The price level
        // list is only loaded when item rates come from a price list.
        final String partyId = getIntent().getStringExtra("partyId");
        SearchRequest searchRequest = new SearchRequest();
        if (Utils.isNotEmpty(partyId)) {
            invoice.partyId = partyId;
            searchRequest.partyId = partyId;
            ledgerNameTxt.setText(partyId);
            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))) {
                setPriceLevel();
            }
        } else {
            searchRequest.partyId = invoice.partyId;
        }
        partyLedger = CustomerDao.getByName(realm, searchRequest);
        if (partyLedger != null) {
            setDefaultPartyData();
        }
        priceLevel = invoice.priceLevel;
        if (Utils.isNotEmpty(priceLevel)) {
            priceLevelView.setText(priceLevel);
        }

        setView();
        elveZaItemEntryDetailView.setAdapter(invoice.items, realm, operation);
        // Existing invoices show POS details only if they have some. Without them the view is
        // hidden and its listener removed.
        if ("invoice_update".equalsIgnoreCase(operation)) {
            List<PosDetail> posDetails = invoice.posDetails;
            if (Utils.isNotEmpty(posDetails)) {
                elveZaPOSDetailsView.setVisibility(View.VISIBLE);
                elveZaPOSDetailsView.setListener(this);
                elveZaPOSDetailsView.updatePOSDetailList(posDetails);
            } else {
                elveZaPOSDetailsView.setVisibility(View.GONE);
                elveZaPOSDetailsView.setListener(null);
            }
            checkAdditionalDetails();
        }
        Analytics.logEvent("data_entry", "Type", type);
        checkForOptionalEntry();
    }

    private void checkForOptionalEntry() {
        // The flag key is scoped by company id, and it is read once here, before the observer
        // fires.
        boolean optionalEntrySettingsSaved = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_is_optional_entry_setting_saved", false);
        if (!"invoice_update".equalsIgnoreCase(operation)) {
            DataEntryPresenter dataEntryPresenter = new DataEntryPresenter(context, companyObject.realmGet$companyId());
            // The observer is tied to this activity's lifecycle, so callbacks stop after it is
            // destroyed. The root layout becomes visible only once the count loads successfully.
            // Until then, and on any non-success status, it keeps whatever visibility it had.
            dataEntryPresenter.getVoucherCreatedCount(currentUser.id).observe(this, resource -> {
                if (resource.getStatus() == Status.SUCCESS) {
                    int voucherCreatedCount = 0;
                    if (resource.getData() != null) {
                        voucherCreatedCount = resource.getData().intValue();
                    }
                    invoice.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
                    rootLayout.setVisibility(View.VISIBLE);
                    // The optional-entry sheet opens only for a user with no vouchers created and
                    // only if the per-company settings flag was never saved. Non-admins get the
                    // "know more" variant.
                    if (voucherCreatedCount == 0 && !optionalEntrySettingsSaved) {
                        openOptionalSettingBottomSheet(!isAdmin);
                    }
                }
            });
        } else {
            // Update mode hides the root layout without querying the voucher count.
            rootLayout.setVisibility(View.GONE);
        }
    }

    private void openOptionalSettingBottomSheet(boolean showKnowMoreData) {
        if (!Utils.isActivityRunning(this))
            return;
        // Showing a dialog fragment after the activity state is saved throws
        // IllegalStateException, so the sheet is skipped in that case rather than shown.
        if (getSupportFragmentManager().isStateSaved())
            return;

        OptionalEntrySettingBottomSheet bottomSheet = OptionalEntrySettingBottomSheet.getInstance(showKnowMoreData);
        // The listener is attached after show(). The sheet therefore must not call back before its
        // view is created.
        bottomSheet.show(getSupportFragmentManager(), CreateInvoiceActivity.class.getName());
        bottomSheet.setListener(this);
    }

    /**
     * With an empty collection the adapter and visibility are left unchanged, but the click
     * listener is still attached.
     */
    private void setAdapter(final Collection<String> autocompleteItems, final ElveZaAutoCompleteTextView autoCompleteTextView, final int selectedPosition) {
        if (Utils.isNotEmpty(autocompleteItems)) {
            ArrayList<AutoCompleteItemDetail> items = new ArrayList<>();
            for (final String itemName : autocompleteItems) {
                AutoCompleteItemDetail itemDetail = new AutoCompleteItemDetail();
                itemDetail.name = itemName;
                items.add(itemDetail);
            }
            autoCompleteTextView.setAdapter(items, selectedPosition);
            autoCompleteTextView.setVisibility(View.VISIBLE);
        }
        autoCompleteTextView.setItemClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Update mode offers share instead of settings and hides the save button. An existing
        // invoice is read-only here.
        if ("invoice_update".equalsIgnoreCase(operation)) {
            getMenuInflater().inflate(R.menu.menu_share, menu);
            LayerDrawable icon = (LayerDrawable) menu.findItem(R.id.menu_share).getIcon();
            BadgeDrawable.showBadge(this, icon, BadgeDrawable.CREATE_INVOICE_ACTIVITY_SHARE_ICON, true);
            if ("invoice_update".equalsIgnoreCase(operation)) {
                save.setVisibility(View.GONE);
            } else {
                save.setVisibility(View.VISIBLE);
            }
        } else {
            getMenuInflater().inflate(R.menu.menu_settings, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_setting:
                Analytics.logEvent("EntrySettings", "Type", type + " Invoice");
                intentToSettingScreen();
                return true;
            case R.id.menu_share:
                performShareOperation();
                return true;
            default:
                // Unhandled items are consumed here and never reach the superclass.
                return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location, settings and visibility are refreshed only when creating an invoice. Viewing
        // an existing one ("invoice_update") does none of this, and nothing runs when Google Play
        // services are unavailable.
        if (!"invoice_update".equalsIgnoreCase(operation)) {
            if (UIUtils.isGooglePlayAvailable(context)) {
                // The current company is reloaded on each resume so that changes made in the
                // settings screen are picked up. If there is none, the user is sent back to
                // company selection.
                companyObject = CompanyObject.getCurrCompany(context);
                if (companyObject != null) {
                    CompanySetting settings = companyObject.realmGet$companySettings();
                    // shouldFetchLocation limits the location request to the first qualifying
                    // resume of this activity instance. Later resumes hide the user detail view
                    // instead.
                    if (settings != null && settings.realmGet$captureLocation() && shouldFetchLocation) {
                        getLocation();
                        shouldFetchLocation = false;
                    } else {
                        elveZaUserDetailView.setVisibility(View.GONE);
                    }
                    handleVisibilityBasedOnSettings();
                } else {
                    Utils.resetToCompanyScreen(this);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The Realm instance is closed before the superclass teardown. Realm-backed results used
        // by this screen are invalid after this point.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While an entry is being saved, back is ignored entirely. Otherwise it leaves directly or
        // asks for confirmation, depending on allowBackPress.
        if (!isSavingEntry) {
            if (allowBackPress) {
                super.onBackPressed();
                finishActivity();
            } else {
                askConfirmation();
            }
        }
    }

    private boolean checkIfCreditDebitNoteVoucher() {
        // A voucher counts as a credit or debit note when its custom type is one of the types
        // whose parent is "Credit Note" or "Debit Note".
        List<String> voucherTypesListByParentName = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"));
        boolean isCreditNoteVoucher = voucherTypesListByParentName.contains(invoice.customType);

        voucherTypesListByParentName = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
        boolean isDebitNoteVoucher = voucherTypesListByParentName.contains(invoice.customType);

        return isDebitNoteVoucher || isCreditNoteVoucher;
    }

    private void performShareOperation() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        List<String> shareOptions = new ArrayList<>();
        shareOptions.add(Constants.PDF);
        shareOptions.add(Constants.TEXT);
        dialogFrag = ShareView.newInstance(shareOptions);
        dialogFrag.setListeners(this, this);
        dialogFrag.setVoucherType(type + " Invoice");
        dialogFrag.show(ft, "dialog");
    }


    private void finishActivity() {
        finish();
    }

    public void intentToSettingScreen() {
        startActivity(new Intent(context, DataEntrySettingActivity.class));
    }


    private void setPriceLevel() {
        // Price lists are looked up by the ledger name currently typed, and they are shown only
        // for Sales invoices.
        Set<String> priceList = Price.getPriceListForCustomer(context, companyObject.realmGet$companyId(), realm, ledgerNameTxt.getText());
        if (Utils.isNotEmpty(priceList) && "Sales".equalsIgnoreCase(type)) {
            setAdapter(priceList, priceLevelView, 0);
        } else {
            priceLevelView.setVisibility(View.GONE);
        }
    }

    /**
     * Set common view in case of create and edit
     **/
    private void setView() {
        // Charge rows are appended below, so the container is cleared first to keep a repeated
        // setView from showing each charge twice.
        if (vatRoundOffLayout != null) vatRoundOffLayout.removeAllViews();

        if (DataEntrySetting.isCostCenterEnabled(companyObject)) {
            final RealmResults<CostCentre> results = CostCentreDao.getCostCentersForVoucherEntry(realm);
            if (Utils.isNotEmpty(results)) {
                ArrayList<AutoCompleteItemDetail> newLedgerList = new ArrayList<>();

                for (CostCentre costCentre : results) {
                    // Null cost centres are skipped. The item click listener is attached only when
                    // at least one cost centre exists.
                    if (costCentre != null) {
                        AutoCompleteItemDetail itemDetail = new AutoCompleteItemDetail();
                        itemDetail.name = costCentre.realmGet$name();
                        newLedgerList.add(itemDetail);
                    }
                    costCenterListView.setAdapter(newLedgerList, -1);
                }
                costCenterListView.setItemClickListener(this);
            }
        }

        salesAccountType.setHint(type + " Account Ledger Name");

        // Any type other than "Purchase" uses the "Sales Accounts" group.
        String accountGroupName = "Purchase".equalsIgnoreCase(type) ? "Purchase Accounts" : "Sales Accounts";
        List<Customer> salesPurchaseAccounts = CustomerDao.getByGroupList(realm, Collections.singletonList(accountGroupName));
        if (Utils.isNotEmpty(salesPurchaseAccounts)) {
            // The list is cleared only when accounts were found. With none found, the previous
            // names stay and are rebound below.
            salesPurchaseAccountsList.clear();
            for (Customer customer : salesPurchaseAccounts) {
                if (Utils.isNotEmpty(customer.realmGet$name())) {
                    salesPurchaseAccountsList.add(customer.realmGet$name());
                }
            }
        }
        setAdapter(salesPurchaseAccountsList, salesAccountType, -1);

        StringBuilder string = new StringBuilder();
        if (Utils.isNotEmpty(invoice.narration)) {
            string.append(invoice.narration);
        }
        if (Utils.isNotEmpty(string.toString())) {
            commentsLayout.setVisibility(View.VISIBLE);
            narrationInputView.setText(string.toString());
        } else if ("invoice_update".equalsIgnoreCase(operation)) {
            commentsLayout.setVisibility(View.GONE);
        }
        // The net amount is rebuilt from scratch as the sum of item amounts only, with charges not
        // included. For example, items of 100.0 and 250.5 give 350.5.
        netAmount = 0d;
        Double itemAmount;
        if (Utils.isNotEmpty(invoice.items) && Utils.isNotEmpty(invoice.items)) {
            for (ItemEntry item : invoice.items) {
                itemAmount = item.realmGet$amount();
                netAmount += itemAmount;
            }
        }
        // Charges are shown in sorted order, one row per charge with its type and tax amount.
        List<ChargeEntry> chargesList = SortChangeEntryKt.getSortedChargeList(invoice.charges);
        String key;
        if (Utils.isNotEmpty(chargesList)) {
            for (final ChargeEntry charge : chargesList) {
                View billDetail = getLayoutInflater().inflate(R.layout.view_bill_detail, null, false);
                TextView billName = (TextView) billDetail.findViewById(R.id.bill_name);
                CustomTextView billAmount = (CustomTextView) billDetail.findViewById(R.id.bill_amount);

                key = charge.realmGet$type();
                billName.setText(key);
                billAmount.setTextAmount(charge.realmGet$taxAmount());
                vatRoundOffLayout.addView(billDetail);
            }
        }
        summaryLayout.setVisibility(View.VISIBLE);
        elveZaItemEntryDetailView.showNetAmount(true, netAmount);
        summaryNetTotal.setTextAmount(netAmount);
        // totalAmount is only loaded from the stored invoice in setPrimaryData. Without that call
        // it is still 0, and invoice.total is overwritten with 0.
        invoice.total = totalAmount;
        grossTotalView.setTextAmount(totalAmount);
    }

    private void setPrimaryData() {
        // The stored voucher number is shown only when it is non-empty and
        // Utils.matchFoundForCustomId rejects it. Otherwise the row is hidden.
        if (Utils.isNotEmpty(invoice.customId) && !Utils.matchFoundForCustomId(invoice.customId)) {
            voucherNoView.setText(invoice.customId);
            voucherNoLayout.setVisibility(View.VISIBLE);
        } else {
            voucherNoLayout.setVisibility(View.GONE);
        }
        // An empty voucher class displays as "Not Applicable".
        String voucherClassName = Utils.isNotEmpty(invoice.voucherClassName) ? invoice.voucherClassName : "Not Applicable";
        voucherClassAutoComplete.setText(voucherClassName);

        String strReferenceNumber = invoice.referenceNumber;
        if (Utils.isNotEmpty(strReferenceNumber)) {
            supplierReferenceLayout.setVisibility(View.VISIBLE);
            supplierReferenceInvoiceNumberLayout.setHint(getReferenceInvoiceNumberHint());
            supplierReferenceInvoiceNumber.setText(strReferenceNumber);
        } else {
            supplierReferenceLayout.setVisibility(View.GONE);
        }

        ledgerNameTxt.setText(invoice.partyId);

        String costCentreName = invoice.costCenterName;
        if (Utils.isNotEmpty(costCentreName)) {
            costCenterListView.setVisibility(View.VISIBLE);
            costCenterListView.setText(costCentreName);
        } else {
            costCenterListView.setVisibility(View.GONE);
        }

        salesAccountType.setText(invoice.accountLedgerName);

        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.date));
        // The date and total come from the stored invoice. setView later writes totalAmount back
        // into invoice.total.
        invoiceDate = invoice.date;
        totalAmount = invoice.total;

        EntryLocation entryLocation = invoice.entryLocation;
        if (entryLocation != null) {
            // The captured address is preferred, and the stored error warning is shown when no
            // address was resolved.
            if (Utils.isNotEmpty(entryLocation.realmGet$address())) {
                setUserDetail(invoice.entryLocation.realmGet$address());
            } else {
                setUserDetail(invoice.entryLocation.realmGet$errorWarning());
            }
        }
    }

    private void setUserDetail(final String location) {
        // The invoice's creator and the current user are both passed, together with whether this
        // is an existing invoice.
        Utils.setUserDetail(invoice.userName, currentUser.userName, "invoice_update".equalsIgnoreCase(operation), location, elveZaUserDetailView);
    }

    private String getReferenceInvoiceNumberHint() {
        // Purchase invoices label the reference as the supplier's invoice number, and all other
        // types use a generic label.
        return "Purchase".equalsIgnoreCase(type) ? "Supplier's Invoice No." : "Reference No.";
    }

    @Override
    public void onChange(RealmResults<Customer> results) {
        // The names are cleared on every change. An empty result therefore leaves customerNames
        // empty, but the autocomplete keeps its previous data because setAdapterData is not
        // called.
        customerNames.clear();
        if (Utils.isNotEmpty(results)) {
            ArrayList<AutoCompleteItemDetail> newLedgerList = new ArrayList<>();
            for (Customer ledger : results) {
                if (ledger != null) {
                    newLedgerList.add(setLedgerData(ledger));
                    customerNames.add(ledger.realmGet$name());
                }
            }
            setAdapterData(newLedgerList);
        }
    }

}
