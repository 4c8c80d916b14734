/*
 * Moves a status code, message and description between Android components as a Parcelable, and
 * CREATOR lets the platform rebuild single instances and arrays from a Parcel.
 */
package in.elveza.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketResponse implements Parcelable {
    public int statusCode;
    public String message;
    public String description;
    public static final Creator<TicketResponse> CREATOR = new Creator<TicketResponse>() {
        @Override
        public TicketResponse createFromParcel(Parcel in) {
            return new TicketResponse(in);
        }

        @Override
        public TicketResponse[] newArray(int size) {
            return new TicketResponse[size];
        }
    };

    public TicketResponse() {
    }

    /**
     * Reads the int first, then message, then description, matching the order used by
     * writeToParcel; if either order changes alone, the fields are read from the wrong positions.
     */
    public TicketResponse(Parcel in) {
        statusCode = in.readInt();
        message = in.readString();
        description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
        dest.writeString(message);
        dest.writeString(description);
    }
}
