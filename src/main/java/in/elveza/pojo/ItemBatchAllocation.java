/*
 * Captures one batch allocation of an item: batch, order number, due date, amount, quantities in
 * main, sub and alternate units, rate details and pre-closure data. createObject builds it from a
 * realm Item and BatchAllocation, taking the quantities and conversion from the caller. The object
 * then travels between Android components as a Parcel. getItemId picks between the two stored item
 * ids by a useNoiseLessFields flag.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.realm.Batch;
import in.elveza.pojo.realm.BatchAllocation;

public class ItemBatchAllocation implements Parcelable {
    public String itemId;
    /**
     * The id getItemId returns when useNoiseLessFields is true; createObject fills both ids and
     * both are parcelled.
     */
    public String noiseLessItemId;
    public Batch batch;
    public String orderNo;
    public long dueDate;
    public double amount;
    public double mainQuantity = 0.0D;
    public double subQuantity = 0.0D;
    public double rate = 0.0D;
    public double itemQuantity = 0.0D;
    public double conversion;
    public String discount;
    public String rateUnit;
    public String mainUnit;
    public String subUnit;
    public String preClosureReason;
    public double preClosureQuantity;
    public long preClosureDate;
    public double subPreClosureQuantity;
    public double batchPhysicalDifference;
    public String alternateUnit;
    public double alternateQuantity = 0.0D;

    public ItemBatchAllocation() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, which differs from the declaration
     * order. For example, amount comes before dueDate, and the pre-closure fields sit between
     * mainQuantity and subQuantity. Keep both methods in step when adding a field, since a
     * misplaced read would shift every later value without raising an error.
     */
    public ItemBatchAllocation(Parcel in) {
        itemId = in.readString();
        noiseLessItemId = in.readString();
        batch = in.readParcelable(Batch.class.getClassLoader());
        orderNo = in.readString();
        amount = in.readDouble();
        dueDate = in.readLong();
        mainQuantity = in.readDouble();
        preClosureReason = in.readString();
        preClosureQuantity = in.readDouble();
        preClosureDate = in.readLong();
        subQuantity = in.readDouble();
        subPreClosureQuantity = in.readDouble();
        batchPhysicalDifference = in.readDouble();
        conversion = in.readDouble();
        rate = in.readDouble();
        discount = in.readString();
        rateUnit = in.readString();
        mainUnit = in.readString();
        subUnit = in.readString();
        itemQuantity = in.readDouble();
        alternateQuantity = in.readDouble();
        alternateUnit = in.readString();
    }

    /**
     * Both item and batchAllocation must be non-null. Batch, order, amount, due date and
     * pre-closure values come from the allocation. Rate, discount, units, accumulated quantity and
     * alternate quantity come from the item. Main and sub quantities and conversion come from the
     * arguments, so the caller decides how the quantity splits across units.
     */
    public static ItemBatchAllocation createObject(final in.elveza.pojo.realm.Item item, final BatchAllocation batchAllocation, final double mainUnitQuantity, final double subUnitQuantity, final double modeConversion) {
        ItemBatchAllocation itemBatchAllocation = new ItemBatchAllocation();
        itemBatchAllocation.itemId = item.realmGet$id();
        itemBatchAllocation.noiseLessItemId = item.realmGet$noiseLessId();
        itemBatchAllocation.batch = batchAllocation.realmGet$batch();
        itemBatchAllocation.orderNo = batchAllocation.realmGet$orderNo();
        itemBatchAllocation.amount = batchAllocation.realmGet$amount();
        itemBatchAllocation.dueDate = batchAllocation.realmGet$dueDate();
        itemBatchAllocation.mainQuantity = mainUnitQuantity;
        itemBatchAllocation.preClosureReason = batchAllocation.realmGet$preClosureReason();
        itemBatchAllocation.preClosureQuantity = batchAllocation.realmGet$preClosureQuantity();
        itemBatchAllocation.preClosureDate = batchAllocation.realmGet$preClosureDate();
        itemBatchAllocation.subQuantity = subUnitQuantity;
        itemBatchAllocation.subPreClosureQuantity = batchAllocation.realmGet$subPreClosureQuantity();
        itemBatchAllocation.batchPhysicalDifference = batchAllocation.realmGet$batchPhysicalDifference();
        itemBatchAllocation.conversion = modeConversion;
        itemBatchAllocation.rate = item.realmGet$rate();
        itemBatchAllocation.discount = item.realmGet$discount();
        itemBatchAllocation.rateUnit = item.realmGet$rateUnit();
        itemBatchAllocation.mainUnit = item.realmGet$mainUnit();
        itemBatchAllocation.subUnit = item.realmGet$subUnit();
        // itemQuantity is the item's accumulated quantity, not the mainUnitQuantity passed in for
        // this batch.
        itemBatchAllocation.itemQuantity = item.realmGet$accQuantity();
        itemBatchAllocation.alternateQuantity = item.realmGet$alternateQuantity();
        itemBatchAllocation.alternateUnit = item.realmGet$alternateUnit();
        return itemBatchAllocation;
    }

    /**
     * Returns noiseLessItemId when the flag is true, otherwise itemId; either may be null if
     * createObject was not used.
     */
    public String getItemId(final boolean useNoiseLessFields) {
        return useNoiseLessFields ? noiseLessItemId : itemId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(noiseLessItemId);
        // The batch is a nested Parcelable and is read back with the Batch class loader.
        dest.writeParcelable(batch, flags);
        dest.writeString(orderNo);
        dest.writeDouble(amount);
        dest.writeLong(dueDate);
        dest.writeDouble(mainQuantity);
        dest.writeString(preClosureReason);
        dest.writeDouble(preClosureQuantity);
        dest.writeLong(preClosureDate);
        dest.writeDouble(subQuantity);
        dest.writeDouble(subPreClosureQuantity);
        dest.writeDouble(batchPhysicalDifference);
        dest.writeDouble(conversion);
        dest.writeDouble(rate);
        dest.writeString(discount);
        dest.writeString(rateUnit);
        dest.writeString(mainUnit);
        dest.writeString(subUnit);
        dest.writeDouble(itemQuantity);
        dest.writeDouble(alternateQuantity);
        dest.writeString(alternateUnit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ItemBatchAllocation> CREATOR = new Creator<ItemBatchAllocation>() {
        @Override
        public ItemBatchAllocation createFromParcel(Parcel in) {
            return new ItemBatchAllocation(in);
        }

        @Override
        public ItemBatchAllocation[] newArray(int size) {
            return new ItemBatchAllocation[size];
        }
    };
}
