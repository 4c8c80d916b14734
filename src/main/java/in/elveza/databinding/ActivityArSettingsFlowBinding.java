/*
 * Exposes the views of the activity_ar_settings_flow layout as typed final fields, so callers
 * reach the toolbar, count rows, stepper and fragment host without looking views up by id. Callers
 * get an instance only through the static inflate or bind methods. Each of these passes
 * R.layout.activity_ar_settings_flow to the ViewDataBinding base, which creates the concrete
 * subclass and hands it the located views through the constructor. The overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one explicitly.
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
import androidx.fragment.app.FragmentContainerView;

import in.elveza.R;
import in.elveza.view.ar_steppers_view.ARSteppersView;

/**
 * Abstract, so a concrete subclass decides how the views are found; every field is assigned once
 * in the constructor and never reassigned afterwards.
 */
public abstract class ActivityArSettingsFlowBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentHost;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgBtnMenu;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final LinearLayout layoutParentCount;

  @NonNull
  public final LinearLayout layoutParentLedgerCount;

  @NonNull
  public final LinearLayout layoutParentModeCount;

  @NonNull
  public final LinearLayout layoutParentToolBar;

  @NonNull
  public final TextView txtLedgerCount;

  @NonNull
  public final TextView txtModeCount;

  @NonNull
  public final TextView txtStepTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewCountSeparator;

  @NonNull
  public final ARSteppersView viewSteppers;

  /**
   * _localFieldCount is forwarded to the base so it knows how many observable local fields to
   * track; the view arguments arrive already cast by the subclass and are stored unchanged.
   */
  public ActivityArSettingsFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentHost, ImageView imgBtnBack, ImageView imgBtnMenu,
      LinearLayout layoutParent, LinearLayout layoutParentCount,
      LinearLayout layoutParentLedgerCount, LinearLayout layoutParentModeCount,
      LinearLayout layoutParentToolBar, TextView txtLedgerCount, TextView txtModeCount,
      TextView txtStepTitle, TextView txtTitle, View viewCountSeparator,
      ARSteppersView viewSteppers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentHost = fragmentHost;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnMenu = imgBtnMenu;
    this.layoutParent = layoutParent;
    this.layoutParentCount = layoutParentCount;
    this.layoutParentLedgerCount = layoutParentLedgerCount;
    this.layoutParentModeCount = layoutParentModeCount;
    this.layoutParentToolBar = layoutParentToolBar;
    this.txtLedgerCount = txtLedgerCount;
    this.txtModeCount = txtModeCount;
    this.txtStepTitle = txtStepTitle;
    this.txtTitle = txtTitle;
    this.viewCountSeparator = viewCountSeparator;
    this.viewSteppers = viewSteppers;
  }

  /**
   * When attachToRoot is true the inflated hierarchy is added to root; with a null root, no parent
   * layout params are applied to the new views.
   */
  @NonNull
  public static ActivityArSettingsFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component so callers never have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArSettingsFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the base which layout to inflate and which binding class to build, so
    // this must stay R.layout.activity_ar_settings_flow for the cast to hold.
    return ViewDataBinding.<ActivityArSettingsFlowBinding>inflateInternal(inflater, R.layout.activity_ar_settings_flow, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must attach it, for
   * example by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityArSettingsFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArSettingsFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false for attaching make this the same as the three-argument form called
    // with no root.
    return ViewDataBinding.<ActivityArSettingsFlowBinding>inflateInternal(inflater, R.layout.activity_ar_settings_flow, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it builds a binding around the existing views
   * instead of inflating new ones.
   */
  public static ActivityArSettingsFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArSettingsFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which holds only when the view came from
    // activity_ar_settings_flow.
    return (ActivityArSettingsFlowBinding)bind(component, view, R.layout.activity_ar_settings_flow);
  }
}
