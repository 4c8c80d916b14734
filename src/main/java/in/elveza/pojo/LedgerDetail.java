package in.elveza.pojo;

import java.util.List;

/**
 * Plain holder; both lists stay null until assigned.
 */
public class LedgerDetail {
    public String period;
    public List<String> day;
    public boolean disabled;
    public List<String> ledgerList;


}
