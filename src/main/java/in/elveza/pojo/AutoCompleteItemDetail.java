/*
 * Holds the text of one autocomplete suggestion (name, subtext, description and amount, all as
 * strings), passes it across a Parcel, and sorts suggestions by name with NameComparator. The
 * parcel order is name, desc, subtext, amount, which is not the declaration order, and the Parcel
 * constructor mirrors it.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Comparator;

public class AutoCompleteItemDetail implements Parcelable {
    public String name, subtext, desc, amount;

    public AutoCompleteItemDetail() {
    }

    public AutoCompleteItemDetail(String name) {
        this.name = name;
    }

    public AutoCompleteItemDetail(String name, String Amount) {
        this.name = name;
        this.amount = Amount;
    }

    /**
     * Arguments arrive as name, amount, subtext, desc, which differs from the order the fields are
     * declared in.
     */
    public AutoCompleteItemDetail(String name, String amount, String subtext, String desc) {
        this.name = name;
        this.subtext = subtext;
        this.desc = desc;
        this.amount = amount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.subtext);
        dest.writeString(this.amount);
    }

    /**
     * Reads must follow writeToParcel's name, desc, subtext, amount order, or desc and subtext
     * trade places.
     */
    public AutoCompleteItemDetail(Parcel in) {
        this.name = in.readString();
        this.desc = in.readString();
        this.subtext = in.readString();
        this.amount = in.readString();
    }

    public static final Parcelable.Creator<AutoCompleteItemDetail> CREATOR = new Parcelable.Creator<AutoCompleteItemDetail>() {
        @Override
        public AutoCompleteItemDetail createFromParcel(Parcel source) {
            return new AutoCompleteItemDetail(source);
        }

        @Override
        public AutoCompleteItemDetail[] newArray(int size) {
            return new AutoCompleteItemDetail[size];
        }
    };

    /**
     * Sorts by name, ascending by default; isDescending reverses the order by swapping the
     * arguments.
     */
    public static class NameComparator implements Comparator<AutoCompleteItemDetail>, Serializable {
        private final boolean isDescending;

        public NameComparator(final boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(AutoCompleteItemDetail c1, AutoCompleteItemDetail c2) {
            if (isDescending) {
                AutoCompleteItemDetail t = c1;
                c1 = c2;
                c2 = t;
            }
            // In ascending order null items come first, then items with null names, and descending
            // puts them last. Other names compare with String.compareTo, which is case-sensitive,
            // so "Zed" sorts before "apple".
            if (c1 == null && c2 == null) return 0;
            else if (c1 == null) return -1;
            else if (c2 == null) return 1;
            else if (c1.name == null && c2.name == null) return 0;
            else if (c1.name == null) return -1;
            else if (c2.name == null) return 1;
            else return c1.name.compareTo(c2.name);
        }
    }
}
