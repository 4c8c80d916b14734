// Stand-in for com.zoho.deskportalsdk.android.model.DeskErrorModel (Zoho Desk portal SDK, vendor repository; not
// served): an error code (101 no network, 102 server error, 103 no data) with its message.
package com.zoho.deskportalsdk.android.model;

public class DeskErrorModel {
    private int errorCode;
    private String errorMsg;

    public DeskErrorModel(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
