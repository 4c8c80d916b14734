/*
 * Defines five fixed stock filter options, each holding only a label, and a shared list of them in
 * display order. Callers get the options through getList, which returns a new list. The type is
 * Parcelable so an option can travel between Android components, but a parcelled option comes back
 * as a new object with the same label, not as the shared constant.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StockAvailability implements Parcelable {

    public static final String SHOW_ALL_LABEL = "Show All";
    public static final String IN_STOCK_LABEL = "In Stock";
    public static final String NOT_IN_STOCK_LABEL = "Not In Stock";
    public static final String NEGATIVE_STOCK_LABEL = "Negative Stock";
    public static final String BELOW_REORDER_LEVEL_LABEL = "Below ReOrder Level";

    /**
     * These constants are declared above the static block, so they already exist when the block
     * adds them to the list.
     */
    public static final StockAvailability SHOW_ALL = new StockAvailability(SHOW_ALL_LABEL);
    public static final StockAvailability IN_STOCK = new StockAvailability(IN_STOCK_LABEL);
    public static final StockAvailability NOT_IN_STOCK = new StockAvailability(NOT_IN_STOCK_LABEL);
    public static final StockAvailability NEGATIVE_STOCK = new StockAvailability(NEGATIVE_STOCK_LABEL);
    public static final StockAvailability BELOW_REORDER_LEVEL = new StockAvailability(BELOW_REORDER_LEVEL_LABEL);

    /**
     * Filled once, in the order Show All, In Stock, Not In Stock, Negative Stock, Below ReOrder
     * Level.
     */
    public static final List<StockAvailability> stockAvailability = new ArrayList<>();

    static {
        stockAvailability.add(SHOW_ALL);
        stockAvailability.add(IN_STOCK);
        stockAvailability.add(NOT_IN_STOCK);
        stockAvailability.add(NEGATIVE_STOCK);
        stockAvailability.add(BELOW_REORDER_LEVEL);
    }

    public String label;

    public StockAvailability() {
    }

    public StockAvailability(Parcel in) {
        label = in.readString();
    }

    public StockAvailability(final String label) {
        this.label = label;
    }

    /**
     * The copy lets a caller add, remove or reorder entries without touching the shared list. It
     * still holds the same instances, so changing an element's label changes the constant.
     */
    public static List<StockAvailability> getList() {
        return new ArrayList<>(stockAvailability);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StockAvailability> CREATOR = new Creator<StockAvailability>() {
        @Override
        public StockAvailability createFromParcel(Parcel in) {
            return new StockAvailability(in);
        }

        @Override
        public StockAvailability[] newArray(int size) {
            return new StockAvailability[size];
        }
    };

}
