/*
 * Wraps a single PaymentSettings value and has no logic.
 */
package in.elveza.pojo;

public class PaymentCompany {
    public PaymentSettings paymentSettings;
}
