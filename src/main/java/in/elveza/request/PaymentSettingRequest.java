/*
 * Holder of payment settings as a free-form map of names to values.
 */
package in.elveza.request;

import java.util.Map;

public class PaymentSettingRequest {
    public Map<String, Object> paymentSettings;
}
