/*
 * Plain holder of company, user and subscription ids, nested in BannerRequest.
 */
package in.elveza.request;

public class GetBannersRequest {
    public String companyId;
    public String userId;
    public String subscriptionId;
}
