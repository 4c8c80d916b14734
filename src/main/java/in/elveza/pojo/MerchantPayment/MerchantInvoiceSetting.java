/*
 * Collects the boolean layout flags that decide which sections and columns an invoice shows, and
 * carries them through a Parcel as one byte per flag. Two factories fill the flags for the current
 * company: getSettingForInvoiceEntry uses mostly fixed values for entries, while
 * getSettingForInvoice reads per-company switches from LocalConfig, each with its own default.
 * When there is no current company, either factory returns an object with every flag false.
 */
package in.elveza.pojo.MerchantPayment;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.utils.Utils;

public class MerchantInvoiceSetting implements Parcelable {
    public boolean includeConsigneeAddress;
    public boolean isInternational;
    public boolean includeBatches;
    public boolean showNarration;
    public boolean includePartNumber;
    public boolean showItemDescription;
    public boolean showGstColumn;
    public boolean showMarksNo;
    public boolean showPackageNo;

    public MerchantInvoiceSetting() {

    }

    /**
     * Each boolean travels as a single byte, and any non-zero byte reads as true; these nine reads
     * must stay in the same order as the writes in writeToParcel.
     */
    public MerchantInvoiceSetting(Parcel in) {
        includeConsigneeAddress = in.readByte() != 0;
        isInternational = in.readByte() != 0;
        includeBatches = in.readByte() != 0;
        showNarration = in.readByte() != 0;
        includePartNumber = in.readByte() != 0;
        showItemDescription = in.readByte() != 0;
        showGstColumn = in.readByte() != 0;
        showMarksNo = in.readByte() != 0;
        showPackageNo = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (includeConsigneeAddress ? 1 : 0));
        dest.writeByte((byte) (isInternational ? 1 : 0));
        dest.writeByte((byte) (includeBatches ? 1 : 0));
        dest.writeByte((byte) (showNarration ? 1 : 0));
        dest.writeByte((byte) (includePartNumber ? 1 : 0));
        dest.writeByte((byte) (showItemDescription ? 1 : 0));
        dest.writeByte((byte) (showGstColumn ? 1 : 0));
        dest.writeByte((byte) (showMarksNo ? 1 : 0));
        dest.writeByte((byte) (showPackageNo ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MerchantInvoiceSetting> CREATOR = new Creator<MerchantInvoiceSetting>() {
        @Override
        public MerchantInvoiceSetting createFromParcel(Parcel in) {
            return new MerchantInvoiceSetting(in);
        }

        @Override
        public MerchantInvoiceSetting[] newArray(int size) {
            return new MerchantInvoiceSetting[size];
        }
    };

    /**
     * showMarksNo and showPackageNo are set by neither factory here, so they stay false unless a
     * caller assigns them.
     */
    public static MerchantInvoiceSetting getSettingForInvoiceEntry(Context context) {
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        MerchantInvoiceSetting merchantInvoiceSetting = new MerchantInvoiceSetting();
        if (companyObject != null) {
            // The company counts as international only when it has a non-empty country name other
            // than India, compared case-insensitively; an empty name is treated as domestic.
            boolean isInternational = Utils.isNotEmpty(companyObject.realmGet$countryName()) && !companyObject.realmGet$countryName().equalsIgnoreCase("India");
            merchantInvoiceSetting.includeConsigneeAddress = true;
            merchantInvoiceSetting.showGstColumn = true;
            merchantInvoiceSetting.showItemDescription = true;
            merchantInvoiceSetting.isInternational = isInternational;
            merchantInvoiceSetting.includeBatches = true;
            // Only narration and part number vary here. Narration follows the company object, and
            // the part-number switch uses a data-entry key that differs from the one
            // getSettingForInvoice reads.
            merchantInvoiceSetting.showNarration = CompanySetting.shouldShowNarration(companyObject);
            // Keys are prefixed with the company id, so each company keeps its own switch; the
            // last argument is the value used when the key was never stored.
            merchantInvoiceSetting.includePartNumber = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_data_entry_part_no_Setting", false);
        }
        return merchantInvoiceSetting;
    }

    public static MerchantInvoiceSetting getSettingForInvoice(Context context, boolean isGstApplicable) {
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        MerchantInvoiceSetting merchantInvoiceSetting = new MerchantInvoiceSetting();
        if (companyObject != null) {
            boolean isInternational = Utils.isNotEmpty(companyObject.realmGet$countryName()) && !companyObject.realmGet$countryName().equalsIgnoreCase("India");
            merchantInvoiceSetting.isInternational = isInternational;
            // Defaults differ per switch: batches, item description and consignee address default
            // to shown, while narration, part number and the GST column default to hidden.
            merchantInvoiceSetting.includeBatches = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_batches_setting", true);
            merchantInvoiceSetting.showNarration = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_narration_setting", false);
            merchantInvoiceSetting.includePartNumber = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_part_no_Setting", false);
            merchantInvoiceSetting.showItemDescription = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_item_desc_setting", true);
            // Without GST the column switch is not read, and the flag stays false whatever value
            // is stored.
            if (isGstApplicable)
                merchantInvoiceSetting.showGstColumn = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_gst_tax_settings", false);
            merchantInvoiceSetting.includeConsigneeAddress = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_consignee_setting", true);
        }
        return merchantInvoiceSetting;
    }
}
