/*
 * Shows an e-way bill record as a titled block of optional rows, using a layout inflated into this
 * RelativeLayout. Construction inflates the layout and binds the fields with ButterKnife, and only
 * then reads the XML title, because the title goes into a bound TextView. setView hides the whole
 * block for an empty record. Otherwise it shows each of the four rows only when that row's value
 * is non-empty.
 */
package in.elveza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.pojo.data_entry.EwayBillDetail;
import in.elveza.utils.Utils;

public class ElveZaEwayBillEntryDetailView extends RelativeLayout {

    private String title;

    @BindView(R.id.eway_title)
    public TextView ewayTitle;
    @BindView(R.id.add_btn)
    public TextView addBtn;

    @BindView(R.id.detail_eway_layout)
    public RelativeLayout detailEwayLayout;

    @BindView(R.id.eway_bill_no_view)
    public LinearLayout ewayBillNoView;

    @BindView(R.id.eway_bill_no)
    public TextView ewayBillNo;

    @BindView(R.id.document_type_layout)
    public LinearLayout documentTypeLayout;

    @BindView(R.id.document_type)
    public TextView documentType;

    @BindView(R.id.sub_type_layout)
    public LinearLayout subTypeLayout;

    @BindView(R.id.sub_type)
    public TextView subType;

    @BindView(R.id.status_layout)
    public LinearLayout statusLayout;

    @BindView(R.id.status_of_bill)
    public TextView statusOfBill;

    private View rootView;

    public ElveZaEwayBillEntryDetailView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public ElveZaEwayBillEntryDetailView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    /**
     * Inflating with this as parent attaches the layout's views to this view and returns this
     * view, so rootView is the view itself and binding searches its own children.
     */
    private void setup(final Context context, final AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.biz_analyst_eway_bill_view, this);
        ButterKnife.bind(this, rootView);
        if (attrs != null)
            parseAttributes(context, attrs);
    }

    /**
     * Only attributes present in XML are visited; case 0 matches the first entry of the styleable
     * array, and any other index is ignored. The closing recycle releases the TypedArray, which
     * must not be touched afterwards.
     */
    private void parseAttributes(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElveZaEwayBillEntryDetailView, 0, 0);
        final int n = typedArray.getIndexCount();
        for (int i = 0; i < n; ++i) {
            final int attribute = typedArray.getIndex(i);
            switch (attribute) {
                // first styleable attribute holds the title
                case 0:
                    title = typedArray.getString(attribute);
                    setTitle(title);
                    break;
            }
        }

        typedArray.recycle();
    }

    private void setTitle(final String s) {
        ewayTitle.setText(s);
    }

    /**
     * addBtn gets add in both branches, so its label is set even when there is no record. Every
     * row sets its visibility in both directions, so reusing the view for another record leaves
     * nothing from the previous one visible.
     */
    public void setView(String add, final EwayBillDetail ewayBillDetail) {
        addBtn.setText(add);
        if (Utils.isNotEmpty(ewayBillDetail)) {
            detailEwayLayout.setVisibility(VISIBLE);
            ewayTitle.setTextAppearance(getContext(), R.style.TextView_LightFont_BoldStyle_Black_Medium);

            // Each row follows the same pattern. A value that Utils.isNotEmpty accepts shows the
            // layout and sets the text; otherwise the layout is hidden and its stale text stays
            // unchanged but unseen.
            if(Utils.isNotEmpty(ewayBillDetail.realmGet$ewayBillNo())) {
                ewayBillNoView.setVisibility(VISIBLE);
                ewayBillNo.setText(ewayBillDetail.realmGet$ewayBillNo());
            }else{
                ewayBillNoView.setVisibility(GONE);
            }

            if(Utils.isNotEmpty(ewayBillDetail.realmGet$documentType())){
                documentTypeLayout.setVisibility(VISIBLE);
                documentType.setText(ewayBillDetail.realmGet$documentType());
            }else{
                documentTypeLayout.setVisibility(GONE);
            }

            if(Utils.isNotEmpty(ewayBillDetail.realmGet$subType())){
                subTypeLayout.setVisibility(VISIBLE);
                subType.setText(ewayBillDetail.realmGet$subType());
            }else{
                subTypeLayout.setVisibility(GONE);
            }

            if(Utils.isNotEmpty(ewayBillDetail.realmGet$statusOfBill())){
                statusLayout.setVisibility(VISIBLE);
                statusOfBill.setText(ewayBillDetail.realmGet$statusOfBill());
            }else{
                statusLayout.setVisibility(GONE);
            }
        } else {
            // The empty case also switches the title to the small secondary style, reversing the
            // bold style a previous non-empty call applied.
            detailEwayLayout.setVisibility(GONE);
            ewayTitle.setTextAppearance(getContext(), R.style.TextView_RegularFont_NormalStyle_DarkSecondary_Small);
        }
    }
}
