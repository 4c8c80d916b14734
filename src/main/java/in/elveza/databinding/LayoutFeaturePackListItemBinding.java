/*
 * Exposes the views of a feature pack list item. These are the root ConstraintLayout, a header row
 * with indicator, name and description texts, a price card with its price text, and a RecyclerView
 * for the pack's features. The static inflate methods build them from the feature pack item
 * layout, and bind attaches to a view already inflated from it. Every overload routes through
 * ViewDataBinding with that layout id and a binding component, which is DataBindingUtil's default
 * unless one is given. The constructor sets the final fields once, from views the subclass finds.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import in.elveza.R;

public abstract class LayoutFeaturePackListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardPrice;

  /**
   * Holds the layout's root view. LayoutFeaturePackListItemBindingImpl fills it from slot 0 of its
   * bindings array, which is the root.
   */
  @NonNull
  public final ConstraintLayout layoutPack;

  @NonNull
  public final LinearLayout layoutPackHeader;

  @NonNull
  public final RecyclerView recyclerFeatures;

  @NonNull
  public final TextView txtPackDescription;

  @NonNull
  public final TextView txtPackIndicator;

  @NonNull
  public final TextView txtPackName;

  @NonNull
  public final TextView txtPackPrice;

  /**
   * Parameters arrive in alphabetical field order, which differs from the slot order used to
   * resolve the views. A subclass must pair each slot with the right parameter.
   */
  public LayoutFeaturePackListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardPrice, ConstraintLayout layoutPack,
      LinearLayout layoutPackHeader, RecyclerView recyclerFeatures, TextView txtPackDescription,
      TextView txtPackIndicator, TextView txtPackName, TextView txtPackPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPrice = cardPrice;
    this.layoutPack = layoutPack;
    this.layoutPackHeader = layoutPackHeader;
    this.recyclerFeatures = recyclerFeatures;
    this.txtPackDescription = txtPackDescription;
    this.txtPackIndicator = txtPackIndicator;
    this.txtPackName = txtPackName;
    this.txtPackPrice = txtPackPrice;
  }

  @NonNull
  public static LayoutFeaturePackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutFeaturePackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the item is added to root immediately. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_feature_pack_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFeaturePackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutFeaturePackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item comes back detached and its XML layout params are not
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_feature_pack_list_item, null, false, component);
  }

  public static LayoutFeaturePackListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutFeaturePackListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view. The cast assumes the view came from
    // the feature pack item layout.
    return (LayoutFeaturePackListItemBinding)bind(component, view, R.layout.layout_feature_pack_list_item);
  }
}
