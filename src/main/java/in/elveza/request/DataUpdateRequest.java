/*
 * Parcelable description of a data update for one company and subscription, carrying a priority
 * and the setCurrentCompanyOnUpdate flag.
 */
package in.elveza.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicInteger;

public class DataUpdateRequest implements Parcelable {
    /**
     * Shared by all instances and starting at 1, so each object built with the four-argument
     * constructor gets a distinct, increasing updateId. The no-argument constructor leaves
     * updateId at 0, and the Parcel constructor reads the written value without drawing a new one.
     */
    private static final AtomicInteger idGen = new AtomicInteger(1);
    public int updateId;
    public String companyId;
    public int priority;
    public boolean setCurrentCompanyOnUpdate;
    public String subscriptionId;

    public DataUpdateRequest() {
    }

    public DataUpdateRequest(String companyId, String subscriptionId, int priority, boolean setCurrentCompanyOnUpdate) {
        this.updateId = idGen.getAndIncrement();
        this.companyId = companyId;
        this.priority = priority;
        this.setCurrentCompanyOnUpdate = setCurrentCompanyOnUpdate;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.updateId);
        dest.writeString(this.companyId);
        dest.writeInt(this.priority);
        dest.writeByte(this.setCurrentCompanyOnUpdate ? (byte) 1 : (byte) 0);
        dest.writeString(this.subscriptionId);
    }

    /**
     * Reads back in the writeToParcel order; any nonzero byte becomes true.
     */
    public DataUpdateRequest(Parcel in) {
        this.updateId = in.readInt();
        this.companyId = in.readString();
        this.priority = in.readInt();
        this.setCurrentCompanyOnUpdate = in.readByte() != 0;
        this.subscriptionId = in.readString();
    }

    public static final Parcelable.Creator<DataUpdateRequest> CREATOR = new Parcelable.Creator<DataUpdateRequest>() {
        @Override
        public DataUpdateRequest createFromParcel(Parcel source) {
            return new DataUpdateRequest(source);
        }

        @Override
        public DataUpdateRequest[] newArray(int size) {
            return new DataUpdateRequest[size];
        }
    };
}
