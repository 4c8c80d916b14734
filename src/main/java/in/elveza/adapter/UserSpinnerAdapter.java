/*
 * Binds a list of User objects to a spinner-style widget. The selected view shows only the user
 * name, while each drop-down row shows name and email and hides either TextView when its value is
 * empty. Filtering finds a case-insensitive substring of the user name in a snapshot taken at
 * construction, then replaces the adapter's items with the matches through clear and add.
 * getFilter hands out nameFilter, so any view that filters this adapter uses that name match.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import in.elveza.R;
import in.elveza.pojo.User;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UserSpinnerAdapter extends ArrayAdapter<User> {
	private List<User> users = new ArrayList<>();

	private Context mContext;
	private int layoutResourceId;
	private int dropDownResourceId;
	public LayoutInflater inflater;
	/**
	 * publishResults clears and refills the adapter's items, so matching reads this snapshot to
	 * still find users that an earlier filter removed from view.
	 */
	private List<User> tempItems;

	public UserSpinnerAdapter(Context context, int textViewResourceId, int dropDownResourceId, final List<User> users) {
		super(context, textViewResourceId, dropDownResourceId, users);
		this.mContext = context;
		this.layoutResourceId = textViewResourceId;
		this.dropDownResourceId = dropDownResourceId;
		this.users = users;

		// Unfiltered copy used as the source for filtering
		tempItems = new ArrayList<>(users);

		inflater = LayoutInflater.from(this.mContext);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated for every row, so a field hidden with GONE here never carries
		// over to another position.
		View row = inflater.inflate(dropDownResourceId, parent, false);

		TextView userName = row.findViewById(R.id.user_name);
		TextView userEmail = row.findViewById(R.id.user_email);
		User user = getItem(position);

		if (Utils.isNotEmpty(user)) {
			if (Utils.isNotEmpty(user.userName)) {
				userName.setText(user.userName);
			} else {
				userName.setVisibility(View.GONE);
			}

			if (Utils.isNotEmpty(user.email)) {
				userEmail.setText(user.email);
			} else {
				userEmail.setVisibility(View.GONE);
			}
		}

		return row;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The root of the main layout must itself be a TextView, because the inflated view is cast
		// directly; a null user leaves the text as inflated.
		TextView userName = (TextView) inflater.inflate(layoutResourceId, parent, false);
		User user = getItem(position);

		if (Utils.isNotEmpty(user)) {
			userName.setText(user.userName);
		}

		return userName;
	}

	public Filter nameFilter = new Filter() {
		@Override
		public CharSequence convertResultToString(Object resultValue) {
			User customer = (User) resultValue;
			return customer.userName;
		}

		@Override
		public FilterResults performFiltering(CharSequence constraint) {
			// A null constraint returns empty results with count 0. Example: constraint "AN"
			// matches "Anita" and "Jordan", since both sides are lower-cased; users with a null
			// name never match.
			if (constraint != null) {
				List<User> suggestions = new ArrayList<>();
				for (User user : tempItems) {
					if (user.userName != null && user.userName.toLowerCase().contains(constraint.toString().toLowerCase())) {
						suggestions.add(user);
					}
				}
				FilterResults filterResults = new FilterResults();
				filterResults.values = suggestions;
				filterResults.count = suggestions.size();
				return filterResults;
			} else {
				return new FilterResults();
			}
		}

		@Override
		public void publishResults(CharSequence constraint, FilterResults results) {
			List<User> filterList = (ArrayList<User>) results.values;
			// Only a non-empty result replaces the items; each match is re-added in snapshot
			// order.
			if (results.count > 0) {
			  clear();
				for (User filteredUser : filterList) {
					add(filteredUser);
					notifyDataSetChanged();
				}
			}
		}
	};

	@Override
	public Filter getFilter() {
		return nameFilter;
	}
}
