/*
 * Describes the batches of an invoice item for a merchant payment: batch name, expiry as a long
 * and quantity as a display string. getBatchDetail builds one entry from a data-entry item.
 * getBatchAllocationList turns a stored item's batch allocations into a list, gated by a
 * per-company setting. Fields are parcelled in the order name, expiry, quantity.
 */
package in.elveza.pojo.MerchantPayment;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.realm.BatchAllocation;
import in.elveza.pojo.realm.Item;
import in.elveza.utils.Utils;


import java.util.ArrayList;
import java.util.List;

class MerchantBatchAllocation implements Parcelable {

    public String batchName;
    public long batchExpiry;
    public String qty;


    public MerchantBatchAllocation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads string, long, string in this same order, so the two methods
        // must change together.
        dest.writeString(this.batchName);
        dest.writeLong(this.batchExpiry);
        dest.writeString(this.qty);
    }

    public MerchantBatchAllocation(Parcel in) {
        this.batchName = in.readString();
        this.batchExpiry = in.readLong();
        this.qty = in.readString();
    }

    public static final Parcelable.Creator<MerchantBatchAllocation> CREATOR = new Parcelable.Creator<MerchantBatchAllocation>() {
        @Override
        public MerchantBatchAllocation createFromParcel(Parcel source) {
            return new MerchantBatchAllocation(source);
        }

        @Override
        public MerchantBatchAllocation[] newArray(int size) {
            return new MerchantBatchAllocation[size];
        }
    };

    /**
     * Only the name and quantity are set, so batchExpiry keeps its default of 0. The quantity
     * string comes from ItemEntry.getFinalQtyString in the MERCHANT_ITEM mode.
     */
    public static MerchantBatchAllocation getBatchDetail(ItemEntry itemEntry, Context context){
        MerchantBatchAllocation merchantBatchAllocation = new MerchantBatchAllocation();
        merchantBatchAllocation.batchName = itemEntry.realmGet$batchName();
        merchantBatchAllocation.qty = ItemEntry.getFinalQtyString(itemEntry,context, MerchantItem.MERCHANT_ITEM);

        return merchantBatchAllocation;
    }

    /**
     * Returns an empty list, never null, in three cases: there is no current company, the setting
     * is off, or the item has no batch allocations.
     */
    public static List<MerchantBatchAllocation> getBatchAllocationList(Item item, Context context,
                                                                       double quantityMultiplier){
        List<MerchantBatchAllocation> merchantBatchAllocations = new ArrayList<>();
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        // Batches are listed only when the company's invoice batch setting is on
        boolean showBatchDetail = currCompany != null &&
                LocalConfig.getBooleanValue(context,
                        currCompany.realmGet$companyId() + "_invoice_batches_setting", true);
        // The setting is looked up under the company id followed by "_invoice_batches_setting",
        // with true passed as the default value.
        if (showBatchDetail && item.realmGet$batchAllocations() != null){
            for(BatchAllocation batchAllocation: item.realmGet$batchAllocations()){
                MerchantBatchAllocation merchantBatchAllocation = new MerchantBatchAllocation();
                merchantBatchAllocation.batchName = batchAllocation.realmGet$batch().realmGet$batchName();
                // An expiry of zero or less is treated as no expiry and leaves batchExpiry at 0.
                if(batchAllocation.realmGet$batch().realmGet$expiryDate() > 0){
                    merchantBatchAllocation.batchExpiry = batchAllocation.realmGet$batch().realmGet$expiryDate();
                }
                double batchQuantity = batchAllocation.realmGet$accQuantity();
                // Only negative quantities are scaled. With a multiplier of -1, an accumulated
                // quantity of -5 becomes 5, while 5 stays 5 whatever the multiplier is.
                if (batchQuantity < 0 ){
                    batchQuantity = batchQuantity*quantityMultiplier;
                }
                // The quantity is stored as comma-separated formatted text, not as a number.
                merchantBatchAllocation.qty = Utils.formatCommaSeparatedDecimalNumberForQuantity(context,batchQuantity);
                merchantBatchAllocations.add(merchantBatchAllocation);
            }
        }

        return merchantBatchAllocations;
    }

}
