/*
 * Stores a dated rate with its unit as a Realm object, carries it across Android Parcels, and
 * converts lists of entries to and from JSON text. The Parcel pair writes and reads date, rate and
 * rateUnit in the same order through the Realm accessors, and CREATOR hands Parcels to that
 * constructor. The nested Converter uses the shared Jackson ObjectMapper from JSONUtils for the
 * JSON step. In both directions a null input gives null and a caught failure gives null.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.type.TypeReference;
import com.norritro.androidcore.util.JSONUtils;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_StandardRateEntryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.List;

public class StandardRateEntry extends RealmObject implements Parcelable,
        in_elveza_pojo_realm_StandardRateEntryRealmProxyInterface {
    public long date;

    public double rate;

    public String rateUnit;

    public StandardRateEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes date as a long, rate as a double and rateUnit as a string. The Parcel constructor
        // must read these same types in this same order.
        dest.writeLong(this.realmGet$date());
        dest.writeDouble(this.realmGet$rate());
        dest.writeString(this.realmGet$rateUnit());
    }

    public StandardRateEntry(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$date(in.readLong());
        this.realmSet$rate(in.readDouble());
        this.realmSet$rateUnit(in.readString());
    }

    public static final Parcelable.Creator<StandardRateEntry> CREATOR = new Parcelable.Creator<StandardRateEntry>() {
        @Override
        public StandardRateEntry createFromParcel(Parcel source) {
            return new StandardRateEntry(source);
        }

        @Override
        public StandardRateEntry[] newArray(int size) {
            return new StandardRateEntry[size];
        }
    };

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    @Override
    public void realmSet$rate(double rate) {
        this.rate = rate;
    }

    @Override
    public void realmSet$rateUnit(String rateUnit) {
        this.rateUnit = rateUnit;
    }

    @Override
    public long realmGet$date() {
        return this.date;
    }

    @Override
    public double realmGet$rate() {
        return this.rate;
    }

    @Override
    public String realmGet$rateUnit() {
        return this.rateUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static class Converter {

        /**
         * Serializes the whole list as a JSON array. Any exception from the mapper is swallowed,
         * so a null return means either a null list or a failed write.
         */
        public String fromStandardRateList(List<StandardRateEntry> standardRateEntryList) {
            if (standardRateEntryList == null) {
                return null;
            }
            String jsonStr = null;
            try {
                jsonStr = JSONUtils.getObjectMapper().writeValueAsString(standardRateEntryList);
            } catch (Exception e) {
                // Serialization failed; null is returned
            }
            return jsonStr;
        }

        public List<StandardRateEntry> toStandardRateEntryList(String rateString) {
            if (rateString == null) {
                return null;
            }
            List<StandardRateEntry> objList = null;
            try {
                // The anonymous TypeReference keeps the List<StandardRateEntry> element type at
                // run time, so each array element is built as a StandardRateEntry. Only
                // IOException is caught; other exceptions reach the caller.
                objList = JSONUtils.getObjectMapper().readValue(rateString, new TypeReference<List<StandardRateEntry>>() {
                });
            } catch (IOException e) {
                // Parsing failed; null is returned
            }
            return objList;
        }

    }

}
