/*
 * Parcelable holder of a reward id, an AdditionalInfo and a success URL string.
 */
package in.elveza.request;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.refer_and_earn.AdditionalInfo;

public class RedeemRequestResponse implements Parcelable {
    public String rewardId;
    public AdditionalInfo info;
    public String successUrl;

    public RedeemRequestResponse() {
    }

    public RedeemRequestResponse(Parcel in) {
        rewardId = in.readString();
        // Uses AdditionalInfo's class loader so the nested Parcelable's class can be found; read
        // order matches writeToParcel.
        info = in.readParcelable(AdditionalInfo.class.getClassLoader());
        successUrl = in.readString();
    }

    public static final Creator<RedeemRequestResponse> CREATOR = new Creator<RedeemRequestResponse>() {
        @Override
        public RedeemRequestResponse createFromParcel(Parcel in) {
            return new RedeemRequestResponse(in);
        }

        @Override
        public RedeemRequestResponse[] newArray(int size) {
            return new RedeemRequestResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rewardId);
        // writeParcelable records the class name before the object, which readParcelable needs; a
        // null info is written as null and reads back as null.
        dest.writeParcelable(info, flags);
        dest.writeString(successUrl);
    }
}
