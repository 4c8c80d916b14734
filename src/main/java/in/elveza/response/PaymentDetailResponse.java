/*
 * Pairs one merchant payment with its timeline of payment events.
 */
package in.elveza.response;

import in.elveza.pojo.PaymentTimeLine;
import in.elveza.pojo.payments.MerchantPayment;

import java.util.List;

public class PaymentDetailResponse {
    public MerchantPayment merchantPayment;
    public List<PaymentTimeLine> timeline;
}
