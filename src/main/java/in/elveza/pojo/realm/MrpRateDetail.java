/*
 * Realm model for one MRP rate, with its state and unit.
 */
package in.elveza.pojo.realm;

import io.realm.RealmObject;

public class MrpRateDetail extends RealmObject {
    public double mrpRate;

    public String stateName;

    public String mrpRateUnit;

    public MrpRateDetail() {
        mrpRate = 0;
    }
}
