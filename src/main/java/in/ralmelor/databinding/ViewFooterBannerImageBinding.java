/*
 * Abstract binding for the footer banner image layout, exposing the root ConstraintLayout and its
 * ShapeableImageView as public final fields that ViewFooterBannerImageBindingImpl fills from the
 * views mapBindings finds.
 */
package in.ralmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ViewFooterBannerImageBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView iconLoud;
  @NonNull
  public final ConstraintLayout viewFooterBannerImage;

  public ViewFooterBannerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView iconLoud, ConstraintLayout viewFooterBannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLoud = iconLoud;
    this.viewFooterBannerImage = viewFooterBannerImage;
  }
}
