/*
 * Parcelable offer record with an id, validity bounds, image link, button text, title, message and
 * status. The Parcel constructor reads the fields in the same order writeToParcel writes them.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class Offer implements Parcelable {

    public String id;
    /**
     * Validity bounds held as longs. The parcel writes validFrom before validTo and reads them
     * back in that order, so swapping either side would swap the two values.
     */
    public long validFrom;
    public long validTo;
    public String imageUrl;
    public String buttonText;
    public String title;
    public String message;
    public String status;

    public Offer() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeLong(this.validFrom);
        dest.writeLong(this.validTo);
        dest.writeString(this.imageUrl);
        dest.writeString(this.buttonText);
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.status);
    }

    public Offer(Parcel in) {
        this.id = in.readString();
        this.validFrom = in.readLong();
        this.validTo = in.readLong();
        this.imageUrl = in.readString();
        this.buttonText = in.readString();
        this.title = in.readString();
        this.message = in.readString();
        this.status = in.readString();
    }

    /**
     * Creates offers from a parcel through the Parcel constructor.
     */
    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel source) {
            return new Offer(source);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
