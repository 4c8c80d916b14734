/*
 * Connects the decimal amount sheet to its inflated layout. The constructor finds both sample
 * TextViews and the close icon, failing if any is absent, and routes close-icon clicks to the
 * sheet's close method. unbind clears these references and the listener.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class DecimalAmountBottomSheetFragment_ViewBinding implements Unbinder {
  private DecimalAmountBottomSheetFragment target;

  /**
   * Kept so that unbind can detach its click listener.
   */
  private View icCloseView;

  @UiThread
  public DecimalAmountBottomSheetFragment_ViewBinding(final DecimalAmountBottomSheetFragment target,
      View source) {
    this.target = target;

    target.firstAmountExampleView = Utils.findRequiredViewAsType(source, R.id.first_amount_example_view, "field 'firstAmountExampleView'", TextView.class);
    target.secondAmountExampleView = Utils.findRequiredViewAsType(source, R.id.second_amount_example_view, "field 'secondAmountExampleView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'close'");
    icCloseView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, so rapid
    // taps call close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    DecimalAmountBottomSheetFragment target = this.target;
    // Bindings can be cleared only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstAmountExampleView = null;
    target.secondAmountExampleView = null;

    icCloseView.setOnClickListener(null);
    icCloseView = null;
  }
}
