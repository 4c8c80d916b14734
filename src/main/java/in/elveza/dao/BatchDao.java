/*
 * Returns every Batch record in the given Realm, with no deletion filter applied.
 */
package in.elveza.dao;

import in.elveza.pojo.realm.Batch;

import io.realm.Realm;
import io.realm.RealmResults;

public class BatchDao {
    public static RealmResults<Batch> getAll(Realm realm) {
        return realm.where(Batch.class).findAll();
    }
}
