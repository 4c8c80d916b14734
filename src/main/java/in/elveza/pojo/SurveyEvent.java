/*
 * Carries one survey event record of five strings between Android components by implementing
 * Parcelable. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so any new field must go at the same position in both.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SurveyEvent implements Parcelable {
    public String id;
    public String eventName;
    public String status;
    public String createdAt;
    public String updatedAt;

    /**
     * The no-arg constructor leaves every field null, for code that sets fields directly.
     */
    public SurveyEvent(){

    }

    public SurveyEvent(Parcel in) {
        id = in.readString();
        eventName = in.readString();
        status = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(eventName);
        dest.writeString(status);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up CREATOR by name to rebuild instances from a parcel, and it hands the work
     * to the parcel constructor.
     */
    public static final Creator<SurveyEvent> CREATOR = new Creator<SurveyEvent>() {
        @Override
        public SurveyEvent createFromParcel(Parcel in) {
            return new SurveyEvent(in);
        }

        @Override
        public SurveyEvent[] newArray(int size) {
            return new SurveyEvent[size];
        }
    };
}
