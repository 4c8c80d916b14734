/*
 * Holds subscriptions split into paid, trial and inactive lists, together with a list of coupon
 * items.
 */
package in.elveza.pojo;

import java.util.List;

public class SubscriptionPlanDetail {
    public List<Subscription> paidSubscriptions;

    public List<Subscription> trialSubscriptions;

    public List<Subscription> inactiveSubscriptions;

    public List<CouponsItem> coupons;
}
