/*
 * Shows a list of users in a RecyclerView. Each row has a name, an email, an optional phone, a
 * sign-in status label, and buttons for permissions, devices and deletion. setResult copies the
 * caller's list into the adapter's own list. Each bind hands one user and the adapter's listener
 * to a row holder, which keeps both and routes a tap to the matching listener method by view id.
 * Whether the devices button shows depends on the current user and company read through the
 * context, not on the row's user.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.User;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserListViewHolder> {

    private List<User> userList = new ArrayList<>();
    private final LayoutInflater inflater;
    public Context context;
    private OnUserClickListener onUserClickListener;


    public UserListAdapter(final Context context, final List<User> userList, final OnUserClickListener onUserClickListener) {
        this.context = context;
        // The adapter has no observers yet, so the notifyDataSetChanged inside setResult does
        // nothing before the listener is stored.
        this.setResult(userList);
        this.inflater = LayoutInflater.from(context);
        this.onUserClickListener = onUserClickListener;
    }

    /**
     * A null argument leaves the list empty. Otherwise the rows are a copy of the given list, and
     * all are redrawn.
     */
    public void setResult(final List<User> users){
        this.userList.clear();
        if(users != null) {
            userList.addAll(users);
        }
        this.notifyDataSetChanged();
    }

    public List<User> getItemResult(){
        return this.userList;
    }

    @Override
    public UserListViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_user_list_item, parent, false);
        // The holder receives the adapter's context, which setItem needs to look up the current
        // user and company.
        return new UserListViewHolder(view, context);
    }


    @Override
    public void onBindViewHolder(UserListViewHolder userViewHolder, final int position) {
        userViewHolder.setItem(userList.get(position));
        // The listener is set on every bind rather than at creation, so a holder must be bound
        // before a tap reaches onClick.
        userViewHolder.setOnUserClickListener(onUserClickListener);
    }

    @Override
    public int getItemCount() {
        return userList != null ? userList.size() : 0;
    }

    public static class UserListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.user_layout)
        public ViewGroup userLayout;

        @BindView(R.id.user_name)
        public TextView userName;

        @BindView(R.id.user_email)
        public TextView userEmail;

        @BindView(R.id.phone_layout)
        public RelativeLayout phoneLayout;

        @BindView(R.id.user_phone)
        public TextView userPhone;

        @BindView(R.id.status)
        public TextView status;

        @BindView(R.id.ic_delete)
        public ImageView deleteIcon;

        @BindView(R.id.permission_layout)
        public MaterialButton buttonPermission;

        @BindView(R.id.device_layout)
        public MaterialButton buttonDevices;

        private User userRole;
        private Context context;
        private OnUserClickListener onUserClickListener;

        public UserListViewHolder(final View itemView, final Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.context = context;
            userLayout.setOnClickListener(this);
            deleteIcon.setOnClickListener(this);
            buttonPermission.setOnClickListener(this);
            buttonDevices.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(view != null){
                // A tap on the row and a tap on the permission button both go to the permissions
                // callback. Clicks from any other view id are ignored.
                switch (view.getId()){
                    case R.id.user_layout:
                    case R.id.permission_layout:
                        onUserClickListener.onUserPermissionsClickListener(userRole);
                        break;
                    case R.id.ic_delete:
                        onUserClickListener.onUserDeleteClickListener(userRole);
                        break;
                    case R.id.device_layout:
                        onUserClickListener.onUserDevicesClickListener(userRole);
                        break;
                }
            }
        }

        /**
         * Stores the user for later clicks and fills the row. Each visibility is set on every
         * path, so a recycled row does not keep a previous user's state.
         */
        private void setItem(final User user){
            this.userRole = user;

            // Devices shows only when a current user exists with subscriptionVersion of at least 2
            // and the current company exists and is not a demo. A version of 1, a demo company, or
            // either lookup returning null keeps it hidden.
            buttonDevices.setVisibility(View.GONE);
            CompanyObject companyObject = CompanyObject.getCurrCompany(context);
            User currUser = User.getCurrentUser(context);
            if(currUser != null && currUser.subscriptionVersion >= 2 && companyObject != null && !companyObject.realmGet$isDemo()){
                buttonDevices.setVisibility(View.VISIBLE);
            }

            userName.setText(user.userName);
            userEmail.setText(user.email);
            // The phone shows only when both the number and the country code have content, joined
            // by a hyphen: code "44" and phone "12345" give "44-12345".
            if(Utils.isNotEmpty(user.phone) && Utils.isNotEmpty(user.countryCode)) {
                userPhone.setText(String.format("%s-%s", user.countryCode, user.phone));
                phoneLayout.setVisibility(View.VISIBLE);
            }
            else {
                phoneLayout.setVisibility(View.GONE);
            }

            // "yes" hides the status label and "no" shows it. The comparison ignores case.
            // Any other value leaves it hidden.
            status.setVisibility(View.GONE);
            if (userRole.isSignedIn != null){
                if(userRole.isSignedIn.equalsIgnoreCase("yes")){
                    status.setVisibility(View.GONE);
                }
                else if(userRole.isSignedIn.equalsIgnoreCase("no")){
                    status.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Called from onBindViewHolder; until then onUserClickListener is null.
         */
        private void setOnUserClickListener(final OnUserClickListener onUserClickListener){
            this.onUserClickListener = onUserClickListener;
        }
    }

    public interface OnUserClickListener {
        void onUserPermissionsClickListener(final User user);
        void onUserDeleteClickListener(final User user);
        void onUserDevicesClickListener(final User user);
    }
}
