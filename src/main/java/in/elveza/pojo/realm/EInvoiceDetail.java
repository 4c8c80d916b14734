/*
 * Holds e-invoice acknowledgement details (irn, ackNo, ackDate, qrCode and a cancelled flag) as a
 * Realm object that can be passed in a Parcel. Each field is reached through Realm's
 * realmGet$/realmSet$ accessors. The parcel carries the fields in declaration order, and the flag
 * travels as one byte.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_EInvoiceDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class EInvoiceDetail extends RealmObject implements Parcelable,
        in_elveza_pojo_realm_EInvoiceDetailRealmProxyInterface {
    public static final Creator<EInvoiceDetail> CREATOR = new Creator<EInvoiceDetail>() {
        @Override
        public EInvoiceDetail createFromParcel(Parcel in) {
            return new EInvoiceDetail(in);
        }

        @Override
        public EInvoiceDetail[] newArray(int size) {
            return new EInvoiceDetail[size];
        }
    };
    public String irn;
    public String ackNo;
    public long ackDate;
    public String qrCode;
    public boolean isCancelled;

    /**
     * For a Realm proxy subclass the object context is injected before use; a plain unmanaged
     * instance skips this step.
     */
    public EInvoiceDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public EInvoiceDetail(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // This must mirror writeToParcel: string, string, long, string, then a byte where any
        // non-zero value means cancelled.
        realmSet$irn(in.readString());
        realmSet$ackNo(in.readString());
        realmSet$ackDate(in.readLong());
        realmSet$qrCode(in.readString());
        realmSet$isCancelled(in.readByte() != 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$irn());
        dest.writeString(realmGet$ackNo());
        dest.writeLong(realmGet$ackDate());
        dest.writeString(realmGet$qrCode());
        // The cancelled flag is written as 1 or 0 and is read back by a non-zero test.
        dest.writeByte((byte) (realmGet$isCancelled() ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String realmGet$irn() {
        return irn;
    }

    @Override
    public void realmSet$irn(String irn) {
        this.irn = irn;
    }

    @Override
    public String realmGet$ackNo() {
        return ackNo;
    }

    @Override
    public void realmSet$ackNo(String ackNo) {
        this.ackNo = ackNo;
    }

    @Override
    public long realmGet$ackDate() {
        return ackDate;
    }

    @Override
    public void realmSet$ackDate(long ackDate) {
        this.ackDate = ackDate;
    }

    @Override
    public String realmGet$qrCode() {
        return qrCode;
    }

    @Override
    public void realmSet$qrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    @Override
    public boolean realmGet$isCancelled() {
        return isCancelled;
    }

    /**
     * The parameter is named cancelled, so it does not shadow the field and the assignment needs
     * no this prefix.
     */
    @Override
    public void realmSet$isCancelled(boolean cancelled) {
        isCancelled = cancelled;
    }
}
