/*
 * Shows a dialog listing a subscription's registered devices and lets the user deactivate one or
 * go to the purchase screen. getInstance packs the user id, subscription id and device list into
 * arguments; onCreate reads them back, and onCreateDialog binds the layout and fills the list.
 * Tapping a device opens a confirmation dialog, and confirming sends a deactivate request through
 * elveZaServicev2, with this fragment as the callback. Either outcome hides the progress bar,
 * shows a toast and closes the dialog.
 */
package in.elveza.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.R;
import in.elveza.activity.PurchaseActivity;
import in.elveza.adapter.DeviceListAdapter;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.DeactivateDeviceRequest;
import in.elveza.pojo.Registration;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ExtraDevicesFragment extends DialogFragment implements ElveZaServicev2.DeactivateDeviceCallBack, View.OnClickListener {

    @BindView(R.id.device_list)
    public RecyclerView deviceListView;

    @BindView(R.id.cancel)
    public MaterialButton cancelButton;

    @BindView(R.id.purchase)
    public MaterialButton purchaseButton;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    private String userId;
    private String subscriptionId;
    /**
     * Devices passed in through the arguments; if this list fails Utils.isNotEmpty, the dialog is
     * dismissed as soon as it is built.
     */
    private List<Registration> deviceList;

    @Inject
    public Context context;

    @Inject
    public ElveZaServicev2 elveZaServicev2;

    public ExtraDevicesFragment() {

    }

    public static ExtraDevicesFragment getInstance(final String userId, final String subscriptionId, final List<Registration> deviceList) {
        ExtraDevicesFragment fragment = new ExtraDevicesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("subscriptionId", subscriptionId);
        // deviceList is cast to ArrayList for the bundle, so callers must pass an ArrayList of
        // Parcelable Registration objects.
        bundle.putParcelableArrayList("deviceList", (ArrayList<? extends Parcelable>) deviceList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills context and elveZaServicev2. onCreateDialog injects again, which reassigns
        // both fields.
        Injector.getComponent().inject(this);
        // Without arguments there are no ids or devices to work with, so the host activity is
        // finished instead.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
            subscriptionId = getArguments().getString("subscriptionId");
            deviceList = getArguments().getParcelableArrayList("deviceList");
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated with no parent because the AlertDialog places the view itself through setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_extra_devices, null);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this, view);
        DeviceListAdapter deviceListAdapter = new DeviceListAdapter(true);
        // Clicking a device row opens showConfirmationDialog for that device rather than
        // deactivating it right away.
        deviceListAdapter.setListener(this::showConfirmationDialog);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        deviceListView.setLayoutManager(linearLayoutManager);
        deviceListView.setAdapter(deviceListAdapter);

        if (Utils.isNotEmpty(deviceList)) {
            deviceListAdapter.updateData(deviceList);
        } else {
            Toast.makeText(context, "Failed to connect to server. Please try again.", Toast.LENGTH_SHORT).show();
            dismiss();
        }

        cancelButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);

        // The AlertDialog only wraps the bound view. The fragment's own onClick handles cancel and
        // purchase, so no builder buttons are set.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        alertDialog.setView(view);
        return alertDialog.create();
    }

    /**
     * Builds the message from whatever the device has. With model and email set, it reads
     * "Deactivating <model> of <email> will revoke ...". A null device or an empty model gives
     * "Deactivating device", and the " of ..." part is left out when email is empty. Nothing is
     * shown when the fragment has no activity.
     */
    public void showConfirmationDialog(final Registration device) {
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setTitle("Are you sure?");
            String message = "Deactivating ";
            if (device != null && Utils.isNotEmpty(device.model)) {
                message += device.model;
            } else {
                message += "device";
            }
            if (device != null && Utils.isNotEmpty(device.email)) {
                message += " of " + device.email;
            }
            message += " will revoke the access on the device and will not be able to access company data.";
            builder.setMessage(message)
                    .setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                        // deactivateDevice starts the request before the confirmation closes; the
                        // device list dialog stays open until the service answers.
                        deactivateDevice(device);
                        dialogInterface.dismiss();
                    }).setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss());
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Sends one device id and the stored userId under subscriptionId. The progress bar stays
     * visible until onDeactivateDeviceSuccess or onDeactivateDeviceFailure hides it. When offline,
     * only a toast is shown and no request is made.
     */
    public void deactivateDevice(final Registration registration) {
        if (NetworkUtils.isNetworkConnected(context)) {
            DeactivateDeviceRequest deactivateDeviceRequest = new DeactivateDeviceRequest();
            deactivateDeviceRequest.deviceIds = Collections.singletonList(registration.deviceId);
            deactivateDeviceRequest.userId = userId;
            showHideProgressbar(true);
            elveZaServicev2.deactivateDevice(subscriptionId, deactivateDeviceRequest, this);
        } else {
            Toast.makeText(context, context.getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDeactivateDeviceSuccess(CommonResponse commonResponse) {
        showHideProgressbar(false);
        Toast.makeText(context, "Successfully deactivated device", Toast.LENGTH_SHORT).show();
        // The reply arrives asynchronously, so getDialog() is checked for null before the dialog
        // is closed.
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @Override
    public void onDeactivateDeviceFailure(String error) {
        // Handled like success apart from the toast; the error text is not shown to the user.
        showHideProgressbar(false);
        Toast.makeText(context, "Sorry failed to deactivate device.Please try later.", Toast.LENGTH_SHORT).show();
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    public void showHideProgressbar(final boolean flag) {
        // progressBar stays null until ButterKnife binds the view, so any call before that does
        // nothing.
        if (progressBar != null) {
            if (flag) {
                progressBar.show();
            } else {
                progressBar.hide();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Clicks come from the cancel and purchase buttons, whose listeners are set in
        // onCreateDialog.
        switch (view.getId()) {
            case R.id.cancel:
                getDialog().dismiss();
                break;
            case R.id.purchase:
                // The device list dialog stays open after the purchase screen is started.
                intentToPurchaseActivity();
                break;
        }
    }

    public void intentToPurchaseActivity() {
        Intent intent = new Intent(context, PurchaseActivity.class);
        intent.putExtra("attribute", "ExpiryDialog");
        // context is the injected one, which need not be an Activity, and starting an activity
        // from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
