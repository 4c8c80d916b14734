// Stand-in for Realm Java (io.realm.internal): interface of Realm's generated proxy classes. The
// stand-in keeps model objects as they are and makes no proxies, so no class implements it.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}
