/*
 * Represents a stock group as a Realm object keyed by _id, mapped to JSON through Jackson names,
 * and exposed to inventory code through InventoryWrapper. Identity getters, including getUnit,
 * read through the Realm accessors. closingStock and closingAmount are plain fields: the
 * setGroupAndCategory setters set them, and getClosingStock, getClosingAmount and getQuantityStr
 * read them. The group also holds RealmLists of GST, HSN and VAT details, reached through its
 * accessors. Wrapper members that have no group value return null.
 */
package in.elveza.pojo.realm;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import in.elveza.interfaces.InventoryWrapper;
import in.elveza.pojo.VatDetail;
import in.elveza.utils.Utils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.in_elveza_pojo_realm_StockGroupRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class StockGroup extends RealmObject implements InventoryWrapper,
        in_elveza_pojo_realm_StockGroupRealmProxyInterface {
    private static final String FIELD_ID = "_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_PARENT_GROUP = "parentGroup";
    private static final String FIELD_UNIT = "unit";
    private static final String FIELD_IS_DELETED = "isDeleted";
    private static final String FIELD_UPDATED_AT = "updatedAt";

    /**
     * Primary key: each stored group must have a distinct _id.
     */
    @PrimaryKey
    @JsonProperty(FIELD_ID)
    public String _id;

    @JsonProperty(FIELD_NAME)
    public String name;

    @JsonProperty(FIELD_PARENT_GROUP)
    public String parentGroup;

    @JsonProperty(FIELD_UNIT)
    public String unit;

    @JsonProperty(FIELD_IS_DELETED)
    public boolean isDeleted;

    @JsonProperty(FIELD_UPDATED_AT)
    public long updatedAt;
    public RealmList<GstDetail> gstDetails;
    public RealmList<HsnDetail> hsnDetails;
    public String masterId;
    public double closingStock;
    public double closingAmount;

    public RealmList<VatDetail> vatDetails;

    public StockGroup() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getId() {
        return realmGet$_id();
    }

    @Override
    public String getName() {
        return realmGet$name();
    }

    @Override
    public String getParent() {
        return realmGet$parentGroup();
    }

    @Override
    public Double getClosingStock() {
        // Boxes the primitive field, so the result is never null; an unset value reads as 0.0.
        return this.closingStock;
    }

    @Override
    public void setGroupAndCategoryClosingAmount(Double closingAmount) {
        // Unboxes the argument into a primitive, so a null closingAmount throws
        // NullPointerException.
        this.closingAmount = closingAmount;
    }

    @Override
    public Double getClosingAmount() {
        return closingAmount;
    }

    @Override
    public void setGroupAndCategoryClosingStock(Double closingStock) {
        this.closingStock = closingStock;
    }

    @Override
    public Double getSubClosingStock() {
        return null;
    }

    @Override
    @JsonIgnore
    public Double getMinOrderBase() {
        return null;
    }

    @Override
    @JsonIgnore
    public Double getReOrderBase() {
        return null;
    }

    @Override
    public Double getSubOpeningStock() {
        return null;
    }

    @Override
    @JsonIgnore
    public String getAlias() {
        return null;
    }

    @Override
    @JsonIgnore
    public String getPartNumber() {
        return null;
    }

    @Override
    public String getAltClosingStock(Context context) {
        return null;
    }

    @Override
    public String getAltOpeningStock(Context context) {
        return null;
    }

    @Override
    public String getAlternateUnitStr() {
        return null;
    }

    @Override
    public List<StandardRate> getStdCostList() {
        return null;
    }

    @Override
    public List<StandardRate> getStdPriceList() {
        return null;
    }

    @Override
    public String getQuantityStr(Context context) {
        // Formats the closingStock field, so it shows whatever was last passed to
        // setGroupAndCategoryClosingStock, or the default 0.0.
        return Utils.formatQuantityInDecimal(context, closingStock);
    }

    @Override
    public String getUnit() {
        // Returns the stored unit name through the Realm accessor, while getUnitStr below still
        // returns null.
        return realmGet$unit();
    }

    @Override
    public String getUnitStr() {
        return null;
    }

    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public RealmList<GstDetail> realmGet$gstDetails() {
        return gstDetails;
    }

    @Override
    public RealmList<HsnDetail> realmGet$hsnDetails() {
        return hsnDetails;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public String realmGet$masterId() {
        return masterId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$parentGroup() {
        return parentGroup;
    }

    @Override
    public String realmGet$unit() {
        return unit;
    }

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public RealmList<VatDetail> realmGet$vatDetails() {
        return vatDetails;
    }

    @Override
    public void realmSet$_id(String id) {
        _id = id;
    }

    /**
     * This setter and the other two list setters take a raw RealmList, so the compiler does not
     * check the element type. Callers must pass GstDetail, HsnDetail or VatDetail elements
     * respectively.
     */
    @Override
    public void realmSet$gstDetails(RealmList realmList) {
        gstDetails = realmList;
    }

    @Override
    public void realmSet$hsnDetails(RealmList realmList) {
        hsnDetails = realmList;
    }

    @Override
    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$masterId(String masterId) {
        this.masterId = masterId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$parentGroup(String parentGroup) {
        this.parentGroup = parentGroup;
    }

    @Override
    public void realmSet$unit(String unit) {
        this.unit = unit;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$vatDetails(RealmList realmList) {
        vatDetails = realmList;
    }
}
