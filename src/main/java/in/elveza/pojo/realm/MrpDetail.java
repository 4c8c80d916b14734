/*
 * Realm model pairing an applicableFrom timestamp with per-state MRP rates.
 */
package in.elveza.pojo.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

public class MrpDetail extends RealmObject {
    public long applicableFrom;

    public RealmList<MrpRateDetail> mrpRateDetails;
}
