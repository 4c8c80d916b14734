/*
 * Holds the views of the vertical point banner layout as public final fields and inflates it. The
 * constructor passes the component, root and local field count to ViewDataBinding, then keeps
 * eight views as given. inflate creates the binding from
 * R.layout.layout_header_vertical_point_banner using DataBindingUtil's default component.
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

public abstract class LayoutHeaderVerticalPointBannerBinding extends ViewDataBinding {
  public final Barrier barrierValue;

  public final ConstraintLayout cardBanner;

  public final ImageView forwardIcon;

  public final ImageView imgBtnClose;

  public final ImageView imgIcon;

  /**
   * Receives the root of the layout, supplied by the implementing class.
   */
  public final ConstraintLayout layoutVerticalBanner;

  public final TextView txtDescription;

  public final TextView txtTitle;

  /**
   * Arguments are stored in this order without casts. Any subclass must pass views in matching
   * order, or fields end up holding the wrong view.
   */
  public LayoutHeaderVerticalPointBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierValue, ConstraintLayout cardBanner,
      ImageView forwardIcon, ImageView imgBtnClose, ImageView imgIcon,
      ConstraintLayout layoutVerticalBanner, TextView txtDescription, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierValue = barrierValue;
    this.cardBanner = cardBanner;
    this.forwardIcon = forwardIcon;
    this.imgBtnClose = imgBtnClose;
    this.imgIcon = imgIcon;
    this.layoutVerticalBanner = layoutVerticalBanner;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

    /**
     * root may be null. attachToRoot decides whether LayoutInflater attaches the new tree to root.
     */
    @NonNull
    public static LayoutHeaderVerticalPointBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutHeaderVerticalPointBannerBinding>inflateInternal(inflater, R.layout.layout_header_vertical_point_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
