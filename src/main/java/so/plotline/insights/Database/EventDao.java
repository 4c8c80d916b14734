/*
 * Declares the Room queries for the events table: inserting records, looking up one or several
 * records by name, and updating a record's count and last-use time while leaving its first-use
 * time unchanged.
 */
package so.plotline.insights.Database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * Data access object for working with Events
 */
@Dao
public interface EventDao {
    // Save event
    @Insert
    void insert(EventRecord... events);

    /**
     * Affects no row if the name is absent.
     */
    @Query("UPDATE events SET count = :count, last_used = :lastUsed WHERE eventName = :eventName")
    void updateCountAndLastUsed(String eventName, Integer count, Long lastUsed);

    // Fetch data
    @Query("SELECT * FROM events where eventName = :eventName LIMIT 1")
    EventRecord findByName(String eventName);

    @Query("SELECT * FROM events where eventName IN (:eventNames)")
    List<EventRecord> findByNames(List<String> eventNames);

}
