/*
 * Routes clicks on the customize-now view and the do-it-later text to the target's methods through
 * debouncing listeners; no views are stored on the target, only the two click views kept here for
 * unbind.
 */
package in.elveza.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class CustomizeInvoiceShareBottomSheet_ViewBinding implements Unbinder {
  private CustomizeInvoiceShareBottomSheet target;

  private View customizeNowView;
  private View doItLaterView;

  public CustomizeInvoiceShareBottomSheet_ViewBinding(final CustomizeInvoiceShareBottomSheet target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, naming the method that needed it.
    view = Utils.findRequiredView(source, R.id.customize_now_view, "method 'customizeNow'");
    customizeNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customizeNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.do_it_later_textview, "method 'doItLater'");
    doItLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doItLater();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works once; later calls throw, and the listeners are removed so the views no longer
    // call into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    customizeNowView.setOnClickListener(null);
    customizeNowView = null;
    doItLaterView.setOnClickListener(null);
    doItLaterView = null;
  }
}
