/*
 * Exposes the three id-bearing views of the auto reminder switch layout as final fields, and gives
 * static ways to get a binding, either by inflating that layout or by wrapping a view already
 * inflated from it. Every overload without a component parameter fills in DataBindingUtil's
 * default component and forwards to its deprecated twin. That twin hands the layout id to
 * ViewDataBinding, which builds the concrete subclass, so callers never construct this type
 * directly.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

import in.elveza.R;

/**
 * Holds the views of layout_auto_reminder_switch: one field per view with an id.
 */
public abstract class LayoutAutoReminderSwitchBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial autoReminderSwitch;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Called by the concrete subclass with views it has already looked up in the inflated tree; the
   * observed-field count is passed to ViewDataBinding unchanged.
   */
  public LayoutAutoReminderSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial autoReminderSwitch, TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoReminderSwitch = autoReminderSwitch;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static LayoutAutoReminderSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. The default component is fetched
    // again on each call rather than cached here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static LayoutAutoReminderSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, so the returned object is always a binding for
    // layout_auto_reminder_switch.
    return ViewDataBinding.<LayoutAutoReminderSwitchBinding>inflateInternal(inflater, R.layout.layout_auto_reminder_switch, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAutoReminderSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAutoReminderSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<LayoutAutoReminderSwitchBinding>inflateInternal(inflater, R.layout.layout_auto_reminder_switch, null, false, component);
  }

  public static LayoutAutoReminderSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_auto_reminder_switch layout.
   */
  @Deprecated
  public static LayoutAutoReminderSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from this layout id; the component is forwarded to
    // the lookup as given.
    return (LayoutAutoReminderSwitchBinding)bind(component, view, R.layout.layout_auto_reminder_switch);
  }
}
