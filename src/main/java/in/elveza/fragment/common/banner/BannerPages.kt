package `in`.elveza.fragment.common.banner

/**
 * Application can choose what display [BannerPages] it wants to use to render header, footer
 * banners respectively.
 */
enum class BannerPages(val pageId: String) {
    /**
     * pageId is the page identifier sent with the banner request.
     */
    INVOICE_DETAIL_PAGE("invoice-detail"),
    DASHBOARD_PAGE("dashboard")
}
