/*
 * Binds DateSelectView's child views and click handlers by id. The constructor looks up each
 * required view, failing if one is missing or of the wrong type. It assigns the text, badge and
 * arrow fields, and attaches debounced listeners so taps on previous, next and date_layout call
 * onPreviousClicked, onNextClicked and openDateFilterView. The clickable views are kept in fields
 * so unbind can detach their listeners; unbind also nulls the target's fields and may run only
 * once.
 */
package in.elveza.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class DateSelectView_ViewBinding implements Unbinder {
  private DateSelectView target;

  private View view7f0a0b22;

  private View view7f0a04af;

  private View view7f0a0c65;

  /**
   * Uses the view itself as the lookup root, which matches a layout inflated into the view.
   */
  public DateSelectView_ViewBinding(DateSelectView target) {
    this(target, target);
  }

  public DateSelectView_ViewBinding(final DateSelectView target, View source) {
    this.target = target;

    View view;
    target.keyView = Utils.findRequiredViewAsType(source, R.id.key_view, "field 'keyView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    target.badgeView = Utils.findRequiredViewAsType(source, R.id.main_badge, "field 'badgeView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'onPreviousClicked'");
    target.previous = Utils.castView(view, R.id.previous, "field 'previous'", ImageView.class);
    view7f0a0c65 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onNextClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
    view7f0a0b22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_layout, "method 'openDateFilterView'");
    view7f0a04af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDateFilterView();
      }
    });
  }

  @Override
  public void unbind() {
    DateSelectView target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyView = null;
    target.dateView = null;
    target.badgeView = null;
    target.previous = null;
    target.next = null;

    view7f0a0c65.setOnClickListener(null);
    view7f0a0c65 = null;
    view7f0a0b22.setOnClickListener(null);
    view7f0a0b22 = null;
    view7f0a04af.setOnClickListener(null);
    view7f0a04af = null;
  }
}
