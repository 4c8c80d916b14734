/*
 * Exposes the five id-bearing views of the reminder time selection layout, two text labels, a
 * description, and a text input with its wrapping input layout, as final fields. It also gives
 * static ways to inflate that layout or bind a view already inflated from it. Overloads without a
 * component parameter supply DataBindingUtil's default component and forward to a deprecated twin.
 * That twin passes the layout id to ViewDataBinding, which builds the concrete subclass.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;

/**
 * Holds the views of layout_auto_reminder_time_selection: one field per view with an id.
 */
public abstract class LayoutAutoReminderTimeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView subTitle;

  /**
   * The editable field inside tilTime; the two are separate fields, so text goes through this one
   * and hint or error display through the layout.
   */
  @NonNull
  public final TextInputEditText teTime;

  @NonNull
  public final TextInputLayout tilTime;

  @NonNull
  public final TextView title;

  /**
   * Receives views already found by the concrete subclass; the order is description, subTitle,
   * teTime, tilTime, title, whatever their position in the layout.
   */
  public LayoutAutoReminderTimeSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, TextView subTitle, TextInputEditText teTime,
      TextInputLayout tilTime, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.subTitle = subTitle;
    this.teTime = teTime;
    this.tilTime = tilTime;
    this.title = title;
  }

  @NonNull
  public static LayoutAutoReminderTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated tree to root only when attachToRoot is true, and looks up the default
    // component on each call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static LayoutAutoReminderTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id means the result is always a binding for
    // layout_auto_reminder_time_selection.
    return ViewDataBinding.<LayoutAutoReminderTimeSelectionBinding>inflateInternal(inflater, R.layout.layout_auto_reminder_time_selection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAutoReminderTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAutoReminderTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place getRoot() into a container.
    return ViewDataBinding.<LayoutAutoReminderTimeSelectionBinding>inflateInternal(inflater, R.layout.layout_auto_reminder_time_selection, null, false, component);
  }

  public static LayoutAutoReminderTimeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_auto_reminder_time_selection layout.
   */
  @Deprecated
  public static LayoutAutoReminderTimeSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout matching this id; the component is passed through
    // unchanged.
    return (LayoutAutoReminderTimeSelectionBinding)bind(component, view, R.layout.layout_auto_reminder_time_selection);
  }
}
