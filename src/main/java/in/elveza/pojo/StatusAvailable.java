/*
 * Represents one selectable status, with a display label and a selected flag, passed between
 * Android components as a Parcelable. The boolean travels as a byte, 1 or 0, and any non-zero byte
 * reads back as true.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.enums.AutoShareHistoryStatus;

public class StatusAvailable implements Parcelable {
    public String status;
    public String label;
    public boolean isSelected;

    public StatusAvailable() {
    }
    public StatusAvailable(Parcel in) {
        status = in.readString();
        label = in.readString();
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(label);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds the entry for AutoShareHistoryStatus.ALL. The status takes that value's display name,
     * the label copies the same string, and the entry starts unselected, so a caller can put it
     * ahead of the specific statuses.
     */
    public static StatusAvailable getInstance(){
        StatusAvailable statusAvailable = new StatusAvailable();
        statusAvailable.status = AutoShareHistoryStatus.ALL.getDisplayName();
        statusAvailable.isSelected = false;
        statusAvailable.label = statusAvailable.status;
        return statusAvailable;
    }

    public static final Creator<StatusAvailable> CREATOR = new Creator<StatusAvailable>() {
        @Override
        public StatusAvailable createFromParcel(Parcel in) {
            return new StatusAvailable(in);
        }

        @Override
        public StatusAvailable[] newArray(int size) {
            return new StatusAvailable[size];
        }
    };
}
