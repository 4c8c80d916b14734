/*
 * Holds a number and a date as a Realm object, with no Parcel or JSON support, and reads and
 * writes both fields through Realm's realmGet$/realmSet$ accessors.
 */
package in.elveza.pojo.realm;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_DeliveryNoteDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DeliveryNoteDetail extends RealmObject
        implements in_elveza_pojo_realm_DeliveryNoteDetailRealmProxyInterface {
    public String number;
    public long date;

    /**
     * For a Realm proxy subclass the object context is injected here; a plain unmanaged instance
     * skips this step.
     */
    public DeliveryNoteDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$number() {
        return number;
    }

    @Override
    public void realmSet$number(String number) {
        this.number = number;
    }

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }
}
