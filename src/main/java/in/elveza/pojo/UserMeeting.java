/*
 * Holds per-user meeting totals, a total time and a meeting count, with the user's identifying
 * strings, in Parcelable form, plus a comparator for sorting by user name.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Comparator;

public class UserMeeting implements Parcelable {
    public long totalTime;
    public String userEmail;
    public long noOfMeetings;
    public String userName;
    public String userId;
    public String profilePhotoUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.totalTime);
        dest.writeString(this.userEmail);
        dest.writeLong(this.noOfMeetings);
        dest.writeString(this.userName);
        dest.writeString(this.userId);
        dest.writeString(this.profilePhotoUrl);
    }

    public UserMeeting() {
    }

    /**
     * Reads in the order writeToParcel uses: a long, a string, a long, then three strings. If any
     * single read or write is swapped, every value after it is read wrongly, and the two longs can
     * be exchanged with no error.
     */
    public UserMeeting(Parcel in) {
        this.totalTime = in.readLong();
        this.userEmail = in.readString();
        this.noOfMeetings = in.readLong();
        this.userName = in.readString();
        this.userId = in.readString();
        this.profilePhotoUrl = in.readString();
    }

    public static final Parcelable.Creator<UserMeeting> CREATOR = new Parcelable.Creator<UserMeeting>() {
        @Override
        public UserMeeting createFromParcel(Parcel source) {
            return new UserMeeting(source);
        }

        @Override
        public UserMeeting[] newArray(int size) {
            return new UserMeeting[size];
        }
    };

    /**
     * Same rule as the User comparator: null meetings come first, then null names, then a
     * case-sensitive String.compareTo on userName, so "Bob" sorts before "alice".
     */
    public static class UserNameComparator implements Comparator<UserMeeting>, Serializable {
        @Override
        public int compare(UserMeeting e1, UserMeeting e2) {
            if (e1 == null && e2 == null) {
                return 0;
            } else if (e1 == null) {
                return -1;
            } else if (e2 == null) {
                return 1;
            } else {
                String e1UserName = e1.userName;
                String e2UserName = e2.userName;
                if (e1UserName == null && e2UserName == null) {
                    return 0;
                } else if (e1UserName == null) {
                    return -1;
                } else if (e2UserName == null) {
                    return 1;
                } else {
                    return e1UserName.compareTo(e2UserName);
                }
            }
        }
    }

}
