/*
 * Holds a company's data-entry settings as four nested settings objects stored with Realm, and
 * moves them between Android components through Parcel. The Parcel constructor reads the four
 * objects back in the same order that writeToParcel writes them. Static helpers walk from a
 * CompanyObject through its company settings to this object's voucher settings and return one
 * flag. Whenever any link in that chain is null, they return a fixed default instead. One helper
 * returns the company's item rate setting string rather than a flag, and all reads and writes of
 * the four fields pass through the realmGet$/realmSet$ accessors.
 */
package in.elveza.pojo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import in.elveza.pojo.realm.InventoryVoucherSettings;
import in.elveza.pojo.realm.InvoiceSettings;
import in.elveza.pojo.realm.OrderSettings;
import in.elveza.pojo.realm.VoucherSettings;
import in.elveza.utils.Utils;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_DataEntrySettingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Jackson skips a JSON property named "stability" when mapping this class, so that key neither
 * fails deserialization nor needs a field here.
 */
@JsonIgnoreProperties("stability")
public class DataEntrySetting extends RealmObject implements Parcelable, in_elveza_pojo_DataEntrySettingRealmProxyInterface {
    /**
     * Required by Parcelable: createFromParcel rebuilds an instance through the Parcel constructor
     * below, and newArray gives typed arrays of the requested size.
     */
    public static final Parcelable.Creator<DataEntrySetting> CREATOR = new Parcelable.Creator<DataEntrySetting>() {
        @Override
        public DataEntrySetting createFromParcel(Parcel source) {
            return new DataEntrySetting(source);
        }

        @Override
        public DataEntrySetting[] newArray(int size) {
            return new DataEntrySetting[size];
        }
    };

    /**
     * The voucher settings are the only group the static helpers consult; the other three groups
     * are only stored, read and written to parcels.
     */
    public VoucherSettings voucherSettings;
    public OrderSettings orderSettings;
    public InvoiceSettings invoiceSettings;
    public InventoryVoucherSettings inventoryVoucherSettings;

    /**
     * Public no-argument constructor, needed so Realm can create instances; all four groups start
     * as null.
     */
    public DataEntrySetting() {
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (voucher, order, invoice, inventory) must match the Parcel constructor
        // exactly. Reordering either side would make each readParcelable receive another type's
        // data. A null group is written as a null marker and read back as null.
        dest.writeParcelable(realmGet$voucherSettings(), flags);
        dest.writeParcelable(realmGet$orderSettings(), flags);
        dest.writeParcelable(realmGet$invoiceSettings(), flags);
        dest.writeParcelable(realmGet$inventoryVoucherSettings(), flags);
    }

    public DataEntrySetting(Parcel in) {
        // Each read passes the class loader of the expected type so that the nested Parcelable's
        // creator can be found.
        realmSet$voucherSettings(in.readParcelable(VoucherSettings.class.getClassLoader()));
        realmSet$orderSettings(in.readParcelable(OrderSettings.class.getClassLoader()));
        realmSet$invoiceSettings(in.readParcelable(InvoiceSettings.class.getClassLoader()));
        realmSet$inventoryVoucherSettings(in.readParcelable(InventoryVoucherSettings.class.getClassLoader()));
    }

    /**
     * Unlike the other flag helpers, this one defaults to true. For example, a company whose
     * settings have a dataEntrySetting but null voucherSettings gets true here and false from
     * allowVoucherType.
     */
    public static boolean allowOptionalEntry(final CompanyObject companyObject) {
        if (companyObject != null && companyObject.realmGet$companySettings() != null && companyObject.realmGet$companySettings().realmGet$dataEntrySetting() != null && companyObject.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() != null) {
            return companyObject.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmGet$isOptional();
        }

        return true;
    }

    /**
     * Returns the voucher settings' voucherType flag. It returns false whenever the company, its
     * settings, the data-entry setting or the voucher settings are null.
     */
    public static boolean allowVoucherType(final CompanyObject companyObject) {
        if (companyObject != null && companyObject.realmGet$companySettings() != null && companyObject.realmGet$companySettings().realmGet$dataEntrySetting() != null && companyObject.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() != null) {
            return companyObject.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmGet$voucherType();
        }
        return false;
    }


    /**
     * Same null chain and false default as allowVoucherType, but reads the voucherClass flag.
     */
    public static boolean allowVoucherClass(final CompanyObject companyObject) {
        if (companyObject != null && companyObject.realmGet$companySettings() != null && companyObject.realmGet$companySettings().realmGet$dataEntrySetting() != null && companyObject.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() != null) {
            return companyObject.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmGet$voucherClass();
        }
        return false;
    }

