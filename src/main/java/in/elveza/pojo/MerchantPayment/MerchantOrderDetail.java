/*
 * Collects the order references and the payment, delivery and other reference terms for an invoice
 * into a parcelable object. It can be built from a data-entry OrderDetail or from a saved Invoice
 * and its terms. Its order numbers come from the MerchantOrderDeliveryItem factories.
 */
package in.elveza.pojo.MerchantPayment;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.pojo.realm.Invoice;
import in.elveza.utils.Utils;

import java.util.List;

public class MerchantOrderDetail implements Parcelable {

    public List<MerchantOrderDeliveryItem> orderNumbers;
    public String termsOfPayment;
    public String otherRef;
    public String termsOfDelivery;

    public MerchantOrderDetail() {
    }

    /**
     * The read order here must match the write order in writeToParcel.
     */
    public MerchantOrderDetail(Parcel in) {
        orderNumbers = in.createTypedArrayList(MerchantOrderDeliveryItem.CREATOR);
        termsOfPayment = in.readString();
        otherRef = in.readString();
        termsOfDelivery = in.readString();
    }

    public static final Creator<MerchantOrderDetail> CREATOR = new Creator<MerchantOrderDetail>() {
        @Override
        public MerchantOrderDetail createFromParcel(Parcel in) {
            return new MerchantOrderDetail(in);
        }

        @Override
        public MerchantOrderDetail[] newArray(int size) {
            return new MerchantOrderDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(orderNumbers);
        dest.writeString(termsOfPayment);
        dest.writeString(otherRef);
        dest.writeString(termsOfDelivery);
    }

    /**
     * A null orderDetail yields an object whose fields are all null rather than a null result.
     */
    public static MerchantOrderDetail getOrderDetail(final OrderDetail orderDetail) {
        MerchantOrderDetail merchantOrderDetail = new MerchantOrderDetail();

        if (orderDetail != null) {
            merchantOrderDetail.orderNumbers = MerchantOrderDeliveryItem.createNameDateListForOrder(orderDetail.realmGet$orderNumbers());
            merchantOrderDetail.otherRef = orderDetail.realmGet$otherRef();
            merchantOrderDetail.termsOfDelivery = orderDetail.realmGet$termsOfDelivery();
            merchantOrderDetail.termsOfPayment = orderDetail.realmGet$termsOfPayment();
        }
        return merchantOrderDetail;
    }

    /**
     * Everything, including the order numbers, is filled only when the invoice and its terms are
     * both non-null. Otherwise every field stays null. otherRef comes from the terms' orderRef and
     * termsOfDelivery comes from orderTerms.
     */
    public static MerchantOrderDetail getInvoiceOrderDetail(final Invoice invoice) {
        MerchantOrderDetail merchantOrderDetail = new MerchantOrderDetail();

        if (invoice != null && invoice.realmGet$terms() != null) {

            merchantOrderDetail.orderNumbers = MerchantOrderDeliveryItem.createNameDateListForOrder(invoice.realmGet$orderListNew(),invoice.realmGet$orderList());
            if (invoice.realmGet$terms().realmGet$orderRef() != null) {
                merchantOrderDetail.otherRef = invoice.realmGet$terms().realmGet$orderRef();
            }
            if (invoice.realmGet$terms().realmGet$orderTerms() != null) {
                merchantOrderDetail.termsOfDelivery = invoice.realmGet$terms().realmGet$orderTerms();
            }
            String dueDate = invoice.realmGet$terms().realmGet$dueDate();
            // The due date string serves as the payment terms. An empty or missing due date
            // becomes "" rather than null, so this field is never null once terms exist.
            merchantOrderDetail.termsOfPayment = !Utils.isNotEmpty(dueDate) ? "" : dueDate;
        }
        return merchantOrderDetail;
    }

}
