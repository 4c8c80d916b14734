/*
 * Shows a confirmation bottom sheet whose label, message and buttons are configured through
 * fragment arguments written by newInstance and read back in onCreateView. The hosting context
 * must implement OnButtonClickListener; onAttach captures it, and each button click reports to it
 * before dismissing the sheet. Whenever the dialog shows, the sheet is forced fully expanded.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import javax.inject.Inject;

import in.elveza.R;
import in.elveza.framework.Injector;
import in.elveza.utils.Utils;

public class CustomizeBottomSheet extends BottomSheetDialogFragment {

    @Inject
    public Context context;
    private boolean showMessage = true;
    private boolean showLabel = true;
    private String label;
    private String message;
    private String positiveButtonText;
    private String negativeButtonText;
    /**
     * When true only the positive button shows, and the value is passed to onPositiveButtonClicked
     * so the listener can tell the single-button case apart.
     */
    private boolean showPositiveButtonOnly = false;
    /**
     * Null until onAttach succeeds; the click handlers check for null before calling it.
     */
    private OnButtonClickListener listener;

    @BindView(R.id.label_view)
    public TextView labelView;
    @BindView(R.id.message_view)
    public TextView messageView;
    @BindView(R.id.positive_btn)
    public MaterialButton positiveButtonView;
    @BindView(R.id.negative_btn)
    public TextView negativeButtonView;

    /**
     * The single-button flag goes under the key "showOneButtonOnly", which onCreateView reads back
     * with the same key.
     */
    public static CustomizeBottomSheet newInstance(String label, String message, boolean showMessage, boolean showLabel, String positiveButtonText, String negativeButtonText, boolean showPositiveButtonOnly) {
        CustomizeBottomSheet fragment = new CustomizeBottomSheet();
        Bundle args = new Bundle();
        args.putString("label", label);
        args.putString("message", message);
        args.putBoolean("showMessage", showMessage);
        args.putBoolean("showLabel", showLabel);
        args.putString("positiveButtonText", positiveButtonText);
        args.putString("negativeButtonText", negativeButtonText);
        args.putBoolean("showOneButtonOnly", showPositiveButtonOnly);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_customize_bottomsheet, container, false);
        // Views are bound before the visibility logic below uses them; injection then fills the
        // context field.
        ButterKnife.bind(this, view);
        Injector.getComponent().inject(this);


        // Runs each time the dialog shows and expands the sheet, so tall content opens fully
        // instead of stopping at the peek height.
        if (getDialog() != null) {
            getDialog().setOnShowListener(dialog -> {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
            });
        }

        // A missing boolean key reads as false, so a bundle without showLabel hides the label
        // instead of using the field default.
        if (getArguments() != null) {
            label = getArguments().getString("label");
            message = getArguments().getString("message");
            showLabel = getArguments().getBoolean("showLabel");
            showMessage = getArguments().getBoolean("showMessage");
            positiveButtonText = getArguments().getString("positiveButtonText");
            negativeButtonText = getArguments().getString("negativeButtonText");
            showPositiveButtonOnly = getArguments().getBoolean("showOneButtonOnly");
        }

        if (showLabel) {
            // When isNotEmpty rejects the label, the layout's own text stays, but the view is
            // still shown.
            if (Utils.isNotEmpty(label)) {
                labelView.setText(label);
            }
            labelView.setVisibility(View.VISIBLE);
        } else {
            labelView.setVisibility(View.GONE);
        }

        if (showMessage) {
            if (Utils.isNotEmpty(message)) {
                messageView.setText(message);
            }
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }

        // The positive button is shown in every case; only its text is optional.
        if (Utils.isNotEmpty(positiveButtonText)) {
            positiveButtonView.setText(positiveButtonText);
        }
        // In single-button mode the negative button is GONE, taking no space and receiving no
        // clicks.
        if (!showPositiveButtonOnly) {
            if (Utils.isNotEmpty(negativeButtonText)) {
                negativeButtonView.setText(negativeButtonText);
            }
            negativeButtonView.setVisibility(View.VISIBLE);
        } else {
            negativeButtonView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that doesn't implement the interface fails at attach time with a
            // ClassCastException whose message starts with the host's toString.
            listener = ((OnButtonClickListener) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + e.getMessage());
        }
    }

    @OnClick(R.id.positive_btn)
    public void yesSelected() {
        if (listener != null) {
            // The callback runs before dismiss, while the fragment is still attached.
            listener.onPositiveButtonClicked(showPositiveButtonOnly);
        }
        this.dismiss();

    }

    @OnClick(R.id.negative_btn)
    public void noSelected() {
        if (listener != null) {
            listener.onNegativeButtonClicked();
        }
        this.dismiss();
    }

    public interface OnButtonClickListener {
        void onPositiveButtonClicked(boolean showPositiveButtonOnly);
        void onNegativeButtonClicked();
    }
}
