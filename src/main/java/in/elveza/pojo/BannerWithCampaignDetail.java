package in.elveza.pojo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import in.elveza.activity.MainActivity;
import in.elveza.analytics.Analytics;
import in.elveza.enums.CallToActionType;
import in.elveza.enums.ContentType;
import in.elveza.framework.ActivityBase;
import in.elveza.utils.Utils;
import in.ralmelor.enums.Type;
import in.ralmelor.models.FooterBanner;
import in.ralmelor.models.HeaderBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One banner of a banner slot, as the banner server sends it (and as the app builds its local
 * defaults): its text or media content, its call to action and the campaign it belongs to. Also
 * turns a slot list into the header and footer view models and logs the banner events.
 */
@JsonIgnoreProperties("stability")
public class BannerWithCampaignDetail {
    /**
     * Values of Content.type and Item.type: plain text, or a list of items.
     */
    public static final String text = "text";
    public static final String list = "list";
    /**
     * Values of Content.alignment for a list.
     */
    public static final String vertical = "vertical";
    public static final String horizontal = "horizontal";

    private static final String SLOT_HEADER = "header";
    private static final String SLOT_FOOTER = "footer";

    public String bannerId;
    public String title;
    public ContentType contentType;
    public Content content;
    public Image image;
    public Video video;
    public BannerStyle style;
    public CallToAction callToAction;
    public boolean dismissible;
    public CampaignDetail campaignDetail;
    /**
     * Set when the user closes the banner; a closed banner is left out of getBannerList.
     */
    public boolean isClosed;

    /**
     * Splits the slots into header banners (first) and footer banners (second), in slot order.
     * Slots without a banner, closed banners and slots other than header and footer are skipped.
     * Returns null for a null list.
     */
    public Pair<List<HeaderBanner>, List<FooterBanner>> getBannerList(List<CREWinningBanner> creWinningBanners) {
        if (creWinningBanners == null) {
            return null;
        }
        List<HeaderBanner> headerBanners = new ArrayList<>();
        List<FooterBanner> footerBanners = new ArrayList<>();
        for (CREWinningBanner creWinningBanner : creWinningBanners) {
            if (creWinningBanner == null) {
                continue;
            }
            BannerWithCampaignDetail banner = creWinningBanner.getBanner();
            if (banner == null || banner.isClosed) {
                continue;
            }
            if (SLOT_HEADER.equalsIgnoreCase(creWinningBanner.getSlot())) {
                headerBanners.add(banner.toHeaderBanner());
            } else if (SLOT_FOOTER.equalsIgnoreCase(creWinningBanner.getSlot())) {
                footerBanners.add(banner.toFooterBanner());
            }
        }
        return new Pair<>(headerBanners, footerBanners);
    }

    /**
     * The first slot whose banner has the given id, or null.
     */
    public CREWinningBanner getHeaderBannerFromId(String bannerId, List<CREWinningBanner> creWinningBanners) {
        if (bannerId == null || creWinningBanners == null) {
            return null;
        }
        for (CREWinningBanner creWinningBanner : creWinningBanners) {
            if (creWinningBanner != null && creWinningBanner.getBanner() != null
                    && bannerId.equals(creWinningBanner.getBanner().bannerId)) {
                return creWinningBanner;
            }
        }
        return null;
    }

