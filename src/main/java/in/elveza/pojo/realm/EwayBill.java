/*
 * Stores an e-way bill as a Realm model: its number, date, document type, status and sub type, one
 * consignee and one consignor party (both EwayConsigneeConsignorDetail) and a list of
 * EwayTransportDetail entries. Every accessor only reads or writes its field, so nothing here
 * validates, defaults or links the values. A new bill leaves the list and both parties null until
 * they are set.
 */
package in.elveza.pojo.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_EwayBillRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class EwayBill extends RealmObject implements in_elveza_pojo_realm_EwayBillRealmProxyInterface {

    /**
     * Held as a RealmList so the transport entries are stored as linked Realm objects;
     * realmGet$transportDetails hands back this same list, so adding to it changes the bill.
     */
    public RealmList<EwayTransportDetail> transportDetails;
    public String billNo;
    public EwayConsigneeConsignorDetail consigneeDetail;
    public EwayConsigneeConsignorDetail consignorDetail;
    /**
     * A raw long; this class sets no unit or default for it, so a new bill holds 0.
     */
    public long date;
    public String documentType;
    public String status;
    public String subType;

    /**
     * Injects the Realm object context first when the instance is a proxy subclass; plain
     * instances skip it.
     */
    public EwayBill() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$billNo() {
        return billNo;
    }

    @Override
    public void realmSet$billNo(String billNo) {
        this.billNo = billNo;
    }

    @Override
    public EwayConsigneeConsignorDetail realmGet$consigneeDetail() {
        return consigneeDetail;
    }

    @Override
    public void realmSet$consigneeDetail(EwayConsigneeConsignorDetail consigneeDetail) {
        this.consigneeDetail = consigneeDetail;
    }

    @Override
    public EwayConsigneeConsignorDetail realmGet$consignorDetail() {
        return consignorDetail;
    }

    @Override
    public void realmSet$consignorDetail(EwayConsigneeConsignorDetail consignorDetail) {
        this.consignorDetail = consignorDetail;
    }

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    @Override
    public String realmGet$documentType() {
        return documentType;
    }

    @Override
    public void realmSet$documentType(String documentType) {
        this.documentType = documentType;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$subType() {
        return subType;
    }

    @Override
    public void realmSet$subType(String subType) {
        this.subType = subType;
    }

    @Override
    public RealmList<EwayTransportDetail> realmGet$transportDetails() {
        return transportDetails;
    }

    @Override
    public void realmSet$transportDetails(RealmList<EwayTransportDetail> transportDetails) {
        this.transportDetails = transportDetails;
    }

}
