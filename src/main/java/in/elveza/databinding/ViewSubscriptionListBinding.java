/*
 * Exposes the single RadioButton of view_subscription_list and gives static ways to inflate that
 * layout or bind to a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default one to the deprecated overloads that take a component. Those in turn
 * call inflateInternal or bind with R.layout.view_subscription_list.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class ViewSubscriptionListBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  public ViewSubscriptionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // Kept final, so the field cannot be repointed after construction.
    this.radioButton = radioButton;
  }

  @NonNull
  public static ViewSubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This convenience overload routes to the component-taking version with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only shapes
    // its layout params.
    return ViewDataBinding.<ViewSubscriptionListBinding>inflateInternal(inflater, R.layout.view_subscription_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSubscriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view and set its layout
    // params.
    return ViewDataBinding.<ViewSubscriptionListBinding>inflateInternal(inflater, R.layout.view_subscription_list, null, false, component);
  }

  public static ViewSubscriptionListBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSubscriptionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Relies on view being the root of a view_subscription_list layout; the result is cast to this
    // type.
    return (ViewSubscriptionListBinding)bind(component, view, R.layout.view_subscription_list);
  }
}
