/*
 * Connects the selection sheet's message view and both buttons to their layout views, and routes
 * button clicks to yesSelected and noSelected through debouncing listeners. unbind nulls the
 * fragment's view fields and detaches both click listeners. It can run once; a second call throws
 * IllegalStateException.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public class ElveZaSelectionBottomSheet_ViewBinding implements Unbinder {
  private ElveZaSelectionBottomSheet target;

  private View view7f0a0b0a;

  private View view7f0a0c59;

  @UiThread
  public ElveZaSelectionBottomSheet_ViewBinding(final ElveZaSelectionBottomSheet target,
      View source) {
    this.target = target;

    View view;
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'messageView'", TextView.class);
    // Each button view is looked up once and used both for the field and for its click listener,
    // so the id must resolve to a MaterialButton or castView fails.
    view = Utils.findRequiredView(source, R.id.positive_btn, "field 'positiveButtonView' and method 'yesSelected'");
    target.positiveButtonView = Utils.castView(view, R.id.positive_btn, "field 'positiveButtonView'", MaterialButton.class);
    view7f0a0c59 = view;
    // Debouncing drops a quick second tap, so the listener is not told twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yesSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.negative_btn, "field 'negativeButtonView' and method 'noSelected'");
    target.negativeButtonView = Utils.castView(view, R.id.negative_btn, "field 'negativeButtonView'", MaterialButton.class);
    view7f0a0b0a = view;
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
    ElveZaSelectionBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a repeat call throws instead of touching listeners
    // that were already removed.
    this.target = null;

    target.messageView = null;
    target.positiveButtonView = null;
    target.negativeButtonView = null;

    view7f0a0c59.setOnClickListener(null);
    view7f0a0c59 = null;
    view7f0a0b0a.setOnClickListener(null);
    view7f0a0b0a = null;
  }
}
