// Stand-in for com.zoho.accounts.clientframework.IAMErrorCodes (Zoho Accounts SDK, vendor repository; not
// served): why a token could not be fetched.
package com.zoho.accounts.clientframework;

public enum IAMErrorCodes {
    no_user("No user is signed in"),
    general_error("The token could not be fetched");

    private final String description;

    IAMErrorCodes(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
