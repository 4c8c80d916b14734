/*
 * Single filter clause of an operator name and a value, plus a factory for the meta-view clause.
 */
package in.elveza.request;

import in.elveza.addbank.domain.PaymentMetaView;

import java.util.Arrays;

public class PaymentFilter {
    public String operator;
    public Object value;

    public static String OPERATOR_EQUALS = "EQUALS";
    public static String OPERATOR_BETWEEN = "BETWEEN";
    public static String OPERATOR_IN = "IN";

    /**
     * Builds an IN clause whose value is the list of meta tags of INVOICE, BILLS_PAYMENT_V3 and
     * BILLS_PAYMENT_V4, in that order.
     */
    public static PaymentFilter getFilterForMetaViews() {
        PaymentFilter filter = new PaymentFilter();
        filter.operator = OPERATOR_IN;
        filter.value = Arrays.asList(
                PaymentMetaView.INVOICE.getMetaTag(),
                PaymentMetaView.BILLS_PAYMENT_V3.getMetaTag(),
                PaymentMetaView.BILLS_PAYMENT_V4.getMetaTag()
        );
        return filter;
    }
}
