/*
 * Holds the outcome of a sync: a status code, a message, the last sync time and a multi-computer
 * flag. It is stored in Realm and passed through a Parcel, whose read and write order must stay
 * statusCode, message, lastSyncTime, flag. getSuccessObject builds an instance whose status is
 * "SUCCESS".
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_SyncDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SyncDetail extends RealmObject implements Parcelable,
        in_elveza_pojo_realm_SyncDetailRealmProxyInterface {

    public long lastSyncTime;
    public String statusCode;
    public String message;
    public boolean isMultiComputerSetup;

    public SyncDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public SyncDetail(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Read order must mirror writeToParcel exactly, or values land in the wrong fields.
        statusCode = in.readString();
        message = in.readString();
        lastSyncTime = in.readLong();
        // The boolean travels as a byte: 1 for true, 0 for false, and any non-zero byte reads back
        // as true.
        isMultiComputerSetup = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(statusCode);
        dest.writeString(message);
        dest.writeLong(lastSyncTime);
        dest.writeByte((byte) (isMultiComputerSetup ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SyncDetail> CREATOR = new Creator<SyncDetail>() {
        @Override
        public SyncDetail createFromParcel(Parcel in) {
            return new SyncDetail(in);
        }

        @Override
        public SyncDetail[] newArray(int size) {
            return new SyncDetail[size];
        }
    };

    /**
     * Only statusCode is set; message stays null, lastSyncTime 0 and isMultiComputerSetup false.
     */
    public static SyncDetail getSuccessObject(){
        SyncDetail syncDetail = new SyncDetail();
        syncDetail.statusCode = "SUCCESS";
        return syncDetail;
    }

    @Override
    public boolean realmGet$isMultiComputerSetup() {
        return isMultiComputerSetup;
    }

    @Override
    public long realmGet$lastSyncTime() {
        return lastSyncTime;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$statusCode() {
        return statusCode;
    }

    @Override
    public void realmSet$isMultiComputerSetup(boolean isMultiComputerSetup) {
        this.isMultiComputerSetup = isMultiComputerSetup;
    }

    @Override
    public void realmSet$lastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$statusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
