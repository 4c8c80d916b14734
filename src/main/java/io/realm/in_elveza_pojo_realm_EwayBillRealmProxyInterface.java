/*
 * Declares eight getter/setter pairs for the EwayBill model. They cover a RealmList of
 * EwayTransportDetail, two single EwayConsigneeConsignorDetail links and five scalars: one long
 * date and four Strings.
 */
package io.realm;

import in.elveza.pojo.realm.EwayConsigneeConsignorDetail;
import in.elveza.pojo.realm.EwayTransportDetail;

/**
 * Accessor pairs for the persisted fields of EwayBill. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_EwayBillRealmProxyInterface {
    /**
     * transportDetails is an ordered RealmList, so list position is kept when several transport
     * entries are stored.
     */
    public RealmList<EwayTransportDetail> realmGet$transportDetails();
    public void realmSet$transportDetails(RealmList<EwayTransportDetail> value);
    public String realmGet$billNo();
    public void realmSet$billNo(String value);
    /**
     * consigneeDetail and consignorDetail share the EwayConsigneeConsignorDetail type, so swapping
     * the two setters would swap the parties with no type error.
     */
    public EwayConsigneeConsignorDetail realmGet$consigneeDetail();
    public void realmSet$consigneeDetail(EwayConsigneeConsignorDetail value);
    public EwayConsigneeConsignorDetail realmGet$consignorDetail();
    public void realmSet$consignorDetail(EwayConsigneeConsignorDetail value);
    public long realmGet$date();
    public void realmSet$date(long value);
    public String realmGet$documentType();
    public void realmSet$documentType(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$subType();
    public void realmSet$subType(String value);
}
