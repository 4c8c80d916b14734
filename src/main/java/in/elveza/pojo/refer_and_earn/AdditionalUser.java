/*
 * Parcelable record of three strings and an int quantity. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so adding or moving a field needs the same change
 * on both sides.
 */
package in.elveza.pojo.refer_and_earn;

import android.os.Parcel;
import android.os.Parcelable;

public class AdditionalUser implements Parcelable {
    public String subscriptionId;
    public String tallyLicense;
    public int quantity;
    public String couponId;

    public AdditionalUser() {}

    public AdditionalUser(Parcel in) {
        subscriptionId = in.readString();
        tallyLicense = in.readString();
        // quantity travels as an int between the second and third strings; a null string survives
        // the round trip as null.
        quantity = in.readInt();
        couponId = in.readString();
    }

    public static final Creator<AdditionalUser> CREATOR = new Creator<AdditionalUser>() {
        @Override
        public AdditionalUser createFromParcel(Parcel in) {
            return new AdditionalUser(in);
        }

        @Override
        public AdditionalUser[] newArray(int size) {
            return new AdditionalUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subscriptionId);
        dest.writeString(tallyLicense);
        dest.writeInt(quantity);
        dest.writeString(couponId);
    }
}
