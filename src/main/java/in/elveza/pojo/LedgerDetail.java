package in.elveza.pojo;

import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder; both lists stay null until assigned.
 */
public class LedgerDetail {
    public String period;
    public List<String> day;
    public boolean disabled;
    public List<String> ledgerList;

    /**
     * The reminder entry sent to the server for one ledger. The ledger's own period and days are
     * used when it has them; otherwise the given schedule applies.
     */
    public static LedgerDetail getAutoReminderLedgerDetail(String period, List<String> selectedDays, LedgerReminderDetail ledgerReminderDetail) {
        LedgerDetail ledgerDetail = new LedgerDetail();
        ledgerDetail.period = Utils.isNotEmpty(ledgerReminderDetail.period) ? ledgerReminderDetail.period : period;
        ledgerDetail.day = ledgerReminderDetail.day != null ? ledgerReminderDetail.day : selectedDays;
        ledgerDetail.disabled = ledgerReminderDetail.disabled;
        ledgerDetail.ledgerList = new ArrayList<>();
        ledgerDetail.ledgerList.add(ledgerReminderDetail.ledgerName);
        return ledgerDetail;
    }

}
