/*
 * Gives typed access to the six views of the fragment_subscription_details_bottom_sheet layout: a
 * material button, a linear layout, two recycler views and two text views. Instances come from the
 * inflate overloads, which build a new tree from the layout id, or from bind, which wraps an
 * existing tree. Both paths go through ViewDataBinding helpers keyed by this layout. The overloads
 * without a component argument resolve DataBindingUtil's default component and delegate. Each view
 * is stored once in a final field by the constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class FragmentSubscriptionDetailsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBuyUpgradeNow;

  @NonNull
  public final LinearLayout layoutSubscriptionDetails;

  @NonNull
  public final RecyclerView recyclerPlan;

  @NonNull
  public final RecyclerView recyclerPlanTypes;

  @NonNull
  public final TextView txtSubscriptionSheetMsg;

  @NonNull
  public final TextView txtSubscriptionSheetTitle;

  /**
   * Calls ViewDataBinding first and then stores the views in parameter order. The two
   * RecyclerViews and the two TextViews sit next to each other in the list, so swapping either
   * pair would compile and bind the wrong view.
   */
  public FragmentSubscriptionDetailsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnBuyUpgradeNow, LinearLayout layoutSubscriptionDetails,
      RecyclerView recyclerPlan, RecyclerView recyclerPlanTypes, TextView txtSubscriptionSheetMsg,
      TextView txtSubscriptionSheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyUpgradeNow = btnBuyUpgradeNow;
    this.layoutSubscriptionDetails = layoutSubscriptionDetails;
    this.recyclerPlan = recyclerPlan;
    this.recyclerPlanTypes = recyclerPlanTypes;
    this.txtSubscriptionSheetMsg = txtSubscriptionSheetMsg;
    this.txtSubscriptionSheetTitle = txtSubscriptionSheetTitle;
  }

  /**
   * Resolves the default component and delegates. With a non-null root and attachToRoot false,
   * root only lends layout parameters.
   */
  @NonNull
  public static FragmentSubscriptionDetailsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout through ViewDataBinding.inflateInternal with the given parent, attach flag
   * and component, and returns it typed as this binding.
   */
  @NonNull
  @Deprecated
  public static FragmentSubscriptionDetailsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionDetailsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_subscription_details_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static FragmentSubscriptionDetailsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root view has no container layout parameters until the
   * caller adds it somewhere.
   */
  @NonNull
  @Deprecated
  public static FragmentSubscriptionDetailsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionDetailsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_subscription_details_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentSubscriptionDetailsBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout's id and casts the returned binding to this
   * type.
   */
  @Deprecated
  public static FragmentSubscriptionDetailsBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSubscriptionDetailsBottomSheetBinding)bind(component, view, R.layout.fragment_subscription_details_bottom_sheet);
  }
}
