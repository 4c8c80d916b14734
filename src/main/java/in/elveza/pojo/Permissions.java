package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The roles a user holds in a company, keyed by role id (see the ROLE_ names in Role). Part of
 * UserRole, stored as JSON and parcelled with it.
 */
@JsonIgnoreProperties("stability")
public class Permissions implements Parcelable {
    /**
     * Never null on a new object, so roles can be added straight away.
     */
    public Map<String, Role> roles = new LinkedHashMap<>();

    public Permissions() {
    }

    /**
     * Reads the entry count, then a key and a Role per entry, as writeToParcel writes them.
     */
    public Permissions(Parcel in) {
        int size = in.readInt();
        roles = new LinkedHashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            Role role = in.readParcelable(Role.class.getClassLoader());
            roles.put(key, role);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null map is written as count 0 and reads back as an empty map.
        if (roles == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(roles.size());
        for (Map.Entry<String, Role> entry : roles.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
    }

    public static final Creator<Permissions> CREATOR = new Creator<Permissions>() {
        @Override
        public Permissions createFromParcel(Parcel in) {
            return new Permissions(in);
        }

        @Override
        public Permissions[] newArray(int size) {
            return new Permissions[size];
        }
    };
}
