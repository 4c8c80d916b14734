/*
 * Holds a reward's configuration (a cap, a period unit, a delivery estimate in days and the
 * subscriptions it applies to) and passes it between Android components through a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order, because a Parcel stores
 * values by position only.
 */
package in.elveza.pojo.refer_and_earn;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RewardConfig implements Parcelable {
    public int max;
    public String periodUnit;
    public int expectedDeliveryInDays;
    public List<SubscriptionDetailsForReferral> subscriptions;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(max);
        dest.writeString(periodUnit);
        dest.writeInt(expectedDeliveryInDays);
        // The list is read back with SubscriptionDetailsForReferral.CREATOR, and a null list stays
        // null after the round trip.
        dest.writeTypedList(subscriptions);
    }

    public RewardConfig() {
    }

    public RewardConfig(Parcel in) {
        max = in.readInt();
        periodUnit = in.readString();
        expectedDeliveryInDays = in.readInt();
        subscriptions = in.createTypedArrayList(SubscriptionDetailsForReferral.CREATOR);
    }

    public static final Creator<RewardConfig> CREATOR = new Creator<RewardConfig>() {
        @Override
        public RewardConfig createFromParcel(Parcel in) {
            return new RewardConfig(in);
        }

        @Override
        public RewardConfig[] newArray(int size) {
            return new RewardConfig[size];
        }
    };
}
