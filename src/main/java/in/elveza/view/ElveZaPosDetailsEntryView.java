package in.elveza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.elveza.R;
import in.elveza.pojo.data_entry.PosDetail;
import in.elveza.utils.Utils;

import java.util.List;

/**
 * Payment details section of a POS invoice: one row per payment mode (type, ledger, amount) and an
 * Add/Edit action that asks the listener to open the payment sheet.
 */
public class ElveZaPosDetailsEntryView extends LinearLayout {

    public interface Listener {
        void onAddEditClick();
    }

    private TextView titleView;
    private TextView addEditView;
    private LinearLayout detailListLayout;
    private Listener listener;

    public ElveZaPosDetailsEntryView(Context context) {
        super(context);
        init();
    }

    public ElveZaPosDetailsEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ElveZaPosDetailsEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.biz_analyst_pos_details_entry_view, this, true);
        titleView = findViewById(R.id.txt_title);
        addEditView = findViewById(R.id.btn_edit);
        detailListLayout = findViewById(R.id.layout_payment_methods);
        titleView.setText("Payment Details");
        addEditView.setText("Add");
        addEditView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddEditClick();
            }
        });
    }

    /**
     * null stops the Add/Edit action from reaching any screen.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Switches the Add/Edit action on or off, e.g. while an entry is being saved.
     */
    public void setIsEnabled(boolean enabled) {
        addEditView.setEnabled(enabled);
        addEditView.setClickable(enabled);
        addEditView.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * Replaces the shown rows with the given payments; null entries are left out. The action reads
     * Edit once there is a payment to edit, Add otherwise.
     */
    public void updatePOSDetailList(List<PosDetail> posDetails) {
        detailListLayout.removeAllViews();
        int shown = 0;
        if (posDetails != null) {
            final LayoutInflater inflater = LayoutInflater.from(getContext());
            for (PosDetail posDetail : posDetails) {
                if (posDetail == null) {
                    continue;
                }
                final View row = inflater.inflate(R.layout.layout_pos_detail_item, detailListLayout, false);
                ((TextView) row.findViewById(R.id.txt_title)).setText(posDetail.realmGet$posPaymentType());
                ((TextView) row.findViewById(R.id.txt_ledger_name)).setText(posDetail.realmGet$ledgerName());
                ((TextView) row.findViewById(R.id.txt_amount)).setText(
                        Utils.formatCommaSeparatedDecimalNumber(getContext(), posDetail.realmGet$amount(), true));
                detailListLayout.addView(row);
                shown++;
            }
        }
        detailListLayout.setVisibility(shown > 0 ? VISIBLE : GONE);
        addEditView.setText(shown > 0 ? "Edit" : "Add");
    }
}
