/*
 * Typed holder for the seven id-tagged views of fragment_preview: a button, a RecyclerView, a
 * LinearLayout container and four TextViews. Static factories inflate that layout or bind to its
 * existing root. The short overloads supply DataBindingUtil.getDefaultComponent() and defer to the
 * long ones, which call ViewDataBinding.inflateInternal or bind with R.layout.fragment_preview.
 * The fields are final and filled once through the constructor by whichever subclass the library
 * creates for the layout.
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

/**
 * Holds the views of fragment_preview: one field per view with an id.
 */
public abstract class FragmentPreviewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final LinearLayout layoutParentCoinBalance;

  @NonNull
  public final RecyclerView recyclerPreview;

  @NonNull
  public final TextView txtCoinCount;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtLedgerCount;

  @NonNull
  public final TextView txtModeCount;

  /**
   * The subclass supplies views in this parameter order; _localFieldCount is the number of
   * observable fields it watches, fixed at construction.
   */
  public FragmentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAction, LinearLayout layoutParentCoinBalance, RecyclerView recyclerPreview,
      TextView txtCoinCount, TextView txtCoins, TextView txtLedgerCount, TextView txtModeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.layoutParentCoinBalance = layoutParentCoinBalance;
    this.recyclerPreview = recyclerPreview;
    this.txtCoinCount = txtCoinCount;
    this.txtCoins = txtCoins;
    this.txtLedgerCount = txtLedgerCount;
    this.txtModeCount = txtModeCount;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is not null it supplies layout parameters for the inflated root, and with
    // attachToRoot true it also becomes its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPreviewBinding>inflateInternal(inflater, R.layout.fragment_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPreviewBinding>inflateInternal(inflater, R.layout.fragment_preview, null, false, component);
  }

  public static FragmentPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_preview layout.
   */
  @Deprecated
  public static FragmentPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens here: the existing tree is walked for this layout's ids, and the result
    // is cast to this abstract type.
    return (FragmentPreviewBinding)bind(component, view, R.layout.fragment_preview);
  }
}
