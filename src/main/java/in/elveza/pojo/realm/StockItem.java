/*
 * Realm model for one stock item. It holds name, parent group, category and unit strings; an
 * opening amount, rate and stock; an update time; and a deleted flag. Each value is read and
 * written through a realmGet$/realmSet$ accessor pair. Unlike StockGroup and StockCategory it has
 * no @PrimaryKey on _id, no Jackson names and no InventoryWrapper methods, so nothing here
 * enforces unique ids or computes closing figures.
 */
package in.elveza.pojo.realm;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_StockItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class StockItem extends RealmObject implements in_elveza_pojo_realm_StockItemRealmProxyInterface {

    public String _id;
    public String name;
    public double openingAmount;
    public double openingRate;
    /**
     * openingStock is an int, unlike the double openingAmount and openingRate, so it holds whole
     * quantities only and a fractional count cannot be stored.
     */
    public int openingStock;
    public String parentGroup;
    public String unit;
    /**
     * updatedAt is a long and isDeleted a flag. Nothing in this class sets or checks them beyond
     * the plain accessors.
     */
    public long updatedAt;
    public String category;
    public boolean isDeleted;

    public StockItem() {
        // Injects the Realm object context when this instance is a Realm proxy, before any
        // accessor runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$_id() {
        return this._id;
    }

    @Override
    public String realmGet$category() {
        return this.category;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return this.isDeleted;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public double realmGet$openingAmount() {
        return this.openingAmount;
    }

    @Override
    public double realmGet$openingRate() {
        return this.openingRate;
    }

    @Override
    public int realmGet$openingStock() {
        return this.openingStock;
    }

    @Override
    public String realmGet$parentGroup() {
        return this.parentGroup;
    }

    @Override
    public String realmGet$unit() {
        return this.unit;
    }

    @Override
    public long realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public void realmSet$_id(String id) {
        this._id = id;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$openingAmount(double openingAmount) {
        this.openingAmount = openingAmount;
    }

    @Override
    public void realmSet$openingRate(double openingRate) {
        this.openingRate = openingRate;
    }

    @Override
    public void realmSet$openingStock(int openingStock) {
        this.openingStock = openingStock;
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

}
