/*
 * Lists the devices registered under a subscription, lets permitted users deactivate one, and
 * reacts to the result. onCreate resolves the company, the user and the subscription id, decides
 * isPermitted and calls getDeviceList. That asks ElveZaServicev2 for every device when coming from
 * the company screen, otherwise for one user's devices, and the answers arrive through the
 * callbacks implemented here. A tap on a device passes through showConfirmationDialog and
 * askConfirmationDialog to deactivateDevice. isSelfDevice is set before the request and read in
 * onDeactivateDeviceSuccess, which either leaves for ChangeCompanyActivity or reloads the list.
 */
package in.elveza.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.R;
import in.elveza.adapter.DeviceListAdapter;
import in.elveza.framework.BaseActivity;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.DeactivateDeviceRequest;
import in.elveza.pojo.Registration;
import in.elveza.pojo.Role;
import in.elveza.pojo.Subscription;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class DeviceListActivity extends BaseActivity
    implements ElveZaServicev2.GetUserDevicesCallBack,
    ElveZaServicev2.DeactivateDeviceCallBack,
    SwipeRefreshLayout.OnRefreshListener,
    ElveZaServicev2.GetDevicesCallBack {
  private User user;
  private CompanyObject companyObject;
  /**
   * Set only in onCreate and passed to the adapter when it is built. True for the subscription
   * admin, the listed user themself, or a holder of ROLE_ADMIN in the company.
   */
  private boolean isPermitted = false;
  /**
   * flag to identify if user used option to deactivate own device
   */
  private boolean isSelfDevice = false;
  /**
   * Taken from the intent, or else from the current company's subscription unless the screen was
   * opened from the company screen.
   */
  private String subscriptionId;
  private Subscription subscription;
  /**
   * Chooses between getDevices and getUserDevices, and whose id goes into the deactivate request.
   */
  private boolean isFromCompanyScreen = false;
  /**
   * Set only in onCreate, and only when a subscription id is known.
   */
  private User currentUser;
  @Inject
  public ElveZaServicev2 elveZaServiceV2;
  @BindView(R.id.device_list_layout)
  public RecyclerView deviceListLayout;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.no_result)
  public ElveZaMessageView noResult;
  @BindView(R.id.biz_progress_bar)
  public ElveZaProgressBar progressBar;
  @BindView(R.id.swipe_refresh_layout)
  public SwipeRefreshLayout swipeRefreshLayout;
  private DeviceListAdapter adapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_device_list);
    // Injection must happen before getDeviceList, which calls elveZaServiceV2.
    Injector.getComponent().inject(this);
    ButterKnife.bind(this);
    //Setting toolbar to the activity
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle("");
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
    }
    if(getIntent() != null) {
      companyObject = CompanyObject.getCompanyByCompanyId(getIntent().getStringExtra("companyId"));
      user = getIntent().getParcelableExtra("user");
      subscriptionId = getIntent().getStringExtra("subscriptionId");
      isFromCompanyScreen = getIntent().getBooleanExtra("isFromCompanyScreen", false);
    }

    // If the intent named no company (or none was found), the current company is used.
    if(companyObject == null) {
      companyObject = CompanyObject.getCurrCompany(context);
    }

    // Example: there is no subscriptionId extra, the screen was not opened from the company
    // screen, and the company's subscription id is "S", so subscriptionId becomes "S".
    if(!Utils.isNotEmpty(subscriptionId) && !isFromCompanyScreen && companyObject != null && Utils.isNotEmpty(companyObject.realmGet$subscriptionId())) {
      subscriptionId = companyObject.realmGet$subscriptionId();
    }

    toolbar.setTitle("Devices");
    User signedInUser = User.getCurrentUser(context);
    if(user != null)
      toolbar.setSubtitle(user.email);

    swipeRefreshLayout.setOnRefreshListener(this);

    // The screen closes only when the subscription id is empty as well. With a subscription id it
    // continues even if user or company is missing.
    if((user == null || signedInUser == null || companyObject == null) && !Utils.isNotEmpty(subscriptionId)) {
      Toast.makeText(context, "User or company not found", Toast.LENGTH_SHORT).show();
      finish();
      return;
    }

    if(Utils.isNotEmpty(subscriptionId)) {
      subscription = Subscription.get(context, subscriptionId);
      currentUser = User.getCurrentUser(context);
      if(currentUser != null && subscription != null) {
        // These checks run in order and any match grants permission. Without a subscription or a
        // current user, isPermitted stays false.
        if(currentUser.id.equals(subscription.adminUserId)) {
          // if current user is admin
          isPermitted = true;
        } else if((user != null && currentUser.id.equals(user.id)) || (companyObject != null && UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId()))) {
          // own devices or company admin role
          isPermitted = true;
        }
      }
    }

    adapter = new DeviceListAdapter(isPermitted);
    adapter.setListener(device -> {
      // This blocks any action on the devices of the subscription owner unless the current user is
      // that owner. A company admin viewing the owner's devices gets this error instead of a
      // confirmation.
      if(user != null && subscription != null &&
          Utils.isNotEmpty(user.id) && Utils.isNotEmpty(subscription.adminUserId) &&
          user.id.equals(subscription.adminUserId) && !currentUser.id.equals(subscription.adminUserId)) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle("Error")
            .setMessage("Sorry, can't perform this action as " +user.userName+ " is owner of this subscription.")
            .setPositiveButton(R.string.ok, (dialog, id) -> {
              dialog.dismiss();
            });
        builder.create().show();
      } else {
        showConfirmationDialog(device);
      }
    });
    LinearLayoutManager manager = new LinearLayoutManager(context);
    deviceListLayout.setLayoutManager(manager);
    deviceListLayout.setAdapter(adapter);
    // First load; later loads come from onRefresh and after a deactivation.
    getDeviceList();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    // Returns true for every item; only the home item finishes the activity.
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onRefresh() {
    getDeviceList();
  }

  private void getDeviceList() {
    // Offline, no callback will arrive, so the spinner is stopped and the list is cleared here.
    if(NetworkUtils.isNetworkConnected(context)) {
      progressBar.show();
      // The company screen lists the current user's view of all devices; otherwise the list shows
      // the devices of the user passed in.
      if (isFromCompanyScreen)
        elveZaServiceV2.getDevices(currentUser.id, subscriptionId, this);
      else
        elveZaServiceV2.getUserDevices(user.id, subscriptionId, this);
    } else {
      swipeRefreshLayout.setRefreshing(false);
      progressBar.hide();
      adapter.updateData(new ArrayList<>());
      noResult.setMessageText(getResources().getString(R.string.please_connect_to_internet));
      noResult.show();
    }
  }
  private void showConfirmationDialog(final Registration device) {
    if(device == null) {
      Toast.makeText(context, "Sorry we are having some issues. Please try later or contact us.", Toast.LENGTH_SHORT).show();
    } else {
      // With no company or no subscription id, the tap is ignored without any message.
      if(companyObject == null || !Utils.isNotEmpty(subscriptionId)) {
        return;
      }
      Registration currentDevice = Registration.getRegistrationFromConfigInSubscription(context, subscriptionId);
      // Device ids are compared without regard to case against this install's stored registration
      // for the subscription. A match marks the request as self-deactivation.
      if(currentDevice != null && currentDevice.deviceId.equalsIgnoreCase(device.deviceId)) {
        isSelfDevice = true;
        askConfirmationDialog(device, "Are you sure to deactivate your own device?\n\nOn deactivating you will not have access to use company data.");
      } else if(UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId())) {
        // Example: model "X" and no email gives "Deactivating X will revoke the access…"; an empty
        // model gives "Deactivating device…".
        String deviceLabel = "device";
        if(Utils.isNotEmpty(device.model)) {
          deviceLabel = "Deactivating "+device.model;
        } else {
          deviceLabel = "Deactivating "+deviceLabel;
        }
        if(Utils.isNotEmpty(device.email)) {
          deviceLabel = deviceLabel+" of "+device.email;
        }
        askConfirmationDialog(device, deviceLabel+" will revoke the access on the device and will not be able to access company data.");
      } else {
        Toast.makeText(context, "Sorry you don't have permission to deactivate "+device.model, Toast.LENGTH_SHORT).show();
      }
    }
  }

  private void askConfirmationDialog(final Registration device, final String msg) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
    builder.setTitle("Confirmation")
        .setMessage(msg)
        .setPositiveButton(R.string.yes, (dialog, id) -> {
          // The isFinishing guard stops a request from starting or state from changing while the
          // activity is closing.
          if(!isFinishing()) {
            deactivateDevice(device);
            dialog.dismiss();
          }
        })
        .setNegativeButton(R.string.cancel, (dialog, id) -> {
          if(!isFinishing()) {
            // Clearing the flag on cancel keeps a later deactivation of another device from being
            // treated as the user's own.
            isSelfDevice = false;
            dialog.dismiss();
          }
        });
    Dialog confirmationDialog = builder.create();
    // Touching outside the dialog does not dismiss it.
    confirmationDialog.setCanceledOnTouchOutside(false);
    confirmationDialog.show();
  }
  private void deactivateDevice(final Registration device) {
    DeactivateDeviceRequest request = new DeactivateDeviceRequest();
    // Each request carries exactly one device id.
    request.deviceIds = Collections.singletonList(device.deviceId);
    // The user id matches whose list was loaded: the current user on the company screen, otherwise
    // the listed user.
    if (isFromCompanyScreen) {
      if(currentUser != null)
        request.userId = currentUser.id;
    } else {
      if(user != null)
        request.userId = user.id;
    }
    progressBar.show();
    elveZaServiceV2.deactivateDevice(subscriptionId, request, this);
  }

  private void intentToChangeCompanyActivity() {
    Intent intent = new Intent(context, ChangeCompanyActivity.class);
    // Clearing the task stops the user from going back to screens for a company whose data they
    // can no longer access.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();
  }

  @Override
  public void onGetDevicesSuccess(List<Registration> devices) {
    // Any earlier offline or error message is hidden before the result is shown.
    noResult.hide();
    swipeRefreshLayout.setRefreshing(false);
    progressBar.hide();
    if(Utils.isNotEmpty(devices)) {
      deviceListLayout.setVisibility(View.VISIBLE);
      // The list is sorted with LastAccessedComparator before it is handed to the adapter.
      Collections.sort(devices, new Registration.LastAccessedComparator(true));
      adapter.updateData(devices);
    } else {
      deviceListLayout.setVisibility(View.GONE);
      noResult.setMessageText("Sorry no devices found.");
      noResult.show();
    }
  }

  @Override
  public void onGetDevicesFailure(String err) {
    swipeRefreshLayout.setRefreshing(false);
    progressBar.hide();
    // The adapter keeps whatever it showed before; only the message is added.
    noResult.setMessageText("Sorry failed to load devices. Please try again later");
    noResult.show();
  }

  @Override
  public void onGetUserDevicesSuccess(List<Registration> result) {
    noResult.hide();
    swipeRefreshLayout.setRefreshing(false);
    progressBar.hide();
    // Same handling as onGetDevicesSuccess, for the per-user request.
    if(Utils.isNotEmpty(result)) {
      deviceListLayout.setVisibility(View.VISIBLE);
      Collections.sort(result, new Registration.LastAccessedComparator(true));
      adapter.updateData(result);
    } else {
      deviceListLayout.setVisibility(View.GONE);
      noResult.setMessageText("Sorry no devices found.");
      noResult.show();
    }
  }

  @Override
  public void onGetUserDevicesFailure(final String err) {
    swipeRefreshLayout.setRefreshing(false);
    progressBar.hide();
    noResult.setMessageText("Sorry failed to load devices. Please try again later");
    noResult.show();
  }

  @Override
  public void onDeactivateDeviceSuccess(CommonResponse commonResponse) {
    progressBar.hide();
    // The flag is reset first so a later deactivation starts clean.
    if(isSelfDevice) {
      isSelfDevice = false;
      if (Utils.isNotEmpty(subscriptionId)) {
        // mark the stored registration of this device as inactive
        Registration oldRegistration = Registration.getRegistrationFromConfigInSubscription(context, subscriptionId);
        if(oldRegistration != null) {
          oldRegistration.status = "inactive";
          Registration.putRegistrationInConfigInSubscription(context, oldRegistration);
        }
        // Marks this install as unregistered for this subscription in local config.
        LocalConfig.putBooleanValue(context, "is_device_registered_v5_"+subscriptionId, false);
        CompanyObject company = CompanyObject.getCurrCompany(context);
        // If the subscription belongs to the current company, that company is removed locally, and
        // navigation happens in the callback once removal ends. Otherwise the app leaves at once.
        if(company != null && subscriptionId.equals(company.realmGet$subscriptionId())) {
          RealmUtils realmUtils = new RealmUtils();
          realmUtils.removeCompany(company.realmGet$companyId(), true, this::intentToChangeCompanyActivity);
        } else {
          intentToChangeCompanyActivity();
        }
      }
    } else {
      // For another user's device, success just reloads the list.
      Toast.makeText(context, "Successfully deactivated device", Toast.LENGTH_SHORT).show();
      getDeviceList();
    }
  }

  @Override
  public void onDeactivateDeviceFailure(String err) {
    progressBar.hide();
    // The flag is reset and the list reloaded so the screen shows the server's current state.
    isSelfDevice = false;
    Toast.makeText(context, "Sorry failed to deactivate devices.Please try later", Toast.LENGTH_SHORT).show();
    getDeviceList();
  }
}
