/*
 * Realm model pairing a name with a list of Employee entries, made Parcelable so it can be passed
 * between Android components.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;

public class Pay extends RealmObject implements Parcelable {

    public String name;
    public RealmList<Employee> employees;

    public static final Creator<Pay> CREATOR = new Creator<Pay>() {
        @Override
        public Pay createFromParcel(Parcel in) {
            return new Pay(in);
        }

        @Override
        public Pay[] newArray(int size) {
            return new Pay[size];
        }
    };

    public Pay() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // The name is written before the list, and the Parcel constructor reads them in that same
        // order.
        dest.writeTypedList(employees);
    }

    public Pay(Parcel in) {
        name = in.readString();
        ArrayList<Employee> items = in.createTypedArrayList(Employee.CREATOR);
        // The list is always created, so employees is empty instead of null when the parcel held
        // no list, and null entries are left out.
        employees = new RealmList<Employee>();
        if (items != null) {
            for (Employee object : items) {
                if (object != null) {
                    employees.add(object);

                }
            }
        }
    }

    public RealmList<Employee> realmGet$employees() {
        return this.employees;
    }

    public String realmGet$name() {
        return this.name;
    }
}
