/*
 * Holds a parcelable set of dispatch details: delivery notes, shipper, vehicle number, final
 * destination, LR number and date, and shipping document number. It is built either from a
 * data-entry DispatchDetail or from an Invoice and its Shipping record. Both builders return a
 * non-null instance, and lrDate stays 0 when it is not set.
 */
package in.elveza.pojo.MerchantPayment;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Shipping;
import in.elveza.utils.Utils;

import java.util.List;

public class MerchantDispatchDetail implements Parcelable {
    public List<MerchantOrderDeliveryItem> deliveryNoteList;
    public String shippedBy;
    public String motorVehicleNumber;
    public String finalDestination;
    public String lrNo;
    public long lrDate;
    public String shipDocumentNo;

    public MerchantDispatchDetail() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Delivery notes are rebuilt through
     * MerchantOrderDeliveryItem.CREATOR, and a list written as null comes back as null.
     */
    public MerchantDispatchDetail(Parcel in) {
        deliveryNoteList = in.createTypedArrayList(MerchantOrderDeliveryItem.CREATOR);
        shippedBy = in.readString();
        motorVehicleNumber = in.readString();
        finalDestination = in.readString();
        lrNo = in.readString();
        lrDate = in.readLong();
        shipDocumentNo = in.readString();
    }

    public static final Creator<MerchantDispatchDetail> CREATOR = new Creator<MerchantDispatchDetail>() {
        @Override
        public MerchantDispatchDetail createFromParcel(Parcel in) {
            return new MerchantDispatchDetail(in);
        }

        @Override
        public MerchantDispatchDetail[] newArray(int size) {
            return new MerchantDispatchDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as -1, which createTypedArrayList turns back into
        // null, so both sides agree on a missing list.
        dest.writeTypedList(deliveryNoteList);
        dest.writeString(shippedBy);
        dest.writeString(motorVehicleNumber);
        dest.writeString(finalDestination);
        dest.writeString(lrNo);
        dest.writeLong(lrDate);
        dest.writeString(shipDocumentNo);
    }

    /**
     * Copies every field unchanged, nulls and blanks included. Delivery notes are converted with
     * createNameDateListForOrder, whereas the invoice path uses createNameDateListForDispatch. A
     * null input yields an instance with every field null and lrDate 0.
     */
    public static MerchantDispatchDetail getDispatchDetails(final DispatchDetail dispatchDetail) {
        MerchantDispatchDetail merchantDispatchDetail = new MerchantDispatchDetail();
        if (dispatchDetail != null) {
            merchantDispatchDetail.deliveryNoteList = MerchantOrderDeliveryItem.createNameDateListForOrder(dispatchDetail.realmGet$deliveryNoteList());
            merchantDispatchDetail.shippedBy = dispatchDetail.realmGet$shippedBy();
            merchantDispatchDetail.motorVehicleNumber = dispatchDetail.realmGet$motorVehicleNumber();
            merchantDispatchDetail.finalDestination = dispatchDetail.realmGet$finalDestination();
            merchantDispatchDetail.lrNo = dispatchDetail.realmGet$lrNo();
            merchantDispatchDetail.lrDate = dispatchDetail.realmGet$lrDate();
            merchantDispatchDetail.shipDocumentNo = dispatchDetail.realmGet$shipDocumentNo();
        }
        return merchantDispatchDetail;
    }

    /**
     * Copies only non-empty strings, so blank invoice or shipping values leave fields null. A
     * missing Shipping record leaves shippedBy, shipDocumentNo and finalDestination null. Only the
     * delivery note list is set regardless of emptiness.
     */
    public static MerchantDispatchDetail getInvoiceDispatchDetails(final Invoice invoice) {
        MerchantDispatchDetail merchantDispatchDetail = new MerchantDispatchDetail();
        if (invoice != null) {
            merchantDispatchDetail.deliveryNoteList = MerchantOrderDeliveryItem.createNameDateListForDispatch(invoice.realmGet$deliveryNoteDetails());
            Shipping shipping = invoice.realmGet$shipping();
            if (shipping != null) {
                if(Utils.isNotEmpty(shipping.realmGet$shippedBy())) {
                    merchantDispatchDetail.shippedBy = shipping.realmGet$shippedBy();
                }
                if(Utils.isNotEmpty(shipping.realmGet$shipDocumentNo())) {
                    merchantDispatchDetail.shipDocumentNo = shipping.realmGet$shipDocumentNo();
                }
                if (Utils.isNotEmpty(shipping.realmGet$finalDestination())) {
                    merchantDispatchDetail.finalDestination = shipping.realmGet$finalDestination();
                }
            }
            if (Utils.isNotEmpty(invoice.realmGet$motorVehicleNumber())) {
                merchantDispatchDetail.motorVehicleNumber = invoice.realmGet$motorVehicleNumber();
            }
            if (Utils.isNotEmpty(invoice.realmGet$lrRrNo())) {
                merchantDispatchDetail.lrNo = invoice.realmGet$lrRrNo();
            }
            // Only a positive LR date is copied. For example, 0 or -1 leaves lrDate at its default
            // of 0.
            if (invoice.realmGet$lrRrDate() > 0) {
                merchantDispatchDetail.lrDate = invoice.realmGet$lrRrDate();
            }
        }
        return merchantDispatchDetail;
    }
}
