/*
 * Wraps a single AddressInfo and is nested in AdditionalInfo as deliverableItem. The address is
 * parcelled with writeParcelable and read back with AddressInfo's class loader, and a null address
 * round-trips as null.
 */
package in.elveza.pojo.refer_and_earn;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliverableItems implements Parcelable {
    public AddressInfo address;

    public DeliverableItems() {}

    public DeliverableItems(Parcel in) {
        address = in.readParcelable(AddressInfo.class.getClassLoader());
    }

    public static final Creator<DeliverableItems> CREATOR = new Creator<DeliverableItems>() {
        @Override
        public DeliverableItems createFromParcel(Parcel in) {
            return new DeliverableItems(in);
        }

        @Override
        public DeliverableItems[] newArray(int size) {
            return new DeliverableItems[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(address, flags);
    }
}
