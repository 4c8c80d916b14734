/*
 * Holds a postal address split into parts plus latitude and longitude, passes it across a Parcel,
 * and builds a single display line from the parts through getAddress. The Parcel constructor reads
 * the values in the exact order writeToParcel writes them.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.utils.Utils;

public class Address implements Parcelable {

    public String floorNumber;
    public String buldingNumber;
    public String buildingName;
    public String streetName;
    public String location;
    public String district;
    public String city;
    public String state;
    public String pincode;

    public double latitude;
    public double longitude;

    /**
     * Joins the parts from floor to city with ", ", skipping any part that Utils.isNotEmpty
     * rejects. State, pincode and the coordinates are left out of the text. Example: floor "2",
     * street "MG Road" and an empty city give "2, MG Road, ", which the two clean-up steps turn
     * into "2, MG Road".
     */
    public String getAddress() {
        StringBuilder addressbuilder = new StringBuilder();
        if (Utils.isNotEmpty(floorNumber)) addressbuilder.append(floorNumber).append(", ");
        if (Utils.isNotEmpty(buldingNumber)) addressbuilder.append(buldingNumber).append(", ");
        if (Utils.isNotEmpty(buildingName)) addressbuilder.append(buildingName).append(", ");
        if (Utils.isNotEmpty(streetName)) addressbuilder.append(streetName).append(", ");
        if (Utils.isNotEmpty(location)) addressbuilder.append(location).append(", ");
        if (Utils.isNotEmpty(district)) addressbuilder.append(district).append(", ");
        // City is the last part, so it gets no separator; when it is present, no trailing comma is
        // left to strip.
        if (Utils.isNotEmpty(city)) addressbuilder.append(city);

        String addressStr = addressbuilder.toString();
        addressStr = addressStr.trim(); //removes spaces from beginning and end
        // This runs after trim because the built string ends in ", ", and the comma sits at the
        // very end only once the space is gone. With every part empty, the result is an empty
        // string.
        addressStr = addressStr.replaceAll(",$", ""); //clears the trailing comma
        return addressStr;
    }

    public Address() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.floorNumber);
        dest.writeString(this.buldingNumber);
        dest.writeString(this.buildingName);
        dest.writeString(this.streetName);
        dest.writeString(this.location);
        dest.writeString(this.district);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeString(this.pincode);
        // The two coordinates follow the nine strings, and the constructor reads them back in the
        // same position.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    public Address(Parcel in) {
        this.floorNumber = in.readString();
        this.buldingNumber = in.readString();
        this.buildingName = in.readString();
        this.streetName = in.readString();
        this.location = in.readString();
        this.district = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.pincode = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
