/*
 * Pairs the payment company settings with a bank account.
 */
package in.elveza.response;

import in.elveza.pojo.BankAccount;
import in.elveza.pojo.PaymentCompany;

public class PaymentSettingResponse {
    public PaymentCompany company;
    public BankAccount bankAccount;
}
