/*
 * Holds one string id and moves it through an Android Parcel: writeToParcel writes it, and CREATOR
 * rebuilds an instance by handing the Parcel to the protected constructor, which reads it back.
 */
package in.elveza.request;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseRequest implements Parcelable {
    public String id;

    public PurchaseRequest(){

    }

    public static final Creator<PurchaseRequest> CREATOR = new Creator<PurchaseRequest>() {
        @Override
        public PurchaseRequest  createFromParcel(Parcel source) {
            return new PurchaseRequest(source);
        }

        @Override
        public PurchaseRequest[] newArray(int size) {
            return new PurchaseRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
    }

    /**
     * Reads the single string that writeToParcel wrote, so a null id comes back as null.
     */
    protected PurchaseRequest(Parcel in) {
        id = in.readString();
    }
}
