package io.realm;

import in.elveza.pojo.realm.GstSlabRate;
import in.elveza.pojo.realm.RateDetail;

/**
 * Accessor pairs for the persisted fields of StateWiseDetail. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_StateWiseDetailRealmProxyInterface {
    public RealmList<RateDetail> realmGet$rateDetails();
    public void realmSet$rateDetails(RealmList<RateDetail> value);
    public RealmList<GstSlabRate> realmGet$gstSlabRates();
    public void realmSet$gstSlabRates(RealmList<GstSlabRate> value);
}
