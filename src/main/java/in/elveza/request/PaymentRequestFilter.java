/*
 * Payment filters; only metaView is preset, status and createdAt start null.
 */
package in.elveza.request;

public class PaymentRequestFilter {
    public PaymentFilter metaView;
    public PaymentFilter status;
    public PaymentFilter createdAt;

    public PaymentRequestFilter() {
        this.metaView = PaymentFilter.getFilterForMetaViews();
    }
}
