package in.elveza.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.dao.CustomerDao;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.ElveZaSelectionBottomSheet;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.EwayBillEntryBottomSheetFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.TransactionSuccessfulShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.VoucherClass;
import in.elveza.pojo.room.InventoryVoucherEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaBuyerConsigneeEntryDetailView;
import in.elveza.view.ElveZaDespatchEntryDetailView;
import in.elveza.view.ElveZaEwayBillEntryDetailView;
import in.elveza.view.ElveZaItemEntryDetailView;
import in.elveza.view.ElveZaLedgerEntryView;
import in.elveza.view.ElveZaOrderEntryDetailView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomEditText;
import in.elveza.view.CustomTextView;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that creates, or opens an existing, inventory voucher ("Receipt Note" by default in
 * type). It collects items, ledgers and the optional eway bill, order, dispatch and
 * buyer/consignee details into one InventoryVoucherEntry.
 */
public class CreateInventoryVoucherActivity extends ActivityBase implements LocationReceiver.OnGetLocation,
		ElveZaItemEntryDetailAdapter.OrderItemClickListener,
		RealmChangeListener<RealmResults<Customer>>,
		ElveZaServicev2.CreateInventoryVoucherCallback,
		ShareView.OnSharePrintClicked,
		ElveZaLedgerEntryAdapter.OnLedgerDeleteClick,
		AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener,
		EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener,
		DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener,
		OrderDetailBottomSheetFragment.OrderDetailEntryClickListener,
		BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener,
		AddItemEntryWithTaxFragment.UpdateItemClickListener,
		TransactionSuccessfulShareBottomSheet.TransactionShareListener,
		ElveZaAutoCompleteTextView.ItemSelectClickListener,
		CompoundButton.OnCheckedChangeListener,
		OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {

	private Realm realm;
	private List<VoucherClass> voucherClasses;
	private boolean voucherTypeSetting;
	private boolean voucherClassSetting;
	private boolean isAdmin;
	private CompanyObject companyObject;
	private String customType;
	private String operation;
	private Customer partyLedger;
	private String priceLevel;
	private VoucherClass voucherClass;

    @BindView(R.id.sales_account)
    public ElveZaAutoCompleteTextView accountType;

    @BindView(R.id.biz_tax_ledger_view)
    public ElveZaLedgerEntryView elveZaLedgerEntryView;

    @BindView(R.id.biz_eway_bill_view)
    public ElveZaEwayBillEntryDetailView elveZaEwayBillEntryDetailView;

    @BindView(R.id.biz_buyer_consignee_view)
    public ElveZaBuyerConsigneeEntryDetailView elveZaBuyerConsigneeEntryDetailView;

    @BindView(R.id.biz_order_entry_view)
    public ElveZaOrderEntryDetailView elveZaOrderEntryDetailView;

    @BindView(R.id.biz_despatch_entry_view)
    public ElveZaDespatchEntryDetailView elveZaDespatchEntryDetailView;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;

    @BindView(R.id.cost_center_name)
    public ElveZaAutoCompleteTextView costCenterListView;

    @BindView(R.id.voucher_type)
    public ElveZaAutoCompleteTextView voucherType;

    @BindView(R.id.voucher_class)
    public ElveZaAutoCompleteTextView voucherClassAutoComplete;

    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;

    @BindView(R.id.price_level)
    public ElveZaAutoCompleteTextView priceLevelView;

    @BindView(R.id.gross_total)
	public CustomTextView grossTotalView;

    @BindView(R.id.summary_container)
	public LinearLayout summaryLayout;

    @BindView(R.id.summary_net_total)
    public CustomTextView summaryNetTotal;

    @BindView(R.id.biz_item_list_view)
    public ElveZaItemEntryDetailView elveZaItemEntryDetailView;

    @BindView(R.id.supplier_reference_invoice_number)
    public CustomEditText supplierReferenceInvoiceNumber;

    @BindView(R.id.make_optional)
    public CheckBox makeOptionalCheckBox;

    @BindView(R.id.optional_entry_admin)
    public RelativeLayout optionalEntryAdmin;

    @BindView(R.id.optional_entry_non_admin)
    public RelativeLayout optionalEntryNonAdmin;

    @BindView(R.id.optional_message)
    public TextView optionalMessage;

    /**
     * Net total of the voucher, reset to 0.0 when all items are cleared.
     */
    private double totalAmount = 0.0;
    private InventoryVoucherEntry inventoryVoucherEntry = new InventoryVoucherEntry();
    /**
     * Set to false once an item is edited or deleted.
     */
    private boolean allowBackPress = true;
    private String type = "Receipt Note";
    private final List<LedgerTax> ledgerTaxes = new ArrayList<>();
    private boolean isSavingEntry = false;

    private void checkAdditionalDetails() {
        if (inventoryVoucherEntry != null) {
            // The "inventory_voucher_update" operation opens a saved voucher, so filled sections
            // get the "view" label instead of "edit". Empty sections always get "add", whatever
            // the operation.
            boolean isOpenedInViewMode = "inventory_voucher_update".equalsIgnoreCase(operation);

            if (Utils.isNotEmpty(inventoryVoucherEntry.ewayBillDetail)) {
                if (isOpenedInViewMode) {
                    elveZaEwayBillEntryDetailView.setView(context.getResources().getString(R.string.view), inventoryVoucherEntry.ewayBillDetail);
                } else {
                    elveZaEwayBillEntryDetailView.setView(context.getResources().getString(R.string.edit), inventoryVoucherEntry.ewayBillDetail);
                }
            } else {
                elveZaEwayBillEntryDetailView.setView(context.getResources().getString(R.string.add), null);
            }

            if (Utils.isNotEmpty(inventoryVoucherEntry.orderDetail)) {
                if (isOpenedInViewMode) {
                    elveZaOrderEntryDetailView.setView(context.getResources().getString(R.string.view), inventoryVoucherEntry.orderDetail);
                } else {
                    elveZaOrderEntryDetailView.setView(context.getResources().getString(R.string.edit), inventoryVoucherEntry.orderDetail);
                }
            } else {
                elveZaOrderEntryDetailView.setView(context.getResources().getString(R.string.add), inventoryVoucherEntry.orderDetail);
            }

            if (Utils.isNotEmpty(inventoryVoucherEntry.dispatchDetail)) {
                if (isOpenedInViewMode) {
                    elveZaDespatchEntryDetailView.setView(context.getResources().getString(R.string.view), inventoryVoucherEntry.dispatchDetail);
                } else {
                    elveZaDespatchEntryDetailView.setView(context.getResources().getString(R.string.edit), inventoryVoucherEntry.dispatchDetail);
                }

            } else {
                elveZaDespatchEntryDetailView.setView(context.getResources().getString(R.string.add), inventoryVoucherEntry.dispatchDetail);
            }

            if (Utils.isNotEmpty(inventoryVoucherEntry.buyerDetail) || Utils.isNotEmpty(inventoryVoucherEntry.consigneeDetail)) {
                if (isOpenedInViewMode) {
                    elveZaBuyerConsigneeEntryDetailView.setView(context.getResources().getString(R.string.view), inventoryVoucherEntry.buyerDetail, inventoryVoucherEntry.consigneeDetail);
                } else {
                    elveZaBuyerConsigneeEntryDetailView.setView(context.getResources().getString(R.string.edit), inventoryVoucherEntry.buyerDetail, inventoryVoucherEntry.consigneeDetail);
                }
            } else {
                elveZaBuyerConsigneeEntryDetailView.setView(context.getResources().getString(R.string.add), inventoryVoucherEntry.buyerDetail, inventoryVoucherEntry.consigneeDetail);
            }
        }
    }

    /**
     * Resets ledger taxes and all optional detail sections to "add", then looks up the party again
     * from the typed name.
     */
    private void clearFields() {
        ledgerTaxes.clear();
        elveZaLedgerEntryView.setAdapter(ledgerTaxes);

        inventoryVoucherEntry.ewayBillDetail = null;
        elveZaEwayBillEntryDetailView.setView(context.getResources().getString(R.string.add), null);

        inventoryVoucherEntry.orderDetail = null;
        elveZaOrderEntryDetailView.setView(context.getResources().getString(R.string.add), inventoryVoucherEntry.orderDetail);

        inventoryVoucherEntry.dispatchDetail = null;
        elveZaDespatchEntryDetailView.setView(context.getResources().getString(R.string.add), inventoryVoucherEntry.dispatchDetail);

        inventoryVoucherEntry.buyerDetail = null;
        inventoryVoucherEntry.consigneeDetail = null;
        elveZaBuyerConsigneeEntryDetailView.setView(context.getResources().getString(R.string.add), inventoryVoucherEntry.buyerDetail, inventoryVoucherEntry.consigneeDetail);
        updatePartyLedger();
    }

    /**
     * Finds the party by the exact text in the ledger field. With no match, partyLedger becomes
     * null and neither the defaults nor the focus change.
     */
    private void updatePartyLedger() {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = ledgerNameTxt.getText();
        partyLedger = CustomerDao.getByName(realm, searchRequest);
        if (partyLedger != null) {
            setDefaultPartyData();
            // Focus moves to the first required field still unfilled, in this order: voucher type,
            // then cost center, then account.
            if (DataEntrySetting.allowVoucherType(companyObject) && !voucherType.isSelectedItemValid()) {
                voucherType.requestFocus();
            } else if (DataEntrySetting.isCostCenterEnabled(companyObject) && !costCenterListView.isSelectedItemValid()) {
                costCenterListView.requestFocus();
            } else {
                accountType.requestFocus();
            }
        }
    }

    @Override
	public void onUpdateClicked(ItemEntry itemEntry, boolean isDeleted, int position) {
		// Any item edit or delete marks the entry as changed.
		allowBackPress = false;
		// position must be a valid index into items, or remove/set throws
		// IndexOutOfBoundsException. With a null itemEntry or no items, the list is left alone but
		// the screen is still refreshed below.
		if (itemEntry != null && Utils.isNotEmpty(inventoryVoucherEntry.items)) {
			if (isDeleted) {
				inventoryVoucherEntry.items.remove(position);
			} else {
				inventoryVoucherEntry.items.set(position, itemEntry);
			}
			addCharges();
			elveZaItemEntryDetailView.setAdapter(inventoryVoucherEntry.items, realm, operation);
		}
		handleItemListUpdate();
		setInventoryVoucherData();
		setView();
	}

	@Override
	public void shareClick() {
		Analytics.logEvent("ShareEntry", "Type", type);
		performShareInventoryVoucher();
	}

    @Override
    public void onDismiss() {
		Analytics.logEvent("NoThanksEntry", "Type", type);
		// Declining to share ends the screen.
		closeProgressAndFinish();
    }

    @Override
	public AutoCompleteItemDetail onItemSelect(ListAdapter adapter, AutoCompleteItemDetail itemDetail, final int row) {
		// Picking a new party while items exist needs confirmation, because accepting clears every
		// item and detail. If the activity is gone or its state is already saved, no sheet is
		// shown and the new name stays without clearing, because showing a fragment after state
		// save throws IllegalStateException.
		if (adapter == ledgerNameTxt.getAdapter() && ledgerNameTxt.isSelectedItemValid()) {
			if (Utils.isNotEmpty(inventoryVoucherEntry.items)) {
				if (Utils.isActivityRunning(this)) {
					FragmentManager fragmentManager = getSupportFragmentManager();
					if (!fragmentManager.isStateSaved()) {
						ElveZaSelectionBottomSheet elveZaSelectionBottomSheet = ElveZaSelectionBottomSheet.getInstance(getString(R.string.ledger_change_text), getString(R.string.yes).toUpperCase(), getString(R.string.no).toLowerCase());
						elveZaSelectionBottomSheet.setListener(new ElveZaSelectionBottomSheet.OnButtonClickListener() {
							@Override
							public void onPositiveButtonClicked() {
								// Items and every total go to zero before clearFields, so the new
								// party starts with an empty voucher.
								inventoryVoucherEntry.items.clear();
								elveZaItemEntryDetailView.setAdapter(inventoryVoucherEntry.items, realm, operation);
								handleItemListUpdate();
								setInventoryVoucherData();
								setView();
								totalAmount = 0.0;
								inventoryVoucherEntry.total = 0.0;
								summaryLayout.setVisibility(View.GONE);
								elveZaItemEntryDetailView.showNetAmount(false, 0.0);
								summaryNetTotal.setTextAmount(0.0);
								grossTotalView.setTextAmount(0.0);
								clearFields();
							}

							@Override
                            public void onNegativeButtonClicked() {
                                // Declining puts the previous party's name back in the field, so
                                // the text matches partyLedger again.
                                if (partyLedger != null && partyLedger.realmGet$name() != null) {
                                    ledgerNameTxt.setText(partyLedger.realmGet$name());
                                }
                            }
                        });
						elveZaSelectionBottomSheet.show(fragmentManager, CreateInventoryVoucherActivity.class.getName());
					}
				}
			} else {
                updatePartyLedger();
            }
		} else if (DataEntrySetting.allowVoucherType(companyObject) && adapter == voucherType.getAdapter() && voucherType.isSelectedItemValid()) {
			// The chosen voucher type is kept as customType, and the numbering method is fetched
			// for it.
			customType = voucherType.getText();
            getNumberingMethod();
            // The class picker appears only when both the voucher-type and voucher-class settings
            // are on.
            if (voucherTypeSetting && voucherClassSetting) {
				ViewExtensionsKt.visible(voucherClassAutoComplete);
				getVoucherClass(customType);
            } else {
				ViewExtensionsKt.gone(voucherClassAutoComplete);
			}
			if (voucherClassSetting) {
			    // A new voucher type invalidates the class chosen under the previous type.
			    voucherClass = null;
				voucherClassAutoComplete.requestFocus();
            } else if (DataEntrySetting.isCostCenterEnabled(companyObject) && !costCenterListView.isSelectedItemValid()) {
				costCenterListView.requestFocus();
            } else {
                accountType.requestFocus();
            }
		} else if (voucherClassSetting && adapter == voucherClassAutoComplete.getAdapter() && voucherClassAutoComplete.isSelectedItemValid()) {
			String classPossibleValue = voucherClassAutoComplete.getText();
			// Cleared first so a class from an earlier pick is never kept. The name match ignores
			// case and the first match wins. With no match, voucherClass stays null while
			// voucherClassName still holds the typed text.
			voucherClass = null;

			// "Not Applicable" or empty text means no class, so the stored class name is cleared.
			if (Utils.isNotEmpty(classPossibleValue) && !"Not Applicable".equalsIgnoreCase(classPossibleValue)) {
				inventoryVoucherEntry.voucherClassName = classPossibleValue;
				for (VoucherClass voucherClassObj: voucherClasses) {
					if(voucherClassObj != null) {
						String className = voucherClassObj.realmGet$name();
						if(className != null && classPossibleValue.equalsIgnoreCase(className)) {
							voucherClass = voucherClassObj;
							break;
						}
					}
				}
            } else {
				inventoryVoucherEntry.voucherClassName = null;
			}
		} else if (DataEntrySetting.isCostCenterEnabled(companyObject) && adapter == costCenterListView.getAdapter() && costCenterListView.isSelectedItemValid()) {
            // If an account is already chosen, the cost-center step skips ahead to price level.
            if (accountType != null && !accountType.isSelectedItemValid()) {
                accountType.requestFocus();
            } else {
				priceLevelView.requestFocus();
			}
		} else if (adapter == accountType.getAdapter() && accountType != null && accountType.isSelectedItemValid()) {
			Utils.logAccountLedgerEvent(type, accountType.getText());
            if (supplierReferenceInvoiceNumber != null && supplierReferenceInvoiceNumber.getVisibility() == View.VISIBLE) {
                supplierReferenceInvoiceNumber.requestFocus();
			} else if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && !priceLevelView.isSelectedItemValid()) {
				priceLevelView.requestFocus();
			} else {
				elveZaLedgerEntryView.requestFocus();
			}
		} else if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && adapter == priceLevelView.getAdapter() && priceLevelView.isSelectedItemValid()) {
			priceLevel = priceLevelView.getText();
			inventoryVoucherEntry.priceLevel = priceLevel;
            elveZaLedgerEntryView.requestFocus();
		}
        // Always returns null.
        return null;
	}

    @Override
    public void onCancelButtonClicked() {

    }

    @Override
    public ShareRequest onCsvClicked() {
        return null;
    }

    @Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only admins can change the optional flag. Non-admins see a fixed message instead of the
		// box.
		if (isAdmin) {
			inventoryVoucherEntry.isOptional = isChecked;
			Utils.logOptionalEntriesEvent("OptionalEntry", type, isChecked);
		}
	}

	private void showProgressBar(final String message) {
		// isSavingEntry follows the progress state even when the progress bar view is absent.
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
	public void onOptionalEntrySettingUpdate(CompanyObject companyObject) {
		// An opened voucher keeps its stored optional flag. Only new entries take the company
		// default.
		if (companyObject != null && !"inventory_voucher_update".equalsIgnoreCase(operation)) {
			inventoryVoucherEntry.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
			if (isAdmin) {
				// The listener is attached before setChecked. If the default differs from the
				// box's current state, onCheckedChanged fires, which logs the optional-entry event
				// and writes the same value back.
				makeOptionalCheckBox.setOnCheckedChangeListener(this);
				makeOptionalCheckBox.setChecked(inventoryVoucherEntry.isOptional);
				optionalEntryAdmin.setVisibility(View.VISIBLE);
				optionalEntryNonAdmin.setVisibility(View.GONE);
			} else {
				optionalMessage.setText(getString(inventoryVoucherEntry.isOptional ? R.string.text_optional_entry : R.string.text_regular_entry));
				optionalEntryAdmin.setVisibility(View.GONE);
				optionalEntryNonAdmin.setVisibility(View.VISIBLE);
			}
		}
	}
}
