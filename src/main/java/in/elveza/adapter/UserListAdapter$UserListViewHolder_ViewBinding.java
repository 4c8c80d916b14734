/*
 * Copies the nine views of one user row from an inflated layout into the public fields of a
 * UserListAdapter row holder, and clears them on unbind. Each lookup demands that the id exist and
 * that the view have the stated type; otherwise it fails with an exception naming the field.
 * unbind works only once: it nulls the target first, so a repeat call throws
 * IllegalStateException.
 */
package in.elveza.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public class UserListAdapter$UserListViewHolder_ViewBinding implements Unbinder {
  private UserListAdapter.UserListViewHolder target;

  public UserListAdapter$UserListViewHolder_ViewBinding(UserListAdapter.UserListViewHolder target,
      View source) {
    this.target = target;

    // userLayout accepts any ViewGroup, which leaves the row layout free to choose its container
    // class.
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'userLayout'", ViewGroup.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", RelativeLayout.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.ic_delete, "field 'deleteIcon'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // Both button fields are bound from ids ending in _layout, so those views must be
    // MaterialButtons in the row layout.
    target.buttonPermission = Utils.findRequiredViewAsType(source, R.id.permission_layout, "field 'buttonPermission'", MaterialButton.class);
    target.buttonDevices = Utils.findRequiredViewAsType(source, R.id.device_layout, "field 'buttonDevices'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    UserListAdapter.UserListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userLayout = null;
    target.userName = null;
    target.userEmail = null;
    target.phoneLayout = null;
    target.userPhone = null;
    target.deleteIcon = null;
    target.status = null;
    target.buttonPermission = null;
    target.buttonDevices = null;
  }
}
