/*
 * Holds a payment company returned from an update and implements Parcelable through the CREATOR
 * below.
 */
package in.elveza.response;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.PaymentCompany;

public class UpdatePaymentResponse implements Parcelable {

    public PaymentCompany company;

    public UpdatePaymentResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This constructor reads nothing from the Parcel, and writeToParcel writes nothing. An
     * instance built through CREATOR therefore has company left null.
     */
    public UpdatePaymentResponse(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<UpdatePaymentResponse> CREATOR = new Creator<UpdatePaymentResponse>() {
        @Override
        public UpdatePaymentResponse createFromParcel(Parcel in) {
            return new UpdatePaymentResponse(in);
        }

        @Override
        public UpdatePaymentResponse[] newArray(int size) {
            return new UpdatePaymentResponse[size];
        }
    };
}
