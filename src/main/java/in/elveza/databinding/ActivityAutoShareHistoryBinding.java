/*
 * Gives typed, non-null access to the views of activity_auto_share_history, with the included
 * toolbar reached through its own ToolbarWithTitleBinding. The constructor stores each value
 * passed in. The static inflate and bind overloads all end in ViewDataBinding's inflateInternal or
 * bind with this layout's id, casting the result to this type.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.elveza.R;
import in.elveza.view.ElveZaReportsDateView;
import in.elveza.view.ElveZaMessageView;

/**
 * Holds the views of activity_auto_share_history: one field per view with an id, included layouts
 * as their bindings.
 */
public abstract class ActivityAutoShareHistoryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addContactBtn;

  @NonNull
  public final TextView autoSharePendingSubTxt;

  @NonNull
  public final ElveZaMessageView bizMessageView;

  @NonNull
  public final MaterialCardView cardAddContact;

  @NonNull
  public final MaterialCardView cardSetting;

  /**
   * Typed as ElveZaReportsDateView here, unlike the DateSelectView of the auto reminders binding.
   */
  @NonNull
  public final ElveZaReportsDateView dateSelectView;

  @NonNull
  public final RecyclerView recyclerHistoryList;

  @NonNull
  public final RecyclerView recyclerStatus;

  /**
   * Binding of the included toolbar layout, so its views are reached through it rather than as
   * fields here.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarHistory;

  @NonNull
  public final TextView txtAlertTxtDesc;

  /**
   * Arguments after the base three must follow the field order: ten values, nine views with the
   * toolbar binding ninth.
   */
  public ActivityAutoShareHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addContactBtn, TextView autoSharePendingSubTxt,
      ElveZaMessageView bizMessageView, MaterialCardView cardAddContact,
      MaterialCardView cardSetting, ElveZaReportsDateView dateSelectView, RecyclerView recyclerHistoryList,
      RecyclerView recyclerStatus, ToolbarWithTitleBinding toolbarHistory,
      TextView txtAlertTxtDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContactBtn = addContactBtn;
    this.autoSharePendingSubTxt = autoSharePendingSubTxt;
    this.bizMessageView = bizMessageView;
    this.cardAddContact = cardAddContact;
    this.cardSetting = cardSetting;
    this.dateSelectView = dateSelectView;
    this.recyclerHistoryList = recyclerHistoryList;
    this.recyclerStatus = recyclerStatus;
    this.toolbarHistory = toolbarHistory;
    this.txtAlertTxtDesc = txtAlertTxtDesc;
  }

  @NonNull
  public static ActivityAutoShareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use the default one from DataBindingUtil, which is null
    // unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityAutoShareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAutoShareHistoryBinding>inflateInternal(inflater, R.layout.activity_auto_share_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutoShareHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and not attached, so the caller places the binding's
    // root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoShareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAutoShareHistoryBinding>inflateInternal(inflater, R.layout.activity_auto_share_history, null, false, component);
  }

  public static ActivityAutoShareHistoryBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_auto_share_history layout.
   */
  @Deprecated
  public static ActivityAutoShareHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout's id and casts the result.
    return (ActivityAutoShareHistoryBinding)bind(component, view, R.layout.activity_auto_share_history);
  }
}
