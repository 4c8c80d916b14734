/*
 * Groups a list of auto-share history records with a date and a count.
 */
package in.elveza.pojo;

import java.util.List;

public class AutoShareHistoryData {

    public long date;
    public int count;
    public List<AutoShareHistory> records;
}
