/*
 * Realm model for one outstanding bill: reference and party fields, bill and due dates as longs,
 * an amount the constructor sets to 0, and an isPaid flag.
 */
package in.elveza.pojo.realm;

import io.realm.RealmObject;

public class OutstandingBill extends RealmObject {

    public String id;

    public String refId;
    public String refNo;
    public String desc;
    public long date;
    public long dueDate;
    public double amount;
    public String partyId;
    public String parentGroup;
    public String type;
    public String customType;
    public String customId;

    public boolean isPaid;

    public OutstandingBill() {
        amount = 0;
    }
}
