// Stand-in for com.zoho.deskportalsdk.android.model.DeskModelWrapper (Zoho Desk portal SDK, vendor repository; not
// served): the data of a request, or the error it ended with, as published through LiveData.
package com.zoho.deskportalsdk.android.model;

public class DeskModelWrapper<T> {
    private T data;
    private DeskErrorModel errorModel;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public DeskErrorModel getErrorModel() {
        return errorModel;
    }

    public void setErrorModel(DeskErrorModel errorModel) {
        this.errorModel = errorModel;
    }
}
