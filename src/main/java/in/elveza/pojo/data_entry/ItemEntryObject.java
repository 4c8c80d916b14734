/*
 * Carries one item's entry details in plain Java fields (identity, rate, units and quantities, HSN
 * and GST data, ledger taxes, discount, godown and batch) so they can be passed between Android
 * components as a Parcel. It is not a Realm object, and writeToParcel and the Parcel constructor
 * are a matched pair that must list fields in the same order.
 */
package in.elveza.pojo.data_entry;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.dataentry.GstHeadView;
import in.elveza.pojo.realm.EInvoiceConfig;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.GstSlabRate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ItemEntryObject implements Parcelable {

    public String id, name, priceLevel;
    public long date;
    public double rate;
    public String rateUnit, mainUnit, subUnit, alternateUnit, alternateSubUnit;
    public double quantity, subQuantity;
    public double conversion = 0;
    public String hsn;
    public double grossTotal;
    public String discount, godownName, batchName;
    public String type, gstDetails, taxability;
    public double gstTax;
    public List<LedgerTax> ledgerTaxList;
    public GstDetail gstDetail;
    public boolean isAdded = false;
    public double alternateConversion = 0, ratio;
    public String selectedMainUnit;
    public boolean isAltUnitIsCompoundUnit = false;
    /**
     * Both maps are keyed by a Double rate and start as LinkedHashMap, but the Parcel constructor
     * refills them with readHashMap, so after a Parcel round trip they are HashMaps and no longer
     * follow insertion order.
     */
    public Map<Double, List<GstHeadView>> rateSlabGstListMap = new LinkedHashMap<>();
    public Map<Double, GstSlabRate> rateGstDetailMap = new LinkedHashMap<>();
    public List<String> gstDutyHeadList;
    public List<RateDetailEntry> rateDetailEntries;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as bytes 1 or 0, and lists and maps go through writeList and writeMap, which
     * record each element's type with its value, so every element must be a type a Parcel can
     * write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.priceLevel);
        dest.writeLong(this.date);
        dest.writeDouble(this.rate);
        dest.writeString(this.rateUnit);
        dest.writeString(this.mainUnit);
        dest.writeString(this.subUnit);
        dest.writeString(this.alternateUnit);
        dest.writeString(this.alternateSubUnit);
        dest.writeDouble(this.quantity);
        dest.writeDouble(this.subQuantity);
        dest.writeDouble(this.conversion);
        dest.writeString(this.hsn);
        dest.writeDouble(this.grossTotal);
        dest.writeString(this.discount);
        dest.writeString(this.godownName);
        dest.writeString(this.batchName);
        dest.writeString(this.type);
        dest.writeString(this.gstDetails);
        dest.writeDouble(this.gstTax);
        dest.writeList(this.ledgerTaxList);
        dest.writeByte(this.isAdded ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.alternateConversion);
        dest.writeDouble(this.ratio);
        dest.writeString(this.selectedMainUnit);
        dest.writeByte(this.isAltUnitIsCompoundUnit ? (byte) 1 : (byte) 0);
        dest.writeString(this.taxability);
        dest.writeList(this.rateDetailEntries);
        dest.writeParcelable(this.gstDetail, flags);
        dest.writeMap(this.rateSlabGstListMap);
        dest.writeMap(this.rateGstDetailMap);
        dest.writeList(this.gstDutyHeadList);
    }

    public ItemEntryObject() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; any change to one method's order needs
     * the same change in the other.
     */
    public ItemEntryObject(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.priceLevel = in.readString();
        this.date = in.readLong();
        this.rate = in.readDouble();
        this.rateUnit = in.readString();
        this.mainUnit = in.readString();
        this.subUnit = in.readString();
        this.alternateUnit = in.readString();
        this.alternateSubUnit = in.readString();
        this.quantity = in.readDouble();
        this.subQuantity = in.readDouble();
        this.conversion = in.readDouble();
        this.hsn = in.readString();
        this.grossTotal = in.readDouble();
        this.discount = in.readString();
        this.godownName = in.readString();
        this.batchName = in.readString();
        this.type = in.readString();
        this.gstDetails = in.readString();
        this.gstTax = in.readDouble();
        // Lists are created empty before readList fills them, so a list written as null comes back
        // as an empty list rather than null.
        this.ledgerTaxList = new ArrayList<>();
        in.readList(this.ledgerTaxList, LedgerTax.class.getClassLoader());
        // Any non-zero byte reads as true, matching the 1 written for true.
        this.isAdded = in.readByte() != 0;
        this.alternateConversion = in.readDouble();
        this.ratio = in.readDouble();
        this.selectedMainUnit = in.readString();
        this.isAltUnitIsCompoundUnit = in.readByte() != 0;
        this.taxability = in.readString();
        this.rateDetailEntries = new ArrayList<>();
        in.readList(this.rateDetailEntries, RateDetailEntry.class.getClassLoader());
        this.gstDetail = in.readParcelable(EInvoiceConfig.class.getClassLoader());
        // readHashMap returns null when a null map was written, so unlike the lists these maps can
        // be null after unparcelling.
        this.rateSlabGstListMap = in.readHashMap(GstHeadView.class.getClassLoader());
        this.rateGstDetailMap = in.readHashMap(GstSlabRate.class.getClassLoader());
        this.gstDutyHeadList = new ArrayList<>();
        in.readList(this.gstDutyHeadList, String.class.getClassLoader());
    }

    /**
     * Lets Android rebuild ItemEntryObject instances and arrays from a Parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ItemEntryObject> CREATOR = new Parcelable.Creator<ItemEntryObject>() {
        @Override
        public ItemEntryObject createFromParcel(Parcel source) {
            return new ItemEntryObject(source);
        }

        @Override
        public ItemEntryObject[] newArray(int size) {
            return new ItemEntryObject[size];
        }
    };
}
