package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One step of a report drill-down path: title is what was picked (for example a party name) and
 * subTitle what kind of thing it is (for example "Ledger Group"). Travels inside SearchRequest.
 */
@JsonIgnoreProperties("stability")
public class BreadCrumb implements Parcelable {
    public String title;
    public String subTitle;

    public BreadCrumb() {
    }

    public BreadCrumb(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subTitle);
    }

    public static final Creator<BreadCrumb> CREATOR = new Creator<BreadCrumb>() {
        @Override
        public BreadCrumb createFromParcel(Parcel in) {
            return new BreadCrumb(in);
        }

        @Override
        public BreadCrumb[] newArray(int size) {
            return new BreadCrumb[size];
        }
    };
}
