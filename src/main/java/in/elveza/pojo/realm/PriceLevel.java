/*
 * One quantity slab of a price list: startingFrom and endingAt bound the quantities it covers, and
 * rate and discount are what Price.calculateRateAsPerPriceList returns on a match. That method
 * treats startingFrom as inclusive, endingAt as exclusive, and an endingAt of 0 as having no upper
 * bound.
 */
package in.elveza.pojo.realm;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_PriceLevelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PriceLevel extends RealmObject implements in_elveza_pojo_realm_PriceLevelRealmProxyInterface {
    public double discount;

    public double endingAt;

    public double rate;

    public double startingFrom;

    /**
     * A managed Realm proxy injects its object context here; an unmanaged instance skips it.
     */
    public PriceLevel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public double realmGet$discount() {
        return discount;
    }

    @Override
    public double realmGet$endingAt() {
        return endingAt;
    }

    @Override
    public double realmGet$rate() {
        return rate;
    }

    @Override
    public double realmGet$startingFrom() {
        return startingFrom;
    }

    @Override
    public void realmSet$discount(double discount) {
        this.discount = discount;
    }

    @Override
    public void realmSet$endingAt(double endingAt) {
        this.endingAt = endingAt;
    }

    @Override
    public void realmSet$rate(double rate) {
        this.rate = rate;
    }

    @Override
    public void realmSet$startingFrom(double startingFrom) {
        this.startingFrom = startingFrom;
    }
}
