package io.realm;

import in.elveza.pojo.realm.RateDetail;

/**
 * Accessor pairs for the persisted fields of GstSlabRate. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_GstSlabRateRealmProxyInterface {
    public String realmGet$taxability();
    public void realmSet$taxability(String value);
    public double realmGet$toItemRate();
    public void realmSet$toItemRate(double value);
    public RealmList<RateDetail> realmGet$rateDetails();
    public void realmSet$rateDetails(RealmList<RateDetail> value);
}
