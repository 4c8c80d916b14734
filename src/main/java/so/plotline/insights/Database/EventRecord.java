package so.plotline.insights.Database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Data object to store events and their stats.
 */
@Entity(tableName = "events")
public class EventRecord {
    /**
     * As the primary key, it allows one row per event name.
     */
    @PrimaryKey @NonNull public String eventName;
    public Integer count;

    // Timestamp
    @ColumnInfo(name = "first_used") public Long firstUsed;
    /**
     * Times are epoch milliseconds, and later recordings change only last_used.
     */
    @ColumnInfo(name = "last_used") public Long lastUsed;
}
