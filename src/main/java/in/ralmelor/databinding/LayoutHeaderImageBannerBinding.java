/*
 * Holds the image banner layout's three views as public final fields and inflates
 * R.layout.layout_header_image_banner with DataBindingUtil's default component.
 */
package in.ralmelor.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import in.ralmelor.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutHeaderImageBannerBinding extends ViewDataBinding {
  public final ImageView imageBanner;

  public final ImageView imgBtnClose;

  /**
   * Receives the root view; the implementing class passes bindings[0] into this slot.
   */
  public final ConstraintLayout layoutImageBanner;

  /**
   * Fields are assigned in parameter order, which must match the casts made by the subclass.
   */
  public LayoutHeaderImageBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageBanner, ImageView imgBtnClose,
      ConstraintLayout layoutImageBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBanner = imageBanner;
    this.imgBtnClose = imgBtnClose;
    this.layoutImageBanner = layoutImageBanner;
  }

    /**
     * root may be null. attachToRoot decides whether the new tree is added to it.
     */
    @NonNull
    public static LayoutHeaderImageBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutHeaderImageBannerBinding>inflateInternal(inflater, R.layout.layout_header_image_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
