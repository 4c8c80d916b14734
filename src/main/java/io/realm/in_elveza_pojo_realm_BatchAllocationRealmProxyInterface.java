/*
 * Declares getter and setter pairs for a batch allocation record. It holds one link to a Batch
 * object, several double quantities and an amount, dueDate and preClosureDate as longs, and
 * strings for order number, pre-closure reason, destination godown name and tracking number.
 * Primitive types cannot carry null, so only the Batch link and the String fields can be empty.
 */
package io.realm;

import in.elveza.pojo.realm.Batch;

public interface in_elveza_pojo_realm_BatchAllocationRealmProxyInterface {
    /**
     * The only accessor whose type is another model class; every other one takes a primitive or a
     * String.
     */
    public Batch realmGet$batch();
    public void realmSet$batch(Batch value);
    public double realmGet$subQuantity();
    public void realmSet$subQuantity(double value);
    public double realmGet$accQuantity();
    public void realmSet$accQuantity(double value);
    public double realmGet$invQuantity();
    public void realmSet$invQuantity(double value);
    public double realmGet$amount();
    public void realmSet$amount(double value);
    public String realmGet$orderNo();
    public void realmSet$orderNo(String value);
    public long realmGet$dueDate();
    public void realmSet$dueDate(long value);
    public double realmGet$subPreClosureQuantity();
    public void realmSet$subPreClosureQuantity(double value);
    public double realmGet$preClosureQuantity();
    public void realmSet$preClosureQuantity(double value);
    public long realmGet$preClosureDate();
    public void realmSet$preClosureDate(long value);
    public String realmGet$preClosureReason();
    public void realmSet$preClosureReason(String value);
    public double realmGet$batchPhysicalDifference();
    public void realmSet$batchPhysicalDifference(double value);
    public String realmGet$destGodownName();
    public void realmSet$destGodownName(String value);
    public String realmGet$trackingNo();
    public void realmSet$trackingNo(String value);
}
