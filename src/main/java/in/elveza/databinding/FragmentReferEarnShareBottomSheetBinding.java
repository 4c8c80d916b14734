/*
 * Keeps final references to the views of the share bottom-sheet layout: two text views, a close
 * icon, two LinearLayout containers and two MaterialButtons. Static factories either inflate
 * R.layout.fragment_refer_earn_share_bottom_sheet or bind a view that is already inflated.
 * Overloads without a component use DataBindingUtil's default component and delegate to the
 * versions that take one. A concrete subclass supplies the views through the constructor, which
 * fixes them for the binding's lifetime.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class FragmentReferEarnShareBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final MaterialButton linkView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final LinearLayout referEarnLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final MaterialButton shareLink;

  /**
   * Each reference is final and assigned only here. The parameter order must match the order in
   * which the subclass passes its cast views, because a swapped pair of same-typed arguments, such
   * as the two buttons or the two layouts, would still compile.
   */
  public FragmentReferEarnShareBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerText, ImageView iconClose, MaterialButton linkView,
      TextView noteView, LinearLayout referEarnLayout, LinearLayout shareLayout,
      MaterialButton shareLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.iconClose = iconClose;
    this.linkView = linkView;
    this.noteView = noteView;
    this.referEarnLayout = referEarnLayout;
    this.shareLayout = shareLayout;
    this.shareLink = shareLink;
  }

  @NonNull
  public static FragmentReferEarnShareBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReferEarnShareBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated sheet is added to root. When it is false, root only
    // provides layout parameters.
    return ViewDataBinding.<FragmentReferEarnShareBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_refer_earn_share_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReferEarnShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReferEarnShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout's root gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<FragmentReferEarnShareBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_refer_earn_share_bottom_sheet, null, false, component);
  }

  public static FragmentReferEarnShareBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReferEarnShareBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must belong to fragment_refer_earn_share_bottom_sheet. The base method returns the
    // binding for it, which is then cast to this type.
    return (FragmentReferEarnShareBottomSheetBinding)bind(component, view, R.layout.fragment_refer_earn_share_bottom_sheet);
  }
}
