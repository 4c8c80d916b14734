/*
 * Custom ConstraintLayout that, as it is constructed, inflates the footer banner image layout into
 * itself and rounds the top right corner of its icon.
 */
package in.ralmelor.ui.footerBanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.shape.CornerFamily;

import in.ralmelor.R;
import in.ralmelor.databinding.ViewFooterBannerImageBinding;

public class FooterBannerImageView extends ConstraintLayout {

  public Context context;
  public ViewFooterBannerImageBinding binding;

  public FooterBannerImageView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    setImageView();
  }

  public final void setImageView() {
    binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE), R.layout.view_footer_banner_image,
        this, true);

    // getDimension returns the resource in pixels as a float, used directly as the corner radius.
    float dimensionPixelSize =
        context.getResources().getDimension(R.dimen.layout_margin_half);

    // Copies the icon's current shape model and changes only the top right corner, so the other
    // corner settings from the layout are kept.
    binding.iconLoud.setShapeAppearanceModel(binding.iconLoud.getShapeAppearanceModel()
        .toBuilder()
        .setTopRightCorner(CornerFamily.ROUNDED, dimensionPixelSize)
        .build());
  }
}
