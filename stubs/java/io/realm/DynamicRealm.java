// Stand-in for Realm Java (io.realm): a Realm addressed by class and field names instead of model
// classes, on the same in-memory data as the typed Realm of the configuration. Objects created here
// by class name are DynamicRealmObjects kept beside the typed tables.
package io.realm;

public class DynamicRealm extends BaseRealm {

    private DynamicRealm(RealmConfiguration configuration) {
        super(configuration, RealmStore.forConfiguration(configuration), false);
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return cached(DynamicRealm.class, configuration, () -> new DynamicRealm(configuration));
    }

    public interface Transaction {
        void execute(DynamicRealm realm);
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

    public RealmSchema getSchema() {
        checkOpen();
        return store.schema();
    }

    public DynamicRealmObject createObject(String className) {
        checkInTransaction();
        return store.createDynamic(className);
    }

    /** Deletes every object of the named class. */
    public void delete(String className) {
        checkInTransaction();
        store.removeClass(className);
    }

    public void deleteAll() {
        checkInTransaction();
        store.removeAll();
    }
}
