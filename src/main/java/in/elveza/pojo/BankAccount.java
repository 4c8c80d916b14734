package in.elveza.pojo;

/**
 * The bank account part of the payment settings reply (PaymentSettingResponse.bankAccount). No
 * screen reads its details, so none are mapped here.
 */
public class BankAccount {
}
