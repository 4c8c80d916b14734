/*
 * Realm model for one rate record: a long date, a double rate and its rateUnit string, read and
 * written through the realmGet$/realmSet$ accessors. Unlike StandardRateEntry it is not
 * Parcelable.
 */
package in.elveza.pojo.realm;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_StandardRateRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class StandardRate extends RealmObject implements in_elveza_pojo_realm_StandardRateRealmProxyInterface {
    public long date;
    public double rate;
    public String rateUnit;

    public StandardRate() {
        // Injects the Realm object context only when this instance is a Realm proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public double realmGet$rate() {
        return rate;
    }

    @Override
    public String realmGet$rateUnit() {
        return rateUnit;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    @Override
    public void realmSet$rate(double rate) {
        this.rate = rate;
    }

    @Override
    public void realmSet$rateUnit(String rateUnit) {
        this.rateUnit = rateUnit;
    }

}
