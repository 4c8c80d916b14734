// Stand-in for com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse (Zoho Desk portal SDK, vendor
// repository; not served): one message of a ticket's conversation. createdTime is an ISO-8601 UTC time
// ("2024-01-31T10:15:00.000Z"), as DeskUtil.getDisplayTime reads it.
package com.zoho.deskportalsdk.android.network;

public class DeskTicketThreadResponse {
    private String content;
    private String fromEmail;
    private String createdTime;

    public DeskTicketThreadResponse(String content, String fromEmail, String createdTime) {
        this.content = content;
        this.fromEmail = fromEmail;
        this.createdTime = createdTime;
    }

    public String getContent() {
        return content;
    }

    public String getFromEmail() {
        return fromEmail;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
