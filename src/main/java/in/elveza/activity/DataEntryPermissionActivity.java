/*
 * Edits one user role's data-entry permissions. Two switches grant or revoke ledger and stock-item
 * creation, and a summary row opens GenericPermissionActivity to choose voucher types. The
 * UserRole, roleId, dataAccessKey and a positive requestCode arrive as extras, and the screen
 * finishes if any is missing. Switch changes write Role entries into userRole.permissions.roles,
 * and results from the voucher screen replace userRole and redraw through setView. Leaving by back
 * or up hands the current userRole back to the caller.
 */
package in.elveza.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.Permissions;
import in.elveza.pojo.Role;
import in.elveza.pojo.UserRole;
import in.elveza.utils.Utils;

import java.util.List;
import java.util.Locale;

public class DataEntryPermissionActivity extends ActivityBase implements CompoundButton.OnCheckedChangeListener {
  public static final int DATA_ENTRY_REQUEST = 100;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.data_entry_all_text)
  public TextView dataEntryAllText;
  @BindView(R.id.create_ledger_switch)
  public SwitchCompat createLedgerSwitch;
  @BindView(R.id.create_item_switch)
  public SwitchCompat createItemSwitch;
  /**
   * The role being edited and returned; switch handlers change it in place, and onActivityResult
   * may replace it.
   */
  private UserRole userRole;

  private String roleId;
  private String dataAccessKey;
  /**
   * Used both as the request code for GenericPermissionActivity and as the result code this screen
   * returns.
   */
  private int requestCode;
  private boolean isDirty = false;

  private Role role;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Injector.getComponent().inject(this);
    setContentView(R.layout.activity_data_entry_permission);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle("");
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
    }
    toolbar.setTitle("Data Entry Vouchers");
    if (getIntent().getExtras() != null) {
      userRole = getIntent().getParcelableExtra("userRole");
      roleId = getIntent().getStringExtra("roleId");
      dataAccessKey = getIntent().getStringExtra("dataAccessKey");
      requestCode = getIntent().getIntExtra("requestCode", 0);
    }

    // requestCode <= 0 also catches an absent extra, which reads as the default 0.
    if (userRole == null || !Utils.isNotEmpty(roleId) || !Utils.isNotEmpty(dataAccessKey) || requestCode <= 0) {
      Toast.makeText(context, "Invalid request. Please contact us.", Toast.LENGTH_LONG).show();
      finish();
    } else {

      if (userRole != null && userRole.permissions != null) {
        // If several roles match roleId ignoring case, the last one in the map's iteration order
        // is kept.
        for (Role tRole : userRole.permissions.roles.values()) {
          if (tRole.id.equalsIgnoreCase(roleId)) {
            role = tRole;
          }
        }
      }
      setView();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The role goes back to the caller whether or not anything was changed.
        setResultOnChangesDoneOrAbort(userRole);
        return true;
    }
    return true;
  }

  @Override
  public void onBackPressed() {
    setResultOnChangesDoneOrAbort(userRole);
    super.onBackPressed();
  }

  private void setResultOnChangesDoneOrAbort(final UserRole userRole) {
    Intent data = new Intent();
    Bundle args = new Bundle();
    args.putParcelable("userRole", userRole);
    data.putExtras(args);
    // The result code is requestCode rather than RESULT_OK, so the caller must compare resultCode
    // with the code it sent.
    setResult(requestCode, data);
    finish();
  }

  private void setView() {
    // With no roles at all, both switches start on. On the first call the listeners are attached
    // after setChecked, so these initial values do not reach onCheckedChanged; on later calls from
    // onActivityResult they are already attached and do.
    if (userRole.permissions == null || userRole.permissions.roles == null || userRole.permissions.roles.keySet().size() == 0) {
      createLedgerSwitch.setChecked(true);
      createItemSwitch.setChecked(true);
      createItemSwitch.setOnCheckedChangeListener(this);
      createLedgerSwitch.setOnCheckedChangeListener(this);
    }


    if (userRole.permissions != null && userRole.permissions.roles != null && userRole.permissions.roles.size() > 0) {
      // An admin entry turns both switches on whatever the individual roles say.
      if (userRole.permissions.roles.get(Role.ROLE_ADMIN) != null) {
        createLedgerSwitch.setChecked(true);
        createItemSwitch.setChecked(true);
      } else {
        Role role = userRole.permissions.roles.get(Role.ROLE_CREATE_LEDGER);
        // A missing role turns the switch off. A present role with hasAccess false leaves the
        // switch in whatever state it already had.
        if (role == null)
          createLedgerSwitch.setChecked(false);
        else if (role.hasAccess)
          createLedgerSwitch.setChecked(true);

        Role itemRole = userRole.permissions.roles.get(Role.ROLE_CREATE_STOCK_ITEM);
        if (itemRole == null)
          createItemSwitch.setChecked(false);
        else if (itemRole.hasAccess)
          createItemSwitch.setChecked(true);
      }
      createItemSwitch.setOnCheckedChangeListener(this);
      createLedgerSwitch.setOnCheckedChangeListener(this);

      if (userRole.permissions.roles.get(Role.ROLE_DATA_ENTRY_VOUCHER_TYPES) != null) {
        dataEntryAllText.setText("No Voucher Type selected for Data Entry");
        Role dataEntryRole = userRole.permissions.roles.get(Role.ROLE_DATA_ENTRY_VOUCHER_TYPES);
        if (dataEntryRole == null) {
          dataEntryAllText.setText("All");
        } else {
          if (dataEntryRole.dataAccess != null) {
            List<String> voucherList = dataEntryRole.dataAccess.get(Role.ROLE_DATA_ACCESS_DATA_ENTRIES_VOUCHER_TYPES);
            if (voucherList != null) {
              // A list as long as the full voucher-type list reads "All". An empty list shows the
              // count from getDataEntryVoucherTypes(false). Otherwise the list size is shown; for
              // example, 3 entries give "3 Data Entry Vouchers Permitted".
              if (voucherList.size() == UserRole.getDataEntryVoucherTypes(true).size()) {
                dataEntryAllText.setText("All");
              } else if (voucherList.size() == 0) {
                dataEntryAllText.setText(String.format(Locale.getDefault(), "%d Data Entry Vouchers Permitted", UserRole.getDataEntryVoucherTypes(false).size()));
              } else {
                dataEntryAllText.setText(String.format(Locale.getDefault(), "%d Data Entry Vouchers Permitted", voucherList.size()));
              }
            }
          }
        }
      }
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    isDirty = true;
    switch (compoundButton.getId()) {
      case R.id.create_item_switch:
        addRemoveUserRole(createItemSwitch.isChecked(), Role.ROLE_CREATE_STOCK_ITEM);
        break;
      case R.id.create_ledger_switch:
        addRemoveUserRole(createLedgerSwitch.isChecked(), Role.ROLE_CREATE_LEDGER);
        break;
    }
  }

  /**
   * Selecting grants access. Deselecting revokes it only for the ledger and stock-item ids, which
   * are the only ids onCheckedChanged passes.
   */
  private void addRemoveUserRole(final boolean isSelected, final String id) {
    if (isSelected) {
      addRoleToUserRole(id, true);
    } else if (Role.ROLE_CREATE_LEDGER.equalsIgnoreCase(id) || Role.ROLE_CREATE_STOCK_ITEM.equalsIgnoreCase(id)) {
      addRoleToUserRole(id, false);
    }
  }

  /**
   * Creates the UserRole and Permissions if absent, then updates hasAccess on an existing Role or
   * builds a new one. Roles are never removed here, so turning a switch off stores hasAccess
   * false.
   */
  private void addRoleToUserRole(final String roleId, final boolean hasAccess) {
    if (userRole == null)
      userRole = new UserRole();
    if (userRole.permissions == null)
      userRole.permissions = new Permissions();
    Role role;
    if (userRole.permissions.roles.get(roleId) == null) {
      role = new Role();
      role.id = roleId;
      role.hasAccess = hasAccess;
    } else {
      role = userRole.permissions.roles.get(roleId);
      role.hasAccess = hasAccess;
    }
    // Only a new Role needs putting; an existing entry was already updated through the same
    // reference.
    if (!userRole.permissions.roles.keySet().contains(roleId)) {
      role.hasAccess = hasAccess;
      userRole.permissions.roles.put(roleId, role);
    }
  }

  @SuppressLint("NonConstantResourceId")
  @OnClick({R.id.data_entry_layout, R.id.data_entry_text_layout, R.id.data_entry_all_layout})
  public void intentToVoucherType() {
    Intent intent = new Intent(context, GenericPermissionActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("userRole", userRole);
    bundle.putString("roleId", roleId);
    bundle.putString("dataAccessKey", dataAccessKey);
    bundle.putInt("requestCode", requestCode);
    intent.putExtras(bundle);
    startActivityForResult(intent, requestCode);
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the request code is matched and resultCode is not checked, so any result carrying data
    // is accepted. A null userRole in the result keeps the current one, but the view is still
    // redrawn.
    if (requestCode == this.requestCode && data != null) {
      UserRole userRole = data.getParcelableExtra("userRole");
      if (userRole != null) {
        isDirty = true;
        this.userRole = userRole;
      }
      setView();
    }
  }
}
