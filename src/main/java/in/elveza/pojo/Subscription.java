/*
 * Holds one subscription record and moves it between three forms: an Android Parcel, a JSON string
 * written through a Jackson object mapper into LocalConfig, and a set of derived LocalConfig
 * summary values. Parcel reading and writing mirror each other and must keep the same field order.
 * The static put/get pairs store and load a subscription under a key built from a prefix and an
 * id, with separate prefixes for the current and the future subscription. setPlanAndTallyType
 * reads the list kept by SubscriptionCompanies and reduces it to plan names, license types, the
 * earliest start and the latest non-trial activation.
 */
package in.elveza.pojo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.JSONUtils;

import in.elveza.analytics.Analytics;
import in.elveza.utils.Utils;

import java.io.IOException;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Subscription implements Parcelable {

    public String subscriptionId;
    public String adminUserId;
    public String adminUserEmail;
    public String partnerCode;
    public String tallyLicense;
    public String tallyLicenseType;
    public long subscriptionDate, subscriptionExpiryDate;
    public List<String> companyIds;
    public String status, type;
    public boolean isInternational = false;
    public boolean isDemo = false, isFree = false;
    public List<ActivationDetail> activationDetails;
    public long activationDate;
    public int version = 0, currentPlanLevel;
    public String tallyLicenseEmail;
    public String currentPlanId, currentPlanName;
    public String productId;
    public String source;
    public Date createdAt;
    public boolean isExpiryUpdated;
    public int totalDeviceCount;
    public List<SubscriptionDetail> subscriptionDetailsList;
    /**
     * A nextSubscriptionExpiryDate above zero takes precedence over subscriptionExpiryDate when
     * setPlanAndTallyType stores the expiry.
     */
    public long nextSubscriptionDate, nextSubscriptionExpiryDate;
    public int nextSubscriptionDeviceCount;
    public String nextSubscriptionType;
    public String nextSubscriptionPlanId;
    public int nextSubscriptionPlanLevel;
    public List<String> allowedFeatures;

    /**
     * Types equal to this value, ignoring case, are left out of the latest-activation lookup in
     * setPlanAndTallyType.
     */
    public static final String SUBSCRIPTION_TYPE_TRIAL = "trial";

    public Subscription() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so adding or moving a read here without the matching write shifts every later value.
     */
    public Subscription(Parcel in) {
        subscriptionId = in.readString();
        adminUserId = in.readString();
        adminUserEmail = in.readString();
        partnerCode = in.readString();
        tallyLicense = in.readString();
        tallyLicenseType = in.readString();
        subscriptionDate = in.readLong();
        subscriptionExpiryDate = in.readLong();
        companyIds = in.createStringArrayList();
        status = in.readString();
        type = in.readString();
        // Booleans travel as single bytes, and any nonzero byte reads as true.
        isInternational = in.readByte() != 0;
        isDemo = in.readByte() != 0;
        activationDetails = in.createTypedArrayList(ActivationDetail.CREATOR);
        activationDate = in.readLong();
        isFree = in.readByte() != 0;
        version = in.readInt();
        tallyLicenseEmail = in.readString();
        currentPlanId = in.readString();
        currentPlanLevel = in.readInt();
        currentPlanName = in.readString();
        productId = in.readString();
        source = in.readString();
        isExpiryUpdated = in.readByte() != 0;
        totalDeviceCount = in.readInt();
        this.nextSubscriptionDate = in.readLong();
        this.nextSubscriptionExpiryDate = in.readLong();
        this.nextSubscriptionDeviceCount = in.readInt();
        this.nextSubscriptionType = in.readString();
        this.nextSubscriptionPlanId = in.readString();
        this.nextSubscriptionPlanLevel = in.readInt();
        subscriptionDetailsList = in.createTypedArrayList(SubscriptionDetail.CREATOR);
        allowedFeatures = in.createStringArrayList();
        // -1 stands for a null createdAt, matching the value written last in writeToParcel.
        long tmpCreatedAt = in.readLong();
        createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subscriptionId);
        dest.writeString(adminUserId);
        dest.writeString(adminUserEmail);
        dest.writeString(partnerCode);
        dest.writeString(tallyLicense);
        dest.writeString(tallyLicenseType);
        dest.writeLong(subscriptionDate);
        dest.writeLong(subscriptionExpiryDate);
        // A null list is written as such, and createStringArrayList gives back null for it.
        dest.writeStringList(companyIds);
        dest.writeString(status);
        dest.writeString(type);
        dest.writeByte((byte) (isInternational ? 1 : 0));
        dest.writeByte((byte) (isDemo ? 1 : 0));
        dest.writeTypedList(activationDetails);
        dest.writeLong(activationDate);
        dest.writeByte((byte) (isFree ? 1 : 0));
        dest.writeInt(version);
        dest.writeString(tallyLicenseEmail);
        dest.writeString(currentPlanId);
        dest.writeInt(currentPlanLevel);
        dest.writeString(currentPlanName);
        dest.writeString(productId);
        dest.writeString(source);
        dest.writeByte((byte)(isExpiryUpdated ? 1 : 0));
        dest.writeInt(totalDeviceCount);
        dest.writeLong(nextSubscriptionDate);
        dest.writeLong(nextSubscriptionExpiryDate);
        dest.writeInt(nextSubscriptionDeviceCount);
        dest.writeString(nextSubscriptionType);
        dest.writeString(nextSubscriptionPlanId);
        dest.writeInt(nextSubscriptionPlanLevel);
        dest.writeTypedList(subscriptionDetailsList);
        dest.writeStringList(allowedFeatures);
        dest.writeLong(createdAt != null ? createdAt.getTime() : -1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Subscription> CREATOR = new Creator<Subscription>() {
        @Override
        public Subscription createFromParcel(Parcel in) {
            return new Subscription(in);
        }

        @Override
        public Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };

    /**
     * Serializes the whole object with the shared object mapper and stores it under
     * "subscription_" plus subscriptionId, replacing any earlier copy with that id. On a
     * serialization failure the trace is printed and nothing is stored. subscription must be
     * non-null, because its id builds the key.
     */
    public static void put(final Context context, final Subscription subscription) {
        try {
            String json = JSONUtils.getObjectMapper().writeValueAsString(subscription);
            LocalConfig.putStringValue(context, "subscription_" + subscription.subscriptionId, json);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of put: returns null when subId fails Utils.isNotEmpty, when nothing is stored under
     * the key, or when the stored JSON cannot be parsed, in which case the exception goes to
     * Analytics.logException.
     */
    public static Subscription get(final Context context, final String subId) {
        if (Utils.isNotEmpty(subId)) {
            String json = LocalConfig.getStringValue(context, "subscription_" + subId);
            if (json != null) {
                try {
                    return JSONUtils.getObjectMapper().readValue(json, Subscription.class);
                } catch (IOException e) {
                    Analytics.logException(e);
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as get but under the "future_subscription_" prefix; a parse failure is only
     * printed, not sent to Analytics.
     */
    public static Subscription getFutureSubscriptionInConfig(final Context context, final String subId) {
        if (Utils.isNotEmpty(subId)) {
            String json = LocalConfig.getStringValue(context, "future_subscription_" + subId);
            if (json != null) {
                try {
                    return JSONUtils.getObjectMapper().readValue(json, Subscription.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Keyed by the subId argument rather than subscription.subscriptionId, so
     * getFutureSubscriptionInConfig finds the entry with that same subId whatever id the object
     * holds.
     */
    public static void putFutureSubscriptionInConfig(final Context context, final Subscription subscription, final String subId) {
        try {
            String json = JSONUtils.getObjectMapper().writeValueAsString(subscription);
            LocalConfig.putStringValue(context, "future_subscription_" + subId, json);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns an empty string, not null, when there is no current company.
     */
    public static String  getSubscriptionId(final Context context) {
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        return currCompany != null ? currCompany.realmGet$subscriptionId() : "";
    }
    /**
     * Runs only for a user with subscriptionVersion 2 or higher and a non-empty cached list;
     * otherwise no LocalConfig key is written. It walks each cached subscription once, tracking
     * two running values: the earliest start (createdAt when present, else subscriptionDate) and
     * the latest subscriptionDate among non-trial subscriptions.
     */
    public static void setPlanAndTallyType(final Context context) {
        User user = User.getCurrentUser(context);
        Set<String> planTypes = new HashSet<>();
        Set<String> tallyTypes = new HashSet<>();
        if (user != null && user.subscriptionVersion >= 2) {
            List<SubscriptionCompanies> userSubCompaniesList = SubscriptionCompanies.getUserSubscriptionCompaniesList(context);
            if (Utils.isNotEmpty(userSubCompaniesList)) {
                long firstSubscriptionDate = 0;    //The variable holds the activationDate/createdDate of first subscription.
                long latestSubActivationDate = 0;
                for (SubscriptionCompanies subCompanies : userSubCompaniesList) {
                    if (Utils.isNotEmpty(subCompanies.subscription)) {
                        Subscription subscription = subCompanies.subscription;
                        String currentPlanName = subscription.currentPlanName;
                        String tallyLicenseType = subscription.tallyLicenseType;
                        if (Utils.isNotEmpty(currentPlanName)) {
                            planTypes.add(currentPlanName);
                        }
                        if (Utils.isNotEmpty(tallyLicenseType)) {
                            tallyTypes.add(tallyLicenseType);
                        }
                        long currentSubActivationDate = subscription.subscriptionDate;
                        Date createdAt = subscription.createdAt;
                        long currentSubExpiryDate = subscription.nextSubscriptionExpiryDate > 0 ? subscription.nextSubscriptionExpiryDate :
                                subscription.subscriptionExpiryDate;
                        // Example: createdAt null with subscriptionDate 1000 starts at 1000, while
                        // createdAt 800 starts at 800 whatever its subscriptionDate, so trial_date
                        // ends at 800.
                        long subscriptionStart = createdAt != null ? createdAt.getTime() : currentSubActivationDate;

                        // Zero means no start seen yet; trial_date is rewritten each time a new
                        // minimum appears, so after the loop it holds the overall earliest start.
                        if (firstSubscriptionDate == 0 || subscriptionStart < firstSubscriptionDate) {
                            firstSubscriptionDate = subscriptionStart;
                            LocalConfig.putLongValue(context, "trial_date", firstSubscriptionDate);
                        }
                        String type = subscription.type;
                        // Entries with an empty or trial type skip this block, though their names,
                        // license types and start were already counted above.
                        if (Utils.isNotEmpty(type) && !SUBSCRIPTION_TYPE_TRIAL.equalsIgnoreCase(type)) {
                            // Date, type and expiry are written together, so they describe the
                            // same subscription: the one with the greatest subscriptionDate so
                            // far. The comparison is strict, so on a tie the first one seen is
                            // kept.
                            if (latestSubActivationDate == 0 || currentSubActivationDate > latestSubActivationDate) {
                                latestSubActivationDate = currentSubActivationDate;
                                LocalConfig.putLongValue(context, "subscription_date", latestSubActivationDate);
                                if (Utils.isNotEmpty(type)) {
                                    LocalConfig.putStringValue(context, "subcription_type", type);
                                }
                                LocalConfig.putLongValue(context, "subscription_expiry", currentSubExpiryDate);
                            }
                        }
                    }
                }
                // The sets are rebuilt on each call, so names from subscriptions no longer cached
                // drop out, and duplicate names collapse into one entry.
                LocalConfig.putStringSetValue(context, "plan_type", planTypes);
                LocalConfig.putStringSetValue(context, "tally_type", tallyTypes);
            }
        }
    }
}
