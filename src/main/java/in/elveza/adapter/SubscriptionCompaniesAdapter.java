/*
 * Shows subscriptions and their companies in one scrolling list. setResult flattens the input into
 * typeMap, keyed by row position: a header entry per subscription, then one entry per company
 * sorted by name. Each position is reported as its own view type, and onCreateViewHolder picks the
 * header or company layout from the entry at the position last seen by getItemViewType. Header
 * rows show license, expiry, admin and plan details with audit and devices buttons; company rows
 * show the name with user and remove buttons, and the list's last row also shows the add-company
 * area.
 */
package in.elveza.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.core.DataManager;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Registration;
import in.elveza.pojo.Subscription;
import in.elveza.pojo.SubscriptionCompanies;
import in.elveza.pojo.User;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SubscriptionCompaniesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final OnAuditOrDevicesClick auditClickListener;
    private final LayoutInflater inflater;
    private final CompanyClickListener companyClickListener;
    /**
     * Own copy of the input list, refilled by each setResult; the company lists inside its entries
     * are the caller's and get sorted in place.
     */
    private final List<SubscriptionCompanies> subscriptionCompanyList = new ArrayList<>();
    /**
     * Row position to (subscription entry, company), with a null company for a header row. Keys
     * 0..size-1 are added in order, so size() is the row count and key i is row i.
     */
    private final Map<Integer, Pair<SubscriptionCompanies, CompanyObject>> typeMap = new LinkedHashMap<>();
    /**
     * Position most recently passed to getItemViewType, read by onCreateViewHolder to choose a
     * layout.
     */
    private int count = 0;

    public SubscriptionCompaniesAdapter(final Context context, final List<SubscriptionCompanies> subscriptionCompanies, final OnAuditOrDevicesClick onAuditOrDevicesClick, final CompanyClickListener companyClickListener) {
        this.context = context;
        setResult(subscriptionCompanies);
        this.auditClickListener = onAuditOrDevicesClick;
        this.companyClickListener = companyClickListener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Rebuilds all rows from scratch. Example: subscriptions S1 with companies B and A, then S2
     * with none, give 0:(S1,null), 1:(S1,A), 2:(S1,B), 3:(S2,null), four rows. A null or empty
     * input leaves the map empty and the list with no rows.
     */
    public void setResult(final List<SubscriptionCompanies> subscriptionCompanies) {
        int index = 0;
        count = 0;
        subscriptionCompanyList.clear();
        typeMap.clear();
        if (Utils.isNotEmpty(subscriptionCompanies)) {
            subscriptionCompanyList.addAll(subscriptionCompanies);
            for (SubscriptionCompanies subscriptionCompanies1 : subscriptionCompanyList) {
                typeMap.put(index++, new Pair<>(subscriptionCompanies1, null));
                if (Utils.isNotEmpty(subscriptionCompanies1.companies)) {
                    // Sorting works on the entry's own list, so the caller sees the new order too,
                    // and the rows follow it.
                    Collections.sort(subscriptionCompanies1.companies, new CompanyObject.NameComparator());
                    for (CompanyObject company : subscriptionCompanies1.companies) {
                        typeMap.put(index++, new Pair<>(subscriptionCompanies1, company));
                    }
                }
            }
        }
        // A full refresh is needed because both the row count and the meaning of every position
        // can change.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The entry is looked up by count, not by viewType; both hold the same position when
        // getItemViewType ran just before for that row.
        RecyclerView.ViewHolder viewHolder = null;
        Object item = typeMap.get(count);
        if (item instanceof Pair) {
            // A null company marks a header row, which gets the subscription layout; any other
            // entry gets a company row.
            if (((Pair<?, ?>) item).second == null) {
                final View subscriptionCompanionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_all_subscriptions, parent, false);
                viewHolder = new SubscriptionCompaniesViewHolder(context, subscriptionCompanionView);
            } else {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_subscription_companies_item, parent, false);
                viewHolder = new CompaniesViewHolder(view, context);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Header holders take the subscription entry and the audit listener; company holders also
        // take the position and row count so only the final row shows the add-company area.
        if (typeMap.get(i) != null) {
            if (viewHolder instanceof SubscriptionCompaniesViewHolder) {
                ((SubscriptionCompaniesViewHolder) viewHolder).setItem(typeMap.get(i).first);
                ((SubscriptionCompaniesViewHolder) viewHolder).setOnAuditClickListener(auditClickListener);
            } else if (viewHolder instanceof CompaniesViewHolder) {
                ((CompaniesViewHolder) viewHolder).setItem(typeMap.get(i).second, typeMap.get(i).first, i, typeMap.size());
                ((CompaniesViewHolder) viewHolder).setOnCompanyClickListener(companyClickListener);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder at the position it was created for; storing it in count lets onCreateViewHolder
        // find the matching entry, which relies on the two calls arriving for the same position in
        // turn.
        this.count = position;
        return position;
    }

    @Override
    public int getItemCount() {
        if (Utils.isNotEmpty(typeMap)) {
            return typeMap.size();
        } else {
            return 0;
        }
    }

    /**
     * Callbacks for a header row's audit and devices buttons; both receive that row's
     * subscription.
     */
    public interface OnAuditOrDevicesClick {
        void onAuditClick(final Subscription subscription);

        void onDevicesClick(final Subscription subscription);
    }

    /**
     * Callbacks for a company row: tapping the row, its remove button, its user button (which also
     * passes the row's subscription), or the add-company area on the last row.
     */
    public interface CompanyClickListener {
        void onCompanyClickListener(final CompanyObject companyObject);

        void onCompanyDeleteClick(final CompanyObject companyObject);

        void onAddMoreCompanyClick();

        void onUserClick(final CompanyObject companyObject, final Subscription subscription);
    }

    /**
     * Header row for one subscription; clicks on the audit and devices buttons go through onClick
     * to the listener set at bind time.
     */
    public static class SubscriptionCompaniesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final Context context;
        @BindView(R.id.subscription_layout)
        public RelativeLayout subscriptionLayout;
        @BindView(R.id.subscription_sub_layout)
        public RelativeLayout subscriptionSubLayout;
        @BindView(R.id.tally_license)
        public TextView tallyLicense;
        @BindView(R.id.expiry)
        public TextView expiryView;
        @BindView(R.id.admin_email)
        public TextView adminEmail;
        @BindView(R.id.plan_info)
        public TextView planInfo;
        @BindView(R.id.subscription_type)
        public TextView subscriptionType;
        private OnAuditOrDevicesClick onAuditOrDevicesClick;
        private Subscription subscription;
        @BindView(R.id.audits)
        public AppCompatImageView auditButton;

        @BindView(R.id.devices)
        public AppCompatImageView devicesButton;

        /**
         * Binding must come before the buttons get their listeners, since ButterKnife.bind is what
         * fills those fields.
         */
        private SubscriptionCompaniesViewHolder(final Context context, final View view) {
            super(view);
            ButterKnife.bind(this, view);
            auditButton.setOnClickListener(this);
            devicesButton.setOnClickListener(this);
            this.context = context;
        }

        private void setItem(final SubscriptionCompanies subscriptionCompanies) {
            // The whole header stays hidden unless the entry carries a subscription.
            subscriptionLayout.setVisibility(View.GONE);
            if (subscriptionCompanies != null) {
                if (Utils.isNotEmpty(subscriptionCompanies.subscription)) {
                    subscription = subscriptionCompanies.subscription;
                    if (Utils.isNotEmpty(subscription.subscriptionId)) {
                        // Audit and devices buttons start hidden and are shown only when a
                        // registration exists for this subscription id, its status is not
                        // "inactive" ignoring case, and the signed-in user's email exactly equals
                        // the subscription's admin email.
                        auditButton.setVisibility(View.GONE);
                        devicesButton.setVisibility(View.GONE);
                        final Registration registration = Registration.getRegistrationFromConfigInSubscription(this.context, subscription.subscriptionId);
                        if (registration != null && !registration.status.equalsIgnoreCase("inactive")) {
                            final User user = User.getCurrentUser(context);
                            if (user != null && subscriptionCompanies.subscription.adminUserEmail.equals(user.email)) {
                                auditButton.setVisibility(View.VISIBLE);
                                devicesButton.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    subscriptionSubLayout.setBackgroundColor(context.getResources().getColor(R.color.p_background));
                    subscriptionLayout.setVisibility(View.VISIBLE);
                    tallyLicense.setText("Not Found");
                    if (Utils.isNotEmpty(subscription.tallyLicense)) {
                        tallyLicense.setText(subscription.tallyLicense);
                    }
                    // Expiry uses the first positive value among the entry's expiry, the
                    // subscription's next expiry and its own expiry, wrapped in parentheses.
                    // Example: entry expiry 0 and a positive next expiry give "(" + formatted next
                    // expiry + ")"; if all three are 0 or less the text is empty.
                    final StringBuilder expiry = new StringBuilder();
                    if (subscriptionCompanies.expiry > 0) {
                        expiry.append("(");
                        expiry.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(subscriptionCompanies.expiry));
                        expiry.append(")");
                    } else if (subscriptionCompanies.subscription.nextSubscriptionExpiryDate > 0) {
                        expiry.append("(");
                        expiry.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(subscriptionCompanies.subscription.nextSubscriptionExpiryDate));
                        expiry.append(")");
                    } else if (subscriptionCompanies.subscription.subscriptionExpiryDate > 0) {
                        expiry.append("(");
                        expiry.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(subscriptionCompanies.subscription.subscriptionExpiryDate));
                        expiry.append(")");
                    }
                    expiryView.setText(expiry);
                    if (Utils.isNotEmpty(subscription.adminUserEmail)) {
                        adminEmail.setText(subscription.adminUserEmail);
                    }
                    final String planName = subscription.currentPlanName;
                    final String type = subscription.type;
                    // Trial subscriptions show only the trial label; any other type shows the plan
                    // line instead. Example: 5 devices and plan Gold give "Purchase Device: 5 |
                    // Plan: Gold", and an empty plan name leaves "Purchase Device: 5".
                    if (Utils.isNotEmpty(type) && "trial".equalsIgnoreCase(type)) {
                        ViewExtensionsKt.visible(subscriptionType);
                        ViewExtensionsKt.gone(planInfo);
                        subscriptionType.setText("Trial Subscription");
                    } else {
                        final StringBuilder subscriptionInfo = new StringBuilder("Purchase Device: " + subscription.totalDeviceCount);
                        ViewExtensionsKt.visible(planInfo);
                        if (Utils.isNotEmpty(planName)) {
                            subscriptionInfo.append(" | Plan: ").append(planName);
                        }
                        planInfo.setText(subscriptionInfo.toString());
                        ViewExtensionsKt.gone(subscriptionType);
                    }
                }
            }
        }

        private void setOnAuditClickListener(final OnAuditOrDevicesClick onclickListener) {
            this.onAuditOrDevicesClick = onclickListener;
        }

        @Override
        public void onClick(View view) {
            // Dispatches by view id, passing the subscription stored by the last setItem.
            if (view != null) {
                switch (view.getId()) {
                    case R.id.audits:
                        onAuditOrDevicesClick.onAuditClick(subscription);
                        break;
                    case R.id.devices:
                        onAuditOrDevicesClick.onDevicesClick(subscription);
                        break;
                }
            }
        }
    }

    /**
     * Company row; every clickable part is routed through one onClick by view id, using the
     * company and subscription stored by setItem.
     */
    public static class CompaniesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final Context context;
        private CompanyClickListener companyClickListener;
        @BindView(R.id.company_layout)
        public RelativeLayout companyLayout;
        @BindView(R.id.company_name)
        public TextView companyName;
        @BindView(R.id.user)
        public ImageView userView;
        @BindView(R.id.remove)
        public ImageView removeButton;
        @BindView(R.id.add_company_layout)
        public RelativeLayout addCompanyLayout;
        private CompanyObject companyObject;
        private Subscription subscription;

        private CompaniesViewHolder(final View view, final Context context) {
            super(view);
            ButterKnife.bind(this, view);
            this.context = context;
            companyLayout.setOnClickListener(this);
            userView.setOnClickListener(this);
            removeButton.setOnClickListener(this);
            addCompanyLayout.setOnClickListener(this);
        }

        public void setItem(final CompanyObject companyObject, final SubscriptionCompanies subscriptionCompanies, int position, int size) {
            // The company content stays hidden unless the entry carries a subscription; the
            // add-company area is decided separately at the end.
            companyLayout.setVisibility(View.GONE);
            this.companyObject = companyObject;
            if (Utils.isNotEmpty(subscriptionCompanies.subscription)) {
                subscription = subscriptionCompanies.subscription;
                if (Utils.isNotEmpty(subscription.subscriptionId)) {
                    // INVISIBLE, not GONE, keeps the space of the user and remove buttons in the
                    // row. The user button appears only when the subscription's registration
                    // exists and is not "inactive"; the remove button only when the company's
                    // day-book last sync time from DataManager is greater than 1.
                    userView.setVisibility(View.INVISIBLE);
                    removeButton.setVisibility(View.INVISIBLE);
                    final Registration registration = Registration.getRegistrationFromConfigInSubscription(this.context, subscription.subscriptionId);
                    if (registration != null && !registration.status.equalsIgnoreCase("inactive")) {
                        userView.setVisibility(View.VISIBLE);
                    }
                    if (companyObject != null && companyObject.realmGet$companyId() != null) {
                        if (DataManager.getDayBookLastSyncTime(context, companyObject.realmGet$companyId()) > 1) {
                            removeButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if (companyObject != null && Utils.isNotEmpty(companyObject.realmGet$name())) {
                    companyName.setText(companyObject.realmGet$name());
                }
                // The name is drawn in the primary color when this company's id equals the current
                // company's id, otherwise in black_main.
                final CompanyObject currentCompany = CompanyObject.getCurrCompany(context);
                companyName.setTextColor(context.getResources().getColor(R.color.black_main));
                if (currentCompany != null && companyObject != null && companyObject.realmGet$companyId() != null) {
                    if (companyObject.realmGet$companyId().equals(currentCompany.realmGet$companyId())) {
                        companyName.setTextColor(context.getResources().getColor(R.color.primary));
                    }
                }
                companyLayout.setVisibility(View.VISIBLE);
            }
            // Only the final row of the whole list shows the add-company area. Example: with four
            // rows, position 3 shows it; if that row is a subscription header, no company row
            // shows it.
            if (position == size - 1) {
                addCompanyLayout.setVisibility(View.VISIBLE);
            } else {
                addCompanyLayout.setVisibility(View.GONE);
            }
        }

        private void setOnCompanyClickListener(final CompanyClickListener onclickListener) {
            this.companyClickListener = onclickListener;
        }

        @Override
        public void onClick(View view) {
            if (view != null) {
                switch (view.getId()) {
                    case R.id.company_layout:
                        companyClickListener.onCompanyClickListener(companyObject);
                        break;
                    case R.id.remove:
                        companyClickListener.onCompanyDeleteClick(companyObject);
                        break;
                    case R.id.add_company_layout:
                        companyClickListener.onAddMoreCompanyClick();
                        break;
                    case R.id.user:
                        companyClickListener.onUserClick(companyObject, subscription);
                        break;
                }
            }
        }
    }
}
