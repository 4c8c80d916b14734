/*
 * Summarises auto-share results for one invoice: counts of shared, failed, pending and partly
 * successful sends, plus the notification list. Jackson reads it from JSON through the annotated
 * names, and it crosses a Parcel in the order writeToParcel sets.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class AutoShareNotification implements Parcelable {

    @JsonProperty("invoiceId")
    public String invoiceId;
    /**
     * The JSON key invoiceCustomId fills customId.
     */
    @JsonProperty("invoiceCustomId")
    public String customId;

    /**
     * In JSON the count keys start with a capital letter, so these annotations map "Shared",
     * "Failed", "Pending" and "PartialSuccess" onto the lower-case fields.
     */
    @JsonProperty("Shared")
    public int shared;

    @JsonProperty("Failed")
    public int failed;

    @JsonProperty("Pending")
    public int pending;

    @JsonProperty("PartialSuccess")
    public int partialSuccess;
    @JsonProperty("notifications")
    public List<HistoryNotification> notifications;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.invoiceId);
        dest.writeString(this.customId);
        dest.writeInt(this.shared);
        dest.writeInt(this.failed);
        dest.writeInt(this.pending);
        dest.writeInt(this.partialSuccess);
        dest.writeTypedList(this.notifications);
    }

    public AutoShareNotification() {
    }

    public AutoShareNotification(Parcel in) {
        this.invoiceId = in.readString();
        this.customId = in.readString();
        this.shared = in.readInt();
        this.failed = in.readInt();
        this.pending = in.readInt();
        this.partialSuccess = in.readInt();
        // HistoryNotification.CREATOR rebuilds the list; a list written as null comes back null.
        this.notifications = in.createTypedArrayList(HistoryNotification.CREATOR);
    }

    public static final Parcelable.Creator<AutoShareNotification> CREATOR = new Parcelable.Creator<AutoShareNotification>() {
        @Override
        public AutoShareNotification createFromParcel(Parcel source) {
            return new AutoShareNotification(source);
        }

        @Override
        public AutoShareNotification[] newArray(int size) {
            return new AutoShareNotification[size];
        }
    };
}
