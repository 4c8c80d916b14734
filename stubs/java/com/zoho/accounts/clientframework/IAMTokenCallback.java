// Stand-in for com.zoho.accounts.clientframework.IAMTokenCallback (Zoho Accounts SDK, vendor repository; not
// served): hears how an OAuth token fetch goes.
package com.zoho.accounts.clientframework;

public interface IAMTokenCallback {
    void onTokenFetchInitiated();

    void onTokenFetchComplete(IAMToken token);

    void onTokenFetchFailed(IAMErrorCodes errorCode);
}
