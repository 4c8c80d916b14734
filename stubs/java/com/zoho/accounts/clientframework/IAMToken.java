// Stand-in for com.zoho.accounts.clientframework.IAMToken (Zoho Accounts SDK, vendor repository; not served):
// an OAuth access token.
package com.zoho.accounts.clientframework;

public class IAMToken {
    private final String token;

    public IAMToken(String token) {
        this.token = token;
    }

    /** The access token text. */
    public String getToken() {
        return token;
    }
}
