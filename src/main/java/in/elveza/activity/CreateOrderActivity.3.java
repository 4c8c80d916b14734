package in.elveza.activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.dao.CostCentreDao;
import in.elveza.dao.CustomerDao;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.CustomizeBottomSheet;
import in.elveza.fragment.DatePickerFragment;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.TransactionSuccessfulShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.CostCentre;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.Event;
import in.elveza.pojo.realm.Price;
import in.elveza.pojo.realm.SortChangeEntryKt;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.realm.VoucherClass;
import in.elveza.pojo.room.OrderEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaItemEntryDetailView;
import in.elveza.view.CustomTextView;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

/**
 * Screen for creating a sales or purchase order. It checks the ledger and price list before items
 * are added, and rebuilds the tax and charge summary from the order's items.
 */
public class CreateOrderActivity extends ActivityBase implements ElveZaItemEntryDetailAdapter.OrderItemClickListener, RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.UploadOrderEntriesCallback, ShareView.OnSharePrintClicked, LocationReceiver.OnGetLocation, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, CustomizeBottomSheet.OnButtonClickListener, AddItemEntryWithTaxFragment.UpdateItemClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener, ElveZaAutoCompleteTextView.ItemSelectClickListener, CompoundButton.OnCheckedChangeListener, OptionalEntrySettingBottomSheet.OptionalEntrySettingListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener, OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener {

    @BindView(R.id.due_date_txt)
    public EditText dueDateText;
    @BindView(R.id.cost_center_name)
    public ElveZaAutoCompleteTextView costCenterListView;
    @BindView(R.id.date_txt)
    public EditText dateText;
    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;
    @BindView(R.id.account_ledger)
    public ElveZaAutoCompleteTextView ledgerAccountType;
    @BindView(R.id.biz_item_list_view)
    public ElveZaItemEntryDetailView elveZaItemEntryDetailView;
    @BindView(R.id.comments_layout)
    public LinearLayout commentsLayout;
    @BindView(R.id.add_narration)
    public EditText narrationInputView;
    @BindView(R.id.gross_total)
    public CustomTextView grossTotalView;
    @BindView(R.id.summary_container)
    public LinearLayout summaryLayout;
    @BindView(R.id.summary_net_total)
    public CustomTextView summaryNetTotal;
    @BindView(R.id.vat_round_off_layout)
    public LinearLayout vatRoundOffLayout;
    @BindView(R.id.price_level)
    public ElveZaAutoCompleteTextView priceLevelView;
    @BindView(R.id.voucher_class)
    public ElveZaAutoCompleteTextView voucherClassAutoComplete;
    @BindView(R.id.voucher_type)
    public ElveZaAutoCompleteTextView voucherType;
    public double netAmount = 0;
    private OrderEntry order = new OrderEntry();
    private Realm realm;
    /**
     * The order date defaults to the moment the activity object is built. currentDate below is
     * fixed at that same time and is not updated when orderDate changes.
     */
    private long orderDate = System.currentTimeMillis();
    private long dueOn = 0L;
    private String type = "Sales Order";
    private List<String> voucherTypeList = new ArrayList<>();
    private final List<String> salesPurchaseAccountsList = new ArrayList<>();
    private boolean addAccountLedgerName;
    private CompanyObject companyObject;
    private boolean voucherTypeSetting;
    private boolean voucherClassSetting;
    private String priceLevel;
    private String customType;
    private VoucherClass voucherClass;
    private final long currentDate = System.currentTimeMillis();
    private String operation;

    private void setPriceLevel() {
        Set<String> priceSet = Price.getPriceListForCustomer(
                context, companyObject.realmGet$companyId(), realm, ledgerNameTxt.getText());
        // The price list field is shown only for a Sales Order and only when the customer has at
        // least one price list.
        if (Utils.isNotEmpty(priceSet) && "Sales Order".equalsIgnoreCase(type)) {
            setAdapter(priceSet, priceLevelView, 0);
        } else {
            priceLevelView.setVisibility(View.GONE);
        }
    }

