/*
 * Gives typed access to the bank-detail layout and exposes its single RecyclerView. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with fragment_bank_detail, and bind casts the
 * binding of an existing view to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;

public abstract class FragmentBankDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bankListView;

  /**
   * bankListView arrives already located by the implementing class. This class declares no
   * bindable variable, so no setter exists.
   */
  public FragmentBankDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bankListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankListView = bankListView;
  }

  @NonNull
  public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params; attachToRoot decides whether the inflated view is
    // also added to root.
    return ViewDataBinding.<FragmentBankDetailBinding>inflateInternal(inflater, R.layout.fragment_bank_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached, and the caller must add it
    // to a container.
    return ViewDataBinding.<FragmentBankDetailBinding>inflateInternal(inflater, R.layout.fragment_bank_detail, null, false, component);
  }

  @NonNull
  public static FragmentBankDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBankDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_bank_detail for the cast to this type to hold.
    return (FragmentBankDetailBinding)bind(component, view, R.layout.fragment_bank_detail);
  }
}
