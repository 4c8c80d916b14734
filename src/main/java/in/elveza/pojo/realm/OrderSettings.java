/*
 * Holds three order data-entry switches for a company: order numbers, item entry without tax, and
 * zero-value creation. Realm stores the object, and a Parcel can carry it as three bytes. The
 * static checks follow CompanyObject to companySettings, then its dataEntrySetting, then its
 * orderSettings. A switch counts as off when any link in that chain is null.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.DataEntrySetting;

import io.realm.RealmObject;

/**
 * Jackson ignores a "stability" property in the JSON.
 */
@JsonIgnoreProperties(value = {"stability"})
public class OrderSettings extends RealmObject implements Parcelable {
    public boolean orderNo;
    public boolean itemEntryWithoutTaxForOrder;
    public boolean allowZeroValueCreation;

    // Every switch starts off.
    public OrderSettings() {
        orderNo = false;
        itemEntryWithoutTaxForOrder = false;
        allowZeroValueCreation = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Writes each flag as one byte, 1 for true and 0 for false, in the order orderNo,
    // itemEntryWithoutTaxForOrder, allowZeroValueCreation. The Parcel constructor reads them back
    // in that same order and treats any non-zero byte as true.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.orderNo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.itemEntryWithoutTaxForOrder ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowZeroValueCreation ? (byte) 1 : (byte) 0);
    }

    public OrderSettings(Parcel in) {
        this.orderNo = (in.readByte() != 0);
        this.itemEntryWithoutTaxForOrder = (in.readByte() != 0);
        this.allowZeroValueCreation = (in.readByte() != 0);
    }

    public static final Creator<OrderSettings> CREATOR = new Creator<OrderSettings>() {
        @Override
        public OrderSettings createFromParcel(Parcel source) {
            return new OrderSettings(source);
        }

        @Override
        public OrderSettings[] newArray(int size) {
            return new OrderSettings[size];
        }
    };

    // Returns null at the first missing object in the chain, so each caller needs only one null
    // check.
    private static OrderSettings getSettings(CompanyObject companyObject) {
        if (companyObject == null) {
            return null;
        }

        CompanySetting companySetting = companyObject.companySettings;

        if (companySetting == null) {
            return null;
        }

        DataEntrySetting dataEntrySetting = companySetting.dataEntrySetting;

        if (dataEntrySetting == null) {
            return null;
        }

        return dataEntrySetting.orderSettings;
    }

    // Returns false both when the setting is off and when no settings are reachable.
    public static boolean isOrderNumberEnabled(CompanyObject companyObject) {
        OrderSettings orderSettings = getSettings(companyObject);

        return orderSettings != null && orderSettings.orderNo;
    }

    public static boolean isItemEntryWithoutTaxEnabled(CompanyObject companyObject) {
        OrderSettings orderSettings = getSettings(companyObject);

        return orderSettings != null && orderSettings.itemEntryWithoutTaxForOrder;
    }

    public static boolean isZeroValueCreationEnabled(CompanyObject companyObject) {
        OrderSettings orderSettings = getSettings(companyObject);
        return orderSettings != null && orderSettings.allowZeroValueCreation;
    }

    public void realmSet$orderNo(boolean value) {
        this.orderNo = value;
    }

    public void realmSet$itemEntryWithoutTaxForOrder(boolean value) {
        this.itemEntryWithoutTaxForOrder = value;
    }

    public void realmSet$allowZeroValueCreation(boolean value) {
        this.allowZeroValueCreation = value;
    }
}
