/*
 * Holds a summarised tax figure, made up of a taxable amount, the tax amount and a tax type label,
 * and moves it through a Parcel.
 */
package in.elveza.pojo.MerchantPayment;

import android.os.Parcel;
import android.os.Parcelable;

public class MerchantInvoiceTaxSUM implements Parcelable {
    public double taxableAmount;
    public double taxAmount;
    public String taxType;

    public MerchantInvoiceTaxSUM() {
    }

    /**
     * Reads the two doubles and then the string in the same order writeToParcel writes them;
     * changing the order on one side alone corrupts every later value.
     */
    public MerchantInvoiceTaxSUM(Parcel in) {
        taxableAmount = in.readDouble();
        taxAmount = in.readDouble();
        taxType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(taxableAmount);
        dest.writeDouble(taxAmount);
        dest.writeString(taxType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MerchantInvoiceTaxSUM> CREATOR = new Creator<MerchantInvoiceTaxSUM>() {
        @Override
        public MerchantInvoiceTaxSUM createFromParcel(Parcel in) {
            return new MerchantInvoiceTaxSUM(in);
        }

        @Override
        public MerchantInvoiceTaxSUM[] newArray(int size) {
            return new MerchantInvoiceTaxSUM[size];
        }
    };
}
