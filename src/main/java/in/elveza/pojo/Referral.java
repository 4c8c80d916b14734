/*
 * Holds a referral record with two groups of user fields (a referral user and a reference user,
 * each with id, email, name and status) plus a code, an activation timestamp and comments. It
 * passes the record through a Parcel as a fixed sequence of strings with one long.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class Referral implements Parcelable {
    public static final Parcelable.Creator<Referral> CREATOR = new Parcelable.Creator<Referral>() {
        public Referral createFromParcel(Parcel source) {
            return new Referral(source);
        }

        public Referral[] newArray(int size) {
            return new Referral[size];
        }
    };
    public String id;

    /**
     * Fields for the referral user; the reference-user group below holds the same four kinds of
     * data.
     */
    public String referralUserId;
    public String referralUserEmail;
    public String referralUserName;
    public String referralStatus;

    public String referenceUserId;
    public String referenceUserEmail;
    public String referenceUserName;
    public String referenceStatus;
    public String referenceCode;
    /**
     * Stored as a long and parcelled with writeLong and readLong; it is the only field that is not
     * a string, so its position in the sequence matters.
     */
    public long activationDate;
    public String comments;

    public Referral() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);

        dest.writeString(this.referralUserId);
        dest.writeString(this.referralUserEmail);
        dest.writeString(this.referralUserName);
        dest.writeString(this.referralStatus);

        dest.writeString(this.referenceUserId);
        dest.writeString(this.referenceUserEmail);
        dest.writeString(this.referenceUserName);
        dest.writeString(this.referenceStatus);

        dest.writeString(this.referenceCode);
        dest.writeLong(this.activationDate);
        dest.writeString(this.comments);
    }

    /**
     * Reads the eleven strings and the one long in writeToParcel's order: id, four referral
     * fields, four reference fields, code, activationDate, then comments.
     */
    public Referral(Parcel in) {
        this.id = in.readString();

        this.referralUserId = in.readString();
        this.referralUserEmail = in.readString();
        this.referralUserName = in.readString();
        this.referralStatus = in.readString();

        this.referenceUserId = in.readString();
        this.referenceUserEmail = in.readString();
        this.referenceUserName = in.readString();
        this.referenceStatus = in.readString();

        this.referenceCode = in.readString();
        this.activationDate = in.readLong();
        this.comments = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
