// Stand-in for so.plotline.insights.Database.EligibilityListener (Plotline SDK, vendor repository; not served): hears
// which campaigns passed their conditions. CampaignEligibilityTask reports through onEligibilityChecked, which hands
// the list to onEligible.
package so.plotline.insights.Database;

import java.util.List;

import so.plotline.insights.Models.Campaign;

public interface EligibilityListener {
    void onEligible(List<Campaign> eligibleCampaigns);

    default void onEligibilityChecked(List<Campaign> eligibleCampaigns) {
        onEligible(eligibleCampaigns);
    }
}
