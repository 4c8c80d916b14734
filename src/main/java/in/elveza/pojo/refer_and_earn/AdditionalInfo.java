/*
 * Groups five nested Parcelable details, any of which may be null, and copies them through a
 * Parcel. writeToParcel stores each one with writeParcelable, which records the class name ahead
 * of the data. The Parcel constructor reads them back in the same order, using each type's class
 * loader. A null field is written as a null marker and read back as null.
 */
package in.elveza.pojo.refer_and_earn;

import android.os.Parcel;
import android.os.Parcelable;

public class AdditionalInfo implements Parcelable {
    public ContactInfo updateOn;
    public DeliverableItems deliverableItem;
    public SubscriptionExtensionInfo subscriptionExtention;
    public AdditionalUser additionalUsers;
    public DigitalVoucher digitalVoucher;

    public AdditionalInfo() {}

    public AdditionalInfo(Parcel in) {
        // The order must match writeToParcel; each class loader lets readParcelable find the
        // CREATOR of the type named in the stream.
        updateOn = in.readParcelable(ContactInfo.class.getClassLoader());
        deliverableItem = in.readParcelable(DeliverableItems.class.getClassLoader());
        subscriptionExtention = in.readParcelable(SubscriptionExtensionInfo.class.getClassLoader());
        additionalUsers = in.readParcelable(AdditionalUser.class.getClassLoader());
        digitalVoucher = in.readParcelable(DigitalVoucher.class.getClassLoader());
    }

    public static final Creator<AdditionalInfo> CREATOR = new Creator<AdditionalInfo>() {
        @Override
        public AdditionalInfo createFromParcel(Parcel in) {
            return new AdditionalInfo(in);
        }

        @Override
        public AdditionalInfo[] newArray(int size) {
            return new AdditionalInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(updateOn, flags);
        dest.writeParcelable(deliverableItem, flags);
        dest.writeParcelable(subscriptionExtention, flags);
        dest.writeParcelable(additionalUsers, flags);
        dest.writeParcelable(digitalVoucher, flags);
    }
}
