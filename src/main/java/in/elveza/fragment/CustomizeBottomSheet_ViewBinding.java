/*
 * Binds the CustomizeBottomSheet layout: the constructor looks up the four views, assigns them to
 * the target's public fields and routes clicks on the two buttons to yesSelected and noSelected;
 * unbind reverses all of it once.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public class CustomizeBottomSheet_ViewBinding implements Unbinder {
  private CustomizeBottomSheet target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields are cleared.
   */
  private View positiveButtonClickView;
  private View negativeButtonClickView;

  public CustomizeBottomSheet_ViewBinding(final CustomizeBottomSheet target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view is of another type.
    target.labelView = Utils.findRequiredViewAsType(source, R.id.label_view, "field 'labelView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'messageView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.positive_btn, "field 'positiveButtonView' and method 'yesSelected'");
    target.positiveButtonView = Utils.castView(view, R.id.positive_btn, "field 'positiveButtonView'", MaterialButton.class);
    positiveButtonClickView = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap does not call
    // yesSelected twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yesSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.negative_btn, "field 'negativeButtonView' and method 'noSelected'");
    target.negativeButtonView = Utils.castView(view, R.id.negative_btn, "field 'negativeButtonView'", TextView.class);
    negativeButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noSelected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizeBottomSheet target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.messageView = null;
    target.positiveButtonView = null;
    target.negativeButtonView = null;

    positiveButtonClickView.setOnClickListener(null);
    positiveButtonClickView = null;
    negativeButtonClickView.setOnClickListener(null);
    negativeButtonClickView = null;
  }
}
