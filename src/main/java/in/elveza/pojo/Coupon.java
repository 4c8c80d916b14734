/*
 * Parcelable coupon record: its id, validity period and unit, type, description, status and the
 * plan ids it covers. The Parcel constructor and writeToParcel must stay in the same field order.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Coupon implements Parcelable {
    public String couponId;
    public boolean applicableToAll;
    public int period;
    public String periodUnit;
    public String type;
    public String description;
    public String status;
    public List<String> applicablePlanIds;

    public Coupon() {
    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    /**
     * applicableToAll comes back true for any non-zero byte. The plan id list is rebuilt by
     * createStringArrayList, which returns null when a null list was written.
     */
    public Coupon(Parcel source) {
        this.couponId = source.readString();
        this.applicableToAll = source.readByte() != 0;
        this.period = source.readInt();
        this.periodUnit = source.readString();
        this.type = source.readString();
        this.description = source.readString();
        this.status = source.readString();
        this.applicablePlanIds = source.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponId);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.applicableToAll ? (byte) 1 : (byte) 0);
        dest.writeInt(this.period);
        dest.writeString(this.periodUnit);
        dest.writeString(this.type);
        dest.writeString(this.description);
        dest.writeString(this.status);
        dest.writeStringList(this.applicablePlanIds);
    }

}
