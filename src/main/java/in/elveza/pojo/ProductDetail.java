/*
 * Keeps a plan id, a product id and a device count as a Realm object that is also Parcelable. Both
 * parcel methods use the realmGet$ and realmSet$ accessors, writing planId, productId and
 * deviceCount in that order and reading them back the same way. A managed proxy instance therefore
 * parcels its database values.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_ProductDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ProductDetail extends RealmObject
        implements Parcelable, in_elveza_pojo_ProductDetailRealmProxyInterface {

    public String planId;
    public String productId;
    public int deviceCount;

    public static final Parcelable.Creator<ProductDetail> CREATOR = new Parcelable.Creator<ProductDetail>() {
        public ProductDetail createFromParcel(Parcel source) {
            return new ProductDetail(source);
        }

        public ProductDetail[] newArray(int size) {
            return new ProductDetail[size];
        }
    };

    /**
     * Realm requires this no-argument constructor; it injects context only for a proxy subclass.
     */
    public ProductDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realmGet$planId());
        dest.writeString(this.realmGet$productId());
        dest.writeInt(this.realmGet$deviceCount());
    }

    /**
     * Reads two strings and then an int, in writeToParcel's order; a mismatch would corrupt every
     * field after it.
     */
    public ProductDetail(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$planId(in.readString());
        this.realmSet$productId(in.readString());
        this.realmSet$deviceCount(in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * On a plain instance these accessors only read or write the fields; a Realm proxy overrides
     * them to use the stored row.
     */
    @Override
    public int realmGet$deviceCount() {
        return deviceCount;
    }

    @Override
    public String realmGet$planId() {
        return planId;
    }

    @Override
    public String realmGet$productId() {
        return productId;
    }

    @Override
    public void realmSet$deviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    @Override
    public void realmSet$planId(String planId) {
        this.planId = planId;
    }

    @Override
    public void realmSet$productId(String productId) {
        this.productId = productId;
    }
}
