package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.databinding.LayoutDeviceItemBinding;
import in.elveza.pojo.Registration;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Devices registered on a subscription: maker and model, the user's email, when the device was
 * last used, and an active switch. Turning an active device's switch off asks the listener to
 * deactivate it; the switch only moves when the screen reloads the list. Without permission the
 * switch is shown but cannot be used.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder> {

    private final boolean isPermitted;
    private final List<Registration> devices = new ArrayList<>();
    private Listener listener;

    public DeviceListAdapter(final boolean isPermitted) {
        this.isPermitted = isPermitted;
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    /**
     * Shows exactly the given devices, in the given order. A null list empties the adapter.
     */
    public void updateData(final List<Registration> devices) {
        final List<Registration> copy = devices == null ? new ArrayList<>() : new ArrayList<>(devices);
        this.devices.clear();
        this.devices.addAll(copy);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceViewHolder(
                (LayoutDeviceItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                        , R.layout.layout_device_item
                        , parent
                        , false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public interface Listener {
        void onDeactivateDevice(Registration device);
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        private final LayoutDeviceItemBinding binding;

        public DeviceViewHolder(final LayoutDeviceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final int position) {
            final Context context = binding.getRoot().getContext();
            final Registration device = devices.get(position);

            // "Samsung SM-A515F", or whichever of the two is known.
            final StringBuilder name = new StringBuilder();
            if (Utils.isNotEmpty(device.manufacturer)) name.append(device.manufacturer);
            if (Utils.isNotEmpty(device.model)) {
                if (name.length() > 0) name.append(" ");
                name.append(device.model);
            }
            binding.txtDevice.setText(name.length() > 0 ? name.toString() : "Device");

            if (Utils.isNotEmpty(device.email)) {
                binding.txtEmail.setText(device.email);
                binding.txtEmail.setVisibility(View.VISIBLE);
            } else {
                binding.txtEmail.setVisibility(View.GONE);
            }

            if (device.lastAccessed != null && device.lastAccessed > 0) {
                binding.txtLastAccessed.setText(String.format("Last accessed: %s, %s",
                        DateTimeUtils.formatDateTimeInDDMMMYYFormat(device.lastAccessed),
                        DateTimeUtils.formatTime12Hour(device.lastAccessed)));
                binding.txtLastAccessed.setVisibility(View.VISIBLE);
            } else {
                binding.txtLastAccessed.setVisibility(View.GONE);
            }

            final boolean isActive = !"inactive".equalsIgnoreCase(device.status);
            // The listener is cleared before the state is set, so binding never reports a change.
            binding.switchStatus.setOnCheckedChangeListener(null);
            binding.switchStatus.setChecked(isActive);
            binding.switchStatus.setEnabled(isPermitted && isActive);
            binding.switchStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isChecked) {
                    // Stays on until the deactivation succeeds and the list is reloaded.
                    buttonView.setChecked(true);
                    if (listener != null) {
                        listener.onDeactivateDevice(device);
                    }
                }
            });

            binding.viewTopSeparator.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            binding.viewBottomSeparator.setVisibility(position == devices.size() - 1 ? View.VISIBLE : View.GONE);
        }
    }
}
