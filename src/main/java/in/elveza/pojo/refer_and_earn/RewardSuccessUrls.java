/*
 * Carries two strings, one for a single reward and one for multiple quantities, and parcels them
 * in a fixed order that the Parcel constructor reads back the same way.
 */
package in.elveza.pojo.refer_and_earn;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardSuccessUrls implements Parcelable {
    public String single;
    public String multipleQuantity;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(single);
        dest.writeString(multipleQuantity);
    }

    public RewardSuccessUrls() {

    }

    /**
     * Reads in the order writeToParcel wrote: single, then multipleQuantity. Swapping either side
     * would swap the two values without any error.
     */
    public RewardSuccessUrls(Parcel in) {
        single = in.readString();
        multipleQuantity = in.readString();
    }

    public static final Creator<RewardSuccessUrls> CREATOR = new Creator<RewardSuccessUrls>() {
        @Override
        public RewardSuccessUrls createFromParcel(Parcel in) {
            return new RewardSuccessUrls(in);
        }

        @Override
        public RewardSuccessUrls[] newArray(int size) {
            return new RewardSuccessUrls[size];
        }
    };
}
