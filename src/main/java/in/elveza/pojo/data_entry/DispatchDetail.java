/*
 * Holds an entry's dispatch details: shipping document number, carrier, LR number and date,
 * vehicle number, final destination and a list of delivery note items. It moves between components
 * as a Parcel or as JSON through Converter, and is stored as a Realm object. In the parcel the
 * delivery note list comes first and the scalar fields follow, and the constructor must read them
 * in that same order.
 */
package in.elveza.pojo.data_entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.norritro.androidcore.util.JSONUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;

/**
 * Dispatch details of an entry.
 */
public class DispatchDetail extends RealmObject implements Parcelable {

    public String shipDocumentNo;
    public String shippedBy;
    public String lrNo;
    /**
     * Stored as a long; an unset date stays 0.
     */
    public long lrDate;
    public String motorVehicleNumber;
    public String finalDestination;
    public RealmList<OrderDeliveryItem> deliveryNoteList;


    public DispatchDetail() {
    }

    /**
     * Reads the typed list first because writeToParcel writes it first. The list always ends up as
     * a new non-null RealmList, skipping null items and staying empty when the parcel holds no
     * list.
     */
    public DispatchDetail(Parcel in) {
        ArrayList<OrderDeliveryItem> list = in.createTypedArrayList(OrderDeliveryItem.CREATOR);
        deliveryNoteList = new RealmList<>();
        if (list != null) {
            for (OrderDeliveryItem order : list) {
                if (order != null) {
                    deliveryNoteList.add(order);
                }
            }
        }
        shipDocumentNo = in.readString();
        shippedBy = in.readString();
        lrNo = in.readString();
        // Read with readLong to match writeLong in writeToParcel; a mismatched type would misalign
        // every field after it.
        lrDate = in.readLong();
        motorVehicleNumber = in.readString();
        finalDestination = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<DispatchDetail> CREATOR = new Creator<DispatchDetail>() {
        @Override
        public DispatchDetail createFromParcel(Parcel in) {
            return new DispatchDetail(in);
        }

        @Override
        public DispatchDetail[] newArray(int size) {
            return new DispatchDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each OrderDeliveryItem is written through its own Parcelable code, which
        // createTypedArrayList reads back using OrderDeliveryItem.CREATOR.
        dest.writeTypedList(deliveryNoteList);
        dest.writeString(shipDocumentNo);
        dest.writeString(shippedBy);
        dest.writeString(lrNo);
        dest.writeLong(lrDate);
        dest.writeString(motorVehicleNumber);
        dest.writeString(finalDestination);
    }

    /**
     * Converts instances to and from JSON strings. Null input and any mapper exception both return
     * null.
     */
    public static class Converter {

        public String fromDispatchDetail(DispatchDetail dispatchDetail) {
            if (dispatchDetail == null) {
                return null;
            }
            try {
                return JSONUtils.getObjectMapper().writeValueAsString(dispatchDetail);
            } catch (Exception e) {
                return null;
            }
        }

        public DispatchDetail toDispatchDetail(String dispatchDetailString) {
            if (dispatchDetailString == null) {
                return null;
            }
            try {
                return JSONUtils.getObjectMapper().readValue(dispatchDetailString, DispatchDetail.class);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Plain accessors that read or write the matching public field directly.
     */
    public String realmGet$shipDocumentNo() {
        return this.shipDocumentNo;
    }

    public void realmSet$shipDocumentNo(String value) {
        this.shipDocumentNo = value;
    }

    public String realmGet$shippedBy() {
        return this.shippedBy;
    }

    public void realmSet$shippedBy(String value) {
        this.shippedBy = value;
    }

    public String realmGet$lrNo() {
        return this.lrNo;
    }

    public void realmSet$lrNo(String value) {
        this.lrNo = value;
    }

    public long realmGet$lrDate() {
        return this.lrDate;
    }

    public void realmSet$lrDate(long value) {
        this.lrDate = value;
    }

    public String realmGet$motorVehicleNumber() {
        return this.motorVehicleNumber;
    }

    public void realmSet$motorVehicleNumber(String value) {
        this.motorVehicleNumber = value;
    }

    public String realmGet$finalDestination() {
        return this.finalDestination;
    }

    public void realmSet$finalDestination(String value) {
        this.finalDestination = value;
    }

    public RealmList<OrderDeliveryItem> realmGet$deliveryNoteList() {
        return this.deliveryNoteList;
    }

    public void realmSet$deliveryNoteList(RealmList<OrderDeliveryItem> value) {
        this.deliveryNoteList = value;
    }
}
