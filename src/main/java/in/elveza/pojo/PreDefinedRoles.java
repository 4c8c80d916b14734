/*
 * Holds a role's id, name, description, type and int priority, and passes it through a Parcel by
 * writing the four strings and then the priority in the order the Parcel constructor reads them
 * back.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class PreDefinedRoles implements Parcelable {

    public static final Parcelable.Creator<PreDefinedRoles> CREATOR = new Parcelable.Creator<PreDefinedRoles>() {
        public PreDefinedRoles createFromParcel(Parcel source) {
            return new PreDefinedRoles(source);
        }

        public PreDefinedRoles[] newArray(int size) {
            return new PreDefinedRoles[size];
        }
    };
    public String id;
    public String name;
    public String description;
    public String type;
    public int priority;

    public PreDefinedRoles() {
    }

    /**
     * The field order here is tied to writeToParcel, so a new field has to go in at the same
     * position in both methods.
     */
    public PreDefinedRoles(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.type = in.readString();
        this.priority = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.type);
        dest.writeInt(this.priority);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
