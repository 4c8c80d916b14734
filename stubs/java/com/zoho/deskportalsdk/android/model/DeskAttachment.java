// Stand-in for com.zoho.deskportalsdk.android.model.DeskAttachment (Zoho Desk portal SDK, vendor repository; not
// served): an attachment of a reply or ticket. Serializable because the reply screens keep their attachment map in
// the saved instance state; the size is kept as text.
package com.zoho.deskportalsdk.android.model;

import java.io.Serializable;

public class DeskAttachment implements Serializable {
    private String id;
    private String name;
    private String size;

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

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
