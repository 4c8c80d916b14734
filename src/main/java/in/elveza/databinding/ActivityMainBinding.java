/*
 * Declares typed handles for the views of activity_main and the static ways to get an instance.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_main, and
 * each bind overload ends in ViewDataBinding.bind on a view that already exists. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * that these calls return supplies every view to the constructor, which only stores them, so the
 * handles stay fixed for the life of the binding.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import in.elveza.R;
import in.elveza.view.CustomTextView;
import in.elveza.view.ElveZaProgressBar;

/**
 * Holds the views of activity_main: one field per view with an id, included layouts as their
 * bindings.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SwitchMaterial appSwitcher;

  @NonNull
  public final TextView betaText;

  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final BottomNavigationView bottomNavMain;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout collapsingToolbarLayout;

  @NonNull
  public final DrawerLayout drawerLayoutMain;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final NavigationView navView;

  /**
   * The included toolbar_main layout is held as its own binding, not as a view, so its views and
   * its binding pass are reached through that object.
   */
  @NonNull
  public final ToolbarMainBinding toolBarMain;

  @NonNull
  public final RelativeLayout topSwitchBanner;

  @NonNull
  public final CustomTextView totalAmount;

  @NonNull
  public final TextView totalAsOfDate;

  @NonNull
  public final TextView txtBetaText;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots the subclass uses, for example
   * one for an included binding. The views are stored without checks, so a subclass must pass them
   * in exactly this parameter order. Several share a type (three TextViews, for example), and
   * swapping two of those still compiles but attaches the wrong handle.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, SwitchMaterial appSwitcher, TextView betaText,
      ElveZaProgressBar bizProgressBar, BottomNavigationView bottomNavMain,
      CollapsingToolbarLayout collapsingToolbar, LinearLayout collapsingToolbarLayout,
      DrawerLayout drawerLayoutMain, FrameLayout mainContainer, NavigationView navView,
      ToolbarMainBinding toolBarMain, RelativeLayout topSwitchBanner, CustomTextView totalAmount,
      TextView totalAsOfDate, TextView txtBetaText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appSwitcher = appSwitcher;
    this.betaText = betaText;
    this.bizProgressBar = bizProgressBar;
    this.bottomNavMain = bottomNavMain;
    this.collapsingToolbar = collapsingToolbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.drawerLayoutMain = drawerLayoutMain;
    this.mainContainer = mainContainer;
    this.navView = navView;
    this.toolBarMain = toolBarMain;
    this.topSwitchBanner = topSwitchBanner;
    this.totalAmount = totalAmount;
    this.totalAsOfDate = totalAsOfDate;
    this.txtBetaText = txtBetaText;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself; with true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to the binding as given; the overloads without it pass the default
    // one.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout parameters of the inflated root are not applied until the
    // view is added to a parent.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view that was inflated elsewhere, for example by setContentView, using the default
   * component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_main layout.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class registered for R.layout.activity_main; the cast
    // assumes the view really comes from that layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
