/*
 * Holds one bill row for a merchant payment, with the date, id, amount and due values kept as
 * ready-made strings plus a selection flag. The object moves through a Parcel field by field in a
 * fixed order.
 */
package in.elveza.pojo.MerchantPayment;

import android.os.Parcel;
import android.os.Parcelable;

public class MerchantPaymentBill implements Parcelable {

    public String date;
    public String customId;
    public String amount;
    public String dueDate;
    public String dueDays;
    public boolean isSelected;

    public MerchantPaymentBill() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.customId);
        dest.writeString(this.amount);
        dest.writeString(this.dueDate);
        dest.writeString(this.dueDays);
        // The flag is written as a single byte, 1 for true and 0 for false. The constructor treats
        // any non-zero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, ending with the selection
     * byte.
     */
    public MerchantPaymentBill(Parcel in) {
        this.date = in.readString();
        this.customId = in.readString();
        this.amount = in.readString();
        this.dueDate = in.readString();
        this.dueDays = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MerchantPaymentBill> CREATOR = new Parcelable.Creator<MerchantPaymentBill>() {
        @Override
        public MerchantPaymentBill createFromParcel(Parcel source) {
            return new MerchantPaymentBill(source);
        }

        @Override
        public MerchantPaymentBill[] newArray(int size) {
            return new MerchantPaymentBill[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
