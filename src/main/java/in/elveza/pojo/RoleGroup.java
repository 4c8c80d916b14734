/*
 * Names a group of roles by id and carries its Role list through a Parcel. Each Role is written
 * and read with Role's own encoding through Role.CREATOR.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RoleGroup implements Parcelable {
    public String id;
    public List<Role> roles;

    public RoleGroup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * id must be written before roles, because the Parcel constructor reads them back in that
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeTypedList(this.roles);
    }

    public RoleGroup(Parcel in) {
        this.id = in.readString();
        this.roles = in.createTypedArrayList(Role.CREATOR);
    }

    public static final Creator<RoleGroup> CREATOR = new Creator<RoleGroup>() {
        @Override
        public RoleGroup createFromParcel(Parcel source) {
            return new RoleGroup(source);
        }

        @Override
        public RoleGroup[] newArray(int size) {
            return new RoleGroup[size];
        }
    };
}
