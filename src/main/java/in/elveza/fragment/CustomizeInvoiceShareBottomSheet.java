/*
 * Offers a choice to customize now or later and reports it to the hosting context, which must
 * implement CustomizeNowInterface. onStart sizes the sheet to its content, and choosing later also
 * stores a flag in local configuration before dismissing.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;

public class CustomizeInvoiceShareBottomSheet extends BottomSheetDialogFragment {

    /**
     * Captured in onAttach and used only to write the later flag.
     */
    private Context context;
    private CustomizeNowInterface customizeNowInterface;

    public static CustomizeInvoiceShareBottomSheet getInstance() {
        return new CustomizeInvoiceShareBottomSheet();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            customizeNowInterface = ((CustomizeNowInterface) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + e.getMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        View bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // Wrap-content height lets the sheet container shrink to its content.
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        final View contentView = getView();
        if (contentView != null) {
            // Posting waits until the content has been laid out, so getMeasuredHeight is real;
            // using it as peek height shows the whole content in the collapsed state without
            // dragging.
            contentView.post(() -> {
                View parent = (View) contentView.getParent();
                // The parent's CoordinatorLayout params carry the behavior; a parent without one
                // is left unchanged.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                if (behavior != null) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                    bottomSheetBehavior.setPeekHeight(contentView.getMeasuredHeight());
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customize_invoice_share_bottom_sheet, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.customize_now_view)
    public void customizeNow() {
        // Unlike doItLater, this stores no flag.
        dismiss();
        customizeNowInterface.customizeNow();
    }

    @OnClick(R.id.do_it_later_textview)
    public void doItLater() {
        if (context != null) {
            // The flag is written only while attached, and before the callback, so the host
            // already sees it stored when doItLater reaches it.
            LocalConfig.putBooleanValue(context, "customize_invoice_first_time_dialog", true);
        }
        dismiss();
        customizeNowInterface.doItLater();
    }

    public interface CustomizeNowInterface {
        void customizeNow();

        void doItLater();
    }
}
