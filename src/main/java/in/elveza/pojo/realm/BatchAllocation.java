/*
 * BatchAllocation records one allocation of an item to a Batch. It holds quantities, an amount, a
 * destination godown, order and tracking numbers, and due and pre-closure details, stored in Realm
 * and carried through a Parcel with its Batch nested inside. Two static helpers build display text
 * for the current company. getBatchAllocationString lists the batch names of an Item's
 * allocations, and getBatchWiseQuantity lists the absolute accQuantity of each allocation. Both
 * return an empty string when there is no current company or the per-company batches setting is
 * off.
 */
package in.elveza.pojo.realm;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.pojo.CompanyObject;
import in.elveza.utils.Utils;

import io.realm.RealmObject;

import java.util.List;

public class BatchAllocation extends RealmObject implements Parcelable {

    public static final Creator<BatchAllocation> CREATOR = new Creator<BatchAllocation>() {
        @Override
        public BatchAllocation createFromParcel(Parcel source) {
            return new BatchAllocation(source);
        }

        @Override
        public BatchAllocation[] newArray(int size) {
            return new BatchAllocation[size];
        }
    };

    public Batch batch;
    public double subQuantity;
    public double subPreClosureQuantity;
    public double accQuantity;
    public double invQuantity;
    public double amount;
    public String destGodownName;
    public String orderNo;
    public String trackingNo;
    public long dueDate;
    public long preClosureDate;
    public String preClosureReason;
    public double preClosureQuantity;
    public double batchPhysicalDifference;

    public BatchAllocation() {
    }

    public BatchAllocation(Parcel in) {
        // The nested Batch is read with Batch's class loader so its CREATOR can be found. The
        // reads below follow writeToParcel's order, not the field declarations, so any change must
        // be made on both sides together.
        batch = in.readParcelable(Batch.class.getClassLoader());
        destGodownName = in.readString();
        orderNo = in.readString();
        trackingNo = in.readString();
        amount = in.readDouble();
        dueDate = in.readLong();
        invQuantity = in.readDouble();
        accQuantity = in.readDouble();
        batchPhysicalDifference = in.readDouble();
        preClosureDate = in.readLong();
        preClosureQuantity = in.readDouble();
        preClosureReason = in.readString();
        subQuantity = in.readDouble();
        subPreClosureQuantity = in.readDouble();
    }

    /**
     * The batches setting is read under companyId + "_invoice_batches_setting" and defaults to
     * true when unset. Each allocation appends a newline followed by "  Batch  : " and its batch
     * name. Allocations A and B therefore give two lines, ending in "A" and "B".
     */
    public static String getBatchAllocationString(final Item item, final Context context) {
        CompanyObject company = CompanyObject.getCurrCompany(context);
        boolean batchesEnabled = company != null && LocalConfig.getBooleanValue(context, company.companyId + "_invoice_batches_setting", true);
         String batchName = "";
        // Only a null list is guarded here. An empty list just skips the loop and returns the
        // empty string.
        if (batchesEnabled && item.batchAllocations != null) {
            for (BatchAllocation batchAllocation : item.batchAllocations) {
                batchName += "\n " +" Batch " +" : "+batchAllocation.batch.batchName ;
            }
        }
        return  batchName;
    }

    /**
     * Uses the same company lookup and batches setting as getBatchAllocationString. A null or
     * empty itemBatches, a missing company or a disabled setting all return an empty string.
     */
    public static String getBatchWiseQuantity(final Context context, final List<BatchAllocation> itemBatches) {
        CompanyObject company = CompanyObject.getCurrCompany(context);
        boolean batchesEnabled = company != null && LocalConfig.getBooleanValue(context, company.companyId + "_invoice_batches_setting", true);
        String quantities = "";
        if (batchesEnabled && Utils.isNotEmpty(itemBatches)) {
            for (BatchAllocation batchAllocation : itemBatches) {
                // Negative quantities are shown as their magnitude, so -5 is formatted as 5. Each
                // formatted value is placed on its own line after a leading newline.
                double quantity = batchAllocation.accQuantity;
                if (quantity < 0)
                    quantity = quantity * -1;
                quantities += "\n" + Utils.formatQuantityInDecimal(context, quantity);
            }
        }
        return quantities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Batch is written first so that it pairs with the constructor's first call,
        // readParcelable.
        dest.writeParcelable(batch, flags);
        dest.writeString(destGodownName);
        dest.writeString(orderNo);
        dest.writeString(trackingNo);
        dest.writeDouble(amount);
        dest.writeLong(dueDate);
        dest.writeDouble(invQuantity);
        dest.writeDouble(accQuantity);
        dest.writeDouble(batchPhysicalDifference);
        dest.writeLong(preClosureDate);
        dest.writeDouble(preClosureQuantity);
        dest.writeString(preClosureReason);
        dest.writeDouble(subQuantity);
        dest.writeDouble(subPreClosureQuantity);
    }

    public Batch realmGet$batch() {
        return this.batch;
    }

    public double realmGet$subQuantity() {
        return this.subQuantity;
    }

    public double realmGet$subPreClosureQuantity() {
        return this.subPreClosureQuantity;
    }

    public double realmGet$accQuantity() {
        return this.accQuantity;
    }

    public double realmGet$amount() {
        return this.amount;
    }

    public String realmGet$orderNo() {
        return this.orderNo;
    }

    public String realmGet$trackingNo() {
        return this.trackingNo;
    }

    public long realmGet$dueDate() {
        return this.dueDate;
    }

    public long realmGet$preClosureDate() {
        return this.preClosureDate;
    }

    public String realmGet$preClosureReason() {
        return this.preClosureReason;
    }

    public double realmGet$preClosureQuantity() {
        return this.preClosureQuantity;
    }

    public double realmGet$batchPhysicalDifference() {
        return this.batchPhysicalDifference;
    }
}
