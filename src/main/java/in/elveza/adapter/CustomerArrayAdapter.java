/*
 * Lists customers from a Realm collection, drawing a name, an alias and a state-and-pincode line
 * for each row. The filter computes nothing in the background: CustomerFilter returns empty
 * results, and its publishResults hands the text to filterResults. filterResults runs a substring
 * query through CustomerDao and swaps the adapter's data with updateData. Whether that query
 * limits customers by group depends on isFromTransaction and isAdmin.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.dao.CustomerDao;
import in.elveza.pojo.realm.Customer;
import in.elveza.utils.Utils;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmBaseAdapter;

public class CustomerArrayAdapter extends RealmBaseAdapter<Customer> implements Filterable {

    private final Realm realm;
    private final boolean isFromTransaction;
    private final Context context;
    private final boolean isAdmin;

    public CustomerArrayAdapter(final Context context, final Realm realm, final OrderedRealmCollection<Customer> adapterData,
                                final boolean isFromTransaction, final boolean isAdmin) {
        super(adapterData);

        this.realm = realm;
        this.context = context;
        this.isFromTransaction = isFromTransaction;
        this.isAdmin = isAdmin;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and a new holder, ignoring convertView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_entry_customer_item, parent, false);
        CustomerViewHolder viewHolder = new CustomerViewHolder(view);
        viewHolder.setView(getItem(position));
        return view;
    }

    public void filterResults(final String constraint) {
        // From a transaction, the group argument is null; otherwise the groups come from
        // Customer.getGroupsForDataEntry for the isAdmin flag.
        OrderedRealmCollection<Customer> adapterData = isFromTransaction ? CustomerDao.getBySubstring(context, realm, constraint, false, null) :
                CustomerDao.getBySubstring(context, realm, constraint, false, Customer.getGroupsForDataEntry(isAdmin));

        // Replaces the collection the adapter reads from and redraws the list.
        updateData(adapterData);
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter that holds this adapter.
        Filter filter = new CustomerFilter(this);
        return filter;
    }

    public static class CustomerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.customer_name)
        public TextView name;

        @BindView(R.id.alias)
        public TextView alias;

        @BindView(R.id.address_Detail)
        public TextView addressDetail;


        public CustomerViewHolder(final View itemView) {
            super(itemView);
            // Fills the annotated fields through this holder's binding class.
            ButterKnife.bind(this, itemView);
        }

        private void setView(final Customer item) {
            // A null item leaves the row's views as they were inflated.
            if (item != null) {
                name.setText(item.name);
                String aliasString = Customer.getAliasName(item.alias, item.name);
                // The alias line is hidden when the derived alias is blank.
                if (aliasString.trim().isEmpty()) {
                    alias.setVisibility(View.GONE);
                } else {
                    alias.setVisibility(View.VISIBLE);
                    alias.setText(aliasString);
                }
                if (item.contact != null) {
                    // The address reads "state - pincode", e.g. "Kerala - 682001". A missing state
                    // gives " - 682001", and an empty pincode gives just the state.
                    StringBuilder address = new StringBuilder();
                    if (item.contact.state != null) {
                        address.append(item.contact.state);
                    }
                    if(Utils.isNotEmpty(item.contact.pincode)) {
                        address.append(" - ");
                        address.append(item.contact.pincode);
                    }

                    // The line is hidden when both parts are empty, for instance a contact with no
                    // state and no pincode.
                    if(Utils.isNotEmpty(address.toString().trim())) {
                        addressDetail.setText(address);
                        addressDetail.setVisibility(View.VISIBLE);
                    } else {
                        addressDetail.setVisibility(View.GONE);
                    }
                } else {
                    addressDetail.setVisibility(View.GONE);
                }
            }
        }
    }

    public static class CustomerFilter extends Filter {
        private final CustomerArrayAdapter adapter;

        public CustomerFilter(CustomerArrayAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Android runs this on a worker thread; returning empty results keeps the Realm query
            // out of it.
            return new FilterResults();
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // A null constraint keeps the current data. Any other text, even an empty string,
            // triggers a new query on the thread that publishes the results.
            if (constraint != null) {
                adapter.filterResults(constraint.toString());
            }
        }
    }
}
