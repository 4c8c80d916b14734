/*
 * Holds one payment instrument record as a Realm object that can also be passed through an Android
 * Parcel. The record covers bank, branch, party, instrument and cheque numbers, transfer mode, two
 * long dates and an amount. writeToParcel and the Parcel constructor form a pair: the constructor
 * reads the eleven values back in exactly the order writeToParcel writes them. Both sides go
 * through the realmGet$/realmSet$ accessors rather than touching the fields. Android uses the
 * CREATOR field to rebuild instances from a Parcel.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_PaymentDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PaymentDetail extends RealmObject implements Parcelable,
        in_elveza_pojo_realm_PaymentDetailRealmProxyInterface {
    public String bankName;
    public String transactionType;
    public String bankBranchName;
    public String bankPartyName;
    public String instrumentNumber;
    public String transferMode;
    public String chequeCrossComment;
    /**
     * Both dates are kept as plain long values and cross the Parcel unchanged through writeLong
     * and readLong.
     */
    public long instrumentDate;
    public long bankersDate;
    public double amount;
    public String chequeNumber;

    /**
     * Android's Parcelable contract looks up this public static CREATOR field. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<PaymentDetail> CREATOR = new Parcelable.Creator<PaymentDetail>() {
        @Override
        public PaymentDetail createFromParcel(Parcel source) {
            return new PaymentDetail(source);
        }

        @Override
        public PaymentDetail[] newArray(int size) {
            return new PaymentDetail[size];
        }
    };

    /**
     * Realm needs this no-argument constructor. When the runtime object is a RealmObjectProxy, it
     * injects the object context before the instance is used.
     */
    public PaymentDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor or other special
        // object.
        return 0;
    }

    /**
     * Writes the values in a fixed order that the Parcel constructor must read back identically.
     * Adding, removing or reordering a value here without the same change there shifts every later
     * read, for example reading a long where a String was written. The flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$bankName());
        dest.writeString(realmGet$transactionType());
        dest.writeString(realmGet$bankBranchName());
        dest.writeString(realmGet$bankPartyName());
        dest.writeString(realmGet$instrumentNumber());
        dest.writeString(realmGet$transferMode());
        dest.writeString(realmGet$chequeCrossComment());
        dest.writeLong(realmGet$instrumentDate());
        dest.writeLong(realmGet$bankersDate());
        dest.writeDouble(realmGet$amount());
        dest.writeString(realmGet$chequeNumber());
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. The proxy check mirrors the
     * no-argument constructor, so the context is injected before the setters below run.
     */
    public PaymentDetail(Parcel source) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$bankName(source.readString());
        realmSet$transactionType(source.readString());
        realmSet$bankBranchName(source.readString());
        realmSet$bankPartyName(source.readString());
        realmSet$instrumentNumber(source.readString());
        realmSet$transferMode(source.readString());
        realmSet$chequeCrossComment(source.readString());
        realmSet$instrumentDate(source.readLong());
        realmSet$bankersDate(source.readLong());
        realmSet$amount(source.readDouble());
        realmSet$chequeNumber(source.readString());
    }

    /**
     * These accessors read and write the plain fields. writeToParcel and the Parcel constructor go
     * through them, so a subclass that overrides them is what supplies and receives the parcelled
     * values.
     */
    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public String realmGet$bankBranchName() {
        return bankBranchName;
    }

    @Override
    public String realmGet$bankName() {
        return bankName;
    }

    @Override
    public String realmGet$bankPartyName() {
        return bankPartyName;
    }

    @Override
    public long realmGet$bankersDate() {
        return bankersDate;
    }

    @Override
    public String realmGet$chequeCrossComment() {
        return chequeCrossComment;
    }

    @Override
    public String realmGet$chequeNumber() {
        return chequeNumber;
    }

    @Override
    public long realmGet$instrumentDate() {
        return instrumentDate;
    }

    @Override
    public String realmGet$instrumentNumber() {
        return instrumentNumber;
    }

    @Override
    public String realmGet$transactionType() {
        return transactionType;
    }

    @Override
    public String realmGet$transferMode() {
        return transferMode;
    }

    @Override
    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$bankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    @Override
    public void realmSet$bankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public void realmSet$bankPartyName(String bankPartyName) {
        this.bankPartyName = bankPartyName;
    }

    @Override
    public void realmSet$bankersDate(long bankersDate) {
        this.bankersDate = bankersDate;
    }

    @Override
    public void realmSet$chequeCrossComment(String chequeCrossComment) {
        this.chequeCrossComment = chequeCrossComment;
    }

    @Override
    public void realmSet$chequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    @Override
    public void realmSet$instrumentDate(long instrumentDate) {
        this.instrumentDate = instrumentDate;
    }

    @Override
    public void realmSet$instrumentNumber(String instrumentNumber) {
        this.instrumentNumber = instrumentNumber;
    }

    @Override
    public void realmSet$transactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    @Override
    public void realmSet$transferMode(String transferMode) {
        this.transferMode = transferMode;
    }
}
