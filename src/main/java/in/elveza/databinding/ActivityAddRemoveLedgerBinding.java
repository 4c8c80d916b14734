/*
 * Gives typed access to the views of the activity_add_remove_ledger layout: a ledger RecyclerView,
 * a no-result message view, select-all, cancel, add and remove buttons with their containers and
 * divider views, a progress bar and an included toolbar binding. Instances come from the static
 * inflate and bind methods, which go through ViewDataBinding. The subclass constructor supplies
 * each field from the mapped view tree.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public abstract class ActivityAddRemoveLedgerBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaMessageView bamvNoResult;

  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final MaterialButton btnAddLedgers;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final MaterialButton btnRemove;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final LinearLayout layoutBottomButton;

  @NonNull
  public final RelativeLayout layoutBtnSelection;

  @NonNull
  public final RecyclerView ledgerList;

  /**
   * Holds the included toolbar layout's own binding, not a plain view.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarAddRemoveLedgers;

  @NonNull
  public final View viewBtnSelection;

  @NonNull
  public final View viewShadowBottomButton;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks; the
   * implementation passes 1, for the toolbar.
   */
  public ActivityAddRemoveLedgerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaMessageView bamvNoResult,
      ElveZaProgressBar bizProgressBar, MaterialButton btnAddLedgers, TextView btnCancel,
      MaterialButton btnRemove, TextView btnSelectAll, LinearLayout layoutBottomButton,
      RelativeLayout layoutBtnSelection, RecyclerView ledgerList,
      ToolbarWithTitleBinding toolbarAddRemoveLedgers, View viewBtnSelection,
      View viewShadowBottomButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bamvNoResult = bamvNoResult;
    this.bizProgressBar = bizProgressBar;
    this.btnAddLedgers = btnAddLedgers;
    this.btnCancel = btnCancel;
    this.btnRemove = btnRemove;
    this.btnSelectAll = btnSelectAll;
    this.layoutBottomButton = layoutBottomButton;
    this.layoutBtnSelection = layoutBtnSelection;
    this.ledgerList = ledgerList;
    this.toolbarAddRemoveLedgers = toolbarAddRemoveLedgers;
    this.viewBtnSelection = viewBtnSelection;
    this.viewShadowBottomButton = viewShadowBottomButton;
  }

  @NonNull
  public static ActivityAddRemoveLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddRemoveLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddRemoveLedgerBinding>inflateInternal(inflater, R.layout.activity_add_remove_ledger, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddRemoveLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached, so the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddRemoveLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddRemoveLedgerBinding>inflateInternal(inflater, R.layout.activity_add_remove_ledger, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating a new one.
   */
  public static ActivityAddRemoveLedgerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddRemoveLedgerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_add_remove_ledger.
    return (ActivityAddRemoveLedgerBinding)bind(component, view, R.layout.activity_add_remove_ledger);
  }
}
