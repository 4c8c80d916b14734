/*
 * Shows a bottom sheet that, when the user continues, opens a URL given at creation in the
 * browser. getInstance stores the URL in the argument bundle, onCreate reads it back into
 * bizmartUrl, and onCreateView builds the binding, checks that a current company exists and wires
 * the two buttons. The continue listener reads bizmartUrl only at click time. Without a current
 * company the sheet dismisses itself and sends the user to ChangeCompanyActivity instead of
 * showing anything.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.databinding.FragmentBizmartBottomsheetBinding;
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.Utils;

public class BizMartBottomSheetFragment extends BottomSheetDialogFragment {

    private FragmentBizmartBottomsheetBinding binding;
    private final static String KEY_BIZMART_URL = "key_biz_url";
    private String bizmartUrl;

    public static BizMartBottomSheetFragment getInstance(String bizUrl) {
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_BIZMART_URL, bizUrl);
        BizMartBottomSheetFragment fragment = new BizMartBottomSheetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The URL is read before super.onCreate. Bundle.getString with a default returns "" when
        // the key is absent or holds null, so getInstance(null) yields "" here. bizmartUrl is null
        // only when no argument bundle was set at all.
        bizmartUrl = getArguments() != null ? getArguments().getString(KEY_BIZMART_URL, "") : null;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bizmart_bottomsheet, container, false);
        Context context = getContext();
        // With no current company the view is never built: a toast is shown, dismissal is
        // requested, control passes to UIUtils.resetToActivity with ChangeCompanyActivity, and
        // onCreateView returns null.
        if (CompanyObject.getCurrCompany(context) == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            dismiss();
            UIUtils.resetToActivity(requireContext(), ChangeCompanyActivity.class);
            return null;
        }
        // This is null only when arguments were missing. Dismissal is requested, yet the listeners
        // below are still set and the root view is still returned.
        if (bizmartUrl == null) {
            dismiss();
        }
        // The URL is opened only while Utils.isActivityRunning accepts the host activity, and the
        // sheet is dismissed either way. The close icon below only dismisses.
        binding.continueBtn.setOnClickListener(view -> {
            FragmentActivity activity = requireActivity();
            if (Utils.isActivityRunning(activity)) {
                Utils.openUrlOnBrowser(activity, bizmartUrl);
            }
            dismiss();
        });
        binding.icClose.setOnClickListener(view -> {
            dismiss();
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
