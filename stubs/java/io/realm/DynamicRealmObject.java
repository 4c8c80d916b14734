// Stand-in for Realm Java (io.realm): an object of a DynamicRealm, its fields held by name.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject {

    private final Map<String, Object> values = new HashMap<>();

    DynamicRealmObject() {
    }

    void rename(String from, String to) {
        if (values.containsKey(from)) {
            values.put(to, values.remove(from));
        }
    }

    public void setString(String fieldName, String value) {
        values.put(fieldName, value);
    }

    /** The list field of that name; it starts empty. */
    @SuppressWarnings("unchecked")
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        Object list = values.get(fieldName);
        if (list == null) {
            list = new RealmList<DynamicRealmObject>();
            values.put(fieldName, list);
        }
        return (RealmList<DynamicRealmObject>) list;
    }
}
