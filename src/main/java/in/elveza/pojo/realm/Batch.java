/*
 * Batch is a Realm object for one batch. It holds a godown name and batch name, opening and
 * closing stock, amount and rate, manufacture and expiry times as longs, and two sub stock
 * figures. It is Parcelable, and its Parcel constructor and writeToParcel share a fixed field
 * order. Two static helpers work across batches rather than on one instance. getPermittedBatchList
 * collects the distinct names of every stored Batch. shouldShowBatch decides from a voucher type
 * and company settings whether batch entry applies.
 */
package in.elveza.pojo.realm;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.dao.BatchDao;
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class Batch extends RealmObject implements Parcelable {
    public static final Creator<Batch> CREATOR = new Creator<Batch>() {
        @Override
        public Batch createFromParcel(Parcel source) {
            return new Batch(source);
        }

        @Override
        public Batch[] newArray(int size) {
            return new Batch[size];
        }
    };
    public String godownName;
    public String batchName;
    public double openingStock;
    public double openingAmount;
    public double openingRate;
    public double closingStock;
    public double closingAmount;
    public double closingRate;
    public long manufactureDate;
    public long expiryDate;
    public double subOpeningStock;
    public double subClosingStock;

    public Batch() {
    }

    public Batch(Parcel in) {
        godownName = in.readString();
        batchName = in.readString();
        openingStock = in.readDouble();
        openingAmount = in.readDouble();
        openingRate = in.readDouble();
        closingStock = in.readDouble();
        closingAmount = in.readDouble();
        closingRate = in.readDouble();
        manufactureDate = in.readLong();
        expiryDate = in.readLong();

        // The two sub stock values are read last because writeToParcel writes them after
        // expiryDate, and both sides must stay aligned.
        subOpeningStock = in.readDouble();
        subClosingStock = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(godownName);
        dest.writeString(batchName);
        dest.writeDouble(openingStock);
        dest.writeDouble(openingAmount);
        dest.writeDouble(openingRate);
        dest.writeDouble(closingStock);
        dest.writeDouble(closingAmount);
        dest.writeDouble(closingRate);
        dest.writeLong(manufactureDate);
        dest.writeLong(expiryDate);
        dest.writeDouble(subOpeningStock);
        dest.writeDouble(subClosingStock);
    }

    /**
     * Loads every Batch through BatchDao with the given Realm and keeps each non-empty batchName
     * once, in first-seen order. For example, names A, B, A and an empty name give [A, B]. With no
     * batches the result is a new empty list, never null.
     */
    public static List<String> getPermittedBatchList(final Realm realm) {

        List<String> permittedBatchList = new ArrayList<>();

        List<Batch> batchList = BatchDao.getAll(realm);

        if (Utils.isNotEmpty(batchList)) {
            for (Batch batch : batchList) {
                if (Utils.isNotEmpty(batch.batchName) && !permittedBatchList.contains(batch.batchName)) {
                    permittedBatchList.add(batch.batchName);
                }
            }
        }
        return permittedBatchList;
    }

    /**
     * Since && binds tighter than ||, each setting check applies only to its own pair of types,
     * matched case-insensitively. Sales and Purchase use InvoiceSettings, and Delivery Note and
     * Receipt Note use InventoryVoucherSettings. Sales Order and Purchase Order read the
     * LocalConfig boolean under companyId + "_add_godown_and_batch", default false, which
     * dereferences currentCompany. Any other type yields false.
     */
    public static boolean shouldShowBatch(final Context context, final String batchType, final CompanyObject currentCompany) {
        return ("Sales".equalsIgnoreCase(batchType) || "Purchase".equalsIgnoreCase(batchType)) && InvoiceSettings.isAddBatchEnabled(currentCompany)
                || ("Delivery Note".equalsIgnoreCase(batchType) || "Receipt Note".equalsIgnoreCase(batchType)) && InventoryVoucherSettings.isAddBatchEnabled(currentCompany)
                || ("Sales Order".equalsIgnoreCase(batchType) || "Purchase Order".equalsIgnoreCase(batchType)) && LocalConfig.getBooleanValue(context, currentCompany.companyId + "_add_godown_and_batch", false);
    }

    public String realmGet$godownName() {
        return this.godownName;
    }

    public String realmGet$batchName() {
        return this.batchName;
    }

    public double realmGet$openingStock() {
        return this.openingStock;
    }

    public long realmGet$manufactureDate() {
        return this.manufactureDate;
    }

    public long realmGet$expiryDate() {
        return this.expiryDate;
    }

    public double realmGet$subOpeningStock() {
        return this.subOpeningStock;
    }
}
