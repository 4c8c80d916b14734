/*
 * Declares typed handles for the views of activity_outstanding, among them the party list, group
 * spinner, totals, app bar parts and an included toolbar_main binding, plus the static factories
 * that produce an instance. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_outstanding, and each bind overload ends in ViewDataBinding.bind on an
 * existing view. The overloads without a component pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass fills every field once through the constructor, so the handles cannot be
 * reassigned later.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.elveza.R;
import in.elveza.view.CustomTextView;
import in.elveza.view.ElveZaBreadCrumb;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

/**
 * Holds the views of activity_outstanding: one field per view with an id, included layouts as
 * their bindings.
 */
public abstract class ActivityOutstandingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ElveZaHelpSystemView bizAnalystHelpView;

  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final ElveZaBreadCrumb breadCrumbLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout collapsingToolbarLayout;

  @NonNull
  public final CustomTextView creditDebtAmount;

  /**
   * Exposed as a bare RecyclerView: this class sets no adapter or layout manager, so the screen
   * using it has to provide them.
   */
  @NonNull
  public final RecyclerView debtorCreditorLayout;

  @NonNull
  public final Spinner groupSpinner;

  @NonNull
  public final LinearLayout groupSpinnerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final ElveZaMessageView noResult;

  @NonNull
  public final RelativeLayout noteLayout;

  @NonNull
  public final MaterialButton reminderMailView;

  @NonNull
  public final TextView selectPartyView;

  @NonNull
  public final TextView startEndDate;

  /**
   * The included toolbar_main layout is exposed as its binding, which has its own fields and its
   * own binding pass.
   */
  @NonNull
  public final ToolbarMainBinding toolBarOutstanding;

  @NonNull
  public final CustomTextView totalAmount;

  @NonNull
  public final TextView totalAsOfDate;

  @NonNull
  public final ExtendedFloatingActionButton unifiedShareMenuFab;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of the views in the
   * layout. A subclass must pass each view in this exact position: three LinearLayouts, three
   * TextViews and two CustomTextViews share types, so swapping two of them still compiles but
   * binds the wrong handle.
   */
  public ActivityOutstandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ElveZaHelpSystemView bizAnalystHelpView,
      ElveZaProgressBar bizProgressBar, ElveZaBreadCrumb breadCrumbLayout,
      CollapsingToolbarLayout collapsingToolbar, LinearLayout collapsingToolbarLayout,
      CustomTextView creditDebtAmount, RecyclerView debtorCreditorLayout, Spinner groupSpinner,
      LinearLayout groupSpinnerLayout, LinearLayout headerLayout, FrameLayout mainContainer,
      ElveZaMessageView noResult, RelativeLayout noteLayout, MaterialButton reminderMailView,
      TextView selectPartyView, TextView startEndDate, ToolbarMainBinding toolBarOutstanding,
      CustomTextView totalAmount, TextView totalAsOfDate,
      ExtendedFloatingActionButton unifiedShareMenuFab) {
    // The local field count goes to ViewDataBinding, which uses it to size its observed slots, one
    // of them for the included toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bizAnalystHelpView = bizAnalystHelpView;
    this.bizProgressBar = bizProgressBar;
    this.breadCrumbLayout = breadCrumbLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.creditDebtAmount = creditDebtAmount;
    this.debtorCreditorLayout = debtorCreditorLayout;
    this.groupSpinner = groupSpinner;
    this.groupSpinnerLayout = groupSpinnerLayout;
    this.headerLayout = headerLayout;
    this.mainContainer = mainContainer;
    this.noResult = noResult;
    this.noteLayout = noteLayout;
    this.reminderMailView = reminderMailView;
    this.selectPartyView = selectPartyView;
    this.startEndDate = startEndDate;
    this.toolBarOutstanding = toolBarOutstanding;
    this.totalAmount = totalAmount;
    this.totalAsOfDate = totalAsOfDate;
    this.unifiedShareMenuFab = unifiedShareMenuFab;
  }

  @NonNull
  public static ActivityOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view;
    // with true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed through unchanged; the non-deprecated overloads pass the default
    // component here.
    return ViewDataBinding.<ActivityOutstandingBinding>inflateInternal(inflater, R.layout.activity_outstanding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout parameters of the inflated root are not applied until the view
    // is added somewhere.
    return ViewDataBinding.<ActivityOutstandingBinding>inflateInternal(inflater, R.layout.activity_outstanding, null, false, component);
  }

  public static ActivityOutstandingBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere, such as by setContentView, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_outstanding layout.
   */
  @Deprecated
  public static ActivityOutstandingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding class from R.layout.activity_outstanding; the cast
    // assumes the view came from that layout.
    return (ActivityOutstandingBinding)bind(component, view, R.layout.activity_outstanding);
  }
}
