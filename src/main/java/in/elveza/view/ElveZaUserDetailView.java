/*
 * A block showing who created a record and its location, inflated into this layout and bound with
 * ButterKnife. setDetailView shows only the parts with text and hides the whole block when both
 * are empty. A tap on the location layout calls showLocation, which opens a map for the displayed
 * address.
 */
package in.elveza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.elveza.R;
import in.elveza.utils.Utils;

/**
 * Biz Analyst reusable view showing (User details like, created by and location)
 */
public class ElveZaUserDetailView extends RelativeLayout {
    @BindView(R.id.detail_layout)
    public RelativeLayout detailLayout;

    @BindView(R.id.created_by_text)
    public TextView createdByText;

    @BindView(R.id.user_name)
    public TextView userNameView;

    @BindView(R.id.location)
    public TextView locationView;


    public ElveZaUserDetailView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public ElveZaUserDetailView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setup(context, attrs);
    }

    /**
     * Setup view attributes
     */
    private void setup(final Context context, final AttributeSet attrs) {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // The bound fields stay null until this bind runs.
        ButterKnife.bind(this, inflater.inflate(R.layout.biz_analyst_user_details_view, this));
    }

    public void setDetailView(final String userName, final String address) {
        // When both values are empty, only the outer layout is hidden and the child views keep
        // their previous text and visibility.
        if (!Utils.isNotEmpty(address) && !Utils.isNotEmpty(userName)) {
            detailLayout.setVisibility(GONE);
        } else {
            detailLayout.setVisibility(VISIBLE);

            // The name and its "created by" label are shown or hidden together.
            if (Utils.isNotEmpty(userName)) {
                userNameView.setText(userName);
                userNameView.setVisibility(VISIBLE);
                createdByText.setVisibility(VISIBLE);
            } else {
                userNameView.setVisibility(GONE);
                createdByText.setVisibility(GONE);
            }
            if (Utils.isNotEmpty(address)) {
                locationView.setText(address);
                locationView.setVisibility(VISIBLE);
            } else {
                locationView.setVisibility(GONE);
            }
        }
    }

    @OnClick(R.id.location_layout)
    public void showLocation() {
        // Reads the address back from the view, so it uses whatever setDetailView last set. Empty
        // text, or text equal to the location_error string ignoring case, opens no map.
        final String addressString = locationView.getText().toString().trim();
        if (Utils.isNotEmpty(addressString) && !addressString.equalsIgnoreCase(getContext().getString(R.string.location_error))) {
            Utils.showMapUsingAddress(getContext(), addressString);
        }
    }
}
