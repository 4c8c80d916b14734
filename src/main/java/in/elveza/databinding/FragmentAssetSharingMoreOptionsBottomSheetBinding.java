/*
 * Typed view holder for the asset sharing "more options" bottom sheet layout, exposing its outer
 * LinearLayout, a close ImageView and a RecyclerView named recyclerApps. New views are built with
 * the inflate overloads and existing ones are attached with bind; both paths resolve the concrete
 * subclass from R.layout.fragment_asset_sharing_more_options_bottom_sheet.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;

public abstract class FragmentAssetSharingMoreOptionsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetAssetSharing;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final RecyclerView recyclerApps;

  /**
   * The three views are matched by position, so the subclass must pass them in this exact order.
   */
  public FragmentAssetSharingMoreOptionsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetAssetSharing, ImageView imgBtnClose,
      RecyclerView recyclerApps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetAssetSharing = bottomSheetAssetSharing;
    this.imgBtnClose = imgBtnClose;
    this.recyclerApps = recyclerApps;
  }

  /**
   * No parent is given, so the root has no layout params until it is added to a container.
   */
  @NonNull
  public static FragmentAssetSharingMoreOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With root non-null and attachToRoot false, the inflater builds layout params from root but
   * does not add the view, as a fragment's onCreateView expects.
   */
  @NonNull
  public static FragmentAssetSharingMoreOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssetSharingMoreOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast works only because the library maps this layout id to a subclass of this type.
    return (FragmentAssetSharingMoreOptionsBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_asset_sharing_more_options_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAssetSharingMoreOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentAssetSharingMoreOptionsBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_asset_sharing_more_options_bottom_sheet, null, false, component);
  }

  /**
   * The view must come from this layout; the lookup goes by the layout id passed in the overload
   * below.
   */
  public static FragmentAssetSharingMoreOptionsBottomSheetBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssetSharingMoreOptionsBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAssetSharingMoreOptionsBottomSheetBinding)bind(component, view, R.layout.fragment_asset_sharing_more_options_bottom_sheet);
  }
}
