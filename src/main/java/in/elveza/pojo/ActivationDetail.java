/*
 * Carries one activation record (payment transaction, product, plan, date, device count, type and
 * source) across a Parcel. writeToParcel and the Parcel constructor must keep the same order,
 * since values are read back by position.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivationDetail implements Parcelable {
    public String paymentTransactionId;
    public String productId;
    public long date;
    public int deviceCount;
    public String type;
    public String source;
    public String planId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paymentTransactionId);
        dest.writeString(this.productId);
        dest.writeLong(this.date);
        // The int sits between the long date and the type string; changing its place on one side
        // only shifts every later read.
        dest.writeInt(this.deviceCount);
        dest.writeString(this.type);
        dest.writeString(this.source);
        dest.writeString(this.planId);
    }

    public ActivationDetail() {
    }

    public ActivationDetail(Parcel in) {
        this.paymentTransactionId = in.readString();
        this.productId = in.readString();
        this.date = in.readLong();
        this.deviceCount = in.readInt();
        this.type = in.readString();
        this.source = in.readString();
        this.planId = in.readString();
    }

    /**
     * Android finds this field by name to rebuild instances, so it must stay public, static and
     * final.
     */
    public static final Parcelable.Creator<ActivationDetail> CREATOR = new Parcelable.Creator<ActivationDetail>() {
        @Override
        public ActivationDetail createFromParcel(Parcel source) {
            return new ActivationDetail(source);
        }

        @Override
        public ActivationDetail[] newArray(int size) {
            return new ActivationDetail[size];
        }
    };
}
