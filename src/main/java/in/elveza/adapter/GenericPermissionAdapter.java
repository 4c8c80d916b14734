/*
 * Lists permission item names with a checkbox each and filters them by typed text. itemList keeps
 * the full set and itemListFiltered is what the rows show. setResult resets both lists, while the
 * filter replaces only the shown one. Each row's checked state comes from the Role's dataAccess
 * entry under dataAccessKey. A tap on a checkbox reports the item name to OnSelectListener as
 * selected or unselected.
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
import in.elveza.pojo.Role;
import in.elveza.pojo.UserRole;
import in.elveza.utils.Utils;
import in.elveza.view.CustomCheckBox;

import java.util.ArrayList;
import java.util.List;

public class GenericPermissionAdapter extends RecyclerView.Adapter<GenericPermissionAdapter.ItemViewHolder> implements Filterable {

    /**
     * Full copy of the items; filtering always starts from this, never from the current filtered
     * view.
     */
    private List<String> itemList = new ArrayList<>();
    /**
     * After setResult this refers to the caller's list itself, not the copy; if data was null, the
     * count is 0 until a filter runs.
     */
    private List<String> itemListFiltered;
    private Role role;
    public Context context;
    private GenericPermissionAdapter.OnSelectListener onSelectListener;
    private String roleId;
    private String dataAccessKey;
    private final LayoutInflater inflater;

    public interface OnSelectListener {
        void onSelected(String name);
        void onUnSelected(String name);
    }

    public GenericPermissionAdapter(final Context context, final List<String> data, final Role role, final String roleId, final String dataAccessKey, GenericPermissionAdapter.OnSelectListener onSelectListener) {
        this.context = context;
        setResult(data, role);
        this.onSelectListener = onSelectListener;
        this.roleId = roleId;
        this.dataAccessKey = dataAccessKey;
        inflater = LayoutInflater.from(context);
    }

    public void setResult(final List<String> data, final Role role) {
        this.itemList.clear();
        if (data != null) {
            this.itemList.addAll(data);
        }
        this.role = role;
        this.itemListFiltered = data;
        notifyDataSetChanged();
    }

    @Override
    public GenericPermissionAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_generic_permission_item, parent, false);
        return new GenericPermissionAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GenericPermissionAdapter.ItemViewHolder viewHolder, final int position) {
        viewHolder.setView(itemListFiltered.get(position), role, roleId, dataAccessKey);
        viewHolder.setListener(onSelectListener);
    }

    @Override
    public int getItemCount() {
        if (null != itemListFiltered) {
            return itemListFiltered.size();
        }
        return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The search text is trimmed; blank text restores the whole itemList.
                String filter = charSequence.toString();
                filter = filter.trim();
                List<String> result;
                if (!Utils.isNotEmpty(filter)) {
                    result = itemList;
                } else {
                    List<String> filteredList = new ArrayList<>();
                    for (String data : itemList) {
                        // An item matches when it contains the text ignoring case, e.g. "led"
                        // matches "Sales Ledger".
                        if (data.toLowerCase().contains(filter.toLowerCase()) || data.contains(filter)) {
                            filteredList.add(data);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Both possible results are ArrayLists, either itemList or the new filteredList,
                // so the cast holds.
                itemListFiltered = (ArrayList<String>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_name)
        public TextView itemNameView;

        @BindView(R.id.item_check_box)
        public CustomCheckBox itemCheckBox;

        private String item;

        private GenericPermissionAdapter.OnSelectListener onSelectListener;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemCheckBox.setOnClickListener(this);
        }

        private void setView(final String data, final Role role, final String roleId, final String dataAccessKey) {
            item = data;
            itemNameView.setText(data);
            // Reset on every bind because holders are reused across items.
            itemCheckBox.setChecked(false);
            // With no role, every item shows as checked.
            if (role == null) {
                itemCheckBox.setChecked(true);
            } else if (role.dataAccess != null && role.id.equalsIgnoreCase(roleId)) {
                List<String> list = role.dataAccess.get(dataAccessKey);
                if (list != null) {
                    // An empty list under the key means everything is granted: all items are
                    // checked, except for ROLE_DATA_ENTRY_VOUCHER_TYPES, where only names found in
                    // UserRole.getDataEntryVoucherTypes(false) are checked.
                    if (list.size() == 0) {
                        if (roleId.equalsIgnoreCase(Role.ROLE_DATA_ENTRY_VOUCHER_TYPES)) {
                            List<String> allTypes = UserRole.getDataEntryVoucherTypes(false);
                            for (String i : allTypes) {
                                if (i.equalsIgnoreCase(data)) {
                                    itemCheckBox.setChecked(true);
                                }
                            }
                        } else {
                            itemCheckBox.setChecked(true);
                        }
                    } else {
                        // A non-empty list checks the item only if it appears there, ignoring
                        // case.
                        for (String i : list) {
                            if (i.equalsIgnoreCase(data)) {
                                itemCheckBox.setChecked(true);
                            }
                        }
                    }
                } else {
                    // No entry for the key leaves the item unchecked.
                    itemCheckBox.setChecked(false);
                }

            } else {
                itemCheckBox.setChecked(false);
            }
        }

        /**
         * Reassigned on every bind, so a holder always reports to the adapter's current listener.
         */
        private void setListener(GenericPermissionAdapter.OnSelectListener onSelectListener) {
            this.onSelectListener = onSelectListener;
        }

        @Override
        public void onClick(View v) {
            // The checkbox's checked state at the time onClick runs decides whether onSelected or
            // onUnSelected is called with this row's name.
            if (v != null && v.getId() == R.id.item_check_box) {
                if (itemCheckBox.isChecked()) {
                    onSelectListener.onSelected(item);
                } else {
                    onSelectListener.onUnSelected(item);
                }
            }
        }
    }
}
