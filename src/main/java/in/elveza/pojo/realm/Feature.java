/*
 * Describes a named feature switch that a User carries in its featureList. It is a plain
 * Parcelable, not a Realm model, and a static block seeds FEATURE_LIST with one disabled "Order
 * Entry" entry when the class loads.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import in.elveza.pojo.User;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties({"stability"})
public class Feature implements Parcelable {

    public static final String INVOICE_AUTO_SHARE = "Invoice Auto Share";
    public static final String BIZ_MART = "Biz Mart";
    public static final List<Feature> FEATURE_LIST = new ArrayList<>();


    public String name;
    public boolean isEnabled;

    static {
        loadFeatureList();
    }

    // Appends without checking, so each extra call adds another "Order Entry" entry to
    // FEATURE_LIST.
    public static void loadFeatureList() {
        Feature feature = new Feature();
        feature.name = "Order Entry";
        feature.isEnabled = false;
        FEATURE_LIST.add(feature);
    }

    // Returns false for a null user, an empty feature list or an empty name. Otherwise the first
    // case-insensitive name match decides, so "order entry" matches "Order Entry", and no match
    // gives false.
    public static boolean isFeatureEnabled(final User user, final String name) {
        if (user != null && Utils.isNotEmpty(user.featureList) && Utils.isNotEmpty(name)) {
            for (Feature feature : user.featureList) {
                if (name.equalsIgnoreCase(feature.name)) {
                    return feature.isEnabled;
                }
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        // Written as one byte, 1 or 0; the Parcel constructor reads any nonzero byte as true.
        parcel.writeByte(isEnabled ? (byte) 1 : 0);
    }

    public Feature(Parcel parcel) {
        this.name = parcel.readString();
        isEnabled = parcel.readByte() != 0;
    }

    public Feature() {
    }

    public static final Creator<Feature> CREATOR = new Creator<Feature>() {
        public Feature createFromParcel(Parcel parcel) {
            return new Feature(parcel);
        }

        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };
}
