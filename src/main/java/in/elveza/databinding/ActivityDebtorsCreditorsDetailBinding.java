/*
 * Holds typed references to the views of the activity_debtors_creditors_detail layout, plus the
 * binding of its included toolbar, and supplies the static inflate and bind entry points that
 * create them. Each field is final and set once in the constructor from arguments that a subclass
 * supplies after looking the views up. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, each with this
 * layout's id. The overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;

/**
 * Abstract because the view lookup and rebind logic belong to a subclass; instances come from
 * inflate or bind.
 */
public abstract class ActivityDebtorsCreditorsDetailBinding extends ViewDataBinding {
  /**
   * These are ConstraintLayout Barrier helpers, which draw nothing and only give constraints a
   * shifting edge to align against.
   */
  @NonNull
  public final Barrier barrierBtnEditSettings;

  @NonNull
  public final Barrier barrierCallCustomer;

  @NonNull
  public final Barrier barrierNextAutoReminder;

  @NonNull
  public final Barrier barrierOutstandingDetails;

  @NonNull
  public final Barrier barrierSelectionOptions;

  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final View bottombarViewSeperator;

  @NonNull
  public final Button btnCallCustomer;

  @NonNull
  public final MaterialButton btnEditSettings;

  @NonNull
  public final MaterialButton btnSendReminder;

  @NonNull
  public final MaterialButton btnSetAutoReminders;

  /**
   * The layout's root view; the concrete subclass fills it from slot 0 of the mapped views.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imgBtnToggleGraph;

  @NonNull
  public final LinearLayout layoutParentAvgPayCycle;

  @NonNull
  public final LinearLayout layoutParentCreditLimit;

  @NonNull
  public final LinearLayout layoutParentOldestBill;

  @NonNull
  public final LinearLayout layoutParentPostDatedData;

  @NonNull
  public final LinearLayout layoutParentSendReminder;

  @NonNull
  public final RecyclerView recyclerCustomerDebtCreditBills;

  /**
   * A nested binding for the included toolbar layout rather than a View. Its views are reached
   * through its own fields, and it is rebound together with this binding.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolBarOutstandingDetail;

  @NonNull
  public final TextView txtBtnCancel;

  @NonNull
  public final TextView txtBtnSelection;

  @NonNull
  public final TextView txtInvalidContactsWarning;

  @NonNull
  public final TextView txtLabelCallCustomer;

  @NonNull
  public final TextView txtLabelNextAutoReminder;

  @NonNull
  public final TextView txtStartEndDate;

  @NonNull
  public final TextView txtTimeNextAutoReminder;

  /**
   * Two text fields use the app's CustomTextView type, so changing either to a plain TextView in
   * the layout would break the subclass's cast.
   */
  @NonNull
  public final CustomTextView txtTransactionValue;

  @NonNull
  public final TextView txtValueAvgPayCycle;

  @NonNull
  public final TextView txtValueCreditLimit;

  @NonNull
  public final TextView txtValueOldestBill;

  @NonNull
  public final CustomTextView txtValuePostDated;

  @NonNull
  public final View viewSeparatorCallCustomer;

  @NonNull
  public final View viewSeparatorInvalidContacts;

  @NonNull
  public final View viewSeparatorNextAutoReminder;

  @NonNull
  public final View viewSeparatorOutstandingDetails;

  @NonNull
  public final View viewSeparatorPostDatedTop;

  @NonNull
  public final View viewSeparatorSelectionOptions;

