/*
 * Carries two registration flags, one for the ERP and one for the connector, and sends them
 * through a Parcel.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class InstallationInfo implements Parcelable {
    public boolean erpRegistered;
    public boolean connectorRegistered;

    public InstallationInfo() {

    }

    public InstallationInfo(Parcel in) {
        erpRegistered = in.readByte() != 0;
        connectorRegistered = in.readByte() != 0;
    }

    public static final Creator<InstallationInfo> CREATOR = new Creator<InstallationInfo>() {
        @Override
        public InstallationInfo createFromParcel(Parcel in) {
            return new InstallationInfo(in);
        }

        @Override
        public InstallationInfo[] newArray(int size) {
            return new InstallationInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is one byte, 1 for true; the Parcel constructor reads ERP first, then
        // connector, treating nonzero as true, so this order must match.
        dest.writeByte((byte) (erpRegistered ? 1 : 0));
        dest.writeByte((byte) (connectorRegistered ? 1 : 0));
    }
}
