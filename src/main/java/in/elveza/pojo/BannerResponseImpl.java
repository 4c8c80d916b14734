package in.elveza.pojo;

import in.ralmelor.ui.footerBanner.FooterBannerView;
import in.ralmelor.ui.headerbanner.HeaderBannerView;

/**
 * What BannerUtil needs to show one banner response: the response, the header and/or footer view
 * to fill (either may be null), the screen it is shown on, whether the footer's shown event is
 * logged, and whether the response came from the server rather than a local default.
 */
public class BannerResponseImpl {
    public BannerResponse bannerResponse;
    public HeaderBannerView headerBannerView;
    public FooterBannerView footerBannerView;
    public String screen;
    public boolean shouldLogFooterBannerEvent;
    public boolean isOnline;

    public BannerResponseImpl() {
    }

    public BannerResponseImpl(BannerResponse bannerResponse, HeaderBannerView headerBannerView,
                              FooterBannerView footerBannerView, String screen,
                              boolean shouldLogFooterBannerEvent, boolean isOnline) {
        this.bannerResponse = bannerResponse;
        this.headerBannerView = headerBannerView;
        this.footerBannerView = footerBannerView;
        this.screen = screen;
        this.shouldLogFooterBannerEvent = shouldLogFooterBannerEvent;
        this.isOnline = isOnline;
    }
}
