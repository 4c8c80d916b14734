/*
 * Parcelable carrying one string, voucherEmail, which may be null; it is written and read as a
 * single string and is nested in AdditionalInfo as digitalVoucher.
 */
package in.elveza.pojo.refer_and_earn;

import android.os.Parcel;
import android.os.Parcelable;

public class DigitalVoucher implements Parcelable {
    public String voucherEmail;

    public DigitalVoucher() {}

    public DigitalVoucher(Parcel in) {
        voucherEmail = in.readString();
    }

    public static final Creator<DigitalVoucher> CREATOR = new Creator<DigitalVoucher>() {
        @Override
        public DigitalVoucher createFromParcel(Parcel in) {
            return new DigitalVoucher(in);
        }

        @Override
        public DigitalVoucher[] newArray(int size) {
            return new DigitalVoucher[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(voucherEmail);
    }
}
