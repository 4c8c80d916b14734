/*
 * Holds one cost centre record as a Realm object that can also be passed between Android
 * components as a Parcelable and read from a streaming Jackson parser. Every field is reached
 * through the realmGet$/realmSet$ pair from Realm's proxy interface, so the same code serves a
 * managed proxy and a plain unmanaged instance. writeToParcel and the Parcel constructor must keep
 * the same field order. parseJSON expects the parser to be sitting on the token of the value it is
 * to read.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.in_elveza_pojo_realm_CostCentreRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;

public class CostCentre extends RealmObject implements Parcelable,
        in_elveza_pojo_realm_CostCentreRealmProxyInterface {

    /**
     * These JSON keys are used both by the Jackson annotations on the fields and by the
     * hand-written matching in parseJSON, so renaming one changes both paths.
     */
    private static final String FIELD_ID = "_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_PARENT = "parent";
    private static final String FIELD_CATEGORY = "category";

    /**
     * Rebuilds each instance through the Parcel constructor; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<CostCentre> CREATOR = new Creator<CostCentre>() {
        @Override
        public CostCentre createFromParcel(Parcel source) {
            return new CostCentre(source);
        }

        @Override
        public CostCentre[] newArray(int size) {
            return new CostCentre[size];
        }
    };
    public boolean forPayroll;
    @PrimaryKey
    @JsonProperty(FIELD_ID)
    public String _id;
    public String masterId;
    @JsonProperty(FIELD_NAME)
    public String name;
    @JsonProperty(FIELD_PARENT)
    public String parent;
    @JsonProperty(FIELD_CATEGORY)
    public String category;
    public boolean isEmployeeGroup;
    public boolean isDeleted;

    public CostCentre() {
        // When Realm creates its proxy subclass, the object context is injected here before any
        // setter runs; a plain unmanaged instance fails the check and skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public CostCentre(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The read order must match writeToParcel exactly: five strings, then forPayroll and
        // isEmployeeGroup as bytes, where any non-zero byte means true. isDeleted is not in the
        // parcel, so a rebuilt object has false.
        realmSet$_id(in.readString());
        realmSet$masterId(in.readString());
        realmSet$name(in.readString());
        realmSet$parent(in.readString());
        realmSet$category(in.readString());
        realmSet$forPayroll(in.readByte() != 0);
        realmSet$isEmployeeGroup(in.readByte() != 0);
    }

    // Reads only id, name and parent; any other field is skipped.
    public static CostCentre parseJSON(final JsonParser jsonParser) throws IOException {
        // Only a parser positioned on START_OBJECT yields an object. Each loop turn reads a field
        // name, moves to its value, and then either stores the text or skips the value's nested
        // content, so an object or array under an unknown key is passed over whole. Example:
        // {"_id":"a1","name":"Stores","x":{"y":1}} gives _id a1, name Stores and parent null.
        if (jsonParser.currentToken() == JsonToken.START_OBJECT) {
            CostCentre costCentre = new CostCentre();
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getText();
                jsonParser.nextToken();
                if (FIELD_ID.equals(fieldName)) {
                    costCentre.realmSet$_id(jsonParser.getText());
                } else if (FIELD_NAME.equals(fieldName)) {
                    costCentre.realmSet$name(jsonParser.getText());
                } else if (FIELD_PARENT.equals(fieldName)) {
                    costCentre.realmSet$parent(jsonParser.getText());
                } else {
                    jsonParser.skipChildren();
                }
            }
            return costCentre;
        } else {
            // For any other starting token the parser advances once and skips that token's
            // children, then null is returned: the caller gets no object, but the stream has moved
            // past the value.
            jsonParser.nextToken();
            jsonParser.skipChildren();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$_id());
        dest.writeString(realmGet$masterId());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$parent());
        dest.writeString(realmGet$category());
        // Each boolean is written as a single byte, 1 or 0, which matches the non-zero test used
        // on read.
        dest.writeByte(realmGet$forPayroll() ? (byte) 1 : (byte) 0);
        dest.writeByte(realmGet$isEmployeeGroup() ? (byte) 1 : (byte) 0);
    }

    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public String realmGet$masterId() {
        return masterId;
    }

    @Override
    public void realmSet$masterId(String masterId) {
        this.masterId = masterId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$parent() {
        return parent;
    }

    @Override
    public void realmSet$parent(String parent) {
        this.parent = parent;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public boolean realmGet$isEmployeeGroup() {
        return isEmployeeGroup;
    }

    @Override
    public void realmSet$isEmployeeGroup(boolean employeeGroup) {
        isEmployeeGroup = employeeGroup;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public boolean realmGet$forPayroll() {
        return forPayroll;
    }

    @Override
    public void realmSet$forPayroll(boolean forPayroll) {
        this.forPayroll = forPayroll;
    }
}
