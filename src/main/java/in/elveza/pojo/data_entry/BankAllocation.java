/*
 * A Realm-persisted record of one bank payment (bank, account, IFSC, instrument number and date,
 * and amount) that also travels between Android components as a Parcel and converts to and from
 * JSON. The constructors and parcel code go through the realmGet$/realmSet$ accessors, which on
 * this class just read and write the fields.
 */
package in.elveza.pojo.data_entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.norritro.androidcore.util.JSONUtils;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_data_entry_BankAllocationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;

public class BankAllocation extends RealmObject implements Parcelable,
        in_elveza_pojo_data_entry_BankAllocationRealmProxyInterface {

    public String bankName;
    public String accountNumber;
    public String ifscode;
    public String instrumentNumber;
    public long instrumentDate;
    public double amount;

    public BankAllocation() {
        // When the instance is a Realm proxy, its object context is injected first, so the proxy
        // is ready before the setters below are called.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$amount(0);
    }

    /**
     * Reads in the same order that writeToParcel writes: instrumentNumber, accountNumber,
     * instrumentDate, bankName, ifscode, amount. This differs from the field declaration order, so
     * both sides must change together.
     */
    public BankAllocation(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$amount(0);
        realmSet$instrumentNumber(in.readString());
        realmSet$accountNumber(in.readString());
        realmSet$instrumentDate(in.readLong());
        realmSet$bankName(in.readString());
        realmSet$ifscode(in.readString());
        realmSet$amount(in.readDouble());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(realmGet$instrumentNumber());
        parcel.writeString(realmGet$accountNumber());
        parcel.writeLong(realmGet$instrumentDate());
        parcel.writeString(realmGet$bankName());
        parcel.writeString(realmGet$ifscode());
        parcel.writeDouble(realmGet$amount());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String realmGet$accountNumber() {
        return accountNumber;
    }

    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public String realmGet$bankName() {
        return bankName;
    }

    @Override
    public String realmGet$ifscode() {
        return ifscode;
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
    public void realmSet$accountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    @Override
    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$bankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public void realmSet$ifscode(String ifscode) {
        this.ifscode = ifscode;
    }

    @Override
    public void realmSet$instrumentDate(long instrumentDate) {
        this.instrumentDate = instrumentDate;
    }

    @Override
    public void realmSet$instrumentNumber(String instrumentNumber) {
        this.instrumentNumber = instrumentNumber;
    }

    /**
     * Converts a BankAllocation to and from JSON with the shared ObjectMapper from JSONUtils. A
     * null input gives null, and a serialization or parse failure also gives null, so callers
     * cannot tell the two apart.
     */
    public static class Converter {
        public String fromBankAllocation(BankAllocation bankAllocation) {
            if (bankAllocation == null) {
                return null;
            }
            try {
                return JSONUtils.getObjectMapper().writeValueAsString(bankAllocation);
            } catch (JsonProcessingException jpe) {
                return null;
            }
        }

        public BankAllocation toBankAllocation(String paymentInfo) {
            if (paymentInfo == null) {
                return null;
            }
            try {
                // The anonymous TypeReference names the target type for Jackson.
                return JSONUtils.getObjectMapper().readValue(paymentInfo, new TypeReference<BankAllocation>() {
                });
            } catch (IOException ioe) {
                return null;
            }
        }
    }

    /**
     * Android looks up this public static CREATOR field to rebuild BankAllocation instances and
     * arrays from a Parcel.
     */
    public static final Creator<BankAllocation> CREATOR = new Creator<BankAllocation>() {
        @Override
        public BankAllocation createFromParcel(Parcel in) {
            return new BankAllocation(in);
        }

        @Override
        public BankAllocation[] newArray(int size) {
            return new BankAllocation[size];
        }
    };
}
