/*
 * Plain field holder that pairs company and customer OutstandingContact blocks with
 * OutstandingReminderBill rows, a total and text fields; it has no behaviour of its own.
 */
package in.elveza.pojo;

import java.util.List;

public class OutstandingLedger {
    public String customerName;
    public String email;
    public OutstandingContact companyContact;
    public OutstandingContact customerContact;
    public String companyName;
    public String total;
    public List<OutstandingReminderBill> bills;
    public String salutation;
    public String reminderMessage;
    public String tableHeader;
}
