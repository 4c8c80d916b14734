/*
 * Stores three per-company inventory voucher switches (add batch, item entry without tax and zero
 * value creation), each false by default, and moves them across Android Parcels as one byte each.
 * The static is...Enabled checks walk from a CompanyObject through its company settings and data
 * entry setting to this object and read one flag, treating any missing link as false.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.DataEntrySetting;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_InventoryVoucherSettingsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Jackson skips a JSON property named "stability" instead of trying to map it onto a field here.
 */
@JsonIgnoreProperties("stability")
public class InventoryVoucherSettings extends RealmObject implements Parcelable,
        in_elveza_pojo_realm_InventoryVoucherSettingsRealmProxyInterface {

    public boolean addBatch = false;
    public boolean itemEntryWithoutTaxForInventoryVoucher = false;
    public boolean allowZeroValueCreation = false;

    public InventoryVoucherSettings() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults are set through the setters after context injection, so a proxy instance also
        // starts with all three flags false.
        realmSet$addBatch(false);
        realmSet$itemEntryWithoutTaxForInventoryVoucher(false);
        realmSet$allowZeroValueCreation(false);
    }

    public InventoryVoucherSettings(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$addBatch(false);
        realmSet$itemEntryWithoutTaxForInventoryVoucher(false);
        realmSet$allowZeroValueCreation(false);
        // Each flag is one byte, read in the order writeToParcel writes it; any nonzero byte reads
        // as true, and these values replace the defaults set just above.
        realmSet$addBatch(in.readByte() != 0);
        realmSet$itemEntryWithoutTaxForInventoryVoucher(in.readByte() != 0);
        realmSet$allowZeroValueCreation(in.readByte() != 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as 1 and false as 0, in the order addBatch, item entry without tax, zero
        // value creation, which the Parcel constructor reads back in the same order.
        dest.writeByte((byte) (realmGet$addBatch() ? 1 : 0));
        dest.writeByte((byte) (realmGet$itemEntryWithoutTaxForInventoryVoucher() ? 1 : 0));
        dest.writeByte((byte) (realmGet$allowZeroValueCreation() ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InventoryVoucherSettings> CREATOR = new Creator<InventoryVoucherSettings>() {
        @Override
        public InventoryVoucherSettings createFromParcel(Parcel in) {
            return new InventoryVoucherSettings(in);
        }

        @Override
        public InventoryVoucherSettings[] newArray(int size) {
            return new InventoryVoucherSettings[size];
        }
    };

    /**
     * Returns null as soon as the company, its settings, its data entry setting or the stored
     * settings object is missing, so every caller must handle null.
     */
    private static InventoryVoucherSettings getSettings(final CompanyObject company) {
        if (company == null) {
            return null;
        }
        CompanySetting setting = company.realmGet$companySettings();
        if (setting == null) {
            return null;
        }
        DataEntrySetting dataEntrySetting = setting.realmGet$dataEntrySetting();
        if (dataEntrySetting != null) {
            InventoryVoucherSettings settings = dataEntrySetting.realmGet$inventoryVoucherSettings();
            return settings;
        } else {
            return null;
        }
    }

    public static boolean isAddBatchEnabled(final CompanyObject company) {
        InventoryVoucherSettings settings = getSettings(company);
        // Gives false both when no settings object is reached and when the flag is off; the other
        // two checks follow the same rule.
        return settings != null && settings.realmGet$addBatch();
    }

    public static boolean isItemEntryWithoutTaxEnabled(final CompanyObject company) {
        InventoryVoucherSettings settings = getSettings(company);
        return settings != null && settings.realmGet$itemEntryWithoutTaxForInventoryVoucher();
    }

    public static boolean isZeroValueCreationEnabled(final CompanyObject company) {
        InventoryVoucherSettings settings = getSettings(company);
        return settings != null && settings.realmGet$allowZeroValueCreation();
    }

    @Override
    public boolean realmGet$addBatch() {
        return addBatch;
    }

    @Override
    public boolean realmGet$allowZeroValueCreation() {
        return allowZeroValueCreation;
    }

    @Override
    public boolean realmGet$itemEntryWithoutTaxForInventoryVoucher() {
        return itemEntryWithoutTaxForInventoryVoucher;
    }

    @Override
    public void realmSet$addBatch(boolean addBatch) {
        this.addBatch = addBatch;
    }

    @Override
    public void realmSet$allowZeroValueCreation(boolean allowZeroValueCreation) {
        this.allowZeroValueCreation = allowZeroValueCreation;
    }

    @Override
    public void realmSet$itemEntryWithoutTaxForInventoryVoucher(boolean itemEntryWithoutTaxForInventoryVoucher) {
        this.itemEntryWithoutTaxForInventoryVoucher = itemEntryWithoutTaxForInventoryVoucher;
    }
}
