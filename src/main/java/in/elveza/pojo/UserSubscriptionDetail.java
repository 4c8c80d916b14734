/*
 * Pairs a subscription with its device and user counts and the ids of its users, passed between
 * components as a Parcelable.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserSubscriptionDetail implements Parcelable {
    public Subscription subscription;
    public int deviceCount;
    public List<String> subscriptionUserIds;
    public int activeDevices;
    public int activeUserCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.subscription, flags);
        dest.writeInt(this.deviceCount);
        // writeStringList writes -1 for a null list, and createStringArrayList in the constructor
        // returns null for it, so a missing id list stays null rather than becoming empty.
        dest.writeStringList(this.subscriptionUserIds);
        dest.writeInt(this.activeDevices);
        dest.writeInt(this.activeUserCount);
    }

    public UserSubscriptionDetail() {
    }

    /**
     * The read order mirrors writeToParcel: subscription, deviceCount, ids, activeDevices,
     * activeUserCount. The ints can't be told apart in the parcel, so a wrong order would swap
     * counts without any error.
     */
    public UserSubscriptionDetail(Parcel in) {
        this.subscription = in.readParcelable(Subscription.class.getClassLoader());
        this.deviceCount = in.readInt();
        this.subscriptionUserIds = in.createStringArrayList();
        this.activeDevices = in.readInt();
        this.activeUserCount = in.readInt();
    }

    public static final Parcelable.Creator<UserSubscriptionDetail> CREATOR = new Parcelable.Creator<UserSubscriptionDetail>() {
        @Override
        public UserSubscriptionDetail createFromParcel(Parcel source) {
            return new UserSubscriptionDetail(source);
        }

        @Override
        public UserSubscriptionDetail[] newArray(int size) {
            return new UserSubscriptionDetail[size];
        }
    };
}
