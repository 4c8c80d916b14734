/*
 * Describes one party of an e-way bill, and EwayBill holds two instances of this one type, one as
 * consignee and one as consignor. The party has a name, GSTIN, place, state, pin code and an
 * address kept as a list of strings, and each accessor simply reads or writes its field.
 */
package in.elveza.pojo.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_EwayConsigneeConsignorDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class EwayConsigneeConsignorDetail extends RealmObject
        implements in_elveza_pojo_realm_EwayConsigneeConsignorDetailRealmProxyInterface {

    /**
     * A RealmList of plain strings, so the address can span several entries; it stays null until
     * set.
     */
    public RealmList<String> address;
    public String gstin;
    public String name;
    public String pinCode;
    public String place;
    public String state;

    /**
     * When built as a Realm proxy subclass, the object context is injected before use.
     */
    public EwayConsigneeConsignorDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public RealmList<String> realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(RealmList<String> address) {
        this.address = address;
    }

    @Override
    public String realmGet$gstin() {
        return gstin;
    }

    @Override
    public void realmSet$gstin(String gstin) {
        this.gstin = gstin;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$pinCode() {
        return pinCode;
    }

    @Override
    public void realmSet$pinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    @Override
    public String realmGet$place() {
        return place;
    }

    @Override
    public void realmSet$place(String place) {
        this.place = place;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }
}
