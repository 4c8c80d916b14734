/*
 * Declares an empty class with no fields or methods.
 */
package in.elveza.pojo.payments;

public class PaymentResponse {
}
