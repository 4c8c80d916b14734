/*
 * Describes a voucher type stored in Realm under its _id and read from JSON either through the
 * Jackson annotations or by hand with parseJSON. parseJSON streams tokens from a JsonParser
 * already placed on the object's start and fills only _id, name, reservedName and parent.
 * numberingMethod, preventDuplicates, useForPosInvoice, masterId, isDeleted and voucherClassList
 * keep their defaults on that path. getHardCodedVoucherTypes supplies a fixed list of names, and
 * the realmGet$ methods return the public fields.
 */
package in.elveza.pojo.realm;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.IOException;
import java.util.ArrayList;

public class VoucherType extends RealmObject {
    /**
     * Realm primary key, so no two stored VoucherType rows can share an _id.
     */
    @PrimaryKey
    @JsonProperty("_id")
    public String _id;
    @JsonProperty("name")
    public String name;
    @JsonProperty("reservedName")
    public String reservedName;
    public String numberingMethod;
    public boolean preventDuplicates;
    public boolean useForPosInvoice;
    public String masterId;
    public boolean isDeleted;
    /**
     * Child voucher classes, which parseJSON never fills.
     */
    public RealmList<VoucherClass> voucherClassList;
    @JsonProperty("parent")
    public String parent;

    private static final String FIELD_ID ="_id";
    private static final String FIELD_NAME ="name";
    private static final String FIELD_PARENT ="parent";
    private static final String FIELD_RESERVED_NAME ="reservedName";

    public VoucherType(){}

    /**
     * Expects the parser's current token to be START_OBJECT and returns a new VoucherType built
     * from that object, leaving the parser on its END_OBJECT. For any other current token it
     * returns null. For example, {"_id":"a","name":null} yields _id "a" and a null name, while
     * reservedName and parent stay null.
     */
    public static VoucherType parseJSON(final JsonParser jsonParser) throws IOException {
        if (jsonParser.currentToken() == JsonToken.START_OBJECT) {
            final VoucherType voucherType = new VoucherType();
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                final String fieldName = jsonParser.getText();
                // Known fields: advance from the field name to its value before reading it
                if(FIELD_ID.equals(fieldName)){
                    jsonParser.nextToken();
                    // A JSON null becomes Java null, and any other scalar is stored as its text,
                    // so a numeric id 7 becomes "7".
                    voucherType._id = jsonParser.currentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
                }else if(FIELD_NAME.equals(fieldName)){
                    jsonParser.nextToken();
                    voucherType.name = (jsonParser.currentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText());
                }else if(FIELD_RESERVED_NAME.equals(fieldName)){
                    jsonParser.nextToken();
                    voucherType.reservedName = (jsonParser.currentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText());
                }else if(FIELD_PARENT.equals(fieldName)){
                    jsonParser.nextToken();
                    voucherType.parent = (jsonParser.currentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText());
                }else{
                    // skipChildren has no effect on a field-name token, so an unknown key's value
                    // becomes the next loop token; if that value is an object or array, it is then
                    // skipped whole.
                    jsonParser.skipChildren();
                }
            }
            return voucherType;
        }else {
            // Non-object input: steps one token forward and skips any structure that starts there
            // before returning null.
            jsonParser.nextToken();
            jsonParser.skipChildren();
        }
        return null;
    }
    /**
     * Builds a new list of 17 fixed voucher-type names, in a fixed order, on each call, so a
     * caller may change the returned list without affecting later calls.
     */
    public static ArrayList<String> getHardCodedVoucherTypes(){
        ArrayList<String> mVoucherNames = new ArrayList<>();
        mVoucherNames.add("Sales");
        mVoucherNames.add("Purchase");
        mVoucherNames.add("Debit Note");
        mVoucherNames.add("Credit Note");
        mVoucherNames.add("Receipt");
        mVoucherNames.add("Payment");
        mVoucherNames.add("Journal");
        mVoucherNames.add("Contra");
        mVoucherNames.add("Sales Order");
        mVoucherNames.add("Purchase Order");
        mVoucherNames.add("Delivery Note");
        mVoucherNames.add("Receipt Note");
        mVoucherNames.add("Stock Journal");
        mVoucherNames.add("Rejections In");
        mVoucherNames.add("Rejections Out");
        mVoucherNames.add("Physical Stock");
        mVoucherNames.add("Payroll");
        return mVoucherNames;
    }

    /**
     * Realm-style getters that return the public fields directly.
     */
    public String realmGet$name() {
        return this.name;
    }

    public String realmGet$reservedName() {
        return this.reservedName;
    }

    public String realmGet$numberingMethod() {
        return this.numberingMethod;
    }

    public boolean realmGet$preventDuplicates() {
        return this.preventDuplicates;
    }

    public boolean realmGet$useForPosInvoice() {
        return this.useForPosInvoice;
    }

    public RealmList<VoucherClass> realmGet$voucherClassList() {
        return this.voucherClassList;
    }

    public String realmGet$parent() {
        return this.parent;
    }
}
