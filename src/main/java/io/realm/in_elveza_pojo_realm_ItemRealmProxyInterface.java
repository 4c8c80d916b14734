/*
 * Declares 23 getter/setter pairs for the Item model: six doubles, twelve Strings, one boolean and
 * four RealmLists of other models. Quantities, rate and amount are doubles, so they carry binary
 * floating-point rounding; for example 0.1 + 0.2 is not exactly 0.3. The units that give these
 * numbers meaning are kept as separate String fields.
 */
package io.realm;

import in.elveza.pojo.realm.Account;
import in.elveza.pojo.realm.BatchAllocation;
import in.elveza.pojo.realm.RateDetail;
import in.elveza.pojo.realm.StringItem;

/**
 * Accessor pairs for the persisted fields of Item. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_ItemRealmProxyInterface {
    /**
     * rate, alternateQuantity and subQuantity are independent doubles; nothing here derives one
     * from another.
     */
    public double realmGet$rate();
    public void realmSet$rate(double value);
    public double realmGet$alternateQuantity();
    public void realmSet$alternateQuantity(double value);
    public double realmGet$subQuantity();
    public void realmSet$subQuantity(double value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$hsnCode();
    public void realmSet$hsnCode(String value);
    public String realmGet$noiseLessId();
    public void realmSet$noiseLessId(String value);
    public String realmGet$marksNo();
    public void realmSet$marksNo(String value);
    public String realmGet$packageNo();
    public void realmSet$packageNo(String value);
    public String realmGet$packageMarks();
    public void realmSet$packageMarks(String value);
    /**
     * discount is a String here, unlike the double discount in PriceLevel, so it cannot join
     * arithmetic without parsing.
     */
    public String realmGet$discount();
    public void realmSet$discount(String value);
    /**
     * unit, mainUnit, subUnit, alternateUnit and later rateUnit are plain Strings; nothing in this
     * interface ties a quantity to its unit.
     */
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public String realmGet$mainUnit();
    public void realmSet$mainUnit(String value);
    public String realmGet$subUnit();
    public void realmSet$subUnit(String value);
    public String realmGet$alternateUnit();
    public void realmSet$alternateUnit(String value);
    /**
     * desc stores its entries as StringItem models, kept in list order.
     */
    public RealmList<StringItem> realmGet$desc();
    public void realmSet$desc(RealmList<StringItem> value);
    public double realmGet$amount();
    public void realmSet$amount(double value);
    public RealmList<BatchAllocation> realmGet$batchAllocations();
    public void realmSet$batchAllocations(RealmList<BatchAllocation> value);
    /**
     * RateDetail, the element type of rateDetails below, is also used by GstSlabRate and
     * StateWiseDetail.
     */
    public RealmList<Account> realmGet$accounts();
    public void realmSet$accounts(RealmList<Account> value);
    public RealmList<RateDetail> realmGet$rateDetails();
    public void realmSet$rateDetails(RealmList<RateDetail> value);
    /**
     * isDeemedPositive is the only boolean; as a primitive it reads false when never set.
     */
    public boolean realmGet$isDeemedPositive();
    public void realmSet$isDeemedPositive(boolean value);
    public String realmGet$rateUnit();
    public void realmSet$rateUnit(String value);
    /**
     * accQuantity and invQuantity are two separate doubles, and nothing here keeps them equal.
     */
    public double realmGet$accQuantity();
    public void realmSet$accQuantity(double value);
    public double realmGet$invQuantity();
    public void realmSet$invQuantity(double value);
}
