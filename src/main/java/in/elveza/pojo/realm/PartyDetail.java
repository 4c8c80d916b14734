/*
 * Realm model for a party's extra details: an address list of StringItem entries plus the cstNo,
 * pincode and vatNo strings, which the realmGet$ methods return unchanged.
 */
package in.elveza.pojo.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

public class PartyDetail extends RealmObject {

    public RealmList<StringItem> addressList; //[address1, address2]
    public String cstNo;
    public String pincode;
    public String vatNo;

    public RealmList<StringItem> realmGet$addressList() {
        return this.addressList;
    }

    public String realmGet$cstNo() {
        return this.cstNo;
    }

    public String realmGet$pincode() {
        return this.pincode;
    }

    public String realmGet$vatNo() {
        return this.vatNo;
    }
}
