// Stand-in for Realm Java (io.realm): base class of the model classes. A stored ("managed") object is
// the model object held by a RealmStore; it stays valid until it is deleted. Unmanaged objects are
// always valid.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store holding this object, or null for an unmanaged object. */
    transient RealmStore realm$store;
    /** Set when a stored object is deleted. */
    transient boolean realm$removed;

    public boolean isValid() {
        return realm$store == null || !realm$removed;
    }

    /** True for a stored object, false for one made with new or read from a parcel. */
    public boolean isManaged() {
        return realm$store != null;
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObject) {
            return ((RealmObject) object).isValid();
        }
        return object != null;
    }

    /**
     * The same object: stored objects are plain Java objects that any thread may read, which is what
     * a frozen copy is for.
     */
    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> E freeze() {
        if (realm$store == null || realm$removed) {
            throw new IllegalStateException("It is only possible to freeze valid managed Realm objects.");
        }
        return (E) this;
    }
}
