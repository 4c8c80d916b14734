/*
 * Identifies one subscription that a referral reward can apply to, with its license fields and
 * expiry time. It is parcelable so that RewardConfig can hold and parcel a typed list of these
 * objects. The four fields are written and read in the same fixed order.
 */
package in.elveza.pojo.refer_and_earn;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscriptionDetailsForReferral implements Parcelable {
    public String subscriptionId;
    public String tallyLicense;
    public long subscriptionExpiryDate;
    public String tallyLicenseType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subscriptionId);
        dest.writeString(tallyLicense);
        dest.writeLong(subscriptionExpiryDate);
        dest.writeString(tallyLicenseType);
    }

    public SubscriptionDetailsForReferral() {
    }

    /**
     * CREATOR calls this for each element when RewardConfig uses createTypedArrayList. A change in
     * read order here misaligns every value read after the first mismatch.
     */
    public SubscriptionDetailsForReferral(Parcel in) {
        subscriptionId = in.readString();
        tallyLicense = in.readString();
        subscriptionExpiryDate = in.readLong();
        tallyLicenseType = in.readString();
    }

    public static final Creator<SubscriptionDetailsForReferral> CREATOR = new Creator<SubscriptionDetailsForReferral>() {
        @Override
        public SubscriptionDetailsForReferral createFromParcel(Parcel in) {
            return new SubscriptionDetailsForReferral(in);
        }

        @Override
        public SubscriptionDetailsForReferral[] newArray(int size) {
            return new SubscriptionDetailsForReferral[size];
        }
    };
}
