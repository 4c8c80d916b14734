package in.elveza.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.ElveZaSelectionBottomSheet;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.CustomizeBottomSheet;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.EwayBillEntryBottomSheetFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.PosDetailsBottomSheetFragment;
import in.elveza.fragment.TransactionSuccessfulShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.PosDetailsResponse;
import in.elveza.pojo.data_entry.PosDetail;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.realm.VoucherClass;
import in.elveza.pojo.realm.VoucherType;
import in.elveza.pojo.room.InvoiceEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaItemEntryDetailView;
import in.elveza.view.ElveZaLedgerEntryView;
import in.elveza.view.ElveZaPosDetailsEntryView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomEditText;
import in.elveza.view.CustomTextView;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for entering a sales invoice. It implements the callbacks of its pickers, bottom sheets
 * and share flow. Party, voucher type, voucher class, cost center, sales account and price level
 * are chosen through autocomplete fields, and each valid pick moves focus to the next field still
 * needing input.
 */
public class CreateInvoiceActivity extends ActivityBase implements LocationReceiver.OnGetLocation, ElveZaItemEntryDetailAdapter.OrderItemClickListener, RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.CreateInvoiceCallback, ShareView.OnSharePrintClicked,
        ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener,
        OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, AddItemEntryWithTaxFragment.UpdateItemClickListener, BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener, CustomizeBottomSheet.OnButtonClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener,
        GetPaymentLinkDialog.PaymentCallBack, ElveZaAutoCompleteTextView.ItemSelectClickListener, ElveZaPosDetailsEntryView.Listener, CompoundButton.OnCheckedChangeListener, OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;
    @BindView(R.id.biz_item_list_view)
    public ElveZaItemEntryDetailView elveZaItemEntryDetailView;
    @BindView(R.id.summary_net_total)
    public CustomTextView summaryNetTotal;
    @BindView(R.id.gross_total)
    public CustomTextView grossTotalView;
    @BindView(R.id.price_level)
    public ElveZaAutoCompleteTextView priceLevelView;
    @BindView(R.id.summary_container)
    public LinearLayout summaryLayout;
    @BindView(R.id.biz_tax_ledger_view)
    public ElveZaLedgerEntryView elveZaLedgerEntryView;
    @BindView(R.id.voucher_type)
    public ElveZaAutoCompleteTextView voucherType;
    @BindView(R.id.voucher_class)
    public ElveZaAutoCompleteTextView voucherClassAutoComplete;
    @BindView(R.id.cost_center_name)
    public ElveZaAutoCompleteTextView costCenterListView;
    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;
    @BindView(R.id.sales_account)
    public ElveZaAutoCompleteTextView salesAccountType;
    @BindView(R.id.supplier_reference_invoice_number)
    public CustomEditText supplierReferenceInvoiceNumber;
    @BindView(R.id.layout_pos_details)
    public ElveZaPosDetailsEntryView elveZaPOSDetailsView;
    @BindView(R.id.make_optional)
    public CheckBox makeOptionalCheckBox;
    @BindView(R.id.optional_entry_admin)
    public RelativeLayout optionalEntryAdmin;
    @BindView(R.id.optional_entry_non_admin)
    public RelativeLayout optionalEntryNonAdmin;
    @BindView(R.id.optional_message)
    public TextView optionalMessage;

    /**
     * Cleared whenever invoice.items is cleared, so the two stay in step.
     */
    private final Map<String, List<TaxEntry>> unmodifiedTaxesMap = new HashMap<>();
    private final List<VoucherClass> voucherClasses = new ArrayList<>();
    private CompanyObject companyObject;
    private String priceLevel;
    private Realm realm;
    private double totalAmount = 0;
    private PosDetailsResponse response;
    private Customer partyLedger;
    private String paymentUrl;
    private VoucherClass voucherClass;
    private InvoiceEntry invoice = new InvoiceEntry();
    /**
     * Used as the prefix of analytics labels, e.g. "Sales Invoice".
     */
    private String type = "Sales";
    private boolean isPosEntry = false;
    private String operation;
    private String customType;
    private boolean isAdmin;
    private boolean isSavingEntry = false;
    private boolean voucherTypeSetting;
    private boolean voucherClassSetting;

    @Override
    public AutoCompleteItemDetail onItemSelect(ListAdapter aListAdapter, AutoCompleteItemDetail aItem, final int position) {
        // Changing the party when items already exist asks for confirmation first, because
        // accepting wipes every entered item and all totals.
        if (aListAdapter == ledgerNameTxt.getAdapter() && ledgerNameTxt.isSelectedItemValid()) {
            if (Utils.isNotEmpty(invoice.items)) {
                if (Utils.isActivityRunning(this)) {
                    FragmentManager fm = getSupportFragmentManager();
                    // Showing a fragment after the state is saved would throw, so the prompt is
                    // skipped instead.
                    if (!fm.isStateSaved()) {
                        ElveZaSelectionBottomSheet dialog = ElveZaSelectionBottomSheet.getInstance(getString(R.string.ledger_change_text), getString(R.string.yes).toUpperCase(), getString(R.string.no).toLowerCase());
                        dialog.setListener(new ElveZaSelectionBottomSheet.OnButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked() {
                                // Items and their cached taxes are cleared before the list is
                                // rebound and the totals are reset to zero, so nothing from the
                                // old party survives.
                                invoice.items.clear();
                                unmodifiedTaxesMap.clear();
                                elveZaItemEntryDetailView.setAdapter(invoice.items, realm, operation);
                                handleItemListUpdate();
                                setInvoiceData();
                                setView();
                                totalAmount = 0;
                                invoice.total = 0;
                                summaryLayout.setVisibility(View.GONE);
                                elveZaItemEntryDetailView.showNetAmount(false, 0);
                                summaryNetTotal.setTextAmount(0);
                                grossTotalView.setTextAmount(0);
                                clearFields();
                            }

                            @Override
                            public void onNegativeButtonClicked() {
                                // Declining puts back the previously chosen party name. If no
                                // party was set yet, the typed text stays as it is.
                                if (null != partyLedger && partyLedger.realmGet$name() != null)
                                    ledgerNameTxt.setText(partyLedger.realmGet$name());
                            }
                        });
                        dialog.show(fm, CreateInvoiceActivity.class.getName());
                    }
                }
            } else {
                // With no items entered, the party can change without a prompt.
                updatePartyLedger();
            }
        } else if (DataEntrySetting.allowVoucherType(companyObject) && aListAdapter == voucherType.getAdapter() && voucherType.isSelectedItemValid()) {
            customType = voucherType.getText();
            handlePosDetailsView(customType);
            getNumberingMethod();
            // The voucher class field appears only when both voucher type and voucher class
            // settings are on.
            if (voucherTypeSetting && voucherClassSetting) {
                ViewExtensionsKt.visible(voucherClassAutoComplete);
                getVoucherClass(customType);
            } else {
                ViewExtensionsKt.gone(voucherClassAutoComplete);
            }
            // Any class picked under the previous voucher type is dropped, so a stale class cannot
            // carry over.
            if (voucherClassSetting) {
                voucherClass = null;
                voucherClassAutoComplete.requestFocus();
            } else if (DataEntrySetting.isCostCenterEnabled(companyObject) && !costCenterListView.isSelectedItemValid()) {
                costCenterListView.requestFocus();
            } else {
                salesAccountType.requestFocus();
            }
        } else if (voucherClassSetting && aListAdapter == voucherClassAutoComplete.getAdapter() && voucherClassAutoComplete.isSelectedItemValid()) {
            String selectedVoucherClass = voucherClassAutoComplete.getText();
            voucherClass = null;
            // An empty pick or "Not Applicable" (any case) stores no class name, and voucherClass
            // stays null.
            if (!Utils.isNotEmpty(selectedVoucherClass) || "Not Applicable".equalsIgnoreCase(selectedVoucherClass)) {
                invoice.voucherClassName = null;
            } else {
                invoice.voucherClassName = selectedVoucherClass;
                // The match ignores case and the first hit wins. If nothing matches, the name is
                // still stored while voucherClass stays null.
                for (VoucherClass vc : voucherClasses) {
                    if (vc != null && vc.realmGet$name() != null && selectedVoucherClass.equalsIgnoreCase(vc.realmGet$name())) {
                        voucherClass = vc;
                        break;
                    }
                }
            }
        } else if (DataEntrySetting.isCostCenterEnabled(companyObject) && aListAdapter == costCenterListView.getAdapter() && costCenterListView.isSelectedItemValid()) {
            if (null != salesAccountType && !salesAccountType.isSelectedItemValid()) {
                salesAccountType.requestFocus();
            } else {
                priceLevelView.requestFocus();
            }
        } else if (aListAdapter == salesAccountType.getAdapter() && null != salesAccountType && salesAccountType.isSelectedItemValid()) {
            Utils.logAccountLedgerEvent(type + " Invoice", salesAccountType.getText());
            if (null != supplierReferenceInvoiceNumber && supplierReferenceInvoiceNumber.getVisibility() == View.VISIBLE) {
                supplierReferenceInvoiceNumber.requestFocus();
            } else if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && !priceLevelView.isSelectedItemValid()) {
                priceLevelView.requestFocus();
            } else {
                elveZaLedgerEntryView.requestFocus();
            }
        } else if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && aListAdapter == priceLevelView.getAdapter() && priceLevelView.isSelectedItemValid()) {
            priceLevel = priceLevelView.getText();
            invoice.priceLevel = priceLevel;
            elveZaLedgerEntryView.requestFocus();
        }
        // Always returns null.
        return null;
    }

    @Override
    public void SuccessFetchPayment(String link) {
        this.paymentUrl = link;
        shareAsync();
    }

    private void handlePosDetailsView(final String type) {
        VoucherType voucherTypeObject = VoucherTypeDao.getVoucherTypeByName(realm, type);
        if (voucherTypeObject != null) {
            // A voucher type flagged for POS invoices turns on the payment details section. An
            // unknown type name counts as non-POS.
            isPosEntry = voucherTypeObject.realmGet$useForPosInvoice();
        } else {
            isPosEntry = false;
        }

        if (isPosEntry) {
            elveZaPOSDetailsView.setVisibility(View.VISIBLE);
            elveZaPOSDetailsView.setListener(this);
        } else {
            elveZaPOSDetailsView.setVisibility(View.GONE);
            // Clearing the listener keeps the hidden view from calling back into this screen.
            elveZaPOSDetailsView.setListener(null);
        }
    }


    private boolean getIsMultiPaymentMode() {
        // Stored per company under "<companyId>_is_payment_multi_mode". It defaults to false when
        // unset.
        return LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_is_payment_multi_mode", false);
    }

    @Override
    public void FailedFetchPayment(boolean isShare) {
        // On failure the link becomes an empty string rather than null. Sharing goes ahead only
        // when this call came from a share request.
        this.paymentUrl = "";
        if (isShare)
            shareAsync();
    }

    @Override
    public void shareClick() {
        Analytics.logEvent("ShareEntry", "Type", type + " Invoice");
        performShareOperation();
    }

    @Override
    public void onDismiss() {
        Analytics.logEvent("NoThanksEntry", "Type", type + " Invoice");
        closeProgressAndFinish();
    }

    @Override
    public void onAddEditClick() {
        if (Utils.isActivityRunning(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                // Payment entry needs a positive total. Zero or a negative total only shows a
                // toast.
                if (totalAmount > 0) {
                    Analytics.logEvent("AddPayment", "Type", type + " Invoice");
                    boolean isMultiPaymentMode = getIsMultiPaymentMode();
                    // The last saved response is passed back in, so reopening the sheet starts
                    // from the earlier entries.
                    PosDetailsBottomSheetFragment fragment = PosDetailsBottomSheetFragment.newInstance(totalAmount, isMultiPaymentMode, response);
                    fragment.setListener(posDetailsResponse -> {
                        // Kept for the next time the sheet opens.
                        this.response = posDetailsResponse;
                        // Built in the fixed order cash, cheque, card, skipping absent modes. If
                        // none is present, an empty list is shown.
                        List<PosDetail> details = new ArrayList<>();
                        PosDetail cash = posDetailsResponse.getCash();
                        if (cash != null) details.add(cash);
                        PosDetail cheque = posDetailsResponse.getCheque();
                        if (cheque != null) details.add(cheque);
                        PosDetail card = posDetailsResponse.getCard();
                        if (card != null) details.add(card);
                        elveZaPOSDetailsView.updatePOSDetailList(details);
                        Analytics.logEvent("PaymentSaved", "Type", type + " Invoice");
                    });
                    fragment.show(fragmentManager, getClass().getSimpleName());
                } else {
                    Toast.makeText(context, "Amount should be greater than 0", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private void showProgressBar() {
        // The flag is set even when the progress bar is absent, so saving state does not depend on
        // the view.
        isSavingEntry = true;
        if (null != bizProgressBar) {
            bizProgressBar.setMessage("Processing invoice. Please wait...");
            bizProgressBar.show();
        }
    }

    private void hideProgressBar() {
        isSavingEntry = false;
        if (null != bizProgressBar)
            bizProgressBar.hide();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // For non-admins the checkbox never changes the invoice.
        if (isAdmin) {
            invoice.isOptional = isChecked;
            Utils.logOptionalEntriesEvent("OptionalEntry", type, isChecked);
        }
    }

    @Override
    public void onOptionalEntrySettingUpdate(CompanyObject companyObject) {
        // An invoice being updated keeps its own optional flag. Only new entries take the company
        // default.
        if (companyObject != null && !"invoice_update".equalsIgnoreCase(operation)) {
            invoice.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
            if (isAdmin) {
                // The listener is attached before setChecked, so a state change here also runs
                // onCheckedChanged and logs the event.
                makeOptionalCheckBox.setOnCheckedChangeListener(this);
                makeOptionalCheckBox.setChecked(invoice.isOptional);
                optionalEntryAdmin.setVisibility(View.VISIBLE);
                optionalEntryNonAdmin.setVisibility(View.GONE);
            } else {
                // Non-admins see only a message saying whether the entry will be optional or
                // regular.
                optionalMessage.setText(getString(invoice.isOptional ? R.string.text_optional_entry : R.string.text_regular_entry));
                optionalEntryAdmin.setVisibility(View.GONE);
                optionalEntryNonAdmin.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public ShareRequest onCsvClicked() {
        // Always returns null.
        return null;
    }
}
