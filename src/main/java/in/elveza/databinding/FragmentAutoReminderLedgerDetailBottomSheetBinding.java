/*
 * Holds direct references to the views of the fragment_auto_reminder_ledger_detail_bottom_sheet
 * layout that have ids, and provides static factories that either inflate that layout or wrap a
 * view already inflated from it. The inflate and bind overloads without a component forward to the
 * ones that take a component, passing DataBindingUtil's default. Those overloads call into
 * ViewDataBinding with the layout id. The concrete subclass finds the views, casts them and hands
 * them to the constructor. No bindable variables are declared, so callers read the fields and set
 * view state themselves.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.ElveZaStatusView;

public abstract class FragmentAutoReminderLedgerDetailBottomSheetBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once by the constructor, so a binding always refers to the
   * views of the single layout instance it was created for.
   */
  @NonNull
  public final ElveZaStatusView basvStatusView;

  @NonNull
  public final MaterialButton btnGenericAction;

  @NonNull
  public final MaterialButton btnOptin;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final LinearLayout layoutFailed;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final RecyclerView recycleLedgerList;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtLedgerName;

  @NonNull
  public final TextView txtNotSentStatus;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewStatusSep;

  /**
   * Arguments arrive in the order the subclass casts them from its lookup array. Swapping two of
   * the same type, such as txtStatus and txtErrorMsg, would still compile but would point the
   * fields at the wrong views.
   */
  public FragmentAutoReminderLedgerDetailBottomSheetBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ElveZaStatusView basvStatusView,
      MaterialButton btnGenericAction, MaterialButton btnOptin, ImageView closeIcon,
      LinearLayout layoutBtn, LinearLayout layoutFailed, LinearLayout layoutHeader,
      LinearLayout layoutStatus, RecyclerView recycleLedgerList, TextView txtErrorMsg,
      TextView txtLedgerName, TextView txtNotSentStatus, TextView txtStatus, View viewSeparator,
      View viewShadow, View viewStatusSep) {
    // _localFieldCount is the number of observed fields the binding tracks; the concrete subclass
    // passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.basvStatusView = basvStatusView;
    this.btnGenericAction = btnGenericAction;
    this.btnOptin = btnOptin;
    this.closeIcon = closeIcon;
    this.layoutBtn = layoutBtn;
    this.layoutFailed = layoutFailed;
    this.layoutHeader = layoutHeader;
    this.layoutStatus = layoutStatus;
    this.recycleLedgerList = recycleLedgerList;
    this.txtErrorMsg = txtErrorMsg;
    this.txtLedgerName = txtLedgerName;
    this.txtNotSentStatus = txtNotSentStatus;
    this.txtStatus = txtStatus;
    this.viewSeparator = viewSeparator;
    this.viewShadow = viewShadow;
    this.viewStatusSep = viewStatusSep;
  }

  @NonNull
  public static FragmentAutoReminderLedgerDetailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoReminderLedgerDetailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated view, and attachToRoot decides
    // whether the view is also added to root.
    return ViewDataBinding.<FragmentAutoReminderLedgerDetailBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_auto_reminder_ledger_detail_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutoReminderLedgerDetailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoReminderLedgerDetailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the layout is inflated detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentAutoReminderLedgerDetailBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_auto_reminder_ledger_detail_bottom_sheet, null, false, component);
  }

  public static FragmentAutoReminderLedgerDetailBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoReminderLedgerDetailBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from this layout; the result of ViewDataBinding.bind
    // is cast to this type.
    return (FragmentAutoReminderLedgerDetailBottomSheetBinding)bind(component, view, R.layout.fragment_auto_reminder_ledger_detail_bottom_sheet);
  }
}
