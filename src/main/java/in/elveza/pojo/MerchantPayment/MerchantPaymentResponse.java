/*
 * Holds a single payment URL string and is not parcelable.
 */
package in.elveza.pojo.MerchantPayment;

public class MerchantPaymentResponse {
    public String paymentUrl;
}
