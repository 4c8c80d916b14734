/*
 * Inflates a floating action menu of nine voucher-entry buttons. During construction it hides each
 * button whose voucher type is missing from the user's permitted list, or hides the whole menu
 * when Utils.isNotEmpty rejects that list. A click closes the menu without animation and passes
 * three values to a listener supplied by the host: the chosen activity class, the voucher type
 * string and the stored party id. The host must call setActivity before any click arrives, and it
 * may call setPartyId at any time to change the id sent with later clicks.
 */
package in.elveza.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import in.elveza.R;
import in.elveza.activity.CreateInventoryVoucherActivity;
import in.elveza.activity.CreateInvoiceActivity;
import in.elveza.activity.CreateOrderActivity;
import in.elveza.activity.CreateQuotationActivity;
import in.elveza.activity.CreateTransactionActivity;
import in.elveza.framework.Injector;
import in.elveza.pojo.UserRole;
import in.elveza.utils.Utils;

import java.util.List;

import javax.inject.Inject;

public class ElveZaDataEntryFabView extends RelativeLayout {

    @Inject
    protected Context context;

    @BindView(R.id.data_entry_menu_fab)
    protected FloatingActionMenu dataEntryMenuFab;

    @BindView(R.id.sales_invoice_button)
    protected FloatingActionButton salesInvoiceButton;

    @BindView(R.id.purchase_invoice_button)
    protected FloatingActionButton purchaseInvoiceButton;

    @BindView(R.id.sales_order_button)
    protected FloatingActionButton salesOrderButton;

    @BindView(R.id.purchase_order_button)
    protected FloatingActionButton purchaseOrderButton;

    @BindView(R.id.delivery_note_button)
    protected FloatingActionButton deliveryNoteButton;

    @BindView(R.id.receipt_note_button)
    protected FloatingActionButton receiptNoteButton;

    @BindView(R.id.receipt_button)
    protected FloatingActionButton receiptButton;

    @BindView(R.id.quotation_button)
    protected FloatingActionButton quotationButton;

    @BindView(R.id.payment_button)
    protected FloatingActionButton paymentButton;

    private Activity callingActivity;
    /**
     * Null until setActivity is called, so setActivity must come before any button click.
     */
    private OnDataEntryFabClicked listener;
    /**
     * Passed unchanged with each click, and null until setPartyId is called.
     */
    private String partyId;

    public ElveZaDataEntryFabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public ElveZaDataEntryFabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's children here, and
        // ButterKnife.bind(this) then searches those children.
        inflater.inflate(R.layout.view_biz_analyst_data_entry_fab, this);

        // Binding must follow inflation and precede any use of dataEntryMenuFab or the buttons,
        // which stay null until bound.
        ButterKnife.bind(this);
        Injector.getComponent().inject(this);

        // A touch outside the open menu closes it.
        dataEntryMenuFab.setClosedOnTouchOutside(true);
        dataEntryMenuFab.setIconAnimated(true);

        // The list comes from the constructor's context argument, not the injected field. Its
        // strings must match exactly the type names that the click handlers send. For example, a
        // list of Sales and Receipt hides the other seven buttons and leaves the sales invoice and
        // receipt buttons.
        List<String> dataEntryVoucherTypesListPermitted = UserRole.getDataEntryVoucherTypesListPermitted(context);
        if (Utils.isNotEmpty(dataEntryVoucherTypesListPermitted)) {
            if (!dataEntryVoucherTypesListPermitted.contains("Sales")) {
                salesInvoiceButton.hideButtonInMenu(true);
            }

            if (!dataEntryVoucherTypesListPermitted.contains("Purchase")) {
                purchaseInvoiceButton.hideButtonInMenu(true);
            }

            if (!dataEntryVoucherTypesListPermitted.contains("Sales Order")) {
                salesOrderButton.hideButtonInMenu(true);
            }

            if (!dataEntryVoucherTypesListPermitted.contains("Purchase Order")) {
                purchaseOrderButton.hideButtonInMenu(true);
            }

            if (!dataEntryVoucherTypesListPermitted.contains("Receipt")) {
                receiptButton.hideButtonInMenu(true);
            }

            if (!dataEntryVoucherTypesListPermitted.contains("Payment")) {
                paymentButton.hideButtonInMenu(true);
            }

            if (!dataEntryVoucherTypesListPermitted.contains("Quotation")) {
                quotationButton.hideButtonInMenu(true);
            }

            if (!dataEntryVoucherTypesListPermitted.contains("Delivery Note")) {
                deliveryNoteButton.hideButtonInMenu(true);
            }

            if (!dataEntryVoucherTypesListPermitted.contains("Receipt Note")) {
                receiptNoteButton.hideButtonInMenu(true);
            }
        } else {
            // Here the menu itself is hidden rather than each button, so no entry option is
            // offered at all.
            dataEntryMenuFab.hideMenu(true);
        }
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    /**
     * Closes the menu without animation first, so it is already shut when the listener acts.
     */
    private void takeToEntryListScreen(Class intentClass, String type) {
        dataEntryMenuFab.close(false);
        listener.onCreateEntryOptionClicked(intentClass, type, partyId);
    }

    public void setActivity(Activity activity, OnDataEntryFabClicked fabClicked) {
        callingActivity = activity;
        listener = fabClicked;
    }

    /**
     * Each handler pairs an activity class with the same type string used in the permission check.
     * The invoice, order, transaction and inventory voucher activities each serve two types, told
     * apart by that string, and the quotation activity serves one.
     */
    @OnClick(R.id.sales_invoice_button)
    protected void takeToSalesInvoiceEntryScreen() {
        takeToEntryListScreen(CreateInvoiceActivity.class, "Sales");
    }

    @OnClick(R.id.purchase_invoice_button)
    protected void takeToPurchaseInvoiceEntryScreen() {
        takeToEntryListScreen(CreateInvoiceActivity.class, "Purchase");
    }

    @OnClick(R.id.sales_order_button)
    protected void takeToSalesOrderEntryScreen() {
        takeToEntryListScreen(CreateOrderActivity.class, "Sales Order");
    }

    @OnClick(R.id.purchase_order_button)
    protected void takeToPurchaseOrderEntryScreen() {
        takeToEntryListScreen(CreateOrderActivity.class, "Purchase Order");
    }

    @OnClick(R.id.receipt_button)
    protected void takeToReceiptEntryScreen() {
        takeToEntryListScreen(CreateTransactionActivity.class, "Receipt");
    }

    @OnClick(R.id.payment_button)
    protected void takeToPaymentEntryScreen() {
        takeToEntryListScreen(CreateTransactionActivity.class, "Payment");
    }

    @OnClick(R.id.quotation_button)
    protected void takeToQuotationEntryScreen() {
        takeToEntryListScreen(CreateQuotationActivity.class, "Quotation");
    }

    @OnClick(R.id.receipt_note_button)
    protected void takeToReceiptNoteEntryScreen() {
        takeToEntryListScreen(CreateInventoryVoucherActivity.class, "Receipt Note");
    }

    @OnClick(R.id.delivery_note_button)
    protected void takeToDeliveryNoteEntryScreen() {
        takeToEntryListScreen(CreateInventoryVoucherActivity.class, "Delivery Note");
    }

    /**
     * Implemented by the host, which decides how to open intentClass; partyId is whatever
     * setPartyId last stored, possibly null.
     */
    public interface OnDataEntryFabClicked {
        void onCreateEntryOptionClicked(final Class intentClass, final String type, final String partyId);
    }
}
