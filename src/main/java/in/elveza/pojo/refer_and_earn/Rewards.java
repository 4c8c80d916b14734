/*
 * Describes one redeemable reward, with its cost in points, its status and its nested config and
 * success URLs, and parcels it as one flat sequence of values. RewardConfig and RewardSuccessUrls
 * are written with writeParcelable, so each carries its class name and is rebuilt through its own
 * CREATOR using that class's loader. RewardWorthComparator orders rewards by requiredPoints for
 * sorting.
 */
package in.elveza.pojo.refer_and_earn;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Comparator;

public class Rewards implements Parcelable {
    public String rewardId;
    public String name;
    public String imgUrl;
    public int requiredPoints;
    public String type;
    public long lastRedeemedOn;
    public RewardConfig config;
    public String status;
    public RewardSuccessUrls successUrls;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rewardId);
        dest.writeString(name);
        dest.writeString(imgUrl);
        dest.writeInt(requiredPoints);
        dest.writeString(type);
        dest.writeLong(lastRedeemedOn);
        dest.writeParcelable(config, flags);
        dest.writeString(status);
        dest.writeParcelable(successUrls, flags);
    }
    public Rewards() {
    }
    /**
     * Must mirror writeToParcel field by field. The nested config and successUrls come back null
     * when they were null on write.
     */
    public Rewards(Parcel in) {
        rewardId = in.readString();
        name = in.readString();
        imgUrl = in.readString();
        requiredPoints = in.readInt();
        type = in.readString();
        lastRedeemedOn = in.readLong();
        config = in.readParcelable(RewardConfig.class.getClassLoader());
        status = in.readString();
        successUrls = in.readParcelable(RewardSuccessUrls.class.getClassLoader());
    }

    public static final Creator<Rewards> CREATOR = new Creator<Rewards>() {
        @Override
        public Rewards createFromParcel(Parcel in) {
            return new Rewards(in);
        }

        @Override
        public Rewards[] newArray(int size) {
            return new Rewards[size];
        }
    };

    /**
     * Swaps its arguments when descending. With rewards needing 100 and 200 points, ascending
     * compares 100 to 200 and gets a negative result, so 100 sorts first. Descending compares 200
     * to 100, so 200 sorts first.
     */
    public static class RewardWorthComparator implements Comparator<Rewards>, Serializable {

        private final boolean isDescending;

        public RewardWorthComparator(final boolean isDescending) {
            super();
            this.isDescending = isDescending;
        }

        @Override
        public int compare(final Rewards entry1, final Rewards entry2) {
            Rewards reward1 = isDescending ? entry2 : entry1;
            Rewards reward2 = isDescending ? entry1 : entry2;
            return Double.compare(reward1.requiredPoints,reward2.requiredPoints);
        }
    }


}
