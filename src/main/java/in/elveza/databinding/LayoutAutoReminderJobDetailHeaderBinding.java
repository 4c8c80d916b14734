/*
 * Declares the typed holder for R.layout.layout_auto_reminder_job_detail_header. It exposes a
 * title TextView, a ledger count TextView and a bottom separator View, each set once in the
 * constructor. The static inflate and bind overloads pass through to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. When the caller gives no component,
 * they fill in DataBindingUtil's default one.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class LayoutAutoReminderJobDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtHeaderTitle;

  @NonNull
  public final TextView txtLedgerCount;

  @NonNull
  public final View viewBottomSeparator;

  /**
   * Views must arrive in field order; the two TextViews share a type, so swapping them still
   * compiles.
   */
  public LayoutAutoReminderJobDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtHeaderTitle, TextView txtLedgerCount,
      View viewBottomSeparator) {
    // _localFieldCount sizes the library's observable-field listener storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtLedgerCount = txtLedgerCount;
    this.viewBottomSeparator = viewBottomSeparator;
  }

  @NonNull
  public static LayoutAutoReminderJobDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component and the two-argument overload, which inflates with no parent and
    // does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAutoReminderJobDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the header is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAutoReminderJobDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here with the header layout id.
    return ViewDataBinding.<LayoutAutoReminderJobDetailHeaderBinding>inflateInternal(inflater, R.layout.layout_auto_reminder_job_detail_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAutoReminderJobDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the header root has no parent-derived layout parameters until it is
    // placed in a container.
    return ViewDataBinding.<LayoutAutoReminderJobDetailHeaderBinding>inflateInternal(inflater, R.layout.layout_auto_reminder_job_detail_header, null, false, component);
  }

  public static LayoutAutoReminderJobDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAutoReminderJobDetailHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated header view, casting the library's plain ViewDataBinding result
    // down to this type.
    return (LayoutAutoReminderJobDetailHeaderBinding)bind(component, view, R.layout.layout_auto_reminder_job_detail_header);
  }
}
