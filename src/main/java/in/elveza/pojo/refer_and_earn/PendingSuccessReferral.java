/*
 * Parcelable record of one referral that links a referral user to a reference user, with their
 * ids, names, emails, licenses, subscription ids and statuses, plus earned points and three long
 * values. The Parcel constructor must read exactly the sequence that writeToParcel writes: sixteen
 * strings, one int and three longs. The longs sit at positions six, sixteen and twenty rather than
 * in declaration order, and earnPoints sits at position eight.
 */
package in.elveza.pojo.refer_and_earn;

import android.os.Parcel;
import android.os.Parcelable;

public class PendingSuccessReferral implements Parcelable {
    public String id;
    public String referralUserId;
    public String referenceUserName;
    public String referenceUserEmail;
    public String referralUserSubscriptionId;
    public String referencePhoneNumber;
    /**
     * The only int field; it is parcelled with writeInt and readInt.
     */
    public int earnPoints;
    public String claimedId;
    public String referralUserName;
    public String referralUserLicense;
    public String referenceCode;
    public String referenceUserId;
    public String referralStatus;
    public String referralUserEmail;
    public String referenceStatus;
    public String referenceUserLicense;
    public String referenceUserSubscriptionId;
    public long rewardedPointsExpiry;
    public long activationDate;
    public long signupOn;

    public PendingSuccessReferral() {}

    /**
     * Parcel values carry no names or types, so reading a long where a string was written would
     * misread that value and every field after it; each read below must line up with its write.
     */
    public PendingSuccessReferral(Parcel in) {
        id = in.readString();
        referralUserId = in.readString();
        referenceUserName = in.readString();
        referenceUserEmail = in.readString();
        referralUserSubscriptionId = in.readString();
        // rewardedPointsExpiry is read sixth, between the referral subscription id and the phone
        // number, to match writeToParcel.
        rewardedPointsExpiry = in.readLong();
        referencePhoneNumber = in.readString();
        earnPoints = in.readInt();
        claimedId = in.readString();
        referralUserName = in.readString();
        referralUserLicense = in.readString();
        referenceCode = in.readString();
        referenceUserId = in.readString();
        referralStatus = in.readString();
        referralUserEmail = in.readString();
        // activationDate is the sixteenth value, right after referralUserEmail.
        activationDate = in.readLong();
        referenceStatus = in.readString();
        referenceUserLicense = in.readString();
        referenceUserSubscriptionId = in.readString();
        // signupOn is the last value in both directions.
        signupOn = in.readLong();
    }

    public static final Creator<PendingSuccessReferral> CREATOR = new Creator<PendingSuccessReferral>() {
        @Override
        public PendingSuccessReferral createFromParcel(Parcel in) {
            return new PendingSuccessReferral(in);
        }

        @Override
        public PendingSuccessReferral[] newArray(int size) {
            return new PendingSuccessReferral[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null and come back as null; the three longs and earnPoints default to 0
        // when unset.
        dest.writeString(id);
        dest.writeString(referralUserId);
        dest.writeString(referenceUserName);
        dest.writeString(referenceUserEmail);
        dest.writeString(referralUserSubscriptionId);
        dest.writeLong(rewardedPointsExpiry);
        dest.writeString(referencePhoneNumber);
        dest.writeInt(earnPoints);
        dest.writeString(claimedId);
        dest.writeString(referralUserName);
        dest.writeString(referralUserLicense);
        dest.writeString(referenceCode);
        dest.writeString(referenceUserId);
        dest.writeString(referralStatus);
        dest.writeString(referralUserEmail);
        dest.writeLong(activationDate);
        dest.writeString(referenceStatus);
        dest.writeString(referenceUserLicense);
        dest.writeString(referenceUserSubscriptionId);
        dest.writeLong(signupOn);
    }
}
