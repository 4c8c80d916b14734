/*
 * Describes one device registration. It is saved to local config as JSON through the shared
 * Jackson mapper and passed between Android components as a Parcelable. One copy is kept under the
 * key "registration", and further copies are kept under "registration_" plus a subscription id.
 * The read methods return null when nothing is stored or parsing fails. getDeviceIdsList walks the
 * user's subscription companies to gather device ids from these stored copies, and
 * LastAccessedComparator orders registrations by lastAccessed.
 */
package in.elveza.pojo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.JSONUtils;

import in.elveza.utils.Utils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Jackson skips a "stability" property when reading and when writing, so stored JSON that carries
 * it still parses.
 */
@JsonIgnoreProperties(value = {"stability"})
public class Registration implements Parcelable{
    public String userId;
    // Fields marked NON_NULL are left out of the JSON when null, while unmarked fields are written
    // out as null.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String deviceId;
    public String subscriptionId;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String gcmToken;
    public String instanceId;
    public String email;
    // New instances default to the production domain. JSON or a parcel overwrites it, and a parcel
    // holding a null domain leaves it null.
    public String domain = DOMAIN_PROD;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String approver;
    public String manufacturer, model, os;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String status;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String identifier;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Long lastAccessed;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public List<VersionUpdate> versions;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer objectVersion;
    private static final String DOMAIN_PROD = "PROD";
    private static final String DOMAIN_TEST = "TEST";

    public Registration() {
    }

    // Returns null when the key is missing or the JSON fails to parse; parse errors are only
    // printed.
    public static Registration getRegistrationFromConfig(final Context context) {
        Registration registration = null;
        String json = LocalConfig.getStringValue(context, "registration");
        if(json != null) {
            try {
                registration = JSONUtils.getObjectMapper().readValue(json, Registration.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return registration;
    }

    // Overwrites the single global copy. If serialization throws, the stored value is left as it
    // was.
    public static void putRegistrationInConfig(final Context context, final Registration registration) {
        String json;
        try {
            json = JSONUtils.getObjectMapper().writeValueAsString(registration);
            LocalConfig.putStringValue(context, "registration", json);

        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    // An empty or null subscriptionId returns null without reading config. Otherwise subscription
    // "S1" is read from the key "registration_S1".
    public static Registration getRegistrationFromConfigInSubscription(final Context context, final String subscriptionId) {
        Registration registration = null;
        if(Utils.isNotEmpty(subscriptionId)) {
            String json = LocalConfig.getStringValue(context, "registration_" + subscriptionId);
            if(json != null) {
                try {
                    registration = JSONUtils.getObjectMapper().readValue(json, Registration.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return registration;
    }

    // Stores under a key built from the registration's own subscriptionId, so it pairs with
    // getRegistrationFromConfigInSubscription for that id. A null registration is ignored.
    public static void putRegistrationInConfigInSubscription(final Context context, final Registration registration) {
        if(registration != null) {
            String json;
            try {
                json = JSONUtils.getObjectMapper().writeValueAsString(registration);
                LocalConfig.putStringValue(context,"registration_" + registration.subscriptionId, json);
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Field order here must match the Parcel constructor exactly, because fields are read back by
    // position. A new field has to be added at the same point in both.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(deviceId);
        dest.writeString(subscriptionId);
        dest.writeString(instanceId);
        dest.writeString(gcmToken);
        dest.writeString(email);
        dest.writeString(domain);
        dest.writeString(manufacturer);
        dest.writeString(model);
        dest.writeString(os);
        dest.writeString(identifier);
        dest.writeTypedList(versions);
        dest.writeString(status);
        // writeValue keeps the boxed Long and Integer nullable, which writeLong or writeInt would
        // not.
        dest.writeValue(lastAccessed);
        dest.writeValue(objectVersion);
        dest.writeString(approver);
    }

    public Registration(Parcel in){
        this.userId = in.readString();
        this.deviceId = in.readString();
        this.subscriptionId = in.readString();
        this.instanceId = in.readString();
        this.gcmToken = in.readString();
        this.email = in.readString();
        this.domain = in.readString();
        this.manufacturer = in.readString();
        this.model = in.readString();
        this.os = in.readString();
        this.identifier = in.readString();
        // Versions are rebuilt with VersionUpdate.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        this.versions = in.createTypedArrayList(VersionUpdate.CREATOR);
        this.status = in.readString();
        this.lastAccessed = (Long) in.readValue(Long.class.getClassLoader());
        this.objectVersion = (Integer) in.readValue(Integer.class.getClassLoader());
        this. approver = in.readString();
    }

    public static final Creator<Registration> CREATOR = new Creator<Registration>() {
        @Override
        public Registration createFromParcel(Parcel source) {
            return new Registration(source);
        }

        @Override
        public Registration[] newArray(int size) {
            return new Registration[size];
        }
    };

    // In ascending order, null registrations sort first, then registrations whose lastAccessed is
    // null. Descending swaps the arguments, so the newest come first and nulls come last.
    public static class LastAccessedComparator implements Comparator<Registration>, Serializable {
        private final boolean isDescending;
        public LastAccessedComparator(boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(Registration e1, Registration e2) {
            // Example: with lastAccessed 5 and 9, ascending gives Long.compare(5, 9) = -1.
            // Descending compares 9 with 5 and returns 1.
            if (isDescending) { // Interchange objects we are comparing based on order
                Registration temp = e2; e2 = e1; e1 = temp;
            }
            if ((e1 == null) && (e2 == null)) return 0;
            if (e1 == null) return -1;
            if (e2 == null) return  1;
            Long lastAccessedOne = e1.lastAccessed;
            Long lastAccessedTwo = e2.lastAccessed;
            if (lastAccessedOne == null && lastAccessedTwo == null) return 0;
            if (lastAccessedOne == null) return - 1;
            if (lastAccessedTwo == null) return 1;
            return Long.compare(lastAccessedOne, lastAccessedTwo);
        }
    }

    // Collects the device id from each subscription's stored registration, then appends the global
    // registration's id last. Duplicates are kept, and the list is empty, never null, when nothing
    // matches.
    public static List<String> getDeviceIdsList(final Context context) {
        List<String> deviceIds = new ArrayList<>();
        List<SubscriptionCompanies> companies = SubscriptionCompanies.getUserSubscriptionCompaniesList(context);
        if(Utils.isNotEmpty(companies)) {
            for(SubscriptionCompanies SC : companies) {
                // Companies without a subscription or subscription id are skipped, as are stored
                // registrations that lack a deviceId.
                if(SC.subscription != null && Utils.isNotEmpty(SC.subscription.subscriptionId)) {
                    Registration registration = Registration.getRegistrationFromConfigInSubscription(context, SC.subscription.subscriptionId);
                    if(registration != null && Utils.isNotEmpty(registration.deviceId)) {
                        deviceIds.add(registration.deviceId);
                    }
                }
            }
        }

        Registration registration = Registration.getRegistrationFromConfig(context);
        if(registration != null && Utils.isNotEmpty(registration.deviceId)) {
            deviceIds.add(registration.deviceId);
        }
        return deviceIds;
    }
}
