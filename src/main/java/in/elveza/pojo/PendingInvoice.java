/*
 * Plain public-field holder for an invoice's amount, numbers, device count, years, expiry
 * timestamp and status, with no logic of its own.
 */
package in.elveza.pojo;

public class PendingInvoice {
    public double finalAmount;

    public String userId;

    public String clientInvoiceNumber;

    public int invoiceNumber;

    public int deviceCount;

    public int years;

    public long updateExpiryDate;

    public String status;
}
