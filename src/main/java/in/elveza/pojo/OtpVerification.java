/*
 * Parcelable pair of a user id and an OTP value. writeToParcel writes userId then otp, and the
 * Parcel constructor reads them in that order, so both sides must change together.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class OtpVerification implements Parcelable {

    public String userId;
    public String otp;

    public OtpVerification() {
    }

    public OtpVerification(Parcel in) {
        userId = in.readString();
        otp = in.readString();
    }

    /**
     * Rebuilds instances from a parcel through the Parcel constructor.
     */
    public static final Creator<OtpVerification> CREATOR = new Creator<OtpVerification>() {
        @Override
        public OtpVerification createFromParcel(Parcel in) {
            return new OtpVerification(in);
        }

        @Override
        public OtpVerification[] newArray(int size) {
            return new OtpVerification[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userId);
        parcel.writeString(otp);
    }
}
