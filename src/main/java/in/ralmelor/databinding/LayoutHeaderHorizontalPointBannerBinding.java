/*
 * Holds the views of the horizontal point banner layout as public final fields and inflates that
 * layout. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores eight views exactly as given. inflate creates the binding from
 * R.layout.layout_header_horizontal_point_banner using the default component from DataBindingUtil.
 */
package in.ralmelor.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import in.ralmelor.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutHeaderHorizontalPointBannerBinding extends ViewDataBinding {
  public final Barrier barrierValue;

  public final ConstraintLayout cardBanner;

  public final ImageView forwardIcon;

  public final ImageView imgBtnClose;

  public final ImageView imgIcon;

  /**
   * Receives the layout's root view; the implementing class passes bindings[0] into this slot.
   */
  public final ConstraintLayout layoutHorizontalBanner;

  public final TextView txtDescription;

  public final TextView txtTitle;

  /**
   * Arguments are stored without checks or casts. The subclass decides which mapped view goes into
   * which field, so this parameter order must match the order of its casts.
   */
  public LayoutHeaderHorizontalPointBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierValue, ConstraintLayout cardBanner,
      ImageView forwardIcon, ImageView imgBtnClose, ImageView imgIcon,
      ConstraintLayout layoutHorizontalBanner, TextView txtDescription, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierValue = barrierValue;
    this.cardBanner = cardBanner;
    this.forwardIcon = forwardIcon;
    this.imgBtnClose = imgBtnClose;
    this.imgIcon = imgIcon;
    this.layoutHorizontalBanner = layoutHorizontalBanner;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

    /**
     * root may be null. attachToRoot decides whether LayoutInflater adds the inflated tree to root
     * or only uses root for layout parameters.
     */
    @NonNull
    public static LayoutHeaderHorizontalPointBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutHeaderHorizontalPointBannerBinding>inflateInternal(inflater, R.layout.layout_header_horizontal_point_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
