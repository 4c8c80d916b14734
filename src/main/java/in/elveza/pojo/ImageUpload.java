/*
 * Describes an image to upload by company, user, URL and type, and moves those four strings
 * between Android components as a Parcel.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageUpload implements Parcelable {
    public String companyId;
    public String url;
    public String type;
    public String userId;

    public ImageUpload() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Written as companyId, url, type, userId, the order the Parcel constructor reads; because
        // all four are strings, a swap would mix up values without any error.
        parcel.writeString(companyId);
        parcel.writeString(url);
        parcel.writeString(type);
        parcel.writeString(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ImageUpload(Parcel in) {
        this.companyId = in.readString();
        this.url = in.readString();
        this.type = in.readString();
        this.userId = in.readString();
    }

    public static final Creator<ImageUpload> CREATOR = new Creator<ImageUpload>() {
        @Override
        public ImageUpload createFromParcel(Parcel source) {
            return new ImageUpload(source);
        }

        @Override
        public ImageUpload[] newArray(int size) {
            return new ImageUpload[size];
        }
    };
}
