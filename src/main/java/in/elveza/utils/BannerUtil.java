/*
 * Connects banner slot data to header and footer banner views, and keeps a per-page copy of the
 * last banner response in local config. bannerResponseImpl splits a response's slot list into
 * header and footer lists. It then sets listeners that map each click back to its slot entry by
 * id, run that entry's call-to-action and log analytics, and it saves closed state when a banner
 * is dismissed. The storage methods share two keys per page, the serialized response and a
 * force-refresh flag, which setBannerResponse and clearBannerResponseForPage set in opposite ways.
 * The remaining public builders assemble fixed header-and-footer responses from string resources.
 */
package in.elveza.utils;

import android.content.Context;
import android.util.Pair;

import androidx.fragment.app.FragmentManager;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.JSONUtils;

import in.ralmelor.models.FooterBanner;
import in.ralmelor.models.HeaderBanner;
import in.ralmelor.ui.footerBanner.FooterBannerView;
import in.ralmelor.ui.headerbanner.HeaderBannerView;
import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.enums.CallToActionType;
import in.elveza.enums.ContentType;
import in.elveza.fragment.common.banner.DebounceHeaderBannerViewListener;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.BannerResponse;
import in.elveza.pojo.BannerResponseImpl;
import in.elveza.pojo.BannerWithCampaignDetail;
import in.elveza.pojo.CREWinningBanner;
import in.elveza.pojo.CallToAction;
import in.elveza.pojo.Content;
import in.elveza.pojo.Item;
import in.elveza.pojo.Style;
import in.elveza.pojo.Video;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BannerUtil {

    /**
     * Reads the response, views, screen and logging flag out of bannerResponseImpl. It does
     * nothing when the response or the pair from getBannerList is null. Each view is set up only
     * when its list is non-empty and the view is non-null. Each setup runs in its own try block,
     * so a failure in one is logged and the other still runs.
     */
    public static void bannerResponseImpl(final Context context, final FragmentManager childFragmentManager, final BannerResponseImpl bannerResponseImpl, final ActivityBase activity, final String currentScreen, final Map<String, Object> eventsMetaInfo) {
        final BannerResponse bannerResponse = bannerResponseImpl.bannerResponse;
        final HeaderBannerView headerBannerView = bannerResponseImpl.headerBannerView;
        final FooterBannerView footerBannerView = bannerResponseImpl.footerBannerView;
        final String screen = bannerResponseImpl.screen;
        final boolean shouldLogFooterBannerEvent = bannerResponseImpl.shouldLogFooterBannerEvent;

        if (bannerResponse != null) {
            final List<CREWinningBanner> creWinningBanners = bannerResponse.getSlotDetails();
            final BannerWithCampaignDetail banner = new BannerWithCampaignDetail();
            // One BannerWithCampaignDetail serves as a helper. It splits the slots here, and the
            // listeners below capture it to map ids back to slots and to run call-to-actions.
            final Pair<List<HeaderBanner>, List<FooterBanner>> bannerList = banner.getBannerList(creWinningBanners);

            if (bannerList != null) {
                final List<HeaderBanner> headerBannerList = bannerList.first;
                final List<FooterBanner> footerBannerList = bannerList.second;

                if (headerBannerList != null && !headerBannerList.isEmpty() && headerBannerView != null) {
                    try {
                        // The listeners close over creWinningBanners, so each click is matched
                        // against the slot list of this response, not of any later one.
                        headerBannerView.setListener(new DebounceHeaderBannerViewListener() {
                            @Override
                            public void onDebouncedBannerClick(HeaderBanner banner1) {
                                // The clicked view banner carries only an id, and the slot entry
                                // looked up from it may be null. In that case no action runs, but
                                // the click is still logged.
                                final CREWinningBanner headerBanner = banner.getHeaderBannerFromId(banner1.bannerId, creWinningBanners);

                                // The activity gets the first chance to handle the call-to-action;
                                // the default handler runs only when onBannerClicked returns
                                // false.
                                if (headerBanner != null && headerBanner.getBanner() != null && !activity.onBannerClicked(headerBanner.getBanner().callToAction)) {
                                    banner.handleCallToAction(activity, headerBanner.getBanner().callToAction);
                                }

                                // When the first footer banner has a non-empty video URL, a header
                                // click also finishes the activity, after the call-to-action above
                                // has been handled.
                                if (footerBannerList != null && !footerBannerList.isEmpty()) {
                                    final FooterBanner footerBanner = footerBannerList.get(0);
                                    if (footerBanner != null && Utils.isNotEmpty(footerBanner.videoUrl)) {
                                        activity.finish();
                                    }
                                }

                                BannerWithCampaignDetail.logAnalyticsEvent(headerBanner, "BannerClicked", bannerResponseImpl.isOnline, eventsMetaInfo);

                                // Adds extra analytics keyed on the call-to-action URL. The URL is
                                // checked against three endpoint strings in order, and only the
                                // first one it contains logs an event. For example, a URL
                                // containing both the payments and the setup endpoints logs only
                                // the payment event.
                                if (headerBanner != null && headerBanner.getBanner() != null) {
                                    final String url = headerBanner.getBanner().callToAction.getUrl();
                                    if (Utils.isNotEmpty(url)) {
                                        if (url.contains(activity.getString(R.string.intro_payments_endpoint))) {
                                            BannerWithCampaignDetail.logPaymentAnalyticsEvent("CollectPaymentOnline");
                                        } else if (url.contains(activity.getString(R.string.how_to_setup_endpoint))) {
                                            Analytics.logEvent("ConnectBizAToTally", "CurrentScreen", currentScreen);
                                        } else if (url.contains(activity.getString(R.string.refer_and_earn_endpoint))) {
                                            Analytics.logEvent("ReferNEarn", "EntryPoint", "Banner");
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onBannerCancel(final HeaderBanner bannerN) {
                                final CREWinningBanner headerBanner = banner.getHeaderBannerFromId(bannerN.bannerId, creWinningBanners);
                                // Closing is saved by flagging the slot's detail object and
                                // re-saving the whole response for this screen, and
                                // setBannerResponse also clears the page's force-refresh flag.
                                // When no slot matches, nothing is saved, but the close is still
                                // logged.
                                final BannerWithCampaignDetail bannerWithCampaignDetail = headerBanner != null ? headerBanner.getBanner() : null;
                                if (bannerWithCampaignDetail != null) {
                                    bannerWithCampaignDetail.isClosed = true;
                                    BannerUtil.setBannerResponse(context, bannerResponse, screen);
                                }
                                BannerWithCampaignDetail.logAnalyticsEvent(headerBanner, "BannerClosed", bannerResponseImpl.isOnline, eventsMetaInfo);
                            }
                        });
                        headerBannerView.setData(headerBannerList);
                        // The header's BannerShown event is logged here once, right after its data
                        // is set, with true for the header. The footer logs its own event from the
                        // view's onBannerShown callback.
                        BannerWithCampaignDetail.logBannerEvent(bannerResponse, "BannerShown", true, bannerResponseImpl.isOnline, eventsMetaInfo);
                    } catch (Exception e) {
                        Analytics.logException(new Throwable("Exception in header banner: " + e.getMessage()));
                    }
                }

                if (footerBannerList != null && !footerBannerList.isEmpty() && footerBannerView != null) {
                    try {
                        footerBannerView.setListener(new FooterBannerView.Listener() {
                            @Override
                            public void onBannerClicked(FooterBanner banner1) {
                                // Footer clicks go straight to the detail's call-to-action, with
                                // no activity hook, no video check and no URL-specific events.
                                final CREWinningBanner headerBanner = banner.getHeaderBannerFromId(banner1.bannerId, creWinningBanners);
                                if (headerBanner != null && headerBanner.getBanner() != null) {
                                    banner.handleCallToAction(activity, headerBanner.getBanner().callToAction);
                                }
                                BannerWithCampaignDetail.logAnalyticsEvent(headerBanner, "BannerClicked", bannerResponseImpl.isOnline, eventsMetaInfo);
                            }

                            @Override
                            public void onBannerShown() {
                                // Footer impressions are logged only when the caller asked for
                                // them, and with false where the header passes true.
                                if (shouldLogFooterBannerEvent) {
                                    BannerWithCampaignDetail.logBannerEvent(bannerResponse, "BannerShown", false, bannerResponseImpl.isOnline, eventsMetaInfo);
                                }
                            }
                        });
                        footerBannerView.setBanners(footerBannerList, childFragmentManager);
                    } catch (Exception e) {
                        Analytics.logException(new Throwable("Exception in footer banner: " + e.getMessage()));
                    }
                }
            }
        }

    }

    /**
     * Returns the response last stored by setBannerResponse for page, read from the key page +
     * "_banner_reponse" (for page "home", that is "home_banner_reponse"). Returns null when
     * nothing is stored or when the JSON fails to parse, and parse failures are logged.
     */
    public static BannerResponse getLastBannerResponse(final Context context, final String page) {
        final String val = LocalConfig.getStringValue(context, page+"_banner_reponse");
        if (val != null) {
            try {
                final ObjectMapper objectMapper = JSONUtils.getObjectMapper();
                final BannerResponse bannerResponse = objectMapper.readValue(val, BannerResponse.class);
                return bannerResponse;
            } catch (IOException e) {
                Analytics.logException(e);
            }
        }

        return null;
    }

    /**
     * Writes the response as JSON under the page's response key and sets its force-refresh flag to
     * false. On a serialization error nothing is written and the error is logged.
     */
    public static void setBannerResponse(final Context context, final BannerResponse bannerResponse, final String page) {
        try {
            final String val = JSONUtils.getObjectMapper().writeValueAsString(bannerResponse);
            LocalConfig.putStringValue(context, page+"_banner_reponse", val);
            LocalConfig.putBooleanValue(context, page+"_banner_force_refresh", false);
        } catch (JsonProcessingException e) {
            Analytics.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Writes null over the page's stored response and sets its force-refresh flag to true, the
     * reverse of setBannerResponse.
     */
    public static void clearBannerResponseForPage(final Context context, final String page) {
        LocalConfig.putStringValue(context, page+"_banner_reponse", null);
        LocalConfig.putBooleanValue(context, page+"_banner_force_refresh", true);
    }

    /**
     * Returns true only after clearBannerResponseForPage and before the next setBannerResponse for
     * the same page. For a page that has never been stored or cleared, the default is false.
     */
    public static boolean shouldForceRefreshBannerForPage(final Context context, final String page) {
        return LocalConfig.getBooleanValue(context, page+"_banner_force_refresh", false);
    }

    /**
     * Builds a local header and footer response with a two-item text list and a non-dismissible
     * in-app button. The footer slot is built from a copy of the detail object with its bannerId
     * changed to the footer id.
     */
    public static BannerResponse getSubNowDefaultBanner(final Context context) {
        // Header Banner Details
        final BannerWithCampaignDetail headerCampaignDetails = new BannerWithCampaignDetail();
        headerCampaignDetails.bannerId = context.getString(R.string.sub_exp_header_banner_id);
        headerCampaignDetails.title = context.getString(R.string.sub_exp_banner_title);
        headerCampaignDetails.contentType = ContentType.Text;
        final List<Item> items = new ArrayList<>();
        // Each list item takes the detail's text value as its first argument and a resource
        // description as its second. The content then combines the list value, an empty string,
        // these two items and the vertical value.
        final Item item1 = new Item(headerCampaignDetails.text, context.getString(R.string.sub_exp_banner_desc_one));
        final Item item2 = new Item(headerCampaignDetails.text, context.getString(R.string.sub_exp_banner_desc_two));
        items.add(item1);
        items.add(item2);
        headerCampaignDetails.content = new Content(headerCampaignDetails.list, "", items, headerCampaignDetails.vertical);
        headerCampaignDetails.dismissible = false;
        final Style style = new Style(context.getString(R.string.sub_exp_button_text));
        final CallToAction callToAction = new CallToAction(CallToActionType.InApp, context.getString(R.string.sub_exp_redirect_url), style);
        headerCampaignDetails.callToAction = callToAction;
        final CREWinningBanner headerBanner = new CREWinningBanner("header", headerCampaignDetails);

        // Footer Banner Details
        final BannerWithCampaignDetail footerCampaignDetails = JSONUtils.getObjectMapper().convertValue(headerCampaignDetails, BannerWithCampaignDetail.class);
        footerCampaignDetails.bannerId = context.getString(R.string.sub_exp_footer_banner_id);
        final CREWinningBanner footerBanner = new CREWinningBanner("footer", footerCampaignDetails);

        final List<CREWinningBanner> creWinningBanners = new ArrayList<>();
        creWinningBanners.add(headerBanner);
        creWinningBanners.add(footerBanner);

        // The first argument is empty here, while the other builders pass "TRIAL_STARTED" or
        // "SIGNUP_COMPLETED".
        final BannerResponse bannerResponse = new BannerResponse("", creWinningBanners);
        return bannerResponse;
    }

    /**
     * Builds a header and footer pair with the same title, single text description and
     * non-dismissible in-app button. The footer detail is derived from the header detail and then
     * given its own footer id.
     */
    public static BannerResponse getVerifyEmailDefaultBanner(final Context context) {
        // Header Banner Details
        final BannerWithCampaignDetail headerCampaignDetails = new BannerWithCampaignDetail();
        headerCampaignDetails.bannerId = context.getString(R.string.verify_email_header_banner_id);
        headerCampaignDetails.title = context.getString(R.string.verify_email_banner_title);
        headerCampaignDetails.contentType = ContentType.Text;
        headerCampaignDetails.content = new Content(headerCampaignDetails.text, context.getString(R.string.verify_email_banner_desc), null, null);
        headerCampaignDetails.dismissible = false;
        final Style style = new Style(context.getString(R.string.verify_email_button_text));
        final CallToAction callToAction = new CallToAction(CallToActionType.InApp, context.getString(R.string.verify_email_redirect_url), style);
        headerCampaignDetails.callToAction = callToAction;
        final CREWinningBanner headerBanner = new CREWinningBanner("header", headerCampaignDetails);

        // Footer Banner Details
        final BannerWithCampaignDetail footerCampaignDetails = JSONUtils.getObjectMapper().convertValue(headerCampaignDetails, BannerWithCampaignDetail.class);
        footerCampaignDetails.bannerId = context.getString(R.string.verify_email_footer_banner_id);
        final CREWinningBanner footerBanner = new CREWinningBanner("footer", footerCampaignDetails);

        final List<CREWinningBanner> creWinningBanners = new ArrayList<>();
        creWinningBanners.add(headerBanner);
        creWinningBanners.add(footerBanner);

        final BannerResponse bannerResponse = new BannerResponse("TRIAL_STARTED", creWinningBanners);
        return bannerResponse;
    }

    /**
     * Unlike the other builders, the header's in-app call-to-action has a null style. The footer
     * is a separately built video banner with its own id, title, description and video URL, and it
     * has no call-to-action.
     */
    public static BannerResponse getConnectToTallyDefaultBanner(final Context context) {
        // Header Banner Details
        final BannerWithCampaignDetail headerCampaignDetails = new BannerWithCampaignDetail();
        headerCampaignDetails.bannerId = context.getString(R.string.tally_connect_header_banner_id);
        headerCampaignDetails.title = context.getString(R.string.tally_connect_header_banner_title);
        headerCampaignDetails.contentType = ContentType.Text;
        headerCampaignDetails.content = new Content(headerCampaignDetails.text, context.getString(R.string.tally_connect_banner_header_desc), null, null);
        headerCampaignDetails.dismissible = false;
        final CallToAction callToAction = new CallToAction(CallToActionType.InApp, context.getString(R.string.tally_connect_redirect_url), null);
        headerCampaignDetails.callToAction = callToAction;
        final CREWinningBanner headerBanner = new CREWinningBanner("header", headerCampaignDetails);

        // Footer Banner Details
        final BannerWithCampaignDetail footerBanner1 = new BannerWithCampaignDetail();
        footerBanner1.bannerId = context.getString(R.string.tally_connect_footer_banner_id);
        footerBanner1.title = context.getString(R.string.tally_connect_footer_banner_title);
        footerBanner1.contentType = ContentType.Video;
        // The footer's content takes the text value from the header detail, not from footer1.
        footerBanner1.content = new Content(headerCampaignDetails.text, context.getString(R.string.tally_connect_banner_footer_desc), null, null);
        footerBanner1.video = new Video(context.getString(R.string.tally_connect_video_url));
        final CREWinningBanner footerBanner = new CREWinningBanner("footer", footerBanner1);

        final List<CREWinningBanner> creWinningBanners = new ArrayList<>();
        creWinningBanners.add(headerBanner);
        creWinningBanners.add(footerBanner);

        final BannerResponse bannerResponse = new BannerResponse("SIGNUP_COMPLETED", creWinningBanners);
        return bannerResponse;
    }

    /**
     * Builds header and footer banners for the days remaining. The footer slot uses a copy of the
     * header detail object with a footer id.
     */
    public static BannerResponse getNDaysLeftBanner(final Context context, final int nDaysLeft, final boolean isTrial) {
        final BannerWithCampaignDetail headerCampaignDetails = new BannerWithCampaignDetail();
        // The prefix "Trial" or "Subscription" goes in front of both resource ids, and in lower
        // case into the last-day title.
        final String bannerId = isTrial ? "Trial" : "Subscription";
        headerCampaignDetails.bannerId = bannerId + context.getString(R.string.days_left_header_banner_id);
        final String trialOrSubscription = isTrial ? "of trial" : "subscription";
        // For nDaysLeft 5, isTrial true gives "5 days of trial left" and false gives "5 days
        // subscription left". Any value of 1 or below, including 0 and negatives, gives "Last day
        // of trial!" or "Last day of subscription!".
        if (nDaysLeft > 1) {
            headerCampaignDetails.title = nDaysLeft + " days " + trialOrSubscription + " left";
        } else {
            headerCampaignDetails.title = "Last day of " + bannerId.toLowerCase(Locale.getDefault()) + "!";
        }
        headerCampaignDetails.contentType = ContentType.Text;
        headerCampaignDetails.content = new Content(headerCampaignDetails.text, getBannerContent(nDaysLeft, isTrial), null, null);
        headerCampaignDetails.dismissible = false;
        // The button reads "subscribe" for a trial and "renew" otherwise. Both point to the same
        // redirect URL resource used by getSubNowDefaultBanner.
        final String buttonText = isTrial ? context.getString(R.string.subscribe_button_text) : context.getString(R.string.renew_button_text);
        final Style style = new Style(buttonText);
        final CallToAction callToAction = new CallToAction(CallToActionType.InApp, context.getString(R.string.sub_exp_redirect_url), style);
        headerCampaignDetails.callToAction = callToAction;
        final CREWinningBanner headerBanner = new CREWinningBanner("header", headerCampaignDetails);

        // Footer Banner Details
        final BannerWithCampaignDetail footerCampaignDetails = JSONUtils.getObjectMapper().convertValue(headerCampaignDetails, BannerWithCampaignDetail.class);
        footerCampaignDetails.bannerId = bannerId + context.getString(R.string.days_left_footer_banner_id);
        final CREWinningBanner footerBanner = new CREWinningBanner("footer", footerCampaignDetails);

        final List<CREWinningBanner> creWinningBanners = new ArrayList<>();
        creWinningBanners.add(headerBanner);
        creWinningBanners.add(footerBanner);

        // The response carries "TRIAL_STARTED" whether isTrial is true or false.
        final BannerResponse bannerResponse = new BannerResponse("TRIAL_STARTED", creWinningBanners);
        return bannerResponse;
    }

    /**
     * Returns a body only for 3, 2 or 1 days left, and an empty string for any other value. For
     * example, (3, true) gives "Purchase your subscription now!", (1, false) gives "Renew it now
     * to continue accessing your Tally data." and (7, true) gives "".
     */
    private static String getBannerContent(final int nDaysLeft, final boolean isTrial) {
        final String string = isTrial ? "Purchase" : "Renew";
        if (nDaysLeft == 3) {
            return string + " your subscription now!";
        } else if (nDaysLeft == 2) {
            return string + " your subscription before it ends.";
        } else if (nDaysLeft == 1) {
            final String subscribeNow = isTrial ? "Subscribe" : "Renew it";
            return subscribeNow + " now to continue accessing your Tally data.";
        }

        return "";
    }
}
