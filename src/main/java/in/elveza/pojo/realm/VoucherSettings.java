/*
 * Holds a set of boolean voucher options that is stored as a Realm object, bound from JSON by
 * Jackson, and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor encode each flag as one byte in a fixed order, twelve bytes in all. The two must
 * keep that same order, or every later flag would be read into the wrong field. The realmGet$ and
 * realmSet$ methods read and write the public fields directly.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;

/**
 * Jackson drops any incoming "stability" property instead of trying to bind it to a field.
 */
@JsonIgnoreProperties("stability")
public class VoucherSettings extends RealmObject implements Parcelable {
    /**
     * Starts as true in both constructors, while every other flag starts as false.
     */
    public boolean isOptional;
    public boolean isCostCenterEnabled;
    public boolean voucherType;
    public boolean voucherNo;
    public boolean voucherClass;
    public boolean blockDataEntryEmails;
    public boolean disableRate;
    public boolean disableDiscount;
    public boolean restrictOnCreditLimit;
    public boolean shouldAddVoucherSupplierNo;
    public boolean shouldAddInvoiceSupplierNo;
    public boolean shouldAddInventoryReferenceNo;

    /**
     * Realm and Jackson build instances through this no-argument constructor; it leaves isOptional
     * true and every other flag false until stored or parsed values replace them.
     */
    public VoucherSettings() {
        this.isOptional = true;
        this.voucherType = false;
        this.voucherNo = false;
    }

    /**
     * Rebuilds the flags from the bytes written by writeToParcel, treating any nonzero byte as
     * true; the defaults set first are replaced by the values read right after them.
     */
    public VoucherSettings(Parcel in) {
        this.isOptional = true;
        this.voucherType = false;
        this.voucherNo = false;
        // Read order mirrors writeToParcel, which is not the field declaration order:
        // isCostCenterEnabled is the seventh byte and voucherClass the last.
        isOptional = in.readByte() != 0;
        voucherType = in.readByte() != 0;
        voucherNo = in.readByte() != 0;
        blockDataEntryEmails = in.readByte() != 0;
        disableRate = in.readByte() != 0;
        restrictOnCreditLimit = in.readByte() != 0;
        isCostCenterEnabled = in.readByte() != 0;
        shouldAddVoucherSupplierNo = in.readByte() != 0;
        shouldAddInvoiceSupplierNo = in.readByte() != 0;
        shouldAddInventoryReferenceNo = in.readByte() != 0;
        disableDiscount = in.readByte() != 0;
        voucherClass = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild instances from a Parcel: createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the requested size whose slots are all null.
     */
    public static final Creator<VoucherSettings> CREATOR = new Creator<VoucherSettings>() {
        @Override
        public VoucherSettings createFromParcel(Parcel in) {
            return new VoucherSettings(in);
        }

        @Override
        public VoucherSettings[] newArray(int size) {
            return new VoucherSettings[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because none of the flags holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag becomes byte 1 or 0; for example, a default instance with only disableRate
        // switched on writes 1,0,0,0,1,0,0,0,0,0,0,0.
        dest.writeByte((byte) (isOptional ? 1 : 0));
        dest.writeByte((byte) (voucherType ? 1 : 0));
        dest.writeByte((byte) (voucherNo ? 1 : 0));
        dest.writeByte((byte) (blockDataEntryEmails ? 1 : 0));
        dest.writeByte((byte) (disableRate ? 1 : 0));
        dest.writeByte((byte) (restrictOnCreditLimit ? 1 : 0));
        dest.writeByte((byte) (isCostCenterEnabled ? 1 : 0));
        dest.writeByte((byte) (shouldAddVoucherSupplierNo ? 1 : 0));
        dest.writeByte((byte) (shouldAddInvoiceSupplierNo ? 1 : 0));
        dest.writeByte((byte) (shouldAddInventoryReferenceNo ? 1 : 0));
        dest.writeByte((byte) (disableDiscount ? 1 : 0));
        dest.writeByte((byte) (voucherClass ? 1 : 0));
    }

    /**
     * Accessors follow Realm's realmGet$ and realmSet$ naming; each one returns or assigns the
     * matching public field with no other logic.
     */
    public boolean realmGet$isOptional() {
        return this.isOptional;
    }

    public void realmSet$isOptional(boolean value) {
        this.isOptional = value;
    }

    public boolean realmGet$isCostCenterEnabled() {
        return this.isCostCenterEnabled;
    }

    public void realmSet$isCostCenterEnabled(boolean value) {
        this.isCostCenterEnabled = value;
    }

    public boolean realmGet$voucherType() {
        return this.voucherType;
    }

    public void realmSet$voucherType(boolean value) {
        this.voucherType = value;
    }

    public boolean realmGet$voucherClass() {
        return this.voucherClass;
    }

    public void realmSet$voucherClass(boolean value) {
        this.voucherClass = value;
    }

    public boolean realmGet$blockDataEntryEmails() {
        return this.blockDataEntryEmails;
    }

    public void realmSet$blockDataEntryEmails(boolean value) {
        this.blockDataEntryEmails = value;
    }

    public boolean realmGet$disableRate() {
        return this.disableRate;
    }

    public void realmSet$disableRate(boolean value) {
        this.disableRate = value;
    }

    public boolean realmGet$disableDiscount() {
        return this.disableDiscount;
    }

    public void realmSet$disableDiscount(boolean value) {
        this.disableDiscount = value;
    }

    public boolean realmGet$restrictOnCreditLimit() {
        return this.restrictOnCreditLimit;
    }

    public void realmSet$restrictOnCreditLimit(boolean value) {
        this.restrictOnCreditLimit = value;
    }

    public boolean realmGet$shouldAddVoucherSupplierNo() {
        return this.shouldAddVoucherSupplierNo;
    }

    public boolean realmGet$shouldAddInvoiceSupplierNo() {
        return this.shouldAddInvoiceSupplierNo;
    }

    public void realmSet$shouldAddInvoiceSupplierNo(boolean value) {
        this.shouldAddInvoiceSupplierNo = value;
    }

    public boolean realmGet$shouldAddInventoryReferenceNo() {
        return this.shouldAddInventoryReferenceNo;
    }

    public void realmSet$shouldAddInventoryReferenceNo(boolean value) {
        this.shouldAddInventoryReferenceNo = value;
    }
}
