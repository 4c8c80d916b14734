/*
 * Declares the binding type for the job status item layout. It holds the done icon and the status
 * text as final public fields, which the constructor sets once. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with this layout's id. The shorter
 * forms first supply DataBindingUtil.getDefaultComponent().
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

/**
 * Holds the views of layout_auto_reminder_job_status_item: one field per view with an id.
 */
public abstract class LayoutAutoReminderJobStatusItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the implementation passes the view it maps at slot 1,
   * img_done.
   */
  @NonNull
  public final ImageView imgDone;

  /**
   * Assigned once in the constructor; the implementation passes the TextView it maps at slot 2,
   * txt_status.
   */
  @NonNull
  public final TextView txtStatus;

  /**
   * The views arrive already found and cast by the subclass; this constructor only stores them
   * after ViewDataBinding's setup.
   */
  public LayoutAutoReminderJobStatusItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgDone, TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDone = imgDone;
    this.txtStatus = txtStatus;
  }

  @NonNull
  public static LayoutAutoReminderJobStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static LayoutAutoReminderJobStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root and returns the binding for its root view.
    return ViewDataBinding.<LayoutAutoReminderJobStatusItemBinding>inflateInternal(inflater, R.layout.layout_auto_reminder_job_status_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAutoReminderJobStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAutoReminderJobStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<LayoutAutoReminderJobStatusItemBinding>inflateInternal(inflater, R.layout.layout_auto_reminder_job_status_item, null, false, component);
  }

  public static LayoutAutoReminderJobStatusItemBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_auto_reminder_job_status_item layout.
   */
  @Deprecated
  public static LayoutAutoReminderJobStatusItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding belongs to another class.
    return (LayoutAutoReminderJobStatusItemBinding)bind(component, view, R.layout.layout_auto_reminder_job_status_item);
  }
}