    private void setView() {
        // Cleared first so that each call rebuilds the tax and charge rows instead of appending a
        // second copy below the old ones.
        if (vatRoundOffLayout != null) {
            vatRoundOffLayout.removeAllViews();
        }

        ledgerAccountType.setHint("Account Ledger Name");
        handleViewBasedOnSettings();

        StringBuilder commentBuilder = new StringBuilder();

        // A non-empty narration takes priority and the event comments are ignored. Otherwise each
        // non-empty event comment is added with its own trailing newline.
        if (Utils.isNotEmpty(order.narration)) {
            commentBuilder.append(order.narration);
        } else {
            if (order.events != null && order.events.size() > 0) {
                for (Event events : order.events) {
                    if (Utils.isNotEmpty(events.realmGet$comment())) {
                        commentBuilder.append(events.realmGet$comment()).append("\n");
                    }
                }
            }
        }

        if (Utils.isNotEmpty(commentBuilder.toString())) {
            commentsLayout.setVisibility(View.VISIBLE);
            narrationInputView.setText(commentBuilder.toString());
        } else if ("order_update".equalsIgnoreCase(operation)) {
            commentsLayout.setVisibility(View.GONE);
        }

        // Reset before summing because setView can run more than once; without it each call would
        // add the item amounts again. For example, items of 100 and 250 give 350 on every call,
        // not 350 and then 700.
        netAmount = 0;
        if (Utils.isNotEmpty(order.items)) {
            // Tax totals keyed by tax ledger, or by tax type when no ledger is set
            Map<String, Double> taxAmountMap = new LinkedHashMap<>();
            if (Utils.isNotEmpty(order.items)) {
                for (ItemEntry item : order.items) {
                    netAmount = netAmount + item.realmGet$amount();
                    if (Utils.isNotEmpty(item.realmGet$taxes())) {
                        for (TaxEntry tax : (RealmList<TaxEntry>) item.realmGet$taxes()) {
                            String key = tax.realmGet$taxLedger();
                            if (!Utils.isNotEmpty(key)) {
                                key = tax.realmGet$type();
                            }
                            // Taxes with the same key are summed across all items. For example,
                            // CGST of 9.0 on one item and 4.5 on another gives one CGST row of
                            // 13.5.
                            Double taxAmount = taxAmountMap.get(key);
                            if (taxAmount == null) {
                                taxAmount = 0.0;
                            }
                            double amount = tax.realmGet$taxAmount();
                            taxAmount += amount;
                            taxAmountMap.put(key, taxAmount);
                        }
                    }
                }
            }

            if (Utils.isNotEmpty(taxAmountMap)) {
                for (Map.Entry<String, Double> entry : taxAmountMap.entrySet()) {
                    View view = getLayoutInflater().inflate(R.layout.view_tax_detail, null, false);

                    TextView billName = view.findViewById(R.id.bill_name);
                    CustomTextView billAmount = view.findViewById(R.id.bill_amount);

                    billName.setText(entry.getKey());
                    billAmount.setTextAmount(entry.getValue());

                    vatRoundOffLayout.addView(view);
                }
            }

            List<ChargeEntry> sortChargeEntries = SortChangeEntryKt.getSortedChargeList(order.charges);
            if (Utils.isNotEmpty(sortChargeEntries)) {
                for (ChargeEntry charge : sortChargeEntries) {
                    // A charge is listed only when its type is not already a key in taxAmountMap,
                    // so a charge of the same name as a tax row is shown once, with the tax total.
                    if (!taxAmountMap.containsKey(charge.realmGet$type())) {
                        View view = getLayoutInflater().inflate(R.layout.view_tax_detail, null, false);

                        TextView billName = view.findViewById(R.id.bill_name);
                        CustomTextView billAmount = view.findViewById(R.id.bill_amount);

                        billName.setText(charge.realmGet$type());
                        billAmount.setTextAmount(charge.realmGet$taxAmount());

                        vatRoundOffLayout.addView(view);
                    }
                }
            }

            summaryLayout.setVisibility(View.VISIBLE);
        } else {
            summaryLayout.setVisibility(View.GONE);
        }

        elveZaItemEntryDetailView.showNetAmount(true, netAmount);
        summaryNetTotal.setTextAmount(getSummaryNetTotal());
        grossTotalView.setTextAmount(order.total);
    }

