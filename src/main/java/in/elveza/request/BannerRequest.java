/*
 * Holder that nests a GetBannersRequest under the field requestContext.
 */
package in.elveza.request;

public class BannerRequest {
    public GetBannersRequest requestContext;
}
