/*
 * A compound layout that shows tax ledger entries under a title with an add button. setup inflates
 * the layout into this view, binds four views and applies an optional title attribute. Callers set
 * the delete listener, then pass the ledger list to setAdapter. setAdapter creates and attaches
 * the RecyclerView adapter once, and on later calls only hands it the new list. handleView then
 * relabels the button, restyles the title and hides the list when it is empty.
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

import in.elveza.R;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.pojo.data_entry.LedgerTax;

import java.util.List;

public class ElveZaLedgerEntryView extends RelativeLayout {

    @BindView(R.id.add_ledger_layout)
    public RelativeLayout addLedgerLayout;
    @BindView(R.id.ledger_desc)
    public TextView LedgerDesc;
    @BindView(R.id.add_ledger_btn)
    public TextView addLedgerBtn;
    @BindView(R.id.tax_ledger_list_layout)
    public RecyclerView taxLedgersLayout;

    private String title;
    /**
     * Count from the last setAdapter call; a null list counts as zero.
     */
    private int sizeOfLedgerList;
    /**
     * This is captured only when the adapter is created, so it must be set before the first
     * setAdapter call.
     */
    private ElveZaLedgerEntryAdapter.OnLedgerDeleteClick onLedgerDeleteClick;
    private ElveZaLedgerEntryAdapter elveZaLedgerEntryAdapter;
    private View rootView;

    public ElveZaLedgerEntryView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public ElveZaLedgerEntryView(final Context context, final AttributeSet attrs, final int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        setup(context, attrs);
    }

    private void setup(final Context context, final AttributeSet attrs) {
        rootView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.biz_analyst_tax_ledger_view, this);
        // Binding needs the inflated children, and it runs before parseAttributes because setTitle
        // uses LedgerDesc.
        ButterKnife.bind(this,rootView);
        if(attrs!= null) {
            parseAttributes(context, attrs);
        }

    }

    private void parseAttributes(Context context, AttributeSet attrs) {

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElveZaLedgerEntryView,0, 0);
        // Only attributes present in the XML are iterated.
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int index  = typedArray.getIndex(i);
            // Case 0 is a literal position inside R.styleable.ElveZaLedgerEntryView, taken to
            // be the title.
            switch (index) {
                // title text attribute
                case 0:
                    title = typedArray.getString(index);
                    setTitle(title);
                    break;

            }
        }
        // The TypedArray goes back to the framework pool and must not be used after this.
        typedArray.recycle();

    }

    private void setTitle(final String title) {
        LedgerDesc.setText(title);
    }


    public void setAdapter(List<LedgerTax> ledgerTaxList) {

        sizeOfLedgerList = ledgerTaxList == null ? 0 : ledgerTaxList.size();

        // The adapter is created and attached to the RecyclerView only once. Later calls only pass
        // the new list to setResult, and the layout manager and listener stay as they were first
        // set.
        if (elveZaLedgerEntryAdapter == null) {
            elveZaLedgerEntryAdapter = new ElveZaLedgerEntryAdapter(ledgerTaxList, onLedgerDeleteClick);
            LinearLayoutManager elveZaLedgerEntryLayoutManager = new LinearLayoutManager(getContext());
            taxLedgersLayout.setLayoutManager(elveZaLedgerEntryLayoutManager);
            taxLedgersLayout.setAdapter(elveZaLedgerEntryAdapter);
        } else {
            elveZaLedgerEntryAdapter.setResult(ledgerTaxList);
        }
        handleView();
    }

    private void handleView() {
        // This branch changes only the button label, the title style and the list visibility,
        // never the title text. For example, two ledgers give "Add More" and a visible list, and
        // the title keeps the text it already had.
        if (sizeOfLedgerList == 0) {
            addLedgerBtn.setText("Add");
            LedgerDesc.setTextAppearance(getContext(), R.style.TextView_RegularFont_NormalStyle_DarkSecondary_Small);
            taxLedgersLayout.setVisibility(View.GONE);
        } else {
            addLedgerBtn.setText("Add More");
            LedgerDesc.setTextAppearance(getContext(), R.style.TextView_LightFont_BoldStyle_Black_Medium);
            taxLedgersLayout.setVisibility(View.VISIBLE);
        }


    }

    public void setOnLedgerDeleteClick(ElveZaLedgerEntryAdapter.OnLedgerDeleteClick onLedgerDeleteClick) {
        this.onLedgerDeleteClick = onLedgerDeleteClick;
    }
}
