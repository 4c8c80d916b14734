/*
 * Holds one auto-reminder job with its per-ledger email entries, and carries it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the six fields
 * in the same order: jobid, jobTime, startTime, emailList, status, errorMessage. emailList is
 * declared first but travels fourth. CREATOR rebuilds instances through that constructor.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AutoReminderJob implements Parcelable {
    public List<AutoReminderJobLedgerDetail> emailList;
    public String jobid;
    public Long jobTime;
    public Long startTime;
    public String status;
    public String errorMessage;

    public AutoReminderJob() {

    }

    protected AutoReminderJob(Parcel in) {
        this.jobid = in.readString();
        // The boxed Long times use readValue and writeValue so that a null jobTime or startTime
        // survives the round trip; a plain readLong could not carry null.
        this.jobTime = (Long) in.readValue(Long.class.getClassLoader());
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.emailList = in.createTypedArrayList(AutoReminderJobLedgerDetail.CREATOR);
        this.status = in.readString();
        this.errorMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jobid);
        dest.writeValue(jobTime);
        dest.writeValue(startTime);
        dest.writeTypedList(emailList);
        dest.writeString(status);
        dest.writeString(errorMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AutoReminderJob> CREATOR = new Creator<AutoReminderJob>() {
        @Override
        public AutoReminderJob createFromParcel(Parcel in) {
            return new AutoReminderJob(in);
        }

        @Override
        public AutoReminderJob[] newArray(int size) {
            return new AutoReminderJob[size];
        }
    };
}
