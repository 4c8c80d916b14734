/*
 * Holds the views of the paragraph banner layout as public final fields and inflates it. The
 * constructor hands the component, root and local field count to ViewDataBinding and stores eight
 * views exactly as passed. inflate builds the binding from R.layout.layout_header_paragraph_banner
 * with DataBindingUtil's default component.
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

public abstract class LayoutHeaderParagraphBannerBinding extends ViewDataBinding {
  public final Barrier barrierValue;

  public final ConstraintLayout cardBanner;

  public final ImageView forwardIcon;

  public final ImageView imgBtnClose;

  public final ImageView imgIcon;

  /**
   * Receives the layout's root view, which the implementing class supplies from bindings[0].
   */
  public final ConstraintLayout layoutRegularBanner;

  public final TextView txtDescription;

  public final TextView txtTitle;

  /**
   * Views are stored without casts or checks. The subclass must pass them in this exact order for
   * each field to get the right view.
   */
  public LayoutHeaderParagraphBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierValue, ConstraintLayout cardBanner,
      ImageView forwardIcon, ImageView imgBtnClose, ImageView imgIcon,
      ConstraintLayout layoutRegularBanner, TextView txtDescription, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierValue = barrierValue;
    this.cardBanner = cardBanner;
    this.forwardIcon = forwardIcon;
    this.imgBtnClose = imgBtnClose;
    this.imgIcon = imgIcon;
    this.layoutRegularBanner = layoutRegularBanner;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

    /**
     * root may be null. attachToRoot decides whether LayoutInflater adds the inflated tree to
     * root.
     */
    @NonNull
    public static LayoutHeaderParagraphBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutHeaderParagraphBannerBinding>inflateInternal(inflater, R.layout.layout_header_paragraph_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
