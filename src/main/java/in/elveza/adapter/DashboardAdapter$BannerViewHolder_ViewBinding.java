package in.elveza.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.ralmelor.ui.footerBanner.FooterBannerView;

/**
 * Connects the holder's annotated fields to views in the inflated row, and clears them again on
 * unbind.
 */
public class DashboardAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private DashboardAdapter.BannerViewHolder target;

  public DashboardAdapter$BannerViewHolder_ViewBinding(DashboardAdapter.BannerViewHolder target, View source) {
    this.target = target;

    target.footerBannerView = Utils.findRequiredViewAsType(source, R.id.dashboard_footer_banner, "field 'footerBannerView'", FooterBannerView.class);
  }

  @Override
  public void unbind() {
    DashboardAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerBannerView = null;
  }
}
