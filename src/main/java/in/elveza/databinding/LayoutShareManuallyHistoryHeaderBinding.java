/*
 * Holds typed references to the status icon ImageView and header TextView of the share-manually
 * history header layout, plus static ways to create or recover the binding. Overloads without a
 * component read DataBindingUtil's default component and forward to the overloads that take one.
 * Those overloads pass R.layout.layout_share_manually_history_header to ViewDataBinding's
 * inflateInternal or bind. Both view fields are final and set only in the constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class LayoutShareManuallyHistoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView statusIconIv;

  @NonNull
  public final TextView txtHeader;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the icon and header views are stored
   * as passed.
   */
  public LayoutShareManuallyHistoryHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView statusIconIv, TextView txtHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIconIv = statusIconIv;
    this.txtHeader = txtHeader;
  }

  @NonNull
  public static LayoutShareManuallyHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root provides layout parameters but the header is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareManuallyHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding inflateInternal builds; the type argument fixes the
    // return type.
    return ViewDataBinding.<LayoutShareManuallyHistoryHeaderBinding>inflateInternal(inflater, R.layout.layout_share_manually_history_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareManuallyHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareManuallyHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's parent-dependent layout attributes are dropped.
    return ViewDataBinding.<LayoutShareManuallyHistoryHeaderBinding>inflateInternal(inflater, R.layout.layout_share_manually_history_header, null, false, component);
  }

  @NonNull
  public static LayoutShareManuallyHistoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareManuallyHistoryHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view tree was inflated from layout_share_manually_history_header.
    return (LayoutShareManuallyHistoryHeaderBinding)bind(component, view, R.layout.layout_share_manually_history_header);
  }
}
