/*
 * Lists referrals in a RecyclerView, one row per entry in the adapter's own list. setResult
 * replaces that list's contents and refreshes the view. Each bind hands the row its referral,
 * position and the list size so the holder can fill name, email, initial, activation date, device
 * count and separator.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.pojo.Referral;
import in.elveza.utils.Utils;
import in.elveza.view.Circle;

import java.util.ArrayList;
import java.util.List;

public class ReferralsAdapter extends RecyclerView.Adapter<ReferralsAdapter.ReferralsViewHolder> {
    private Context context;
    /**
     * Never reassigned, so setResult and getItemResult both work on this one list.
     */
    private List<Referral> referralList = new ArrayList<>();

    public ReferralsAdapter(Context context, List<Referral> referralList) {
        this.context = context;
        setResult(referralList);
    }

    /**
     * Copies result's entries into the held list rather than keeping result itself. A null result
     * empties the adapter.
     */
    public void setResult(List<Referral> result) {
        this.referralList.clear();
        if (result != null) this.referralList.addAll(result);
        notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, so changes made through it reach the rows only after a notify
     * call.
     */
    public List<Referral> getItemResult() {
        return referralList;
    }

    @Override
    public ReferralsAdapter.ReferralsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View mainView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_referrals_item, viewGroup, false);
        return new ReferralsAdapter.ReferralsViewHolder(mainView);
    }

    @Override
    public void onBindViewHolder(ReferralsAdapter.ReferralsViewHolder holder, int position) {
        Referral referral = referralList.get(position);
        holder.setItem(context, referral, position, referralList.size());
    }

    @Override
    public int getItemCount() {
        return referralList != null ? referralList.size() : 0;
    }

    public static class ReferralsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.center_image_layout)
        public RelativeLayout centerImageLayout;
        @BindView(R.id.name_initial_view)
        public TextView nameInitialView;
        @BindView(R.id.reference_name)
        public TextView referenceName;
        @BindView(R.id.reference_email)
        public TextView referenceEmail;
        @BindView(R.id.reference_detail)
        public TextView referenceDetail;
        @BindView(R.id.comments)
        public TextView comments;
        @BindView(R.id.separator)
        public View separator;

        private Referral referral;

        public ReferralsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every view is reset to empty or GONE before being filled, so a recycled row does not
         * show the previous referral's text.
         */
        private void setItem(Context context, Referral referral, int viewPosition, int listSize) {
            // Circle is set as the background drawable behind the initial and is built with the
            // primary colour.
            Circle circle = new Circle(context.getResources().getColor(R.color.primary));
            centerImageLayout.setBackground(circle);

            this.referral = referral;
            referenceName.setText("");
            referenceName.setVisibility(View.GONE);
            centerImageLayout.setVisibility(View.GONE);
            String initial = null;
            String customerName = referral.referenceUserName;
            if (Utils.isNotEmpty(customerName)) {
                referenceName.setText(String.format("%s", customerName));
                // The initial is the first character of the name, upper-cased. When the name is
                // empty the email's first character is used, so "bob@mail" with no name gives "B".
                initial = String.valueOf(customerName.charAt(0)).toUpperCase();
            }

            referenceEmail.setVisibility(View.GONE);
            String email = referral.referenceUserEmail;
            if (Utils.isNotEmpty(email)) {
                referenceEmail.setText(email);
                referenceEmail.setVisibility(View.VISIBLE);
                initial = Utils.isNotEmpty(initial) ? initial : String.valueOf(email.charAt(0)).toUpperCase();
            }

            // The avatar and the name view appear only when an initial came from either the name
            // or the email.
            if (Utils.isNotEmpty(initial)) {
                nameInitialView.setText(initial);
                centerImageLayout.setVisibility(View.VISIBLE);
                referenceName.setVisibility(View.VISIBLE);
            }

            referenceDetail.setText("");
            referenceDetail.setVisibility(View.GONE);
            StringBuilder builder = new StringBuilder();
            // Dates of 0 or less count as missing and leave the detail line hidden.
            if (referral.activationDate > 0) {
                builder.append(String.format("Activation date: %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(referral.activationDate)));
            }
            if (Utils.isNotEmpty(builder.toString())) {
                referenceDetail.setText(builder);
                referenceDetail.setVisibility(View.VISIBLE);
            }

            comments.setText("");
            comments.setVisibility(View.GONE);
            if (Utils.isNotEmpty(referral.comments)) {
                // The comments field is shown as the device count.
                comments.setText(String.format("No. of devices: %s", String.valueOf(referral.comments)));
                comments.setVisibility(View.VISIBLE);
            }

            // Only the last row hides its separator. With 3 referrals, position 2 hides it while
            // positions 0 and 1 show it.
            if (viewPosition == listSize - 1) {
                separator.setVisibility(View.GONE);
            } else {
                separator.setVisibility(View.VISIBLE);
            }
        }
    }
}
