/*
 * Groups the user, subscription, device, source and token of one authentication.
 */
package in.elveza.pojo;

public class AuthObject {
    public String userId;
    public String subscriptionId;
    public String deviceId;
    public String source;
    public String token;
}
