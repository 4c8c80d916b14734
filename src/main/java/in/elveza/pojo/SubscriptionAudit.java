/*
 * Holds one audit entry for a subscription, with a comparator that orders entries by their time
 * field.
 */
package in.elveza.pojo;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

public class SubscriptionAudit {
    public String name;
    public String email;
    public String objectId;
    public String activityType;
    public long startDate;
    public long endDate;
    public List<String> companyIds;
    public String subscriptionId;
    public String approver;
    public String info;
    public long time;
    public String tallyLicense;
    public String paymentId;
    public String transactionId;
    public int invoiceNumber;
    public List<ProductDetail> productDetails;

    /**
     * With isDescending the two arguments are swapped before any null check, so nulls sort first
     * in ascending order and last in descending order. Example: times 5 and 9 give a negative
     * result ascending and a positive one descending.
     */
    public static class LastAccessedComparator implements Comparator<SubscriptionAudit>, Serializable {
        private final boolean isDescending;
        public LastAccessedComparator(final boolean isDescending) {this.isDescending = isDescending;}

        @Override
        public int compare(SubscriptionAudit o1, SubscriptionAudit o2) {
            if (isDescending) {
                SubscriptionAudit tempAudit = o1;
                o1 = o2;
                o2 = tempAudit;
            }
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null) {
                return -1;
            }
            if (o2 == null) {
                return 1;
            }
            return Double.compare(o1.time, o2.time);
        }
    }
}
