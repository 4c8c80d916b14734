/*
 * Declares the view holder for the auto reminder job item layout. Seven views are set once by the
 * constructor and never reassigned. Like its sibling bindings, the static inflate and bind
 * overloads send creation through ViewDataBinding.inflateInternal and attachment through
 * ViewDataBinding.bind. When no component is passed, they use DataBindingUtil's default component.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.ElveZaStatusView;

/**
 * Typed holder for R.layout.layout_auto_reminder_job_item. Besides plain text and separator views,
 * it exposes the ConstraintLayout barrier and the app's ElveZaStatusView.
 */
public abstract class LayoutAutoReminderJobItemBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier, which positions views in the layout but draws nothing itself.
   */
  @NonNull
  public final Barrier barrierSeparator;

  /**
   * The app's ElveZaStatusView, held like any other view and not assigned by this class.
   */
  @NonNull
  public final ElveZaStatusView basvStatusView;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final View viewBackgroundSeparator;

  @NonNull
  public final View viewSeparator;

  /**
   * Views must arrive in field order; txtCount, txtDate and txtStatus share the TextView type, so
   * swapping them still compiles.
   */
  public LayoutAutoReminderJobItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierSeparator, ElveZaStatusView basvStatusView,
      TextView txtCount, TextView txtDate, TextView txtStatus, View viewBackgroundSeparator,
      View viewSeparator) {
    // _localFieldCount sizes the library's observable-field listener storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierSeparator = barrierSeparator;
    this.basvStatusView = basvStatusView;
    this.txtCount = txtCount;
    this.txtDate = txtDate;
    this.txtStatus = txtStatus;
    this.viewBackgroundSeparator = viewBackgroundSeparator;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static LayoutAutoReminderJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAutoReminderJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root lends only layout parameters; with true, the job item is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAutoReminderJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the job item layout id.
    return ViewDataBinding.<LayoutAutoReminderJobItemBinding>inflateInternal(inflater, R.layout.layout_auto_reminder_job_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAutoReminderJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the item root without parent-derived layout parameters until it is
    // added to a container.
    return ViewDataBinding.<LayoutAutoReminderJobItemBinding>inflateInternal(inflater, R.layout.layout_auto_reminder_job_item, null, false, component);
  }

  public static LayoutAutoReminderJobItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAutoReminderJobItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated job item view, casting the library's plain ViewDataBinding result
    // down to this type.
    return (LayoutAutoReminderJobItemBinding)bind(component, view, R.layout.layout_auto_reminder_job_item);
  }
}
