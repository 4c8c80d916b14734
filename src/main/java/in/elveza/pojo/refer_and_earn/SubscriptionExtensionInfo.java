/*
 * Records a subscription extension: the expiry before and after, the period added with its unit,
 * and the subscription, license and coupon it concerns. writeToParcel and the Parcel constructor
 * handle seven fields in one order (two longs, an int, then four strings), so the two must always
 * change together.
 */
package in.elveza.pojo.refer_and_earn;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscriptionExtensionInfo implements Parcelable {

    public long oldExpiryDate;
    public long newExpiryDate;
    public int period;
    public String periodUnit;
    public String subscriptionId;
    public String tallyLicense;
    public String couponId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(oldExpiryDate);
        dest.writeLong(newExpiryDate);
        dest.writeInt(period);
        dest.writeString(periodUnit);
        dest.writeString(subscriptionId);
        dest.writeString(tallyLicense);
        dest.writeString(couponId);
    }

    public SubscriptionExtensionInfo() {
    }

    /**
     * Reads the two expiry longs first, then period, then periodUnit, subscriptionId, tallyLicense
     * and couponId, exactly as writeToParcel wrote them. Each value is stored as given, with no
     * check linking the two expiry dates to period.
     */
    public SubscriptionExtensionInfo(Parcel in) {
        oldExpiryDate = in.readLong();
        newExpiryDate = in.readLong();
        period = in.readInt();
        periodUnit = in.readString();
        subscriptionId = in.readString();
        tallyLicense = in.readString();
        couponId = in.readString();
    }

    public static final Creator<SubscriptionExtensionInfo> CREATOR = new Creator<SubscriptionExtensionInfo>() {
        @Override
        public SubscriptionExtensionInfo createFromParcel(Parcel in) {
            return new SubscriptionExtensionInfo(in);
        }

        @Override
        public SubscriptionExtensionInfo[] newArray(int size) {
            return new SubscriptionExtensionInfo[size];
        }
    };
}
