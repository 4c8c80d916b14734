/*
 * Holder for outstanding reminders of one company: bank details, shared columns, user id, CC flag
 * and ledgers; both lists start empty, not null.
 */
package in.elveza.request;

import in.elveza.pojo.BankDetails;
import in.elveza.pojo.OutstandingLedger;

import java.util.ArrayList;
import java.util.List;

public class OutstandingReminderRequest {
    public String companyId;
    public BankDetails bankDetails;
    public List<String> shareColumns = new ArrayList<>();
    public String userId;
    public boolean addEmailCc;
    public List<OutstandingLedger> outstandingReminders = new ArrayList<>();
}
