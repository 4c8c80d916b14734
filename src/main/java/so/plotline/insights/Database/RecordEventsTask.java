/*
 * Records a batch of event names on a background thread. Each name not yet stored gets a new row
 * with count 1 and both timestamps set to now. Each stored name has its count raised by one,
 * capped at 50, and its last-use time set to now.
 */
package so.plotline.insights.Database;

import android.os.AsyncTask;

import java.util.Set;

import so.plotline.insights.Plotline;

public class RecordEventsTask extends AsyncTask<Void, Void, Void> {
    /**
     * A Set, so a name repeated within one batch is counted once.
     */
    public Set<String> eventNames;
    public RecordEventsTask(Set<String> eventNames) {
        this.eventNames = eventNames;
    }

    @Override
    public Void doInBackground(Void... voids) {
        Plotline pl = Plotline.getInstance();
        // Without a database the whole batch is dropped.
        if (pl.getDb() == null) return null;
        try {
            // Update each event or insert if it is not present
            EventDao dao = pl.getDb().eventDao();
            for (String eventName : eventNames) {
                EventRecord e = dao.findByName(eventName);
                if (e == null) {
                    e = new EventRecord();
                    e.eventName = eventName;
                    e.count = 1;
                    e.firstUsed = System.currentTimeMillis();
                    e.lastUsed = System.currentTimeMillis();
                    dao.insert(e);
                } else {
                    // A count of 50 becomes 51 and is cut back to 50, so COUNT conditions cannot
                    // tell counts above 50 apart.
                    int updatedCount = e.count + 1;
                    // Cap count at 50
                    if (updatedCount > 50) updatedCount = 50;

                    // first_used keeps its stored value.
                    dao.updateCountAndLastUsed(e.eventName, updatedCount, System.currentTimeMillis());
                }
            }
        } catch (Exception e) {
            // The try surrounds the whole loop, so an exception on one name skips every name after
            // it.
            e.printStackTrace();
        }
        return null;
    }
}
