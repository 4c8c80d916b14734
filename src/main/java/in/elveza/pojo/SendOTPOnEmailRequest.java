/*
 * Request holder with two fields: an otp value and the userId it belongs to.
 */
package in.elveza.pojo;

public class SendOTPOnEmailRequest {
    public String otp;
    public String userId;
}
