// Stand-in for Realm Java (io.realm): what Realm and DynamicRealm share. As in Realm, getInstance on a
// thread that already has an open instance of the configuration returns that instance and counts the
// reference; close() releases one reference and closes the instance with the last one. An instance
// belongs to the thread that opened it; when that thread has a Looper, change notifications are
// posted to it after each commit, otherwise they run right after the commit on the committing thread.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

abstract class BaseRealm implements Closeable {

    /** Open instances by thread, then by kind and file name. */
    private static final Map<Thread, Map<String, BaseRealm>> CACHED = new WeakHashMap<>();

    final RealmConfiguration configuration;
    final RealmStore store;
    final boolean frozen;
    private final Handler handler;
    private boolean closed;
    private int references = 1;
    private Thread owner;
    private String cacheKey;
    private boolean inTransaction;
    private boolean notifyPending;
    /** Results of this instance that have change listeners. */
    private final List<RealmResults<?>> observed = new ArrayList<>();
    /** Frozen instances made from this one; they close with it. */
    private final List<BaseRealm> frozenCopies = new ArrayList<>();

    BaseRealm(RealmConfiguration configuration, RealmStore store, boolean frozen) {
        this.configuration = configuration;
        this.store = store;
        this.frozen = frozen;
        Looper looper = Looper.myLooper();
        this.handler = looper == null ? null : new Handler(looper);
        store.opened(this);
    }

    /** This thread's open instance of the kind and configuration (one more reference), or a new one. */
    static <R extends BaseRealm> R cached(Class<R> kind, RealmConfiguration configuration, Supplier<R> create) {
        String key = kind.getName() + ":" + configuration.getRealmFileName();
        Thread thread = Thread.currentThread();
        synchronized (CACHED) {
            Map<String, BaseRealm> mine = CACHED.computeIfAbsent(thread, t -> new HashMap<>());
            BaseRealm open = mine.get(key);
            if (open != null && !open.closed) {
                open.references++;
                return kind.cast(open);
            }
            R created = create.get();
            BaseRealm instance = created;
            instance.owner = thread;
            instance.cacheKey = key;
            mine.put(key, instance);
            return created;
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isFrozen() {
        return frozen;
    }

    @Override
    public void close() {
        synchronized (CACHED) {
            if (closed || --references > 0) {
                return;
            }
            closed = true;
            if (cacheKey != null) {
                Map<String, BaseRealm> mine = CACHED.get(owner);
                if (mine != null && mine.get(cacheKey) == this) {
                    mine.remove(cacheKey);
                }
            }
        }
        if (inTransaction) {
            inTransaction = false;
            store.cancel();
        }
        synchronized (observed) {
            observed.clear();
        }
        store.closed(this);
        List<BaseRealm> copies;
        synchronized (frozenCopies) {
            copies = new ArrayList<>(frozenCopies);
            frozenCopies.clear();
        }
        for (BaseRealm copy : copies) {
            copy.close();
        }
    }

    <R extends BaseRealm> R frozenCopy(R copy) {
        synchronized (frozenCopies) {
            frozenCopies.add(copy);
        }
        return copy;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (frozen) {
            throw new IllegalStateException("Write transactions cannot be started on frozen Realms.");
        }
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.commit();
    }

    public void cancelTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.cancel();
    }

    boolean isInTransaction() {
        return inTransaction;
    }

    /**
     * Removes the listeners registered on the Realm itself. No caller registers one (listeners are
     * added to results, which keep theirs until removed or until the instance closes), so there is
     * nothing to remove.
     */
    public void removeAllChangeListeners() {
        checkOpen();
    }

    // ----- change notification

    void observe(RealmResults<?> results) {
        synchronized (observed) {
            if (!observed.contains(results)) {
                observed.add(results);
            }
        }
    }

    void unobserve(RealmResults<?> results) {
        synchronized (observed) {
            observed.remove(results);
        }
    }

    /** Called by the store after any commit on this configuration. */
    void storeCommitted() {
        if (frozen || closed) {
            return;
        }
        synchronized (observed) {
            if (observed.isEmpty() || notifyPending) {
                return;
            }
            notifyPending = true;
        }
        run(this::deliver);
    }

    private void deliver() {
        List<RealmResults<?>> targets;
        synchronized (observed) {
            notifyPending = false;
            if (closed) {
                return;
            }
            targets = new ArrayList<>(observed);
        }
        for (RealmResults<?> results : targets) {
            results.fireListeners();
        }
    }

    /** Runs a notification on this instance's thread: posted to its Looper, or now without one. */
    void run(Runnable task) {
        if (handler == null) {
            task.run();
        } else {
            handler.post(() -> {
                if (!closed) {
                    task.run();
                }
            });
        }
    }
}
