// Stand-in for com.zoho.deskportalsdk.android.network.DeskAttachmentResponse (Zoho Desk portal SDK, vendor
// repository; not served): an attachment as the portal lists it (id, file name, size in bytes). Parcelable, as the
// attachment pager passes lists of them in intents and fragment arguments.
package com.zoho.deskportalsdk.android.network;

import android.os.Parcel;
import android.os.Parcelable;

public class DeskAttachmentResponse implements Parcelable {
    private String id;
    private String name;
    private long size;

    public DeskAttachmentResponse() {
    }

    protected DeskAttachmentResponse(Parcel in) {
        id = in.readString();
        name = in.readString();
        size = in.readLong();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeLong(size);
    }

    public static final Creator<DeskAttachmentResponse> CREATOR = new Creator<DeskAttachmentResponse>() {
        @Override
        public DeskAttachmentResponse createFromParcel(Parcel in) {
            return new DeskAttachmentResponse(in);
        }

        @Override
        public DeskAttachmentResponse[] newArray(int size) {
            return new DeskAttachmentResponse[size];
        }
    };
}
