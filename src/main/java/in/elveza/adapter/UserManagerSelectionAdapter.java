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

/**
 * Suggestions for picking a manager: each row shows a user's name and email. Typing filters the
 * users whose name or email contains the text, ignoring case; a picked row puts the user name in
 * the field.
 */
public class UserManagerSelectionAdapter extends ArrayAdapter<User> {

    private final Context context;
    /**
     * Every user the adapter started with. Filtering searches this copy, so narrowing the shown
     * rows never shrinks what can be found.
     */
    private final List<User> allUsers;

    /**
     * The shown rows live in a copy, so filtering never changes the caller's list. The resource id
     * is not used for rows: each row is the user name and email layout.
     */
    public UserManagerSelectionAdapter(final Context context, final int resource, final List<User> users) {
        super(context, resource, new ArrayList<>(users == null ? new ArrayList<>() : users));
        this.context = context;
        this.allUsers = new ArrayList<>(users == null ? new ArrayList<>() : users);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRowView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getRowView(position, convertView, parent);
    }

    private View getRowView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_add_user_dialog_item, parent, false);
        }
        TextView userName = view.findViewById(R.id.user_name);
        TextView userEmail = view.findViewById(R.id.user_email);
        final User user = getItem(position);
        // Both lines set their visibility each time, since a row view may be reused.
        if (user != null && Utils.isNotEmpty(user.userName)) {
            userName.setText(user.userName);
            userName.setVisibility(View.VISIBLE);
        } else {
            userName.setVisibility(View.GONE);
        }
        if (user != null && Utils.isNotEmpty(user.email)) {
            userEmail.setText(user.email);
            userEmail.setVisibility(View.VISIBLE);
        } else {
            userEmail.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return userFilter;
    }

    private final Filter userFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            final User user = (User) resultValue;
            return user.userName != null ? user.userName : "";
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            final List<User> matches = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                matches.addAll(allUsers);
            } else {
                final String query = constraint.toString().toLowerCase();
                for (User user : allUsers) {
                    if ((user.userName != null && user.userName.toLowerCase().contains(query))
                            || (user.email != null && user.email.toLowerCase().contains(query))) {
                        matches.add(user);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            clear();
            if (results != null && results.values != null) {
                addAll((List<User>) results.values);
            }
            notifyDataSetChanged();
        }
    };
}
