// Stand-in for Realm Java (io.realm): the typed Realm. Data lives in memory per configuration name for
// the life of the process (RealmStore); each getInstance gives a new instance on that data. Writes
// need a transaction; insertOrUpdate matches stored objects by their @PrimaryKey field.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm extends BaseRealm {

    private static final Object LOCK = new Object();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    Realm(RealmConfiguration configuration, RealmStore store, boolean frozen) {
        super(configuration, store, frozen);
    }

    /** Must run once before any Realm is opened; sets the default configuration. */
    public static void init(Context context) {
        synchronized (LOCK) {
            if (applicationContext == null) {
                Context app = context.getApplicationContext();
                applicationContext = app != null ? app : context;
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
        }
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return cached(Realm.class, configuration,
                () -> new Realm(configuration, RealmStore.forConfiguration(configuration), false));
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (LOCK) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /**
     * The data is in memory, so there is no file to shrink; as with Realm, compacting is refused
     * (false) while an instance of the configuration is open.
     */
    public static boolean compactRealm(RealmConfiguration configuration) {
        RealmStore store = RealmStore.existing(configuration);
        return store == null || !store.hasOpenInstances();
    }

    /**
     * A read-only view of the same data whose query results do not change after they are made. It
     * is closed together with this instance.
     */
    public Realm freeze() {
        checkOpen();
        return frozenCopy(new Realm(configuration, store, true));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return RealmQuery.ofTable(this, clazz);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /** Runs the block in a transaction; if it throws, the transaction is cancelled and the error rethrown. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        if (isInTransaction()) {
            commitTransaction();
        }
    }

    /**
     * Runs the transaction at once on this thread, on its own Realm instance as Realm's background
     * transaction would, then calls onSuccess, or onError with the cause after cancelling.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        checkOpen();
        Realm background = new Realm(configuration, store, false);
        Throwable failure = null;
        try {
            background.executeTransaction(transaction);
        } catch (Throwable e) {
            failure = e;
        } finally {
            background.close();
        }
        if (failure == null) {
            if (onSuccess != null) {
                onSuccess.onSuccess();
            }
        } else if (onError != null) {
            onError.onError(failure);
        } else if (failure instanceof RuntimeException) {
            throw (RuntimeException) failure;
        } else if (failure instanceof Error) {
            throw (Error) failure;
        } else {
            throw new IllegalStateException(failure);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        store.importObject(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            if (object == null) {
                throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
            }
            store.importObject(object, true, done);
        }
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        return store.create(clazz, primaryKeyValue);
    }

    /** Deletes every stored object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        store.removeClass(clazz);
    }

    public void deleteAll() {
        checkInTransaction();
        store.removeAll();
    }

    /** An unmanaged deep copy, free to change outside transactions. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        return ModelFields.detachedCopy(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        if (realmObjects == null) {
            return copies;
        }
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            copies.add(ModelFields.detachedCopy(object, done));
        }
        return copies;
    }
}
