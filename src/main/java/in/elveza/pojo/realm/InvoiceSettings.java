/*
 * Stores three invoice data-entry flags (add batch, item entry without tax, zero-value creation)
 * as a Realm object that can also be passed between Android components as a Parcel. Parcelling
 * writes one byte per flag in a fixed order, and the Parcel constructor reads them back in that
 * same order. The static checks follow the company's settings chain down to this object and answer
 * false whenever any link is missing, so an absent setting behaves like a disabled one.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.DataEntrySetting;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_InvoiceSettingsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Jackson skips any "stability" key, so JSON that carries it still maps onto this class without
 * failing on that unknown property.
 */
@JsonIgnoreProperties({"stability"})
public class InvoiceSettings extends RealmObject implements Parcelable,
        in_elveza_pojo_realm_InvoiceSettingsRealmProxyInterface {
    public boolean addBatch;
    public boolean itemEntryWithoutTaxForInvoice;
    public boolean allowZeroValueCreation;

    // The proxy check lets a Realm-managed subclass attach its context before any setter runs;
    // every flag starts false, the same answer the static checks give when settings are absent.
    public InvoiceSettings() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$addBatch(false);
        realmSet$itemEntryWithoutTaxForInvoice(false);
        realmSet$allowZeroValueCreation(false);
    }

    public InvoiceSettings(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$addBatch(false);
        realmSet$itemEntryWithoutTaxForInvoice(false);
        realmSet$allowZeroValueCreation(false);
        // Each flag takes one byte, read in the order writeToParcel writes them; any nonzero byte
        // reads as true.
        realmSet$addBatch(in.readByte() != 0);
        realmSet$itemEntryWithoutTaxForInvoice(in.readByte() != 0);
        realmSet$allowZeroValueCreation(in.readByte() != 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The byte order addBatch, itemEntryWithoutTaxForInvoice, allowZeroValueCreation must
        // match the Parcel constructor; reordering one side silently swaps flags on the receiving
        // end.
        dest.writeByte((byte) (realmGet$addBatch() ? 1 : 0));
        dest.writeByte((byte) (realmGet$itemEntryWithoutTaxForInvoice() ? 1 : 0));
        dest.writeByte((byte) (realmGet$allowZeroValueCreation() ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InvoiceSettings> CREATOR = new Creator<InvoiceSettings>() {
        @Override
        public InvoiceSettings createFromParcel(Parcel in) {
            return new InvoiceSettings(in);
        }

        @Override
        public InvoiceSettings[] newArray(int size) {
            return new InvoiceSettings[size];
        }
    };

    // Returns null at the first missing link, so the public checks need no null handling of their
    // own; for example, a company with settings but no data entry setting yields null and every
    // check returns false.
    private static InvoiceSettings getSettings(final CompanyObject companyObject){
        if(companyObject == null) return null;
        final CompanySetting companySetting = companyObject.realmGet$companySettings();
        if(companySetting == null) return null;
        final DataEntrySetting dataEntrySetting = companySetting.realmGet$dataEntrySetting();
        if(dataEntrySetting == null) return null;
        return dataEntrySetting.realmGet$invoiceSettings();
    }

    public static boolean isAddBatchEnabled(final CompanyObject companyObject){
        final InvoiceSettings invoiceSettings = getSettings(companyObject);
        return invoiceSettings != null && invoiceSettings.realmGet$addBatch(); //By default add batch is disabled
    }

    public static boolean isItemEntryWithoutTaxEnabled(final CompanyObject companyObject){
        final InvoiceSettings invoiceSettings = getSettings(companyObject);
        return invoiceSettings != null && invoiceSettings.realmGet$itemEntryWithoutTaxForInvoice(); //By default item entry without tax is disabled
    }

    public static boolean isZeroValueCreationEnabled(final CompanyObject companyObject) {
        final InvoiceSettings invoiceSettings = getSettings(companyObject);
        return invoiceSettings != null && invoiceSettings.realmGet$allowZeroValueCreation(); //By default invoice zero value creation is not allowed
    }

    // Access goes through realmGet$ and realmSet$ so that a managed proxy subclass can override
    // them to read and write the stored row, while a plain instance just uses the fields.
    @Override
    public boolean realmGet$addBatch() {
        return addBatch;
    }

    @Override
    public void realmSet$addBatch(boolean addBatch) {
        this.addBatch = addBatch;
    }

    @Override
    public boolean realmGet$itemEntryWithoutTaxForInvoice() {
        return itemEntryWithoutTaxForInvoice;
    }

    @Override
    public void realmSet$itemEntryWithoutTaxForInvoice(boolean itemEntryWithoutTaxForInvoice) {
        this.itemEntryWithoutTaxForInvoice = itemEntryWithoutTaxForInvoice;
    }

    @Override
    public boolean realmGet$allowZeroValueCreation() {
        return allowZeroValueCreation;
    }

    @Override
    public void realmSet$allowZeroValueCreation(boolean allowZeroValueCreation) {
        this.allowZeroValueCreation = allowZeroValueCreation;
    }
}
