/*
 * Paging query holder; sort defaults to DESCENDING, filter in where.
 */
package in.elveza.request;

public class PaymentCollectionRequest {

    public String companyId;
    public int limit;
    public String sort = "DESCENDING";
    public String nextPage;
    public PaymentRequestFilter where;
}
