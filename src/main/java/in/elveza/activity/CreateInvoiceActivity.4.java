package in.elveza.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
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
import in.elveza.dao.OutstandingDao;
import in.elveza.enums.Status;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.CustomizeBottomSheet;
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
import in.elveza.pojo.PosDetailsResponse;
import in.elveza.pojo.User;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.PosDetail;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Godown;
import in.elveza.pojo.realm.InvoiceSettings;
import in.elveza.pojo.realm.VoucherClass;
import in.elveza.pojo.room.InvoiceEntry;
import in.elveza.presenters.InvoiceEntryPresenter;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaPosDetailsEntryView;
import in.elveza.view.CustomEditText;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.LocationManager;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Screen for adding or updating an invoice of the given type. It receives the callbacks of the
 * sheets, dialogs and entry views it opens.
 */
public class CreateInvoiceActivity extends ActivityBase implements LocationReceiver.OnGetLocation,
        ElveZaItemEntryDetailAdapter.OrderItemClickListener, RealmChangeListener<RealmResults<Customer>>,
        ElveZaServicev2.CreateInvoiceCallback, ShareView.OnSharePrintClicked,
        ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener,
        EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener,
        DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener,
        OrderDetailBottomSheetFragment.OrderDetailEntryClickListener,
        AddItemEntryWithTaxFragment.UpdateItemClickListener,
        BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener,
        CustomizeBottomSheet.OnButtonClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener,
        GetPaymentLinkDialog.PaymentCallBack, ElveZaAutoCompleteTextView.ItemSelectClickListener,
        ElveZaPosDetailsEntryView.Listener, CompoundButton.OnCheckedChangeListener,
        OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {
    @BindView(R.id.layout_pos_details)
    public ElveZaPosDetailsEntryView elveZaPOSDetailsView;
    private CompanyObject companyObject;
    @BindView(R.id.cost_center_name)
    public ElveZaAutoCompleteTextView costCenterListView;
    private User currentUser;
    @BindView(R.id.date_input_layout)
    public TextInputLayout dateInputLayout;
    @BindView(R.id.date_layout)
    public RelativeLayout dateLayout;
    @BindView(R.id.date_txt)
    public EditText dateText;
    private boolean isVoucherNoExist;
    @BindView(R.id.ledger_credit_limit)
    public TextView ledgerCreditLimit;
    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;
    private LocationManager locationManager;
    @BindView(R.id.add_narration)
    public EditText narrationInputView;
    private String operation;
    private Customer partyLedger;
    private InvoiceEntryPresenter presenter;
    private String priceLevel;
    @BindView(R.id.price_level)
    public ElveZaAutoCompleteTextView priceLevelView;
    private Realm realm;
    private PosDetailsResponse response;
    @BindView(R.id.sales_account)
    public ElveZaAutoCompleteTextView salesAccountType;
    @BindView(R.id.supplier_reference_invoice_number)
    public CustomEditText supplierReferenceInvoiceNumber;
    @BindView(R.id.supplier_reference_invoice_number_layout)
    public TextInputLayout supplierReferenceInvoiceNumberLayout;
    private VoucherClass voucherClass;
    @BindView(R.id.voucher_class)
    public ElveZaAutoCompleteTextView voucherClassAutoComplete;
    @BindView(R.id.voucher_no_input_layout)
    public TextInputLayout voucherNoInputLayout;
    @BindView(R.id.voucher_no)
    public CustomEditText voucherNoView;
    @BindView(R.id.voucher_type)
    public ElveZaAutoCompleteTextView voucherType;
    /**
     * Fixed when the activity is created and passed to the date picker. It is not updated
     * afterwards.
     */
    private final long currentDate = System.currentTimeMillis();
    private double totalAmount = 0.00d;
    /**
     * Until a date is picked, this holds the creation time including the time of day.
     */
    private long invoiceDate = System.currentTimeMillis();
    private InvoiceEntry invoice = new InvoiceEntry();
    private boolean allowBackPress = true;
    /**
     * Sales is the default. Several checks, such as the credit limit, apply only when the type is
     * Sales.
     */
    private String type = "Sales";
    private boolean preventDuplicate = false;
    private double totalOutstandingAmount = 0.0;
    private boolean isPosEntry = false;
    private boolean isInternational = false;

    private void setDefaultPartyData() {
        if (invoice != null && partyLedger != null) {
            if (partyLedger.realmGet$contact() != null) {
                invoice.partyAddress = partyLedger.realmGet$contact().getAddressInString();
            }
            // The master id is preferred and _id is the fallback. If both are empty, partyMasterId
            // keeps its current value.
            if (Utils.isNotEmpty(partyLedger.realmGet$masterId()))
                invoice.partyMasterId = partyLedger.realmGet$masterId();
            else if (Utils.isNotEmpty(partyLedger.realmGet$_id()))
                invoice.partyMasterId = partyLedger.realmGet$_id();
            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))) {
                setPriceLevel();
            }
            if (Utils.isNotEmpty(partyLedger.realmGet$partyGstIn()))
                invoice.partyGstNo = partyLedger.realmGet$partyGstIn();

            // The label and the blocking sheet apply only to Sales invoices with a positive credit
            // limit. Otherwise the label is hidden.
            if (partyLedger != null && DataEntrySetting.shouldRestrictOnCreditLimit(context) && "Sales".equalsIgnoreCase(type) &&
                    partyLedger.realmGet$creditLimit() > 0) {
                ledgerCreditLimit.setText("There is a credit limit of " + Utils.formatCommaSeparatedDecimalNumber(context, partyLedger.realmGet$creditLimit()));
                ledgerCreditLimit.setVisibility(View.VISIBLE);
                String outstandingType = "Purchase".equalsIgnoreCase(type) ? "Payable" : "Receivable";
                if (Utils.isNotEmpty(partyLedger.realmGet$name())) {
                    // The outstanding total is refreshed only when the party has a name. Otherwise
                    // the value from the last computation stays in place and is reused by isValid.
                    totalOutstandingAmount = OutstandingDao.getTotalOutstandingValue(context, realm, companyObject.realmGet$companyId(),
                            outstandingType, partyLedger.realmGet$name());
                    // The blocking sheet is shown only while adding. Updates are not stopped here,
                    // even when the limit is exceeded.
                    if ("invoice_add".equalsIgnoreCase(operation) && totalOutstandingAmount > partyLedger.realmGet$creditLimit() &&
                            Utils.isActivityRunning(this)) {
                        FragmentManager fragmentManager = getSupportFragmentManager();

                        // Showing a fragment after the state has been saved throws
                        // IllegalStateException, so the sheet is skipped then.
                        if (!fragmentManager.isStateSaved()) {

                            CustomizeBottomSheet customizeBottomSheet = CustomizeBottomSheet.newInstance(partyLedger.realmGet$name(),
                                    "You cannot create " + type + " invoice. The credit limit of " + partyLedger.realmGet$name()
                                            + " " + Utils.formatCommaSeparatedDecimalNumber(context, partyLedger.realmGet$creditLimit()) +
                                            " is exceeded. \n(Current: " + Utils.formatCommaSeparatedDecimalNumber(context, totalOutstandingAmount) + ")", true
                                    , true, "OK", "", true);
                            customizeBottomSheet.setCancelable(true);
                            customizeBottomSheet.show(fragmentManager, CreateInvoiceActivity.class.getName());
                        }
                    }
                }
            } else {
                ledgerCreditLimit.setVisibility(View.GONE);
            }
        }
    }

    private void setEnabled(final boolean enabled) {
        // Enabling focuses the ledger field and opens the keyboard. Disabling removes focusability
        // from the editable fields and hides the keyboard before the views are disabled.
        if (enabled) {
            ledgerNameTxt.requestFocus();
            Utils.showKeyboard(this, ledgerNameTxt);
            salesAccountType.setFocusable(true);
        } else {
            ledgerNameTxt.setFocusable(false);
            salesAccountType.setFocusable(false);
            voucherNoView.setFocusable(false);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            Utils.hideKeyboard(this, ledgerNameTxt);
        }
        ledgerNameTxt.setEnabled(enabled);
        supplierReferenceInvoiceNumber.setEnabled(enabled);
        costCenterListView.setEnabled(enabled);
        salesAccountType.setEnabled(enabled);
        voucherType.setEnabled(enabled);
        voucherClassAutoComplete.setEnabled(enabled);
        elveZaPOSDetailsView.setIsEnabled(enabled);
        priceLevelView.setEnabled(enabled);
        voucherNoView.setEnabled(enabled);
        voucherNoInputLayout.setEnabled(enabled);
        voucherNoView.setFocusable(enabled);
        supplierReferenceInvoiceNumberLayout.setEnabled(enabled);
        dateLayout.setEnabled(enabled);
        dateInputLayout.setEnabled(enabled);
        dateText.setEnabled(enabled);
        narrationInputView.setEnabled(enabled);
    }

    private void getLocation() {
        if (locationManager == null)
            locationManager = new LocationManager();
        // Creating vouchers needs location. If permission is denied, the screen shows a message
        // and closes.
        locationManager.getLocation(this, this, permissionDenied -> {
            if (permissionDenied) {
                Toast.makeText(context, "Location permissions required to create vouchers!", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    private void askConfirmation() {
        // Updates close without asking. Only an add gets the save or discard prompt.
        if ("invoice_update".equalsIgnoreCase(operation)) {
            finish();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        String dialogMessage = "invoice_add".equalsIgnoreCase(operation) ? "You have created an invoice. Do you want to save?" : null;
        builder.setMessage(dialogMessage)
                .setTitle("Confirmation")
                .setNegativeButton("Discard", (dialog, id) -> {
                    if (Utils.isActivityRunning(this)) {
                        dialog.dismiss();
                        // The flag is set before calling onBackPressed, so it reads true while
                        // this back press is handled.
                        allowBackPress = true;
                        onBackPressed();
                    }
                }).setPositiveButton("Save", (dialog, id) -> {
            if (Utils.isActivityRunning(this))
                dialog.dismiss();
            createUpdateInvoice();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @OnClick({R.id.iconKnowMoreIv, R.id.how_to_book_entry_message})
    public void onKnowMore() {
        Utils.logOptionalEntriesEvent("LearnOptionalEntry", type + " Invoice");
        openOptionalSettingBottomSheet(true);
    }

    @OnClick(R.id.date_layout)
    public void clickedDate() {
        openCalendarDialog();
    }

    private void openCalendarDialog() {
        if (Utils.isActivityRunning(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                DialogFragment newFragment = DatePickerFragment.getInstance(selectedMillis -> {
                    // The picked date is cut to midnight in the device's time zone. For example,
                    // 15:30 on a given day is stored as 00:00 of that same day.
                    DateTime dateWithoutTime = new DateTime(selectedMillis).withTimeAtStartOfDay();
                    invoiceDate = dateWithoutTime.getMillis();
                    Utils.logEntryDateEvent(type, invoiceDate);
                    dateText.setText((DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoiceDate)));
                }, currentDate, true);
                newFragment.show(fragmentManager, "datePicker");
            }
        }
    }

    private int addMoreItemTopCount = 0;
    private int addMoreItemHomeCount = 0;

    public void OnAddMoreItem(View view) {
        addMoreItemTopCount++;
        Map<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("Type", type + " Invoice");
        eventProperties.put("ItemCount", addMoreItemTopCount);
        Analytics.logEvent("AddMoreTop", eventProperties);
        // This tells OnAddItem to skip its own analytics for this tap.
        addMoreItemTop = true;
        OnAddItem(view);
    }

    private boolean addMoreItemTop = false;

    public void OnAddItem(View view) {
        Map<String, Object> eventProperties = new HashMap<>();
        // With no godown permitted for this voucher type, no item can be added at all.
        if (!Utils.isNotEmpty(Godown.getGodownListPermitted(type, realm, context))) {
            Toast.makeText(context, "You dont have permission to add item. Please contact owner", Toast.LENGTH_SHORT).show();
        } else if (!ledgerNameTxt.isSelectedItemValid()) {
            ledgerNameTxt.requestFocus();
            Toast.makeText(context, "Please select the ledger first", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Cleared on every call so that a price list from an earlier selection is never passed
            // on. It is filled only when the price-list setting is on and its field is visible and
            // valid.
            priceLevel = "";
            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))) {
                if (priceLevelView.getVisibility() == View.VISIBLE) {
                    if (!priceLevelView.isSelectedItemValid()) {
                        priceLevelView.requestFocus();
                        priceLevel = "";
                        Toast.makeText(context, "Please select price list", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        priceLevel = priceLevelView.getText();
                    }
                }
            }
            // Fast mode is stored per company under "<companyId>_fast_mode_setting" and defaults
            // to off. It decides which item-entry screen opens.
            final boolean fastMode =
                    LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_fast_mode_setting", false);
            Intent intent;
            if (fastMode) {
                intent = new Intent(this, ItemEntryListActivity.class);
            } else {
                intent = new Intent(this, AddItemEntryWithTaxActivity.class);
            }
            String customerId = ledgerNameTxt.getText();
            if (Utils.isNotEmpty(customerId)) {
                intent.putExtra("customerId", customerId);
            }
            intent.putExtra("type", type);
            intent.putExtra("priceLevel", priceLevel);
            intent.putExtra("date", invoiceDate);
            intent.putExtra("voucherClass", voucherClass);
            // A tap from the top button has already logged AddMoreTop, so no second event is
            // logged here.
            if (!addMoreItemTop) {
                eventProperties.put("Type", type + " Invoice");
                if (invoice.items != null && invoice.items.size() > 0) {
                    // The counter is pre-incremented, so the first logged AddMoreHome carries
                    // ItemCount 1.
                    eventProperties.put("ItemCount", ++addMoreItemHomeCount);
                    Analytics.logEvent("AddMoreHome", eventProperties);
                } else {
                    eventProperties.put("Mode", fastMode ? "Fast" : "Normal");
                    Analytics.logEvent("AddItem", eventProperties);
                }
            }
            // Results come back under request code 111.
            startActivityForResult(intent, 111);
        }
        // The flag is reset so that a later call from the home button logs its own event.
        addMoreItemTop = false;
    }

    @OnClick(R.id.create_invoice)
    public void createUpdateInvoice() {
        if (isValid()) {
            setInvoiceData();
            // Buyer and consignee are filled from the party ledger only when the invoice does not
            // already carry them. The last argument picks buyer (true) or consignee (false).
            if (this.invoice.buyerDetail == null) {
                this.invoice.buyerDetail = BuyerConsigneeDetail.getBuyerConsigneeDetail(null, partyLedger,
                        this.invoice.partyId, isInternational, true);
            }
            if (this.invoice.consigneeDetail == null) {
                this.invoice.consigneeDetail = BuyerConsigneeDetail.getBuyerConsigneeDetail(null, partyLedger,
                        this.invoice.partyId, isInternational, false);
            }
            // The creator's name goes after any existing narration, separated by a blank line. For
            // example, "Paid" becomes "Paid\n\nCreated by <user>". A null narration becomes just
            // "Created by <user>".
            if (CompanySetting.shouldShowNarration(companyObject)) {
                if (invoice.narration == null) {
                    invoice.narration = "";
                } else if (Utils.isNotEmpty(invoice.narration)) {
                    invoice.narration += "\n\n";
                }
                if (currentUser != null && Utils.isNotEmpty(currentUser.userName)) {
                    invoice.narration += "Created by " + currentUser.userName;
                }
            }
            // The entry is created only when the lookup for this id comes back with ERROR status.
            // Any other status from the observed lookup creates nothing here.
            presenter.getEntry(invoice._id).observe(this, listResource -> {
                if (listResource.getStatus() == Status.ERROR)
                    createInvoiceEntry();
            });
        } else {
            boolean zeroAmountCreationEnabled = InvoiceSettings.isZeroValueCreationEnabled(companyObject);
            boolean canCreateEntry = Utils.isNotEmpty(invoice.charges) || Utils.isNotEmpty(invoice.items);
            if (!ledgerNameTxt.isSelectedItemValid()) {
                ledgerNameTxt.setErrorMessage("Please select Ledger");
                ledgerNameTxt.requestFocus();
            } else if (DataEntrySetting.allowVoucherType(companyObject) && !voucherType.isSelectedItemValid()) {
                voucherType.setErrorMessage("Please select Voucher type");
                voucherType.requestFocus();
            } else if (!salesAccountType.isSelectedItemValid()) {
                salesAccountType.setErrorMessage("Please select " + salesAccountType.getHint());
                salesAccountType.requestFocus();
            } else if (!Utils.isNotEmpty(dateText.getText().toString())) {
                dateInputLayout.setErrorEnabled(true);
                dateInputLayout.setError("Please select date");
                dateText.requestFocus();
            } else if (!canCreateEntry) {
                Toast.makeText(context, "Please add an item or an additional ledger", Toast.LENGTH_LONG).show();
            } else if (!zeroAmountCreationEnabled && totalAmount <= 0) {
                Toast.makeText(context, "Amount should be greater than 0", Toast.LENGTH_LONG).show();
            } else if (isPosEntry) {
                if (response == null) {
                    Toast.makeText(context, "Please select at least one payment method", Toast.LENGTH_LONG).show();
                } else {
                    double paymentAmount = 0;
                    PosDetail cashDetail = response.getCash();
                    if (cashDetail != null) {
                        paymentAmount += cashDetail.realmGet$amount();
                    }
                    PosDetail chequeDetail = response.getCheque();
                    if (chequeDetail != null) {
                        paymentAmount += chequeDetail.realmGet$amount();
                    }
                    PosDetail cardDetail = response.getCard();
                    if (cardDetail != null) {
                        paymentAmount += cardDetail.realmGet$amount();
                    }
                    if (paymentAmount != totalAmount) {
                        Toast.makeText(context, "Payment amount does not match invoice total", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * This has side effects as well as checking: it writes partyId into the invoice, may trim the
     * POS response, and may show the credit-limit sheet. It also sets or clears the voucher number
     * error. Voucher number and credit-limit failures return early, before any other check runs.
     */
    private boolean isValid() {
        invoice.partyId = ledgerNameTxt.getText();

        String voucherNo = Utils.getStringFromEditText(voucherNoView);
        // With duplicate prevention on, a voucher number is required and must not already exist.
        // isVoucherNoExist is read here as it stands.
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

        boolean isDateValid = Utils.isNotEmpty(dateText.getText().toString());
        boolean isCostCenterValid = true;
        // A cost center is checked only when the feature is on and text has been entered. An empty
        // cost center passes.
        if (DataEntrySetting.isCostCenterEnabled(companyObject) && Utils.isNotEmpty(costCenterListView.getText()))
            isCostCenterValid = costCenterListView.isSelectedItemValid();
        boolean isVoucherTypeValid = true;
        if (DataEntrySetting.allowVoucherType(companyObject))
            isVoucherTypeValid = voucherType.isSelectedItemValid();
        // The credit check counts the party's outstanding plus this invoice. For example, 40,000
        // outstanding plus a 15,000 invoice is 55,000. Against a 50,000 limit that is blocked, and
        // the sheet reports the combined figure.
        double totalCurrentEntryAmount = totalOutstandingAmount + totalAmount;
        if (DataEntrySetting.shouldRestrictOnCreditLimit(context) && "Sales".equalsIgnoreCase(type)) {
            if (partyLedger != null && partyLedger.realmGet$creditLimit() > 0 &&
                    totalCurrentEntryAmount > partyLedger.realmGet$creditLimit()) {
                showExceedCreditLimitBottomSheet(totalCurrentEntryAmount);
                return false;
            }
        }
        boolean isPriceValid = true;
        if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))) {
            // The price list is required only when its field is shown.
            if (priceLevelView.getVisibility() == View.VISIBLE)
                isPriceValid = priceLevelView.isSelectedItemValid();
        }
        boolean isValidPayment = true;
        if (isPosEntry) {
            if (response != null) {
                boolean isMultiPaymentMode = getIsMultiPaymentMode();
                PosDetail cashDetail = response.getCash();
                if (!isMultiPaymentMode) {
                    // Outside multi-payment mode only the cash detail is kept: the response is
                    // rebuilt from cash alone with null cheque and card, and the view is reduced
                    // to that one row. This happens before the sums below, so only cash counts
                    // towards the total.
                    response = response.copy(cashDetail, null, null);
                    elveZaPOSDetailsView.updatePOSDetailList(Collections.singletonList(cashDetail));
                }
                double totalPay = 0;
                if (cashDetail != null)
                    totalPay += cashDetail.realmGet$amount();
                PosDetail chequeDetail = response.getCheque();
                if (chequeDetail != null)
                    totalPay += chequeDetail.realmGet$amount();
                PosDetail cardDetail = response.getCard();
                if (cardDetail != null)
                    totalPay += cardDetail.realmGet$amount();

                // The payments must equal the invoice total exactly. For example, cash 500 plus
                // card 300 passes only for a total of 800. With no response at all, a POS entry is
                // always invalid.
                if (totalPay != totalAmount) {
                    isValidPayment = false;
                }
            } else {
                isValidPayment = false;
            }
        }
        boolean zeroAmountCreationEnabled = InvoiceSettings.isZeroValueCreationEnabled(companyObject);
        boolean canCreateEntry = Utils.isNotEmpty(invoice.charges) || Utils.isNotEmpty(invoice.items);
        // A zero or negative total passes only when zero-value creation is enabled. At least one
        // item or one additional ledger is always required.
        return ledgerNameTxt.isSelectedItemValid() && isDateValid &&
                (zeroAmountCreationEnabled || totalAmount > 0) && canCreateEntry &&
                salesAccountType.isSelectedItemValid() && isCostCenterValid && isPriceValid && isVoucherTypeValid && isValidPayment;
    }
}
