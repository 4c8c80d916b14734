// Stand-in for com.zoho.deskportalsdk.android.model.DeskLocalAttachment (Zoho Desk portal SDK, vendor repository;
// not served): a file the user picked on the device, before it is uploaded.
package com.zoho.deskportalsdk.android.model;

import android.net.Uri;

public class DeskLocalAttachment {
    private Uri dataUri;
    private String name;
    private long size;
    private String mimeType;

    public Uri getDataUri() {
        return dataUri;
    }

    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Size in bytes. */
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
