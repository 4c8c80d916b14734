/*
 * Plain holder for a payment order's party, customer, company, total with currency, bills, user
 * and notes; unlike most classes here it is not Parcelable.
 */
package in.elveza.pojo.payments;

import in.elveza.pojo.MerchantPayment.MerchantPaymentBill;
import in.elveza.pojo.OutstandingContact;

import java.util.List;

public class OrderPayment {
    public String partyMasterId;
    public String customerName;
    public OutstandingContact customerContact;
    public String companyId;
    public OutstandingContact companyContact;
    public double total;
    public String currency;
    public List<MerchantPaymentBill> bills;
    public String userId;
    public String notes;
}
