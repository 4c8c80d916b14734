/*
 * Plain data holder for auto-reminder settings: schedule fields plus two lists of per-ledger
 * overrides. Each nested LedgerDetail pairs a list of ledger names with its own period, days and
 * disabled flag, and LedgerName wraps a single name.
 */
package in.elveza.pojo;

import java.util.List;

public class AutoReminderDetail {
    public String period;
    public boolean enabled;
    public long time;
    public List<String> day;
    public Boolean restoreSettings;
    public boolean allLedgers;
    public boolean sendOnlyDueBills;
    public String replyToEmail;

    public List<LedgerDetail> newLedgerDetailsList;

    public List<LedgerDetail> existingLedgerDetailsList;

    public static class LedgerDetail {
        public List<LedgerName> ledgerList;
        public String period;
        public List<String> day;
        public boolean disabled;
    }

    public static class LedgerName {
        public String ledgerName;
    }
}