    private void handleViewBasedOnSettings() {
        // Any type other than "Purchase Order" uses the Sales Accounts group.
        String ledgerListOfGroup = "Purchase Order".equalsIgnoreCase(type) ? "Purchase Accounts" : "Sales Accounts";
        if (addAccountLedgerName) {
            ledgerAccountType.setVisibility(View.VISIBLE);
            List<Customer> customers = CustomerDao.getByGroupList(realm, Collections.singletonList(ledgerListOfGroup));
            if (Utils.isNotEmpty(customers)) {
                // The list is cleared only when the group returns at least one customer; otherwise
                // it goes to the adapter as it already stood.
                salesPurchaseAccountsList.clear();
                for (Customer customer : customers) {
                    if (Utils.isNotEmpty(customer.realmGet$name())) {
                        salesPurchaseAccountsList.add(customer.realmGet$name());
                    }
                }
            }
            setAdapter(salesPurchaseAccountsList, ledgerAccountType, -1);
        } else {
            ledgerAccountType.setVisibility(View.GONE);
        }

        voucherTypeSetting = DataEntrySetting.allowVoucherType(companyObject);
        if (voucherTypeSetting) {
            // voucherClassSetting is refreshed only while voucher types are allowed, and the class
            // field appears only when both settings are on.
            voucherClassSetting = DataEntrySetting.allowVoucherClass(companyObject);
            voucherType.setVisibility(View.VISIBLE);
            formatVoucherTypeList();
            setAdapter(voucherTypeList, voucherType, 0);
            // customType is taken from the field after the adapter is set, and is then passed to
            // getVoucherClass below.
            customType = voucherType.getText();
            getNumberingMethod();
        } else {
            voucherType.setVisibility(View.GONE);
        }

        if (voucherTypeSetting && voucherClassSetting) {
            ViewExtensionsKt.visible(voucherClassAutoComplete);
            getVoucherClass(customType);
        } else {
            ViewExtensionsKt.gone(voucherClassAutoComplete);
        }

        if (DataEntrySetting.isCostCenterEnabled(companyObject)) {
            RealmResults<CostCentre> costCenters = CostCentreDao.getCostCentersForVoucherEntry(realm);
            if (Utils.isNotEmpty(costCenters)) {
                ArrayList<AutoCompleteItemDetail> itemDetailsList = new ArrayList<>();
                AutoCompleteItemDetail itemDetail;
                for (CostCentre costCentre : costCenters) {
                    if (costCentre != null) {
                        itemDetail = new AutoCompleteItemDetail();
                        itemDetail.name = costCentre.realmGet$name();
                        itemDetailsList.add(itemDetail);
                    }
                    costCenterListView.setAdapter(itemDetailsList, -1);
                }
                costCenterListView.setItemClickListener(this);
            }
        }
    }

    /**
     * Builds one ledger suggestion. A null name becomes "", and desc is set only when there is a
     * contact that has a state or a pincode.
     */
    private AutoCompleteItemDetail setLedgerData(final Customer ledgerObj) {
        AutoCompleteItemDetail itemDetail = new AutoCompleteItemDetail();
        // getAliasName receives the same non-null name shown as itemDetail.name.
        String ledgerName = (ledgerObj.realmGet$name() != null ? ledgerObj.realmGet$name() : "");
        itemDetail.name = ledgerName;
        itemDetail.subtext = Customer.getAliasName(ledgerObj.realmGet$alias(), ledgerName);

        CustomerContact contact = ledgerObj.realmGet$contact();
        StringBuilder sb = new StringBuilder();
        if (contact != null) {
            if (contact.realmGet$state() != null) {
                sb.append(contact.realmGet$state());
            }
            if (Utils.isNotEmpty(contact.realmGet$pincode())) {
                sb.append(" - ").append(contact.realmGet$pincode());
            }

            // With state "Kerala" and pincode "682001" this gives "Kerala - 682001". With no state
            // it gives "- 682001" after trimming.
            String desc = sb.toString().trim();
            if (Utils.isNotEmpty(desc)) {
                itemDetail.desc = desc;
            }
        }
        return itemDetail;
    }

