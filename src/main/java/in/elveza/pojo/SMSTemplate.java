/*
 * Pairs a template id with its text and passes both through a Parcel, written as templateId then
 * text and read back in that same order.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SMSTemplate implements Parcelable {
    public String templateId;
    public String text;

    public SMSTemplate() {
    }

    /**
     * Fields must be read in the order they were written, and either one may come back null.
     */
    public SMSTemplate(Parcel in) {
        templateId = in.readString();
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(templateId);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SMSTemplate> CREATOR = new Creator<SMSTemplate>() {
        @Override
        public SMSTemplate createFromParcel(Parcel in) {
            return new SMSTemplate(in);
        }

        @Override
        public SMSTemplate[] newArray(int size) {
            return new SMSTemplate[size];
        }
    };

}