    /**
     * A Web action opens its url in the browser. An InApp action opens the app's own screen for
     * the url through MainActivity's deep-link handling, as a link to the app from outside would.
     */
    public void handleCallToAction(ActivityBase activity, CallToAction callToAction) {
        if (activity == null || callToAction == null || !Utils.isNotEmpty(callToAction.getUrl())) {
            return;
        }
        Intent intent;
        if (callToAction.getType() == CallToActionType.Web) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(callToAction.getUrl()));
        } else {
            intent = new Intent(activity, MainActivity.class);
            intent.setData(Uri.parse(callToAction.getUrl()));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Analytics.logException(e);
        }
    }

    /**
     * Logs eventName for one slot with the banner's and campaign's ids, the slot, whether the
     * banner came from the server, and the caller's attributes. A null slot logs only the
     * caller's attributes and the online flag.
     */
    public static void logAnalyticsEvent(CREWinningBanner creWinningBanner, String eventName, boolean isOnline, Map<String, Object> eventsMetaInfo) {
        Map<String, Object> attributes = new HashMap<>();
        if (eventsMetaInfo != null) {
            attributes.putAll(eventsMetaInfo);
        }
        attributes.put("IsOnline", isOnline);
        if (creWinningBanner != null) {
            putIfNotEmpty(attributes, "Slot", creWinningBanner.getSlot());
            BannerWithCampaignDetail banner = creWinningBanner.getBanner();
            if (banner != null) {
                putIfNotEmpty(attributes, "BannerId", banner.bannerId);
                putIfNotEmpty(attributes, "BannerTitle", banner.title);
                if (banner.campaignDetail != null) {
                    putIfNotEmpty(attributes, "CampaignId", banner.campaignDetail.getCampaignId());
                    putIfNotEmpty(attributes, "CampaignName", banner.campaignDetail.getName());
                }
            }
        }
        Analytics.logEvent(eventName, attributes);
    }

    /**
     * Logs eventName once for every open banner of the header slots (isHeaderBanner) or of the
     * footer slots.
     */
    public static void logBannerEvent(BannerResponse bannerResponse, String eventName, boolean isHeaderBanner, boolean isOnline, Map<String, Object> eventsMetaInfo) {
        if (bannerResponse == null || bannerResponse.getSlotDetails() == null) {
            return;
        }
        String slot = isHeaderBanner ? SLOT_HEADER : SLOT_FOOTER;
        for (CREWinningBanner creWinningBanner : bannerResponse.getSlotDetails()) {
            if (creWinningBanner != null && slot.equalsIgnoreCase(creWinningBanner.getSlot())
                    && creWinningBanner.getBanner() != null && !creWinningBanner.getBanner().isClosed) {
                logAnalyticsEvent(creWinningBanner, eventName, isOnline, eventsMetaInfo);
            }
        }
    }

    /**
     * Logs a payment event that a banner led to.
     */
    public static void logPaymentAnalyticsEvent(String eventName) {
        Analytics.logEvent(eventName, "EntryPoint", "Banner");
    }

    private static void putIfNotEmpty(Map<String, Object> attributes, String key, String value) {
        if (Utils.isNotEmpty(value)) {
            attributes.put(key, value);
        }
    }

    private HeaderBanner toHeaderBanner() {
        HeaderBanner headerBanner = new HeaderBanner();
        headerBanner.bannerId = bannerId;
        headerBanner.title = title;
        headerBanner.imageUrl = image != null ? image.getUrl() : null;
        headerBanner.actionUrl = callToAction != null ? callToAction.getUrl() : null;
        headerBanner.isCancelable = dismissible;
        headerBanner.isActionable = callToAction != null && Utils.isNotEmpty(callToAction.getUrl());
        if (contentType == ContentType.Image) {
            headerBanner.type = Type.IMAGE;
        } else if (isList()) {
            headerBanner.type = horizontal.equalsIgnoreCase(content.getAlignment()) ? Type.HORIZONTAL : Type.VERTICAL;
        } else {
            headerBanner.type = Type.REGULAR;
        }
        // The paragraph layout shows the first line, so there is always at least one.
        List<String> description = getDescriptionLines();
        if (description.isEmpty()) {
            description.add("");
        }
        headerBanner.description = description;
        return headerBanner;
    }

    private FooterBanner toFooterBanner() {
        FooterBanner footerBanner = new FooterBanner();
        footerBanner.bannerId = bannerId;
        footerBanner.title = title;
        footerBanner.subTitle = content != null ? content.getValue() : null;
        footerBanner.imageUrl = image != null ? image.getUrl() : null;
        footerBanner.videoUrl = video != null ? video.getUrl() : null;
        // The player's key, as the app's other YouTube players use it.
        footerBanner.youTubeKey = "YOUR_YOUTUBE_API_KEY";
        if (callToAction != null) {
            footerBanner.actionUrl = callToAction.getUrl();
            footerBanner.actionTitle = callToAction.getStyle() != null ? callToAction.getStyle().getText() : null;
        }
        List<String> description = getDescriptionLines();
        footerBanner.descriptionList = description.isEmpty() ? null : description;
        if (contentType == ContentType.Video) {
            footerBanner.type = Type.VIDEO;
        } else if (contentType == ContentType.Image) {
            footerBanner.type = Type.IMAGE;
        } else if (contentType == ContentType.Text_And_Image) {
            footerBanner.type = Type.IMAGE_AND_TEXT;
        } else if (isList()) {
            footerBanner.type = horizontal.equalsIgnoreCase(content.getAlignment()) ? Type.HORIZONTAL : Type.VERTICAL;
        } else {
            footerBanner.type = Type.REGULAR;
        }
        return footerBanner;
    }

    private boolean isList() {
        return content != null && list.equalsIgnoreCase(content.getType());
    }

    /**
     * The items' texts for list content, otherwise the content's own text; empty when there is
     * neither.
     */
    private List<String> getDescriptionLines() {
        List<String> lines = new ArrayList<>();
        if (content == null) {
            return lines;
        }
        if (isList() && content.getItems() != null) {
            for (Item item : content.getItems()) {
                if (item != null && item.getValue() != null) {
                    lines.add(item.getValue());
                }
            }
        } else if (content.getValue() != null) {
            lines.add(content.getValue());
        }
        return lines;
    }
}