    private void setDueDate() {
        // The due date is never left before the order date. With dueOn still at its initial 0, the
        // first call always raises it to orderDate.
        if (dueOn < orderDate) {
            dueOn = orderDate;
            order.dueOn = orderDate;
            dueDateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderDate));
        }
    }

    @Override
    public void onOrderItemClickListener(ItemEntry item) {
        // In order_update mode, tapping an item does nothing; items can only be edited for a new
        // order.
        if (!"order_update".equalsIgnoreCase(operation)) {
            if (!ledgerNameTxt.isSelectedItemValid()) {
                ledgerNameTxt.requestFocus();
                return;
            }

            // Cleared so a price list chosen on an earlier tap is not reused. A price list is
            // required only when the rate setting is "Price List" and the price list field is
            // visible.
            priceLevel = "";
            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && priceLevelView.getVisibility() == View.VISIBLE) {
                if (!priceLevelView.isSelectedItemValid()) {
                    priceLevelView.requestFocus();
                    priceLevel = "";
                    Toast.makeText(context, "Please select price list", Toast.LENGTH_SHORT).show();
                    return;
                }
                priceLevel = priceLevelView.getText();
            }

            if (order != null && order.items != null) {
                // indexOf gives -1 when the item is not in order.items; that value is passed on
                // as-is.
                int index = order.items.indexOf(item);
                // Fast mode is stored per company under the company id followed by
                // "_fast_mode_setting", and defaults to off.
                if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_fast_mode_setting", false)) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    AddItemEntryWithTaxFragment dialogFragment = AddItemEntryWithTaxFragment.newInstance(ledgerNameTxt.getText(), type, priceLevel, orderDate, item, item.realmGet$unit(), true, index, true);
                    dialogFragment.setListener(this);
                    dialogFragment.show(ft, "dialog");
                } else {
                    Intent intent = new Intent(this, AddItemEntryWithTaxActivity.class);
                    String customerId = ledgerNameTxt.getText();
                    if (Utils.isNotEmpty(customerId)) {
                        intent.putExtra("customerId", customerId);
                    }
                    intent.putExtra("type", type);
                    intent.putExtra("priceLevel", priceLevel);
                    intent.putExtra("isUpdate", true);
                    intent.putExtra("item", item);
                    intent.putExtra("date", orderDate);
                    intent.putExtra("index", index);
                    intent.putExtra("voucherClass", voucherClass);
                    // Request code 222 marks an edit of an existing item; new items use 111.
                    startActivityForResult(intent, 222);
                }
            } else {
                Toast.makeText(context, "Sorry. Couldn't select item", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick({R.id.optional_btn_header_icon, R.id.optional_btn_header_text})
    public void onKnowMore() {
        Utils.logOptionalEntriesEvent("LearnOptionalEntry", type);
        openOptionalSettingBottomSheet(true);
    }

    @OnClick(R.id.date_txt)
    public void clickedDate() {
        openCalendarDialog(true);
    }

    @OnClick(R.id.due_date_txt)
    public void dueDateClicked() {
        openCalendarDialog(false);
    }

    private void openCalendarDialog(final boolean isOrderDate) {
        if (Utils.isActivityRunning(CreateOrderActivity.this)) {
            FragmentManager fm = getSupportFragmentManager();
            // Showing a fragment after the state is saved throws IllegalStateException, so the
            // picker is skipped in that case instead of being shown.
            if (!fm.isStateSaved()) {
                DatePickerFragment datePickerFragment = DatePickerFragment.getInstance(l -> {
                    // Whatever time the picker returns is cut to the start of that day in the
                    // default time zone, so both dates compare as whole days.
                    Long dueTime = new DateTime(l).withTimeAtStartOfDay().getMillis();
                    if (isOrderDate) {
                        orderDate = dueTime;
                        Utils.logEntryDateEvent(type, orderDate);
                        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(dueTime));
                        // Moving the order date later can push the due date forward with it.
                        setDueDate();
                    } else {
                        dueOn = dueTime;
                        dueDateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(dueTime));
                    }
                }, currentDate, true);
                datePickerFragment.show(fm, "datePicker");
            }
        }
    }

    /**
     * These counters live only as long as this activity instance, and they count taps in analytics
     * only.
     */
    private int addMoreItemTopCount = 0;
    private int addMoreItemHomeCount = 0;
    private boolean addMoreItemTop = false;

    public void OnAddMoreItem(View view) {
        addMoreItemTopCount++;
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("Type", type);
        attributes.put("ItemCount", addMoreItemTopCount);
        Analytics.logEvent("AddMoreTop", attributes);
        addMoreItemTop = true;
        OnAddItem(view);
    }

    public void OnAddItem(View view) {
        Map<String, Object> attributes = new HashMap<>();
        if (!ledgerNameTxt.isSelectedItemValid()) {
            ledgerNameTxt.requestFocus();
            Toast.makeText(context, "Please select the ledger first", Toast.LENGTH_SHORT).show();
            return;
        }

        // Same price list rule as when an item is tapped. An empty priceLevel is sent when no
        // price list applies.
        priceLevel = "";
        if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && priceLevelView.getVisibility() == View.VISIBLE) {
            if (!priceLevelView.isSelectedItemValid()) {
                priceLevelView.requestFocus();
                priceLevel = "";
                Toast.makeText(context, "Please select price list", Toast.LENGTH_SHORT).show();
                return;
            }
            priceLevel = priceLevelView.getText();
        }

        Intent intent;
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_fast_mode_setting", false)) {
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
        intent.putExtra("date", orderDate);
        intent.putExtra("voucherClass", voucherClass);

        // When OnAddMoreItem started this call, its own event was already logged, so the home
        // events are skipped. AddMoreHome is counted only once the order has items; before that an
        // AddItem event is logged with the mode.
        if (!addMoreItemTop) {
            attributes.put("Type", type);
            if (order.items != null && order.items.size() > 0) {
                addMoreItemHomeCount = addMoreItemHomeCount + 1;
                attributes.put("ItemCount", addMoreItemHomeCount);
                Analytics.logEvent("AddMoreHome", attributes);
            } else {
                attributes.put("Mode", LocalConfig.getBooleanValue(context,
                        companyObject.realmGet$companyId() + "_fast_mode_setting", false) ? "Fast" : "Normal");
                Analytics.logEvent("AddItem", attributes);
            }
        }

        startActivityForResult(intent, 111);
        // Reset after each successful start so the next call from the home button is logged as a
        // home event.
        addMoreItemTop = false;
    }

}
