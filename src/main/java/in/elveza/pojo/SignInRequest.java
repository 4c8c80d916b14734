/*
 * Groups sign-in email, password and device information in one object.
 */
package in.elveza.pojo;

public class SignInRequest {
    public String email;
    public String password;
    public DeviceInfo deviceInfo;
}
