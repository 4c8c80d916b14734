/*
 * Declares the realmGet$/realmSet$ accessor pairs for a stock group's fields: an id, name, parent
 * group, unit, master id, an updatedAt long and an isDeleted flag.
 */
package io.realm;

import in.elveza.pojo.VatDetail;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.HsnDetail;

public interface in_elveza_pojo_realm_StockGroupRealmProxyInterface {

    String realmGet$_id();

    void realmSet$_id(String val);

    String realmGet$name();

    void realmSet$name(String val);

    String realmGet$parentGroup();

    void realmSet$parentGroup(String val);

    String realmGet$unit();

    void realmSet$unit(String val);

    /**
     * The three detail collections are typed as RealmList of the HSN, GST and VAT detail classes
     * imported above, not as plain Java lists.
     */
    RealmList<HsnDetail> realmGet$hsnDetails();

    void realmSet$hsnDetails(RealmList<HsnDetail> val);

    RealmList<GstDetail> realmGet$gstDetails();

    void realmSet$gstDetails(RealmList<GstDetail> val);

    RealmList<VatDetail> realmGet$vatDetails();

    void realmSet$vatDetails(RealmList<VatDetail> val);

    long realmGet$updatedAt();

    void realmSet$updatedAt(long val);

    boolean realmGet$isDeleted();

    void realmSet$isDeleted(boolean val);

    String realmGet$masterId();

    void realmSet$masterId(String val);
}
