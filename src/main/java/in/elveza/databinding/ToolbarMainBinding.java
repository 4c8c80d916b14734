/*
 * Gives typed access to the ten id-bearing views of toolbar_main and creates the binding either by
 * inflating the layout or by wrapping a root that is already inflated. The overloads without a
 * component fill in DataBindingUtil's default component and pass it to the overloads that take
 * one. Those overloads call ViewDataBinding with R.layout.toolbar_main, and ToolbarMainBindingImpl
 * supplies the views through the constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

/**
 * Holds the views of toolbar_main: one field per view with an id.
 */
public abstract class ToolbarMainBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor. Which argument lands in which field is
   * decided by the parameter order here, not by the order of the views in the layout.
   */
  @NonNull
  public final RelativeLayout companyLayout;

  @NonNull
  public final TextView icDrawerBadge;

  @NonNull
  public final ImageView imgBtnHelp;

  @NonNull
  public final ConstraintLayout layoutParentCompanyDetails;

  @NonNull
  public final LinearLayout layoutParentCompanyName;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final HorizontalScrollView titleLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCompanyName;

  public ToolbarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout companyLayout, TextView icDrawerBadge, ImageView imgBtnHelp,
      ConstraintLayout layoutParentCompanyDetails, LinearLayout layoutParentCompanyName,
      TextView subTitle, TextView title, HorizontalScrollView titleLayout, Toolbar toolbar,
      TextView txtCompanyName) {
    // _localFieldCount goes to ViewDataBinding unchanged; ToolbarMainBindingImpl passes 0 because
    // it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.companyLayout = companyLayout;
    this.icDrawerBadge = icDrawerBadge;
    this.imgBtnHelp = imgBtnHelp;
    this.layoutParentCompanyDetails = layoutParentCompanyDetails;
    this.layoutParentCompanyName = layoutParentCompanyName;
    this.subTitle = subTitle;
    this.title = title;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.txtCompanyName = txtCompanyName;
  }

  /**
   * Callers that need no custom component use this overload. It gives the same binding as the
   * four-argument form with the default component.
   */
  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With attachToRoot false, root
    // only supplies layout params. Either way the binding wraps the toolbar_main views, not the
    // parent.
    return ViewDataBinding.<ToolbarMainBinding>inflateInternal(inflater, R.layout.toolbar_main, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // container itself. With no parent, LayoutInflater does not turn the root's layout attributes
    // into layout params.
    return ViewDataBinding.<ToolbarMainBinding>inflateInternal(inflater, R.layout.toolbar_main, null, false, component);
  }

  public static ToolbarMainBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a toolbar_main layout.
   */
  @Deprecated
  public static ToolbarMainBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a ViewDataBinding for the given layout id, and the cast narrows it to this
    // type.
    return (ToolbarMainBinding)bind(component, view, R.layout.toolbar_main);
  }
}
