/*
 * Request body whose status is the cancelled payment status, lowercased.
 */
package in.elveza.pojo.payments;

import in.elveza.enums.PaymentStatus;

public class CancelRequest {
    public String status = PaymentStatus.CANCELLED.toString().toLowerCase();
}
