/*
 * Represents a stock category as a Realm object keyed by _id, mapped to JSON through Jackson
 * names, and exposed to inventory code through InventoryWrapper. Identity getters read through the
 * Realm accessors. closingStock and closingAmount are plain fields: the setGroupAndCategory
 * setters fill them, and getClosingStock, getClosingAmount and getQuantityStr read them back.
 * Item-level wrapper members such as unit, alias, part number, alternate stock and the standard
 * cost and price lists have no category value and return null.
 */
package in.elveza.pojo.realm;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import in.elveza.interfaces.InventoryWrapper;
import in.elveza.utils.Utils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.in_elveza_pojo_realm_StockCategoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class StockCategory extends RealmObject implements InventoryWrapper,
        in_elveza_pojo_realm_StockCategoryRealmProxyInterface {
    private static final String FIELD_ID = "_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_PARENT_GROUP = "parentGroup";
    private static final String FIELD_IS_DELETED = "isDeleted";
    private static final String FIELD_UPDATED_AT = "updatedAt";

    /**
     * Primary key: each stored category must have a distinct _id.
     */
    @PrimaryKey
    @JsonProperty(FIELD_ID)
    public String _id;

    @JsonProperty(FIELD_NAME)
    public String name;

    @JsonProperty(FIELD_PARENT_GROUP)
    public String parentGroup;

    @JsonProperty(FIELD_IS_DELETED)
    public boolean isDeleted;

    @JsonProperty(FIELD_UPDATED_AT)
    public long updatedAt;

    public String masterId;
    public double closingStock;

    public double closingAmount;

    public StockCategory() {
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
        // The primitive double is boxed, so this never returns null; an unset value reads as 0.0.
        return this.closingStock;
    }

    @Override
    public void setGroupAndCategoryClosingAmount(Double closingAmount) {
        // The Double argument is unboxed into a primitive field, so passing null throws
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
        // Formats the current closingStock, so the text reflects the last value given to
        // setGroupAndCategoryClosingStock, or the default 0.0 if none was given.
        return Utils.formatQuantityInDecimal(context, closingStock);
    }

    @Override
    public String getUnit() {
        return null;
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
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$_id(String id) {
        _id = id;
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
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
