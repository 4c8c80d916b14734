/*
 * Maps each financial-year label, read from string resources, to a number from 1 to 12. It fills
 * one shared static map on first use and returns that same map afterwards.
 */
package in.elveza.pojo.realm;

import android.content.Context;

import in.elveza.R;

import java.util.HashMap;
import java.util.Map;

public class FinancialYearSetting {
    public static Map<String, Integer> financialYears = new HashMap<>();

    public static Map<String, Integer> getFinancialYears(final Context context) {
        // Filled only while empty, so the labels stay in the language of the first Context passed.
        // If two resources resolve to the same text, put overwrites and fewer than 12 entries
        // remain.
        if (financialYears.isEmpty()) {
            // For example, the april_march label maps to 4 and january_december to 1.
            financialYears.put(context.getResources().getString(R.string.april_march), 4);
            financialYears.put(context.getResources().getString(R.string.january_december), 1);
            financialYears.put(context.getResources().getString(R.string.february_january), 2);
            financialYears.put(context.getResources().getString(R.string.march_february), 3);
            financialYears.put(context.getResources().getString(R.string.may_april), 5);
            financialYears.put(context.getResources().getString(R.string.june_may), 6);
            financialYears.put(context.getResources().getString(R.string.july_june), 7);
            financialYears.put(context.getResources().getString(R.string.august_july), 8);
            financialYears.put(context.getResources().getString(R.string.september_august), 9);
            financialYears.put(context.getResources().getString(R.string.october_september), 10);
            financialYears.put(context.getResources().getString(R.string.november_october), 11);
            financialYears.put(context.getResources().getString(R.string.december_november), 12);
        }
        return financialYears;
    }
}
