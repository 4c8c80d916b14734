/*
 * Shows a despatch record as a titled block of labelled rows, using a layout inflated into this
 * RelativeLayout. Construction inflates the layout, binds the view fields with ButterKnife and
 * then applies the optional XML title. That order matters because the title is written into a
 * bound TextView. setView then fills the rows from a DispatchDetail: it hides the whole detail
 * block when the record is empty, and otherwise shows each row only when its value is present,
 * merging the delivery notes into one name row and one date row.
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

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.OrderDeliveryItem;
import in.elveza.utils.Utils;

public class ElveZaDespatchEntryDetailView extends RelativeLayout {

    /**
     * Written in parseAttributes and only read there to pass to setTitle.
     */
    private String title;

    @BindView(R.id.despatch_title)
    public TextView despatchTitle;
    @BindView(R.id.add_btn)
    public TextView addBtn;

    @BindView(R.id.detail_despatch_layout)
    public RelativeLayout detailDespatchLayout;

    @BindView(R.id.delivery_no_layout)
    public LinearLayout deliveryNoLayout;

    @BindView(R.id.delivery_no)
    public TextView deliveryNo;

    @BindView(R.id.date_layout)
    public LinearLayout dateLayout;

    @BindView(R.id.date)
    public TextView deliveryDate;

    @BindView(R.id.desptach_doc_no_layout)
    public LinearLayout desptachDocNoLayout;

    @BindView(R.id.desptach_doc_no)
    public TextView desptachDocNo;

    @BindView(R.id.despatched_through_layout)
    public LinearLayout despatchedThroughLayout;

    @BindView(R.id.despatched_through)
    public TextView despatchedThrough;

    @BindView(R.id.designation_layout)
    public LinearLayout designationLayout;

    @BindView(R.id.designation)
    public TextView designation;

    @BindView(R.id.bill_of_landing_layout)
    public LinearLayout billOfLandingLayout;

    @BindView(R.id.bill_of_landing)
    public TextView billOfLanding_LR_RR;

    @BindView(R.id.motor_vehicle_layout)
    public LinearLayout motorVehicleLayout;

    @BindView(R.id.motor_vehicle)
    public TextView motorVehicleNo;

    @BindView(R.id.lr_date_layout)
    public LinearLayout lrDateLayout;

    @BindView(R.id.lr_date)
    public TextView lrDate;

    /**
     * Because inflate is given this as parent, the returned root is this view itself.
     */
    private View rootView;

    public ElveZaDespatchEntryDetailView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public ElveZaDespatchEntryDetailView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    /**
     * Binding must come before parseAttributes, because setTitle writes to despatchTitle, which is
     * null until ButterKnife.bind has run.
     */
    private void setup(final Context context, final AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.biz_analyst_despatch_entry_view, this);
        ButterKnife.bind(this, rootView);
        // With a null AttributeSet, attribute parsing is skipped and the title TextView is left
        // untouched.
        if (attrs != null)
            parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        // Only attributes actually set in XML are visited: getIndexCount and getIndex walk the
        // present indexes, each an index into the styleable array.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElveZaDespatchEntryDetailView, 0, 0);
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

        // recycle returns the TypedArray to the framework pool, so it must not be used after this
        // line.
        typedArray.recycle();
    }

    private void setTitle(final String s) {
        despatchTitle.setText(s);
    }

    /**
     * add always becomes addBtn's label, whatever the record holds. Each branch below sets
     * visibility in both directions, so calling setView again with a different record leaves no
     * row from the previous call showing.
     */
    public void setView(String add, final DispatchDetail dispatchDetail) {
        addBtn.setText(add);
        if (Utils.isNotEmpty(dispatchDetail)) {
            detailDespatchLayout.setVisibility(VISIBLE);
            // The title turns bold, black and medium when details exist; the empty branch gives it
            // a small secondary style instead.
            despatchTitle.setTextAppearance(getContext(), R.style.TextView_LightFont_BoldStyle_Black_Medium);

            if (Utils.isNotEmpty(dispatchDetail.realmGet$deliveryNoteList())) {
                // isFirst marks that nothing has been appended yet. It turns false on the first
                // accepted note; if it is still true after the loop, no note passed and both rows
                // are hidden.
                boolean isFirst = true;
                String deliveryNoStr = "";
                String deliveryDateStr = "";
                for (final OrderDeliveryItem orderDeliveryItem : dispatchDetail.realmGet$deliveryNoteList()) {
                    // A note is kept only if its date is positive and its name is non-empty. Names
                    // and dates are appended together, so the two strings stay aligned. Example:
                    // notes (A, t1), (B, 0), (C, t3) give "A | C" and the formatted "t1 | t3",
                    // because B has no date.
                    if(orderDeliveryItem.realmGet$date() > 0 && Utils.isNotEmpty(orderDeliveryItem.realmGet$name())){
                        // The separator goes before every accepted note except the first, so
                        // neither string starts or ends with " | ".
                        if(!isFirst){
                            deliveryNoStr += " | ";
                            deliveryDateStr += " | ";
                        }
                        deliveryNoStr += orderDeliveryItem.realmGet$name();
                        deliveryDateStr += DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderDeliveryItem.realmGet$date());
                        isFirst = false;
                    }
                }
                // These rows are shown only when at least one note passed the filter.
                deliveryNo.setText(deliveryNoStr);
                deliveryDate.setText(deliveryDateStr);
                deliveryNoLayout.setVisibility(isFirst ? GONE : VISIBLE);
                dateLayout.setVisibility(isFirst ? GONE : VISIBLE);
            } else {
                deliveryNoLayout.setVisibility(GONE);
                dateLayout.setVisibility(GONE);
            }

            // The rows from here on follow one pattern. When the value is non-empty, the row's
            // layout is shown and its text is set. Otherwise the layout is hidden and its old text
            // is left in place, unseen.
            if (Utils.isNotEmpty(dispatchDetail.realmGet$shipDocumentNo())) {
                desptachDocNoLayout.setVisibility(VISIBLE);
                desptachDocNo.setText(dispatchDetail.realmGet$shipDocumentNo());
            } else {
                desptachDocNoLayout.setVisibility(GONE);
            }

            if (Utils.isNotEmpty(dispatchDetail.realmGet$shippedBy())) {
                despatchedThroughLayout.setVisibility(VISIBLE);
                despatchedThrough.setText(dispatchDetail.realmGet$shippedBy());
            } else {
                despatchedThroughLayout.setVisibility(GONE);
            }

            if (Utils.isNotEmpty(dispatchDetail.realmGet$finalDestination())) {
                designationLayout.setVisibility(VISIBLE);
                designation.setText(dispatchDetail.realmGet$finalDestination());
            } else {
                designationLayout.setVisibility(GONE);
            }

            if (Utils.isNotEmpty(dispatchDetail.realmGet$lrNo())) {
                billOfLandingLayout.setVisibility(VISIBLE);
                billOfLanding_LR_RR.setText(dispatchDetail.realmGet$lrNo());
            } else {
                billOfLandingLayout.setVisibility(GONE);
            }

            if (Utils.isNotEmpty(dispatchDetail.realmGet$motorVehicleNumber())) {
                motorVehicleLayout.setVisibility(VISIBLE);
                motorVehicleNo.setText(dispatchDetail.realmGet$motorVehicleNumber());
            } else {
                motorVehicleLayout.setVisibility(GONE);
            }

            // The primitive lrDate is boxed into a Long so it goes through the same
            // Utils.isNotEmpty check as the string fields; the date is formatted only when that
            // check passes.
            if (Utils.isNotEmpty(Long.valueOf(dispatchDetail.realmGet$lrDate()))) {
                lrDateLayout.setVisibility(VISIBLE);
                lrDate.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(dispatchDetail.realmGet$lrDate()));
            } else {
                lrDateLayout.setVisibility(GONE);
            }
        } else {
            detailDespatchLayout.setVisibility(GONE);
            // The empty case resets the title to the small secondary style, undoing the bold style
            // a previous call may have applied.
            despatchTitle.setTextAppearance(getContext(), R.style.TextView_RegularFont_NormalStyle_DarkSecondary_Small);
        }
    }
}
