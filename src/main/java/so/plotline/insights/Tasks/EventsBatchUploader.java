/*
 * Buffers tracked events and sends them to the events API in batches. A batch goes out when the
 * buffer reaches maxEventsBatch or on a fixed timer every maxEventsWaitTime seconds. Both paths
 * take the same lock before flushing, so appends and flushes never interleave on the shared list.
 */
package so.plotline.insights.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Models.TrackedEvent;
import so.plotline.insights.Network.EventApiClient;
import so.plotline.insights.Plotline;

public class EventsBatchUploader {
    public final int maxEventsBatch;
    public final int maxEventsWaitTime; // in seconds
    public final List<TrackedEvent> pendingEvents;
    public final ReentrantLock lock;
    /**
     * The pool has one thread, so timer runs never overlap each other.
     */
    public final ScheduledExecutorService scheduler;

    public EventsBatchUploader(int maxEventsBatch, int maxEventsWaitTime) {
        this.maxEventsBatch = maxEventsBatch;
        this.maxEventsWaitTime = maxEventsWaitTime;
        this.pendingEvents = new ArrayList<>();
        this.lock = new ReentrantLock();
        this.scheduler = Executors.newScheduledThreadPool(1);

        DebugHelper.log("Events Batch Uploader initialized with maxEventsBatch: " + this.maxEventsBatch + " and maxEventsWaitTime: " + this.maxEventsWaitTime);
        startFlushTimer();
    }

    /**
     * Does nothing when the SDK has no uploader.
     */
    public static void addEventToUploader(TrackedEvent event) {
        if (Plotline.getInstance().getEventsBatchUploader() != null)
            Plotline.getInstance().getEventsBatchUploader().addEvent(event);
    }

    public void addEvent(TrackedEvent event) {
        lock.lock();
        DebugHelper.log("Event added: " + event.eventName);
        try {
            pendingEvents.add(event);
            // For example, with maxEventsBatch 10 the tenth add flushes on the caller's thread
            // while the lock is held.
            if (pendingEvents.size() >= maxEventsBatch) {
                flushEvents();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * The caller must hold lock. Copying before clearing sends the current events as one batch and
     * leaves an empty list for later adds, and upload exceptions are printed so they don't reach
     * addEvent or the timer.
     */
    public final void flushEvents() {
        List<TrackedEvent> eventsToUpload = new ArrayList<>(pendingEvents);
        pendingEvents.clear();

        // Upload the events to the server
        DebugHelper.log("Uploading events: " + eventsToUpload.size());

        try {
            uploadEvents(eventsToUpload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startFlushTimer() {
        // The first run comes after maxEventsWaitTime seconds and then repeats at that rate, e.g.
        // 30 gives 30 s, 60 s, 90 s. The period must be positive, and the catch keeps one failure
        // from cancelling later runs.
        scheduler.scheduleAtFixedRate(() -> {
            lock.lock();
            try {
                if (!pendingEvents.isEmpty()) {
                    flushEvents();
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            finally {
                lock.unlock();
            }
        }, maxEventsWaitTime, maxEventsWaitTime, TimeUnit.SECONDS);
    }

    public final void uploadEvents(List<TrackedEvent> events) {
        // Serialize events to JSON and upload them to the server

        JSONArray eventsJson = new JSONArray();
        for (TrackedEvent event : events) {
            JSONObject eventJson = new JSONObject();
            try {
                eventJson.put("eventName", event.eventName);
                eventJson.put("properties", event.properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            eventsJson.put(eventJson);
        }

        EventApiClient.sendEvents(eventsJson);
    }
}
