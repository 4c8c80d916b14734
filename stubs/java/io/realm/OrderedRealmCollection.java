// Stand-in for Realm Java (io.realm): an ordered collection of Realm data (RealmResults, RealmList).
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
