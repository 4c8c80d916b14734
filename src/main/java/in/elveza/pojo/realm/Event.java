/*
 * Holds one event entry (id, comment, time and user name) as a Realm model that can also be passed
 * through an Android Parcel, and nests a Converter that turns a list of events into a JSON string
 * and back. The parcel constructor and writeToParcel both go through the realmGet$/realmSet$
 * accessors. They must keep the same field order, _id, comment, time, userName, because a Parcel
 * is read back strictly in the order it was written.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norritro.androidcore.util.JSONUtils;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_EventRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.List;

public class Event extends RealmObject implements Parcelable, in_elveza_pojo_realm_EventRealmProxyInterface {

    public String _id;
    public String comment;
    public long time;
    public String userName;

    /**
     * When the instance is a Realm proxy subclass, its object context is injected first, before
     * any field is set.
     */
    public Event() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        time = 0;
    }

    /**
     * Rebuilds an event from a Parcel; reading in any other order than writeToParcel uses would
     * put values into the wrong fields.
     */
    public Event(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        time = 0;
        realmSet$_id(in.readString());
        realmSet$comment(in.readString());
        realmSet$time(in.readLong());
        realmSet$userName(in.readString());
    }

    /**
     * Android looks up this static CREATOR to unparcel events, and each one is built through the
     * Parcel constructor above.
     */
    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public void realmSet$comment(String comment) {
        this.comment = comment;
    }

    @Override
    public long realmGet$time() {
        return time;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$_id());
        dest.writeString(realmGet$comment());
        dest.writeLong(realmGet$time());
        dest.writeString(realmGet$userName());
    }

    public static class Converter   {

        /**
         * Returns null for a null list, otherwise the JSON array written by the shared
         * ObjectMapper from JSONUtils; an empty list gives "[]".
         */
        public String fromEventList(List<Event> eventList) {
            if (eventList == null) {
                return null;
            }
            String data = null;
            ObjectMapper mapper = JSONUtils.getObjectMapper();
            try {
                data = mapper.writeValueAsString(eventList);
            } catch (JsonProcessingException e) {
                // serialization failure yields null
            }
            return data;
        }

        public List<Event> toEventList(String data) {
            if (data == null) {
                return null;
            }
            List<Event> eventList = null;
            ObjectMapper mapper = JSONUtils.getObjectMapper();
            try {
                // The anonymous TypeReference keeps the element type Event past generic erasure,
                // so Jackson builds Event objects rather than maps.
                eventList = mapper.readValue(data, new TypeReference<List<Event>>() {
                });
            } catch (IOException e) {
                // parse failure yields null
            }
            return eventList;
        }

    }
}
