// Stand-in for so.plotline.insights.Models.Campaign (Plotline SDK, vendor repository; not served): what studies and
// flows share: their id, their kind ("STUDY" or "FLOW") and the conditions a user must meet, checked off the main
// thread by CampaignEligibilityTask.
package so.plotline.insights.Models;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import so.plotline.insights.Database.CampaignEligibilityTask;
import so.plotline.insights.Database.EligibilityListener;

public class Campaign {
    public String id;
    public String campaignType;
    public List<Condition> conditions = new ArrayList<>();

    /** Checks campaigns against the stored events and attributes; listener hears the eligible ones. */
    public static void filterEligible(List<Campaign> campaigns, EligibilityListener listener) {
        new CampaignEligibilityTask(campaigns, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static void checkEligibility(List<? extends Campaign> campaigns, EligibilityListener listener) {
        filterEligible(new ArrayList<Campaign>(campaigns), listener);
    }
}
