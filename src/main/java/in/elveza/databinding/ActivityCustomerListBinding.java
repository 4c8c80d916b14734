/*
 * Holds typed references to the views of the activity_customer_list layout, together with static
 * factories that either inflate that layout or wrap an already inflated copy of it. Every factory
 * ends in ViewDataBinding.inflateInternal or bind, and these return a subclass instance that
 * supplies the located views to the constructor. Its fields are final and annotated non-null, so
 * each view is expected to exist in the layout.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.ElveZaExtendedFabView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public abstract class ActivityCustomerListBinding extends ViewDataBinding {
  /**
   * The twelve views come in alphabetical parameter order, so a subclass must supply them
   * positionally in this order; _localFieldCount sizes the parent's observed-field table.
   */
  public ActivityCustomerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bizMartLogo, TextView bizMartText, ElveZaProgressBar bizProgressBar,
      ElveZaExtendedFabView efabAddLedger, MaterialButton gotoBizmart,
      RelativeLayout layoutBizmart, LinearLayout layoutParentGroupSpinner,
      ElveZaMessageView mvNoResult, RecyclerView recyclerCustomers,
      RelativeLayout relativeHeader, Spinner spinnerGroups,
      ToolbarWithTitleBinding toolBarCustomerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizMartLogo = bizMartLogo;
    this.bizMartText = bizMartText;
    this.bizProgressBar = bizProgressBar;
    this.efabAddLedger = efabAddLedger;
    this.gotoBizmart = gotoBizmart;
    this.layoutBizmart = layoutBizmart;
    this.layoutParentGroupSpinner = layoutParentGroupSpinner;
    this.mvNoResult = mvNoResult;
    this.recyclerCustomers = recyclerCustomers;
    this.relativeHeader = relativeHeader;
    this.spinnerGroups = spinnerGroups;
    this.toolBarCustomerList = toolBarCustomerList;
  }

  @NonNull
  public final ImageView bizMartLogo;

  @NonNull
  public final TextView bizMartText;

  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final ElveZaExtendedFabView efabAddLedger;

  @NonNull
  public final MaterialButton gotoBizmart;

  @NonNull
  public final RelativeLayout layoutBizmart;

  @NonNull
  public final LinearLayout layoutParentGroupSpinner;

  @NonNull
  public final ElveZaMessageView mvNoResult;

  @NonNull
  public final RecyclerView recyclerCustomers;

  @NonNull
  public final RelativeLayout relativeHeader;

  @NonNull
  public final Spinner spinnerGroups;

  /**
   * A nested binding for the included toolbar; it holds that layout's views and has its own
   * refresh state.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolBarCustomerList;

  /**
   * Uses the component DataBindingUtil holds as default, which is null unless one was set earlier.
   */
  @NonNull
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_customer_list and binds it; root only lends layout parameters
    // unless attachToRoot is true.
    return ViewDataBinding.<ActivityCustomerListBinding>inflateInternal(inflater, R.layout.activity_customer_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached.
   */
  @NonNull
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false makes inflateInternal return the tree unattached, for the
    // caller to place.
    return ViewDataBinding.<ActivityCustomerListBinding>inflateInternal(inflater, R.layout.activity_customer_list, null, false, component);
  }

  /**
   * Binds an existing view, which must be the root of activity_customer_list.
   */
  public static ActivityCustomerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind producing this binding type for the given layout id.
    return (ActivityCustomerListBinding)bind(component, view, R.layout.activity_customer_list);
  }
}
