package in.elveza.pojo.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model. addressList holds one StringItem per address line.
 */
public class PartyDetail extends RealmObject {

    public RealmList<StringItem> addressList; //[address1, address2]
    public String cstNo;
    public String pincode;
    public String vatNo;
}
