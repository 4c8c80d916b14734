// Stand-in for Realm Java (io.realm): callback run after a commit that may have changed the observed data.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
