/*
 * Exposes the FAQ RecyclerView of fragment_auto_share_faq_layout together with a bindable
 * AutoShareFaqFragmentViewModel slot. Static factories inflate that layout or wrap an existing
 * view, and those without a component pass DataBindingUtil's default to the overloads that call
 * ViewDataBinding. Storing the view model is left to a concrete subclass through the abstract
 * setVm, while getVm simply reads the stored field.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.fragment.autoshare.presenter.AutoShareFaqFragmentViewModel;

public abstract class FragmentAutoShareFaqLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFaqs;

  @Bindable
  public AutoShareFaqFragmentViewModel mVm;

  public FragmentAutoShareFaqLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvFaqs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFaqs = rvFaqs;
  }

  /**
   * Abstract, so the concrete class decides how the view model reaches the views; the annotation
   * allows null.
   */
  public abstract void setVm(@Nullable AutoShareFaqFragmentViewModel vm);

  @Nullable
  public AutoShareFaqFragmentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAutoShareFaqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoShareFaqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the inflated
    // view is also added to it.
    return ViewDataBinding.<FragmentAutoShareFaqLayoutBinding>inflateInternal(inflater, R.layout.fragment_auto_share_faq_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutoShareFaqLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoShareFaqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the view comes back detached and without layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentAutoShareFaqLayoutBinding>inflateInternal(inflater, R.layout.fragment_auto_share_faq_layout, null, false, component);
  }

  public static FragmentAutoShareFaqLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoShareFaqLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid for a view inflated from this layout; the result of ViewDataBinding.bind is cast
    // to this type.
    return (FragmentAutoShareFaqLayoutBinding)bind(component, view, R.layout.fragment_auto_share_faq_layout);
  }
}
