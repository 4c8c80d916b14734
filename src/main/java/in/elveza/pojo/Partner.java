/*
 * Represents the partner record that the app keeps as JSON in LocalConfig under the key "partner"
 * and passes between components as a Parcelable. getCurrentPartner and putCurrentPartner convert
 * between that stored JSON and the object through the shared Jackson mapper. The branding
 * accessors read PartnerBranding only when it exists and is enabled. writeToParcel and the Parcel
 * constructor use one fixed field order.
 */
package in.elveza.pojo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.JSONUtils;

import in.elveza.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Partner implements Parcelable {
    public String code;
    public String userId;
    public String name;
    public String countryCode;
    public String email;
    public String phone;
    public String address;
    public String zipCode;
    public String parentPartner;
    public String panNo;
    public String companyType;
    public boolean isDummy;
    public String trackingUrl;
    public PartnerBranding partnerBranding;
    public List<String> customTags;

    public Partner() {
    }

    public Partner(Parcel in) {
        this.code = in.readString();
        this.userId = in.readString();
        this.name = in.readString();
        this.countryCode = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.zipCode = in.readString();
        this.parentPartner = in.readString();
        this.panNo = in.readString();
        this.companyType = in.readString();
        // The boolean travels as one byte, 1 for true, matching writeByte in writeToParcel.
        this.isDummy = in.readByte() != 0;
        this.trackingUrl = in.readString();
        this.partnerBranding = in.readParcelable(PartnerBranding.class.getClassLoader());
        // Tags are rebuilt into a new list that drops empty entries. After unparcelling,
        // customTags is therefore never null and may be shorter than the list that was written.
        ArrayList<String> customTags = in.createStringArrayList();
        this.customTags = new ArrayList<>();
        if (Utils.isNotEmpty(customTags)) {
            for (String customTag : customTags) {
                if (Utils.isNotEmpty(customTag)) {
                    this.customTags.add(customTag);
                }
            }
        }
    }

    /**
     * This is the single gate for every branding getter, and missing branding counts as disabled.
     */
    public boolean isBrandingEnabled() {
        return partnerBranding != null && partnerBranding.isEnabled;
    }

    /**
     * Returns null when branding is off or the logo URL is empty, so callers need only a null
     * check; getPartnerAboutDesc works the same way.
     */
    public String getPartnerLogoUrl() {
        if (isBrandingEnabled() && Utils.isNotEmpty(partnerBranding.logoUrl)) {
            return partnerBranding.logoUrl;
        }
        return null;
    }

    public String getPartnerAboutDesc() {
        if (isBrandingEnabled() && Utils.isNotEmpty(partnerBranding.aboutDesc)) {
            return partnerBranding.aboutDesc;
        }
        return null;
    }

    /**
     * Without enabled branding the contact number is never hidden.
     */
    public boolean hidePartnerContact() {
        if (isBrandingEnabled()) {
            return partnerBranding.hideContactNumber;
        }
        return false;
    }

    /**
     * Returns null when nothing is stored or when the stored JSON cannot be read into a Partner;
     * read failures are only printed.
     */
    public static Partner getCurrentPartner(final Context context) {
        String partnerJson = LocalConfig.getStringValue(context, "partner");
        if (partnerJson != null) {
            try {
                return JSONUtils.getObjectMapper().readValue(partnerJson, Partner.class);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Overwrites the stored JSON. If serialization throws, putStringValue is never reached, so the
     * old value stays and the error is only printed.
     */
    public static void putCurrentPartner(final Context context, final Partner partner) {
        try {
            LocalConfig.putStringValue(context, "partner", JSONUtils.getObjectMapper().writeValueAsString(partner));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.code);
        dest.writeString(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.countryCode);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeString(this.zipCode);
        dest.writeString(this.parentPartner);
        dest.writeString(this.panNo);
        dest.writeString(this.companyType);
        dest.writeByte(this.isDummy ? (byte) 1 : (byte) 0);
        dest.writeString(this.trackingUrl);
        dest.writeParcelable(this.partnerBranding, flags);
        dest.writeStringList(this.customTags);
    }

    public static final Creator<Partner> CREATOR = new Creator<Partner>() {
        @Override
        public Partner createFromParcel(Parcel source) {
            return new Partner(source);
        }

        @Override
        public Partner[] newArray(int size) {
            return new Partner[size];
        }
    };
}
