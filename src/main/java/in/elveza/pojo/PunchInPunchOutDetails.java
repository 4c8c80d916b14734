/*
 * Bundles one user's id, name, email, country code and phone with a list of PunchInOutDetail
 * records, and passes them through a Parcel with the strings first and the list last. Its
 * DateComparator orders PunchInOutDetail records, not this class, by date in ascending or
 * descending order, following the same rules as PunchInOutDetail.DateComparator.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

public class PunchInPunchOutDetails implements Parcelable {
    public String userId;
    public String userName;
    public String userEmail;
    public String countryCode;
    public String phone;
    public List<PunchInOutDetail> punchInPunchOutReport;

    public static final Creator<PunchInPunchOutDetails> CREATOR = new Creator<PunchInPunchOutDetails>() {
        @Override
        public PunchInPunchOutDetails createFromParcel(Parcel source) {
            return new PunchInPunchOutDetails(source);
        }

        @Override
        public PunchInPunchOutDetails[] newArray(int size) {
            return new PunchInPunchOutDetails[size];
        }
    };

    public PunchInPunchOutDetails() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userEmail);
        dest.writeString(this.countryCode);
        dest.writeString(this.phone);
        dest.writeTypedList(this.punchInPunchOutReport);
    }

    public PunchInPunchOutDetails(Parcel in) {
        this.userId = in.readString();
        this.userName = in.readString();
        this.userEmail = in.readString();
        this.countryCode = in.readString();
        this.phone = in.readString();
        // A null report list round-trips as null; otherwise each entry is rebuilt through
        // PunchInOutDetail.CREATOR, which reads its own fields in its own order.
        this.punchInPunchOutReport = in.createTypedArrayList(PunchInOutDetail.CREATOR);
    }


    public static class DateComparator implements Comparator<PunchInOutDetail>, Serializable {
        private final boolean isDescending;

        public DateComparator(final boolean isDescending) {
            this.isDescending = isDescending;
        }

        public int compare(PunchInOutDetail leftHandSidePunchInOut, PunchInOutDetail rightHandSidePunchInOut) {
            // When isDescending is set, the swapped arguments invert the result; for example, with
            // dates 5 and 9, ascending returns a negative value and descending a positive one.
            if (isDescending) {
                final PunchInOutDetail temporaryPunchInOut = rightHandSidePunchInOut;
                rightHandSidePunchInOut = leftHandSidePunchInOut;
                leftHandSidePunchInOut = temporaryPunchInOut;
            }

            // A null record counts as smallest, so it comes first when ascending and last when
            // descending, and two nulls compare equal.
            if (leftHandSidePunchInOut == null && rightHandSidePunchInOut == null)
                return 0;

            if (leftHandSidePunchInOut == null)
                return -1;

            if (rightHandSidePunchInOut == null)
                return 1;

            return Double.compare(leftHandSidePunchInOut.date, rightHandSidePunchInOut.date);
        }
    }


}
