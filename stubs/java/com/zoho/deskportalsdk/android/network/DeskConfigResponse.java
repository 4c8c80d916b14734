// Stand-in for com.zoho.deskportalsdk.android.network.DeskConfigResponse (Zoho Desk portal SDK, vendor repository;
// not served): the portal configuration answered for the app key, holding the portal key later requests carry.
package com.zoho.deskportalsdk.android.network;

public class DeskConfigResponse {
    private final String appSecretId;

    public DeskConfigResponse(String appSecretId) {
        this.appSecretId = appSecretId;
    }

    public String getAppSecretId() {
        return appSecretId;
    }
}
