/*
 * Carries a category's name, description and an int. It is built through a static factory and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor use
 * the same order: two strings, then the int.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareCategory implements Parcelable {
    public String categoryName;
    public String categoryDesc;
    public int categoryDrawable;

    public ShareCategory() {
    }

    public ShareCategory(Parcel in) {
        categoryName = in.readString();
        categoryDesc = in.readString();
        categoryDrawable = in.readInt();
    }

    /**
     * Fills a new instance from the three arguments as given, with no checks, so null strings are
     * stored as null.
     */
    public static ShareCategory getShareCategory(String categoryName, String categoryDesc, int categoryDrawable) {
        ShareCategory shareCategory = new ShareCategory();
        shareCategory.categoryName = categoryName;
        shareCategory.categoryDesc = categoryDesc;
        shareCategory.categoryDrawable = categoryDrawable;
        return shareCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryName);
        dest.writeString(categoryDesc);
        dest.writeInt(categoryDrawable);
    }

    /**
     * Rebuilds instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<ShareCategory> CREATOR = new Creator<ShareCategory>() {
        @Override
        public ShareCategory createFromParcel(Parcel in) {
            return new ShareCategory(in);
        }

        @Override
        public ShareCategory[] newArray(int size) {
            return new ShareCategory[size];
        }
    };
}
