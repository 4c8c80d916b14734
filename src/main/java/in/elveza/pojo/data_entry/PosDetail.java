/*
 * Records one point-of-sale payment line (payment type, ledger name, amount, card number, cheque
 * number, party bank name) as a Realm model that can also travel as an Android Parcel.
 * writeToParcel and the Parcel constructor move the six values in the same order through the
 * realmGet$/realmSet$ accessors. Each constructor first injects the Realm object context when the
 * instance is a RealmObjectProxy. The nested Converter turns a whole list of these into one JSON
 * string with the shared Jackson ObjectMapper from JSONUtils, and back again.
 */
package in.elveza.pojo.data_entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.norritro.androidcore.util.JSONUtils;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_data_entry_PosDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.List;

public class PosDetail extends RealmObject implements Parcelable,
        in_elveza_pojo_data_entry_PosDetailRealmProxyInterface {

    public String posPaymentType;
    public String ledgerName;
    /**
     * The only numeric value in the parcel. It is written third with writeDouble, so it must be
     * read third with readDouble.
     */
    public double amount;
    public String cardNo;
    public String chequeNo;
    public String partyBankName;


    public PosDetail() {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wire order is posPaymentType, ledgerName, amount, cardNo, chequeNo, partyBankName. The
        // Parcel constructor depends on exactly this sequence, and any change here must be
        // mirrored there.
        dest.writeString(realmGet$posPaymentType());
        dest.writeString(realmGet$ledgerName());
        dest.writeDouble(realmGet$amount());
        dest.writeString(realmGet$cardNo());
        dest.writeString(realmGet$chequeNo());
        dest.writeString(realmGet$partyBankName());
    }

    public PosDetail(Parcel in) {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$posPaymentType(in.readString());
        this.realmSet$ledgerName(in.readString());
        this.realmSet$amount(in.readDouble());
        this.realmSet$cardNo(in.readString());
        this.realmSet$chequeNo(in.readString());
        this.realmSet$partyBankName(in.readString());
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when it rebuilds PosDetail objects or arrays from a
     * Parcel.
     */
    public static final Creator<PosDetail> CREATOR = new Creator<PosDetail>() {
        @Override
        public PosDetail createFromParcel(Parcel in) {
            return new PosDetail(in);
        }

        @Override
        public PosDetail[] newArray(int size) {
            return new PosDetail[size];
        }
    };

    /**
     * The realmGet$/realmSet$ methods only read or write the plain fields. Parcel code goes
     * through them so that a proxy subclass overriding them supplies the values.
     */
    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public String realmGet$cardNo() {
        return cardNo;
    }

    @Override
    public String realmGet$chequeNo() {
        return chequeNo;
    }

    @Override
    public String realmGet$ledgerName() {
        return ledgerName;
    }

    @Override
    public String realmGet$partyBankName() {
        return partyBankName;
    }

    @Override
    public String realmGet$posPaymentType() {
        return posPaymentType;
    }

    @Override
    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$cardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    @Override
    public void realmSet$chequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    @Override
    public void realmSet$ledgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    @Override
    public void realmSet$partyBankName(String partyBankName) {
        this.partyBankName = partyBankName;
    }

    @Override
    public void realmSet$posPaymentType(String posPaymentType) {
        this.posPaymentType = posPaymentType;
    }


    public static class Converter {
        /**
         * Serialises the whole list as one JSON array, so an empty list gives an empty array.
         * Returns null for a null list or a JsonProcessingException. Other runtime exceptions are
         * not caught and reach the caller.
         */
        public String fromEventList(List<PosDetail> posDetailList) {
            if (posDetailList == null) {
                return null;
            }
            try {
                return JSONUtils.getObjectMapper().writeValueAsString(posDetailList);
            } catch (JsonProcessingException e) {
                return null;
            }
        }

        public List<PosDetail> toEventList(String posDetailString) {
            if (posDetailString == null) {
                return null;
            }
            try {
                // The anonymous TypeReference keeps the element type PosDetail at runtime, which
                // erasure would otherwise lose; without it Jackson would build a list of maps.
                // Jackson's parse errors are IOExceptions, so malformed JSON yields null.
                return JSONUtils.getObjectMapper().readValue(posDetailString, new TypeReference<List<PosDetail>>() {
                });
            } catch (IOException e) {
                return null;
            }
        }
    }
}
