/*
 * Declares the binding type for the auto-reminder setting item layout. It exposes seven views
 * (arrow, bank list, three texts and two separators) as final public fields, which the constructor
 * sets once. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind overload
 * in ViewDataBinding's bind, all with this layout's id. Overloads without a component argument
 * first take DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;

/**
 * Holds the views of layout_auto_reminder_setting_item: one field per view with an id.
 */
public abstract class LayoutAutoReminderSettingItemBinding extends ViewDataBinding {
  /**
   * Filled from slot 3, arrow_right, by the implementation.
   */
  @NonNull
  public final ImageView arrowRight;

  /**
   * Filled from slot 2, bank_list.
   */
  @NonNull
  public final RecyclerView bankList;

  /**
   * Filled from slot 1, description.
   */
  @NonNull
  public final TextView description;

  /**
   * Filled from slot 7, sub_title.
   */
  @NonNull
  public final TextView subTitle;

  /**
   * Filled from slot 6, title.
   */
  @NonNull
  public final TextView title;

  /**
   * Filled from slot 5, view_bottom_separator.
   */
  @NonNull
  public final View viewBottomSeparator;

  /**
   * Filled from slot 4, view_top_separator.
   */
  @NonNull
  public final View viewTopSeparator;

  /**
   * Parameters come in field-name order, not slot order, and several share a type. title and
   * subTitle are both TextViews, and the two separators are both Views, so passing them in the
   * wrong order still compiles but wires the wrong view.
   */
  public LayoutAutoReminderSettingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowRight, RecyclerView bankList, TextView description,
      TextView subTitle, TextView title, View viewBottomSeparator, View viewTopSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored once; the fields are final.
    this.arrowRight = arrowRight;
    this.bankList = bankList;
    this.description = description;
    this.subTitle = subTitle;
    this.title = title;
    this.viewBottomSeparator = viewBottomSeparator;
    this.viewTopSeparator = viewTopSeparator;
  }

  @NonNull
  public static LayoutAutoReminderSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static LayoutAutoReminderSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root and returns the binding for its root view.
    return ViewDataBinding.<LayoutAutoReminderSettingItemBinding>inflateInternal(inflater, R.layout.layout_auto_reminder_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAutoReminderSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAutoReminderSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<LayoutAutoReminderSettingItemBinding>inflateInternal(inflater, R.layout.layout_auto_reminder_setting_item, null, false, component);
  }

  public static LayoutAutoReminderSettingItemBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_auto_reminder_setting_item layout.
   */
  @Deprecated
  public static LayoutAutoReminderSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding is of another class.
    return (LayoutAutoReminderSettingItemBinding)bind(component, view, R.layout.layout_auto_reminder_setting_item);
  }
}
