/*
 * Holds one subscription plan with national, international and international-basic price sets, and
 * picks the per-period rate to show for the current user. The international rate comes from
 * intlBasic when the user's country code is in basicCountries, and from intl otherwise. The total
 * multiplies the chosen rate by the plan's months.
 */
package in.elveza.pojo;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class PlanDetail {
  public static List<String> basicCountries = Arrays.asList("977", "880", "94", "975", "92", "95", "254");
  public String planId;
  public String productId;
  public String desc;
  public String status;
  public long startDate;
  public long endDate;
  public int months;
  public String nextPlanId;
  public PlanValue national;
  public PlanValue intl;
  public PlanValue intlBasic;
  public int minimumDeviceCount;
  public int maximumDeviceCount;

  public String planName;
  public int planLevel;
  public String featurePackId;
  public int bonusMonths;
  public String name;
  public String offerStr;

  public static double getInternationalPlanValue(final PlanDetail plan, final Context context) {
    double value;
    if (isIntlBasicUser(context)) {
      value = plan.intlBasic.offerRate > 0 ? plan.intlBasic.offerRate : plan.intlBasic.ratepmpd;
    } else {
      value = plan.intl.offerRate > 0 ? plan.intl.offerRate : plan.intl.ratepmpd;
    }
    return value;
  }

  public static double getNationalPlanValue(final PlanDetail plan) {
    // Returns offerRate if it is above zero, otherwise ratepmpd if it is above zero, otherwise
    // amount. For example, offerRate 0 and ratepmpd 12.5 give 12.5, and a plan with no national
    // prices gives 0.0.
    return plan.national == null ? 0.0 : plan.national.offerRate > 0 ? plan.national.offerRate
                                           : plan.national.ratepmpd > 0 ? plan.national.ratepmpd
                                                                                        : plan.national.amount;
  }

  /**
   * For example, a rate of 12.5 on a 6-month plan gives 75.0.
   */
  public static double getTotalAmount(double planValue, PlanDetail plan) {
    return planValue * plan.months;
  }

  public static boolean isIntlBasicUser(final Context context) {
    boolean intlBasicUser = false;
    final User user = User.getCurrentUser(context);
    if (user != null) {
      intlBasicUser = basicCountries.contains(user.countryCode);
    }
    return intlBasicUser;
  }
}
