// Stand-in for com.zoho.deskportalsdk.android.network.DeskCallback (Zoho Desk portal SDK, vendor repository; not
// served): the callbacks the SDK reports user sign-in and sign-out through, and the exception they carry.
package com.zoho.deskportalsdk.android.network;

public interface DeskCallback {

    /** Hears whether setting the user succeeded. */
    interface DeskSetUserCallback {
        void onUserSetSuccess();

        void onException(DeskException e);
    }

    /** Hears whether removing the user succeeded. */
    interface DeskRemoveUserCallback {
        void onUserRemoveSuccess();

        void onException(DeskException e);
    }

    /** Why an SDK request failed. */
    class DeskException extends Exception {
        private String message;

        public DeskException() {
        }

        public DeskException(String message) {
            this.message = message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }
}
