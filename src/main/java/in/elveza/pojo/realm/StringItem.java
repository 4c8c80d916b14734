/*
 * Wraps a single nullable string so it can live in Realm, be passed through an Android Parcel and
 * be read from or written to JSON. Equality, hashing and toString all depend only on val.
 * parseJSON reads one JSON object from a streaming parser and keeps only its "val" field.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_StringItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;

/**
 * StringItem
 *
 */

public class StringItem extends RealmObject implements Parcelable,
        in_elveza_pojo_realm_StringItemRealmProxyInterface {

    /**
     * Serialized under the JSON key "val", the same key parseJSON looks for.
     */
    @JsonProperty(FIELD_VAL)
    public String val;

    private static final String FIELD_VAL = "val";

    public StringItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public StringItem(String val) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.val = val;
    }

    /**
     * Reads exactly one string, matching the single write in writeToParcel.
     */
    public StringItem(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        val = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(val);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StringItem> CREATOR = new Creator<StringItem>() {

        @Override
        public StringItem createFromParcel(Parcel in) {
            return new StringItem(in);

        }

        @Override
        public StringItem[] newArray(int i) {
            return new StringItem[i];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StringItem item = (StringItem) o;

        // Two items with null val are equal, and a null and a non-null val are not.
        return val != null ? val.equals(item.val) : item.val == null;
    }

    @Override
    public int hashCode() {
        // Uses 0 for a null val, consistent with equals treating two nulls as equal.
        return val != null ? val.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Returns val directly, so this may be null.
        return val;
    }

    /**
     * The parser must be positioned on the object's START_OBJECT; any other token is skipped and
     * null is returned, so a bare string "x" yields null.
     */
    public static StringItem parseJSON(JsonParser jp) throws IOException {
        if( JsonToken.START_OBJECT == jp.currentToken()) {
            StringItem stringItem = new StringItem();
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                // Inside the loop the current token is a field name; advancing moves to its value.
                String n = jp.getText();
                jp.nextToken();
                if (FIELD_VAL.equals(n)) {
                    // A JSON null sets val to null rather than to the text "null"; e.g.
                    // {"val":"kg"} gives val "kg".
                    stringItem.val = jp.currentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
                } else {
                    // Unknown fields are skipped whole, nested objects or arrays included, so the
                    // loop resumes at the next field name.
                    jp.skipChildren();
                }
            }
            return stringItem;
        } else {
            // Skips the whole non-object value so the caller's parser is left past it.
            jp.skipChildren();
        }
        return null;
    }

    @Override
    public String realmGet$val() {
        return val;
    }

    @Override
    public void realmSet$val(String val) {
        this.val = val;
    }
}
