/*
 * Holds a single token string returned as a refresh response.
 */
package in.elveza.response;

public class RefreshTokenResponse {
    public String  token;
}
