/*
 * Holds the single view of the collection-history loading row, a Button, and creates or wraps that
 * row for R.layout.layout_collection_history_loading_item. The inflate overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal. bind wraps a view that was already inflated from this layout.
 * The button reference is set once in the constructor and never reassigned.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class LayoutCollectionHistoryLoadingItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnProgress;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and btnProgress is stored as given.
   */
  public LayoutCollectionHistoryLoadingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProgress = btnProgress;
  }

  @NonNull
  public static LayoutCollectionHistoryLoadingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCollectionHistoryLoadingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the row is added to root. With a null root, the layout params of the
    // row's root element are not applied.
    return ViewDataBinding.<LayoutCollectionHistoryLoadingItemBinding>inflateInternal(inflater, R.layout.layout_collection_history_loading_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCollectionHistoryLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCollectionHistoryLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a container.
    return ViewDataBinding.<LayoutCollectionHistoryLoadingItemBinding>inflateInternal(inflater, R.layout.layout_collection_history_loading_item, null, false, component);
  }

  public static LayoutCollectionHistoryLoadingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCollectionHistoryLoadingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of this layout.
    return (LayoutCollectionHistoryLoadingItemBinding)bind(component, view, R.layout.layout_collection_history_loading_item);
  }
}
