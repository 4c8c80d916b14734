/*
 * Holds the values of an e-way bill record as a Realm model: number, sub type, document type,
 * status and a long date. The record can also travel in an Android Parcel or as a JSON string. The
 * Parcel constructor reads the values back in exactly the order writeToParcel writes them, and
 * both go through the realmGet$/realmSet$ accessors so that a Realm-managed proxy is read through
 * its overrides. Converter wraps the shared Jackson mapper from JSONUtils and turns every failure
 * into null.
 */
package in.elveza.pojo.data_entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.norritro.androidcore.util.JSONUtils;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_data_entry_EwayBillDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class EwayBillDetail extends RealmObject implements Parcelable,
        in_elveza_pojo_data_entry_EwayBillDetailRealmProxyInterface {
    /**
     * Factory the platform calls to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<EwayBillDetail> CREATOR = new Creator<EwayBillDetail>() {
        @Override
        public EwayBillDetail createFromParcel(Parcel in) {
            return new EwayBillDetail(in);
        }

        @Override
        public EwayBillDetail[] newArray(int size) {
            return new EwayBillDetail[size];
        }
    };

    public String ewayBillNo;
    public String subType;
    public String documentType;
    public String statusOfBill;
    public long date;

    /**
     * Realm needs a public no-argument constructor; the context injection runs only when this is a
     * Realm proxy subclass, so a plain new instance skips it and stays unmanaged.
     */
    public EwayBillDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public EwayBillDetail(Parcel parcel) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Read order must match writeToParcel: date is read fourth, before statusOfBill, unlike
        // the field declaration order.
        realmSet$ewayBillNo(parcel.readString());
        realmSet$subType(parcel.readString());
        realmSet$documentType(parcel.readString());
        realmSet$date(parcel.readLong());
        realmSet$statusOfBill(parcel.readString());
    }

    @Override
    public String realmGet$ewayBillNo() {
        return ewayBillNo;
    }

    @Override
    public void realmSet$ewayBillNo(String ewayBillNo) {
        this.ewayBillNo = ewayBillNo;
    }

    @Override
    public String realmGet$subType() {
        return subType;
    }

    @Override
    public void realmSet$subType(String subType) {
        this.subType = subType;
    }

    @Override
    public String realmGet$documentType() {
        return documentType;
    }

    @Override
    public void realmSet$documentType(String documentType) {
        this.documentType = documentType;
    }

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    @Override
    public String realmGet$statusOfBill() {
        return statusOfBill;
    }

    @Override
    public void realmSet$statusOfBill(String statusOfBill) {
        this.statusOfBill = statusOfBill;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$ewayBillNo());
        dest.writeString(realmGet$subType());
        dest.writeString(realmGet$documentType());
        dest.writeLong(realmGet$date());
        dest.writeString(realmGet$statusOfBill());
    }

    public static class Converter {
        /**
         * Returns null both for null input and for any exception from Jackson, so a null result
         * does not say which of the two happened.
         */
        public String fromEwayBillDetail(EwayBillDetail ewayBillDetail) {
            if (ewayBillDetail == null) {
                return null;
            }
            try {
                return JSONUtils.getObjectMapper().writeValueAsString(ewayBillDetail);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Parses with the same shared mapper; malformed or mismatched JSON yields null instead of
         * throwing.
         */
        public EwayBillDetail toEwayBillDetail(String ewayBillDetailString) {
            if (ewayBillDetailString == null) {
                return null;
            }
            try {
                return JSONUtils.getObjectMapper().readValue(ewayBillDetailString, EwayBillDetail.class);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
