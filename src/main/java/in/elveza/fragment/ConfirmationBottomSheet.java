/*
 * Asks the user to confirm an action in a bottom sheet whose title and button labels are passed in
 * at creation. getInstance packs the three strings into the arguments, onCreate reads them back,
 * and onCreateView binds the views and applies the strings. A listener given through setListener
 * hears a positive answer from turn_off_btn. It hears a negative answer from back_btn, the close
 * icon or a cancel, with a flag telling whether the sheet was shut rather than answered. Each
 * button then dismisses the sheet while the activity is running.
 */
package in.elveza.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.utils.Utils;

public class ConfirmationBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.header_view)
    public TextView messageView;

    @BindView(R.id.turn_off_btn)
    public MaterialButton positiveButtonView;

    @BindView(R.id.back_btn)
    public MaterialButton negativeButtonView;

    /**
     * The listener is not kept in the arguments, so after the fragment is recreated it is null
     * until setListener is called again. Until then, taps only dismiss.
     */
    private OnButtonClickListener listener;
    private String titleText;
    private String positiveButtonText;
    private String negativeButtonText;
    private static final String KEY_TITLE_TEXT = "keyTextTitle";
    private static final String KEY_POSITIVE_BUTTON_TEXT = "keyPositiveButtonText";
    private static final String KEY_NEGATIVE_BUTTON_TEXT = "keyNegativeButtonText";

    public static ConfirmationBottomSheet getInstance(final String titleText, String positiveButtonText, String negativeButtonText) {
        final ConfirmationBottomSheet fragment = new ConfirmationBottomSheet();
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE_TEXT, titleText);
        bundle.putString(KEY_POSITIVE_BUTTON_TEXT, positiveButtonText);
        bundle.putString(KEY_NEGATIVE_BUTTON_TEXT, negativeButtonText);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(final OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave all three strings null.
        final Bundle args = getArguments();
        if (args != null) {
            titleText = args.getString(KEY_TITLE_TEXT);
            positiveButtonText = args.getString(KEY_POSITIVE_BUTTON_TEXT);
            negativeButtonText = args.getString(KEY_NEGATIVE_BUTTON_TEXT);
        }
        // When Utils.isNotEmpty rejects the title, the sheet asks to dismiss itself before any
        // view is created.
        if (!Utils.isNotEmpty(titleText)){
            dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_confimation_bottomsheet, container, false);
        ButterKnife.bind(this, view);
        messageView.setText(titleText);
        // A button keeps its layout label when the given text is empty. For example,
        // getInstance(title, null, null) shows only the custom title.
        if (Utils.isNotEmpty(positiveButtonText)) positiveButtonView.setText(positiveButtonText);
        if (Utils.isNotEmpty(negativeButtonText)) negativeButtonView.setText(negativeButtonText);
        return view;
    }

    /**
     * Passing true marks the close icon as a shut rather than a no. The listener is told even when
     * the sheet is not then dismissed because the activity is no longer running.
     */
    @OnClick(R.id.ic_close)
    public void closeBottomSheet() {
        if (listener != null) listener.onNegativeButtonClicked(true);
        if(Utils.isActivityRunning(getActivity())){
            dismiss();
        }
    }

    @OnClick(R.id.turn_off_btn)
    public void yesSelected() {
        if (listener != null) listener.onPositiveButtonClicked();
        if(Utils.isActivityRunning(getActivity())){
            dismiss();
        }
    }

    /**
     * Passing false tells the listener the user picked the negative button itself.
     */
    @OnClick(R.id.back_btn)
    public void noSelected() {
        if (listener != null) listener.onNegativeButtonClicked(false);
        if(Utils.isActivityRunning(getActivity())){
            dismiss();
        }
    }

    /**
     * A dialog cancel, such as the back key, reports the same shut signal as the close icon. The
     * buttons call dismiss, which does not route through onCancel, so each path notifies the
     * listener once.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) listener.onNegativeButtonClicked(true);
    }

    /**
     * isShutTapped is true for the close icon and for a cancel, and false for the negative button.
     */
    public interface OnButtonClickListener {
        void onPositiveButtonClicked();

        void onNegativeButtonClicked(final boolean isShutTapped);
    }
}
