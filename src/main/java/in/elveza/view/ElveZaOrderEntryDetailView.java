/*
 * A compound layout that summarises an order's details under a title and an add button. setup
 * inflates the layout, binds the views and applies an optional title attribute. setView fills the
 * layout from an OrderDetail: it shows the detail block only for a non-empty detail, and within
 * that block it shows each row only when its value is non-empty. The order numbers and dates of
 * all delivery items are joined into two matching strings separated by " | ".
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
import in.elveza.pojo.data_entry.OrderDeliveryItem;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.utils.Utils;


public class ElveZaOrderEntryDetailView extends RelativeLayout {

    @BindView(R.id.order_title)
    public TextView orderTitle;
    @BindView(R.id.add_btn)
    public TextView addBtn;
    @BindView(R.id.detail_order_layout)
    public RelativeLayout detailOrderLayout;
    @BindView(R.id.order_no_layout)
    public LinearLayout orderNoLayout;
    @BindView(R.id.order_no)
    public TextView orderNo;
    @BindView(R.id.date_layout)
    public LinearLayout dateLayout;
    @BindView(R.id.date)
    public TextView orderDate;
    @BindView(R.id.terms_of_delivery_layout)
    public LinearLayout termsOfDeliveryLayout;
    @BindView(R.id.terms_of_delivery)
    public TextView termsOfDelivery;
    @BindView(R.id.other_ref_layout)
    public LinearLayout otherRefLayout;
    @BindView(R.id.other_ref)
    public TextView otherRef;
    @BindView(R.id.mode_of_payment_layout)
    public LinearLayout modeOfPaymentLayout;
    @BindView(R.id.mode_of_payment)
    public TextView modeOfPayment;

    private String title;
    private View rootView;

    public ElveZaOrderEntryDetailView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public ElveZaOrderEntryDetailView(final Context context, final AttributeSet attrs, final int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        setup(context, attrs);
    }

    private void setup(final Context context, final AttributeSet attrs) {
        rootView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.biz_analyst_order_entry_view, this);
        // Binding must come before parseAttributes, because setTitle writes into orderTitle.
        ButterKnife.bind(this, rootView);
        if (attrs != null) {
            parseAttributes(context, attrs);
        }

    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElveZaOrderEntryDetailView, 0, 0);
        final int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            final int index = typedArray.getIndex(i);
            // Case 0 is a fixed position inside R.styleable.ElveZaOrderEntryDetailView, taken as
            // the title.
            switch (index) {
                // title text attribute
                case 0:
                    title = typedArray.getString(index);
                    setTitle(title);
                    break;
            }
        }
        typedArray.recycle();
    }

    private void setTitle(String title) {
        orderTitle.setText(title);
    }

    public void setView(String buttonText, final OrderDetail orderDetail) {
        // The button text is set in every case, including when the detail is empty.
        addBtn.setText(buttonText);
        if (Utils.isNotEmpty(orderDetail)) {
            detailOrderLayout.setVisibility(VISIBLE);
            orderTitle.setTextAppearance(getContext(), R.style.TextView_LightFont_BoldStyle_Black_Medium);
            if (Utils.isNotEmpty(orderDetail.realmGet$orderNumbers())) {
                // firstTime makes the separator go only between entries, never before the first.
                boolean firstTime = true;
                String name = "", date = "";
                for (final OrderDeliveryItem deliveryItem : orderDetail.realmGet$orderNumbers()) {
                    final long orderDate = deliveryItem.realmGet$date();
                    final String orderNumber = deliveryItem.realmGet$name();
                    // An item appears only when it has both a positive date and a non-empty
                    // number, and both values are skipped together, so the two strings stay
                    // aligned. For example, items (A1, d1), (blank, d2) and (B2, d3) give "A1 |
                    // B2" and the formatted "d1 | d3".
                    if (orderDate > 0 && Utils.isNotEmpty(orderNumber)) {
                        if (!firstTime) {
                            name += " | ";
                            date += " | ";
                        } else firstTime = false;
                        name += orderNumber;
                        date += DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderDate);
                    }
                }
                orderNo.setText(name);
                orderDate.setText(date);
                // If every item was skipped, both rows are still shown but with empty text.
                orderNoLayout.setVisibility(VISIBLE);
                dateLayout.setVisibility(VISIBLE);
            } else {
                orderNoLayout.setVisibility(GONE);
                dateLayout.setVisibility(GONE);
            }
            // Each of the three optional rows is shown with its text only when its value is
            // non-empty, and is set to GONE otherwise.
            final String deliveryTerms = orderDetail.realmGet$termsOfDelivery();
            if (Utils.isNotEmpty(deliveryTerms)) {
                termsOfDeliveryLayout.setVisibility(VISIBLE);
                termsOfDelivery.setText(deliveryTerms);
            } else termsOfDeliveryLayout.setVisibility(GONE);

            final String reference = orderDetail.realmGet$otherRef();
            if (Utils.isNotEmpty(reference)) {
                otherRefLayout.setVisibility(VISIBLE);
                otherRef.setText(reference);
            } else otherRefLayout.setVisibility(GONE);

            final String paymentTerms = orderDetail.realmGet$termsOfPayment();
            if (Utils.isNotEmpty(paymentTerms)) {
                modeOfPaymentLayout.setVisibility(VISIBLE);
                modeOfPayment.setText(paymentTerms);
            } else modeOfPaymentLayout.setVisibility(GONE);
        } else {
            // The inner rows keep their previous visibility and are hidden together with the
            // detail block.
            detailOrderLayout.setVisibility(GONE);
            orderTitle.setTextAppearance(getContext(), R.style.TextView_RegularFont_NormalStyle_DarkSecondary_Small);
        }
    }
}
