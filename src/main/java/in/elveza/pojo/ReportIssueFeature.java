/*
 * Carries a user's issue report or feature request, along with contact details, as a Parcelable so
 * it can move between Android components. TYPE_ISSUE and TYPE_FEATURE are the two type strings
 * defined alongside; the class itself never checks the type field.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportIssueFeature implements Parcelable {
    public static final String TYPE_ISSUE = "issue";
    public static final String TYPE_FEATURE = "feature";

    public String userId;
    public String message;
    public String userName;
    public String email;
    public String subject;
    public String phone;
    public String countryCode;
    public String type;

    public ReportIssueFeature() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all eight strings in a fixed order. The Parcel constructor reads them back by
     * position, so a new field must be added at the same point in both methods, or every later
     * field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(message);
        dest.writeString(userName);
        dest.writeString(email);
        dest.writeString(subject);
        dest.writeString(phone);
        dest.writeString(countryCode);
        dest.writeString(type);
    }

    public ReportIssueFeature(Parcel in) {
        this.userId = in.readString();
        this.message = in.readString();
        this.userName = in.readString();
        this.email = in.readString();
        this.subject = in.readString();
        this.phone = in.readString();
        this.countryCode = in.readString();
        this.type = in.readString();
    }

    public static final Creator<ReportIssueFeature> CREATOR = new Creator<ReportIssueFeature>() {
        @Override
        public ReportIssueFeature createFromParcel(Parcel source) {
            return new ReportIssueFeature(source);
        }

        @Override
        public ReportIssueFeature[] newArray(int size) {
            return new ReportIssueFeature[size];
        }
    };
}
