/*
 * A compound layout that lists item entries under a title, with add buttons and a net amount row.
 * setup inflates a layout into this view, binds its children and applies an optional title
 * attribute. Callers set the click listener and then call setAdapter with the items, a Realm and
 * an operation string. setAdapter creates or refreshes the RecyclerView adapter, and handleView
 * switches labels, buttons and list visibility based on two things: whether the operation is one
 * of three update modes, and whether the list is empty. showNetAmount reads the operation stored
 * by the last setAdapter call.
 */
package in.elveza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.pojo.data_entry.ItemEntry;

import io.realm.Realm;

import java.util.List;

public class ElveZaItemEntryDetailView extends RelativeLayout {

    @BindView(R.id.item_title)
    public TextView itemDesc;
    @BindView(R.id.add_more_btn)
    public TextView addMoreBtn;
    @BindView(R.id.items_list_view)
    public RecyclerView itemsListView;
    @BindView(R.id.net_amount_layout)
    public RelativeLayout netAmountLayout;
    @BindView(R.id.total_amount)
    public CustomTextView totalAmount;
    @BindView(R.id.add_item_btn)
    public MaterialButton addItemBtn;

    /**
     * Count from the last setAdapter call; a null list counts as zero, which handleView treats as
     * empty.
     */
    private int sizeOfItemList;
    private View rootView;
    private String title;
    private List<ItemEntry> items;
    private String operation;
    private Realm realm;

    /**
     * This is read only when the adapter is first created, so setOrderItemClickListener must be
     * called before the first setAdapter for clicks to reach it.
     */
    private ElveZaItemEntryDetailAdapter.OrderItemClickListener orderItemClickListener;

    private ElveZaItemEntryDetailAdapter elveZaItemEntryDetailAdapter;

    public ElveZaItemEntryDetailView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public ElveZaItemEntryDetailView(final Context context, final AttributeSet attrs, final int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        setup(context, attrs);
    }

    private void setup(final Context context, final AttributeSet attrs) {
        // Inflating with this view as root attaches the layout's children to it and returns this
        // view, so binding against rootView finds them.
        rootView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.biz_analyst_item_list_view, this);
        // Binding must come after inflation and before parseAttributes, because setTitle writes
        // into itemDesc.
        ButterKnife.bind(this, rootView);
        if (attrs != null) {
            parseAttributes(context, attrs);
        }

    }

    private void parseAttributes(Context context, AttributeSet attrs) {

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ElveZaItemEntryDetailView, 0, 0);
        int index = 0;
        // Only attributes actually set in XML are iterated, so when no title is given the layout's
        // own text stays.
        final int nAttrs = ta.getIndexCount();
        for (int i = 0; i < nAttrs; i++) {
            index = ta.getIndex(i);
            // Case 0 is a literal position inside R.styleable.ElveZaItemEntryDetailView. If
            // the styleable gains attributes, this position may no longer be the title.
            switch (index) {
                // title text attribute
                case 0:
                    title = ta.getString(index);
                    setTitle(title);
                    break;

            }

        }
        // The TypedArray goes back to the framework pool and must not be read after this.
        ta.recycle();
    }

    private void setTitle(final String title) {
        itemDesc.setText(title);
    }

    public void setAdapter(final List<ItemEntry> itemList, final Realm realm, final String operation) {

        this.operation = operation;
        this.realm = realm;
        sizeOfItemList = itemList == null ? 0 : itemList.size();
        items = itemList;
        // The first call creates the adapter with the listener and operation as they are at that
        // moment. Later calls reuse it and pass only the new items through setResult, so a changed
        // operation or listener does not reach the adapter.
        if (elveZaItemEntryDetailAdapter == null) {
            elveZaItemEntryDetailAdapter = new ElveZaItemEntryDetailAdapter(this.getContext(), items, realm, orderItemClickListener,operation);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
            itemsListView.setLayoutManager(linearLayoutManager);
        }
        elveZaItemEntryDetailAdapter.setResult(items);
        // The same adapter instance is attached again on every call.
        itemsListView.setAdapter(elveZaItemEntryDetailAdapter);
        handleView();
    }

    private void handleView() {

        // Update modes hide both add buttons. Matching ignores case, and a null operation matches
        // none of the three, so it takes the editable branch.
        if ("invoice_update".equalsIgnoreCase(operation) || "order_update".equalsIgnoreCase(operation) || "inventory_voucher_update".equalsIgnoreCase(operation)) {
            addMoreBtn.setVisibility(View.GONE);
            addItemBtn.setVisibility(View.GONE);
            if (sizeOfItemList == 0) {
                itemDesc.setText("Items");
                itemDesc.setTextAppearance(getContext(), R.style.TextView_RegularFont_NormalStyle_DarkSecondary_Small);
                itemsListView.setVisibility(View.GONE);
                // In update mode an empty list still shows the net amount row with 0.00, because
                // showNetAmount always shows the row for update operations.
                showNetAmount(true, 0.00);
            } else {
                // For example, three items give the title "Items (3)".
                itemDesc.setText("Items (" + sizeOfItemList + ")");
                itemDesc.setTextAppearance(getContext(), R.style.TextView_LightFont_BoldStyle_Black_Medium);
                itemsListView.setVisibility(View.VISIBLE);
            }
        } else {

            // Editable and empty: only the "Add Items" button is left, and the net amount row is
            // hidden.
            if (sizeOfItemList == 0) {
                itemDesc.setText("Items");
                itemDesc.setTextAppearance(getContext(), R.style.TextView_RegularFont_NormalStyle_DarkSecondary_Small);
                addMoreBtn.setVisibility(View.GONE);
                itemsListView.setVisibility(View.GONE);
                netAmountLayout.setVisibility(View.GONE);
                addItemBtn.setVisibility(View.VISIBLE);
                addItemBtn.setText("Add Items");
            } else {
                // The net amount row is not touched in this branch, so it keeps whatever
                // visibility the last showNetAmount call gave it.
                itemDesc.setText("Items (" + sizeOfItemList + ")");
                itemDesc.setTextAppearance(getContext(), R.style.TextView_LightFont_BoldStyle_Black_Medium);
                addMoreBtn.setVisibility(View.VISIBLE);
                itemsListView.setVisibility(View.VISIBLE);
                addItemBtn.setVisibility(View.VISIBLE);
                addItemBtn.setText("Add More");
            }
        }
    }

    /**
     * For update operations the row is shown whenever requested, even for 0. Otherwise it is shown
     * only for a positive total, so 0 or a negative amount hides it. The amount text is set before
     * this check even when the row ends up hidden.
     */
    public void showNetAmount(boolean isShowNetAmountLayout, double totalAmountSpent) {
        if (isShowNetAmountLayout) {

            totalAmount.setTextAmount(totalAmountSpent);
            if ("invoice_update".equalsIgnoreCase(operation) || "order_update".equalsIgnoreCase(operation) || "inventory_voucher_update".equalsIgnoreCase(operation)) {
                netAmountLayout.setVisibility(View.VISIBLE);
            } else {
                if (totalAmountSpent > 0)
                    netAmountLayout.setVisibility(View.VISIBLE);
                else
                    netAmountLayout.setVisibility(View.GONE);
            }

        } else {
            netAmountLayout.setVisibility(View.GONE);
        }
    }

    public void setOrderItemClickListener(ElveZaItemEntryDetailAdapter.OrderItemClickListener clickListener) {
        this.orderItemClickListener = clickListener;
    }


}
