// Stand-in for com.zoho.deskportalsdk.android.model.PreFillTicketFiled (Zoho Desk portal SDK, vendor repository;
// not served): a value the new-ticket form starts with for one field, and whether the user may change it.
package com.zoho.deskportalsdk.android.model;

public class PreFillTicketFiled {
    private final String fieldApiName;
    private final String value;
    private final boolean isEditable;

    public PreFillTicketFiled(String fieldApiName, String value, boolean isEditable) {
        this.fieldApiName = fieldApiName;
        this.value = value;
        this.isEditable = isEditable;
    }

    public String getFieldApiName() {
        return fieldApiName;
    }

    public String getValue() {
        return value;
    }

    public boolean isEditable() {
        return isEditable;
    }
}
