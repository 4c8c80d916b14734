// Stand-in for Realm Java (io.realm): what Realm and DynamicRealm share. An instance belongs to the
// thread that opened it; when that thread has a Looper, change notifications are posted to it after
// each commit (as Realm does), otherwise they run right after the commit on the committing thread.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

abstract class BaseRealm implements Closeable {

    final RealmConfiguration configuration;
    final RealmStore store;
    final boolean frozen;
    private final Handler handler;
    private boolean closed;
    private boolean inTransaction;
    private boolean notifyPending;
    /** Results of this instance that have change listeners. */
    private final List<RealmResults<?>> observed = new ArrayList<>();

    BaseRealm(RealmConfiguration configuration, RealmStore store, boolean frozen) {
        this.configuration = configuration;
        this.store = store;
        this.frozen = frozen;
        Looper looper = Looper.myLooper();
        this.handler = looper == null ? null : new Handler(looper);
        store.opened(this);
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isFrozen() {
        return frozen;
    }

    @Override
    public void close() {
        if (!closed) {
            if (inTransaction) {
                cancelTransaction();
            }
            closed = true;
            synchronized (observed) {
                observed.clear();
            }
            store.closed(this);
        }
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

    /** Drops every change listener registered through this instance's results. */
    public void removeAllChangeListeners() {
        synchronized (observed) {
            for (RealmResults<?> results : observed) {
                results.dropListeners();
            }
            observed.clear();
        }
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
