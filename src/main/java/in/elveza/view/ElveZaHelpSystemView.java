/*
 * Puts a floating help menu on a screen: a video button that opens a tutorial video and a help
 * button that opens ContactUsActivity, plus a reports sub-menu shown only when an XML attribute
 * asks for it. Callers configure it with setVideoId and setAnalyticsFor, whose values onClick
 * later reads to log an analytics event and build the intent. The view is its own click listener
 * for every button it wires up.
 */
package in.elveza.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.youtube.player.YouTubeIntents;

import in.elveza.R;
import in.elveza.activity.ContactUsActivity;
import in.elveza.analytics.Analytics;
import in.elveza.utils.Utils;

import java.util.HashMap;

public class ElveZaHelpSystemView extends RelativeLayout implements View.OnClickListener {
    public static String CASH_BANK_BALANCE_VIDEO_ID = "7YIoaa_7cm4";

    public static String DASHBOARD_VIDEO_ID = "i_d5ggZTE-g";
    public static String INACTIVE_ITEMS_VIDEO_ID = "2KsZqNfifSM";
    public static String LEDGER_REPORT_VIDEO_ID = "RSYBY08bWkE";
    public static String PROFIT_AND_LOSS_VIDEO_ID = "Lwp5WhDYyB0";
    public static String RECEIVABLE_VIDEO_ID = "Vm3op6tBRD0";
    public static String EXPENSES_REPORT_VIDEO_ID = "K_4SD0s0QV4";
    public static String RECEIPT_VIDEO_ID = "-WVUXMGEJXg";
    public static String SALES_ORDER_VIDEO_ID = "hqV2gJFr-7Q";
    public static String SALES_VIDEO_ID = "yAN2keMgkIY";
    public static String TOP_REPORT_VIDEO_ID = "spQucNzSUjs";
    public static String PURCHASE_VIDEO_ID = "t8TwYkjBko0";

    @BindView(R.id.unified_help_menu_fab)
    public FloatingActionMenu unifiedHelpMenu;

    @BindView(R.id.video_button)
    public FloatingActionButton videoButton;

    @BindView(R.id.help_search_button)
    public FloatingActionButton helpSearchButton;

    @BindView(R.id.reports_menu)
    public FloatingActionMenu reportsMenu;

    @BindView(R.id.sales_order_button)
    public FloatingActionButton salesOrderButton;

    @BindView(R.id.purchase_order_button)
    public FloatingActionButton purchaseOrderButton;

    @BindView(R.id.quotation_button)
    public FloatingActionButton quotationButton;

    @BindView(R.id.receipt_button)
    public FloatingActionButton receiptButton;

    private Context context;

    /**
     * Event attributes for analytics; empty until setAnalyticsFor runs, and while empty no
     * analytics event is logged on click.
     */
    private final HashMap<String, Object> analyticsAttributes = new HashMap<>();

    /**
     * Last non-empty video id; an empty id passed later hides the button but leaves this value in
     * place.
     */
    private String videoId;

    private String analyticsType;

    private String analyticsGroupBy;

    private String analyticsPath;

    public ElveZaHelpSystemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public ElveZaHelpSystemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    /**
     * Reads one attribute; the reports menu is made visible only for the text yes in any letter
     * case, and any other value leaves its layout visibility untouched.
     */
    private void parseAttributes(final Context context, final AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElveZaHelpSystemView, 0, 0);

        int indexCount = typedArray.getIndexCount();
        for (int index = 0; index < indexCount; ++index) {
            int attr = typedArray.getIndex(index);

            // attribute indexes within the ElveZaHelpSystemView styleable
            switch (attr) {
                case 0:
                    if ((typedArray.getString(attr)) != null && ("yes".equalsIgnoreCase(typedArray.getString(attr)))) {
                        reportsMenu.setVisibility(VISIBLE);
                    }
                    break;
            }
        }

        typedArray.recycle();
    }

    private void setup(final Context context, final AttributeSet attrs) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View helpSystemView = inflater.inflate(R.layout.view_biz_analyst_help_system, this);
        // Binding must come before wiring the listeners and before parseAttributes, since both use
        // the bound buttons.
        ButterKnife.bind(this, helpSystemView);

        // Touching outside the menu closes it.
        unifiedHelpMenu.setClosedOnTouchOutside(true);
        unifiedHelpMenu.setIconAnimated(false);

        videoButton.setOnClickListener(this);
        helpSearchButton.setOnClickListener(this);

        reportsMenu.setClosedOnTouchOutside(true);

        salesOrderButton.setOnClickListener(this);
        purchaseOrderButton.setOnClickListener(this);
        quotationButton.setOnClickListener(this);
        receiptButton.setOnClickListener(this);

        // Attributes are applied last, after every view is bound and wired.
        if (attrs != null) {
            parseAttributes(context, attrs);
        }
    }

    public void setVideoId(String videoId) {
        if (Utils.isNotEmpty(videoId)) {
            this.videoId = videoId;
            videoButton.setVisibility(VISIBLE);
        } else {
            videoButton.setVisibility(GONE);
        }
    }

    /**
     * Replaces the previous attributes, turning blanks into defaults; for example
     * setAnalyticsFor("", "Month", "") stores Type "", GroupBy "Month" and Path "Dashboard".
     */
    public void setAnalyticsFor(String type, String groupBy, String path) {
        analyticsAttributes.clear();
        analyticsType = Utils.isNotEmpty(type) ? type : "";
        analyticsGroupBy = Utils.isNotEmpty(groupBy) ? groupBy : "";
        analyticsPath = Utils.isNotEmpty(path) ? path : "Dashboard";
        analyticsAttributes.put("Type", analyticsType);
        analyticsAttributes.put("GroupBy", analyticsGroupBy);
        analyticsAttributes.put("Path", analyticsPath);
    }


    @Override
    public void onClick(View view) {
        // Stays null unless a case builds an intent, and then nothing is started.
        Intent intent = null;
        if (view != null) {
            // The help menu is closed first, for every clicked view.
            unifiedHelpMenu.close(false);
            Context context = getContext();
            if (context != null)
                switch (view.getId()) {
                    case R.id.video_button:
                        // Logs only after setAnalyticsFor has filled the attributes.
                        if (!analyticsAttributes.isEmpty()) {
                            Analytics.logEvent("HelpTutorial", analyticsAttributes);
                        }
                        if (Utils.isNotEmpty(videoId)) {
                            // Prefers the YouTube app when it can play the video; otherwise
                            // formats the watch link string with the id and opens it with
                            // ACTION_VIEW.
                            if (YouTubeIntents.canResolvePlayVideoIntent(context)) {
                                intent = YouTubeIntents.createPlayVideoIntentWithOptions(context, videoId, true, false);
                            } else {
                                Uri uri = Uri.parse(String.format(context.getResources().getString(R.string.link_youtube_watch), videoId));
                                intent = new Intent(Intent.ACTION_VIEW, uri);
                            }
                        } else {
                            // With no video id a toast is shown and intent stays null.
                            Toast.makeText(context, "Sorry, no video available", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.help_search_button:
                        if (!analyticsAttributes.isEmpty()) {
                            Analytics.logEvent("HelpSeek", analyticsAttributes);
                        }
                        intent = new Intent(context, ContactUsActivity.class);
                        // Sends analyticsPath as the referral screen; before setAnalyticsFor has
                        // run it is null, so HelpSeek is sent instead.
                        intent.putExtra("ReferralScreen", Utils.isNotEmpty(analyticsPath) ? analyticsPath : "HelpSeek");
                        break;
                }
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }
}
