/*
 * Shows a bottom sheet with a message and one or two buttons, and reports the user's choice
 * through OnButtonClickListener. The factories store the texts and the one-button flag as
 * arguments. onCreate reads them back and dismisses at once when there is no title, and
 * onCreateView applies them to the bound views. Both buttons notify the listener and then dismiss,
 * and cancelling the sheet also counts as a negative choice.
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

public class ElveZaSelectionBottomSheet extends BottomSheetDialogFragment {

  private static final String KEY_TITLE_TEXT = "keyTextTitle";
  private static final String KEY_POSITIVE_BUTTON_TEXT = "keyPositiveButtonText";
  private static final String KEY_NEGATIVE_BUTTON_TEXT = "keyNegativeButtonText";
  private static final String KEY_SHOW_ONE_BUTTON = "keyShowOneButton";

  @BindView(R.id.message_view)
  public TextView messageView;

  @BindView(R.id.positive_btn)
  public MaterialButton positiveButtonView;

  @BindView(R.id.negative_btn)
  public MaterialButton negativeButtonView;

  private String titleText;
  private String positiveButtonText;
  private String negativeButtonText;
  private OnButtonClickListener listener;
  /**
   * Stays false unless the four-argument factory sets it.
   */
  private boolean shouldShowOneButton = false;

  /**
   * Leaves the one-button flag out of the arguments, so onCreate falls back to false and both
   * buttons show.
   */
  public static ElveZaSelectionBottomSheet getInstance(final String titleText,
      final String positiveButtonText, final String negativeButtonText) {
    final ElveZaSelectionBottomSheet sheet = new ElveZaSelectionBottomSheet();
    final Bundle bundle = new Bundle();
    bundle.putString(KEY_TITLE_TEXT, titleText);
    bundle.putString(KEY_POSITIVE_BUTTON_TEXT, positiveButtonText);
    bundle.putString(KEY_NEGATIVE_BUTTON_TEXT, negativeButtonText);
    sheet.setArguments(bundle);
    return sheet;
  }

  public static ElveZaSelectionBottomSheet getInstance(final String titleText,
      final String positiveButtonText, final String negativeButtonText, final boolean shouldShowOneButton) {
    final ElveZaSelectionBottomSheet sheet = new ElveZaSelectionBottomSheet();
    final Bundle bundle = new Bundle();
    bundle.putString(KEY_TITLE_TEXT, titleText);
    bundle.putString(KEY_POSITIVE_BUTTON_TEXT, positiveButtonText);
    bundle.putString(KEY_NEGATIVE_BUTTON_TEXT, negativeButtonText);
    bundle.putBoolean(KEY_SHOW_ONE_BUTTON, shouldShowOneButton);
    sheet.setArguments(bundle);
    return sheet;
  }

  public void setListener(final OnButtonClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Bundle bundle = getArguments();
    if (bundle != null) {
      titleText = bundle.getString(KEY_TITLE_TEXT);
      positiveButtonText = bundle.getString(KEY_POSITIVE_BUTTON_TEXT);
      negativeButtonText = bundle.getString(KEY_NEGATIVE_BUTTON_TEXT);
      shouldShowOneButton = bundle.getBoolean(KEY_SHOW_ONE_BUTTON, false);
    }
    // A sheet with no message text closes as soon as it is created.
    if(!Utils.isNotEmpty(titleText)) {
      dismiss();
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_biz_analyst_selection_bottom_sheet, container, false);
    ButterKnife.bind(this, view);
    // The message is set unconditionally; the button texts replace the layout's defaults only when
    // they are non-empty.
    messageView.setText(titleText);
    if (Utils.isNotEmpty(positiveButtonText)) {
      positiveButtonView.setText(positiveButtonText);
    }
    if (Utils.isNotEmpty(negativeButtonText)) {
      negativeButtonView.setText(negativeButtonText);
    }
    // Only the negative button is hidden; the positive button and its handler stay in place.
    if(shouldShowOneButton){
      negativeButtonView.setVisibility(View.GONE);
    }
    return view;
  }

  @OnClick(R.id.positive_btn)
  public void yesSelected(){
    if (listener != null) listener.onPositiveButtonClicked();
    dismiss();
  }

  @OnClick(R.id.negative_btn)
  public void noSelected() {
    if (listener != null) listener.onNegativeButtonClicked();
    dismiss();
  }

  /**
   * Runs when the dialog is cancelled, for example by the back key or a tap outside, rather than
   * on dismiss(). The listener therefore hears a negative choice in that case too.
   */
  @Override
  public void onCancel(@NonNull DialogInterface dialogInterface) {
    super.onCancel(dialogInterface);
    if (listener != null) listener.onNegativeButtonClicked();
  }

  /**
   * The callback carries no data and just reports which choice was made; with no listener set, the
   * buttons only dismiss.
   */
  public interface OnButtonClickListener {
    void onPositiveButtonClicked();
    void onNegativeButtonClicked();
  }
}
