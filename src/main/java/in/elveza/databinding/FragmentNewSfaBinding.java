/*
 * Holds final references to the thirty views of the fragment_new_sfa layout. These include four
 * ElveZaHeaderDescriptionViews, four MaterialCardViews, three MaterialButtons, a framework
 * ProgressBar, an ElveZaProgressBar, an ElveZaMessageView, and quick-action TextViews with
 * separator Views. The inflate overloads build the view tree from R.layout.fragment_new_sfa
 * together with a binding, and the bind overloads wrap a tree that already exists. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated component-taking ones. Every field is set once in the constructor and never
 * reassigned.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.elveza.R;
import in.elveza.view.ElveZaHeaderDescriptionView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public abstract class FragmentNewSfaBinding extends ViewDataBinding {

  public final RelativeLayout benefitLayout;

  /**
   * ElveZaHeaderDescriptionView, ElveZaProgressBar and ElveZaMessageView come from in.elveza.view.
   * Whatever builds this binding must pass instances of these exact classes.
   */
  public final ElveZaHeaderDescriptionView bizAllEntriesReport;

  public final ElveZaHeaderDescriptionView bizCheckInReport;

  public final ElveZaHeaderDescriptionView bizFollowUpReport;

  /**
   * bizProgressBar is the app's ElveZaProgressBar and is distinct from loadingSpinner, which is a
   * framework ProgressBar.
   */
  public final ElveZaProgressBar bizProgressBar;

  public final ElveZaHeaderDescriptionView bizUserManagement;

  public final MaterialButton btnCheckIn;

  public final MaterialButton btnCreateEntry;

  public final MaterialButton btnFollowUp;

  public final MaterialCardView cardAllEntries;

  public final MaterialCardView cardCheckIn;

  public final MaterialCardView cardFollowUp;

  public final MaterialCardView cardUserManagement;

  /**
   * checkoutLayout and quickActionLayout are the only ConstraintLayouts. benefitLayout is the only
   * RelativeLayout.
   */
  public final ConstraintLayout checkoutLayout;

  public final TextView desc;

  public final LinearLayout layoutAllEntryBtn;

  public final LinearLayout layoutBtnCheckIn;

  public final LinearLayout layoutBtnFollowUp;

  public final ProgressBar loadingSpinner;

  public final ElveZaMessageView noResult;

  public final TextView quickAction1;

  public final TextView quickAction2;

  public final TextView quickAction3;

  public final ConstraintLayout quickActionLayout;

  public final View quickViewSeparator1;

  public final View quickViewSeparator2;

  public final LinearLayout sfaReportListLayout;

  public final TextView txtCheckInReport;

  public final TextView txtCheckInStatus;

  public final TextView txtQuickActions;

  /**
   * Views are matched by position, in the alphabetical order of the field names. Many share a
   * type: seven TextViews, four MaterialCardViews, four ElveZaHeaderDescriptionViews, three
   * MaterialButtons, four LinearLayouts, two ConstraintLayouts and two plain Views. A misordered
   * argument still compiles but binds the wrong view, for example btnFollowUp in place of
   * btnCheckIn.
   */
  public FragmentNewSfaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout benefitLayout, ElveZaHeaderDescriptionView bizAllEntriesReport,
      ElveZaHeaderDescriptionView bizCheckInReport,
      ElveZaHeaderDescriptionView bizFollowUpReport, ElveZaProgressBar bizProgressBar,
      ElveZaHeaderDescriptionView bizUserManagement, MaterialButton btnCheckIn,
      MaterialButton btnCreateEntry, MaterialButton btnFollowUp, MaterialCardView cardAllEntries,
      MaterialCardView cardCheckIn, MaterialCardView cardFollowUp,
      MaterialCardView cardUserManagement, ConstraintLayout checkoutLayout, TextView desc,
      LinearLayout layoutAllEntryBtn, LinearLayout layoutBtnCheckIn,
      LinearLayout layoutBtnFollowUp, ProgressBar loadingSpinner, ElveZaMessageView noResult,
      TextView quickAction1, TextView quickAction2, TextView quickAction3,
      ConstraintLayout quickActionLayout, View quickViewSeparator1, View quickViewSeparator2,
      LinearLayout sfaReportListLayout, TextView txtCheckInReport, TextView txtCheckInStatus,
      TextView txtQuickActions) {
    // ViewDataBinding uses _localFieldCount to size its watchers for observable fields. A layout
    // without observed expressions passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitLayout = benefitLayout;
    this.bizAllEntriesReport = bizAllEntriesReport;
    this.bizCheckInReport = bizCheckInReport;
    this.bizFollowUpReport = bizFollowUpReport;
    this.bizProgressBar = bizProgressBar;
    this.bizUserManagement = bizUserManagement;
    this.btnCheckIn = btnCheckIn;
    this.btnCreateEntry = btnCreateEntry;
    this.btnFollowUp = btnFollowUp;
    this.cardAllEntries = cardAllEntries;
    this.cardCheckIn = cardCheckIn;
    this.cardFollowUp = cardFollowUp;
    this.cardUserManagement = cardUserManagement;
    this.checkoutLayout = checkoutLayout;
    this.desc = desc;
    this.layoutAllEntryBtn = layoutAllEntryBtn;
    this.layoutBtnCheckIn = layoutBtnCheckIn;
    this.layoutBtnFollowUp = layoutBtnFollowUp;
    this.loadingSpinner = loadingSpinner;
    this.noResult = noResult;
    this.quickAction1 = quickAction1;
    this.quickAction2 = quickAction2;
    this.quickAction3 = quickAction3;
    this.quickActionLayout = quickActionLayout;
    this.quickViewSeparator1 = quickViewSeparator1;
    this.quickViewSeparator2 = quickViewSeparator2;
    this.sfaReportListLayout = sfaReportListLayout;
    this.txtCheckInReport = txtCheckInReport;
    this.txtCheckInStatus = txtCheckInStatus;
    this.txtQuickActions = txtQuickActions;
  }

  @NonNull
  public static FragmentNewSfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called. With
    // attachToRoot true the new tree is added to root; with false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewSfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in this call or the one below, both using R.layout.fragment_new_sfa.
    // A change of layout id has to be made in both calls and in bind.
    return ViewDataBinding.<FragmentNewSfaBinding>inflateInternal(inflater, R.layout.fragment_new_sfa, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewSfaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view is returned unattached and takes no layout parameters
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewSfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and not attached. The caller adds the returned root
    // view to a hierarchy if needed.
    return ViewDataBinding.<FragmentNewSfaBinding>inflateInternal(inflater, R.layout.fragment_new_sfa, null, false, component);
  }

  public static FragmentNewSfaBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewSfaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type. The layout id names the
    // layout the view is expected to come from.
    return (FragmentNewSfaBinding)bind(component, view, R.layout.fragment_new_sfa);
  }
}
