/*
 * Holds a testimonial's author name, company, text and image URL, and makes it Parcelable.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class Testimonial implements Parcelable {
    public String userName;
    public String companyName;
    public String comment;

    public Testimonial(){

    }

    /**
     * Declared after the constructor but parcelled last, after comment, in both writeToParcel and
     * the parcel constructor.
     */
    public String imageUrl;

    /**
     * The read order must match writeToParcel exactly, because a Parcel stores values by position,
     * without names.
     */
    public Testimonial(Parcel in) {
        userName = in.readString();
        companyName = in.readString();
        comment = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(companyName);
        dest.writeString(comment);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Testimonial> CREATOR = new Creator<Testimonial>() {
        @Override
        public Testimonial createFromParcel(Parcel in) {
            return new Testimonial(in);
        }

        @Override
        public Testimonial[] newArray(int size) {
            return new Testimonial[size];
        }
    };
}
