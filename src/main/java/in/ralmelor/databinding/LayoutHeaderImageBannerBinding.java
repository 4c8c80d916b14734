package in.ralmelor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps the view references for layout_header_image_banner, assigned once in the constructor.
 */
public abstract class LayoutHeaderImageBannerBinding extends ViewDataBinding {
  public final ImageView imageBanner;

  public final ImageView imgBtnClose;

  public final ConstraintLayout layoutImageBanner;

  public LayoutHeaderImageBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageBanner, ImageView imgBtnClose,
      ConstraintLayout layoutImageBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBanner = imageBanner;
    this.imgBtnClose = imgBtnClose;
    this.layoutImageBanner = layoutImageBanner;
  }
}