  /**
   * Parameters follow the alphabetical order of the fields, and a subclass must pass each view in
   * exactly that position. Many parameters share a type such as TextView or View, so a swapped
   * argument still compiles and silently binds the wrong view. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  public ActivityDebtorsCreditorsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierBtnEditSettings, Barrier barrierCallCustomer,
      Barrier barrierNextAutoReminder, Barrier barrierOutstandingDetails,
      Barrier barrierSelectionOptions, ElveZaProgressBar bizProgressBar,
      View bottombarViewSeperator, Button btnCallCustomer, MaterialButton btnEditSettings,
      MaterialButton btnSendReminder, MaterialButton btnSetAutoReminders,
      DrawerLayout drawerLayout, ImageView imgBtnToggleGraph,
      LinearLayout layoutParentAvgPayCycle, LinearLayout layoutParentCreditLimit,
      LinearLayout layoutParentOldestBill, LinearLayout layoutParentPostDatedData,
      LinearLayout layoutParentSendReminder, RecyclerView recyclerCustomerDebtCreditBills,
      ToolbarWithTitleBinding toolBarOutstandingDetail, TextView txtBtnCancel,
      TextView txtBtnSelection, TextView txtInvalidContactsWarning, TextView txtLabelCallCustomer,
      TextView txtLabelNextAutoReminder, TextView txtStartEndDate, TextView txtTimeNextAutoReminder,
      CustomTextView txtTransactionValue, TextView txtValueAvgPayCycle,
      TextView txtValueCreditLimit, TextView txtValueOldestBill, CustomTextView txtValuePostDated,
      View viewSeparatorCallCustomer, View viewSeparatorInvalidContacts,
      View viewSeparatorNextAutoReminder, View viewSeparatorOutstandingDetails,
      View viewSeparatorPostDatedTop, View viewSeparatorSelectionOptions) {
    // The base class must be initialised first, with the root, the component and the local field
    // count, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBtnEditSettings = barrierBtnEditSettings;
    this.barrierCallCustomer = barrierCallCustomer;
    this.barrierNextAutoReminder = barrierNextAutoReminder;
    this.barrierOutstandingDetails = barrierOutstandingDetails;
    this.barrierSelectionOptions = barrierSelectionOptions;
    this.bizProgressBar = bizProgressBar;
    this.bottombarViewSeperator = bottombarViewSeperator;
    this.btnCallCustomer = btnCallCustomer;
    this.btnEditSettings = btnEditSettings;
    this.btnSendReminder = btnSendReminder;
    this.btnSetAutoReminders = btnSetAutoReminders;
    this.drawerLayout = drawerLayout;
    this.imgBtnToggleGraph = imgBtnToggleGraph;
    this.layoutParentAvgPayCycle = layoutParentAvgPayCycle;
    this.layoutParentCreditLimit = layoutParentCreditLimit;
    this.layoutParentOldestBill = layoutParentOldestBill;
    this.layoutParentPostDatedData = layoutParentPostDatedData;
    this.layoutParentSendReminder = layoutParentSendReminder;
    this.recyclerCustomerDebtCreditBills = recyclerCustomerDebtCreditBills;
    this.toolBarOutstandingDetail = toolBarOutstandingDetail;
    this.txtBtnCancel = txtBtnCancel;
    this.txtBtnSelection = txtBtnSelection;
    this.txtInvalidContactsWarning = txtInvalidContactsWarning;
    this.txtLabelCallCustomer = txtLabelCallCustomer;
    this.txtLabelNextAutoReminder = txtLabelNextAutoReminder;
    this.txtStartEndDate = txtStartEndDate;
    this.txtTimeNextAutoReminder = txtTimeNextAutoReminder;
    this.txtTransactionValue = txtTransactionValue;
    this.txtValueAvgPayCycle = txtValueAvgPayCycle;
    this.txtValueCreditLimit = txtValueCreditLimit;
    this.txtValueOldestBill = txtValueOldestBill;
    this.txtValuePostDated = txtValuePostDated;
    this.viewSeparatorCallCustomer = viewSeparatorCallCustomer;
    this.viewSeparatorInvalidContacts = viewSeparatorInvalidContacts;
    this.viewSeparatorNextAutoReminder = viewSeparatorNextAutoReminder;
    this.viewSeparatorOutstandingDetails = viewSeparatorOutstandingDetails;
    this.viewSeparatorPostDatedTop = viewSeparatorPostDatedTop;
    this.viewSeparatorSelectionOptions = viewSeparatorSelectionOptions;
  }

  /**
   * Inflates a detached instance with no parent and attachToRoot false, using the default binding
   * component.
   */
  @NonNull
  public static ActivityDebtorsCreditorsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component. With no parent given, the caller must attach
   * the root view itself.
   */
  @NonNull
  @Deprecated
  public static ActivityDebtorsCreditorsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDebtorsCreditorsDetailBinding>inflateInternal(inflater, R.layout.activity_debtors_creditors_detail, null, false, component);
  }

  /**
   * When attachToRoot is true, the new view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityDebtorsCreditorsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and handed straight to inflateInternal along with this
   * layout's id.
   */
  @NonNull
  @Deprecated
  public static ActivityDebtorsCreditorsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDebtorsCreditorsDetailBinding>inflateInternal(inflater, R.layout.activity_debtors_creditors_detail, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_debtors_creditors_detail instead of inflating a
   * new one, using the default component.
   */
  @NonNull
  public static ActivityDebtorsCreditorsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDebtorsCreditorsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast. The layout id selects
    // which binding is built for the view.
    return (ActivityDebtorsCreditorsDetailBinding)bind(component, view, R.layout.activity_debtors_creditors_detail);
  }
}
