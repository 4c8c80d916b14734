/*
 * Holds typed references to the views of the activity_customer_last_sale layout and offers
 * factories that yield a binding for it. The inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a tree that already exists. The
 * class is abstract, so either path returns a subclass instance whose constructor locates each
 * view and passes it here to be stored in a final field.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public abstract class ActivityCustomerLastSaleBinding extends ViewDataBinding {
  /**
   * Views arrive in alphabetical parameter order, not layout order, so a subclass must pass them
   * positionally in exactly this sequence; _localFieldCount goes to ViewDataBinding, where it
   * sizes the table of observed fields.
   */
  public ActivityCustomerLastSaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaProgressBar bizProgress, TextView customers,
      DrawerLayout drawerLayout, Spinner groupSpinner, RelativeLayout groupSpinnerLayout,
      RelativeLayout inactiveLayout, TextView inactiveSince, TextView lastSale,
      TextView noOfCustomers, ElveZaMessageView noResult, LinearLayout percentLayout,
      TextView percentageCustomers, RecyclerView recyclerView, View separator1, View separator2,
      ToolbarWithTitleBinding toolbarInactiveCustomers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgress = bizProgress;
    this.customers = customers;
    this.drawerLayout = drawerLayout;
    this.groupSpinner = groupSpinner;
    this.groupSpinnerLayout = groupSpinnerLayout;
    this.inactiveLayout = inactiveLayout;
    this.inactiveSince = inactiveSince;
    this.lastSale = lastSale;
    this.noOfCustomers = noOfCustomers;
    this.noResult = noResult;
    this.percentLayout = percentLayout;
    this.percentageCustomers = percentageCustomers;
    this.recyclerView = recyclerView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    // The toolbar is a nested binding object rather than a view, so it carries its own views and
    // its own pending bindings.
    this.toolbarInactiveCustomers = toolbarInactiveCustomers;
  }

  /**
   * The root view of the layout
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ElveZaMessageView noResult;

  @NonNull
  public final TextView percentageCustomers;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  /**
   * This includes the toolbar
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarInactiveCustomers;

  @NonNull
  public final ElveZaProgressBar bizProgress;

  @NonNull
  public final TextView customers;

  @NonNull
  public final Spinner groupSpinner;

  @NonNull
  public final RelativeLayout groupSpinnerLayout;

  @NonNull
  public final RelativeLayout inactiveLayout;

  @NonNull
  public final TextView inactiveSince;

  @NonNull
  public final TextView lastSale;

  @NonNull
  public final TextView noOfCustomers;

  @NonNull
  public final LinearLayout percentLayout;

  /**
   * Uses whatever component DataBindingUtil currently holds as its default, which is null unless
   * one has been set; when attachToRoot is true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityCustomerLastSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerLastSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_customer_last_sale and binds the result; when
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityCustomerLastSaleBinding>inflateInternal(inflater, R.layout.activity_customer_last_sale, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerLastSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and has no parent, so the returned root view stays detached
    // until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerLastSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false is the detached case, and the caller must attach the
    // returned root itself.
    return ViewDataBinding.<ActivityCustomerLastSaleBinding>inflateInternal(inflater, R.layout.activity_customer_last_sale, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating; view must be the root of this layout.
   */
  public static ActivityCustomerLastSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerLastSaleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind creates the binding from the layout id, and the cast assumes that id yields this class.
    return (ActivityCustomerLastSaleBinding)bind(component, view, R.layout.activity_customer_last_sale);
  }
}
