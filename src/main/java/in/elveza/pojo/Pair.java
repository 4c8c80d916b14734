package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A range of days for outstanding ageing, from first to second, for example (30, 60). Stored as
 * JSON inside OutstandingSetting and parcelled with it. The type parameters are bounded by Integer
 * so that the raw type used by the settings screen still reads its ends as numbers.
 */
@JsonIgnoreProperties("stability")
public class Pair<F extends Integer, S extends Integer> implements Parcelable {
    @JsonProperty("first")
    private F first;
    @JsonProperty("second")
    private S second;

    public Pair() {
    }

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @SuppressWarnings("unchecked")
    public Pair(Parcel in) {
        first = (F) in.readValue(Integer.class.getClassLoader());
        second = (S) in.readValue(Integer.class.getClassLoader());
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null end distinct from 0.
        dest.writeValue(first);
        dest.writeValue(second);
    }

    public static final Creator<Pair> CREATOR = new Creator<Pair>() {
        @Override
        public Pair createFromParcel(Parcel in) {
            return new Pair(in);
        }

        @Override
        public Pair[] newArray(int size) {
            return new Pair[size];
        }
    };
}
