/*
 * Same shape as OutstandingLedger except that both contacts are ContactDetails; it is a plain
 * field holder with no logic.
 */
package in.elveza.pojo;

import java.util.List;

public class OutstandingMultiReminder {
    public String customerName;
    public String email;
    public ContactDetails companyContact;
    public ContactDetails customerContact;
    public String companyName;
    public String total;
    public List<OutstandingReminderBill> bills;
    public String salutation;
    public String reminderMessage;
    public String tableHeader;
}
