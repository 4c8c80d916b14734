/*
 * Carries a referral points count, a pending referrals count, a rewards image URL and a list of
 * Rewards, and passes them through a Parcel as two ints, then the string, then the list.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.refer_and_earn.Rewards;

import java.util.List;

public class ReferNEarnResponse implements Parcelable {
    public static final Parcelable.Creator<ReferNEarnResponse> CREATOR = new Parcelable.Creator<ReferNEarnResponse>() {
        public ReferNEarnResponse createFromParcel(Parcel in) {
            return new ReferNEarnResponse(in);
        }

        @Override
        public ReferNEarnResponse[] newArray(int size) {
            return new ReferNEarnResponse[size];
        }
    };
    public int referralPoints;
    public int pendingReferrals;
    public String rewardsImgUrl;
    public List<Rewards> rewards;

    /**
     * Leaves both counts at 0 and the URL and list null.
     */
    public ReferNEarnResponse() {
    }

    /**
     * Reads in the exact order writeToParcel writes; the Rewards list comes back null when null
     * was written, and otherwise each element is rebuilt with Rewards.CREATOR.
     */
    public ReferNEarnResponse(Parcel in) {
        this.referralPoints = in.readInt();
        this.pendingReferrals = in.readInt();
        this.rewardsImgUrl = in.readString();
        this.rewards = in.createTypedArrayList(Rewards.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.referralPoints);
        dest.writeInt(this.pendingReferrals);
        dest.writeString(this.rewardsImgUrl);
        dest.writeTypedList(this.rewards);
    }
}
