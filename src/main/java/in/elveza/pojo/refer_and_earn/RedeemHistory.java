/*
 * Parcelable record of one redemption: points spent, user and reward ids, a status, a claimed id
 * and a long claimedOn, plus a nested AdditionalInfo and Rewards. Primitives and strings are
 * written inline, while info and reward go through writeParcelable. As a result, the whole
 * AdditionalInfo tree, down to its contact, address and voucher details, is copied along with the
 * record.
 */
package in.elveza.pojo.refer_and_earn;

import android.os.Parcel;
import android.os.Parcelable;

public class RedeemHistory implements Parcelable {
    public int spendPoints;
    public AdditionalInfo info;
    public String userId;
    public String rewardId;
    public String status;
    public String claimedId;
    public long claimedOn;
    public Rewards reward;

    public RedeemHistory(){}

    /**
     * The read order is int, AdditionalInfo, four strings, long, then Rewards, and it must match
     * writeToParcel exactly; a null info or reward comes back as null.
     */
    public RedeemHistory(Parcel in) {
        spendPoints = in.readInt();
        info = in.readParcelable(AdditionalInfo.class.getClassLoader());
        userId = in.readString();
        rewardId = in.readString();
        status = in.readString();
        claimedId = in.readString();
        claimedOn = in.readLong();
        reward = in.readParcelable(Rewards.class.getClassLoader());
    }

    public static final Creator<RedeemHistory> CREATOR = new Creator<RedeemHistory>() {
        @Override
        public RedeemHistory createFromParcel(Parcel in) {
            return new RedeemHistory(in);
        }

        @Override
        public RedeemHistory[] newArray(int size) {
            return new RedeemHistory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // spendPoints goes first and reward last; keep this sequence in step with the Parcel
        // constructor.
        dest.writeInt(spendPoints);
        dest.writeParcelable(info, flags);
        dest.writeString(userId);
        dest.writeString(rewardId);
        dest.writeString(status);
        dest.writeString(claimedId);
        dest.writeLong(claimedOn);
        dest.writeParcelable(reward, flags);
    }
}
