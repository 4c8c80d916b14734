/*
 * Models the signed-in user and the company users cached on the device. The current user is stored
 * as Jackson JSON under the local config key "user" by putCurrentUser and read back by
 * getCurrentUser; company user lists are stored with Gson under the company object id.
 * putCurrentUser also sets or removes the AB experiment user id, so identity there follows the
 * stored user. Static helpers look up users in the cached list and derive a role label for the
 * current company from the subscription admin email and the admin permission.
 */
package in.elveza.pojo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.JSONUtils;

import in.elveza.abexperiment.AbExperimentClient;
import in.elveza.pojo.realm.Feature;
import in.elveza.utils.Utils;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

// User Model
@JsonIgnoreProperties("stability")
public class User implements Parcelable {

    /**
     * Jackson uses this constructor when it reads the stored JSON in getCurrentUser.
     */
    public User() {
    }

    public String id;
    public String email;
    public String password;
    public String userName;
    public String phone;
    public String isVerified;
    public String isSignedIn;
    public String countryCode;
    public String country;
    public String ipAddress;
    /**
     * NON_NULL fields are left out of Jackson output when null, so the JSON written by
     * putCurrentUser omits unset optional values.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Date createdAt;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Boolean isTallyUser;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String tallyType;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String utmSource;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String utmMedium;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String utmTerm;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String utmContent;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String utmCampaign;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String partnerCode;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String referralKeyword;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public UserToken userToken;
    public List<Feature> featureList;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String source;
    public int subscriptionVersion = 0;
    public String referralCode;
    public String referenceCode;
    public boolean referenceUsed;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String lineOfBusiness;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String companySize;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String companyRole;
    public String languagePreference;
    public String profilePhotoUrl;
    public DeviceAdDetail deviceAdDetail;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String version;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String os;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Boolean isWhatsAppSubscribed; // if user is subscribed for whatsapp messages
    public String leadSource;
    public long signupDate;

    /**
     * Returns null when no "user" string is stored or when Jackson fails to parse it; the parse
     * error is only printed, not rethrown, so callers must handle null.
     */
    public static User getCurrentUser(Context context) {
        User user = null;
        String userGetString = LocalConfig.getStringValue(context, "user");
        if (userGetString != null) {
            try {
                user = JSONUtils.getObjectMapper().readValue(userGetString, User.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return user;
    }

    /**
     * Serializes with Jackson, stores the result under "user", then updates the AB experiment user
     * id. If serialization throws, neither step happens. A null user is written as the JSON null,
     * which getCurrentUser reads back as null, and it clears the AB user id.
     */
    public static void putCurrentUser(Context context, User user) {
        try {
            String userPutString = JSONUtils.getObjectMapper().writeValueAsString(user);
            LocalConfig.putStringValue(context, "user", userPutString);
            setUserIdForAbExperiment(user);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the AB experiment client in step with the stored user: it sets the user's id, or
     * removes the id when user is null.
     */
    private static void setUserIdForAbExperiment(User user) {
        if (user != null) {
            AbExperimentClient.getInstance().setUserId(user.id);
        } else {
            AbExperimentClient.getInstance().removeUserId();
        }
    }

    @JsonIgnore
    public boolean isPartner() {
        // True only for a non-blank partner code that matches none of the listed codes, compared
        // without regard to case. For example, "adword" gives false, but "ADWORD " with a trailing
        // space gives true, because only the blank check trims.
        return partnerCode != null
                && !partnerCode.trim().isEmpty()
                && !"ADWORD".equalsIgnoreCase(partnerCode)
                && !"SVEINS".equalsIgnoreCase(partnerCode)
                && !"123456".equalsIgnoreCase(partnerCode)
                && !"OUTSRC".equalsIgnoreCase(partnerCode)
                && !"ABC909".equalsIgnoreCase(partnerCode)
                && !"NO PARTNER ADDED".equalsIgnoreCase(partnerCode)
                && !"WEBSITE-LEADS".equalsIgnoreCase(partnerCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.email);
        dest.writeString(this.password);
        dest.writeString(this.userName);
        dest.writeString(this.phone);
        dest.writeString(this.isVerified);
        dest.writeString(this.isSignedIn);
        dest.writeString(this.countryCode);
        dest.writeString(this.country);
        dest.writeString(this.ipAddress);
        // -1 marks a null createdAt, and the parcel constructor turns -1 back into null.
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        // writeValue is used for the Boolean wrappers so that a null survives the round trip;
        // readValue restores it.
        dest.writeValue(this.isTallyUser);
        dest.writeString(this.utmSource);
        dest.writeString(this.utmMedium);
        dest.writeString(this.utmTerm);
        dest.writeString(this.utmContent);
        dest.writeString(this.utmCampaign);
        dest.writeString(this.partnerCode);
        dest.writeString(this.referralKeyword);
        dest.writeParcelable(this.userToken, flags);
        // A null list is written as length -1, and createTypedArrayList in the constructor reads
        // it back as null.
        dest.writeTypedList(this.featureList);
        dest.writeString(this.source);
        dest.writeInt(this.subscriptionVersion);
        dest.writeString(this.referralCode);
        dest.writeString(this.referenceCode);
        // The boolean is stored as a byte of 1 or 0; the constructor treats any non-zero byte as
        // true.
        dest.writeByte(this.referenceUsed ? (byte) 1 : (byte) 0);
        dest.writeString(this.lineOfBusiness);
        dest.writeString(this.companySize);
        dest.writeString(this.companyRole);
        dest.writeString(this.languagePreference);
        dest.writeString(this.profilePhotoUrl);
        dest.writeParcelable(this.deviceAdDetail, flags);
        dest.writeString(this.version);
        dest.writeString(this.os);
        dest.writeValue(this.isWhatsAppSubscribed);
        dest.writeString(this.leadSource);
        dest.writeLong(this.signupDate);
    }

    /**
     * Reads every field in the order writeToParcel writes it. Adding a field means putting the
     * write and the read at matching positions; otherwise every later field shifts.
     */
    public User(Parcel in) {
        this.id = in.readString();
        this.email = in.readString();
        this.password = in.readString();
        this.userName = in.readString();
        this.phone = in.readString();
        this.isVerified = in.readString();
        this.isSignedIn = in.readString();
        this.countryCode = in.readString();
        this.country = in.readString();
        this.ipAddress = in.readString();
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        this.isTallyUser = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.utmSource = in.readString();
        this.utmMedium = in.readString();
        this.utmTerm = in.readString();
        this.utmContent = in.readString();
        this.utmCampaign = in.readString();
        this.partnerCode = in.readString();
        this.referralKeyword = in.readString();
        this.userToken = in.readParcelable(UserToken.class.getClassLoader());
        this.featureList = in.createTypedArrayList(Feature.CREATOR);
        this.source = in.readString();
        this.subscriptionVersion = in.readInt();
        this.referralCode = in.readString();
        this.referenceCode = in.readString();
        this.referenceUsed = in.readByte() != 0;
        this.lineOfBusiness = in.readString();
        this.companySize = in.readString();
        this.companyRole = in.readString();
        this.languagePreference = in.readString();
        this.profilePhotoUrl = in.readString();
        this.deviceAdDetail = in.readParcelable(DeviceAdDetail.class.getClassLoader());
        this.version = in.readString();
        this.os = in.readString();
        this.isWhatsAppSubscribed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.leadSource = in.readString();
        this.signupDate = in.readLong();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Fills each UTM, partner, referral keyword and reference code field that is still null from
     * the matching local config key, and leaves fields that are set untouched; a lookup that
     * returns null leaves the field null, so a later call tries again. Returns true only if some
     * field was null on entry and at least one of the five UTM fields is then non-empty. For
     * example, if only referenceCode was null and utmSource already holds a value, it returns true
     * even though no UTM field changed.
     */
    @JsonIgnore
    public boolean populateUTMParameters(Context context) {
        boolean isUpdated = false;
        if (utmSource == null) {
            utmSource = LocalConfig.getStringValue(context, "utm_source");
            isUpdated = true;
        }
        if (utmMedium == null) {
            utmMedium = LocalConfig.getStringValue(context, "utm_medium");
            isUpdated = true;
        }
        if (utmTerm == null) {
            utmTerm = LocalConfig.getStringValue(context, "utm_term");
            isUpdated = true;
        }
        if (utmContent == null) {
            utmContent = LocalConfig.getStringValue(context, "utm_content");
            isUpdated = true;
        }
        if (utmCampaign == null) {
            utmCampaign = LocalConfig.getStringValue(context, "utm_campaign");
            isUpdated = true;
        }
        if (partnerCode == null) {
            partnerCode = LocalConfig.getStringValue(context, "partner_code");
            isUpdated = true;
        }
        if (referralKeyword == null) {
            referralKeyword = LocalConfig.getStringValue(context, "referral_keyword");
            isUpdated = true;
        }
        if(referenceCode == null) {
            referenceCode = LocalConfig.getStringValue(context, "reference_code");
            isUpdated = true;
        }
        return isUpdated && (Utils.isNotEmpty(utmSource)
                || Utils.isNotEmpty(utmMedium)
                || Utils.isNotEmpty(utmTerm)
                || Utils.isNotEmpty(utmContent)
                || Utils.isNotEmpty(utmCampaign));
    }

    /**
     * Stores the list as Gson JSON keyed by the company object id. When Utils.isNotEmpty rejects
     * the list, nothing is written and any list cached earlier for that company stays.
     */
    public static void saveCompanyUsers(Context context, List<User> users, String companyObjectId) {
        if (Utils.isNotEmpty(users)) {
            Gson gson = new Gson();
            String usersString = gson.toJson(users);
            LocalConfig.putStringValue(context, companyObjectId, usersString);
        }
    }

    /**
     * The TypeToken makes Gson build User objects rather than maps. Gson returns null for a null
     * input string, so a company with no saved list gives null, not an empty list.
     */
    public static List<User> getCompanyUsers(Context context, String companyObjectId) {
        String users = LocalConfig.getStringValue(context, companyObjectId);
        Gson gson = new Gson();
        Type type = new TypeToken<List<User>>() {
        }.getType();

        List<User> userObjects = gson.fromJson(users, type);
        return userObjects;
    }

    /**
     * Linear search of the cached company list for the first user whose id equals userId, ignoring
     * case. Returns null when the list is missing, no id matches, or userId fails the emptiness
     * check. Each call reads and parses the whole list again.
     */
    public static User getUser(final Context context,
                               final String userId,
                               final String companyObjectId) {
        User user = null;
        List<User> users = getCompanyUsers(context, companyObjectId);
        if (Utils.isNotEmpty(users)) {
            for (User currUser : users) {
                if (currUser != null && Utils.isNotEmpty(userId) && currUser.id.equalsIgnoreCase(userId)) {
                    user = currUser;
                    break;
                }
            }
        }
        return user;
    }

    /**
     * Keeps, in input order, the ids found in the cached company list; ids missing there count as
     * deleted. Each id triggers a full reload in getUser, so the cost grows with the number of ids
     * times the list size.
     */
    public static List<String> getNotDeletedUser(final Context context,
                                                 final List<String> userIds,
                                                 final String companyObjectId) {
        List<String> notDeletedUsers = new ArrayList<>();
        for (String userId : userIds) {
            if (getUser(context, userId, companyObjectId) != null) {
                notDeletedUsers.add(userId);
            }
        }
        return notDeletedUsers;
    }

    /**
     * Orders users by userName with nulls first: a null User sorts before any User, and a null
     * name before any name. Names are compared with String.compareTo, which is case-sensitive, so
     * "Zoe" sorts before "adam".
     */
    public static class UserNameComparator implements Comparator<User>, Serializable {
        @Override
        public int compare(User e1, User e2) {
            if (e1 == null && e2 == null) {
                return 0;
            } else if (e1 == null) {
                return -1;
            } else if (e2 == null) {
                return 1;
            } else {
                String e1UserName = e1.userName;
                String e2UserName = e2.userName;
                if (e1UserName == null && e2UserName == null) {
                    return 0;
                } else if (e1UserName == null) {
                    return -1;
                } else if (e2UserName == null) {
                    return 1;
                } else {
                    return e1UserName.compareTo(e2UserName);
                }
            }
        }
    }

    /**
     * Compares the current user's email, ignoring case, with the admin email of the subscription
     * found locally; adminEmail is used only when no subscription is found. Returns false when
     * there is no current user or the email is empty.
     */
    public static boolean isSubscriptionAdmin(Context context, String subscriptionId, String adminEmail) {
        boolean isSubscriptionAdmin = false;
        User currentUser = User.getCurrentUser(context);
        Subscription subscription = Subscription.get(context, subscriptionId);
        String emailToCompare = adminEmail;
        if (subscription != null) {
            emailToCompare = subscription.adminUserEmail;
        }
        if (currentUser != null && Utils.isNotEmpty(currentUser.email) && currentUser.email.equalsIgnoreCase(emailToCompare)) {
            isSubscriptionAdmin = true;
        }
        return isSubscriptionAdmin;
    }

    /**
     * Returns "SuperAdmin" if the current user is the subscription admin of the current company,
     * otherwise "Admin" if they hold ROLE_ADMIN for that company, otherwise "NonAdmin", which is
     * also the result when there is no current company. The admin check runs first, so a user who
     * matches both gets "SuperAdmin".
     */
    public static String getUserLevelForCompany(final Context context) {
        String userLevel = "NonAdmin";
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject != null) {
            boolean isSubscriptionAdmin = isSubscriptionAdmin(context, companyObject.realmGet$subscriptionId(), companyObject.realmGet$userEmail());
            if (isSubscriptionAdmin) {
                userLevel = "SuperAdmin";
            } else if (UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId())) {
                userLevel = "Admin";
            }
        }
        return userLevel;
    }

}
