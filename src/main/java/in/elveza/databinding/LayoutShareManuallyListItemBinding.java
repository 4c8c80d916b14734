/*
 * Gives typed access to the views of the share-manually list item layout, here a single
 * phone-number TextView. The inflate overloads build the layout from its resource, either attached
 * to a parent or standalone, and the bind overloads wrap a view that is already inflated. Each
 * short form only adds the default component and delegates to its longer form.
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

import in.elveza.R;

@SuppressWarnings("deprecation")
public abstract class LayoutShareManuallyListItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the inflated tree and never reassigned.
   */
  @NonNull
  public final TextView phoneNumberTv;

  public LayoutShareManuallyListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView phoneNumberTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneNumberTv = phoneNumberTv;
  }

  @NonNull
  public static LayoutShareManuallyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareManuallyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // to a parent later.
    return ViewDataBinding.<LayoutShareManuallyListItemBinding>inflateInternal(inflater, R.layout.layout_share_manually_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareManuallyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareManuallyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutShareManuallyListItemBinding>inflateInternal(inflater, R.layout.layout_share_manually_list_item, null, false, component);
  }

  @NonNull
  public static LayoutShareManuallyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareManuallyListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for this layout resource on the given view; the cast narrows the
    // library's general return type.
    return (LayoutShareManuallyListItemBinding)bind(component, view, R.layout.layout_share_manually_list_item);
  }
}
