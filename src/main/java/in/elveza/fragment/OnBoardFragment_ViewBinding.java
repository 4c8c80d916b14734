/*
 * Binds OnBoardFragment's header text view and sends clicks on the start button to
 * startOnBoarding. The start button is not stored on the fragment, only in this binding, so that
 * unbind can remove its listener.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class OnBoardFragment_ViewBinding implements Unbinder {
  private OnBoardFragment target;

  private View view7f0a10fd;

  public OnBoardFragment_ViewBinding(final OnBoardFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if header_text is missing or is not a TextView.
    target.setUpMessageView = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'setUpMessageView'", TextView.class);
    // Only a method is bound to this id, so the view is fetched without a cast.
    view = Utils.findRequiredView(source, R.id.start, "method 'startOnBoarding'");
    view7f0a10fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOnBoarding();
      }
    });
  }

  @Override
  public void unbind() {
    OnBoardFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setUpMessageView = null;

    view7f0a10fd.setOnClickListener(null);
    view7f0a10fd = null;
  }
}
