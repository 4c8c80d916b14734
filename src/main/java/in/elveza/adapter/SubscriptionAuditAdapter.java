/*
 * Shows subscription audit records in a RecyclerView, one row for each record. The adapter keeps
 * its own copy of the list, which setResult replaces before it redraws every row, and
 * onBindViewHolder passes each record to its holder's setItem. setItem maps the record's activity
 * type to a localized title. It builds a multi-line comment from getCommentString, getApprover and
 * getDeviceCount, and the outer getNewLine puts line breaks only between parts that are not empty.
 * Rows whose activity type is empty or not matched are hidden.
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
import in.elveza.pojo.ProductDetail;
import in.elveza.pojo.SubscriptionAudit;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionAuditAdapter extends RecyclerView.Adapter<SubscriptionAuditAdapter.CompanyViewHolder> {

    /**
     * This list belongs to the adapter; setResult copies the given elements into it, so later
     * changes to the caller's list don't show until setResult runs again.
     */
    private List<SubscriptionAudit> subscriptionAuditList = new ArrayList<>();
    /**
     * This context is handed to every holder for string lookups; inflation uses the parent's
     * context instead.
     */
    private Context context;
    public SubscriptionAuditAdapter(final Context context, final List<SubscriptionAudit> subscriptionAudits) {
        this.context = context;
        setResult(subscriptionAudits);
    }

    /**
     * The list is cleared first, so a null argument leaves the adapter empty, and then every row
     * is redrawn.
     */
    public void setResult(final List<SubscriptionAudit> subscriptionAudits) {
        subscriptionAuditList.clear();
        if (subscriptionAudits != null) {
            this.subscriptionAuditList.addAll(subscriptionAudits);
        }
        notifyDataSetChanged();
    }

    @Override
    public CompanyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_subscription_detail_adapter, parent, false);
        return new SubscriptionAuditAdapter.CompanyViewHolder(view , context);
    }

    @Override
    public void onBindViewHolder(final CompanyViewHolder companyViewHolder, final int position) {
        companyViewHolder.setItem(subscriptionAuditList.get(position));
    }

    @Override
    public int getItemCount() {
        if (Utils.isNotEmpty(subscriptionAuditList)) {
            return subscriptionAuditList.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds one row's views and the record last passed to setItem.
     */
    public class CompanyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_type)
        public TextView activityType;

        @BindView(R.id.audit_date)
        public TextView auditDateView;

       @BindView(R.id.comment)
        public TextView commentView;

        @BindView(R.id.audit_header)
        public RelativeLayout auditLayout;

        @BindView(R.id.audit_layout)
        public RelativeLayout auditLayoutView;

        @BindView(R.id.separator)
        public View separator;
        private Context context;
        private SubscriptionAudit subscriptionAudit;

        public CompanyViewHolder(final View itemView, Context context) {
            super(itemView);
            // Fills the annotated view fields by ID, which must happen before any setItem call
            // reads them.
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        public void setItem(final SubscriptionAudit subscriptionAudit) {
            this.subscriptionAudit = subscriptionAudit;
            // When activityType is null or empty, the row is hidden and its text cleared.
            if(Utils.isNotEmpty(subscriptionAudit.activityType)) {
                // Recycled holders may have been hidden for an unknown activity type
                auditLayoutView.setVisibility(View.VISIBLE);
                // The date is set before the switch, so a row whose type reaches default still
                // gets a date even though it is hidden.
                auditDateView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(subscriptionAudit.time));
                String comment = "";
                String activity = "";
                // Matching is exact and case-sensitive; the equalsIgnoreCase tests inside shared
                // cases only choose between two titles.
                switch(subscriptionAudit.activityType) {
                    case "signout":
                        activity =context.getResources().getString(R.string.signout);
                        comment = getCommentString(subscriptionAudit.name, null, 0, 0, null, 0);
                        break;
                    case "create":
                    case "renew":
                        activity ="create".equalsIgnoreCase(subscriptionAudit.activityType) ?context.getResources().getString(R.string.create) :context.getResources().getString(R.string.renew);
                         // Suppose both dates are positive, the product details hold 2 and 1
                         // devices, and both transaction ID and approver "P1" are set. The comment
                         // is then the date range, "Devices: 3" and "Partner Code: P1", each on
                         // its own line.
                         comment = getCommentString("", null, subscriptionAudit.startDate, subscriptionAudit.endDate, null, getDeviceCount(subscriptionAudit.productDetails)) + getApprover(subscriptionAudit.transactionId, subscriptionAudit.approver);
                        break;
                    case "deactivation":
                        activity =context.getResources().getString(R.string.deactivation);
                        comment = getCommentString(subscriptionAudit.name, null, 0, 0, null, 0);
                        break;
                    case "subscription_inactive":
                    // subscription_inactive uses the same title and comment as
                    // activation_details_reverted.
                    case "activation_details_reverted":
                        activity =context.getResources().getString(R.string.activation_details_reverted);
                        comment = getCommentString("", null, subscriptionAudit.startDate, subscriptionAudit.endDate, subscriptionAudit.info, getDeviceCount(subscriptionAudit.productDetails));
                        break;
                    case "activate_renew_subscription":
                        activity =context.getResources().getString(R.string.activate_renew_subscription);
                        comment = getCommentString("", null,0, 0, subscriptionAudit.info, 0);
                        break;
                    case "invite":
                        activity =context.getResources().getString(R.string.invite);
                        comment = getCommentString(subscriptionAudit.name, subscriptionAudit.email,0, 0, subscriptionAudit.info, 0);
                        break;
                    case "user_delete":
                        activity =context.getResources().getString(R.string.user_delete);
                        comment = getCommentString("", subscriptionAudit.email,0, 0, subscriptionAudit.info, 0);
                        break;
                    case "expiry_extension":
                        activity =context.getResources().getString(R.string.expiry_extension);
                        // Passing 0 devices here leaves out the device line, and only the date
                        // range and approver appear.
                        comment = getCommentString("", null, subscriptionAudit.startDate, subscriptionAudit.endDate, null, 0) + getApprover(subscriptionAudit.transactionId, subscriptionAudit.approver);
                        break;
                    case "expiry_update":
                        activity =context.getResources().getString(R.string.expiry_update);
                        comment = getCommentString("", null, subscriptionAudit.startDate, subscriptionAudit.endDate, null, 0) + getApprover(subscriptionAudit.transactionId, subscriptionAudit.approver);
                        break;
                    case "expiry_reverse":
                        activity =context.getResources().getString(R.string.expiry_reverse);
                        comment = getCommentString("", null,0, 0, subscriptionAudit.info, getDeviceCount(subscriptionAudit.productDetails));
                        break;
                    case "company_add":
                    case "company_delete":
                        activity = "company_add".equalsIgnoreCase(subscriptionAudit.activityType) ?context.getResources().getString(R.string.company_add) :context.getResources().getString(R.string.company_delete);
                        comment = getCommentString(subscriptionAudit.name, subscriptionAudit.email,0, 0, null, 0);
                        break;
                    case "purchase_device":
                        activity =context.getResources().getString(R.string.purchase_device);
                        // When the device count is 0 and an approver is present, getCommentString
                        // returns "" and the comment starts with the newline from getApprover.
                        comment = getCommentString("", null, 0, 0, null, getDeviceCount(subscriptionAudit.productDetails)) + getApprover(subscriptionAudit.transactionId, subscriptionAudit.approver);
                        break;
                    case "reference_bonus":
                        activity =context.getResources().getString(R.string.reference_bonus);
                        comment = getCommentString("", null,0, 0, subscriptionAudit.info, 0);
                        break;
                    case "referral_bonus":
                        activity =context.getResources().getString(R.string.referral_bonus);
                        comment = getCommentString("", null,0, 0, subscriptionAudit.info, 0);
                        break;
                    case "partner_code_update":
                        activity =context.getResources().getString(R.string.partner_code_update);
                        comment = getCommentString("", null,0, 0, subscriptionAudit.info, 0) + getApprover(subscriptionAudit.transactionId, subscriptionAudit.approver);
                        break;
                    case "device_add":
                        activity =context.getResources().getString(R.string.device_add);
                        comment = getCommentString(subscriptionAudit.name, null,0, 0, null, 0);
                        break;
                    case "transfer_subscription":
                        activity =context.getResources().getString(R.string.transfer_subscription);
                        comment = getCommentString(subscriptionAudit.name, null,0, 0, null, 0);
                        break;
                    default:
                        // Activity and comment are still empty strings here, so the setText calls
                        // below also clear old text left in a recycled holder.
                        auditLayoutView.setVisibility(View.GONE);
                }
                this.activityType.setText(activity);
                this.commentView.setText(comment);

            } else {
                auditLayoutView.setVisibility(View.GONE);
                auditDateView.setText("");
                this.activityType.setText("");
                this.commentView.setText("");
            }
        }

        /**
         * Appends the parts in a fixed order: name, email, date range, info, device count. Each
         * part after the first starts on a new line only if the builder already holds text.
         * Passing "" or null for a string, or 0 for a number, skips that part. The range is shown
         * when either bound is positive, so with startDate 0 and a positive endDate, the zero
         * start is still passed to the formatter before " to ".
         */
        public final String getCommentString(String name, String email,long startDate, long endDate, String info, int deviceCount) {
            final StringBuilder sb = new StringBuilder();
            if (Utils.isNotEmpty(name)) {
                sb.append(name);
            }
            if(Utils.isNotEmpty(email)) {
                getNewLine(sb).append(email);
            }
            if (startDate > 0 || endDate > 0) {
                getNewLine(sb).append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(startDate)).append(" to ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(endDate));
            }
            if(Utils.isNotEmpty(info)) {
                getNewLine(sb).append(info);
            }
            if (deviceCount > 0) {
                getNewLine(sb).append("Devices: ").append(String.valueOf(deviceCount));
            }
            return String.valueOf(sb);
        }

        /**
         * Returns the approver line only when both the transaction ID and the approver are
         * non-empty; otherwise it returns an empty string. The line always begins with "\n",
         * because callers append it directly after the comment text.
         */
        public final String getApprover(String transactionId, String approver) {
            final StringBuilder sb = new StringBuilder();
            if(Utils.isNotEmpty(transactionId) && Utils.isNotEmpty(approver)) {
                sb.append("\nPartner Code: ").append(approver);
            }
            return String.valueOf(sb);
        }

        /**
         * Adds up deviceCount over the product details; a null or empty list gives 0, which
         * getCommentString treats as no device line. For example, counts 2 and 3 give 5.
         */
        public int getDeviceCount(List<ProductDetail> productDetails) {
            int deviceCount = 0;
            if(Utils.isNotEmpty(productDetails)) {
                for(ProductDetail productDetail : productDetails) {
                    deviceCount += productDetail.deviceCount;
                }
            }
            return deviceCount;
        }

    }

    /**
     * Declared on the outer adapter, so holders reach it through the enclosing instance. It adds a
     * break only when the builder already has text, which keeps a comment from starting with a
     * newline, and it returns the same builder so calls can be chained.
     */
    public StringBuilder getNewLine(final StringBuilder sb) {
        if (Utils.isNotEmpty(sb.toString())) {
            sb.append("\n");
        }
        return sb;
    }
}
