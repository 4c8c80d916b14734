/*
 * Abstract binding for the data-sync status bottom sheet. It exposes ten found views plus one
 * bindable view-model variable, mVm. The constructor only stores views. Storing the view model is
 * left to the abstract setVm, so a subclass decides how mVm is set and when views refresh, while
 * getVm simply returns the field. The default-component inflate and bind overloads call the ones
 * that take a component, and all of them use R.layout.data_sync_botton_sheet_layout.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.fragment.datasync.DataSyncStatusBottomSheetViewModel;

/**
 * Holds the views of data_sync_botton_sheet_layout: one field per view with an id.
 */
public abstract class DataSyncBottonSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout dataSyncStagesViewContainer;

  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView ivIssueImage;

  @NonNull
  public final LinearLayout primaryCta;

  @NonNull
  public final LinearLayout secondaryCta;

  @NonNull
  public final TextView tvNoteText;

  @NonNull
  public final TextView tvPrimaryCta;

  @NonNull
  public final TextView tvSecondaryCta;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public DataSyncStatusBottomSheetViewModel mVm;

  /**
   * Ten views are passed in a fixed order; six share the type TextView, so swapped arguments would
   * compile and bind the wrong fields.
   */
  public DataSyncBottonSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout dataSyncStagesViewContainer, View dividerView, ImageView ivIssueImage,
      LinearLayout primaryCta, LinearLayout secondaryCta, TextView tvNoteText, TextView tvPrimaryCta,
      TextView tvSecondaryCta, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataSyncStagesViewContainer = dataSyncStagesViewContainer;
    this.dividerView = dividerView;
    this.ivIssueImage = ivIssueImage;
    this.primaryCta = primaryCta;
    this.secondaryCta = secondaryCta;
    this.tvNoteText = tvNoteText;
    this.tvPrimaryCta = tvPrimaryCta;
    this.tvSecondaryCta = tvSecondaryCta;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract: each subclass supplies how vm is stored and refreshed, and the annotation allows
   * null.
   */
  public abstract void setVm(@Nullable DataSyncStatusBottomSheetViewModel vm);

  @Nullable
  public DataSyncStatusBottomSheetViewModel getVm() {
    // Returns the field directly, so this is null until a view model has been stored.
    return mVm;
  }

  @NonNull
  public static DataSyncBottonSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static DataSyncBottonSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the sheet's views are not
    // added to it.
    return ViewDataBinding.<DataSyncBottonSheetLayoutBinding>inflateInternal(inflater, R.layout.data_sync_botton_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DataSyncBottonSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataSyncBottonSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<DataSyncBottonSheetLayoutBinding>inflateInternal(inflater, R.layout.data_sync_botton_sheet_layout, null, false, component);
  }

  public static DataSyncBottonSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a data_sync_botton_sheet_layout layout.
   */
  @Deprecated
  public static DataSyncBottonSheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the inherited bind returns the binding for this layout id, so the view must
    // be that layout's root.
    return (DataSyncBottonSheetLayoutBinding)bind(component, view, R.layout.data_sync_botton_sheet_layout);
  }
}
