/*
 * Pairs one subscription with its companies and keeps the user's whole list cached as JSON in
 * LocalConfig, where the other static helpers read it. setUserSubscriptionCompaniesList writes the
 * list under one key and also writes each subscription under its own "subscription_" key, the key
 * Subscription.get reads, so both views are refreshed by the same save. isUserPaid and
 * getNoOfDaysForFirstSubscription reload the list on each call and scan it for non-trial
 * subscriptions. The Parcel form nests the subscription as a Parcelable.
 */
package in.elveza.pojo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.JSONUtils;

import in.elveza.utils.Utils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SubscriptionCompanies implements Parcelable {

    public Subscription subscription;
    public List<CompanyObject> companies;
    public long expiry;

    public SubscriptionCompanies() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(subscription, flags);
        dest.writeTypedList(companies);
        dest.writeLong(expiry);
    }

    /**
     * Reads in the order writeToParcel writes: subscription, companies, expiry. The class loader
     * lets readParcelable find the Subscription CREATOR.
     */
    public SubscriptionCompanies(Parcel in) {
        subscription = in.readParcelable(Subscription.class.getClassLoader());
        companies = in.createTypedArrayList(CompanyObject.CREATOR);
        expiry = in.readLong();
    }

    public static final Parcelable.Creator<SubscriptionCompanies> CREATOR = new Parcelable.Creator<SubscriptionCompanies>() {
        @Override
        public SubscriptionCompanies createFromParcel(Parcel source) {
            return new SubscriptionCompanies(source);
        }

        @Override
        public SubscriptionCompanies[] newArray(int size) {
            return new SubscriptionCompanies[size];
        }
    };

    /**
     * The list is stored first; if that serialization fails, the per-subscription loop is skipped
     * and nothing is stored. A failure for one subscription is printed and the loop moves on to
     * the next.
     */
    public static void setUserSubscriptionCompaniesList(final Context context, final List<SubscriptionCompanies> subCompaniesList) {

        try {
            LocalConfig.putStringValue(context, "user_subscription_company_list", JSONUtils.getObjectMapper().writeValueAsString(subCompaniesList));
            if (Utils.isNotEmpty(subCompaniesList)) {
                for (SubscriptionCompanies subComp : subCompaniesList) {
                    try {
                        String json =  JSONUtils.getObjectMapper().writeValueAsString(subComp.subscription);
                        LocalConfig.putStringValue(context, "subscription_" + subComp.subscription.subscriptionId, json);
                    } catch (JsonProcessingException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Never returns null: a missing key or unreadable JSON gives a new empty list. The collection
     * type makes Jackson build SubscriptionCompanies elements rather than maps.
     */
    public static List<SubscriptionCompanies> getUserSubscriptionCompaniesList(final Context context) {
        String json = LocalConfig.getStringValue(context, "user_subscription_company_list");
        if (json != null) {
            try {
                return JSONUtils.getObjectMapper().readValue(json, JSONUtils.getObjectMapper().getTypeFactory().constructCollectionType(List.class, SubscriptionCompanies.class));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * True as soon as one entry has a non-empty type other than the trial value, matched exactly
     * and case-sensitively; false for an empty list.
     */
    public static boolean isUserPaid(final Context context) {
        List<SubscriptionCompanies> userSubCompaniesList = getUserSubscriptionCompaniesList(context);
        if (Utils.isNotEmpty(userSubCompaniesList)) {
            for (SubscriptionCompanies subCompanies : userSubCompaniesList) {
                Subscription subscription = subCompanies.subscription;
                if (Utils.isNotEmpty(subscription) && Utils.isNotEmpty(subscription.type) && !Subscription.SUBSCRIPTION_TYPE_TRIAL.equals(subscription.type)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns whole days since the earliest activationDate among non-trial subscriptions, or 0 if
     * none has a positive date.
     */
    public static int getNoOfDaysForFirstSubscription(final Context context) {
        List<SubscriptionCompanies> userSubCompaniesList = getUserSubscriptionCompaniesList(context);
        if (Utils.isNotEmpty(userSubCompaniesList)) {
            long firstSubscriptionDate = 0;
            for (SubscriptionCompanies subCompanies : userSubCompaniesList) {
                Subscription subscription = subCompanies.subscription;
                if (Utils.isNotEmpty(subscription) && Utils.isNotEmpty(subscription.type) && !Subscription.SUBSCRIPTION_TYPE_TRIAL.equals(subscription.type)) {
                    // Zero means unset: min(0, x) keeps 0 and the next check replaces it with x.
                    // Example: dates 5000 then 3000 give 5000 after the first entry and min(5000,
                    // 3000) = 3000 after the second.
                    firstSubscriptionDate = Math.min(firstSubscriptionDate, subscription.activationDate);
                    if (firstSubscriptionDate == 0) {
                        firstSubscriptionDate = subscription.activationDate;
                    }
                }
            }
            if (firstSubscriptionDate > 0) {
                // toDays truncates, so 47 hours after the first date counts as 1 day.
                return (int)TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()-firstSubscriptionDate);
            }
        }
        return 0;
    }

    /**
     * Orders by subscription.tallyLicense in natural String order; a null wrapper, null
     * subscription or null license is treated as null and sorts first.
     */
    public static class TallyLicenseComparator implements Comparator<SubscriptionCompanies>, Serializable {
        @Override
        public int compare(SubscriptionCompanies o1, SubscriptionCompanies o2) {
            String tallyLicense1 = getTallyLicence(o1);
            String tallyLicence2 = getTallyLicence(o2);
            if (tallyLicense1 == null && tallyLicence2 == null) {
                return 0;
            }
            if (tallyLicense1 == null) {
                return -1;
            }
            if (tallyLicence2 == null) {
                return 1;
            }
            return tallyLicense1.compareTo(tallyLicence2);
        }

        private String getTallyLicence(final SubscriptionCompanies companies) {
            if (companies != null) {
                Subscription subscription = companies.subscription;
                if (subscription != null) {
                    return subscription.tallyLicense;
                }
            }
            return null;
        }
    }
}
