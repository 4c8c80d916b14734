/*
 * Holds an order's delivery items together with its termsOfPayment, otherRef and termsOfDelivery
 * as a Realm model, and moves it between components in two ways: as an Android Parcel, and as a
 * JSON string through the nested Converter, which uses the shared Jackson ObjectMapper from
 * JSONUtils. Both Parcel paths go only through the realmGet$/realmSet$ accessors and follow one
 * fixed order: the item list first, then termsOfPayment, otherRef and termsOfDelivery. Each
 * constructor injects the Realm object context first when the instance is a RealmObjectProxy.
 */
package in.elveza.pojo.data_entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.norritro.androidcore.util.JSONUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_elveza_pojo_data_entry_OrderDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

public class OrderDetail extends RealmObject implements Parcelable,
        in_elveza_pojo_data_entry_OrderDetailRealmProxyInterface {

    /**
     * Never null after the Parcel constructor runs, because it always installs a RealmList. The
     * no-argument constructor leaves it null until something sets it.
     */
    public RealmList<OrderDeliveryItem> orderNumbers;
    public String termsOfPayment;
    public String otherRef;
    public String termsOfDelivery;

    public OrderDetail() {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count first, and -1 for a null list. The Parcel
        // constructor must read the list first and then the three strings, in exactly this order.
        dest.writeTypedList(realmGet$orderNumbers());
        dest.writeString(realmGet$termsOfPayment());
        dest.writeString(realmGet$otherRef());
        dest.writeString(realmGet$termsOfDelivery());

    }


    public OrderDetail(Parcel in) {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // createTypedArrayList returns null when the sender wrote a null list, so a null list
        // arrives as an empty RealmList. Null elements are skipped: a list of three with one null
        // arrives with two items.
        ArrayList<OrderDeliveryItem> orderNumberList = in.createTypedArrayList(OrderDeliveryItem.CREATOR);
        RealmList<OrderDeliveryItem> orderItemList = new RealmList<>();
        // The empty list is installed before it is filled, so items are added to the same list the
        // getter returns.
        realmSet$orderNumbers(orderItemList);
        if (orderNumberList != null) {
            for (OrderDeliveryItem item : orderNumberList) {
                if (item != null) {
                    realmGet$orderNumbers().add(item);
                }
            }
        }
        this.realmSet$termsOfPayment(in.readString());
        this.realmSet$otherRef(in.readString());
        this.realmSet$termsOfDelivery(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel in) {
            return new OrderDetail(in);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };

    @Override
    public RealmList<OrderDeliveryItem> realmGet$orderNumbers() {
        return orderNumbers;
    }

    @Override
    public String realmGet$otherRef() {
        return otherRef;
    }

    @Override
    public String realmGet$termsOfDelivery() {
        return termsOfDelivery;
    }

    @Override
    public String realmGet$termsOfPayment() {
        return termsOfPayment;
    }

    @Override
    public void realmSet$orderNumbers(RealmList<OrderDeliveryItem> orderNumbers) {
        this.orderNumbers = orderNumbers;
    }

    @Override
    public void realmSet$otherRef(String otherRef) {
        this.otherRef = otherRef;
    }

    @Override
    public void realmSet$termsOfDelivery(String termsOfDelivery) {
        this.termsOfDelivery = termsOfDelivery;
    }

    @Override
    public void realmSet$termsOfPayment(String termsOfPayment) {
        this.termsOfPayment = termsOfPayment;
    }

    public static class Converter {
        /**
         * Returns null both for a null detail and when Jackson throws any exception, so callers
         * cannot tell the two cases apart.
         */
        public String fromOrderDetail(OrderDetail orderDetail) {
            if (orderDetail == null) {
                return null;
            }

            try {
                return JSONUtils.getObjectMapper().writeValueAsString(orderDetail);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Parses JSON into a new OrderDetail. Null input and any parse or mapping exception both
         * yield null.
         */
        public OrderDetail toOrderDetail(String orderDetailString) {
            if (orderDetailString == null) {
                return null;
            }

            try {
                return JSONUtils.getObjectMapper().readValue(orderDetailString, OrderDetail.class);
            } catch (Exception e) {
                return null;
            }
        }

    }
}
