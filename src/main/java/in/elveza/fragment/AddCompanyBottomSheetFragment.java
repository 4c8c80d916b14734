/*
 * Bottom sheet dialog that shows the add-company layout with a close icon. onCreate applies a
 * custom sheet theme, onCreateView inflates the layout and binds the close click, and onStart
 * sizes the sheet to wrap its content. After layout, onStart also sets the peek height to the
 * content's measured height. Its only interaction is the close icon, which dismisses the sheet.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.elveza.R;

public class AddCompanyBottomSheetFragment extends BottomSheetDialogFragment {

    public static AddCompanyBottomSheetFragment getInstance() {
        return new AddCompanyBottomSheetFragment();
    }

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created in onCreateDialog for the theme to
        // take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_company_bottom_sheet, container, false);
        // Binding attaches the close icon's click to close() through the view binding.
        ButterKnife.bind(this, view);
        return view;
    }

    /* Size the sheet to its content and show it fully expanded */
    @Override
    public void onStart() {
        super.onStart();
        final View bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);

        if (bottomSheet != null) {
            // WRAP_CONTENT replaces the default sheet height so the container shrinks to the
            // layout.
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        final View contentView = getView();
        if (contentView != null) {
            // Posting waits for the first layout pass, so the measured height used as the peek
            // height is not zero.
            contentView.post(() -> {
                View parent = (View) contentView.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                if (behavior != null) {
                    behavior.setPeekHeight(contentView.getMeasuredHeight());
                }
            });
        }
    }

    /**
     * Reached through a debouncing click listener, so a rapid double tap calls this once.
     */
    @OnClick(R.id.ic_close)
    public void close() {
        dismiss();
    }
}
