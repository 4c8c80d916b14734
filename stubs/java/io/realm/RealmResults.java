// Stand-in for Realm Java (io.realm): the live, read-only result of a query. It re-runs its query
// when the data changed since it was last read (results of a frozen Realm, or frozen results, keep
// their rows). Change listeners are called after each commit on the configuration, through the
// owning Realm's thread; results from findAllAsync also call them once as their first load.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    final BaseRealm realm;
    final Class<?> clazz;
    private final QueryEngine.Spec<E> spec;
    private final boolean frozen;
    private List<E> rows;
    private long evaluatedAt = -1;
    private boolean loadPending;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();

    RealmResults(BaseRealm realm, Class<?> clazz, QueryEngine.Spec<E> spec, boolean async) {
        this.realm = realm;
        this.clazz = clazz;
        this.spec = spec;
        this.frozen = realm != null && realm.isFrozen();
        this.loadPending = async;
        refresh();
    }

    private RealmResults(RealmResults<E> live) {
        this.realm = live.realm;
        this.clazz = live.clazz;
        this.spec = live.spec;
        this.frozen = true;
        this.rows = new ArrayList<>(live.rows());
    }

    private void refresh() {
        long version = realm == null ? 0 : realm.store.version();
        rows = spec.evaluate();
        evaluatedAt = version;
    }

    private synchronized List<E> rows() {
        if (!frozen && realm != null && !realm.isClosed() && realm.store.version() != evaluatedAt) {
            refresh();
        }
        return rows;
    }

    @Override
    public E get(int location) {
        // Reading rows after the owning Realm is closed gives the last rows in this stub, because
        // rows() then skips the refresh, while in Realm, get on results of a closed Realm throws
        // IllegalStateException.
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates over the rows as they are when iteration starts. */
    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    public boolean isFrozen() {
        return frozen;
    }

    /** Rows that no longer change. */
    public RealmResults<E> freeze() {
        return frozen ? this : new RealmResults<>(this);
    }

    public RealmQuery<E> where() {
        return RealmQuery.ofResults(this);
    }

    /** Deletes every object in the results from the Realm; the results become empty. */
    public boolean deleteAllFromRealm() {
        if (realm != null) {
            realm.checkInTransaction();
        }
        List<E> r = rows();
        if (r.isEmpty()) {
            return false;
        }
        RealmStore store = realm != null ? realm.store : storeOf(r);
        if (store != null) {
            store.remove(new ArrayList<>(r));
        }
        synchronized (this) {
            rows = new ArrayList<>();
        }
        return true;
    }

    private static RealmStore storeOf(List<?> objects) {
        for (Object o : objects) {
            if (o instanceof RealmObject && ((RealmObject) o).realm$store != null) {
                return ((RealmObject) o).realm$store;
            }
        }
        return null;
    }

    // ----- change listeners

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (realm == null || frozen) {
            throw new IllegalStateException("Listeners can only be added to live results of a Realm.");
        }
        realm.checkOpen();
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        realm.observe(this);
        if (loadPending) {
            loadPending = false;
            realm.run(this::fireListeners);
        }
    }

    public void removeAllChangeListeners() {
        synchronized (listeners) {
            listeners.clear();
            if (realm != null) {
                realm.unobserve(this);
            }
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        synchronized (listeners) {
            listeners.remove(listener);
            if (listeners.isEmpty() && realm != null) {
                realm.unobserve(this);
            }
        }
    }

    void fireListeners() {
        List<RealmChangeListener<RealmResults<E>>> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (RealmChangeListener<RealmResults<E>> listener : current) {
            synchronized (listeners) {
                if (!listeners.contains(listener)) {
                    continue;
                }
            }
            listener.onChange(this);
        }
    }
}
