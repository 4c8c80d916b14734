/*
 * Keeps one list of view types, rowTypes, as the single source for the row count and each row's
 * type. setResult and updateBannerData change the tiles or banner state, then call rebuildRows
 * before notifyDataSetChanged, so the list already matches when RecyclerView asks again. Binding
 * maps a tile row back to its tile by skipping the optional set-up row. The set-up prompt and the
 * partner row share one layout and holder, and the banner row hands its view to BannerUtil only
 * once for each banner update, guarded by isBannerBound.
 */
package in.elveza.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.BannerResponseImpl;
import in.elveza.pojo.BannerWithCampaignDetail;
import in.elveza.pojo.Dashboard;
import in.elveza.pojo.Partner;
import in.elveza.utils.BannerUtil;
import in.elveza.utils.Utils;
import in.elveza.view.CustomTextView;

import in.ralmelor.models.FooterBanner;
import in.ralmelor.models.HeaderBanner;
import in.ralmelor.ui.footerBanner.FooterBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The dashboard tiles (figure name and amount) in one list. For a demo company a set-up prompt
 * comes first; a partner with branding gets a row after the tiles that opens its about page; and
 * once banners have loaded, the screen's footer banners close the list.
 */
public class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are both the RecyclerView view types and the entries stored in rowTypes.
     */
    private static final int TYPE_SETUP_COMPANY = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_PARTNER = 2;
    private static final int TYPE_BANNER = 3;

    /**
     * Used to look up the current partner, to load the partner logo with Glide, and for
     * BannerUtil.
     */
    private final Context context;
    private final boolean isDemoCompany;
    private final DashItemClickListener dashItemClickListener;
    private final OnSetupCompanyClicked onSetupCompanyClicked;
    private final OnPartnerLayoutClicked onPartnerLayoutClicked;
    private final FragmentManager fragmentManager;
    private final ActivityBase activity;
    private final List<Dashboard> dashboards = new ArrayList<>();
    private BannerResponseImpl bannerResponseImpl;
    private boolean isFetchingBanner;
    /**
     * Set once the current banner data has been handed to a banner row, so rebinding the same row
     * does not hand it over (and log it) again.
     */
    private boolean isBannerBound = false;
    /**
     * View type of every row, rebuilt whenever the tiles or the banner data change.
     */
    private final List<Integer> rowTypes = new ArrayList<>();
    /**
     * Cached by rebuildRows so binding uses the same partner that decided whether the partner row
     * exists; it is non-null exactly when rowTypes holds TYPE_PARTNER.
     */
    private Partner brandedPartner;

    public DashboardAdapter(final Context context, final boolean isDemoCompany, final DashItemClickListener dashItemClickListener,
                            final OnSetupCompanyClicked onSetupCompanyClicked, final OnPartnerLayoutClicked onPartnerLayoutClicked,
                            final FragmentManager fragmentManager, final ActivityBase activity) {
        this.context = context;
        this.isDemoCompany = isDemoCompany;
        this.dashItemClickListener = dashItemClickListener;
        this.onSetupCompanyClicked = onSetupCompanyClicked;
        this.onPartnerLayoutClicked = onPartnerLayoutClicked;
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        // Rows are built before any data arrives, so for a demo company the list starts with just
        // the set-up prompt, plus a partner row when one is branded.
        rebuildRows();
    }

    /**
     * Shows exactly the given tiles, in the given order. A null list leaves no tiles.
     */
    public void setResult(final List<Dashboard> dashboards) {
        // The copy is taken before clearing, so passing a list that is this adapter's own list
        // does not leave it empty.
        final List<Dashboard> copy = dashboards == null ? new ArrayList<>() : new ArrayList<>(dashboards);
        this.dashboards.clear();
        this.dashboards.addAll(copy);
        // rowTypes is rebuilt before the notification, because getItemCount and getItemViewType
        // read it.
        rebuildRows();
        notifyDataSetChanged();
    }

    /**
     * New tile objects with the same titles and values, so the caller can change the values without
     * touching what is shown until it passes them back through setResult.
     */
    public List<Dashboard> getDashBoardListCopy() {
        // Only title and value are carried over into each new tile; any other fields of a tile are
        // left at their defaults in the copy.
        final List<Dashboard> copy = new ArrayList<>();
        for (Dashboard dashboard : dashboards) {
            final Dashboard tile = new Dashboard();
            tile.title = dashboard.title;
            tile.value = dashboard.value;
            copy.add(tile);
        }
        return copy;
    }

    /**
     * While banners are being fetched no banner row is shown; afterwards the row shows the footer
     * banners of the response, if it has any.
     */
    public void updateBannerData(final BannerResponseImpl bannerResponseImpl, final boolean isFetching) {
        this.bannerResponseImpl = bannerResponseImpl;
        this.isFetchingBanner = isFetching;
        // Clearing the flag lets the next bind of a banner row hand the new data to BannerUtil.
        this.isBannerBound = false;
        rebuildRows();
        notifyDataSetChanged();
    }

    private boolean showSetupCompany() {
        return isDemoCompany;
    }

    private Partner getBrandedPartner() {
        // With no current partner, or one without branding enabled, this returns null and no
        // partner row is added.
        final Partner partner = Partner.getCurrentPartner(context);
        return partner != null && partner.isBrandingEnabled() ? partner : null;
    }

    private boolean showBanner() {
        // No banner row while a fetch is running or before a response with banner data has been
        // stored.
        if (isFetchingBanner || bannerResponseImpl == null || bannerResponseImpl.bannerResponse == null) {
            return false;
        }
        // getBannerList splits the slot details into header and footer banners; only the footer
        // list (second) decides whether the row appears.
        final Pair<List<HeaderBanner>, List<FooterBanner>> banners =
                new BannerWithCampaignDetail().getBannerList(bannerResponseImpl.bannerResponse.getSlotDetails());
        return banners != null && Utils.isNotEmpty(banners.second);
    }

    /**
     * Rows in order: set-up prompt (demo company only), tiles, partner row, banner row. The stored
     * partner is read again here, so a change shows with the next data.
     */
    private void rebuildRows() {
        brandedPartner = getBrandedPartner();
        rowTypes.clear();
        // Example: a demo company with three tiles, a branded partner and footer banners gives
        // rowTypes [0, 1, 1, 1, 2, 3] and a count of 6; without the demo company it is [1, 1, 1,
        // 2, 3].
        if (showSetupCompany()) rowTypes.add(TYPE_SETUP_COMPANY);
        for (int i = 0; i < dashboards.size(); i++) rowTypes.add(TYPE_ITEM);
        if (brandedPartner != null) rowTypes.add(TYPE_PARTNER);
        if (showBanner()) rowTypes.add(TYPE_BANNER);
    }

    @Override
    public int getItemViewType(int position) {
        // position must be below rowTypes.size(), which RecyclerView keeps to because getItemCount
        // returns that size.
        return rowTypes.get(position);
    }

    @Override
    public int getItemCount() {
        return rowTypes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Set-up and partner rows inflate the same info layout; their bind methods set the text,
        // logo and click for each case.
        switch (viewType) {
            case TYPE_ITEM:
                return new DashboardViewHolder(inflater.inflate(R.layout.view_dashboard_item, parent, false));
            case TYPE_SETUP_COMPANY:
            case TYPE_PARTNER:
                return new InfoViewHolder(inflater.inflate(R.layout.view_dashboard_info_item, parent, false));
            case TYPE_BANNER:
                return new BannerViewHolder(inflater.inflate(R.layout.view_dashboard_banner_item, parent, false));
            default:
                // rowTypes only ever receives the four constants, so an unknown type here means
                // types were used outside this adapter's rows.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                // Tiles follow the optional set-up row, so for a demo company position 1 reads
                // tile 0; otherwise position and tile index are equal.
                final int index = showSetupCompany() ? position - 1 : position;
                ((DashboardViewHolder) holder).setItem(dashboards.get(index));
                break;
            case TYPE_SETUP_COMPANY:
                ((InfoViewHolder) holder).setSetupCompany();
                break;
            case TYPE_PARTNER:
                ((InfoViewHolder) holder).setPartner(brandedPartner);
                break;
            case TYPE_BANNER:
                ((BannerViewHolder) holder).setBanner();
                break;
            default:
                break;
        }
    }

    public interface DashItemClickListener {
        void onDashItemClickListener(Dashboard dashboard);
    }

    public interface OnSetupCompanyClicked {
        void onSetupCompanyClicked();
    }

    public interface OnPartnerLayoutClicked {
        void onPartnerLayoutClicked();
    }

    public class DashboardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dashboard_title)
        public TextView title;

        @BindView(R.id.dashboard_value)
        public CustomTextView value;

        public DashboardViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setItem(final Dashboard dashboard) {
            title.setText(dashboard.title);
            value.setAmountWithDecimalIfForced(dashboard.value);
            // The click hands over the tile object bound at this position; a null listener makes
            // taps do nothing.
            itemView.setOnClickListener(v -> {
                if (dashItemClickListener != null) {
                    dashItemClickListener.onDashItemClickListener(dashboard);
                }
            });
        }
    }

    public class InfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.info_logo)
        public ImageView logo;

        @BindView(R.id.info_title)
        public TextView title;

        @BindView(R.id.info_desc)
        public TextView desc;

        public InfoViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The logo is hidden and the description shown again because this holder may have been
         * recycled from a partner row that changed them.
         */
        private void setSetupCompany() {
            logo.setVisibility(View.GONE);
            title.setText("You are viewing a demo company");
            desc.setText("Set up your company to see your own business data here");
            desc.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(v -> {
                if (onSetupCompanyClicked != null) {
                    onSetupCompanyClicked.onSetupCompanyClicked();
                }
            });
        }

        /**
         * Every view's visibility is set in both branches, since this holder may have been
         * recycled from a set-up row.
         */
        private void setPartner(final Partner partner) {
            title.setText(partner.name);
            final String aboutDesc = partner.getPartnerAboutDesc();
            if (Utils.isNotEmpty(aboutDesc)) {
                desc.setText(aboutDesc);
                desc.setVisibility(View.VISIBLE);
            } else {
                desc.setVisibility(View.GONE);
            }
            final String logoUrl = partner.getPartnerLogoUrl();
            if (Utils.isNotEmpty(logoUrl)) {
                logo.setVisibility(View.VISIBLE);
                // The logo URL is passed to Glide as given, to be loaded into the row's logo view.
                Glide.with(context).load(logoUrl).into(logo);
            } else {
                logo.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(v -> {
                if (onPartnerLayoutClicked != null) {
                    onPartnerLayoutClicked.onPartnerLayoutClicked();
                }
            });
        }
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dashboard_footer_banner)
        public FooterBannerView footerBannerView;

        public BannerViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hands the row's banner view to BannerUtil together with the fragment's manager and host
         * activity, which fills it and wires its clicks.
         */
        private void setBanner() {
            // When the fragment manager has already saved its state nothing is handed over and the
            // flag stays false, so a later bind of the row tries again.
            if (isBannerBound || bannerResponseImpl == null || fragmentManager.isStateSaved()) {
                return;
            }
            // The row's banner view is stored on the response object, which BannerUtil receives
            // next together with the screen name as event info.
            bannerResponseImpl.footerBannerView = footerBannerView;
            final Map<String, Object> eventsMetaInfo = new HashMap<>();
            eventsMetaInfo.put("CurrentScreen", bannerResponseImpl.screen);
            BannerUtil.bannerResponseImpl(context, fragmentManager, bannerResponseImpl, activity, bannerResponseImpl.screen, eventsMetaInfo);
            // Set only after the handoff, so any of the early returns above leaves the next bind
            // free to try.
            isBannerBound = true;
        }
    }
}
