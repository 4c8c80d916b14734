// Stand-in for com.zoho.deskportalsdk.android.model.DeskUserDetailsResponse (Zoho Desk portal SDK, vendor
// repository; not served): the answer to the profile request, the signed-in user's details or a message saying why
// there are none.
package com.zoho.deskportalsdk.android.model;

public class DeskUserDetailsResponse {
    private UserDetails userDetails;
    private String message;

    public DeskUserDetailsResponse(UserDetails userDetails, String message) {
        this.userDetails = userDetails;
        this.message = message;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public String getMessage() {
        return message;
    }

    /** The portal user. */
    public static class UserDetails {
        private final String email;
        private final String name;

        public UserDetails(String email, String name) {
            this.email = email;
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }
    }
}
