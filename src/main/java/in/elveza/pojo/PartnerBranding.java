/*
 * Holds a partner's branding settings and parcels them in a fixed order: the logo URL, two flags
 * stored as single bytes, then the about text. The Parcel constructor must read them in exactly
 * that order. Partner uses isEnabled to decide whether the other fields apply.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class PartnerBranding implements Parcelable {
    public String logoUrl;
    public boolean isEnabled;
    public boolean hideContactNumber;
    public String aboutDesc;

    public PartnerBranding() {
    }

    public PartnerBranding(Parcel in) {
        this.logoUrl = in.readString();
        this.isEnabled = in.readByte() != 0;
        this.hideContactNumber = in.readByte() != 0;
        this.aboutDesc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.logoUrl);
        dest.writeByte(this.isEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hideContactNumber ? (byte) 1 : (byte) 0);
        dest.writeString(this.aboutDesc);
    }

    public static final Creator<PartnerBranding> CREATOR = new Creator<PartnerBranding>() {
        @Override
        public PartnerBranding createFromParcel(Parcel source) {
            return new PartnerBranding(source);
        }

        @Override
        public PartnerBranding[] newArray(int size) {
            return new PartnerBranding[size];
        }
    };
}
