package in.elveza.pojo.payments;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A total over the searched payment collections; the history screen shows the first bucket's
 * value as the collected total.
 */
@JsonIgnoreProperties("stability")
public class Bucket implements Parcelable {
    public double value;

    public static final Creator<Bucket> CREATOR = new Creator<Bucket>() {
        @Override
        public Bucket createFromParcel(Parcel in) {
            return new Bucket(in);
        }

        @Override
        public Bucket[] newArray(int size) {
            return new Bucket[size];
        }
    };

    public Bucket() {
    }

    public Bucket(Parcel in) {
        this.value = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(value);
    }
}
