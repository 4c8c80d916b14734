/*
 * Request body pairing a user id with a token; source defaults to "android".
 */
package in.elveza.pojo;

public class CreateTokenRequest {
    public String userId;
    public String token;
    public String source = "android";
}
