/*
 * Represents a godown as a Realm model keyed by _id. It can be read both through Jackson data
 * binding (the @JsonProperty names) and through the streaming parser parseJSON, which share the
 * FIELD_ key constants. Two static helpers decide, per transaction type, whether godowns apply:
 * shouldShowGodown answers yes or no, and getGodownListPermitted returns the godown names the user
 * may pick, falling back to every stored godown name. Both helpers use the same condition, so a
 * change to which transaction types show godowns has to be made in both.
 */
package in.elveza.pojo.realm;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.dao.GodownsDao;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.UserRole;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.in_elveza_pojo_realm_GodownRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Godown  extends RealmObject implements in_elveza_pojo_realm_GodownRealmProxyInterface {

    private static final String FIELD_ID = "_id";
    private static final String FIELD_ADDRESS = "address";
    private static final String FIELD_EXCISE_DIVISION_CODE = "exciseDivisionCode";
    private static final String FIELD_EXCISE_RANGE_CODE = "exciseRangeCode";
    private static final String FIELD_EXCISE_REG_NO = "exciseRegNo";
    private static final String FIELD_PARENT = "parent";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_PINCODE = "pinCode";
    private static final String FIELD_PHONE_NUMBER = "phoneNumber";

    /**
     * Realm primary key, so two stored godowns cannot share an _id.
     */
    @PrimaryKey
    @JsonProperty(FIELD_ID)
    public String _id;

    @JsonProperty(FIELD_PARENT)
    public String parent;

    @JsonProperty(FIELD_NAME)
    public String name;

    /**
     * Address entries are StringItem objects, and parseJSON builds this list one element at a
     * time.
     */
    @JsonProperty(FIELD_ADDRESS)
    public RealmList<StringItem> address;

    @JsonProperty(FIELD_PINCODE)
    public String pinCode;

    @JsonProperty(FIELD_PHONE_NUMBER)
    public String phoneNumber;

    @JsonProperty(FIELD_EXCISE_RANGE_CODE)
    public String exciseRangeCode;

    @JsonProperty(FIELD_EXCISE_DIVISION_CODE)
    public String exciseDivisionCode;

    @JsonProperty(FIELD_EXCISE_REG_NO)
    public String exciseRegNo;

    public boolean isDeleted;
    public String masterId;

    public Godown() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns an empty list for any other transaction type. Sales, Purchase, Receipt Note and
     * Delivery Note always qualify, matched without regard to case, while Sales Order and Purchase
     * Order qualify only when the local flag "<companyId>_add_godown_and_batch" is true.
     */
    public static List<String> getGodownListPermitted(final String transactionType, final Realm realm, final Context context) {
        List<String> godownList = new ArrayList<>();
        // The company is fetched up front, but its id is read only for Sales Order or Purchase
        // Order, because || and && stop early for the other types.
        CompanyObject company = CompanyObject.getCurrCompany(context);
        if ("Sales".equalsIgnoreCase(transactionType) || "Purchase".equalsIgnoreCase(transactionType) ||
                "Receipt Note".equalsIgnoreCase(transactionType) || "Delivery Note".equalsIgnoreCase(transactionType)
                || (("Sales Order".equalsIgnoreCase(transactionType)
                || "Purchase Order".equalsIgnoreCase(transactionType)) && LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_add_godown_and_batch", false))) {
            // The role's list is used as is when it has names, and a null result is returned as
            // null.
            godownList = UserRole.getGodownListPermitted(context);
            // An empty role list means no restriction here: the names of every stored godown are
            // appended to that same list object, skipping empty names. E.g. godowns "Main" and ""
            // give ["Main"].
            if (godownList != null && godownList.size() == 0) {
                final List<Godown> goDownList = GodownsDao.getAll(realm);
                if (Utils.isNotEmpty(goDownList)) {
                    for (Godown godown : goDownList) {
                        if (Utils.isNotEmpty(godown.realmGet$name())) {
                            godownList.add(godown.realmGet$name());
                        }
                    }
                }
            }
        }
        return godownList;
    }

    /**
     * Same condition as getGodownListPermitted, but with the company passed in. E.g. "sales order"
     * with the flag unset gives false, and "delivery note" gives true.
     */
    public static boolean shouldShowGodown(final String transactionType, final Context context, final CompanyObject company) {
        return "Sales".equalsIgnoreCase(transactionType) || "Purchase".equalsIgnoreCase(transactionType) ||
                "Receipt Note".equalsIgnoreCase(transactionType) || "Delivery Note".equalsIgnoreCase(transactionType)
                || (("Sales Order".equalsIgnoreCase(transactionType)
                || "Purchase Order".equalsIgnoreCase(transactionType)) && LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_add_godown_and_batch", false));
    }

    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    public RealmList<StringItem> realmGet$address() {
        return address;
    }

    public void realmSet$address(final RealmList<StringItem> address) {
        this.address = address;
    }

    /*
     * Get Excise Division Code
     *
     * */
    @Override
    public String realmGet$exciseDivisionCode() {
        return exciseDivisionCode;
    }

    /*
     * Set Excise Division Code
     *
     * */
    @Override
    public void realmSet$exciseDivisionCode(String exciseDivisionCode) {
        this.exciseDivisionCode = exciseDivisionCode;
    }

    /*
     * Get Excise Range Code
     *
     * */
    @Override
    public String realmGet$exciseRangeCode() {
        return exciseRangeCode;
    }

    /*
     * Set Excise Range Code
     *
     * */
    @Override
    public void realmSet$exciseRangeCode(String exciseRangeCode) {
        this.exciseRangeCode = exciseRangeCode;
    }

    /*
     * Get Excise Reg No.
     *
     * */
    @Override
    public String realmGet$exciseRegNo() {
        return exciseRegNo;
    }

    /*
     * Set Excise Reg No.
     *
     * */
    @Override
    public void realmSet$exciseRegNo(String exciseRegNo) {
        this.exciseRegNo = exciseRegNo;
    }

    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    public void realmSet$isDeleted(final boolean deleted) {
        isDeleted = deleted;
    }

    public String realmGet$masterId() {
        return masterId;
    }

    public void realmSet$masterId(final String masterId) {
        this.masterId = masterId;
    }

    /*
     * Get Godown Name
     *
     * */
    @Override
    public String realmGet$name() {
        return name;
    }

    /*
     * Set Godown Name
     *
     * */
    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    /*
     * Get parent
     *
     * */
    @Override
    public String realmGet$parent() {
        return parent;
    }

    /*
     * Set parent
     *
     * */
    @Override
    public void realmSet$parent(String parent) {
        this.parent = parent;
    }

    /*
     * Get Phone Number
     *
     * */
    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    /*
     * Set Phone Number
     *
     * */
    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /*
     * Get Pincode
     *
     * */
    @Override
    public String realmGet$pinCode() {
        return pinCode;
    }

    /*
     * Set Pincode
     *
     * */
    @Override
    public void realmSet$pinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    /*
     * Parse a godown json object into a Godown; when the current token is not
     * the start of an object, that value is skipped and null is returned
     *
     * @param parser JsonParser
     * @return Godown object
     * */
    public static Godown parseJSON(JsonParser parser) throws IOException{
        // The parser must sit on START_OBJECT. Each loop pass reads a field name, then moves to
        // its value and keeps that token for the address check.
        if (parser.currentToken() == JsonToken.START_OBJECT) {
            Godown godown = new Godown();
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = parser.getText();
                JsonToken token = parser.nextToken();
                // Scalar values are taken as text from getText, so a numeric pin code such as
                // 560001 becomes "560001". Each matched field ends with continue, so it is not
                // skipped again.
                if (FIELD_ID.equals(fieldName)) {
                    godown.realmSet$_id(parser.getText());
                    continue;
                }
                if (FIELD_NAME.equals(fieldName)) {
                    godown.realmSet$name(parser.getText());
                    continue;
                }
                if (FIELD_PARENT.equals(fieldName)) {
                    godown.realmSet$parent(parser.getText());
                    continue;
                }
                if (FIELD_PINCODE.equals(fieldName)) {
                    godown.realmSet$pinCode(parser.getText());
                    continue;
                }
                if (FIELD_PHONE_NUMBER.equals(fieldName)) {
                    godown.realmSet$phoneNumber(parser.getText());
                    continue;
                }
                if (FIELD_EXCISE_RANGE_CODE.equals(fieldName)) {
                    godown.realmSet$exciseRangeCode(parser.getText());
                    continue;
                }
                if (FIELD_EXCISE_DIVISION_CODE.equals(fieldName)) {
                    godown.realmSet$exciseDivisionCode(parser.getText());
                    continue;
                }
                if (FIELD_EXCISE_REG_NO.equals(fieldName)) {
                    godown.realmSet$exciseRegNo(parser.getText());
                    continue;
                }
                if (FIELD_ADDRESS.equals(fieldName)) {
                    // Only an array fills the address. A null or string address falls through to
                    // skipChildren, which leaves a scalar in place, and address stays unset.
                    if (token == JsonToken.START_ARRAY) {
                        godown.realmSet$address(new RealmList<>());
                        // Each element's first token is handed to StringItem.parseJSON, which must
                        // leave the parser on that element's last token so the next nextToken
                        // reaches the following element or END_ARRAY; null items are dropped.
                        while (parser.nextToken() != JsonToken.END_ARRAY) {
                            StringItem item = StringItem.parseJSON(parser);
                            if (item != null) {
                                godown.realmGet$address().add(item);
                            }
                        }
                        continue;
                    }
                    parser.skipChildren();
                    continue;
                }
                // Unknown fields are skipped whole, so a nested object or array under an unknown
                // key does not break the loop.
                parser.skipChildren();
            }
            return godown;
        }
        // If the parser has not started yet, one token is read so that skipChildren has a value to
        // skip.
        if (parser.currentToken() == null) {
            parser.nextToken();
        }
        // Leaves the parser on the skipped value's last token, so a caller's next nextToken moves
        // past it.
        parser.skipChildren();
        return null;
    }

}
