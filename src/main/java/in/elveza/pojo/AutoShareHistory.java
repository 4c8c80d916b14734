/*
 * Records one auto-share job for an invoice and passes it across a Parcel. It carries the action,
 * ids, job and overall status, timestamps as strings, error details, the invoice total and the
 * per-channel notifications. writeToParcel and the Parcel constructor must list the values in the
 * same sequence, since a Parcel is read back by position. The order is strings first, one double
 * in the middle and the typed list last.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AutoShareHistory implements Parcelable {

    public String action, createdAtIdx, invoiceCustomId, invoiceCustomType;
    public double invoiceTotal;
    public String invoiceType, jobId, companyId, adminUserId, invoiceId, jobStatus, partyId, status, createdAt, updatedAt, errorCode, errorMessage, source, invoiceDate;
    public List<HistoryNotification> notifications;

    public AutoShareHistory() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.action);
        dest.writeString(this.createdAtIdx);
        dest.writeString(this.invoiceCustomId);
        dest.writeString(this.invoiceCustomType);
        // invoiceTotal is the only double, placed between the two invoiceCustom strings and
        // invoiceType; its read must stay in the same slot.
        dest.writeDouble(this.invoiceTotal);
        dest.writeString(this.invoiceType);
        dest.writeString(this.jobId);
        dest.writeString(this.companyId);
        dest.writeString(this.adminUserId);
        dest.writeString(this.invoiceId);
        dest.writeString(this.jobStatus);
        dest.writeString(this.partyId);
        dest.writeString(this.status);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.errorCode);
        dest.writeString(this.errorMessage);
        // Notifications go last, each written by HistoryNotification's own writeToParcel; a null
        // list is written as a count of -1.
        dest.writeTypedList(this.notifications);
    }

    public AutoShareHistory(Parcel in) {
        this.action = in.readString();
        this.createdAtIdx = in.readString();
        this.invoiceCustomId = in.readString();
        this.invoiceCustomType = in.readString();
        this.invoiceTotal = in.readDouble();
        this.invoiceType = in.readString();
        this.jobId = in.readString();
        this.companyId = in.readString();
        this.adminUserId = in.readString();
        this.invoiceId = in.readString();
        this.jobStatus = in.readString();
        this.partyId = in.readString();
        this.status = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.errorCode = in.readString();
        this.errorMessage = in.readString();
        // HistoryNotification.CREATOR rebuilds the notifications; a -1 count gives null rather
        // than an empty list.
        this.notifications = in.createTypedArrayList(HistoryNotification.CREATOR);
    }

    public static final Parcelable.Creator<AutoShareHistory> CREATOR = new Parcelable.Creator<AutoShareHistory>() {
        @Override
        public AutoShareHistory createFromParcel(Parcel in) {
            return new AutoShareHistory(in);
        }

        @Override
        public AutoShareHistory[] newArray(int size) {
            return new AutoShareHistory[size];
        }
    };
}
