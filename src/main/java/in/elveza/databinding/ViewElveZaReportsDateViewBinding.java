/*
 * Binds the reports date layout and exposes as typed fields two image views, a linear layout that
 * serves as the layout's root, and a text view. Static factories inflate the layout or bind an
 * existing view from it. Component-less overloads fill in DataBindingUtil's default component
 * before delegating. The concrete subclass in this package maps these fields from the layout's
 * view ids.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

/**
 * rootLayout is the layout's root view. The concrete subclass fills it from the same slot it tags
 * as root.
 */
public abstract class ViewElveZaReportsDateViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCalender;

  @NonNull
  public final ImageView imgOpenDateSelect;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView txtSelectedDays;

  /**
   * Parameter order is imgCalender, imgOpenDateSelect, rootLayout, txtSelectedDays. The concrete
   * subclass passes array slots 1, 3, 0 and 2 in that order.
   */
  public ViewElveZaReportsDateViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCalender, ImageView imgOpenDateSelect,
      LinearLayout rootLayout, TextView txtSelectedDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCalender = imgCalender;
    this.imgOpenDateSelect = imgOpenDateSelect;
    this.rootLayout = rootLayout;
    this.txtSelectedDays = txtSelectedDays;
  }

  @NonNull
  public static ViewElveZaReportsDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewElveZaReportsDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. The binding is returned in
    // either case.
    return ViewDataBinding.<ViewElveZaReportsDateViewBinding>inflateInternal(inflater, R.layout.view_biz_analyst_reports_date_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewElveZaReportsDateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewElveZaReportsDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewElveZaReportsDateViewBinding>inflateInternal(inflater, R.layout.view_biz_analyst_reports_date_view, null, false, component);
  }

  public static ViewElveZaReportsDateViewBinding bind(@NonNull View view) {
    // Passes the current default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewElveZaReportsDateViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewElveZaReportsDateViewBinding)bind(component, view, R.layout.view_biz_analyst_reports_date_view);
  }
}
