/*
 * Holds typed references to every identified view of the asset sharing bottom sheet layout, with
 * static factories that either inflate that layout or bind a view already inflated from it. Each
 * inflate overload ends in inflateInternal and each bind overload ends in ViewDataBinding.bind,
 * and both are keyed by R.layout.fragment_asset_sharing_bottom_sheet. The data binding library
 * therefore looks up the concrete subclass for that layout id and builds it, and that subclass
 * passes the views into the constructor below. Callers then reach the views through the public
 * final fields rather than calling findViewById.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

/**
 * Abstract, so callers depend only on the view fields, while the subclass supplies dirty tracking
 * and rebinding through the ViewDataBinding hooks.
 */
public abstract class FragmentAssetSharingBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final LinearLayout bottomSheetAssetSharing;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final ImageView imgIconFormat;

  @NonNull
  public final ImageView imgIconRight;

  @NonNull
  public final LinearLayout layoutParentChangeFormat;

  @NonNull
  public final LinearLayout layoutParentChannelGmail;

  @NonNull
  public final LinearLayout layoutParentChannelMore;

  @NonNull
  public final LinearLayout layoutParentChannelPrint;

  @NonNull
  public final LinearLayout layoutParentChannelWhatsapp;

  @NonNull
  public final ConstraintLayout layoutParentCustomiseOptions;

  @NonNull
  public final ConstraintLayout layoutParentCustomiseOptionsView;

  @NonNull
  public final LinearLayout layoutParentFormatCsv;

  @NonNull
  public final LinearLayout layoutParentFormatOptions;

  @NonNull
  public final LinearLayout layoutParentFormatPdf;

  @NonNull
  public final LinearLayout layoutParentFormatText;

  @NonNull
  public final LinearLayout layoutParentPdfPreview;

  @NonNull
  public final ConstraintLayout layoutParentPreview;

  /**
   * The field name is spelled as it stands; it must match R.id.layout_prent_share_channels, so
   * renaming it alone breaks nothing, but callers use this exact spelling.
   */
  @NonNull
  public final LinearLayout layoutPrentShareChannels;

  @NonNull
  public final TextView txtBtnChangeFormat;

  @NonNull
  public final TextView txtCustomizeOptionsDescription;

  @NonNull
  public final TextView txtEditOptionsTitle;

  @NonNull
  public final TextView txtFormat;

  @NonNull
  public final TextView txtFormatCsv;

  @NonNull
  public final TextView txtFormatPdf;

  @NonNull
  public final TextView txtFormatText;

  @NonNull
  public final TextView txtShareVia;

  @NonNull
  public final TextView txtTagOptionalLarge;

  @NonNull
  public final TextView txtTagOptionalSmall;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewTitleSeparator;

  /**
   * Arguments are matched by position, not by name, so a caller that swaps two views of the same
   * type (for example two LinearLayouts) compiles cleanly but fills the wrong fields; the
   * subclass's cast list must follow this parameter order exactly.
   */
  public FragmentAssetSharingBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierTitle, LinearLayout bottomSheetAssetSharing,
      ImageView imgBtnClose, ImageView imgIconFormat, ImageView imgIconRight,
      LinearLayout layoutParentChangeFormat, LinearLayout layoutParentChannelGmail,
      LinearLayout layoutParentChannelMore, LinearLayout layoutParentChannelPrint,
      LinearLayout layoutParentChannelWhatsapp,
      ConstraintLayout layoutParentCustomiseOptions,
      ConstraintLayout layoutParentCustomiseOptionsView,
      LinearLayout layoutParentFormatCsv, LinearLayout layoutParentFormatOptions,
      LinearLayout layoutParentFormatPdf, LinearLayout layoutParentFormatText,
      LinearLayout layoutParentPdfPreview, ConstraintLayout layoutParentPreview,
      LinearLayout layoutPrentShareChannels, TextView txtBtnChangeFormat,
      TextView txtCustomizeOptionsDescription, TextView txtEditOptionsTitle, TextView txtFormat,
      TextView txtFormatCsv, TextView txtFormatPdf, TextView txtFormatText, TextView txtShareVia,
      TextView txtTagOptionalLarge, TextView txtTagOptionalSmall, TextView txtTitle,
      View viewTitleSeparator) {
    // _localFieldCount tells ViewDataBinding how many observable slots to allocate for change
    // listeners before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTitle = barrierTitle;
    this.bottomSheetAssetSharing = bottomSheetAssetSharing;
    this.imgBtnClose = imgBtnClose;
    this.imgIconFormat = imgIconFormat;
    this.imgIconRight = imgIconRight;
    this.layoutParentChangeFormat = layoutParentChangeFormat;
    this.layoutParentChannelGmail = layoutParentChannelGmail;
    this.layoutParentChannelMore = layoutParentChannelMore;
    this.layoutParentChannelPrint = layoutParentChannelPrint;
    this.layoutParentChannelWhatsapp = layoutParentChannelWhatsapp;
    this.layoutParentCustomiseOptions = layoutParentCustomiseOptions;
    this.layoutParentCustomiseOptionsView = layoutParentCustomiseOptionsView;
    this.layoutParentFormatCsv = layoutParentFormatCsv;
    this.layoutParentFormatOptions = layoutParentFormatOptions;
    this.layoutParentFormatPdf = layoutParentFormatPdf;
    this.layoutParentFormatText = layoutParentFormatText;
    this.layoutParentPdfPreview = layoutParentPdfPreview;
    this.layoutParentPreview = layoutParentPreview;
    this.layoutPrentShareChannels = layoutPrentShareChannels;
    this.txtBtnChangeFormat = txtBtnChangeFormat;
    this.txtCustomizeOptionsDescription = txtCustomizeOptionsDescription;
    this.txtEditOptionsTitle = txtEditOptionsTitle;
    this.txtFormat = txtFormat;
    this.txtFormatCsv = txtFormatCsv;
    this.txtFormatPdf = txtFormatPdf;
    this.txtFormatText = txtFormatText;
    this.txtShareVia = txtShareVia;
    this.txtTagOptionalLarge = txtTagOptionalLarge;
    this.txtTagOptionalSmall = txtTagOptionalSmall;
    this.txtTitle = txtTitle;
    this.viewTitleSeparator = viewTitleSeparator;
  }

  /**
   * Shortest form: no parent and no attachment, so the returned root has no layout params from a
   * parent; it goes through the single-argument component overload below.
   */
  @NonNull
  public static FragmentAssetSharingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a non-null root with attachToRoot false lets the inflater build layout params from
   * root without adding the view to it, which is the usual choice inside a fragment's
   * onCreateView.
   */
  @NonNull
  public static FragmentAssetSharingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssetSharingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is valid because the library returns the binding registered for this layout id;
    // inflating any other layout id here would fail at this cast.
    return (FragmentAssetSharingBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_asset_sharing_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAssetSharingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument path with root fixed to null and attachToRoot to false.
    return (FragmentAssetSharingBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_asset_sharing_bottom_sheet, null, false, component);
  }

  /**
   * Use this when the view already exists, for example one inflated without data binding; the view
   * must come from this layout for the library to build this binding type.
   */
  public static FragmentAssetSharingBottomSheetBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssetSharingBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The argument order (component, view, layout id) follows ViewDataBinding.bind, which differs
    // from the public overloads that take the view first.
    return (FragmentAssetSharingBottomSheetBinding)bind(component, view, R.layout.fragment_asset_sharing_bottom_sheet);
  }
}
