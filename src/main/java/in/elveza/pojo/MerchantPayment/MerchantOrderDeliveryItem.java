/*
 * Holds parcelable name and date pairs that list the order or dispatch references on an invoice.
 * Three factories build them: one from data-entry order items, one from delivery note details, and
 * one from an invoice's order lists. Every factory skips null elements and returns an empty list,
 * never null, when its input is empty.
 */
package in.elveza.pojo.MerchantPayment;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.data_entry.OrderDeliveryItem;
import in.elveza.pojo.realm.DeliveryNoteDetail;
import in.elveza.pojo.realm.OrderNumberDate;
import in.elveza.pojo.realm.StringItem;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MerchantOrderDeliveryItem implements Parcelable {

    public String name;
    /**
     * Stays 0 for entries built from StringItem, because that source carries no date.
     */
    public long date;

    public MerchantOrderDeliveryItem() {
    }

    /**
     * Must read name then date, matching the order used in writeToParcel.
     */
    public MerchantOrderDeliveryItem(Parcel in) {
        name = in.readString();
        date = in.readLong();
    }

    public static final Creator<MerchantOrderDeliveryItem> CREATOR = new Creator<MerchantOrderDeliveryItem>() {
        @Override
        public MerchantOrderDeliveryItem createFromParcel(Parcel in) {
            return new MerchantOrderDeliveryItem(in);
        }

        @Override
        public MerchantOrderDeliveryItem[] newArray(int size) {
            return new MerchantOrderDeliveryItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(date);
    }

    /**
     * Copies the name and date of each non-null order delivery item in input order.
     */
    public static List<MerchantOrderDeliveryItem> createNameDateListForOrder(final List<OrderDeliveryItem> orderDeliveryItemList) {
        List<MerchantOrderDeliveryItem> merchantOrderDeliveryItems = new ArrayList<>();

        if (Utils.isNotEmpty(orderDeliveryItemList)) {
            for (OrderDeliveryItem orderDeliveryItem : orderDeliveryItemList) {
                if (orderDeliveryItem != null){
                    MerchantOrderDeliveryItem merchantOrderDeliveryItem = new MerchantOrderDeliveryItem();
                    merchantOrderDeliveryItem.name = orderDeliveryItem.realmGet$name();
                    merchantOrderDeliveryItem.date = orderDeliveryItem.realmGet$date();
                    merchantOrderDeliveryItems.add(merchantOrderDeliveryItem);
                }
            }
        }
        return merchantOrderDeliveryItems;
    }

    /**
     * For dispatches, the delivery note number becomes the name and the note's date becomes the
     * date.
     */
    public static List<MerchantOrderDeliveryItem> createNameDateListForDispatch(final List<DeliveryNoteDetail> deliverNoteDetails) {
        List<MerchantOrderDeliveryItem> merchantOrderDeliveryItems = new ArrayList<>();

        if (Utils.isNotEmpty(deliverNoteDetails)) {
            for (DeliveryNoteDetail deliveryNoteDetail : deliverNoteDetails) {
                if (deliveryNoteDetail != null){
                    MerchantOrderDeliveryItem merchantOrderDeliveryItem = new MerchantOrderDeliveryItem();
                    merchantOrderDeliveryItem.name = deliveryNoteDetail.realmGet$number();
                    merchantOrderDeliveryItem.date = deliveryNoteDetail.realmGet$date();
                    merchantOrderDeliveryItems.add(merchantOrderDeliveryItem);
                }
            }
        }
        return merchantOrderDeliveryItems;
    }

    /**
     * The dated orderListNew wins whenever it has any elements. The plain orderList is read only
     * when orderListNew is empty, and the two lists are never merged. For example, an empty
     * orderListNew with orderList holding one value "A1" gives a single entry named "A1" with date
     * 0.
     */
    public static List<MerchantOrderDeliveryItem> createNameDateListForOrder(List<OrderNumberDate> orderListNew, List<StringItem> orderList) {
        List<MerchantOrderDeliveryItem> merchantOrderDeliveryItems = new ArrayList<>();

        if (Utils.isNotEmpty(orderListNew)) {
            for (OrderNumberDate orderNumberDate : orderListNew) {
                if (orderNumberDate != null) {
                    MerchantOrderDeliveryItem merchantOrderDeliveryItem = new MerchantOrderDeliveryItem();
                    merchantOrderDeliveryItem.date = orderNumberDate.realmGet$orderDate();
                    merchantOrderDeliveryItem.name = orderNumberDate.realmGet$orderNumber();
                    merchantOrderDeliveryItems.add(merchantOrderDeliveryItem);
                }
            }
        }
        else if (Utils.isNotEmpty(orderList)) {
            for (StringItem stringItem : orderList) {
                if (stringItem != null) {
                    MerchantOrderDeliveryItem merchantOrderDeliveryItem = new MerchantOrderDeliveryItem();
                    merchantOrderDeliveryItem.name = stringItem.realmGet$val();
                    merchantOrderDeliveryItems.add(merchantOrderDeliveryItem);
                }
            }
        }
            return merchantOrderDeliveryItems;
    }
}
