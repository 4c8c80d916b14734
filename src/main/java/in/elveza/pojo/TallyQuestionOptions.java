/*
 * Pairs an option label with an int drawable reference and makes the pair Parcelable, so it can
 * travel in Bundles or Intents.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class TallyQuestionOptions implements Parcelable {
    public TallyQuestionOptions(String optionName, int optionDrawable) {
        this.optionName = optionName;
        this.optionDrawable = optionDrawable;
    }

    public TallyQuestionOptions() {
    }

    /**
     * Reads the string, then the int, matching the write order in writeToParcel; reordering either
     * side would put values into the wrong fields.
     */
    public TallyQuestionOptions(Parcel in) {
        optionName = in.readString();
        optionDrawable = in.readInt();
    }

    public static final Creator<TallyQuestionOptions> CREATOR = new Creator<TallyQuestionOptions>() {
        @Override
        public TallyQuestionOptions createFromParcel(Parcel in) {
            return new TallyQuestionOptions(in);
        }

        @Override
        public TallyQuestionOptions[] newArray(int size) {
            return new TallyQuestionOptions[size];
        }
    };

    public String optionName;
    /**
     * Stays 0 when the object is built by the no-arg constructor.
     */
    public int optionDrawable;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionName);
        dest.writeInt(optionDrawable);
    }

}