    /**
     * Reads the item rate setting straight from the company settings, not from this class's
     * groups. It returns the value only when company settings exist and Utils.isNotEmpty accepts
     * it; otherwise it returns null.
     */
    public static String getItemRateSetting(final CompanyObject companyObject) {
        if (companyObject.realmGet$companySettings() != null && Utils.isNotEmpty(companyObject.realmGet$companySettings().realmGet$itemRateSetting())) {
            return companyObject.realmGet$companySettings().realmGet$itemRateSetting();
        }
        return null;
    }

    /**
     * The && chain short-circuits at the first null link, so the flag is read only when the whole
     * path exists; otherwise the result is false. The helpers below follow the same pattern, each
     * reading a different voucher-settings flag.
     */
    public static boolean isRateDisableOrNot(final CompanyObject company) {
        return (company != null
                && company.realmGet$companySettings() != null
                && company.realmGet$companySettings().realmGet$dataEntrySetting() != null
                && company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() != null
                && company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmGet$disableRate());
    }

    public static boolean isDiscountDisabled(final CompanyObject company) {
        return (company != null
                && company.realmGet$companySettings() != null
                && company.realmGet$companySettings().realmGet$dataEntrySetting() != null
                && company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() != null
                && company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmGet$disableDiscount());
    }

    public static boolean isCostCenterEnabled(final CompanyObject company) {
        return (company != null
                && company.realmGet$companySettings() != null
                && company.realmGet$companySettings().realmGet$dataEntrySetting() != null
                && company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() != null
                && company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmGet$isCostCenterEnabled());
    }

    /**
     * Looks up the current company from the context through CompanyObject.getCurrCompany instead
     * of taking it as an argument. A null company gives false, as does any null link after it.
     */
    public static boolean shouldRestrictOnCreditLimit(final Context context) {
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        return (currCompany != null
                && currCompany.realmGet$companySettings() != null
                && currCompany.realmGet$companySettings().realmGet$dataEntrySetting() != null
                && currCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() != null
                && currCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmGet$restrictOnCreditLimit());

    }

    /**
     * Reads shouldAddVoucherSupplierNo; false when any part of the path is missing.
     */
    public static boolean isSupplierNoSettingEnabled(final CompanyObject company) {
        return (company != null
                && company.realmGet$companySettings() != null
                && company.realmGet$companySettings().realmGet$dataEntrySetting() != null
                && company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() != null
                && company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmGet$shouldAddVoucherSupplierNo());

    }

    /**
     * Invoice counterpart of the method above, reading shouldAddInvoiceSupplierNo with the same
     * false default.
     */
    public static boolean isInvoiceSupplierNoSettingEnabled(final CompanyObject company) {
        return (company != null
                && company.realmGet$companySettings() != null
                && company.realmGet$companySettings().realmGet$dataEntrySetting() != null
                && company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() != null
                && company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmGet$shouldAddInvoiceSupplierNo());

    }

    /**
     * Reads shouldAddInventoryReferenceNo with the same false default when the path is incomplete.
     */
    public static boolean isInventoryReferenceNoSettingEnabled(final CompanyObject company) {
        return (company != null
                && company.realmGet$companySettings() != null
                && company.realmGet$companySettings().realmGet$dataEntrySetting() != null
                && company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings() != null
                && company.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmGet$shouldAddInventoryReferenceNo());

    }

    /**
     * These accessors implement the Realm proxy interface and here simply read or write the plain
     * fields. Every other method in this class goes through them rather than touching the fields
     * directly.
     */
    @Override
    public InventoryVoucherSettings realmGet$inventoryVoucherSettings() {
        return inventoryVoucherSettings;
    }

    @Override
    public InvoiceSettings realmGet$invoiceSettings() {
        return invoiceSettings;
    }

    @Override
    public OrderSettings realmGet$orderSettings() {
        return orderSettings;
    }

    @Override
    public VoucherSettings realmGet$voucherSettings() {
        return voucherSettings;
    }

    @Override
    public void realmSet$inventoryVoucherSettings(InventoryVoucherSettings inventoryVoucherSettings) {
        this.inventoryVoucherSettings = inventoryVoucherSettings;
    }

    @Override
    public void realmSet$invoiceSettings(InvoiceSettings invoiceSettings) {
        this.invoiceSettings = invoiceSettings;
    }

    @Override
    public void realmSet$orderSettings(OrderSettings orderSettings) {
        this.orderSettings = orderSettings;
    }

    @Override
    public void realmSet$voucherSettings(VoucherSettings voucherSettings) {
        this.voucherSettings = voucherSettings;
    }
}
