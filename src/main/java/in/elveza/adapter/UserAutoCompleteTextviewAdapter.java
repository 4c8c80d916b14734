/*
 * Supplies user suggestions for an auto-complete text field, drawing each entry with a name line
 * and an email line. Filtering matches the typed text against every user name in a snapshot taken
 * at construction. Publishing the result empties the adapter and refills it with the matches.
 * Choosing a suggestion puts the user's name into the field.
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

public class UserAutoCompleteTextviewAdapter extends ArrayAdapter<User> {
    private List<User> users = new ArrayList<>();
    public List<User> tempItems;
    public List<User> suggestions;

    private Context mContext;
    private int layoutResourceId;

    public UserAutoCompleteTextviewAdapter(Context context, int layoutResourceId, final List<User> users) {
        super(context, layoutResourceId, users);
        this.mContext = context;
        this.layoutResourceId = layoutResourceId;
        this.users = users;
        // A separate copy, so filtering still sees every user after publishResults has cleared and
        // refilled the adapter's contents.
        tempItems = new ArrayList<>(users);
        suggestions = new ArrayList<>();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Inflates a new row on every call instead of reusing convertView, so a line hidden for one
     * user never carries over to another.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(layoutResourceId, parent, false);
        TextView userName = (TextView) view.findViewById(R.id.user_name);
        TextView userEmail = (TextView) view.findViewById(R.id.user_email);

        User user = getItem(position);
        if(Utils.isNotEmpty(user)){
            if(Utils.isNotEmpty(user.userName))
                userName.setText(user.userName);
            else
                userName.setVisibility(View.GONE);

            if(Utils.isNotEmpty(user.email))
                userEmail.setText(user.email);
            else
                userEmail.setVisibility(View.GONE);
        }

        return view;
    }



    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    public Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((User) resultValue).userName;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // A match is a case-insensitive substring test on userName, and users without a name
            // never match. Typing "an" keeps "Manager" and "Planner". A null constraint gives
            // empty results with count 0.
            if (constraint != null) {
                suggestions = new ArrayList<>();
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
            // Zero matches leave the previous entries in place, because the adapter is cleared
            // only when at least one user matched.
            if (results.count > 0) {
                clear();
                for (User user : filterList) {
                    add(user);
                    notifyDataSetChanged();
                }
            }
        }
    };
}
