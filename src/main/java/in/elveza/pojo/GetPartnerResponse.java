/*
 * Pairs a partner with its sales person, as returned in one response.
 */
package in.elveza.pojo;

public class GetPartnerResponse {
    public Partner partner;
    public SalesPerson salesPerson;
}
