/*
 * Each test puts its banners on the stub server before signing in and opening the dashboard, so
 * they are there for the dashboard's banner request. It then waits on the texts shown and checks
 * the intents that taps start. One server per class, from PhoneHost.serve, is shared by all three
 * tests.
 */
package in.ralmelor;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.shown;
import static in.elveza.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import in.elveza.R;
import in.elveza.host.PhoneHost;
import in.elveza.stubserver.StubServer;
import in.elveza.testing.Screens;
import in.elveza.testing.SyncedCompany;
import in.ralmelor.ui.footerBanner.VideoBannerFullScreenViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The in.ralmelor banner UI where the app uses it: the dashboard (MainFragment, through BannerUtil) shows the
 * server's header banner in HeaderBannerView and its footer banner in FooterBannerView; the header's call to action
 * opens the browser, and a closed header stays closed when the dashboard comes back (from the cached response); a
 * video footer banner (YoutubeFragment) shows its title and a tap opens VideoBannerFullScreenViewActivity with its key.
 */
@RunWith(RobolectricTestRunner.class)
public class BannersTest {
    private static StubServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = PhoneHost.serve();
    }

    private static ObjectNode banner(String json) throws Exception {
        // The JSON is written with single quotes to spare Java escapes; every ' becomes a double
        // quote before parsing, so banner text here cannot hold an apostrophe.
        return (ObjectNode) new ObjectMapper().readTree(json.replace('\'', '"'));
    }

    @Test
    public void theDashboardShowsTheServersBannersAndTheHeaderOpensItsLink() throws Exception {
        // Dismissible header whose Web call to action carries the url that the tap below must
        // open.
        server.addBanner("dashboard", "header", banner("{'bannerId':'h1','title':'Year-end closing','contentType':'Text',"
                + "'content':{'type':'text','value':'Close your books before 31 March'},'dismissible':true,"
                + "'callToAction':{'type':'Web','url':'https://vendor.example/year-end'}}"));
        server.addBanner("dashboard", "footer", banner("{'bannerId':'f1','title':'How to connect Tally','contentType':'Text',"
                + "'content':{'type':'text','value':'A two-minute guide'}}"));
        SyncedCompany.open();
        Activity main = Screens.mainScreen();
        // Waits for the footer's text and the 36,700 figure together, so the assertions run only
        // once the banner answer and the synced day book's figures are both on screen.
        SyncedCompany.settleUntil(() -> shown(main).contains("A two-minute guide") && shown(main).contains("36,700"), "the banners and the tiles");
        assertShows(main, "Year-end closing", "Close your books before 31 March", "How to connect Tally", "A two-minute guide",
                "Sales", "36,700");

        // Drops activities started before this point, so getNextStartedActivity returns the one
        // the tap starts.
        shadowOf(main).clearNextStartedActivities();
        tap(main, "Close your books before 31 March");
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://vendor.example/year-end", browser.getDataString());

        // Closes the header, then leaves for reports and comes back, so the dashboard is built
        // again from what the app kept.
        Screens.reach(main.findViewById(R.id.img_btn_close)).performClick();
        main.findViewById(R.id.item_reports).performClick();
        PhoneHost.Phone.settle();
        main.findViewById(R.id.item_dashboard).performClick();
        PhoneHost.Phone.settle();
        // Waits on the figure rather than on a banner, since the header is expected to stay
        // missing.
        SyncedCompany.settleUntil(() -> shown(main).contains("36,700"), "the dashboard's tiles again");
        assertFalse(shown(main).contains("Year-end closing"));
        assertShows(main, "How to connect Tally", "Sales", "36,700");
    }

    @Test
    public void aVideoFooterBannerOpensTheFullScreenPlayerWithItsKey() throws Exception {
        // contentType Video sends the footer to the video view; its content value is the second
        // line shown, and the tap goes on the title.
        server.addBanner("dashboard", "footer", banner("{'bannerId':'v1','title':'Watch: connect Tally','contentType':'Video',"
                + "'content':{'type':'text','value':'In two minutes'},'video':{'url':'https://www.youtube.com/watch?v=tc1'}}"));
        SyncedCompany.open();
        Activity main = Screens.mainScreen();
        SyncedCompany.settleUntil(() -> shown(main).contains("In two minutes"), "the video banner");
        assertShows(main, "Watch: connect Tally", "In two minutes");

        shadowOf(main).clearNextStartedActivities();
        tap(main, "Watch: connect Tally");
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoBannerFullScreenViewActivity.class.getName(), video.getComponent().getClassName());
        // The extra named video_id carries the whole watch URL from the banner's JSON, not only
        // its v parameter.
        assertEquals("https://www.youtube.com/watch?v=tc1", video.getStringExtra("video_id"));
        // Opening the started intent shows that the player accepts this extra and does not finish
        // itself at once.
        assertFalse(open(video).isFinishing());
    }

    @Test
    public void aHorizontalListFooterBannerShowsItsPoints() throws Exception {
        // A list content with horizontal alignment; each item's value must appear as its own text
        // beside the title.
        server.addBanner("dashboard", "footer", banner("{'bannerId':'f2','title':'Why connect Tally','contentType':'Text',"
                + "'content':{'type':'list','alignment':'horizontal','items':[{'value':'Live sales'},{'value':'Daily backup'}]}}"));
        SyncedCompany.open();
        Activity main = Screens.mainScreen();
        SyncedCompany.settleUntil(() -> shown(main).contains("Live sales"), "the list banner");
        assertShows(main, "Why connect Tally", "Live sales", "Daily backup");
    }
}
