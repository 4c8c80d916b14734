/*
 * Holds an employee's name, sort order, amount and a RealmList of PayHead entries as a Realm
 * object that can be passed in a Parcel. Fields are reached through Realm's realmGet$/realmSet$
 * accessors. The pay heads travel as a typed list after the three scalar fields and are rebuilt
 * with PayHead.CREATOR, so PayHead's own parcel format decides how each entry is restored.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_EmployeeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

public class Employee extends RealmObject implements Parcelable, in_elveza_pojo_realm_EmployeeRealmProxyInterface {

    public static final Creator<Employee> CREATOR = new Creator<Employee>() {
        @Override
        public Employee createFromParcel(Parcel source) {
            return new Employee(source);
        }

        @Override
        public Employee[] newArray(int size) {
            return new Employee[size];
        }
    };
    public String name;
    public int sortOrder;
    public double amount;
    public RealmList<PayHead> payHeads;

    /**
     * For a Realm proxy subclass the object context is injected before use; a plain unmanaged
     * instance skips this step.
     */
    public Employee() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$name());
        dest.writeInt(realmGet$sortOrder());
        dest.writeDouble(realmGet$amount());
        // writeTypedList writes a count followed by each element, and writes a null list in a form
        // that createTypedArrayList reads back as null.
        dest.writeTypedList(realmGet$payHeads());
    }

    public Employee(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name(in.readString());
        realmSet$sortOrder(in.readInt());
        realmSet$amount(in.readDouble());
        // createTypedArrayList returns null for a null list. The field is first set to a new empty
        // RealmList and only non-null elements are added, so payHeads is never null after this
        // constructor.
        ArrayList<PayHead> data = in.createTypedArrayList(PayHead.CREATOR);
        realmSet$payHeads(new RealmList<PayHead>());
        if (data != null) {
            for (PayHead element : data) {
                if (element != null) {
                    realmGet$payHeads().add(element);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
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
    public int realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public void realmSet$sortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    @Override
    public RealmList<PayHead> realmGet$payHeads() {
        return payHeads;
    }

    @Override
    public void realmSet$payHeads(RealmList<PayHead> payHeads) {
        this.payHeads = payHeads;
    }
}
