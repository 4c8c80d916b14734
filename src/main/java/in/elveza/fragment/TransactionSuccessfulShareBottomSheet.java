/*
 * Shows a bottom sheet after a successful transaction, with a label and a message passed in as
 * fragment arguments, and reports the user's choice to the hosting activity. The factory stores
 * both strings in the arguments bundle, onCreate reads them back, and onCreateView sets each text
 * view only when its string is non-empty, so the layout's own text stays otherwise. The host must
 * implement TransactionShareListener, which onAttach checks. The share button calls shareClick,
 * while both the "no thanks" button and a dialog cancel call onDismiss, and onStart sizes the
 * sheet to open at its full content height.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.elveza.R;
import in.elveza.utils.Utils;

import javax.inject.Inject;

public class TransactionSuccessfulShareBottomSheet extends BottomSheetDialogFragment {

    /**
     * Both the factory and onCreate use these same keys, so the two stay in step.
     */
    private static final String KEY_DIALOG_LABEL = "keyDialogLabel";
    private static final String KEY_MESSAGE = "keyMessage";

    @Inject
    public Context context;

    @BindView(R.id.message_text_view)
    public TextView messageTextView;
    @BindView(R.id.dialog_label_view)
    public TextView dialogLabelView;

    private TransactionShareListener transactionShareListener;
    private String dialogLabel;
    private String message;

    /**
     * The values go through arguments rather than fields so they survive the system recreating the
     * fragment with its no-argument constructor.
     */
    public static TransactionSuccessfulShareBottomSheet getInstance(String dialogLabel, String message) {
        TransactionSuccessfulShareBottomSheet bottomSheetFragment = new TransactionSuccessfulShareBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DIALOG_LABEL, dialogLabel);
        bundle.putString(KEY_MESSAGE, message);
        bottomSheetFragment.setArguments(bundle);
        return bottomSheetFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, for example when built with the plain constructor, both strings stay
        // null and onCreateView leaves the layout's texts unchanged.
        if (args != null) {
            message = args.getString(KEY_MESSAGE);
            dialogLabel = args.getString(KEY_DIALOG_LABEL);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that doesn't implement the listener fails here, at attach time, with the
            // host's description prefixed to the cast message, rather than later on a click.
            transactionShareListener = (TransactionShareListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + e.getMessage());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_successful_bottom_sheet, container, false);
        // Binding has to follow inflation and come before the setText calls, because the text view
        // fields are only assigned by this bind.
        ButterKnife.bind(this, view);
        if (Utils.isNotEmpty(message)) messageTextView.setText(message);
        if (Utils.isNotEmpty(dialogLabel)) dialogLabelView.setText(dialogLabel);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Let the bottom sheet wrap its content and peek at the content's full height.
        View bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);
        // The container is found by the Material bottom sheet id; if it is absent, its height is
        // left as the library set it.
        if (bottomSheet != null) {
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        final View view = getView();

        if (view != null) {
            // Posted so it runs after layout, when the measured height is known; measured before
            // layout, the height would be 0 and so would the peek height.
            view.post(() -> {
                View parent = (View) view.getParent();
                // The fragment's view sits directly in the sheet container, whose
                // CoordinatorLayout params carry the BottomSheetBehavior.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                if (behavior != null) behavior.setPeekHeight(view.getMeasuredHeight());
            });
        }
    }

    @OnClick(R.id.send_message_view)
    public void shareLayout() {
        transactionShareListener.shareClick();
    }

    @OnClick(R.id.no_thanks_textview)
    public void close() {
        // A direct dismiss does not go through onCancel, so onDismiss is reported here explicitly,
        // once for this close path.
        dismiss();
        transactionShareListener.onDismiss();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Covers closing by back press or an outside touch, which cancels the dialog instead of
        // going through close().
        transactionShareListener.onDismiss();
    }

    public interface TransactionShareListener {
        void shareClick();
        void onDismiss();
    }
}
