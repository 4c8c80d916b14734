/*
 * Declares typed, final fields for twelve views of the fragment_receivable_payable layout, among
 * them a constraint barrier, a list, buttons and two plain separator views, plus static factories
 * that create or attach a binding. The overloads without a component fetch DataBindingUtil's
 * default component and forward to the matching deprecated overload, which passes this layout's
 * resource id into ViewDataBinding. Because the class is abstract, a subclass calls the
 * constructor, which stores every view after the superclass is set up.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.elveza.R;
import in.elveza.view.ElveZaBottomMessageBar;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

/**
 * Holds the views of fragment_receivable_payable: one field per view with an id.
 */
public abstract class FragmentReceivablePayableBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaMessageView bamvNoResult;

  /**
   * A Barrier is a virtual ConstraintLayout helper that positions itself against the edge of the
   * views it references; it draws nothing itself.
   */
  @NonNull
  public final Barrier barrierSelectionOptions;

  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final ElveZaBottomMessageBar bmbInvalidContacts;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ExtendedFloatingActionButton efabReminders;

  @NonNull
  public final ConstraintLayout layoutParentOutstanding;

  @NonNull
  public final RecyclerView recyclerLedgersGroups;

  @NonNull
  public final TextView txtBtnCancel;

  @NonNull
  public final TextView txtBtnSelectAll;

  /**
   * Typed only as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewSeparatorContinue;

  @NonNull
  public final View viewSeparatorSelectionOptions;

  /**
   * Parameters come in alphabetical field order, so a subclass must pass views in exactly this
   * order; adjacent TextView or View parameters could be swapped without a compile error.
   */
  public FragmentReceivablePayableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElveZaMessageView bamvNoResult, Barrier barrierSelectionOptions,
      ElveZaProgressBar bizProgressBar, ElveZaBottomMessageBar bmbInvalidContacts,
      MaterialButton btnContinue, ExtendedFloatingActionButton efabReminders,
      ConstraintLayout layoutParentOutstanding, RecyclerView recyclerLedgersGroups,
      TextView txtBtnCancel, TextView txtBtnSelectAll, View viewSeparatorContinue,
      View viewSeparatorSelectionOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bamvNoResult = bamvNoResult;
    this.barrierSelectionOptions = barrierSelectionOptions;
    this.bizProgressBar = bizProgressBar;
    this.bmbInvalidContacts = bmbInvalidContacts;
    this.btnContinue = btnContinue;
    this.efabReminders = efabReminders;
    this.layoutParentOutstanding = layoutParentOutstanding;
    this.recyclerLedgersGroups = recyclerLedgersGroups;
    this.txtBtnCancel = txtBtnCancel;
    this.txtBtnSelectAll = txtBtnSelectAll;
    this.viewSeparatorContinue = viewSeparatorContinue;
    this.viewSeparatorSelectionOptions = viewSeparatorSelectionOptions;
  }

  @NonNull
  public static FragmentReceivablePayableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentReceivablePayableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with this id and returns its binding; root gives layout
    // parameters and, when attachToRoot is true, receives the new view.
    return ViewDataBinding.<FragmentReceivablePayableBinding>inflateInternal(inflater, R.layout.fragment_receivable_payable, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceivablePayableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceivablePayableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false flag leave the inflated view detached for the caller to add.
    return ViewDataBinding.<FragmentReceivablePayableBinding>inflateInternal(inflater, R.layout.fragment_receivable_payable, null, false, component);
  }

  public static FragmentReceivablePayableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_receivable_payable layout.
   */
  @Deprecated
  public static FragmentReceivablePayableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout id.
    return (FragmentReceivablePayableBinding)bind(component, view, R.layout.fragment_receivable_payable);
  }
}
