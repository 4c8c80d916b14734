/*
 * Wraps the views of the view_date_filter layout in final fields and gives static factories that
 * either inflate that layout or wrap a view already inflated from it. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.view_date_filter, and each bind overload ends
 * in ViewDataBinding.bind with the same id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The fields are set once by the constructor, which a
 * concrete subclass calls with views it has already found, so callers read them with no lookup of
 * their own.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class ViewDateFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView all;

  @NonNull
  public final TextView customDates;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView lastMonth;

  @NonNull
  public final TextView lastYear;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView thisMonth;

  @NonNull
  public final TextView thisQuarter;

  @NonNull
  public final TextView thisWeek;

  @NonNull
  public final TextView thisYear;

  @NonNull
  public final TextView today;

  @NonNull
  public final TextView yesterday;

  /**
   * Stores each view reference once, in parameter order. The subclass supplies the views by
   * position, so reordering these parameters would silently swap which view each field holds
   * unless the subclass's argument list changes with it.
   */
  public ViewDateFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView all, TextView customDates, RelativeLayout headerLayout, TextView headerView,
      ImageView icClose, TextView lastMonth, TextView lastYear, View separator, TextView thisMonth,
      TextView thisQuarter, TextView thisWeek, TextView thisYear, TextView today,
      TextView yesterday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.customDates = customDates;
    this.headerLayout = headerLayout;
    this.headerView = headerView;
    this.icClose = icClose;
    this.lastMonth = lastMonth;
    this.lastYear = lastYear;
    this.separator = separator;
    this.thisMonth = thisMonth;
    this.thisQuarter = thisQuarter;
    this.thisWeek = thisWeek;
    this.thisYear = thisYear;
    this.today = today;
    this.yesterday = yesterday;
  }

  /**
   * Inflates against a parent, so the new root gets layout params from root. When attachToRoot is
   * true, the view is also added to root. The default component fills the component argument of
   * the next overload.
   */
  @NonNull
  public static ViewDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It takes an explicit component, and the three-argument overload above ends
   * here.
   */
  @Deprecated
  @NonNull
  public static ViewDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDateFilterBinding>inflateInternal(inflater, R.layout.view_date_filter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as passing null and false. The returned root is detached and
   * has no layout params from a container.
   */
  @NonNull
  public static ViewDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDateFilterBinding>inflateInternal(inflater, R.layout.view_date_filter, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one. The view must come from
   * view_date_filter, because the layout id passed on is fixed.
   */
  public static ViewDateFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDateFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the result is cast to this class.
    return (ViewDateFilterBinding)bind(component, view, R.layout.view_date_filter);
  }
}
