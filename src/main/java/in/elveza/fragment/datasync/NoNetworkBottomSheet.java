/*
 * A bottom sheet with a close button and a Retry button. Its image and all its texts are set in
 * code in onCreateView; the layout binding supplies only the views. A tap on Retry goes through
 * onRetry, which checks the network itself before anything else happens. It then goes through
 * getCallback, which finds the host by type at tap time rather than keeping a reference to it.
 * getCurrentScreen gives the sheet's screen name.
 */
package in.elveza.fragment.datasync;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.R;
import in.elveza.databinding.NoNetworkBottomsheetLayoutBinding;
import in.elveza.fragment.core.framework.BaseBottomSheetDialogFragment;

/**
 * Tells the user the phone is offline, so the sync state cannot be checked. Retry, once the phone
 * is online again, closes the sheet and asks the host (the parent fragment, or else the activity)
 * to sync again.
 */
public class NoNetworkBottomSheet extends BaseBottomSheetDialogFragment {

    /**
     * Implemented by whichever host should retry. The sheet never stores it; it is looked up again
     * on each tap.
     */
    public interface Callback {
        void onRetryButtonClicked();
    }

    private NoNetworkBottomsheetLayoutBinding binding;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = NoNetworkBottomsheetLayoutBinding.inflate(inflater, container, false);
        binding.ivNoNetwork.setImageResource(R.drawable.ic_no_network);
        binding.tvTitle.setText("No internet connection");
        binding.tvDescription.setText("Connect your phone to the internet to see the latest data from Tally.");
        binding.tvPrimaryCta.setText("Retry");
        // Closing only dismisses the sheet; no host is told.
        binding.ivCancel.setOnClickListener(v -> dismiss());
        binding.tvPrimaryCta.setOnClickListener(v -> onRetry());
        return binding.getRoot();
    }

    private void onRetry() {
        // An offline tap keeps the sheet open and only shows a toast, so the host is asked to
        // retry only while a network is connected.
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            Toast.makeText(requireContext(), getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        // The host is looked up before dismiss, while the sheet is still showing under it.
        Callback callback = getCallback();
        dismiss();
        // When no host implements Callback, the sheet simply closes.
        if (callback != null) {
            callback.onRetryButtonClicked();
        }
    }

    private Callback getCallback() {
        // The parent fragment wins over the activity when both implement Callback.
        Fragment parent = getParentFragment();
        if (parent instanceof Callback) {
            return (Callback) parent;
        }
        if (getActivity() instanceof Callback) {
            return (Callback) getActivity();
        }
        return null;
    }

    @Override
    public String getCurrentScreen() {
        return "NoNetworkSheet";
    }
}
